/*
 * Shows a searchable, filterable list of CommunityEntity rows in a RecyclerView, with
 * pull-to-refresh, paged load-more and a right-side filter drawer. Every load goes through
 * OkhttpHttpClient.FYRequestPDDate with this activity's handler, and replies return as messages.
 * what 2 replaces the list, what 4 appends a page and what 9 carries a role lookup that opens
 * PlayerActivity. The shared fields pub_scre (current criteria), isnotgd (no more pages) and
 * listsize (next offset) link search, filter, refresh and paging. Views must be bound before any
 * init method runs, and onDestroy clears pending handler work before unbinding.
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
import com.solrovik.ballstarproject.view.RightSideslipLay;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SpellItTeamActivity extends BaseActivity {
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
    @BindView(R.id.search_sq)
    EditText search_sq;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.role_text_player)
    TextView textloist;
    /**
     * Drawer content; the reset callback removes it and initabout_drawer builds a fresh one.
     */
    public RightSideslipLay menuHeaderView;
    Unbinder unbinder;
    ToastUtils toastUtils;
    CommunityAdpater comm;
    /**
     * Current search or filter criteria, or null for the unfiltered list; load-more reuses it so
     * later pages keep the same criteria.
     */
    public ScreenEntity pub_scre;
    /**
     * Set to the position reported by the adapter's item click just before the role lookup.
     */
    int role_yhid;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spell_it_team);
        // Binding must come before initabout_drawer, initView and the listener setup, because they
        // all use the bound view fields.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        // Registration lets helloEventBus receive posts; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initabout_drawer();
        initView();
        about_load.showLoading();
        // Offline start shows the LoadingLayout state view, whose click listener below retries.
        if(NetworkConnectedUtils.isNetworkConnected(this)){
            OkhttpHttpClient.FYRequestPDDate(2,0,5,1,null,toastUtils,handler,this);
        }else {
            about_load.showState();
            toastUtils.Toast("无网络连接");
        }
        initPullRefresh();
        initLoadMoreListener();
        // Every text change issues a new first-page request, with no debounce.
        search_sq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text builds criteria holding only the search name, so it replaces any
                // drawer filter. Empty text clears the criteria. Both paths reset isnotgd so
                // paging works again.
                if(!search_sq.getText().toString().equals("")){
                    ScreenEntity scr = new ScreenEntity();
                    scr.setSrarch_name(search_sq.getText().toString());
                    pub_scre = scr;
                    isnotgd = false;
                    OkhttpHttpClient.FYRequestPDDate(2,0,5,1,scr,toastUtils,handler,SpellItTeamActivity.this);
                }else{
                    isnotgd = false;
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestPDDate(2,0,5,1,null,toastUtils,handler,SpellItTeamActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Retry from the state view shows loading first. Online, the request follows after 600 ms;
        // offline, the state view comes back after 100 ms, so the loading indicator shows briefly.
        about_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                about_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(SpellItTeamActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYRequestPDDate(2,0,5,1,null,toastUtils,handler,SpellItTeamActivity.this);
                        }
                    },600);

                } else {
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
     * Created in a field initializer on the main thread with no looper argument, so replies and
     * the runnables posted to it run on the main thread and may touch views.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Views are null once unbound in onDestroy, so late replies are dropped.
            if (about_load == null) {
                return;
            }
            switch (msg.what) {
                // A full reload builds a new adapter and layout manager each time, replacing any
                // earlier list. listsize takes the row count, so a 5-row reply sets listsize to 5
                // and the next load-more asks from 5.
                case 2://返回数据
                    final List<CommunityEntity> comlist1 = (List<CommunityEntity>) msg.obj;
                    // Stops the pull-to-refresh spinner; only this reply case does so.
                    zxyq_swipe.setRefreshing(false);
                    if (comlist1.size() > 0) {
                        listsize = comlist1.size();
                        about_load.showContent();
                        //设置并且初始化
                        comm = new CommunityAdpater(SpellItTeamActivity.this, comlist1,9);
                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(SpellItTeamActivity.this);
                        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);//方向
                        about_recy.setLayoutManager(linearLayoutManager1);
                        about_recy.setAdapter(comm);
                        // An item click starts a role lookup by position; its reply arrives as
                        // what 9.
                        comm.setChatlick(new SelectTeamInTe() {
                            @Override
                            public void OnItemClick(int position, String type) {
                                role_yhid = position;
                                QueryRoleInfo.QueryByIdReyjs(position,"",SpellItTeamActivity.this,toastUtils,handler);
                            }
                        });
                    } else {
                        // On an empty reply, an existing adapter is emptied so old rows do not
                        // show under the empty state.
                        if (comm != null) {
                            List<CommunityEntity> comlis = new ArrayList<>();
                            comm.EmptyDate(comlis);
                        }
                        about_load.showEmpty();
                    }
                    break;
                case 4://上拉加载更多
                    // A load-more reply appends its rows and does not change listsize, which was
                    // already advanced when the request was sent.
                    final List<CommunityEntity> comlist2 = (List<CommunityEntity>) msg.obj;
                    if (comlist2.size() > 0) {
                        about_load.showContent();
                        comm.AddFooterItem(comlist2);
                        comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                    } else {
                        // After an empty page, load-more stays off until a reload, search or
                        // filter sets isnotgd back to false.
                        isnotgd = true;
                        comm.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                    }
                    break;
                // A null role is ignored; otherwise PlayerActivity opens with the role's typeid
                // and yhid as extras.
                case 9:
                    RoleEntity roleEntity = (RoleEntity) msg.obj;
                    if(roleEntity != null){
                        Intent intent = new Intent(SpellItTeamActivity.this,PlayerActivity.class);
                        intent.putExtra("typeid",roleEntity.getTypeid());
                        intent.putExtra("yhid",roleEntity.getYhid());
                        startActivity(intent);
                    }
                    break;
            }
        }
    };
    /**
     * true after an empty load-more page; every reload, search, filter or reset sets it back to
     * false.
     */
    boolean isnotgd;
    private int lastVisibleItem;
    /**
     * Offset for the next load-more request: set from the first page's size, then raised by 5
     * after each load-more request.
     */
    int listsize = 0;
    //刷新监听器
    private void initLoadMoreListener() {
        about_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling has stopped and the last visible position is
                // the adapter's last item. For example, with 5 items, position 4 satisfies 4 + 1
                // == 5.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == comm.getItemCount()) {
                    if(!isnotgd){
                        // A first page with fewer than 5 rows, e.g. 3, leaves listsize at 3, so
                        // load-more never starts.
                        if(listsize >= 5){
                        // Switches the adapter's footer to its loading status before the delayed
                        // request.
                        comm.changeMoreStatus(CommunityAdpater.LOADING_MORE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("-----listsize",listsize+"----"+listsize);
                                // Passing pub_scre keeps the active search or filter on later
                                // pages.
                                if(pub_scre != null){
                                    OkhttpHttpClient.FYRequestPDDate(4,listsize,5,1,pub_scre,toastUtils,handler,SpellItTeamActivity.this);
                                }else{
                                    OkhttpHttpClient.FYRequestPDDate(4,listsize,5,1,null,toastUtils,handler,SpellItTeamActivity.this);
                                }
                                // Offset advances by the page size of 5, so successive requests
                                // use 5, 10, 15 and so on.
                                listsize = listsize + 5;
                            }
                        }, 500);
                        }
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position for the idle check above; the cast relies on
                // the LinearLayoutManager set in the what 2 case.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }
    //下拉刷新
    public void initPullRefresh() {
        zxyq_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        zxyq_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 500 ms, drops search and filter criteria and reloads the first
                // page; the what 2 reply stops the spinner.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        isnotgd = false;
                        pub_scre = null;
                        OkhttpHttpClient.FYRequestPDDate(2,0,5,1,null,toastUtils,handler,SpellItTeamActivity.this);
                    }
                }, 500);
            }
        });
    }

    /**
     * Receives String events posted to the default EventBus, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
        message.equals("9");
    }

    public void initView() {
        // Selecting the role text marks it as the active tab-like label.
        textloist.setSelected(true);
        schedule_text.setText("发布信息");
    }
    @OnClick({R.id.about_back, R.id.about_linear, R.id.schedule_rela, R.id.about_qy_linear})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.about_back://返回
                finish();
                break;
            case R.id.schedule_rela://发布信息
                // Publishing proceeds only when AppConstants.IsSFDL allows it, then needs network;
                // the request's reply goes to this activity's handler.
                if(AppConstants.IsSFDL(SpellItTeamActivity.this)){
                    if(NetworkConnectedUtils.isNetworkConnected(this)){
                        OkhttpHttpClient.ISTeamBeing(SpellItTeamActivity.this,toastUtils,handler);
                    }else{
                        toastUtils.Toast("无网络连接");
                    }
                }
                break;
            case R.id.about_qy_linear://刷新
                // Refresh button clears the criteria and reloads the first page when online.
                if(NetworkConnectedUtils.isNetworkConnected(this)){
                    textloist.setSelected(true);
                    pub_scre = null;
                    OkhttpHttpClient.FYRequestPDDate(2,0,5,1,null,toastUtils,handler,this);
                }else{
                    toastUtils.Toast("无网络连接");
                }
                break;
            case R.id.about_linear://筛选
                openMenu();
                break;
        }
    }

    /**
     * Unlocks the right drawer and adds a new RightSideslipLay to about_view. It is called from
     * onCreate and again on each reset, so each call attaches fresh callbacks to the new view.
     */
    public void initabout_drawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        menuHeaderView = new RightSideslipLay(this, 17);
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
                if (NetworkConnectedUtils.isNetworkConnected(SpellItTeamActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ScreenEntity scr = new ScreenEntity();
                            scr.setJieshouname(screenEntity.getJieshouname());
                            scr.setJieshoutwo(screenEntity.getJieshoutwo());
                            scr.setAddress(screenEntity.getAddress());
                            scr.setJieshifou(screenEntity.getJieshifou());
                            pub_scre = scr;
                            isnotgd = false;
                            OkhttpHttpClient.FYRequestPDDate(2,0,5,1,scr,toastUtils,handler,SpellItTeamActivity.this);
                        }
                    },200);

                } else {
                    // Offline, applying a filter shows the state view instead of requesting.
                    about_load.showState();

                }
            }
        });
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int position, String type) {
                // Reset swaps in a new drawer view, clears the criteria and reloads the
                // unfiltered list.
                about_view.removeView(menuHeaderView);
                initabout_drawer();
                pub_scre = null;
                isnotgd = false;
                OkhttpHttpClient.FYRequestPDDate(2,0,5,1,null,toastUtils,handler,SpellItTeamActivity.this);
            }
        });
    }
    //侧滑栏关闭
    public void closeMenu() {
        drawer.closeDrawer(Gravity.END);
    }
    //侧滑栏打开
    public void openMenu() {
        drawer.openDrawer(Gravity.END);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed runnables and reply messages are dropped before unbinding, so none runs
        // against the nulled views; handleMessage's about_load null check covers anything still in
        // flight.
        handler.removeCallbacksAndMessages(null);
        // Unbinding nulls every bound view field, including about_load.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
