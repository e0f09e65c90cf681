/*
 * Creates or edits the user's referee role. onCreateView asks QueryRoleInfo for any existing role,
 * and results from network helpers come back through the handler to handlerMessage, keyed by
 * msg.what. Two picker dialogs fill the grade and years buttons and their codes. The certificate
 * photo is taken or picked, cropped to a square and uploaded, and the returned id is kept in zsdm.
 * On save, the fields are checked and packed into JSON, which is sent as an append for a new role
 * or as an update carrying the stored id once an existing role has been loaded.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.RefereeEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.PhotoFragmentUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import com.solrovik.ballstarproject.view.MyScrollView;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.ContentValues.TAG;

/**
 * 功能：主要修改和增加裁判角色 类
 */
@SuppressLint("ValidFragment")
public class RefereeAdd extends Fragment implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {

    @BindView(R.id.activity_my_information_perfect)
    MyScrollView activityMyInformationPerfect;
    @BindViews({R.id.referee_grade, R.id.refere_zjnx_btn})
    List<TextView> referebtnlist;
    @BindView(R.id.referee_charge)
    EditText referee_charge;
    @BindView(R.id.referee_honor)
    EditText refereeHonor;
    @BindView(R.id.referee_save)
    TextView refereeSave;
    @BindView(R.id.referee_delete)
    TextView referee_delete;
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.referee_zsz)
    ImageView refereeZsz;
    @BindView(R.id.tw_zs)
    TextView twZs;
    @BindView(R.id.delete_image_view)
    ImageView delete_imageview;
    @BindView(R.id.hidden_refer_id)
    TextView hidden_referid;
    /**
     * Certificate id. It is set from a loaded role or by a what==5 message, and it is only put
     * into the saved JSON when it is greater than 0.
     */
    public int zsdm; // 证书代码
    Context context;
    Dialog dialog;
    Dialog dialogtwo;
    private View inflatetwo;
    /**
     * Empty for a new role. handlerMessage sets it when an existing role arrives, and onButtClick
     * then saves with mode 2 (update) instead of 1 (append).
     */
    String baocun = "";
    /**
     * Codes of the chosen grade and years, sent with the save. Each is set together with the text
     * of its button, so a non-empty button normally means its code was set too.
     */
    int cpdj_id = 0;
    int cpnx_id = 0;
    View inflate;
    TextView photograph_text;
    TextView album_text;
    TextView cancel_tw;
    /**
     * Distinct request codes, so that onActivityResult can tell the gallery, camera and crop
     * results apart.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;   // 相册特征码
    private static final int CODE_CAMERA_REQUEST = 0xa1;   // 相机特征码
    private static final int CODE_RESULT_REQUEST = 0xa2;   // 图片裁剪特征码
    /**
     * Distinct codes for the two permission requests, matched in onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * Fixed paths, so each capture overwrites the last photo and each crop overwrites the last
     * cropped image.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Pixel size of the cropped output, requested together with a 1:1 aspect ratio.
     */
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    /**
     * Static, so it is shared by every instance of this fragment. It is written by what==11 and
     * read when the picker's confirm button is pressed.
     */
    public static String tyid = ""; //类型ID
    public RecyclerView adout_data_recy;
    SocioAdpater about;
    private Dialog shou_dialog;
    public ToastUtils toastutils;
    /**
     * name and tagid hold the item last tapped in the picker. They are cleared when a picker opens
     * and after a confirmed choice.
     */
    String name = "";  // 获取角色名字
    int tagid = 0;     // 获取角色名字id
    /**
     * Built in onCreateView with this fragment as its listener; messages sent to it arrive in
     * handlerMessage.
     */
    WeakReferenceHandler.HandlerHolder handler;

    public RefereeAdd() {
    }

    /**
     * context is set by this constructor. The no-arg constructor, which the system uses when it
     * recreates the fragment, leaves it null, and onCreateView then takes the host activity.
     */
    public RefereeAdd(Context context) {
        this.context = context;
    }

    /**
     * Dispatches on msg.what: 1 loads a role into the form, 5 stores an uploaded certificate id,
     * 11 opens a picker, and 2, 4 and 10 close the host activity.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A non-null entity switches the form to edit mode: it shows delete, fills every
                // field and code, and keeps the role id in the hidden view for later update or
                // delete. A null entity leaves the form for a new role.
                RefereeEntity entity = (RefereeEntity) msg.obj;
                if (entity != null) {
                    referee_delete.setVisibility(View.VISIBLE);
                    referebtnlist.get(0).setText("" + entity.getReferene_caiPanDJ());
                    cpdj_id = entity.getReferene_caiPanDJ_id();
                    referee_charge.setText("" + entity.getReferene_caiPanSFBZ());
                    refereeHonor.setText("" + entity.getReferene_caiPanJL());
                    // The cursor stays hidden until the honor field is tapped (see initGroup).
                    refereeHonor.setCursorVisible(false);
                    // The certificate image and its id are only taken when the role has one;
                    // otherwise zsdm keeps its current value.
                    if (entity.getReferene_zhengShu() != null) {
                        GlideImgUtils.loadCircleImage(context, "http://www.images.example" + entity.getReferene_zhengShu(), refereeZsz);
                        zsdm = entity.getReferene_zhengShu_id();
                    }
                    referebtnlist.get(1).setText(entity.getReferene_caiPanNX());
                    cpnx_id = entity.getReferene_caiPanNX_id();
                    refereeSave.setText("保存");
                    baocun = "修改";
                    hidden_referid.setText("" + entity.getReferene_id());
                } else {
                    //保存角色时，设置删除按钮不可见
                    referee_delete.setVisibility(View.GONE);
                }
                break;
            case 2:
                // These cases call getActivity().finish(), so they assume the fragment is still
                // attached.
                getActivity().finish();
                break;
            case 4:
                getActivity().finish();
                break;
            case 5:
                // The cast unboxes an Integer, so msg.obj must hold one; 5 is also the code passed
                // to CourtOkHttp.sendMultipart below.
                zsdm = (int) msg.obj; // 通过对象给证书代码赋值
                break;
            case 10:
                getActivity().finish();
                break;
            case 11:
                // The first item's id decides which button the choice fills (1 or 3, see onClick).
                // An empty list throws IndexOutOfBoundsException.
                List<AbouttheballEntity> mList = (List<AbouttheballEntity>) msg.obj;
                tyid = mList.get(0).getId() + "";
                showAddDialog(mList);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the host activity when the no-arg constructor was used.
        if (context == null) {
            context = getActivity();
        }
        // The root view is inflated once and reused when the view is created again, so entered
        // text survives.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.my_referee_add, null);
        }
        handler = new WeakReferenceHandler.HandlerHolder(this);
        unbinder = ButterKnife.bind(this, rootView);
        // A reused root view may still be attached to its old container, and returning it while it
        // still has a parent would make the new container's addView throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        toastutils = new ToastUtils(getActivity());
        // 判断是否有网络
        if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
            // initGroup and the role query run only when a network is present; the length filter
            // below is installed either way.
            initGroup();
            QueryRoleInfo.QueryReferee(0, context, toastutils, handler);
        } else {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        }
        // Limits the honor text to a weight of 200, where each character in the checked range
        // counts twice.
        InputFilter[] filters = {new NameLengthFilter(200)};
        refereeHonor.setFilters(filters);
        return rootView;
    }

    /**
     * Shows a list picker for the entries received through what==11. A tap only marks an item, and
     * the confirm button in onClick applies it.
     */
    public void showAddDialog(List<AbouttheballEntity> list) {
        shou_dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog, null);
        TextView determine_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager recylist = new LinearLayoutManager(context);
        recylist.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(recylist);
        about = new SocioAdpater(context, list, 1);
        adout_data_recy.setAdapter(about);
        // Each tap moves the highlight and records the item's text and code as the pending choice.
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int num, String str) {
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                name = str.toString();
                tagid = num;
            }
        });
        determine_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        shou_dialog.setContentView(inflatetwo);
        Window genderDlgWin = shou_dialog.getWindow();
        WindowManager.LayoutParams lp2 = genderDlgWin.getAttributes();
        genderDlgWin.setGravity(Gravity.CENTER);
        // With centre gravity, y offsets the window 40 pixels from the centre; the same layout is
        // used by all three dialogs.
        lp2.y = 40;
        genderDlgWin.setAttributes(lp2);
        shou_dialog.show();
        // Cleared after showing, so a choice left over from an earlier picker cannot be confirmed
        // here.
        name = "";
        tagid = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending messages, so that no network result touches the views after they are torn
        // down.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The ButterKnife click target. The two pickers request option lists, delete asks for
     * confirmation, save checks the network and the fast-click guard, and the image opens the
     * photo source dialog.
     */
    @OnClick({R.id.refere_zjnx_btn, R.id.referee_delete, R.id.referee_grade, R.id.referee_save, R.id.referee_zsz})
    public void onButtClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.refere_zjnx_btn:     //执法年限(选择)
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray ja = new JSONArray();
                        // Names of the code and label columns wanted from the option list.
                        ja.put(0, "caiPanNXDM");
                        ja.put(1, "caiPanNXMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "cpnx");//功能名称值
                        map.put("cz", "select");//操作动作值
                        // The request number 3 matches the tyid value that onClick routes to the
                        // years button.
                        OkhttpHttpClient.initTQPC(context, toastutils, 3, map, ja, "caiPanNXMC", "caiPanNXDM", handler);
                    } else {
                        toastutils.Toast("无网络连接");
                    }
                    break;
                case R.id.referee_grade:      // 裁判等级 (选择)
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray ja = new JSONArray();
                        ja.put(0, "caiPanDJDM");
                        ja.put(1, "caiPanDJMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "cpdj");// 功能名称值
                        map.put("cz", "select");//操作动作值
                        // The sort spec sent as a string is an array holding one object with
                        // property caiPanDJDM and dir ASC, so grades come back ordered by code.
                        JSONObject mJson = new JSONObject();
                        mJson.put("property", "caiPanDJDM");
                        mJson.put("dir", "ASC");
                        JSONArray sorts = new JSONArray();
                        sorts.put(0, mJson);
                        // The request number 1 matches the tyid value that onClick routes to the
                        // grade button.
                        OkhttpHttpClient.initTQPCZZDX(context, toastutils, 1, map, ja, sorts.toString(), "caiPanDJMC", "caiPanDJDM", handler);
                    } else {
                        toastutils.Toast("无网络连接");
                    }
                    break;
                case R.id.referee_delete:
                    showDialogTwo();
                    break;
                case R.id.referee_save:  //保存 裁判角色信息
                    //判断是否有网络
                    if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                        // Skips the save when ToolUtil.isFastDoubleClick() reports true, so a
                        // quick second tap sends nothing.
                        if (!ToolUtil.isFastDoubleClick()) {
                            // The marker is only set when an existing role was loaded, so only
                            // then is the save sent as an update.
                            if (baocun.equals("修改")) {
                                SaveReferInfo(2);
                            } else {
                                SaveReferInfo(1);
                            }
                        }
                    } else {
                        toastutils.Toast("请求失败，请连网后重试");
                    }
                    break;
                case R.id.referee_zsz:    // 证书照
                    show();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：点击确定按钮 删除裁判角色信息
     */
    public void showDialogTwo() {
        // Asks for confirmation before deleting. Its two buttons are handled in onClick by
        // dissolution_tv and cancel_tv.
        dialogtwo = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.dialog_dissolution, null);
        TextView dissolution_tv = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView isfo_text = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        isfo_text.setText("确认删除此角色?");
        dissolution_tv.setText("确定");
        dissolution_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        dialogtwo.setContentView(inflatetwo);
        Window genderDlgWin = dialogtwo.getWindow();
        WindowManager.LayoutParams lp2 = genderDlgWin.getAttributes();
        genderDlgWin.setGravity(Gravity.CENTER);
        lp2.y = 40;
        genderDlgWin.setAttributes(lp2);
        dialogtwo.show();
    }

    /**
     * 功能：保存修改的裁判员角色信息
     */
    public void SaveReferInfo(int just) {
        try {
            // Reads the visible form values. The grade and years come from the picker buttons, so
            // they are empty until a choice is made or a role is loaded.
            String refereegrade = referebtnlist.get(0).getText() + "";
            String refereecharge = referee_charge.getText() + "";
            String refereehonor = refereeHonor.getText() + "";
            String refzjnx = referebtnlist.get(1).getText().toString();
            // The checks run in order and stop at the first empty field, showing one toast and
            // sending nothing.
            if (refereegrade.equals("")) {
                Toast.makeText(context, "请选择裁判等级", Toast.LENGTH_SHORT).show();
            } else if (refzjnx.equals("")) {
                Toast.makeText(context, "请选择执法年限", Toast.LENGTH_SHORT).show();
            } else if (refereecharge.equals("")) {
                Toast.makeText(context, "请选择单场收费价格", Toast.LENGTH_SHORT).show();
            } else {
                //判断输入文本的长度
                if (refereehonor.toString().length() > 200) {
                    // The plain character count is checked here, whereas the input filter weighs
                    // some characters twice.
                    Toast.makeText(context, "裁判经历及荣誉，内容不能超过200字", Toast.LENGTH_SHORT).show();
                } else {
                    // For example, with zsdm 12, cpnx_id 3, cpdj_id 2, charge "150" and empty
                    // honor, the object holds zhengShu {fuJianDM:12}, caiPanNX {caiPanNXDM:3},
                    // caiPanDJ {caiPanDJDM:2} and danChangSFJG 150, and it has no caiPanJL.
                    JSONObject mJson = new JSONObject();
                    if (zsdm > 0) {
                        JSONObject jSON = new JSONObject();
                        jSON.put("fuJianDM", zsdm);
                        mJson.put("zhengShu", jSON);
                    }
                    JSONObject jSON1 = new JSONObject();
                    jSON1.put("caiPanNXDM", cpnx_id);
                    mJson.put("caiPanNX", jSON1);
                    // Empty honor text is left out of the object rather than sent as an empty
                    // string.
                    if (!refereehonor.equals("")) {
                        mJson.put("caiPanJL", refereehonor);
                    }
                    JSONObject jSON2 = new JSONObject();
                    jSON2.put("caiPanDJDM", cpdj_id);
                    mJson.put("caiPanDJ", jSON2);
                    // Integer.parseInt throws NumberFormatException on text that is not an integer
                    // or is out of int range. That is caught below and reported to the user.
                    mJson.put("danChangSFJG", Integer.parseInt(refereecharge));
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("gn", "cp");//功能名称值
                    map.put("cz", "save");//操作动作值
                    // Mode 1 wraps the object as {append:[...]}. Any other mode adds the id from
                    // the hidden view and wraps it as {update:[...]}.
                    if (just == 1) {
                        QueryRoleInfo.SaveReferremation(map, "{append:[" + mJson.toString() + "]}", "", "save", context, toastutils, handler, "");// 保存裁判角色信息
                    } else {
                        // The hidden view holds the id written when a role was loaded; text that
                        // is not an integer lands in the NumberFormatException handler.
                        mJson.put("id", Integer.parseInt(hidden_referid.getText().toString()));
                        QueryRoleInfo.SaveReferremation(map, "{update:[" + mJson.toString() + "]}", "", "update", context, toastutils, handler, "");// 保存裁判角色信息
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            Toast.makeText(context, "请输入正确的单场收费价格", Toast.LENGTH_SHORT).show();
        }
    }

    public void show() {
        // Offers camera, album or cancel; the choice is handled in onClick, and this dialog is
        // closed again in showImages after a crop.
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.bitmap_dialog, null);
        photograph_text = (TextView) inflate.findViewById(R.id.photograph_text);
        album_text = (TextView) inflate.findViewById(R.id.album_text);
        cancel_tw = (TextView) inflate.findViewById(R.id.cancel_tw);
        photograph_text.setOnClickListener(this);
        album_text.setOnClickListener(this);
        cancel_tw.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window genderDlgWin = dialog.getWindow();
        WindowManager.LayoutParams lp2 = genderDlgWin.getAttributes();
        genderDlgWin.setGravity(Gravity.CENTER);
        lp2.y = 40;
        genderDlgWin.setAttributes(lp2);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Handles buttons in the three dialogs built by this fragment, each of which sets its
        // dialog field before it is shown.
        switch (v.getId()) {
            case R.id.cancel_adout_tv:
                shou_dialog.cancel();
                break;
            case R.id.determine_adout_tv:
                // Confirm needs a tapped item; otherwise the picker stays open with a prompt.
                if (!name.equals("")) {
                    // A tyid of 1 fills the grade button and its code, 3 fills the years button
                    // and its code, and any other value changes nothing but still closes the
                    // picker.
                    if (tyid.equals("1")) {
                        referebtnlist.get(0).setText(name);
                        cpdj_id = tagid;
                    } else if (tyid.equals("3")) {
                        referebtnlist.get(1).setText(name);
                        cpnx_id = tagid;
                    }
                    name = "";
                    tagid = 0;
                    shou_dialog.cancel();
                } else {
                    ToastUtils.showShort(context, "请选择");
                }
                break;
            case R.id.dissolution_tv:  //删除角色
                // Deletes the role by the id in the hidden view, with request number 2, and closes
                // the confirmation dialog.
                OkhttpHttpClient.deleteRole(2, Integer.parseInt(hidden_referid.getText().toString()), toastutils, context, handler);
                dialogtwo.cancel();
                break;
            case R.id.cancel_tv:
                dialogtwo.cancel();
                break;
            case R.id.photograph_text:
                autoObtainCameraPermission();
                break;
            case R.id.album_text:
                autoObtainStoragePermission();
                break;
            case R.id.cancel_tw:
                dialog.cancel();
                break;
        }
    }

    /**
     * 功能：点击荣誉输入框时显示光标
     */
    public void initGroup() {
        // Makes the cursor visible again on tap, after it was hidden when a role was loaded.
        refereeHonor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refereeHonor.setCursorVisible(true);
            }
        });
    }


    private void autoObtainStoragePermission() {
        // From API 23 the read-storage permission is requested at runtime when it is missing, and
        // the gallery opens from onRequestPermissionsResult; below 23 it opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
            } else {
                PhotoFragmentUtils.openPic(this, CODE_GALLERY_REQUEST);
            }
        } else {
            PhotoFragmentUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    private void autoObtainCameraPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The camera path needs both CAMERA and READ_EXTERNAL_STORAGE, and it asks for both
            // together when either is missing.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // Only adds a toast when CAMERA was refused before; the request is made either
                // way.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    toastutils.showShort(context, "您已经拒绝过一次");
                }
                //同时申请 READ_EXTERNAL_STORAGE 和 CAMERA 权限
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
            } else {
                if (hasSdcard()) {
                    // From API 24 a file Uri cannot be passed to another app, so a FileProvider
                    // content Uri for the same file is used instead.
                    imageUri = Uri.fromFile(fileUri);
                    //通过FileProvider创建一个content类型的Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(getActivity(), "com.solrovik.ballstarproject.fileprovider", fileUri);
                    }
                    PhotoFragmentUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                } else {
                    toastutils.showShort(getActivity(), "设备没有SD卡！");
                }
            }

        } else {
            // Below API 23 the permissions are granted at install, so the camera is launched
            // directly with a file Uri.
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                PhotoFragmentUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                toastutils.showShort(getActivity(), "设备没有SD卡！");
            }
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: ");
        // A result arrives with the code passed to requestPermissions, and each branch repeats the
        // action that was waiting on it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only the first result, for CAMERA, is checked before launching the camera.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(getActivity(), "com.solrovik.ballstarproject.fileprovider", fileUri);
                        }
                        PhotoFragmentUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        toastutils.showShort(getActivity(), "设备没有SD卡！");
                    }

                } else {
                    toastutils.showShort(getActivity(), "请允许打开相机！！");
                }
                break;

            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // The storage request holds a single permission, so its first result decides
                // whether the gallery opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoFragmentUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    toastutils.showShort(getActivity(), "请允许打操作SDCard！！");
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: requestCode: " + requestCode + "  resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture, pick or crop is ignored, leaving the certificate
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult: resultCode!=RESULT_OK");
            return;
        }
        switch (requestCode) {
            //如果是直接从相册获取
            case CODE_GALLERY_REQUEST:
                if (hasSdcard()) {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // The picked item is turned into a file path and then into a Uri, wrapped by
                    // FileProvider from API 24 so the crop app may read it.
                    Uri newUri = Uri.parse(PhotoFragmentUtils.getPath(getActivity(), data.getData()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newUri = FileProvider.getUriForFile(getActivity(), "com.solrovik.ballstarproject.fileprovider", new File(newUri.getPath()));
                    }
                    // Crops at a 1:1 aspect ratio into a 480 by 480 image written to fileCropUri,
                    // returning with CODE_RESULT_REQUEST.
                    PhotoFragmentUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                } else {
                    toastutils.showShort(getActivity(), "设备没有SD卡！");
                }
                break;

            //如果是调用相机拍照时
            case CODE_CAMERA_REQUEST:
                // Relies on imageUri still holding the Uri set when the camera was launched.
                cropImageUri = Uri.fromFile(fileCropUri);
                PhotoFragmentUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                break;
            //取得裁剪后的图片
            case CODE_RESULT_REQUEST:
                // Reads the cropped file back. A null bitmap skips both the preview and the
                // upload.
                Bitmap bitmap = PhotoFragmentUtils.getBitmapFromUri(cropImageUri, getActivity());
                if (bitmap != null) {
                    showImages(bitmap);
                    if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                        // The preview is shown even without a network, but zsdm only changes once
                        // a what==5 message arrives.
                        CourtOkHttp.sendMultipart(5, context, toastutils, handler, bitmap);
                    } else {
                        toastutils.Toast("无网络连接");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关闭选择对话框并显示裁剪后的图片
     *
     * @param bitmap
     */
    private void showImages(Bitmap bitmap) {
        // Closes the photo source dialog built in show(), the only way into the camera and gallery
        // flows.
        dialog.cancel();
        refereeZsz.setImageBitmap(bitmap);
    }


    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean hasSdcard() {
        // True only when the external storage state is MEDIA_MOUNTED.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }

    /**
     * 功能：限制输入长度，汉字按两个字符计算
     */
    private class NameLengthFilter implements InputFilter {
        /**
         * Matches one character in the range U+4E00 to U+9FA5. Each such character adds one extra
         * unit of weight.
         */
        String regEx = "[\\u4e00-\\u9fa5]";
        int MAX_EN;

        public NameLengthFilter(int maxEn) {
            MAX_EN = maxEn;
        }

        /**
         * Returns source to accept the edit or "" to drop it, so an insertion that would pass the
         * limit is rejected whole, not cut short.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The current text is weighed without the range the edit replaces, and then
            // the whole incoming source is added to it.
            String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
            // For example, with 198 plain characters kept, a source of one matched character
            // weighs 1+1 and gives 200, which is accepted, while a source of two gives 202, which
            // is rejected.
            int destCount = kept.length() + getChineseCount(kept);
            int sourceCount = source.toString().length() + getChineseCount(source.toString());
            if (destCount + sourceCount > MAX_EN) {
                ToastUtils.showShort(context, getString(R.string.string_count_limit));
                return "";
            } else {
                return source;
            }
        }

        /**
         * The pattern is compiled on each call.
         */
        private int getChineseCount(String str) {
            int count = 0;
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            while (m.find()) {
                // The pattern has no groups, so groupCount() is 0 and each match adds exactly 1,
                // giving the number of matched characters.
                for (int i = 0; i <= m.groupCount(); i++) {
                    count = count + 1;
                }
            }
            return count;
        }


    }

}
