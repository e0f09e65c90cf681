/*
 * Runs a form that creates or edits one court and posts it to a server. The launching intent's
 * qc_id chooses the mode: 1 starts with an empty form, and 2 asks CourtOkHttp for the court with
 * id qiuChangDM, after which message 1 fills the form. Network results reach the form as numbered
 * messages on the WeakReferenceHandler and are handled in handlerMessage. A save passes through
 * OnButtClick (time check), SaveCourtAdd (field checks), GetTpList (image ids) and InsterTeam
 * (JSON build and post), in that order. The fields btn_kf_time, btn_js_time and xq_btn point at
 * the newest open-time row, and the time and week listeners of every row share them.
 */
package com.solrovik.ballstarproject.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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
import com.solrovik.ballstarproject.adapter.CheckDialogTimeAdpater;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.CourtEntity;
import com.solrovik.ballstarproject.entity.QcKfTimeEntity;
import com.solrovik.ballstarproject.imageloader_wx.ImagePickerAdapter;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.FileUtilcll;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.MyLogoutConfirmDialog;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.PhotoUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCourtActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener,View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    /************************ 球场添加编辑界面 ************************/
    @BindView(R.id.title_back)
    ImageView titleback;
    /**************************** 添加编辑 ***************************************/
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;    /******* 标题 *********/
    @BindView(R.id.court_delete)
    TextView court_delete;
    @BindView(R.id.court_id)
    public TextView court_id;
    @BindView(R.id.court_save)
    public TextView court_save;
    @BindView(R.id.court_scroll)
    ScrollView court_scroll;
    /**
     * This field is static, so every instance of the activity shares one value. Message 11 sets it
     * to the first list entry's id as a string. The chooser's confirm button applies a pick to
     * courtShsz only when this equals "1".
     */
    public static String tyid = "";
    public Intent intent;
    /**
     * It is read from the intent extra qc_id with default 0. The value 1 means add and 2 means
     * edit. With 0, neither branch of initIntent runs, so the title keeps its layout text and
     * nothing is loaded.
     */
    public int qc_id;
    /**
     * It is read from the intent extra tyc_id and sent unchanged as tiYuCG.tiYuCGDM in every saved
     * court.
     */
    public int tycid;
    /**
     * Index order matters: 0 is the price, 1 the intro and 2 the count. InsterTeam passes entries
     * 0 and 2 through Integer.parseInt, so those two boxes must hold digits.
     */
    @BindViews({R.id.court_cdra_price, R.id.court_cdra_qcjj, R.id.qcsl_edit})
    List<EditText> btlist;
    @BindView(R.id.court_snw_group)
    RadioGroup courtSnwGroup;    /******* 室内RadioGroup ***************/
    /**
     * Index 0 is court_snwrad_one. Each button's tag holds the server id that the group listener
     * copies into snw. Message 1 sets the tag of the button it checks from tlist_id entry 1.
     */
    @BindViews({R.id.court_snwrad_one, R.id.court_snw_radio_two})
    List<RadioButton> courtSnwRadioTwo;
    @BindView(R.id.court_dg_group)
    RadioGroup courtDgGroup;    /****** 有无灯光RadioGroup **********/
    /**
     * This follows the same scheme for ywdg, with tags taken from tlist_id entry 2.
     */
    @BindViews({R.id.court_dgradio_one, R.id.court_dgradio_two})
    List<RadioButton> courtDgradioOne;
    @BindView(R.id.court_cd_group)
    RadioGroup courtCdGroup;    /**************** 草场RadioGroup ***********************/
    /**
     * This follows the same scheme for rtc, with tags taken from tlist_id entry 3.
     */
    @BindViews({R.id.court_cdra_rgc, R.id.court_cdra_trc})
    List<RadioButton> courtCdraRgc;    /*******草场类型********/
    /**
     * InsterTeam sends its tag, an Integer type id, as shiHeSZDM. Its text is only checked for
     * emptiness in SaveCourtAdd. Message 1 and the chooser's confirm button set both tag and text.
     */
    @BindView(R.id.court_shsz)
    TextView courtShsz;    /*********** 球场类型 ************/
    /**
     * These point at the newest open-time row, because addViewItem reassigns them for each new
     * row. SaveCourtAdd, the save button check and the week confirm read only that row through
     * them.
     */
    Button btn_kf_time, btn_js_time, xq_btn;    /***** 开放时间 结束时间 星期 ******/
    /**
     * These are eight fixed photo slots, where slot n sits at index n-1. A slot's tag holds the
     * server attachment id, and GetTpList parses it back into an int.
     */
    @BindViews({R.id.iv_img_one, R.id.iv_img_two, R.id.iv_img_switch, R.id.iv_img__for, R.id.iv_img_fw, R.id.iv_img_liu, R.id.iv_img_qi, R.id.iv_img_ba})
    List<ImageView> image_list;
    /**
     * These delete icons pair with image_list by index. An icon is shown when its slot holds an
     * image and hidden when the slot is cleared.
     */
    @BindViews({R.id.delete_one_img, R.id.delete_two_img, R.id.delete_switch_img, R.id.delete_for_img, R.id.delete_wu_img, R.id.delete_liu_img, R.id.delete_qi_img, R.id.delete_ba_img})
    List<ImageView> delete_img;

    /**
     * shou_dialog, dialog, dialogtwo and check_dialog each hold the last dialog built by their
     * method. onClick cancels dialogs through these fields.
     */
    private Dialog shou_dialog;    /***** 球场类型选择对话框 *****/
    Dialog dialog;
    Dialog dialogtwo;
    private Dialog check_dialog;
    private View inflatetwo;
    View inflate;
    private View view;
    /**
     * Built in onCreate with myDialogClickListener. The time buttons open it with showView, and
     * the picked value is written back as their text.
     */
    MyLogoutConfirmDialog mylong_dialog;    /******** 时间选择 ********/
    WeakReferenceHandler.HandlerHolder hand;
    /**
     * Holds a server id taken from a radio tag, not a position. The value 0 means nothing is
     * chosen yet and makes SaveCourtAdd refuse to save; ywdg and rtc follow the same rule.
     */
    int snw = 0;    /*** 选择  室内室外     玩的标识***/
    int ywdg = 0;    /***选择  有无灯光 玩的标识  ****/
    int rtc = 0;    /*** 选择  草场类型 玩的标识 ***/
    public StringBuffer stringBuffer;
    /**
     * name and tagid hold the type chooser's pick until it is confirmed. Both are reset to empty
     * and 0 when the chooser opens and after a confirmed pick, so an empty name means no row was
     * tapped.
     */
    String name = "";
    int tagid = 0;    /***选中类型id****/
    public RecyclerView adout_data_recy;
    /**
     * Rebuilt with exactly one entity each time the week chooser is confirmed.
     */
    List<QcKfTimeEntity> qclist; /*************** 开放 时间 *******************/
    SocioAdpater about;
    /************************* 打印数据*************************/
    List<QcKfTimeEntity> inster_qc;/** **************  插入 的数据 *******************/
    List<QcKfTimeEntity> kf_qc;
    // 已有的数据（更新）
    int kfsj_type = 0;
    /**
     * Cleared and refilled with the seven day labels on every showCheckDialog call, so opening the
     * chooser again does not grow it.
     */
    List<String> slist = new ArrayList<>();    /************* 星期列表 *********************/
    /**
     * The week chooser's item callback sets it, turning the digits 1 to 7 into Chinese numerals.
     * It is reset to empty when the chooser opens. On confirm, "周 " followed by this text is
     * written to xq_btn.
     */
    String xq_name = "";    /************** 星期的 中文 名 **********************/
    /**
     * Holds the picked ids after splitting on commas. The confirm handler logs each non-empty id
     * plus one.
     */
    String[] strings;    /***********星期的 id *******/

    //bitmap 对象
    List<Bitmap> fileList = new ArrayList<>();

    /**
     * Progress dialog that SaveCourtAdd shows and onDestroy removes.
     */
    public DynamicDialogUtils myDialog;
    public ToastUtils toastUtils;
    public Unbinder unbinder;
    private TimePickerView pvTime;
    /**
     * Stores the type given to showDialogTwo(int); the court delete button passes 10.
     */
    int typeid;
    /**
     * Casts the view it receives to Button, so it must only be given Buttons. Writing btn as that
     * button's text is how a picked time reaches btn_kf_time or btn_js_time.
     */
    MyLogoutConfirmDialog.MyDialogClickListener myDialogClickListener=new MyLogoutConfirmDialog.MyDialogClickListener() {
        @Override
        public void exit(String btn,View view) {
            Button s= (Button) view;
            s.setText(btn);
        }
    };

    /**
     * 打开的时间段
     **/
    @BindView(R.id.open_time_linear)
    LinearLayout open_time_linear;
    private DatePicker data;

    /**
     * Message codes: 10 stores the "succ" flag and closes; 11 opens the court-type chooser; 1
     * fills the form from a loaded court; 6 clears an image slot; 7 binds an uploaded image to its
     * slot; 4 keeps the ids of the grid's images uploaded together; 2 and 3 close the screen.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 10:
                // Raises the same "succ" flag in the "sx" preferences that SaveCourt writes after
                // a successful save. commit writes it synchronously before finish closes the
                // screen.
                SharedPreferences.Editor editor = getSharedPreferences("sx", MODE_PRIVATE).edit();
                editor.putBoolean("succ", true);
                editor.commit();
                finish();
                break;
            case 11:    /***** 球场类型选择 ******/
                List<AbouttheballEntity> list = (List<AbouttheballEntity>) msg.obj;
                // Reads the first entry, so the list must hold at least one element.
                tyid = list.get(0).getId() + "";
                showAddDialog(list);
                break;
            case 1:    /*** 网络请求   球场信息***/
                CourtEntity courtEntity = (CourtEntity) msg.obj;
                if (courtEntity != null) {
                    // The cursor position comes from the count box's current length, measured
                    // before the box's text is replaced.
                    btlist.get(2).setSelection(btlist.get(2).getText().toString().length());
                    btlist.get(2).setText(courtEntity.getTeam_sl() + "");
                    court_delete.setVisibility(View.VISIBLE);
                    courtShsz.setText(courtEntity.getShiHeSZ() + "");
                    // tlist_id is read by position. Entry 0 is the type id kept as courtShsz's
                    // tag, and entries 1 to 3 become the tags of the checked buttons in the three
                    // radio groups below. All four entries must parse as ints.
                    courtShsz.setTag(Integer.parseInt(courtEntity.getTlist_id().get(0)));
                    if (courtEntity.getShiNeiSW().equals("室内")) {
                        courtSnwRadioTwo.get(0).setChecked(true);
                        courtSnwRadioTwo.get(0).setTag(Integer.parseInt(courtEntity.getTlist_id().get(1)));

                    } else {
                        courtSnwRadioTwo.get(1).setChecked(true);
                        courtSnwRadioTwo.get(1).setTag(Integer.parseInt(courtEntity.getTlist_id().get(1)));
                    }
                    if (courtEntity.getYouWuDG().equals("有")) {
                        courtDgradioOne.get(0).setChecked(true);
                        courtDgradioOne.get(0).setTag(Integer.parseInt(courtEntity.getTlist_id().get(2)));
                    } else {
                        courtDgradioOne.get(1).setChecked(true);
                        courtDgradioOne.get(1).setTag(Integer.parseInt(courtEntity.getTlist_id().get(2)));
                    }

                    if (courtEntity.getCaoChangLX().equals("人工草")) {
                        courtCdraRgc.get(0).setChecked(true);
                        courtCdraRgc.get(0).setTag(Integer.parseInt(courtEntity.getTlist_id().get(3)));
                    } else {
                        courtCdraRgc.get(1).setChecked(true);
                        courtCdraRgc.get(1).setTag(Integer.parseInt(courtEntity.getTlist_id().get(3)));
                    }

                    btlist.get(0).setText(courtEntity.getJiaGe() + "");
                    btlist.get(1).setText(courtEntity.getJianJie() + "");
                    court_id.setText(courtEntity.getQiuChangDM() + "");
                    // A court with no photos comes with no photo list.
                    if (courtEntity.getQiuChangTP() != null) {
                        fz(courtEntity.getQiuChangTP(), courtEntity.getQiuChangTPID());
                        Log.i("-------------球场图片类型", "http://www.courtapp.example" + courtEntity.getQiuChangTP().get(0).toString());
                    }
                    // In add mode the save button keeps its layout text; only a loaded court
                    // relabels it.
                    court_save.setText("保存");
                } else {
                    // A null court only hides the delete button, so the form stays as it is in add
                    // mode.
                    court_delete.setVisibility(View.GONE);
                }
                break;
            case 2:
                finish();
                break;
            case 6:    /*******  删除 成功 回调 ******/
                // obj is a slot number from 1 to 8. That slot gets the upload placeholder back and
                // its delete icon is hidden.
                int fjid = (int) msg.obj;
                image_list.get(fjid - 1).setImageResource(R.mipmap.my_upload);
                delete_img.get(fjid - 1).setVisibility(View.GONE);
                break;
            case 7:
                CourtEntity entity = (CourtEntity) msg.obj;
                // Fj_typeid is a slot number from 1 to 8. For example, 3 stores fjid as the tag of
                // image_list index 2 and in qc_sw_img, and that positive field makes GetTpList
                // include slot 3.
                image_list.get(entity.getFj_typeid() - 1).setTag(entity.getFjid());
                delete_img.get(entity.getFj_typeid() - 1).setVisibility(View.VISIBLE);
                if (entity.getFj_typeid() == 1) {
                    qc_one_img = entity.getFjid();
                } else if (entity.getFj_typeid() == 2) {
                    qc_two_img = entity.getFjid();
                } else if (entity.getFj_typeid() == 3) {
                    qc_sw_img = entity.getFjid();
                } else if (entity.getFj_typeid() == 4) {
                    qc_for_img = entity.getFjid();
                } else if (entity.getFj_typeid() == 5) {
                    qc_fw_img = entity.getFjid();
                } else if (entity.getFj_typeid() == 6) {
                    qc_liu_img = entity.getFjid();
                } else if (entity.getFj_typeid() == 7) {
                    qc_qi_img = entity.getFjid();
                } else if (entity.getFj_typeid() == 8) {
                    qc_ba_img = entity.getFjid();
                }
                break;
            case 4:
                // Grid upload ids accumulate here across uploads. GetTpList appends them after the
                // slot ids.
                grid_image_id.addAll((List<Integer>) msg.obj);
                break;
            case 3:
                finish();    /****关闭界面 ******/
                break;
        }
    }

    /**
     * Fills the first min(size, 8) slots by index. Path i is appended to the server base and
     * loaded into slot i, its id at the same index in qiuChangTPID becomes the tag, and its delete
     * icon is shown. With three paths, slots 0 to 2 are filled and slots 3 to 7 keep their
     * placeholder. qiuChangTPID must be at least as long as the part of qiuChangTP that is used.
     * The qc_*_img fields are not set here, so GetTpList skips these loaded images unless a slot
     * is uploaded again.
     */
    public void fz(List<String> qiuChangTP, List<Integer> qiuChangTPID) {
        if (qiuChangTP.size() >= 1) {
            String urlone = qiuChangTP.get(0).toString();
            GlideImgUtils.loadCircleImage(this, "http://www.courtapp.example" + urlone, image_list.get(0));
            image_list.get(0).setTag(qiuChangTPID.get(0));
            delete_img.get(0).setVisibility(View.VISIBLE);
        }
        if (qiuChangTP.size() >= 2) {
            String url = qiuChangTP.get(1).toString();
            GlideImgUtils.loadCircleImage(this, "http://www.courtapp.example" + url, image_list.get(1));
            image_list.get(1).setTag(qiuChangTPID.get(1));
            delete_img.get(1).setVisibility(View.VISIBLE);
        }
        if (qiuChangTP.size() >= 3) {
            String url = qiuChangTP.get(2).toString();
            GlideImgUtils.loadCircleImage(this, "http://www.courtapp.example" + url, image_list.get(2));
            image_list.get(2).setTag(qiuChangTPID.get(2));
            delete_img.get(2).setVisibility(View.VISIBLE);
        }
        if (qiuChangTP.size() >= 4) {
            String url = qiuChangTP.get(3).toString();
            GlideImgUtils.loadCircleImage(this, "http://www.courtapp.example" + url, image_list.get(3));
            image_list.get(3).setTag(qiuChangTPID.get(3));
            delete_img.get(3).setVisibility(View.VISIBLE);
        }
        if (qiuChangTP.size() >= 5) {
            String url = qiuChangTP.get(4).toString();
            GlideImgUtils.loadCircleImage(this, "http://www.courtapp.example" + url, image_list.get(4));
            image_list.get(4).setTag(qiuChangTPID.get(4));
            delete_img.get(4).setVisibility(View.VISIBLE);
        }
        if (qiuChangTP.size() >= 6) {
            String url = qiuChangTP.get(5).toString();
            GlideImgUtils.loadCircleImage(this, "http://www.courtapp.example" + url, image_list.get(5));
            image_list.get(5).setTag(qiuChangTPID.get(5));
            delete_img.get(5).setVisibility(View.VISIBLE);
        }
        if (qiuChangTP.size() >= 7) {
            String url = qiuChangTP.get(6).toString();
            GlideImgUtils.loadCircleImage(this, "http://www.courtapp.example" + url, image_list.get(6));
            image_list.get(6).setTag(qiuChangTPID.get(6));
            delete_img.get(6).setVisibility(View.VISIBLE);
        }
        if (qiuChangTP.size() >= 8) {
            String url = qiuChangTP.get(7).toString();
            GlideImgUtils.loadCircleImage(this, "http://www.courtapp.example" + url, image_list.get(7));
            image_list.get(7).setTag(qiuChangTPID.get(7));
            delete_img.get(7).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters in onCreate. ButterKnife must bind before any bound view is touched, and hand
     * must exist before initIntent, whose edit-mode request is given hand. addViewItem(null) runs
     * last and creates the first open-time row; this works only because open_time_linear is still
     * empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_court);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        myDialog = DynamicDialogUtils.showDialog(this);
        intent = getIntent();
        mylong_dialog = new MyLogoutConfirmDialog(this,myDialogClickListener,5);
        hand = new WeakReferenceHandler.HandlerHolder(this);
        initIntent();
        initView();
        initTimePicker();
        initWidget();
        btlist.get(0).setSelection(btlist.get(0).getText().length());
        btlist.get(1).setSelection(btlist.get(1).getText().length());
        btlist.get(2).setSelection(btlist.get(2).getText().length());
        addViewItem(null);
    }
    /********************************** 点击添加代码块*************************************/

    private void addViewItem(View view) {
        // There are two paths. With no rows yet, it inflates the first row and wires that row's +
        // button straight to onClick. Otherwise view must be a button tagged "add", the new row is
        // appended, and sortHotelViewItem relabels the buttons of all rows. view may be null only
        // on the first path, because only the second reads its tag.
        if (open_time_linear.getChildCount()== 0) {
            final View childAt =   View.inflate(this, R.layout.open_time_item, null);
            Button btn_addHotel = childAt.findViewById(R.id.btn_addHotel);
            // Rebinds the shared row fields to this row. The listeners below read those fields
            // when clicked, not the row they were created for.
            btn_kf_time = childAt.findViewById(R.id.btn_kf_time);
            btn_js_time = childAt.findViewById(R.id.btn_js_time);
            xq_btn = childAt.findViewById(R.id.xq_btn);

            btn_addHotel.setText("+新增");
            btn_addHotel.setTag("add");
            btn_addHotel.setOnClickListener(this);
            btn_kf_time.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                mylong_dialog.showView(v);
                }
            });
            //结束时间
            btn_js_time.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An end time can be picked only after a start time is shown.
                    if (btn_kf_time.getText().toString().equals("")){
                    ToastUtils.showShort(AddCourtActivity.this,"请选择开始时间");
                    }else{
                    mylong_dialog.showView(v);
                    }
                }
            });
            //选择星期
            xq_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btn_kf_time.getText().toString().equals("")){
                        ToastUtils.showShort(AddCourtActivity.this,"请选择开始时间");
                    }else if(btn_js_time.getText().toString().equals("")){
                        ToastUtils.showShort(AddCourtActivity.this,"请选择结束时间");
                    }else {
                        // Times are HH:mm text from the picker. The colon is removed and the rest
                        // parsed, so "09:30" becomes 930 and "18:00" becomes 1800. Taking the
                        // original length minus one keeps the whole stripped text when there is
                        // exactly one colon.
                        String time1 = btn_kf_time.getText().toString().replace(":", "");
                        String replace = time1.substring(0, btn_kf_time.getText().toString().length() - 1);
                        int min = Integer.parseInt(replace);
                        String end_time = btn_js_time.getText().toString().replace(":", "");
                        String replace_end_time = end_time.substring(0, btn_js_time.getText().toString().length() - 1);
                        int end_min = Integer.parseInt(replace_end_time);
                        Log.d("---min123",String.valueOf(min+end_min));
                        // Only a start later than the end is refused, for example 1800 against
                        // 930; equal times pass and open the week chooser.
                        if (min>end_min){
                            ToastUtils.showShort(AddCourtActivity.this,"结束时间不能小于开始时间");
                        }else{
                            showCheckDialog();
                        }
                    }

                }
            });
            // Only the first row is added here; later rows are added in the branch below.
            open_time_linear.addView(childAt);
        } else if ((((String) view.getTag()).equals("add"))) {
            final View childAt = View.inflate(this, R.layout.open_time_item, null);
            // The row is added before sortHotelViewItem runs, so it is the last child and gets the
            // + button.
            open_time_linear.addView(childAt);
            sortHotelViewItem();
            btn_kf_time = childAt.findViewById(R.id.btn_kf_time);
            btn_js_time = childAt.findViewById(R.id.btn_js_time);
            xq_btn = childAt.findViewById(R.id.xq_btn);
            //开放时间
            btn_kf_time.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mylong_dialog.showView(v);
                }
            });
            //结束时间
            btn_js_time.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btn_kf_time.getText().toString().equals("")){
                        ToastUtils.showShort(AddCourtActivity.this,"请选择开始时间");
                    }else{
                        mylong_dialog.showView(v);
                    }
                }
            });
            //选择星期
            xq_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (btn_kf_time.getText().toString().equals("")){
                        ToastUtils.showShort(AddCourtActivity.this,"请选择开始时间");
                    }else if(btn_js_time.getText().toString().equals("")){
                        ToastUtils.showShort(AddCourtActivity.this,"请选择结束时间");
                    }else {
                        String time1 = btn_kf_time.getText().toString().replace(":", "");
                        String replace = time1.substring(0, btn_kf_time.getText().toString().length() - 1);
                        int min = Integer.parseInt(replace);
                        String end_time = btn_js_time.getText().toString().replace(":", "");
                        String replace_end_time = end_time.substring(0, btn_js_time.getText().toString().length() - 1);
                        int end_min = Integer.parseInt(replace_end_time);
                        Log.d("---min123",String.valueOf(min+end_min));
                        if (min>end_min){
                            ToastUtils.showShort(AddCourtActivity.this,"结束时间不能小于开始时间");
                        }else{
                            showCheckDialog();
                        }
                    }
                }
            });
        }
    }

    /********************************** 删除添加代码块*************************************/

    private void sortHotelViewItem() {
        // Gives every row a remove button that deletes its own row, then turns the last row's
        // button back into the + button handled by onClick. With three rows, rows 0 and 1 show
        // remove and row 2 shows add. A remove click only calls removeView and does not run this
        // method again.
        for (int i = 0; i < open_time_linear.getChildCount(); i++) {
            final View childAt = open_time_linear.getChildAt(i);
            Button btn_addHotel = (Button) childAt.findViewById(R.id.btn_addHotel);
            btn_addHotel.setText("删除");
            btn_addHotel.setTag("remove");
            btn_addHotel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_time_linear.removeView(childAt);//删除一行时间段
                }
            });

            int size = open_time_linear.getChildCount() - 1;
            if (i == size) {
                Button btn_addHotel_Item = (Button) childAt.findViewById(R.id.btn_addHotel);
                btn_addHotel_Item.setText("+新增");
                btn_addHotel_Item.setTag("add");
                btn_addHotel_Item.setOnClickListener(this);
            }
        }
    }

    /************************************ 图片 ***************************************************************/
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * These are the request codes for the grid picker and its preview; onActivityResult handles
     * only REQUEST_CODE_SELECT. onItemClick treats the position IMAGE_ITEM_ADD as the grid's add
     * cell.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * RecyclerView的Adapter
     **/
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList;    //当前选择的所有图片
    /**
     * Caps the grid. onItemClick asks the picker only for the remaining places, so with 3 images
     * already chosen at most 6 more can be picked.
     */
    private int maxImgCount = 9;    /*** 单次选择图片的最大数目***/

    /**
     * Sets up a four-column grid backed by selImageList. A tap reaches onItemClick through the
     * adapter's listener.
     */
    private void initWidget() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    /*** 8幅图片 ***/
    int qc_one_img, qc_two_img, qc_sw_img, qc_for_img, qc_fw_img, qc_liu_img, qc_qi_img, qc_ba_img;
    /**
     * GetTpList rebuilds this list before each save, and it is passed to InsterTeam as the image
     * id list.
     */
    List<Integer> inster_image_id;
    /** Ids of the grid's images (message 4), sent after the slots' ones. */
    List<Integer> grid_image_id = new ArrayList<>();
    RecyclerView recyclerView;
    public int qiuChangDM;
    /**
     * With qc_id 2, qiuChangDM is read from the intent and the court load is started with hand;
     * message 1 fills the form afterwards. In add mode qiuChangDM stays 0. InsterTeam still sends
     * it inside each new open-time row, and the delete confirm still sends it.
     */
    public void initIntent() {
        qc_id = intent.getIntExtra("qc_id", 0);
        tycid = intent.getIntExtra("tyc_id", 0);
        if (qc_id == 1) {
            addschedule_text.setText("添加球场");
        } else if (qc_id == 2) {/*** 球场 ***/
            qiuChangDM = intent.getIntExtra("qiuChangDM", 0);
            CourtOkHttp.AddQueryCourt(qiuChangDM,this,toastUtils,hand);
            addschedule_text.setText("修改球场");
        }
    }

    /**
     * 添加 编辑         运动场           球场图片       开放时间段
     *
     * @param biaoshi
     */
    public void InsterTeam(int biaoshi, List<Integer> list2) {
        // Builds one court object and posts it. With biaoshi 1, the image ids and the request go
        // under append. With 2, they go under update and the court id is added. Any other value
        // leaves the image object empty and takes the update path. SaveCourtAdd always passes 1. A
        // JSONException is only printed.
        String price = btlist.get(0).getText() + "";    /*******价格**********/
        String qcjj = btlist.get(1).getText() + "";    /******* 简介  ****/
        String qcsl = btlist.get(2).getText() + "";    /********球场数量******/
        int snw = this.snw;    /*** 室内室外****/
        int ywdg = this.ywdg;    /******** 有无灯光*******/
        int rtc = this.rtc;    /******** 草场类型******/
        try {
            JSONObject insterImg = new JSONObject();

            /************************************* 球场类型 ****************************************/
            JSONObject shsz = new JSONObject();
            // The tag is sent, not the text; it is the Integer set by message 1 or by the type
            // chooser.
            shsz.put("shiHeSZDM", courtShsz.getTag());    /**** 球场类型id *****/
            insterImg.put("shiHeSZ", shsz);
            /*********************************  结束  **************************************************/

            /************************************* 配套设施 ****************************************/
            JSONObject shenwai = new JSONObject();
            shenwai.put("shiNeiSWDM", snw);    /**** 室内外标识id *****/
            insterImg.put("shiNeiSW", shenwai);
            JSONObject ywdgs = new JSONObject();
            ywdgs.put("youWuDGDM", ywdg);    /**** 有无灯光id *****/
            insterImg.put("youWuDG", ywdgs);
            JSONObject rgc = new JSONObject();
            rgc.put("caoChangLXDM", rtc);    /**** 草场类型id *****/
            insterImg.put("caoChangLX", rgc);
            /*********************************  结束  **************************************************/

            /************************************* 图片 ****************************************/
            //判断图片添加还是修改
            JSONArray jsonArray_fujian_dm = new JSONArray();
            // Each image id becomes {"tuPian":{"fuJianDM":id}}. An empty list gives an empty
            // array, so qiuChangTP still carries its key.
            for (int i = 0; i < list2.size(); i++) {
                JSONObject tpIds = new JSONObject();    /******** 图片信息 ****/
                JSONObject tpID = new JSONObject();
                tpID.put("fuJianDM", list2.get(i));
                tpIds.put("tuPian", tpID);
                jsonArray_fujian_dm.put(i, tpIds);
            }
            JSONObject qctp_id = new JSONObject();    /******** 图片ID ****/
            if (biaoshi == 1) {
                qctp_id.put("append", jsonArray_fujian_dm);
            } else if (biaoshi == 2) {
                qctp_id.put("update", jsonArray_fujian_dm);
            }
            insterImg.put("qiuChangTP", qctp_id);
            /*********************************  结束  **************************************************/

            /************************************* 运动场必填数据 ****************************************/
            insterImg.put("jiaGe", Integer.parseInt(price));
            insterImg.put("jianJie", qcjj);
            // jiaGe and shuLiang are parsed to int from the price and count boxes, while jianJie
            // stays text.
            insterImg.put("shuLiang", Integer.parseInt(qcsl));
            /*********************************  结束  **************************************************/

            /************************************* 打印  开放时间段 ****************************************/
            kf_qc = new ArrayList<>();
            // Both lists are fresh for every save and are filled by printData from the rows now on
            // screen, so rows removed earlier are not sent.
            inster_qc = new ArrayList<>();
            printData();
            JSONObject jsonSru = new JSONObject();
            JSONArray jsonArray_kf_sz = new JSONArray();
            JSONArray jsonArray_update_sz = new JSONArray();

            /************** 更新  ***************/
            if (kf_qc != null) {
                // Rows sent for update carry their id, the times and the seven day flags, but no
                // court reference or name.
                for (int i = 0; i < kf_qc.size(); i++) {
                    JSONObject kf_sz_s = new JSONObject();    /**** 开放时间 ****/
                    kf_sz_s.put("kaiShiSJ", kf_qc.get(i).getKaiShiSJ());
                    kf_sz_s.put("jieShuSJ", kf_qc.get(i).getJieShuSJ());
                    kf_sz_s.put("zhouYi", kf_qc.get(i).isZhouYi());
                    kf_sz_s.put("zhouEr", kf_qc.get(i).isZhouEr());
                    kf_sz_s.put("zhouSan", kf_qc.get(i).isZhouSan());
                    kf_sz_s.put("zhouSi", kf_qc.get(i).isZhouSi());
                    kf_sz_s.put("zhouWu", kf_qc.get(i).isZhouWu());
                    kf_sz_s.put("zhouLiu", kf_qc.get(i).isZhouLiu());
                    kf_sz_s.put("zhouRi", kf_qc.get(i).isZhouRi());
                    kf_sz_s.put("id", kf_qc.get(i).getKf_time_id());
                    jsonArray_update_sz.put(i, kf_sz_s);
                }
            }
            /************** 添加 ***************/
            if (inster_qc != null) {
                // New rows also carry qiuChang.qiuChangDM and the display name built by printData.
                for (int i = 0; i < inster_qc.size(); i++) {
                    JSONObject kf_sz_s = new JSONObject();    /**** 开放时间 ****/
                    kf_sz_s.put("kaiShiSJ", inster_qc.get(i).getKaiShiSJ());
                    kf_sz_s.put("jieShuSJ", inster_qc.get(i).getJieShuSJ());
                    kf_sz_s.put("zhouYi", inster_qc.get(i).isZhouYi());
                    kf_sz_s.put("zhouEr", inster_qc.get(i).isZhouEr());
                    kf_sz_s.put("zhouSan", inster_qc.get(i).isZhouSan());
                    kf_sz_s.put("zhouSi", inster_qc.get(i).isZhouSi());
                    kf_sz_s.put("zhouWu", inster_qc.get(i).isZhouWu());
                    kf_sz_s.put("zhouLiu", inster_qc.get(i).isZhouLiu());
                    kf_sz_s.put("zhouRi", inster_qc.get(i).isZhouRi());
                    JSONObject qc_sz = new JSONObject();    /**** 球场id *****/
                    qc_sz.put("qiuChangDM", qiuChangDM);
                    kf_sz_s.put("qiuChang", qc_sz);
                    kf_sz_s.put("kaiFangSJMC", inster_qc.get(i).getKf_time_name());
                    jsonArray_kf_sz.put(i, kf_sz_s);
                }
            }
            /************************* JSON  ****************************/
            if (jsonArray_update_sz.length() > 0) {
                // Each key is written only when its array has entries, so with no complete rows
                // kaiFangSJ is an empty object.
                jsonSru.put("update", jsonArray_update_sz);
            }
            if (jsonArray_kf_sz.length() > 0) {
                jsonSru.put("append", jsonArray_kf_sz);
            }
            insterImg.put("kaiFangSJ", jsonSru);
            /*********************************  结束  **************************************************/

            JSONObject tycg = new JSONObject();    /**** 体育场id *****/
            tycg.put("tiYuCGDM", tycid);
            insterImg.put("tiYuCG", tycg);
            /*********************************  结束  **************************************************/
            /*************************************  保存  **************************************************/

            LinkedHashMap<String, String> hashMap = new LinkedHashMap();
            // gn and cz become the query built by OkHttpUtils.joinURL for the save request.
            hashMap.put("gn", "qc");
            hashMap.put("cz", "save");
            if (biaoshi == 1) {
                // The body is a string with an unquoted key around a one-element array, such as
                // {append:[{...}]}. Add mode posts it through CourtOkHttp.SaveCourt.
                String path = "{append:[" + insterImg.toString() + "]}";
                CourtOkHttp.SaveCourt(hashMap,path,1,this,hand,toastUtils);

            } else {
                // Edit mode adds the court id to the object and posts through this class's
                // SaveCourt with biaoshi 2.
                insterImg.put("id", qiuChangDM);
                String path = "{update:[" + insterImg.toString() + "]}";
                SaveCourt(hashMap, path, 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads every row on screen and skips any row with an empty start, end or week text. A row
     * whose week button has a positive tag goes to kf_qc with that tag as its id. A row without a
     * tag goes to inster_qc with a display name.
     */
    private void printData() {
        for (int i = 0; i < open_time_linear.getChildCount(); i++) {
            final View childAt = open_time_linear.getChildAt(i);
            Button xq_btn = childAt.findViewById(R.id.xq_btn);
            Button btn_kf_time = childAt.findViewById(R.id.btn_kf_time);
            Button btn_js_time = childAt.findViewById(R.id.btn_js_time);
            Log.i("------打印时间段", "开放：" + btn_kf_time.getText().toString() + "-----结束时间：" + btn_js_time.getText().toString() + "-----星期：" + xq_btn.getText().toString().replace("周 ", ""));
            if (!btn_kf_time.getText().toString().equals("") && !btn_js_time.getText().toString().equals("") && !xq_btn.getText().toString().equals("")) {
                QcKfTimeEntity entity = new QcKfTimeEntity();
                if (xq_btn.getTag() != null) {
                    int id = Integer.parseInt(xq_btn.getTag().toString());
                    if (id > 0) {
                        entity.setKf_time_id(id);
                        entity.setKaiShiSJ(btn_kf_time.getText().toString());
                        entity.setJieShuSJ(btn_js_time.getText().toString());
                        // The week text loses its "周 " prefix and is split on commas, and any part
                        // holding a day numeral sets that day. With "周 星期一,星期三" the parts are 星期一
                        // and 星期三, so zhouYi and zhouSan become true.
                        String[] split = xq_btn.getText().toString().replace("周 ", "").split(",");
                        for (int i1 = 0; i1 < split.length; i1++) {
                            Log.i("-----星期1", split[i1] + "");
                            if (split[i1].contains("一")) {
                                entity.setZhouYi(true);
                            }
                            if (split[i1].contains("二")) {
                                entity.setZhouEr(true);
                            }
                            if (split[i1].contains("三")) {
                                entity.setZhouSan(true);
                            }
                            if (split[i1].contains("四")) {
                                entity.setZhouSi(true);
                            }
                            if (split[i1].contains("五")) {
                                entity.setZhouWu(true);
                            }
                            if (split[i1].contains("六")) {
                                entity.setZhouLiu(true);
                            }
                            if (split[i1].contains("日")) {
                                entity.setZhouRi(true);
                            }
                        }
                    }
                    kf_qc.add(entity);
                } else {
                    entity.setKaiShiSJ(btn_kf_time.getText().toString());
                    entity.setJieShuSJ(btn_js_time.getText().toString());
                    String[] split = xq_btn.getText().toString().replace("周 ", "").split(",");
                    String xq_stirng = "";
                    for (int i1 = 0; i1 < split.length; i1++) {
                        Log.i("-----星期2", split[i1] + "");
                        if (split[i1].contains("一")) {
                            entity.setZhouYi(true);
                            xq_stirng = "星期一 ";
                        }
                        if (split[i1].contains("二")) {
                            xq_stirng = xq_stirng + " 星期二";
                            entity.setZhouEr(true);
                        }
                        if (split[i1].contains("三")) {
                            xq_stirng = xq_stirng + " 星期三";
                            entity.setZhouSan(true);
                        }
                        if (split[i1].contains("四")) {
                            xq_stirng = xq_stirng + " 星期四";
                            entity.setZhouSi(true);
                        }
                        if (split[i1].contains("五")) {
                            xq_stirng = xq_stirng + " 星期五";
                            entity.setZhouWu(true);
                        }
                        if (split[i1].contains("六")) {
                            xq_stirng = xq_stirng + " 星期六";
                            entity.setZhouLiu(true);
                        }
                        if (split[i1].contains("日")) {
                            xq_stirng = xq_stirng + " 星期日";
                            entity.setZhouRi(true);
                        }
                    }
                    // The name joins the start, "~", the end and the day words. For 09:00, 18:00
                    // and the parts 星期一 and 星期三 it is "09:00~18:00 星期一  星期三". The double space
                    // comes from the trailing space the 一 branch adds.
                    entity.setKf_time_name(btn_kf_time.getText().toString() + "~" + btn_js_time.getText().toString() + " " + xq_stirng);
                    inster_qc.add(entity);
                }
            }
        }

    }

    /**
     * 提交保存请求
     *
     * @param biaoshi
     */
    public void SaveCourt(LinkedHashMap<String, String> hashMap, String path, int biaoshi) {
        // Post the save. A body with success true shows a toast, sends message 3 (which closes the
        // screen) and writes the "succ" flag. Otherwise the server's errorMsg is shown. A failed
        // request shows that the save failed.
        String jsons = OkHttpUtils.joinURL(hashMap);
        Call call = OkHttpUtils.doPost(jsons, path, "", "", this);
        OkHttpUtils.enqueue(call, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("------请求失败Log：", e.toString() + "");
                ToastUtils.showShort(AddCourtActivity.this, "保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once and parsed as a JSON object. A body that is not JSON
                // throws inside the try and shows the failure toast.
                String jsons = response.body().string().toString();
                Log.i("-----------请求,后台返回结果", jsons + "");
                try {
                    JSONObject object = new JSONObject(jsons);
                    // A body without "success" or "errorMsg" raises an exception, reported below
                    // as a failed save.
                    if (object.getBoolean("success")) {    /****** 成功 *****/
                        // Message 3 closes the screen once the handler processes it. Add and edit
                        // differ only in their toast text.
                        Message msg = new Message();
                        msg.what = 3;
                        if (biaoshi == 1) {
                            ToastUtils.showShort(AddCourtActivity.this, "添加成功");
                            hand.sendMessage(msg);
                        } else {
                            ToastUtils.showShort(AddCourtActivity.this, "修改成功");
                            hand.sendMessage(msg);
                        }
                        SharedPreferences.Editor editor = getSharedPreferences("sx", MODE_PRIVATE).edit();
                        editor.putBoolean("succ", true);
                        editor.commit();
                    } else {
                        String msg = object.getString("errorMsg");
                        ToastUtils.showShort(AddCourtActivity.this, msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(AddCourtActivity.this, "保存失败");
                }
            }
        });
    }

    /** 多图上传 **/
    private void sendMultipart(List<File> fileList) {
        // Uploads all files in one multipart post. On success, each fjid in fjs is collected in
        // order and the local file at the same index is deleted, so fjs must not be longer than
        // fileList. The ids go to the handler as message 4. A failed request is only logged, and a
        // reply with success false shows its errorMsg.
        OkHttpUtils.enqueue(OkHttpUtils.doPostDuoZhangMultipart("http://www.courtapp.example/upload?method=multiSubmit&attachType=qctp", fileList, this), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("---------发表动态图片上传", "----------------" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.i("---------发表动态图片上传", "----------------" + result);
                    JSONObject object = new JSONObject(result);
                    List<Integer> list = new ArrayList<>();
                    if (object.getBoolean("success")) {
                        JSONArray jsonArray = object.getJSONArray("fjs");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(jsonArray.getJSONObject(i).getInt("fjid"));
                            if (fileList.get(i).exists()) {
                                fileList.get(i).delete();
                            }
                        }
                        Message msg = new Message();
                        msg.what = 4;
                        msg.obj = list;
                        hand.sendMessage(msg);
                    } else {
                        ToastUtils.showShort(AddCourtActivity.this, "" + object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // myDialog is set to null after removal, so it is removed only once.
        if (myDialog != null) {
            myDialog.removeDialog();    /*** dialog  ***/
            myDialog = null;
        }
        unbinder.unbind();    /*** 控件解绑*/
        // Drops messages already queued on hand, so none of them is handled after the views are
        // unbound.
        hand.removeCallbacksAndMessages(null);
    }

    public void initView() {
        // Scrolls 20 pixels down when the screen opens, then wires the three radio groups.
        court_scroll.smoothScrollTo(0, 20);
        initGroup();    /**初始化 group**/
    }

    public void initGroup() {
        try {
            // Each listener copies the checked button's tag into snw, ywdg or rtc. For example,
            // checking court_snwrad_one with tag 5 sets snw to 5. Each listener parses the tag as
            // an int.
            courtSnwGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (courtSnwRadioTwo.get(0).getTag().toString() != null && courtSnwRadioTwo.get(1).getTag().toString() != null) {
                        if (checkedId == R.id.court_snwrad_one) {    /******* 室内室外 *****************/
                            snw = Integer.parseInt(courtSnwRadioTwo.get(0).getTag().toString());
                        } else {
                            snw = Integer.parseInt(courtSnwRadioTwo.get(1).getTag().toString());
                        }
                    }
                }
            });
            courtDgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.court_dgradio_one) {
                        ywdg = Integer.parseInt(courtDgradioOne.get(0).getTag().toString());
                    } else {
                        ywdg = Integer.parseInt(courtDgradioOne.get(1).getTag().toString());
                    }
                }
            });
            courtCdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.court_cdra_rgc) {
                        rtc = Integer.parseInt(courtCdraRgc.get(0).getTag().toString());
                    } else {
                        rtc = Integer.parseInt(courtCdraRgc.get(1).getTag().toString());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 球场类型选择对话框
     **/
    public void showAddDialog(List<AbouttheballEntity> list) {
        // Builds a new chooser on every call from message 11's list, shown vertically by
        // SocioAdpater in mode 1. A tap highlights the row and stores its name and id.
        // determine_adout_tv and cancel_adout_tv are handled in onClick.
        shou_dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView determine_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(layoutManager);
        about = new SocioAdpater(this, list, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int id, String tname) {
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                name = tname.toString();
                tagid = id;
            }
        });
        determine_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        shou_dialog.setContentView(inflatetwo);
        Window window = shou_dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = 40;
        window.setAttributes(params);
        shou_dialog.show();
        // Reset after show, so a pick left over from an earlier cancelled chooser cannot be
        // confirmed.
        name = "";
        tagid = 0;
    }

    /**
     * 选择 星期
     */
    public void showCheckDialog() {
        // Builds a new chooser on every call. The adapter reports picks as an id buffer and a name
        // buffer. In the name, digits 1 to 7 become the numerals 一 to 日, so a name buffer "星期3"
        // yields "星期三". The confirm and cancel texts go to onClick.
        check_dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.check_dialog, null);
        TextView qd_tv = (TextView) view.findViewById(R.id.check_qd_tv);
        TextView qx_tv = (TextView) view.findViewById(R.id.check_qx_tv);
        RecyclerView check_recy = (RecyclerView) view.findViewById(R.id.check_recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        check_recy.setLayoutManager(layoutManager);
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
        CheckDialogTimeAdpater adpater = new CheckDialogTimeAdpater(this, slist);
        check_recy.setAdapter(adpater);
        adpater.setOnItemClickListener(new CheckDialogTimeAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, StringBuffer stringBuffer, StringBuffer StringBuffer_name) {
                strings = stringBuffer.toString().split(",");
                xq_name = StringBuffer_name.toString().replace("1", "一");
                xq_name = xq_name.toString().replace("2", "二");
                xq_name = xq_name.toString().replace("3", "三");
                xq_name = xq_name.toString().replace("4", "四");
                xq_name = xq_name.toString().replace("5","五");
                xq_name = xq_name.toString().replace("6","六");
                xq_name = xq_name.toString().replace("7", "日");
                Log.i("----------xq", xq_name + "");

            }
        });
        qd_tv.setOnClickListener(this);
        qx_tv.setOnClickListener(this);
        check_dialog.setContentView(view);
        Window window = check_dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = 40;
        // Cleared before the chooser shows, so confirming with no pick writes just "周 " to the
        // week button, whose text is then not empty.
        xq_name = "";
        window.setAttributes(params);
        stringBuffer = new StringBuffer();
        check_dialog.show();
    }

    /**
     * 删除球场确认对话框
     **/
    public void showDialogTwo() {
        // Builds the same prompt as showDialogTwo(int) but with the court text fixed and typeid
        // left as it is. Its confirm button deletes the court through onClick.
        dialogtwo = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.dialog_dissolution, null);
        TextView dissolution = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView isfo_text = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        isfo_text.setText("确认删除此球场?");
        dissolution.setText("确定");
        dissolution.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        dialogtwo.setContentView(inflatetwo);
        Window window = dialogtwo.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = 40;
        window.setAttributes(params);
        dialogtwo.show();
    }

    /**
     * Shared click handler for the dialogs' buttons and for the + button of the last open-time
     * row. Each dialog is rebuilt per call, so each case acts on the dialog field last assigned.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the delete for qiuChangDM with 4 as the first argument, whatever typeid holds,
            // and closes the prompt.
            case R.id.dissolution_tv:    /*** 删除球场 ***/
                OkhttpHttpClient.deleteRole(4, qiuChangDM, toastUtils, this, hand);
                dialogtwo.cancel();
                break;
            case R.id.cancel_tv:    /*** 隐藏删除对话框****/
                dialogtwo.cancel();
                break;
            case R.id.check_qd_tv:
                // Writes the picked days to the newest row's week button. It then builds one
                // entity in qclist with the same days and that row's start and end times.
                xq_btn.setText("周 " + xq_name);
                Log.i("----------xq2", xq_name + "");
                for (int i = 0; i < strings.length; i++) {
                    if (!strings[i].equals("")) {
                        Log.i("-------星期id", (Integer.parseInt(strings[i]) + 1) + "");
                    }
                }
                qclist = new ArrayList<>();
                QcKfTimeEntity entity = new QcKfTimeEntity();
                if (xq_name.contains("星期一")) {
                    entity.setZhouYi(true);
                }
                if (xq_name.contains("星期二")) {
                    entity.setZhouEr(true);
                }
                if (xq_name.contains("星期三")) {
                    entity.setZhouSan(true);
                }
                if (xq_name.contains("星期四")) {
                    entity.setZhouSi(true);
                }
                if (xq_name.contains("星期五")) {
                    entity.setZhouWu(true);
                }
                if (xq_name.contains("星期六")) {
                    entity.setZhouLiu(true);
                }
                if (xq_name.contains("星期日")) {
                    entity.setZhouRi(true);
                }

                entity.setKaiShiSJ(btn_kf_time.getText().toString());
                entity.setJieShuSJ(btn_js_time.getText().toString());
                qclist.add(entity);
                check_dialog.cancel();
                break;
            case R.id.check_qx_tv:    /*** 隐藏星期对话框****/
                check_dialog.cancel();
                break;
            //球场类型选择对话框
            case R.id.cancel_adout_tv:
                shou_dialog.cancel();
                break;
            case R.id.determine_adout_tv:    /*** 确认选择  ***/
                // An empty name means no row was tapped since the chooser opened, so the chooser
                // stays open.
                if (!name.equals("")) {
                    // A pick reaches courtShsz only when tyid is "1". Otherwise the chooser still
                    // closes and the pick is dropped.
                    if (tyid.equals("1")) {
                        courtShsz.setText(name + "");
                        courtShsz.setTag(tagid);
                    }
                    name = "";
                    tagid = 0;
                    shou_dialog.cancel();
                } else {
                    Toast.makeText(this, "请选择", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_addHotel:    /****** 添加 时间 *****/
                // The newest row needs a start, an end and a week before another row can be added.
                if (btn_kf_time.getText().toString().equals("")){
                    ToastUtils.showShort(this,"请选择开始时间");
                }else if(btn_js_time.getText().toString().equals("")){
                    ToastUtils.showShort(this,"请选择结束时间");
                }else if(xq_btn.getText().toString().equals("")){
                    ToastUtils.showShort(this,"请选择星期");
                }else {
                    addViewItem(v);
                }
                break;
        }
    }

    /**
     * 添加编辑 球场
     **/
    public void SaveCourtAdd() {
        // Checks run in order, and the first failure shows its toast and stops: type, count, the
        // three radio ids, price, then the newest open-time row. The intro is optional. When every
        // check passes, the progress dialog is shown unless the activity is finishing, and
        // isFastDoubleClick drops a second save made in quick succession.
        String price = btlist.get(0).getText() + "";    /*******价格**********/
        String qcjj = btlist.get(1).getText() + "";    /******* 简介  ****/
        String qcsl = btlist.get(2).getText() + "";    /********球场数量******/
        String sshsz = courtShsz.getText() + "";    /*************** 球场类型********************/
        int snw = this.snw;    /*** 室内室外 标识 ****/
        int ywdg = this.ywdg;    /** 有无灯光  标识 **/
        int rtc = this.rtc;    /** 草场类型  标识*****/
        if (sshsz.equals("")) {
            ToastUtils.showShort(this, "请选择球场类型");
        } else if (qcsl.equals("")) {
            ToastUtils.showShort(this, "请输入球场数量");
        } else if (snw == 0) {
            ToastUtils.showShort(this, "请选择室内室外");
        } else if (ywdg == 0) {
            ToastUtils.showShort(this, "请选择有无灯光");
        } else if (rtc == 0) {
            ToastUtils.showShort(this, "请选择草场类型");
        } else if (price.equals("")) {
            ToastUtils.showShort(this, "请输入球场使用价格");
        }else if (btn_kf_time.getText().toString().equals("")||btn_js_time.getText().toString().equals("")||xq_btn.getText().toString().equals("")){
            ToastUtils.showShort(this,"请完善球场开放时间");
        } else {
            if (!isFinishing()) {
                myDialog.show();
            }
            /**** 添加运动场   保存  运动场   ****/
            if (!qcjj.equals("")) {
                // Either branch gathers the image ids first, because InsterTeam sends
                // inster_image_id as it stands.
                if (!ToolUtil.isFastDoubleClick()) {
                    /** 获取图片 **/
                    GetTpList();
                    /**** 运动场必填数据*****/
                    InsterTeam(1, inster_image_id);    /*** 添加运动场 ***/
                }
            } else {
                if (!ToolUtil.isFastDoubleClick()) {
                    GetTpList();
                    InsterTeam(1, inster_image_id);    /*** 添加运动场*****/
                }
            }
        }
    }

    //获取添加图片集合
    public void GetTpList() {
        // Rebuilt on each save. A slot contributes its tag id only when its qc_*_img field is
        // above 0, in slot order 1..8. With slots 2 and 5 uploaded the list is [tag2, tag5]. With
        // none uploaded it is empty, and an empty image array is sent. The grid's ids follow.
        inster_image_id = new ArrayList<>();
        if (qc_one_img > 0) {
            inster_image_id.add(Integer.parseInt(image_list.get(0).getTag().toString()));
        }
        if (qc_two_img > 0) {
            inster_image_id.add(Integer.parseInt(image_list.get(1).getTag().toString()));
        }
        if (qc_sw_img > 0) {
            inster_image_id.add(Integer.parseInt(image_list.get(2).getTag().toString()));
        }
        if (qc_for_img > 0) {
            inster_image_id.add(Integer.parseInt(image_list.get(3).getTag().toString()));
        }
        if (qc_fw_img > 0) {
            inster_image_id.add(Integer.parseInt(image_list.get(4).getTag().toString()));
        }
        if (qc_liu_img > 0) {
            inster_image_id.add(Integer.parseInt(image_list.get(5).getTag().toString()));
        }
        if (qc_qi_img > 0) {
            inster_image_id.add(Integer.parseInt(image_list.get(6).getTag().toString()));
        }
        if (qc_ba_img > 0) {
            inster_image_id.add(Integer.parseInt(image_list.get(7).getTag().toString()));
        }
        inster_image_id.addAll(grid_image_id);
    }

    /**
     * 拍照 相册 选择对话框
     **/
    public void show() {
        // Builds the photo source dialog, whose camera, album and cancel texts all register this
        // activity as their click listener.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.bitmap_dialog, null);
        photograph_text = (TextView) inflate.findViewById(R.id.photograph_text);
        album_text = (TextView) inflate.findViewById(R.id.album_text);
        cancel_tw = (TextView) inflate.findViewById(R.id.cancel_tw);
        photograph_text.setOnClickListener(this);
        album_text.setOnClickListener(this);
        cancel_tw.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = 40;
        window.setAttributes(params);
        dialog.show();
    }

    /************************************** 图片  ****************************************************/
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri imageUri;
    private Uri cropImageUri;

    private static final int OUTPUT_X = 1080;// 裁剪时输出图片的大小
    private static final int OUTPUT_Y = 810;// 裁剪时输出图片的大小

    /**
     * These are the request codes for gallery, camera and crop results. The gallery code is used
     * after a storage grant, and the camera code is passed to PhotoUtils.takePicture.
     */
    private static final int CODE_GALLERY_REQUEST = 0x00a0;
    private static final int CODE_CAMERA_REQUEST = 0x00a1;
    private static final int CODE_RESULT_REQUEST = 0x00a2;

    TextView cancel_tw, photograph_text, album_text;    /***相机***/

    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;

    /**
     * 检查相机权限并拍照
     **/
    private void autoObtainCameraPermission() {
        // Both CAMERA and READ_EXTERNAL_STORAGE must be granted before the camera opens. Otherwise
        // both are requested together under CAMERA_PERMISSIONS_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.
                checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {    /** 有权限 ***/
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
        } else {    /***提示拍照权限****/
            // This is true only after the user has denied the camera before, so the toast appears
            // on later requests but not the first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA))    //判断是否拒绝过相机权限
            {
                ToastUtils.showShort(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE: {
                // Only grantResults[0], the camera entry, decides here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {    // Permission Granted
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
                } else {    // Permission Denied
                    ToastUtils.showShort(this, "请允许打开相机！！");
                }
            }
            break;
            case STORAGE_PERMISSIONS_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {    // Permission Granted
                    // A storage grant opens the gallery under the gallery request code.
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtils.showShort(this, "请允许打操作SDCard！！");
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Holds the slot number, 1 to 8, set by the slot taps in OnButtClick. It selects the slot
     * showAvatar draws into and is sent with the upload.
     */
    int imageid;

    /**
     * Set to the tag of a loaded image whose delete icon is tapped. It is -1 until then, and each
     * such tap overwrites it.
     */
    int qctp_dm = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid's picker answers with its own code. Its images are uploaded together, as
        // copies, since sendMultipart deletes the files it sent.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            List<File> copies = new ArrayList<>();
            for (ImageItem item : items) {
                // Each pick is decoded and saved as "0qctp.jpg", "1qctp.jpg" and so on, numbered
                // by how many copies already exist.
                copies.add(new File(FileUtilcll.saveFile(this, copies.size() + "qctp.jpg", PhotoUtils.getBitmapFromUri(Uri.fromFile(new File(item.path)), this))));
            }
            // The grid keeps showing the original picks while the copies are uploaded.
            selImageList.addAll(items);
            adapter.setImages(selImageList);
            sendMultipart(copies);
        }
        // Only RESULT_OK results reach the slot picker case below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: {    /****** 图片选择回调 ******/
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> images = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        Log.i("ladder_magic", "压缩---->" + localMedia.getCompressPath());
                        Log.i("ladder_magic", "原图---->" + localMedia.getPath());
                        Log.i("ladder_magic", "裁剪---->" + localMedia.getCutPath());
                        File file = new File(localMedia.getCompressPath());
                        images.add(file);
                    }
                    showAvatar();
                    /** 上传对象 **/
                    if (images_submit != null && images_submit.size() > 0) {
                        // Only the first pick is uploaded. images_submit is cleared first, so it
                        // holds exactly that one file, and the slot number imageid goes with it.
                        images_submit.clear();
                    }
                    images_submit.add(images.get(0));
                    /** 图片上传 **/
                    QueryRoleInfo.QcsendMultipart(imageid, images_submit, this, hand, toastUtils);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Draws the compressed first pick into slot imageid - 1 before the upload has answered. The
     * slot's tag and delete icon are set only by message 7.
     */
    private void showAvatar() {
        GlideImgUtils.loadImage(this, selectList.get(0).getCompressPath(), image_list.get(imageid - 1));
    }

    /**
     * 相册选择图片
     */
    private int themeId = R.style.picture_default_style;    /******从相册获取******/

    /** 上传对象 **/
    ArrayList<File> images_submit = new ArrayList<>();

    private void autoObtainStoragePermission() {
        // Single-image picker with a 1:1 crop and compression above 80 KB. Its result arrives in
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(AddCourtActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(1)    /*** 最大图片选择数量  ****/
                .minSelectNum(1)    /***** 最小选择数量  ****/
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)    /** 单选 ****/
                .previewImage(false)    /** 是否可预览图片 ****/
                .previewVideo(false)
                .enablePreviewAudio(true)    /*** 是否可播放音频****/
                .isCamera(true)    /***** 照相 *****/
                .enableCrop(true)    /**** 是否裁剪 ****/
                .compress(true)    /*** 是否压缩 ****/
                .synOrAsy(true)    /**** 开启同步或者异步****/
                .glideOverride(160, 160)    /***** x,y轴压缩大小 *****/
                .withAspectRatio(1, 1)    /*** 裁剪比例 ****/
                .isGif(false)    /*** 是否显示gif ****/
                .freeStyleCropEnabled(true)    /*** 裁剪框可拖动 *****/
                .circleDimmedLayer(true)    /***圆形裁剪**/
                .minimumCompressSize(80)    // 小于80kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Returns true only when the external storage state is MEDIA_MOUNTED, so read-only media count
     * as absent.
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
     * Builds the time picker with only the hour and minute flags on. The selection callback writes
     * the time as HH:mm onto the Button the picker was shown for.
     */
    private void initTimePicker() {
        //设置当前时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23, 0, 0);
        Calendar endDate = Calendar.getInstance();
        // Calendar is lenient, so month 23 and day 60 roll forward past the end of the current
        // year, and the range's upper end lies beyond it.
        endDate.set(GetTime(), 23, 60);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
               // The view handed back must be a Button.
               Button v1 = (Button) v;
                v1.setText(getTime(date));
            }
        }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setCancelColor(getResources().getColor(R.color.colororange))
                .setSubmitColor(getResources().getColor(R.color.colororange))
                .setDate(selectedDate)    /*** 显示当前时间 *****/
                .setRangDate(startDate, endDate)
                .setDate(Calendar.getInstance())
                .setDecorView(null).build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // The format is 24-hour and zero-padded, so 9:05 gives "09:05", the form that the
        // colon-stripping checks parse.
        @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * 获取年份
     *
     * @return
     */
    public int GetTime() {    /*** 获取时间 **/
        // Formats the current time as yyyy and parses it, giving the current year as an int for
        // the picker's range.
        long time = System.currentTimeMillis();    /*long转换string类型*/
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String times = format.format(new Date(time));
        int sd = Integer.parseInt(times.toString());
        return sd;
    }

    /*********** -------------选择图片------------------ **************/
    @Override
    public void onItemClick(View view, int position) {
        // IMAGE_ITEM_ADD opens the multi-picker limited to the free places. Any other position
        // opens the preview at that position with the grid's current images.
        switch (position) {
            case IMAGE_ITEM_ADD:    /****** 打开选择，本次允许选择的最大张数******/
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent_two = new Intent(AddCourtActivity.this, ImageGridActivity.class);
                startActivityForResult(intent_two, REQUEST_CODE_SELECT);
                break;
            default:    /*** 打开预览 ***/
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.iv_img_one, R.id.iv_img_two, R.id.iv_img_switch, R.id.iv_img__for, R.id.iv_img_fw,
            R.id.iv_img_liu, R.id.iv_img_qi, R.id.iv_img_ba, R.id.court_delete, R.id.court_save, R.id.court_shsz, R.id.delete_one_img,
            R.id.delete_two_img, R.id.delete_switch_img, R.id.delete_for_img, R.id.delete_wu_img, R.id.delete_liu_img, R.id.delete_qi_img, R.id.delete_ba_img})
    public void OnButtClick(View view) {    /**** 点击事件  ****/
        // A slot tap only records imageid and opens the single picker; the upload starts from
        // onActivityResult.
        switch (view.getId()) {
            case R.id.title_back:    /******* 返回 *****/
                finish();
                break;
            case R.id.iv_img_one:    /** 图片  一    修改 ** 添加 **/
                imageid = 1;    /*** 图片绑定id ****/
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_two:
                imageid = 2;    /***** 二  ****/
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_switch:
                imageid = 3;    /******* 三  *****/
                autoObtainStoragePermission();
                break;
            case R.id.iv_img__for:
                imageid = 4;    /***** 四  *********/
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_fw:
                imageid = 5;   /******** 五  ******/
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_liu:
                imageid = 6;   /******** 六  ******/
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_qi:
                imageid = 7;    /** 七   ******/
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_ba:    /******* 八  *****/
                imageid = 8;
                autoObtainStoragePermission();
                break;
            case R.id.delete_one_img:    /***** 一删除  *******/
                // A positive qc_one_img means this slot was uploaded on this screen, so it is
                // reset locally. Otherwise the slot holds an image loaded by fz, so its tag id is
                // kept in qctp_dm and only the icon is hidden. The other seven delete cases repeat
                // this with their own field and index.
                if (qc_one_img > 0) {
                    image_list.get(0).setImageResource(R.mipmap.my_upload);
                    qc_one_img = 0;
                    delete_img.get(0).setVisibility(View.GONE);
                } else {    /***** 编辑  记录要删除的图片  ****/
                    qctp_dm = Integer.parseInt(image_list.get(0).getTag().toString());
                    delete_img.get(0).setVisibility(View.GONE);
                }
                break;
            case R.id.delete_two_img:    /** 二   删除  ******/
                if (qc_two_img > 0) {
                    image_list.get(1).setImageResource(R.mipmap.my_upload);
                    qc_two_img = 0;
                    delete_img.get(1).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(1).getTag().toString());
                    delete_img.get(1).setVisibility(View.GONE);
                }
                break;
            case R.id.delete_switch_img:    /**** 三  删除****/
                if (qc_sw_img > 0) {
                    image_list.get(2).setImageResource(R.mipmap.my_upload);
                    qc_sw_img = 0;
                    delete_img.get(2).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(2).getTag().toString());
                    delete_img.get(2).setVisibility(View.GONE);
                }
                break;
            case R.id.delete_for_img:    /** 四  删除  ******/
                if (qc_for_img > 0) {
                    image_list.get(3).setImageResource(R.mipmap.my_upload);
                    qc_for_img = 0;
                    delete_img.get(3).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(3).getTag().toString());
                    delete_img.get(3).setVisibility(View.GONE);
                }
                break;
            case R.id.delete_wu_img:    /***** 五  删除*****/
                if (qc_fw_img > 0) {
                    image_list.get(4).setImageResource(R.mipmap.my_upload);
                    qc_fw_img = 0;
                    delete_img.get(4).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(4).getTag().toString());
                    delete_img.get(4).setVisibility(View.GONE);

                }
                break;
            case R.id.delete_liu_img:    /** 六   删除  ****/
                if (qc_liu_img > 0) {
                    image_list.get(5).setImageResource(R.mipmap.my_upload);
                    qc_liu_img = 0;
                    delete_img.get(5).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(5).getTag().toString());
                    delete_img.get(5).setVisibility(View.GONE);
                }
                break;
            case R.id.delete_qi_img:    /******* 七  删除  *****/
                if (qc_qi_img > 0) {
                    image_list.get(6).setImageResource(R.mipmap.my_upload);
                    qc_qi_img = 0;
                    delete_img.get(6).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(6).getTag().toString());
                    delete_img.get(6).setVisibility(View.GONE);
                }
                break;
            case R.id.delete_ba_img:    /****** 八 删除  ****/
                if (qc_ba_img > 0) {
                    image_list.get(7).setImageResource(R.mipmap.my_upload);
                    qc_ba_img = 0;
                    delete_img.get(7).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(7).getTag().toString());
                    delete_img.get(7).setVisibility(View.GONE);
                }
                break;

            case R.id.court_save:    /** 保存  **/
                // The newest row's times are checked before the form checks, with the same rule as
                // the week button: the start may not be later than the end.
                if (btn_kf_time.getText().toString().equals("") || btn_js_time.getText().toString().equals("")) {    /** 时间***/
                    ToastUtils.showShort(this, "时间不能为空");
                } else {
                    String time1 = btn_kf_time.getText().toString().replace(":", "");
                    String replace = time1.substring(0, btn_kf_time.getText().toString().length() - 1);
                    int min = Integer.parseInt(replace);
                    String end_time = btn_js_time.getText().toString().replace(":", "");
                    String replace_end_time = end_time.substring(0, btn_js_time.getText().toString().length() - 1);
                    int end_min = Integer.parseInt(replace_end_time);
                    Log.d("---min123", String.valueOf(min + end_min));
                    if (min > end_min) {
                        ToastUtils.showShort(this, "结束时间不能小于开始时间");
                    } else {
                        SaveCourtAdd();
                        // Dismissed as soon as SaveCourtAdd returns, which is before the
                        // asynchronous save has answered.
                        myDialog.dismiss();
                    }
                }
                break;
            case R.id.court_shsz:
                try {
                    // Without a network, only a toast is shown. Otherwise it asks for the
                    // shiHeSZDM and shiHeSZMC columns with gn shsz and cz select, and message 11
                    // opens the chooser from a list.
                    if (NetworkConnectedUtils.isNetworkConnected(this)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "shiHeSZDM");
                        array.put(1, "shiHeSZMC");
                        LinkedHashMap<String, String> hashMap_one = new LinkedHashMap<>();
                        hashMap_one.put("gn", "shsz");
                        hashMap_one.put("cz", "select");
                        OkhttpHttpClient.initTQPC(this, toastUtils, 1, hashMap_one, array, "shiHeSZMC", "shiHeSZDM", hand);
                    }else{
                        ToastUtils.showShort(this,"无网络连接");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.court_delete:    /******** 删除***/
                // The value 10 selects the court wording in the prompt.
                showDialogTwo(10);
                break;
        }
    }

    /**
     * 删除对话框
     **/
    public void showDialogTwo(int type) {
        this.typeid = type;
        dialogtwo = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.dialog_dissolution, null);
        TextView dissolution = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView isfo_text = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        // Type 10 shows the court text, any other positive type shows the image text, and 0 or
        // below keeps the layout's text.
        if (type == 10) {
            isfo_text.setText("确认删除此球场?");
        } else if (type > 0) {
            isfo_text.setText("确认删除此图片?");
        }
        dissolution.setText("确定");
        dissolution.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        dialogtwo.setContentView(inflatetwo);
        Window window = dialogtwo.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = 40;
        window.setAttributes(params);
        dialogtwo.show();
    }
}
