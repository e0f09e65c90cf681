/*
 * Lets a user fill in and send a match challenge form, either as a new post or as an edit of an
 * existing one whose ID comes in the launching intent. Pickers, list dialogs and a map page fill
 * the bound text views. Network helpers report back through the weak-reference handler, whose
 * handlerMessage switches on msg.what to fill fields, open a selection dialog, or close the page.
 * AddBallInfo reads the views and the chosen code fields into a JSON body and posts it. A deposit
 * above zero opens the fee page; otherwise a sticky EventBus string is posted and the activity
 * finishes.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.CommunityEntity;
import com.solrovik.ballstarproject.entity.ShengBean;
import com.solrovik.ballstarproject.utils.CityUtils;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.MyDatePickerDialog;
import com.solrovik.ballstarproject.utils.MyLogoutConfirmDialog;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostedBallActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Positions matter: 0 team, 1 activity type, 2 match_time_edit (used as the date), 3 address,
     * 4 yz_bdsp_btn, 5 match_date_btn (used as the time), 6 location. Every index used below
     * relies on this order.
     */
    @BindViews({R.id.choice_team,R.id.hdlb_btn,R.id.match_time_edit,R.id.match_address_edit,R.id.yz_bdsp_btn,R.id.match_date_btn,R.id.posted_address})
    List<TextView> btn_list;

    /**
     * Index 0 is the challenge description and index 1 is the deposit amount, which AddBallInfo
     * parses as an int.
     */
    @BindViews({R.id.yzsm_edit,R.id.bzj_edit})
    List<EditText> edit_list;
    MyDatePickerDialog date_long_dialog;
    DynamicDialogUtils mydialog;
    /**
     * Starts as the launching intent, which onCreate reads, and is overwritten with the fee-page
     * intent in handler case 3.
     */
    public Intent intent;
    Unbinder unbinder;
    CityUtils cityUtils;
    ToastUtils toastUtils;
    @BindView(R.id.save_ball_fb)
    TextView save_ball_fb;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    //0/1-发布约战，2-重新发布
    public int fbyqid;
    //从地图页获取经纬度数据
    public static double map_longitude;
    public static double map_latitude;
    public static String map_address = "";
    //约战ID
    public int yzid;
    MyLogoutConfirmDialog time_mylong_dialog;
    @BindView(R.id.time_rela)
    RelativeLayout time_rela;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * teamid, team_hdlbid and team_bdspid hold the codes chosen for team, activity type and
     * benDuiSP. AddBallInfo sends them as qiuDuiDM, huoDongLBDM and qiuDuiSPDM.
     */
    public int teamid = 0;
    public int team_hdlbid = 0;
    public int team_bdspid;
    /**
     * Message codes 8 to 10 control the city JSON loading, alongside the literal codes 1, 2, 3, 4
     * and 11 handled in handlerMessage.
     */
    private static final int MSG_LOAD_DATA = 8;
    private static final int MSG_LOAD_SUCCESS = 9;
    private static final int MSG_LOAD_FAILED = 10;
    /**
     * Stays non-null after the first start, so repeated MSG_LOAD_DATA messages never start a
     * second parse.
     */
    private Thread thread;
    private boolean isLoaded = false;
    private TimePickerView pvTime;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.posted_ball);
        // Binding must come before any bound view is touched, because setText runs a few lines
        // below.
        unbinder = ButterKnife.bind(this);

        toastUtils = new ToastUtils(this);
        cityUtils = new CityUtils();

        // Created before any network call receives it, since every helper answers through this
        // handler.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        mydialog = DynamicDialogUtils.showDialog(this);
        date_long_dialog = new MyDatePickerDialog(this, dateClickListener);
        time_mylong_dialog = new MyLogoutConfirmDialog(this,timeClickListener,5);
        // Matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
        intent = getIntent();
        // Defaults to 0 when absent. Neither branch below runs then, so the form starts empty and
        // the texts stay at their new-post values.
        fbyqid = intent.getIntExtra("fbyqid",0);
        //获取发布约战身份
        addschedule_text.setText("发布约战");
        if(fbyqid == 1){
           yzid = intent.getIntExtra("yzid",0);
            // Loads the stored challenge so that handler case 2 can prefill the form. Value 1
            // keeps the normal publish texts, and value 2 switches them to republish.
            CourtOkHttp.QueryYZById(yzid,PostedBallActivity.this,toastUtils,handler);
            save_ball_fb.setText("发布");
            addschedule_text.setText("发布约战");
        }else if(fbyqid == 2){
            yzid = intent.getIntExtra("yzid",0);
            CourtOkHttp.QueryYZById(yzid,PostedBallActivity.this,toastUtils,handler);
            save_ball_fb.setText("重新发布");
            addschedule_text.setText("重新发布约战");
        }
        initTimePicker();
    }


    @Override
    protected void onStart() {
        super.onStart();
        //地图选取
        if(!map_address.equals("")){
            Log.i("------地址",map_address+"---"+map_longitude+"---"+map_latitude);
            btn_list.get(3).setText(map_address);
        }
        SharedPreferences shared = getSharedPreferences("zfjg", MODE_PRIVATE);
        // When this boolean is set, the publish counts as done. The preferences are cleared before
        // finishing, so a later instance does not finish at once.
        if(shared.getBoolean("zfjg_name",false)==true){

            ToastUtils.showShort(PostedBallActivity.this,"发布成功");
            SharedPreferences.Editor edit =getSharedPreferences("zfjg",MODE_PRIVATE).edit();
            edit.clear();
            edit.commit();
            // Posts "12" here, while a direct success in handler case 1 posts "1".
            EventBus.getDefault().postSticky("12");
            finish();
        }
    }

    //通过EventBus，获取接收的数据
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String event){

    }
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case 1:
                ToastUtils.showShort(this, "发布成功");
                if (mydialog != null) {
                    mydialog.cancel();
                }
                // Sticky, so a subscriber registered after this activity closes still receives
                // "1".
                EventBus.getDefault().postSticky("1");
                finish();
                break;
            case MSG_LOAD_DATA:
                if (thread == null) {
                    // cityUtils.initJsonData runs off the main thread and gets the handler, so its
                    // result comes back as a message.
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            cityUtils.initJsonData(PostedBallActivity.this,handler);
                        }
                    });
                    thread.start();
                }
                break;
            case MSG_LOAD_SUCCESS:
                isLoaded = true;
                break;
            case MSG_LOAD_FAILED:
                Toast.makeText(this,"Parse Failed",Toast.LENGTH_SHORT).show();
                break;
            case 3://跳转费用页跳转
                // The ID is boxed as an Integer by the response callback, so the unboxing cast is
                // needed here.
                int yzid = (int) msg.obj;
                intent = new Intent(PostedBallActivity.this,MyFeeTeamActivity.class);
                // jndf_typeid 5 is the type value this page passes to MyFeeTeamActivity.
                intent.putExtra("jndf_typeid",5);
                intent.putExtra("yzid",yzid);
                // Only reached when the saved deposit was above 0; bzj holds the deposit that was
                // sent, and the form may be gone when the answer comes.
                intent.putExtra("bzj",bzj);
                startActivity(intent);
                if (mydialog != null) {
                    mydialog.cancel();
                }
                break;
            case 2://跳转二级页获取数据
                // Only the first entity is read, and it must hold a challenge loaded for editing.
                List<CommunityEntity> entities_yz = (List<CommunityEntity>) msg.obj;
                edit_list.get(0).setText(entities_yz.get(0).getCommYzInstruction());//约战说明
                btn_list.get(0).setText(entities_yz.get(0).getCommTeam());//球队
                teamid = entities_yz.get(0).getCommTeam_dm();
                btn_list.get(1).setText(entities_yz.get(0).getCommTeamSystem());//活动类别
                team_hdlbid = entities_yz.get(0).getCommTeamSystemid();

                if(entities_yz.get(0).getCommPlayTime()!= null && !entities_yz.get(0).getCommPlayTime().equals("")){
                   // The stored play time must be "date time" with one space. For example, "X
                   // 18:30" puts X into index 2 and 18:30 into index 5.
                   String date = entities_yz.get(0).getCommPlayTime().split(" ")[0];

                   String time = entities_yz.get(0).getCommPlayTime().split(" ")[1];
                    btn_list.get(2).setText(date);//日期
                    btn_list.get(5).setText(time);//时间
                 }
                 // The empty-string concatenation turns a null address into the text "null" rather
                 // than passing null to setText.
                 btn_list.get(3).setText(entities_yz.get(0).getCommPlayAddress()+"");//比赛场地
                btn_list.get(4).setText(entities_yz.get(0).getYz_beiDuisp());
                team_bdspid = entities_yz.get(0).getYz_beiDuispid();

                break;
            case 4://跳转二级页获取所在地数据
                ShengBean cityBean = (ShengBean) msg.obj;
                btn_list.get(6).setText(cityBean.getXianMC());
                // The county code is stored as the view's tag, and its name is shown as the text.
                btn_list.get(6).setTag(Integer.valueOf(cityBean.getXianDM()));

                break;
            case 11://跳转二级页获取数据
                List<AbouttheballEntity> entities = (List<AbouttheballEntity>) msg.obj;
                // The first entity's id becomes tyid. onClick later uses it to decide which field
                // the confirmed choice goes into.
                tyid = entities.get(0).getId()+"";
                showAddDialog(entities);

                break;
            default:
                break;
        }

    }


    @OnClick({R.id.choice_team, R.id.hdlb_btn, R.id.yz_bdsp_btn,R.id.match_address_edit,R.id.save_ball_fb,R.id.match_time_edit,R.id.title_back,R.id.optionspicker_btn,R.id.match_date_btn})
    public void onButtClick(View view) {
        try {
            switch (view.getId()){
                case R.id.choice_team://选择球队
                    if(NetworkConnectedUtils.isNetworkConnected(this)){
                        // Its result comes back through the handler.
                        OkhttpHttpClient.QueryWDQD(PostedBallActivity.this,toastUtils,handler);
                    }else{
                        ToastUtils.showShort(this,"无网络连接");
                    }

                    break;
                case R.id.hdlb_btn://活动类别
                    if(NetworkConnectedUtils.isNetworkConnected(this)){
                        JSONArray jsonArray2 = new JSONArray();
                        // The two column names at positions 0 and 1 are passed with the label and
                        // code keys. The request map becomes query parameters for the
                        // activity-type lookup, and the integer 2 goes along as its type argument.
                        jsonArray2.put(0,"huoDongLBDM");
                        jsonArray2.put(1,"huoDongLBMC");
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
                        linkedHashMap2.put("gn", "hdlb");
                        linkedHashMap2.put("cz","select");
                        OkhttpHttpClient.initTQPC(PostedBallActivity.this,toastUtils,2,linkedHashMap2,jsonArray2,"huoDongLBMC","huoDongLBDM",handler);

                    }else{
                        ToastUtils.showShort(this,"无网络连接");
                    }

                    break;
                case R.id.yz_bdsp_btn:
                    if(NetworkConnectedUtils.isNetworkConnected(this)){
                        JSONArray jsonArray3 = new JSONArray();
                        jsonArray3.put(0,"qiuDuiSPDM");
                        jsonArray3.put(1,"qiuDuiSPMC");
                        LinkedHashMap linkedHashMap3 = new LinkedHashMap<>();
                        linkedHashMap3.put("gn", "qdsp");
                        linkedHashMap3.put("cz","select");
                        // Same lookup pattern as above, with type argument 3 and the qdsp function
                        // for the team field stored at index 4.
                        OkhttpHttpClient.initTQPC(PostedBallActivity.this,toastUtils,3,linkedHashMap3,jsonArray3,"qiuDuiSPMC","qiuDuiSPDM",handler);
                    }else{
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.match_address_edit://地址选择
                    //跳入百度地图选择地址
                    Intent intent2 = new Intent(this, MapSelectAddressActivity.class);
                    // Nothing is returned through onActivityResult; the chosen address reaches
                    // this page through the static map fields read in onStart.
                    intent2.putExtra("map_typeid",2);//2代表发布约战页面返回
                    startActivity(intent2);
                    break;
                case R.id.match_time_edit://日期选择
                    date_long_dialog.showView(view);
                    break;
                case R.id.match_date_btn:
                    time_mylong_dialog.showView(view);
                    break;
                case R.id.save_ball_fb://约战发布
                    if(NetworkConnectedUtils.isNetworkConnected(this)){
                        String team = btn_list.get(0).getText().toString();//球队
                        String saiZZ = btn_list.get(1).getText().toString();//赛制
                        String add = btn_list.get(3).getText().toString();//场地
                        String data = btn_list.get(2).getText().toString();//日期
                        String time = btn_list.get(5).getText().toString();//时间
                        // Required fields are checked in order: team, date, time, activity type.
                        // Only the first empty one is reported. Address, description and deposit
                        // are optional.
                        if(team.equals("")){
                            ToastUtils.showShort(this,"请选择球队");
                        }else if(data.equals("")){
                            ToastUtils.showShort(this,"请选择日期");
                        }else if(time.equals("")){
                            ToastUtils.showShort(this,"请选择时间");
                        }else if(saiZZ.equals("")){
                            ToastUtils.showShort(this,"请选择赛制");
                        }else{
                            // The progress dialog is shown only after the double-click check. A
                            // second fast tap neither shows it nor sends another request.
                            if (!ToolUtil.isFastDoubleClick()) {
                                if(!isFinishing()){
                                    mydialog.show();
                                }

                                AddBallInfo();
                            }
                        }
                    }else{
                        Toast.makeText(this,"无网络连接",Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.title_back://左上角返回
                    finish();

                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * These fields hold the current selection dialog and its list; showAddDialog replaces them on
     * each call.
     */
    private Dialog dialog;
    private View inflatetwo;
    public RecyclerView adout_data_recy;
    SocioAdpater about;
    /**
     * Static, so the last list type stays set across instances until handler case 11 overwrites
     * it.
     */
    public static String tyid = "";

    @Override
    public void onClick(View vi) {
        switch (vi.getId()) {
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            case R.id.determine_adout_tv:
                // An empty name means no row was tapped. Nothing is applied, but the selection is
                // still reset and the dialog closed.
                if(name.equals("")){

                }else{
                    // tyid "1" fills the team, "2" the activity type and "3" the field at index 4.
                    // Each also stores the code taken from the tapped row.
                    if(tyid.equals("1")){
                        btn_list.get(0).setText(""+name);
                        teamid = tagid;
                    }else if(tyid.equals("2")){
                        btn_list.get(1).setText(""+name);
                        team_hdlbid = tagid;
                    }else if(tyid.equals("3")){
                        btn_list.get(4).setText(""+name);
                        team_bdspid = tagid;
                    }
                }
                // The reset keeps a previous pick from being applied the next time the dialog is
                // confirmed.
                name = "";
                tagid = 0;
                dialog.cancel();
                break;

        }

    }

    /**
     * name and tagid hold the last row tapped in the selection dialog. bzj holds the last deposit
     * prepared for sending.
     */
    String name = "";
    int tagid = 0;
    int bzj = 0;

    /**
     * Builds a centered list dialog. Tapping a row marks it in the adapter and records its name
     * and code; the confirm button hands them to onClick.
     */
    public void showAddDialog(List<AbouttheballEntity> entities) {
        dialog = new Dialog(PostedBallActivity.this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);

        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager layManager = new LinearLayoutManager(this);
        //纵向布局
        layManager.setOrientation(LinearLayoutManager.VERTICAL);
        //指定布局管理器
        adout_data_recy.setLayoutManager(layManager);

        if(tyid.equals("1")){
            // Team lists use adapter mode 2, and the other lists use mode 1.
            about = new SocioAdpater(this,entities,2);
        }else{
            about = new SocioAdpater(this,entities,1);
        }
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int postion,int tagid,String name) {
                about.setCurrentItem(postion);
                about.notifyDataSetChanged();
                PostedBallActivity.this.name = name.toString();
                PostedBallActivity.this.tagid = tagid;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Moves the centered window 40 pixels along the y axis.
        lp.y = 40; //设置Y轴偏移量
        dialogWindow.setAttributes(lp);
        dialog.show();
        // The reset comes after show, so opening a new dialog discards any earlier unconfirmed
        // pick.
        name = "";
        tagid = 0;

    }
    //页面发布
    public void AddBallInfo(){
        try {
            JSONObject object = new JSONObject();
            //进DTO对象中
            /**
             * 约战DTO
             * */
            //入参参数
            JSONObject qiuDui = new JSONObject();
            // Codes are sent even when still 0, for example when no choice was made and no
            // challenge was loaded.
            qiuDui.put("qiuDuiDM",teamid);
            object.put("qiuDui",qiuDui);

            JSONObject hdlb = new JSONObject();
            hdlb.put("huoDongLBDM",team_hdlbid);
            object.put("huoDongLB",hdlb);
            String date = btn_list.get(2).getText().toString();
            String time = btn_list.get(5).getText().toString();
            if(!date.equals("") && !time.equals("")){
                String date_time = date+" "+time;
                Log.i("--------date_time",date_time);
                // Every space becomes T and seconds are appended. For example, date D with time
                // 18:30 gives "D 18:30", then "DT18:30:00".
                String date_times = date_time.replace(" ","T");
                object.put("biSaiSJ",date_times+":00");
            }


            if(!btn_list.get(3).getText().toString().equals("")){
                object.put("biSaiCD",""+btn_list.get(3).getText().toString());
                // The coordinates come from the static map fields. When no map choice was made
                // they stay at 0.0.
                object.put("biSaiCDJD",map_longitude);
                object.put("biSaiCDWD",map_latitude);

            }
            // An empty deposit is sent as 0 and sets the bzj field to 0. The bzj field decides
            // below whether the payment page opens.
            if(!edit_list.get(1).getText().toString().equals("")){
                // Text such as "abc", or a number beyond the int range, throws
                // NumberFormatException. The catch at the end then closes the dialog and shows a
                // toast, and no request is sent.
                bzj = Integer.parseInt(edit_list.get(1).getText().toString());
                object.put("baoZhengJ",bzj);
            }else{
                bzj = 0;
                object.put("baoZhengJ",0);
            }
            if(!edit_list.get(0).getText().toString().equals("")){
                object.put("yueZhanSM",""+edit_list.get(0).getText().toString());
            }
            if(!btn_list.get(4).getText().toString().equals("")){
                JSONObject benduisp = new JSONObject();
                benduisp.put("qiuDuiSPDM",team_bdspid);
                object.put("benDuiSP",benduisp);
            }



            LinkedHashMap linkedHashMap_SaveQtsj = new LinkedHashMap();
            linkedHashMap_SaveQtsj.put("gn", "yz");
            linkedHashMap_SaveQtsj.put("cz","save");
            String jsonObject_SaveQtsj = "";
            // Value 2 adds the existing ID and wraps the object under update. Values 0 and 1 wrap
            // it under append, and any other value leaves the body empty.
            if(fbyqid == 2){
                object.put("id",yzid);
                jsonObject_SaveQtsj = "{update:["+ object.toString() +"]}";
            }else if(fbyqid == 1 || fbyqid == 0){
                jsonObject_SaveQtsj = "{\"append\":["+ object.toString() +"]}";
            }
            Call saveQtsj = OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap_SaveQtsj), jsonObject_SaveQtsj,"","",this);
            OkHttpUtils.enqueue(saveQtsj, new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    toastUtils.Toast("异常,稍后再试");
                    // The dialog is cancelled through handler.post, so the cancel runs on the
                    // handler's thread.
                    handler.post(() -> { if (mydialog != null) mydialog.cancel(); });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        Log.i("--------约战发布结果",result+"");
                        JSONObject object = new JSONObject(result);
                        boolean success = object.getBoolean("success");
                        if(success){
                            JSONArray jsonArray = object.getJSONArray("rows");

                            if(bzj > 0){//有保证金的押金时，前往支付-弹框
                                // The new challenge code is read from the first element of rows
                                // and carried as msg.obj into case 3.
                                int yzid = jsonArray.getJSONObject(0).getInt("yueZhanDM");
                                Message message = new Message();
                                message.obj = yzid;
                                message.what = 3;
                                handler.sendMessage(message);
                            }else{
                                if(fbyqid == 2){
                                    toastUtils.Toast("重新发布成功");
                                }else{
                                    toastUtils.Toast("发布成功");

                                }

                                // Case 1 closes the dialog, posts the sticky "1" and finishes.
                                handler.sendEmptyMessage(1);

                            }

                        }else{
                            // On failure the server's errorMsg is shown and the progress dialog
                            // is cancelled.
                            toastUtils.Toast(""+object.getString("errorMsg"));
                            handler.post(() -> { if (mydialog != null) mydialog.cancel(); });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        toastUtils.Toast("异常,稍后再试");
                        // A response that is not valid JSON, or lacks success or rows, lands here
                        // and is handled like a network failure.
                        handler.post(() -> { if (mydialog != null) mydialog.cancel(); });
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // Reached only from the deposit parse, before any request exists.
            mydialog.cancel();
            ToastUtils.showShort(this,"请输入正确的保证金");
        }

    }

    //选择日期的监听
    MyDatePickerDialog.MyDateDialogClickListener dateClickListener = new MyDatePickerDialog.MyDateDialogClickListener() {
        @Override
        public void exit(String strDate,View view) {
            Log.i("---------time年月日",strDate);
            ((TextView)view).setText(strDate);
        }
    };
    //选择时间的监听
    MyLogoutConfirmDialog.MyDialogClickListener timeClickListener = new MyLogoutConfirmDialog.MyDialogClickListener() {
        @Override
        public void exit(String strDate,View view) {
            Log.i("---------time时分",strDate);
            ((TextView)view).setText(strDate);
        }
    };

    public void initTimePicker(){
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(GetTime.getYmdsfTime());
        Calendar calendar = Calendar.getInstance();
        // The range starts at a fixed early date and ends at the last minute of December in the
        // year after the value returned by GetTime.getYYTime(). The picker opens at the current
        // time given by GetTime.
        calendar.set(1900, Calendar.JANUARY, 23,0,0);//起始日期
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(GetTime.getYYTime()+1, Calendar.DECEMBER,31,23,59);//终止日期
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((Button)v).setText(GetTime.getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年","月","日","时", "分", "" )
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setCancelColor(getResources().getColor(R.color.colororange))
                .setSubmitColor(getResources().getColor(R.color.colororange))
                .setDate(selectedDate)
                .setRangDate(calendar,calendar1)
                .setDecorView(null)
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife views are released after super.onDestroy.
        unbinder.unbind();
        if(mydialog!=null){
            mydialog.removeDialog();
            mydialog = null;
        }
        // Resetting the static map fields keeps the next instance from showing this page's address
        // in onStart.
        map_address = "";
        map_longitude = 0.0;
        map_latitude = 0.0;
        EventBus.getDefault().unregister(this);
        // Drops pending messages and posted runnables, so a late network answer does not act on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
