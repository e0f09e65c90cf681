/*
 * Shows a user's dynamics feed in a RecyclerView. The feed is fetched through OkhttpHttpClient and
 * filtered by a radio group. A fetch starts when the page first becomes visible with nothing
 * loaded, when a filter radio is checked, or when the state view is clicked. Every request carries
 * the WeakReferenceHandler holder, and handlerMessage acts only on what 1, whose obj is the entry
 * list. Two fields are shared across these paths: team stores the size of the last non-empty list
 * and gates the visibility load, and leixinid chooses which query runs. onDestroyView resets team
 * and drops pending handler work.
 */
package com.solrovik.ballstarproject.fragment.son_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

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
 * The system recreates fragments through the no-argument constructor, and that leaves context null
 * and yhid 0 until onCreateView takes the activity and the saved yhid.
 */
@SuppressLint("ValidFragment")
public class PerDynamicsFragent extends Fragment implements RadioGroup.OnCheckedChangeListener, WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Set by the two-argument constructor, or taken from getActivity in onCreateView when still
     * null; every query, toast and inflation uses it.
     */
    public Context context;
    //动态列表
    @BindView(R.id.dynamaics_recy)
    RecyclerView dynamaics_recy;
    //选择布局
    @BindView(R.id.video_group)
    RadioGroup video_group;
    Unbinder unbinder;

    /**
     * 0 means no non-empty list has arrived since the view was last destroyed. handlerMessage sets
     * it to the list size and onDestroyView sets it back to 0.
     */
    public int team = 0;
    ToastUtils toastUtils;
    /**
     * Made in setUserVisibleHint if that runs first, and replaced by a new holder on every
     * onCreateView. Retries and replies all go through it.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * User id passed to every query. It survives re-creation through the "yhid" entry written in
     * onSaveInstanceState.
     */
    public int yhid;
    /**
     * 0 until a filter radio is picked, then 1 for qb_radio and 2 for sp_radio.
     * First-visible loading runs only while it is 0.
     */
    public int leixinid = 0;


    @BindView(R.id.team_dynamic_load)
    LoadingLayout team_dynamic_load;

    public PerDynamicsFragent(Context context, int yhid) {
        this.context = context;
        this.yhid = yhid;
    }

    public PerDynamicsFragent() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreateView, because the no-argument constructor leaves yhid at 0.
        outState.putInt("yhid", yhid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the context field rather than the inflater argument; after a re-creation
        // it is the activity.
        if (context == null) context = getActivity();
        // The default argument keeps the current yhid when the key is absent.
        if (savedInstanceState != null) yhid = savedInstanceState.getInt("yhid", yhid);
        View view = LayoutInflater.from(context).inflate(R.layout.personal_dynmaics, container, false);
        // Must run before any use of the bound fields below. Until then team_dynamic_load and
        // video_group are null.
        unbinder = ButterKnife.bind(this, view);
        toastUtils = new ToastUtils(context);
        // The loading view stays up until handlerMessage switches to content or empty, or an
        // offline path switches to the state view.
        team_dynamic_load.showLoading();
        //创建Handler
        handler = new WeakReferenceHandler.HandlerHolder(this);
        video_group.setOnCheckedChangeListener(this);

        //点击重新加载
        team_dynamic_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team_dynamic_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    // Retries after 600 ms. When leixinid is 2 (sp_radio) it uses QuerySPDT;
                    // otherwise it uses QueryDT with the current leixinid, 0 or 1.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (leixinid == 2) {
                                OkhttpHttpClient.QuerySPDT(1, toastUtils, context, handler, yhid);
                            } else {
                                OkhttpHttpClient.QueryDT(leixinid, 1, toastUtils, context, handler, yhid);
                            }
                        }
                    }, 600);
                } else {
                    // Offline: the loading view shown just above is swapped back to the state view
                    // after 100 ms, so the user can tap again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            team_dynamic_load.showState();
                        }
                    }, 100);
                }
            }
        });
        return view;
    }

    /**
     * Can run before onCreateView, so context may still be the constructor's value, and toastUtils
     * and handler are created here if missing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                // Only loads when nothing is shown. For example, after an 8-entry reply team is 8,
                // so paging back to this tab does not fetch again.
                if (team == 0) {
                    if (toastUtils == null) {
                        toastUtils = new ToastUtils(context);
                    }
                    if (handler == null) {
                        handler = new WeakReferenceHandler.HandlerHolder(this);
                    }
                    // Once a radio has set leixinid to 1 or 2, becoming visible no longer reloads;
                    // only the radio and the retry click do.
                    if (leixinid == 0) {
                        OkhttpHttpClient.QueryDT(leixinid, 1, toastUtils, context, handler, yhid);
                    }
                }
                Log.i("--PlayerDateFragment--", "可见" + isVisibleToUser);
            } else {
                // Null-checked because the view may not be bound yet when the hint arrives.
                if (team_dynamic_load != null) {
                    team_dynamic_load.showState();
                }
            }
        } else {
            Log.i("--PlayerDateFragment", "不可见" + isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Log.i("--onDestroyView", "销毁view");
        // Resetting team lets the next visible hint load into the new view after re-creation.
        team = 0;
        // Clears delayed retries and queued replies so none of them run against the destroyed
        // views.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Raw list handed unchanged to the adapter. An empty list shows the empty message
                // instead of content.
                List entities = (List) msg.obj;
                if (entities.size() > 0) {
                    team_dynamic_load.showContent();
                    team = entities.size();
                    // Each non-empty reply builds a new layout manager and adapter, replacing any
                    // earlier list.
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    dynamaics_recy.setLayoutManager(manager);
                    dynamaics_recy.setHasFixedSize(true);
                    final MyTeamDynamicAdpater adpater = new MyTeamDynamicAdpater(context, entities, 2);

                    dynamaics_recy.setAdapter(adpater);
                    dynamaics_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // When scrolling stops, the adapter leaves scrolling mode and redraws every row.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                adpater.setScrolling(false);
                                adpater.notifyDataSetChanged();
                            } else {
                                adpater.setScrolling(true);
                            }
                            super.onScrollStateChanged(recyclerView, newState);
                        }
                    });
                } else {
                    // The empty message is shown for every filter.
                    team_dynamic_load.showEmpty("暂未发布动态哦");
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.qb_radio:
                team_dynamic_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    // leixinid changes only when online. An offline pick keeps the previous
                    // filter, so the state-view retry repeats the old query.
                    leixinid = 1;
                    // Drops the old rows from the RecyclerView while the new filter's request
                    // runs.
                    dynamaics_recy.removeAllViews();
                    OkhttpHttpClient.QueryDT(leixinid, 1, toastUtils, context, handler, yhid);
                } else {
                    team_dynamic_load.showState();
                    ToastUtils.showShort(context, "无网络连接");
                }
                break;
            case R.id.sp_radio:
                team_dynamic_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    leixinid = 2;
                    dynamaics_recy.removeAllViews();
                    OkhttpHttpClient.QuerySPDT(1, toastUtils, context, handler, yhid);
                } else {
                    team_dynamic_load.showState();
                    ToastUtils.showShort(context, "无网络连接");
                }
                break;

        }
    }
}
