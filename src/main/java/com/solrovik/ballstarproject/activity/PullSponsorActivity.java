/*
 * Shows a searchable, filterable list of published posts, with pull-to-refresh and paging when the
 * list is scrolled to its end. Every list request goes through OkhttpHttpClient.FYRequestZSXDate
 * with this activity's handler, and the replies arrive in handlerMessage: what 2 replaces the
 * list, what 3 appends a page, and what 9 opens a player screen for a tapped item. The search box,
 * the right-hand drawer, refresh, paging and the retry view all share three pieces of state: the
 * filter pub_scre, the paging offset listsize and the end flag isnotgd. onDestroy unbinds the
 * views, unregisters from EventBus and drops any pending handler work.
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
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * onCreate passes this activity to HandlerHolder as the OnReceiveMessageListener, so messages
 * posted to that handler are dispatched to handlerMessage.
 */
public class PullSponsorActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {


    @BindView(R.id.schedule_text)
    TextView schedule_text;         // 主标题

    @BindView(R.id.role_text_player)
    TextView textloist;// 切换

    @BindView(R.id.about_drawer)
    DrawerLayout drawer;//侧滑菜单

    @BindView(R.id.about_view)
    LinearLayout about_view;//侧滑容器

    @BindView(R.id.about_recy)
    RecyclerView about_recy;//滑动视图

    @BindView(R.id.about_load)
    LoadingLayout about_load;//加载布局

    @BindView(R.id.about_linear)
    LinearLayout about_linear;// 筛选布局

    @BindView(R.id.zxyq_swipe)
    SwipeRefreshLayout zxyq_swipe;//下拉刷新布局

    @BindView(R.id.search_sq)
    EditText search_sq;// 搜索发布者， 城市等

    Unbinder unbinder;
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    /**
     * 筛选条件
     */
    public RightSideslipLay menuHeaderView;

    CommunityAdpater comm;

    /**
     * Offset for the next load-more request. It is set to the size of the first page and then
     * raised by 5 each time a load-more request is sent; paging starts only when it is at least 5.
     */
    int listsize = 0;// 加载更多 标记
    /**
     * Current search or drawer filter, where null means unfiltered. Refresh and paging reuse it so
     * that later pages match the first one.
     */
    public ScreenEntity pub_scre;// 筛选条件
    /**
     * True once a load-more reply was empty. It blocks further paging until a refresh, a new
     * search or filter, a cleared search box or a reload from the retry view resets it.
     */
    boolean isnotgd;//是否加载完成

