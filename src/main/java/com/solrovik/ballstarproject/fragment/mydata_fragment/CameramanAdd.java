/*
 * A fragment form that creates or edits one photographer role record and can delete it. On view
 * creation it asks QueryRoleInfo.QuerySYS for an existing record; case 1 of handlerMessage fills
 * the form from it and switches saving to update mode through baocun and sysdm. The region and
 * content pickers fetch option lists through OkhttpHttpClient.initTQPC. Case 11 opens a list
 * dialog, and the dialog's confirm button in onClick copies the picked name and id into the fields
 * that SaveCameramanAdd later reads. Saving builds one JSON object, with append lists for a new
 * record or remove-then-append lists for an update, and posts it through
 * QueryRoleInfo.SaveCamItem. Handler cases 2, 3 and 10 close the activity.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.solrovik.ballstarproject.adapter.map.MultiSelectAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.PhotographerEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sys 设置
 */
@SuppressLint("ValidFragment")
public class CameramanAdd extends Fragment implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    //-----------------组件
    private View rootView;
    /**
     * Returned by ButterKnife.bind in onCreateView; calling its unbind nulls the bound view fields
     * and detaches their click listeners.
     */
    Unbinder unbinder;
    /**
     * Stays null when the no-argument constructor is used; onCreateView then falls back to the
     * hosting activity.
     */
    Context context;
    public CameramanAdd() {
    }

    public CameramanAdd(Context context){
        this.context=context;
    }

    //------------------dialog
    private Dialog dialog;
    /**
     * Delete-confirmation dialog; showDialogTwo creates a new one each time, and onClick cancels
     * it.
     */
    Dialog dialogtwo;
    /**
     * Shared by both dialogs, so it only holds whichever layout was inflated last.
     */
    private View inflatetwo;
    public RecyclerView adout_data_recy;

    //----------------变量
    public static String tyid = "";
    /**
     * Server id of the loaded record, set in handlerMessage case 1; it is sent as "id" on update
     * and passed to deleteRole.
     */
    public int sysdm;
    /**
     * 0 means no identity chosen, and SaveCameramanAdd refuses to save then; 1 is the first radio
     * (company row shown) and 2 is the second radio.
     */
    int psztid = 0;
    /**
     * Ids of the record's current content entries; on update each one goes into the "remove" list
     * before the new ones are appended.
     */
    List<Integer> psnrjfw_list = new ArrayList<>();
    /**
     * Ids of the record's current link entries, removed on update in the same way when new links
     * are sent.
     */
    List<Integer> psal_list = new ArrayList<>();
    /**
     * Set to "修改" once a record is loaded; onButtClick then calls SaveCameramanAdd(2) instead of
     * 1.
     */
    String baocun = "";
    //-------------------view
    @BindView(R.id.cameraman_group)
    RadioGroup cameraman_group;
    @BindViews({R.id.cameraman_radio_zy, R.id.cameraman_radio_yu})
    List<RadioButton> cameraman_list;
    @BindViews({R.id.cameraman_gsmc_edit, R.id.camer_sbsm, R.id.came_psjwsm, R.id.came_psjgsm})
    List<EditText> edit_list;
    @BindViews({R.id.camer_sydq, R.id.camer_psfwjnr})
    List<TextView> btn_list;
    @BindViews({R.id.psanlj_one_edit, R.id.psanlj_two_edit, R.id.psanlj_switch_edit})
    List<EditText> lj_list;
    @BindView(R.id.carmeraman_delete)
    TextView carmeraman_delete;
    @BindView(R.id.gs_rela)
    RelativeLayout gs_rela;
    @BindView(R.id.carmeraman_save)
    TextView carmeramansave;

    /**
     * Delivers network replies back to handlerMessage; it is cleared in onDestroyView.
     */
    WeakReferenceHandler.HandlerHolder handler;
    ToastUtils toastUtils;
    //-------------------模型
    String name = "";
    /**
     * Pending id from the single-select picker; it becomes psdqid only when the dialog is
     * confirmed, and is reset to 0 each time a picker opens.
     */
    int tagid = 0;
    /**
     * Id string from the multi-select callback; confirming copies it into psjfwnrid.
     */
    String psnrid = "";
    /**
     * Confirmed content ids; SaveCameramanAdd splits the string on commas, so "3,5" becomes two
     * paiSheNR entries.
     */
    String psjfwnrid = "";
    /**
     * Chosen region code, sent as sheYingDQDM; it comes from a loaded record or a confirmed
     * picker.
     */
    int psdqid = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment may be built without a context, so this falls back to the activity before
        // anything is inflated.
        if (context == null) {
            context = getActivity();
        }
        // rootView is kept across view recreation, so the layout is only inflated once per
        // fragment instance.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.my_cameraman_add, null);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding happens after the cached view is reused, so the fields always point at the views
        // currently returned.
        unbinder = ButterKnife.bind(this, rootView);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(getActivity());
        //-------------查询身份
        try {
            //网络判断
            if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                // The reply is handled in handlerMessage case 1; with no network the form simply
                // stays empty in add mode.
                QueryRoleInfo.QuerySYS(0, context,toastUtils, handler);
            } else {
                Toast.makeText(context,"无网络连接", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run after binding, because it attaches a listener to cameraman_group.
        initGroup();
        return rootView;
    }

    public void initGroup() {
        try {
            // Also fires when handlerMessage checks a radio in code, so loading a record sets
            // psztid and the row visibility here first.
            cameraman_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.cameraman_radio_zy) {
                        psztid = 1;
                        gs_rela.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.cameraman_radio_yu) {
                        gs_rela.setVisibility(View.GONE);
                        psztid = 2;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * cz 1 adds a new record and cz 2 updates the record with id sysdm. Validation stops at the
     * first failing check, in this order: identity, company name, region, content, and shows one
     * toast.
     */
    public void SaveCameramanAdd(int cz) {
        // Concatenating with "" turns the CharSequence into a String, so an empty view gives ""
        // and the equals("") checks work.
        String sydqs = btn_list.get(0).getText() + "";
        String psnrs = btn_list.get(1).getText() + "";
        String gsmc_edits = edit_list.get(0).getText() + "";
        String camer_sbsms = edit_list.get(1).getText() + "";
        String came_psjwsms = edit_list.get(2).getText() + "";
        String came_psjgsms = edit_list.get(3).getText() + "";
        if (psztid == 0) {
            ToastUtils.showShort(context, "请选择摄影师身份");
        } else if (cameraman_list.get(0).isChecked() && gsmc_edits.equals("")) {
            ToastUtils.showShort(context, "请输入公司名称");
        } else if (sydqs.equals("")) {
            ToastUtils.showShort(context, "请选择拍摄地区");
        } else if (psnrs.equals("")) {
            ToastUtils.showShort(context, "请选择拍摄及服务内容");
        } else {
            try {
                JSONObject sys = new JSONObject();
                //身份的单号
                JSONObject psszjson = new JSONObject();
                psszjson.put("sheYingSSFDM", psztid);
                sys.put("sheYingSSF", psszjson);

                // The second identity always sends an empty company name, even if the hidden edit
                // box still holds text.
                if (psztid == 2) {
                    sys.put("gongSiMC", "");
                } else if (psztid == 1) {
                    //公司名称
                    sys.put("gongSiMC", gsmc_edits);
                }
                //摄影地区单号
                JSONObject psfwjson = new JSONObject();
                psfwjson.put("sheYingDQDM", psdqid);
                sys.put("sheYingDQ", psfwjson);
                //拍摄的内容
                JSONArray psnradd = new JSONArray();
                JSONObject psnrremmove = new JSONObject();
                // For example, psjfwnrid "3,5" gives [{paiSheNR:{paiSheNRDM:"3"}},
                // {paiSheNR:{paiSheNRDM:"5"}}]; the codes stay strings.
                String[] bt = psjfwnrid.split(",");
                for (int i = 0; i < bt.length; i++) {
                    JSONObject put = new JSONObject();
                    JSONObject psnr = new JSONObject();
                    psnr.put("paiSheNRDM", bt[i]);
                    put.put("paiSheNR", psnr);
                    psnradd.put(i, put);
                }
                if (cz == 1) {
                    //添加
                    psnrremmove.put("append", psnradd);
                    sys.put("paiSheNR", psnrremmove);
                } else if (cz == 2) {
                    //重新选择过拍摄内容时，移除之前的内容再添加
                    if (!psjfwnrid.equals("") && psnrjfw_list != null) {
                        JSONArray psnrremmovess = new JSONArray();
                        for (int i = 0; i < psnrjfw_list.size(); i++) {
                            JSONObject put = new JSONObject();
                            put.put("id", psnrjfw_list.get(i));
                            psnrremmovess.put(i, put);
                        }
                        psnrremmove.put("remove", psnrremmovess);
                        psnrremmove.put("append", psnradd);
                        sys.put("paiSheNR", psnrremmove);
                    }

                }

                //链接
                List<String> ljList = new ArrayList<>();
                // Reads all three link boxes and keeps only the non-empty ones, in box order, so
                // filling only the third box gives a one-item list.
                for (int i = 0; i < 3; i++) {
                    if (!lj_list.get(i).getText().toString().equals("")) {
                        ljList.add(lj_list.get(i).getText().toString());
                    }
                }
                JSONArray ljlist = new JSONArray();
                JSONObject ljremove = new JSONObject();
                for (int i = 0; i < ljList.size(); i++) {
                    JSONObject putjs = new JSONObject();
                    putjs.put("lianJieDZ", ljList.get(i));
                    ljlist.put(i, putjs);
                }
                // Links are sent only when at least one box is filled. On update every old id is
                // removed first; for example old ids [7,8] plus one filled box gives remove
                // [{id:7},{id:8}] and append [{lianJieDZ:...}].
                if (ljList.size() > 0) {
                    if (cz == 1) {
                        //添加
                        ljremove.put("append", ljlist);
                        sys.put("paiSheAL", ljremove);
                    } else if (cz == 2) {
                        //修改
                        if (ljList.size() > 0 && psal_list != null) {
                            JSONArray removeList = new JSONArray();
                            for (int m = 0; m < psal_list.size(); m++) {
                                JSONObject removeItem = new JSONObject();
                                removeItem.put("id", psal_list.get(m));
                                removeList.put(m, removeItem);
                            }
                            ljremove.put("remove", removeList);
                            ljremove.put("append", ljlist);
                            sys.put("paiSheAL", ljremove);
                        }

                    }
                }

                //摄影设备
                if (!camer_sbsms.equals("")) {
                    sys.put("paiSheSBSM", camer_sbsms);
                }
                //拍摄及后期工作的软件名称
                if (!came_psjwsms.equals("")) {
                    sys.put("paiSheJWSM", came_psjwsms);
                }
                //拍摄过的球队、体育赛事、国家队、职业球队名称
                if (!came_psjgsms.equals("")) {
                    sys.put("paiSheJGJTGFWSM", came_psjgsms);
                }
                LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                //区别哪个请求
                hashMap.put("gn","sys");
                hashMap.put("cz","save");

                // The add payload wraps sys in an append array; the update payload first adds id =
                // sysdm, then wraps it in an update array. The 1 or 2 passed along matches cz.
                if (cz == 1) {
                    //添加
                    QueryRoleInfo.SaveCamItem(hashMap, "{append:[" + sys.toString() + "]}", 1, context, toastUtils, handler);
                    //修改
                } else {
                    sys.put("id", sysdm);
                    QueryRoleInfo.SaveCamItem(hashMap, "{update:[" + sys.toString() + "]}", 2, context, toastUtils, handler);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void handlerMessage(Message inputMsg) {
        switch (inputMsg.what) {
            case 1: {
                //查询身份
                PhotographerEntity photographerEntity = (PhotographerEntity) inputMsg.obj;
                // A null record means no role exists yet, so the delete button stays hidden and
                // the form stays in add mode.
                if (photographerEntity != null) {
                    carmeraman_delete.setVisibility(View.VISIBLE);
                    // Checking a radio triggers the group listener, which sets psztid and the
                    // company row. psztid is then overwritten with the server's code, and the row
                    // is set again below from the company name.
                    if (photographerEntity.getSheYingSSF().contains("公司")) {
                        cameraman_list.get(0).setChecked(true);
                        psztid = photographerEntity.getSheYingSSFdm();
                    } else if (photographerEntity.getSheYingSSF().contains("个人")) {
                        cameraman_list.get(1).setChecked(true);
                        psztid = photographerEntity.getSheYingSSFdm();
                    }
                    //------设置摄影设备
                    edit_list.get(1).setText(photographerEntity.getPaiSheSBSMMC());
                    //摄影/后期软件名称'
                    edit_list.get(2).setText(photographerEntity.getPaiSheJWSMMC());
                    //拍摄过的体育赛事
                    edit_list.get(3).setText(photographerEntity.getPaiSheJGJTGFWSMMC());
                    //摄影地区'
                    btn_list.get(0).setText(photographerEntity.getSheYingDQMC());
                    psdqid = photographerEntity.getSheYingDQMCdm();
                    //拍摄及服务内容;
                    btn_list.get(1).setText(photographerEntity.getPaiSheNRMC());
                    psnrjfw_list = photographerEntity.getPaiSheNRID();
                    //链接数据
                    if (photographerEntity.getPaiSheAL() != null) {
                        psal_list = photographerEntity.getPaiSheALid();
                        // Fills at most three link boxes, in order; any items past the third are
                        // not shown.
                        if (photographerEntity.getPaiSheAL().size() >= 1) {
                            lj_list.get(0).setText(photographerEntity.getPaiSheAL().get(0));
                        }
                        if (photographerEntity.getPaiSheAL().size() >= 2) {
                            lj_list.get(1).setText(photographerEntity.getPaiSheAL().get(1));
                        }
                        if (photographerEntity.getPaiSheAL().size() == 3) {
                            lj_list.get(2).setText(photographerEntity.getPaiSheAL().get(2));
                        }
                    }
                    // From here on, saving runs as an update of this id.
                    sysdm =photographerEntity.getSheYingSDM();
                    carmeramansave.setText("保存");
                    baocun = "修改";
                    // getGongSiMC must not return null here; an empty name hides the company row
                    // whatever radio was checked.
                    if (!photographerEntity.getGongSiMC().equals("")) {
                        gs_rela.setVisibility(View.VISIBLE);
                        edit_list.get(0).setText(photographerEntity.getGongSiMC());
                    } else {
                        gs_rela.setVisibility(View.GONE);
                    }

                } else {
                    carmeraman_delete.setVisibility(View.GONE);
                }
            }
            break;
            case 2: {
                //保存成功
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
            break;
            case 3: {
                //删除成功
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
            break;
            case 11: {
                //拍摄地区或拍摄内容列表
                List<AbouttheballEntity> axeblist = (List<AbouttheballEntity>) inputMsg.obj;
                tyid = axeblist.get(0).getId() + "";
                showAddDialog(axeblist, axeblist.get(0).getId());
            }
            break;
            case 10: {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
            break;

        }

    }


    /**
     * Click target for the delete, content, region and save views; the binding class routes all
     * four here.
     */
    @OnClick({R.id.carmeraman_delete, R.id.camer_psfwjnr, R.id.camer_sydq, R.id.carmeraman_save})
    public void onButtClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.carmeraman_delete:
                    //-----------删除
                    showDialogTwo();
                    break;
                case R.id.camer_sydq://拍摄地区
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        //提取拍摄地区
                        JSONArray asel = new JSONArray();
                        // asel names the code and name columns to fetch. The same two names are
                        // passed again to initTQPC along with request number 1 for region or 2 for
                        // content.
                        asel.put(0, "sheYingDQDM");
                        asel.put(1, "sheYingDQMC");
                        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                        //区别哪个请求
                        hashMap.put("gn", "sydq");
                        //区别哪个请求
                        hashMap.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 1, hashMap, asel, "sheYingDQMC", "sheYingDQDM", handler);
                    } else {
                        ToastUtils.showShort(context, "无网络连接");
                    }

                    break;
                case R.id.camer_psfwjnr://拍摄及服务内容
                    //psnr
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        //提取拍摄内容
                        JSONArray asel = new JSONArray();
                        asel.put(0, "paiSheNRDM");
                        asel.put(1, "paiSheNRMC");
                        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                        //区别哪个请求
                        hashMap.put("gn", "psnr");
                        //区别哪个请求
                        hashMap.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 2, hashMap, asel, "paiSheNRMC", "paiSheNRDM", handler);
                    } else {
                        ToastUtils.showShort(context, "无网络连接");
                    }

                    break;
                case R.id.carmeraman_save:
                    //-----------保存
                    if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                        // Ignores a second tap that comes too soon, so one tap does not post the
                        // save twice.
                        if (!ToolUtil.isFastDoubleClick()) {
                            if (!baocun.equals("修改")) {
                                SaveCameramanAdd(1);
                            } else {
                                SaveCameramanAdd(2);
                            }
                        }
                    } else {
                        Toast.makeText(context,"无网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Its confirm button leads to onClick's dissolution_tv case, which calls deleteRole with
     * sysdm.
     */
    public void showDialogTwo() {

        dialogtwo = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.dialog_dissolution, null);
        //初始化控件
        TextView tv_acquire = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cencer = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView isfo = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        isfo.setText("确认删除此角色?");
        tv_acquire.setText("确定");
        //设置监听
        tv_acquire.setOnClickListener(this);
        cencer.setOnClickListener(this);

        //将布局设置给Dialog
        dialogtwo.setContentView(inflatetwo);
        //获取Dialog所在的窗体
        Window dialogWindow = dialogtwo.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With centre gravity, y moves the dialog 40 pixels off the exact centre.
        lp.y = 40;//新位置Y坐标
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogtwo.show();//显示对话框

    }

    /**
     * id 1 shows a single-select list whose taps record name and tagid; id 2 shows a multi-select
     * list whose taps record name and psnrid. Nothing is applied to the form until onClick
     * confirms.
     */
    public void showAddDialog(List<AbouttheballEntity> list, int id) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog, null);
        //初始化控件
        TextView tv_acquire = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cencer = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(ms);
        if (id == 1) {
            SocioAdpater about = new SocioAdpater(context, list, 1);
            adout_data_recy.setAdapter(about);
            about.onItemClick(new AddSocioCallback() {
                @Override
                public void OnItemClickListener(int position, int id, String tn) {
                    // Marks the tapped row as the only current item and redraws the list so the
                    // highlight moves.
                    about.setCurrentItem(position);
                    about.notifyDataSetChanged();
                    name = tn.toString();
                    tagid = id;
                }
            });
        } else if (id == 2) {
            MultiSelectAdpater adpater = new MultiSelectAdpater(context, list);
            adout_data_recy.setAdapter(adpater);
            adpater.onItemClick(new PostedCallback() {
                @Override
                public void OnItemClickListener(int position, String id, String tn, String tag) {
                    name = tn.toString();
                    Log.i("--------tag", id);
                    psnrid = id;
                }
            });
        }


        //设置监听
        tv_acquire.setOnClickListener(this);
        cencer.setOnClickListener(this);

        //将布局设置给Dialog
        dialog.setContentView(inflatetwo);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;//新位置Y坐标
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
        // Clears any leftover pick from an earlier dialog; the adapter callbacks fill these again
        // only when the user taps a row.
        name = "";
        tagid = 0;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued replies so that a late network answer does not touch views of a destroyed
        // layout.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        // Handles the buttons of both dialogs; the ids tell apart the picker dialog (dialog) and
        // the delete dialog (dialogtwo).
        switch (view.getId()) {

            case R.id.determine_adout_tv:
                //确定
                if (!name.equals("")) {
                    if (tyid.equals("1")) {
                        //摄影地区
                        btn_list.get(0).setText("" + name);
                        psdqid = tagid;
                    } else if (tyid.equals("2")) {
                        //拍摄的内容
                        String mans = name.replace(" ", ",");
                        btn_list.get(1).setText("" + mans.substring(0, mans.length() - 1));
                        psjfwnrid = psnrid + "";
                    }
                    name = "";
                    tagid = 0;
                    dialog.cancel();
                } else {
                    ToastUtils.showShort(context, "请选择");
                }
                break;
            case R.id.cancel_adout_tv:
                //取消
                dialog.cancel();
                break;
            case R.id.dissolution_tv:
                // Sends request type 5 with the record id; the dialog closes at once, before any
                // reply arrives.
                OkhttpHttpClient.deleteRole(5, sysdm, toastUtils,context, handler);
                dialogtwo.cancel();
                break;
            case R.id.cancel_tv:
                //取消
                dialogtwo.cancel();
                break;
        }
    }

}
