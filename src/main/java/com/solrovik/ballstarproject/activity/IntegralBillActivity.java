/*
 * Shows a list of bill entries that is loaded page by page through QueryRoleInfo.QueryJFMX and
 * delivered to handlerMessage. Code 1 replaces the list with a fresh adapter, and code 2 appends
 * to it. Pull-to-refresh and the retry click on the loading layout both repeat the first-page
 * request. Scrolling to the last item asks for the next page using listsize as the start. All
 * delayed work runs on the weak-reference handler and is cleared in onDestroy.
 */
package com.solrovik.ballstarproject.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MyBillAdpater;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

public class IntegralBillActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    Unbinder unbinder;
    @BindView(R.id.jf_bill_recycle)
    RecyclerView jf_bill_recycle;
    @BindView(R.id.integral_bill_load)
    LoadingLayout integral_bill_load;
    @BindView(R.id.integral_bill_swip)
    SwipeRefreshLayout integral_bill_swip;
    MyBillAdpater myBillAdpater;
    ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Start position for the next page. It is set to the size of the first page and raised by 10
     * per load-more request. For example, 10 first rows give 10, and the next request sets it to
     * 20.
     */
    int listsize = 0;

    @Override
    public void handlerMessage(Message msg) {
        // Code 1 carries the first page and code 2 a further page.
        List lists;
        switch (msg.what) {
            case 1:
                lists = (List) msg.obj;
                // Stops the pull-to-refresh spinner whether the page is empty or not.
                integral_bill_swip.setRefreshing(false);
                // A non-empty first page builds a new adapter, so a refresh discards any pages
                // appended earlier. An empty one shows the empty state and leaves myBillAdpater as
                // it was.
                if (lists.size() > 0) {
                    listsize = lists.size();
                    integral_bill_load.showContent();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    jf_bill_recycle.setLayoutManager(linearLayoutManager);
                    myBillAdpater = new MyBillAdpater(this, lists, 1);
                    jf_bill_recycle.setAdapter(myBillAdpater);
                } else {
                    integral_bill_load.showEmpty("暂无明细");
                }
                break;
            case 2:
                lists = (List) msg.obj;
                // A non-empty page is appended to the existing adapter, so a code 1 page must have
                // created one first.
                if (lists.size() > 0) {
                    integral_bill_load.showContent();
                    myBillAdpater.AddFooterItem(lists);
                    // LOADING_MORE is set after a page is appended; NO_LOAD_MORE is set when a page
                    // comes back empty.
                    myBillAdpater.changeMoreStatus(MyBillAdpater.LOADING_MORE);
                } else {
                    myBillAdpater.changeMoreStatus(MyBillAdpater.NO_LOAD_MORE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_bill);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        integral_bill_load.showLoading();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            // Same (1, 0, 10) request that refresh and retry use.
            QueryRoleInfo.QueryJFMX(1, 0, 10, this, toastUtils, handler);
        } else {
            ToastUtils.showShort(this, "无网络连接");
            // The state view's click listener set below retries the request.
            integral_bill_load.showState();
        }
        initPullRefresh();
        initLoadMoreListener();
        integral_bill_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                integral_bill_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(IntegralBillActivity.this)) {
                    // Keeps the loading view up and runs the first-page query 600 ms later.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QueryRoleInfo.QueryJFMX(1, 0, 10, IntegralBillActivity.this, toastUtils, handler);
                        }
                    }, 600);
                } else {
                    // Without a network, the error state comes back after 100 ms, so the loading
                    // view flashes briefly.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            integral_bill_load.showState();
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    public void initPullRefresh() {
        integral_bill_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        integral_bill_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh check runs 500 ms after the gesture. Without a network it stops the
                // spinner itself, because no message 1 will arrive.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(IntegralBillActivity.this)) {
                            QueryRoleInfo.QueryJFMX(1, 0, 10, IntegralBillActivity.this, toastUtils, handler);
                        } else {
                            integral_bill_swip.setRefreshing(false);
                            ToastUtils.showShort(IntegralBillActivity.this, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * recyclerview添加上拉加载更多的事件
     */
    private void initLoadMoreListener() {
        jf_bill_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll in onScrolled and read when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is only offered when the first page had at least 9 rows. For example, 5
                // rows leave listsize at 5 and no further page is ever requested. It also keeps an
                // empty first page, which creates no adapter, from reaching myBillAdpater.
                if (listsize >= 9) {
                    // Fires only once scrolling has stopped with the adapter's final position
                    // visible.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && (lastVisibleItem + 1) == myBillAdpater.getItemCount()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(IntegralBillActivity.this)) {
                                    myBillAdpater.changeMoreStatus(MyBillAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize+"----"+listsize + "");
                                    QueryRoleInfo.QueryJFMX(2, listsize, 10, IntegralBillActivity.this, toastUtils, handler);
                                    // Advances by 10 as soon as the request is sent, whatever the
                                    // page returns. Two quick requests from listsize 10 therefore
                                    // ask for starts 10 and 20.
                                    listsize += 10;
                                } else {
                                    ToastUtils.showShort(IntegralBillActivity.this, "请求失败,请连接网络重试");
                                }
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx表示横向滑动，dy表示纵向滑动，
                //获取最后一项view的位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick(R.id.jf_bill_back)
    public void onButtClick(View v) {
        switch (v.getId()) {
            case R.id.jf_bill_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Clears pending delayed queries and messages so none reaches the views after they are
        // unbound.
        handler.removeCallbacksAndMessages(null);
    }
}
