/*
 * Shows a team's dynamics feed in a RecyclerView inside a LoadingLayout, which switches between
 * loading, content, empty and no-network states. The feed is requested with
 * OkhttpHttpClient.QueryDT when the fragment becomes visible with a network present, or when the
 * user taps the layout's state view. The reply comes back to handlerMessage as a message through a
 * WeakReferenceHandler.HandlerHolder. onCreateView binds the views that handlerMessage and the
 * click listener use, and onDestroyView drops whatever the handler still has pending.
 */
package com.solrovik.ballstarproject.fragment.team_fragment;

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

/**
 * The fragment takes its context and team code through the constructor instead of an arguments
 * Bundle, so the lint check that requires a no-argument constructor is silenced. The empty
 * constructor, which re-creation uses, leaves teamdm 0 and context to onCreateView, which takes
 * the host activity.
 */
@SuppressLint("ValidFragment")
public class TeamDynamicsFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.dynamics_recy)
    RecyclerView dynamics_recy;
    @BindView(R.id.team_dynamic_load)
    LoadingLayout team_dynamic_load;


    /**
     * Set by the two-argument constructor, or by onCreateView to the host activity if still null;
     * used for inflation, network checks, toasts and the adapter.
     */
    public Context context;
    /**
     * Cached across view re-creation, so onCreateView inflates the layout only once and returns
     * the same tree afterwards.
     */
    public View rootView;
    /**
     * Team code handed to QueryDT; it stays 0 when the fragment was built through the empty
     * constructor.
     */
    public int teamdm;
    Unbinder unbinder;
    /**
     * Receives query results for handlerMessage and runs the delayed retry runnables; it is
     * replaced on each onCreateView and cleared in onDestroyView.
     */
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;

    public TeamDynamicsFragment() {
    }

    public TeamDynamicsFragment(Context context,int teamdm) {
        this.context = context;
        this.teamdm=teamdm;
    }

    @Override
    public void handlerMessage(Message msg) {
        // Only what == 1 is handled, with obj read as the list of entries. A non-empty list shows
        // content and installs a fresh layout manager and adapter, so a second reply replaces the
        // first list rather than appending to it. An empty list shows the empty state with a fixed
        // message.
        switch (msg.what) {
            case 1: {
                List dynamicEntiysList = (List) msg.obj;
                if (dynamicEntiysList.size() > 0) {
                    team_dynamic_load.showContent();
                    LinearLayoutManager headerLayoutManager = new LinearLayoutManager(context);
                    dynamics_recy.setLayoutManager(headerLayoutManager);
                    dynamics_recy.setHasFixedSize(true);
                    MyTeamDynamicAdpater dynamicAdpater = new MyTeamDynamicAdpater(context, dynamicEntiysList, 2);
                    dynamics_recy.setAdapter(dynamicAdpater);
                } else
                    team_dynamic_load.showEmpty("暂无球队动态");
            }
            break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) context = getActivity();
        if (rootView == null) {
            // Inflating with a null parent gives a detached tree that the framework attaches from
            // the returned view.
            rootView = LayoutInflater.from(context).inflate(R.layout.teamdynamics, null);
        }
        // A reused rootView may still hang under the container of the previous view. It is
        // detached first because Android throws when a child that already has a parent is added
        // again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        handler = new WeakReferenceHandler.HandlerHolder(this);
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);

        // Starts in the loading state; the network check below switches to the state view when
        // there is no connection.
        team_dynamic_load.showLoading();
        team_dynamic_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team_dynamic_load.showLoading();
                // With a network, the query is posted 600 ms later so the loading indicator shows
                // before the request starts. Without one, the state view and a no-network toast
                // come back after 100 ms.
                if (NetworkConnectedUtils.isNetworkConnected(context))
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.QueryDT(0, 2, toastUtils, context, handler, teamdm);
                        }
                    }, 600);
                else handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        team_dynamic_load.showState();
                        ToastUtils.showShort(context, "无网络连接");
                    }
                }, 100);
            }
        });

        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            team_dynamic_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Queries each time the fragment turns visible with a network. handler and toastUtils are
        // created here if onCreateView has not run yet, so the call always gets both.
        if (isVisibleToUser && NetworkConnectedUtils.isNetworkConnected(context)) {
            if (toastUtils == null) {
                toastUtils = new ToastUtils(context);
            }
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            OkhttpHttpClient.QueryDT(0, 2, toastUtils, context, handler, teamdm);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message, so delayed retries and late
        // replies cannot touch views of a destroyed view tree.
        handler.removeCallbacksAndMessages(null);
    }
}
