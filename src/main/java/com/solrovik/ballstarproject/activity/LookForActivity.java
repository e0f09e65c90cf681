/*
 * Shows a paged, filterable list of community entries, with a search box, a right-side filter
 * drawer, pull-to-refresh and scroll-to-bottom paging. Every list request goes through
 * OkhttpHttpClient.FYRequestXZQDDate with the shared handler, and results come back to
 * handlerMessage, where code 2 replaces the list and rebuilds the adapter and code 4 appends a
 * page. Three fields carry paging state between these paths: pub_scre holds the active criteria so
 * later pages reuse them, listsize is the next offset, and isnotgd stops paging once an empty page
 * arrives. A non-empty search and the filter drawer store their criteria in pub_scre, and the
 * other reload paths clear it.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.RightSideslipLay;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教练页面
 */

public class LookForActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    //职位名称
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    //筛选菜单里的title
    @BindView(R.id.role_text_player)
    TextView textloist;
    /**
     * Holds the filter menu at its end edge; openMenu and closeMenu open and close it.
     */
    @BindView(R.id.about_drawer)
    DrawerLayout drawer;
    /**
     * Container for the RightSideslipLay filter view; the reset handler swaps in a new one.
     */
    @BindView(R.id.about_view)
    LinearLayout about_view;
    /**
     * Entry list; its adapter and layout manager are replaced on every non-empty code-2 result.
     */
    @BindView(R.id.about_recy)
    RecyclerView about_recy;
    //打开筛选菜单的按钮
    @BindView(R.id.about_linear)
    LinearLayout about_linear;
    //下拉刷新层
    @BindView(R.id.zxyq_swipe)
    SwipeRefreshLayout zxyq_swipe;
    /**
     * Each text change here triggers a fresh first-page request through the watcher set up in
     * onCreate.
     */
    @BindView(R.id.search_sq)
    EditText search_sq;
    //控制页面加载中、页面加载失败、以及空数据的页面
    @BindView(R.id.about_load)
    LoadingLayout about_load;
    //筛选TitleView
    public RightSideslipLay menuHeaderView;
    //绑定butterknife操作
    Unbinder unbinder;
    //Toast弹框
    ToastUtils toastUtils;
    /**
     * Stays null until the first non-empty code-2 result; the load-more listener and case 4 both
     * read it.
     */
    CommunityAdpater comm;
    //查询球员、教练、球探信息时的类型判断
    int role_yhid;
    //线程跟界面之间的数据传递
    WeakReferenceHandler.HandlerHolder handler;
    //查询列表的特殊类型查询时使用
    public ScreenEntity pub_scre;
    //判断教练列表数据返回为false时，是否查询更多
    boolean isnotgd;
    //上次请求到的数据长度
    int listsize = 0;

    /**
     * Order matters here: views are bound before any init call touches them, and handler and
     * toastUtils exist before EventBus registration, because the sticky subscriber can fire during
     * register and sends a request that uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zcoaches);
        unbinder = ButterKnife.bind(this);
        //Toast弹框
        toastUtils = new ToastUtils(this);
        //线程跟界面之间的数据传递
        handler = new WeakReferenceHandler.HandlerHolder(this);
        //注册事件
        EventBus.getDefault().register(this);
        //修改界面显示内容
        initView();
        //初始化筛选菜单
        initabout_drawer();
        //页面加载中
        about_load.showLoading();
        //初始化下拉刷新控件
        initPullRefresh();
        //判断滑动到最地方，加载更多的监听事件
        initLoadMoreListener();
        //判断网络是否连接
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            //首次请求列表数据
            OkhttpHttpClient.FYRequestXZQDDate(2, 0,
                    5, 1, null, toastUtils, handler, this);
        } else {
            //无网络连接
            toastUtils.Toast("无网络连接");
            //展示加载失败的页面
            about_load.showState();
        }
        //搜索框的监听事件
        search_sq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every keystroke, so each change sends its own first-page request; typing
            // "ab" sends one request for "a" and then one for "ab".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //押入查询条件
                if (!search_sq.getText().toString().equals("")) {
                    //创建查询条件的实体对象
                    ScreenEntity scre = new ScreenEntity();
                    //押入球员姓名、昵称、球员ID
                    scre.setSrarch_name(search_sq.getText().toString());
                    //保存查询实体对象
                    pub_scre = scre;
                    // A new search starts again from the first page, so the end-of-list flag from
                    // the previous query must not block paging.
                    isnotgd = false;
                    //请求数据
                    OkhttpHttpClient.FYRequestXZQDDate(2, 0, 5, 1, scre,
                            toastUtils, handler, LookForActivity.this);
                } else {
                    //清空查询条件的实体对象
                    isnotgd = false;//清空判断更多的状态值
                    // Empty text drops the criteria, so later pages are unfiltered as well.
                    pub_scre = null;
                    //清空了集合数据，请求所有数据
                    OkhttpHttpClient.FYRequestXZQDDate(2, 0, 5, 1, null, toastUtils, handler, LookForActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //加载失败的点击事件监听
        about_load.setStateClickListener(new View.OnClickListener() {
            // Retry from the failure view: the spinner shows at once and the request follows after
            // 600 ms, or, when offline, the failure view returns after 100 ms.
            @Override
            public void onClick(View v) {
                about_load.showLoading();
                //判断网络是否连接
                if (NetworkConnectedUtils.isNetworkConnected(LookForActivity.this)) {
                    //延迟后请求数据
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isnotgd = false;
                            pub_scre = null;
                            OkhttpHttpClient.FYRequestXZQDDate(2, 0,
                                    5, 1, null, toastUtils, handler, LookForActivity.this);
                        }
                    }, 600L);
                } else {
                    //无网络连接
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //展示加载失败的页面
                            about_load.showState();
                        }
                    }, 100L);
                }
            }
        });
    }

    /*** 初始化到加载数据的监听 */
    private void initLoadMoreListener() {
        // Requests the next page when scrolling settles with the last item in view.
        about_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll callback and read once the scroll state becomes idle.
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = linearManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All four must hold: scrolling is idle, the last adapter item is visible, no
                // empty page has been seen, and the last fresh load returned at least 5 entries,
                // so a first page of 3 never triggers paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == comm.getItemCount() && !isnotgd && listsize >= 5) {
                    //执行加载更多
                    comm.changeMoreStatus(CommunityAdpater.LOADING_MORE);
                    // The delay lets the loading-more state show before the request. The leading 4
                    // matches the appending case in handlerMessage, and pub_scre is reused so a
                    // filtered list keeps its criteria on later pages.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("-----listsize", listsize + "----" + listsize);
                            if (pub_scre != null) {//判断查询条件是否存在
                                //押入查询数据、查询条件、查询起始数
                                OkhttpHttpClient.FYRequestXZQDDate(4, listsize,
                                        5, 1, pub_scre, toastUtils, handler, LookForActivity.this);
                            } else {
                                //押入查询数据、查询起始数
                                OkhttpHttpClient.FYRequestXZQDDate(4, listsize,
                                        5, 1, null, toastUtils, handler, LookForActivity.this);
                            }
                            // The offset advances as soon as the request is sent, not when its
                            // result arrives: with listsize 5 the request starts at offset 5, and
                            // listsize becomes 10 for the page after.
                            listsize += 5;
                        }
                    }, 500L);
                }

            }
        });
    }

    /*** 初始化下拉刷新控件 */
    public void initPullRefresh() {
        zxyq_swipe.setColorSchemeColors(Color.parseColor("#e4472a"));
        // A pull drops any criteria and reloads the first page after 500 ms; case 2 in
        // handlerMessage stops the spinner when the result arrives.
        zxyq_swipe.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        //延迟后请求数据
                        handler.postDelayed(new Runnable() {
                            @Override public void run() {
                                //清空true、fasle判断状态
                                isnotgd = false;
                                pub_scre = null;
                                //清空集合数据，重新请求所有数据
                                OkhttpHttpClient.FYRequestXZQDDate(2, 0,
                                        5, 1, null, toastUtils, handler, LookForActivity.this);
                            }
                        }, 500L);
                    }
                });
    }

    /**
     * Sticky: a "3" posted before this activity registers is still delivered at registration and
     * reloads the unfiltered list, which then pages on unfiltered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
        // Only the string "3" causes a reload; any other message is ignored.
        if (message.equals("3")) {
            //线程跟界面之间的数据传递
            if (handler == null) {
                // Both helpers are created here if still unset, so the request below always has a
                // handler and a toast helper.
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            //Toast弹框
            if (toastUtils == null) {
                toastUtils = new ToastUtils(this);
            }
            isnotgd = false;
            pub_scre = null;
            //清空集合数据，重新请求所有数据
            OkhttpHttpClient.FYRequestXZQDDate(2, 0,
                    5, 1, null, toastUtils, handler, LookForActivity.this);
        }
    }

    /*** 修改界面显示内容 */
    public void initView() {
        //发布信息
        schedule_text.setText("发布信息");
    }


    /**
     * Bound by LookForActivity_ViewBinding to four views, covering back, reload, opening the
     * filter drawer and posting.
     */
    @OnClick({R.id.about_back, R.id.about_qy_linear, R.id.about_linear, R.id.schedule_rela})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.about_back://返回
                finish();
                break;
            // Reloads the unfiltered list and drops pub_scre and the end-of-list flag.
            case R.id.about_qy_linear://球员----->从网络获取所有列表数据
                //判断网络是否连接、以及清空集合数据，重新请求所有数据
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    //设置球员列表被选中---改变样式
                    textloist.setSelected(true);
                    pub_scre = null;
                    isnotgd = false;
                    OkhttpHttpClient.FYRequestXZQDDate(2, 0,
                            5, 1, null, toastUtils, handler, LookForActivity.this);
                } else {
                    //无网络连接
                    toastUtils.Toast("无网络连接");
                }
                break;
            case R.id.about_linear://打开筛选菜单
                openMenu();
                break;
            // 发布信息
            case R.id.schedule_rela:
                // Posting goes ahead only when IsSFDL returns true and a network is present; when
                // IsSFDL is false this branch does nothing further here.
                if (AppConstants.IsSFDL(LookForActivity.this)) {
                    if (NetworkConnectedUtils.isNetworkConnected(LookForActivity.this)) {
                        ISTeamYuan();
                    } else {
                        //无网络连接
                        toastUtils.Toast("无网络连接");
                    }
                }
                break;
        }
    }

    // 发布信息权限
    public void ISTeamYuan() {
        // Checks the qy list before posting is allowed. The body is a JSON array whose first
        // element is "qiuYuanDM", posted to the URL built from gn=qy and cz=list.
        try {
            JSONArray tiaojian = new JSONArray();
            tiaojian.put(0, "qiuYuanDM");
            //查询覆盖字段，对应SQL覆盖字段名
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            //要执行的功能，对应后台类名
            params.put("gn", "qy");
            //要执行操作，对应后台方法名----------增删改查功能
            params.put("cz", "list");
            // The URL is the first argument and the array string the third; the other two are
            // empty strings.
            Call request = OkHttpUtils.doPost(
                    OkHttpUtils.joinURL(params),
                    "",
                    tiaojian.toString(),
                    "",
                    LookForActivity.this
            );
            // The result goes back through handler with what = 3, so the screen change runs in
            // handlerMessage and not in this callback.
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        //获取返回参数
                        String res = response.body().string();
                        Log.i("----------", res + "");
                        JSONObject object = new JSONObject(res);
                        //判断请求是否成功
                        if (object.getBoolean("success")) {
                            JSONArray rows = object.getJSONArray("rows");
                            Message message = new Message();
                            // A non-empty rows array opens the posting screen, and an empty one
                            // shows a toast asking the user to add player info first; a false
                            // success flag, a failure or a JSON error shows nothing.
                            if (rows.length() > 0) {
                                message.what = 3;
                                handler.sendMessage(message);
                            } else {
                                toastUtils.Toast("请先添加球员信息");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Single dispatch point for results posted to handler: 2 replaces the list, 4 appends a page,
     * 3 opens the posting screen and 9 opens a player screen.
     */
    @Override
    public void handlerMessage(Message msg) {
        //网络数据返回处理
        int what = msg.what;
        switch (what) {

            /*** 集合数据刷新的适配器 ------->刷新数据+网络刷新数据*/
            case 2: {
                // Unchecked cast; for codes 2 and 4, obj has to be a List of CommunityEntity.
                List<CommunityEntity> cons = (List<CommunityEntity>) msg.obj;
                //停止刷新，再次调取适配器刷新
                if (zxyq_swipe.isRefreshing()) {
                    //停止下拉刷新
                    zxyq_swipe.setRefreshing(false);
                }
                if (cons.size() > 0) {//判断集合是否有数据
                    // Sets the next offset to this page's size; a page of 5 gives listsize 5,
                    // which also meets the load-more minimum.
                    listsize = cons.size();
                    //判断是否为初始化、第一次请求网络数据
                    about_load.showContent();//展示正常界面
                    // Replacing the adapter and layout manager drops the scroll position and any
                    // pages appended earlier.
                    comm = new CommunityAdpater(LookForActivity.this, cons, 3);
                    LinearLayoutManager ma = new LinearLayoutManager(LookForActivity.this);
                    ma.setOrientation(LinearLayoutManager.VERTICAL);
                    about_recy.setLayoutManager(ma);
                    about_recy.setAdapter(comm);
                    comm.getOnClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int yslb, String yhid) {
                            // The invitation screen opens only when IsSFDL returns true, and the
                            // clicked item's integer yslb is passed as "qyid".
                            if (AppConstants.IsSFDL(LookForActivity.this)) {
                                Intent intent = new Intent(LookForActivity.this, InvitationTeamActivity.class);
                                intent.putExtra("qyid", yslb);
                                startActivity(intent);
                            }
                        }
                    });
                    comm.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int yslb, String yhid) {
                            // Passes the clicked id together with the shared handler and toast
                            // helper.
                            QueryRoleInfo.QueryByIdReyjs(yslb, "", LookForActivity.this, toastUtils, handler);
                        }
                    });
                } else {//若集合没有数据
                    //清空了数据，重新调取适配器
                    if (comm != null) {
                        // With an empty result, an existing adapter is emptied in place instead of
                        // replaced.
                        List<CommunityEntity> mlist = new ArrayList<>();
                        comm.EmptyDate(mlist);
                    }
                    //展示空数据页面
                    about_load.showEmpty();
                }
            }
            break;

            /*** 集合数据加载更多的适配器 ------->底部加载+网络获取更多数据*/
            case 4: {
                List<CommunityEntity> cons = (List<CommunityEntity>) msg.obj;
                //判断集合是否还有数据
                if (cons.size() > 0) {
                    about_load.showContent();//展示正常界面
                    //刷新数据
                    comm.AddFooterItem(cons);
                    //改变 更多信息 下拉刷新
                    comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                } else {//若无数据了。则无法再往下拉刷新
                    // An empty page marks the end; isnotgd stays true until a fresh load clears
                    // it, so further scrolling sends no requests.
                    isnotgd = true;
                    //改变 没有更多了 下拉刷新
                    comm.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }
            }
            break;
            //发布信息
            case 3:
                Intent invitation_intent = new Intent(this, PostedInforActivity.class);
                startActivity(invitation_intent);
                break;
            //保存 教练、球员、经纪人、拥有者、球队 在创建时跳转时使用的实体
            case 9: {
                // A null RoleEntity is ignored; otherwise its typeid and yhid are passed to
                // PlayerActivity.
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                if (roleEntity != null) {
                    Intent intent = new Intent(this, PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent);
                }
            }
            break;
            default:
                break;
        }
    }

    /*** 初始化教练筛选菜单 */
    public void initabout_drawer() {

        // Unlocked so the menu opens by swiping from the right edge as well as through openMenu.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT); //右侧菜单可滑动
        // A new filter view is built each time this method runs, including when the reset callback
        // runs it again.
        menuHeaderView = new RightSideslipLay(LookForActivity.this, 11);
        about_view.addView(menuHeaderView);
        //处理筛选菜单的关闭事件
        menuHeaderView.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                closeMenu();//关闭筛选菜单
            }
        });
        //处理筛选中，筛选条件点击之后的搜索查询事件
        menuHeaderView.setScreenMenuCallBack(new ScreenMenuCallBack() {

            @Override
            public void ScreenCloseMean(final ScreenEntity screenEntity) {
                //关闭菜单后，网络请求
                about_load.showLoading();//显示加载进度条
                if (NetworkConnectedUtils.isNetworkConnected(LookForActivity.this)) {
                    //延迟后请求数据
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // State is set inside the delayed runnable, so pub_scre and isnotgd
                            // change only when the request is sent, 400 ms after the menu closes.
                            pub_scre = screenEntity;
                            isnotgd = false;
                            //请求网络数据
                            OkhttpHttpClient.FYRequestXZQDDate(2, 0,
                                    5, 1, screenEntity, toastUtils, handler, LookForActivity.this);
                        }
                    }, 400L);
                } else {
                    //无网络连接
                    Toast.makeText(LookForActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                    //展示加载失败页面
                    about_load.showState();
                }
            }
        });

        //处理筛选底部的重置
        menuHeaderView.setCZ(new SelectTeamInTe() {
            @Override
            public void OnItemClick(int position, String ShanXuan) {
                // Reset discards the current filter view and runs this method again, which builds
                // a fresh view and registers all three callbacks on it.
                about_view.removeView(menuHeaderView);
                initabout_drawer();
                pub_scre = null;
                isnotgd = false;
                if (NetworkConnectedUtils.isNetworkConnected(LookForActivity.this)) {
                    //重新调取列表取网络获取全部数据
                    OkhttpHttpClient.FYRequestXZQDDate(2, 0,
                            5, 1, null, toastUtils, handler, LookForActivity.this);
                } else {
                    //无网络连接
                    toastUtils.Toast("无网络连接");
                    //展示加载失败页面
                    about_load.showState();
                }
            }
        });
    }

    /*** 关闭筛选菜单 */
    public void closeMenu() {
        drawer.closeDrawer(Gravity.END);
    }

    /*** 打开筛选菜单 */
    public void openMenu() {
        drawer.openDrawer(Gravity.END);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pub_scre!=null)
            pub_scre=null;
        // Removes queued runnables and messages so the delayed reloads posted above do not run
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
