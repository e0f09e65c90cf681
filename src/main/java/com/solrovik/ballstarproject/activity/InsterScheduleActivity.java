/*
 * Loads one team schedule entry by the id passed in the launching intent, fills a form with it,
 * lets the user change date, time, venue and category, and posts the result back to the server.
 * The server reply arrives through handlerMessage: code 1 fills the form, code 11 opens the
 * category picker, and code 2, sent after a successful save, closes the screen. Venue coordinates
 * live in jd/wd and are replaced in onStart from the static map fields when map_address is
 * non-empty. The category code kept in hdlbid is set by the loaded entry or by the picker's
 * confirm button, and is sent on save.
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

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles both the Butter Knife click bindings (OnButtClick) and the plain onClick used by the
 * category dialog's confirm and cancel labels.
 */
public class InsterScheduleActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    public Unbinder unbinder;
    public Intent intent;
    /**
     * Schedule entry id read from the intent, defaulting to 0 when the extra is absent. It is used
     * both for the initial query and as "id" in the update body.
     */
    int qdrcdm;
    @BindViews({R.id.introduce_cdfsm})
    List<EditText> tlist;
    /**
     * Index order matters throughout the class: 0 is the date, 1 the category, 2 the venue and 3
     * the time button.
     */
    @BindViews({R.id.introduce_bssj, R.id.introduce_bslb, R.id.introduce_bscd, R.id.introduce_bstime})
    List<Button> but_list;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    MyDatePickerDialog date_long_dialog;
    MyLogoutConfirmDialog time_mylong_dialog;
    private Dialog dialog;
    SocioAdpater about;
    public RecyclerView adout_data_recy;
    private View inflatetwo;
    /**
     * Venue coordinates sent as jingDu/weiDu on save. They are first taken from the loaded entry
     * and later overwritten in onStart when a venue is picked.
     */
    public double jd, wd;//经度，维度
    /**
     * Static, so they outlive this instance. onStart copies them only when map_address is
     * non-empty, and onDestroy resets all three.
     */
    public static double map_longitude, map_latitude;
    public static String map_address = "";
    public ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;

    /**
     * Runs on the handler's thread, which lets the network callbacks hand work back to it through
     * message codes 1, 2 and 11.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                TeamScheduleEntity schedule = (TeamScheduleEntity) msg.obj;
                if (schedule != null) {
                    jd = schedule.getTeam_bscd_jd();
                    wd = schedule.getTeam_bscd_wd();
                    Log.i("----------april", schedule.getSchedule_April() + "");
                    // The stored date-time holds the date and the time separated by one space. The
                    // first part goes to the date button and the second to the time button, and
                    // UpdateRC later joins them again with "T".
                    String[] split = schedule.getSchedule_April().split(" ");
                    but_list.get(0).setText(split[0]);
                    but_list.get(3).setText(split[1]);
                    but_list.get(1).setText(schedule.getSchedule_Several());
                    hdlbid = schedule.getSeveral_id();
                    but_list.get(2).setText(schedule.getSchedule_field());
                    tlist.get(0).setText(schedule.getSchedule_cdfsm());
                }
                break;
            case 2:
                finish();
                break;
            case 11:
                List<AbouttheballEntity> ballentity = (List<AbouttheballEntity>) msg.obj;
                // The dialog's confirm step only applies a choice when this is "2", so the id of
                // the first returned item decides whether picking a category has any effect.
                tyid = ballentity.get(0).getId()+"";
                showAddDialog(ballentity);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inster_schedule);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        intent = getIntent();
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // A missing extra gives 0.
        qdrcdm = intent.getIntExtra("qiuDuiRCDM", 0);
        date_long_dialog = new MyDatePickerDialog(this, dateClickListener);
        time_mylong_dialog = new MyLogoutConfirmDialog(this, timeClickListener, 5);
        OkhttpHttpClient.QueryQDRCJS(toastUtils, this, handler, qdrcdm);
        addschedule_text.setText("编辑日程");
    }

    /****
     *日期
     ****/
    MyDatePickerDialog.MyDateDialogClickListener dateClickListener = new MyDatePickerDialog.MyDateDialogClickListener() {
        @Override
        public void exit(String time, View v) {
            Log.i("---------time年月日", time);
            ((Button) v).setText(time);
        }
    };

    /****
     *时间
     ****/
    MyLogoutConfirmDialog.MyDialogClickListener timeClickListener = new MyLogoutConfirmDialog.MyDialogClickListener() {
        @Override
        public void exit(String time, View v) {
            Log.i("---------time时分", time);
            ((Button) v).setText(time);
        }
    };

    @OnClick({R.id.introduce_bssj, R.id.insert_sched_save, R.id.introduce_bscd,
            R.id.title_back, R.id.introduce_bslb, R.id.introduce_bstime})
    public void OnButtClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.introduce_bssj:
                date_long_dialog.showView(v);
                break;
            case R.id.insert_sched_save:
                // Checks run in a fixed order: date, time, venue, then category. Only the first
                // empty field is reported, and nothing is sent until all four have text.
                if (but_list.get(0).getText().toString().equals("")) {
                    Toast.makeText(this, "请选择日期", Toast.LENGTH_SHORT).show();
                } else if (but_list.get(3).getText().toString().equals("")) {
                    Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                } else if (but_list.get(2).getText().toString().equals("")) {
                    Toast.makeText(this, "请选择场地", Toast.LENGTH_SHORT).show();
                } else if (but_list.get(1).getText().toString().equals("")) {
                    Toast.makeText(this, "请选择赛制", Toast.LENGTH_SHORT).show();
                } else {
                    UpdateRC();
                }
                break;
            case R.id.introduce_bslb:
                try {
                    if (NetworkConnectedUtils.isNetworkConnected(this)) {
                        // Lists the code and name columns wanted from the "hdlb" select query. The
                        // same two keys are passed again to say which field is the name and which
                        // is the code.
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(0, "huoDongLBDM");
                        jsonArray.put(1, "huoDongLBMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "hdlb");
                        map.put("cz", "select");
                        OkhttpHttpClient.initTQPC(this, toastUtils, 2, map, jsonArray, "huoDongLBMC", "huoDongLBDM", handler);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.introduce_bscd:
                // Opens the venue picker. The choice comes back through the static map fields,
                // which onStart reads when this screen is shown again.
                Intent intent = new Intent(this, MapSelectAddressActivity.class);
                intent.putExtra("map_typeid", 8);
                startActivity(intent);
                break;
            case R.id.introduce_bstime:
                time_mylong_dialog.showView(v);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An empty map_address means no venue was picked, so the venue and coordinates loaded from
        // the server are kept.
        if (!map_address.equals("")) {
            jd = map_longitude;
            wd = map_latitude;
            but_list.get(2).setText(map_address);
        }
    }

    /**
     * Builds a single update record from the form and posts it. On success, message 2 ends the
     * activity, and on failure the server's errorMsg is shown.
     */
    public void UpdateRC() {
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "qdrc");
            map.put("cz", "save");
            JSONObject object = new JSONObject();
            // Produces "<date>T<time>:00", with the time button's text treated as hours and
            // minutes, followed by zero seconds.
            object.put("biSaiSJ", but_list.get(0).getText().toString() + "T" + but_list.get(3).getText().toString() + ":00");
            object.put("biSaiCD", but_list.get(2).getText().toString());
            object.put("jingDu", jd);
            object.put("weiDu", wd);
            JSONObject objecthdlb = new JSONObject();
            objecthdlb.put("huoDongLBDM", hdlbid);
            object.put("huoDongLB", objecthdlb);
            object.put("qiTaSM", tlist.get(0).getText().toString());
            object.put("id", qdrcdm);
            // OkHttp runs these callbacks off the main thread. That is why closing the screen goes
            // through the handler instead of calling finish directly.
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "{update:[" + object.toString() + "]}", "", "", this), new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The response body can only be read once, so it is kept in rs for both
                    // parsing and logging.
                    String rs = response.body().string();
                    try {
                        JSONObject object1 = new JSONObject(rs);
                        Log.i("------修改球队介绍返回结果", rs + "");
                        if (object1.getBoolean("success")) {
                            toastUtils.Toast("修改成功");
                            Message msg = new Message();
                            msg.what = 2;
                            handler.sendMessage(msg);
                        } else {
                            toastUtils.Toast(object1.getString("errorMsg"));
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

    /**
     * Category code sent as huoDongLB.huoDongLBDM. It starts at 0 and is set from the loaded entry
     * or from a confirmed dialog choice.
     */
    public int hdlbid = 0;
    //体育项目
    String name = "";
    /**
     * Set from the first item of each category list. Confirm only applies a choice while it equals
     * "2".
     */
    public String tyid = "";
    /**
     * Id of the item tapped in the open dialog. Together with name, it is cleared when the dialog
     * opens and after every confirm.
     */
    int tagid = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            case R.id.determine_adout_tv:
                // Both conditions must hold. For example, tapping an item whose name is non-empty
                // while tyid is "2" copies the name to button 1 and its id to hdlbid, and
                // otherwise the form is left unchanged.
                if (!name.equals("") && tyid.equals("2")) {
                    but_list.get(1).setText("" + name);
                    hdlbid = tagid;
                }
                // Clears the pending choice so a later confirm without a new tap changes nothing.
                name = "";
                tagid = 0;
                dialog.cancel();
                break;
        }
    }

    /**
     * Builds a new dialog on every call. Tapping an item highlights it through the adapter and
     * stores its name and id, and the two labels route to onClick for confirm or cancel.
     */
    public void showAddDialog(List<AbouttheballEntity> list) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(linearLayoutManager);
        about = new SocioAdpater(this, list, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int id, String name) {
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                InsterScheduleActivity.this.name = name.toString();
                tagid = id;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With centre gravity, y shifts the window 40 px from the vertical centre.
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Clears any choice from an earlier dialog so confirm applies only items tapped in this
        // one.
        name = "";
        tagid = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Resets the shared static venue so the next instance does not inherit a venue picked
        // here.
        map_address = "";
        map_longitude = 0;
        map_latitude = 0;
        // Drops pending messages so a late server reply cannot touch views after unbind.
        handler.removeCallbacksAndMessages(null);
    }
}
