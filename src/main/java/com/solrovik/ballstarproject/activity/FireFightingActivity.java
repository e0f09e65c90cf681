/*
 * Shows a paged list of community posts and lets the user search, filter through a right-side
 * drawer, refresh and page through it. Every load goes through OkhttpHttpClient.FYRequestJHDate
 * with this activity's handler, and results come back as messages to handlerMessage, which
 * rebuilds or extends the adapter. The fields pub_scre (active filter), listsize (next page
 * offset) and isnotgd (end reached) are shared across the search box, drawer, refresh and scroll
 * listeners and decide what the next request asks for. A sticky EventBus string "4" also triggers
 * an unfiltered reload.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.CommunityAdpater;
import com.solrovik.ballstarproject.callback.ScreenMenuCallBack;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.CommunityEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.ScreenEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.RightSideslipLay;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class FireFightingActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    Unbinder unbinder;
    //滑动刷新功能
    @BindView(R.id.zxyq_swipe)
    SwipeRefreshLayout zxyq_swipe;
    @BindView(R.id.about_linear)
    LinearLayout about_linear;
    @BindView(R.id.about_drawer)
    DrawerLayout drawer;    //配置布局
    @BindView(R.id.about_view)
    LinearLayout about_view;
    @BindView(R.id.about_recy)
    RecyclerView about_recy;
    @BindView(R.id.about_load)
    LoadingLayout about_load;
    /**
     * Replaced with a new instance on each non-empty case 2, so the load-more listener always
     * talks to the latest adapter.
     */
    CommunityAdpater comm;
    /**
     * Set once an appended page comes back empty, which stops further load-more. Every fresh
     * first page resets it.
     */
    boolean isnotgd;
    /**
     * The drawer content; initabout_drawer swaps it for a new instance when the drawer's reset
     * callback fires.
     */
    public RightSideslipLay menuHeaderView;
    //查询控件
    @BindView(R.id.search_sq)
    EditText search_sq;
    /**
     * Built with this activity as its listener, so messages land in handlerMessage; the delayed
     * request runnables are also posted here.
     */
    WeakReferenceHandler.HandlerHolder handler;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    /**
     * Current filter for searches and drawer selections; null means unfiltered. Load-more and
     * pull-to-refresh reuse it so extra pages match the first page.
     */
    public ScreenEntity pub_scre;
    ToastUtils toastUtils;
    /**
     * Offset for the next load-more request. Set to the first page's row count, then raised by 5
     * each time a page is requested (not when it arrives).
     */
    int listsize = 0;
    @BindView(R.id.role_text_player)
    TextView textloist;

    @Override
    public void handlerMessage(Message msg) {
        // Case 2 replaces the list, case 4 appends a page, case 9 opens a player screen, case 3
        // opens the posting screen.
        switch (msg.what) {
            case 2:
                List<CommunityEntity> comelists = (List<CommunityEntity>) msg.obj;
                // Any new first page reopens paging, even after an earlier append found nothing.
                isnotgd = false;
                if (zxyq_swipe.isRefreshing()) {
                    zxyq_swipe.setRefreshing(false);
                }
                if (comelists.size() > 0) {
                    // Seeds the paging offset: 5 rows gives listsize 5, so the next page starts at
                    // 5; fewer than 5 rows keeps listsize below 5 and load-more never fires.
                    listsize = comelists.size();
                    about_load.showContent();
                    comm = new CommunityAdpater(this, comelists, 4);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                    about_recy.setLayoutManager(linearLayoutManager);
                    about_recy.setAdapter(comm);
                    // An item click looks up role info by position and reports back through the
                    // handler; the ids argument is not used.
                    comm.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String ids) {
                            QueryRoleInfo.QueryByIdReyjs(position, "", FireFightingActivity.this, toastUtils, handler);
                        }
                    });
                } else {
                    // The old adapter is emptied so stale rows don't remain behind the empty view;
                    // comm is still null if no page has ever loaded.
                    if (comm != null) {
                        List<CommunityEntity> entities = new ArrayList<>();
                        comm.EmptyDate(entities);
                    }
                    about_load.showEmpty();
                }
                break;
            case 9:
                // A null RoleEntity is ignored, so no screen opens.
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                if (roleEntity != null) {
                    Intent intent = new Intent(this, PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    this.startActivity(intent);
                }
                break;
            case 3:
                startActivity(new Intent(this, PostedPutFireActivity.class));
                break;
            case 4:
                List<CommunityEntity> comelist = (List<CommunityEntity>) msg.obj;
                //更新底部加载状态
                if (comelist.size() > 0) {
                    about_load.showContent();
                    comm.AddFooterItem(comelist);
                    // Footer status: LOADING_MORE while a page is loading, PULLUP_LOAD_MORE after
                    // rows are appended, NO_LOAD_MORE when no more rows exist.
                    comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                } else {
                    isnotgd = true;
                    comm.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }
                break;
        }
    }

    /**
     * Binding, handler and EventBus registration must come first because the later setup and the
     * first request use the bound views and the handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_fire_fighting);
        unbinder = ButterKnife.bind(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // A sticky event can be delivered here, before toastUtils is created, which is why
        // helloEventBus null-checks it.
        EventBus.getDefault().register(this);//注册
        initView();
        initabout_drawer();
        toastUtils = new ToastUtils(this);
        about_load.showLoading();
        initPullRefresh();//下拉的刷新
        initLoadMoreListener();//上拉加载更多
        //请求网络查询
        if (NetworkConnectedUtils.isNetworkConnected(FireFightingActivity.this)) {
            // Initial unfiltered load of 5 rows from offset 0; offline, the state view is shown
            // and its click listener below retries.
            OkhttpHttpClient.FYRequestJHDate(2, 0, 5, 1, null, toastUtils, handler, FireFightingActivity.this);
        } else {
            about_load.showState();
            toastUtils.Toast("无网络连接");
        }
        //输入框查询
        search_sq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke sends a new first-page request. Non-empty text becomes a filter
                // holding only the search name, replacing any drawer filter; cleared text drops
                // the filter and reopens paging.
                if (!search_sq.getText().toString().equals("")) {
                    ScreenEntity screenEntity = new ScreenEntity();
                    screenEntity.setSrarch_name(search_sq.getText().toString());//设置需要搜索的名称
                    pub_scre = screenEntity;
                    OkhttpHttpClient.FYRequestJHDate(2, 0, 5, 1, screenEntity, toastUtils, handler, FireFightingActivity.this);
                } else {
                    isnotgd = false;
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestJHDate(2, 0, 5, 1, null, toastUtils, handler, FireFightingActivity.this);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        about_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the state view: shows loading, then requests after 600 ms if online,
                // or returns to the state view after 100 ms if still offline.
                about_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(FireFightingActivity.this) == true) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYRequestJHDate(2, 0, 5, 1, null, toastUtils, handler, FireFightingActivity.this);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            about_load.showState();
                        }
                    }, 100);
                }
            }
        });
    }

    //加载更多逻辑处理
    private void initLoadMoreListener() {
        // Triggers a load when scrolling stops with the last adapter position visible, such as
        // position 9 of 10 items.
        about_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so onScrollStateChanged can compare it once scrolling stops.
            int lastVisibleItem;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //找到最后一个数据项
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = manager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == comm.getItemCount()) {
                    // Paging stops when a page came back empty (isnotgd) or the first page had
                    // fewer than 5 rows.
                    if (isnotgd == false && listsize >= 5) {
                        comm.changeMoreStatus(CommunityAdpater.LOADING_MORE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The request is delayed 500 ms so the loading footer is visible;
                                // it fetches 5 rows at offset listsize with the current filter.
                                // Example: listsize 5 requests rows 5 to 9, then listsize becomes
                                // 10.
                                Log.i("-----listsize", listsize + "----" + listsize);
                                if (pub_scre != null) {
                                    OkhttpHttpClient.FYRequestJHDate(4, listsize, 5, 1, pub_scre, toastUtils, handler, FireFightingActivity.this);
                                } else {
                                    OkhttpHttpClient.FYRequestJHDate(4, listsize, 5, 1, null, toastUtils, handler, FireFightingActivity.this);
                                }
                                listsize += 5;
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh reloads the first page with the current filter and reopens paging.
     */
    public void initPullRefresh() {
        zxyq_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        zxyq_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posted on handler, so onDestroy cancels this post.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isnotgd = false;
                        OkhttpHttpClient.FYRequestJHDate(2, 0, 5, 1, pub_scre, toastUtils, handler, FireFightingActivity.this);
                    }
                }, 500);
            }
        });
    }

    public void initView() {
        schedule_text.setText("发布救火");//设置标题的文字
    }

    /**
     * The schedule_rela action needs AppConstants.IsSFDL to pass and a network connection before
     * ISTeamBeing is called; about_qy_linear clears any filter and reloads everything.
     */
    @OnClick({R.id.about_back, R.id.about_linear, R.id.schedule_rela, R.id.about_qy_linear})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.about_back://退出返回
                finish();
                break;
            case R.id.about_linear://进入右侧栏
                openMenu();
                break;
            case R.id.schedule_rela:
                if (AppConstants.IsSFDL(this)) {
                    if (NetworkConnectedUtils.isNetworkConnected(this)) {
                        OkhttpHttpClient.ISTeamBeing(this, toastUtils, handler);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                }
                break;
            case R.id.about_qy_linear:
                //请求网络查询
                if (NetworkConnectedUtils.isNetworkConnected(FireFightingActivity.this)) {
                    textloist.setSelected(true);
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestJHDate(2, 0, 5, 1, null, toastUtils, handler, FireFightingActivity.this);
                } else {
                    toastUtils.Toast("无网络连接");
                }
                break;
        }
    }

    /**
     * Sticky, so a "4" posted before this activity registers is still delivered at registration;
     * any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(String message) {
        if (message.equals("4")) {
            // Guards against delivery during register in onCreate, when toastUtils is still null.
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(this);
            }
            OkhttpHttpClient.FYRequestJHDate(2, 0, 5, 1, null, toastUtils, handler, this);
        }
    }

    /**
     * Builds a fresh drawer view and hooks its close, apply-filter and reset callbacks; also
     * called again by the reset callback to replace the view.
     */
    public void initabout_drawer() {
        //设置手势是否可以操作侧滑栏
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        menuHeaderView = new RightSideslipLay(this, 12);
        about_view.addView(menuHeaderView);//添加视图
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(final ScreenEntity screen) {
                //关闭侧滑栏同时请求网络进行查询
                about_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(FireFightingActivity.this)) {
                    pub_scre = screen;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYRequestJHDate(2, 0, 5, 1, screen, toastUtils, handler, FireFightingActivity.this);
                        }
                    }, 400);
                } else {
                    about_load.showState();
                }
            }
        });
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int position, String ids) {
                about_view.removeView(menuHeaderView);
                initabout_drawer();
                pub_scre = null;
                if (NetworkConnectedUtils.isNetworkConnected(FireFightingActivity.this)) {
                    OkhttpHttpClient.FYRequestJHDate(2, 0, 5, 1, null, toastUtils, handler, FireFightingActivity.this);
                } else {
                    about_load.showState();
                    toastUtils.Toast("无网络连接");
                }
            }
        });
    }

    //关闭侧滑栏
    public void closeMenu() {
        drawer.closeDrawer(Gravity.END);
    }

    //打开侧滑栏
    public void openMenu() {
        drawer.openDrawer(Gravity.END);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields.
        super.onDestroy();
        unbinder.unbind();
        // Removes every sticky event on the default bus, so an old "4" isn't replayed to the next
        // subscriber.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);//注销此订阅者
        // Drops delayed requests posted on handler, including the refresh delay.
        handler.removeCallbacksAndMessages(null);
    }
}
