/*
 * Runs a form screen that gathers the details of a game post (region, place, start time, format,
 * kick style, headcount, fee, notes), checks them and sends them to the server as one JSON record.
 * Background work and network replies come back as messages on a WeakReferenceHandler and are
 * dispatched in handlerMessage: region data is parsed on a thread started once, the region pick
 * arrives as message 4, a list of choices as message 11 and a successful save as message 3. The
 * format, kick style and fee choices share one selection dialog. The typeid field decides which
 * adapter that dialog uses and which form field its confirm button fills, and the name and tagid
 * fields carry the tapped item from the adapter callback to that button. The place and its
 * coordinates are read from public static fields, which onDestroy clears.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.PostedBallAdpater;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.ShengBean;
import com.solrovik.ballstarproject.utils.CityUtils;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.MyDatePickerDialog;
import com.solrovik.ballstarproject.utils.MyLogoutConfirmDialog;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**********
 * 功能说明:散场发布
 **********/
public class PostedScatterActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    //消息类型
    public final static int MSG_LOAD_DATA = 8;
    /**
     * MSG_LOAD_SUCCESS sets isLoaded, which unlocks the region picker; MSG_LOAD_FAILED only shows
     * a toast.
     */
    public final static int MSG_LOAD_SUCCESS = 9;
    public final static int MSG_LOAD_FAILED = 10;
    /**
     * Minute step used by mTimePickerListener to snap picker minutes to quarters of an hour.
     */
    private static final int TIME_PICKER_INTERVAL = 15;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_zcp_bsdq)
    TextView tv_bsdq;
    @BindView(R.id.tv_field)
    TextView tv_field;
    @BindView(R.id.tv_hd_type)
    TextView tv_sz;
    @BindView(R.id.tv_match_time)
    TextView tv_time;
    @BindView(R.id.tf_position)
    TextView tv_tf;
    //费用
    @BindView(R.id.tv_fy_select)
    TextView tv_fy_select;
    @BindView(R.id.et_fy)
    EditText et_fy;
    //共需报名人数
    @BindView(R.id.et_bm_number)
    EditText et_bm_number;
    @BindView(R.id.qtsm_edit)
    EditText et_other;
    @BindView(R.id.st_save)
    TextView st_save;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;

    /**
     * Public and static, read by onStart and SaveInfo and reset by onDestroy. Nothing in this
     * class sets them to a place, so whatever they hold when onStart runs is what is shown and
     * sent.
     */
    public static String map_address = "";//上个页面搜索的名字
    public static double map_latitude;//纬度
    public static double map_longitude;//经度

    public RecyclerView adout_data_recy;
    SocioAdpater about;
    PostedBallAdpater Poste;
    private Thread thread;
    Unbinder unbinder;
    /**
     * Progress dialog shown while a save is in flight. It is cancelled on every failed check, on
     * save failure and on success, and released in onDestroy.
     */
    DynamicDialogUtils myDialog=null;
    WeakReferenceHandler.HandlerHolder handler;

    private Dialog dialog;
    CityUtils cityUtils;
    MyDatePickerDialog date_long_dialog;
    MyLogoutConfirmDialog time_mylong_dialog;

    private TimePickerView pvTime;

    /**
     * Decides what the shared choice dialog is for: "1" fills the format field, "2" the kick style
     * field and "10" the fee choice. It is set before each showAddDialog call.
     */
    public String typeid = "";

    private View inflatetwo;
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOAD_DATA:
                if (thread == null) {//如果已创建就不再重新创建子线程了
                    // The thread is kept in a field, so a repeated MSG_LOAD_DATA never starts a
                    // second parse, even after the first one has ended.
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 子线程中解析省市区数据
                           cityUtils.initJsonData(PostedScatterActivity.this,handler);
                        }
                    });
                    thread.start();
                }
                break;

            case MSG_LOAD_SUCCESS:
                // Until this is set, tapping the region field only shows a wait message.
                isLoaded = true;
                break;

            case MSG_LOAD_FAILED:
                Toast.makeText(this, "Parse Failed", Toast.LENGTH_SHORT).show();
                break;

            // Sent by SaveInfo's response callback when the server reports success. The screen
            // finishes before the sticky "11" event is posted.
            case 3:
                //上送成功要跳转哪个页面
                if (myDialog != null) {
                    myDialog.cancel();
                }
                ToastUtils.showShort(this,"发布成功");
                finish();
                EventBus.getDefault().postSticky("11");
                break;
            case 4:
                //选择地区
                ShengBean shengBean = (ShengBean) msg.obj;
                // The region name is shown, and its code is kept as the view's tag for SaveInfo to
                // send as diQu.xianDM. Integer.valueOf throws if the code is not a decimal
                // integer.
                tv_bsdq.setText(shengBean.getXianMC());
                tv_bsdq.setTag(Integer.valueOf(shengBean.getXianDM()));
                Log.i("-------shengBean", shengBean.getXianDM() + "--" + shengBean.getXianMC());
                break;
            //赛制 踢法
            case 11:
                // The first entry's id becomes typeid, which picks the adapter in showAddDialog
                // and the field the confirm button fills. An empty list throws here.
                List<AbouttheballEntity> list = (List<AbouttheballEntity>) msg.obj;
                AbouttheballEntity entity = list.get(0);
                typeid = entity.getId() + "";
                showAddDialog(list);
                break;
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posted_scatter);
        // Binding must come before initView and initListener, which both use the bound views.
        unbinder = ButterKnife.bind(this);//把view和当前ButterKnifeActivity绑定
        // The handler must exist before initView sends MSG_LOAD_DATA through it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        cityUtils=new CityUtils();
        toastUtils=new ToastUtils(this);
        date_long_dialog=new MyDatePickerDialog(this,dateClickListener);
        time_mylong_dialog=new MyLogoutConfirmDialog(this,timeClickListener,5);
        myDialog=DynamicDialogUtils.showDialog(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        initTimePicker();
    }

    private void initListener() {
        tv_bsdq.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_fy_select.setOnClickListener(this);
        tv_field.setOnClickListener(this);
        tv_sz.setOnClickListener(this);
        tv_tf.setOnClickListener(this);
        st_save.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, so a place stored in map_address while another
        // screen was in front appears here. An empty value leaves the field unchanged.
        if (map_address != null && !map_address.equals("")) {
            tv_field.setText(map_address);
        }
    }

    public void initView() {
        addschedule_text.setText("发布信息");
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Set once the paid-fee option is confirmed; only then does saving require a fee amount.
     */
    boolean fy_enable;

    //数据入库
    public void SaveInfo() {
        try {
            JSONObject object = null;
            object = new JSONObject();
            //地区
            JSONObject diQu = new JSONObject();
            // The tag is the Integer code stored by message 4. The checks in onClick test the
            // region text, not this tag.
            diQu.put("xianDM", tv_bsdq.getTag());
            object.put("diQu", diQu);
            if (!bssj.equals("")) {
                // Each space becomes "T" and ":00" is appended, so a value whose time part is
                // "18:30" is sent with "T18:30:00".
                object.put("tiQiuSJ", bssj.replace(" ", "T") + ":00");
            }
            // Place name and coordinates come from the static fields, not from tv_field's text.
            object.put("changDiMC", map_address);
            object.put("weiDu", map_latitude);
            object.put("jingDu", map_longitude);
            if (!tv_sz.getText().toString().equals("")) {
                // Format is only added when its field has text.
                JSONObject saiZhi = new JSONObject();
                saiZhi.put("huoDongLBDM", szid);
                object.put("saiZhi", saiZhi);
            }

            // tiFa is always added; tfid stays 0 until a kick style is confirmed.
            JSONObject tiFa = new JSONObject();
            tiFa.put("tiFaDM", tfid);
            object.put("tiFa", tiFa);
            //共需人数
            String bm = et_bm_number.getText().toString();
            if (!bm.equals("")) {
                // parseInt throws on non-digits or values beyond int range. The catch below then
                // closes the dialog and asks for proper numbers, and no request is sent.
                object.put("gongXuRS", Integer.parseInt(bm));
            }

            String fy = et_fy.getText().toString();
            if (!fy.equals("")) {
                // For example, "25" is sent as 25. An empty box sends 0, which is also the value
                // when the fee box was never enabled.
                object.put("feiYong", Integer.parseInt(fy));
            } else {
                object.put("feiYong", 0);
            }
            //其他说明
            if (!et_other.getText().toString().equals("")) {
                object.put("qiTaSM", "" + et_other.getText().toString());
            }

            // gn and cz select the server function. LinkedHashMap keeps them in insertion order
            // for joinURL. The record goes as the only element of an append array in the body.
            LinkedHashMap params = new LinkedHashMap();
            params.put("gn", "st");
            params.put("cz", "save");
            Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "{append:[" + object.toString() + "]}",  "",  "", PostedScatterActivity.this);
            OkHttpUtils.enqueue(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // No retry; the user has to tap save again.
                    toastUtils.Toast("保存失败，请检查网络后重试");
                    // Cancelling is posted through handler rather than called directly in the
                    // callback.
                    handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String json = response.body().string();
                        JSONObject object = new JSONObject(json);
                        Log.i("--------散踢", "" + json);
                        // getBoolean throws JSONException if "success" is absent. That exception
                        // is reported as a failed save.
                        if (object.getBoolean("success")) {
                            toastUtils.Toast("发布成功");
                            // Success goes through message 3, so closing the dialog and finishing
                            // happen in handlerMessage.
                            Message message = new Message();
                            message.what = 3;
                            handler.sendMessage(message);
                        } else {
                            // The server's errorMsg is shown as it is.
                            toastUtils.Toast(object.getString("errorMsg")+"");
                            handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toastUtils.Toast("保存失败，请重试");
                        handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                    }
                }
            });
        } catch (NumberFormatException e) {
            myDialog.cancel();
            toastUtils.Toast("请输入正确的共需人数和费用");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //赛制ID
    private int szid;
    //踢法ID
    private int tfid;
    ToastUtils toastUtils;

    @Override
    public void onClick(View v) {
        // One listener serves the form fields and the confirm and cancel buttons of whichever
        // choice dialog is open.
        switch (v.getId()) {
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            // name and tagid hold the last item tapped in the dialog. They are reset each time the
            // dialog opens, so confirming with no pick writes empty text and id 0.
            case R.id.determine_adout_tv:
                if (typeid.equals("1")) {
                    tv_sz.setText("" + name);
                    szid = tagid;
                } else if (typeid.equals("2")) {
                    tv_tf.setText("" + name);
                    tfid = tagid;
                } else if (typeid.equals("10")) {//自定义费用
                    // Only a choice whose id is 1 switches to the editable fee box. Nothing here
                    // turns fy_enable back off.
                    if (1 == tagid) {
                        tv_fy_select.setVisibility(View.GONE);
                        et_fy.setVisibility(View.VISIBLE);
                        fy_enable = true;
                    }
                }
                dialog.cancel();
                break;

            case R.id.st_save:
                // bssj is captured here and read by SaveInfo. The checks run in order and the
                // first empty field stops the save with its own message. The fee is only checked
                // when fy_enable is set.
                bssj = tv_time.getText().toString();
                if (bssj.equals("")) {
                    myDialog.cancel();
                    toastUtils.Toast("请输入时间");
                } else if (tv_field.getText().toString().equals("")) {
                    myDialog.cancel();
                    toastUtils.Toast("请选择场地");
                } else if (tv_bsdq.getText().toString().equals("")) {
                    myDialog.cancel();
                    toastUtils.Toast("请选择地区");
                }else if (tv_sz.getText().toString().equals("")) {
                    myDialog.cancel();
                    toastUtils.Toast("请选择赛制");
                }else if (tv_tf.getText().toString().equals("")) {
                    myDialog.cancel();
                    toastUtils.Toast("请选择踢法");
                } else if (et_bm_number.getText().toString().equals("")) {
                    myDialog.cancel();
                    toastUtils.Toast("请选择共需报名人数");
                } else if (fy_enable && et_fy.getText().toString().equals("")) {
                    myDialog.cancel();
                    toastUtils.Toast("请输入费用");
                } else {
                    // isFastDoubleClick keeps a quick second tap from sending a second record. The
                    // isFinishing check only guards showing the dialog; SaveInfo still runs.
                    if (!ToolUtil.isFastDoubleClick()) {
                        if (!isFinishing()) {
                            myDialog.show();
                        }
                     SaveInfo();
                    }
                }
                break;
            case R.id.tf_position:
                //踢法
                try {
                    JSONArray array = new JSONArray();
                    // The array names the code column and then the name column to request with gn
                    // "tf". The format request below does the same with gn "hdlb" and passes 1
                    // instead of 2.
                    array.put(0, "tiFaDM");
                    array.put(1, "tiFaMC");
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    params.put("gn", "tf");
                    params.put("cz", "select");
                    OkhttpHttpClient.initTQPC(this, toastUtils, 2, params, array, "tiFaMC", "tiFaDM", handler);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_field:
                //选择场地
                Intent i = new Intent(this, MapSelectAddressActivity.class);
                // map_typeid 10 is passed to the map screen; the chosen place is later read from
                // map_address in onStart.
                i.putExtra("map_typeid", 10);
                startActivity(i);

                break;
            case R.id.tv_fy_select:

                //费用
                List<AbouttheballEntity> options = new ArrayList<>();
                AbouttheballEntity entity = new AbouttheballEntity();
                entity.setType_id(1);
                entity.setType_name("有");
                entity.setId(10);
                options.add(entity);
                AbouttheballEntity entityy = new AbouttheballEntity();
                entityy.setType_id(0);
                entityy.setType_name("无");
                entityy.setId(10);
                options.add(entityy);
                typeid = "10";
                showAddDialog(options);
                break;
            case R.id.tv_hd_type:
                try {
                    //赛制
                    JSONArray array = new JSONArray();
                    array.put(0, "huoDongLBDM");
                    array.put(1, "huoDongLBMC");
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    params.put("gn", "hdlb");
                    params.put("cz", "select");
                    OkhttpHttpClient.initTQPC(this, toastUtils, 1, params, array, "huoDongLBMC", "huoDongLBDM", handler);
                } catch (Exception e) {

                }
                break;
            case R.id.tv_match_time:
                // The tapped view is passed so that onTimeSelect can write the picked time into
                // it.
                pvTime.show(v);
                break;
            case R.id.tv_zcp_bsdq:
                // The three-level region picker only opens after the parse has reported success.
                if (isLoaded) {
                    cityUtils.ShowPickerView(PostedScatterActivity.this,handler);// 三级地区级联选择器
                } else {
                    Toast.makeText(this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();

                }
                break;

        }
    }

    //查询信息共用dialog
    public void showAddDialog(List<AbouttheballEntity> aboutDatais) {
        // A new dialog replaces the field on each call. Its confirm and cancel buttons go to
        // onClick, which reads dialog, typeid, name and tagid.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView sure_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancer_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager Line = new LinearLayoutManager(this);
        Line.setOrientation(OrientationHelper.VERTICAL);
        adout_data_recy.setLayoutManager(Line);
        // Types 1, 2 and 10 use the single-choice SocioAdpater. Any other typeid uses
        // PostedBallAdpater, whose callback sets name, tagname and rs_sb but not tagid.
        if ("1".equals(typeid) || "2".equals(typeid) || "10".equals(typeid)) {
            about = new SocioAdpater(this, aboutDatais, 1);
            adout_data_recy.setAdapter(about);
            about.onItemClick(new AddSocioCallback() {
                @Override
                public void OnItemClickListener(int position, int Socio_id, String sb) {
                    // The tapped row is marked as the current item and the list is redrawn, so
                    // only one row shows as selected.
                    about.setCurrentItem(position);
                    about.notifyDataSetChanged();
                    name = sb.toString();
                    tagid = Socio_id;
                }
            });
        } else {
            Poste = new PostedBallAdpater(this, aboutDatais, 2);
            adout_data_recy.setAdapter(Poste);
            Poste.onItemClick(new PostedCallback() {
                @Override
                public void OnItemClickListener(int position, String name_id, String name_tv, String title_tv) {

                    // When the text splits into more than one part on commas, its last character
                    // is dropped; for example "A,B," splits into two parts and becomes "A,B".
                    // Empty text leaves the earlier values in place.
                    if (!(name_tv.toString().equals(""))) {
                        if (name_tv.toString().split(",").length > 1) {
                            name = name_tv.toString().substring(0, name_tv.toString().length() - 1);
                        } else {
                            name = name_tv.toString();
                        }
                        tagname = name_id;
                        rs_sb = title_tv;
                    }
                }
            });
        }

        sure_tv.setOnClickListener(this);
        cancer_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With centre gravity, y moves the dialog 40 pixels away from the middle.
        lp.y = 40;
         dialogWindow.setAttributes(lp);
        dialog.show();
        // Cleared after show, so a pick from an earlier dialog cannot be confirmed in this one.
        name = "";
        tagid = 0;
        tagname = "";
    }

    //比赛时间
    String bssj = "";

    /**
     * Set while mTimePickerListener moves the minute itself, so the change it causes is not
     * handled again.
     */
    private boolean mIgnoreEvent = false;
    /**
     * name and tagid are written by the dialog's item callback and read by the confirm button.
     */
    String name = "";//自定义标签名称
    int tagid = 0;//自定义标签ID
    String tagname = "";
    /**
     * Written by the PostedBallAdpater callback; nothing in this class reads it.
     */
    String rs_sb = "";//用于判断哪个标签退出

    /**
     * Builds the single time picker shared by every show call. It opens on the current time from
     * GetTime, allows any minute from the range start to the end of a given year, and hides
     * seconds.
     */
    public void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(GetTime.getYmdsfTime());//当前时间

        Calendar startDate = Calendar.getInstance();
        // Fixed lower bound of the selectable range.
        startDate.set(1900, Calendar.JANUARY, 23, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // The range ends at the last minute of the year GetTime.getYYTime returns.
        endDate.set(GetTime.getYYTime(), Calendar.DECEMBER, 31, 23, 59);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // v is the view passed to pvTime.show, here tv_time, so the formatted time lands
                // in the field that was tapped.
                TextView schedule = (TextView) v;
                //设置View的属性
                schedule.setText(GetTime.getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentSize(17)
                .setCancelColor(getResources().getColor(R.color.colororange))
                .setSubmitColor(getResources().getColor(R.color.colororange))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)

                .build();
    }

    //选择时间
    MyDatePickerDialog.MyDateDialogClickListener dateClickListener=new MyDatePickerDialog.MyDateDialogClickListener() {
        // date_long_dialog is built with this listener; it writes the chosen date into the view it
        // is given.
        @Override
        public void exit(String date,View view) {
            Log.i("---------time年月日",date);
            TextView textView = (TextView) view;
            textView.setText(date);
        }
    };

    //选择时间
    MyLogoutConfirmDialog.MyDialogClickListener timeClickListener=new MyLogoutConfirmDialog.MyDialogClickListener() {
        // time_mylong_dialog is built with this listener and writes the chosen time the same way.
        @Override
        public void exit(String time,View view) {
            Log.i("---------time时分",time);
            TextView textView = (TextView) view;
            textView.setText(time);
        }
    };

    /**
     * Set only by MSG_LOAD_SUCCESS and never cleared.
     */
    private boolean isLoaded;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog = null;
        }
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog=null;
        }
        //还原默认的值，否则上个页面继承的map搜索的地址就会重复赋值
        map_address="";
        map_latitude=0;
        map_longitude=0;
        // Views are unbound before pending messages are dropped; removing all callbacks and
        // messages keeps a late message 3, 4 or 11 from touching the unbound views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives sticky String events on the main thread, including the "11" posted after a
     * successful save; the body does nothing.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MainThread)//在ui线程执行
    public void helloEventBus(String b) {
    }

    //分钟按15分钟间隔取整
    private TimePicker.OnTimeChangedListener mTimePickerListener =new TimePicker.OnTimeChangedListener() {

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // Skips the change caused by setCurrentMinute below.
            if (mIgnoreEvent) {
                return;
            }

            // A step of exactly one past a slot moves on to the next slot; any other minute falls
            // back to its slot start. For example 31 gives floor 30 and becomes 45, 44 becomes 30,
            // and 46 gives 60, which wraps to 0 without changing the hour.
            if (minute % TIME_PICKER_INTERVAL != 0) {
                int minuteFloor = minute - (minute % TIME_PICKER_INTERVAL);
                minute = minuteFloor + (minute == minuteFloor + 1 ? TIME_PICKER_INTERVAL : 0);
                if (minute == 60) minute = 0;
                mIgnoreEvent = true;
                view.setCurrentMinute(minute);
                mIgnoreEvent = false;
            }
        }
    };
}
