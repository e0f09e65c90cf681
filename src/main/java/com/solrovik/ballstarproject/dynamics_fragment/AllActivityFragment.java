/*
 * Shows a list of activities in a RecyclerView, with pull-to-refresh, load-more on scroll, and a
 * LoadingLayout that switches between loading, content, empty and retry states. Requests go out
 * through QueryRoleInfo.FYQueryHD with this fragment's handler. handlerMessage treats what 1 as a
 * fresh first page, which replaces the list, and what 2 as a further page, which is appended. The
 * request calls pass 1 for the first page and 2 for later pages, the same values handlerMessage
 * switches on. listsize is the offset of the next page, and isnotgd stops further paging once a
 * page comes back empty. Views are bound in onCreateView and unbound in onDestroyView after
 * pending handler work is removed.
 */
package com.solrovik.ballstarproject.dynamics_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.CollectionAdpater;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

/**
 * The lint suppression covers the constructor that takes a Context. When the system recreates the
 * fragment it uses the no-arg constructor, so context starts null and onCreateView fills it in.
 */
@SuppressLint("ValidFragment")
public class AllActivityFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    Unbinder unbinder;
    Context context;
    public ToastUtils toastUtils;
    @BindView(R.id.allactivity_recy)
    RecyclerView allactivity_recy;
    public CollectionAdpater refreshAdapter;
    @BindView(R.id.qbhd_swip)
    SwipeRefreshLayout qbhd_swip;
    WeakReferenceHandler.HandlerHolder handler;
    @BindView(R.id.all_activity_load)
    LoadingLayout all_activity_load;
    /**
     * Set true when a load-more page comes back empty; pull-to-refresh sets it back to false.
     */
    boolean isnotgd;
    /**
     * Offset for the next load-more request. A first page of 8 sets it to 8; the next scroll to
     * the end requests from offset 8 and moves it to 13.
     */
    int listsize = 0;
    @Override
    public void handlerMessage(Message msg) {
        // Messages can arrive after onDestroyView has unbound the views and set these fields to
        // null, so such messages are dropped.
        if (qbhd_swip == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                List dataBeanList = (List) msg.obj;
                qbhd_swip.setRefreshing(false);
                if (dataBeanList.size() > 0) {
                    all_activity_load.showContent();
                    listsize = dataBeanList.size();
                    // A new layout manager and adapter are built on every first-page result, so
                    // pages appended earlier are discarded on refresh.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    allactivity_recy.setLayoutManager(layoutManager);
                    refreshAdapter = new CollectionAdpater(context, dataBeanList,2);
                    allactivity_recy.setAdapter(refreshAdapter);
                } else {
                    all_activity_load.showEmpty("暂无活动数据!");
                }
                break;
            case 2:
                List dataBeanList1 = (List) msg.obj;
                if (dataBeanList1.size() > 0) {
                    all_activity_load.showContent();
                    // Depends on refreshAdapter having been created by an earlier non-empty what 1
                    // message.
                    refreshAdapter.AddFooterItem(dataBeanList1);
                    refreshAdapter.changeMoreStatus(CollectionAdpater.LOADING_MORE);
                } else {
                    isnotgd = true;
                    refreshAdapter.changeMoreStatus(CollectionAdpater.NO_LOAD_MORE);
                }
                break;
        }

    }
    public AllActivityFragment(Context context) {
        this.context = context;

    }
    public AllActivityFragment() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Covers recreation through the no-arg constructor by falling back to the host activity.
        if (context == null) {
            context = getActivity();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.all_activity, null);
        unbinder = ButterKnife.bind(this,view);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        all_activity_load.showLoading();
        if (NetworkConnectedUtils.isNetworkConnected(getContext())){
            // First page: offset 0, count 8. The load-more call later passes listsize in the same
            // position and then advances it by the 5 passed beside it.
            QueryRoleInfo.FYQueryHD(1,0,8,1,context,toastUtils,handler,0);
        }else {
            ToastUtils.showShort(context,"无网络连接");
            // showState shows the retry view; its click listener is set below.
            all_activity_load.showState();
        }

        initPullRefresh();
        initLoadMoreListener();
        // Retry shows the spinner, then re-requests the first page after 600 ms, or returns to the
        // retry view after 100 ms if still offline.
        all_activity_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                all_activity_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QueryRoleInfo.FYQueryHD(1, 0, 8, 1, context, toastUtils, handler, 0);

                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            all_activity_load.showState();
                        }
                    }, 100);
                }
            }
        });
        return view;
    }
    public void initPullRefresh() {
        qbhd_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        qbhd_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            isnotgd = false;
                            // Clearing isnotgd lets paging start again after a refresh, even if an
                            // earlier page came back empty.
                            QueryRoleInfo.FYQueryHD(1, 0, 8, 1, context, toastUtils, handler, 0);
                        } else {
                            // Without a network no message will arrive to stop the spinner, so it
                            // is stopped here.
                            qbhd_swip.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    private void initLoadMoreListener() {
        allactivity_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll in onScrolled, below, and read when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastVisibleItem + 1 equals getItemCount only when the adapter's last position is
                // on screen. For example, with 9 items the last visible position must be 8.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                    if (!isnotgd) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                    refreshAdapter.changeMoreStatus(CollectionAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize+"----" + listsize);
                                    QueryRoleInfo.FYQueryHD(2, listsize, 5, 1, context, toastUtils, handler, 0);
                                    // The offset moves by the requested 5 before the reply arrives
                                    // and does not depend on how many items actually come back.
                                    listsize = listsize + 5;
                                } else {
                                    ToastUtils.showShort(context, "请求失败,请连接网络重试");
                                }
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending delayed runnables and messages so none of them touch views after unbind
        // sets them to null.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
