/*
 * Shows a paged list of users for one role, chosen by the launching intent, with pull-to-refresh,
 * scroll-triggered load-more, search, sort buttons and a right-side filter drawer. Each query goes
 * out through OkhttpHttpClient with a what code and the shared handler; handlerMessage then
 * rebuilds the adapter for what 1 or appends to it for what 2. Load-more has two paging paths.
 * Plain queries keep their conditions in pageFilters, pageSorts and pageType and page by listsize,
 * while a drawer filter sets screenEntity1 and tyid and pages through QueryByItem by listsi.
 * QueryFirstPage clears tyid, which switches load-more back to the plain path. The handler must
 * exist before the first query, and onDestroy empties its queue.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.RoleAdpater4;
import com.solrovik.ballstarproject.application.App;
import com.solrovik.ballstarproject.callback.RoleCallback;
import com.solrovik.ballstarproject.callback.ScreenMenuCallBack;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.RoleListEntity;
import com.solrovik.ballstarproject.entity.ScreenEntity;
import com.solrovik.ballstarproject.utils.AnimationUtil;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.RightSideslipLay;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives query replies in handlerMessage as the handler's listener and posts its own delayed
 * retries, refreshes and load-more requests on that same handler.
 */
public class Role4Activity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{
    @BindView(R.id.recycle_role)
    RecyclerView recycle_role;
    /**
     * Replaced by a new instance on every non-empty first-page reply; load-more replies append to
     * whichever instance is current.
     */
    public RoleAdpater4 roleadpa;
    @BindView(R.id.popularity_text)
    TextView popularity_text;
    @BindView(R.id.role_text_player)
    TextView role_text_player;
    @BindView(R.id.popularity_texts)
    TextView popularity_texts;
    @BindView(R.id.sax_view)
    View sax_view;
    @BindView(R.id.screen_text)
    TextView screen_text;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.gray_layout)
    public View mGrayLayout;
    @BindView(R.id.activity_role_linear)
    LinearLayout activity_role_linear;
    @BindView(R.id.role_dropmenu)
    ImageView role_dropmenu;
    @BindView(R.id.role_swipe)
    SwipeRefreshLayout role_swipe;
    public RightSideslipLay menuHeaderView;
    private LinearLayout navigationView;
    private boolean isPopWindowShowing = false;
    public ToastUtils toastUtils;
    @BindView(R.id.role_load)
    LoadingLayout role_load;

    public FrameLayout fragment_layout;
    /**
     * Read from the "role_type" extra, with 0 as the default; ListById overwrites it when the user
     * picks a sort, and the retry button and the sort buttons read it at click time.
     */
    int role_type;
    /**
     * Offset for plain load-more. A non-empty first page sets it to the size of the first entry's
     * user list, and the scroll listener only pages on when it is at least 9.
     */
    int listsize = 0;
    /**
     * Offset for drawer-filter paging; QueryByItem resets it to 0 on a first page and adds 10
     * before each load-more request.
     */
    int listsi = 0;
    // The conditions, sort and role of the last first-page query; load-more asks for its next page.
    String pageFilters = "", pageSorts = "";
    int pageType;
    /**
     * The last drawer filter, kept so that a scroll to the end can repeat it for the next page.
     */
    ScreenEntity  screenEntity1;
    /**
     * A non-zero value makes the scroll listener page through QueryByItem with this role type;
     * QueryFirstPage sets it back to 0.
     */
    int tyid = 0;
    @BindView(R.id.sear_edit_ecllpse)
    public EditText sear_edit_ecllpse;

    public PopupWindow mPopupWindow;
    public Unbinder unbinder;
    public Intent intent;
    int fromYDelta;
    /**
     * Built on this activity in onCreate and passed with every request; handlerMessage branches on
     * its what values 1 and 2.
     */
    WeakReferenceHandler.HandlerHolder handler;

    /**
     * Assumes that msg.obj holds a List of RoleListEntity. what 1 is a first page and what 2 is a
     * load-more page; any other what is ignored.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            // A first-page reply always stops the pull-to-refresh spinner, including when the page
            // is empty.
            case 1:
                List<RoleListEntity> items = (List<RoleListEntity>) msg.obj;
                role_swipe.setRefreshing(false);
                // Only a non-empty page resets the layout manager and the adapter. An empty page
                // clears the old adapter's rows, if an adapter exists, and shows the empty view
                // instead.
                if(items.size()>0){
                    role_load.showContent();
                    // Worked example: if the first entry carries 10 users, listsize becomes 10, so
                    // the next plain load-more asks for offset 10. A count of 8 keeps it below 9,
                    // and no load-more is ever sent for that list.
                    listsize=items.get(0).getRole_xt_user().size();
                    // A new vertical layout manager is attached on each first page, together with
                    // the new adapter built below.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    //设置RecyclerView 的Item项为纵向排列（默认）
                    layoutManager.setOrientation(OrientationHelper.VERTICAL);
                    recycle_role.setLayoutManager(layoutManager);
                    recycle_role.setHasFixedSize(true);
                    // AppConstants.initRoleList flattens the reply entries into the rows the
                    // adapter shows; the adapter is built with mode 1.
                    List<RoleEntity>list=AppConstants.initRoleList(items);
                    roleadpa = new RoleAdpater4(this,list,1);
                    recycle_role.setAdapter(roleadpa);
                    roleadpa.setOnItemClick(new RoleCallback() {
                        @Override
                        public void RoleOnItemClick(int pos, RoleEntity roleEntity) {
                            getResources().getStringArray(R.array.mlist_title);
                            // Only clicks at a position above 0 open PlayerActivity, carrying the
                            // row's typeid and yhid as extras.
                            if(pos>0){
                                Intent intent3 = new Intent(Role4Activity.this,PlayerActivity.class);
                                intent3.putExtra("typeid",roleEntity.getTypeid());
                                intent3.putExtra("yhid",roleEntity.getYhid());
                                startActivity(intent3);
                            }
                        }
                    });
                }else {
                    // roleadpa is still null when the first reply of the screen is empty, so the
                    // rows are cleared only when an adapter already exists.
                    if(roleadpa!=null){
                        ArrayList data = new ArrayList<RoleEntity>();
                        roleadpa.EmptyDate(data);
                    }
                    role_load.showEmpty();
                }
                break;
            case 2://上拉加载
                List<RoleListEntity> items1 = (List<RoleListEntity>) msg.obj;
                // An empty load-more page sets NO_LOAD_MORE and leaves the rows already shown as
                // they are.
                if(items1.size()>0){
                    role_load.showContent();
                    List<RoleEntity>list=AppConstants.initRoleList(items1);
                    // Case 2 relies on the existing adapter, because load-more requests only start
                    // from the scroll listener, which reads roleadpa. LOADING_MORE is set again
                    // after appending; NO_LOAD_MORE is set when a page comes back empty.
                    roleadpa.AddFooterItem(list);
                    roleadpa.changeMoreStatus(RoleAdpater4.LOADING_MORE);
                }else {
                    roleadpa.changeMoreStatus(RoleAdpater4.NO_LOAD_MORE);
                }
                break;
        }

    }

    /**
     * Order matters here. The views must be bound before they are used, and the handler must exist
     * before initPullRefresh, initLoadMoreListener and QueryPlear, which all pass it on or post to
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role4);
        // Registering delivers any sticky RoleEntity to helloEventBus right away; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        unbinder= ButterKnife.bind(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);

        fragment_layout=findViewById(R.id.fragment_layout);
        toastUtils=new ToastUtils(this);
        intent = getIntent();
        // role_type picks the label and the first query below. Values 1, 2, 3, 4, 5 and 7 go
        // through QueryPlear, and 10 goes through ListById. Any other value, 0 included, sends no
        // query here and leaves the loading view up.
        role_type=intent.getIntExtra("role_type",0);
        // The loading view is shown before any request, so a reply or the offline check below can
        // replace it.
        role_load.showLoading();
        initPullRefresh(role_type);
        initLoadMoreListener(role_type);
        if(role_type==1){
            role_text_player.setText("球员");
            QueryPlear(role_type);
        }else if(role_type==2){
            role_text_player.setText("裁判");
            QueryPlear(role_type);
        }else if(role_type==3){
            role_text_player.setText("教练");
            QueryPlear(role_type);
        }else if(role_type==4){
            role_text_player.setText("球场管理");
            QueryPlear(role_type);
        }else if(role_type==5){
            role_text_player.setText("摄影师");
            QueryPlear(role_type);
        }else if(role_type==7){
            role_text_player.setText("球迷");
            QueryPlear(role_type);
        }else if(role_type==10){
            role_text_player.setSelected(true);
            try {
                JSONObject users = new JSONObject();
                users.put("property","suoYouZhe.fenSiSL");
                users.put("dir", "DESC");
                JSONArray mArray4 = new JSONArray();
                mArray4.put(0, users);
                //初始化右侧内容
                initDrawer(7);
                ListById(role_text_player.getText().toString(),mArray4.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The offline check runs after the query has been sent, so with no network the state view
        // replaces the loading view at once.
        if ( !NetworkConnectedUtils.isNetworkConnected( this ) ) {
            toastUtils.Toast("无网络连接");
            role_load.showState();
        }
        // The retry button shows the loading view first. Online, it sends a first page with empty
        // conditions for the current role_type after 600 ms; offline, it shows the state view
        // again after 100 ms.
        role_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                role_load.showLoading();
                if(NetworkConnectedUtils.isNetworkConnected(Role4Activity.this)){
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            QueryFirstPage("","",role_type);
                        }
                    }, 600);
                }else {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            role_load.showState();
                        }
                    }, 100);
                }
            }
        });
        popularity_texts.setSelected(true);//刚跳转到活动，默认选中综合排序
    }

    /**
     * 刷新
     * @param role_tyid
     */
    public void initPullRefresh(final int role_tyid) {
        // role_tyid is captured when the listener is created in onCreate. A pull-to-refresh
        // therefore always queries that starting role type with empty conditions and sort, even
        // after ListById has changed role_type.
        role_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        // The refresh request is posted 500 ms later, and the network check runs only then; when
        // offline, the spinner is stopped by hand because no reply will arrive to stop it.
        role_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //数据刷新请求
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // QueryFirstPage replaces the stored conditions with empty ones and clears
                        // tyid, so later load-more scrolls page through the unfiltered list.
                        if(NetworkConnectedUtils.isNetworkConnected( Role4Activity.this )){
                            QueryFirstPage("","",role_tyid);
                        } else{
                            role_swipe.setRefreshing(false);
                            ToastUtils.showShort(Role4Activity.this,"请求失败,请连接网络重试");
                        }
                    }
                },500);
            }
        });
    }

    /**
     * 加载更多
     */
    private void initLoadMoreListener(final int role_type) {
        // The listener tracks the last visible position while scrolling and checks it once
        // scrolling stops. Its role_type parameter is not read inside; load-more uses pageType or
        // tyid instead.
        recycle_role.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on each onScrolled call and read when the scroll state turns idle.
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped with the adapter's final item in view.
                // Example: with 11 items, lastVisibleItem must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == roleadpa.getItemCount() ) {
                    //由于上面已经自动加载了一次所以从第二页开始加载
                    if(listsize>=9){
                        // After 500 ms the network is checked again, and the footer is switched to
                        // LOADING_MORE before the request goes out.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(NetworkConnectedUtils.isNetworkConnected(Role4Activity.this)){
                                    //设置正在加载更多
                                    roleadpa.changeMoreStatus(RoleAdpater4.LOADING_MORE);
                                    Log.i("-----listsize",listsize+"----"+listsize);
                                    // A drawer filter with a non-zero role type pages through
                                    // QueryByItem with what 2, which moves listsi on by 10;
                                    // otherwise the stored first-page conditions are repeated at
                                    // offset listsize.
                                    if(tyid>0){
                                        QueryByItem(screenEntity1,tyid,2);
                                    }else{
                                        OkhttpHttpClient.QueryInforent(2,listsize,10,pageFilters,pageSorts,pageType, Role4Activity.this,handler);
                                    }
                                    // The offset grows by 10 as soon as the request is sent,
                                    // before any reply arrives. A first page of 10 users gives
                                    // offsets 10, 20 and 30 on later scrolls. Only the path without
                                    // a drawer filter reads it; the drawer filter pages through
                                    // listsi.
                                    listsize+=10;  //加载更多
                                }else {
                                    ToastUtils.showShort(Role4Activity.this,"请求失败,请连接网络重试");
                                }
                            }
                        },500);
                    }
                }
            }

            // lastVisibleItem is taken from the LinearLayoutManager that handlerMessage attaches,
            // so the cast relies on that manager type.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }
    /**
     * Sends a first-page query and keeps its conditions, sort and role, so that load-more pages on
     * through the same list. It also drops the drawer filter that load-more would otherwise follow.
     */
    public void QueryFirstPage(String filters, String sorts, int type) {
        pageFilters = filters;
        pageSorts = sorts;
        pageType = type;
        tyid = 0;
        // what 1 routes the reply to the first-page branch with offset 0 and page size 10.
        // listsize is not reset here; the reply sets it.
        OkhttpHttpClient.QueryInforent(1, 0, 10, filters, sorts, type, Role4Activity.this, handler);
    }
    //按角色类型查询
    public void QueryPlear(int type) {
        // Fixed conditions: the filter array holds the city condition at index 0 only when
        // selectedCityCode returns a numeric code, and stays "[]" otherwise. The sort is
        // yongHu.yongHuDM in descending order.
        try {
            //固定条件数组
            JSONArray mArray3 = new JSONArray();
            if(!selectedCityCode().equals("")){
                mArray3.put(0, AppConstants.SQCCityName(selectedCityCode()));
            }
            //排序条件
            JSONObject users = new JSONObject();
            users.put("property","yongHu.yongHuDM");
            users.put("dir", "DESC");
            JSONArray mArray4 = new JSONArray();
            mArray4.put(0, users);
            // The label is selected and the drawer rebuilt after the request is sent, whether or
            // not building the JSON succeeded.
            QueryFirstPage(mArray3.toString(),mArray4.toString(),type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        role_text_player.setSelected(true);
        //初始化右侧内容
        initDrawer(type);
    }
    /**
     * Builds one JSON condition array for ryType from the drawer's ScreenEntity and sends it with
     * an empty sort. handlerWhat 1 starts at offset 0, and 2 moves on to the next 10. The string
     * getters used here must not return null, because each one is compared with equals.
     */
    public void QueryByItem(ScreenEntity screenEntity, int ryType, int handlerWhat) {
        try {
            // listsi grows before the request is sent. After a filter is applied it is 0, the
            // first scroll asks for offset 10 and the second for 20.
            if(handlerWhat==2){//加载更多
                listsi+=10;
            }else {
                listsi = 0;
            }
            // Role 1: each condition object stays empty when its field is blank or zero but is
            // still placed at its fixed index, so the positions never shift.
            if (ryType == 1) {
                JSONObject users = new JSONObject();
                if (!screenEntity.getQiuYuanLB().equals("")) {
                    users.put("property", "qiuYuanLB.qiuYuanLBDM");
                    users.put("operator", "=");
                    users.put("value", screenEntity.getQiuYuanLB());
                }
                JSONObject users1 = new JSONObject();
                if (!screenEntity.getDsqk().equals("")) {
                    users1.put("property", "danShenQK.danShenQKDM");
                    users1.put("operator", "=");
                    users1.put("value", screenEntity.getDsqk());
                }
                JSONObject users8 = new JSONObject();
                if (!screenEntity.getXingBie().equals("")) {
                    users8.put("property", "suoYouZhe.xingBie.xingBieDM");
                    users8.put("operator", "=");
                    users8.put("value", screenEntity.getXingBie());
                }
                JSONObject users2 = new JSONObject();
                // start_price above 0 adds chuShengRQ < GetTime.getDate(start_price), and
                // stop_price above 0 adds chuShengRQ >; both conditions can apply together.
                if (screenEntity.getStart_price() > 0) {
                    users2.put("property", "suoYouZhe.chuShengRQ");
                    users2.put("operator", "<");
                    users2.put("value", GetTime.getDate(screenEntity.getStart_price()));
                }
                JSONObject users3 = new JSONObject();
                if (screenEntity.stop_price > 0) {
                    users3.put("property", "suoYouZhe.chuShengRQ");
                    users3.put("operator", ">");
                    users3.put("value", GetTime.getDate(screenEntity.getStop_price()));
                }
                JSONObject users4 = new JSONObject();
                // Region precedence: a county code wins, then a city code, then a province code.
                // For example, xian 0, shi 5 and sheng 3 gives the city condition with value 5,
                // and all zeros leave the object empty.
                if (screenEntity.getQy_xian() > 0) {//县
                    users4.put("property", "suoYouZhe.xian.xianDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_xian());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() > 0) {//市
                    users4.put("property", "suoYouZhe.xian.shi.shiDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_shi());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() == 0 && screenEntity.getQy_sheng() > 0) {//省
                    users4.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_sheng());
                }
                JSONObject users5 = new JSONObject();
                if (!screenEntity.getQiuYuanJLMC().equals("")) {
                    users5.put("property", "qiuYuanJL.qiuYuanJLDM");
                    users5.put("operator", "=");
                    users5.put("value", screenEntity.getQiuYuanJLMC());
                }
                JSONObject users6 = new JSONObject();
                if (!screenEntity.getQiuYuanTQWZ().equals("")) {
                    // The last character of the position string is dropped before it is sent with
                    // the inset operator; an empty string never gets here.
                    String wz = (screenEntity.getQiuYuanTQWZ().substring(0, screenEntity.getQiuYuanTQWZ().length() - 1));
                    users6.put("property", "qiuYuanTQWZC");
                    users6.put("operator", "inset");
                    users6.put("value", wz);
                }
                JSONArray mArray4 = new JSONArray();
                mArray4.put(0, users);//类别
                mArray4.put(1, users6);//位置
                mArray4.put(2, users1);//单身
                mArray4.put(3, users8);//性别
                mArray4.put(4, users2);//开始日期
                mArray4.put(5, users3);//结束日期
                mArray4.put(6, users4);//区域
                mArray4.put(7, users5);//球员经历
                // The business-district condition goes to index 9 when a city code is set and to
                // index 8 otherwise. org.json pads the gap, so with a city code index 8 is a JSON
                // null.
                if(!screenEntity.getQiuYuanSQMC().equals("")){
                    String sqm = (screenEntity.getQiuYuanSQMC().substring(0, screenEntity.getQiuYuanSQMC().length() - 1));
                    JSONObject users7 = new JSONObject();
                    users7.put("property", "qiuYuanSQC");
                    users7.put("operator", "inset");
                    users7.put("value",sqm);
                    if(!selectedCityCode().equals("")){
                        mArray4.put(9, users7);//商圈
                    }else {
                        mArray4.put(8, users7);//商圈
                    }

                }
                // Role 1 is always sent with type 1, whatever role the screen currently shows.
                OkhttpHttpClient.QueryInforent(handlerWhat, listsi, 10, mArray4.toString(), "", 1, Role4Activity.this,handler);
            } else if (ryType == 2) {
                JSONArray mArray4 = new JSONArray();
                JSONObject users = new JSONObject();
                if (!screenEntity.getCaiPanNXMC().equals("")) {
                    users.put("property", "caiPanNX.caiPanNXDM");
                    users.put("operator", "=");
                    users.put("value", screenEntity.getCaiPanNXMC());
                }
                JSONObject users1 = new JSONObject();
                if (!screenEntity.getCaiPanDJMC().equals("")) {
                    users1.put("property", "caiPanDJ.caiPanDJDM");
                    users1.put("operator", "=");
                    users1.put("value", screenEntity.getCaiPanDJMC());
                }
                JSONObject users2 = new JSONObject();
                if (screenEntity.getStart_price() > 0) {
                    users2.put("property", "suoYouZhe.chuShengRQ");
                    users2.put("operator", "<");
                    users2.put("value", GetTime.getDate(screenEntity.getStart_price()));
                }
                JSONObject users3 = new JSONObject();
                if (screenEntity.stop_price > 0) {
                    users3.put("property", "suoYouZhe.chuShengRQ");
                    users3.put("operator", ">");
                    users3.put("value", GetTime.getDate(screenEntity.getStop_price()));
                }
                JSONObject users4 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {//县
                    users4.put("property", "suoYouZhe.xian.xianDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_xian());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() > 0) {//市
                    users4.put("property", "suoYouZhe.xian.shi.shiDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_shi());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() == 0 && screenEntity.getQy_sheng() > 0) {//省
                    users4.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_sheng());
                }
                // Role 2 sends three objects, at indexes 0 to 2; blank ones stay empty objects.
                mArray4.put(0, users);
                mArray4.put(1, users1);
                mArray4.put(2, users4);
                OkhttpHttpClient.QueryInforent(handlerWhat, listsi, 10, mArray4.toString(), "", 2, Role4Activity.this,handler);
            } else if (ryType == 3) {
                JSONObject users = new JSONObject();
                if (!screenEntity.getZhiJiaoNXMC().equals("")) {
                    users.put("property", "zhiJiaoNX.zhiJiaoNXDM");
                    users.put("operator", "=");
                    users.put("value", screenEntity.getZhiJiaoNXMC());
                }
                JSONObject users1 = new JSONObject();
                if (!screenEntity.getJiaoLianDJMC().equals("")) {
                    users1.put("property", "jiaoLianDJ.jiaoLianDJDM");
                    users1.put("operator", "=");
                    users1.put("value", screenEntity.getJiaoLianDJMC());
                }
                JSONObject users4 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {//县
                    users4.put("property", "suoYouZhe.xian.xianDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_xian());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() > 0) {//市
                    users4.put("property", "suoYouZhe.xian.shi.shiDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_shi());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() == 0 && screenEntity.getQy_sheng() > 0) {//省
                    users4.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_sheng());
                }
                JSONArray mArray4 = new JSONArray();
                mArray4.put(0, users);
                mArray4.put(1, users1);
                mArray4.put(2, users4);
                OkhttpHttpClient.QueryInforent(handlerWhat, listsi, 10, mArray4.toString(), "", 3, Role4Activity.this,handler);
            } else if (ryType == 4) {
                JSONObject users = new JSONObject();
                // Role 4 maps the pitch-size label to one of three boolean properties; any other
                // label leaves the object empty.
                if (screenEntity.getShiHeSZMC().equals("5人制球场") ) {
                    users.put("property", "shiFou5R");
                    users.put("operator", "=");
                    users.put("value", true);
                }else if(screenEntity.getShiHeSZMC().equals("7到9人小场") ){
                    users.put("property", "shiFou79R");
                    users.put("operator", "=");
                    users.put("value", true);
                }else if(screenEntity.getShiHeSZMC().equals("11人大场") ){
                    users.put("property", "shiFou11R");
                    users.put("operator", "=");
                    users.put("value", true);
                }
                JSONObject users4 = new JSONObject();
                // Role 4 reads its region from yongHu.xian, while the other roles use
                // suoYouZhe.xian; the county, city and province precedence is the same.
                if (screenEntity.getQy_xian() > 0) {//县
                    users4.put("property", "yongHu.xian.xianDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_xian());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() > 0) {//市
                    users4.put("property", "yongHu.xian.shi.shiDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_shi());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() == 0 && screenEntity.getQy_sheng() > 0) {//省
                    users4.put("property", "yongHu.xian.shi.sheng.shengDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_sheng());
                }
                JSONArray mArray4 = new JSONArray();
                mArray4.put(0, users);
                mArray4.put(1, users4);
                // This role goes through QueryInforent3, paged by listsi like the others.
                OkhttpHttpClient.QueryInforent3(handlerWhat, listsi, 10, mArray4.toString(), "", 4, Role4Activity.this, handler);
            } else if (ryType == 5) {
                JSONArray mArray4 = new JSONArray();
                JSONObject users = new JSONObject();
                if (!screenEntity.getPaiSheZTMC().equals("")) {
                    users.put("property", "sheYingSSF.sheYingSSFDM");
                    users.put("operator", "=");
                    users.put("value", screenEntity.getPaiSheZTMC());
                }
                JSONObject users1 = new JSONObject();
                if (!screenEntity.getSheYingDQMC().equals("")) {
                    users1.put("property", "sheYingDQ.sheYingDQDM");
                    users1.put("operator", "=");
                    users1.put("value", screenEntity.getSheYingDQMC());
                }
                JSONObject users4 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {//县
                    users4.put("property", "suoYouZhe.xian.xianDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_xian());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() > 0) {//市
                    users4.put("property", "suoYouZhe.xian.shi.shiDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_shi());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() == 0 && screenEntity.getQy_sheng() > 0) {//省
                    users4.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_sheng());
                }
                mArray4.put(0, users);
                mArray4.put(1, users1);
                mArray4.put(2, users4);
                // The content condition goes to index 4 when a city code is set and to index 3
                // otherwise; with a city code, index 3 is padded with JSON null.
                if(!screenEntity.getPaiSheNRMC().equals("")){
                    JSONObject users7 = new JSONObject();
                    users7.put("property", "paiSheNR.paiSheNR.paiSheNRDM");
                    users7.put("operator", "=");
                    users7.put("value", screenEntity.getPaiSheNRMC());
                    if(!selectedCityCode().equals("")){
                        mArray4.put(4, users7);
                    }else {
                        mArray4.put(3, users7);
                    }

                }
                OkhttpHttpClient.QueryInforent(handlerWhat, listsi, 10, mArray4.toString(), "", 5, Role4Activity.this,handler);
            } else if (ryType == 7) {
                JSONArray mArray4 = new JSONArray();
                JSONObject users = new JSONObject();
                if (!screenEntity.getDanShenQKMC().equals("")) {
                    users.put("property", "danShenQK.danShenQKDM");
                    users.put("operator", "=");
                    users.put("value", screenEntity.getDanShenQKMC());
                }
                JSONObject users1 = new JSONObject();
                if (!screenEntity.getQm_xingBieMC().equals("")) {
                    users1.put("property", "suoYouZhe.xingBie.xingBieDM");
                    users1.put("operator", "=");
                    users1.put("value", screenEntity.getQm_xingBieMC());
                }
                JSONObject users4 = new JSONObject();
                if (screenEntity.getQy_xian() > 0) {//县
                    users4.put("property", "suoYouZhe.xian.xianDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_xian());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() > 0) {//市
                    users4.put("property", "suoYouZhe.xian.shi.shiDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_shi());
                } else if (screenEntity.getQy_xian() == 0 && screenEntity.getQy_shi() == 0 && screenEntity.getQy_sheng() > 0) {//省
                    users4.put("property", "suoYouZhe.xian.shi.sheng.shengDM");
                    users4.put("operator", "=");
                    users4.put("value", screenEntity.getQy_sheng());
                }
                // Role 7 adds three frequency conditions at indexes 3 to 5, each left empty when
                // its field is blank.
                JSONObject users9 = new JSONObject();
                if (!screenEntity.getShiFouXQP().equals("")) {
                    users9.put("property", "shiFouXQP.pinLvDM");
                    users9.put("operator", "=");
                    users9.put("value", screenEntity.getShiFouXQP());
                }
                JSONObject users10 = new JSONObject();
                if (!screenEntity.getShiFouMZC().equals("")) {
                    users10.put("property", "shiFouMZC.pinLvDM");
                    users10.put("operator", "=");
                    users10.put("value", screenEntity.getShiFouMZC());
                }
                JSONObject users11 = new JSONObject();
                if (!screenEntity.getShiFouJCQXCKQ().equals("")) {
                    users11.put("property", "shiFouJCQXCKQ.pinLvDM");
                    users11.put("operator", "=");
                    users11.put("value", screenEntity.getShiFouJCQXCKQ());
                }
                mArray4.put(0, users);
                mArray4.put(1, users1);
                mArray4.put(2, users4);
                mArray4.put(3, users9);
                mArray4.put(4, users10);
                mArray4.put(5, users11);
                // The last character is dropped from the district string, which then lands at
                // index 7 with a city code, or at index 6 without one.
                if(!screenEntity.getQm_zysq().equals("")){
                    String sqm = (screenEntity.getQm_zysq().substring(0, screenEntity.getQm_zysq().length() - 1));
                    JSONObject users7 = new JSONObject();
                    users7.put("property", "laLaDYSQC");
                    users7.put("operator", "inset");
                    users7.put("value",sqm);
                    if(!selectedCityCode().equals("")){
                        mArray4.put(7, users7);
                    }else {
                        mArray4.put(6, users7);
                    }
                }
                // No request is sent for any ryType other than 1, 2, 3, 4, 5 or 7. A JSONException
                // also stops the request, after it is logged.
                OkhttpHttpClient.QueryInforent(handlerWhat, listsi, 10, mArray4.toString(), "", 7, Role4Activity.this,handler);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets role_type to the named role, rebuilds the drawer, then sends a single page-1 query with
     * the given sort. The last label skips the rebuild and leaves role_type unchanged.
     */
    public void ListById(String item_title,String datas) {
        // Always sends an empty "[]" condition array, so unlike QueryPlear there is no city
        // restriction, only the given sort.
        JSONArray mArray4 = new JSONArray();
        getResources().getStringArray(R.array.mlist_title);
        if(item_title.equals("球员")){
            role_type=1;
            initDrawer(role_type);
            QueryFirstPage(mArray4.toString(),datas,1);
        }else if(item_title.equals("裁判")) {
            role_type=2;
            initDrawer(role_type);
            QueryFirstPage(mArray4.toString(),datas,2);
        }else if(item_title.equals("教练")){
            role_type=3;
            initDrawer(role_type);
            QueryFirstPage(mArray4.toString(),datas,3);
        }else if(item_title.equals("球场管理")){
            role_type=4;
            initDrawer(role_type);
            QueryFirstPage(mArray4.toString(),datas,4);
        }else if(item_title.equals("摄影师")){
            role_type=5;
            initDrawer(role_type);
            QueryFirstPage(mArray4.toString(),datas,5);
        }else if(item_title.equals("赞助商")){
            role_type=6;
            initDrawer(role_type);
            QueryFirstPage(mArray4.toString(),datas,6);
        }else if(item_title.equals("球迷")){
            role_type=7;
            initDrawer(role_type);
            QueryFirstPage(mArray4.toString(),datas,7);
        }else if(item_title.equals("运动康复师")){
            // This label sends type 8 without touching role_type or the drawer, and an unmatched
            // label sends nothing.
            QueryFirstPage(mArray4.toString(),datas,8);
        }
    }

    /**
     * Replaces the filter panel in the nav view with a new one for roleType.
     */
    public void initDrawer(int roleType) {
        //获取侧边栏
        navigationView=findViewById(R.id.nav_view);
        // The old panel is removed before the new one is added, so the nav view holds only the
        // panel for roleType. Any callbacks tied to the old panel go with it.
        navigationView.removeView(menuHeaderView);
        // The end drawer is unlocked on every rebuild, so the filter panel can be swiped open.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
        menuHeaderView= new RightSideslipLay(this,roleType);
        navigationView.addView(menuHeaderView);
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
        // Applying a filter shows the loading view when online. Offline, it shows the state view
        // and stores nothing.
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(final ScreenEntity screenEntity) {
                if(NetworkConnectedUtils.isNetworkConnected(Role4Activity.this)){
                    role_load.showLoading();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // screenEntity1 and tyid are stored only when the delayed runnable
                            // runs. A load-more scroll within those 400 ms still follows the
                            // previous path.
                            screenEntity1 = screenEntity;
                            tyid = screenEntity.getTypeid();
                            QueryByItem(screenEntity,screenEntity.getTypeid(),1);
                        }
                    }, 400);
                }else {
                    role_load.showState();
                }
            }
        });
        // Picking a role inside the panel rebuilds the drawer for pos, but role_type and the list
        // are not changed.
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(final int pos, String type) {
                navigationView.removeView(menuHeaderView);
                initDrawer(pos);
            }
        });
    }

    /**
     * One handler serves the close button, the two sort buttons, the drawer toggle and search; the
     * drop-menu id is bound but has no case, so its clicks do nothing.
     */
    @OnClick({R.id.search_btn,R.id.ivm,R.id.role_linear_switch,R.id.popularity_linear,R.id.popularity_linears,R.id.role_dropmenu})
    public void onButtOnClick(View view){
        switch ( view.getId() ) {
            case R.id.ivm://关闭
                finish();
                break;
            //人气排序
            case R.id.popularity_linear:
                // The popularity sort re-queries through ListById, so role_type, the drawer and
                // the stored conditions all follow the label's current text.
                try {
                    popularity_text.setSelected(true);
                    popularity_texts.setSelected(false);
                    role_text_player.setSelected(false);
                    screen_text.setSelected(false);
                    JSONObject users = new JSONObject();
                    users.put("property","suoYouZhe.fenSiSL");
                    users.put("dir", "DESC");
                    JSONArray mArray4 = new JSONArray();
                    mArray4.put(0, users);
                    ListById(role_text_player.getText().toString(),mArray4.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.popularity_linears://综合排序
                popularity_texts.setSelected(true);
                popularity_text.setSelected(false);
                role_text_player.setSelected(false);
                screen_text.setSelected(false);
                // The selection flags are cleared first, then QueryPlear selects the role label
                // again, so after this click both the comprehensive sort and the role label are
                // selected.
                QueryPlear(role_type);
                break;
            case R.id.role_linear_switch://右侧切换
                popularity_text.setSelected(false);
                role_text_player.setSelected(false);
                screen_text.setSelected(true);
                // Only the flags change and the drawer opens; no query is sent until a filter is
                // applied in the panel.
                openMenu();
                break;
            case R.id.search_btn:
                // Empty text shows a prompt instead of querying; the network is checked both here
                // and again inside.
                if(NetworkConnectedUtils.isNetworkConnected(Role4Activity.this)){
                    if(!sear_edit_ecllpse.getText().toString().equals("")){
                        try {
                            String texttitle = role_text_player.getText().toString();
                            String edit = sear_edit_ecllpse.getText().toString();
                            if(NetworkConnectedUtils.isNetworkConnected(this)){
                                JSONObject users = new JSONObject();
                                // Text that ISNumber marks as numeric matches the phone number
                                // exactly, and text accepted by isGB2312 matches the user name
                                // with like. Anything else leaves the object empty and sends
                                // "[{}]".
                                if(IsMobile.ISNumber(edit)==1){
                                    users.put("property", "suoYouZhe.shouJiHM");
                                    users.put("operator", "=");
                                    users.put("value", edit);
                                }else if(IsMobile.isGB2312(edit)){
                                    users.put("property", "suoYouZhe.yongHuMC");
                                    users.put("operator", "like");
                                    users.put("value",edit);
                                }
                                JSONArray mArray = new JSONArray();
                                mArray.put(0, users);
                                // The label text picks the role type from 1 to 8. No sort is sent,
                                // and QueryFirstPage clears any drawer filter, so load-more pages
                                // through the search results.
                                if(texttitle.equals("球员")){
                                    QueryFirstPage(mArray.toString(),"",1);
                                }else if(texttitle.equals("裁判")){
                                    QueryFirstPage(mArray.toString(),"",2);
                                }else if(texttitle.equals("教练")){
                                    QueryFirstPage(mArray.toString(),"",3);
                                }else if(texttitle.equals("球场管理")){
                                    QueryFirstPage(mArray.toString(),"",4);
                                }else if(texttitle.equals("摄影师")){
                                    QueryFirstPage(mArray.toString(),"",5);
                                }else if(texttitle.equals("赞助商")){
                                    QueryFirstPage(mArray.toString(),"",6);
                                }else if(texttitle.equals("球迷")){
                                    QueryFirstPage(mArray.toString(),"",7);
                                }else if(texttitle.equals("运动康复师")){
                                    QueryFirstPage(mArray.toString(),"",8);
                                }
                            }else {
                                Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        toastUtils.Toast("请输入用户昵称或手机号");
                    }
                }else {
                    ToastUtils.showShort(Role4Activity.this, "无网络连接");
                }
                break;
        }
    }
    /**
     * Plays the out animation built from fromYDelta, then dismisses the popup 500 ms later so that
     * the animation can run first; mPopupWindow must be set before this is called.
     */
    public void dissims() {
        mPopupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(Role4Activity.this, fromYDelta));
        mPopupWindow.getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
            }
        },500);
    }
    //点击切换球员类型
    public void checkDropDownMenu(String itemtitle) {
        // Clears every child of the nav view, not just the current panel, before a new panel is
        // added.
        if (navigationView != null) {
            navigationView.removeAllViews();
        }
        int ids=0;
        if (itemtitle != null) {
            // Maps the label to role ids 1 to 8, and any other label to 0; a null label keeps the
            // existing panel.
            ids=(itemtitle.equals("球员")?1:(itemtitle.equals("裁判")?2:(itemtitle.equals("教练")?3:(itemtitle.equals("球场管理")?4:(itemtitle.equals("摄影师")?5:(itemtitle.equals("赞助商")?6:(itemtitle.equals("球迷")?7:(itemtitle.equals("运动康复师")?8:0))))))));
            menuHeaderView = new RightSideslipLay(this,ids);
            navigationView.addView(menuHeaderView);//右侧
            close();
        }
        // This callback runs QueryByItem directly without setting screenEntity1 or tyid, so
        // load-more keeps following whichever path was set before.
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {
            @Override
            public void ScreenCloseMean(ScreenEntity screenEntity) {
                QueryByItem(screenEntity,screenEntity.getTypeid(),1);
            }
        });
    }
    //右侧关闭
    public void close() {
        // Wires the panel's close action to closeMenu; it must be called again for every new
        // panel.
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();
            }
        });
    }
    /**
     * Both drawer calls act on the END side, where the filter panel lives.
     */
    public void closeMenu() {
        drawer.closeDrawer(Gravity.END);
    }
    public void openMenu() {
        drawer.openDrawer(Gravity.END);
    }

    @Override
    protected void onStart() {
        // Runs on every start, including a return from PlayerActivity, and only shows a toast; it
        // sends no query.
        super.onStart();
        //判断是否有网络
        if ( !NetworkConnectedUtils.isNetworkConnected( this ) ) {
            toastUtils.Toast("无网络连接");
        }
    }
    public String selectedCityCode(){
        // Returns the stored city code only when ISNumber marks it as numeric, and "" otherwise.
        // Callers use "" to leave out the city condition and to pick lower indexes in the
        // condition arrays.
        if(AppConstants.getCityCode(this)!=null && !AppConstants.getCityCode(this).equals("")){
            String cityMc= AppConstants.getCityCode(this);
            if(IsMobile.ISNumber(cityMc)==1){
                return cityMc;
            }else {
                return "";
            }

        }else {
            return "";
        }
    }
    /**
     * Runs on the main thread. Because it is sticky, the last sticky RoleEntity posted before
     * register in onCreate is delivered at registration.
     */
    @Subscribe(threadMode = ThreadMode.MainThread,sticky = true)
    public void helloEventBus(RoleEntity re){
    }

    /**
     * Callback type for a clicked position together with its item string.
     */
    public interface onItemClick {
        void OnItemClickListener(int position, String item);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the ButterKnife views; the popup is dismissed before its reference is
        // cleared.
        unbinder.unbind();
        if(mPopupWindow!=null){
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // A null token drops every queued runnable and message, so the 400 to 600 ms delayed
        // queries and any queued replies do not run after destroy.
        handler.removeCallbacksAndMessages(null);
        // This clears every sticky event on the default bus, not only RoleEntity, before this
        // activity unregisters.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // The destroyed activity is handed to the app's ref watcher as its last step.
        App.getRefWatcher(this).watch(this);
    }
}
