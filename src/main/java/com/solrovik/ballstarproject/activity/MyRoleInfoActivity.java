/*
 * Drives a profile editing screen for the signed-in user: nickname, real name, birth date, gender,
 * province/city/county, ID number, two ID card photos and an avatar. onCreate starts a worker that
 * parses the local region data, posts a profile query and a role-flag query, and every network
 * callback hands its result to mHandler as a message code that handlerMessage turns into UI
 * updates. State is shared through fields (pending region picks, fjid, xianID, js) and through the
 * "imagetype" preferences, whose imageid tells the photo flow which of the three image slots a
 * picked picture belongs to. Saving runs SaveInformation, then SaveMyRoleItem, then message 5
 * (uodateImTx), then message 6, which posts a sticky "xgcg" event and closes the screen, first
 * opening AddRoleActivity when the role query found no roles.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bigkoo.pickerview.TimePickerView;
import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.ShengAdapter;
import com.solrovik.ballstarproject.adapter.ShiAdapter;
import com.solrovik.ballstarproject.adapter.XianAdapter;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.CityBean;
import com.solrovik.ballstarproject.entity.CountyBean;
import com.solrovik.ballstarproject.entity.InformationEntity;
import com.solrovik.ballstarproject.entity.ProvinceBean;
import com.solrovik.ballstarproject.entity.ShengBean;
import com.solrovik.ballstarproject.utils.CityUtils;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.MyDialog;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

public class MyRoleInfoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Log tag used when printing the compressed, original and cropped paths of each picked picture
     * in onActivityResult.
     */
    private static final String TAG = MyRoleInfoActivity.class.getSimpleName();
    /**
     * Worker that parses the region data; it is created at most once because handlerMessage checks
     * for null before building it.
     */
    private Thread thread;
    @BindView(R.id.team_text)
    TextView team_text;
    /**
     * Receives every message code this screen uses, both from the OkHttp callbacks and from
     * CityUtils and CourtOkHttp, which are handed this holder.
     */
    WeakReferenceHandler.HandlerHolder mHandler;
    /**
     * Its visibility decides whether the back key may leave the screen (see onKeyDown); message 7
     * shows it only when avatar, birth date and gender are all filled.
     */
    ImageView schedule_back;
    @BindView(R.id.schedule_text)
    TextView schedule_text;
    @BindView(R.id.info_name)
    EditText info_name;
    @BindView(R.id.info_birth)
    TextView info_birth;
    @BindView(R.id.info_region)
    Button info_region;
    RelativeLayout add_schedule;
    @BindView(R.id.male_btn)
    RadioButton male_btn;
    @BindView(R.id.female_btn)
    RadioButton female_btn;
    @BindView(R.id.info_id_number)
    EditText info_id_number;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    View inflate;
    TextView photograph_text;
    TextView album_text;
    TextView cancel_tw;
    ZQImageViewRoundOval touXiang_image;
    ImageView sfz_imageView;
    ImageView sff_imageView;
    /**
     * Set by message 7 to true when the loaded profile lacks an avatar, birth date or gender, and
     * forwarded to AddRoleActivity after a save.
     */
    boolean first_go;
    Unbinder unbinder;
    CityUtils cityUtils;
    public ToastUtils toastutils;
    /**
     * The "saving" progress dialog: SaveMyRoleItem shows it and message 6 cancels it.
     */
    DynamicDialogUtils dyamic_dia;
    /**
     * Holds the numeric user id shown after message 7; SaveInformation parses this text back into
     * the "id" field, so the profile must have loaded before a save.
     */
    @BindView(R.id.infor_id)
    public TextView infor_id;
    @BindView(R.id.nick_name)
    EditText nick_name;
    /**
     * Editor of the "imagetype" preferences, used once in initView to reset imageid to 0.
     */
    public SharedPreferences.Editor editor;
    /**
     * Show the chosen province, city and county; their tags carry the matching codes set on
     * confirm in onClick.
     */
    public Button btn_sheng, btn_shi, btn_xian;
    public RecyclerView adout_data_recy;
    private Dialog dialog;
    /**
     * Adapters for the province, city and county lists in the three region dialogs; each is
     * replaced whenever its dialog is rebuilt.
     */
    ShengAdapter about;
    ShiAdapter about2;
    SharedPreferences.Editor edToken;
    SharedPreferences spToken;
    /**
     * Region-parse message codes: 8 starts the worker, 9 marks the data ready (isLoaded), and 10
     * is accepted and ignored.
     */
    private static final int MSG_LOAD_DATA = 8;
    private static final int MSG_LOAD_SUCCESS = 9;
    private static final int MSG_LOAD_FAILED = 10;
    private View inflatetwo;
    XianAdapter about3;
    public MyDialog myDialog;
    /**
     * The last avatar file whose upload succeeded; it stays null unless an avatar is uploaded
     * while this screen is open, and it rides on message 5 after a save.
     */
    File avatarResult;
    @BindView(R.id.tv_szdq)
    TextView tv_szdq;
    /**
     * fjid is the avatar attachment id and 0 blocks saving; xiandm is the county code from the
     * loaded profile; js starts at 1 and message 2 sets it to 0, which makes a finished save open
     * AddRoleActivity.
     */
    int fjid, xiandm = 0, js = 1;
    /**
     * Codes of the current region choice: shengID and shiID are seeded from the "myshengid"
     * preferences, xianID from xiandm on load, and a xianID of 0 blocks saving.
     */
    int shengID = 0, shiID = 0, xianID = 0;
    /**
     * Pending picks inside the open region dialog (name/tagid for province, 2 for city, 3 for
     * county); each dialog clears its level and the levels below it, and the confirm button reads
     * them.
     */
    String name = "";
    int tagid = 0;
    String name2 = "";
    int tagid2 = 0;
    String name3 = "";
    int tagid3 = 0;
    /**
     * Gender code written by the radio group listener, "1" for male_btn and "2" for female_btn; it
     * stays empty until a button is checked, and an empty value blocks saving.
     */
    String selectradio = "";

    @Override//用于接收处理消息的方法
    public void handlerMessage(Message msg) {
        // Codes: 8/9/10 region parsing, 5 server save done, 6 whole save done, 7 profile loaded,
        // 14/15/16 province/city/county lists to pick from, 2 no roles found, 4 region picked in
        // the CityUtils picker.
        switch (msg.what) {
            case MSG_LOAD_DATA:
                if (thread == null) {//如果已创建就不再重新创建子线程了
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // CityUtils gets mHandler so it can report back; only MSG_LOAD_SUCCESS
                            // sets isLoaded, which the info_region click requires.
                            cityUtils.initJsonData(MyRoleInfoActivity.this,mHandler);//写子线程中的操作,解析省市区数据
                        }
                    });
                    thread.start();
                }
                break;
            case MSG_LOAD_SUCCESS:
                isLoaded = true;
                break;
            case MSG_LOAD_FAILED:
                break;
            // Sent by SaveMyRoleItem after the server accepts the save; obj is avatarResult, which
            // may be null, and ddd = 1 makes uodateImTx send message 6 next.
            case 5:
                File avatar = (File) msg.obj;
                uodateImTx(avatar, 1);
                break;
            case 6:
                // Sticky, so a subscriber that registers after this screen closes still receives
                // "xgcg".
                EventBus.getDefault().postSticky("xgcg");
                toastutils.Toast("保存成功");
                dyamic_dia.cancel();
                // js is 0 only after message 2, when the role query returned no rows or all eight
                // flags were false; the user is then sent to AddRoleActivity with dataid 1 and the
                // first_go flag.
                if (js == 0) {
                    Intent intent2 = new Intent(MyRoleInfoActivity.this, AddRoleActivity.class);
                    intent2.putExtra("dataid", 1);
                    intent2.putExtra("first_go", first_go);
                    startActivity(intent2);
                }
                finish();
                break;
            case 7:
                // The profile has arrived, so myDialog, created in onCreate, is cancelled before
                // the fields are filled.
                myDialog.cancel();
                InformationEntity info = (InformationEntity) msg.obj;
                infor_id.setText("" + info.getJiBenZLDM());
                nick_name.setText(info.getNickname());
                // shengname, shiname and xianname were written by the profile callback before it
                // sent this message; they stay empty when the profile had no "xian" object.
                btn_sheng.setText(shengname);
                btn_shi.setText(shiname);
                btn_xian.setText(xianname);
                tv_szdq.setText(shengname + shiname + xianname);
                // Seeds the county code so that saving without reopening the region dialogs still
                // passes the xianID check in SaveInformation.
                xianID = xiandm;
                // Back navigation is allowed only when avatar, birth date and gender are all
                // non-empty; otherwise the back arrow is hidden and onKeyDown swallows the back
                // key.
                if (!StringUtil.isEmpty(info.getTouXiang()) && !StringUtil.isEmpty(info.getChuShengRQ()) && !StringUtil.isEmpty(info.getXingBie())) {
                    schedule_back.setVisibility(View.VISIBLE);
                    first_go = false;
                } else {
                    schedule_back.setVisibility(View.GONE);
                    first_go = true;
                }

                if (!StringUtil.isEmpty(info.getXingBie())) {
                    // Checking a button inside radio_group also runs its checked-change listener,
                    // so a loaded gender sets selectradio too; the tag stores the gender code from
                    // index 1 of infor_list.
                    if (info.getXingBie().toString().equals("男")) {
                        male_btn.setChecked(true);

                        male_btn.setTag("" + info.getInfor_list().get(1));
                    } else {
                        female_btn.setChecked(true);

                        female_btn.setTag("" + info.getInfor_list().get(1));
                    }
                }
                // Indexes 2 and 3 of infor_list hold the attachment ids of the two ID card photos;
                // each tag is set only when that image URL is present.
                if (info.getShenFenZZMZP() != null && !info.getShenFenZZMZP().equals("")) {
                    Glide.with(MyRoleInfoActivity.this).load("" + info.getShenFenZZMZP()).into(sfz_imageView);
                    sfz_imageView.setTag(info.getInfor_list().get(2));
                }

                if (info.getShenFenZFMZP() != null && !info.getShenFenZFMZP().equals("")) {
                    Glide.with(MyRoleInfoActivity.this).load("" + info.getShenFenZFMZP()).into(sff_imageView);
                    sff_imageView.setTag(info.getInfor_list().get(3));
                }
                if (info.getShenFenZFMZP() != null && !info.getTouXiang().equals("")) {
                    // Index 4 is the avatar attachment id; parsing it into fjid lets an existing
                    // avatar satisfy the save check without uploading a new one. The avatar path
                    // is prefixed with the server host before loading.
                    fjid = Integer.parseInt(info.getInfor_list().get(4));
                    GlideImgUtils.loadCircleImage(MyRoleInfoActivity.this, "http://www.app-server.example" + info.getTouXiang(), touXiang_image);
                }
                if (!info.getShenFenZH().equals("")) {
                    info_id_number.setText("" + info.getShenFenZH());
                }
                info_name.setText(info.getZhenShiXM());
                // StringToDate trims the stored value to yyyy-MM-dd; for example "1990-05-03
                // 12:00:00" parses from its start and comes back as "1990-05-03".
                if (info.getChuShengRQ() != null && !info.getChuShengRQ().equals(""))
                    info_birth.setText(StringToDate("" + info.getChuShengRQ()));
                if (info.getSuoZaiDQ() != null && !info.getSuoZaiDQ().equals("")) {
                    info_region.setText("" + info.getSuoZaiDQ());
                    // Index 0 of infor_list is the county code, kept as the region button's tag.
                    info_region.setTag("" + info.getInfor_list().get(0));
                }
                schedule_text.setText("保存");
                Log.i("----------yhdm", "" + infor_id.getText());
                break;
            case 14:
                // The list types match the province, city and county queries that CourtOkHttp
                // answers with 14, 15 and 16.
                showAddDialog((List<ProvinceBean>) msg.obj);
                break;
            case 15:
                showAddDialog2((List<CityBean>) msg.obj);
                break;
            case 16:
                showAddDialog3((List<CountyBean>) msg.obj);
                break;
            case 2:
                js = 0;
                break;
            case 4:
                // A pick from the CityUtils picker updates only info_region's text and tag;
                // xianID, which SaveInformation checks and sends, is left as it was.
                ShengBean shengBean = (ShengBean) msg.obj;
                info_region.setText(shengBean.getXianMC());
                info_region.setTag(shengBean.getXianDM());
                Log.i("-------shengBean", shengBean.getXianDM() + "--" + shengBean.getXianMC());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_item);
        // Views must be bound before initView touches them, and the handler must exist before
        // initView wires listeners that pass it and before MSG_LOAD_DATA is sent.
        unbinder = ButterKnife.bind(this);
        toastutils = new ToastUtils(this);
        dyamic_dia = DynamicDialogUtils.showDialog(this);
        mHandler = new WeakReferenceHandler.HandlerHolder(this);
        dyamic_dia.setTitle("保存中");
        myDialog = MyDialog.showDialog(this);
        // Registered here and unregistered in onDestroy; registration delivers any pending sticky
        // String event to helloEventBus.
        EventBus.getDefault().register(this);//注册EventBus
        cityUtils = new CityUtils();
        initView();
        // Region parsing starts whether or not there is a network, since it reads local data
        // through CityUtils.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);//init数据初始化
        // Only the profile query depends on connectivity; initReyjs below is sent either way.
        if (NetworkConnectedUtils.isNetworkConnected(MyRoleInfoActivity.this)) {

            QueryRoleInfo();
        } else {
            Toast.makeText(MyRoleInfoActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
        }
        nick_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the nickname shows the cursor and moves it after the last character.
                nick_name.setCursorVisible(true);
                nick_name.setSelection(nick_name.getText().length());
            }
        });
        initReyjs();
    }
    /**
     * Posts the nine role field names, reads the eight boolean flags of the first returned row
     * into the "ryjs" preferences, and stores in ryjs_size how many flags are true. With no rows
     * or all flags false it sends message 2; otherwise it sends code 1 with count.
     */
    public void initReyjs() {
        try {
            LinkedHashMap<String, String> mapp = new LinkedHashMap<>();
            mapp.put("gn", "ryjs");
            mapp.put("cz", "list");
            // The body is the list of fields to return: the role code followed by the eight flags,
            // in the same order as the ryjszhi array below.
            JSONArray json = new JSONArray();
            json.put(0, "renYuanJSDM");
            json.put(1, "shiFouQY");
            json.put(2, "shiFouJL");
            json.put(3, "shiFouCP");
            json.put(4, "shiFouQCGLY");
            json.put(5, "shiFouZZS");
            json.put(6, "shiFouLLDY");
            json.put(7, "shiFouSYS");
            json.put(8, "shiFouYDKFS");
            String url2ryjs = OkHttpUtils.joinURL(mapp);
            String jsonString = json.toString();
            OkHttpUtils.enqueue(OkHttpUtils.doPost(url2ryjs, "", jsonString, "", MyRoleInfoActivity.this), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    toastutils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String msg = response.body().string();
                        JSONObject jsonObject = new JSONObject(msg);
                        Log.i("-------ryjs", "" + msg);
                        // A false "success" sends no message, so js stays 1.
                        if (jsonObject.getBoolean("success")) {
                            JSONArray rows = jsonObject.getJSONArray("rows");
                            if (rows.length() > 0) {
                                SharedPreferences spryjs = getSharedPreferences("ryjs", MODE_PRIVATE);
                                SharedPreferences.Editor editor = spryjs.edit();
                                // getBoolean throws JSONException when a flag is missing; the
                                // catch below then skips the commit, so none of these values are
                                // saved.
                                boolean shiFouQY2 = rows.getJSONObject(0).getBoolean("shiFouQY");
                                boolean shiFouJL2 = rows.getJSONObject(0).getBoolean("shiFouJL");
                                boolean shiFouCP2 = rows.getJSONObject(0).getBoolean("shiFouCP");
                                boolean shiFouQCGLY2 = rows.getJSONObject(0).getBoolean("shiFouQCGLY");
                                boolean shiFouZZS2 = rows.getJSONObject(0).getBoolean("shiFouZZS");
                                boolean shiFouLLDY2 = rows.getJSONObject(0).getBoolean("shiFouLLDY");
                                boolean shiFouSYS2 = rows.getJSONObject(0).getBoolean("shiFouSYS");
                                boolean shiFouYDKFS2 = rows.getJSONObject(0).getBoolean("shiFouYDKFS");
                                editor.putInt("renYuanJSDM", rows.getJSONObject(0).getInt("renYuanJSDM"));
                                editor.putBoolean("shiFouQY", shiFouQY2);
                                editor.putBoolean("shiFouJL", shiFouJL2);
                                editor.putBoolean("shiFouCP", shiFouCP2);
                                editor.putBoolean("shiFouQCGLY", shiFouQCGLY2);
                                editor.putBoolean("shiFouZZS", shiFouZZS2);
                                editor.putBoolean("shiFouLLDY", shiFouLLDY2);
                                editor.putBoolean("shiFouSYS", shiFouSYS2);
                                editor.putBoolean("shiFouYDKFS", shiFouYDKFS2);
                                // When every flag is false the role count is stored as 0 and
                                // message 2 flags the user as having no role.
                                if (!shiFouQY2 && !shiFouJL2 && !shiFouCP2 && !shiFouQCGLY2 && !shiFouZZS2 && !shiFouLLDY2 && !shiFouSYS2 && !shiFouYDKFS2) {
                                    editor.putInt("ryjs_size", 0);
                                    editor.commit();
                                    Message message = new Message();
                                    message.what = 2;
                                    mHandler.sendMessage(message);
                                } else {
                                    boolean[] ryjszhi = new boolean[]{shiFouQY2, shiFouJL2, shiFouCP2, shiFouQCGLY2, shiFouZZS2, shiFouLLDY2, shiFouSYS2, shiFouYDKFS2};
                                    // count starts at 1 and each true flag writes count before
                                    // increasing it, so ryjs_size ends as the number of true flags
                                    // while count ends one higher. Example: flags true, false,
                                    // true write 1, then 2, giving ryjs_size 2 and count 3.
                                    int count = 1;
                                    for (int j = 0; j < ryjszhi.length; j++) {
                                        Log.i("------shiftrue", "" + ryjszhi[j]);
                                        if (ryjszhi[j]) {
                                            editor.putInt("ryjs_size", count);
                                            count++;
                                        }

                                    }
                                    editor.commit();
                                    Log.i("------------id", "" + count);
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = count;
                                    mHandler.sendMessage(message);
                                }
                            } else {
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            }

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
     * initTimePicker runs first so pvTime exists before the birth date can be clicked; the later
     * findViewById calls set fields that ButterKnife may already have bound to the same ids.
     */
    public void initView() {
        initTimePicker();
        team_text.setText("基本信息");
        schedule_text.setText("保存");
        schedule_back = (ImageView) findViewById(R.id.schedule_back);
        sfz_imageView = (ImageView) findViewById(R.id.sfz_imageView);
        sff_imageView = (ImageView) findViewById(R.id.sff_imageView);
        touXiang_image = (ZQImageViewRoundOval) findViewById(R.id.touXiang_image);
        findViewById(R.id.add_schedule).setOnClickListener(this);
        info_birth = (TextView) findViewById(R.id.info_birth);
        info_region = (Button) findViewById(R.id.info_region);
        schedule_back.setOnClickListener(this);
        info_birth.setOnClickListener(this);
        info_region.setOnClickListener(this);
        sfz_imageView.setOnClickListener(this);
        sff_imageView.setOnClickListener(this);
        touXiang_image.setOnClickListener(this);
        // Resets imageid to 0 each time the screen is created, so no image slot counts as selected
        // until one of the three images is tapped.
        SharedPreferences sp = getSharedPreferences("imagetype", MODE_PRIVATE);
        editor = sp.edit();
        editor.putInt("imageid", 0);
        editor.commit();
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.male_btn) {

                    selectradio = "1";
                } else if (checkedId == R.id.female_btn) {

                    selectradio = "2";
                }
            }
        });
        // Province and city codes come from the "myshengid" preferences; a missing key gives 0,
        // which makes the city and county buttons ask for a province or city first.
        SharedPreferences shengSp=getSharedPreferences("myshengid",MODE_PRIVATE);
        shengID=shengSp.getInt("shengid",0);
        shiID=shengSp.getInt("shiid",0);
        Log.d("---sp12",String.valueOf(shengID+"--"+shiID));
        btn_sheng = (Button) findViewById(R.id.btn_sheng);

        btn_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Province list requests need no earlier choice; the result comes back as message
                // 14.
                CourtOkHttp.QuerySheng(MyRoleInfoActivity.this, toastutils, mHandler);
            }

        });
        tv_szdq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourtOkHttp.QuerySheng(MyRoleInfoActivity.this, toastutils, mHandler);
            }
        });

        btn_shi = (Button) findViewById(R.id.btn_shi);
        btn_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city list needs a province code; the result comes back as message 15.
                if (shengID == 0) {
                    ToastUtils.showShort(MyRoleInfoActivity.this, "请选择省");
                } else {
                    CourtOkHttp.QueryShi(shengID, MyRoleInfoActivity.this, toastutils, mHandler);
                }
            }
        });
        btn_xian = (Button) findViewById(R.id.btn_xian);
        btn_xian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The county list needs a city code; the result comes back as message 16.
                if (shiID == 0) {
                    ToastUtils.showShort(MyRoleInfoActivity.this, "请选择市");
                } else {
                    CourtOkHttp.QueryXian(shiID, MyRoleInfoActivity.this, toastutils, mHandler);
                }
            }
        });

    }

    private TimePickerView pvTime;

    /**
     * Builds the date-only picker: the default selection is January 1 of the year
     * GetTime.getYYTime() returns, minus 20 (year Y opens at Y-20), and the allowed range runs
     * from 1900-01-23 to December 31 of that same year.
     */
    private void initTimePicker() {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(GetTime.getYYTime() - 20, 0, 1);

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);

        int yy = GetTime.getYYTime();
        Calendar endDate = Calendar.getInstance();
        endDate.set(yy, 11, 31);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The view is the one passed to pvTime.show(v), which is info_birth in onClick, so
                // the chosen date is written straight into that field.
                TextView textView = (TextView) v;
                Log.i("----------gettime", "" + getTime(date));

                textView.setText(getTime(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setCancelColor(getResources().getColor(R.color.colororange))
                .setSubmitColor(getResources().getColor(R.color.colororange))
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();
    }
    /**
     * Region names and code filled by the profile callback and shown by message 7.
     */
    String xianname = "";
    String shiname = "";
    String shengname = "";
    int ssid = 0;

    /**
     * yyyy-MM-dd is also the form SaveInformation sends as chuShengRQ.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The whole "imagetype" file is cleared only when a slot was chosen during this screen's
        // life; otherwise imageid is already 0.
        SharedPreferences sp = getSharedPreferences("imagetype", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (sp.getInt("imageid", 0) != 0) {
            editor.clear();
            editor.commit();
        }
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog.dismiss();
        }
        if (dialog != null)
            dialog.dismiss();
        if (dyamic_dia != null) {
            dyamic_dia.removeDialog();
            dyamic_dia = null;
        }
        // Views are unbound only after the dialogs that use them are dismissed.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);//反注册EventBus
        // Drops any messages still queued for this screen so their handling does not run against
        // released views.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Opens the province list. A tap on an item highlights it and stores its name and code as the
     * pending province; confirm and cancel are handled in onClick under determine_adout_tv and
     * cancel_adout_tv.
     */
    public void showAddDialog(List<ProvinceBean> city) {
        // The dialog field is shared with the other region dialogs and the photo source dialog;
        // cancel_tw, cancel_adout_tv and determine_adout_tv close whichever was created last.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog2, null);
        TextView option_determine = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView option_cancel = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(manager);
        about = new ShengAdapter(this, city, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override

            public void OnItemClickListener(int position, int tagid, String name) {
                // setCurrentItem marks the tapped row and notifyDataSetChanged redraws the list so
                // the highlight moves.
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                MyRoleInfoActivity.this.name = name.toString();
                MyRoleInfoActivity.this.tagid = tagid;
            }
        });
        option_determine.setOnClickListener(this);
        option_cancel.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Shifts the centered dialog window by 40 pixels on the y axis.
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        if (!dialog.isShowing()) {

            dialog.show();

        }
        // Clears all three pending levels after showing the dialog, so a new province starts with
        // no city or county. Taps are delivered later, so no pick made in this dialog is lost.
        name = "";
        tagid = 0;
        name2 = "";
        tagid2 = 0;
        name3 = "";
        tagid3 = 0;

    }

    /**
     * Opens the city list for the province just confirmed and records the tapped city as
     * name2/tagid2.
     */
    public void showAddDialog2(List<CityBean> list) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog2, null);
        TextView option_determine = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView option_cancel = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(manager);
        about2 = new ShiAdapter(this, list, 1);
        adout_data_recy.setAdapter(about2);
        about2.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int tagid2, String name2) {
                about2.setCurrentItem(position);
                about2.notifyDataSetChanged();
                MyRoleInfoActivity.this.name2 = name2.toString();
                MyRoleInfoActivity.this.tagid2 = tagid2;
            }
        });

        option_determine.setOnClickListener(this);
        option_cancel.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        if (!dialog.isShowing()) {

            dialog.show();

        }
        // Clears the pending city and county but keeps the pending province, so the next confirm
        // still takes the branch where name is non-empty.
        name2 = "";
        tagid2 = 0;
        name3 = "";
        tagid3 = 0;


    }

    /**
     * Opens the county list and records the tapped county as name3/tagid3.
     */
    public void showAddDialog3(List<CountyBean> list) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog2, null);
        TextView option_determine = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView option_cancel = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(manager);
        about3 = new XianAdapter(this, list, 1);
        adout_data_recy.setAdapter(about3);
        about3.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int tagid3, String name3) {//OnItemClickListener实现的接口
                about3.setCurrentItem(position);
                about3.notifyDataSetChanged();
                MyRoleInfoActivity.this.name3 = name3.toString();
                MyRoleInfoActivity.this.tagid3 = tagid3;
            }
        });

        option_determine.setOnClickListener(this);
        option_cancel.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        if (!dialog.isShowing()) {

            dialog.show();

        }

        // Clears only the pending county, keeping the province and city picked in the earlier
        // dialogs.
        name3 = "";
        tagid3 = 0;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While schedule_back is hidden, returning true consumes the back key so an incomplete
        // profile cannot be left this way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (schedule_back.getVisibility() == View.VISIBLE) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Picker theme, the last picked media list (read by showAvatar), and the image-only mode used
     * by the camera.
     */
    private int themeId = R.style.picture_default_style;
    private List<LocalMedia> selectList = new ArrayList<>();
    private int chooseMode = PictureMimeType.ofImage();//初始化选择模式

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.schedule_back:
                finish();
                break;


            case R.id.add_schedule:

                // Validation and upload both happen in SaveInformation; the argument 1 selects the
                // third value passed to SaveMyRoleItem.
                SaveInformation(1);

                break;
            case R.id.info_region://选择区域
                // The region picker can open only after message 9 has set isLoaded.
                if (isLoaded) {
                    cityUtils.ShowPickerView(this,mHandler);
                } else {
                    Toast.makeText(this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.info_birth://选择出生年月
                pvTime.show(v);
                break;
            // The slot number (1 ID front, 2 ID back, 3 avatar) is committed before the photo
            // source dialog opens, because onActivityResult, showAvatar and sendMultipart read it
            // back from preferences after the picker returns.
            case R.id.sfz_imageView:
                SharedPreferences sp = getSharedPreferences("imagetype", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("imageid", 1);
                editor.commit();
                show();
                break;
            case R.id.sff_imageView:
                SharedPreferences sp2 = getSharedPreferences("imagetype", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sp2.edit();
                editor2.putInt("imageid", 2);
                editor2.commit();
                show();
                break;
            case R.id.touXiang_image:
                SharedPreferences sp3 = getSharedPreferences("imagetype", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = sp3.edit();
                editor3.putInt("imageid", 3);
                editor3.commit();
                show();
                break;
            case R.id.photograph_text:
                // Camera capture of one image with a square crop and compression; the result
                // arrives in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(MyRoleInfoActivity.this)
                        .openCamera(chooseMode)
                        .theme(themeId)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)//是否裁剪
                        .compress(true)
                        .glideOverride(160, 160)
                        .withAspectRatio(1, 1)
                        .isGif(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .cropCompressQuality(90)
                        .minimumCompressSize(80)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调 onActivityResult code
                break;
            case R.id.album_text:
                // Gallery pick of one image with the same square crop and compression; it uses the
                // same request code as the camera.
                PictureSelector.create(MyRoleInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(themeId)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)
                        .previewVideo(false)
                        .enablePreviewAudio(true)
                        .isCamera(true)
                        .enableCrop(true)//是否裁剪
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .withAspectRatio(1, 1)
                        .isGif(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .minimumCompressSize(80)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调 onActivityResult code
                break;
            case R.id.cancel_tw:
                dialog.cancel();
                break;

            // Confirm of any region dialog. A pending province resets all three buttons and codes,
            // then chains: with no city it requests cities, with a city but no county it requests
            // counties, and with all three it shows the full name. Example: confirm a province,
            // QueryShi returns message 15, confirm a city, QueryXian returns message 16, confirm a
            // county, and tv_szdq shows province + city + county.
            case R.id.determine_adout_tv://地址选择页面确定
                if (name.equals("") && name2.equals("") && name3.equals("")) {

                    Toast.makeText(MyRoleInfoActivity.this, "请选择省", Toast.LENGTH_SHORT).show();
                } else if (!name.equals("")) {
                    btn_sheng.setText(name);

                    btn_sheng.setTag(tagid);
                    btn_shi.setText(name2);
                    btn_shi.setTag(tagid2);
                    btn_xian.setText(name3);
                    btn_xian.setTag(tagid3);
                    // xianID takes tagid3, which is 0 until a county is confirmed, so saving stays
                    // blocked until the whole chain finishes.
                    shengID = tagid;
                    shiID = tagid2;
                    xianID=tagid3;
                    dialog.cancel();
                    if (name2.equals("")) {
                        if (shengID == 0) {
                            ToastUtils.showShort(MyRoleInfoActivity.this, "请选择省");
                        } else {
                            CourtOkHttp.QueryShi(shengID, MyRoleInfoActivity.this, toastutils, mHandler);
                        }
                    } else if(name3.equals("")){
                        if (shiID == 0) {
                            ToastUtils.showShort(MyRoleInfoActivity.this, "请选择市");
                        } else {
                            CourtOkHttp.QueryXian(shiID, MyRoleInfoActivity.this, toastutils, mHandler);
                        }
                    }else{
                        tv_szdq.setText(name + name2 + name3);
                    }
                } else if (!name2.equals("")) {
                    btn_shi.setText(name2);
                    btn_shi.setTag(tagid2);
                    btn_xian.setText(name3);
                    btn_xian.setTag(tagid3);
                    shiID = tagid2;
                    xianID=tagid3;
                    dialog.cancel();
                } else if (!name3.equals("")) {
                    btn_xian.setText(name3);
                    btn_xian.setTag(tagid3);
                    xianID=tagid3;
                    dialog.cancel();
                }
                break;
            case R.id.cancel_adout_tv://省市区
                dialog.cancel();
                break;
        }
    }

    private String getPath() {
        // Returns the same directory path whether or not mkdirs created it.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    private boolean isLoaded = false;//用来表示前面解析省市区数据是否加载完成

    /**
     * True only when external storage reports MEDIA_MOUNTED.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Callers must pass text that begins with a date in yyyy-MM-dd form, because a failed parse
     * leaves date null for the final format call. Text after the date is ignored by parse(String).
     */
    public static String StringToDate(String mDateTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(mDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(date);
    }

    /**
     * Profile query with gn "yh" and cz "yhxx" and an empty body; the answer comes back through
     * QueryReferremation as message 7.
     */
    public void QueryRoleInfo() {
        LinkedHashMap<String, String> mapp = new LinkedHashMap<>();
        mapp.put("gn", "yh");
        mapp.put("cz", "yhxx");
        QueryReferremation(mapp, "", "", "");
    }

    public void QueryReferremation(LinkedHashMap<String, String> map, String jsonString, String FileName, String zhiname) {
        // Only the first row (index 0) of the response is read.
        final int mm = 0;

        String url = OkHttpUtils.joinURL(map);
        OkHttpUtils.enqueue(OkHttpUtils.doPost(url, jsonString, FileName, zhiname, MyRoleInfoActivity.this), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--------", "" + e.toString());
                toastutils.Toast("请求异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {

                    String messagww = response.body().string();

                    JSONObject jsonObje = new JSONObject(messagww);
                    // A false "success" sends nothing, so myDialog stays up and infor_id stays
                    // empty.
                    if (jsonObje.getBoolean("success")) {
                        Log.i("---------基本资料返回结果", "" + messagww);

                        JSONArray jsonArray = jsonObje.getJSONArray("rows");
                        List<String> infor_list = new ArrayList<>();
                        InformationEntity infor = new InformationEntity();
                        int jibenZLDM = jsonArray.getJSONObject(mm).getInt("yongHuDM");
                        String suoZaiDQ = jsonArray.getJSONObject(mm).getString("yongHuMC");
                        // The detailed fields are parsed only when yongHuMC is non-empty;
                        // otherwise the entity carries just the user id.
                        if (!suoZaiDQ.equals("")) {
                            // The region names and county code come from the nested xian, shi and
                            // sheng objects. If "xian" is null they keep their earlier values,
                            // which start as empty strings and 0.
                            if (!jsonArray.getJSONObject(mm).isNull("xian")) {
                                xianname = jsonArray.getJSONObject(mm).getJSONObject("xian").getString("xianMC");
                                shiname = jsonArray.getJSONObject(mm).getJSONObject("xian").getJSONObject("shi").getString("shiMC");
                                shengname = jsonArray.getJSONObject(mm).getJSONObject("xian").getJSONObject("shi").getJSONObject("sheng").getString("shengMC");

                                xiandm = jsonArray.getJSONObject(mm).getJSONObject("xian").getInt("xianDM");
                            }

                            String chuShengRQ = jsonArray.getJSONObject(mm).getString("chuShengRQ");//出生日期
                            String zhenShiMC = jsonArray.getJSONObject(mm).getString("zhenShiXM");

                            String shenFenZH = jsonArray.getJSONObject(mm).getString("shenFenZH");
                            String yongHuMC = jsonArray.getJSONObject(mm).getString("yongHuMC");

                            infor.setSuoZaiDQ(shengname + shiname + xianname);
                            // infor_list is positional: 0 county code, 1 gender code ("0" if
                            // none), 2 ID front attachment id, 3 ID back attachment id, 4 avatar
                            // attachment id ("" if none). Message 7 reads these indexes.
                            infor_list.add("" + xiandm);//0
                            if (!jsonArray.getJSONObject(mm).isNull("xingBie")) {
                                JSONObject xingBie = jsonArray.getJSONObject(mm).getJSONObject("xingBie");
                                infor.setXingBie("" + xingBie.getString("xingBieMC"));
                                infor_list.add("" + xingBie.getInt("xingBieDM"));//1
                            } else {
                                infor.setXingBie("");
                                infor_list.add("0");
                            }
                            if (!jsonArray.getJSONObject(mm).isNull("shenFenZZMZP")) {
                                JSONObject shenFenZZMZP = jsonArray.getJSONObject(mm).getJSONObject("shenFenZZMZP");

                                // Each ID photo URL is built by prefixing the stored file name
                                // (cunChuWJM) with the server host; the avatar keeps only the
                                // relative name and gets its prefix in message 7.
                                infor.setShenFenZZMZP("http://www.app-server.example" + shenFenZZMZP.getString("cunChuWJM"));
                                infor_list.add("" + shenFenZZMZP.getInt("fuJianDM"));//2
                            } else {
                                infor.setShenFenZZMZP("");
                                infor_list.add("");
                            }
                            if (!jsonArray.getJSONObject(mm).isNull("shenFenZFMZP")) {
                                JSONObject shenFenZFMZP = jsonArray.getJSONObject(mm).getJSONObject("shenFenZFMZP");
                                infor.setShenFenZFMZP("http://www.app-server.example" + shenFenZFMZP.getString("cunChuWJM"));
                                infor_list.add("" + shenFenZFMZP.getInt("fuJianDM"));//3
                            } else {
                                infor.setShenFenZFMZP("");
                                infor_list.add("");
                            }
                            if (!jsonArray.getJSONObject(mm).isNull("touXiang")) {
                                JSONObject touXiang = jsonArray.getJSONObject(mm).getJSONObject("touXiang");
                                infor.setTouXiang(touXiang.getString("cunChuWJM"));
                                infor_list.add("" + touXiang.getInt("fuJianDM"));//4
                            } else {
                                infor.setTouXiang("");
                                infor_list.add("");
                            }

                            infor.setNickname(yongHuMC);
                            infor.setZhenShiXM(zhenShiMC);
                            infor.setChuShengRQ(chuShengRQ);
                            infor.setShenFenZH(shenFenZH);
                            infor.setInfor_list(infor_list);

                        }
                        // Set whether or not the detailed fields were parsed, so message 7 always
                        // receives the user id.
                        infor.setJiBenZLDM(jibenZLDM);//用户id
                        Message message = new Message();
                        message.obj = infor;
                        message.what = 7;
                        mHandler.sendMessage(message);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops: avatar id,
     * county code, nickname, birth date still showing its placeholder, gender. It then builds the
     * update object and posts it through SaveMyRoleItem; an ID number is sent only after
     * IsMobile.IDCardValidate accepts it.
     */
    public void SaveInformation(int dddd) {
        String suozaidi =""+info_region.getText();
        String shengniany =""+ info_birth.getText();
        String zhenshixm = ""+info_name.getText();
        String shenfenzh = "" + info_id_number.getText();
        try {

            // fjid is non-zero only if the loaded profile had an avatar or an avatar upload
            // succeeded here.
            if (fjid == 0) {
                Toast.makeText(MyRoleInfoActivity.this, "请上传头像", Toast.LENGTH_SHORT).show();
            } else if (xianID == 0) {
                Toast.makeText(MyRoleInfoActivity.this, "请输入完整地区", Toast.LENGTH_SHORT).show();
            } else if(StringUtil.isEmpty(nick_name.getText().toString())){
                Toast.makeText(MyRoleInfoActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
            } else if ("请选择出生年月".equals(shengniany)) {
                Toast.makeText(MyRoleInfoActivity.this, "请选择出生年月", Toast.LENGTH_SHORT).show();
            } else if (StringUtil.isEmpty(selectradio)) {
                Toast.makeText(MyRoleInfoActivity.this, "请选择性别", Toast.LENGTH_SHORT).show();
            } else {
                Log.i("-----------附件id", "" + sfz_imageView.getTag() + "---" + sff_imageView.getTag() + "-----" + touXiang_image.getTag());
                JSONObject object = new JSONObject();

                // Request shape: xian{xianDM}, chuShengRQ, xingBie{xingBieDM}, yongHuMC, optional
                // zhenShiXM, touXiang{fuJianDM}, optional shenFenZH and id, wrapped as
                // {update:[object]}.
                JSONObject xian = new JSONObject();
                xian.put("xianDM", xianID);
                object.put("xian", xian);

                object.put("chuShengRQ", shengniany);

                JSONObject jsobj2 = new JSONObject();
                // selectradio is "1" or "2" once the empty check above has passed, so it parses to
                // the gender code.
                jsobj2.put("xingBieDM", Integer.parseInt(selectradio));
                object.put("xingBie", jsobj2);
                object.put("yongHuMC", nick_name.getText().toString());
                if (!zhenshixm.equals("")) {
                    object.put("zhenShiXM", zhenshixm);
                }
                if (fjid != 0) {
                    JSONObject jsobj5 = new JSONObject();
                    jsobj5.put("fuJianDM", fjid);
                    object.put("touXiang", jsobj5);
                }

                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "yh");
                map.put("cz", "save");
                if (shenfenzh.equals("")) {
                    if (dddd == 1) {
                        object.put("id", Integer.parseInt(infor_id.getText().toString()));
                        // The body is built by string concatenation around the object's JSON text,
                        // giving for example {update:[{"xian":{"xianDM":12},...,"id":5}]}.
                        SaveMyRoleItem(map, "" + "{update" + ":["
                                + object.toString() + "]}", 1);

                    } else {
                        object.put("id", Integer.parseInt(infor_id.getText().toString()));
                        SaveMyRoleItem(map, "" + "{update" + ":["
                                + object.toString() + "]}", 2);
                    }
                } else {
                    // IDCardValidate returns a message text for an invalid number, which is shown
                    // before returning without a save.
                    if (IsMobile.IDCardValidate(shenfenzh.trim()) != "") {
                        Toast.makeText(MyRoleInfoActivity.this, "" + IsMobile.IDCardValidate(shenfenzh), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    object.put("shenFenZH", shenfenzh);
                    if (dddd == 1) {
                        object.put("id", Integer.parseInt(infor_id.getText().toString()));
                        SaveMyRoleItem(map, "" + "{update" + ":["
                                + object.toString() + "]}", 1);
                    } else {
                        object.put("id", Integer.parseInt(infor_id.getText().toString()));
                        SaveMyRoleItem(map, "" + "{update" + ":["
                                + object.toString() + "]}", 2);
                    }

                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Pushes the nickname and, if given, the avatar file to the JMessage IM account. Both results
     * are only logged, and with ddd == 1 message 6 is sent at once without waiting for them.
     */
    public void uodateImTx(File result, int ddd) {
        if (!nick_name.getText().toString().equals("")) {
            Log.i("-----------nick_name", "" + nick_name.getText().toString().equals(""));

            UserInfo myInfo = JMessageClient.getMyInfo();
            // getMyInfo is null when no IM user is logged in, and then the nickname update is
            // skipped.
            if (myInfo != null) {
                myInfo.setNickname(nick_name.getText().toString());
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String desc) {
                        if (responseCode == 0) {
                            Log.i("-----------更新nickname成功", "------");
                            Log.i("UpdateUserInfoActivity", "updateNickName, responseCode = "
                                    + responseCode + "; desc = " + desc);


                        } else {
                            Log.i("-----------更新nickname失败", "------");
                            Log.i("UpdateUserInfoActivity", "updateNickName, responseCode = "
                                    + responseCode + "; desc = " + desc);

                        }
                    }
                });
            }
        }


        // result is avatarResult from message 5, so the IM avatar changes only after an avatar
        // upload succeeded on this screen.
        if (result != null) {

            JMessageClient.updateUserAvatar(result, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                    if (i == 0) {
                        Log.i("-----------极光用户头像更新成功", "--------");

                    } else {
                        Log.i("-----------极光用户头像更新失败", "--------");

                        Log.i("UpdateUserAvatar", "JMessageClient.updateUserAvatar, responseCode = "
                                + i + " ; LoginDesc = " + s);
                    }
                }
            });

        }
        if (ddd == 1) {
            Message message = new Message();
            message.what = 6;
            mHandler.sendMessage(message);
        }
    }


    /**
     * Posts the built update. On success it sends message 5 carrying avatarResult; when "success"
     * is false it shows the server's errorMsg, and a parse error shows the generic failure toast.
     */
    public void SaveMyRoleItem(LinkedHashMap<String, String> map, String jsonString, int dd) {
        String FileName = "";
        String zhiname = "";
        // Skips showing the progress dialog when the activity is already finishing, since a dialog
        // cannot be shown for a closing window.
        if (!isFinishing()) {
            dyamic_dia.show();
        }
        String urlwww = OkHttpUtils.joinURL(map);
        OkHttpUtils.enqueue(OkHttpUtils.doPost(urlwww, jsonString, FileName, zhiname, MyRoleInfoActivity.this), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("------请求失败Log：", "" + e.toString());
                toastutils.Toast("保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String messagww = "" + response.body().string();
                Log.i("-----------请求,后台返回结果", "" + messagww);
                try {
                    JSONObject jsonObje = new JSONObject(messagww);
                    if (jsonObje.getBoolean("success")) {

                        Message message = new Message();
                        message.what = 5;
                        message.obj = avatarResult;//文件
                        mHandler.sendMessage(message);
                    } else {
                        String errorMsg = jsonObje.getString("errorMsg");

                        toastutils.Toast("" + errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastutils.Toast("保存失败");
                }

            }
        });
    }

    /**
     * Builds the camera/gallery/cancel chooser; its three buttons route to onClick under
     * photograph_text, album_text and cancel_tw.
     */
    public void show() {//自定义拍摄照片或相册对话框
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.bitmap_dialog, null);
        photograph_text = (TextView) inflate.findViewById(R.id.photograph_text);
        album_text = (TextView) inflate.findViewById(R.id.album_text);
        cancel_tw = (TextView) inflate.findViewById(R.id.cancel_tw);
        photograph_text.setOnClickListener(this);
        album_text.setOnClickListener(this);
        cancel_tw.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置为居中
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Holds exactly one file per upload: it is cleared and refilled with the newest pick before
     * each sendMultipart.
     */
    ArrayList<File> images_submit = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled; a cancelled pick leaves the chooser dialog
        // open and the slot image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);//obtain拿到
                    ArrayList<File> file = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "压缩---->" + media.getCompressPath());
                        Log.i(TAG, "原图---->" + media.getPath());
                        Log.i(TAG, "裁剪---->" + media.getCutPath());
                        // The compressed path is used because both pickers enable compression.
                        file.add(new File(media.getCompressPath()));
                    }
                    // Closes the photo source chooser, which is the dialog field at this point
                    // because show() set it last.
                    dialog.cancel();
                    showAvatar();
                    if (images_submit != null && images_submit.size() > 0) {
                        images_submit.clear();
                    }
                    // Single selection with minSelectNum(1) yields one item, and file.get(0)
                    // relies on that.
                    images_submit.add(file.get(0));
                    sendMultipart(images_submit);
                    break;
            }
        }
    }

    /**
     * Previews the compressed picture in the slot chosen by imageid; a value of 0 shows nothing.
     */
    private void showAvatar() {
        String compressPath = selectList.get(0).getCompressPath();
        SharedPreferences sp = getSharedPreferences("imagetype", MODE_PRIVATE);
        int imageid = sp.getInt("imageid", 0);
        if (imageid == 1) {
            GlideImgUtils.loadImage(this, compressPath, sfz_imageView);
        } else if (imageid == 2) {
            GlideImgUtils.loadImage(this, compressPath, sff_imageView);
        } else if (imageid == 3) {
            GlideImgUtils.loadImage(this, compressPath, touXiang_image);
        }

    }

    /**
     * Uploads the picked file to the ID card endpoint for slots 1 and 2 and to the avatar endpoint
     * otherwise. Only an avatar upload stores its returned attachment id; for the ID slots the
     * reply is only checked for success.
     */
    private void sendMultipart(final ArrayList<File> images2) {
        String URLeditpic;
        SharedPreferences sp = getSharedPreferences("imagetype", MODE_PRIVATE);
        // imageid is read once when the request starts, so tapping another slot before the reply
        // arrives does not change where this result goes.
        final int imageid = sp.getInt("imageid", 0);
        if (imageid == 1 || imageid == 2) {
            URLeditpic = "http://www.app-server.example/upload?method=submit&attachType=sfz";
        } else {
            URLeditpic = "http://www.app-server.example/upload?method=submit&attachType=yhtx";
        }
        OkHttpUtils.enqueue(OkHttpUtils.doPostDuoZhangMultipart(URLeditpic, images2, MyRoleInfoActivity.this), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    JSONObject jsonResult = new JSONObject(json);
                    Log.i("---------InfoMSG", jsonResult.toString());
                    boolean success = jsonResult.getBoolean("success");
                    if (success) {
                        // The returned fjid becomes the avatar id sent by SaveInformation, and the
                        // file is kept for the IM avatar update after the save.
                        if (imageid == 3) {
                            fjid = jsonResult.getInt("fjid");
                            avatarResult = images2.get(0);
                        }
                    } else {
                        // A false "success" shows the server's errorMsg and leaves fjid and
                        // avatarResult unchanged.
                        toastutils.Toast(jsonResult.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showImages(Bitmap bitmap) {
        dialog.cancel();
        SharedPreferences sp = getSharedPreferences("imagetype", MODE_PRIVATE);
        int imageid = sp.getInt("imageid", 0);
        if (imageid == 1) {
            sfz_imageView.setImageBitmap(bitmap);
        } else if (imageid == 2) {
            sff_imageView.setImageBitmap(bitmap);
        } else if (imageid == 3) {
            touXiang_image.setImageBitmap(bitmap);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)//粘性订阅，收到的事件不做处理
    public void helloEventBus(String message) {
    }

}
