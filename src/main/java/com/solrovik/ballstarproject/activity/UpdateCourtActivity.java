/*
 * Screen that creates a new court or edits an existing one, then submits it through
 * CourtOkHttp.SaveCourt. When the intent carries qc_id 2, initIntent queries the court, and
 * handlerMessage fills the form, the image slots and the open-time rows from the reply. Network
 * replies reach handlerMessage through the weak-reference handler and are dispatched by msg.what.
 * Saving runs OnButtClick, SaveCourtAdd, GetTpList and InsterTeam in that order, and InsterTeam
 * reads the open-time rows back through printData. Radio-group listeners, image slots and row
 * buttons store codes in fields and view tags, and the save path reads those back.
 */
package com.solrovik.ballstarproject.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.CheckDialogTimeAdpater;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.CourtEntity;
import com.solrovik.ballstarproject.entity.CourtOpenTime;
import com.solrovik.ballstarproject.entity.QcKfTimeEntity;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.MyLogoutConfirmDialog;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.PhotoUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//更新添加球场
public class UpdateCourtActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Set from the first item of the option list in handlerMessage case 11. The confirm button of
     * that dialog applies the choice only when this is "1". Because the field is static, every
     * instance of this screen shares the value, and it outlives each one.
     */
    public static String tyid = "";
    public Unbinder unbinder;
    /**
     * Progress dialog created in onCreate and shown by SaveCourtAdd. onDestroy removes it and sets
     * the field to null.
     */
    public DynamicDialogUtils myDialog;
    @BindView(R.id.title_back)
    ImageView titleback;
    /**
     * Shows the loaded court's code in edit mode; this class only writes to it.
     */
    @BindView(R.id.court_id)
    public TextView court_id;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.court_scroll)
    ScrollView court_scroll;
    /**
     * Index 0 is the price, 1 the description and 2 the number of courts. InsterTeam parses
     * indexes 0 and 2 as integers.
     */
    @BindViews({R.id.court_cdra_price, R.id.court_cdra_qcjj, R.id.qcsl_edit})
    List<EditText> btlist;
    /**
     * Each list is the first and second button of one radio group. Only the button checked while a
     * loaded court is shown gets a tag holding the server code. The initGroup listeners copy that
     * tag into rtc, ywdg or snw.
     */
    @BindViews({R.id.court_cdra_rgc, R.id.court_cdra_trc})
    List<RadioButton> courtCdraRgc;
    @BindViews({R.id.court_dgradio_one, R.id.court_dgradio_two})
    List<RadioButton> courtDgradioOne;
    @BindViews({R.id.court_snwrad_one, R.id.court_snw_radio_two})
    List<RadioButton> courtSnwRadioTwo;
    /**
     * Eight image slots. Slot n (1 to 8, the value kept in imageid and sent as the upload type) is
     * index n-1. A slot's tag holds the server id of its image: fz sets it for loaded images, and
     * handlerMessage case 7 sets it for uploads.
     */
    @BindViews({R.id.iv_img_one, R.id.iv_img_two, R.id.iv_img_switch, R.id.iv_img__for, R.id.iv_img_fw, R.id.iv_img_liu, R.id.iv_img_qi, R.id.iv_img_ba})
    List<ImageView> image_list;
    /**
     * Delete buttons that run parallel to image_list. A button becomes visible only after fz or
     * case 7 has put an id into the matching slot's tag, and the delete handlers rely on that when
     * they parse the tag.
     */
    @BindViews({R.id.delete_one_img, R.id.delete_two_img, R.id.delete_switch_img, R.id.delete_for_img, R.id.delete_wu_img, R.id.delete_liu_img, R.id.delete_qi_img, R.id.delete_ba_img})
    List<ImageView> delete_img;
    @BindView(R.id.court_save)
    public TextView court_save;
    @BindView(R.id.court_delete)
    TextView court_delete;
    @BindView(R.id.court_dg_group)
    RadioGroup courtDgGroup;
    /**
     * The text shows the chosen court-type name, and the tag holds its integer code, which
     * InsterTeam sends as shiHeSZDM. Both are set either from the loaded court or from the option
     * dialog.
     */
    @BindView(R.id.court_shsz)
    TextView courtShsz;
    @BindView(R.id.open_time_linear)
    LinearLayout open_time_linear;
    /**
     * These point at the start, end and week buttons of the open-time row inflated most recently.
     * The save and add handlers validate only that row through these fields, while each row's own
     * listeners look up the buttons of their own row.
     */
    Button btn_kf_time, btn_js_time, xq_btn;
    Dialog dialog;
    Dialog dialogtwo;
    private Dialog shou_dialog;
    private Dialog check_dialog;
    @BindView(R.id.court_cd_group)
    RadioGroup courtCdGroup;
    @BindView(R.id.court_snw_group)
    RadioGroup courtSnwGroup;

    // 当前悬浮视图
    private View view, inflatetwo;
    //已有的开放时间
    List<QcKfTimeEntity> kf_qc;
    //新增的开放时间
    List<QcKfTimeEntity> inster_qc;
    int tp = -1;
    /**
     * Time picker callback that writes the picked time as text into the button that opened the
     * picker, so each row's start and end buttons keep their own values.
     */
    MyLogoutConfirmDialog.MyDialogClickListener myDialogClickListener = new MyLogoutConfirmDialog.MyDialogClickListener() {
        @Override
        public void exit(String time, View btn) {
            Button button = (Button) btn;
            button.setText(time);
        }
    };
    MyLogoutConfirmDialog mylong_dialog;
    TextView photograph_text, album_text, cancel_tw;
    public ToastUtils toastUtils;
    /**
     * Server code of the court being edited. It is read from the intent in edit mode, sent as the
     * id on update and as the parent of new open times, and used to delete the court.
     */
    public int qiuChangDM;
    /**
     * Mode flag from the intent: 2 means edit an existing court; any other value means add a new
     * one.
     */
    public int qc_id;
    //点击图片的id
    int imageid;
    //室内外、有无灯光、草场类型的选中代码
    int snw = 0, ywdg = 0, rtc = 0;
    /**
     * Request codes matched in onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;//读写裁剪权限
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;//拍照权限

    /**
     * 裁剪图片后的输出图片的宽度和高度
     **/
    private static final int OUTPUT_X = 1080;
    private static final int OUTPUT_Y = 810;
    /**
     * Venue code from the intent, sent as tiYuCGDM with every save.
     */
    public int tycid;
    /**
     * Name and code picked in the option dialog. Both are reset to empty and 0 whenever the dialog
     * opens or its choice is applied.
     */
    String name = "";
    /**
     * qc_one_img through qc_ba_img hold the attachment id uploaded in this session for slots 1 to
     * 8, or 0. Case 7 sets them, the delete buttons clear them, and GetTpList sends only slots
     * whose value is above 0, so images shown from the loaded court are not sent again.
     */
    int tagid = 0, qc_one_img, qc_two_img, qc_sw_img, qc_for_img, qc_fw_img, qc_liu_img, qc_qi_img, qc_ba_img;
    //待删除图片的代码
    int qctp_dm;
    int kfsj_type = 0;
    /**
     * Weekday labels passed to the picker adapter, cleared and refilled each time showCheckDialog
     * runs.
     */
    List<String> slist = new ArrayList<>();
    public RecyclerView adout_data_recy;
    /**
     * Adapter of the court-type option list, rebuilt each time showAddDialog opens.
     */
    SocioAdpater about;
    String[] strings;
    // 拍照的FILE
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    //  裁剪后的FILE
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    // ACTION_CAMERA的URI
    private Uri imageUri;
    // ACTION_CROP的URI
    private Uri cropImageUri;
    //固定拍照
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    //选择照片
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private DatePicker data;
    String xq_name = "";
    int typeid;
    /**
     * Week button of the row whose weekday picker is open; check_qd_tv writes the chosen days into
     * it.
     */
    View button_view;
    /**
     * Attachment ids collected by GetTpList just before InsterTeam sends them.
     */
    List<Integer> inster_image_id;
    public StringBuffer stringBuffer;
    public Intent intent;
    /**
     * Handler that delivers network replies to handlerMessage; onDestroy empties its queue.
     */
    WeakReferenceHandler.HandlerHolder hand;

    private int themeId = R.style.picture_default_style;
    /**
     * Latest result from the picture selector; showAvatar reads its first entry.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Files for one upload call, cleared and refilled with a single file on each pick.
     */
    ArrayList<File> images_submit = new ArrayList<>();

    /**
     * Dispatches replies by msg.what: 1 is court details, 2 and 3 close the screen after saving, 6
     * is an image removed on the server, 7 an uploaded image, 10 the court deleted, and 11 an
     * option list for the type dialog. Each case casts msg.obj to the type that case expects.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1://查询
                CourtEntity court = (CourtEntity) msg.obj;
                if (court != null) {
                    // The court count goes into the third edit box. The delete button stays hidden
                    // here whether or not a court came back.
                    btlist.get(2).setText("" + court.getTeam_sl());
                    court_delete.setVisibility(View.GONE);
                    // Tlist_id holds option codes in a fixed order: 0 court type, 1 indoor or
                    // outdoor, 2 lights, 3 turf. Each one is parsed as an integer before it is
                    // stored as a tag.
                    courtShsz.setText("" + court.getShiHeSZ());
                    //场地类型
                    courtShsz.setTag(Integer.parseInt(court.getTlist_id().get(0)));
                    //室内外
                    if (court.getShiNeiSW().equals("室内")) {
                        // The tag is set before setChecked because checking fires the initGroup
                        // listener, which copies the checked button's tag into snw. In the reverse
                        // order snw would stay 0. The same order fills ywdg and rtc below.
                        courtSnwRadioTwo.get(0).setTag(Integer.parseInt(court.getTlist_id().get(1)));
                        courtSnwRadioTwo.get(0).setChecked(true);
                    } else {
                        courtSnwRadioTwo.get(1).setTag(Integer.parseInt(court.getTlist_id().get(1)));
                        courtSnwRadioTwo.get(1).setChecked(true);

                    }
                    if (court.getYouWuDG().equals("有")) {
                        courtDgradioOne.get(0).setTag(Integer.parseInt(court.getTlist_id().get(2)));
                        courtDgradioOne.get(0).setChecked(true);
                    } else {
                        courtDgradioOne.get(1).setTag(Integer.parseInt(court.getTlist_id().get(2)));
                        courtDgradioOne.get(1).setChecked(true);
                    }
                    if (court.getCaoChangLX().equals("人工草")) {
                        courtCdraRgc.get(0).setTag(Integer.parseInt(court.getTlist_id().get(3)));
                        courtCdraRgc.get(0).setChecked(true);
                    } else {
                        courtCdraRgc.get(1).setTag(Integer.parseInt(court.getTlist_id().get(3)));
                        courtCdraRgc.get(1).setChecked(true);
                    }
                    btlist.get(0).setText("" + court.getJiaGe());//球场价格
                    btlist.get(1).setText("" + court.getJianJie());//球场简介
                    court_id.setText("" + court.getQiuChangDM());
                    // Images are optional. fz expects the path list and the id list to line up
                    // index by index, up to eight entries.
                    if (court.getQiuChangTP() != null) {
                        fz(court.getQiuChangTP(), court.getQiuChangTPID());
                    }
                    // Relabels the button for edit mode. addKFSJ then builds one row for each
                    // stored open time.
                    court_save.setText("保存");
                    //添加开放时间
                    addKFSJ(court.getQiuChangKFSJ());

                } else {
                    court_delete.setVisibility(View.GONE);
                }
                break;
            case 2://保存
                finish();
                break;
            case 3:
                finish();
                break;
            case 6:
                // msg.obj is the slot number, 1 to 8. That slot gets the upload placeholder back
                // and its delete button is hidden.
                int imageid = (int) msg.obj;
                image_list.get(imageid - 1).setImageResource(R.mipmap.my_upload);
                delete_img.get(imageid - 1).setVisibility(View.GONE);
                break;
            case 7://上传图片
                CourtEntity imageTp = (CourtEntity) msg.obj;
                // Fj_typeid is the slot the upload was made for. The attachment id goes both into
                // the slot's tag and into the matching qc_*_img field. Example: typeid 3 with fjid
                // 57 sets the tag of image_list index 2 and qc_sw_img to 57.
                image_list.get(imageTp.getFj_typeid() - 1).setTag(imageTp.getFjid());
                delete_img.get(imageTp.getFj_typeid() - 1).setVisibility(View.VISIBLE);
                if (imageTp.getFj_typeid() == 1) {
                    qc_one_img = imageTp.getFjid();
                } else if (imageTp.getFj_typeid() == 2) {
                    qc_two_img = imageTp.getFjid();
                } else if (imageTp.getFj_typeid() == 3) {
                    qc_sw_img = imageTp.getFjid();
                } else if (imageTp.getFj_typeid() == 4) {
                    qc_for_img = imageTp.getFjid();
                } else if (imageTp.getFj_typeid() == 5) {
                    qc_fw_img = imageTp.getFjid();
                } else if (imageTp.getFj_typeid() == 6) {
                    qc_liu_img = imageTp.getFjid();
                } else if (imageTp.getFj_typeid() == 7) {
                    qc_qi_img = imageTp.getFjid();
                } else if (imageTp.getFj_typeid() == 8) {
                    qc_ba_img = imageTp.getFjid();
                }
                break;
            case 10://删除球场
                // commit writes the succ flag into the sx preferences synchronously before the
                // screen finishes.
                SharedPreferences.Editor editor = getSharedPreferences("sx", MODE_PRIVATE).edit();
                editor.putBoolean("succ", true);
                editor.commit();
                finish();
                break;
            case 11:
                List<AbouttheballEntity> list = (List<AbouttheballEntity>) msg.obj;
                // The first item's id is kept in tyid, which determine_adout_tv checks before
                // applying the choice.
                tyid = list.get(0).getId() + "";
                showAddDialog(list);
                break;
        }
    }

    /**
     * 当设置回显
     */
    public void fz(List<String> imagelist, List<Integer> imageId) {
        // Fills slots in order from the loaded court. Each path is appended to a fixed base
        // address and loaded as a circular image, the matching server id goes into the slot tag,
        // and the delete button is shown. A list of three fills slots 1 to 3 and leaves slots 4 to
        // 8 with their layout image.
        if (imagelist.size() >= 1) {
            GlideImgUtils.loadCircleImage(this, "http://www.court-images.example" +
                    imagelist.get(0), image_list.get(0));
            image_list.get(0).setTag(imageId.get(0));
            delete_img.get(0).setVisibility(View.VISIBLE);
            tp = 2;
        }
        if (imagelist.size() >= 2) {
            GlideImgUtils.loadCircleImage(this, "http://www.court-images.example" +
                    imagelist.get(1), image_list.get(1));
            image_list.get(1).setTag(imageId.get(1));
            delete_img.get(1).setVisibility(View.VISIBLE);
            tp = 2;
        }
        if (imagelist.size() >= 3) {
            GlideImgUtils.loadCircleImage(this, "http://www.court-images.example" +
                    imagelist.get(2), image_list.get(2));
            image_list.get(2).setTag(imageId.get(2));
            delete_img.get(2).setVisibility(View.VISIBLE);
        }
        if (imagelist.size() >= 4) {
            GlideImgUtils.loadCircleImage(this, "http://www.court-images.example" +
                    imagelist.get(3), image_list.get(3));
            image_list.get(3).setTag(imageId.get(3));
            delete_img.get(3).setVisibility(View.VISIBLE);
            tp = 2;
        }
        if (imagelist.size() >= 5) {
            GlideImgUtils.loadCircleImage(this, "http://www.court-images.example" +
                    imagelist.get(4), image_list.get(4));
            image_list.get(4).setTag(imageId.get(4));
            delete_img.get(4).setVisibility(View.VISIBLE);
            tp = 2;
        }
        if (imagelist.size() >= 6) {
            GlideImgUtils.loadCircleImage(this, "http://www.court-images.example" +
                    imagelist.get(5), image_list.get(5));
            image_list.get(5).setTag(imageId.get(5));
            delete_img.get(5).setVisibility(View.VISIBLE);
            tp = 2;
        }
        if (imagelist.size() >= 7) {
            GlideImgUtils.loadCircleImage(this, "http://www.court-images.example" +
                    imagelist.get(6), image_list.get(6));
            image_list.get(6).setTag(imageId.get(6));
            delete_img.get(6).setVisibility(View.VISIBLE);
            tp = 2;
        }
        if (imagelist.size() >= 8) {
            GlideImgUtils.loadCircleImage(this, "http://www.court-images.example" +
                    imagelist.get(7), image_list.get(7));
            image_list.get(7).setTag(imageId.get(7));
            delete_img.get(7).setVisibility(View.VISIBLE);
            tp = 2;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_court);
        // Views must be bound before initIntent and initView read and set the bound fields. The
        // handler and dialogs are also built first, because initIntent may start the query at
        // once.
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        hand = new WeakReferenceHandler.HandlerHolder(this);
        myDialog = DynamicDialogUtils.showDialog(UpdateCourtActivity.this);
        intent = getIntent();
        mylong_dialog = new MyLogoutConfirmDialog(this, myDialogClickListener, 5);
        initIntent();
        initView();
        // Moves each edit cursor to the end of whatever text is present at this point.
        btlist.get(0).setSelection(btlist.get(0).getText().toString().length());
        btlist.get(1).setSelection(btlist.get(1).getText().toString().length());
        btlist.get(2).setSelection(btlist.get(2).getText().toString().length());

    }

    //添加开放时间
    public void addKFSJ(List<CourtOpenTime> course) {
        // Walks the list from last to first and appends one row per entry, so a list A, B, C
        // appears as C, B, A. Only entries with a positive server id put it in the week button's
        // tag, and that tag later marks the row for update rather than append.
        for (int i = course.size(); i > 0; i--) {
            final View view = View.inflate(this, R.layout.open_time_item, null);
            Button bt_addhotel = (Button) view.findViewById(R.id.btn_addHotel);
            // Reassigning the shared fields on every pass leaves them pointing at the last row
            // built, which is the row the save check reads.
            btn_kf_time = (Button) view.findViewById(R.id.btn_kf_time);
            btn_js_time = (Button) view.findViewById(R.id.btn_js_time);
            xq_btn = (Button) view.findViewById(R.id.xq_btn);
            btn_kf_time.setText(course.get(i - 1).getKs_time());
            btn_js_time.setText(course.get(i - 1).getJs_time());
            xq_btn.setText("周 " + course.get(i - 1).getWeek());
            if (course.get(i - 1).getKf_time_id() > 0) {
                xq_btn.setTag(course.get(i - 1).getKf_time_id());
            }

            bt_addhotel.setText("新增");
            bt_addhotel.setTag("add");
            bt_addhotel.setOnClickListener(this);
            btn_kf_time.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mylong_dialog.showView(v);
                }
            });
            btn_js_time.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check reads the start button of the row whose button was tapped.
                    Button btn_kf_time = (Button) view.findViewById(R.id.btn_kf_time);
                    if (btn_kf_time.getText().toString().equals("")) {
                        ToastUtils.showShort(UpdateCourtActivity.this, "请选择开始时间");
                    } else {
                        mylong_dialog.showView(v);
                    }
                }
            });
            // Weekday picking opens only after both times are set and the start is not after the
            // end.
            xq_btn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button btn_kf_time = (Button) view.findViewById(R.id.btn_kf_time);
                    Button btn_js_time = (Button) view.findViewById(R.id.btn_js_time);
                    if (btn_kf_time.getText().toString().equals("")) {
                        ToastUtils.showShort(UpdateCourtActivity.this, "请选择开始时间");
                    } else if (btn_js_time.getText().toString().equals("")) {
                        ToastUtils.showShort(UpdateCourtActivity.this, "请选择结束时间");
                    } else {
                        // Times are compared as numbers. For 09:30 the colon is removed, giving
                        // 0930, and the substring keeps the first four characters (the original
                        // length minus one), so all four digits remain and the value is 930. 18:00
                        // gives 1800, so 930 > 1800 is false and the picker opens.
                        int qssj = Integer.parseInt(btn_kf_time.getText().toString().replace(":", "").substring(0, btn_kf_time.getText().toString().length() - 1));
                        int jssi = Integer.parseInt(btn_js_time.getText().toString().replace(":", "").substring(0, btn_js_time.getText().toString().length() - 1));
                        int min = qssj + jssi;
                        Log.d("---min123", min + "");
                        if (qssj > jssi) {
                            ToastUtils.showShort(UpdateCourtActivity.this, "结束时间不能小于开始时间");
                        } else {
                            showCheckDialog(v);
                        }
                    }
                }
            });
            // Both branches append the row. Once a second row exists, sortHotelViewItem relabels
            // every row, so a lone row keeps the 新增 label set above.
            if (open_time_linear.getChildCount() == 0) {
                open_time_linear.addView(view);
            } else {
                open_time_linear.addView(view);
                sortHotelViewItem();
            }
        }
    }


    /**
     * Called from onClick for a row's add button. With no rows it builds a first row with all its
     * listeners. Otherwise it adds a row only when the tapped button's tag is "add", a tag that
     * sortHotelViewItem leaves only on the last row.
     */
    private void addViewItem(View view) {
        final View childView;
        if (open_time_linear.getChildCount() == 0) {
            childView = View.inflate(this, R.layout.open_time_item, null);
            Button bt_addhotel = (Button) childView.findViewById(R.id.btn_addHotel);
            btn_kf_time = (Button) childView.findViewById(R.id.btn_kf_time);
            btn_js_time = (Button) childView.findViewById(R.id.btn_js_time);
            xq_btn = (Button) childView.findViewById(R.id.xq_btn);

            bt_addhotel.setText("新增");
            bt_addhotel.setTag("add");
            bt_addhotel.setOnClickListener(this);
            btn_kf_time.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mylong_dialog.showView(v);
                }
            });
            btn_js_time.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button btn_kf_time = (Button) childView.findViewById(R.id.btn_kf_time);
                    if (btn_kf_time.getText().toString().equals("")) {
                        ToastUtils.showShort(UpdateCourtActivity.this, "请选择开始时间");
                    } else {
                        mylong_dialog.showView(v);
                    }
                }
            });
            xq_btn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button btn_kf_time = (Button) childView.findViewById(R.id.btn_kf_time);
                    Button btn_js_time = (Button) childView.findViewById(R.id.btn_js_time);
                    if (btn_kf_time.getText().toString().equals("")) {
                        ToastUtils.showShort(UpdateCourtActivity.this, "请选择开始时间");
                    } else if (btn_js_time.getText().toString().equals("")) {
                        ToastUtils.showShort(UpdateCourtActivity.this, "请选择结束时间");
                    } else {
                        int qssj = Integer.parseInt(btn_kf_time.getText().toString().replace(":", "").substring(0, btn_kf_time.getText().toString().length() - 1));
                        int jssi = Integer.parseInt(btn_js_time.getText().toString().replace(":", "").substring(0, btn_js_time.getText().toString().length() - 1));
                        int min = qssj + jssi;
                        Log.d("---min123", min + "");
                        if (qssj > jssi) {
                            ToastUtils.showShort(UpdateCourtActivity.this, "结束时间不能小于开始时间");
                        } else {
                            showCheckDialog(v);
                        }
                    }
                }
            });

            open_time_linear.addView(childView);
        } else {
            // view is the tapped add button; every tag set on these buttons is a String, so the
            // cast holds.
            if (((String) view.getTag()).equals("add")) {
                childView = View.inflate(this, R.layout.open_time_item, null);
                open_time_linear.addView(childView);
                // The new row is attached before sorting so that it becomes the last child and
                // receives the add button and this activity as its listener.
                sortHotelViewItem();
                btn_kf_time = (Button) childView.findViewById(R.id.btn_kf_time);
                btn_js_time = (Button) childView.findViewById(R.id.btn_js_time);
                xq_btn = (Button) childView.findViewById(R.id.xq_btn);
                btn_kf_time.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mylong_dialog.showView(v);
                    }
                });
                btn_js_time.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Button btn_kf_time = (Button) childView.findViewById(R.id.btn_kf_time);
                        if (btn_kf_time.getText().toString().equals("")) {
                            ToastUtils.showShort(UpdateCourtActivity.this, "请选择开始时间");
                        } else {
                            mylong_dialog.showView(v);
                        }
                    }
                });
                xq_btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Button btn_kf_time = (Button) childView.findViewById(R.id.btn_kf_time);
                        Button btn_js_time = (Button) childView.findViewById(R.id.btn_js_time);
                        if (btn_kf_time.getText().toString().equals("")) {
                            ToastUtils.showShort(UpdateCourtActivity.this, "请选择开始时间");
                        } else if (btn_js_time.getText().toString().equals("")) {
                            ToastUtils.showShort(UpdateCourtActivity.this, "请选择结束时间");
                        } else {
                            int qssj = Integer.parseInt(btn_kf_time.getText().toString().replace(":", "").substring(0, btn_kf_time.getText().toString().length() - 1));
                            int jssi = Integer.parseInt(btn_js_time.getText().toString().replace(":", "").substring(0, btn_js_time.getText().toString().length() - 1));
                            int min = qssj + jssi;
                            Log.d("---min123", min + "");
                            if (qssj > jssi) {
                                ToastUtils.showShort(UpdateCourtActivity.this, "结束时间不能小于开始时间");
                            } else {
                                showCheckDialog(v);
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Turns every row's button into a delete button, then makes the last row's button the add
     * button again. Deleting removes the row at once and, when the week button carries a server
     * id, also deletes that open time on the server through CourtOkHttp.DeleteCourt, independently
     * of saving.
     */
    private void sortHotelViewItem() {
        for (int i = 0; i < open_time_linear.getChildCount(); i++) {
            final View childView = open_time_linear.getChildAt(i);
            Button bt_addhotel = (Button) childView.findViewById(R.id.btn_addHotel);
            final Button xq_btn = (Button) childView.findViewById(R.id.xq_btn);
            bt_addhotel.setText("删除");
            bt_addhotel.setTag("remove");
            bt_addhotel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_time_linear.removeView(childView);
                    // The server id is read at tap time. A row built from a loaded open time is
                    // therefore deleted on the server, while a row added in this session only
                    // disappears from the screen.
                    if (xq_btn.getTag() != null) {
                        CourtOkHttp.DeleteCourt(Integer.parseInt(xq_btn.getTag().toString()), UpdateCourtActivity.this, toastUtils);///删除开放时间
                    }
                }
            });

            // Example with three rows: rows 1 and 2 show 删除, and row 3 shows +新增 with tag add and
            // this activity as its listener.
            if (i == (open_time_linear.getChildCount() - 1)) {
                Button bt_add = (Button) childView.findViewById(R.id.btn_addHotel);
                bt_add.setText("+新增");
                bt_add.setTag("add");

                bt_add.setOnClickListener(this);

            }
        }
    }

    /***************
     * 打印所有的时间段数据信息
     **************/
    private void printData() {
        // Besides logging, this is how InsterTeam collects the open times: each row whose start,
        // end and week texts are all non-empty becomes a QcKfTimeEntity. Rows whose week button
        // carries a server id go to kf_qc for update, and the rest go to inster_qc for append.
        // Both lists must exist before the call, and InsterTeam creates them.
        for (int i = 0; i < open_time_linear.getChildCount(); i++) {
            final View childView = open_time_linear.getChildAt(i);
            Button xq_btn = (Button) childView.findViewById(R.id.xq_btn);
            Button btn_kf_time = (Button) childView.findViewById(R.id.btn_kf_time);
            Button btn_js_time = (Button) childView.findViewById(R.id.btn_js_time);
            Log.i("------打印时间段", "开放：" + btn_kf_time.getText().toString() + "-----结束时间：" + btn_js_time.getText().toString() + "-----星期：" + xq_btn.getText().toString().replace("周 ", ""));
            if (!btn_kf_time.getText().toString().equals("") && !btn_js_time.getText().toString().equals("") && !xq_btn.getText().toString().equals("")) {
                QcKfTimeEntity qcData = new QcKfTimeEntity();
                if (xq_btn.getTag() != null) {
                    int tag = Integer.parseInt(xq_btn.getTag().toString());
                    if (tag > 0) {
                        qcData.setKf_time_id(tag);
                        qcData.setKaiShiSJ(btn_kf_time.getText().toString());
                        qcData.setJieShuSJ(btn_js_time.getText().toString());

                        // Weekday flags come from the week text. "周 " is removed, and each
                        // comma-separated part is checked for the numerals 一 to 六 and for 日. For 周
                        // 一,三 the parts are 一 and 三, which set zhouYi and zhouSan.
                        String xq = xq_btn.getText().toString().replace("周 ", "");
                        String[] stringList = xq.split(",");
                        for (int h = 0; h < stringList.length; h++) {
                            Log.i("-----星期1", stringList[h] + "");
                            if (stringList[h].contains("一")) {
                                qcData.setZhouYi(true);
                            }
                            if (stringList[h].contains("二")) {
                                qcData.setZhouEr(true);
                            }
                            if (stringList[h].contains("三")) {
                                qcData.setZhouSan(true);
                            }
                            if (stringList[h].contains("四")) {
                                qcData.setZhouSi(true);
                            }
                            if (stringList[h].contains("五")) {
                                qcData.setZhouWu(true);
                            }
                            if (stringList[h].contains("六")) {
                                qcData.setZhouLiu(true);
                            }
                            if (stringList[h].contains("日")) {
                                qcData.setZhouRi(true);
                            }
                        }
                    }
                    kf_qc.add(qcData);
                } else {
                    qcData.setKaiShiSJ(btn_kf_time.getText().toString());
                    qcData.setJieShuSJ(btn_js_time.getText().toString());
                    String xq = xq_btn.getText().toString().replace("周 ", "");
                    String[] stringList = xq.split(",");
                    // New rows also get a display name. For start 09:00, end 18:00 and week 一,三,
                    // week_name becomes "星期一 " and then "星期一  星期三", so the name is "09:00~18:00
                    // 星期一  星期三". The 一 case assigns week_name, while the other cases append to it.
                    String week_name = "";
                    for (int h = 0; h < stringList.length; h++) {
                        Log.i("-----星期2", stringList[h] + "");
                        if (stringList[h].contains("一")) {
                            qcData.setZhouYi(true);
                            week_name = "星期一 ";
                        }
                        if (stringList[h].contains("二")) {
                            qcData.setZhouEr(true);
                            week_name = week_name + " 星期二";
                        }
                        if (stringList[h].contains("三")) {
                            qcData.setZhouSan(true);
                            week_name = week_name + " 星期三";
                        }
                        if (stringList[h].contains("四")) {
                            qcData.setZhouSi(true);
                            week_name = week_name + " 星期四";
                        }
                        if (stringList[h].contains("五")) {
                            qcData.setZhouWu(true);
                            week_name = week_name + " 星期五";
                        }
                        if (stringList[h].contains("六")) {
                            qcData.setZhouLiu(true);
                            week_name = week_name + " 星期六";
                        }
                        if (stringList[h].contains("日")) {
                            qcData.setZhouRi(true);
                            week_name = week_name + " 星期日";
                        }
                    }
                    qcData.setKf_time_name(btn_kf_time.getText().toString() + "~" + btn_js_time.getText().toString() + (" " + week_name));
                    inster_qc.add(qcData);
                }
            }
        }
    }

    /**************
     * 提交数据
     *************/
    public void InsterTeam(int wh, List<Integer> number) {
        // Builds the court JSON from the form. It holds the type, indoor, lights and turf codes as
        // nested objects, newly uploaded images under qiuChangTP.append, price and count as
        // integers, the description, open times under kaiFangSJ, and the venue code. wh 1 sends it
        // in an append list; any other value adds the court id and sends it in an update list.
        String jg = btlist.get(0).getText() + "";
        String jj = btlist.get(1).getText() + "";
        String str_sl = btlist.get(2).getText() + "";
        int sn_wai = snw;
        int ywydg = ywdg;
        int cdlx = rtc;
        try {
            JSONObject js = new JSONObject();
            JSONObject shsz = new JSONObject();
            shsz.put("shiHeSZDM", courtShsz.getTag());
            js.put("shiHeSZ", shsz);
            JSONObject snw_dm = new JSONObject();
            snw_dm.put("shiNeiSWDM", sn_wai);//室内外
            js.put("shiNeiSW", snw_dm);
            JSONObject ywyg = new JSONObject();
            ywyg.put("youWuDGDM", ywydg);
            js.put("youWuDG", ywyg);
            JSONObject cd = new JSONObject();
            cd.put("caoChangLXDM", cdlx);
            js.put("caoChangLX", cd);
            JSONObject qiuChangTP = new JSONObject();
            //球场图片
            if (number.size() > 0) {
                // Images are added only when some were uploaded in this session; otherwise
                // qiuChangTP is left out of the body.
                JSONArray array = new JSONArray();
                for (int i = 0; i < number.size(); i++) {
                    JSONObject tupian = new JSONObject();
                    JSONObject fjid = new JSONObject();
                    fjid.put("fuJianDM", number.get(i));
                    tupian.put("tuPian", fjid);
                    array.put(i, tupian);
                }
                qiuChangTP.put("append", array);
                js.put("qiuChangTP", qiuChangTP);
            }
            js.put("jiaGe", Integer.parseInt(jg));
            js.put("jianJie", jj);
            js.put("shuLiang", Integer.parseInt(str_sl));
            // The lists are rebuilt before printData on every save, so a second attempt does not
            // send the same rows twice.
            kf_qc = new ArrayList<>();
            inster_qc = new ArrayList<>();
            printData();
            JSONObject kaiFangSJ = new JSONObject();
            JSONArray appendkf = new JSONArray();
            JSONArray upkf = new JSONArray();
            if (kf_qc != null) {
                for (int i = 0; i < kf_qc.size(); i++) {
                    JSONObject kaishi = new JSONObject();
                    kaishi.put("kaiShiSJ", kf_qc.get(i).getKaiShiSJ());
                    kaishi.put("jieShuSJ", kf_qc.get(i).getJieShuSJ());
                    kaishi.put("zhouYi", kf_qc.get(i).isZhouYi());
                    kaishi.put("zhouEr", kf_qc.get(i).isZhouEr());
                    kaishi.put("zhouSan", kf_qc.get(i).isZhouSan());
                    kaishi.put("zhouSi", kf_qc.get(i).isZhouSi());
                    kaishi.put("zhouWu", kf_qc.get(i).isZhouWu());
                    kaishi.put("zhouLiu", kf_qc.get(i).isZhouLiu());
                    kaishi.put("zhouRi", kf_qc.get(i).isZhouRi());
                    // Existing open times carry their server id, while new ones below carry the
                    // court code and a display name instead.
                    kaishi.put("id", kf_qc.get(i).getKf_time_id());
                    upkf.put(i, kaishi);
                }
            }
            if (inster_qc != null) {
                for (int g = 0; g < inster_qc.size(); g++) {
                    JSONObject kaishi = new JSONObject();
                    kaishi.put("kaiShiSJ", inster_qc.get(g).getKaiShiSJ());
                    kaishi.put("jieShuSJ", inster_qc.get(g).getJieShuSJ());
                    kaishi.put("zhouYi", inster_qc.get(g).isZhouYi());
                    kaishi.put("zhouEr", inster_qc.get(g).isZhouEr());
                    kaishi.put("zhouSan", inster_qc.get(g).isZhouSan());
                    kaishi.put("zhouSi", inster_qc.get(g).isZhouSi());
                    kaishi.put("zhouWu", inster_qc.get(g).isZhouWu());
                    kaishi.put("zhouLiu", inster_qc.get(g).isZhouLiu());
                    kaishi.put("zhouRi", inster_qc.get(g).isZhouRi());
                    JSONObject qc = new JSONObject();
                    qc.put("qiuChangDM", qiuChangDM);
                    kaishi.put("qiuChang", qc);
                    kaishi.put("kaiFangSJMC", inster_qc.get(g).getKf_time_name());
                    appendkf.put(g, kaishi);
                }
            }

            // Empty update or append arrays are left out, so with no complete rows kaiFangSJ is
            // sent as an empty object.
            if (upkf.length() > 0) {
                kaiFangSJ.put("update", upkf);
            }
            if (appendkf.length() > 0) {
                kaiFangSJ.put("append", appendkf);
            }
            js.put("kaiFangSJ", kaiFangSJ);

            JSONObject tycgdm = new JSONObject();
            tycgdm.put("tiYuCGDM", tycid);
            js.put("tiYuCG", tycgdm);

            LinkedHashMap<String, String> courtdm = new LinkedHashMap<>();
            courtdm.put("gn", "qc");
            courtdm.put("cz", "save");
            // The body is assembled by string concatenation around the built object. The update
            // branch puts id into js before toString, so the id is part of the text.
            if (wh == 1) {
                CourtOkHttp.SaveCourt(courtdm, "{append:[" + js.toString() + "]}", 1, this, hand, toastUtils);
            } else {
                js.put("id", qiuChangDM);
                CourtOkHttp.SaveCourt(courtdm, "{update:[" + js.toString() + "]}", 2, this, hand, toastUtils);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the mode and codes from the intent. In edit mode the query is sent here, and
     * handlerMessage case 1 fills the form from its reply. In add mode nothing is loaded and the
     * heading keeps its layout text.
     */
    public void initIntent() {
        qc_id = intent.getIntExtra("qc_id", 0);
        tycid = intent.getIntExtra("tyc_id", 0);
        if (qc_id == 2) {
            //查询球场详情
            myDialog.setTitle("保存中...");
            qiuChangDM = intent.getIntExtra("qiuChangDM", 0);
            CourtOkHttp.QueryCourt(qiuChangDM, this, toastUtils, hand);
            addschedule_text.setText("修改球场");
        }
    }

    /**
     * Each listener copies the integer tag of the checked button into snw, ywdg or rtc. If the
     * checked button has no tag, the field keeps its previous value; that value starts at 0, and 0
     * makes SaveCourtAdd ask for the choice.
     */
    public void initGroup() {
        try {
            courtSnwGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == R.id.court_snwrad_one) {
                        if (courtSnwRadioTwo.get(0).getTag() != null) {
                            snw = Integer.parseInt(courtSnwRadioTwo.get(0).getTag().toString());
                        }
                    } else if (courtSnwRadioTwo.get(1).getTag() != null) {
                        snw = Integer.parseInt(courtSnwRadioTwo.get(1).getTag().toString());
                    }
                }
            });
            courtDgGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == R.id.court_dgradio_one) {
                        if (courtDgradioOne.get(0).getTag() != null) {
                            ywdg = Integer.parseInt(courtDgradioOne.get(0).getTag().toString());
                        }
                    } else if (courtDgradioOne.get(1).getTag() != null) {
                        ywdg = Integer.parseInt(courtDgradioOne.get(1).getTag().toString());
                    }
                }
            });

            courtCdGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == R.id.court_cdra_rgc) {
                        if (courtCdraRgc.get(0).getTag() != null) {
                            rtc = Integer.parseInt(courtCdraRgc.get(0).getTag().toString());
                        }
                    } else if (courtCdraRgc.get(1).getTag() != null) {
                        rtc = Integer.parseInt(courtCdraRgc.get(1).getTag().toString());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void initView() {
        court_scroll.smoothScrollTo(0, 20);
        initGroup();
    }

    /**
     * Shows the option list as a selectable list. Tapping an item marks it and stores its title
     * and code in name and tagid, and determine_adout_tv in onClick applies them to courtShsz.
     * name and tagid are cleared right after show, so an earlier pick is not reused.
     */
    public void showAddDialog(List<AbouttheballEntity> lists) {
        shou_dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView despoit_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(UpdateCourtActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(manager);
        about = new SocioAdpater(UpdateCourtActivity.this, lists, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int pos, int tid, String title) {
                about.setCurrentItem(pos);
                about.notifyDataSetChanged();
                name = title.toString();
                tagid = tid;
            }
        });
        despoit_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        //将布局设置给Dialog
        shou_dialog.setContentView(inflatetwo);
        //获取当前Activity所在的窗体
        Window dialogWindow = shou_dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;//设置Dialog距离底部的距离
        //       将属性设置给窗体
        dialogWindow.setAttributes(lp);
        shou_dialog.show();//显示对话框
        name = "";
        tagid = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog = null;
        }
        unbinder.unbind();
        // Queued handler messages are dropped after unbinding, so a late network reply is not
        // dispatched to the finished screen.
        hand.removeCallbacksAndMessages(null);
    }

    /**
     * Bound by ButterKnife to the back button, save and delete, the court-type field, and every
     * image slot with its delete button.
     */
    @OnClick({R.id.title_back, R.id.delete_one_img, R.id.delete_two_img, R.id.delete_switch_img, R.id.delete_for_img,
            R.id.delete_wu_img, R.id.delete_liu_img, R.id.delete_qi_img, R.id.delete_ba_img, R.id.court_save, R.id.court_delete,
            R.id.iv_img_one, R.id.iv_img_two, R.id.iv_img_switch, R.id.iv_img__for, R.id.iv_img_fw, R.id.iv_img_liu, R.id.iv_img_qi,
            R.id.iv_img_ba, R.id.court_shsz
    })
    public void OnButtClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.court_shsz:
                try {
                    // Requests the court-type options only when a network is connected.
                    // handlerMessage case 11 opens showAddDialog with such a list.
                    if (NetworkConnectedUtils.isNetworkConnected(UpdateCourtActivity.this)) {
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(0, "shiHeSZDM");
                        jsonArray.put(1, "shiHeSZMC");
                        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                        params.put("gn", "shsz");
                        params.put("cz", "select");
                        OkhttpHttpClient.initTQPC(this, toastUtils, 1, params, jsonArray, "shiHeSZMC", "shiHeSZDM", hand);
                    } else {
                        ToastUtils.showShort(UpdateCourtActivity.this, "无网络连接");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.delete_one_img:
                // A positive qc_one_img means the image was uploaded in this session, so it is
                // only cleared locally. Otherwise the slot holds an image from the loaded court:
                // its id goes into qctp_dm, and it is deleted on the server after confirmation
                // through showDialogTwo with the slot number. The seven cases below repeat this
                // for slots 2 to 8.
                if (qc_one_img > 0) {
                    image_list.get(0).setImageResource(R.mipmap.my_upload);
                    qc_one_img = 0;
                    delete_img.get(0).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(0).getTag().toString());
                    showDialogTwo(1);
                }
                break;
            case R.id.delete_two_img:
                if (qc_two_img > 0) {
                    image_list.get(1).setImageResource(R.mipmap.my_upload);
                    qc_two_img = 0;
                    delete_img.get(1).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(1).getTag().toString());
                    showDialogTwo(2);
                }
                break;
            case R.id.delete_switch_img:
                if (qc_sw_img > 0) {
                    image_list.get(2).setImageResource(R.mipmap.my_upload);
                    qc_sw_img = 0;
                    delete_img.get(2).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(2).getTag().toString());
                    showDialogTwo(3);
                }

                break;
            case R.id.delete_for_img:
                if (qc_for_img > 0) {
                    image_list.get(3).setImageResource(R.mipmap.my_upload);
                    qc_for_img = 0;
                    delete_img.get(3).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(3).getTag().toString());
                    showDialogTwo(4);
                }

                break;
            case R.id.delete_wu_img:

                if (qc_fw_img > 0) {
                    image_list.get(4).setImageResource(R.mipmap.my_upload);
                    qc_fw_img = 0;
                    delete_img.get(4).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(4).getTag().toString());
                    showDialogTwo(5);
                }
                break;
            case R.id.delete_liu_img:
                if (qc_liu_img > 0) {
                    image_list.get(5).setImageResource(R.mipmap.my_upload);
                    delete_img.get(5).setVisibility(View.GONE);
                    qc_liu_img = 0;
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(5).getTag().toString());
                    showDialogTwo(6);
                }
                break;
            case R.id.delete_qi_img:
                if (qc_qi_img > 0) {
                    image_list.get(6).setImageResource(R.mipmap.my_upload);
                    qc_qi_img = 0;
                    delete_img.get(6).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(6).getTag().toString());
                    showDialogTwo(7);
                }
                break;
            case R.id.delete_ba_img:
                if (qc_ba_img > 0) {
                    image_list.get(7).setImageResource(R.mipmap.my_upload);
                    qc_ba_img = 0;
                    delete_img.get(7).setVisibility(View.GONE);
                } else {
                    qctp_dm = Integer.parseInt(image_list.get(7).getTag().toString());
                    showDialogTwo(8);
                }
                break;
            // The slot is remembered before the picker opens, because onActivityResult and
            // showAvatar use imageid to place and upload the result.
            case R.id.iv_img_one:
                imageid = 1;
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_two:
                imageid = 2;
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_switch:
                imageid = 3;
                autoObtainStoragePermission();
                break;
            case R.id.iv_img__for:
                imageid = 4;
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_fw:
                imageid = 5;
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_liu:
                imageid = 6;
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_qi:
                imageid = 7;
                autoObtainStoragePermission();
                break;
            case R.id.iv_img_ba:
                imageid = 8;
                autoObtainStoragePermission();
                break;
            case R.id.court_save://保存添加
                // Validates only the row the shared fields point at, the last one built; when no
                // row exists at all, the empty-time message is shown.
                if (btn_kf_time != null && !btn_kf_time.getText().toString().equals("") && !btn_js_time.getText().toString().equals("")) {
                    int qssj = Integer.parseInt(btn_kf_time.getText().toString().replace(":", "").substring(0, btn_kf_time.getText().toString().length() - 1));
                    int jssi = Integer.parseInt(btn_js_time.getText().toString().replace(":", "").substring(0, btn_js_time.getText().toString().length() - 1));
                    int min = qssj + jssi;
                    Log.d("---min123", min + "");
                    if (qssj > jssi) {
                        ToastUtils.showShort(UpdateCourtActivity.this, "结束时间不能小于开始时间");
                    } else {
                        SaveCourtAdd();
                        myDialog.dismiss();
                    }
                } else {
                    ToastUtils.showShort(UpdateCourtActivity.this, "时间不能为空");
                }
                break;
            case R.id.court_delete:
                showDialogTwo(10);
                break;
        }
    }


    /**
     * Opens the weekday picker for one row. The adapter callback gives the selected days as digits
     * 1 to 7, which are mapped to Chinese numerals with 7 becoming 日; for example, 1,3,7 becomes
     * 一,三,日. check_qd_tv in onClick then writes "周 " plus that text into button_view.
     */
    public void showCheckDialog(View view) {
        button_view = view;
        check_dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        this.view = LayoutInflater.from(this).inflate(R.layout.check_dialog, null);
        TextView deter_tv = (TextView) this.view.findViewById(R.id.check_qd_tv);
        TextView cancel_tv = (TextView) this.view.findViewById(R.id.check_qx_tv);
        RecyclerView recyclerView = (RecyclerView) this.view.findViewById(R.id.check_recy);
        LinearLayoutManager manager = new LinearLayoutManager(UpdateCourtActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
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
        CheckDialogTimeAdpater dialogTimeAdpater = new CheckDialogTimeAdpater(UpdateCourtActivity.this, slist);
        recyclerView.setAdapter(dialogTimeAdpater);
        dialogTimeAdpater.setOnItemClickListener(new CheckDialogTimeAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, StringBuffer buffer, StringBuffer buffer1) {
                strings = buffer.toString().split(",");
                xq_name = buffer1.toString().replace("1", "一");
                xq_name = xq_name.toString().replace("2", "二");
                xq_name = xq_name.toString().replace("3", "三");
                xq_name = xq_name.toString().replace("4", "四");
                xq_name = xq_name.toString().replace("5", "五");
                xq_name = xq_name.toString().replace("6", "六");
                xq_name = xq_name.toString().replace("7", "日");
                Log.i("----------xq", xq_name + "");
            }
        });
        deter_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        //将布局设置给Dialog
        check_dialog.setContentView(this.view);
        //获取当前Activity所在的窗体
        Window dialogWindow = check_dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;//设置Dialog距离底部的距离
        // xq_name is cleared before showing, so confirming without a choice writes just "周 "
        // rather than another row's days.
        xq_name = "";
        //       将属性设置给窗体
        dialogWindow.setAttributes(lp);
        stringBuffer = new StringBuffer();
        check_dialog.show();//显示对话框
    }


    /**
     * Shared confirm dialog: 10 asks about deleting the court, and 1 to 8 ask about deleting that
     * image slot. The value is kept in typeid for dissolution_tv in onClick; for images, qctp_dm
     * must already hold the server id.
     */
    public void showDialogTwo(int i) {
        typeid = i;
        dialogtwo = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.dialog_dissolution, null);
        TextView despoit_tv = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView isfo = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        if (i == 10) {
            isfo.setText("确认删除此球场?");
        } else if (i > 0) {
            isfo.setText("确认删除此图片?");
        }
        despoit_tv.setText("确定");
        despoit_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        //将布局设置给Dialog
        dialogtwo.setContentView(inflatetwo);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialogtwo.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;//设置Dialog距离底部的距离
        //       将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogtwo.show();//显示对话框
    }


    /***************
     * 添加球场
     ***************/
    public void SaveCourtAdd() {
        // Checks the fields in order and stops at the first gap with a message: court type, count,
        // indoor, lights, turf, price, then the last row's times and week. Only then does it show
        // the progress dialog, collect uploaded image ids and submit, as an update when qc_id is 2
        // and as an append otherwise.
        String jg = "" + btlist.get(0).getText();
        String jj = btlist.get(1).getText() + "";
        String str_sl = btlist.get(2).getText() + "";
        String scsx = courtShsz.getText() + "";
        int sn_wai = snw;
        int ywydg = ywdg;
        int cdlx = rtc;
        if (scsx.equals("")) {
            ToastUtils.showShort(this, "请选择球场类型");
        } else if (str_sl.equals("")) {
            ToastUtils.showShort(this, "请输入球场数量");
        } else if (sn_wai == 0) {
            ToastUtils.showShort(this, "请选择室内室外");
        } else if (ywydg == 0) {
            ToastUtils.showShort(this, "请选择有无灯光");
        } else if (cdlx == 0) {
            ToastUtils.showShort(this, "请选择草场类型");
        } else if (jg.equals("")) {
            ToastUtils.showShort(this, "请输入球场使用价格");
        } else if (btn_kf_time.getText().toString().equals("") || btn_js_time.getText().toString().equals("") || xq_btn.getText().toString().equals("")) {
            ToastUtils.showShort(this, "请完善球场开放时间");
        } else {
            // The dialog is shown only while the activity is not finishing, because showing a
            // dialog on a finishing activity can throw.
            if (!isFinishing()) {
                myDialog.show();
            }
            jj.equals("");
            GetTpList();
            InsterTeam(qc_id == 2 ? 2 : 1, inster_image_id);
        }
    }

    /**
     * Rebuilds inster_image_id from slots 1 to 8 in order, adding the tag id of each slot uploaded
     * in this session. For example, uploads in slots 2 and 5 give a two-item list in that order.
     */
    public void GetTpList() {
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
    }

    /**
     * Handles clicks on views wired at runtime: the row add buttons and the dialogs' confirm and
     * cancel texts.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addHotel:
                // Checks the last row through the shared fields before addViewItem adds another
                // one.
                if (btn_kf_time.getText().toString().equals("")) {
                    ToastUtils.showShort(UpdateCourtActivity.this, "请选择开始时间");
                } else if (btn_js_time.getText().toString().equals("")) {
                    ToastUtils.showShort(UpdateCourtActivity.this, "请选择结束时间");
                } else if (xq_btn.getText().toString().equals("")) {
                    ToastUtils.showShort(UpdateCourtActivity.this, "请选择星期");
                } else {
                    addViewItem(view);
                }
                break;
            case R.id.cancel_tw:
                dialog.cancel();
                break;
            // Writes the chosen days into the row whose week button opened the dialog, not into
            // the shared xq_btn.
            case R.id.check_qd_tv:
                ((Button) button_view).setText("周 " + xq_name);
                check_dialog.cancel();
                break;
            case R.id.check_qx_tv:
                check_dialog.cancel();
                break;
            case R.id.cancel_adout_tv:
                shou_dialog.cancel();
                break;
            case R.id.determine_adout_tv:
                // A pick is required. It is applied to courtShsz only when tyid is "1", but the
                // dialog closes either way.
                if (!name.equals("")) {
                    if (tyid.equals("1")) {
                        courtShsz.setText("" + name);
                        courtShsz.setTag(tagid);
                    }
                    name = "";
                    tagid = 0;
                    shou_dialog.cancel();
                } else {
                    Toast.makeText(this, "请选择", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.dissolution_tv:
                // typeid 10 deletes the whole court, and handlerMessage case 10 then closes the
                // screen. Values 1 to 8 delete the image with id qctp_dm for that slot.
                if (typeid == 10) {
                    //删除球场
                    OkhttpHttpClient.deleteRole(4, qiuChangDM, toastUtils, this, hand);
                } else if (typeid > 0) {
                    //删除图片
                    QueryRoleInfo.deleteQCImage(typeid, qctp_dm, toastUtils, this, hand);
                }
                dialogtwo.cancel();
                break;
        }
    }


    /**
     * Returns the current four-digit year as an int, using the default locale and time zone.
     */
    public int GetTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String ti = format.format(new Date(System.currentTimeMillis())).toString();
        return Integer.parseInt(ti);
    }

    /**
     * Formats a date as 24-hour hours and minutes; for example, half past two in the afternoon
     * becomes 14:30.
     */
    private String getTime(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Builds a centred dialog with photo, album and cancel texts whose clicks go to onClick, where
     * cancel_tw closes it.
     */
    public void show() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflate = LayoutInflater.from(this).inflate(R.layout.bitmap_dialog, null);
        photograph_text = (TextView) inflate.findViewById(R.id.photograph_text);
        album_text = (TextView) inflate.findViewById(R.id.album_text);
        cancel_tw = (TextView) inflate.findViewById(R.id.cancel_tw);
        photograph_text.setOnClickListener(this);
        album_text.setOnClickListener(this);
        cancel_tw.setOnClickListener(this);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;//设置Dialog距离底部的距离
        //       将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对話框
    }

    /**
     * Root view of the dialog built in show().
     */
    View inflate;

    /**
     * 请求相机权限
     *
     * @desc Android 6.0以上动态请求 CAMERA 并含有READ_EXTERNAL_STORAGE权限才能使用拍照功能，这里进行判断权限获取是
     * 否已经获取，如没获取则调用申请功能
     */
    private void autoObtainCameraPermission() {

        // Starts the camera only when both camera and storage-read permissions are granted and
        // external storage is mounted. Otherwise it requests both under
        // CAMERA_PERMISSIONS_REQUEST_CODE, and onRequestPermissionsResult repeats the camera
        // start.
        if (ContextCompat.checkSelfPermission(UpdateCourtActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(UpdateCourtActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API 24 on, a file Uri passed to the camera app throws
                    // FileUriExposedException, so a content Uri from the FileProvider authority is
                    // used. The authority must match the provider declared in the manifest.
                    imageUri = FileProvider.getUriForFile(UpdateCourtActivity.this, "com.solrovik.ballstarproject.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(UpdateCourtActivity.this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.showShort(this, "设备没有SD卡！");
            }
        } else {
            //判断用户是否 点击了“不再询问”
            boolean flag = ActivityCompat.shouldShowRequestPermissionRationale(UpdateCourtActivity.this, Manifest.permission.CAMERA);
            // shouldShowRequestPermissionRationale is true when the camera was denied before
            // without the do-not-ask choice. The request is sent in either case.
            if (flag) {
                ToastUtils.showShort(this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(UpdateCourtActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }


    //申请权限的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE://调用系统相机申请拍照权限回调
                // Only the first result is checked, which for this request is CAMERA because it is
                // listed first.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(UpdateCourtActivity.this, "com.solrovik.ballstarproject.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(UpdateCourtActivity.this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtils.showShort(this, "设备没有SD卡！");
                    }
                } else {
                    ToastUtils.showShort(this, "请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE://调用系统相册申请Sdcard权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // When storage is granted, the system gallery opens with CODE_GALLERY_REQUEST.
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtils.showShort(this, "请允许打操作SDCard！！");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picture selector is handled. The compressed path of
        // each pick is collected, the first is shown in the slot chosen by imageid and uploaded on
        // its own with imageid as its type, and handlerMessage case 7 then records the returned id
        // for that slot.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                ArrayList<File> mFiles = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    Log.i("ladder_magic", "压缩---->" + localMedia.getCompressPath());
                    Log.i("ladder_magic", "原图---->" + localMedia.getPath());
                    Log.i("ladder_magic", "裁剪---->" + localMedia.getCutPath());
                    //服务端上传头像传入及显示
                    mFiles.add(new File(localMedia.getCompressPath()));
                }
                showAvatar();
                if (images_submit != null && images_submit.size() > 0) {
                    images_submit.clear();
                }
                // The selector allows exactly one image, so the single collected file is the one
                // uploaded.
                images_submit.add(mFiles.get(0));
                QueryRoleInfo.QcsendMultipart(imageid, images_submit, this, hand, toastUtils);
            }
        }
    }


    /**
     * Loads the compressed file of the first pick into the slot imageid points to.
     */
    private void showAvatar() {
        GlideImgUtils.loadImage(UpdateCourtActivity.this, selectList.get(0).getCompressPath(), image_list.get(imageid - 1));
    }


    /**
     * 打开图片选择器
     */
    private void autoObtainStoragePermission() {
        // Opens the picture selector for exactly one image, with a camera option, free-style crop
        // starting at a 1:1 ratio, and compression. Compression fills the compress path that
        // onActivityResult reads, and the result returns under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(UpdateCourtActivity.this).openGallery(PictureMimeType.ofImage()).theme(themeId).maxSelectNum(1).minSelectNum(1).imageSpanCount(4).selectionMode(PictureConfig.SINGLE).previewImage(false).previewVideo(false).enablePreviewAudio(true).isCamera(true).enableCrop(true).compress(true).synOrAsy(true).glideOverride(160, 160).withAspectRatio(1, 1).isGif(false).freeStyleCropEnabled(true).circleDimmedLayer(true).minimumCompressSize(80).forResult(PictureConfig.CHOOSE_REQUEST);


    }


    /**
     * Puts a bitmap into the current slot; imageid must be between 1 and 8.
     */
    private void showImages(Bitmap bitmap) {
        image_list.get(imageid - 1).setImageBitmap(bitmap);

    }


    /**
     * True only when external storage reports MEDIA_MOUNTED; it is checked before the camera is
     * given a file on that storage.
     */
    public static boolean hasSdcard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
