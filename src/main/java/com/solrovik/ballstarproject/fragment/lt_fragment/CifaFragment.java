/*
 * Shows a list fetched over the network in a RecyclerView, with pull-to-refresh, load-more on
 * scroll and a LoadingLayout that switches between loading, content, empty and no-network states.
 * Requests go through OkhttpHttpClient together with the handler, and results come back through
 * handlerMessage: message 1 replaces the list, message 2 appends to it, and message 9 opens
 * PlayerActivity for a clicked item. The shared counter listsize is set by message 1 and increased
 * by message 2. It also decides whether the load-more query fires and whether becoming visible
 * triggers a first load. The same first-page query is fired from onResume, setUserVisibleHint,
 * pull-to-refresh, the retry click and onStart.
 */
package com.solrovik.ballstarproject.fragment.lt_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.LTReleaseActivity;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.adapter.BbsAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

/**
 * The lint check is suppressed because of the Context constructor; when the system recreates
 * the fragment without it, context falls back to the host activity.
 */
@SuppressLint("ValidFragment")
public class CifaFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;
    /**
     * Null until onCreateView when the no-argument constructor was used.
     */
    public Context context;
    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;
    @BindView(R.id.qblt_recy)
    RecyclerView institut_recy;
    /**
     * Rebuilt for every message 1 result; message 2 and the scroll listener append to and query
     * this instance.
     */
    public BbsAdpater refreshAdapter;
    public ToastUtils toastUtils;
    /**
     * Passed to every query so that replies reach handlerMessage; created in onCreateView, or
     * earlier in setUserVisibleHint.
     */
    WeakReferenceHandler.HandlerHolder handler;
    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;
    public Unbinder unbinder;
    /**
     * Number of items loaded so far; zero means nothing is loaded, which is the only case in which
     * setUserVisibleHint queries.
     */
    int listsize = 0;
    /**
     * Kept across view recreation so the layout is inflated only once per fragment instance.
     */
    View rootView;

    public CifaFragment() {
    }

    public CifaFragment(Context context) {
        this.context = context;
    }

    /**
     * With a network connection, LTReleaseActivity opens only when AppConstants.IsSFDL(context)
     * returns true; otherwise nothing happens. Without a connection, a toast is shown.
     */
    @OnClick(R.id.fab_fblt)
    public void onButtClick(View v) {
        switch (v.getId()) {
            case R.id.fab_fblt:
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    if (AppConstants.IsSFDL(context)) {
                        startActivity(new Intent(context, LTReleaseActivity.class));
                    }
                } else {
                    ToastUtils.showShort(context, "无网络连接");
                }
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                List lists = (List) msg.obj;
                // Stops the refresh spinner whether or not the page has items.
                qblt_swipe.setRefreshing(false);
                if (lists.size() > 0) {
                    qdlt_lt_load.showContent();
                    listsize = lists.size();
                    // A fresh layout manager and adapter are made on each message 1, so a refresh
                    // replaces the whole list instead of appending to it.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    institut_recy.setLayoutManager(layoutManager);
                    refreshAdapter = new BbsAdpater(getContext(), lists, 0);
                    institut_recy.setAdapter(refreshAdapter);
                    refreshAdapter.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int deptid, String picpath) {
                            // The same handler is passed on, so the lookup's result is delivered
                            // back to handlerMessage.
                            QueryRoleInfo.QueryByIdReyjs(deptid, "", context, toastUtils, handler);
                        }
                    });
                } else {
                    qdlt_lt_load.showEmpty();
                }
                break;
            // Appended page: an empty result passes NO_LOAD_MORE instead of LOADING_MORE to
            // changeMoreStatus.
            case 2:
                List liststwo = (List) msg.obj;
                if (liststwo.size() > 0) {
                    qdlt_lt_load.showContent();
                    // For example, a 10-item first page followed by a 5-item page gives 15, which
                    // becomes the next load-more offset.
                    listsize = listsize + liststwo.size();
                    refreshAdapter.AddFooterItem(liststwo);
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                } else {
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:
                RoleEntity board = (RoleEntity) msg.obj;
                // A null entity opens nothing.
                if (board != null) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("typeid", board.getTypeid());
                    intent.putExtra("yhid", board.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (context == null) {
            context = getActivity();
        }
        // The view is reused when it was already inflated, but binding, the handler and the
        // listeners below are redone on every call.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_cifa, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        // Replaces any handler made earlier in setUserVisibleHint.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initPullRefresh();
        initLoadMoreListener();

        // A reused rootView may still be attached to its old container; returning it while it has
        // a parent would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // 要显示加载状态
        qdlt_lt_load.showLoading();
        // 联网状态
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            // The no-network state stays visible until the state view is clicked.
            qdlt_lt_load.showState();
            ToastUtils.showShort(context, "无网络连接");

        }
        qdlt_lt_load.setStateClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Retry shows the loading state, then queries after 600 ms, or after 100 ms falls
                // back to the no-network state if still offline.
                qdlt_lt_load.showLoading();
                if (NetworkConnectedUtils
                        .isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 1, 1);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            qdlt_lt_load.showState();
                        }
                    }, 100);
                }
            }

        });
        return rootView;
    }

    public void initPullRefresh() {
        // The delay uses a Handler created on the main thread, so the query and view updates run
        // there.
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        qblt_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 1, 1);
                        } else {
                            // Offline there is no reply, so the spinner must be stopped here or it
                            // would keep spinning.
                            qblt_swipe.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is fetched again 500 ms after every resume, which resets listsize through
        // message 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 1, 1);
                } else {
                    qblt_swipe.setRefreshing(false);
                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                }
            }
        }, 500);
        Log.i("yyk2", "onHiddenChanged: ");

    }

    private void initLoadMoreListener() {
        //设置RecyclerView滚动监听
        institut_recy.clearOnScrollListeners();
        institut_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated by onScrolled and read when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
//如果RecyclerView拉到了最底部
                if (listsize >= 5 && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == refreshAdapter.getItemCount()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (NetworkConnectedUtils
                                    .isNetworkConnected(context)) {
                                //更改加载更多的状态
                                refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                Log.i("-----listsize", listsize + "----" + listsize);
                                // listsize is advanced by the returned count in message 2.
                                OkhttpHttpClient.FYQueryLTXX(2, listsize, 5, toastUtils, context, handler, 1, 1);
                            } else {
                                ToastUtils.showShort(context, "请求失败,请连接网络重试");
                            }
                        }
                    }, 500);

                }
            }

            //dx为水平滚动，dy是垂直滚动
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This cast relies on the LinearLayoutManager set in message 1.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, which is why the handler and toastUtils are created
        // here when missing.
        if (isVisibleToUser) { // 加载数据
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                if (listsize == 0) {
                    if (handler == null) {
                        handler = new WeakReferenceHandler.HandlerHolder(this);
                    }
                    if (toastUtils == null) {
                        toastUtils = new ToastUtils(context);
                    }

                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 1, 1);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Another screen can leave a flag in the "lt" preferences; when the flag is set and the
        // type name matches, the list is reloaded once. Both keys are then reset so later starts
        // do not reload again, and commit writes them synchronously.
        SharedPreferences sharedPreferences = context.getSharedPreferences("lt", Context.MODE_PRIVATE);
        boolean fbltjg = sharedPreferences.getBoolean("fbltjg", false);
        String lt_type_name = sharedPreferences.getString("lt_type_name", "");
        if (fbltjg && lt_type_name.equals("中国足球")) {
            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 1, 1);
            SharedPreferences.Editor edit = context.getSharedPreferences("lt", Context.MODE_PRIVATE).edit();
            edit.putString("lt_type_name", "");
            edit.putBoolean("fbltjg", false);
            edit.commit();

        }
    }
}
