/*
 * Shows the list of activities the user has signed up for, using the same paging design as the
 * all-activities list but with QueryRoleInfo.QueryHDBM as the data source. The first page asks for
 * 8 items and later pages ask for 5 each from offset listsize. handlerMessage replaces the list on
 * what 1 and appends on what 2. isnotgd stops paging after an empty page until a pull-to-refresh.
 * The view is bound by ButterKnife in onCreateView, and onDestroyView clears handler work before
 * unbinding.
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
 * The lint suppression covers the Context constructor. After a system recreation through the
 * no-arg constructor, context is null until onCreateView sets it.
 */
@SuppressLint("ValidFragment")
public class ParticipationFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener{
    Unbinder unbinder;
    public Context context;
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
     * Becomes true once a load-more page comes back empty; a pull-to-refresh clears it.
     */
    boolean isnotgd;
    /**
     * Next page offset. It is set to the first page's size, for example 8, and grows by 5 per
     * load-more request: 13, then 18.
     */
    int listsize = 0;
    @Override
    public void handlerMessage(Message msg) {
        // The guard uses the RecyclerView field, which unbind sets to null, so replies that arrive
        // after onDestroyView are ignored.
        if (allactivity_recy == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                List dataBeanList = (List) msg.obj;
                qbhd_swip.setRefreshing(false);
                if (dataBeanList.size() > 0) {
                    all_activity_load.showContent();
                    listsize = dataBeanList.size();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    allactivity_recy.setLayoutManager(layoutManager);
                    // Every first-page result builds a new adapter, which drops any pages appended
                    // earlier.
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
                    // Needs refreshAdapter from an earlier non-empty what 1 message.
                    refreshAdapter.AddFooterItem(dataBeanList1);
                    refreshAdapter.changeMoreStatus(CollectionAdpater.LOADING_MORE);
                } else {
                    isnotgd = true;
                    refreshAdapter.changeMoreStatus(CollectionAdpater.NO_LOAD_MORE);
                }
                break;
        }

    }



    public ParticipationFragment(Context context) {
        this.context = context;
    }
    public ParticipationFragment() {}


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the host activity when the fragment was built through the no-arg
        // constructor.
        if (context == null) {
            context = getActivity();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.all_activity, null);
        unbinder = ButterKnife.bind(this,view);
        toastUtils = new ToastUtils(context);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Both init methods run again below. setOnRefreshListener keeps only the last listener,
        // and initLoadMoreListener clears old scroll listeners first, so each ends up registered
        // once.
        initPullRefresh();
        initLoadMoreListener();
        all_activity_load.showLoading();
        if (NetworkConnectedUtils.isNetworkConnected(getContext())){
            // First page: offset 0, count 8; with no network the retry view appears instead.
            QueryRoleInfo.QueryHDBM(1,0,8,context,toastUtils,handler);
        }else {
            ToastUtils.showShort(context,"无网络连接");
            all_activity_load.showState();
        }
        initPullRefresh();
        initLoadMoreListener();
        // Retry shows loading, re-requests the first page after 600 ms, or returns to the retry
        // view after 100 ms when offline.
        all_activity_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_activity_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QueryRoleInfo.QueryHDBM(1, 0, 8, context, toastUtils, handler);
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
                // After a 500 ms delay the network is checked. If it is available, isnotgd is
                // reset so paging can resume after the new first page.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(context)) {
                            isnotgd = false;
                            QueryRoleInfo.QueryHDBM(1, 0, 8, context, toastUtils, handler);
                        } else {
                            // Stops the spinner, since no message will arrive to end it.
                            qbhd_swip.setRefreshing(false);
                            ToastUtils.showShort(context, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    private void initLoadMoreListener() {
        // Without this, the second call in onCreateView would leave two listeners, and each scroll
        // to the end would send two requests and move listsize by 10.
        allactivity_recy.clearOnScrollListeners();
        allactivity_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The last adapter position is on screen when lastVisibleItem + 1 equals the item
                // count, for example position 12 of 13 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == refreshAdapter.getItemCount()) {
                    if (!isnotgd) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(context)) {
                                    refreshAdapter.changeMoreStatus(CollectionAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize+"----" + listsize);
                                    QueryRoleInfo.QueryHDBM(2, listsize, 5, context, toastUtils, handler);
                                    // listsize moves by the requested 5 at once, whatever number
                                    // of items the reply holds.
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
        // Removes queued runnables and messages before unbind sets the views to null.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
