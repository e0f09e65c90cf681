/*
 * Shows a team's list from OkhttpHttpClient.QueryDT inside a LoadingLayout that switches between
 * loading, content, empty and retry states. onCreateView reuses a cached root view, binds the
 * views, shows the loading state and makes a tap on the retry state start a new load. The list is
 * requested from setUserVisibleHint when the page becomes visible and from onResume, each time as
 * QueryDT(0, 4, ...) for teamdm. Replies reach handlerMessage through the handler, which either
 * fills the RecyclerView or shows the empty state. teamdm is kept across re-creation through the
 * saved instance state.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MyTeamDynamicAdpater;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

@SuppressLint("ValidFragment")
public class OutsFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Inflated only once and reused on later onCreateView calls.
     */
    public View rootView;
    Unbinder unbinder;
    @BindView(R.id.team_dynamic_load)
    LoadingLayout team_dynamic_load;
    @BindView(R.id.dynamics_recy)
    RecyclerView dynamics_recy;
    /**
     * The team id passed to every QueryDT call. It comes from the constructor or from the saved
     * state.
     */
    public int teamdm;
    public Context context;

    public OutsFragment() {
    }

    /**
     * Sets context and teamdm. The empty constructor, which re-creation uses, leaves both to
     * onCreateView, which takes the host activity and the saved teamdm.
     */
    public OutsFragment(Context context, int teamdm) {
        this.context = context;
        this.teamdm = teamdm;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreateView.
        outState.putInt("teamdm", teamdm);
    }

    ToastUtils toastUtils;

    @Override
    public void handlerMessage(Message message) {
        // Only messages with what equal to 1 are handled. message.obj must then be a non-null
        // List.
        if (message.what == 1) {
            List dynamic_list = (List) message.obj;
            if (dynamic_list.size() > 0) {
                // Switches the LoadingLayout to its content before the adapter is attached. Each
                // reply replaces the previous adapter.
                team_dynamic_load.showContent();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                dynamics_recy.setLayoutManager(linearLayoutManager);
                dynamics_recy.setHasFixedSize(true);
                MyTeamDynamicAdpater myTeamDynamicAdpater = new MyTeamDynamicAdpater(context, dynamic_list, 2);
                dynamics_recy.setAdapter(myTeamDynamicAdpater);
            } else {
                // An empty list shows the empty state with its message; the RecyclerView is left
                // as it was.
                team_dynamic_load.showEmpty("暂无球队动态");
            }
        }
    }

    WeakReferenceHandler.HandlerHolder handler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (context == null) {
            context = getActivity();
        }
        // A saved value replaces the constructor's id. A bundle without the key keeps the current
        // value.
        if (savedInstanceState != null) teamdm = savedInstanceState.getInt("teamdm", teamdm);
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.teamdynamics, null);
        }
        // A cached view may still be attached to its old container. Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // The retry runnables below are posted on this handler, so removeCallbacksAndMessages in
        // onDestroyView cancels them along with pending replies.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        // Loading stays visible until a reply arrives or the offline check below switches to the
        // retry state.
        team_dynamic_load.showLoading();
        team_dynamic_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The retry tap first shows loading, then either loads or returns to the retry
                // state.
                team_dynamic_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    // The request is sent 600 ms later, so the loading state stays on screen for
                    // at least that long.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //加载数据列表
                            OkhttpHttpClient.QueryDT(0, 4, toastUtils, context, handler, teamdm);
                        }
                    }, 600);

                } else {
                    // When offline, the view goes back to the retry state after 100 ms, with a
                    // no-network toast.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            team_dynamic_load.showState();
                            ToastUtils.showShort(context, "无网络连接");
                        }
                    }, 100);

                }
            }
        });

        // This check only sets the offline state. The request itself is sent from
        // setUserVisibleHint or onResume.
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            team_dynamic_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (isVisibleToUser) {

            // When offline, nothing is sent here. onCreateView has already shown the retry state.
            if (NetworkConnectedUtils.isNetworkConnected(context)) {

                // Lazy creation covers a call that arrives before onCreateView. Both objects are
                // replaced when onCreateView runs.
                if (toastUtils == null) {

                    toastUtils = new ToastUtils(context);
                }
                if (handler == null) {

                    handler = new WeakReferenceHandler.HandlerHolder(this);
                }
                //加载数据列表
                OkhttpHttpClient.QueryDT(0, 4, toastUtils, context, handler, teamdm);

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //加载数据列表
        OkhttpHttpClient.QueryDT(0, 4, toastUtils, context, handler, teamdm);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending replies and any delayed retry runnables that have not run yet.
        handler.removeCallbacksAndMessages(null);
    }
}
