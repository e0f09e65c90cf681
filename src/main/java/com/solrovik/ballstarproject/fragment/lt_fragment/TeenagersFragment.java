/*
 * Shows a paged list in a RecyclerView with swipe-to-refresh and a LoadingLayout for loading,
 * empty and error states. Every request goes through OkhttpHttpClient.FYQueryLTXX with this
 * fragment's handler, and replies come back to handlerMessage. There, case 1 replaces the list,
 * case 2 appends rows and case 9 opens a player screen. The shared counter listsize is the offset
 * for the next page and decides whether load-more and the first fetch run. The first page is
 * requested from several places: becoming visible, onResume, a swipe, a retry tap, and a flag in
 * shared preferences read in onStart.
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
 * Every call here reads the context field, set by the Context constructor or else in onAttach.
 */
@SuppressLint("ValidFragment")
public class TeenagersFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Its click is wired to onButtClick by TeenagersFragment_ViewBinding.
     */
    @BindView(R.id.fab_fblt)
    FloatingActionButton fab_fblt;
    @BindView(R.id.qblt_recy)
    RecyclerView institut_recy;
    @BindView(R.id.qdlt_lt_load)
    LoadingLayout qdlt_lt_load;
    @BindView(R.id.qblt_swipe)
    SwipeRefreshLayout qblt_swipe;
    /**
     * Returned by ButterKnife.bind in onCreateView, which runs again each time the view is
     * recreated.
     */
    public Unbinder unbinder;
    public ToastUtils toastUtils;
    /**
     * Built with this fragment as listener, so any message sent to it arrives in handlerMessage.
     * It is created in onCreateView or setUserVisibleHint, whichever runs first.
     */
    WeakReferenceHandler.HandlerHolder handler;
    View rootView;
    /**
     * Number of rows received so far. A value of 0 means no first page has arrived yet, and
     * setUserVisibleHint checks for that.
     */
    int listsize = 0;
    /**
     * Assigned only together with a nonzero listsize (case 1), or used right after listsize grows
     * (case 2). The listsize >= 5 guard in the scroll listener therefore also means this is set.
     */
    public BbsAdpater refreshAdapter;
    public Context context;

    /**
     * Used when the framework re-creates the fragment; context is then filled in by onAttach.
     */
    public TeenagersFragment() {
    }

    public TeenagersFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context given to the constructor is kept rather than replaced.
        if (this.context == null) {
            this.context = context;
        }
    }

    @OnClick(R.id.fab_fblt)
    public void onButtClick(View v) {
        switch (v.getId()) {
            case R.id.fab_fblt:
                // Online, the release screen opens only when AppConstants.IsSFDL(context) is true,
                // otherwise nothing happens; offline shows a toast.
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
                //初始查询联通信息
                List lists = (List) msg.obj;
                // The spinner is stopped whatever the result, so a swipe refresh also ends on an
                // empty reply.
                qblt_swipe.setRefreshing(false);
                // An empty reply shows the empty state and leaves listsize and any existing
                // adapter untouched.
                if (lists.size() > 0) {
                    qdlt_lt_load.showContent();
                    listsize = lists.size();
                    // Each first-page reply builds a new layout manager and adapter, so earlier
                    // pages are dropped and listsize restarts at this page's size.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    institut_recy.setLayoutManager(layoutManager);
                    refreshAdapter = new BbsAdpater(getContext(), lists, 0);
                    institut_recy.setAdapter(refreshAdapter);
                    // Tapping an item passes this fragment's handler to QueryRoleInfo, so any
                    // reply it sends is handled here.
                    refreshAdapter.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int naviTeamInTe, String team_name) {
                            QueryRoleInfo.QueryByIdReyjs(naviTeamInTe, "", context, toastUtils, handler);
                        }
                    });
                } else {
                    qdlt_lt_load.showEmpty();
                }
                break;
            case 2:
                //加载更多
                List lists_more = (List) msg.obj;
                // Example: with listsize 15, a reply of 5 rows makes it 20, and the next load-more
                // asks for offset 20.
                if (lists_more.size() > 0) {
                    qdlt_lt_load.showContent();
                    listsize = listsize + lists_more.size();
                    refreshAdapter.AddFooterItem(lists_more);
                    // Loading more
                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                } else {
                    // No more data
                    refreshAdapter.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:
                //查询个人资料
                RoleEntity role = (RoleEntity) msg.obj;
                // A null role is ignored. Otherwise its typeid and yhid go to PlayerActivity as
                // extras under those keys.
                if (role != null) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("typeid", role.getTypeid());
                    intent.putExtra("yhid", role.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated, but views are bound on
        // every call. The scroll listener is added only on first inflate, because the same
        // RecyclerView would otherwise collect duplicate listeners.
        boolean newView = rootView == null;
        if (newView) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_teenagers, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);

        initPullRefresh();
        if (newView) {
            initLoadMoreListener();
        }

        // A reused view may still be attached to its old container; adding a child that already
        // has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Offline, the screen goes straight to the state view, whose click listener below retries.
        qdlt_lt_load.showLoading();
        if (!NetworkConnectedUtils.isNetworkConnected(context)) {
            qdlt_lt_load.showState();
            ToastUtils.showShort(context, "无网络连接");
        }
//        出错状态加载第二次请求数据事件
        qdlt_lt_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry shows loading and then, online, requests the first page after 600 ms;
                // offline it returns to the state view after 100 ms.
                qdlt_lt_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 4, 1);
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
        qblt_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        qblt_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 500 ms delay runs before the network check. When online, case 1 stops the
                // spinner; when offline, it is stopped here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 4, 1);
                        } else {
                            qblt_swipe.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    private void initLoadMoreListener() {
        //实现上拉加载效果
        institut_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step and read once scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = manager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Needs at least 5 rows and an idle scroll with the last adapter position visible.
                // Example: with getItemCount() of 11, lastVisibleItem must be 10.
                if (listsize >= 5) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                    // Loading more
                                    refreshAdapter.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    // listsize is the offset of the next page. After a first page
                                    // of 10 this asks for offset 10, count 5; message 2 advances
                                    // it by the rows that come back.
                                    OkhttpHttpClient.FYQueryLTXX(2, listsize, 5, toastUtils, context, handler, 4, 1);
                                } else {
                                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                                }
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("yyk3", "onHiddenChanged: ");
        // May run before onCreateView, so handler and toastUtils are created here if they are
        // missing. The listsize == 0 check stops refetching once a non-empty first page has
        // arrived.
        if (isVisibleToUser && NetworkConnectedUtils.isNetworkConnected(context) && listsize == 0) {
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(context);
            }
            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 4, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, and through case 1 this drops rows added by
        // load-more.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 4, 1);
                } else {
                    qblt_swipe.setRefreshing(false);
                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                }
            }
        }, 500);
        Log.i("yyk2", "onHiddenChanged: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the "fbltjg" flag is set and "lt_type_name" matches this tab's name, the first page
        // is reloaded. Both keys are then cleared with commit, so the reload happens only once per
        // flag.
        SharedPreferences sharedPreferences = context.getSharedPreferences("lt", Context.MODE_PRIVATE);
        boolean fbltyhjg = sharedPreferences.getBoolean("fbltjg", false);
        String lt_name = sharedPreferences.getString("lt_type_name", "");
        if (fbltyhjg && lt_name.equals("青少年足球")) {
            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, context, handler, 4, 1);
            SharedPreferences.Editor editor = context.getSharedPreferences("lt", Context.MODE_PRIVATE).edit();
            editor.putString("lt_type_name", "");
            editor.putBoolean("fbltjg", false);
            editor.commit();
        }
    }
}
