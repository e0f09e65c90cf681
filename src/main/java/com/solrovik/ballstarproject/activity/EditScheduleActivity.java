/*
 * Lets a user fill in a new team schedule entry, submit it to the server, and then optionally send
 * a sign-up notice to team members. Clicks routed to onButtClick open the date and time pickers or
 * the map address screen, or fetch option lists. The lists come back through the handler as
 * message 11 and are shown in a selection dialog whose confirm button, handled in onClick, writes
 * the pick to one of two buttons depending on the static tyid. Submitting runs AddQDRC, which
 * validates the fields, posts JSON, and on success sends message 4 with the new schedule id to
 * open a yes/no dialog. Both answers end by finishing the activity and posting a sticky
 * TeamScheduleEntity tagged "tjrc".
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.ImageView;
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
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.TeamScheduleEntity;
import com.solrovik.ballstarproject.utils.MyDatePickerDialog;
import com.solrovik.ballstarproject.utils.MyLogoutConfirmDialog;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.mob.MobSDK;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditScheduleActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.saerch_team)
    ImageView saerch_team;
    @BindView(R.id.rjrc_ds_rela)
    RelativeLayout rjrc_ds_rela;
    /**
     * Positions follow the id order: index 0 is sent as duiFangQDMC and index 1 as qiTaSM, so
     * reordering the ids changes what AddQDRC sends.
     */
    @BindViews({R.id.dfqdmc_edit, R.id.qtsm_edit})
    List<EditText> edlist;//俩编辑框集合
    /**
     * Positions follow the id order: 0 gets the tyid "2" pick, 1 the date, 2 the map address, 3
     * the tyid "3" pick, 4 the time; AddQDRC and onClick read them only by these indexes.
     */
    @BindViews({R.id.hdlb_btn, R.id.bssj_edit, R.id.bscd_edit, R.id.tjrc_hdlx, R.id.bstime_edit})
    List<Button> btn_list;//五个按钮集合
    public ToastUtils toastUtils;
    public Intent intent;
    private Dialog dialog;
    private View inflatetwo;
    Unbinder unbinder;
    SocioAdpater about;
    public Dialog dialogtwo;
    /**
     * Set from message 4 after a successful save and passed to FSbmContent when the user answers
     * yes.
     */
    public int qiuDuiRCDM; //最后提交日程
    /**
     * Filled from the "teamnm" and "teamdm" extras in onCreate and onNewIntent; teamId 0 means
     * AddQDRC sends no duiFangQD object.
     */
    private String teamName = "";//赛事选择球队名称，外键
    private int teamId = 0;//球队id，外键
    /**
     * Read from the "team_id" extra, sent as qiuDui.qiuDuiDM and forwarded to TeamsActivity.
     */
    public int team_id;//添加日程用的球队id
    /**
     * Hold the item picked in the selection dialog; an empty name means nothing is picked yet, and
     * both are reset when the dialog opens and after a confirmed pick.
     */
    String name = "";
    int tagid = 0;
    /**
     * Set from the first item of each fetched option list; onClick compares it with "2" and "3" to
     * decide which button receives the pick. Being static, its value outlives this instance.
     */
    public static String tyid = "";//区分当前点的是哪个按钮 2 是活动类别 3日程类别
    /**
     * Both stay 0 until a pick is confirmed; hdlbid is sent as huoDongLB.huoDongLBDM and hdlxid as
     * riChengLB.riChengLBDM.
     */
    public int hdlbid;//活动类别的主键
    public int hdlxid;//日程类型的主键
    MyLogoutConfirmDialog time_mylong_dialog;
    MyDatePickerDialog date_long_dialog;
    /**
     * Being static, these can be set without a reference to this activity; onStart copies a
     * non-empty address into the venue button, AddQDRC sends all three, and onDestroy resets them.
     */
    public static String map_address = "";//地理位置详细地址
    public static double map_latitude = 0;//纬度
    public static double map_longitude = 0;//经度
    public RecyclerView adout_data_recy;
    /**
     * Delivers messages from network callbacks to handlerMessage; onDestroy drops any still
     * pending.
     */
    WeakReferenceHandler.HandlerHolder handler;//handler内存泄漏

    /**
     * The picker hands back the chosen text and the view it was opened from, which is the date
     * button, so the text is written into that button.
     */
    MyDatePickerDialog.MyDateDialogClickListener dateClickListener = new MyDatePickerDialog.MyDateDialogClickListener() {
        @Override
        public void exit(String str, View view) {
            Log.i("---------time年月日", str);
            Button btntt = (Button) view;
            btntt.setText(str);
        }
    };
    /**
     * Same pattern for the time button; AddQDRC joins its text to the date, so a time of "18:30"
     * is sent as "...T18:30:00".
     */
    MyLogoutConfirmDialog.MyDialogClickListener timeClickListener = new MyLogoutConfirmDialog.MyDialogClickListener() {
        @Override
        public void exit(String str, View view) {
            Log.i("---------time时分", str);
            Button btntt = (Button) view;
            btntt.setText(str);
        }
    };

    @Override
    public void handlerMessage(Message msg) {
        // 1: 报名通知发送成功 4: 日程创建成功 11: 选择列表数据返回
        switch (msg.what) {
            // Reached after the sign-up notice succeeds: closes the yes/no dialog, finishes, and
            // posts the same sticky event as the "no" answer.
            case 1: {
                dialogtwo.cancel();
                toastUtils.Toast("发送成功");
                finish();
                TeamScheduleEntity entity = new TeamScheduleEntity();
                entity.setTeam_typename("tjrc");
                EventBus.getDefault().postSticky(entity);
                break;
            }
            case 4:
                // The payload is the boxed int read from the first row of the save response.
                qiuDuiRCDM = (Integer) msg.obj;
                showDialogTwo();
                break;
            case 11: {
                final List<AbouttheballEntity> crtLinkedlist = (List<AbouttheballEntity>) msg.obj;
                // The list must hold at least one item, because its first item's id decides which
                // button the later pick fills.
                tyid = "" + crtLinkedlist.get(0).getId();
                showAddDialog(crtLinkedlist);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_schedule);
        EventBus.getDefault().register(this);
        // Binding has to come before edlist is used a few lines below, otherwise edlist is still
        // null.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        intent = getIntent();
        date_long_dialog = new MyDatePickerDialog(this, dateClickListener);
        time_mylong_dialog = new MyLogoutConfirmDialog(this, timeClickListener, 5);
        // Created before any request is made, because every network call in this class reports
        // back through it.
        handler = new WeakReferenceHandler.HandlerHolder(EditScheduleActivity.this);
        team_id = intent.getIntExtra("team_id", 0);
        teamName = intent.getStringExtra("teamnm");
        teamId = intent.getIntExtra("teamdm", 0);
        edlist.get(0).setText(teamName);
        addschedule_text.setText("添加日程");
        saerch_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon opens TeamsActivity with team_type 0 and the current team id,
                // but only while a network connection exists.
                if (NetworkConnectedUtils.isNetworkConnected(MobSDK.getContext())) {
                    intent = new Intent(EditScheduleActivity.this, TeamsActivity.class);
                    intent.putExtra("team_type", 0);
                    intent.putExtra("team_id", team_id);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(EditScheduleActivity.this, "无网络连接");
                }

            }
        });
        processExtraData();
    }

    /**
     * Refreshes the opponent team from a newly delivered intent; setIntent makes later getIntent
     * calls return it. A missing "teamdm" extra resets teamId to 0.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        teamName = intent.getStringExtra("teamnm");
        teamId = intent.getIntExtra("teamdm", 0);
        edlist.get(0).setText(teamName);
    }

    private void processExtraData() {
        getIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Checks run in a fixed order and only the first failing field is reported by toast; nothing
     * is sent until all pass.
     */
    public void AddQDRC() {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            map.put("gn", "qdrc");
            map.put("cz", "save");
            String haoDongLBMC = btn_list.get(3).getText().toString();
            String duiFangQDMC = edlist.get(0).getText().toString();
            if (haoDongLBMC.equals("")) {
                ToastUtils.showShort(EditScheduleActivity.this, "请选择活动类型");
            } else if (!haoDongLBMC.equals("") && !haoDongLBMC.equals("内部训练") && duiFangQDMC.equals("")) {
                ToastUtils.showShort(EditScheduleActivity.this, "请输入对方球队");
            } else if (btn_list.get(1).getText().toString().equals("")) {
                ToastUtils.showShort(EditScheduleActivity.this, "请选择日期");
            } else if (btn_list.get(4).getText().toString().equals("")) {
                ToastUtils.showShort(EditScheduleActivity.this, "请选择时间");
            } else if (btn_list.get(2).getText().toString().equals("")) {
                ToastUtils.showShort(EditScheduleActivity.this, "请输入场地");
            } else if (btn_list.get(0).getText().toString().equals("")) {
                ToastUtils.showShort(EditScheduleActivity.this, "请选择赛制");
            } else {

                JSONObject json = new JSONObject();
                JSONObject qiuDui = new JSONObject();
                qiuDui.put("qiuDuiDM", team_id);//球队
                json.put("qiuDui", qiuDui);
                JSONObject huoDongLB = new JSONObject();
                huoDongLB.put("huoDongLBDM", hdlbid);//活动列表ID
                json.put("huoDongLB", huoDongLB);
                // Date and time button texts are joined with "T" and ":00" is appended for
                // seconds.
                json.put("biSaiSJ", btn_list.get(1).getText().toString() + "T" + btn_list.get(4).getText().toString() + ":00");
                // The opponent name and opponent team id are optional and sent independently: one
                // can be present without the other.
                if (!edlist.get(0).getText().toString().equals("")) {
                    json.put("duiFangQDMC", edlist.get(0).getText().toString());
                }
                JSONObject duiFangQD = new JSONObject();
                if (teamId != 0) {
                    duiFangQD.put("qiuDuiDM", teamId);
                    json.put("duiFangQD", duiFangQD);
                }
                JSONObject riChengLBDM = new JSONObject();
                riChengLBDM.put("riChengLBDM", hdlxid);
                json.put("riChengLB", riChengLBDM);
                // The venue button text is only checked for emptiness; the value sent is the
                // static map_address.
                json.put("biSaiCD", map_address);
                json.put("jingDu", map_longitude);
                json.put("weiDu", map_latitude);
                json.put("qiTaSM", edlist.get(1).getText());
                String url = OkHttpUtils.joinURL(map);
                // The record is wrapped in an "append" array inside the request body.
                Call requests = OkHttpUtils.doPost(url, "{append:[" + json.toString() + "]}", "", "", EditScheduleActivity.this);
                OkHttpUtils.enqueue(requests, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        toastUtils.Toast("异常");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String str = response.body().string();
                            JSONObject object = new JSONObject(str);
                            Log.i("------------添加日程返回结果", "" + str);
                            // A response missing success, rows or qiuDuiRCDM throws JSONException,
                            // which is reported as a failure.
                            if (object.getBoolean("success")) {
                                // Only the first row is read; its qiuDuiRCDM reaches the UI as
                                // message 4, which opens the notice dialog.
                                JSONArray rows = object.getJSONArray("rows");
                                Message msg = new Message();
                                msg.obj = rows.getJSONObject(0).getInt("qiuDuiRCDM");
                                msg.what = 4;
                                handler.sendMessage(msg);
                            } else {
                                toastUtils.Toast(object.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            toastUtils.Toast("异常");
                        }
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!map_address.equals("")) {//地址返回不为空的时候赋值界面
            btn_list.get(2).setText(map_address);
        }
    }

    @OnClick({R.id.tjrc_hdlx, R.id.bscd_edit, R.id.title_back, R.id.hdlb_btn, R.id.mydata_linear, R.id.bssj_edit, R.id.bstime_edit})
    public void onButtClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.bscd_edit:
                    Intent intent = new Intent(EditScheduleActivity.this, MapSelectAddressActivity.class);
                    intent.putExtra("map_typeid", 5);//添加日程传过来的id
                    startActivity(intent);
                    break;
                case R.id.bssj_edit:
                    date_long_dialog.showView(v);
                    break;
                case R.id.tjrc_hdlx:
                    if (NetworkConnectedUtils.isNetworkConnected(this)) {
                        // The field names requested from the server; the last two initTQPC
                        // arguments name the fields used as item label and item id.
                        JSONArray finds = new JSONArray();
                        finds.put(0, "riChengLBDM");
                        finds.put(1, "riChengLBMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                        map.put("gn", "rclb");
                        map.put("cz", "select");
                        // Type 3 fetches schedule categories; the list is expected back on the
                        // handler as message 11.
                        OkhttpHttpClient.initTQPC(EditScheduleActivity.this, toastUtils, 3, map, finds, "riChengLBMC", "riChengLBDM", handler);
                    } else {
                        Toast.makeText(EditScheduleActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.hdlb_btn:
                    if (NetworkConnectedUtils.isNetworkConnected(this)) {
                        JSONArray finds = new JSONArray();
                        finds.put(0, "huoDongLBDM");
                        finds.put(1, "huoDongLBMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                        map.put("gn", "hdlb");
                        map.put("cz", "select");
                        // Type 2 fetches activity categories through the same path as above.
                        OkhttpHttpClient.initTQPC(EditScheduleActivity.this, toastUtils, 2, map, finds, "huoDongLBMC", "huoDongLBDM", handler);
                    } else {
                        Toast.makeText(EditScheduleActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.bstime_edit:
                    time_mylong_dialog.showView(v);
                    break;
                case R.id.title_back:
                    finish();
                    break;
                case R.id.mydata_linear:
                    if (NetworkConnectedUtils.isNetworkConnected(this)) {
                        AddQDRC();
                    } else {
                        Toast.makeText(EditScheduleActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 选择框
     */
    public void showAddDialog(List<AbouttheballEntity> crtLinkedlist) {
        // Builds the option picker: a RecyclerView of the fetched items, where a tap highlights
        // the row and records its name and id, and confirm and cancel are routed to onClick.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView determine_adout_tv = inflatetwo.findViewById(R.id.determine_adout_tv);//确定按钮
        TextView cancel_adout_tv = inflatetwo.findViewById(R.id.cancel_adout_tv);//取消按钮
        adout_data_recy = inflatetwo.findViewById(R.id.adout_data_recy);//赛事选择
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MobSDK.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(linearLayoutManager);
        about = new SocioAdpater(MobSDK.getContext(), crtLinkedlist, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int id, String name) {
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                EditScheduleActivity.this.name = name.toString();
                tagid = id;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Clears any earlier pick so confirming without tapping an item is rejected.
        name = "";
        tagid = 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.determine_adout_tv:
                // With no pick, the dialog stays open and only a toast is shown.
                if (!name.equals("")) {
                    if (tyid.equals("2")) {
                        btn_list.get(0).setText("" + name);
                        hdlbid = tagid;
                    } else if (tyid.equals("3")) {
                        // The "内部训练" category hides the opponent section, and any other category
                        // shows it again.
                        if (name.contains("内部训练")) {
                            rjrc_ds_rela.setVisibility(View.GONE);
                        } else {
                            rjrc_ds_rela.setVisibility(View.VISIBLE);
                        }
                        btn_list.get(3).setText("" + name);
                        hdlxid = tagid;
                    }
                    name = "";
                    tagid = 0;
                    dialog.cancel();
                } else {
                    Toast.makeText(EditScheduleActivity.this, "请选择", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            // The "yes" button of the notice dialog; success comes back as message 1.
            case R.id.dissolution_tv:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    OkhttpHttpClient.FSbmContent(qiuDuiRCDM, EditScheduleActivity.this, toastUtils, handler);
                } else {
                    ToastUtils.showShort(EditScheduleActivity.this, "无网络连接");
                }
                break;
            // The "no" button ends exactly like a successful notice, just without sending one.
            case R.id.cancel_tv:
                dialogtwo.cancel();
                finish();
                TeamScheduleEntity entity = new TeamScheduleEntity();
                entity.setTeam_typename("tjrc");
                EventBus.getDefault().postSticky(entity);
                break;
        }
    }

    /**
     * Asks whether to notify team members; both buttons are handled in onClick. It reuses
     * inflatetwo, replacing the selection dialog's view reference.
     */
    public void showDialogTwo() {
        dialogtwo = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.dialog_dissolution, null);
        TextView dissolution_tv = inflatetwo.findViewById(R.id.dissolution_tv);//是按钮
        TextView cancel_tv = inflatetwo.findViewById(R.id.cancel_tv);//否按钮
        TextView isfo_text = inflatetwo.findViewById(R.id.isfo_text);// 是否发送数据
        isfo_text.setText("日程创建成功,是否给球队成员发送报名通知吗?");
        dissolution_tv.setText("是");
        cancel_tv.setText("否");
        dissolution_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        dialogtwo.setContentView(inflatetwo);
        Window dialogWindow = dialogtwo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialogtwo.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Static map fields are reset so the next instance does not start with this one's address.
        map_address = "";
        map_latitude = 0;
        map_longitude = 0;
        if (dialogtwo != null) {
            dialogtwo.dismiss();
            dialogtwo = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Pending handler messages are removed so none reach this activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives sticky TeamScheduleEntity events on the main thread; the body is empty, so they are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void helloEventBus(TeamScheduleEntity event) {
    }
}
