/*
 * Shows a paged list of notices for one team, chosen by the team_dm extra, with pull-to-refresh,
 * load-more on scroll and a multi-select delete mode. List, lookup and delete requests go out
 * through CourtOkHttp, OkHttpUtils and QueryRoleInfo, each given the shared handler. Results come
 * back as messages to handlerMessage, which builds or extends the adapter, reloads, stores user
 * details or opens a player page. listsize is the paging offset. mEditMode, editorStatus, index
 * and isSelectAll describe the selection, and the click handlers, clearAll and setBtnBackground
 * keep the bottom bar in step with them. TyOrJj and QDRCBM post requests chosen by a choice of 1
 * or 2, and pldelete sends deletions after a confirmation dialog.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.StsteMNewAdpater;
import com.solrovik.ballstarproject.adapter.TeamStsteMNewAdpaters;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.helin.loadinglayout.LoadingLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamNotifyActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    Unbinder unbinder;
    @BindView(R.id.team_text)
    TextView team_text;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.news_affair_load)
    LoadingLayout news_affair_load;
    @BindView(R.id.news_affair_swip)
    SwipeRefreshLayout news_affair_swip;
    @BindView(R.id.system_recy)
    RecyclerView system_recy;
    @BindView(R.id.fab_qdgg)
    FloatingActionButton fab_fbqdgg;
    //适配器
    private TeamStsteMNewAdpaters mRadioAdapter;
    /**
     * Values of mEditMode. updataEditMode flips between them and the adapter receives the current
     * one through setEditMode.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    //编辑功能
    @BindView(R.id.add_schedule)
    RelativeLayout add_schedule;
    /**
     * Starts in check mode and survives list rebuilds, because handler case 1 hands the current
     * value to each new adapter.
     */
    private int mEditMode = MYLIVE_MODE_CHECK;
    @BindView(R.id. ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id. tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id. select_all)
    TextView mSelectAll;
    @BindView(R.id. btn_delete)
    Button mBtnDelete;
    /**
     * Becomes true after select-all, or after item taps have selected every item; any single
     * deselect clears it.
     */
    private boolean isSelectAll = false;
    /**
     * Mirrors mEditMode == MYLIVE_MODE_EDIT; item taps change the selection only while it is true.
     */
    private boolean editorStatus = false;
    //用于接收删除消息
    public List<Integer> xiaoxiid;
    //选中个数
    private int index = 0;

    /**
     * Carries both the results of background requests and the delayed runnables posted by the
     * listeners; onDestroy clears both.
     */
    WeakReferenceHandler.HandlerHolder handler;
    public ToastUtils toastUtils;
    /**
     * Paging offset. It is set to the first page size in case 1 and raised by 10 for each
     * load-more request. Example: a first page of 10 gives 10, the next request uses offset 10 and
     * leaves 20.
     */
    int listsize = 0;
    /**
     * team_dm comes from the launching intent and is sent with every list request; shiFouTY is set
     * to 1 or 2 in handler case 3.
     */
    public int team_dm,shiFouTY;
    public Intent intent;
    public int Ywxg_yhdm;
    /**
     * Filled by handler case 3 from a SystemNewsEntity; zhensxm and dengludh keep their earlier
     * values when the entity has null for them.
     */
    public String Ywxg_name,Ywxg_image,Ywxg_zhensxm,Ywxg_dengludh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before showLoading and initView touch them.
        setContentView(R.layout.activity_news_affair);
        unbinder = ButterKnife.bind(this);
        toastUtils=new ToastUtils(this);
        news_affair_load.showLoading();
        // The handler must exist before the first request, which receives it, and before the
        // listeners below post to it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initView();
        // A missing extra yields 0, which is then sent as the team id.
        team_dm=getIntent().getIntExtra("team_dm",0);
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            // First page: offset 0, page size 10. The list arrives later in handlerMessage.
            CourtOkHttp.FYinitQDTZ(1, team_dm, 0, 10, this, toastUtils, handler);
        } else {
            ToastUtils.showShort(this, "无网络连接");
            // Offline, the loading layout switches to its state view, and the click listener set
            // below retries from there.
            news_affair_load.showState();
        }
        initPullRefresh();//下拉刷新
        initLoadMoreListener();//上滑加载更多
        // A retry shows the spinner again. Online, it requests the first page after 600 ms;
        // offline, it returns to the state view after 100 ms.
        news_affair_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                news_affair_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(TeamNotifyActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourtOkHttp.FYinitQDTZ(1, team_dm, 0, 10, TeamNotifyActivity.this, toastUtils, handler);
                        }
                    },600);
                }else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            news_affair_load.showState();
                        }
                    },100);
                }
            }
        });
        intent=getIntent();
        // The FAB that opens TeamReleaseNotice is shown only when the shifotrue extra is true and
        // is hidden by default.
        boolean isTrue=intent.getBooleanExtra("shifotrue",false);
        if (isTrue){
            fab_fbqdgg.setVisibility(View.VISIBLE);
        }else {
            fab_fbqdgg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so at launch the first page is requested from
        // both places. It also reloads whenever the activity comes back to the front, for example
        // from TeamReleaseNotice.
        if (NetworkConnectedUtils.isNetworkConnected(TeamNotifyActivity.this)) {
            CourtOkHttp.FYinitQDTZ(1, team_dm, 0, 10, this, toastUtils, handler);
        } else {
            ToastUtils.showShort(this, "无网络连接");
            news_affair_load.showState();
        }
    }

    //下拉刷新
    public void initPullRefresh() {
        //设置下拉刷新的按钮的颜色
        news_affair_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        // On pull, waits 500 ms and reloads the first page. Offline, it stops the spinner at once;
        // online, handler case 1 stops it.
        news_affair_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (NetworkConnectedUtils.isNetworkConnected(TeamNotifyActivity.this)) {
                            CourtOkHttp.FYinitQDTZ(1, team_dm, 0, 10, TeamNotifyActivity.this, toastUtils, handler);
                        } else {
                            news_affair_swip.setRefreshing(false);
                            ToastUtils.showShort(TeamNotifyActivity.this, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    //上滑加载
    private void initLoadMoreListener() {
        system_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newSate) {
                super.onScrollStateChanged(recyclerView, newSate);
                // Loads more only when listsize is at least 10, scrolling has gone idle and the
                // last visible row is the adapter's last position. listsize reaches 10 only after
                // case 1 has built mRadioAdapter, and the && short-circuits, so getItemCount never
                // runs on a null adapter.
                if (listsize >= 10 && newSate == RecyclerView.SCROLL_STATE_IDLE &&
                        (lastVisibleItem + 1 == mRadioAdapter.getItemCount())) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (NetworkConnectedUtils.isNetworkConnected(TeamNotifyActivity.this)) {
                                // The footer is set to loading before the request; case 4 sets it
                                // again from the page it receives.
                                mRadioAdapter.changeMoreStatus(TeamStsteMNewAdpaters.LOADING_MORE);
                                Log.i("-----listsize", listsize + "----" + listsize);
                                // Sends the current offset, then raises it by 10 right away,
                                // before any reply: offset 10 is requested and listsize becomes
                                // 20.
                                CourtOkHttp.FYinitQDTZ(4, team_dm, listsize, 10, TeamNotifyActivity.this, toastUtils, handler);
                                listsize = listsize + 10;
                            } else {
                                ToastUtils.showShort(TeamNotifyActivity.this, "请求失败,请连接网络重试");
                            }
                        }
                    }, 500);
                }
            }

            // onScrolled updates this on every scroll, and it is read when scrolling goes idle;
            // the cast below relies on the LinearLayoutManager that case 1 installs.
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = manager.findLastVisibleItemPosition();
            }
        });
    }

    /*****************webview接口回调*****************/
    @Override
    public void handlerMessage(Message msg) {
        // Dispatches on what: 1 first page, 2 reload, 3 user details, 4 next page, 5 empty check,
        // 9 open a player page. TyOrJj posts code 2 itself.
        switch (msg.what) {
            case 1:
                List<SystemNewsEntity> list1 = (List<SystemNewsEntity>) msg.obj;
                news_affair_swip.setRefreshing(false);
                // A non-empty first page gets a new layout manager and a new adapter every time,
                // so earlier pages and selections are dropped and listsize restarts at the page
                // size.
                if (list1.size() > 0) {
                    listsize = list1.size();
                    news_affair_load.showContent();
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    system_recy.setLayoutManager(manager);
                    system_recy.setHasFixedSize(true);
                    mRadioAdapter = new TeamStsteMNewAdpaters(this, list1, 1);
                    system_recy.setAdapter(mRadioAdapter);
                    // Keeps the current edit mode across reloads. clearAll then resets the count
                    // and labels against the new adapter's list.
                    mRadioAdapter.setEditMode(mEditMode);
                    clearAll();
                    //帖子点击事件
                    mRadioAdapter.OnItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int idYwgnlj, String xxID, String dmYgy, String state) {
                            Log.i("--APP_XXTS_LJ_XX_YZJL", xxID + "");
                        }
                    });

                    //跳转个人主页点击事件
                    mRadioAdapter.OnTXItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int Yhdm, String ywlj) {
                            // Looks up the tapped user by Yhdm with the shared handler; case 9 of
                            // that handler opens a PlayerActivity when it receives a RoleEntity.
                            QueryRoleInfo.QueryByIdReyjs(Yhdm, "", TeamNotifyActivity.this, toastUtils, handler);
                        }
                    });

                    //点击横条事件

                    mRadioAdapter.setOnItemClickListener(new StsteMNewAdpater.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, List<SystemNewsEntity> list) {
                            // Selection changes only in edit mode. index counts the selected
                            // items, and reaching list.size() marks all selected: in a 3-item list
                            // the third tap switches the label. Any deselect clears isSelectAll.
                            if (editorStatus) {
                                SystemNewsEntity systemNewsEntity = list.get(position);
                                if (!systemNewsEntity.isSelect()) {
                                    index++;
                                    systemNewsEntity.setSelect(true);
                                    if (index == list.size()) {
                                        isSelectAll = true;
                                        mSelectAll.setText("取消全选");
                                    }
                                } else {
                                    systemNewsEntity.setSelect(false);
                                    index--;
                                    isSelectAll = false;
                                    mSelectAll.setText("全选");
                                }
                                setBtnBackground(index);
                                mTvSelectNum.setText(String.valueOf(index));
                                mRadioAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    // An empty first page shows the empty state and leaves the previous adapter
                    // and listsize unchanged.
                    news_affair_load.showEmpty("暂无消息");
                }
                break;
            case 2:
                // Posted by TyOrJj after a successful request; the first page is fetched again,
                // and case 1 then rebuilds the list.
                CourtOkHttp.FYinitQDTZ(1, team_dm, 0, 10, this, toastUtils, handler);
                break;
            case 3:
                SystemNewsEntity newsEntity=(SystemNewsEntity)msg.obj;
                // Name and image are copied even when null; ZhenShiXM and DengLuDH only when
                // non-null.
                Ywxg_name=newsEntity.getYwxg_name();
                Ywxg_image=newsEntity.getYwxg_image();
                if (newsEntity.getZhenShiXM()!=null){
                    Ywxg_zhensxm=newsEntity.getZhenShiXM();
                }
                if (newsEntity.getDengLuDH()!=null){
                    Ywxg_dengludh=newsEntity.getDengLuDH();
                }
                Ywxg_yhdm=newsEntity.getYongHuDM();
                if (newsEntity.isShiFouTY()==false){
                    shiFouTY=1;
                }else {
                    shiFouTY=2;
                }
                break;
            case 4:
                List<SystemNewsEntity> list = (List<SystemNewsEntity>) msg.obj;
                // listsize is not changed here because it was already raised when the request was
                // sent.
                if (list.size() > 0) {
                    news_affair_load.showContent();
                    // A non-empty page is appended to the current list; an empty page sets
                    // NO_LOAD_MORE instead.
                    mRadioAdapter.AddFooterItem(list);
                    mRadioAdapter.changeMoreStatus(TeamStsteMNewAdpaters.LOADING_MORE);
                } else {
                    mRadioAdapter.changeMoreStatus(TeamStsteMNewAdpaters.NO_LOAD_MORE);
                }
                break;
            // Shows the empty state only when the adapter holds no items; it reads slist directly,
            // so an adapter from case 1 must already exist.
            case 5:
                //列表数据为空，显示空数据
                if (mRadioAdapter.slist.size() == 0) {
                    news_affair_load.showEmpty("暂无消息");
                }
                break;
            case 9:
                RoleEntity roleEntity=(RoleEntity)msg.obj;
                // A null entity is ignored; otherwise its typeid and yhid are passed to
                // PlayerActivity.
                if(roleEntity!=null) {
                    Intent intent=new Intent(this,PlayerActivity.class);
                    intent.putExtra("typeid",roleEntity.getTypeid());
                    intent.putExtra("yhid",roleEntity.getYhid());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * choice 1 sends sfty true and 2 sends false; any other value sends the request without sfty.
     * On success the activity closes.
     */
    public void QDRCBM(int sysid,int choice) {
        try {
            // joinURL turns gn=qdrc and cz=bm into the request address. The body holds qdrcid plus
            // the optional sfty: sysid 42 with choice 1 gives {"qdrcid":42,"sfty":true}.
            LinkedHashMap map = new LinkedHashMap<>();
            map.put("gn", "qdrc");
            map.put("cz", "bm");
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("qdrcid",sysid);
            if (choice==1){//同意
                jsonObject.put("sfty",true);
            }else if (choice==2){//拒绝
                jsonObject.put("sfty",false);
            }

            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map), jsonObject.toString(), "", "", this), new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body is read once as a string. A non-JSON reply or a missing success
                        // key lands in the JSONException catch, which only prints the trace.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            toastUtils.Toast("操作成功");
                            finish();
                        } else {
                            toastUtils.Toast( jsonObject.getString("errorMsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                @Override
                public void onFailure(Call call, IOException e) {
                }
            });

        } catch ( JSONException e) {
            e.printStackTrace();
        }
    }

    // TY or JJ  :1同意   2拒绝 type:yzjl  sqrd  yqrd
    public void TyOrJj(int choice,String xxID,String lxdm) {
        Log.i("------duixiangdm", xxID+"");
        try {
            JSONObject jsonObject=new JSONObject();
            LinkedHashMap map = new LinkedHashMap<>();
            // lxdm picks the gn value and the body key (yzjlid for yzjl, id for sqrd and yqrd),
            // and choice picks cz. Example: choice 2, sqrd and xxID "15" give gn=qdcy, cz=sqrdjj
            // and {"id":15}. Any other lxdm sends an empty map and body, and a choice other than 1
            // or 2 leaves cz out. A non-numeric xxID throws NumberFormatException, which this
            // catch does not handle.
            if (lxdm.equals("yzjl")){
                map.put("gn", "yz");
                jsonObject.put("yzjlid", Integer.parseInt(xxID));
                if(choice == 1){
                    map.put("cz", "ty");
                }else if (choice == 2){
                    map.put("cz", "jj");
                }
            }else if (lxdm.equals("sqrd")){
                map.put("gn", "qdcy");
                jsonObject.put("id", Integer.parseInt(xxID));
                if(choice == 1){
                    map.put("cz", "sqrdty");
                }else if (choice == 2){
                    map.put("cz", "sqrdjj");
                }
            }else if (lxdm.equals("yqrd")){
                map.put("gn", "qdcy");
                jsonObject.put("id", Integer.parseInt(xxID));
                if(choice == 1){
                    map.put("cz", "yqrdty");
                }else if (choice == 2){
                    map.put("cz", "yqrdjj");
                }
            }
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map), jsonObject.toString(), "", "", this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        Log.i("--------邀请加入后台返回结果", result + "");
                        JSONObject jsonObject = new JSONObject(result);
                        boolean success = jsonObject.getBoolean("success");
                        // Success is reported by posting what 2 to the handler, whose case 2
                        // reloads the first page; failures only show a toast.
                        if (success) {
                            Message message = new Message();
                            message.what = 2;
                            handler.sendMessage(message);
                        } else {
                            toastUtils.Toast("" + jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the title and gives the edit toggle its check-mode label, which updataEditMode swaps
     * later.
     */
    public void initView() {
        team_text.setText("球队公告");
        schedule_text.setText("选择");
    }

    /********************************** ONCLICK***********************************/
    @OnClick({R.id.schedule_back,R.id.add_schedule, R.id.select_all, R.id.btn_delete,R.id.fab_qdgg})
    public void onButtClick(View view) {
        // The FAB opens TeamReleaseNotice for the same team_dm only when online; onResume reloads
        // the list when the activity comes back.
        switch (view.getId()) {
            case R.id.schedule_back:
                finish();
                break;
            case R.id.add_schedule:
                updataEditMode();
                break;
            case R.id.select_all:
                selectAllMain();
                break;
            case R.id.btn_delete:
                //删除选中消息
                deleteMessages();
                break;
            case R.id.fab_qdgg://球队广播
                if (NetworkConnectedUtils.isNetworkConnected(TeamNotifyActivity.this)) {
                    intent=new Intent(this,TeamReleaseNotice.class);
                    intent.putExtra("team_dm",team_dm);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort(TeamNotifyActivity.this,"无网络连接");
                }
                break;
        }
    }

    //全选
    private void selectAllMain() {
        // There is nothing to select until case 1 has built an adapter.
        if (mRadioAdapter == null) {
            return;
        }
        // Toggles between two states. One selects every item and sets index to the list size; the
        // other clears them all and sets index to 0. With 8 items the count shows 8 and delete is
        // enabled.
        if (!isSelectAll) {
            for (int i = 0, j = mRadioAdapter.getMyLiveList().size(); i < j; i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(true);
            }
            index = mRadioAdapter.getMyLiveList().size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        } else {
            for (int i = 0, j = mRadioAdapter.getMyLiveList().size(); i < j; i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            isSelectAll = false;
        }
        // Redraws the rows, then setBtnBackground restyles the delete button for the new count.
        mRadioAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        mTvSelectNum.setText(String.valueOf(index));
    }

    //删除
    private void deleteMessages() {
        // With nothing selected, the button is disabled and no dialog opens.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window receives the pop_user layout, and the three views
        // are looked up inside that layout. If any of them is missing, the dialog stays open with
        // no handlers.
        dialog.show();
        if (dialog.getWindow() == null) return;
        dialog.getWindow().setContentView(R.layout.pop_user);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        Button cancle = dialog.findViewById(R.id.btn_cancle);
        Button sure = dialog.findViewById(R.id.btn_sure);
        if (tvMsg != null && cancle != null && sure != null) {
            for (int i = mRadioAdapter.getMyLiveList().size(); i > 0; i--) {
                SystemNewsEntity myLive = mRadioAdapter.getMyLiveList().get(i - 1);
                if (myLive.isSelect()) {
                    Log.i("--------myLive", myLive.getSystem_id() + "");
                    String gnbh = myLive.getStart_gnbh();
                    if (gnbh.equals("/gn=xx&lb=sqrd")) {//申请
                        //true-已处理 false-未处理
                        myLive.isShiFouCL();
                    } else if (gnbh.equals("/gn=xx&lb=yqrd")) {//邀请
                        int duixiangll = myLive.getDuiXiangDM();
                        if (duixiangll > 0) {
                            myLive.isShiFouCL();
                        }
                    } else if (gnbh.equals("/gn=xx&lb=qdrc")) {
                        myLive.isShiFouCL();
                    }
                }
            }
            // Uses the single-item text when exactly one item is selected; otherwise the text
            // includes the count.
            if (index == 1) {
                tvMsg.setText("删除后不可恢复，是否删除该条目？");
            } else {
                tvMsg.setText("删除后不可恢复，是否删除这" + index + "个消息？");
            }
            // Cancel only dismisses the dialog; the selection stays as it is.
            cancle.setOnClickListener(new TeamNotifyDismissListener(this, dialog));
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    xiaoxiid = new ArrayList<>();
                    // Walks from the end so that removing the current entry does not shift the
                    // positions still to be visited; the ids are therefore collected in reverse
                    // list order.
                    for (int i = mRadioAdapter.getMyLiveList().size(); i > 0; i--) {
                        SystemNewsEntity myLive = mRadioAdapter.getMyLiveList().get(i - 1);
                        if (myLive.isSelect()) {
                            xiaoxiid.add(Integer.valueOf(myLive.getSystem_id()));
                            Log.i("--------myLive", myLive.getSystem_id() + "");
                            mRadioAdapter.getMyLiveList().remove(myLive);
                            index--;
                        }
                    }
                    // The server delete is sent after the local list has already been trimmed. The
                    // selection state is then reset right away, without waiting for the request.
                    pldelete(xiaoxiid);
                    index = 0;
                    isSelectAll = false;
                    mSelectAll.setText("全选");
                    mTvSelectNum.setText(String.valueOf(0));
                    setBtnBackground(index);
                    // When the last item is gone, the bottom bar is hidden.
                    if (mRadioAdapter.getMyLiveList().size() == 0) {
                        mLlMycollectionBottomDialog.setVisibility(View.GONE);
                    }
                    mRadioAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            });
        }
    }

    //批量删除id
    public void pldelete(List<Integer> xiaoxiid) {
        // Builds {"ids":[{"id":…},…]} in list order and sends it with gn=xx and cz=batchdelete:
        // ids 7 and 3 give {"ids":[{"id":7},{"id":3}]}. An empty list would send an empty ids
        // array.
        try {
            LinkedHashMap map = new LinkedHashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < xiaoxiid.size(); i++) {
                JSONObject o = new JSONObject();
                o.put("id", xiaoxiid.get(i));
                jsonArray.put(i, o);
            }
            jsonObject.put("ids", jsonArray);
            map.put("gn", "xx");
            map.put("cz", "batchdelete");
            CourtOkHttp.PLDelete(map, jsonObject.toString(), this, toastUtils, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //进入编辑状态
    private void updataEditMode() {
        // Flips between the two modes, and leaving edit mode clears every selection. If an adapter
        // has been built, it is told the new mode.
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            schedule_text.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus = true;
        } else {
            schedule_text.setText("选择");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus = false;
            //清空所有的选择
            clearAll();
        }
        if (mRadioAdapter != null) {
            mRadioAdapter.setEditMode(mEditMode);
        }
    }

    /**
     * Works without an adapter too; in that case only the count, labels and button are reset.
     */
    private void clearAll() {
        index = 0;
        if (mRadioAdapter != null) {
            for (SystemNewsEntity s : mRadioAdapter.getMyLiveList()) {
                s.setSelect(false);
            }
            mRadioAdapter.notifyDataSetChanged();
        }
        mTvSelectNum.setText(String.valueOf(0));
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
    }

    /**
     * Any nonzero count enables the button with white text on yzm_border; zero disables it with
     * the grey color on personal_back.
     */
    private void setBtnBackground(int selectNum) {
        if (selectNum != 0) {
            mBtnDelete.setBackgroundResource(R.drawable.yzm_border);
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.WHITE);
        } else {
            mBtnDelete.setBackgroundResource(R.drawable.personal_back);
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.color_b7b8bd));
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views and removes every pending message and delayed runnable, so posted
        // retries, refreshes and load-more calls do not run after destruction.
        super.onDestroy();
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }

}
