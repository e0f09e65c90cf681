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

/**
 * Right-hand sliding filter menu.
 */
public class RightSideslipLay extends RelativeLayout implements View.OnClickListener
        , View.OnTouchListener, WeakReferenceHandler.OnReceiveMessageListener {

    /** Notified when the menu should be closed. */
    public interface CloseMenuCallBack {
        void setupCloseMean();
    }

    /**
     * These message codes share one space with the literal 5 in mHandler, so new codes must avoid
     * 5 and 0x08 to 0x0A.
     */
    private static final int MSG_LOAD_DATA = 0x08;
    private static final int MSG_LOAD_SUCCESS = 0x09;
    private static final int MSG_LOAD_FAILED = 0x0A;
    /**
     * Starts false and changes only when mHandler receives MSG_LOAD_SUCCESS.
     */
    private boolean isLoaded = false;
    public ScreenMenuCallBack screenCallBack;
    public CloseMenuCallBack menuCallBack;
    public View view;
    public View ll_sheng, ll_shi, ll_xian;
    public RecyclerView sideslip_recycle, sideslip_recycle_two;
    MultiSelectsAdpater multiSelectsAdpater;
    public EditText jl_start_age, jl_stop_age, qy_age_xiao, qy_age_da, cprs_edit, sicial_start_edit, sicial_stop_edit;
    public RecyclerView zysq_recy, tqjl_recy, adout_data_recy, psnr_recy;
    MenuRadiosAdapter menuRadiosAdapter3;
    MenuRadioAdapter menuRadioAdapter;
    public Button btn_sheng, btn_shi, btn_xian;
    ACache aCache;
    public ToastUtils toastUtils;
    public Button xian_include, sheng_include, shi_include;
    public RadioButton qiu_radiono, qiu_radioyes, top_radiobtn, top_radiobtntop;
    public LinearLayout topbar_lay;
    WeakReferenceHandler.HandlerHolder hand;
    GridLayoutManager line4;
    RecyclerView recycler4;
    List<AbouttheballEntity> alist4;
    private MenuRadioAdapter menuRadioAdapterdata;
    private MenuRadioAdapter menuRadioAdaptertwo;
    ShengAdapter about;
    ShiAdapter about2;
    XianAdapter about3;
    private Dialog dialog;
    private View inflatetwo;
    private Button okBrand, resetBrand;
    private Thread thread;
    private List<String> dataList = new ArrayList<>();
    RadioGroup topbar_radiogroup, isexperience_group, qc_single_group, yz_time_radiogro, sfjcqkq_radiogroup, spontype_group, grassland_group, sfmzc_radiogroup,
            player_group, single_group, equipment_group, shot_group, lighting_group, cheerleader_group, qc_player_group, zdfs_qylx_radiogroup, zmqy_qdlx_radiogroup, zmqy_nnyq_radiogroup,
            Indoor_group, sfxqp_radiogroup, sponobject_group, zmjl_jlsf_radiogroup;
    /**
     * All three start at 0 before any province, city or county is picked.
     */
    int shengID = 0, shiID = 0, xianID = 0;
    EditText lala_start_edit, lala_stop_edit, qc_startprice, qc_stopprice, spell_start_edit, spell_stop_edit;
    /**
     * Static, so every instance of this menu reads and writes the same value.
     */
    public static String tyid = "";

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view, so
     * handleMessage, and therefore invalidate(), runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 5 is a bare literal rather than one of the MSG_ constants, so it cannot
                // clash with 0x08 to 0x0A.
                case 5://刷新
                    invalidate();
                    break;
                // This is the only place isLoaded becomes true; nothing in this class resets it to
                // false.
                case MSG_LOAD_SUCCESS://数据加载成功
                    isLoaded = true;
                    break;
                // MSG_LOAD_DATA, MSG_LOAD_FAILED and any other code fall through here and are
                // ignored.
                default:
                    break;
            }
        }
    };
    String name = "";
    int tagid = 0;
    String qdsqid = "";
    String tqwzid = "";
    String name2 = "";
    int tagid2 = 0;
    String name3 = "";
    int tagid3 = 0;

    public SelectTeamInTe screen_cz;

    public String jieshouname = "";
    String jieshoutwo = "";
    String jieshifou = "";
    String nvsf = "";
    String grassland = "";
    String qylx_name = "";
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

}
