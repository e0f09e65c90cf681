/*
 * Shows a pageable list of scatter posts with pull refresh, a search box, a right-side filter
 * drawer and a loading, empty and error layout. Every list request goes through
 * OkhttpHttpClient.FYRequestScatterData. First-page calls pass 2 and offset 0, and load-more calls
 * pass 4 with the running offset, matching the what codes that handlerMessage switches on. Replies
 * come back through the handler into handlerMessage. There, 2 replaces the list, 4 appends to it,
 * and 9 carries a RoleEntity and opens PlayerActivity. publish_screen holds the active search or
 * filter so refresh and load-more reuse it, while listsize and isnotgd drive paging.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ScatterActivity  extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    ToastUtils toastUtils;
    /**
     * Set once a page comes back empty and blocks further load-more until a pull refresh, a new
     * search or filter, a cleared search or a retry resets it.
     */
    boolean isnotgd;
    /**
     * Null means the unfiltered list. A non-empty search, an applied drawer filter, an emptied
     * search box, the drawer reset and about_qy_linear change it; pull refresh and load-more read
     * it.
     */
    public ScreenEntity publish_screen;

    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.schedule_rela)
    RelativeLayout schedule_rela;
    @BindView(R.id.about_back)
    ImageView about_back;
    @BindView(R.id.about_qy_linear)
    LinearLayout about_qy_linear;
    @BindView(R.id.about_linear)
    LinearLayout about_linear;
    @BindView(R.id.about_view)
    LinearLayout about_view;
    @BindView(R.id.about_recy)
    RecyclerView about_recy;
    @BindView(R.id.about_drawer)
    DrawerLayout drawer;
    @BindView(R.id.about_load)
    LoadingLayout about_load;
    /**
     * Replaced by a new instance whenever the drawer's reset callback rebuilds the panel.
     */
    public  RightSideslipLay menuHeaderView;

    @BindView(R.id.search_sq)
    EditText search_sq;
    Unbinder unbinder;
    @BindView(R.id.zxyq_swipe)
    SwipeRefreshLayout zxyq_swipe;
    /**
     * Receives reply messages for handlerMessage and also runs the delayed request runnables, so
     * clearing it in onDestroy cancels both.
     */
    WeakReferenceHandler.HandlerHolder handler;
    @BindView(R.id.role_text_player)
    TextView textloist;
    /**
     * Offset for the next load-more page. A first page of 5 items sets it to 5; the next load-more
     * asks for offset 5 and moves it to 10.
     */
    int listsize=0;
    /**
     * Null until the first non-empty first page arrives; each later first page builds a new
     * adapter.
     */
    CommunityAdpater comm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scatter);
        unbinder= ButterKnife.bind(this);
        handler=new WeakReferenceHandler.HandlerHolder(this);
        // Registering delivers any sticky String event at once, before toastUtils is created
        // below, which is why helloEventBus creates toastUtils itself if it is missing.
        EventBus.getDefault().register(this);
        initView();
        initabout_drawer();
        toastUtils=new ToastUtils(this);
        // The loading view stays up until a reply switches it to content or empty.
        about_load.showLoading();
        initPullRefresh();
        initLoadMoreListener();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            OkhttpHttpClient.FYRequestScatterData(2, 0, 5, 1, null, toastUtils, handler, this);
        }else {
            about_load.showState();
            toastUtils.Toast("无网络连接");
        }
        search_sq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on every edit, so each keystroke sends a new first-page
                // request. A non-empty query replaces any drawer filter with a ScreenEntity
                // holding only the search name.
                if (!search_sq.getText().toString().equals("")) {
                    ScreenEntity screenEntity = new ScreenEntity();
                    screenEntity.setSrarch_name(search_sq.getText().toString());
                    publish_screen = screenEntity;
                    isnotgd=false;
                    OkhttpHttpClient.FYRequestScatterData(2, 0, 5, 1, publish_screen, toastUtils, handler, ScatterActivity.this);
                }else {
                    // Emptying the box falls back to the unfiltered first page.
                    isnotgd=false;
                    publish_screen = null;
                    OkhttpHttpClient.FYRequestScatterData(2, 0, 5, 1, null, toastUtils, handler, ScatterActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Retry from the error view: when online it reloads the unfiltered list after 600 ms. When
        // offline it shows the error view again after 100 ms, so the loading view only flashes
        // briefly.
        about_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                about_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(ScatterActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isnotgd=false;
                            OkhttpHttpClient.FYRequestScatterData(2, 0, 5, 1, null, toastUtils, handler, ScatterActivity.this);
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
    public void initPullRefresh(){
        zxyq_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        zxyq_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posted on handler, which is cleared in onDestroy. The refresh spinner is
                // stopped when the what 2 reply arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isnotgd=false;
                        // Passing publish_screen keeps the current search or filter across a
                        // refresh.
                        OkhttpHttpClient.FYRequestScatterData(2,0,5,1,publish_screen,toastUtils,handler,ScatterActivity.this);

                    }
                }, 500);

            }
        });
    }

    private void initLoadMoreListener(){
        about_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling stops with the adapter's last item visible
                // and no empty page has been seen since the last reset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 ==   comm.getItemCount() && !isnotgd) {
                    // A first page shorter than 5 leaves listsize below 5, so no further page is
                    // asked for.
                    if(listsize>=5){
                        // Footer shows "loading more"
                        comm.changeMoreStatus(CommunityAdpater.LOADING_MORE); //这里在监听器里加载了一次
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("-----listsize",listsize+"----"+listsize);
                                if(publish_screen!=null){
                                    OkhttpHttpClient.FYRequestScatterData(4, listsize, 5, 1, publish_screen, toastUtils, handler, ScatterActivity.this);
                                }else {
                                    OkhttpHttpClient.FYRequestScatterData(4, listsize, 5, 1, null, toastUtils, handler, ScatterActivity.this);
                                }
                                // The offset advances by the page size as soon as the request is
                                // sent, not when the reply arrives; an empty reply sets isnotgd to
                                // stop further loads.
                                listsize = listsize + 5;

                            }
                        }, 500);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on handlerMessage always installing a LinearLayoutManager before
                // any scrolling can happen.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 接受EventBus发送的信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void helloEventBus(String info) {
        // Only the string "11" reloads the unfiltered first page; other strings are ignored.
        // Because the subscription is sticky, a matching event posted earlier is also handled on
        // registration.
        if (info.equals("11")) {
            if(handler==null){
                handler=new WeakReferenceHandler.HandlerHolder(this);
            }
            if(toastUtils==null){
                toastUtils=new ToastUtils(this);
            }
            OkhttpHttpClient.FYRequestScatterData(2, 0, 5, 1, null, toastUtils, handler, ScatterActivity.this);
        }
    }
    /**
     * 异步信息
     */
    @Override
    public void handlerMessage(Message message) {
        switch (message.what) {
            case 2:
                // A first-page reply: the adapter and layout manager are rebuilt from scratch, so
                // the list returns to the top.
                List<CommunityEntity> list=(List<CommunityEntity>)message.obj;
                // The refresh spinner is stopped whether the page is empty or not.
                if(zxyq_swipe.isRefreshing()){
                    zxyq_swipe.setRefreshing(false);
                }
                if (list.size()>0){
                   // The offset is reset to the size of this page, so the next load-more continues
                   // right after it.
                   listsize=list.size();
                    about_load.showContent();
                    comm=new CommunityAdpater(this,list,11);
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    about_recy.setLayoutManager(linearLayoutManager);
                    about_recy.setAdapter(comm);
                    comm.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int pos, String name) {
                            // The tapped position and an empty string go to QueryRoleInfo together
                            // with this handler.
                            QueryRoleInfo.QueryByIdReyjs(pos,"",ScatterActivity.this,toastUtils,handler);

                        }
                    });

                }else{
                    // On an empty first page, any rows of an existing adapter are cleared before
                    // the empty state is shown.
                    if(comm!=null){
                        List<CommunityEntity> mylists=new ArrayList<>();
                        comm.EmptyDate(mylists);
                    }
                    about_load.showEmpty();

                }
                break;
            case 9 :
                RoleEntity role=(RoleEntity)message.obj;
                // A null RoleEntity is ignored, so nothing opens.
                if(role!=null){
                    Intent intent = new Intent(this, PlayerActivity.class);
                    intent.putExtra("typeid",role.getTypeid());
                    intent.putExtra("yhid",role.getYhid());
                    startActivity(intent);
                }

                break;
            case  4:
                List<CommunityEntity> lists=(List<CommunityEntity>)message.obj;
                // Appended pages go to the existing adapter; listsize is not touched here because
                // the scroll listener already advanced it.
                if (lists.size()>0){
                    about_load.showContent();
                    comm.AddFooterItem(lists);
                    // Footer back to "pull up to load more"
                    comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                }else{
                    isnotgd=true;
                    // Footer shows "nothing more"
                    comm.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }
                break;
        }
    }
    public void initabout_drawer(){

            // Unlocks the end-side drawer so it can be swiped open as well as opened by openMenu.
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
                    Gravity.END);
            // The panel is added to about_view on every call, which is why the reset callback
            // removes the old one before calling this again.
            menuHeaderView=new RightSideslipLay(this,22);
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
                    about_load.showLoading();
                    if (NetworkConnectedUtils.isNetworkConnected(ScatterActivity.this)) {
                        // The filter is stored only when online; offline, the previous
                        // publish_screen stays and the error view is shown.
                        publish_screen = screen;
                        isnotgd=false;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                OkhttpHttpClient.FYRequestScatterData(2, 0, 5, 1, screen, toastUtils, handler, ScatterActivity.this);
                            }
                        }, 400);
                    } else {
                        about_load.showState();
                    }


                }
            });
            menuHeaderView.setCZ(new SelectTeamInTe() {
                @Override
                public void OnItemClick(int pos, String name) {
                    // Reset swaps in a fresh panel, clears the stored filter even when offline,
                    // and reloads the unfiltered list when online.
                    about_view.removeView(menuHeaderView);
                    initabout_drawer();
                    publish_screen = null;
                    if (NetworkConnectedUtils.isNetworkConnected(ScatterActivity.this)) {
                        OkhttpHttpClient.FYRequestScatterData(2, 0, 5, 1, null, toastUtils, handler, ScatterActivity.this);
                    } else {
                        about_load.showState();
                        toastUtils.Toast("无网络连接");
                    }
                }
            });

    }

    /**
     * 初始化控件
     */
    public void initView(){
        schedule_text.setText("发布散踢");

    }
    @OnClick({R.id.about_linear,R.id.about_qy_linear,R.id.schedule_rela,R.id.about_back})
    public void onButtClick(View view){
        switch (view.getId()){
            case R.id.about_back:
                finish();
                break;
            case R.id.about_linear:
                openMenu();
                break;
            case R.id.about_qy_linear:
                // This reloads the unfiltered first page and clears publish_screen.
                if(NetworkConnectedUtils.isNetworkConnected(this)){
                    // Marks the role_text_player view as selected; nothing in this class deselects
                    // it.
                    textloist.setSelected(true);
                    publish_screen = null;
                    OkhttpHttpClient.FYRequestScatterData(2,0,5,1,null,toastUtils,handler,this);
                }else{
                    toastUtils.Toast("无网络连接");
                }

                break;
            case R.id.schedule_rela:
                // Posting opens only when AppConstants.IsSFDL allows it and the device is online;
                // otherwise a failed IsSFDL check does nothing here.
                if(AppConstants.IsSFDL(this)){
                    if(NetworkConnectedUtils.isNetworkConnected(this)){
                        Intent intent = new Intent(this, PostedScatterActivity.class);
                        startActivity(intent);
                    }else{
                        toastUtils.Toast("无网络连接");
                    }
                }
                break;
        }
    }

    /**
     * 关闭页面
     */
    @Override
    protected void onDestroy() {
        // unbind nulls the bound views, so clearing the handler afterwards stops delayed requests
        // and late replies from reaching them. removeAllStickyEvents clears every sticky event on
        // the default bus, not only this screen's.
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * 打开menu菜单
     */
    public void openMenu() {
        // Opens the same end-side drawer that initabout_drawer unlocked.
        drawer.openDrawer(Gravity.END);

    }

    /**
     * 关闭menu菜单
     */
    public void closeMenu() {
        drawer.closeDrawer(Gravity.END);
    }
}
