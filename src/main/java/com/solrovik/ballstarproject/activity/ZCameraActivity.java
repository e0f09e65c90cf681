/*
 * Shows a paged list of CommunityEntity items in a RecyclerView. The list can be narrowed by the
 * search box or by the right-side drawer, and supports pull-to-refresh and scroll-to-end paging.
 * Every list request goes through OkhttpHttpClient.FYRequestLZZDate with the shared handler.
 * Results come back to handlerMessage as message 2, which replaces the list, or message 3, which
 * appends a page; a tapped item resolves a RoleEntity that arrives as message 9. The fields
 * pub_scre, listsize and isnotgd carry the current filter, paging offset and end-of-data state
 * between these paths. onCreate must bind the views and create the handler before any request is
 * made.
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
 * Implements OnReceiveMessageListener so the HandlerHolder built in onCreate can hand messages to
 * handlerMessage, which receives both list results and role lookups.
 */
public class ZCameraActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.about_view)
    LinearLayout about_view;//菜单父容器
    @BindView(R.id.about_recy)
    RecyclerView about_recy;
    @BindView(R.id.about_load)
    LoadingLayout about_load;
    @BindView(R.id.about_linear)
    LinearLayout about_linear;
    @BindView(R.id.zxyq_swipe)
    SwipeRefreshLayout zxyq_swipe;//SwipeRefreshLayout布局
    @BindView(R.id.search_sq)
    EditText search_sq;
    @BindView(R.id.role_text_player)
    TextView textloist;
    @BindView(R.id.about_drawer)
    DrawerLayout drawer;
    @BindView(R.id.schedule_text)
    TextView schedule_text;//标题
    /**
     * Created in onCreate before the first request. It both delivers results to handlerMessage and
     * runs every delayed Runnable, so onDestroy clears it.
     */
    WeakReferenceHandler.HandlerHolder handler;
    Unbinder unbinder;
    ToastUtils toastUtils;
    CommunityAdpater comm;//适配器
    public RightSideslipLay menuHeaderView;//侧滑菜单
    /**
     * Current filter: a search-only entity from the text box, a drawer selection, or null for no
     * filter. Pull refresh and load-more reuse it, so later pages match the first.
     */
    public ScreenEntity pub_scre;
    /**
     * Offset passed to the next load-more request. Message 2 sets it to the first page's size and
     * each page request raises it by 5. For example, a full first page of 5 gives 5, then 10 once
     * the first extra page is requested.
     */
    int listsize = 0;//默认加载长度为0
    /**
     * Set when a page comes back empty. While it is true, the scroll listener requests nothing
     * more.
     */
    boolean isnotgd = false;


    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 2://初始化
                // Message 2 builds a new adapter and layout manager, so any appended pages are
                // dropped and the list starts again from its first page.
                List<CommunityEntity> smlists = (List<CommunityEntity>) msg.obj;
                // Stops the pull-refresh spinner whatever the result, including when the reload
                // came from search or the drawer.
                zxyq_swipe.setRefreshing(false);
                if (smlists.size() > 0) {
                    listsize = smlists.size();
                    about_load.showContent();
                    comm = new CommunityAdpater(ZCameraActivity.this, smlists, 8);
                    LinearLayoutManager strmanager = new LinearLayoutManager(ZCameraActivity.this);
                    strmanager.setOrientation(LinearLayout.VERTICAL);//设置为垂直布局，这也是默认的
                    about_recy.setLayoutManager(strmanager);
                    about_recy.setAdapter(comm);
                    comm.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int pos, String name) {
                            // The tapped position is looked up as a role, and the result returns
                            // through the same handler as message 9.
                            QueryRoleInfo.QueryByIdReyjs(pos, "", ZCameraActivity.this, toastUtils, handler);//通过yhid查询角色信息
                        }
                    });
                } else {
                    // comm is null until a non-empty list has arrived. Otherwise it is handed a
                    // new empty list so old rows do not stay behind the empty state.
                    if (comm != null) {
                        List<CommunityEntity> smss = new ArrayList<CommunityEntity>();
                        comm.EmptyDate(smss);
                    }
                    about_load.showEmpty();
                }
                break;
            case 3://加载
                // Message 3 appends to the adapter built by an earlier non-empty message 2, so it
                // needs comm to exist.
                List<CommunityEntity> smlist = (List<CommunityEntity>) msg.obj;
                if (smlist.size() > 0) {
                    about_load.showContent();
                    comm.AddFooterItem(smlist);
                    // Moves the adapter's status from LOADING_MORE, set when the request started,
                    // back to PULLUP_LOAD_MORE so the next scroll to the end can fire again.
                    comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                } else {
                    // An empty page stops further load-more requests until a pull refresh, a new
                    // search or a new filter clears this flag.
                    isnotgd = true;
                    comm.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:
                // Nothing opens for a null RoleEntity; otherwise PlayerActivity receives its
                // typeid and yhid as extras.
                RoleEntity it = (RoleEntity) msg.obj;
                if (it != null) {
                    Intent chatintent = new Intent(ZCameraActivity.this, PlayerActivity.class);
                    chatintent.putExtra("typeid", it.getTypeid());
                    chatintent.putExtra("yhid", it.getYhid());
                    startActivity(chatintent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zcamera);
        // Views must be bound here, before initView, the drawer setup and the listeners below
        // touch them.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(ZCameraActivity.this);
        // The handler is created before any request so that results have somewhere to arrive.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Registers for the string event handled in helloEventBus; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        about_load.showLoading();
        initabout_drawer();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            // Same call shape as every fresh load, with first argument 2 and offset 0. Load-more
            // passes 3 and listsize instead.
            OkhttpHttpClient.FYRequestLZZDate(2, 0, 5, 1, null, toastUtils, handler, this);//初始化加载
        } else {
            toastUtils.Toast("无网络连接");
            // Without a network, the layout switches to its state view, whose click listener below
            // retries.
            about_load.showState();
        }
        initPullRefresh();//下拉刷新
        initLoadMoreListener();//加载更多
        search_sq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change fires a new first-page request, so each keystroke issues one.
                // Non-empty text replaces any drawer filter with a search-only ScreenEntity;
                // clearing the box drops the filter. Both branches clear isnotgd so paging
                // resumes.
                if (!search_sq.getText().toString().equals("")) {
                    ScreenEntity xz = new ScreenEntity();
                    xz.setSrarch_name(search_sq.getText().toString());
                    pub_scre = xz;
                    isnotgd = false;
                    OkhttpHttpClient.FYRequestLZZDate(2, 0, 5, 1, xz, toastUtils, handler, ZCameraActivity.this);
                } else {
                    isnotgd = false;
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestLZZDate(2, 0, 5, 1, null, toastUtils, handler, ZCameraActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        about_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                about_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(ZCameraActivity.this)) {
                    // A retry shows loading first and waits 600 ms before requesting, so the
                    // loading view is visible before the result replaces it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYRequestLZZDate(2, 0, 5, 1, null, toastUtils, handler, ZCameraActivity.this);
                        }
                    }, 600);
                } else {
                    // When offline, the state view returns after 100 ms instead of the screen
                    // staying on loading.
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
     * 上拉加载更多
     */
    private void initLoadMoreListener() {
        about_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read when scrolling stops.
            int lastVisibleItem;// 当前RecyclerView显示出来的最后一个item的position

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling is idle with the last adapter position
                // visible (for example position 5 of a count of 6), no empty page has been seen,
                // and listsize is at least 5. A first page of fewer than 5 items therefore never
                // pages.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == comm.getItemCount() && !isnotgd && listsize >= 5) {
                    comm.changeMoreStatus(CommunityAdpater.LOADING_MORE);
                    // After 500 ms, requests the next page at offset listsize using the current
                    // filter.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("-----listsize", listsize + "----" + listsize);
                            if (pub_scre != null) {
                                OkhttpHttpClient.FYRequestLZZDate(3, listsize, 5, 1, pub_scre, toastUtils, handler, ZCameraActivity.this);
                            } else {
                                OkhttpHttpClient.FYRequestLZZDate(3, listsize, 5, 1, null, toastUtils, handler, ZCameraActivity.this);
                            }
                            // Raised as soon as the request is issued, not when the page arrives,
                            // and whether or not that page turns out empty.
                            listsize += 5;
                        }
                    }, 500);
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
        zxyq_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        zxyq_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps pub_scre, so a filtered list reloads with the same filter. It also
                // clears isnotgd so paging can resume after an empty page.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isnotgd = false;
                        OkhttpHttpClient.FYRequestLZZDate(2, 0, 5, 1, pub_scre, toastUtils, handler, ZCameraActivity.this);
                    }
                }, 500);
            }
        });
    }

    /**
     * 刷新列表
     *
     * @param mss
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String mss) {
        // Only the string "8" triggers a reload; other strings posted on the bus are ignored. The
        // handler and toast helper are recreated if missing before the request.
        if (mss.equals("8")) {
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(ZCameraActivity.this);
            }
            OkhttpHttpClient.FYRequestLZZDate(2, 0, 5, 1, null, toastUtils, handler, this);
        }
    }

    public void initView() {
        schedule_text.setText("发布信息");
    }

    @OnClick({R.id.about_back, R.id.schedule_rela, R.id.about_qy_linear, R.id.about_linear})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.about_back:
                finish();
                break;
            case R.id.schedule_rela:
                // Opens FindSponsorshipActivity only when AppConstants.IsSFDL returns true for
                // this context.
                if (AppConstants.IsSFDL(ZCameraActivity.this)) {
                    startActivity(new Intent(ZCameraActivity.this, FindSponsorshipActivity.class));
                }
                break;
            case R.id.about_linear:
                openMenu();
                break;
            case R.id.about_qy_linear:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    // Marks the role text as selected and drops any filter before reloading the
                    // first page.
                    textloist.setSelected(true);
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestLZZDate(2, 0, 5, 1, null, toastUtils, handler, ZCameraActivity.this);
                } else {
                    toastUtils.Toast("无网络连接");
                }
                break;
        }
    }

    public void initabout_drawer() {
        // The right drawer is unlocked so it can be opened by a swipe gesture as well as by
        // openMenu.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        menuHeaderView = new RightSideslipLay(this, 16);
        about_view.addView(menuHeaderView);
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(final ScreenEntity screenEntity) {
                if (NetworkConnectedUtils.isNetworkConnected(ZCameraActivity.this)) {
                    about_load.showLoading();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pub_scre = screenEntity;
                            isnotgd = false;
                            OkhttpHttpClient.FYRequestLZZDate(2, 0, 5, 1, screenEntity, toastUtils, handler, ZCameraActivity.this);
                        }
                    }, 400);
                } else {
                    Toast.makeText(ZCameraActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                    about_load.showState();
                }
            }
        });
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int pos, String name) {
                // Reset removes the current panel and calls initabout_drawer again, which adds a
                // new RightSideslipLay with fresh callbacks. It then reloads the list without a
                // filter.
                about_view.removeView(menuHeaderView);
                initabout_drawer();
                pub_scre = null;
                if (NetworkConnectedUtils.isNetworkConnected(ZCameraActivity.this)) {
                    OkhttpHttpClient.FYRequestLZZDate(2, 0, 5, 1, null, toastUtils, handler, ZCameraActivity.this);
                } else {
                    toastUtils.Toast("无网络连接");
                    about_load.showState();
                }
            }
        });
    }

    public void closeMenu() {
        // closeMenu and openMenu use END while the lock mode above uses RIGHT; in a left-to-right
        // layout these are the same side.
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
        // Drops pending delayed requests and messages so none run against views that unbind has
        // just set to null.
        handler.removeCallbacksAndMessages(null);
    }
}
