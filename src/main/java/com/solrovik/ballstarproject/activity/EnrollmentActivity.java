/*
 * Shows the signed-in user's activity enrollments as a paged list with pull-to-refresh, load-more
 * and cancel. Every request goes through QueryRoleInfo with the shared handler, and handlerMessage
 * reacts by message code: 4 rebuilds the list from a first page, 6 appends a further page, and 5
 * confirms a cancel and reloads the first page. onCreate, the retry click on the loading layout
 * and pull-to-refresh all request the first page with code 4. The scroll listener requests code 6
 * once the last row is visible, using listsize as the running count that case 4 seeds and each
 * load-more request advances. Views must be bound and the handler created before any request is
 * made.
 */
package com.solrovik.ballstarproject.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.CollectionAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

public class EnrollmentActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {


    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    public Unbinder unbinder;
    @BindView(R.id.enrollment_recy)
    RecyclerView enrollment_recy;
    @BindView(R.id.textual_swip)
    SwipeRefreshLayout textual_swip;
    @BindView(R.id.enollment_load)
    LoadingLayout enollment_load;
    public ToastUtils toastUtils;
    CollectionAdpater colladpater;
    WeakReferenceHandler.HandlerHolder handler;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 4://加载网络请求数据
                List logMessage = (List) msg.obj;
                textual_swip.setRefreshing(false);
                // An empty first page shows the empty state instead of building an adapter, so
                // colladpater can still be null here.
                if (logMessage.size() > 0) {
                    // Seeds the load-more counter from the first page. Example: 10 rows give
                    // listsize 10, and the next load-more request starts at 10.
                    listsize = logMessage.size();
                    enollment_load.showContent();
                    // Stops the parent from intercepting the list's touch events, and turning off
                    // focus and nested scrolling lets the list scroll inside its parent without
                    // jumping to itself.
                    enrollment_recy.getParent().requestDisallowInterceptTouchEvent(true);
                    enrollment_recy.setFocusable(false);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                    mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                    enrollment_recy.setNestedScrollingEnabled(false);
                    enrollment_recy.setLayoutManager(mLayoutManager);
                    //构造适配器
                    colladpater = new CollectionAdpater(this, logMessage, 3);
                    enrollment_recy.setAdapter(colladpater);
                    colladpater.onItemClickLinear(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int id, String Cancelenll) {
                            // Cancels the enrollment with the clicked item's id; its reply arrives
                            // here as case 5.
                            QueryRoleInfo.QXbm(id, EnrollmentActivity.this, toastUtils, handler);
                        }
                    });
                } else {
                    enollment_load.showEmpty("暂无活动报名信息!");
                }

                break;
            case 6://加载更多
                final List queryHDBMEntity = (List) msg.obj;
                if (queryHDBMEntity.size() > 0) {
                    enollment_load.showContent();
                    // Appends the page to the existing adapter, which case 4 must have created
                    // first.
                    colladpater.AddFooterItem(queryHDBMEntity);
                    colladpater.changeMoreStatus(CollectionAdpater.LOADING_MORE);
                } else {
                    // An empty page switches the footer to the no-more state.
                    colladpater.changeMoreStatus(CollectionAdpater.NO_LOAD_MORE);
                }
                break;
            case 5://取消报名
                toastUtils.Toast("已取消报名");
                // Reloads from the first page so the cancelled entry leaves the list.
                QueryRoleInfo.QueryHDBM(4, 0, 8, EnrollmentActivity.this, toastUtils, handler);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrollment);
        // Binding must happen before initView and the listeners below, because they use the bound
        // fields.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        // Created before the first request, because replies are delivered through this handler.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initView();
        enollment_load.showLoading();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            QueryRoleInfo.QueryHDBM(4, 0, 8, EnrollmentActivity.this, toastUtils, handler);
        } else {
            ToastUtils.showShort(this, "无网络连接");
            // With no network the layout shows its state view, whose click listener below retries.
            enollment_load.showState();
        }
        initPullRefresh();
        initLoadMoreListener();
        enollment_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enollment_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(EnrollmentActivity.this)) {
                    // The 600 ms delay keeps the loading view on screen before the request goes
                    // out; offline, the state view comes back after 100 ms.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QueryRoleInfo.QueryHDBM(4, 0, 8, EnrollmentActivity.this, toastUtils, handler);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enollment_load.showState();
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * 设置标题
     */
    public void initView() {
        addschedule_text.setText("活动");
    }

    /**
     * 实现下拉刷新
     */
    public void initPullRefresh() {
        // Sets the colour of the refresh spinner.
        textual_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        textual_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posted on the activity handler, so removeCallbacksAndMessages in onDestroy
                // cancels this 500 ms runnable.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(EnrollmentActivity.this)) {
                            QueryRoleInfo.QueryHDBM(4, 0, 8, EnrollmentActivity.this, toastUtils, handler);
                        } else {
                            // Offline, the spinner must be stopped here, because only case 4 stops
                            // it otherwise.
                            textual_swip.setRefreshing(false);
                            ToastUtils.showShort(EnrollmentActivity.this, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Count of rows loaded so far: case 4 sets it to the first page size and each load-more
     * request adds 10 to it.
     */
    int listsize = 0;

    /**
     * 实现加载更多
     */
    private void initLoadMoreListener() {
        enrollment_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept current by onScrolled so the idle check can tell whether the last row is on
            // screen.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops on the adapter's last position and at least
                // 10 rows are loaded. A first page of 8 rows therefore never triggers load-more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == colladpater.getItemCount() && listsize >= 10) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (NetworkConnectedUtils.isNetworkConnected(EnrollmentActivity.this)) {
                                colladpater.changeMoreStatus(CollectionAdpater.LOADING_MORE);
                                Log.i("-----listsize", listsize + "----" + listsize);
                                QueryRoleInfo.QueryHDBM(6, listsize, 8, EnrollmentActivity.this, toastUtils, handler);
                                // The counter moves on once the request is sent, without waiting
                                // for the reply. Example: from 10 the request uses 10 and listsize
                                // becomes 20.
                                listsize = listsize + 10;
                            } else {
                                ToastUtils.showShort(EnrollmentActivity.this, "请求失败,请连接网络重试");
                            }
                        }
                    }, 500);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @OnClick({R.id.title_back})
    public void onButtClick(View v) {
        switch (v.getId()) {
            // The back arrow in the title bar closes the screen.
            case R.id.title_back://返回
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Drops queued replies and delayed runnables so they cannot touch views that unbind has
        // just cleared.
        handler.removeCallbacksAndMessages(null);
    }

}
