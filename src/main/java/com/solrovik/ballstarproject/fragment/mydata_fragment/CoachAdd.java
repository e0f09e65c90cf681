/*
 * Builds a form fragment that creates, edits or deletes a coach record on a server. On creation it
 * clears the "zylist" preferences and asks CourtOkHttp for the existing record. When message 1
 * brings one back, it fills the form and switches saving into update mode. Three pickers fetch
 * option lists through OkhttpHttpClient.initTQPC, and message 11 shows a list in a dialog whose
 * confirm button writes the chosen name and code into one picker TextView. A certificate image is
 * taken by camera or gallery, cropped to 480 by 480, shown and uploaded. Network results come back
 * as Messages on handle, and handlerMessage acts on each one by its what code.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import static android.app.Activity.RESULT_OK;
import static android.content.ContentValues.TAG;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.solrovik.ballstarproject.entity.CoachEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.PhotoFragmentUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;

import java.io.File;
import java.io.IOException;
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
 * 添加  教练
 */
@SuppressLint("ValidFragment")
public class CoachAdd extends Fragment implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * handlerMessage relabels this button when an existing record loads, at the same moment it
     * sets baocun to update mode.
     */
    @BindView(R.id.coach_save)
    TextView coach_save;
    public RecyclerView adout_data_recy;
    View inflate;
    TextView photograph_text;
    TextView album_text;
    TextView cancel_tw;
    Context context;
    Dialog dialog_xc;
    /*对话框的弹出*/
    Dialog dialog;
    Dialog dialogtwo;
    /**
     * name and tagid hold the option tapped in the selection dialog until it is confirmed; an
     * empty name means nothing was tapped, so onClick refuses to confirm and shows a toast
     * instead.
     */
    String name = "";
    int tagid = 0;
    /**
     * Adapter for the option dialog's list; showAddDialog builds a new one on every call, so it
     * always belongs to the latest list.
     */
    SocioAdpater about;
    /**
     * Handler holder wired back to this fragment through OnReceiveMessageListener; it is passed to
     * each network call in this class so their results arrive in handlerMessage.
     */
    WeakReferenceHandler.HandlerHolder handle;
    /*选择教练身份（全职、业余）*/
    @BindView(R.id.coach_group_jlsf)
    RadioGroup coach_group_jlsf;
    @BindView(R.id.coach_radio_yy)
    RadioButton coach_radio_yy;
    @BindView(R.id.coach_radio_zy)
    RadioButton coach_radio_zy;
    /*删除角色*/
    @BindView(R.id.coach_delete)
    TextView coach_delete;
    /*球队类型、等级、执教年限*/
    @BindViews({R.id.coach_btn_qdlx, R.id.coach_btndj, R.id.zjnx_btn})
    List<TextView> coachBtndj;
    /*选择器租球队名称的布局*/
    @BindView(R.id.xzjqdmc_rela)
    RelativeLayout xzjqdmc_rela;
    @BindView(R.id.coach_edit)
    EditText coach_edit;
    /*教练执教经历*/
    @BindView(R.id.coach_btnry)
    EditText coach_btnry;
    /* 教练证书图片*/
    @BindView(R.id.coach_text_image)
    ImageView coachTextImage;
    @BindView(R.id.coach_hidden)
    TextView coach_hiddenl;
    private View inflatetwo;
    public ToastUtils toastUtils;
    Unbinder unbinder;
    private View rootView;
    /*校验身份标识*/
    int checkzjid = 0;
    /**
     * Attachment id of the certificate image; it stays 0 until message 3 delivers one or a loaded
     * record carries one, and only a value above 0 is sent on save.
     */
    public int jl_fjid = 0;
    /**
     * Set to "修改" only after an existing record loads; from then on the save button sends an
     * update carrying the record id instead of an append.
     */
    String baocun = "";
    /**
     * Static, so it is shared by every instance and outlives the fragment; it holds the id of the
     * first entry in the last option list, and onClick uses it to decide which picker TextView
     * receives the choice.
     */
    public static String tyid = "";
    /**
     * Request codes 160, 161 and 162 for gallery pick, camera capture and crop; onActivityResult
     * branches on them, so they must stay distinct.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    //裁剪后图片的宽(X)和高(Y),480 X 480的正方形。
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    /*6.0动态申请权限相机的请求标志*/
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    //动态申请读取内存卡权限标识
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    /**
     * Where the camera writes its picture; set just before takePicture and read again in
     * onActivityResult to feed the crop step.
     */
    private Uri imageUri;
    /* 拍照与裁剪的图片文件*/
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * File Uri of fileCropUri, the crop output; read back after cropping to decode the bitmap.
     */
    private Uri cropImageUri;

    public CoachAdd() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, which leaves context null
     * until onCreateView takes the host activity.
     */
    public CoachAdd(Context context) {
        this.context = context;
    }

    /**
     * Codes 2 and 5 are posted by SaveItem after an update or an add, and they, like code 10,
     * close the host activity.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                /*教练详细信息查询更新*/
                CoachEntity data = (CoachEntity) msg.obj;
                if (data != null) {
                    coach_delete.setVisibility(View.VISIBLE);
                    coachBtndj.get(0).setText(data.getQiuDuiLX());
                    coachBtndj.get(0).setTag(data.getQiuDuiLXDM());
                    coachBtndj.get(1).setText(data.getJiaoLianDJ());
                    coachBtndj.get(1).setTag(data.getJiaoLianDJDM());
                    // setChecked fires the group listener, which writes 1 or 2 into checkzjid; the
                    // assignment right after it runs later, so the server's code is what stays.
                    if (data.getJiaoLianSF().contains("全职")) {
                        coach_radio_zy.setChecked(true);
                        checkzjid = data.getJiaoLianSFDM();
                    } else {
                        coach_radio_yy.setChecked(true);
                        checkzjid = data.getJiaoLianSFDM();
                    }
                    coachBtndj.get(2).setText(data.getZhiJiaoNX());
                    coachBtndj.get(2).setTag(data.getZhiJiaoNXDM());
                    // Prefixing an empty string makes the argument a CharSequence, so a numeric
                    // value is not taken by setText(int) as a string resource id.
                    coach_edit.setText("" + data.getRenMu());
                    // Only a record with a certificate shows the image and keeps its attachment
                    // id; otherwise jl_fjid stays 0 and no certificate object is sent on save.
                    if (data.getJiaoLianZS() != null) {
                        String s = "http://www.coach-portal.example";
                        GlideImgUtils.loadCircleImage(context, s + data.getJiaoLianZS(), coachTextImage);
                        jl_fjid = data.getJiaoLianZSDM();
                    }
                    coach_btnry.setText(data.getZhiJiaoJL());
                    // The record id is parked as text in a hidden TextView; SaveCoacmation in
                    // update mode and the delete confirmation parse it back with Integer.parseInt.
                    coach_hiddenl.setText("" + data.getJiaoLianDM());
                    coach_save.setText("保存");
                    baocun = "修改";
                } else {
                    // No record: the delete action is hidden and baocun stays empty, so save
                    // remains in add mode.
                    coach_delete.setVisibility(View.GONE);
                }
                break;
            case 2:
                //修改保存，返回刷新页面
                getActivity().finish();
                break;
            case 5:
                //添加角色成功
                getActivity().finish();
                break;
            case 3:
                // Expects msg.obj to be a boxed Integer, the attachment id that SaveCoacmation
                // later sends as fuJianDM.
                jl_fjid = (int) msg.obj;
                break;
            case 10:
                //删除角色
                getActivity().finish();
                break;
            case 11:
                //选择框显示
                List<AbouttheballEntity> results = (List<AbouttheballEntity>) msg.obj;
                tyid = results.get(0).getId() + "";
                showAddDialog(results);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        // rootView outlives onDestroyView, so a returning fragment reuses the inflated layout; it
        // is detached from its old parent below because a View can have only one parent.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.my_coach_add, null);
        }
        // Clears the "zylist" preferences before any request; onDestroyView clears them again.
        ShareClear();
        unbinder = ButterKnife.bind(this, rootView);
        /*限定输入的最大字符*/
        InputFilter[] filters = {new NameLengthFilter(200)};
        coach_btnry.setFilters(filters);
        toastUtils = new ToastUtils(getActivity());
        // handle must exist before the query below, since the query's result comes back through it
        // as message 1.
        handle = new WeakReferenceHandler.HandlerHolder(this);
        if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
            //教练信息的网络数据请求
            CourtOkHttp.QueryCoach(0, context, toastUtils, handle);
        } else {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        }
        // 教练身份的选择
        initGroup();
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 教练身份的选择
     */
    public void initGroup() {
        try {
            coach_group_jlsf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.coach_radio_zy:
                            checkzjid = 1;
                            break;
                        case R.id.coach_radio_yy:
                            checkzjid = 2;
                            break;
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 控制点击事件
     */
    @OnClick({R.id.coach_btn_qdlx, R.id.coach_btndj, R.id.coach_save, R.id.zjnx_btn, R.id.coach_delete, R.id.coach_text_image})
    public void onButtClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.coach_btn_qdlx:
                    /*选择球队类型 */
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray jsrry = new JSONArray();
                        jsrry.put(0, "qiuDuiLXDM");
                        jsrry.put(1, "qiuDuiLXMC");
                        LinkedHashMap<String, String> paramsrr = new LinkedHashMap<>();
                        paramsrr.put("gn", "qdlx");
                        paramsrr.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 1, paramsrr, jsrry, "qiuDuiLXMC", "qiuDuiLXDM", handle);
                    } else {
                        ToastUtils.showShort(context, "无网络连接");
                    }
                    break;
                case R.id.coach_btndj:
                    /* 选择等级  */
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray jsrre = new JSONArray();
                        jsrre.put(0, "jiaoLianDJDM");
                        jsrre.put(1, "jiaoLianDJMC");
                        LinkedHashMap<String, String> paramsry = new LinkedHashMap<>();
                        paramsry.put("gn", "jldj");
                        paramsry.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 2, paramsry, jsrre, "jiaoLianDJMC", "jiaoLianDJDM", handle);
                    } else {
                        ToastUtils.showShort(context, "无网络连接");
                    }
                    break;
                case R.id.zjnx_btn:
                    /*选择执教年限*/
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray jsrs = new JSONArray();
                        jsrs.put(0, "zhiJiaoNXDM");
                        jsrs.put(1, "zhiJiaoNXMC");
                        LinkedHashMap<String, String> zjnx = new LinkedHashMap<>();
                        zjnx.put("gn", "zjnx");
                        zjnx.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 4, zjnx, jsrs, "zhiJiaoNXMC", "zhiJiaoNXDM", handle);
                    } else {
                        ToastUtils.showShort(context, "无网络连接");
                    }
                    break;
                case R.id.coach_save:
                    /*点击保存信息*/
                    if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                        if (!ToolUtil.isFastDoubleClick()) {
                            if (baocun.equals("修改")) {
                                SaveCoacmation(2);
                            } else {
                                SaveCoacmation(1);
                            }
                        }
                    } else {
                        ToastUtils.showShort(context, "无网络连接");
                    }
                    break;
                case R.id.coach_delete:
                    showDialogTwo();
                    break;
                case R.id.coach_text_image:
                    /*选择教练证书图片*/
                    Xcshow();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择加载对应数据框
     */
    public void showAddDialog(List<AbouttheballEntity> list) {
        dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(getContext()).inflate(R.layout.about_dialog, null);
        //自定义对话框的布局地址
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        //设置锁定显示
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        adout_data_recy.setLayoutManager(layoutManager);
        /*存放适配器*/
        about = new SocioAdpater(getContext(), list, 1);
        adout_data_recy.setAdapter(about);
        /*选择的对象*/
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(final int pos, int code, String title) {
                about.setCurrentItem(pos);
                about.notifyDataSetChanged();
                //赋值选的的数据
                name = title.toString();
                tagid = code;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With centre gravity, y shifts the dialog window 40 px off the centre; the other two
        // dialogs use the same placement.
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialog.show();
        // Reset after show so a pick left from an earlier dialog cannot be confirmed against this
        // new list.
        name = "";
        tagid = 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.determine_adout_tv:
                //选中具体的对象
                if (!name.equals("")) {
                    // tyid 1 fills the first TextView, 2 the second and 4 the third, storing the
                    // code as the tag; any other value closes the dialog without changing the
                    // form.
                    if (tyid.equals("1")) {
                        coachBtndj.get(0).setText(name + "");
                        coachBtndj.get(0).setTag(tagid);
                        // Choosing "无" greys the name row and disables its text field; any other
                        // choice restores both. Only the first picker does this.
                        if (name.equals("无")) {
                            xzjqdmc_rela.setBackgroundColor(Color.parseColor("#22000000"));
                            coach_edit.setEnabled(false);
                        } else {
                            coach_edit.setEnabled(true);
                            xzjqdmc_rela.setBackgroundColor(Color.parseColor("#00000000"));
                        }
                    } else if (tyid.equals("2")) {
                        coachBtndj.get(1).setText(name + "");
                        coachBtndj.get(1).setTag(tagid);
                    } else if (tyid.equals("4")) {
                        coachBtndj.get(2).setText(name + "");
                        coachBtndj.get(2).setTag(tagid);
                    }
                    name = "";
                    tagid = 0;
                    dialog.cancel();
                } else {
                    Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel_adout_tv:
                /*取消*/
                dialog.cancel();
                break;
            case R.id.cancel_tv:
                dialogtwo.cancel();
                break;
            case R.id.dissolution_tv:
                //删除数据
                //修改删除角色的数据
                OkhttpHttpClient.deleteRole(3, Integer.parseInt(coach_hiddenl.getText().toString()), toastUtils, context, handle);
                dialogtwo.cancel();
                break;
            case R.id.photograph_text:
                // Camera and gallery both go through permission checks first; when a request is
                // needed, onRequestPermissionsResult resumes the flow.
                autoObtainCameraPermission();
                break;
            case R.id.album_text:
                autoObtainStoragePermission();
                break;
            case R.id.cancel_tw:
                dialog_xc.cancel();
                break;
        }
    }

    /**
     * 删除
     */
    public void showDialogTwo() {
        dialogtwo = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.dialog_dissolution, null);
        //自定义对话框的布局地址
        TextView dissolution_tv = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        //内容显示
        TextView isfo_text = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        isfo_text.setText("确认删除此角色?");
        dissolution_tv.setText("确定");
        dissolution_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        dialogtwo.setContentView(inflatetwo);
        Window dialogWindow = dialogtwo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialogtwo.show();
    }

    /**
     * 教练更新信息的保存
     */
    public void SaveCoacmation(final int typeid) {
        String qdlx = coachBtndj.get(0).getText() + "";
        String jljb = coachBtndj.get(1).getText() + "";
        String qynum = coach_edit.getText() + "";
        String jllzhz = coach_btnry.getText().toString();
        if (checkzjid == 0) {
            ToastUtils.showShort(context, "请选择教练身份");
        } else if (qdlx.equals("")) {
            ToastUtils.showShort(context, "请选择现执教球队类型");
        } else if (coachBtndj.get(2).getText().equals("")) {
            ToastUtils.showShort(context, "请选择执法年限");
        } else if (jljb.equals("")) {
            ToastUtils.showShort(context, "请选择教练等级");
        } else {
            try {
                //更新具体的信息
                JSONObject jsrjl = new JSONObject();
                JSONObject qdlxdm = new JSONObject();
                // getTag returns whatever setTag stored, the loaded record's code or the dialog's
                // code; a null tag makes JSONObject.put leave that key out.
                qdlxdm.put("qiuDuiLXDM", coachBtndj.get(0).getTag());
                jsrjl.put("qiuDuiLX", qdlxdm);
                JSONObject jiaoLianDJDM = new JSONObject();
                jiaoLianDJDM.put("jiaoLianDJDM", coachBtndj.get(1).getTag());
                jsrjl.put("jiaoLianDJ", jiaoLianDJDM);
                JSONObject zhiJiaoNXDM = new JSONObject();
                zhiJiaoNXDM.put("zhiJiaoNXDM", coachBtndj.get(2).getTag());
                jsrjl.put("zhiJiaoNX", zhiJiaoNXDM);
                JSONObject zhiYeYYDM = new JSONObject();
                zhiYeYYDM.put("zhiYeYYDM", checkzjid);
                jsrjl.put("jiaoLianSF", zhiYeYYDM);
                // Optional fields are added only when not empty, so emptying one in update mode
                // sends no key for it.
                if (!qynum.equals("")) {
                    jsrjl.put("renMu", qynum);
                }
                if (!jllzhz.equals("")) {
                    jsrjl.put("zhiJiaoJL", jllzhz);
                }
                if (jl_fjid > 0) {
                    JSONObject zjid = new JSONObject();
                    zjid.put("fuJianDM", jl_fjid);
                    jsrjl.put("jiaoLianZS", zjid);
                }
                LinkedHashMap<String, String> paramsFmap = new LinkedHashMap<>();
                paramsFmap.put("gn", "jl");
                paramsFmap.put("cz", "save");
                // Add mode wraps the object as {append:[...]} and SaveItem reports success with 5;
                // update mode adds the numeric id and wraps it as {update:[...]}, reported with 2.
                if (typeid == 1) {
                    SaveItem(paramsFmap, "{append:[" + jsrjl.toString() + "]}", 1);
                } else {
                    jsrjl.put("id", Integer.parseInt(coach_hiddenl.getText().toString()));
                    SaveItem(paramsFmap, "{update:[" + jsrjl.toString() + "]}", 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 上传保存
     */
    public void SaveItem(LinkedHashMap<String, String> paramsFmap, String json, final int typeid) {
        OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(paramsFmap), json, "", "", getActivity()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("------请求失败Log：", "" + e.toString());
                toastUtils.Toast("保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a String, then logged and
                // parsed.
                String retult = "" + response.body().string();
                Log.i("-----------请求,后台返回结果", "" + retult);
                try {
                    JSONObject jsonc = new JSONObject(retult);
                    // A missing "success" or a body that is not JSON throws. The catch below
                    // reports it as a failed save, and no message is posted.
                    if (jsonc.getBoolean("success")) {
                        Message message = new Message();
                        if (typeid == 1) {
                            toastUtils.Toast("添加成功");
                            message.what = 5;
                            handle.sendMessage(message);
                        } else {
                            toastUtils.Toast("修改成功");
                            message.what = 2;
                            handle.sendMessage(message);
                        }
                    } else {
                        // When success is false, the server's errorMsg is shown unchanged for both
                        // add and update.
                        String errorMsg = jsonc.getString("errorMsg");
                        if (typeid == 1) {
                            toastUtils.Toast(errorMsg);
                        } else {
                            toastUtils.Toast(errorMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastUtils.Toast("保存失败");
                }
            }
        });
    }

    /**
     * 选择图片显示
     */
    public void Xcshow() {
        dialog_xc = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.bitmap_dialog, null);
        photograph_text = (TextView) inflate.findViewById(R.id.photograph_text);
        album_text = (TextView) inflate.findViewById(R.id.album_text);
        cancel_tw = (TextView) inflate.findViewById(R.id.cancel_tw);
        photograph_text.setOnClickListener(this);
        album_text.setOnClickListener(this);
        cancel_tw.setOnClickListener(this);
        dialog_xc.setContentView(inflate);
        Window dialogWindow = dialog_xc.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialog_xc.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /**
         * 销毁清楚
         */
        ShareClear();
        // Drops messages already queued on handle so none is handled after this view is torn down.
        handle.removeCallbacksAndMessages(null);
    }

    /**
     * 界面销毁的数据清楚
     */
    public void ShareClear() {
        // Wipes every key in the private "zylist" file; commit writes synchronously, so the clear
        // is finished before the caller goes on. getActivity must be non-null here.
        SharedPreferences share = getActivity().getSharedPreferences("zylist", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 自动获取存储权限
     */
    private void autoObtainStoragePermission() {
        // Runtime permission checks exist from Android 6.0 (M); below that the gallery opens
        // directly because permissions are granted at install.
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

    /**
     * 自动获取摄像头权限
     */
    private void autoObtainCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both CAMERA and READ_EXTERNAL_STORAGE must already be granted to skip the request.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (hasSdcard()) {
                    //通过FileProvider创建一个content类型的Uri
                    imageUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0版本后的处理方式
                        imageUri = FileProvider.getUriForFile(getActivity(), "com.solrovik.ballstarproject.fileprovider", fileUri);//这里第二个参数是清单文件那个类的包名
                    }
                    PhotoFragmentUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                } else {
                    toastUtils.showShort(getActivity(), "设备没有SD卡！");
                }
            } else {
                // The rationale check only adds a toast; the permission request is made either
                // way.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    toastUtils.showShort(getActivity(), "您已经拒绝过一次");
                }//申请权限
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
            }
        } else {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                PhotoFragmentUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                toastUtils.showShort(getActivity(), "设备没有SD卡！");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: ");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE://调用相机后返回
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        //通过FileProvider创建一个content类型的Uri
                        imageUri = Uri.fromFile(fileUri);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0版本后的处理方式
                            imageUri = FileProvider.getUriForFile(getActivity(), "com.solrovik.ballstarproject.fileprovider", fileUri);//这里第二个参数是清单文件那个类的包名
                        }
                        PhotoFragmentUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        toastUtils.showShort(getActivity(), "设备没有SD卡！");
                    }
                } else {
                    toastUtils.showShort(getActivity(), "请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE://调用系统相册申请Sdcard权限回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoFragmentUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    toastUtils.showShort(getActivity(), "请允许打操作SDCard！！");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + "requestCode: " + requestCode + "  resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, capture or crop returns a non-OK code and ends the flow here, leaving
        // the previous image and jl_fjid as they were.
        if (resultCode != RESULT_OK) {
            Log.e(TAG, "onActivityResult: resultCode!=RESULT_OK");
            return;
        }
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                // The picked content Uri is resolved to a file path, then cropped 1:1 to 480 by
                // 480 into fileCropUri; on 7.0 and later the source path is wrapped in a
                // FileProvider Uri first.
                if (hasSdcard()) {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    Uri newUri = Uri.parse(PhotoFragmentUtils.getPath(getActivity(), data.getData()));
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        PhotoFragmentUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        PhotoFragmentUtils.cropImageUri(this, FileProvider.getUriForFile(getActivity(), "com.solrovik.ballstarproject.fileprovider", new File(newUri.getPath())), cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    }
                } else {
                    toastUtils.showShort(getActivity(), "设备没有SD卡！");
                }
                break;
            case CODE_CAMERA_REQUEST:
                // The capture in imageUri goes straight to the same crop step as the gallery.
                cropImageUri = Uri.fromFile(fileCropUri);
                PhotoFragmentUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                break;
            case CODE_RESULT_REQUEST:
                // A null bitmap leaves the form unchanged. Otherwise the image is shown at once
                // and uploaded with 3 as the first argument; handlerMessage case 3 is where an
                // attachment id is stored in jl_fjid.
                Bitmap bitmap = PhotoFragmentUtils.getBitmapFromUri(cropImageUri, getActivity());
                if (bitmap != null) {
                    showImages(bitmap);
                    if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                        CourtOkHttp.sendMultipart(3, context, toastUtils, handle, bitmap);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showImages(Bitmap bitmap) {
        // dialog_xc is the sheet Xcshow opened to start this image flow.
        dialog_xc.cancel();
        coachTextImage.setImageBitmap(bitmap);
    }

    //判断SD卡是否存在
    public static boolean hasSdcard() {
        // MEDIA_MOUNTED means shared external storage is present with read and write access.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 长度过滤器，中文按2个字符算
     */
    private class NameLengthFilter implements InputFilter {
        String regEx = "[\\u4e00-\\u9fa5]";
        int MAX_EN;

        public NameLengthFilter(int maxEn) {
            MAX_EN = maxEn;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // destText is the field's text with the replaced range dstart..dend removed. Example:
            // dest "ab中", dstart = dend = 3, source "文": dest weighs 3 + 1 = 4, source 1 + 1 = 2,
            // total 6, under 200, so source is kept.
            String destText = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
            String sourceText = source.toString();
            int destlenght = destText.length();
            int sourcelenght = sourceText.length();
            destlenght = destlenght + getChineseCount(destText);
            sourcelenght = sourcelenght + getChineseCount(sourceText);
            if (destlenght + sourcelenght > MAX_EN) {
                // Returning "" drops the insertion and a toast reports the limit; returning source
                // accepts it as typed.
                ToastUtils.showShort(context, getString(R.string.string_count_limit));
                return "";
            }
            return source;
        }

        /**
         * 得到中文字符的个数
         */
        private int getChineseCount(String str) {
            // The pattern has no groups, so groupCount() is 0 and the inner loop adds exactly 1
            // per match; the pattern is compiled again on every call.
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
