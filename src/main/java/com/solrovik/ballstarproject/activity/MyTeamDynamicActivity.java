/*
 * Shows a paged list of posts for either a team (typeid extra 1, keyed by team_dm) or a person
 * (typeid 2, keyed by yhid), fetched with OkhttpHttpClient.FYQueryDT. Each response comes back
 * through the weak-reference handler to handlerMessage. There, what 1 rebuilds the list and
 * adapter and what 2 appends a page, while listsize carries the paging offset between requests.
 * The first load, the error-state retry, pull-to-refresh and the sticky EventBus "dtfb" event all
 * request the first ten items; scrolling to the end requests the next ten. The add button opens a
 * dialog whose three buttons start PublishDynamicActivity, VideoRecordsActivity or
 * ExternalVideoActivity with the matching id.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MyTeamDynamicAdpater;
import com.solrovik.ballstarproject.callback.OnItemClickListener;
import com.solrovik.ballstarproject.entity.TeamDynamic;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.DeleteRecyclerView;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class MyTeamDynamicActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    Unbinder unbinder;
    @BindView(R.id.team_dynamic_recycle)
    DeleteRecyclerView team_dynamic_recycle;
    @BindView(R.id.person_dt_swip)
    SwipeRefreshLayout person_dt_swip;
    @BindView(R.id.team_dynamic_load)
    LoadingLayout team_dynamic_load;
    @BindViews({R.id.schedule_text,R.id.team_text})
    List<TextView> schedule_text_list;
    /**
     * Offset sent with the next load-more request. It is set to the size of a non-empty first
     * page, drops by one per delete and grows by 10 per load-more request, whether or not that
     * page comes back full.
     */
    int listsize = 0;
    /**
     * Receives request results into handlerMessage and runs all delayed runnables here; its queue
     * is emptied in onDestroy.
     */
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    public Intent intent;
    /**
     * 1 selects the team feed, 2 the personal feed; for any other value no request in this class
     * is sent.
     */
    public int tyid;
    /**
     * Read only when tyid is 1; yhid below is read only when tyid is 2.
     */
    public int team_dm;
    public int yhid;
    private Dialog dialog;
    private View inflatetwo;
    String name = "";
    /**
     * Replaced on every what-1 response with a non-empty list; the what-2 branch and the scroll
     * listener use it and so depend on a first page having arrived.
     */
    MyTeamDynamicAdpater adpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_dynamic);
        unbinder = ButterKnife.bind(this);
        // Registering here, before handler and toastUtils exist, is why helloEventBus creates them
        // itself: a pending sticky event can be delivered during this call.
        EventBus.getDefault().register(this);
        toastUtils = new ToastUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        intent = getIntent();
        tyid = intent.getIntExtra("typeid", 0);
        // Loading stays visible until a response arrives or the offline branch below switches to
        // the error state.
        team_dynamic_load.showLoading();
        if (tyid == 1) {
            schedule_text_list.get(1).setText("球队动态");
            team_dm = intent.getIntExtra("team_dm", 0);
        } else if (tyid == 2) {
            schedule_text_list.get(1).setText("个人动态");
            yhid = intent.getIntExtra("yhid", 0);
        }
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            if (tyid == 1) {
                // First page: arguments 1 and offset 0 with page size 10; the fifth argument is 2
                // for a team and 1 for a person, and the last is the matching id.
                OkhttpHttpClient.FYQueryDT(1, 0, 10, 0, 2, toastUtils, MyTeamDynamicActivity.this, handler, team_dm);
            } else if (tyid == 2) {
                OkhttpHttpClient.FYQueryDT(1, 0, 10, 0, 1, toastUtils, MyTeamDynamicActivity.this, handler, yhid);
            }
        } else {
            ToastUtils.showShort(this, "无网络连接");
            // The error state's click listener registered below is the way to retry from here.
            team_dynamic_load.showState();
        }
        initView();
        initPullRefresh();
        initLoadMoreListener();
        team_dynamic_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team_dynamic_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(MyTeamDynamicActivity.this)) {
                    // When online the first page is re-requested after 600 ms; when offline the
                    // error state is shown again after 100 ms, so the loading view appears briefly
                    // either way.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tyid == 1) {
                                OkhttpHttpClient.FYQueryDT(1, 0, 10, 0, 2, toastUtils, MyTeamDynamicActivity.this, handler, team_dm);
                            } else if (tyid == 2) {
                                OkhttpHttpClient.FYQueryDT(1, 0, 10, 0, 1, toastUtils, MyTeamDynamicActivity.this, handler, yhid);
                            }
                        }
                    }, 600);

                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            team_dynamic_load.showState();
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void handlerMessage(Message msg) {
        // what 1 carries a fresh first page, what 2 a further page; any other code is ignored.
        switch (msg.what) {
            case 1:
                // Final so the item listener below can index into it by adapter position.
                final List<TeamDynamic> team_list = (List<TeamDynamic>) msg.obj;
                person_dt_swip.setRefreshing(false);
                // An empty first page shows the empty state and leaves listsize at its previous
                // value.
                if (team_list.size() > 0) {
                    listsize = team_list.size();
                    team_dynamic_load.showContent();
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    team_dynamic_recycle.setLayoutManager(manager);
                    team_dynamic_recycle.setHasFixedSize(true);
                    team_dynamic_recycle.Typeid(4);
                    adpater = new MyTeamDynamicAdpater(this, team_list, 1);
                    team_dynamic_recycle.setAdapter(adpater);
                    adpater.initType(1);
                    team_dynamic_recycle.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Only items whose getFjlx() is above zero open the detail screen,
                            // which gets the item's dynamic code and its gr_qd type id.
                            if (team_list.get(position).getFjlx() > 0) {
                                Intent intent = new Intent(MyTeamDynamicActivity.this, MyTeamDynamicDetailsActivity.class);
                                intent.putExtra("dtdm", team_list.get(position).getDynamic_dm());
                                intent.putExtra("gr_dt_typeid", team_list.get(position).getGr_qd_typeid());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onDeleteClick(int position) {
                            // 删除的时候 ,首先删除服务器   然后刷新页面
                            OkhttpHttpClient.DeleteWDDT(team_list.get(position).getDynamic_dm(),
                                    MyTeamDynamicActivity.this, handler,toastUtils);
                            // After the delete request is sent, this thread pauses 500 ms and the
                            // row is then removed from the adapter locally instead of reloading
                            // the list.
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            adpater.removeItem(position);
                            // Keeps the paging offset in step with the shortened list: for
                            // example, with 7 loaded and one deleted, the next page is asked from
                            // offset 6.
                            listsize--;
                            if(adpater.teamDynamics.size() == 0){
                                team_dynamic_load.showEmpty("你还没有发布动态哦");
                            }

                        }
                    });
                } else
                    team_dynamic_load.showEmpty("你还没有发布动态哦");
                break;
            case 2:
                // Appends to the adapter built in case 1.
                List<TeamDynamic> newitems = (List<TeamDynamic>) msg.obj;
                if (newitems.size() > 0) {
                    team_dynamic_load.showContent();
                    adpater.AddFooterItem(newitems);
                    adpater.changeMoreStatus(MyTeamDynamicAdpater.LOADING_MORE);
                } else {
                    // An empty page sets NO_LOAD_MORE. A non-empty page appends its items and sets
                    // LOADING_MORE.
                    adpater.changeMoreStatus(MyTeamDynamicAdpater.NO_LOAD_MORE);
                }
                break;
            default:
                break;
        }
    }

    public void initView() {
        // Index 0 of the bound list is the schedule_text view, used here as the add button's
        // label; index 1 is the title set in onCreate.
        schedule_text_list.get(0).setText("发表动态");
    }

    public void initPullRefresh() {
        person_dt_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        person_dt_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms, an online refresh re-requests the first page, which replaces the
                // list through what 1 and stops the spinner there; offline the spinner is stopped
                // here.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(MyTeamDynamicActivity.this)) {
                            // 第一次加载
                            if (tyid == 1) {
                                OkhttpHttpClient.FYQueryDT(1, 0, 10, 0, 2, toastUtils, MyTeamDynamicActivity.this, handler, team_dm);
                            } else if (tyid == 2) {
                                OkhttpHttpClient.FYQueryDT(1, 0, 10, 0, 1, toastUtils, MyTeamDynamicActivity.this, handler, yhid);
                            }
                        } else {
                            person_dt_swip.setRefreshing(false);
                            ToastUtils.showShort(MyTeamDynamicActivity.this, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    private void initLoadMoreListener() {
        team_dynamic_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll callback so the idle check below sees the last visible
            // position.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_IDLE 未滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adpater.getItemCount() && listsize >= 5) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (NetworkConnectedUtils.isNetworkConnected(MyTeamDynamicActivity.this)) {
                                // LOADING_MORE is set only when the request goes out, so offline
                                // the footer does not keep spinning.
                                adpater.changeMoreStatus(MyTeamDynamicAdpater.LOADING_MORE);
                                // 再次加载10条
                                if (tyid == 1) {
                                    OkhttpHttpClient.FYQueryDT(2, listsize, 10, 0, 2, toastUtils, MyTeamDynamicActivity.this, handler, team_dm);
                                } else if (tyid == 2) {
                                    OkhttpHttpClient.FYQueryDT(2, listsize, 10, 0, 1, toastUtils, MyTeamDynamicActivity.this, handler, yhid);
                                }
                                // Raised by the full page size right after the request goes out,
                                // so with listsize 7 the next request asks from 17 even if fewer
                                // than 10 items return.
                                listsize = listsize+10;
                            } else {
                                ToastUtils.showShort(MyTeamDynamicActivity.this, "请求失败,请连接网络重试");
                            }
                        }
                    }, 500);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = ((LinearLayoutManager) recyclerView
                        .getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }


    @OnClick({R.id.add_schedule, R.id.schedule_back})
    public void Jump(View view) {
        // The add button opens the dialog only when online; the back button closes this screen.
        switch (view.getId()) {
            case R.id.add_schedule:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    showAddDialog();
                } else {
                    ToastUtils.showShort(this, "无网络连接");
                }
                break;
            case R.id.schedule_back:
                finish();
                break;
        }
    }

    //界面传值
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void helloEventBus(String name) {
        // Only the "dtfb" string triggers a first-page reload. If the event arrives during
        // register in onCreate, tyid is still 0, so only the loading view is shown and no request
        // is sent.
        Log.i("----------name", name + "-----" + tyid);
        if (name.equals("dtfb")) {
            team_dynamic_load.showLoading();
            if (handler == null)
                handler = new WeakReferenceHandler.HandlerHolder(this);
            if (toastUtils == null)
                toastUtils = new ToastUtils(this);
            if (tyid == 1) {
                OkhttpHttpClient.FYQueryDT(1, 0, 10, 0, 2, toastUtils, MyTeamDynamicActivity.this, handler, team_dm);
            } else if (tyid == 2) {
                OkhttpHttpClient.FYQueryDT(1, 0, 10, 0, 1, toastUtils, MyTeamDynamicActivity.this, handler, yhid);
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Drops pending delayed runnables and messages so none of them touches the views after
        // unbinding.
        handler.removeCallbacksAndMessages(null);
    }

    public void showAddDialog() {
        // A new dialog is built on every call, and the button clicks go to this activity's
        // onClick.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        // 获取自定义布局文件的视图
        inflatetwo = inflater.inflate(R.layout.video_dialog, null);
        //照片
        Button photo_btn = (Button) inflatetwo.findViewById(R.id.photo_btn);
        Button video_btn = (Button) inflatetwo.findViewById(R.id.video_btn);
        Button wb_video_btn = (Button) inflatetwo.findViewById(R.id.wb_video_btn);
        photo_btn.setOnClickListener(this);
        video_btn.setOnClickListener(this);
        wb_video_btn.setOnClickListener(this);

        //将布局设置给Dialog
        dialog.setContentView(inflatetwo);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Shifts the centred dialog 40 pixels along y from centre.
        lp.y = 40; // 新位置Y坐标
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
        name = "";
    }

    @Override
    public void onClick(View v) {
        // A team feed (tyid 1) passes teamdm with typeid 2 to the next screen; a personal feed
        // passes yhid with typeid 1, so the numbering is reversed from this screen's tyid.
        switch (v.getId()) {
            case R.id.photo_btn:
                Intent intent = new Intent(this, PublishDynamicActivity.class);
                if (tyid == 1) {
                    intent.putExtra("teamdm", team_dm);
                    intent.putExtra("typeid", 2);
                    startActivity(intent);
                } else {
                    intent.putExtra("typeid", 1);
                    intent.putExtra("yhid", yhid);
                    startActivity(intent);
                }
                dialog.cancel();
                break;
            case R.id.video_btn:
                Intent intent1 = new Intent(this, VideoRecordsActivity.class);
                if (tyid == 1) {
                    intent1.putExtra("teamdm", team_dm);
                    intent1.putExtra("typeid", 2);
                    startActivity(intent1);
                } else {
                    intent1.putExtra("typeid", 1);
                    intent1.putExtra("yhid", yhid);
                    startActivity(intent1);
                }
                dialog.cancel();
                break;

            // Unlike the two cases above, this branch starts nothing unless tyid is 1 or 2, but
            // the dialog is still cancelled.
            case R.id.wb_video_btn:
                Intent intent2 = new Intent(this, ExternalVideoActivity.class);
                if (tyid == 1) {
                    intent2.putExtra("teamdm", team_dm);
                    intent2.putExtra("typeid", 2);
                    startActivity(intent2);
                } else if (tyid == 2) {
                    intent2.putExtra("typeid", 1);
                    intent2.putExtra("yhid", yhid);
                    startActivity(intent2);
                }
                dialog.cancel();
                break;

        }
    }
}
