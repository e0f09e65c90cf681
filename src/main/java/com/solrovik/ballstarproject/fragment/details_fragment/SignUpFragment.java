/*
 * Shows the list that CourtOkHttp.initBMSJ returns for a schedule entry with the flag false, or an
 * empty panel when that list has no items. onCreateView binds the views, restores qiuDuiRCDM and
 * team_dm, and creates the toast helper and handler. The request is sent from setUserVisibleHint
 * each time the page becomes visible, and the reply is handled in handlerMessage. Each handled
 * reply makes one of the two panels in bmry_linear visible and hides the other. onDestroyView
 * unbinds the views and drops pending messages.
 */
package com.solrovik.ballstarproject.fragment.details_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SignUpAdpater;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import java.util.List;

/**
 * 球队详情的Frag（已报名名单）
 */
@SuppressLint("ValidFragment")
public class SignUpFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    public Unbinder unbinder;
    /**
     * Set to null by unbind. handlerMessage uses that as its signal to ignore replies.
     */
    @BindView(R.id.signup_recy)
    RecyclerView signup_recy;
    public Context context;
    /**
     * Both ids are passed to initBMSJ, and both are saved and restored under their field names.
     */
    public int qiuDuiRCDM, team_dm;

    /**
     * With this constructor, onCreateView takes the host activity as context and the saved ids.
     */
    public SignUpFragment() {
    }

    /**
     * Sets context and both ids directly. Re-creation uses the empty constructor and relies on
     * onCreateView to fill them.
     */
    @SuppressLint("ValidFragment")
    public SignUpFragment(Context context, int qiuDuiRCDM, int team_dm) {
        this.context = context;
        this.qiuDuiRCDM = qiuDuiRCDM;
        this.team_dm = team_dm;
    }

    public ToastUtils toast;//Toast

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("qiuDuiRCDM", qiuDuiRCDM);
        // These keys must match the ones read in onCreateView.
        outState.putInt("team_dm", team_dm);
    }

    /**
     * Index 0 (zwbmry_linear) is the empty panel, and index 1 (ybmry_linear) is shown when there
     * are items.
     */
    @BindViews({R.id.zwbmry_linear, R.id.ybmry_linear})
    List<LinearLayout> bmry_linear;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated fresh on every call; no root view is cached here.
        View view = inflater.inflate(R.layout.signup_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // When the empty constructor was used, context is null until this line sets it to the host
        // activity.
        if (context == null) context = getActivity();
        if (savedInstanceState != null) {
            qiuDuiRCDM = savedInstanceState.getInt("qiuDuiRCDM", qiuDuiRCDM);
            team_dm = savedInstanceState.getInt("team_dm", team_dm);
        }
        toast = new ToastUtils(context);
        // A handler may already exist from setUserVisibleHint. This replaces it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        return view;

    }

    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Holds the size of the last non-empty reply. An empty reply leaves it unchanged.
     */
    int sign_size = 0;

    @Override
    public void handlerMessage(Message message) {

        // Only messages with what equal to 1 are handled, and only while the views are bound.
        if (message.what == 1 && signup_recy != null) {

            // message.obj must be a non-null List. Its items go unchanged to SignUpAdpater.
            List qdry_jsday = (List) message.obj;
            if (qdry_jsday.size() > 0) {

                sign_size = qdry_jsday.size();
                bmry_linear.get(0).setVisibility(View.GONE);
                bmry_linear.get(1).setVisibility(View.VISIBLE);

                // Each non-empty reply installs a new layout manager and adapter, replacing what
                // was shown before.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                signup_recy.setLayoutManager(linearLayoutManager);
                SignUpAdpater myTeamSituationAdpater = new SignUpAdpater(context, qdry_jsday);
                signup_recy.setAdapter(myTeamSituationAdpater);
            } else {

                // For an empty reply, only the panels switch; the RecyclerView keeps its adapter.
                bmry_linear.get(0).setVisibility(View.VISIBLE);
                bmry_linear.get(1).setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A request is sent each time the page becomes visible, so the list is fetched again on
        // every showing.
        if (isVisibleToUser) {

            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                // Lazy creation covers a visibility change that arrives before onCreateView.
                if (handler == null) {

                    handler = new WeakReferenceHandler.HandlerHolder(this);
                }
                if (toast == null) {
                    toast = new ToastUtils(context);
                }
                //加载未比赛已报名球员
                CourtOkHttp.initBMSJ(team_dm, false, qiuDuiRCDM, context, toast, handler);

            } else {
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind comes first, then pending messages are dropped. A reply that arrives later finds
        // signup_recy null and is skipped by handlerMessage.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
