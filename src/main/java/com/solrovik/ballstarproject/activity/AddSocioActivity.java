/*
 * Collects the fields for a new team and sends them to the server as one save request. Option
 * lists are fetched with OkHttp and handed to the main thread as handler message 7. They then open
 * a single- or multi-select dialog, and the static tyid decides which button the confirmed choice
 * fills. City data is parsed once on a worker thread and shown in a picker. The badge image is
 * picked, cropped and uploaded, and its attachment id is kept in a hidden text view. SaveSocio
 * reads every field by its index in btnlist and rditlist, so the order of the bound ids matters.
 */
package com.solrovik.ballstarproject.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.solrovik.ballstarproject.adapter.CheckDialogAdpater;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.adapter.map.MultiSelectAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.ShengBean;
import com.solrovik.ballstarproject.utils.CityUtils;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.PhotoUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：社会球队创建
 */

public class AddSocioActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.add_about_save)
    TextView add_about_save;

    /**
     * Filled by sendMultipart with the server's fjid after a badge upload. SaveSocio sends a
     * duiHui object only when this text is non-empty, and parses it as an int, so it must hold
     * digits.
     */
    @BindView(R.id.qytp_hidden_tv)
    TextView qytp_hidden_tv;//上传的队徽附件ID

    @BindView(R.id.title_back)
    ImageView titleBack;

    /**
     * Its tag holds the integer typeid from the launching intent, set in initView. SaveSocio sends
     * that tag as qiuDuiLBDM.
     */
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;//球队类型

    /**
     * Index 0 is the required team name and index 1 is optional. Indexes 2 and 3 are optional and
     * get the 200-unit NameLengthFilter in onCreate. All code addresses these fields by index.
     */
    @BindViews({R.id.about_team_name, R.id.about_jerseys_color, R.id.about_acti_tenet, R.id.about_cj_play})
    List<EditText> rditlist;

    /**
     * Indexes by role: 0 year, 1 mode (tag = code), 2 region (tag = county code), 3 activity-time
     * summary, 4 type (tag), 5 level (tag), 6 map area, 7 appeal. Reordering this id list would
     * change what every index-based read and write means.
     */
    @BindViews({R.id.about_team_zjtime, R.id.about_team_mode, R.id.about_sz_address, R.id.about_acti_time, R.id.about_acti_type, R.id.about_acti_level, R.id.about_acti_pitch, R.id.team_sq_btn})
    List<Button> btnlist;

    /**
     * Space-separated slot codes 1 to 3, one per kept day. Position by position it pairs with
     * week_tv; both are written together in onClick.
     */
    @BindView(R.id.Timeslot_tv)
    TextView Timeslot_tv;

    /**
     * Space-separated weekday codes 1 to 7, Monday first. SaveSocio splits it and pairs each entry
     * with the same position in Timeslot_tv.
     */
    @BindView(R.id.week_tv)
    TextView week_tv;

    //单选选项适配器
    SocioAdpater about;

    Unbinder unbinder;
    /**
     * Created at most once by MSG_LOAD_DATA, so repeated load messages never start a second parse.
     */
    private Thread thread;
    /**
     * Codes for the city-data load. Messages 4, 5 and 7 use literal numbers inside handlerMessage.
     */
    private static final int MSG_LOAD_DATA = 8;
    private static final int MSG_LOAD_SUCCESS = 9;
    private static final int MSG_LOAD_FAILED = 10;

    /**
     * Set only by MSG_LOAD_SUCCESS. Until then the region button shows a toast instead of opening
     * the picker.
     */
    private boolean isLoaded = false;//数据是否加载成功

    /**
     * Space-separated weekday labels the user tapped in the time dialog. showCheckDialog resets
     * it, and the adapter callback replaces it with the adapter's own buffer.
     */
    public StringBuffer stringBuffer;
    StringBuffer strbuff, xq_list, time_list;
    /**
     * Slot label for each weekday, indexed Monday to Sunday in slist order; an empty string means
     * no slot was chosen. The confirm branch of onClick reads indexes 0 to 6.
     */
    String[] sjd_zu = {"", "", "", "", "", "", ""};
    private View view;
    /**
     * Weekday labels in Monday-to-Sunday order. onClick uses indexOf on this list to find a tapped
     * day's position in sjd_zu.
     */
    List<String> slist = new ArrayList<>();
    public Dialog dialog_lo;//选项dialog
    private Dialog check_dialog;//时间dialog
    public View inflatetwo;
    private TimePickerView pvTime;//时间选择器
    //ToastUtils
    ToastUtils toastUtils, toastutils;
    /**
     * name is the label picked in the open option dialog. typename comes from the intent and
     * chooses the category filter for the mode list.
     */
    String name = "", typename;//保存的名字
    /**
     * Code picked in a single-select dialog; 0 means nothing was picked. Confirmed choices copy it
     * into a button tag.
     */
    int tagid = 0;//保存标签id
    /**
     * Copied from checkedid on confirm. SaveSocio splits it on commas and sends one qiuDuiSQLBDM
     * entry per part.
     */
    String qdsqid = "";//球队诉求的id
    /**
     * Copied from checkedid when the type list is confirmed. SaveSocio splits it on commas and
     * sends each part as huoDongLBDM.
     */
    String scszid = "";//主踢赛制的id
    String checkedid = "";//多选框中尚未确认的id
    /**
     * Static, so it is shared across instances. onStart shows it in btnlist 6 when non-empty,
     * SaveSocio sends it with the two coordinates, and onDestroy clears all three.
     */
    public static String map_address = "";//活动区域
    public static double map_latitude, map_longitude;//活动区域经纬度

    Intent intent;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Records which option list was fetched last: 1 appeal, 2 mode, 3 type, 4 level. showAddDialog
     * uses it to pick the adapter, and onClick uses it to pick the target button.
     */
    public static String tyid = "";
    CityUtils cityUtils;//城市工具类;


    /**
     * Dispatches on msg.what. The switch covers loading and the picked county (4) and the finished
     * save (5); the option list (7) is handled after the switch.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOAD_DATA:
                if (thread == null) {//如果已创建就不再重新创建子线程了
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The handler is passed in so the parser can report back. isLoaded
                            // becomes true only when a MSG_LOAD_SUCCESS message arrives.
                            cityUtils.initJsonData(AddSocioActivity.this, handler);//初始化数据
                        }
                    });
                    thread.start();
                }
                break;

            case MSG_LOAD_SUCCESS:
                isLoaded = true;
                break;

            case MSG_LOAD_FAILED:
                Toast.makeText(this, "Parse Failed", Toast.LENGTH_SHORT).show();
                break;

            // Case 4 expects a ShengBean in msg.obj. The county name becomes the button text, and
            // the county code becomes the tag that SaveSocio parses as an int.
            case 4:
                ShengBean shengBean = (ShengBean) msg.obj;
                btnlist.get(2).setText(shengBean.getXianMC());
                btnlist.get(2).setTag(shengBean.getXianDM());
                Log.i("-------shengBean", shengBean.getXianDM() + "--" + shengBean.getXianMC());
                break;

            // Case 5 is sent by the save callback on success. The event is posted sticky, so a
            // subscriber that registers later still receives it, and then the form closes.
            case 5:
                EventBus.getDefault().postSticky("tjqdcg");
                finish();
                break;
        }
        //频次列表传递
        if (msg.what == 7) {
            List<AbouttheballEntity> entities = (List<AbouttheballEntity>) msg.obj;
            if (null != entities) {
                showAddDialog(entities);//展示选择框
            }
        }
    }

    //表单各项点击
    @OnClick({R.id.about_team_mode, R.id.about_sz_address, R.id.about_acti_time, R.id.about_acti_type, R.id.about_acti_level
            , R.id.about_acti_pitch, R.id.team_sq_btn, R.id.about_team_zjtime, R.id.about_tiam_badge, R.id.add_about_save, R.id.title_back})
    public void onBuffClick(View view) {
        try {
            JSONArray jsonArray = new JSONArray();
            LinkedHashMap<String, String> obj_zduix = new LinkedHashMap<String, String>();
            switch (view.getId()) {
                //球队时间
                case R.id.about_team_zjtime:
                    pvTime.show(view);
                    break;

                //组队形式
                case R.id.about_team_mode:
                    // The mode list is filtered by team category, with the value taken from
                    // typename: 社会球队 gives 1, 大学生球队 2, 青少年球队 3. Any other name leaves the filter
                    // without a value. typename must not be null.
                    jsonArray.put(0, "zuDuiFSDM");
                    jsonArray.put(1, "zuDuiFSMC");
                    obj_zduix.put("gn", "zdfs");
                    obj_zduix.put("cz", "select");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("property", "qiuDuiLB.qiuDuiLBDM");
                    jsonObject.put("operator", "=");
                    if (typename.equals("社会球队")) {
                        jsonObject.put("value", 1);
                    } else if (typename.equals("大学生球队")) {
                        jsonObject.put("value", 2);
                    } else if (typename.equals("青少年球队")) {
                        jsonObject.put("value", 3);
                    }
                    JSONArray jsonArrays = new JSONArray();
                    jsonArrays.put(0, jsonObject);
                    // typeid 2 gives a single-select dialog whose choice fills btnlist 1.
                    initTQPC("zuDuiFSMC", "zuDuiFSDM", 2, obj_zduix, jsonArray, jsonArrays.toString());
                    break;

                //省市地址
                case R.id.about_sz_address:
                    // Until parsing succeeds, tapping this button only shows a toast, and tapping
                    // again later works.
                    if (isLoaded) {
                        cityUtils.ShowPickerView(this, handler);
                    } else {
                        Toast.makeText(this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                    }
                    break;

                //活动时间
                case R.id.about_acti_time:
                    showCheckDialog();
                    break;

                //活动类型
                case R.id.about_acti_type:
                    jsonArray.put(0, "huoDongLBDM");
                    jsonArray.put(1, "huoDongLBMC");
                    obj_zduix.put("gn", "hdlb");
                    obj_zduix.put("cz", "select");
                    // typeid 3 gives a multi-select dialog. initTQPC drops rows named 野球 from this
                    // list only.
                    initTQPC("huoDongLBMC", "huoDongLBDM", 3, obj_zduix, jsonArray, "");
                    break;

                //水平
                case R.id.about_acti_level:
                    jsonArray.put(0, "qiuDuiSPDM");
                    jsonArray.put(1, "qiuDuiSPMC");
                    obj_zduix.put("gn", "qdsp");
                    obj_zduix.put("cz", "select");
                    // typeid 4 gives a single-select dialog whose choice fills btnlist 5.
                    initTQPC("qiuDuiSPMC", "qiuDuiSPDM", 4, obj_zduix, jsonArray, "");
                    break;

                //活动区域
                case R.id.about_acti_pitch:
                    // onStart copies a non-empty map_address into btnlist 6, so the field
                    // refreshes when this activity comes back to the front.
                    Intent intent = new Intent(this, MapSelectAddressActivity.class);
                    intent.putExtra("map_typeid", 4);
                    startActivity(intent);
                    break;

                //球队诉求
                case R.id.team_sq_btn:
                    jsonArray.put(0, "qiuDuiSQLBDM");
                    jsonArray.put(1, "qiuDuiSQLBMC");
                    obj_zduix.put("gn", "qdsqlb");
                    obj_zduix.put("cz", "select");
                    // typeid 1 gives a multi-select dialog whose choice fills btnlist 7 and
                    // qdsqid.
                    initTQPC("qiuDuiSQLBMC", "qiuDuiSQLBDM", 1, obj_zduix, jsonArray, "");
                    break;

                //添加球队头像
                case R.id.about_tiam_badge:
                    // Opens the gallery if read permission is held; otherwise it requests the
                    // permission first and opens the gallery from the permission result.
                    autoObtainStoragePermission();
                    break;

                //保存信息
                case R.id.add_about_save:
                    SaveSocio();
                    break;

                case R.id.title_back:
                    finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //选项列表接口
    public void initTQPC(String ms, String dm, int typeid, LinkedHashMap<String, String> map, JSONArray jsonArray, String s) {
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "", jsonArray.toString(), s, AddSocioActivity.this), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body().string();
                    Log.i("--------------踢球频次", body + "");
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> entities = new ArrayList<>();
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity abouttheballEntity = new AbouttheballEntity();
                                // Codes are read with getInt, so each row's code column must be
                                // numeric.
                                if (ms.equals("huoDongLBMC")) {
                                    if (!jsonArray.getJSONObject(i).getString(ms).equals("野球")) {
                                        abouttheballEntity.setType_id(jsonArray.getJSONObject(i).getInt(dm));
                                        abouttheballEntity.setType_name(jsonArray.getJSONObject(i).getString(ms));
                                        entities.add(abouttheballEntity);
                                    }
                                } else {
                                    abouttheballEntity.setType_id(jsonArray.getJSONObject(i).getInt(dm));
                                    abouttheballEntity.setType_name(jsonArray.getJSONObject(i).getString(ms));
                                    entities.add(abouttheballEntity);
                                }
                            }
                        }
                        // tyid is set before the message is sent, so by the time showAddDialog
                        // runs it already names this list.
                        tyid = typeid + "";
                        Message msg = new Message();
                        msg.what = 7;
                        msg.obj = entities;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, including on return from the map screen.
        if (!map_address.equals("")) {
            btnlist.get(6).setText(map_address);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_socio);
        // Views must be bound before initView, initTimePicker or the filters touch them.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);//初始化订阅
        toastutils = new ToastUtils(this);
        cityUtils = new CityUtils();
        // The handler must exist before MSG_LOAD_DATA is sent and before any callback posts to it.
        handler = new WeakReferenceHandler.HandlerHolder(AddSocioActivity.this);
        // View setup and the year picker always run. City parsing runs only when a network is
        // connected at creation.
        initView();
        // initView requires the intent extras typeid (a numeric string) and typename (non-null).
        initTimePicker();
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            handler.sendEmptyMessage(MSG_LOAD_DATA);
        } else {
            Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
        }
        // Caps the two free-text fields at 200 weighted units, where each Chinese character counts
        // as two.
        InputFilter[] filters = {new NameLengthFilter(200)};//设置最大输入长度
        rditlist.get(2).setFilters(filters);
        rditlist.get(3).setFilters(filters);
    }

    //保存社会球队信息
    public void SaveSocio() {
        if (rditlist.get(0).getText().toString().equals("")) {
            ToastUtils.showShort(this, "请输入球队名称");
        } else if (btnlist.get(0).getText().toString().equals("")) {
            ToastUtils.showShort(this, "请选择球队组建时间");
        } else if (btnlist.get(1).getText().toString().equals("")) {
            ToastUtils.showShort(this, "请选择组队方式");
        } else if (btnlist.get(2).getText().toString().equals("")) {
            ToastUtils.showShort(this, "请选择所在地区/活动区域");
        } else if (btnlist.get(4).getText().toString().equals("")) {
            ToastUtils.showShort(this, "请选择主踢赛制");
        } else if (btnlist.get(5).getText().toString().equals("")) {
            ToastUtils.showShort(this, "请选择球队水平");
        } else if (btnlist.get(3).getText().toString().equals("")) {
            ToastUtils.showShort(this, "请选择活动时间");
        } else if (btnlist.get(7).getText().toString().equals("")) {
            ToastUtils.showShort(this, "请选择球队诉求");
        } else {
            // Each branch of the request callback dismisses this dialog. A JSONException thrown
            // while building the body leaves it showing.
            final ProgressDialog pd1 = new ProgressDialog(this);//初始化进度条
            pd1.setMessage("保存中...");
            pd1.show();
            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject badge = new JSONObject();
                if (qytp_hidden_tv.getText().toString() != null && !qytp_hidden_tv.getText().toString().equals("")) {
                    badge.put("fuJianDM", Integer.parseInt(qytp_hidden_tv.getText().toString()));
                    jsonObject.put("duiHui", badge);
                }
                jsonObject.put("qiuDuiMC", "" + rditlist.get(0).getText());
                if (!rditlist.get(1).getText().toString().equals("")) {
                    jsonObject.put("qiuYiYS", "" + rditlist.get(1).getText());
                }
                // The area and both coordinates are sent only when the area button shows text. The
                // values come from the static fields, not from the button.
                if (!btnlist.get(6).getText().toString().equals("")) {
                    jsonObject.put("tongChangHDQC", "" + map_address);
                    jsonObject.put("tongChangHDQCWD", map_latitude);
                    jsonObject.put("tongChangHDQCJD", map_longitude);
                }
                if (!rditlist.get(2).getText().toString().equals("")) {
                    jsonObject.put("qiuDuiHDZZ", "" + rditlist.get(2).getText());
                }
                if (!rditlist.get(3).getText().toString().equals("")) {
                    jsonObject.put("canJiaGBS", "" + rditlist.get(3).getText());
                }
                // The year picker stores only a year, so "2015" is sent as "2015-01-01".
                jsonObject.put("zuJianSJ", btnlist.get(0).getText() + "-01-01");
                JSONObject fs = new JSONObject();
                // Button tags hold the Integer codes stored by onClick when a dialog is confirmed.
                fs.put("zuDuiFSDM", btnlist.get(1).getTag());
                jsonObject.put("zuDuiFS", fs);
                JSONObject dq = new JSONObject();
                // The region tag comes from handler case 4. Its string form must parse as an int.
                dq.put("xianDM", Integer.parseInt(btnlist.get(2).getTag().toString()));
                jsonObject.put("suoZaiDQ", dq);
                JSONArray jsonArray1 = new JSONArray();
                // Days and slots are sent only when both views are non-empty. For example, "1 3 "
                // splits into ["1","3"] because split drops the trailing empty part; times gives
                // ["1","3"] too, so the result is two entries pairing day 1 with slot 1 and day 3
                // with slot 3. Both strings come from the same loop in onClick, so they have the
                // same length.
                if (!week_tv.getText().toString().equals("") && !Timeslot_tv.getText().toString().equals("")) {
                    String[] xq = week_tv.getText().toString().split(" ");//选择的星期
                    String[] times = Timeslot_tv.getText().toString().split(" ");
                    if (xq.length > 0 && times.length > 0) {
                        for (int t = 0; t < xq.length; t++) {
                            JSONObject jsonObject1 = new JSONObject();
                            JSONObject d = new JSONObject();
                            d.put("shiJianDDM", Integer.parseInt(times[t]));
                            jsonObject1.put("shiJianD", d);
                            JSONObject w = new JSONObject();
                            w.put("xingQiDM", Integer.parseInt(xq[t]));
                            jsonObject1.put("xingQi", w);
                            jsonArray1.put(t, jsonObject1);
                        }
                    } else {
                        Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                    }
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("append", jsonArray1);
                    jsonObject.put("tongChangHDSJ", jsonObject2);
                }
                JSONObject sz = new JSONObject();
                JSONArray jsonArray2 = new JSONArray();
                // For example, "2,5" becomes two huoDongLB entries, each wrapped in the append
                // array the server expects.
                String[] activitie = scszid.split(",");
                for (int a = 0; a < activitie.length; a++) {
                    JSONObject sz2 = new JSONObject();
                    JSONObject sz1 = new JSONObject();
                    sz1.put("huoDongLBDM", activitie[a]);
                    sz2.put("huoDongLB", sz1);
                    jsonArray2.put(a, sz2);
                }
                sz.put("append", jsonArray2);
                jsonObject.put("qiuDuiSZSZ", sz);

                JSONObject sp = new JSONObject();
                sp.put("qiuDuiSPDM", btnlist.get(5).getTag());
                jsonObject.put("qiuDuiSP", sp);

                JSONObject sq = new JSONObject();
                JSONArray jsonArray3 = new JSONArray();
                String[] sqDM = qdsqid.split(",");
                for (int j = 0; j < sqDM.length; j++) {
                    JSONObject sq1 = new JSONObject();
                    JSONObject sq2 = new JSONObject();
                    sq2.put("qiuDuiSQLBDM", sqDM[j]);
                    sq1.put("qiuDuiSQLB", sq2);
                    jsonArray3.put(j, sq1);
                }
                sq.put("append", jsonArray3);
                jsonObject.put("qiuDuiSQ", sq);

                JSONObject lb = new JSONObject();
                // Integer tag set in initView from the intent's typeid.
                lb.put("qiuDuiLBDM", addschedule_text.getTag());
                jsonObject.put("qiuDuiLB", lb);
                LinkedHashMap<String, String> obj_gn_sjx = new LinkedHashMap<String, String>();
                obj_gn_sjx.put("gn", "qd");
                obj_gn_sjx.put("cz", "save");
                // The record is wrapped as the single element of an append array. The callback
                // dismisses the progress dialog on every path and shows either a success toast,
                // the server's errorMsg, or a failure toast.
                OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(obj_gn_sjx), "{append:[" + jsonObject.toString() + "]}", "", "", AddSocioActivity.this), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i("--------异常", e.toString() + "");
                        pd1.dismiss();
                        toastutils.Toast("保存失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String body = response.body().string() + "";
                            Log.i("----------添加球队返回结果", body);
                            JSONObject jsonObject1 = new JSONObject(body);
                            if (jsonObject1.getBoolean("success")) {
                                toastutils.Toast("球队创建成功");
                                // Finishing is handed to the handler as message 5 instead of being
                                // done in the callback. The sticky event and finish() then run
                                // there.
                                Message message = new Message();
                                message.what = 5;
                                handler.sendMessage(message);
                                pd1.dismiss();
                            } else {
                                pd1.dismiss();
                                toastutils.Toast(jsonObject1.getString("errorMsg") + "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pd1.dismiss();
                            toastutils.Toast("保存失败");
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * typeid must parse as an int; a missing or non-numeric extra throws here. The text is set
     * only for the three known category names, but the tag is set for any typeid.
     */
    public void initView() {
        intent = getIntent();
        String typeid = intent.getStringExtra("typeid");
        typename = intent.getStringExtra("typename");
        Log.i("--------", typeid + "--" + typename);
        if (typename.equals("大学生球队")) {
            addschedule_text.setText(typename);
        } else if (typename.equals("青少年球队")) {
            addschedule_text.setText(typename);
        } else if (typename.equals("社会球队")) {
            addschedule_text.setText(typename);
        }
        addschedule_text.setTag(Integer.parseInt(typeid));
    }

    //展示选项选择框
    public void showAddDialog(final List<AbouttheballEntity> list) {
        name = "";
        tagid = 0;
        checkedid = "";
        dialog_lo = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(AddSocioActivity.this).inflate(R.layout.about_dialog, null);
        TextView quename = inflatetwo.findViewById(R.id.determine_adout_tv);//确定
        TextView qxname = inflatetwo.findViewById(R.id.cancel_adout_tv);//取消

        adout_data_recy = inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(gridLayoutManager);
        // Lists 1 and 3 allow several choices; lists 2 and 4 allow one. The choice is made from
        // tyid.
        if (!tyid.equals("1") && !tyid.equals("3")) {
            about = new SocioAdpater(this, list, 1);
            adout_data_recy.setAdapter(about);
            about.onItemClick(new AddSocioCallback() {
                @Override
                public void OnItemClickListener(int position, int tag, String s) {
                    // Marks the tapped row as the single selection and redraws the list, then
                    // stores its label and code.
                    about.setCurrentItem(position);
                    about.notifyDataSetChanged(); // 提示重新更改adapter的数据
                    name = s.toString();
                    tagid = tag;
                }
            });
        } else if (tyid.equals("1") || tyid.equals("3")) {
            // Multi-select passes back a tag string rather than an int code, so tagid stays 0 for
            // these lists.
            MultiSelectAdpater multiSkillAdpter = new MultiSelectAdpater(AddSocioActivity.this, list);
            adout_data_recy.setAdapter(multiSkillAdpter);
            multiSkillAdpter.onItemClick(new PostedCallback() {
                @Override
                public void OnItemClickListener(int position, String tag, String s, String volunteer_code) {
                    name = s.toString();
                    Log.i("--------tag", tag);
                    // Held until confirmed, so a cancelled pick is not saved.
                    checkedid = tag;
                }
            });
        }
        quename.setOnClickListener(this);
        qxname.setOnClickListener(this);
        dialog_lo.setContentView(inflatetwo);
        Window dialogWindow = dialog_lo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();     //获取对话框当前的参数值
        // Shifts the centred dialog 40 pixels from its gravity position.
        lp.y = 40;    //新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialog_lo.show();
    }

    //展示时间对话框
    public void showCheckDialog() {
        // Creates a new dialog each time. slist is refilled Monday to Sunday so its positions
        // match the sjd_zu indexes and the codes 1 to 7 used on confirm.
        check_dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(AddSocioActivity.this).inflate(R.layout.check_dialog, null);
        TextView quename = view.findViewById(R.id.check_qd_tv);//确定
        TextView qxname = view.findViewById(R.id.check_qx_tv);//取消

        RecyclerView recyclerView = view.findViewById(R.id.check_recy);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (slist != null) {
            slist.clear();
        }
        slist.add("星期一");
        slist.add("星期二");
        slist.add("星期三");
        slist.add("星期四");
        slist.add("星期五");
        slist.add("星期六");
        slist.add("星期日");
        CheckDialogAdpater checkDialogAdpater = new CheckDialogAdpater(AddSocioActivity.this, slist);
        recyclerView.setAdapter(checkDialogAdpater);
        //选中的星期
        checkDialogAdpater.setOnItemClickListener(new CheckDialogAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(int i, StringBuffer stringBuffer, int tag) {
                // After these two lines the field refers to the adapter's buffer, so it holds
                // whatever the adapter has collected so far.
                AddSocioActivity.this.stringBuffer = new StringBuffer();
                AddSocioActivity.this.stringBuffer = stringBuffer;
            }
        });
        //各星期选中的时间段
        checkDialogAdpater.setXQOnItemClickListener(new CheckDialogAdpater.OnXQItemClickListener() {
            @Override
            public void onItemClick(String[] strings, int position) {
                sjd_zu = null;
                // onClick reads seven entries from this array, so the adapter must supply one per
                // weekday.
                sjd_zu = strings;
            }
        });

        quename.setOnClickListener(this);
        qxname.setOnClickListener(this);
        check_dialog.setContentView(view);
        Window dialogWindow = check_dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();     //获取对话框当前的参数值
        lp.y = 40;    //新位置Y坐标
        dialogWindow.setAttributes(lp);
        name = "";
        tagid = 0;
        // Clearing the buffer makes a confirm with no day tapped hit the "请选择时间" toast.
        stringBuffer = new StringBuffer();
        check_dialog.show();
    }

    /**
     * Handles the confirm and cancel buttons of both dialogs. Each view id belongs to one dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //添加球队体育频次选择框
            case R.id.determine_adout_tv:
                // An empty name closes the dialog with no field changed. Otherwise tyid picks the
                // target: 1 goes to the appeal button and qdsqid, 2 to mode, 3 to type and scszid,
                // 4 to level.
                if (!name.equals("")) {
                    if (tyid.equals("1")) {
                        btnlist.get(7).setText("" + name);
                        qdsqid = checkedid;
                    } else if (tyid.equals("2")) {
                        btnlist.get(1).setText("" + name);
                        btnlist.get(1).setTag(tagid);
                    } else if (tyid.equals("3")) {
                        btnlist.get(4).setText("" + name);
                        btnlist.get(4).setTag(tagid);
                        scszid = checkedid;

                    } else if (tyid.equals("4")) {
                        btnlist.get(5).setText("" + name);
                        btnlist.get(5).setTag(tagid);
                    }
                }
                name = "";
                tagid = 0;
                dialog_lo.dismiss();
                break;

            case R.id.cancel_adout_tv:
                name = "";
                tagid = 0;
                dialog_lo.dismiss();
                break;

            //确定时间选择
            case R.id.check_qd_tv:
                // With no day tapped the dialog stays open, and the buffer is replaced with a new
                // empty one.
                if (stringBuffer.toString().equals("")) {
                    Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                    stringBuffer = new StringBuffer();
                } else {
                    //达到时间选择数据
                    String[] slots = sjd_zu;
                    String[] str1 = stringBuffer.toString().split(" ");
                    // Reads sjd_zu indexes 0 to 6, which requires the array to hold at least seven
                    // entries.
                    Log.i("-----------stringBuffer", stringBuffer.toString() + "---" + slots[0].toString() + "---"
                            + slots[1].toString() + "---" + slots[2].toString() + "---" + slots[3].toString()
                            + "---" + slots[4].toString() + "---" + slots[5].toString() + "---" + slots[6].toString());
                    strbuff = new StringBuffer();
                    StringBuffer days = new StringBuffer();
                    // Each tapped day takes the slot in its own place, and days without a slot
                    // are dropped, so the j-th slot pairs with the j-th remaining day.
                    for (int i = 0; i < str1.length; i++) {
                        int idx = slist.indexOf(str1[i]);
                        if (idx >= 0 && idx < slots.length && !slots[idx].equals("")) {
                            Log.i("-----i", idx + slots[idx]);
                            strbuff.append(slots[idx] + " ");
                            days.append(str1[i] + " ");
                        }
                    }
                    // str1 is rebuilt from the kept days only, so position j in str1 matches
                    // position j in strsz.
                    str1 = days.toString().split(" ");
                    List<String> list = new ArrayList<>();
                    xq_list = new StringBuffer();
                    time_list = new StringBuffer();
                    String[] strsz = strbuff.toString().split(" ");
                    Log.i("------strsz_buff", strsz.length + "");
                    // If no tapped day has a slot, strbuff is empty and split returns one empty
                    // string. The loop then adds "" and no codes, so the summary and both code
                    // views end up empty.
                    if (strsz.length > 0) {
                        // Pairs the j-th remaining day with its slot. Days "星期一 星期三" with slots
                        // {"上午","","晚上",...} give 星期一上午 and 星期三晚上, with week_tv "1 3 "
                        // and Timeslot_tv "1 3 ".
                        for (int j = 0; j < strsz.length; j++) {
                            list.add(str1[j] + strsz[j]);
                            if (str1[j].equals("星期一")) {
                                xq_list.append("1 ");
                            } else if (str1[j].equals("星期二")) {
                                xq_list.append("2 ");
                            } else if (str1[j].equals("星期三")) {
                                xq_list.append("3 ");
                            } else if (str1[j].equals("星期四")) {
                                xq_list.append("4 ");
                            } else if (str1[j].equals("星期五")) {
                                xq_list.append("5 ");
                            } else if (str1[j].equals("星期六")) {
                                xq_list.append("6 ");
                            } else if (str1[j].equals("星期日")) {
                                xq_list.append("7 ");
                            }
                            if (strsz[j].equals("上午")) {
                                time_list.append("1 ");
                            } else if (strsz[j].equals("下午")) {
                                time_list.append("2 ");
                            } else if (strsz[j].equals("晚上")) {
                                time_list.append("3 ");
                            }
                        }

                        // List.toString gives "[星期一上午, 星期三晚上]"; removing the first and last
                        // characters leaves "星期一上午, 星期三晚上".
                        btnlist.get(3).setText("" + list.toString().substring(1, list.toString().length() - 1));
                        Log.i("---------xq_list", xq_list.toString() + "---" + time_list.toString());
                        week_tv.setText(xq_list.toString() + "");
                        Timeslot_tv.setText(time_list.toString() + "");
                    } else {
                        btnlist.get(3).setText(stringBuffer.toString());
                    }
                    // The dialog closes only after a non-empty selection.
                    check_dialog.dismiss();
                }
                break;

            case R.id.check_qx_tv:
                check_dialog.dismiss();
                break;
        }
    }

    //时间选择
    public void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(GetTime.getYYTime(), 11, 31);

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // v is the view passed to pvTime.show, and only the year button passes itself, so
                // the cast targets that button.
                Button btn_Time = (Button) v;
                Log.i("----------gettime", getTime(date) + "");
                btn_Time.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setCancelColor(getResources().getColor(R.color.colororange))
                .setSubmitColor(getResources().getColor(R.color.colororange))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * Formats only the year. SaveSocio later appends "-01-01" to it.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Runs on the main thread and also receives sticky events posted earlier. The "tjqdcg" branch
     * takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)//在主线程 接收方法
    public void helloEventBus(String sendStr) {
        if (sendStr.equals("tjqdcg")) {
        }
    }

    @Override
    protected void onDestroy() {
        // The static area fields are reset so the next form starts with no area.
        super.onDestroy();
        map_address = "";
        map_longitude = 0;
        map_latitude = 0;
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (null != dialog_lo) {
            dialog_lo = null;
        }
        // Drops pending messages so a late 5 or 7 is not handled after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @BindView(R.id.about_tiam_badge)
    ImageView socioBadge;//球队徽章
    /**
     * Request codes that route results in onActivityResult and onRequestPermissionsResult.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    /**
     * Output size of the 1:1 crop, in pixels.
     */
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    private Uri imageUri;//原图的Url
    private Uri cropImageUri;//剪裁后的Url
    /**
     * Fixed files on external storage: the camera writes the photo to the first, and every crop
     * writes to the second, replacing its earlier contents.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    public RecyclerView adout_data_recy;

    // 申请相机权限
    private void autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(this, "com.solrovik.ballstarproject.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.showShort(this, "设备没有SD卡！");
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(AddSocioActivity.this, android.Manifest.permission.CAMERA)) {
                ToastUtils.showShort(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only the first result is checked. For the camera request that is the CAMERA
                // permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(this, "com.solrovik.ballstarproject.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                } else {
                    ToastUtils.showShort(this, "请允许打开相机！！");
                }
                break;

            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granted storage permission opens the gallery that the badge tap asked for.
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtils.showShort(this, "请允许打操作SDCard！！");
                }
                break;
            default:
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Gallery and camera results go on to a 1:1 crop,
        // and the crop result is shown and uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The picked content URI is turned into a file path. On API 24 and above
                        // it is wrapped back into a FileProvider URI before it is handed to the
                        // crop app.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newUri = FileProvider.getUriForFile(this, "com.solrovik.ballstarproject.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1,
                                OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1,
                            OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;

                case CODE_RESULT_REQUEST:
                    Log.i("--------cropImageUri", cropImageUri + "");
                    // Reads the cropped image from fileCropUri. A null bitmap leaves the badge
                    // unchanged and uploads nothing.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        showImages(bitmap);
                        sendMultipart(bitmap);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads the cropped badge. On success the returned fjid goes to qytp_hidden_tv for
     * SaveSocio; otherwise a toast shows the error.
     */
    private void sendMultipart(Bitmap bitmap) {
        OkHttpUtils.enqueue(OkHttpUtils.doPostMultipart("http://api.example/upload?method=submit&attachType=qddh", bitmap, AddSocioActivity.this), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastutils.Toast("队徽上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    Log.i("---------InfoMSG", jsonObject + "");
                    if (jsonObject.getBoolean("success")) {
                        String header_url = jsonObject.getString("fjid");
                        qytp_hidden_tv.setText(header_url + "");
                    } else {
                        toastutils.Toast(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for read permission first if it is missing. When the result is granted,
     * onRequestPermissionsResult opens the gallery.
     */
    private void autoObtainStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    private void showImages(Bitmap bitmap) {
        socioBadge.setImageBitmap(bitmap);
    }

    /**
     * True only when external storage is mounted. Both picture paths read or write files there.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Weighted length limit for the text fields. Input that would push the total past MAX_EN is
     * rejected whole and shows a toast.
     */
    private class NameLengthFilter implements InputFilter {
        int MAX_EN;
        String regEx = "[\\u4e00-\\u9fa5]";

        public NameLengthFilter(int mAX_EN) {
            MAX_EN = mAX_EN;
        }

        @Override
        public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
            // Chinese characters in the range U+4E00 to U+9FA5 count twice, once in length() and
            // once more from getChineseCount. For example, "球队ab" weighs 4 + 2 = 6, so the limit
            // of 200 allows 100 such characters or 200 others. The range the edit replaces is not
            // counted.
            String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
            int destCount = kept.length() + getChineseCount(kept); // 获取原字符串的长度
            int sourceCount = src.toString().length() + getChineseCount(src.toString()); // 获取即将输入的字符串的长度
            if (destCount + sourceCount > MAX_EN) {  // 超出返回空，没超过返回输入的字符串
                ToastUtils.showShort(AddSocioActivity.this, getString(R.string.string_count_limit));
                return "";
            } else {
                return src;
            }
        }

        /**
         * The pattern has no groups, so groupCount is 0 and the inner loop adds one per match. The
         * result is the number of characters in the range: "球队ab" gives 2.
         */
        private int getChineseCount(String str) {
            int count = 0;
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            while (m.find()) {
                for (int i = 0; i <= m.groupCount(); i++) {
                    count = count + 1;
                }
            }
            return count;
        }
    }
}
