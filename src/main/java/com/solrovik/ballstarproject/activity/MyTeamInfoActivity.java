/*
 * Shows a team's profile and lets the user edit and save it back to the server. The team record
 * comes in through the handler as message 6 and fills the bound views. Each picker dialog stores
 * its pending choice in fields such as name/tagid, name1–3 or checkedid, and the matching confirm
 * branch of onClick copies that choice into the views and the id fields. SaveSocio reads those
 * views and ids back to build one JSON update. The static map_* fields are shared with other
 * screens and survive this instance until onDestroy resets them. fjid links the uploaded badge to
 * the save.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solrovik.ballstarproject.adapter.CheckDialogAdpater;
import com.solrovik.ballstarproject.adapter.ShengAdapter;
import com.solrovik.ballstarproject.adapter.ShiAdapter;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.adapter.XianAdapter;
import com.solrovik.ballstarproject.adapter.map.MultiSelectAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.CityBean;
import com.solrovik.ballstarproject.entity.CountyBean;
import com.solrovik.ballstarproject.entity.ProvinceBean;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.CityUtils;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ReaDonly;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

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

public class MyTeamInfoActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Static, so the address and coordinates outlive this instance; onStart copies a non-empty
     * address into the label and onDestroy clears all three.
     */
    public static String map_address = "";
    public static double map_latitude;
    public static double map_longitude;
    /**
     * Set from the first entity of a message-11 list; the confirm branch of onClick uses it to
     * decide which field the pick fills.
     */
    public static String tyid = "";
    @BindView(R.id.team_info_tchdqc)
    TextView team_info_tchdqc;
    /**
     * Space-separated weekday labels reported by the weekday dialog's adapter; showCheckDialog
     * replaces it with a fresh buffer each time the dialog opens.
     */
    public StringBuffer stringBuffer;
    /**
     * The id order fixes the indexes used elsewhere: 0 is filled from the team name and checked by
     * SaveSocio, and 2 and 3 get the 200-unit length filter in onCreate.
     */
    @BindViews({R.id.team_info_name, R.id.team_info_qyys, R.id.team_info_hdzz, R.id.team_info_cjbs})
    List<EditText> text_list;
    /**
     * The id order fixes the indexes: 0 takes the year, 2 carries the county id as tag, 3 the
     * weekday/period summary, 4 and 6 the multi-select texts, 1 and 5 a text plus id tag.
     */
    @BindViews({R.id.team_info_zjsj, R.id.team_info_zjfs, R.id.team_info_address, R.id.team_info_tchdsj, R.id.team_info_hdlb,
            R.id.team_info_qdsp, R.id.infor_teamsq_btn})
    List<TextView> btnlist;
    private Dialog check_dialog;
    /**
     * One field shared by every list dialog; each show method overwrites it, so cancel and confirm
     * act on whichever dialog was shown last.
     */
    private Dialog dialog_lo;
    private View inflatetwo;
    public RecyclerView adout_data_recy;
    private View view;
    /**
     * Equal to 8, 9 and 10, so they do not clash with the literal codes 5, 6, 11 and 14–16 that
     * handlerMessage also handles.
     */
    private static final int MSG_LOAD_DATA = 0x0008;
    private static final int MSG_LOAD_SUCCESS = 0x0009;
    private static final int MSG_LOAD_FAILED = 0x000A;
    Intent intent;
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    public ToastUtils toastutils;
    Unbinder unbinder;
    /**
     * Team id taken from the loaded record and sent as "id" so the server updates this team.
     */
    public int qddm;
    /**
     * Ids of the rows already stored for the team; SaveSocio lists them under "remove" next to the
     * new "append" rows so the server replaces the old set.
     */
    List<Integer> qdsqlist = new ArrayList<>();
    List<Integer> scszlist = new ArrayList<>();
    List<Integer> tchdsj_id = new ArrayList<>();
    /**
     * Weekday labels refilled by showCheckDialog; indexOf on it turns a chosen label into its slot
     * in sjd_zu.
     */
    List<String> slist = new ArrayList<>();
    /**
     * Non-null once the parse thread has been started; handlerMessage checks it so a repeated
     * MSG_LOAD_DATA starts no second thread.
     */
    private Thread thread;
    CityUtils cityUtils;
    /**
     * Becomes true only on MSG_LOAD_SUCCESS; until then the address button shows a wait toast
     * instead of the picker.
     */
    private boolean isLoaded = false;
    @BindView(R.id.tv_szdq)
    TextView tv_szdq;
    @BindView(R.id.qdzl_linear)
    LinearLayout qdzl_linear;
    @BindView(R.id.bc_team_rela)
    RelativeLayout bc_team_rela;
    @BindView(R.id.week_tv)
    TextView week_tv;

    /**
     * Province dialog of the area chain; all three pending levels are cleared because a new
     * province makes any earlier city and county choice stale. The reset runs after show, but taps
     * reach the adapter callback later on the main thread, so they still land on the cleared
     * fields.
     */
    public void showAddDialog1(List<ProvinceBean> dataInfo1) {
        this.dialog_lo = new Dialog(this, R.style.ActionSheetDialogStyle);
        this.inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog3, (ViewGroup)null);
        TextView determine_adout_tv = (TextView)this.inflatetwo.findViewById(R.id.determine_adout_tv3);
        TextView cancel_adout_tv = (TextView)this.inflatetwo.findViewById(R.id.cancel_adout_tv);
        this.adout_data_recy = (RecyclerView)this.inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        this.adout_data_recy.setLayoutManager(llm);
        this.about1 = new ShengAdapter(this, dataInfo1, 1);
        this.adout_data_recy.setAdapter(this.about1);
        // A tap marks the row as current and keeps its label and id as the pending province until
        // the confirm button copies them.
        this.about1.onItemClick(new AddSocioCallback() {
            public void OnItemClickListener(int position, int QiuDuiLBDM, String qdsqmc) {
                MyTeamInfoActivity.this.about1.setCurrentItem(position);
                MyTeamInfoActivity.this.about1.notifyDataSetChanged();
                MyTeamInfoActivity.this.name1 = qdsqmc.toString();
                MyTeamInfoActivity.this.tagid1 = QiuDuiLBDM;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        this.dialog_lo.setContentView(this.inflatetwo);
        Window dialogWindow = this.dialog_lo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Moves the dialog 40 units off its centred position; the same offset is used by every
        // dialog in this class.
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        if (!this.dialog_lo.isShowing()) {
            this.dialog_lo.show();
        }

        this.name1 = "";
        this.tagid1 = 0;
        this.name2 = "";
        this.tagid2 = 0;
        this.name3 = "";
        this.tagid3 = 0;
    }

    /**
     * City dialog; clears only city and county, so name1 from the earlier province confirm
     * survives and the next confirm still takes the first branch of the area chain.
     */
    public void showAddDialog2(List<CityBean> data2) {
        this.dialog_lo = new Dialog(this, R.style.ActionSheetDialogStyle);
        this.inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog3, (ViewGroup)null);
        TextView determine_adout_tv = (TextView)this.inflatetwo.findViewById(R.id.determine_adout_tv3);
        TextView cancel_adout_tv = (TextView)this.inflatetwo.findViewById(R.id.cancel_adout_tv);
        this.adout_data_recy = (RecyclerView)this.inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        this.adout_data_recy.setLayoutManager(llm);
        this.about2 = new ShiAdapter(this, data2, 1);
        this.adout_data_recy.setAdapter(this.about2);
        this.about2.onItemClick(new AddSocioCallback() {
            public void OnItemClickListener(int position, int QiuDuiLBDM, String qdsqmc) {
                MyTeamInfoActivity.this.about2.setCurrentItem(position);
                MyTeamInfoActivity.this.about2.notifyDataSetChanged();
                MyTeamInfoActivity.this.name2 = qdsqmc.toString();
                MyTeamInfoActivity.this.tagid2 = QiuDuiLBDM;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        this.dialog_lo.setContentView(this.inflatetwo);
        Window dialogWindow = this.dialog_lo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        if (!this.dialog_lo.isShowing()) {
            this.dialog_lo.show();
        }

        this.name2 = "";
        this.tagid2 = 0;
        this.name3 = "";
        this.tagid3 = 0;
    }

    /**
     * County dialog; clears only the county level, so the confirm after a county tap sees all
     * three names filled and writes the full area text.
     */
    public void showAddDialog3(List<CountyBean> data3) {
        this.dialog_lo = new Dialog(this, R.style.ActionSheetDialogStyle);
        this.inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog3, (ViewGroup)null);
        TextView determine_adout_tv = (TextView)this.inflatetwo.findViewById(R.id.determine_adout_tv3);
        TextView cancel_adout_tv = (TextView)this.inflatetwo.findViewById(R.id.cancel_adout_tv);
        this.adout_data_recy = (RecyclerView)this.inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        this.adout_data_recy.setLayoutManager(llm);
        this.about3 = new XianAdapter(this, data3, 1);
        this.adout_data_recy.setAdapter(this.about3);
        this.about3.onItemClick(new AddSocioCallback() {
            public void OnItemClickListener(int position, int QiuDuiLBDM, String qdsqmc) {
                MyTeamInfoActivity.this.about3.setCurrentItem(position);
                MyTeamInfoActivity.this.about3.notifyDataSetChanged();
                MyTeamInfoActivity.this.name3 = qdsqmc.toString();
                MyTeamInfoActivity.this.tagid3 = QiuDuiLBDM;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        this.dialog_lo.setContentView(this.inflatetwo);
        Window dialogWindow = this.dialog_lo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        if (!this.dialog_lo.isShowing()) {
            this.dialog_lo.show();
        }

        this.name3 = "";
        this.tagid3 = 0;
    }

    String xianname = "";
    String shiname = "";
    String shengname = "";
    /**
     * Pending province, city and county labels and ids, set by dialog taps and copied to the three
     * buttons and shengID/shiID/xianID on the area confirm.
     */
    String name1 = "", name2 = "", name3 = "";
    int tagid1 = 0, tagid2 = 0, tagid3 = 0;
    /**
     * Pending single-select label and id for the list dialog; an empty name makes the confirm show
     * a toast instead of applying anything.
     */
    String name = "";
    int tagid = 0;
    SocioAdpater about;
    ShengAdapter about1;
    ShiAdapter about2;
    XianAdapter about3;
    /**
     * Rebuilt on each weekday confirm: strbuff holds the kept periods, xq_list the weekday codes
     * 1–7 and time_list the period codes 1–3.
     */
    StringBuffer strbuff;
    StringBuffer xq_list;
    StringBuffer time_list;

    /**
     * Runs on the main thread for every code posted to handler: 5 after a successful save, 6 with
     * the loaded team, 8–10 for the city data parse, 11 with a pick list, 14–16 with area lists.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            //保存成功后关闭页面
            case 5:
                // Message 5 is posted by the save callback; after finishing, a sticky "qdsx"
                // String event is posted on the default EventBus.
                finish();
                EventBus.getDefault().postSticky("qdsx");
                break;
            //加载球队信息
            case 6:
                // Message 6 carries the team record from CourtOkHttp.QueryTeamDate; a null record
                // leaves the form empty.
                TeamEntity data = (TeamEntity) msg.obj;
                if (data != null) {
                    text_list.get(0).setText(data.getTeam_name());
                    qddm = data.getTeam_dm();
                    text_list.get(1).setText(data.getTean_qiuYiYS());
                    // The static address and coordinates are overwritten here, so SaveSocio sends
                    // these values back unless a new address replaces them.
                    map_address = data.getTeam_tongChangHDQC();
                    team_info_tchdqc.setText(map_address);
                    map_longitude = data.getTongChangHDQCJD();
                    map_latitude = data.getTongChangHDQCWD();
                    text_list.get(2).setText(data.getTean_qiuDuiHDZZ());
                    text_list.get(3).setText(data.getTeam_canJiaGBS());
                    btnlist.get(0).setText(data.getTeam_zjsj());
                    // The type text and its id tag are only set when the type is non-empty, so an
                    // empty value leaves the button blank and SaveSocio sends a null tag.
                    if (data.getTeamtype() != null && !data.getTeamtype().equals("")) {
                        btnlist.get(1).setText(data.getTeamtype());
                        btnlist.get(1).setTag(data.getTeamtypeid());
                    }
                    tv_szdq.setText(""+data.getTeam_address());
                    btnlist.get(2).setText(data.getTeam_address());
                    // The county id goes into the tag of btnlist 2; SaveSocio falls back to it
                    // while xianID is still 0.
                    btnlist.get(2).setTag(data.getTeam_address_xian_id());
                    btnlist.get(3).setText(data.getTeam_tongChangHDSJ());
                    // Cuts the first and last character of the string form and drops commas, e.g.
                    // "[1, 3]" becomes "1 3", the space-separated code form week_tv and
                    // Timeslot_tv use in SaveSocio.
                    String xq = data.getTeam_xq().toString().substring(1,data.getTeam_xq().toString().length()-1).replace(",","");
                    String sjdl = data.getTeam_sjdl().toString().substring(1,data.getTeam_sjdl().toString().length()-1).replace(",","");
                    Log.i("---------xq_snd",xq+"-------"+sjdl);
                    week_tv.setText(xq);
                    Timeslot_tv.setText(sjdl);

                    btnlist.get(5).setText(data.getTeam_qiuDuiSPMC());
                    btnlist.get(5).setTag(data.getTeam_qiuDuiSPDM());
                    qiuDuiLBDM=data.getTeam_qiuDuiLBDM();
                    // With a stored badge, fjid takes its attachment id so a save without a new
                    // upload keeps it; the image path is loaded under the server host as a circle.
                    if(!data.getTeam_picture().equals("")){
                        fjid=data.getTeam_duihuiid();
                        GlideImgUtils.loadCircleImage(this, "http://www.teamapp.example" + data.getTeam_picture(), about_tiam_badge);
                    }
                    if(data.getScsz()!=null){
                        btnlist.get(4).setText(data.getScsz());
                        // The current ids are kept so the next save can list them under "remove".
                        scszlist=data.getScszid();
                    }
                    if(data.getQdsq()!=null){
                        btnlist.get(6).setText(data.getQdsq());
                        qdsqlist=data.getQdsqid();
                    }
                    // Ids of the stored weekday/period rows, sent under "remove" when the time
                    // block is saved.
                    tchdsj_id=data.getTchdsj_id();
                }
                break;
            case MSG_LOAD_DATA:
                // The thread field ensures the city data is parsed only once per instance, even if
                // MSG_LOAD_DATA arrives again.
                if (thread == null) {
                    // The parse runs off the main thread; MSG_LOAD_SUCCESS sets isLoaded and
                    // MSG_LOAD_FAILED shows a toast.
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            cityUtils.initJsonData(MyTeamInfoActivity.this, handler);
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
            case 11:
                // Message 11 carries the rows of a pick list; the id of the first row becomes
                // tyid, which later routes the confirm.
                List<AbouttheballEntity> about = (List<AbouttheballEntity>) msg.obj;
                if (about != null) {
                    tyid=""+about.get(0).getId();
                    showAddDialog(about);
                }
                break;
            case 14:
                // Messages 14, 15 and 16 bring province, city and county lists for the three
                // stages of the area chain.
                List<ProvinceBean> province = (List<ProvinceBean>) msg.obj;
                this.showAddDialog1(province);
                break;
            case 15:
                List<CityBean> city = (List<CityBean>) msg.obj;
                this.showAddDialog2(city);
                break;
            case 16:
                List<CountyBean> county = (List<CountyBean>) msg.obj;
                this.showAddDialog3(county);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_info);
        // Binding must come before the filters below, because text_list is filled by ButterKnife.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        toastutils = new ToastUtils(this);
        cityUtils = new CityUtils();
        // Fields 2 and 3 share one filter that allows at most 200 units, each Chinese character
        // counting as two.
        InputFilter[] filters2 = {new NameLengthFilter(200)};
        text_list.get(2).setFilters(filters2);
        text_list.get(3).setFilters(filters2);

        // The handler reaches this activity through WeakReferenceHandler and is passed to every
        // network helper so results come back through handlerMessage.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Registered here and unregistered in onDestroy; onEvent gives the class its subscriber
        // method.
        EventBus.getDefault().register(this);
        intent = getIntent();
        // Team id for the query; a missing extra gives 0.
        int team_dm = intent.getIntExtra("team_dm", 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The "shifotrue" extra decides edit mode: true shows the save bar, otherwise the form
        // container is passed to ReaDonly.disableSubControls and the save bar is hidden.
        if (intent.getBooleanExtra("shifotrue", false)) {
            bc_team_rela.setVisibility(View.VISIBLE);
        } else {
            ReaDonly.disableSubControls(qdzl_linear);
            bc_team_rela.setVisibility(View.GONE);
        }
        // The team query, the year picker (pvTime) and the city parse all start only when the
        // device is online. MSG_LOAD_DATA starts the parsing thread.
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            CourtOkHttp.QueryTeamDate(team_dm, this, handler, toastUtils);
            initTimePicker();
            handler.sendEmptyMessage(MSG_LOAD_DATA);
        } else {
            Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
        }
        Log.d("---sp12", String.valueOf(shengID + "--" + shiID));

        // The three area buttons are looked up by hand rather than bound, and are also read by the
        // confirm branch of onClick and by SaveSocio.
        btn_sheng = (Button) findViewById(R.id.btn_sheng);
        btn_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourtOkHttp.QuerySheng(MyTeamInfoActivity.this, toastutils, handler);
            }
        });
        // The area label starts the same province query as the province button.
        tv_szdq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourtOkHttp.QuerySheng(MyTeamInfoActivity.this, toastutils, handler);
            }
        });
        btn_shi = (Button) findViewById(R.id.btn_shi);
        btn_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shengID stays 0 until a province confirm, so the city query needs a province
                // first; the county query below needs a city in the same way.
                if (shengID == 0) {
                    ToastUtils.showShort(MyTeamInfoActivity.this, "请选择省");
                } else {
                    CourtOkHttp.QueryShi(shengID, MyTeamInfoActivity.this, toastutils, handler);
                }
            }
        });
        btn_xian = (Button) findViewById(R.id.btn_xian);
        btn_xian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shiID == 0) {
                    ToastUtils.showShort(MyTeamInfoActivity.this, "请选择市");
                } else {
                    CourtOkHttp.QueryXian(shiID, MyTeamInfoActivity.this, toastutils, handler);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Copies the static address into the label on each start, so a non-empty value written
        // while this screen was stopped shows when it comes back.
        if (map_address != null && !map_address.equals("")) {
            team_info_tchdqc.setText(map_address);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared map fields so the next opening does not start with this team's
        // address.
        map_address = "";
        map_latitude = 0;
        map_longitude = 0;
        unbinder.unbind();
        // Drops pending messages, e.g. a message 5 posted by a late save response, so none reach
        // the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.addrole_back)
    public void Jump() {
        finish();
    }


    /**
     * Lists whose first id is 12 or 3 use the multi-select adapter. It reports the chosen ids as a
     * comma-separated tag, held in checkedid until confirmed into qdsqid or scszid. All other lists
     * are single-select and fill name/tagid.
     */
    public void showAddDialog(List<AbouttheballEntity> data) {
        // Clearing the pending pick first means a confirm with no new tap takes the "no choice"
        // toast branch rather than reusing an older pick.
        name = "";
        tagid = 0;
        checkedid = "";
        this.dialog_lo = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(llm);
        // The single-select adapter reports a row's label and id; its tap marks the row current
        // and redraws the list.
        if (data.get(0).getId() != 12 && data.get(0).getId() != 3) {
            about = new SocioAdpater(this, data, 1);
            adout_data_recy.setAdapter(about);
            about.onItemClick(new AddSocioCallback() {
                @Override
                public void OnItemClickListener(int position, int QiuDuiLBDM, String qdsqmc) {
                    about.setCurrentItem(position);
                    about.notifyDataSetChanged();
                    name = qdsqmc.toString();
                    tagid = QiuDuiLBDM;
                }
            });
        } else if(data.get(0).getId() == 12 ||data.get(0).getId() == 3){
            MultiSelectAdpater adpater = new MultiSelectAdpater(this, data);
            adout_data_recy.setAdapter(adpater);
            adpater.onItemClick(new PostedCallback() {
                @Override
                public void OnItemClickListener(int position, String tag, String lxfs, String descripe) {
                    // The multi-select adapter's lxfs text becomes the button label and its tag
                    // holds the chosen ids joined by commas.
                    name = lxfs.toString();
                    Log.i("--------tag", tag);
                    // Held until confirmed, so a cancelled pick is not saved.
                    checkedid = tag;
                }
            });
        }
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog_lo.setContentView(inflatetwo);
        Window dialogWindow = dialog_lo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialog_lo.show();
    }

    /**
     * 多选择弹框点击监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_adout_tv:
                // Cancel only dismisses; pending fields keep their values until the next dialog
                // resets them.
                dialog_lo.dismiss();
                break;
            case R.id.determine_adout_tv:
                // Only a pick made in this dialog (name) lets the confirm go on.
                if (!name.equals("")) {
                    // More than five comma-separated demand ids are rejected, for example "1,2,3,4,5,6"
                    // splits into 6. The dialog then closes without writing anything.
                    if(tyid.equals("12") && checkedid.split(",").length>5){
                        ToastUtils.showShort(MyTeamInfoActivity.this,"只能选择5个");
                    }else {
                        // The tyid values 2, 3, 4 and 12 are the numbers onBuffClick passes to
                        // OkhttpHttpClient.initTQPC for the zjfs, hdlb, qdsp and qdsqlb lists, so
                        // each list fills its own button.
                        if (tyid.equals("2")) {
                            btnlist.get(1).setText("" + name);
                            btnlist.get(1).setTag(tagid);
                        } else if (tyid.equals("3")) {
                            btnlist.get(4).setText("" + name);
                            btnlist.get(4).setTag(tagid);
                            scszid = checkedid;
                        } else if (tyid.equals("4")) {
                            btnlist.get(5).setText("" + name);
                            btnlist.get(5).setTag(tagid);
                        } else if (tyid.equals("12")) {
                            // The chosen ids travel in qdsqid and are sent by SaveSocio.
                            btnlist.get(6).setText(name);
                            qdsqid = checkedid;
                        }
                        // Cleared after applying so the next confirm cannot reuse this pick.
                        name = "";
                        tagid = 0;
                    }
                } else {
                    Toast.makeText(this, "请选择省", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on every path, including the five-item toast, so an over-limit pick is
                // dropped and must be made again.
                dialog_lo.dismiss();
                break;
            // Confirm of the area dialogs. After a province pick, name2 is empty, so the city list
            // is queried; after a city pick, name3 is empty, so the county list is queried; after
            // a county pick, all three names are set and tv_szdq shows them joined.
            case R.id.determine_adout_tv3:
                btn_sheng.setText(name1);
                btn_sheng.setTag(tagid1);
                btn_shi.setText(name2);
                btn_shi.setTag(tagid2);
                btn_xian.setText(name3);
                btn_xian.setTag(tagid3);
                shengID=tagid1;
                shiID=tagid2;
                xianID=tagid3;
                if(!name1.equals("")){
                    btn_sheng.setText(name1);
                    btn_sheng.setTag(tagid1);
                    btn_shi.setText(name2);
                    btn_shi.setTag(tagid2);
                    btn_xian.setText(name3);
                    btn_xian.setTag(tagid3);
                    shengID=tagid1;
                    shiID=tagid2;
                    xianID=tagid3;
                    this.dialog_lo.cancel();
                    if(name2.equals("")){
                        if (this.shengID == 0) {
                            ToastUtils.showShort(this, "请选择省");
                        } else {
                            CourtOkHttp.QueryShi(this.shengID, this, this.toastutils, this.handler);
                        }
                    } else if(name3.equals("")){
                        if (this.shiID == 0) {
                            ToastUtils.showShort(this, "请选择市");
                        } else {
                            CourtOkHttp.QueryXian(this.shiID, this, this.toastutils, this.handler);
                        }
                    }else{
                        tv_szdq.setText(name1+name2+name3);
                    }
                }else if(!name2.equals("")){
                    btn_shi.setText(name2);
                    btn_shi.setTag(tagid2);
                    btn_xian.setText(name3);
                    btn_xian.setTag(tagid3);
                    shiID=tagid2;
                    xianID=tagid3;
                    this.dialog_lo.cancel();

                }else if(!name3.equals("")){
                    btn_xian.setText(name3);
                    btn_xian.setTag(tagid3);
                    xianID=tagid3;
                    this.dialog_lo.cancel();
                }else{
                    // No level was picked in this dialog, so nothing is written.
                    Toast.makeText(this, "请选择省", Toast.LENGTH_SHORT).show();
                }
                this.dialog_lo.dismiss();
                break;
            case R.id.check_qd_tv:
                // An empty buffer means no weekday was chosen since the dialog opened; the dialog
                // stays open for another try.
                if(stringBuffer.toString().equals("")){
                    Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                    stringBuffer = new StringBuffer();
                }else{
                    // Example: s = {"星期一","星期三"}, slot 0 holds "上午" and slot 2 is empty. Only
                    // Monday is kept, giving strbuff "上午 ", days "星期一 ", xq_list "1 " and
                    // time_list "1 ".
                    String[] s = stringBuffer.toString().split(" ");
                    Log.i("-----------stringBuffer",stringBuffer.toString()+"---"+sjd_zu[0].toString()+"---"+sjd_zu[1].toString()+"---"+sjd_zu[2].toString()
                            +"---"+sjd_zu[3].toString()+"---"+sjd_zu[4].toString()+"---"+sjd_zu[5].toString()+"---"+sjd_zu[6].toString());
                    strbuff=new StringBuffer();
                    StringBuffer days=new StringBuffer();
                    // Each chosen weekday takes the period in its own slot, and weekdays without a
                    // period are dropped, so the j-th period pairs with the j-th remaining weekday.
                    for(int i=0;i<s.length;i++){
                        int idx=slist.indexOf(s[i]);
                        if(idx>=0 && idx<sjd_zu.length && !sjd_zu[idx].equals("")){
                            Log.i("-----i",idx+sjd_zu[idx]);
                            strbuff.append(sjd_zu[idx]+" ");
                            days.append(s[i]+" ");
                        }
                    }
                    List<String> ssds = new ArrayList<>();
                    xq_list=new StringBuffer();
                    time_list=new StringBuffer();
                    // split drops trailing empty strings, so the trailing space of each buffer
                    // adds no extra element and strsz and strsd stay the same length.
                    String[] strsz = strbuff.toString().split(" ");
                    String[] strsd = days.toString().split(" ");
                    Log.i("------strsz_buff",""+strsz.length);
                    if(strsz.length>0){
                        for(int j=0;j<strsz.length;j++){
                            ssds.add(strsd[j]+strsz[j]);
                            // Weekday labels map to codes 1–7 and period labels to 1–3; these
                            // space-separated codes are what SaveSocio later pairs by index.
                            if(strsd[j].equals("星期一")){
                                xq_list.append("1 ");
                            }else if(strsd[j].equals("星期二")){
                                xq_list.append("2 ");
                            }else if(strsd[j].equals("星期三")){
                                xq_list.append("3 ");
                            }else if(strsd[j].equals("星期四")){
                                xq_list.append("4 ");
                            }else if(strsd[j].equals("星期五")){
                                xq_list.append("5 ");
                            }else if(strsd[j].equals("星期六")){
                                xq_list.append("6 ");
                            }else if(strsd[j].equals("星期日")){
                                xq_list.append("7 ");
                            }

                            if(strsz[j].equals("上午")){
                                time_list.append("1 ");
                            }else if(strsz[j].equals("下午")){
                                time_list.append("2 ");
                            }else if(strsz[j].equals("晚上")){
                                time_list.append("3 ");
                            }
                        }
                        // Cuts the brackets of the list's string form, e.g. ["星期一上午", "星期三下午"]
                        // shows as "星期一上午, 星期三下午".
                        btnlist.get(3).setText(""+ssds.toString().substring(1, ssds.toString().length() - 1));
                        Log.i("---------xq_list",xq_list.toString()+"---"+time_list.toString());
                        week_tv.setText(""+xq_list.toString());
                        Timeslot_tv.setText(""+time_list.toString());
                    }else{
                        btnlist.get(3).setText(stringBuffer.toString());
                    }
                    check_dialog.dismiss();
                }
                break;
            case R.id.check_qx_tv:
                check_dialog.dismiss();
                break;
        }

    }

    /**
     * Comma-separated ids confirmed for the multi-select lists; while a string is empty, SaveSocio
     * leaves its block out of the update.
     */
    public String qdsqid = "";
    public String scszid = "";
    /**
     * Pending multi-select ids, moved into qdsqid or scszid only on confirm.
     */
    String checkedid = "";

    /**
     * 控件点击监听
     *
     * @param view
     */
    @OnClick({R.id.team_info_zjsj, R.id.team_info_zjfs, R.id.team_info_address,  R.id.team_info_tchdsj,R.id.team_info_hdlb,
            R.id.team_info_qdsp, R.id.team_info_tchdqc,R.id.infor_teamsq_btn,R.id.team_info_name,R.id.add_about_save,R.id.about_tiam_badge,
            R.id.addrole_back})
    public void onBuffClick(View view) {
        // JSONArray.put(int, …) and JSONObject.put declare JSONException, which is caught for
        // every case below.
        try {
            switch (view.getId()) {
                case R.id.team_info_name:
                    text_list.get(0).setCursorVisible(true);
                    break;
                case R.id.about_tiam_badge:
                    // Picks one image with a square crop and compression. The result comes back to
                    // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create(this)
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
                            .enableCrop(true)
                            .compress(true)
                            .synOrAsy(true)//开启同步/异步压缩
                            .withAspectRatio(1, 1)//裁剪比例
                            .glideOverride(160, 160)//显示大小
                            .isGif(false)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false)
                            .selectionMedia(selectList)
                            .minimumCompressSize(80)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                case R.id.addrole_back:
                    finish();
                    break;
                case R.id.add_about_save:
                    // Validation and the request are in SaveSocio; the activity stays open until
                    // message 5 arrives.
                    SaveSocio();
                    break;
                case R.id.team_info_zjsj:
                    // The clicked view is handed to the picker and comes back as v in
                    // onTimeSelect, which writes the chosen year into it.
                    pvTime.show(view);
                    break;
                case R.id.team_info_zjfs:
                    // The column array names the id and label fields; the filter limits the rows
                    // to the loaded team's category.
                    JSONArray jsonarr = new JSONArray();
                    jsonarr.put(0, "zuDuiFSDM");
                    jsonarr.put(1, "zuDuiFSMC");
                    LinkedHashMap<String, String> mapurl = new LinkedHashMap<String, String>();
                    mapurl.put("gn", "zdfs");
                    mapurl.put("cz", "select");
                    JSONObject jsonob = new JSONObject();
                    jsonob.put("property", "qiuDuiLB.qiuDuiLBDM");
                    jsonob.put("operator", "=");
                    // Any qiuDuiLBDM other than 1 or 2 filters with 3, e.g. a value of 0 still
                    // queries category 3.
                    if(qiuDuiLBDM==1){
                        jsonob.put("value", 1);
                    }else if(qiuDuiLBDM==2){
                        jsonob.put("value", 2);
                    }else{
                        jsonob.put("value", 3);
                    }
                    JSONArray jsonarr1 = new JSONArray();
                    jsonarr1.put(0, jsonob);
                    // The 2 passed here comes back as the first row's id, so the confirm sets
                    // btnlist 1.
                    OkhttpHttpClient.initTQPCQuery(jsonarr1.toString(),this, toastUtils, 2, mapurl, jsonarr, "zuDuiFSMC", "zuDuiFSDM", handler);
                    break;
                case R.id.team_info_address:
                    // The picker needs the city data parsed by the thread started from
                    // MSG_LOAD_DATA.
                    if (isLoaded) {
                        cityUtils.ShowPickerView(this, handler);
                    } else {
                        Toast.makeText(this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.team_info_hdlb:
                    JSONArray jsonarr2 = new JSONArray();
                    jsonarr2.put(0, "huoDongLBDM");
                    jsonarr2.put(1, "huoDongLBMC");
                    LinkedHashMap<String, String> mapurlhd = new LinkedHashMap<String, String>();
                    mapurlhd.put("gn", "hdlb");
                    mapurlhd.put("cz", "select");
                    OkhttpHttpClient.initTQPC(this, toastUtils, 3, mapurlhd, jsonarr2, "huoDongLBMC", "huoDongLBDM", handler);
                    break;
                case R.id.team_info_qdsp:
                    JSONArray jsonarr3 = new JSONArray();
                    jsonarr3.put(0, "qiuDuiSPDM");
                    jsonarr3.put(1, "qiuDuiSPMC");
                    LinkedHashMap<String, String> mapurlqdsp = new LinkedHashMap<String, String>();
                    mapurlqdsp.put("gn", "qdsp");
                    mapurlqdsp.put("cz", "select");
                    OkhttpHttpClient.initTQPC(this, toastUtils, 4, mapurlqdsp, jsonarr3, "qiuDuiSPMC", "qiuDuiSPDM", handler);
                    break;
                case R.id.infor_teamsq_btn:
                    // Only this list checks the network before querying; its rows use the
                    // multi-select adapter with the five-item limit.
                    if (NetworkConnectedUtils.isNetworkConnected(this)) {
                        JSONArray jsonarr4 = new JSONArray();
                        jsonarr4.put(0, "qiuDuiSQLBDM");
                        jsonarr4.put(1, "qiuDuiSQLBMC");
                        LinkedHashMap<String, String> mapurl4 = new LinkedHashMap<String, String>();
                        mapurl4.put("gn", "qdsqlb");
                        mapurl4.put("cz", "select");
                        OkhttpHttpClient.initTQPC(this, toastUtils, 12, mapurl4, jsonarr4, "qiuDuiSQLBMC", "qiuDuiSQLBDM", handler);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.team_info_tchdqc:
                    // Opens the map screen with type 9; onStart later copies map_address into the
                    // label.
                    Intent mintent = new Intent(this, MapSelectAddressActivity.class);
                    mintent.putExtra("map_typeid", 9);
                    startActivity(mintent);
                    break;
                case R.id.team_info_tchdsj:
                    showCheckDialog();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    int fjid;

    /**
     * 保存球队信息
     */
    public void SaveSocio() {
        // Checks run in order and the first failure shows its toast and sends nothing; on success
        // every field is collected into one object.
        String team_name = text_list.get(0).getText().toString();
        String team_itime = btnlist.get(0).getText().toString();
        if (team_name.equals("")) {
            toastUtils.Toast("请输入球队名称");
        }else if(btnlist.get(2).getText().toString().equals("")){
            toastUtils.Toast("请选择所在地区");
        } else if (team_itime.equals("")) {
            toastUtils.Toast("请选择组建时间");
        } else if (btnlist.get(5).getText().equals("")) {
            toastUtils.Toast("请选择球队水平");
        } else if (btnlist.get(6).getText().equals("")) {
            toastUtils.Toast("请选择球队诉求");
        } else {
            try {
                JSONObject data = new JSONObject();
                JSONObject duihui=new JSONObject();
                // fjid 0 means no badge is attached, so the duiHui object is left out.
                if(fjid!=0){
                    duihui.put("fuJianDM",fjid);
                    data.put("duiHui",duihui);
                }

                data.put("qiuDuiMC", "" + text_list.get(0).getText());
                data.put("qiuYiYS", "" + text_list.get(1).getText());
                data.put("tongChangHDQC", "" + map_address);
                data.put("tongChangHDQCJD", map_longitude);
                data.put("tongChangHDQCWD", map_latitude);
                data.put("qiuDuiHDZZ", "" + text_list.get(2).getText());
                data.put("canJiaGBS", "" + text_list.get(3).getText());
                // The year picker only gives a year, so January 1 is appended, e.g. "2015" becomes
                // "2015-01-01".
                data.put("zuJianSJ", "" + btnlist.get(0).getText() + "-01-01");
                JSONObject js1 = new JSONObject();
                js1.put("zuDuiFSDM", btnlist.get(1).getTag());
                data.put("zuDuiFS", js1);

                JSONObject js2 = new JSONObject();
                // xianID stays 0 unless the area dialogs were confirmed, so the county id loaded
                // into the tag of btnlist 2 is sent instead.
                if(xianID==0){
                    js2.put("xianDM", btnlist.get(2).getTag().toString());
                }else{
                    js2.put("xianDM", btn_xian.getTag().toString());
                }
                data.put("suoZaiDQ", js2);
                JSONArray array1_shijd = new JSONArray();
                // If either code list is empty, the whole time block is left out and the stored
                // rows stay as they are.
                if(week_tv.getText().toString().equals("") || Timeslot_tv.getText().toString().equals("")){

                }else{
                    String[] xq = week_tv.getText().toString().split(" ");
                    String[] TimeSlot = Timeslot_tv.getText().toString().split(" ");
                    if(xq.length>0 && TimeSlot.length>0){
                        // Codes pair by index, e.g. week "1 3" with slots "1 2" gives
                        // Monday/period 1 and Wednesday/period 2; Integer.parseInt needs each
                        // element to be a number.
                        for (int k = 0; k < xq.length; k++) {
                            Log.i("---------x",TimeSlot[k]+"----"+xq[k]);
                            JSONObject js_shijd = new JSONObject();
                            js_shijd.put("shiJianDDM", Integer.parseInt(TimeSlot[k]));
                            JSONObject xingqi = new JSONObject();
                            xingqi.put("xingQiDM", Integer.parseInt(xq[k]));
                            JSONObject js_ssd = new JSONObject();
                            js_ssd.put("shiJianD", js_shijd);
                            js_ssd.put("xingQi", xingqi);
                            array1_shijd.put(k, js_ssd);
                        }
                    }else{
                        Toast.makeText(MyTeamInfoActivity.this, "请选择时间", Toast.LENGTH_SHORT).show();
                    }
                    JSONObject sjd=new JSONObject();
                    if(tchdsj_id!=null){
                        // The stored row ids go under "remove" and the new pairs under "append",
                        // so the server replaces the whole set.
                        JSONArray dele=new JSONArray();
                        for(int i=0;i<tchdsj_id.size();i++){
                            JSONObject obj=new JSONObject();
                            obj.put("id", tchdsj_id.get(i));
                            dele.put(i,obj);
                        }
                        sjd.put("remove", dele);
                        sjd.put("append", array1_shijd);
                        data.put("tongChangHDSJ", sjd);
                    }
                }
                //球队水平
                JSONObject js3 = new JSONObject();
                js3.put("qiuDuiSPDM", btnlist.get(5).getTag());
                data.put("qiuDuiSP", js3);
                //球队诉求
                JSONObject js4 = new JSONObject();
                JSONArray array = new JSONArray();
                // Each confirmed demand id becomes one nested qiuDuiSQLB row; the loaded ids in
                // qdsqlist are removed next to them.
                if(!qdsqid.equals("")){
                    String[] fs_size = qdsqid.split(",");
                    for(int j=0;j<fs_size.length;j++){
                        JSONObject js5 = new JSONObject();
                        JSONObject jobws = new JSONObject();
                        jobws.put("qiuDuiSQLBDM", fs_size[j]);
                        js5.put("qiuDuiSQLB", jobws);
                        array.put(j, js5);
                    }
                    if(qdsqlist!=null){
                        JSONArray delete1=new JSONArray();
                        for(int i=0;i<qdsqlist.size();i++){
                            JSONObject obj=new JSONObject();
                            obj.put("id", qdsqlist.get(i));
                            delete1.put(i,obj);
                        }
                        js4.put("remove", delete1);
                        js4.put("append", array);
                        data.put("qiuDuiSQ", js4);
                    }
                }
                //赛事受众
                JSONObject js5 =new JSONObject();
                JSONArray array1 = new JSONArray();
                // Built like the demand block, from scszid ids into huoDongLB rows, with the
                // loaded scszlist ids removed.
                if(!scszid.equals("")){
                    String[] fs_size = scszid.split(",");
                    for(int j=0;j<fs_size.length;j++){
                        JSONObject js6 = new JSONObject();
                        JSONObject jobws = new JSONObject();
                        jobws.put("huoDongLBDM", fs_size[j]);
                        js6.put("huoDongLB", jobws);
                        array1.put(j, js6);
                    }
                    if(scszlist!=null){
                        JSONArray delete2=new JSONArray();
                        for(int i=0;i<scszlist.size();i++){
                            JSONObject obj=new JSONObject();
                            obj.put("id", scszlist.get(i));
                            delete2.put(i,obj);
                        }
                        js5.put("remove", delete2);
                        js5.put("append", array1);
                        data.put("qiuDuiSZSZ", js5);
                    }
                }
                data.put("id", qddm);
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                map.put("gn", "qd");
                map.put("cz", "save");
                // The object is wrapped in an update array and posted to the gn=qd, cz=save
                // endpoint.
                OkHttpUtils.enqueue(
                        OkHttpUtils.doPost(
                                OkHttpUtils.joinURL(map),
                                "{update:[" + data.toString() + "]}", "", "", this)
                        , new Callback() {
                            @Override
                            public void onFailure(final Call call, IOException e) {
                                Log.i("--------异常", "" + e.toString());
                                toastUtils.Toast("保存失败");
                            }

                            @Override
                            public void onResponse(final Call call, Response response) throws IOException {
                                try {
                                    String json = "" + response.body().string();
                                    Log.i("----------response", "" + json);
                                    JSONObject obj = new JSONObject(json);
                                    // On success, closing is passed to the handler as message 5
                                    // instead of being done in this callback, so finish runs
                                    // through handlerMessage.
                                    if (obj.getBoolean("success")) {
                                        toastUtils.Toast("修改成功");
                                        Message msg = new Message();
                                        msg.what = 5;
                                        handler.sendMessage(msg);
                                    } else {
                                        toastUtils.Toast("" + obj.getString("errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    toastUtils.Toast("保存失败");
                                }

                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Holds the period codes that pair by position with the weekday codes in week_tv.
     */
    @BindView(R.id.Timeslot_tv)
    TextView Timeslot_tv;

    /**
     * 初始化时间选择器
     */
    public void initTimePicker() {
        // The allowed range runs from January 23, 1900 to December 31 of the year from
        // GetTime.getYYTime, since Calendar months count from 0; the picker opens on the current
        // date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(GetTime.getYYTime(), 11, 31);
        // Only the first column is enabled in setType, so the picker offers a year alone.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                TextView textView = (TextView) v;
                Log.i("----------gettime", "" + getTime(date));
                textView.setText(getTime(date));
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setCancelColor(getResources().getColor(R.color.colororange))
                .setSubmitColor(getResources().getColor(R.color.colororange))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    private TimePickerView pvTime;

    private String getTime(Date date) {
        // Keeps only the four-digit year, e.g. a date in 2015 gives "2015".
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    public int qiuDuiLBDM;

    /**
     * Counts each character in the range U+4E00 to U+9FA5 as two units and every other character
     * as one. Input that would push the total past MAX_EN is rejected whole.
     */
    private class NameLengthFilter implements InputFilter {
        String regEx="[\\u4e00-\\u9fa5]";
        int MAX_EN;

        public NameLengthFilter(int mAX_EN) {
            MAX_EN = mAX_EN;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The old text without the range being replaced, plus the new text, is what the limit
            // is checked against. With 190 plain characters, five Chinese characters give 200 and
            // are accepted, six give 202 and are rejected.
            String dValue = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
            int dvLenth = dValue.length() + getChineseCount(dValue);
            String sValue = source.subSequence(start, end).toString();
            int inputLength = sValue.length() + getChineseCount(sValue);
            int count = dvLenth + inputLength;
            if (count > MAX_EN) {
                ToastUtils.showShort(MyTeamInfoActivity.this, getString(R.string.string_count_limit));
                // Returning an empty string drops the whole insertion, not just the part over the
                // limit.
                return "";
            }
            return source;
        }
        //获取字符中包含的汉字的个数
        private int getChineseCount(String str){
            int count = 0;
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            // The pattern has no groups, so groupCount() is 0 and the inner loop adds one per
            // matched character.
            while(m.find()){
                for (int i = 0; i <= m.groupCount(); i++) {
                    count = count + 1;
                }
            }
            return count;
        }
    }

    public void showCheckDialog() {
        check_dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.check_dialog, null);
        TextView check_qd = (TextView) view.findViewById(R.id.check_qd_tv);
        TextView check_qx = (TextView) view.findViewById(R.id.check_qx_tv);
        RecyclerView check_recy = (RecyclerView) view.findViewById(R.id.check_recy);
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        check_recy.setLayoutManager(linearManager);// 创建布局管理
        // Refilled each time so indexes 0–6 always match the seven weekday labels used by the
        // confirm branch.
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
        CheckDialogAdpater adpater1 = new CheckDialogAdpater(this, slist);
        check_recy.setAdapter(adpater1);
        adpater1.setOnItemClickListener(new CheckDialogAdpater.OnItemClickListener() {

            // The adapter hands over its own buffer, which replaces stringBuffer for the confirm
            // to read.
            @Override
            public void onItemClick(int id, StringBuffer sddata, int xqid) {
                stringBuffer = new StringBuffer();
                stringBuffer = sddata;
            }
        });
        adpater1.setXQOnItemClickListener(new CheckDialogAdpater.OnXQItemClickListener() {
            @Override
            public void onItemClick(String[] id, int size) {
                sjd_zu=null;
                sjd_zu = id;
            }
        });
        check_qd.setOnClickListener(this);
        check_qx.setOnClickListener(this);
        check_dialog.setContentView(view);
        Window dialogWindow = check_dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        name = "";
        tagid = 0;
        // A fresh buffer means a confirm with no tap takes the "choose a time" branch.
        stringBuffer = new StringBuffer();
        check_dialog.show();
    }

    /**
     * Seven period slots, one per weekday in slist order; all empty until the adapter reports a
     * choice.
     */
    String[] sjd_zu = {"", "", "", "", "", "", ""};


    /**
     * 0 means no choice yet; the city and county buttons check these, and SaveSocio checks xianID.
     */
    int shengID = 0, shiID = 0, xianID = 0;
    public Button btn_sheng;
    public Button btn_shi;
    public Button btn_xian;
    /**
     * Last picker result, passed back to the picker so it shows the previous choice.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId = R.style.picture_default_style;
    @BindView(R.id.about_tiam_badge)
    ImageView about_tiam_badge;
    /**
     * Holds at most one file, the compressed first pick, cleared before each upload.
     */
    ArrayList<File> images_submit = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    ArrayList<File> imglist = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        Log.i("ladder_magic", "压缩---->" + media.getCompressPath());
                        Log.i("ladder_magic", "原图---->" + media.getPath());
                        Log.i("ladder_magic", "裁剪---->" + media.getCutPath());
                        imglist.add(new File(media.getCompressPath()));
                    }
                    GlideImgUtils.loadImage(this, selectList.get(0).getCompressPath(), about_tiam_badge);
                    if (images_submit != null && images_submit.size() > 0) {
                        images_submit.clear();
                    }
                    images_submit.add(imglist.get(0));
                    sendMultipart(images_submit);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Uploads the badge as multipart; on success the returned fjid replaces the old one, so a
     * later save links the new badge only after this response has arrived.
     */
    private void sendMultipart(ArrayList<File> list) {
        OkHttpUtils.enqueue(OkHttpUtils.doPostDuoZhangMultipart("http://www.teamapp.example/upload?method=submit&attachType=qddh", list, this),
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        toastUtils.Toast("上传失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String json = response.body().string();
                            JSONObject obj = new JSONObject(json);
                            Log.i("---------InfoMSG", obj.toString());
                            if (obj.getBoolean("success")) {
                                fjid = obj.getInt("fjid");
                            } else {
                                toastUtils.Toast(obj.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Gives the class a subscriber method for the register call in onCreate; sticky String events
     * are delivered on the main thread and ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onEvent(String className) {

    }
}
