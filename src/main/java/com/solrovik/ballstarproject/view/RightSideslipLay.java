/*
 * Builds a right-hand filter panel whose content depends on role_id. The constructor calls
 * inflateView, which starts that role's list queries, inflates the matching layout into this view
 * and wires the province, city and county pickers. Each query answers through hand, and
 * handlerMessage turns each list into a three-column grid. A tap in a grid writes a code into a
 * shared string slot such as jieshouname, jieshoutwo or nvsf; which slot is written depends on the
 * message code, not on the role. The confirm click reads the current role's slots and the
 * confirmed region ids, builds a ScreenEntity and hands it to screenCallBack, so menuCallBack,
 * screenCallBack and screen_cz must be set before the buttons are used.
 */
package com.solrovik.ballstarproject.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import com.solrovik.ballstarproject.adapter.MenuRadioAdapter;
import com.solrovik.ballstarproject.adapter.MenuRadiosAdapter;
import com.solrovik.ballstarproject.adapter.ShengAdapter;
import com.solrovik.ballstarproject.adapter.ShiAdapter;
import com.solrovik.ballstarproject.adapter.XianAdapter;
import com.solrovik.ballstarproject.adapter.map.MultiSelectsAdpater;
import com.solrovik.ballstarproject.callback.ScreenMenuCallBack;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.db.ACache;
import com.solrovik.ballstarproject.db.Scwz;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.ScreenEntity;
import com.solrovik.ballstarproject.utils.OnClickListenerWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.CityBean;
import com.solrovik.ballstarproject.entity.CountyBean;
import com.solrovik.ballstarproject.entity.ProvinceBean;
import com.solrovik.ballstarproject.utils.CityUtils;
import com.solrovik.ballstarproject.adapter.MenuMultiRadiosAdapter;
import com.solrovik.ballstarproject.adapter.map.MultiSelects1Adpater;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import java.io.IOException;
import java.util.LinkedHashMap;
import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import android.view.MotionEvent;

/**
 * Right-hand sliding filter menu.
 * 菜单条右侧侧滑布局 / 右侧弹出筛选界面，以及筛选数据的加载
 * <p>
 * Side panel for screening lists. The confirm button builds a screening entity from the
 * panel's inputs and passes it to the screen callback; the reset button resets the panel.
 * Its content is chosen by role_id when inflateView runs, and it receives the region query
 * results through the WeakReferenceHandler listener. Its three buttons show a confirmed province,
 * city and county, each picked from its own list dialog. It loads code/name lists from the server
 * and hands each one to hand as a List<AbouttheballEntity>; the message what code marks which list
 * it is. It sets up its radio lists, stores the selected item text by type, and holds the menu
 * callbacks.
 */
