/*
 * Shows a searchable, filterable list of community entries five at a time, with pull-to-refresh
 * and load-more paging. Every reload goes through OkhttpHttpClient.FYRequestZCPDate, passing
 * handler and this activity. handlerMessage then handles what 2 by rebuilding the adapter from a
 * first page, what 3 by appending a further page, and what 9 by opening a player screen for a
 * clicked row. The search box, the filter drawer, the retry view, pull-to-refresh and an EventBus
 * message each restart from offset 0. The scroll listener pages on from listsize using the filter
 * kept in pub_scre.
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
 * Paged list screen with search, a right-side filter drawer and pull-to-refresh. listsize counts
 * loaded items and is the offset for the next page. isnotgd turns true once a page comes back
 * empty and blocks further paging until a refresh, a new search or drawer filter, or a cleared search resets it. pub_scre holds
 * the active filter, which paging reuses.
 */
public class ZJudgmentActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.role_text_player)
    TextView textloist;
    @BindView(R.id.about_drawer)
    DrawerLayout drawer;
    @BindView(R.id.about_view)
    LinearLayout about_view;
    @BindView(R.id.about_recy)
    RecyclerView about_recy;
    @BindView(R.id.about_load)
    LoadingLayout about_load;
    @BindView(R.id.about_linear)
    LinearLayout about_linear;
    @BindView(R.id.zxyq_swipe)
    SwipeRefreshLayout zxyq_swipe;
    /**
     * The filter panel placed inside about_view; initabout_drawer creates a fresh one each time it
     * runs, so a reset replaces this reference.
     */
    public RightSideslipLay menuHeaderView;
    Unbinder unbinder;
    /**
     * Created anew each time a non-empty first page arrives, so the scroll listener and the what 3
     * branch always act on the adapter from the latest first page.
     */
    public CommunityAdpater comm;
    @BindView(R.id.search_sq)
    EditText search_sq;
    public ScreenEntity pub_scre;
    /**
     * Carries the delayed request runnables posted below; onDestroy empties its queue.
     */
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    int listsize=0;
    boolean isnotgd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjudgment);
        unbinder= ButterKnife.bind(this);
        toastUtils=new ToastUtils(this);
        handler=new WeakReferenceHandler.HandlerHolder(this);
        EventBus.getDefault().register(this);
        initView();
        about_load.showLoading();
        initabout_drawer();
        initPullRefresh();
        initLoadMoreListener();
        // First load at offset 0 with no filter; without a network the state view is shown, and
        // tapping it retries.
        if(NetworkConnectedUtils.isNetworkConnected(ZJudgmentActivity.this)){
            OkhttpHttpClient.FYRequestZCPDate(2, 0, 5, 1, null, toastUtils, handler, this);
        }else {
            toastUtils.Toast("无网络连接");
            about_load.showState();
        }
        search_sq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, so each character typed starts a new first-page
                // request. A non-empty query becomes a name-only ScreenEntity stored in pub_scre,
                // which replaces any drawer filter. Clearing the box drops the filter altogether.
                if(!search_sq.getText().toString().equals("")){
                    ScreenEntity sc_bjM=new ScreenEntity();
                    sc_bjM.setSrarch_name(search_sq.getText().toString());
                    pub_scre=sc_bjM;
                    isnotgd=false;
                    OkhttpHttpClient.FYRequestZCPDate(2, 0, 5, 1, sc_bjM, toastUtils, handler, ZJudgmentActivity.this);
                }else {
                    isnotgd=false;
                    pub_scre=null;
                    OkhttpHttpClient.FYRequestZCPDate(2, 0, 5, 1, null, toastUtils, handler, ZJudgmentActivity.this);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Retry from the error state shows the loading view first. The reload or the state view is
        // then shown after a short delay.
        about_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                about_load.showLoading();
                if(NetworkConnectedUtils.isNetworkConnected(ZJudgmentActivity.this)){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYRequestZCPDate(2, 0, 5, 1, null, toastUtils, handler, ZJudgmentActivity.this);
                        }
                    },600);
                }else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            about_load.showState();
                        }
                    },100);
                }
            }
        });
    }
    /**
     * Pages on when scrolling stops with the last item visible. The page is not yet marked
     * exhausted, and the list already holds at least one full page of 5.
     */
    private void initLoadMoreListener() {
        //添加滑动监听器
        about_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当前状态为停止滑动且存在底部项
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == comm.getItemCount()&&!isnotgd&&listsize>=5) {
                    // Shows the loading footer at once; the what 3 reply later switches it to
                    // PULLUP_LOAD_MORE or NO_LOAD_MORE.
                    comm.changeMoreStatus(CommunityAdpater.LOADING_MORE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("-----listsize",listsize+"----"+listsize);
                            // The same filter as the first page, so later pages continue the
                            // filtered result rather than the full list.
                            if(pub_scre!=null){
                                OkhttpHttpClient.FYRequestZCPDate(3, listsize, 5, 1, pub_scre, toastUtils, handler, ZJudgmentActivity.this);
                            }else {
                                OkhttpHttpClient.FYRequestZCPDate(3, listsize, 5, 1, null, toastUtils, handler, ZJudgmentActivity.this);
                            }
                            // The offset advances by 5 when the request is sent, not when the page
                            // arrives. With listsize 5, the request asks from offset 5 and
                            // listsize then becomes 10.
                            listsize=listsize+5;
                        }
                    },500);
                    //加载更多功能的代码
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //通过LayoutManager找到当前显示的最后的item的position
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                // Cached here because onScrollStateChanged gets no position of its own; both
                // callbacks share this field.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }
    public void initPullRefresh(){
        //设置圆圈的颜色
        zxyq_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        // A pull clears both the filter and the exhausted flag, then reloads an unfiltered first
        // page after a delay. The spinner is stopped in the what 2 branch.
        zxyq_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 当进行下拉刷新时，会回调到这里，在这里加入网络请求从新加载数据
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isnotgd=false;
                        pub_scre=null;
                        OkhttpHttpClient.FYRequestZCPDate(2, 0, 5, 1, null, toastUtils, ZJudgmentActivity.this.handler, ZJudgmentActivity.this);
                    }
                },500);
            }
        });
    }
    /**
     * Any EventBus String reaches this method, but only "6" acts on it. The handler and toast
     * helper are recreated if null before an unfiltered first page is requested.
     */
    @Subscribe(threadMode= ThreadMode.MainThread)
    public void helloEventBus(String message)
    {
        if(message.equals("6")){
            if(handler==null){
                handler=new WeakReferenceHandler.HandlerHolder(this);
            }
            if(toastUtils==null){
                toastUtils=new ToastUtils(this);
            }
            OkhttpHttpClient.FYRequestZCPDate(2, 0, 5, 1, null, toastUtils, handler, this);
        }
    }
    @Override
    public void handlerMessage(Message msg) {
        // Called back with msg.what 2 for a first page, 3 for a further page and 9 for a looked-up
        // role; other values are ignored.
        switch (msg.what) {
            case 2:
                List<CommunityEntity> resut= (List<CommunityEntity>) msg.obj;
                // Stops the pull-to-refresh spinner for any first-page reply, empty or not.
                zxyq_swipe.setRefreshing(false);
                if(resut.size()>0){
                    // Resets the paging offset to the size of this page. If the page is empty,
                    // listsize keeps its old value.
                    listsize=resut.size();
                    about_load.showContent();
                    // A new adapter and layout manager replace the old ones, so any appended pages
                    // and the scroll position are dropped.
                    comm=new CommunityAdpater(this,resut,6);
                    LinearLayoutManager manager=new LinearLayoutManager(this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    about_recy.setLayoutManager(manager);
                    about_recy.setAdapter(comm);
                    comm.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion,String type) {
                            // Looks up the clicked row's role; when it arrives, the what 9 branch
                            // opens the player screen.
                            QueryRoleInfo.QueryByIdReyjs(postion,"",ZJudgmentActivity.this,toastUtils,handler);
                        }
                    });
                }else {
                    // comm is null until a non-empty first page has arrived, so only an existing
                    // adapter is emptied before the empty view shows.
                    if(comm!=null){
                        List<CommunityEntity> entityList=new ArrayList<>();
                        comm.EmptyDate(entityList);
                    }
                    about_load.showEmpty();
                }
                break;
            case 9:
                RoleEntity entity= (RoleEntity) msg.obj;
                if(entity!=null){
                    // A null RoleEntity opens nothing; otherwise its typeid and yhid travel as
                    // extras to PlayerActivity.
                    Intent intent=new Intent(this,PlayerActivity.class);
                    intent.putExtra("typeid",entity.getTypeid());
                    intent.putExtra("yhid",entity.getYhid());
                    startActivity(intent);
                }
                break;
            case 3:
                List<CommunityEntity> resutdn= (List<CommunityEntity>) msg.obj;
                // A non-empty page is appended and the footer goes back to PULLUP_LOAD_MORE. An
                // empty page sets NO_LOAD_MORE and stops further paging.
                if(resutdn.size()>0){
                    about_load.showContent();
                    comm.AddFooterItem(resutdn);
                    comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                }else {
                    isnotgd=true;
                    comm.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }
                break;
        }
    }
    public void initView(){
        schedule_text.setText("发布信息");
    }
    /**
     * One handler for the back button, the drawer opener, the reset row and the top-right entry,
     * told apart by view id.
     */
    @OnClick({R.id.about_back,R.id.about_linear,R.id.about_qy_linear,R.id.schedule_rela})
    public void onButtClick(View view){
        switch (view.getId()){
            case R.id.about_back:
                finish();
                break;
            case R.id.about_linear:
                openMenu();
                break;
            case R.id.about_qy_linear:
                if(NetworkConnectedUtils.isNetworkConnected(this)){
                    // Drops the filter and reloads the first page; isnotgd is not changed here.
                    pub_scre=null;
                    OkhttpHttpClient.FYRequestZCPDate(2, 0, 5, 1, null, toastUtils, handler, this);
                }else {
                    toastUtils.Toast("无网络连接");
                }
                break;
            case R.id.schedule_rela:
                // Opens FindUmpireActivity only when AppConstants.IsSFDL returns true for this
                // context.
                if(AppConstants.IsSFDL(this)){
                    startActivity(new Intent(this,FindUmpireActivity.class));
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets the bound view fields to null. The following lines stop event delivery and
        // drop pending runnables, so no delayed request or reply runs after the activity is
        // destroyed.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);//反注册EventBus
        handler.removeCallbacksAndMessages(null);
    }
    public void initabout_drawer(){
        // Gravity.END is the same edge openMenu and closeMenu use.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,Gravity.END);
        // Each call builds a new panel and re-registers all three callbacks on it; the reset
        // callback below relies on this.
        menuHeaderView=new RightSideslipLay(this,14);
        about_view.addView(menuHeaderView);
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(final ScreenEntity screen) {
                // Applying a filter shows loading right away. The filter is stored in pub_scre and
                // the exhausted flag cleared only when the delayed request runs.
                about_load.showLoading();
                if(NetworkConnectedUtils.isNetworkConnected(ZJudgmentActivity.this)){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pub_scre=screen;
                            isnotgd=false;
                            OkhttpHttpClient.FYRequestZCPDate(2, 0, 5, 1, screen, toastUtils, handler, ZJudgmentActivity.this);
                        }
                    },400);
                }else {
                    Toast.makeText(ZJudgmentActivity.this,"无网络连接",Toast.LENGTH_SHORT).show();
                    about_load.showState();
                }
            }
        });
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int postion,String type) {
                // Reset swaps the whole panel for a new one, which clears any choices made in it,
                // then reloads the unfiltered first page.
                about_view.removeView(menuHeaderView);
                initabout_drawer();
                pub_scre=null;
                if(NetworkConnectedUtils.isNetworkConnected(ZJudgmentActivity.this)){
                    OkhttpHttpClient.FYRequestZCPDate(2, 0, 5, 1, null, toastUtils, handler, ZJudgmentActivity.this);
                }else {
                    toastUtils.Toast("无网络连接");
                    about_load.showState();
                }
            }
        });
    }
    public void closeMenu() {
        drawer.closeDrawer(Gravity.END);
    }
    public void openMenu(){
        drawer.openDrawer(Gravity.END);
    }
}
