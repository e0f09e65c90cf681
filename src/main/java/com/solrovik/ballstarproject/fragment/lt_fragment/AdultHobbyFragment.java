/*
 * Shows a paged list of forum posts in a RecyclerView, with pull-to-refresh, loading of more posts
 * when scrolled to the end, and a floating button that opens LTReleaseActivity when the network is
 * up and AppConstants.IsSFDL passes. Every request goes through OkhttpHttpClient.FYQueryLTXX with
 * the fragment's handler holder, and each result comes back to handlerMessage. handlerMessage
 * rebuilds the adapter for a first page, appends for a later page, or opens PlayerActivity for a
 * role lookup. The field listsize is shared by these paths: it counts loaded items, sets the next
 * page's offset, enables paging at 5 or more, and tells setUserVisibleHint whether a first load is
 * still needed. First pages are requested from onResume, pull-to-refresh, the retry click,
 * setUserVisibleHint and onStart.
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
import android.widget.Toast;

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
 * Forum list tab. Handler messages are 1 for a fresh first page, 2 for an appended page and 9 for
 * a role lookup result. Context comes through the one-argument constructor, or from onAttach when
 * the system recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class AdultHobbyFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Switches among loading, content, empty and a state view; here the state view is shown when
     * there is no network and is given a click-to-retry listener.
     */
    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;
    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;
    /**
     * The field name differs from the id qblt_recy; binding goes by the id.
     */
    @BindView(R.id.qblt_recy)
    RecyclerView textual_recy;
    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;
    /**
     * Inflated once and kept, so returning to the fragment reuses the same view tree.
     */
    View rootView;
    public Unbinder unbinder;
    public Context context;
    /**
     * Passed to every request so responses reach handlerMessage; created in onCreateView, or in
     * setUserVisibleHint if that runs first.
     */
    WeakReferenceHandler.HandlerHolder handler;
    public ToastUtils toastUtils;
    public BbsAdpater refreshAdapter;

    /**
     * Items loaded since the last first page. For example, a first page of 10 sets it to 10, an
     * appended 5 makes it 15, and the next load-more asks from offset 15.
     */
    int listsize = 0;

    public AdultHobbyFragment() {
    }

    @SuppressLint("ValidFragment")
    public AdultHobbyFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context given to the constructor is kept rather than replaced by the attaching one.
        if (this.context == null) {
            this.context = context;
        }
    }

    @OnClick({R.id.fab_fblt})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.fab_fblt:
                // Without network a toast is shown; with network but IsSFDL false, the click does
                // nothing here.
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    if (AppConstants.IsSFDL(context)) {
                        Intent intent = new Intent(context, LTReleaseActivity.class);
                        startActivity(intent);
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
                final List orderList = (List) msg.obj;
                // The spinner is stopped for every first-page result, empty or not.
                qblt_swipe.setRefreshing(false);
                if (orderList.size() > 0) {
                    qdlt_lt_load.showContent();
                    // Resets the count to this page alone, so paging restarts from here.
                    listsize = orderList.size();
                    // A new layout manager and adapter are made for each first page, so items
                    // appended earlier are dropped.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    textual_recy.setLayoutManager(linearLayoutManager);
                    refreshAdapter = new BbsAdpater(getContext(), orderList, 0);
                    textual_recy.setAdapter(refreshAdapter);
                    refreshAdapter.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String name) {
                            // The lookup answers through the same handler as message 9.
                            QueryRoleInfo.QueryByIdReyjs(position, "", context, toastUtils, handler);
                        }
                    });

                } else {
                    // listsize and any earlier adapter are left as they were.
                    qdlt_lt_load.showEmpty();
                }
                break;

            // This relies on refreshAdapter already existing from a case 1 message. An empty page
            // sets NO_LOAD_MORE instead of LOADING_MORE.
            case 2:
                List list2 = (List) msg.obj;
                if (list2.size() > 0) {
                    qdlt_lt_load.showContent();
                    // For example, 10 loaded plus 5 received gives 15.
                    listsize = listsize + list2.size();
                    refreshAdapter.AddFooterItem(list2);
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                } else {
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;

            case 9:
                //查询个人信息结果
                RoleEntity bean = (RoleEntity) msg.obj;
                // A null result opens nothing.
                if (bean != null) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    // The role's typeid and yhid go to PlayerActivity as extras.
                    intent.putExtra("typeid", bean.getTypeid());
                    intent.putExtra("yhid", bean.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused when onCreateView runs again. The binding,
        // handler and other listeners are still recreated each time; the scroll listener is
        // added only once per inflated view.
        boolean newView = rootView == null;
        if (rootView == null) {
            //获取fragment的布局
            rootView = LayoutInflater.from(context).inflate(
                    R.layout.fragment_adult_hobby, container, false);
        }
        // Rebinding on each call points the view fields at the cached views again and replaces the
        // previous unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        // A fresh holder each time, so requests made from now on report to this one.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initPullRefresh();
        // The RecyclerView is the same cached view, so adding the listener again would stack
        // listeners and send several load-more requests for a single scroll.
        if (newView) {
            initLoadMoreListener();
        }
        // Stays in loading state until message 1 arrives or the no-network check below switches
        // it.
        qdlt_lt_load.showLoading();
        // A view that still has a parent cannot be added to a new container, so the cached view is
        // detached from its old one first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            qdlt_lt_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }

        // Retry waits 600 ms and then loads the first page; without network it shows the state
        // view again after 100 ms.
        qdlt_lt_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qdlt_lt_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Type 1, offset 0, count 10: a fresh first page, answered as message
                            // 1.
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 6, 1);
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

    /*
     * 下拉刷新
     * */
    public void initPullRefresh() {
        // Sets a single colour for the refresh spinner.
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));

        //刷新监听
        qblt_swipe.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // The request is delayed 500 ms; the spinner is then stopped either here,
                        // when offline, or by message 1.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                    //请求文字论坛数据
                                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 6, 1);
                                } else {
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
        // Each resume reloads the first page after 500 ms, which resets listsize and rebuilds the
        // list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    //请求文字论坛数据
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 6, 1);
                } else {
                    qblt_swipe.setRefreshing(false);
                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                }

            }
        }, 500);
        Log.i("yyk2", "onHiddenChanged: ");
    }

    /**
     * RecyclerView 上拉加载更多
     */
    private void initLoadMoreListener() {
        // onScrolled keeps the last visible index up to date, and onScrollStateChanged checks it
        // once scrolling stops.
        textual_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //最后一条显示的item的下标
            private int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //拿到最后一条显示的item的下标
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止且已显示到最后一项(footer)时，自动加载更多
                if (listsize >= 5 && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == refreshAdapter.getItemCount()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                //设置正在加载更多的ui
                                refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                //请求文字论坛数据
                                Log.i("-----listsize", listsize + "----" + listsize);
                                // Type 2 asks for 5 items starting at listsize. The offset grows
                                // by the number of items that come back in message 2. From
                                // 10, the request starts at 10.
                                OkhttpHttpClient.FYQueryLTXX(2, listsize, 5, toastUtils, context, handler, 6, 1);
                            } else {
                                ToastUtils.showShort(context, "请求失败,请连接网络重试");
                            }

                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the fragment becomes visible with nothing loaded yet; this can run
        // before onCreateView, so the handler and toastUtils are created here if missing.
        if (isVisibleToUser) {
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                if (listsize == 0) {
                    if (handler == null) {
                        handler = new WeakReferenceHandler.HandlerHolder(this);
                    }
                    if (toastUtils == null) {
                        toastUtils = new ToastUtils(context);
                    }
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 6, 1);

                }
            } else {
                // Offline, the fragment shows a toast on each time it becomes visible.
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Mode 0 is private mode for the "lt" preferences file.
        SharedPreferences sp = context.getSharedPreferences("lt", 0);
        // Reloads only when the fbltjg flag is set and lt_type_name equals this exact string; both
        // are then cleared, so the reload happens once per setting.
        if (sp.getBoolean("fbltjg", false) && sp.getString("lt_type_name", "").equals("成年业余足球")) {
            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 6, 1);
            SharedPreferences sp1 = context.getSharedPreferences("lt", 0);
            SharedPreferences.Editor editor = sp1.edit();
            editor.putString("lt_type_name", "");
            editor.putBoolean("fbltjg", false);
            // commit writes synchronously, so the cleared values are stored before onStart
            // returns.
            editor.commit();
        }
    }
}