public class RightSideslipLay extends RelativeLayout implements View.OnClickListener
        , View.OnTouchListener, WeakReferenceHandler.OnReceiveMessageListener {

    /** Notified when the menu should be closed. */
    public interface CloseMenuCallBack {
        /**
         * Called as the very first step of the confirm click, before any input is read. The menu
         * therefore closes even when a number fails to parse or when no filter is set and nothing
         * is sent.
         */
        void setupCloseMean();
    }

    /**
     * These codes are used only with mHandler, never with hand, so they do not clash with
     * handlerMessage's own cases 8, 9 and 10, which belong to a different handler. The constructor
     * sends MSG_LOAD_DATA, which mHandler's switch passes to its default branch.
     */
    private static final int MSG_LOAD_DATA = 0x08;
    private static final int MSG_LOAD_SUCCESS = 0x09;
    private static final int MSG_LOAD_FAILED = 0x0A;
    private boolean isLoaded = false;
    /**
     * Receives the built ScreenEntity from the confirm click and is set through
     * setScreenMenuCallBack. A role branch calls it only when at least one of that role's filters
     * is set.
     */
    public ScreenMenuCallBack screenCallBack;
    /**
     * Set through setCloseMenuCallBack and called at the start of every confirm click, whatever
     * role_id is.
     */
    public CloseMenuCallBack menuCallBack;
    /**
     * Root returned by View.inflate with this as the parent. Because the layout is attached to
     * this, the call returns this layout itself. Every findViewById lookup, including those in
     * handlerMessage, goes through this reference. It stays null until a role branch of
     * inflateView has inflated a layout.
     */
    public View view;
    /**
     * Row containers around the three region buttons. Each row gets the same click logic as its
     * button, so tapping either the row or the button starts the same query with the same checks.
     */
    public View ll_sheng, ll_shi, ll_xian;
    public RecyclerView sideslip_recycle, sideslip_recycle_two;
    MultiSelectsAdpater multiSelectsAdpater;
    /**
     * Range inputs, each used by particular roles: qy_age_da and qy_age_xiao by roles 1 and 2,
     * jl_start_age and jl_stop_age by role 3, and the sicial pair by roles 19 to 21. cprs_edit is
     * found for role 14. Confirm parses non-empty text with Integer.parseInt, so non-numeric or
     * out-of-range text ends the click in the NumberFormatException catch.
     */
    public EditText jl_start_age, jl_stop_age, qy_age_xiao, qy_age_da, cprs_edit, sicial_start_edit, sicial_stop_edit;
    public RecyclerView zysq_recy, tqjl_recy, adout_data_recy, psnr_recy;
    /**
     * Holds whichever single-choice grid adapter handlerMessage built last. Each such case
     * replaces it, so at any moment it refers only to the most recent grid, not to a particular
     * one.
     */
    MenuRadiosAdapter menuRadiosAdapter3;
    /**
     * Adapter of role 6's money grid, built from a resource array in inflateView. Its choice is
     * written into grassland.
     */
    MenuRadioAdapter menuRadioAdapter;
    /**
     * Show the confirmed region. onClick sets each button's text to the chosen name and its tag to
     * the chosen id, and updates shengID, shiID and xianID at the same moment, so text, tag and id
     * stay in step.
     */
    public Button btn_sheng, btn_shi, btn_xian;
    ACache aCache;

    /**
     * Created at the start of inflateView, before any query runs. Every loader passes it on, and
     * every no-network branch shows its toast through it.
     */
    public ToastUtils toastUtils;
    /**
     * Of these, only xian_include is read here. Role 16's confirm test counts it as a set filter
     * when it is non-null and carries a tag; while it is null, that clause adds nothing.
     */
    public Button xian_include, sheng_include, shi_include;
    public RadioButton qiu_radiono, qiu_radioyes, top_radiobtn, top_radiobtntop;
    public LinearLayout topbar_lay;


    /**
     * Created in inflateView with this as the listener and passed to every query and region
     * lookup. Each loaded list therefore comes back into handlerMessage as a Message whose what
     * code picks the grid or dialog.
     */
    WeakReferenceHandler.HandlerHolder hand;
    /**
     * Shared by most single-choice cases in handlerMessage. Each case reassigns both fields, so
     * after several lists have arrived they point at the last grid built.
     */
    GridLayoutManager line4;
    RecyclerView recycler4;


    /**
     * The list from the latest message in most handlerMessage cases. Its first element's id is
     * copied into tyid, so an empty list throws at get(0) and that case stops before its grid is
     * built.
     */
    List<AbouttheballEntity> alist4;
    private MenuRadioAdapter menuRadioAdapterdata;
    /**
     * Adapter of the grid most recently filled by initDateTwo. Each call replaces it, so only the
     * last grid's adapter is kept here.
     */
    private MenuRadioAdapter menuRadioAdaptertwo;
    /**
     * Adapters of the province, city and county dialogs. Each dialog method creates a fresh
     * adapter for the list it is given and replaces the previous one.
     */
    ShengAdapter about;
    ShiAdapter about2;
    XianAdapter about3;
    /**
     * One dialog field is shared by all three region pickers. Each show method replaces it with a
     * new Dialog, and onClick cancels whichever one was opened last.
     */
    private Dialog dialog;
    private View inflatetwo;
    /**
     * Found in every role branch of inflateView. The reset button gets mOnClickListener inside its
     * branch; the ok button gets it at the very end of inflateView, after the region wiring.
     */
    private Button okBrand, resetBrand;
    private Thread thread;
    private List<String> dataList = new ArrayList<>();
    /**
     * Of these groups, only yz_time_radiogro (role 9) and zmjl_jlsf_radiogroup (role 13) are read
     * on confirm, through the text of their checked button. No listener stores their choice; it is
     * read at click time.
     */
    RadioGroup topbar_radiogroup, isexperience_group, qc_single_group, yz_time_radiogro, sfjcqkq_radiogroup, spontype_group, grassland_group, sfmzc_radiogroup,
            player_group, single_group, equipment_group, shot_group, lighting_group, cheerleader_group, qc_player_group, zdfs_qylx_radiogroup, zmqy_qdlx_radiogroup, zmqy_nnyq_radiogroup,
            Indoor_group, sfxqp_radiogroup, sponobject_group, zmjl_jlsf_radiogroup;

  /**
   * Region ids for the picker. 0 means "not selected" and blocks the next level's query, so any
   * real id stored here must be non-zero.
   */
    // Confirmed province, city and county ids
    int shengID = 0, shiID = 0, xianID = 0;
    /**
     * Price and range inputs found for roles 4 (qc_startprice and qc_stopprice), 17 (the spell
     * pair) and 18 (the lala pair). Only the role 4 pair is read on confirm, after trim().
     */
    EditText lala_start_edit, lala_stop_edit, qc_startprice, qc_stopprice, spell_start_edit, spell_stop_edit;

    /**
     * Static, so every instance of this panel shares one value. Each list case in handlerMessage
     * sets it to the text of the first entity's getId(); a first id of 4, for example, gives "4".
     * The dialog cases 14 to 16 leave it unchanged.
     */
    public static String tyid = "";

    /**
     * Built during field initialisation, so it is bound to the looper of the thread that runs the
     * constructor. It handles only a redraw request (what 5) and the load-success flag; the server
     * lists go through hand instead.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The MSG_LOAD_DATA the constructor sends has no case here and falls to default, doing
            // nothing.
            switch (msg.what) {
                case 5://刷新
                    invalidate();
                    break;
                case MSG_LOAD_SUCCESS://数据加载成功
                    isLoaded = true;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Holds the item name of the last click in any grid, whichever case built that grid.
     */
    // Pending selections of the province, city and county dialogs
    String name = "";
    /**
     * Pending province id of the open dialog. It becomes shengID only when that dialog's confirm
     * button is pressed.
     */
    int tagid = 0;
    String qdsqid = "";
    String tqwzid = "";
    /**
     * Pending city name and id. showAddDialog and showAddDialog2 clear them, while showAddDialog3
     * leaves them as they are, so a county confirm writes the existing city back.
     */
    String name2 = "";
    int tagid2 = 0;
    /**
     * Pending county name and id. Every dialog clears them on opening, so a confirm without a
     * county tap empties the county and sets xianID to 0.
     */
    String name3 = "";
    int tagid3 = 0;

    /**
     * Target of the reset button, which hands it role_id and an empty string. It must be set
     * before reset is pressed.
     */
    public SelectTeamInTe screen_cz;

    /**
     * Shared code slot written by many grids: cases 10, 18, 20, 21, 29, 31, 35, 42, 45, 46 and 49
     * to 52. Confirm maps it to a different entity field per role; for example, role 1 sends it
     * through setQiuYuanLB and role 22 through setSt_skill. A value left by another grid stays
     * here until a new tap overwrites it.
     */
    public String jieshouname = "";


    /**
     * Second shared code slot, written by cases 11, 17, 19, 28, 32, 36, 43, 44, 47 and 48, and by
     * initDateTwo when typeid is 1. Role 16 sends it through setLzz_zanZhuJE and role 14 through
     * setZcp_biSaiLXMC, among others.
     */
    String jieshoutwo = "";

    /**
     * Third shared slot, written by cases 9, 22, 25 and 33, and by initDateTwo when typeid is 2.
     * Role 1 passes it to setXingBie, role 5 to setPaiSheZTMC, and roles 19 to 21 to setTeam_qdsp;
     * role 14 only counts it in its test.
     */
    String jieshifou = "";

    /**
     * Written by cases 7, 23 and 26, and read on confirm by roles 1, 4, 5 and 7, each through a
     * different setter.
     */
    String nvsf = "";

    /**
     * Written by cases 24 and 30 and by role 6's money grid. On confirm, role 4 sends it through
     * setCaoChangLXMC and role 7 through setShiFouJCQXCKQ.
     */
    String grassland = "";
    /**
     * Written only by case 41; role 11 sends it through setXzqd_qylx.
     */
    String qylx_name = "";
    /**
     * The label of the pitch-size grid's choice (case 21), written by no other grid.
     */
    String qcsz_name = "";

    /**
     * Slots filled by particular grids: tqjl by case 8 (sent by role 1), zmsz by cases 307 and 37
     * (roles 10 and 22), ztwz by case 39, qdlx_name by case 38, zdfs by case 40, sys_psnr by case
     * 27, qy_zysq by case 12, qm_zysq by case 13 and team_sq by case 34. Each holds the code from
     * the last tap until another tap replaces it.
     */
    public String tqjl = "";
    public String zysq = "";
    public String qmsq = "";
    public String ztwz = "";
    public String zmsz = "";
    public String qdlx_name = "";
    public String zdfs = "";
    public String sys_psnr = "";
    public String qy_zysq = "";
    public String qm_zysq = "";
    public String team_sq = "";
    public String qy_scwz = "";
    private List<Scwz> scwzList;
    private Scwz selectScwz;

    /**
     * Kept for toasts, inflation and the HTTP helpers. The constructor sets it first, because
     * inflateView and every loader use it.
     */
    public Context context;

    /**
     * Chooses both the layout in inflateView and the branch in the confirm click. Roles 6, 8, 17
     * and 18 get a layout but have no confirm branch, so their confirm only closes the menu.
     */
    public int role_id; // 角色ID
    /**
     * Handles the panel's ok and reset buttons. It is registered on resetBrand in each role branch
     * and on okBrand at the end of inflateView.
     */
    public OnClickListenerWrapper mOnClickListener = new OnClickListenerWrapper() {
        @Override
        protected void onSingleClick(View v) {
            // Only the ok and reset ids are handled; any other view passed in does nothing.
            switch (v.getId()) {
                case R.id.fram_ok_but:
                    // One try covers the whole confirm path. A parse failure therefore stops
                    // before screenCallBack is called, with the menu already closed.
                    try {
                        menuCallBack.setupCloseMean();
                        // Filled field by field below. A role sets only the fields it uses and
                        // leaves the rest at whatever ScreenEntity starts with.
                        ScreenEntity entity1 = new ScreenEntity();
                        // Each role only reports when at least one filter is set; the region sent is the most specific one chosen
                        if (role_id == 1) {//球员
                            // da feeds start_price and xiao feeds stop_price. The text is not
                            // trimmed, so a value with a leading space such as " 18" fails
                            // Integer.parseInt and shows the number toast.
                            String startprice = qy_age_da.getText().toString();
                            String stopprice = qy_age_xiao.getText().toString();
                            // Nothing is sent unless some filter is set: a typed age bound, a
                            // chosen code or any non-zero region id. With every slot empty and all
                            // three ids 0, the click only closes the menu.
                            if (!startprice.equals("") || !stopprice.equals("") || !jieshoutwo.equals("") || !jieshouname.equals("") || !jieshifou.equals("") || !nvsf.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !tqjl.equals("") || !qy_zysq.equals("")) {
                                Log.i("---wtq", jieshouname + qy_zysq);
                                // Slots that are still empty are passed on as empty strings, not
                                // skipped.
                                entity1.setQiuYuanLB(jieshouname);
                                entity1.setQiuYuanTQWZ(jieshoutwo);
                                entity1.setXingBie(jieshifou);
                                entity1.setDsqk(nvsf);
                                entity1.setTypeid(1);
                                entity1.setQiuYuanJLMC(tqjl);
                                entity1.setQiuYuanSQMC(qy_zysq);
                                // Only the most specific region goes into the entity: the county
                                // if one is chosen, otherwise the city, otherwise the province.
                                // For shengID 5, shiID 12 and xianID 0, only setQy_shi(12) is
                                // called. The same chain recurs in every role branch below.
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }

                                // Each bound is parsed only when it is non-empty, so one bound may
                                // be set without the other. For example, "18" and "" give
                                // start_price 18 and no stop_price. A number beyond int range,
                                // such as "3000000000", throws NumberFormatException.
                                if (!startprice.equals("")) {
                                    entity1.setStart_price(Integer.parseInt(startprice));
                                }
                                if (!stopprice.equals("")) {
                                    entity1.setStop_price(Integer.parseInt(stopprice));
                                }

                                // Reached only when the test above passed. The entity carries
                                // typeid 1, so the receiver can tell which role built it.
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 2) {//裁判
                            // Same inputs and the same mapping as role 1 (qy_age_da to
                            // start_price, qy_age_xiao to stop_price), only read in the other
                            // order.
                            String stopprice = qy_age_xiao.getText().toString();
                            String startprice = qy_age_da.getText().toString();
                            // Referee test: the two age bounds, the two code slots and the region.
                            // Gender and the other slots role 1 uses are not consulted.
                            if (!startprice.equals("") || !stopprice.equals("") || !jieshoutwo.equals("") || !jieshouname.equals("") || xianID != 0 || shiID != 0 || shengID != 0) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setCaiPanNXMC(jieshouname);
                                entity1.setCaiPanDJMC(jieshoutwo);
                                entity1.setTypeid(2);
                                if (!startprice.equals("")) {
                                    entity1.setStart_price(Integer.parseInt(startprice));
                                }
                                if (!stopprice.equals("")) {
                                    entity1.setStop_price(Integer.parseInt(stopprice));
                                }
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 3) {//教练
                            // Coach branch reads jl_start_age and jl_stop_age straight from the
                            // fields. Both are tested here and read again below for parsing.
                            if (!jieshouname.equals("") || !jieshoutwo.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !jl_start_age.getText().toString().equals("") || !jl_stop_age.getText().toString().equals("")) {
                                Log.i("-------------role_id=3", "执教年限" + jieshouname + "--教练等级" + jieshoutwo + "=-");
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                if (!jl_start_age.getText().toString().equals("")) {
                                    entity1.setJl_start_age(Integer.parseInt(jl_start_age.getText().toString()));
                                }
                                if (!jl_stop_age.getText().toString().equals("")) {
                                    entity1.setJl_stop_age(Integer.parseInt(jl_stop_age.getText().toString()));

                                }
                                // jieshouname comes from case 20 and jieshoutwo from case 19, the
                                // two lists jlDate requests.
                                entity1.setZhiJiaoNXMC(jieshouname);
                                entity1.setJiaoLianDJMC(jieshoutwo);
                                entity1.setTypeid(3);

                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 4) {//草场
                            // Role 4 trims its price text, unlike the age inputs of roles 1 and 2,
                            // so surrounding spaces still parse.
                            String startprice = qc_startprice.getText().toString().trim();
                            String stopprice = qc_stopprice.getText().toString().trim();
                            // The test mixes code slots, region ids and the two price strings; any
                            // one non-empty value or any non-zero id lets the entity through.
                            if (!jieshouname.equals("") || !(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !grassland.equals("") || !jieshifou.equals("") || !nvsf.equals("") || !startprice.equals("") || !stopprice.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                // qcsz_name holds the label of the pitch-size choice, whose
                                // code is jieshouname in the test above.
                                entity1.setShiHeSZMC(qcsz_name);
                                // jieshifou, nvsf and grassland carry the codes of whichever grids
                                // last wrote them, for example cases 22, 23 and 24.
                                entity1.setShiNeiSWMC(jieshifou);
                                entity1.setYouWuDGMC(nvsf);
                                entity1.setCaoChangLXMC(grassland);
                                // Role 4's prices go to the qc_ fields, not to start_price and
                                // stop_price as in roles 1 and 2.
                                if (!startprice.equals("")) {
                                    entity1.setQc_start_price(Integer.parseInt(startprice));
                                }
                                if (!stopprice.equals("")) {
                                    entity1.setQc_stop_price(Integer.parseInt(stopprice));
                                }
                                entity1.setTypeid(4);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 5) {//摄影
                            // Photography branch: jieshifou, nvsf and sys_psnr plus the region. It
                            // reads no number input, so NumberFormatException cannot arise here.
                            if (!jieshifou.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !nvsf.equals("") || !sys_psnr.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setPaiSheZTMC(jieshifou);
                                entity1.setSheYingDQMC(nvsf);
                                entity1.setPaiSheNRMC(sys_psnr);
                                entity1.setTypeid(5);

                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 7) {
                            // Role 7 tests nine values. Here grassland is sent through
                            // setShiFouJCQXCKQ, while role 4 sends the same slot through
                            // setCaoChangLXMC.
                            if (!jieshifou.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !nvsf.equals("") || !jieshoutwo.equals("") || !jieshouname.equals("") || !grassland.equals("") || !qm_zysq.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setQm_zysq(qm_zysq);
                                entity1.setDanShenQKMC(nvsf);
                                entity1.setShiFouXQP(jieshoutwo);
                                entity1.setShiFouMZC(jieshouname);
                                entity1.setShiFouJCQXCKQ(grassland);
                                entity1.setQm_xingBieMC(jieshifou);
                                entity1.setTypeid(7);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 9) {//约球
                            // Role 9's time choice is read from the radio group at click time; no
                            // listener stores it.
                            String s = "";
                            // getCheckedRadioButtonId() returns -1 when nothing is checked, and
                            // findViewById(-1) returns null, so s stays empty in that case.
                            RadioButton rb = (RadioButton) findViewById(yz_time_radiogro.getCheckedRadioButtonId());
                            if (rb != null && rb.isChecked()) {
                                s = rb.getText().toString();
                            }
                            if (!s.equals("") || (xianID != 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !jieshoutwo.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                // s, the checked button's label, is sent as the time name.
                                // jieshouname is filled by case 35, the hdlb list yzDate requests.
                                entity1.setYz_time_name(s);
                                entity1.setBenDuiSP(jieshoutwo);
                                entity1.setHuoDongLBMC(jieshouname);
                                entity1.setTypeid(9);

                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------约球", jieshouname);
                        } else if (role_id == 10) {//招募
                            Log.i("-----------zhaomu", String.valueOf(role_id));
                            // The recruitment test includes jieshouname, which this branch does
                            // not send. zdfs, qdlx_name, zmsz and ztwz come from cases 40, 38, 307
                            // and 39, which zmqyDate and qdDate1 request.
                            if (!zdfs.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !qdlx_name.equals("") || !ztwz.equals("") || !zmsz.equals("") || !jieshouname.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setZuDuiFS(zdfs);
                                entity1.setQiuDuiLX(qdlx_name);
                                entity1.setZmdy_huoDongLB(zmsz);
                                entity1.setZhaoMuQYWZ(ztwz);
                                entity1.setTypeid(10);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 11) {//寻找球队
                            // Role 11 uses the three lists xzqdDate requests: qylx_name from case
                            // 41, jieshouname from case 42 and jieshoutwo from case 43.
                            if (!(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !jieshoutwo.equals("") || !qylx_name.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setXzqd_qylx(qylx_name);
                                entity1.setXzqd_qiuYuanTQWZ(jieshouname);
                                entity1.setXzqd_huoDongLBMC(jieshoutwo);
                                entity1.setTypeid(11);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------寻找球队", jieshouname);
                        } else if (role_id == 12) {//救火
                            // Role 12: jieshoutwo (case 44) goes to setJh_jiuHuoWZ and jieshouname
                            // (case 45) to setJh_huoDongLB.
                            if (!jieshouname.equals("") || !jieshoutwo.equals("") || !(xianID == 0) || !(shiID == 0) || !(shengID == 0)) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setJh_jiuHuoWZ(jieshoutwo);
                                entity1.setJh_huoDongLB(jieshouname);
                                entity1.setTypeid(12);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------救火", jieshouname + "--" + jieshoutwo);
                        } else if (role_id == 13) {//招募教练
                            // Role 13 reads its radio group the same way as role 9; with nothing
                            // checked, s is empty.
                            String s = "";
                            RadioButton rb = (RadioButton) findViewById(zmjl_jlsf_radiogroup.getCheckedRadioButtonId());
                            if (rb != null && rb.isChecked()) {
                                s = rb.getText().toString();
                            }
                            if (!s.equals("") || !(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !jieshoutwo.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                // s is sent through setZmjl_quanZhiJZ. jieshouname is filled by
                                // case 46 and jieshoutwo by case 47, both requested by zmjlDate.
                                entity1.setZmjl_quanZhiJZ(s);
                                entity1.setZmjl_jiaoLianDJMC(jieshouname);
                                entity1.setZmjl_zhiJiaoNXMC(jieshoutwo);
                                entity1.setTypeid(13);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------招募教练", jieshouname + "--" + jieshoutwo);
                        } else if (role_id == 14) {//找裁判
                            // jieshifou counts toward role 14's test but is not placed in the
                            // entity. Cases 48 and 49 fill jieshoutwo and jieshouname.
                            if (!(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !jieshoutwo.equals("") || !jieshifou.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setZcp_biSaiLXMC(jieshoutwo);
                                entity1.setZcp_huoDongLBMC(jieshouname);
                                entity1.setTypeid(14);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------找裁判", jieshouname + "--" + jieshoutwo);
                        } else if (role_id == 15) {//找摄像
                            // Role 15 has one code slot, jieshouname from case 50, plus the
                            // region.
                            if (!jieshouname.equals("") || !(xianID == 0) || !(shiID == 0) || !(shengID == 0)) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setZsx_sheXiangPSNRMC(jieshouname);
                                entity1.setTypeid(15);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------找摄像", jieshouname + "--" + jieshoutwo);
                        } else if (role_id == 16) {//拉赞助
                            // The last clause counts a tagged xian_include as a set filter.
                            // jieshouname comes from case 51, and jieshoutwo from the zzfy_recy
                            // grid that inflateView fills through initDateTwo.
                            if (!jieshouname.equals("") || !(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshoutwo.equals("") || !(xian_include == null || xian_include.getTag() == null)) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setLzz_laZanZLXMC(jieshouname);
                                entity1.setLzz_zanZhuJE(jieshoutwo);
                                entity1.setTypeid(16);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------拉赞助", jieshouname + "--" + jieshoutwo);
                        } else if (role_id == 19) {//社会球队
                            // Roles 19, 20 and 21 run identical code here and differ only in the
                            // typeid they send. Upstream, what sets them apart is the qiuDuiLBDM
                            // value inflateView passes to qdDate.
                            String sicial_start_age = sicial_start_edit.getText().toString();
                            String sicial_stop_age = sicial_stop_edit.getText().toString();
                            if (!(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !sicial_start_age.equals("") || !sicial_stop_age.equals("") || !jieshoutwo.equals("") || !jieshifou.equals("") || !team_sq.equals("")) {
                                // jieshouname (case 31), jieshoutwo (case 32), jieshifou (case 33)
                                // and team_sq (case 34) come from the four lists these roles load.
                                entity1.setTeam_zdfs(jieshouname);
                                entity1.setTeam_hdlb(jieshoutwo);
                                entity1.setTeam_qdsp(jieshifou);
                                entity1.setQDSQ(team_sq);
                                // Average-age bounds follow the same rule as role 1's ages: each
                                // is parsed only if it is non-empty, and the text is not trimmed.
                                if (!sicial_start_age.equals("")) {
                                    entity1.setStart_avg_age(Integer.parseInt(sicial_start_age));
                                }
                                if (!sicial_stop_age.equals("")) {
                                    entity1.setStop_avg_age(Integer.parseInt(sicial_stop_age));
                                }
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setTypeid(19);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------社会球队", jieshouname + "--" + jieshoutwo + "--" + jieshifou + "-" + sicial_start_age + "---" + sicial_stop_age);
                        } else if (role_id == 20) {//社会球队
                            // Same as role 19 but sends typeid 20.
                            String sicial_start_age = sicial_start_edit.getText().toString();
                            String sicial_stop_age = sicial_stop_edit.getText().toString();
                            if (!(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !sicial_start_age.equals("") || !sicial_stop_age.equals("") || !jieshoutwo.equals("") || !jieshifou.equals("") || !team_sq.equals("")) {
                                entity1.setTeam_zdfs(jieshouname);
                                entity1.setTeam_hdlb(jieshoutwo);
                                entity1.setTeam_qdsp(jieshifou);
                                entity1.setQDSQ(team_sq);
                                if (!sicial_start_age.equals("")) {
                                    entity1.setStart_avg_age(Integer.parseInt(sicial_start_age));
                                }
                                if (!sicial_stop_age.equals("")) {
                                    entity1.setStop_avg_age(Integer.parseInt(sicial_stop_age));
                                }
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setTypeid(20);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------社会球队", jieshouname + "--" + jieshoutwo + "--" + jieshifou + "-" + sicial_start_age + "---" + sicial_stop_age);
                        } else if (role_id == 21) {//社会球队
                            // Same as role 19 but sends typeid 21.
                            String sicial_start_age = sicial_start_edit.getText().toString();
                            String sicial_stop_age = sicial_stop_edit.getText().toString();
                            if (!(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !sicial_start_age.equals("") || !sicial_stop_age.equals("") || !jieshoutwo.equals("") || !jieshifou.equals("") || !team_sq.equals("")) {
                                entity1.setTeam_zdfs(jieshouname);
                                entity1.setTeam_hdlb(jieshoutwo);
                                entity1.setTeam_qdsp(jieshifou);
                                entity1.setQDSQ(team_sq);
                                if (!sicial_start_age.equals("")) {
                                    entity1.setStart_avg_age(Integer.parseInt(sicial_start_age));
                                }
                                if (!sicial_stop_age.equals("")) {
                                    entity1.setStop_avg_age(Integer.parseInt(sicial_stop_age));
                                }
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setTypeid(21);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------社会球队", jieshouname + "--" + jieshoutwo + "--" + jieshifou + "-" + sicial_start_age + "---" + sicial_stop_age);
                        } else if (role_id == 22) {//散踢
                            // Role 22 tests zdfs but never sends it. zmsz comes from case 37 and
                            // jieshouname from case 52, the two lists scatterData requests.
                            if (!zdfs.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !zmsz.equals("") || !jieshouname.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setZmdy_huoDongLB(zmsz);
                                entity1.setSt_skill(jieshouname);
                                // role_id is 22 inside this branch, so this is the same as
                                // setTypeid(22).
                                entity1.setTypeid(role_id);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------散踢", jieshouname + "--" + jieshoutwo);
                        }
                    } catch (NumberFormatException e) {
                        // This catch must come before the general one, because Java rejects a
                        // catch for a subclass placed after its superclass. It is reached when a
                        // non-empty number field does not parse; the menu is already closed and
                        // nothing has been sent.
                        Toast.makeText(context, "请输入有效的数字", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } catch (Exception e) {
                        // Catches every other failure on the confirm path, for example a
                        // screenCallBack that was never set, and shows a generic error toast.
                        Toast.makeText(context, "网络异常,稍后再试1", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                case R.id.fram_reset_but:
                    // Every branch inflateView handles uses a positive role_id, so this only skips
                    // a panel built with zero or a negative role.
                    if (role_id > 0) {
                        // Passes the role and an empty string. The slot fields and region ids here
                        // keep their values, so a later confirm still sees them.
                        screen_cz.OnItemClick(role_id, "");
                    }
                    break;
            }
        }
    };
    CityUtils cityUtils;

    /**
     * role_id must be stored before inflateView runs, because inflateView picks both the layout
     * and the queries from it.
     */
    public RightSideslipLay(Context context, int role_id) {
        super(context);
        this.context = context;
        this.role_id = role_id;
        cityUtils = new CityUtils();
        // Posts MSG_LOAD_DATA to mHandler, whose switch ignores it.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Inflation and the first queries happen here, so the panel is wired when construction
        // returns; the callbacks are attached afterwards through the setters.
        inflateView();
    }


    /**
     * Province picker, opened by message code 14. It fills a list dialog, stages each tap in name
     * and tagid, and clears all pending values, so a confirm without a tap is refused by onClick.
     */
    public void showAddDialog(final List<ProvinceBean> list) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // about_dialog2 is shared by all three pickers. Its confirm and cancel ids are routed to
        // this class's onClick.
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog2, null);
        TextView determine_adout_tv = inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);//设置为垂直布局，这也是默认的
        adout_data_recy.setLayoutManager(manager);
        about = new ShengAdapter(context, list, 1);
        adout_data_recy.setAdapter(about);
        // A tap highlights the row and stages its name and id. Nothing reaches shengID until the
        // dialog's confirm button is pressed.
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int id, String str) {
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                name = str.toString();
                tagid = id;

            }
        });

        // Both buttons use this view's onClick, which tells them apart by their ids.
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);

        // Centres the dialog and shifts it 40 px along the y axis through its window attributes.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();//获取属性
        lp.y = 40;
        window.setAttributes(lp);
        // dialog was created just above, so isShowing() is false and show() runs on every call.
        if (!dialog.isShowing()) {
            dialog.show();//显示对话框
        }
        // Clearing after show() is safe, because taps arrive later on the same thread. Clearing
        // name2 to tagid3 as well means a confirmed province always empties city and county. For
        // example, picking the province with id 5 makes onClick set shengID 5, shiID 0 and xianID
        // 0.
        name = "";
        tagid = 0;
        name2 = "";
        tagid2 = 0;
        name3 = "";
        tagid3 = 0;
    }


    /**
     * City picker, opened by code 15. It uses the same dialog layout as the province picker but
     * seeds the pending province from the current button and shengID, so confirm keeps the
     * province.
     */
    public void showAddDialog2(final List<CityBean> list) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog2, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy =  inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);//设置为垂直布局，这也是默认的
        adout_data_recy.setLayoutManager(manager);
        // The adapter is built on the list the city query returned; a tap stages name2 and tagid2.
        about2 = new ShiAdapter(context, list, 1);
        adout_data_recy.setAdapter(about2);
        about2.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int id, String str) {
                about2.setCurrentItem(position);
                about2.notifyDataSetChanged();
                name2 = str.toString();
                tagid2 = id;

            }
        });

        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();//获取属性
        lp.y = 40;
        window.setAttributes(lp);
        if (!dialog.isShowing()) {
            dialog.show();//显示对话框
        }

        // name is the confirmed province's button text, so confirm passes onClick's non-empty
        // check even without a tap. With no tap, city and county come back empty and their ids
        // become 0.
        name = btn_sheng.getText().toString();
        tagid = shengID;
        name2 = "";
        tagid2 = 0;
        name3 = "";
        tagid3 = 0;
    }


    /**
     * County picker, opened by code 16. It keeps the confirmed province from the button and
     * shengID, and leaves name2 and tagid2 as they were, so the city is written back as it stood.
     */
    public void showAddDialog3(final List<CountyBean> list) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog2, null);
        TextView determine_adout_tv = inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy =  inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);//设置为垂直布局，这也是默认的
        adout_data_recy.setLayoutManager(manager);
        about3 = new XianAdapter(context, list, 1);
        adout_data_recy.setAdapter(about3);
        about3.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int id, String str) {
                about3.setCurrentItem(position);
                about3.notifyDataSetChanged();
                name3 = str.toString();
                tagid3 = id;

            }
        });

        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();//获取属性
        lp.y = 40;
        window.setAttributes(lp);
        if (!dialog.isShowing()) {
            dialog.show();//显示对话框
        }
        // The province is re-seeded here because onClick writes all three levels on every confirm.
        name = btn_sheng.getText().toString();
        tagid = shengID;
        // Only the county is cleared; a confirm with no county tap sets xianID to 0.
        name3 = "";
        tagid3 = 0;
    }


    /**
     * Handles the confirm and cancel buttons of whichever region dialog is open. The parameter
     * hides the view field inside this method.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.determine_adout_tv:

                // name is non-empty after a tap in the province dialog, and after the city or
                // county dialog seeds it from btn_sheng. An empty name means no province has been
                // picked, so the toast asks for one and the dialog stays open.
                if (!name.equals("")) {
                    btn_sheng.setText(name);
                    btn_sheng.setTag(tagid);

                    // All three levels are written at once from the pending values, so one confirm
                    // updates the buttons, their tags and the three ids together.
                    btn_shi.setText(name2);
                    btn_shi.setTag(tagid2);

                    btn_xian.setText(name3);
                    btn_xian.setTag(tagid3);
                    // These ids are what the region listeners and the confirm branches read. A
                    // city query needs shengID to be non-zero, and a county query needs shiID to
                    // be non-zero.
                    shengID = tagid;
                    shiID = tagid2;
                    xianID = tagid3;
                    // The dialog closes only on a valid confirm. The pending fields are not rolled
                    // back here, but each dialog reseeds them when it opens.
                    dialog.cancel();
                } else {
                    Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.cancel_adout_tv:
                // Cancelling leaves shengID, shiID and xianID untouched.
                dialog.cancel();
                break;
        }
    }

    /**
     * Called through hand for every loaded list. Each list case finds its RecyclerView in view,
     * gives it a three-column vertical grid and registers a tap callback that stores the item's
     * code in one slot and its label in name. Codes 14 to 16 carry region lists and open the
     * dialogs instead.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handlerMessage(Message msg) {
        // One catch covers every case. An empty list (get(0) throws), a grid id missing from this
        // role's layout (findViewById gives null, so setLayoutManager throws) or a bad cast is
        // printed, and that grid simply stays unbuilt.
        try {
            switch (msg.what) {
                // Code 307 comes from zmqyDate's hdlb query. A multi-choice adapter fills
                // zmdy_ztsz_recy, the same grid that case 37 fills with a single-choice adapter.
                case 307:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    //获取条目的id
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.zmdy_ztsz_recy);
                    // Three columns. VERTICAL is already GridLayoutManager's default and is set
                    // again explicitly.
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    MenuMultiRadiosAdapter adapter = new MenuMultiRadiosAdapter(context, alist4);
                    recycler4.setAdapter(adapter);
                    adapter.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            // name is also the province dialog's pending slot, but every dialog
                            // reseeds it when opened, so grid taps never leak into a region
                            // confirm.
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            zmsz = object;
                        }
                    });
                    break;
                // Single-choice list into dsqk_recy; a tap stores its code in nvsf.
                case 7:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    //获取条目的id
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.dsqk_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            nvsf = object;
                        }
                    });
                    break;
                // tqjl_recy grid; the code goes to tqjl, which role 1 sends through
                // setQiuYuanJLMC.
                case 8:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.tqjl_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            tqjl = object;
                        }
                    });
                    break;
                // qiuyuan_xinbie grid; the code goes to jieshifou.
                case 9:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.qiuyuan_xinbie);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshifou = object;
                        }
                    });
                    break;
                // Code 10 comes from spDate's qylb query for role 1. It fills qiuyuan_recycle, and
                // a tap stores its code in jieshouname.
                case 10:
                    List<AbouttheballEntity> list5 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list5.get(0).getId() + "";
                    RecyclerView recycler5 = (RecyclerView) view.findViewById(R.id.qiuyuan_recycle);
                    GridLayoutManager line5 = new GridLayoutManager(context, 3);
                    line5.setOrientation(GridLayoutManager.VERTICAL);
                    recycler5.setLayoutManager(line5);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, list5);
                    recycler5.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                            // Codes "1", "2" and "3" each load the matching sub-list through
                            // spDate1, whose reply arrives as case 12. Any other code loads
                            // nothing, and the earlier sub-list stays on screen.
                            if (jieshouname.equals("1")) {
                                spDate1(1);
                            } else if (jieshouname.equals("2")) {
                                spDate1(2);
                            } else if (jieshouname.equals("3")) {
                                spDate1(3);
                            }
                        }
                    });
                    break;
                // Code 11 comes from spDate's tqwz query. A multi-select adapter on
                // qiuyuan_recycle_switch writes its result string into jieshoutwo.
                case 11:
                    List<AbouttheballEntity> list6 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list6.get(0).getId() + "";
                    RecyclerView recycler6 = (RecyclerView) view.findViewById(R.id.qiuyuan_recycle_switch);
                    GridLayoutManager line6 = new GridLayoutManager(context, 3);
                    line6.setOrientation(GridLayoutManager.VERTICAL);
                    recycler6.setLayoutManager(line6);
                    MultiSelectsAdpater multiSelectsAdapter = new MultiSelectsAdpater(context, list6);
                    recycler6.setAdapter(multiSelectsAdapter);
                    multiSelectsAdapter.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Code 12 is the reply to spDate1. Each new reply replaces the grid and its
                // adapter, but qy_zysq keeps the previous code until a new tap.
                case 12:
                    List<AbouttheballEntity> list7 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list7.get(0).getId() + "";
                    RecyclerView recycler7 = (RecyclerView) view.findViewById(R.id.zysq_recy);
                    GridLayoutManager line7 = new GridLayoutManager(context, 3);
                    line7.setOrientation(GridLayoutManager.VERTICAL);
                    recycler7.setLayoutManager(line7);
                    MultiSelects1Adpater multiSelectsAdapter2 = new MultiSelects1Adpater(context, list7);
                    recycler7.setAdapter(multiSelectsAdapter2);
                    multiSelectsAdapter2.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            qy_zysq = object;
                        }
                    });
                    break;
                // Multi-select grid on qm_zysq_recy; the result goes to qm_zysq, which role 7
                // sends through setQm_zysq.
                case 13:
                    List<AbouttheballEntity> list8 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list8.get(0).getId() + "";
                    RecyclerView recycler8 = (RecyclerView) view.findViewById(R.id.qm_zysq_recy);
                    GridLayoutManager line8 = new GridLayoutManager(context, 3);
                    line8.setOrientation(GridLayoutManager.VERTICAL);
                    recycler8.setLayoutManager(line8);
                    MultiSelects1Adpater multiSelectsAdapter3 = new MultiSelects1Adpater(context, list8);
                    recycler8.setAdapter(multiSelectsAdapter3);
                    multiSelectsAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            qm_zysq = object;
                        }
                    });
                    break;
                // caipan_recycle grid; a tap stores its code in jieshoutwo.
                case 17:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.caipan_recycle);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // caipan_recycle_two grid; a tap stores its code in jieshouname.
                case 18:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.caipan_recycle_two);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Code 19 comes from jlDate's jldj query. It fills jiaolian_recycle, and a tap
                // writes jieshoutwo.
                case 19:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.jiaolian_recycle);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Code 20 comes from jlDate's zjnx query. It fills jiaolian_recycle_two, and a tap
                // writes jieshouname.
                case 20:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.jiaolian_recycle_two);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // admin_recycle grid for role 4.
                case 21:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.admin_recycle);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            // Unlike every other case, this tap stores both the code (in
                            // jieshouname) and the label (in qcsz_name).
                            qcsz_name = itemname;
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // admin_recycle_sn grid; a tap stores its code in jieshifou.
                case 22:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.admin_recycle_sn);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshifou = object;
                        }
                    });
                    break;
                // admin_recycle_dg grid; a tap stores its code in nvsf.
                case 23:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.admin_recycle_dg);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            nvsf = object;
                        }
                    });
                    break;
                // admin_recycle_cd grid; the code goes to grassland, which role 4 sends through
                // setCaoChangLXMC.
                case 24:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.admin_recycle_cd);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            grassland = object;
                        }
                    });
                    break;
                // sys_sf grid; the code goes to jieshifou, which role 5 sends through
                // setPaiSheZTMC.
                case 25:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.sys_sf);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshifou = object;
                        }
                    });
                    break;
                // sys_dq grid; the code goes to nvsf, which role 5 sends through setSheYingDQMC.
                case 26:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.sys_dq);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            nvsf = object;
                        }
                    });
                    break;
                // sys_nr grid; the code goes to sys_psnr, and this case is the only writer of that
                // slot.
                case 27:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.sys_nr);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            sys_psnr = object;
                        }
                    });
                    break;
                // qm_qp grid; the code goes to jieshoutwo, which role 7 sends through
                // setShiFouXQP.
                case 28:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.qm_qp);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // qm_zc grid; the code goes to jieshouname, which role 7 sends through
                // setShiFouMZC.
                case 29:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.qm_zc);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // qm_kq grid; the code goes to grassland, which role 7 sends through
                // setShiFouJCQXCKQ.
                case 30:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.qm_kq);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            grassland = object;
                        }
                    });
                    break;
                // Code 31 answers qdDate, the filtered zdfs query of roles 19 to 21. It fills
                // recy_zdfs, and a tap stores its code in jieshouname.
                case 31:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.recy_zdfs);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Code 32 always comes from initTQPCztsz, called by qdZtszDate. A multi-select
                // adapter on recy_ztsz writes its result string into jieshoutwo.
                case 32:
                    List<AbouttheballEntity> list3 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list3.get(0).getId() + "";
                    RecyclerView recycler3 = (RecyclerView) view.findViewById(R.id.recy_ztsz);
                    GridLayoutManager line3 = new GridLayoutManager(context, 3);
                    line3.setOrientation(GridLayoutManager.VERTICAL);
                    recycler3.setLayoutManager(line3);
                    MultiSelects1Adpater multiSelectsAdapter1 = new MultiSelects1Adpater(context, list3);
                    recycler3.setAdapter(multiSelectsAdapter1);
                    multiSelectsAdapter1.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Code 33 comes from initTQPCqdsp. It fills recy_qdsp, and a tap stores its code
                // in jieshifou.
                case 33:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.recy_qdsp);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshifou = object;
                        }
                    });
                    break;
                // Code 34 comes from initTQPCqdsq. A multi-select grid on recy_qdsq writes its
                // result string into team_sq.
                case 34:
                    List<AbouttheballEntity> list2 = (List<AbouttheballEntity>) msg.obj;
                    tyid = list2.get(0).getId() + "";
                    RecyclerView recycler2 = (RecyclerView) view.findViewById(R.id.recy_qdsq);
                    GridLayoutManager line2 = new GridLayoutManager(context, 3);
                    line2.setOrientation(GridLayoutManager.VERTICAL);
                    recycler2.setLayoutManager(line2);
                    MultiSelects1Adpater multiSelectsAdapter6 = new MultiSelects1Adpater(context, list2);
                    recycler2.setAdapter(multiSelectsAdapter6);
                    multiSelectsAdapter6.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            team_sq = object;
                        }
                    });
                    break;
                // Code 35 comes from yzDate's hdlb query. It fills aboutball_recy, and a tap
                // stores its code in jieshouname.
                case 35:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.aboutball_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // bdsp_recy grid; a tap stores its code in jieshoutwo, which role 9 sends through
                // setBenDuiSP.
                case 36:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.bdsp_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Code 37 comes from scatterData's hdlb query. It builds a single-choice grid on
                // zmdy_ztsz_recy that writes zmsz, the same grid and slot as case 307.
                case 37:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.zmdy_ztsz_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            zmsz = object;
                        }
                    });
                    break;
                // Code 38 comes from zmqyDate's qdlb query. It fills zmdy_qdlx_recy, and a tap
                // stores its code in qdlx_name.
                case 38:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.zmdy_qdlx_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            qdlx_name = object;
                            // A code of "1", "2" or "3" reloads the zdfs list for that qiuDuiLBDM
                            // value through qdDate1, whose reply is case 40. zdfs keeps its old
                            // code until a new tap in that grid.
                            if (qdlx_name.equals("1")) {
                                qdDate1(1);
                            } else if (qdlx_name.equals("2")) {
                                qdDate1(2);
                            } else if (qdlx_name.equals("3")) {
                                qdDate1(3);
                            }
                        }
                    });
                    break;
                // Code 39 comes from zmqyDate's tqwz query. A multi-choice adapter on
                // zmdy_zmwz_recy writes its result string into ztwz.
                case 39:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    //获取条目的id
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.zmdy_zmwz_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    MenuMultiRadiosAdapter menuMultiRadiosAdapter = new MenuMultiRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuMultiRadiosAdapter);
                    menuMultiRadiosAdapter.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            ztwz = object;
                        }
                    });
                    break;
                // Code 40 is qdDate1's reply. It fills zmdy_zdfs_recy, a tap stores its code in
                // zdfs, and each new reply replaces the previous grid.
                case 40:
                    alist4 = (List<AbouttheballEntity>) msg.obj;

                    //获取条目的id
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.zmdy_zdfs_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            zdfs = object;
                        }
                    });
                    break;
                // Code 41 comes from xzqdDate's qylb query. It fills look_qylx_recy, and a tap
                // stores its code in qylx_name.
                case 41:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.look_qylx_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            qylx_name = object;
                        }
                    });
                    break;
                // Code 42 comes from xzqdDate's tqwz query. It fills look_scwz_recy, and a tap
                // stores its code in jieshouname.
                case 42:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.look_scwz_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Code 43 comes from xzqdDate's hdlb query. It fills look_hdlb_recy, and a tap
                // stores its code in jieshoutwo.
                case 43:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.look_hdlb_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Code 44 comes from jhDate's tqwz query. It fills fire_jhwz_recy, and a tap
                // stores its code in jieshoutwo.
                case 44:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.fire_jhwz_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Code 45 comes from jhDate's hdlb query. fire_hdlb_recy also receives a grid from
                // initDateTwo in inflateView; whichever is set last keeps its adapter and tap
                // handler on that RecyclerView.
                case 45:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.fire_hdlb_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Code 46 comes from zmjlDate's jldjyq query. It fills type_recy, and a tap stores
                // its code in jieshouname.
                case 46:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.type_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Code 47 comes from zmjlDate's zjnxyq query. It fills play_recy, and a tap stores
                // its code in jieshoutwo.
                case 47:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.play_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Code 48 comes from zcpDate's bslx query. cp_bslx_recy also gets an initDateTwo
                // grid in inflateView, and the later of the two stays on it.
                case 48:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.cp_bslx_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshoutwo = object;
                        }
                    });
                    break;
                // Code 49 comes from zcpDate's hdlb query. It fills cp_hdlb_recy, and a tap stores
                // its code in jieshouname.
                case 49:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.cp_hdlb_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Code 50 comes from zsxDate's sxpsnr query. It fills psjfwnr_recy, and a tap
                // stores its code in jieshouname.
                case 50:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.psjfwnr_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Code 51 comes from lzzDate's sorted query. It fills zzdx_recy, and a tap stores
                // its code in jieshouname.
                case 51:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.zzdx_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Code 52 comes from scatterData's tf query. It fills scatter_skill_recy, and a
                // tap stores its code in jieshouname.
                case 52:
                    alist4 = (List<AbouttheballEntity>) msg.obj;
                    tyid = alist4.get(0).getId() + "";
                    recycler4 = (RecyclerView) view.findViewById(R.id.scatter_skill_recy);
                    line4 = new GridLayoutManager(context, 3);
                    line4.setOrientation(GridLayoutManager.VERTICAL);
                    recycler4.setLayoutManager(line4);
                    menuRadiosAdapter3 = new MenuRadiosAdapter(context, alist4);
                    recycler4.setAdapter(menuRadiosAdapter3);
                    menuRadiosAdapter3.onItemClick(new PostedCallback() {
                        @Override
                        public void OnItemClickListener(int i, String object, String itemname, String itemId) {
                            name = itemname.toString();
                            Log.i("--------tag", object);
                            jieshouname = object;
                        }
                    });
                    break;
                // Province list for the picker. The raw List is passed where a List<ProvinceBean>
                // is expected, so a wrong element type shows up only when the adapter reads an
                // item.
                case 14:
                    showAddDialog((List) msg.obj);
                    break;
                // City list, shown by showAddDialog2.
                case 15:
                    showAddDialog2((List) msg.obj);
                    break;
                // County list, shown by showAddDialog3.
                case 16:
                    showAddDialog3((List) msg.obj);
                    break;
            }
        } catch (Exception e) {
            // Failures are only printed. No toast is shown, and the affected grid or dialog stays
            // as it was.
            e.printStackTrace();
        }
    }
    /**
     * Loads the lzzlx list, sorted by laZanZLXDM ascending. The reply reaches handlerMessage as
     * code 51.
     */
    public void lzzDate() {
        // 拉赞助类型
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                // JSONArray.put with an index pads the array with nulls, so putting index 1 first
                // and index 0 second still yields ["laZanZLXDM", "laZanZLXMC"]. The same holds for
                // every loader below that puts its indexes in the reverse order.
                property.put(1, "laZanZLXMC");
                property.put(0, "laZanZLXDM");

                //排序
                JSONObject sort = new JSONObject();
                // The sort is sent as a one-element array holding {property, dir}, serialised to a
                // string.
                sort.put("property","laZanZLXDM");
                sort.put("dir","ASC");
                JSONArray sortJson = new JSONArray();
                sortJson.put(0,sort);

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "lzzlx");
                data.put("cz", "select");
                // The client receives the what code (51), the sort string, the name and code field
                // names, and hand for posting the list back.
                OkhttpHttpClient.initTQPCzzdx(context, 51, toastUtils, 6, data, property, sortJson.toString(),"laZanZLXMC","laZanZLXDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

    }

    /**
     * Loads role 15's sxpsnr list; the reply code is 50.
     */
    public void zsxDate(){
        //摄像拍摄内容
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "sheXiangPSNRMC");
                property.put(0, "sheXiangPSNRDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "sxpsnr");
            data.put("cz", "select");
            OkhttpHttpClient.initTQPCjldj(context, 50, toastUtils, 6,data, property,"sheXiangPSNRMC","sheXiangPSNRDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads role 14's two lists: bslx as code 48 and hdlb as code 49. The network is checked
     * before each request, so a connection drop between them can let only the first one go out.
     */
    public void zcpDate(){
        //比赛类型
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "biSaiLXMC");
                property.put(0, "biSaiLXDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "bslx");
            data.put("cz", "select");
            // The bslx reply lands in case 48 and may replace the local grid inflateView put on
            // cp_bslx_recy.
            OkhttpHttpClient.initTQPCjldj(context, 48, toastUtils, 6,data, property,"biSaiLXMC","biSaiLXDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }

        //比赛活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                // hdlb through initTQPCyzsz, with code 49 for cp_hdlb_recy.
                OkhttpHttpClient.initTQPCyzsz(context, 49, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads role 13's two lists: jldjyq as code 46 and zjnxyq as code 47.
     */
    public void zmjlDate(){
        //教练等级要求
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "jiaoLianDJYQMC");
                property.put(0, "jiaoLianDJYQDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "jldjyq");
            data.put("cz", "select");
            // jldjyq goes through initTQPCjldj, the same client method jlDate uses for code 19.
            OkhttpHttpClient.initTQPCjldj(context, 46, toastUtils, 6,data, property,"jiaoLianDJYQMC","jiaoLianDJYQDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        //执教年限要求
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "zhiJiaoNXYQMC");
                property.put(0, "zhiJiaoNXYQDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "zjnxyq");
            data.put("cz", "select");
            // zjnxyq goes through initTQPCjlnx, which jlDate also uses for code 20.
            OkhttpHttpClient.initTQPCjlnx(context, 47, toastUtils, 6,data, property,"zhiJiaoNXYQMC","zhiJiaoNXYQDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads role 12's tqwz list as code 44 and its hdlb list as code 45.
     */
    public void jhDate(){
        //踢球位置
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "tiQiuWZMC");
                property.put(0, "tiQiuWZDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "tqwz");
            data.put("cz", "select");
            // Same tqwz request and client method as spDate and xzqdDate, differing only in the
            // what code.
            OkhttpHttpClient.initTQPC1(context, 44, toastUtils, 6,data, property,"tiQiuWZMC","tiQiuWZDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        //比赛活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                // hdlb through initTQPCyzsz1, with code 45.
                OkhttpHttpClient.initTQPCyzsz1(context, 45, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

    }

    /**
     * Loads role 22's hdlb list as code 37 and its tf list as code 52.
     */
    public void scatterData(){
        //查询活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                // Its reply builds case 37's single-choice grid, which writes zmsz.
                OkhttpHttpClient.initTQPC2(context, 37, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        //查询踢法
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(0, "tiFaDM");
                property.put(1, "tiFaMC");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "tf");
            data.put("cz", "select");
            // tf goes through initScatterSkill, which is used only here.
            OkhttpHttpClient.initScatterSkill(context, 52, toastUtils,2, data, property,"tiFaMC","tiFaDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads role 11's three lists: qylb as 41, tqwz as 42 and hdlb as 43. The replies may arrive
     * in any order, since each case fills its own grid.
     */
    public void xzqdDate(){
        //球员类型
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "qiuYuanLBMC");
                property.put(0, "qiuYuanLBDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "qylb");
            data.put("cz", "select");
            // Same qylb request as spDate's, but with code 41 instead of 10.
            OkhttpHttpClient.initTQPC3(context, 41, toastUtils, 6,data, property,"qiuYuanLBMC","qiuYuanLBDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        //踢球位置
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(1, "tiQiuWZMC");
                property.put(0, "tiQiuWZDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "tqwz");
            data.put("cz", "select");
            // Same tqwz request as spDate's, but with code 42 instead of 11.
            OkhttpHttpClient.initTQPC1(context, 42, toastUtils, 6,data, property,"tiQiuWZMC","tiQiuWZDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        //比赛活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                // Its reply builds case 43's grid, which writes jieshoutwo.
                OkhttpHttpClient.initTQPCyzsz(context, 43, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads role 10's lists: qdlb (38), hdlb (307) and tqwz (39). The zdfs list comes later,
     * through qdDate1, once a qiuDuiLB code is tapped in case 38.
     */
    public void zmqyDate(){
        //球队类型
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "qiuDuiLBDM");
                property.put(1, "qiuDuiLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "qdlb");
                data.put("cz", "select");
                // Its reply builds case 38's grid, whose taps trigger qdDate1.
                OkhttpHttpClient.initTQPCyzsz(context, 38, toastUtils,2, data, property,"qiuDuiLBMC","qiuDuiLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        //比赛活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                // Code 307 lands in the multi-choice zmdy_ztsz_recy grid.
                OkhttpHttpClient.initTQPCyzsz(context, 307, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

        //踢球位置
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(0, "tiQiuWZDM");
                property.put(1, "tiQiuWZMC");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> data = new LinkedHashMap<>();
            data.put("gn", "tqwz");
            data.put("cz", "select");
            // The indexes are put in ascending order here; the resulting array is the same either
            // way.
            OkhttpHttpClient.initTQPC1(context, 39, toastUtils, 6,data, property,"tiQiuWZMC","tiQiuWZDM",hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Loads zdfs options limited to one qiuDuiLBDM value; the reply is case 40.
     */
    public void qdDate1(int id){
        //组队方式
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(0, "zuDuiFSDM");
                property.put(1, "zuDuiFSMC");

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "zdfs");
                data.put("cz", "select");

                // The filter is [{property: qiuDuiLB.qiuDuiLBDM, operator: =, value: id}]. For
                // example, id 2 keeps only rows whose qiuDuiLBDM is 2.
                JSONObject fil = new JSONObject();
                fil.put("property","qiuDuiLB.qiuDuiLBDM");
                fil.put("operator","=");
                fil.put("value",id);
                JSONArray filter = new JSONArray();
                filter.put(0,fil);

                // Goes through initTQPC, so the reply's what code is the 40 passed here.
                initTQPC("zuDuiFSMC","zuDuiFSDM", 40, data, property,filter.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

    }

    /**
     * Loads role 9's hdlb list as code 35 and its qdsp list through initTQPCyzsp, which takes no
     * code argument.
     */
    public void yzDate(){
        //比赛活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                // Its reply builds case 35's aboutball_recy grid.
                OkhttpHttpClient.initTQPCyzsz(context, 35, toastUtils,2, data, property,"huoDongLBMC","huoDongLBDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            try {
                JSONArray property = new JSONArray();
                property.put(0, "qiuDuiSPDM");
                property.put(1, "qiuDuiSPMC");
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "qdsp");
                data.put("cz", "select");
                // Unlike the other calls, this one passes no what code.
                OkhttpHttpClient.initTQPCyzsp(context, toastUtils,3, data, property,"qiuDuiSPMC","qiuDuiSPDM",hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * qdsp list for roles 19 to 21, fetched through initTQPCqdsp and shown as case 33.
     */
    public void qdspDate(){
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            new JSONArray();
            try {
                JSONArray property = new JSONArray();
                property.put(0, "qiuDuiSPDM");
                property.put(1, "qiuDuiSPMC");

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "qdsp");
                data.put("cz", "select");
                // An empty filter string is sent, so all rows come back.
                initTQPCqdsp("qiuDuiSPMC","qiuDuiSPDM", 4, data, property,"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * qdsqlb list for roles 19 to 21, fetched through initTQPCqdsq and shown as case 34.
     */
    public void qdsqzDate(){
        // 获取球队申请类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            new JSONArray();
            try {
                JSONArray property = new JSONArray();
                property.put(0, "qiuDuiSQLBDM");
                property.put(1, "qiuDuiSQLBMC");

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "qdsqlb");
                data.put("cz", "select");
                // No filter; the reply fills recy_qdsq.
                initTQPCqdsq("qiuDuiSQLBMC","qiuDuiSQLBDM", 1, data, property,"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * hdlb list for roles 19 to 21, fetched through initTQPCztsz. Because MC is huoDongLBMC, rows
     * named 野球 are skipped before case 32 builds its grid.
     */
    public void qdZtszDate(){
        //获取活动类别
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            new JSONArray();
            try {
                JSONArray property = new JSONArray();
                property.put(0, "huoDongLBDM");
                property.put(1, "huoDongLBMC");

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "hdlb");
                data.put("cz", "select");
                // The reply lands in case 32 whatever code is passed here.
                initTQPCztsz("huoDongLBMC","huoDongLBDM", 3, data, property,"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * Same zdfs filter as qdDate1, but the reply code is 31 (recy_zdfs) instead of 40. Roles 19,
     * 20 and 21 pass 1, 2 and 3.
     */
    public void qdDate(int id){
        //组队方式
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray property = new JSONArray();
            try {
                property.put(0, "zuDuiFSDM");
                property.put(1, "zuDuiFSMC");

                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                data.put("gn", "zdfs");
                data.put("cz", "select");

                JSONObject fil = new JSONObject();
                fil.put("property","qiuDuiLB.qiuDuiLBDM");
                fil.put("operator","=");
                fil.put("value",id);
                JSONArray filter = new JSONArray();
                filter.put(0,fil);


                // The filter array is serialised to a string here, just as in qdDate1.
                initTQPC("zuDuiFSMC","zuDuiFSDM", 31, data, property,filter.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }

    }

    // 查询类型列表(活动类别中去掉"野球"),结果以 lbid 为 what 发给 hand
    public void initTQPC(final String MC,final String DM, final int lbid, LinkedHashMap<String, String> data, JSONArray property, String questionData) {

        // POSTs to the URL built from data. property names the columns, questionData is the filter
        // string, and the second argument is left empty.
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(data), "", property.toString(), questionData, context);
        OkHttpUtils.enqueue(call, new okhttp3.Callback() {
            // A failed request is ignored, so no message is sent and that grid never appears.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once, so it is kept in dataString for both logging
                    // and parsing.
                    String dataString = response.body().string();
                    Log.i("--------------踢球频次", dataString + "");
                    JSONObject j = new JSONObject(dataString);
                    // getBoolean throws JSONException when success is absent; when it is false,
                    // nothing is posted.
                    if (j.getBoolean("success")) {
                        // getJSONArray throws when rows is missing, and the catch below then drops
                        // the reply.
                        JSONArray prs = j.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (prs != null) {
                            for (int i = 0; i < prs.length(); i++) {
                                AbouttheballEntity entity = new AbouttheballEntity();
                                // Only activity-category lists are filtered: a row whose name
                                // equals 野球 exactly is skipped, and every other list keeps all its
                                // rows.
                                if (MC.equals("huoDongLBMC")) {
                                    if (!prs.getJSONObject(i).getString(MC).equals("野球")) {
                                        entity.setType_id(prs.getJSONObject(i).getInt(DM));
                                        entity.setType_name(prs.getJSONObject(i).getString(MC));
                                        list.add(entity);
                                    }
                                }else{
                                    entity.setType_id(prs.getJSONObject(i).getInt(DM));
                                    entity.setType_name(prs.getJSONObject(i).getString(MC));
                                    list.add(entity);
                                }
                            }
                        }

                        // what is lbid, so each caller picks the handlerMessage case, for example
                        // 40 from qdDate1 and 31 from qdDate. A list left empty by the filter is
                        // still sent.
                        Message msg = new Message();
                        msg.what = lbid;
                        msg.obj = list;
                        hand.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 同 initTQPC,但结果固定以 what = 32 发给 hand
    public void initTQPCztsz(final String MC,final String DM, final int lbid, LinkedHashMap<String, String> data, JSONArray property, String questionData) {

        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(data), "", property.toString(), questionData, context);
        OkHttpUtils.enqueue(call, new okhttp3.Callback() {
            // Failures are ignored here, just as in initTQPC.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String dataString = response.body().string();
                    Log.i("--------------踢球频次", dataString + "");
                    JSONObject j = new JSONObject(dataString);
                    // The same parsing and row filter as initTQPC; only the what code differs.
                    if (j.getBoolean("success")) {
                        JSONArray prs = j.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (prs != null) {
                            for (int i = 0; i < prs.length(); i++) {
                                AbouttheballEntity entity = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    if (!prs.getJSONObject(i).getString(MC).equals("野球")) {
                                        entity.setType_id(prs.getJSONObject(i).getInt(DM));
                                        entity.setType_name(prs.getJSONObject(i).getString(MC));
                                        list.add(entity);
                                    }
                                }else{
                                    entity.setType_id(prs.getJSONObject(i).getInt(DM));
                                    entity.setType_name(prs.getJSONObject(i).getString(MC));
                                    list.add(entity);
                                }
                            }
                        }

                        Message msg = new Message();
                        msg.what = 32;
                        msg.obj = list;
                        hand.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 踢球频次筛选条件   数据加载，结果以消息 33 发给 Handler
     */
    public void initTQPCqdsp(String MC, String DM, final int successCode, LinkedHashMap<String, String> mapnameid, JSONArray array, String questionData) {
        // Builds and queues the request in one expression. The row filter reads the huoDongLBMC
        // key directly, which is the same as MC whenever that branch is taken.
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(mapnameid), "", array.toString(), questionData, context), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    Log.i("--------------踢球频次", responseStr + "");
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // When isOk is false nothing is sent, and the qdsp grid stays empty.
                    boolean isOk = jsonObject.getBoolean("success");
                    JSONArray jsonArray = null;
                    if (isOk) {

                        // A missing rows key throws here and goes to the catch, so no message is
                        // sent.
                        jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity abouttheballEntity = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    if (!jsonArray.getJSONObject(i).getString("huoDongLBMC").equals("野球")) {
                                        // type_id is read as an int from the DM column and
                                        // type_name as a string from the MC column. A row
                                        // missing either key, or with a non-numeric id, throws
                                        // JSONException. The catch below then drops the whole
                                        // list, not just that row.
                                        abouttheballEntity.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                        abouttheballEntity.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                        list.add(abouttheballEntity);
                                    }
                                } else {
                                    abouttheballEntity.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                    abouttheballEntity.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                    list.add(abouttheballEntity);
                                }
                            }
                        }
                        // An empty rows array still sends an empty list; case 33 then stops at
                        // get(0), and its catch prints the error.
                        Message msg = new Message();
                        msg.what = 33;
                        msg.obj = list;
                        hand.sendMessage(msg);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 同上的筛选条件数据加载，结果以另一消息 34 发给 Handler
     */
    public void initTQPCqdsq(String MC, String DM, final int successCode, LinkedHashMap<String, String> mapnameid, JSONArray array, String questionData) {
        // Same parsing as initTQPCqdsp; the list lands in case 34.
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(mapnameid), "", array.toString(), questionData, context), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    Log.i("--------------踢球频次", responseStr + "");
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // success must be present, otherwise getBoolean throws and the reply is
                    // dropped.
                    boolean isOk = jsonObject.getBoolean("success");
                    JSONArray jsonArray = null;
                    if (isOk) {

                        jsonArray = jsonObject.getJSONArray("rows");
                        List<AbouttheballEntity> list = new ArrayList<>();
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AbouttheballEntity abouttheballEntity = new AbouttheballEntity();
                                if (MC.equals("huoDongLBMC")) {
                                    // This filter runs only when MC is huoDongLBMC; qdsqzDate
                                    // passes qiuDuiSQLBMC, so every row is kept.
                                    if (!jsonArray.getJSONObject(i).getString("huoDongLBMC").equals("野球")) {
                                        abouttheballEntity.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                        abouttheballEntity.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                        list.add(abouttheballEntity);
                                    }
                                } else {
                                    abouttheballEntity.setType_id(jsonArray.getJSONObject(i).getInt(DM));
                                    abouttheballEntity.setType_name(jsonArray.getJSONObject(i).getString(MC));
                                    list.add(abouttheballEntity);
                                }
                            }
                        }
                        // what is fixed at 34, regardless of successCode.
                        Message msg = new Message();
                        msg.what = 34;
                        msg.obj = list;
                        hand.sendMessage(msg);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 筛选条件数据加载
     */
    public void qmSQDate() {
        // Loads role 7's lists: lldysqlb, dsqk and xb, plus three requests for the same pl list.
        // None of these client methods takes a what code argument.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(0, "laLaDYSQLBDM");
                array.put(1, "laLaDYSQLBMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "lldysqlb");
                map.put("cz", "select");


                // lldysqlb goes through initTQPCs.
                OkhttpHttpClient.initTQPCs(context, toastUtils, 6, map, array, "laLaDYSQLBMC", "laLaDYSQLBDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                // Indexes are put in reverse order; the array ends up as [danShenQKDM,
                // danShenQKMC].
                array.put(1, "danShenQKMC");
                array.put(0, "danShenQKDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "dsqk");
            map.put("cz", "select");
            // Same dsqk request and client method as spDate's.
            OkhttpHttpClient.initTQPC6(context, toastUtils, 6, map, array, "danShenQKMC", "danShenQKDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "xingBieMC");
                array.put(0, "xingBieDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "xb");
            map.put("cz", "select");
            // Same xb request and client method as spDate's.
            OkhttpHttpClient.initTQPC4(context, toastUtils, 6, map, array, "xingBieMC", "xingBieDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        // The three pl requests send the same gn, cz and field names and differ only in the client
        // method called.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(0, "pinLvDM");
                array.put(1, "pinLvMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "pl");
                map.put("cz", "select");


                // First of the three pl requests, through initTQPCqmqp.
                OkhttpHttpClient.initTQPCqmqp(context, toastUtils, 6, map, array, "pinLvMC", "pinLvDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(0, "pinLvDM");
                array.put(1, "pinLvMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "pl");
                map.put("cz", "select");


                // Second pl request, through initTQPCqmzc.
                OkhttpHttpClient.initTQPCqmzc(context, toastUtils, 6, map, array, "pinLvMC", "pinLvDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(0, "pinLvDM");
                array.put(1, "pinLvMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "pl");
                map.put("cz", "select");


                // Third pl request, through initTQPCqmkq.
                OkhttpHttpClient.initTQPCqmkq(context, toastUtils, 6, map, array, "pinLvMC", "pinLvDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * 摄影的筛选数据加载
     */
    public void sysDate() {
        // Loads role 5's lists: syssf, sydq and psnr, each through its own client method and each
        // after its own network check.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "sheYingSSFMC");
                array.put(0, "sheYingSSFDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "syssf");
            map.put("cz", "select");
            // syssf through initTQPCsyssf.
            OkhttpHttpClient.initTQPCsyssf(context, toastUtils, 6, map, array, "sheYingSSFMC", "sheYingSSFDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "sheYingDQMC");
                array.put(0, "sheYingDQDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "sydq");
            map.put("cz", "select");
            // sydq through initTQPCsysdq.
            OkhttpHttpClient.initTQPCsysdq(context, toastUtils, 6, map, array, "sheYingDQMC", "sheYingDQDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "paiSheNRMC");
                array.put(0, "paiSheNRDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "psnr");
            map.put("cz", "select");
            // psnr through initTQPCsysnr.
            OkhttpHttpClient.initTQPCsysnr(context, toastUtils, 6, map, array, "paiSheNRMC", "paiSheNRDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }

    }

    /**
     * 草场筛选数据加载
     */
    public void qcglDate() {
        // Loads role 4's lists: shsz and cclx.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "shiHeSZMC");
                array.put(0, "shiHeSZDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "shsz");
            map.put("cz", "select");
            // shsz through initTQPCqcsz.
            OkhttpHttpClient.initTQPCqcsz(context, toastUtils, 6, map, array, "shiHeSZMC", "shiHeSZDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "caoChangLXMC");
                array.put(0, "caoChangLXDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "cclx");
            map.put("cz", "select");
            // cclx through initTQPCqccd.
            OkhttpHttpClient.initTQPCqccd(context, toastUtils, 6, map, array, "caoChangLXMC", "caoChangLXDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * 教练的筛选条件加载
     */
    public void jlDate() {
        // Loads role 3's lists: jldj as code 19 and zjnx as code 20.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "jiaoLianDJMC");
                array.put(0, "jiaoLianDJDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "jldj");
            map.put("cz", "select");
            // Its reply builds case 19's jiaolian_recycle grid, which writes jieshoutwo.
            OkhttpHttpClient.initTQPCjldj(context, 19, toastUtils, 6, map, array, "jiaoLianDJMC", "jiaoLianDJDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(0, "zhiJiaoNXDM");
                array.put(1, "zhiJiaoNXMC");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "zjnx");
            map.put("cz", "select");
            // Its reply builds case 20's jiaolian_recycle_two grid, which writes jieshouname.
            OkhttpHttpClient.initTQPCjlnx(context, 20, toastUtils, 6, map, array, "zhiJiaoNXMC", "zhiJiaoNXDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * 裁判的筛选条件
     */
    public void cpDate() {
        // Loads role 2's lists: cpdj sorted ascending by caiPanDJDM, and cpnx.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "caiPanDJMC");
                array.put(0, "caiPanDJDM");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "cpdj");
                map.put("cz", "select");
                // The sort spec is serialised as [{property: caiPanDJDM, dir: ASC}].
                JSONObject sortJson = new JSONObject();
                sortJson.put("property", "caiPanDJDM");
                sortJson.put("dir", "ASC");
                JSONArray jsonarray = new JSONArray();
                jsonarray.put(0, sortJson);
                // initTQPCcpdj takes the sort string in addition to the usual arguments.
                OkhttpHttpClient.initTQPCcpdj(context, toastUtils, 6, map, array, jsonarray.toString(), "caiPanDJMC", "caiPanDJDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "caiPanNXMC");
                array.put(0, "caiPanNXDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "cpnx");
            map.put("cz", "select");
            // cpnx through initTQPCcpzf, without a sort.
            OkhttpHttpClient.initTQPCcpzf(context, toastUtils, 6, map, array, "caiPanNXMC", "caiPanNXDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }

    /**
     * 球员筛选数据条件加载
     */
    public void spDate() {
        // Loads role 1's lists: tqwz (code 11), qyjl, dsqk, qylb (code 10) and xb.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "tiQiuWZMC");
                array.put(0, "tiQiuWZDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "tqwz");
            map.put("cz", "select");
            ACache.get(context).getAsString("tqwz");
            // Its reply builds case 11's multi-select grid.
            OkhttpHttpClient.initTQPC1(context, 11, toastUtils, 6, map, array, "tiQiuWZMC", "tiQiuWZDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "qiuYuanJLMC");
                array.put(0, "qiuYuanJLDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "qyjl");
            map.put("cz", "select");
            ACache.get(context).getAsString("tqwz");
            // qyjl through initTQPC5, which takes no code argument.
            OkhttpHttpClient.initTQPC5(context, toastUtils, 6, map, array, "qiuYuanJLMC", "qiuYuanJLDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "danShenQKMC");
                array.put(0, "danShenQKDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "dsqk");
            map.put("cz", "select");
            // dsqk through initTQPC6.
            OkhttpHttpClient.initTQPC6(context, toastUtils, 6, map, array, "danShenQKMC", "danShenQKDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "qiuYuanLBMC");
                array.put(0, "qiuYuanLBDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "qylb");
            map.put("cz", "select");
            // Its reply builds case 10's grid, whose taps call spDate1.
            OkhttpHttpClient.initTQPC3(context, 10, toastUtils, 6, map, array, "qiuYuanLBMC", "qiuYuanLBDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(1, "xingBieMC");
                array.put(0, "xingBieDM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("gn", "xb");
            map.put("cz", "select");
            // xb through initTQPC4.
            OkhttpHttpClient.initTQPC4(context, toastUtils, 6, map, array, "xingBieMC", "xingBieDM", hand);
        } else {
            toastUtils.Toast("无网络连接");
        }
    }


    /**
     * 球员筛选数据条件加载，按球队类别编号过滤
     */
    public void spDate1(int i) {
        // Loads the qysqlb sub-list for the tapped qiuDuiLBDM value; the reply code is 12, shown
        // on zysq_recy.
        if (NetworkConnectedUtils.isNetworkConnected(context)) {
            JSONArray array = new JSONArray();
            try {
                array.put(0, "qiuYuanSQLBDM");
                array.put(1, "suQiuLBMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "qysqlb");
                map.put("cz", "select");
                // Builds the filter on qiuDuiLB.qiuDuiLBDM with operator "=".
                JSONObject jsonObjectq = new JSONObject();
                jsonObjectq.put("property", "qiuDuiLB.qiuDuiLBDM");
                jsonObjectq.put("operator", "=");
                // Only 1, 2 and 3 set a value; for any other i the filter object has no value key.
                // Case 10 calls this method only with those three values.
                if (i == 1) {
                    jsonObjectq.put("value", 1);
                } else if (i == 2) {
                    jsonObjectq.put("value", 2);
                } else if (i == 3) {
                    jsonObjectq.put("value", 3);
                }
                JSONArray jsonArrayq = new JSONArray();
                jsonArrayq.put(0, jsonObjectq);
                // initTQPCQuery1 takes the filter string as its first argument, unlike the other
                // client calls.
                OkhttpHttpClient.initTQPCQuery1(jsonArrayq.toString(), context, toastUtils, 12, map, array, "suQiuLBMC", "qiuYuanSQLBDM", hand);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("无网络连接");
        }
    }
  /**
   * Builds the panel for role_id. It creates hand and toastUtils, starts the role's list queries,
   * inflates its layout into this view and finds its buttons and inputs. It then wires the region
   * pickers for roles 1 to 22 and, last of all, the ok button.
   */
  public void inflateView() {
    // Must come first, because every loader below passes hand to its request.
    hand =new WeakReferenceHandler.HandlerHolder(this);
    toastUtils= new ToastUtils(context);
    // Each branch starts its queries before inflating. The replies are looked up through view,
    // which the same branch assigns right afterwards.
    if (role_id == 1) {//球员
      spDate();
      // Inflating with this as the root attaches the layout and returns this, so view and this are
      // the same object.
      view= View.inflate(context, R.layout.include_right_qiuyuan_layout, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      Log.i("----------okbrand", "" + okBrand.getText().toString().trim());
      qy_age_da = (EditText) view.findViewById(R.id.qy_age_da);
      qy_age_xiao = (EditText) view.findViewById(R.id.qy_age_xiao);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);//重置
      player_group = (RadioGroup) view.findViewById(R.id.qc_player_group);
      // Role 1's reset button is wired here; its ok button is wired at the end along with every
      // other role's.
      resetBrand.setOnClickListener(mOnClickListener);
      qiu_radiono = (RadioButton) view.findViewById(R.id.qiu_radiono);
      qiu_radioyes = (RadioButton) view.findViewById(R.id.qiu_radioyes);

    } else if (role_id == 2) {
      // Role 2's panel; its grids are filled from cpDate's lists.
      cpDate();
      view = View.inflate(getContext(), R.layout.include_right_caipan_layout, this);
      qy_age_da = (EditText) view.findViewById(R.id.qy_age_da);
      qy_age_xiao = (EditText) view.findViewById(R.id.qy_age_xiao);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 3) {
      // Role 3's panel; jl_start_age and jl_stop_age are the inputs its confirm reads.
      jlDate();
      view = View.inflate(context, R.layout.include_right_jiaolian_layout, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      jl_start_age = (EditText) view.findViewById(R.id.jl_start_age);
      jl_stop_age = (EditText) view.findViewById(R.id.jl_stop_age);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 4) {
      // Role 4's panel, with the two price inputs its confirm reads.
      qcglDate();
      view = View.inflate(context, R.layout.include_right_admin_layout, this);
      qc_startprice = (EditText) view.findViewById(R.id.qc_startprice); //起步价
      qc_stopprice = (EditText) view.findViewById(R.id.qc_stopprice);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 5) {
      // Role 5's panel. Its confirm reads no inputs directly, only grid slots.
      sysDate();
      view = View.inflate(context, R.layout.include_right_sheying_layout, this);

      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      String[] psnr_title = getResources().getStringArray(R.array.photographic_psnr); //摄影服务内容

    } else if (role_id == 6) {
      // Role 6 loads no server list; its money grid is built from a string array right here.
      view = View.inflate(context, R.layout.include_right_zanzu_layout, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      spontype_group = (RadioGroup) view.findViewById(R.id.spontype_group);
      sponobject_group = (RadioGroup) view.findViewById(R.id.sponobject_group);

      //赞助转让 球队类型
      RecyclerView zanzu_recycle_switch = (RecyclerView) view.findViewById(R.id.zanzu_recycle_switch);
      String[] type_array = getResources().getStringArray(R.array.Sponsoring_team_types);//赞助的球队类型

      //赞助转让 赞助比赛
      RecyclerView zanzu_recycle_for = (RecyclerView) view.findViewById(R.id.zanzu_recycle_for);
      String[] For_array = getResources().getStringArray(R.array.sponsorship_competitions);

      //赞助转让 赞助费用
      RecyclerView moneyRecy = (RecyclerView) view.findViewById(R.id.money_Recy);
      String[] moneyArray = getResources().getStringArray(R.array.sponsorship_money);
      moneyRecy.setLayoutManager(new GridLayoutManager(getContext(), 3));
      // Copies the resource array into a list for the adapter, keeping array order.
      List<String> moneyList = new ArrayList<>();
      for (int i = 0; i < moneyArray.length; i++) {
        moneyList.add(moneyArray[i]);
      }
      menuRadioAdapter = new MenuRadioAdapter(getContext(), moneyList);
      moneyRecy.setAdapter(menuRadioAdapter);
      // The callback's text replaces grassland whole.
      menuRadioAdapter.setOnItemClickListener(new MenuRadioAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, StringBuffer choiceMap) {
          grassland = "";
          grassland = choiceMap.toString();

        }
      });


    } else if (role_id == 7) {
      // Role 7's panel; qmSQDate fills its grids.
      qmSQDate();
      view = View.inflate(context, R.layout.include_right_laladui_layout, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 8) {//寻找赛事
      // Role 8 builds only a local grid from sidesliplay_field with typeid 1, so taps go to
      // jieshoutwo. The confirm click has no role 8 branch.
      view = View.inflate(getContext(), R.layout.include_right_sideslip_layout, this);
      isexperience_group = (RadioGroup) view.findViewById(R.id.isexperience_group);

      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      sideslip_recycle = (RecyclerView) view.findViewById(R.id.sideslip_recycle);
      sideslip_recycle_two = (RecyclerView) view.findViewById(R.id.sideslip_recycle_two);
      resetBrand.setOnClickListener(mOnClickListener);

      String[] charge_array = getResources().getStringArray(R.array.charge_service);//比赛收费
      String[] role_array = getResources().getStringArray(R.array.sidesliplay_field);//比赛领域
      initDateTwo(sideslip_recycle_two, role_array, 1);
    } else if (role_id == 9) {//约战球队
      // Role 9's panel; yz_time_radiogro is read on confirm.
      yzDate();
      view = View.inflate(getContext(), R.layout.aboutball_layout, this);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      yz_time_radiogro = (RadioGroup) view.findViewById(R.id.yz_time_radiogro);
    } else if (role_id == 10) {
      // Role 10's panel for zmqyDate's three lists.
      zmqyDate();
      view = View.inflate(getContext(), R.layout.recruiting_sides, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 11) {//寻找球队
      // Role 11's panel for xzqdDate's three lists.
      xzqdDate();
      view = View.inflate(getContext(), R.layout.lookfor_sides, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 12) {//寻找急救
      // Role 12's panel. The local grid on fire_hdlb_recy uses typeid 1 (jieshoutwo), while case
      // 45 may later put a server grid that writes jieshouname on the same RecyclerView.
      jhDate();
      view = View.inflate(getContext(), R.layout.firefighting_item, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      RecyclerView fir_layout_jhwz = (RecyclerView) view.findViewById(R.id.fire_jhwz_recy);
      String[] excel_at_positionArray = getResources().getStringArray(R.array.excel_at_position);
      RecyclerView fir_layout_recy = (RecyclerView) view.findViewById(R.id.fire_hdlb_recy);
      String[] jh_sz = getResources().getStringArray(R.array.jh_sz);
      initDateTwo(fir_layout_recy, jh_sz, 1);
    } else if (role_id == 13) {
      // Role 13's panel; its radio group is found here for the confirm click.
      zmjlDate();
      view = View.inflate(getContext(), R.layout.find_umpire_item, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      zmjl_jlsf_radiogroup = (RadioGroup) view.findViewById(R.id.zmjl_jlsf_radiogroup);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 14) {
      // Role 14's panel. cp_bslx_recy first gets a local typeid-1 grid, which case 48's list
      // replaces if it arrives.
      zcpDate();
      view = View.inflate(getContext(), R.layout.find_cp_item, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      cprs_edit = (EditText) view.findViewById(R.id.cprs_edit);
      resetBrand.setOnClickListener(mOnClickListener);
      RecyclerView cp_layout_recy = (RecyclerView) view.findViewById(R.id.cp_hdlb_recy);
      String[] photographic_equipment = getResources().getStringArray(R.array.photographic_equipment);
      RecyclerView cp_layout_recy_one = (RecyclerView) view.findViewById(R.id.cp_bslx_recy);
      String[] find_umpire_array = getResources().getStringArray(R.array.find_umpire);
      initDateTwo(cp_layout_recy_one, find_umpire_array, 1);
    } else if (role_id == 15) {//寻找摄影
      // Role 15's panel; zsxDate's list fills psjfwnr_recy.
      zsxDate();
      view = View.inflate(getContext(), R.layout.find_videography, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      RecyclerView rv_psjfwvnr = (RecyclerView) view.findViewById(R.id.psjfwnr_recy);
      String[] psnr_title_array = getResources().getStringArray(R.array.psnr_title);
    } else if (role_id == 16) {//寻找赞助
      // Role 16's panel. zzfy_recy gets a local grid that writes jieshoutwo, which confirm sends
      // through setLzz_zanZhuJE.
      lzzDate();
      view = View.inflate(getContext(), R.layout.find_sponsorship, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      RecyclerView zzdx_recy = (RecyclerView) view.findViewById(R.id.zzdx_recy);
      String[] Sponsor_object = getResources().getStringArray(R.array.Sponsor_object);
      RecyclerView zzfy_recy = (RecyclerView) view.findViewById(R.id.zzfy_recy);
      String[] zzfy_sz = getResources().getStringArray(R.array.sponsorship_money);
      initDateTwo(zzfy_recy, zzfy_sz, 1);
    } else if (role_id == 17) {//寻找拼场
      // Role 17 loads no list and has no confirm branch.
      view = View.inflate(getContext(), R.layout.find_spell, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      spell_start_edit = (EditText) view.findViewById(R.id.spell_start_edit);
      spell_stop_edit = (EditText) view.findViewById(R.id.spell_stop_edit);
      RecyclerView hdlb_recy = (RecyclerView) view.findViewById(R.id.hdlb_recy);
      String[] photographic_equipment = getResources().getStringArray(R.array.photographic_equipment);
    } else if (role_id == 18) {//查找拉拉队
      // Role 18 likewise loads no list and has no confirm branch.
      view = View.inflate(getContext(), R.layout.find_lala_layout, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      lala_start_edit = (EditText) view.findViewById(R.id.lala_start_edit);
      lala_stop_edit = (EditText) view.findViewById(R.id.lala_stop_edit);
      RecyclerView lldyyt_recy = (RecyclerView) view.findViewById(R.id.lldyyt_recy);
      String[] zh_lala = getResources().getStringArray(R.array.zh_lala);
    } else if (role_id == 19) {//查找社会球员
      // qdDate(1) limits the zdfs list to qiuDuiLBDM 1. Roles 20 and 21 use 2 and 3 with the same
      // layout and the same three other loaders.
      qdDate(1);
      qdZtszDate();
      qdspDate();
      qdsqzDate();
      view = View.inflate(getContext(), R.layout.find_social_player, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      sicial_start_edit = (EditText) view.findViewById(R.id.sicial_start_edit);
      sicial_stop_edit = (EditText) view.findViewById(R.id.sicial_stop_edit);
    } else if (role_id == 20) {
      qdDate(2);
      qdZtszDate();
      qdspDate();
      qdsqzDate();
      view = View.inflate(getContext(), R.layout.find_social_player, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      sicial_start_edit = (EditText) view.findViewById(R.id.sicial_start_edit);
      sicial_stop_edit = (EditText) view.findViewById(R.id.sicial_stop_edit);
    } else if (role_id == 21) {
      qdDate(3);
      qdZtszDate();
      qdspDate();
      qdsqzDate();
      view = View.inflate(getContext(), R.layout.find_social_player, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      sicial_start_edit = (EditText) view.findViewById(R.id.sicial_start_edit);
      sicial_stop_edit = (EditText) view.findViewById(R.id.sicial_stop_edit);
    } else if (role_id == 22) {//组织散场
      // Role 22's panel for scatterData's two lists.
      scatterData();
      view = View.inflate(getContext(), R.layout.item_scatter, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    }
    // Every role branch above falls in this range, so each of their layouts must contain
    // btn_sheng, ll_sheng, btn_shi, ll_shi, btn_xian and ll_xian, or these setOnClickListener
    // calls throw.
    if (role_id >=1&&role_id<=22) {
      btn_sheng = (Button) view.findViewById(R.id.btn_sheng);
      ll_sheng = view.findViewById(R.id.ll_sheng);
      // The province query needs no parent id; its reply opens the dialog through case 14.
      btn_sheng.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (NetworkConnectedUtils.isNetworkConnected(context)){
            CourtOkHttp.QuerySheng(context,toastUtils,hand);//查询省
          }else{
            toastUtils.Toast("无网络连接");
          }

        }
      });
      ll_sheng.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (NetworkConnectedUtils.isNetworkConnected(context)){
            CourtOkHttp.QuerySheng(context,toastUtils,hand);//查询省
          }else{
            toastUtils.Toast("无网络连接");
          }

        }
      });

      btn_shi = (Button) view.findViewById(R.id.btn_shi);
      ll_shi = view.findViewById(R.id.ll_shi);
      // The city query is refused while no province is confirmed (shengID 0); its reply arrives as
      // case 15.
      ll_shi.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (NetworkConnectedUtils.isNetworkConnected(context)){
            if (shengID==0){
              ToastUtils.showShort(context,"请选择省");
            }else {
              CourtOkHttp.QueryShi(shengID, context,toastUtils,hand);//查询市
            }
          }else{
            toastUtils.Toast("无网络连接");
          }

        }
      });
      btn_shi.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (NetworkConnectedUtils.isNetworkConnected(context)){
            if (shengID==0){
              ToastUtils.showShort(context,"请选择省");
            }else {
              CourtOkHttp.QueryShi(shengID, context,toastUtils,hand);//查询市
            }
          }else{
            toastUtils.Toast("无网络连接");
          }

        }
      });

      btn_xian = (Button) view.findViewById(R.id.btn_xian);
      ll_xian = view.findViewById(R.id.ll_xian);
      // The county query needs a confirmed city. Its reply is case 16, and this listener and
      // ll_xian's show the no-network toast through the static showShort.
      btn_xian.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (NetworkConnectedUtils.isNetworkConnected(context)) {
            if (shiID==0){
              ToastUtils.showShort(context,"请选择市");
            }else {
              CourtOkHttp.QueryXian(shiID, context,toastUtils,hand);//查询县
            }
          }else{
            ToastUtils.showShort(context,"无网络连接");
          }
        }
      });
      ll_xian.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (NetworkConnectedUtils.isNetworkConnected(context)) {
            if (shiID==0){
              ToastUtils.showShort(context,"请选择市");
            }else {
              CourtOkHttp.QueryXian(shiID, context,toastUtils,hand);//查询县
            }
          }else{
            ToastUtils.showShort(context,"无网络连接");
          }
        }
      });


    }
    // Wired last, after every role branch has assigned okBrand.
    okBrand.setOnClickListener(mOnClickListener);
  }


  public void setSheng(Button tv){
    String province = AppConstants.getCityName(context);
    province.equals("");
  }

    /**
     * Fills a grid from a string array: three columns with scrolling disabled, one
     * MenuRadioAdapter, and a tap that stores the chosen text in the slot that typeid picks.
     */
    public void initDateTwo(RecyclerView recyclerView, String[] mMessages, int typeid) {
        CustomGridLayoutManager mLayoutManager = new CustomGridLayoutManager(getContext(), 3);
        mLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        List<String> mMessageList = new ArrayList<>();
        for (int i = 0; i < mMessages.length; i++) {
            mMessageList.add(mMessages[i]);
        }
        // Each call replaces menuRadioAdaptertwo, so it holds only the adapter of the last grid
        // built.
        menuRadioAdaptertwo = new MenuRadioAdapter(getContext(), mMessageList);
        recyclerView.setAdapter(menuRadioAdaptertwo);

        // Store the chosen item text in the field that matches the list type
        menuRadioAdaptertwo.setOnItemClickListener(new MenuRadioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, StringBuffer mChoiceItem) {
                // typeid 1 maps to jieshoutwo, 2 to jieshifou, 3 to tqjl, 4 to zysq, 7 to ztwz, 8
                // to zmsz and 9 to zdfs; any other value stores nothing. The value stored is
                // mChoiceItem's text from the adapter, not a code from a server list.
                if (typeid == 1) {
                    jieshoutwo = mChoiceItem.toString();

                } else if (typeid == 2) {
                    jieshifou = mChoiceItem.toString();
                } else if (typeid == 3) {
                    tqjl = mChoiceItem.toString();

                } else if (typeid == 4) {
                    zysq = mChoiceItem.toString();

                } else if (typeid == 7) {
                    ztwz = mChoiceItem.toString();

                } else if (typeid == 8) {
                    zmsz = mChoiceItem.toString();

                } else if (typeid == 9) {
                    zdfs = mChoiceItem.toString();
                }


            }
        });

    }


    /**
     * Must be set before the first confirm click, which calls it unconditionally.
     */
    public void setCloseMenuCallBack(CloseMenuCallBack callBack) {
        this.menuCallBack = callBack;
    }

    /**
     * Must be set before a confirm click that passes a role's filter test.
     */
    public void setScreenMenuCallBack(ScreenMenuCallBack callBack) {
        this.screenCallBack = callBack;
    }

    /**
     * Used by the reset button, which passes it role_id.
     */
    public void setCZ(SelectTeamInTe select_team) {
        this.screen_cz = select_team;
    }

    /**
     * Returns false, so the touch is not consumed and passes on to other handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
