/*
 * Shows a paged list of recruiting posts that the user can refresh, search, filter from a
 * right-side drawer, and extend by scrolling to the bottom. Requests go through OkhttpHttpClient
 * and QueryRoleInfo with the weak-reference handler. Results come back to handlerMessage, which
 * replaces the list for what 2 and appends to it for what 4. Three fields are shared state:
 * pub_scre keeps the current search or filter so later pages use it, listsize is the offset of the
 * next page, and isnotgd stops paging once a page returns nothing. onCreate must bind the views
 * and create the handler before any request or listener runs.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

/**
 * # 招募球员界面
 */

public class RecruitingActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.about_recy)
    RecyclerView about_recy;//招募列表
    @BindView(R.id.activity_view)
    LinearLayout about_view;//加载菜单界面
    @BindView(R.id.activity_drawer)
    DrawerLayout drawer;
    @BindView(R.id.about_load)
    LoadingLayout about_load;
    @BindView(R.id.zxyq_swipe)
    SwipeRefreshLayout zxyq_swipe;
    @BindView(R.id.search_sq)
    EditText search_sq;//搜索队伍
    @BindView(R.id.schedule_text)
    TextView schedule_text;//发布按钮
    @BindView(R.id.role_text_player)
    TextView textloist;//角色
    @BindView(R.id.about_linear)
    LinearLayout about_linear;
    /**
     * Receives request results and runs the delayed refresh, retry, filter and paging tasks;
     * everything still pending on it is removed in onDestroy.
     */
    WeakReferenceHandler.HandlerHolder handler;
    Unbinder unbinder;
    ToastUtils toastUtils;
    /**
     * Replaced on each non-empty first page and used by the scroll listener and by case 4, so it
     * stays null until the first page with rows arrives.
     */
    CommunityAdpater comm;
    public RightSideslipLay menuHeaderView;//创建侧滑菜单栏
    /**
     * True once an appended page came back empty; the scroll listener checks it before asking for
     * another page.
     */
    boolean isnotgd;
    /**
     * Kept so that later pages are requested with the same search or filter; null means the list
     * is unfiltered.
     */
    public ScreenEntity pub_scre;//筛选添加
    /**
     * Offset of the next page request: set to the size of the first page, then raised by 5 each
     * time a page is requested.
     */
    int listsize=0;//列表插入条数

    @Override
    public void handlerMessage(Message msg) {
        // Case 2 replaces the list with a first page, 4 appends a page, 9 opens a player page from
        // a RoleEntity, and 3 opens RecruitPlayersActivity.
        switch (msg.what) {
            case 2:
                //当前刷新
                List<CommunityEntity> biglist = (List<CommunityEntity>) msg.obj;
                // Stops the pull-to-refresh spinner whether or not the page had rows.
                if (zxyq_swipe.isRefreshing()) {
                    zxyq_swipe.setRefreshing(false);
                }
                if(biglist.size()>0){
                    // Example: a first page of 5 rows sets listsize to 5, so the next page starts
                    // at offset 5; a page of 3 rows leaves listsize at 3, below the 5 needed for
                    // paging.
                    listsize=biglist.size();
                    about_load.showContent();
                    // A new adapter and layout manager are set on every refresh, so both click
                    // callbacks below are attached again each time.
                    comm = new CommunityAdpater(RecruitingActivity.this, biglist, 2);
                    LinearLayoutManager lam = new LinearLayoutManager(RecruitingActivity.this);
                    lam.setOrientation(LinearLayoutManager.VERTICAL);
                    about_recy.setLayoutManager(lam);
                    about_recy.setAdapter(comm);
                    comm.getOnClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String name) {
                            // Opens the post only when AppConstants.IsSFDL allows it and the
                            // network is up; the value the adapter reports as position is sent as
                            // the "qdid" extra.
                            if(AppConstants.IsSFDL(RecruitingActivity.this)){
                                if(NetworkConnectedUtils.isNetworkConnected(RecruitingActivity.this)){
                                    Intent mintent = new Intent(RecruitingActivity.this, InvitationTeamActivity.class);
                                    mintent.putExtra("typeid",2);
                                    mintent.putExtra("qdid",position);
                                    startActivity(mintent);
                                }else{
                                    toastUtils.Toast("无网络连接");
                                }
                            }
                        }
                    });
                    comm.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String name) {
                            // Passes the adapter's position value and the shared handler; case 9
                            // is the branch here that handles a RoleEntity.
                            QueryRoleInfo.QueryByIdReyjs(position,"",RecruitingActivity.this,toastUtils,handler);
                        }
                    });
                }else{
                    // Clears rows still held by an earlier adapter before the empty state is
                    // shown; comm is null if no page has had rows yet.
                    if(comm!=null){
                        List<CommunityEntity> list=new ArrayList<>();
                        comm.EmptyDate(list);
                    }
                    about_load.showEmpty();
                }
                break;
            case 4:
                //上拉加载
                List<CommunityEntity> addlist = (List<CommunityEntity>) msg.obj;
                // Appending relies on comm having been set by an earlier non-empty case 2.
                if (addlist.size() > 0) {
                    about_load.showContent();
                    comm.AddFooterItem(addlist);
                    //可继续加载
                    comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                } else {
                    // Stops the scroll listener from asking for more. A pull refresh, a search, a
                    // drawer filter or a retry sets this back to false.
                    isnotgd=true;
                    //没有更多
                    comm.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }

                break;

            case 9:
                //查询单个用户信息返回
                RoleEntity entity=(RoleEntity)msg.obj;
                // A null RoleEntity opens nothing.
                if(entity!=null){
                    Intent playerIntent=new Intent(RecruitingActivity.this,PlayerActivity.class);
                    playerIntent.putExtra("typeid",entity.getTypeid());
                    playerIntent.putExtra("yhid",entity.getYhid());
                    startActivity(playerIntent);
                }
                break;
            case 3:
                startActivity(new Intent(RecruitingActivity.this,RecruitPlayersActivity.class));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruiting);
        // Binding comes first because every later step reads the bound views.
        unbinder= ButterKnife.bind(this);
        toastUtils=new ToastUtils(this);
        //handler初始化
        handler=new WeakReferenceHandler.HandlerHolder(this);
        // Registered here and unregistered in onDestroy; helloEventBus receives the posted
        // strings.
        EventBus.getDefault().register(this);
        initabout_drawer();
        initView();
        about_load.showLoading();
        initPullRefresh();
        initLoadMoreListener();
        //当前
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            // First page: offset 0, 5 rows, no filter.
            OkhttpHttpClient.FYRequestZMQYDate(2, 0, 5, 1, null,toastUtils,handler,this);
        } else {
            about_load.showState();
            toastUtils.Toast("无网络连接");
        }
        //搜索时显示
        search_sq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change refetches the first page: non-empty text becomes the search
                // filter and empty text clears it; both branches reset isnotgd so paging can
                // resume.
                if (!search_sq.getText().toString().equals("")) {
                    ScreenEntity entity = new ScreenEntity();
                    entity.setSrarch_name(search_sq.getText().toString());
                    isnotgd=false;
                    pub_scre=entity;
                    OkhttpHttpClient.FYRequestZMQYDate(2, 0, 5, 1, entity,toastUtils,handler,RecruitingActivity.this);
                } else {
                    isnotgd=false;
                    pub_scre=null;
                    OkhttpHttpClient.FYRequestZMQYDate(2, 0, 5, 1, null,toastUtils,handler,RecruitingActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Retry from the error state: shows loading, then refetches after 600 ms when online, or
        // goes back to the error state after 100 ms when offline.
        about_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                about_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(RecruitingActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isnotgd=false;
                            OkhttpHttpClient.FYRequestZMQYDate(2, 0, 5, 1, null,toastUtils,handler,RecruitingActivity.this);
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

    //上拉加载更多
    private void initLoadMoreListener() {
        about_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //最后一个可见条目的位置
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks for more only when scrolling has stopped, the last visible position is the
                // adapter's last item, the end has not been reached, and the first page held at
                // least 5 rows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == comm.getItemCount()&&!isnotgd) {
                    if(listsize>=5){
                        //正在加载
                        comm.changeMoreStatus(CommunityAdpater.LOADING_MORE);
                        // After 500 ms requests 5 rows from offset listsize with the current
                        // filter, then raises listsize by 5 whatever the reply holds; starting
                        // from 5, the offsets go 5, 10, 15.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("-----listsize", listsize + "----" + listsize);
                                if (pub_scre != null) {
                                    OkhttpHttpClient.FYRequestZMQYDate(4, listsize, 5, 1, pub_scre,toastUtils,handler,RecruitingActivity.this);
                                } else {
                                    OkhttpHttpClient.FYRequestZMQYDate(4, listsize, 5, 1, null,toastUtils,handler,RecruitingActivity.this);
                                }
                                listsize = listsize + 5;
                            }
                        }, 500);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check above sees the final position.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //判断是否滑动到底部
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    //设置下拉刷新
    public void initPullRefresh() {
        zxyq_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        // Pull-to-refresh drops the search or filter and reloads the first page after 500 ms.
        SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isnotgd=false;
                        pub_scre=null;
                        //当前
                        OkhttpHttpClient.FYRequestZMQYDate(2, 0, 5, 1, null,toastUtils,handler,RecruitingActivity.this);
                    }
                }, 500);
            }
        };
        //设置刷新监听器
        zxyq_swipe.setOnRefreshListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(pub_scre!=null){
            pub_scre=null;
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Removes pending delayed tasks and messages so none of them runs after the views have
        // been unbound.
        handler.removeCallbacksAndMessages(null);
    }

    //"2": 刷新招募列表
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
        // Delivered on the main thread; the string "2" reloads the first page with no filter, and
        // any other string is ignored.
        if (message.equals("2")) {
            OkhttpHttpClient.FYRequestZMQYDate(2, 0, 5, 1, null,toastUtils,handler,this);
        }
    }

    public void initView() {
        textloist.setSelected(true);
        schedule_text.setText("发布招募");
    }

    @OnClick({R.id.about_back, R.id.about_qy_linear,R.id.about_linear, R.id.schedule_rela})
    public void onButtClick(View v) {
        // Clicks reach this method through the listeners set in RecruitingActivity_ViewBinding and
        // are told apart by view id.
        switch (v.getId()) {
            case R.id.about_back:
                finish();
                break;
            case R.id.about_linear:
                openMenu();
                break;
            case R.id.schedule_rela:
                // Publishing needs AppConstants.IsSFDL to pass and a network connection;
                // ISTeamBeing is given the handler.
                if(AppConstants.IsSFDL(RecruitingActivity.this)){
                    if(NetworkConnectedUtils.isNetworkConnected(RecruitingActivity.this)){
                        OkhttpHttpClient.ISTeamBeing(this,toastUtils,handler);
                    }else{
                        toastUtils.Toast("无网络连接");
                    }
                }
                break;
            case R.id.about_qy_linear:
                //当前
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    textloist.setSelected(true);
                    pub_scre=null;
                    OkhttpHttpClient.FYRequestZMQYDate(2, 0, 5, 1, null,toastUtils,handler,this);
                } else {
                    toastUtils.Toast("无网络连接");
                }
                break;
        }
    }

    /**
     * 初始化头部侧滑菜单的布局
     */
    public void initabout_drawer() {
        // Keeps the right-hand drawer free to open and close by swipe.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
        // Builds the filter menu and adds it to the drawer's container; the reset callback below
        // calls this method again to replace it.
        menuHeaderView = new RightSideslipLay(this,10);
        about_view.addView(menuHeaderView);
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
        //筛选字段
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(final ScreenEntity screenEntity) {
                // Applying a filter shows loading and, after 400 ms, stores the filter in pub_scre
                // for paging and reloads the first page with it; offline it shows the error state.
                about_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(RecruitingActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isnotgd = false;
                            pub_scre = screenEntity;
                            OkhttpHttpClient.FYRequestZMQYDate(2, 0, 5, 1, screenEntity,toastUtils,handler,RecruitingActivity.this);
                        }
                    }, 400);
                } else {
                    about_load.showState();
                }
            }
        });
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int position, String name) {
                // Reset drops the old menu view and builds a new one, so the drawer holds a
                // freshly made menu, then reloads the list unfiltered.
                about_view.removeView(menuHeaderView);
                initabout_drawer();
                pub_scre=null;
                if (NetworkConnectedUtils.isNetworkConnected(RecruitingActivity.this)) {
                    OkhttpHttpClient.FYRequestZMQYDate(2, 0, 5, 1, null,toastUtils,handler,RecruitingActivity.this);
                } else {
                    about_load.showState();
                    toastUtils.Toast("无网络连接");
                }
            }
        });
    }

    // 关闭抽屉
    public void closeMenu() {
        drawer.closeDrawer(GravityCompat.END);
    }

    // 打开抽屉
    public void openMenu() {
        drawer.openDrawer(GravityCompat.END);
    }
}
