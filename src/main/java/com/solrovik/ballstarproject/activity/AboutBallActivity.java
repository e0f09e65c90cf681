/*
 * Lists CommunityEntity items in a RecyclerView with pull-to-refresh, scroll paging, a text search
 * and a filter drawer on the right. Each kind of reload asks for the first page at offset 0, and
 * reaching the last item asks for the next page at offset listsize. handlerMessage takes the
 * result lists by msg.what: 2 for a first page, which builds a new adapter, and 4 for a later
 * page, which appends. listsize, isnotgd and pub_scre are the shared paging and filter state. The
 * sticky EventBus string "1" and the "sfsx" flag in the "yq" preferences carry a reload signal
 * between screens.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.mob.MobSDK;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class AboutBallActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.about_recy)
    RecyclerView about_recy;
    @BindView(R.id.zxyq_swipe)
    SwipeRefreshLayout zxyq_swipe;
    @BindView(R.id.about_load)
    LoadingLayout about_load;
    Unbinder unbinder;
    @BindView(R.id.search_sq)
    EditText search_sq;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.about_drawer)
    DrawerLayout drawer;
    @BindView(R.id.about_linear)
    LinearLayout about_linear;
    @BindView(R.id.about_view)
    LinearLayout about_view;
    @BindView(R.id.role_text_player)
    TextView textloist;
    /**
     * Replaced by a new instance on each non-empty first page and null until the first one
     * arrives. Load more and the empty case act on whichever instance is current.
     */
    public CommunityAdpater refreshAdapter;
    /**
     * Passed to every request and used for the delayed posts. onDestroy clears its queue, and
     * helloEventBus creates it if it is still null.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * The filter panel placed inside about_view; the reset callback replaces it with a new one.
     */
    public RightSideslipLay menuHeaderView;
    /**
     * Becomes true when a later page comes back empty. While it is true, reaching the end of the
     * list sends no page request.
     */
    boolean isnotgd;
    /**
     * A number parsed from the last item click's string and passed as bzje in case 10. An empty
     * string keeps the previous value.
     */
    int bzj=0;
    ToastUtils toastUtils;
    /**
     * Offset for the next page. It is set to the size of a non-empty first page and raised by 5
     * after each load-more request is sent. For example, a first page of 5 gives a request at
     * offset 5, and listsize then becomes 10 for the following request.
     */
    int listsize=0;
    /**
     * The current drawer filter or search, or null for none. Refresh and load more send it again
     * so that later pages match the first.
     */
    public ScreenEntity pub_scre;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_ball);
        unbinder = ButterKnife.bind(this);
        toastUtils=new ToastUtils(this);
        // Because the subscriber is sticky, registering can deliver a stored "1" right away,
        // before handler is assigned on the next line. helloEventBus covers this by creating the
        // handler when it is null.
        EventBus.getDefault().register(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initabout_drawer();
        // The loading view stays until handlerMessage shows content or the empty view, or until
        // the offline branch shows the retry state.
        about_load.showLoading();
        initPullRefresh();
        initLoadMoreListener();
        initView();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            // Requests the first page at offset 0 with no filter.
            OkhttpHttpClient.FYRequestYZDate(2, 0,5,1,null,handler,AboutBallActivity.this);
        } else {
            about_load.showState();
            toastUtils.Toast("无网络连接");
        }
        search_sq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit sends a new first-page request. Clearing the box drops the filter and
                // turns load more back on. A non-empty search also turns load more back on.
                if (!search_sq.getText().toString().equals("")) {
                    isnotgd=false;
                    // The search replaces any drawer filter, because pub_scre now holds a
                    // ScreenEntity that has only the search name set.
                    ScreenEntity screen = new ScreenEntity();
                    screen.setSrarch_name(search_sq.getText().toString());
                    pub_scre=screen;
                    OkhttpHttpClient.FYRequestYZDate(2, 0,5,1, screen, handler, AboutBallActivity.this);
                } else {
                    isnotgd=false;
                    pub_scre=null;
                    OkhttpHttpClient.FYRequestYZDate(2, 0,5,1, null, handler, AboutBallActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Retry from the state view: it shows loading again, then after 600 ms asks for the
        // unfiltered first page. When still offline, it goes back to the state view after 100 ms.
        about_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                about_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(AboutBallActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isnotgd=false;
                            OkhttpHttpClient.FYRequestYZDate(2, 0,5,1, null, handler, AboutBallActivity.this);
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

    /**
     * 添加下拉刷新
     **/
    public void initPullRefresh() {
        zxyq_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        zxyq_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms and then asks for the first page with the current filter. This post
                // uses a fresh Handler, so clearing handler in onDestroy does not cancel it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isnotgd=false;
                        OkhttpHttpClient.FYRequestYZDate(2, 0,5,1, pub_scre, handler, AboutBallActivity.this);
                    }
                }, 500);
            }
        });
    }

    /**
     * 添加加载更多监听
     **/
    private void initLoadMoreListener() {
        about_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling has stopped, the last adapter position is visible and
                // paging has not been stopped. lastVisibleItem is updated by onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == refreshAdapter.getItemCount()&&!isnotgd) {
                    // A first page with fewer than 5 items means there is no more to fetch. For
                    // example, 3 items leave listsize at 3, and no request is sent.
                    if(listsize<5){
                        return;
                    }
                    // More status values used here: LOADING_MORE while loading, PULLUP_LOAD_MORE
                    // after items are appended, NO_LOAD_MORE when a page comes back empty.
                    refreshAdapter.changeMoreStatus(CommunityAdpater.LOADING_MORE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("-----listsize",listsize+"----"+listsize);
                            if(pub_scre!=null){
                                OkhttpHttpClient.FYRequestYZDate(4, listsize,5,1, pub_scre, handler, AboutBallActivity.this);
                            }else{
                                OkhttpHttpClient.FYRequestYZDate(4, listsize,5,1, null, handler, AboutBallActivity.this);
                            }
                            // listsize is raised once the request is sent, not when its result
                            // arrives.
                            listsize=listsize+5;
                        }
                    }, 500);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager that case 2 installs.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 2:
                List<CommunityEntity> list = (List<CommunityEntity>) msg.obj;
                // Stops the refresh spinner whether the page is empty or not.
                if(zxyq_swipe.isRefreshing()){
                    zxyq_swipe.setRefreshing(false);
                }
                if (list.size() > 0) {
                    listsize=list.size();
                    about_load.showContent();
                    // A new adapter and layout manager each time, so the list starts again at the
                    // top and both click callbacks are attached to the new instance.
                    refreshAdapter = new CommunityAdpater(this, list,1);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    about_recy.setLayoutManager(layoutManager);
                    about_recy.setAdapter(refreshAdapter);
                    refreshAdapter.getOnClick(new SelectTeamInTe() {

                        @Override
                        public void OnItemClick(final int position, String istring) {
                            // Acts only when AppConstants.IsSFDL returns true; otherwise the click
                            // does nothing here.
                            if (AppConstants.IsSFDL(AboutBallActivity.this)) {
                                if(!istring.equals("")){
                                    bzj=Integer.parseInt(istring);
                                }
                                // bzj is set before this query because case 10 reads it when it
                                // opens SelectTeamActivity.
                                QueryRoleInfo.QueryQDISCZ(position,AboutBallActivity.this,toastUtils,handler);
                            }
                        }
                    });
                    refreshAdapter.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String istring) {
                            QueryRoleInfo.QueryByIdReyjs(position,"",AboutBallActivity.this,toastUtils,handler);
                        }
                    });

                } else {
                    // On an empty first page, an adapter that already exists is emptied so that
                    // old rows do not remain behind the empty view.
                    if(refreshAdapter!=null){
                        List<CommunityEntity> list_size=new ArrayList<>();
                        refreshAdapter.EmptyDate(list_size);
                    }
                    about_load.showEmpty();
                }
                break;

            //上拉加载更多成功后的回调
            case 4:
                List<CommunityEntity> listmore = (List<CommunityEntity>) msg.obj;
                if (listmore.size() > 0) {
                    about_load.showContent();
                    // Appends the new items to the current adapter; listsize is not changed here.
                    refreshAdapter.AddFooterItem(listmore);
                    refreshAdapter.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                }else{
                    // An empty page stops further load more until a new first page (refresh,
                    // search, filter or retry) resets isnotgd.
                    isnotgd=true;
                    refreshAdapter.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }
                break;

            case 9:
                // Case 9 opens PlayerActivity with the role's typeid and yhid. A null role does
                // nothing.
                RoleEntity roleentity = (RoleEntity) msg.obj;
                if (null != roleentity) {
                    Intent playerIntent = new Intent(MobSDK.getContext(), PlayerActivity.class);
                    playerIntent.putExtra("typeid", roleentity.getTypeid());
                    playerIntent.putExtra("yhid", roleentity.getYhid());
                    startActivity(playerIntent);
                }
                break;
            case 10:
                // obj must be an Integer. The cast unboxes it, which fails on null. The value goes
                // out as yzid together with the last bzj.
                int yuejinde = (int) msg.obj;
                Intent entitlegg_ = new Intent(MobSDK.getContext(), SelectTeamActivity.class);
                entitlegg_.putExtra("yzid", yuejinde);
                entitlegg_.putExtra("bzje", bzj);
                startActivity(entitlegg_);
                break;
            case 11:
                // Case 11 tells the user that they have no team yet and should create one.
                Toast.makeText(this, "你还没有球队哦,快去创建球队吧!", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                startActivity(new Intent(this, PostedBallActivity.class));
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MainThread,sticky=true)
    public void helloEventBus(String message) {
        // Only "1" has an effect. It stores sfsx in "yq", so the back button passes the signal on
        // later, and it reloads the first page when textloist is selected. commit writes
        // synchronously.
        if (message.equals("1")) {
            SharedPreferences pub_yqsp = getSharedPreferences("yq", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pub_yqsp.edit();
            editor.putBoolean("sfsx", true);
            editor.commit();
            if(null==handler){
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (textloist.isSelected()) {
                OkhttpHttpClient.FYRequestYZDate(2, 0,5,1, null, handler, AboutBallActivity.this);
            } else if (textloist.isSelected()) {
                OkhttpHttpClient.FYRequestYZDate(2, 0,5,2, null, handler, AboutBallActivity.this);
            }
        }
    }
    public void initView() {
        // Marks textloist as selected, which helloEventBus checks before reloading. The heading
        // reads "Post a match" in Chinese.
        textloist.setSelected(true);
        schedule_text.setText("发布约战");
    }
    @OnClick({R.id.about_back, R.id.about_qy_linear, R.id.about_linear, R.id.schedule_rela})
    public void onButtClick(View view) {
        switch (view.getId()) {
            //返回键

            case R.id.about_back:
                // If sfsx was ever stored, the sticky "1" is posted before the activity finishes,
                // so subscribers that register later still receive it.
                SharedPreferences pub_yqsp = getSharedPreferences("yq", Context.MODE_PRIVATE);
                boolean sfsx = pub_yqsp.getBoolean("sfsx", false);
                if (sfsx) {
                    EventBus.getDefault().postSticky("1");
                }
                finish();
                break;

            case R.id.about_qy_linear:
                // Goes back to the full list by clearing pub_scre and asking for the unfiltered
                // first page.
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    textloist.setSelected(true);
                    pub_scre=null;
                    OkhttpHttpClient.FYRequestYZDate(2, 0,5,1, null, handler, AboutBallActivity.this);
                } else {
                    toastUtils.Toast("无网络连接");
                }
                break;

            case R.id.schedule_rela:
                // Checks AppConstants.IsSFDL first; if it returns false, the button does nothing.
                if (AppConstants.IsSFDL(this)) {
                    if (NetworkConnectedUtils.isNetworkConnected(this)) {
                        OkhttpHttpClient.ISTeamBeing(this, toastUtils, handler);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                }
                break;

            case R.id.about_linear:
                openMenu();
                break;
        }
    }
    public void initabout_drawer() {
        // Unlocking the end drawer lets a swipe open it as well as about_linear.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
        menuHeaderView = new RightSideslipLay(this,9);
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
                if (NetworkConnectedUtils.isNetworkConnected(AboutBallActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pub_scre=screen;
                            isnotgd=false;
                            OkhttpHttpClient.FYRequestYZDate(2, 0,5,1,screen, handler, AboutBallActivity.this);
                        }
                    }, 400);
                } else {
                    about_load.showState();
                }
            }
        });
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int position, String istring) {
                // The reset callback removes the old panel and builds a new one with fresh
                // callbacks, then asks for the unfiltered first page.
                about_view.removeView(menuHeaderView);
                initabout_drawer();
                pub_scre=null;
                if (NetworkConnectedUtils.isNetworkConnected(AboutBallActivity.this)) {
                    OkhttpHttpClient.FYRequestYZDate(2, 0,5,1, null, handler, AboutBallActivity.this);
                } else {
                    about_load.showState();
                    toastUtils.Toast("无网络连接");
                }
            }
        });
    }
    public void closeMenu() {
        drawer.closeDrawer(Gravity.END);
    }
    public void openMenu() {
        drawer.openDrawer(Gravity.END);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering to this activity. Removing all callbacks and
        // messages drops the delayed posts and queued messages on handler, so none of them run
        // after destroy.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }
}
