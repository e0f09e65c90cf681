/*
 * Shows a paged list of team-affairs messages and lets the user answer request-type items or
 * delete selected messages in a batch. Requests go out through CourtOkHttp, OkHttpUtils and
 * QueryRoleInfo. Each one is handed the activity's WeakReferenceHandler holder, and handlerMessage
 * dispatches on msg.what: 1 builds the list and adapter, 4 appends a page, 2 reloads the first
 * page, and 3, 5 and 9 handle single results. Edit mode, the selection count and the select-all
 * flag are shared by the item tap listener, selectAllMain, deleteMessages and clearAll, and are
 * reset together whenever the list changes. Paging uses listsize as the next offset, so a first
 * page must arrive in case 1 before the scroll listener can fetch more.
 */
package com.solrovik.ballstarproject.activity;

import android.app.ProgressDialog;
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
import com.solrovik.ballstarproject.adapter.TeamStsteMNewAdpater;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.entity.SystemNewsEntity;
import com.solrovik.ballstarproject.fragment.NewsFragment;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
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

/**
 * Description:球队事务
 */
public class NewsAffairActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Holds the item count of the first page, then serves as the offset for the next load-more
     * request. The scroll listener only fetches more while it is at least 10. Example: a first
     * page of 10 sets it to 10, and a load-more asks for offset 10 and then raises it to 20.
     */
    int listsize=0;
    @BindView(R.id.system_recy)
    RecyclerView system_recy;
    @BindView(R.id.news_affair_swip)
    SwipeRefreshLayout news_affair_swip;
    /**
     * Recreated on every non-empty first-page load in case 1, so it is null until then.
     * selectAllMain, updataEditMode and clearAll check for null before using it.
     */
    private TeamStsteMNewAdpater mRadioAdapter;
    @BindView(R.id.news_affair_load)
    LoadingLayout news_affair_load;
    @BindView(R.id.add_schedule)
    RelativeLayout add_schedule;
    @BindView(R.id.fab_qdgg)
    FloatingActionButton fab_fbqdgg;
    @BindView(R.id.team_text)
    TextView team_text;
    @BindView(R.id.schedule_text)
    TextView schedule_text;

    Unbinder unbinder;
    /**
     * Every CourtOkHttp and QueryRoleInfo call, and every delayed runnable below, goes through
     * this holder. onDestroy clears its queue.
     */
    WeakReferenceHandler.HandlerHolder handler;
    ProgressDialog pd1;
    /**
     * Either MYLIVE_MODE_CHECK or MYLIVE_MODE_EDIT. updataEditMode toggles it, and case 1 hands it
     * to each new adapter so a reload keeps the current mode.
     */
    private int mEditMode = MYLIVE_MODE_CHECK;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;

    private static final int MYLIVE_MODE_CHECK = 0;  // 非编辑模式
    private static final int MYLIVE_MODE_EDIT = 1;  // 编辑模式

    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;

    /**
     * True only while every item of the adapter's list is selected. It decides whether
     * selectAllMain selects or clears everything, and the select_all label text is kept in step
     * with it.
     */
    private boolean isSelectAll = false; // 是否全选 false 否

    /**
     * Number of selected items. It drives the delete button through setBtnBackground, the counter
     * text and the confirmation wording. clearAll, selectAllMain and the delete confirmation reset
     * it.
     */
    private int index = 0;  //记录选中的 条数
    /**
     * Mirrors mEditMode == MYLIVE_MODE_EDIT; item taps change the selection only while it is true.
     */
    private boolean editorStatus = false;  //编辑状态  ture 编辑

    //是否同意
    public int shiFouTY;
    //入队人头像
    public String Ywxg_image;

    //入队人真实姓名
    public String Ywxg_zhensxm;
    //入队人电话
    public String Ywxg_dengludh;
    //入队人用户代码
    public int Ywxg_yhdm;
    //入队人名称
    public String Ywxg_name;
    public ToastUtils toastUtils;

    /**
     * Filled by the delete confirmation with the system ids of the removed items, in reverse list
     * order, and passed to pldelete.
     */
    public List<Integer> xiaoxiid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_affair);
        // Views must be bound before the loading layout, initView and the listeners below touch
        // them.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        news_affair_load.showLoading();
        // Built before initView and the first request, because that request is handed this holder
        // to report back through.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initView();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            // Requests the first page at offset 0 with size 10; case 1 of handlerMessage is where
            // a page list builds the adapter.
            CourtOkHttp.FYinitQDSW(1, 0, 10, this, toastUtils, handler);
        } else {
            ToastUtils.showShort(this, "无网络连接");
            // With no network the layout shows its state view, and the click listener below
            // retries from there.
            news_affair_load.showState();
        }
        fab_fbqdgg.setVisibility(View.GONE);
        initPullRefresh();
        initLoadMoreListener();
        // Retry from the state view: it shows loading, then re-requests the first page after 600
        // ms if connected, or shows the state view again after 100 ms. Both are posted through
        // handler, so onDestroy cancels them.
        news_affair_load.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                news_affair_load.showLoading();
                if (NetworkConnectedUtils.isNetworkConnected(NewsAffairActivity.this)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CourtOkHttp.FYinitQDSW(1, 0, 10, NewsAffairActivity.this, toastUtils, handler);
                        }
                    }, 600);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            news_affair_load.showState();
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void handlerMessage(Message msg) {
        // Each what code casts msg.obj to a fixed type: 9 to RoleEntity, 3 to SystemNewsEntity,
        // and 1 and 4 to List<SystemNewsEntity>. Codes 2 and 5 read no object, and any other code
        // is ignored.
        switch (msg.what) {
            case 9:
                RoleEntity roleEntity = (RoleEntity) msg.obj;
                // Opens PlayerActivity with the role's typeid and yhid; a null RoleEntity is
                // ignored.
                if (roleEntity != null) {
                    Intent intent = new Intent(this, PlayerActivity.class);
                    intent.putExtra("typeid", roleEntity.getTypeid());
                    intent.putExtra("yhid", roleEntity.getYhid());
                    startActivity(intent);
                }
                break;
            case 3:
                SystemNewsEntity mg= (SystemNewsEntity) msg.obj;
                // Copies the message's fields into the public fields. Name, image and user code
                // are always overwritten, while real name and phone keep their earlier values when
                // the entity returns null for them.
                Ywxg_name=mg.getYwxg_name();
                Ywxg_image=mg.getYwxg_image();
                if(mg.getZhenShiXM()!=null){
                    Ywxg_zhensxm=mg.getZhenShiXM();

                }
                if(mg.getDengLuDH()!=null){
                    Ywxg_dengludh=mg.getDengLuDH();
                }
                Ywxg_yhdm =mg.getYongHuDM();
                // shiFouTY becomes 1 when isShiFouTY() is false and 2 when it is true.
                if(!mg.isShiFouTY()){
                    shiFouTY=1;
                }else {
                    shiFouTY=2;
                }
                break;
            case 1:
                List<SystemNewsEntity>list= (List<SystemNewsEntity>) msg.obj;
                // Stops the swipe spinner for both a non-empty and an empty first page.
                news_affair_swip.setRefreshing(false);
                if(list.size()>0){
                    // A non-empty first page replaces everything: a new vertical layout manager
                    // and a new adapter with third argument 1. The current edit mode is then
                    // reapplied, and clearAll resets index, the counter and the select-all flag to
                    // match the fresh list.
                    listsize= list.size();
                    news_affair_load.showContent();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    system_recy.setLayoutManager(linearLayoutManager);
                    system_recy.setHasFixedSize(true);
                    mRadioAdapter = new TeamStsteMNewAdpater(this, list,1);
                    system_recy.setAdapter(mRadioAdapter);
                    mRadioAdapter.setEditMode(mEditMode);
                    clearAll();
                    // Routes item taps by the entity's start_gnbh string. For the first four
                    // kinds, the adapter's position argument is passed on as the answer code,
                    // which TyOrJj and QDRCBM read as 1 or 2; these calls are skipped when
                    // ToolUtil reports a fast double click. The yzjr and fbrc kinds open a screen
                    // without that check.
                    mRadioAdapter.OnItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int position,String start_gnbh,String team_dm,String duiXiangDM) {
                            Log.i("--APP_XXTS_LJ_XX_YZJL",start_gnbh+"");
                            if(start_gnbh.equals("/gn=xx&lb=yzjl")){
                                if (!ToolUtil.isFastDoubleClick()) {
                                    TyOrJj(position,duiXiangDM,"yzjl");
                                }
                            }else if(start_gnbh.equals("/gn=xx&lb=yqrd")){
                                if (!ToolUtil.isFastDoubleClick()) {
                                    TyOrJj(position,duiXiangDM,"yqrd");
                                }
                            }else if(start_gnbh.equals("/gn=xx&lb=sqrd")){
                                if (!ToolUtil.isFastDoubleClick()) {
                                    TyOrJj(position,duiXiangDM,"sqrd");
                                }
                            }else if(start_gnbh.equals("/gn=xx&lb=qdrc")){
                                if (!ToolUtil.isFastDoubleClick()) {
                                    // duiXiangDM has to parse as an int here and in the two
                                    // navigation branches below.
                                    QDRCBM(Integer.parseInt(duiXiangDM),position);
                                }
                            }else if(start_gnbh.equals("yzjr")){
                                Intent intent=new Intent(NewsAffairActivity.this, PostedTwoBallActivity.class);
                                intent.putExtra("yzid", Integer.parseInt(duiXiangDM));
                                startActivity(intent);
                            }else if(start_gnbh.equals("fbrc")){
                                Intent intent=new Intent(NewsAffairActivity.this, MyTeamGameDetailsActivity.class);
                                intent.putExtra("qiuDuiRCDM", Integer.parseInt(duiXiangDM));
                                intent.putExtra("sf_admin",false);
                                // team_dm is added only when it is non-empty, so an empty string
                                // leaves MyTeamGameDetailsActivity without that extra.
                                if(!team_dm.equals("")){
                                    intent.putExtra("team_dm", Integer.parseInt(team_dm));
                                }
                                startActivity(intent);

                            }
                        }
                    });
                    mRadioAdapter.OnTXItemClick(new SelectTeamInTe() {
                        @Override
                        public void OnItemClick(int position, String id) {
                            // Hands the tapped position, an empty id string and this handler to
                            // QueryRoleInfo; case 9 is where a RoleEntity turns into a
                            // PlayerActivity launch.
                            QueryRoleInfo.QueryByIdReyjs(position, "", NewsAffairActivity.this, toastUtils, handler);
                        }
                    });
                    mRadioAdapter.setOnItemClickListener(new StsteMNewAdpater.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, List<SystemNewsEntity> mList) {
                            // Selection changes only in edit mode. Selecting raises index and sets
                            // the select-all flag once index equals the list size; for example,
                            // three taps on a three-item list give index 3 and the label 取消全选.
                            // Deselecting lowers index and always clears the flag.
                            if (editorStatus) {
                                SystemNewsEntity mLive = mList.get(position);
                                if (!mLive.isSelect()) {
                                    index++;
                                    mLive.setSelect(true);
                                    if (index == mList.size()){
                                        isSelectAll = true;
                                        mSelectAll.setText("取消全选");
                                    }
                                } else {
                                    mLive.setSelect(false);
                                    index--;
                                    isSelectAll = false;
                                    mSelectAll.setText("全选");
                                }
                                // After each toggle, the delete button state, the counter text and
                                // the item checkmarks are refreshed.
                                setBtnBackground(index);
                                mTvSelectNum.setText(String.valueOf(index));
                                mRadioAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }else {
                    // Shown when the first page comes back with no items.
                    news_affair_load.showEmpty("暂无消息");
                }
                break;
            case 4:
                List<SystemNewsEntity>nextPage= (List<SystemNewsEntity>) msg.obj;
                // An empty further page switches the footer to NO_LOAD_MORE. Otherwise
                // LOADING_MORE is kept. This needs the adapter created in case 1.
                if(nextPage.size()>0){
                    news_affair_load.showContent();
                    mRadioAdapter.AddFooterItem(nextPage);
                    mRadioAdapter.changeMoreStatus(TeamStsteMNewAdpater.LOADING_MORE);
                }else {
                    mRadioAdapter.changeMoreStatus(TeamStsteMNewAdpater.NO_LOAD_MORE);
                }
                break;
            case 5:
                // Depends on the adapter created in case 1. It shows the empty view when the
                // adapter's slist has no items, and always sets NewsFragment.ResutlObj to "0".
                if(mRadioAdapter.slist.size()==0){
                    news_affair_load.showEmpty("暂无消息");
                }
                NewsFragment.ResutlObj="0";
                break;
            case 2:
                // Reloads the first page. TyOrJj and QDRCBM send what 2 after a successful answer,
                // so the list is fetched again.
                CourtOkHttp.FYinitQDSW(1, 0, 10, this, toastUtils, handler);
                break;
            default:
                break;
        }
    }

    public void initPullRefresh() {
        // The refresh spinner uses a single colour.
        news_affair_swip.setColorSchemeColors(Color.parseColor("#e4472a"));
        news_affair_swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The activity's handler delays the refresh by 500 ms, so onDestroy drops it if
                // the screen closes first. Replies are delivered to the same handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Connectivity is checked when the delayed runnable runs, not when the
                        // pull starts. Offline, the spinner is stopped here because no request is
                        // sent and no case 1 will stop it.
                        if (NetworkConnectedUtils.isNetworkConnected(NewsAffairActivity.this)) {
                            CourtOkHttp.FYinitQDSW(1, 0, 10, NewsAffairActivity.this, toastUtils, handler);
                        } else {
                            news_affair_swip.setRefreshing(false);
                            ToastUtils.showShort(NewsAffairActivity.this, "请求失败,请连接网络重试");
                        }
                    }
                }, 500);
            }
        });
    }

    private void initLoadMoreListener(){
        system_recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Position of the last visible row; it is updated on every scroll and read when
            // scrolling stops.
            private int lastVisibleItem;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on case 1 having installed a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //lastVisibleItem 直接上一条数据出现的position
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // More is fetched only after a first page of at least 10 items, and only when
                // scrolling has stopped with the final adapter position visible.
                if(listsize>=10){
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mRadioAdapter.getItemCount()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if ((NetworkConnectedUtils.isNetworkConnected(NewsAffairActivity.this))) {
                                    //设置正在加载更多
                                    mRadioAdapter.changeMoreStatus(TeamStsteMNewAdpater.LOADING_MORE);
                                    Log.i("-----listsize",listsize+"----"+listsize);
                                    // Asks for the next 10 items starting at listsize, with first
                                    // argument 4 where the first-page calls pass 1. listsize is
                                    // raised by 10 straight away, before any reply, so the next
                                    // idle scroll at the bottom asks for the page after that.
                                    CourtOkHttp.FYinitQDSW(4, listsize, 10, NewsAffairActivity.this, toastUtils, handler);
                                    listsize=listsize+10;
                                } else {
                                    ToastUtils.showShort(NewsAffairActivity.this, "请求失败,请连接网络重试");
                                }
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    public void QDRCBM(int duixiangDM,int position){
        try {
            // The LinkedHashMap keeps gn before cz in iteration order when joinURL builds the
            // address.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn","qdrc");//模块名称,功能名称
            map.put("cz","bm");//操作
            final JSONObject object=new JSONObject();
            object.put("qdrcid",duixiangDM);
            // The body is {"qdrcid":id,"sfty":true} for position 1 and has sfty false for 2. Any
            // other position sends no sfty key.
            if(position==1){
                object.put("sfty",true);
            }else if(position==2){
                object.put("sfty",false);
            }
            // On success it toasts and sends what 2 to reload. A failed call, or a reply with
            // success false, only toasts. A JSON error in the reply is printed and otherwise
            // dropped.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map),object.toString(),"","",this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // A response body can be read only once, so it is held in a local before
                        // parsing.
                        String body = response.body().string();
                        JSONObject jsonObject=new JSONObject(body);
                        if(jsonObject.getBoolean("success")){
                            toastUtils.Toast("操作成功");
                            handler.sendEmptyMessage(2);
                        }else {
                            toastUtils.Toast(jsonObject.getString("errorMsg"));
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

//    同意/拒绝入队请求
    public void TyOrJj(int shifou,String duixiangdm,String name){
        Log.i("------duixiangdm",duixiangdm+"");
        // name picks the module and the body key: yzjl sends gn=yz with yzjlid, while sqrd and
        // yqrd send gn=qdcy with id. shifou 1 or 2 picks the first or second cz value listed for
        // that kind, and any other shifou leaves cz out. An unknown name sends an empty body with
        // neither gn nor cz.
        try {
            final JSONObject object=new JSONObject();
            final LinkedHashMap<String, String> map = new LinkedHashMap<>();
            if(name.equals("yzjl")){
                map.put("gn", "yz");//模块名称,功能名称
                object.put("yzjlid",Integer.parseInt(duixiangdm));//验证记录
                if(shifou==1){
                    map.put("cz", "ty");//操作
                }else if(shifou==2){
                    map.put("cz","jj");//操作
                }
            }
            else if(name.equals("sqrd")){
                map.put("gn", "qdcy");//模块名称,功能名称
                object.put("id",Integer.parseInt(duixiangdm));
                if(shifou==1){
                    map.put("cz", "sqrdty");//操作
                }else if(shifou==2){
                    map.put("cz","sqrdjj");//操作
                }
            }else if(name.equals("yqrd")){
                map.put("gn", "qdcy");//模块名称,功能名称
                object.put("id",Integer.parseInt(duixiangdm));
                if(shifou==1){
                    map.put("cz", "yqrdty");//操作
                }else if(shifou==2){
                    map.put("cz","yqrdjj");//操作
                }
            }
            // Reply handling matches QDRCBM except that success shows no toast: it only sends what
            // 2, so handlerMessage reloads the first page.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map),object.toString(),"","",this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        final JSONObject object1;
                        String  body= response.body().string();
                        Log.i("--------邀请加入后台返回结果",body+"");
                        object1 = new JSONObject(body);
                        if(object1.getBoolean("success")){
                            Message message = new Message();
                            message.what = 2;
                            handler.sendMessage(message);
                        }else {
                            toastUtils.Toast(object1.getString("errorMsg")+"");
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

    public void initView(){
        team_text.setText("球队事务");
        // This is the initial label of the edit toggle; updataEditMode switches it between 选择 and
        // 取消.
        schedule_text.setText("选择");
    }

    @OnClick({R.id.add_schedule, R.id.schedule_back,R.id.btn_delete,R.id.select_all})
    public void onButtClick(View view){
        switch (view.getId()){
            // add_schedule is the header's edit toggle on this screen.
            case R.id.add_schedule:
                updataEditMode();
                break;
            case R.id.btn_delete:
                deleteMessages();
                break;
            case R.id.schedule_back:
                finish();
                break;
            case R.id.select_all:
                selectAllMain();
                break;
        }
    }

    /**
     * 是否选择全选
     */
    private void selectAllMain() {
        // Does nothing before the first non-empty list has created an adapter.
        if (mRadioAdapter == null)
            return;
        if (!isSelectAll) {
            // Selecting all marks every item, sets index to the list size and enables delete; the
            // else branch does the reverse. Either way, setBtnBackground then restyles the button
            // to match index.
            int myLiveSize = mRadioAdapter.getMyLiveList().size();
            for (int i = 0; i < myLiveSize; i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(true);
            }
            index = mRadioAdapter.getMyLiveList().size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        } else {
            int myLiveSize = mRadioAdapter.getMyLiveList().size();
            for (int i = 0; i < myLiveSize; i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            isSelectAll = false;
        }
        mRadioAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        mTvSelectNum.setText(String.valueOf(index));
    }
    private void deleteMessages() {
        // With nothing selected, delete stays disabled and no dialog is shown.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced with pop_user, and the three
        // views are then looked up in that layout. If any lookup returns null, the dialog stays
        // open with no button handlers.
        dialog.show();
        if (dialog.getWindow() == null) return;
        dialog.getWindow().setContentView(R.layout.pop_user);
        TextView tv_msg= (TextView) dialog.findViewById(R.id.tv_msg);
        Button btn_cancle = (Button) dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
        if (tv_msg == null || btn_cancle == null || btn_sure == null)return;

        for (int i = mRadioAdapter.getMyLiveList().size(); i >0 ; i--) {
             SystemNewsEntity mLive = mRadioAdapter.getMyLiveList().get(i-1);
            if (mLive.isSelect()) {
                Log.i("--------myLive",mLive.getSystem_id()+"");
                if(mLive.getStart_gnbh().equals("/gn=xx&lb=sqrd")){
                    if(mLive.isShiFouCL()){

                    }
                }else if(mLive.getStart_gnbh().equals("/gn=xx&lb=yqrd")){
                    if(mLive.getDuiXiangDM()>0){
                        if(mLive.isShiFouCL()){

                        }
                    }
                }else if(mLive.getStart_gnbh().equals("/gn=xx&lb=qdrc")){
                    if(mLive.isShiFouCL()){

                    }
                }
            }
        }

        // One item gets the single-item question; otherwise the count is shown, so index 3 asks
        // about 这3个消息.
        if(index==1){
            tv_msg.setText("删除后不可恢复，是否删除该条目？");
        }else {
            tv_msg.setText("删除后不可恢复，是否删除这" + index + "个消息？");
        }

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Confirming walks the list from the end, so removing an item never shifts the items not
        // yet visited. Example: with three items and items 0 and 2 selected, i=3 removes item 2,
        // i=2 keeps item 1 and i=1 removes item 0, giving ids in the order 2, 0.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xiaoxiid=new ArrayList<>();
                for (int i = mRadioAdapter.getMyLiveList().size(); i >0 ; i--) {
                    SystemNewsEntity mLive = mRadioAdapter.getMyLiveList().get(i-1);
                    if (mLive.isSelect()) {
                        xiaoxiid.add(mLive.getSystem_id());
                        Log.i("--------myLive",mLive.getSystem_id()+"");
                        mRadioAdapter.getMyLiveList().remove(mLive);
                        index--;
                    }
                }
                // Items are removed from the local list before the batch request goes out, and the
                // selection state is reset afterwards. The bottom bar hides once no items are
                // left.
                pldelete(xiaoxiid);
                index = 0;
                isSelectAll = false;
                mSelectAll.setText("全选");
                mTvSelectNum.setText(String.valueOf(0));
                setBtnBackground(index);
                if (mRadioAdapter.getMyLiveList().size() == 0) {
                    mLlMycollectionBottomDialog.setVisibility(View.GONE);
                }
                mRadioAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }
    public void pldelete(List<Integer>list){
        try {
            // Builds {"ids":[{"id":a},{"id":b}]} in list order and posts it with gn=xx and
            // cz=batchdelete through CourtOkHttp with this handler. An empty list sends an empty
            // ids array.
            JSONObject jsonObject=new JSONObject();
            JSONArray ids=new JSONArray();
            for (int i=0;i<list.size();i++){
                JSONObject object1=new JSONObject();
                object1.put("id",list.get(i));
                ids.put(i,object1);
            }
            jsonObject.put("ids",ids);
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn","xx");//模块名称,功能名称
            map.put("cz","batchdelete");//操作
            CourtOkHttp.PLDelete(map,jsonObject.toString(),this, toastUtils,handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void updataEditMode() {
        // 点击编辑后   确定是否进入 编辑模式
        mEditMode = (mEditMode == MYLIVE_MODE_CHECK) ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        // Entering edit mode shows the bottom bar and lets item taps select; leaving hides it and
        // clears every selection. The adapter gets the new mode only if it exists; otherwise case
        // 1 applies mEditMode when it creates one.
        if (mEditMode == MYLIVE_MODE_EDIT) {
            schedule_text.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);  // 显示删除dialog
            editorStatus = true;
        } else {
            schedule_text.setText("选择");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);  // dialog消失
            editorStatus = false;
            clearAll();
        }
        if (mRadioAdapter != null)
            mRadioAdapter.setEditMode(mEditMode);
    }
    private void clearAll() {
        // Unselects every item when an adapter exists. It always resets index, the counter, the
        // select-all flag and label, and the delete button, so before the first load only the
        // counters change.
        if (mRadioAdapter != null) {
            for (SystemNewsEntity live : mRadioAdapter.getMyLiveList()) {
                live.setSelect(false);
            }
            mRadioAdapter.notifyDataSetChanged();
        }
        index = 0;
        mTvSelectNum.setText(String.valueOf(0));
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
    }

    private void setBtnBackground(int i) {
        // Any non-zero count enables the delete button with the bordered background and white
        // text; zero disables it with the grey background and text colour.
        if (i != 0) {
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
        super.onDestroy();
        unbinder.unbind();
        // Drops pending retries, refreshes, load-more runnables and queued messages, so none of
        // them runs against the unbound views once the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