    @Override
    public void handlerMessage(Message msg) {
        // The what values match the first argument that each request passes to FYRequestZSXDate: 2
        // for a fresh first page and 3 for a further page.
        switch (msg.what) {
            case 2://网络 发布信息
                List<CommunityEntity> list = (List<CommunityEntity>) msg.obj;
                // 刷新完成
                zxyq_swipe.setRefreshing(false);
                if (list.size() > 0) {
                    // Example: a first page of 5 posts sets listsize to 5, so the next load-more
                    // asks from offset 5.
                    listsize = list.size();
                    about_load.showContent();
                    // Each first-page reply builds a new adapter and layout manager, so rows
                    // appended from earlier pages are discarded.
                    comm = new CommunityAdpater(PullSponsorActivity.this, list, 7);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    about_recy.setLayoutManager(manager);
                    about_recy.setAdapter(comm);
                    comm.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion, String bingid) {
                            // Sends the tapped position and this handler to QueryRoleInfo; case 9
                            // below opens the player when a RoleEntity comes back.
                            QueryRoleInfo.QueryByIdReyjs(postion, "", PullSponsorActivity.this, toastUtils, handler);
                        }
                    });
                } else {
                    // comm is still null if no page has ever loaded; otherwise its old rows are
                    // cleared with an empty list before the empty view is shown.
                    if (comm != null) {
                        ArrayList<CommunityEntity> list2 = new ArrayList<>();
                        comm.EmptyDate(list2);
                    }
                    about_load.showEmpty();
                }
                break;
            case 3://网络 加载更多
                List<CommunityEntity> list1 = (List<CommunityEntity>) msg.obj;
                // PULLUP_LOAD_MORE resets the footer after an append. NO_LOAD_MORE marks it as
                // having nothing more.
                if (list1.size() > 0) {
                    about_load.showContent();
                    comm.AddFooterItem(list1);
                    comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                } else {
                    isnotgd = true;
                    comm.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:// 获取用户信息
                RoleEntity role = (RoleEntity) msg.obj;
                // A null role opens nothing.
                if (role != null) {
                    Intent inte = new Intent(this, PlayerActivity.class);
                    inte.putExtra("typeid", role.getTypeid());
                    inte.putExtra("yhid", role.getYhid());
                    startActivity(inte);
                }
                break;
            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zcamera);
        unbinder = ButterKnife.bind(PullSponsorActivity.this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(this);
        EventBus.getDefault().register(this);
        initView();
        // The spinner is shown before the request so that the reply's showContent or showEmpty
        // replaces it; when offline, the retry state is shown instead.
        about_load.showLoading();
        initabout_drawer();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            // Requests the unfiltered first page from offset 0, tagged 2 so the reply is handled
            // as a fresh list.
            OkhttpHttpClient.FYRequestZSXDate(2, 0, 5, 1, null, toastUtils, handler, this);
        } else {
            toastUtils.Toast("无网络连接");
            about_load.showState();
        }
        initPullRefresh();
        initLoadMoreListener();


        search_sq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. Non-empty text becomes a ScreenEntity holding only the
                // search name, which replaces any drawer filter in pub_scre; an empty box clears
                // the filter. In both cases paging is re-enabled and the first page is reloaded.
                if (!search_sq.getText().toString().equals("")) {
                    ScreenEntity screall = new ScreenEntity();
                    screall.setSrarch_name(search_sq.getText().toString());
                    pub_scre = screall;
                    isnotgd = false;
                    OkhttpHttpClient.FYRequestZSXDate(2, 0, 5, 1, screall, toastUtils, handler, PullSponsorActivity.this);
                } else {
                    isnotgd = false;
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestZSXDate(2, 0, 5, 1, null, toastUtils, handler, PullSponsorActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Click handler for the LoadingLayout retry state.
        about_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                about_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(PullSponsorActivity.this)) {
                    // The 600 ms delay keeps the loading view on screen before the unfiltered
                    // first page is requested.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isnotgd = false;
                            OkhttpHttpClient.FYRequestZSXDate(2, 0, 5, 1, null, toastUtils, handler, PullSponsorActivity.this);
                        }
                    }, 600);
                } else {
                    // When offline, the retry state comes back after 100 ms.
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

    /**
     * 加载更多
     */
    private void initLoadMoreListener() {
        about_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and compared with the adapter's item count once scrolling
            // stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging fires only when scrolling has stopped with the adapter's last item
                // visible, for example lastVisibleItem 5 when getItemCount() is 6.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == comm.getItemCount()) {
                    // Blocked after an empty load-more reply, and also when the first page held
                    // fewer than 5 posts.
                    if (!isnotgd && listsize >= 5) {
                        // LOADING_MORE shows the loading footer while the delayed request waits.
                        comm.changeMoreStatus(CommunityAdpater.LOADING_MORE);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("-----listsize", listsize + "----" + listsize);

                                // Uses the stored filter so that further pages follow the same
                                // search or screen.
                                if (pub_scre != null) {//筛选 筛选更多
                                    OkhttpHttpClient.FYRequestZSXDate(3, listsize, 5, 1, pub_scre, toastUtils, handler, PullSponsorActivity.this);
                                } else {
                                    OkhttpHttpClient.FYRequestZSXDate(3, listsize, 5, 1, null, toastUtils, handler, PullSponsorActivity.this);//加载更多
                                }
                                // The offset grows by 5 when the request is sent, not when the
                                // reply arrives: 5 becomes 10, so the next scroll asks from 10.
                                listsize = listsize + 5;
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 下拉刷新
     */
    public void initPullRefresh() {
        // Sets the colour of the refresh spinner.
        zxyq_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        zxyq_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-enables paging; the first page is requested with the stored filter.
                        isnotgd = false;
                        OkhttpHttpClient.FYRequestZSXDate(2, 0, 5, 1, pub_scre, toastUtils, handler, PullSponsorActivity.this);
                    }
                }, 500);
            }
        });
    }

    /**
     * EventBus calls this on the main thread. Only the string "7" reloads the unfiltered first
     * page, and handler and toastUtils are rebuilt first if they are null.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
        if (message.equals("7")) {
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(this);
            }
            OkhttpHttpClient.FYRequestZSXDate(2, 0, 5, 1, null, toastUtils, handler, PullSponsorActivity.this);
        }
    }

    public void initView() {
        schedule_text.setText("发布信息");
    }

    @OnClick({R.id.schedule_rela, R.id.about_linear, R.id.about_qy_linear, R.id.about_back})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.about_back:
                finish();
                break;
            case R.id.schedule_rela://视屏制作 活动制作
                // Opens FindVideographyActivity only when AppConstants.IsSFDL(this) returns true.
                if (AppConstants.IsSFDL(this)) {
                    startActivity(new Intent(this, FindVideographyActivity.class));
                }
                break;
            case R.id.about_linear://筛选
                openMenu();
                break;
            case R.id.about_qy_linear://全球 集锦
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    // Marks the toggle as selected, clears the filter and reloads the first page
                    // unfiltered.
                    textloist.setSelected(true);
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestZSXDate(2, 0, 5, 1, null, toastUtils, handler, this);
                } else {
                    toastUtils.Toast("无网络连接");
                }
                break;
        }

    }

    //筛选条件
    public void initabout_drawer() {
        // Unlocks the right-hand drawer so it can be swiped open as well as opened from
        // about_linear.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        menuHeaderView = new RightSideslipLay(this, 15);
        about_view.addView(menuHeaderView);

        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });

        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(ScreenEntity screen) {
                if (NetworkConnectedUtils.isNetworkConnected(PullSponsorActivity.this)) {
                    about_load.showLoading();
                    // pub_scre and isnotgd change only inside this task after 400 ms, so a
                    // load-more that fires in that window still uses the old filter.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pub_scre = screen;
                            isnotgd = false;
                            OkhttpHttpClient.FYRequestZSXDate(2, 0, 5, 1, screen, toastUtils, handler, PullSponsorActivity.this);
                        }
                    }, 400);
                } else {
                    Toast.makeText(PullSponsorActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                    about_load.showState();
                }
            }
        });
        // 重置
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int postion, String bingid) {
                // Reset removes the filter view and calls initabout_drawer again, which builds a
                // new RightSideslipLay with fresh callbacks. It then clears the filter and reloads
                // the first page.
                about_view.removeView(menuHeaderView);
                initabout_drawer();
                pub_scre = null;
                if (NetworkConnectedUtils.isNetworkConnected(PullSponsorActivity.this)) {
                    OkhttpHttpClient.FYRequestZSXDate(2, 0, 5, 1, null, toastUtils, handler, PullSponsorActivity.this);
                } else {
                    toastUtils.Toast("无网络连接");
                    about_load.showState();
                }
            }
        });

    }

    public void closeMenu() {
        // Called from the drawer's close callback and after a screen choice is made in it.
        drawer.closeDrawer(Gravity.END);
    }

    public void openMenu() {
        drawer.openDrawer(Gravity.END);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // unbind has already set the bound views to null, so removing every pending callback and
        // message stops delayed requests and late replies from touching them.
        handler.removeCallbacksAndMessages(null);
    }
}
