/*
 * Shows the user's own posts for one category, picked by the "rele_name" intent extra, as a
 * RecyclerView with pull-to-refresh, paging at the end of the scroll and a delete action on each
 * row. ByIdName maps the category to an OkhttpHttpClient query and passes along this screen's
 * handler. handlerMessage then takes the lists by case code: a full list replaces the adapter (1
 * for the forum, 2 for other categories) and a page is appended (5 for the forum, 4 for others).
 * The listsize field is shared by the handler, the scroll listener and ByIdName, both as the
 * paging gate and as the next offset. A delete first stores yzid and position from the adapter
 * callback, then opens a confirm dialog whose buttons are handled in onClick.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.BbsAdpater;
import com.solrovik.ballstarproject.adapter.CommunityAdpater;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.helin.loadinglayout.LoadingLayout;
import com.mob.MobSDK;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * Implements View.OnClickListener only for the two buttons of the delete dialog, and
 * OnReceiveMessageListener so that the HandlerHolder built with this activity can deliver messages
 * to handlerMessage.
 */
public class ReleaseMyActivtiy extends BaseActivity implements View.OnClickListener,
        WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Holds the launch intent in onCreate, then is overwritten by navigation intents; rele_name is
     * read from it once, so later overwrites do not change the category.
     */
    public Intent intent;
    public int tcqdid;
    public ToastUtils toastUtils;
    /**
     * Rows loaded so far. Cases 1 and 2 reset it to the first page's size and the scroll listener
     * advances it by one page size, so it also serves as the offset of the next page request.
     * Paging is only attempted while it is at least 5.
     */
    int listsize = 0;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.release_recy)
    RecyclerView release_recy;
    @BindView(R.id.add_schedule)
    RelativeLayout add_schedule;
    @BindView(R.id.team_text)
    TextView team_text;
    /**
     * Adapter for every category except the forum. It is rebuilt on each full list in case 2, and
     * case 4, the scroll listener and the delete branches all use this instance.
     */
    CommunityAdpater comm;
    @BindView(R.id.release_wdfb_load)
    LoadingLayout release_wdfb_load;
    @BindView(R.id.release_my_swip)
    SwipeRefreshLayout release_my_swip;
    /**
     * Created in onCreate after EventBus registration; requests and delayed runnables are posted
     * through it, and onDestroy clears everything pending on it.
     */
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Forum adapter, rebuilt on each full list in case 1 and appended to in case 5.
     */
    BbsAdpater bbsAdpater;
    public Unbinder unbinder;
    /**
     * Id of the row waiting for delete confirmation, set by a delete callback and read in onClick.
     */
    int yzid;
    private View inflatetwo;
    private Dialog dialogtwo;
    /**
     * Adapter index of that same row, parsed from the callback's string argument; onClick removes
     * the row at this index.
     */
    int position;
    /**
     * Category label from the intent. Nearly every branch calls equals on it, so the screen fails
     * at the first such call if the extra is missing.
     */
    String rele_name;

    @Override
    public void handlerMessage(Message msg) {
        // Dispatches on msg.what, and codes not listed are ignored. Cases 1, 2, 4 and 5 cast
        // msg.obj to a raw List and call size() on it, so those messages must carry a non-null
        // List.
        switch (msg.what) {
            case 1:
                List bbsD = (List) msg.obj;
                // Stops the spinner when this list is the answer to a pull-to-refresh.
                if (release_my_swip.isRefreshing()) {
                    release_my_swip.setRefreshing(false);
                }
                if (bbsD.size() > 0) {
                    // Resets the paging counter to the first page's size; for example, a first
                    // page of 10 rows makes the next request start at offset 10.
                    listsize = bbsD.size();
                    release_wdfb_load.showContent();
                    // A new layout manager and adapter are built on every full load, so a refresh
                    // drops any appended pages and resets the scroll position.
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(MobSDK.getContext());
                    linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                    release_recy.setLayoutManager(linearLayoutManager1);
                    bbsAdpater = new BbsAdpater(MobSDK.getContext(), bbsD, 1);
                    release_recy.setAdapter(bbsAdpater);
                    bbsAdpater.OnItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion, String name) {
                            // Tapping a forum row looks up that row's id through QueryRoleInfo,
                            // passing this screen's handler and toast helper.
                            QueryRoleInfo.QueryByIdReyjs(postion, "", ReleaseMyActivtiy.this,
                                    toastUtils, handler);
                        }
                    });
                    bbsAdpater.setDeleteClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postiont, String name) {
                            // The callback gives the row id as an int and the adapter index as a
                            // decimal string; parseInt throws NumberFormatException on any other
                            // text.
                            yzid = postiont;
                            position = Integer.parseInt(name);
                            showDialogTwo();
                        }
                    });
                } else {
                    // An empty first page shows the empty state instead of the list, and listsize
                    // keeps its previous value.
                    release_wdfb_load.showEmpty("你还没有发布相关的信息哦!");
                }
                break;
            case 2:
                if (release_my_swip != null) {
                    if (release_my_swip.isRefreshing()) {
                        release_my_swip.setRefreshing(false);
                    }
                }
                List cly = (List) msg.obj;
                if (cly.size() > 0) {
                    release_wdfb_load.showContent();
                    listsize = cly.size();
                    // The third constructor argument numbers the categories 1 to 8, in the same
                    // order as the delete codes in onClick and the EventBus messages "1" to "8".
                    // If rele_name matches none of them, comm keeps its previous value.
                    if (rele_name.equals("约战")) {
                        comm = new CommunityAdpater(ReleaseMyActivtiy.this, cly, 1);
                        comm.setTypeid(1);
                        comm.setBtnVisi(true);
                    } else if (rele_name.equals("招募球员")) {
                        comm = new CommunityAdpater(ReleaseMyActivtiy.this, cly, 2);
                        comm.setBtnVisi(true);
                    } else if (rele_name.equals("寻找球队")) {
                        comm = new CommunityAdpater(ReleaseMyActivtiy.this, cly, 3);
                        comm.setBtnVisi(true);
                    } else if (rele_name.equals("救火")) {
                        comm = new CommunityAdpater(ReleaseMyActivtiy.this, cly, 4);
                        comm.setBtnVisi(true);
                    } else if (rele_name.equals("招募教练")) {
                        comm = new CommunityAdpater(ReleaseMyActivtiy.this, cly, 5);
                        comm.setBtnVisi(true);
                    } else if (rele_name.equals("找裁判")) {
                        comm = new CommunityAdpater(ReleaseMyActivtiy.this, cly, 6);
                        comm.setBtnVisi(true);
                    } else if (rele_name.equals("找摄像")) {
                        comm = new CommunityAdpater(ReleaseMyActivtiy.this, cly, 7);
                        comm.setBtnVisi(true);
                    } else if (rele_name.equals("拉赞助")) {
                        comm = new CommunityAdpater(ReleaseMyActivtiy.this, cly, 8);
                        comm.setBtnVisi(true);
                    }
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    release_recy.setLayoutManager(linearLayoutManager);
                    release_recy.setAdapter(comm);
                    // Row taps on this adapter get a listener with an empty body, so tapping a row
                    // here does nothing.
                    comm.getOnClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion, String str) {
                        }
                    });
                    comm.setCXFBClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion, String str) {
                            // Re-posting opens PostedBallActivity with fbyqid 1 and the row id as
                            // yzid, whatever the current category is.
                            intent = new Intent(ReleaseMyActivtiy.this, PostedBallActivity.class);
                            intent.putExtra("fbyqid", 1);
                            intent.putExtra("yzid", postion);
                            startActivity(intent);
                        }
                    });
                    comm.setQXFBClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion, String str) {
                            // Withdraws the post with this row id through QueryRoleInfo.QXFBYZ,
                            // using the same handler and toast helper.
                            QueryRoleInfo.QXFBYZ(postion, ReleaseMyActivtiy.this, toastUtils
                                    , handler);
                        }
                    });
                    comm.setChatlick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postion, String str) {
                            QueryRoleInfo.QueryByIdReyjs(postion, "", ReleaseMyActivtiy.this,
                                    toastUtils, handler);
                        }
                    });
                    comm.setDeleteClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int postiont, String name) {
                            yzid = postiont;
                            position = Integer.parseInt(name);
                            showDialogTwo();
                        }
                    });
                } else {
                    release_wdfb_load.showEmpty("你还没有发布相关的信息哦!");
                }
                break;
            case 3:
                // Shows the loading view and asks again for the first page of the first category
                // (offset 0, 10 rows), with the same arguments ByIdName uses for it, whatever
                // rele_name is.
                release_wdfb_load.showLoading();
                //获取自己发布约战
                OkhttpHttpClient.FYRequestYZDate(2, 0, 10, 2, null, handler, ReleaseMyActivtiy.this);
                break;

            case 4:
                // Appended page for the non-forum adapter. changeMoreStatus is set to LOADING_MORE
                // while a request is pending (in the scroll listener), PULLUP_LOAD_MORE after a
                // non-empty page, and NO_LOAD_MORE after an empty page.
                List clys = (List) msg.obj;
                // listsize is not changed here, because the scroll listener already advanced it
                // when it sent the request.
                if (clys.size() > 0) {
                    release_wdfb_load.showContent();
                    comm.AddFooterItem(clys);
                    comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                } else {
                    comm.changeMoreStatus(CommunityAdpater.NO_LOAD_MORE);
                }
                break;
            case 5:
                List bbsEntitys = (List) msg.obj;
                if (bbsEntitys.size() > 0) {
                    release_wdfb_load.showContent();
                    bbsAdpater.AddFooterItem(bbsEntitys);
                    bbsAdpater.changeMoreStatus(0);
                } else {
                    bbsAdpater.changeMoreStatus(BbsAdpater.NO_LOAD_MORE);
                }
                break;
            case 9:
                // A null entity is skipped. Otherwise the player page is opened with the entity's
                // typeid and yhid.
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                if (roleEntity != null) {
                    intent = new Intent(this, PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView and showLoading use them, and the handler must exist
        // before ByIdName, because every request is given the handler.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_my_activtiy);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        intent = getIntent();
        rele_name = intent.getStringExtra("rele_name");
        initView(rele_name);
        EventBus.getDefault().register(this); //注册eventbus
        handler = new WeakReferenceHandler.HandlerHolder(this);
        release_wdfb_load.showLoading();
        // Offline at start, the state view is shown with a toast; its click listener below lets
        // the user retry.
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            ByIdName(rele_name, 0);
        } else {
            release_wdfb_load.showState();
            toastUtils.Toast("无网络连接");

        }
        //下拉刷新
        initPullRefresh();
        //监听加载更多
        initLoadMoreListener();

        // Retry from the state view: it shows loading first, then reloads page 0 after 600 ms when
        // online, or falls back to the state view after 100 ms when offline.
        release_wdfb_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release_wdfb_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(ReleaseMyActivtiy.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ByIdName(rele_name, 0);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            release_wdfb_load.showState();
                        }
                    }, 100);
                }

            }
        });


    }

    public void initPullRefresh() {
        release_my_swip.setColorSchemeColors(Color.parseColor("#e4472a")); //设置加载圈的颜色
        release_my_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh reloads page 0 after 500 ms. When offline it stops the spinner
                // itself, since no reply will arrive to stop it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(ReleaseMyActivtiy.this)) {
                            ByIdName(rele_name, 0);
                        } else {
                            release_my_swip.setRefreshing(false);
                            ToastUtils.showShort(ReleaseMyActivtiy.this, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    private void initLoadMoreListener() {
        release_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!rele_name.equals("论坛")) {
                    // Fires only when scrolling stops with the adapter's last row visible and at
                    // least 5 rows loaded; a first page of 3 rows, for example, never pages.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == comm.getItemCount() && listsize >= 5) {
                        // The footer is switched to its loading state before the 500 ms delay, so
                        // it shows during the wait.
                        comm.changeMoreStatus(CommunityAdpater.LOADING_MORE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(ReleaseMyActivtiy.this)) {
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    // Requests the next page at offset listsize, then advances
                                    // listsize by the page size used in ByIdName.
                                    ByIdName(rele_name, listsize);
                                    // Trace for a 招募球员 list: the first page gives listsize 10, the
                                    // next request uses offset 10 with 5 rows and listsize becomes
                                    // 15, then 20. For 约战, both the page and the step are 10.
                                    listsize = listsize + (rele_name.equals("约战") ? 10 : 5);
                                } else {
                                    ToastUtils.showShort(ReleaseMyActivtiy.this, "请求失败,请连接网络重试");
                                    // When offline, the footer goes back to the pull-up state so
                                    // the next scroll can retry; listsize is left as it was.
                                    comm.changeMoreStatus(CommunityAdpater.PULLUP_LOAD_MORE);
                                }
                            }
                        }, 500);
                    }
                } else {
                    // The forum branch sets its loading footer only inside the delayed runnable,
                    // and only when online; offline, its footer status is not touched.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == bbsAdpater.getItemCount() && listsize >= 5) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(ReleaseMyActivtiy.this)) {
                                    bbsAdpater.changeMoreStatus(BbsAdpater.LOADING_MORE);
                                    Log.i("-----listsize", listsize + "----" + listsize);
                                    ByIdName(rele_name, listsize);
                                    listsize = listsize + 5;
                                } else {
                                    ToastUtils.showShort(ReleaseMyActivtiy.this, "请求失败,请连接网络重试");
                                }
                            }
                        }, 500);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //最后一个可见的item
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    //分别查询约战，招募，信息
    public void ByIdName(String rele_name, int listsize) {
        // An offset of 0 means first page: the add button's label is set and 10 rows are fetched
        // from offset 0. A positive offset fetches the next page from there, 10 rows for 约战 and 5
        // for the others. For non-forum queries the first argument is 2 for a first page and 4 for
        // later pages, and for the forum it is 1 and 5; these are the same codes handlerMessage
        // uses for full and appended lists. A category with no match sends nothing.
        if (rele_name.equals("约战")) {
            if (listsize > 0) {
                OkhttpHttpClient.FYRequestYZDate(4, listsize, 10, 2, null, handler, this);
            } else {
                schedule_text.setText("发布约战");
                OkhttpHttpClient.FYRequestYZDate(2, 0, 10, 2, null, handler, this);
            }
        } else if (rele_name.equals("招募球员")) {
            if (listsize > 0) {
                OkhttpHttpClient.FYRequestZMQYDate(4, listsize, 5, 2, null, toastUtils, handler, this);
            } else {
                schedule_text.setText("发布招募");
                OkhttpHttpClient.FYRequestZMQYDate(2, 0, 10, 2, null, toastUtils, handler, this);
            }
        } else if (rele_name.equals("寻找球队")) {
            if (listsize > 0) {
                OkhttpHttpClient.FYRequestXZQDDate(4, listsize, 5, 2, null, toastUtils, handler, this);
            } else {
                schedule_text.setText("发布信息");
                OkhttpHttpClient.FYRequestXZQDDate(2, 0, 10, 2, null, toastUtils, handler, this);
            }
        } else if (rele_name.equals("救火")) {
            if (listsize > 0) {
                OkhttpHttpClient.FYRequestJHDate(4, listsize, 5, 2, null, toastUtils, handler, this);
            } else {
                schedule_text.setText("发布救火");
                OkhttpHttpClient.FYRequestJHDate(2, 0, 10, 2, null, toastUtils, handler, this);
            }
        } else if (rele_name.equals("招募教练")) {
            if (listsize > 0) {
                OkhttpHttpClient.FYRequestZMJLDate(4, listsize, 5, 2, null, toastUtils, handler, this);
            } else {
                schedule_text.setText("发布招募");
                OkhttpHttpClient.FYRequestZMJLDate(2, 0, 10, 2, null, toastUtils, handler, this);
            }
        } else if (rele_name.equals("找裁判")) {
            if (listsize > 0) {
                OkhttpHttpClient.FYRequestZCPDate(4, listsize, 5, 2, null, toastUtils, handler, this);
            } else {
                schedule_text.setText("发布信息");
                OkhttpHttpClient.FYRequestZCPDate(2, 0, 10, 2, null, toastUtils, handler, this);
            }
        } else if (rele_name.equals("找摄像")) {
            if (listsize > 0) {
                OkhttpHttpClient.FYRequestZSXDate(4, listsize, 5, 2, null, toastUtils, handler, this);
            } else {
                schedule_text.setText("发布信息");
                OkhttpHttpClient.FYRequestZSXDate(2, 0, 10, 2, null, toastUtils, handler, this);
            }
        } else if (rele_name.equals("拉赞助")) {
            if (listsize > 0) {
                OkhttpHttpClient.FYRequestLZZDate(4, listsize, 5, 2, null, toastUtils, handler, this);
            } else {
                schedule_text.setText("发布信息");
                OkhttpHttpClient.FYRequestLZZDate(2, 0, 10, 2, null, toastUtils, handler, this);
            }
        } else if (rele_name.equals("论坛")) {
            if (listsize > 0) {
                // Forum paging uses 5-row pages from the given offset, matching the step of 5 in
                // the scroll listener.
                OkhttpHttpClient.FYQueryLTXX(5, listsize, 5, toastUtils, ReleaseMyActivtiy.this, handler, 0, 2);
            } else {
                schedule_text.setText("发布论坛");
                OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, ReleaseMyActivtiy.this, handler, 0, 2);
            }
        }

    }

    //注意了，onStart方法是，当关闭或返回时，既能运行
    @Override
    protected void onStart() {
        // Runs on first start and again each time the user comes back from another activity, such
        // as a posting page.
        super.onStart();
        SharedPreferences preferences = getSharedPreferences("zfjg", MODE_PRIVATE);
        Log.i("----------进入我的约战页面", "onstart" + preferences.getBoolean("zfjg_name", false));
        // The success flag is cleared with a synchronous commit, so the toast appears once for
        // each time the flag is set, and then the first page is reloaded.
        if (preferences.getBoolean("zfjg_name", false)) {
            toastUtils.Toast("发布成功");
            //重置发布成功标记
            SharedPreferences preferencess = getSharedPreferences("zfjg",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = preferencess.edit();// 获取编辑器
            editor.putBoolean("zfjg_name", false);
            editor.commit();
            // This reloads the first page of the current category.
            ByIdName(rele_name, 0);
        }
    }

    public void initView(String rele_name) {
        team_text.setText(rele_name);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
        // Null or empty messages are ignored.
        if (message != null && !message.equals("")) {
            // onCreate registers with EventBus before it creates the handler, so these guards make
            // sure a handler and toast helper exist before any request is sent.
            if (handler == null) {
                handler = new WeakReferenceHandler.HandlerHolder(this);
            }
            if (toastUtils == null) {
                toastUtils = new ToastUtils(this);
            }
            if (message.equals("1")) {// 约战
                // Refreshes triggered by events ask for 5 rows instead of ByIdName's 10. The reply
                // is shown with the adapter kind chosen by this screen's rele_name, not by the
                // message.
                OkhttpHttpClient.FYRequestYZDate(2, 0, 5, 2, null, handler, ReleaseMyActivtiy.this);
            } else if (message.equals("2")) { // 招募球员
                OkhttpHttpClient.FYRequestZMQYDate(2, 0, 5, 2, null, toastUtils, handler, ReleaseMyActivtiy.this);
            } else if (message.equals("3")) { // 寻找球队
                OkhttpHttpClient.FYRequestXZQDDate(2, 0, 5, 2, null, toastUtils, handler, ReleaseMyActivtiy.this);
            } else if (message.equals("4")) { // 救火
                OkhttpHttpClient.FYRequestJHDate(2, 0, 5, 2, null, toastUtils, handler, ReleaseMyActivtiy.this);
            } else if (message.equals("5")) { // 招募教练
                OkhttpHttpClient.FYRequestZMJLDate(2, 0, 5, 2, null, toastUtils, handler, ReleaseMyActivtiy.this);
            } else if (message.equals("6")) { // 招募裁判
                OkhttpHttpClient.FYRequestZCPDate(2, 0, 5, 2, null, toastUtils, handler, ReleaseMyActivtiy.this);
            } else if (message.equals("7")) { // 招摄像
                OkhttpHttpClient.FYRequestZSXDate(2, 0, 5, 2, null, toastUtils, handler, ReleaseMyActivtiy.this);
            } else if (message.equals("8")) { // 拉赞助
                OkhttpHttpClient.FYRequestLZZDate(2, 0, 5, 2, null, toastUtils, handler, ReleaseMyActivtiy.this);

            } else if (message.equals("11")) { // 论坛

                OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, ReleaseMyActivtiy.this, handler, 0, 2);

            } else if (message.equals("12")) {
                // Message "12" sends the same request as "1".
                OkhttpHttpClient.FYRequestYZDate(2, 0, 5, 2, null, handler, ReleaseMyActivtiy.this);
            }
        }
    }

    @OnClick({R.id.schedule_back, R.id.add_schedule})
    public void OnButtClick(View view) {
        // Back closes the screen. The add button opens the creation page for the current category,
        // and a category with no match opens nothing.
        switch (view.getId()) {
            case R.id.schedule_back:
                finish();
                break;
            case R.id.add_schedule:
                //决定什么添加按钮进入什么页面
                if (rele_name.equals("约战")) {
                    startActivity(new Intent(this, PostedBallActivity.class));
                } else if (rele_name.equals("招募球员")) {
                    startActivity(new Intent(this, RecruitPlayersActivity.class));
                } else if (rele_name.equals("寻找球队")) {
                    startActivity(new Intent(this, PostedInforActivity.class));
                } else if (rele_name.equals("救火")) {
                    startActivity(new Intent(this, PostedPutFireActivity.class));
                } else if (rele_name.equals("招募教练")) {
                    startActivity(new Intent(this, PostedCoachActivity.class));
                } else if (rele_name.equals("找裁判")) {
                    startActivity(new Intent(this, FindUmpireActivity.class));
                } else if (rele_name.equals("找摄像")) {
                    startActivity(new Intent(this, FindVideographyActivity.class));
                } else if (rele_name.equals("拉赞助")) {
                    startActivity(new Intent(this, FindSponsorshipActivity.class));
                } else if (rele_name.equals("论坛")) {
                    startActivity(new Intent(this, LTReleaseActivity.class));
                }
                break;
        }
    }

    public void showDialogTwo() {
        // A new dialog and view are built on every call. Only the latest one is kept in dialogtwo,
        // which the button handlers in onClick dismiss or cancel.
        dialogtwo = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.dialog_dissolution, null);
        TextView dissolution_tv = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);  //解散
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);    //取消
        TextView isfo_text = (TextView) inflatetwo.findViewById(R.id.isfo_text);  //描述
        isfo_text.setText("确认删除此信息吗?");
        dissolution_tv.setText("删除");
        dissolution_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);                    //监听
        dialogtwo.setContentView(inflatetwo);
        Window dialogWindow = dialogtwo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);    //显示dialog在中间
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获取window属性
        // With centre gravity, y shifts the dialog 40 pixels from the centre.
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialogtwo.show();//显示对话框
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds views and leaves EventBus; removeCallbacksAndMessages(null) drops every pending
        // runnable and message, so a delayed reload cannot run against unbound views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this); //取消注册eventbus
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取自己发布的论坛信息
        if (rele_name.equals("论坛")) {
            // The forum's first page is reloaded on every resume, including the first one, which
            // follows the request already made in onCreate.
            OkhttpHttpClient.FYQueryLTXX(1, 0, 10, toastUtils, ReleaseMyActivtiy.this, handler, 0, 2);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the two buttons of the delete dialog.
        switch (v.getId()) {
            case R.id.cancel_tv: //取消
                dialogtwo.dismiss();
                break;

            case R.id.dissolution_tv: //删除
                // The delete codes 1 to 8 and 11 follow the same category order as the adapter
                // types and event messages. A branch sends the delete for yzid, closes the dialog,
                // removes the row at position from the adapter and shows the empty state once the
                // adapter's list is empty.
                if (rele_name.equals("约战")) {
                    //删除约战信息
                    QueryRoleInfo.DeleteYZXX(1, this, toastUtils, yzid);
                    dialogtwo.cancel();
                    try {
                        // Pauses the calling thread for 500 ms between sending the delete and
                        // removing the row.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    comm.removeItem(position);
                    if (comm.clist.size() == 0) {
                        release_wdfb_load.showEmpty("你还没有发布相关的信息哦!");
                    }
                } else if (rele_name.equals("招募球员")) {
                    QueryRoleInfo.DeleteYZXX(2, this, toastUtils, yzid);
                    dialogtwo.cancel();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    comm.removeItem(position);
                    if (comm.clist.size() == 0) {
                        release_wdfb_load.showEmpty("你还没有发布相关的信息哦!");
                    }
                } else if (rele_name.equals("寻找球队")) {
                    QueryRoleInfo.DeleteYZXX(3, this, toastUtils, yzid);
                    dialogtwo.cancel();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    comm.removeItem(position);
                    if (comm.clist.size() == 0) {
                        release_wdfb_load.showEmpty("你还没有发布相关的信息哦!");
                    }
                } else if (rele_name.equals("救火")) {
                    QueryRoleInfo.DeleteYZXX(4, this, toastUtils, yzid);
                    dialogtwo.cancel();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    comm.removeItem(position);
                    if (comm.clist.size() == 0) {
                        release_wdfb_load.showEmpty("你还没有发布相关的信息哦!");
                    }
                } else if (rele_name.equals("招募教练")) {
                    QueryRoleInfo.DeleteYZXX(5, this, toastUtils, yzid);
                    dialogtwo.cancel();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    comm.removeItem(position);
                    if (comm.clist.size() == 0) {
                        release_wdfb_load.showEmpty("你还没有发布相关的信息哦!");
                    }
                } else if (rele_name.equals("找裁判")) {
                    QueryRoleInfo.DeleteYZXX(6, this, toastUtils, yzid);
                    dialogtwo.cancel();
                    comm.removeItem(position);
                    if (comm.clist.size() == 0) {
                        release_wdfb_load.showEmpty("你还没有发布相关的信息哦!");
                    }
                } else if (rele_name.equals("找摄像")) {
                    QueryRoleInfo.DeleteYZXX(7, this, toastUtils, yzid);
                    dialogtwo.cancel();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    comm.removeItem(position);
                    if (comm.clist.size() == 0) {
                        release_wdfb_load.showEmpty("你还没有发布相关的信息哦!");
                    }
                } else if (rele_name.equals("拉赞助")) {
                    QueryRoleInfo.DeleteYZXX(8, this, toastUtils, yzid);
                    dialogtwo.cancel();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    comm.removeItem(position);
                    if (comm.clist.size() == 0) {
                        release_wdfb_load.showEmpty("你还没有发布相关的信息哦!");
                    }
                }

                // The forum delete is a separate check after the chain, and it works on bbsAdpater
                // and its bbs_list instead of comm.
                if (rele_name.equals("论坛")) {
                    QueryRoleInfo.DeleteYZXX(11, this, toastUtils, yzid);
                    dialogtwo.cancel();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    bbsAdpater.removeItems(position);
                    if (bbsAdpater.bbs_list.size() == 0) {
                        release_wdfb_load.showEmpty("你还没有发布相关的信息哦!");
                    }
                }
                break;
        }
    }
}
