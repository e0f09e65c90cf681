/*
 * Shows one team's schedule as a paged list, and lets the user open, delete, add or score its
 * entries. Each asynchronous result is routed through handlerMessage by message code. Code 3
 * replaces the list and rebuilds the adapter, 4 appends a page, 2 asks for a fresh first page, and
 * 1 closes the score dialog and reloads. The query helper is called with 3 for a first page and 4
 * for a further page, matching those cases. team_dm, yhid and shifotrue are read from the
 * launching intent in initQUery and decide who may add, score or delete. Deletes and score saves
 * post directly through OkHttpUtils, and a sticky TeamScheduleEntity with type name "tjrc" also
 * triggers a reload.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.DetailsScheduleAdpater;
import com.solrovik.ballstarproject.callback.OnItemClickListener;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.DeleteRecyclerView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.helin.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the score dialog buttons and its own message
 * receiver, so one handler carries every async result back here.
 */
public class MyTeamScheduleActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.schedule_recy)
    DeleteRecyclerView recyclerView;
    @BindView(R.id.add_schedule)
    RelativeLayout add_schedule;
    @BindView(R.id.team_sched_swip)
    SwipeRefreshLayout team_sched_swip;
    @BindView(R.id.team_schedule_load)
    LoadingLayout team_schedule_load;
    @BindViews({R.id.team_text, R.id.schedule_text})
    List<TextView> tex_list;
    DetailsScheduleAdpater adpater;
    Unbinder unbinder;
    public Intent intent;
    public ToastUtils toastUtils;
    /**
     * Rows counted for paging: set to the size of each fresh first page and raised by 5 per
     * load-more request, and load-more runs only while it is at least 5.
     */
    int listsize = 0;
    /*
    *   球队id
    * */
    public int team_dm;
    /*
    *   登录的人id
    * */
    public int yhid;
    /*
    *   是否是管理员
    * */
    public boolean shifotrue;
    /**
     * Schedule id chosen for score editing; set when an item's score control is clicked and sent
     * as "id" by UpdateBSRC, so it must be set before the dialog's confirm is pressed.
     */
    int qiuDuiRCid;
    /**
     * Relays messages to handlerMessage; created in onCreate before initQUery so the first query
     * has somewhere to deliver, and emptied of pending work in onDestroy.
     */
    WeakReferenceHandler.HandlerHolder handler;
    private Dialog dialog;
    private View inflatetwo;
    /**
     * Score inputs of the current dialog, replaced each time showAddDialog inflates a new layout.
     */
    public EditText wf_pf_edit, df_pf_edit;
    private GoogleApiClient client;
    String name = "";

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Code 1 follows a successful score save, so the dialog from showAddDialog is
                // open; initQUery then reloads the first page showing the saved score.
                dialog.cancel();
                initQUery();
                break;
            case 2://有最新的数据。刷新列表
                OkhttpHttpClient.FYQueryByiDQDRC(3, 0, 5, 1, toastUtils, this, handler, team_dm);
                break;
            //  查询 或者 下拉刷新
            case 3:
                // Final because every listener below captures it; each first page builds new
                // listeners, so clicks index into the latest list.
                final List<TeamScheduleEntity> schelist = (List<TeamScheduleEntity>) msg.obj;
                team_sched_swip.setRefreshing(false);
                if (schelist.size() > 0) {
                    team_schedule_load.showContent();
                    // Resets paging to this page's size, e.g. 5 rows gives 5 and allows load-more,
                    // while 3 rows stops it.
                    listsize = schelist.size();
                    // A new layout manager and adapter are built on every code-3 message, which
                    // discards rows appended by earlier load-more pages.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.Typeid(2);//设置类型
                    adpater = new DetailsScheduleAdpater(MyTeamScheduleActivity.this, schelist);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(adpater);
                    adpater.setOnSelectItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int id, String name) {
                            Log.i("----------name", name);
                            qiuDuiRCid = id;
                            // name carries a user id as text; "0" means no score action, and any
                            // other value must equal yhid for the dialog to open, e.g. yhid 12
                            // with "12" opens it while "7" only shows a toast.
                            if (!name.equals("0")) {
                                if (yhid != Integer.parseInt(name)) {//修改比分只能是管理员
                                    Toast.makeText(MyTeamScheduleActivity.this, "管理员可修改", Toast.LENGTH_SHORT).show();
                                } else {
                                    showAddDialog();
                                }
                            }

                        }
                    });
                    adpater.setOnQDRCFBClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int id, String name) {
                            // Passes the shared handler so QueryRoleInfo can report back through
                            // the same message path.
                            QueryRoleInfo.QueryQDRCSuccess(id, MyTeamScheduleActivity.this, toastUtils, handler);
                        }
                    });
                    recyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            TeamScheduleEntity tentity = schelist.get(position);
                            // Stamps the current user id onto the entity before posting it sticky;
                            // this activity also receives that post but ignores it unless the type
                            // name is "tjrc".
                            tentity.setSchedule_yhdqid(yhid);
                            EventBus.getDefault().postSticky(tentity);
                            Intent intent = new Intent(MyTeamScheduleActivity.this, MyTeamGameDetailsActivity.class);
                            intent.putExtra("sf_admin", shifotrue);
                            intent.putExtra("team_dm", team_dm);
                            startActivity(intent);
                        }

                        @Override
                        public void onDeleteClick(final int position) {
                            if (NetworkConnectedUtils.isNetworkConnected(MyTeamScheduleActivity.this)) {
                                int sche_id = schelist.get(position).getSchedule_qiuDuiRCDM();//日程id
                                int _yhid = schelist.get(position).getYhid();//发起人id
                                // An initiator id of zero or less makes the delete do nothing,
                                // with no toast.
                                if (_yhid > 0) {
                                    if (yhid != _yhid) {
                                        ToastUtils.showShort(MyTeamScheduleActivity.this, "球队管理员或约战发起方可删除");
                                    } else {
                                        // The row is removed locally right after the request is
                                        // queued, without waiting for the response that DeleteQDRC
                                        // reports.
                                        DeleteQDRC(sche_id);
                                        adpater.removeItem(position);
                                    }
                                    // Checked after removal so deleting the last row switches the
                                    // layout to the empty message.
                                    if (adpater.tslist!=null && adpater.tslist.size() == 0) {
                                        team_schedule_load.showEmpty("球队暂无日程!");
                                    }
                                }
                            } else {
                                Toast.makeText(MyTeamScheduleActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // An empty first page leaves any existing adapter untouched and only shows the
                    // empty message.
                    team_schedule_load.showEmpty("球队暂无日程!");
                }
                break;
            case 4://加载更多
                List<TeamScheduleEntity> list = (List<TeamScheduleEntity>) msg.obj;
                if (list.size() > 0) {
                    team_schedule_load.showContent();
                    // Appends to the adapter built by code 3, so this case depends on a first page
                    // having arrived.
                    adpater.AddFooterItem(list);
                    // The footer status is LOADING_MORE when rows arrived and NO_LOAD_MORE when
                    // none did.
                    adpater.changeMoreStatus(DetailsScheduleAdpater.LOADING_MORE);
                } else {
                    adpater.changeMoreStatus(DetailsScheduleAdpater.NO_LOAD_MORE);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_schedule);
        // Registered before ButterKnife binds the views and before handler exists, so a sticky
        // event delivered during register() finds those fields unset.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(MyTeamScheduleActivity.this);
        // Read before initQUery, which takes team_dm, yhid and shifotrue from it.
        intent = getIntent();
        handler = new WeakReferenceHandler.HandlerHolder(this);
        team_schedule_load.showLoading();
        initQUery();
        initView();
        initPullRefresh();
        initLoadMoreListener();
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        // Retry from the loading layout's state view: with a network the first page is requested
        // after 600 ms, otherwise the state view is shown again after 100 ms.
        team_schedule_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                team_schedule_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(MyTeamScheduleActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OkhttpHttpClient.FYQueryByiDQDRC(3, 0, 5, 1, toastUtils, MyTeamScheduleActivity.this, handler, team_dm);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            team_schedule_load.showState();
                        }
                    }, 100);
                }
            }
        });
    }

    public void initPullRefresh() {
        team_sched_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        team_sched_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // Network is checked when the delayed runnable runs, 500 ms after the pull, not
                // when the pull starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(MyTeamScheduleActivity.this)) {
                            OkhttpHttpClient.FYQueryByiDQDRC(3, 0, 5, 1, toastUtils, MyTeamScheduleActivity.this, handler, team_dm);
                        } else {
                            ToastUtils.showShort(MyTeamScheduleActivity.this, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    /*
     * 列表静止且滑动到最底部时加载更多
     * */
    private void initLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll, so it holds the last visible adapter position when
            // scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the final adapter position visible, e.g. 6
                // items and last visible position 5.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adpater.getItemCount()) {
                    // A listsize below 5 means the first page was short, so no further page is
                    // requested.
                    if (listsize >= 5) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (NetworkConnectedUtils.isNetworkConnected(MyTeamScheduleActivity.this)) {
                                    adpater.changeMoreStatus(DetailsScheduleAdpater.LOADING_MORE);
                                    // The second argument is the row offset: the rows shown, so
                                    // a deleted row does not make the next page skip one.
                                    OkhttpHttpClient.FYQueryByiDQDRC(4, adpater.tslist.size(), 5, 1, toastUtils, MyTeamScheduleActivity.this, handler, team_dm);
                                    // Raised by 5 per request whatever the page returns, so one
                                    // full first page plus one load reads 10.
                                    listsize = listsize + 5;
                                } else {
                                    ToastUtils.showShort(MyTeamScheduleActivity.this, "请求失败,请连接网络重试");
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
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Posts a delete for the schedule id through the query parameters gn, cz and id, with the
     * other doPost arguments empty. The callback only reports success or the server's errorMsg by
     * toast, and a JSON parse error is only printed.
     */
    public void DeleteQDRC(int id) {
        LinkedHashMap<String, String> mapp = new LinkedHashMap<String, String>();
        mapp.put("gn", "qdrc");
        mapp.put("cz", "delete");
        mapp.put("id", id + "");
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(mapp), "", "", "", MyTeamScheduleActivity.this), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String s = response.body().string();
                    JSONObject ob = new JSONObject(s);
                    if (ob.getBoolean("success")) {
                        toastUtils.Toast("刪除成功");
                    } else {
                        toastUtils.Toast(ob.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Saves a score for qiuDuiRCid; score "3-2" with id 17 gives the body
     * {update:[{"biFen":"3-2","id":17}]}. Only success sends code 1, which closes the dialog and
     * reloads, and a failure keeps the dialog open with a toast.
     */
    public void UpdateBSRC(String biaofen) {
        try {
            LinkedHashMap<String, String> mapp = new LinkedHashMap<String, String>();
            mapp.put("gn", "qdrc");
            mapp.put("cz", "save");
            JSONObject json = new JSONObject();
            json.put("biFen", biaofen);
            json.put("id", qiuDuiRCid);
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(mapp), "{update:[" + json.toString() + "]}", "", "", MyTeamScheduleActivity.this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();
                        JSONObject ob = new JSONObject(s);

                        if (ob.getBoolean("success")) {// 修改成功
                            toastUtils.Toast("修改成功");
                            Message message = new Message();
                            message.what = 1;//关闭弹窗并重新查询
                            handler.sendMessage(message);
                        } else {
                            toastUtils.Toast(ob.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toastUtils.Toast("异常");
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initQUery() {
        // The add button shows only for admins. Every call re-reads the extras, including the
        // reload after a score save, and missing extras default to 0 and false.
        if (intent.getBooleanExtra("shifotrue", false)) {
            add_schedule.setVisibility(View.VISIBLE);
        } else {
            add_schedule.setVisibility(View.GONE);
        }
        team_dm = intent.getIntExtra("team_dm", 0);
        yhid = intent.getIntExtra("yhid", 0);
        shifotrue = intent.getBooleanExtra("shifotrue", false);
        if (NetworkConnectedUtils.isNetworkConnected(MyTeamScheduleActivity.this)) {
            OkhttpHttpClient.FYQueryByiDQDRC(3, 0, 5, 1, toastUtils, this, handler, team_dm);
        } else {
            // Offline, the state view is shown so its click listener from onCreate can retry.
            team_schedule_load.showState();
            ToastUtils.showShort(MyTeamScheduleActivity.this, "无网络连接");
        }
    }

    public void initView() {
        tex_list.get(0).setText("球队日程");
        tex_list.get(1).setText("添加日程");
    }

    @OnClick({R.id.add_schedule, R.id.schedule_back})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.schedule_back:
                finish();
                break;
            case R.id.add_schedule:
                if (NetworkConnectedUtils.isNetworkConnected(MyTeamScheduleActivity.this)) {
                    if (shifotrue) {
                        Intent in = new Intent(MyTeamScheduleActivity.this, EditScheduleActivity.class);
                        in.putExtra("sf_admin", shifotrue);
                        in.putExtra("team_id", team_dm);
                        startActivity(in);
                    } else {
                        ToastUtils.showShort(MyTeamScheduleActivity.this, "权限不足,当前球队管理员可操作");
                    }
                } else {
                    ToastUtils.showShort(MyTeamScheduleActivity.this, "无网络连接");
                }
                break;

            default:
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void helloEventBus(TeamScheduleEntity message) {
        if (message != null && message.getTeam_typename() != null) {
            if (message.getTeam_typename().equals("tjrc")) {//日程添加完成。刷新数据
                // Null checks cover delivery during register() in onCreate, which happens before
                // handler and toastUtils are assigned.
                if (handler == null) {
                    this.handler = new WeakReferenceHandler.HandlerHolder(this);
                }
                if (this.toastUtils == null) {
                    this.toastUtils = new ToastUtils(this);
                }
                Log.i("----------teamid", "" + team_dm);
                OkhttpHttpClient.FYQueryByiDQDRC(3, 0, 5, 1, toastUtils, this, handler, team_dm);
            }
        }
    }

    /**
     * Builds a new dialog from pf_dialog on each call, points both buttons at this activity's
     * onClick, and swaps in the new score inputs.
     */
    public void showAddDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.pf_dialog, null);

        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        wf_pf_edit = (EditText) inflatetwo.findViewById(R.id.wf_pf_edit);
        df_pf_edit = (EditText) inflatetwo.findViewById(R.id.df_pf_edit);
        //添加确定、取消的点击事件
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        //得到当前activity的Window 也就是窗口！
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog居中
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // With centre gravity, y is an offset from the centre, so the dialog sits 40 pixels off
        // it.
        lp.y = 40;// 新位置Y坐标

        dialogWindow.setAttributes(lp);
        dialog.show();
        name = "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.determine_adout_tv://确定
                String wf_pf = wf_pf_edit.getText().toString();
                String df_pf = df_pf_edit.getText().toString();
                if (wf_pf_edit.getText().toString().equals("")) {
                    Toast.makeText(MyTeamScheduleActivity.this, "请输入我方评分", Toast.LENGTH_SHORT).show();
                } else if (df_pf_edit.getText().toString().equals("")) {
                    Toast.makeText(MyTeamScheduleActivity.this, "请输入对方评分", Toast.LENGTH_SHORT).show();
                } else {
                    UpdateBSRC(wf_pf + "-" + df_pf);
                }
                break;
            case R.id.cancel_adout_tv://取消
                dialog.cancel();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed runnables and messages so none reach a destroyed activity, then
        // unregisters from EventBus and clears the bound views.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Describes the page as a completed view action for App Indexing; onStart and onStop each
     * build a fresh one.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("MyTeamSchedule Page") // TODO: Define a title for the content shown.
                // TODO: Make sure this auto-generated URL is correct.
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client connects before start is called, and onStop ends the action before
        // disconnecting.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
