/*
 * Shows two child pages, MyFragment and MyTeamFragment, in a ViewPager tied to a SlidingTabLayout,
 * all inside a LoadingLayout. onCreateView builds the tabs at once when the network is up and
 * otherwise shows the retry state. A retry tap shows loading, then builds the tabs after 600 ms,
 * or shows the state again after 100 ms if still offline. A typeid of 3 opens on the second page.
 */
package com.solrovik.ballstarproject.fragment.follow_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.helin.loadinglayout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because of the Context constructor; recreation goes through the
 * no-argument one.
 */
@SuppressLint("ValidFragment")
public class MyFollowFragment extends Fragment {
    Context context;
    @BindView(R.id.my_follow_tab)
    SlidingTabLayout tabLayout;

    @BindView(R.id.my_follow_viewpage)
    ViewPager viewPager;

    @BindView(R.id.follow_my_fy_load)
    LoadingLayout follow_my_fy_load;
    ToastUtils toastUtils;
    Unbinder unbinder;
    /**
     * Kept in a field so the delayed retry runnable can hand the inflated view to initTab.
     */
    View view;

    public MyFollowFragment() {
    }

    public MyFollowFragment(Context context, int typeid) {
        // context and typeid are set here; the no-argument constructor leaves typeid 0, and
        // onCreateView then takes context from the host activity.
        this.context = context;
        this.typeid = typeid;
    }

    List<Fragment> fragmentList;
    /**
     * Used only to run the delayed retry runnables; handleMessage adds nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Only the value 3 changes behaviour, by selecting the second tab.
     */
    public int typeid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        view = LayoutInflater.from(context).inflate(R.layout.my_folow_fragment, null, false);
        unbinder = ButterKnife.bind(this, view);
        toastUtils = new ToastUtils(context);
        // Content is shown first, so the offline branch below is the only path that starts on the
        // state view.
        follow_my_fy_load.showContent();
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            initTab(view);
        } else {
            ToastUtils.showShort(context, "无网络连接");
            follow_my_fy_load.showState();
        }

        follow_my_fy_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow_my_fy_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initTab(view);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            follow_my_fy_load.showState();
                        }
                    }, 100);
                }
            }
        });
        return view;
    }

    /**
     * Each call builds new child fragments and a new adapter, so a retry replaces the pages
     * instead of adding more. getChildFragmentManager keeps the pages nested under this fragment.
     */
    public void initTab(View view) {
        fragmentList = new ArrayList<>();
        fragmentList.add(new MyFragment(getActivity()));
        fragmentList.add(new MyTeamFragment(getActivity()));
        String[] title = new String[]{"个人", "球队"};
        PersonaAdapter adp = new PersonaAdapter(getChildFragmentManager(), fragmentList, title);
        viewPager.setAdapter(adp);
        tabLayout.setViewPager(viewPager);
        // Index 1 is the second title; any other typeid stays on index 0.
        if (typeid == 3) {
            viewPager.setCurrentItem(1);
        }
        follow_my_fy_load.showContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, the bound view fields are null, so a retry runnable still pending is dropped.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
