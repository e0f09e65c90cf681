/*
 * Runs the form where a user creates, edits or deletes their cheerleader role profile. When the
 * view is created it asks QueryRoleInfo for any saved record, and the reply comes back through
 * handlerMessage. That handler fills the buttons and text fields, keeps the server ids and
 * switches the screen into edit mode. Option buttons fetch their choices through
 * OkhttpHttpClient.initTQPC; the list reply opens showAddDialog, and onClick copies the confirmed
 * choice into the matching button and id field. SaveCameramanAdd turns those fields into a JSON
 * append or update request, the delete dialog sends a delete request, and handler codes 2, 3 and
 * 10 close the host activity.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.adapter.map.MultiSelectAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.CheerleaderEntity;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ValidFragment lint check is suppressed because the class keeps a constructor that takes a
 * Context; the no-argument constructor stays for the system to use when it recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class CheerleaderAdd extends Fragment implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {

    /*当前选择列表的类型*/
    public static String tyid = "";
    @BindView(R.id.cheerleader_delete)
    TextView cheerleader_delete;
    @BindView(R.id.cheerleader_save)
    TextView cheerleader_save;
    @BindView(R.id.cheer_single)
    RadioGroup cheerSingle;
    /**
     * Order matters, because handlerMessage, onClick and SaveCameramanAdd reach these buttons by
     * index: 0 holds the zhiYe option, 1 the year from the picker, 2 the liked matches
     * (multi-select), 3 to 5 the three frequency choices named by the save toasts, and 6 the main
     * appeals (multi-select).
     */
    @BindViews({R.id.cherleader_zy, R.id.kqsj_btn, R.id.xhkdbs_btn, R.id.sfxqp_btn, R.id.sfmzc_btn, R.id.sfqxckq_btn, R.id.zysq_btn})
    List<TextView> btn_list;
    /**
     * Free-text fields, sent as-is in SaveCameramanAdd under danWei, xiHuanGJD, xiHuanGWJLB,
     * xiHuanGNJLB, zuiXiHGNQX and zuiXiHGWQX, in this index order; an empty field is sent as an
     * empty string.
     */
    @BindViews({R.id.dwxx_edit, R.id.xhgjd_edit, R.id.gwjlb_edit, R.id.gnjlb_edit, R.id.xhqx_edit, R.id.gwxhqx_edit})
    List<EditText> edit_list;
    /**
     * Index 0 is the single option and index 1 the other; handlerMessage picks one by comparing
     * the saved text with 单身.
     */
    @BindViews({R.id.radio_single, R.id.radio_not_single})
    List<RadioButton> radioSinglelist;
    ToastUtils toastUtils;
    private View rootView;
    Unbinder unbinder;
    Unbinder unbinder1;
    Context context;
    /*时间选择器*/
    private TimePickerView pvTime;
    /**
     * Mode flag: handlerMessage sets it to 修改 once a saved record arrives, and the save click then
     * sends an update (type 2) instead of an append (type 1).
     */
    String baocun = "";
    /*用于存放是和否的ID*/
    int sfxqpid, sfmzcid;
    /*用于保存是否经常看现场的ID*/
    int sfjcxckqid = 0;
    /*用于存放主要诉求的ID*/
    List<Integer> zysqid = new ArrayList<>();
    /*用于存放喜欢的赛事的ID*/
    List<Integer> xhkdbs = new ArrayList<>();
    private View inflatetwo;
    /**
     * Option dialog built by showAddDialog; onClick cancels it on a confirm that is accepted or on
     * cancel.
     */
    private Dialog dialog;
    Dialog dialogtwo;
    /**
     * Created anew in each onCreateView and passed to every request, so replies arrive in
     * handlerMessage; its pending messages are dropped in onDestroyView.
     */
    WeakReferenceHandler.HandlerHolder handlerHolder;
    /**
     * Code of the chosen zhiYe option, sent only when button 0 has text.
     */
    int zyid;
    /*用于存放单身状态*/
    int radio_check = 0;
    /*about数据List*/
    public RecyclerView adout_data_recy;
    /**
     * name and tagid hold the pending choice of the open option dialog; showAddDialog clears them
     * and onClick reads them on confirm.
     */
    String name = "";
    int tagid = 0;
    /*用于保存可多选*/
    String xhkdbsid = "";
    /*主要诉求id*/
    String laldyzysqid = "";
    /*多选对话框中尚未确认的选择*/
    String duoxuanid = "";
    /**
     * Server id of the saved record, taken from getLaLaDYDM; it is sent as id on update and passed
     * to deleteRole, and stays 0 when no record was loaded.
     */
    int lldy_id;

    public CheerleaderAdd() {
        super();
    }

    /**
     * Inflation, dialogs and most requests here use this context rather than getActivity(), so it
     * is set through this constructor, or from the host activity when the fragment is recreated.
     */
    public CheerleaderAdd(Context context) {
        super();
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        // The inflated view is kept on the instance, so a second onCreateView on the same fragment
        // returns the same views with their current contents.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.my_cheerleader_add, null);
        }
        // A reused view may still be attached to the previous container, and Android gives a view
        // only one parent, so it is detached before being returned.
        ViewGroup parent1 = (ViewGroup) rootView.getParent();
        if (parent1 != null) {
            parent1.removeView(rootView);
        }
        handlerHolder = new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(getActivity());
        // Binding has to run before initGroup, which attaches its listener to the bound
        // cheerSingle group.
        unbinder1 = ButterKnife.bind(this, rootView);
        initTimePicker();
        initGroup();
        if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
            // Loads any saved record; handlerMessage receives it as message 1 and treats a null
            // object as no saved record.
            QueryRoleInfo.QueryCheerleader(0, context, toastUtils, handlerHolder);
        } else {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    /**
     * Runs for every request reply. Code 1 carries the saved record: each option button is filled
     * only when the server sent a value, and its id goes into the matching field, so a re-save
     * sends the same code again. Code 11 carries an option list; the first entry's id becomes the
     * static tyid, which onClick later uses to route the confirmed choice. Codes 2, 3 and 10 close
     * the host activity.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                CheerleaderEntity cheerleaderEntity = (CheerleaderEntity) msg.obj;
                if (null != cheerleaderEntity) {
                    cheerleader_delete.setVisibility(View.VISIBLE);
                    if (cheerleaderEntity.getZhiYe() != null) {
                        btn_list.get(0).setText(cheerleaderEntity.getZhiYe());
                        zyid = cheerleaderEntity.getZhiYeid();
                    }
                    // A year of 0 or less counts as unset, and the button keeps its layout text.
                    if (cheerleaderEntity.getKaiShiKQSJ() > 0) {
                        btn_list.get(1).setText(cheerleaderEntity.getKaiShiKQSJ() + "");
                    }
                    if (cheerleaderEntity.getXiHuanGKBS() != null) {
                        btn_list.get(2).setText(cheerleaderEntity.getXiHuanGKBS());
                        // These are the record ids of the existing links, kept so an update can
                        // list them under remove before it appends the new choice.
                        xhkdbs = cheerleaderEntity.getXiHuanGKBSid();
                    }
                    if (cheerleaderEntity.getShiFouXQP() != null) {
                        btn_list.get(3).setText(cheerleaderEntity.getShiFouXQP());
                        sfxqpid = cheerleaderEntity.getShiFouXQPid();
                    }
                    if (cheerleaderEntity.getShiFouMZC() != null) {
                        btn_list.get(4).setText(cheerleaderEntity.getShiFouMZC());
                        sfmzcid = cheerleaderEntity.getShiFouMZCid();
                    }
                    if (cheerleaderEntity.getShiFouJCQXCKQ() != null) {
                        btn_list.get(5).setText(cheerleaderEntity.getShiFouJCQXCKQ());
                        sfjcxckqid = cheerleaderEntity.getShiFouJCQXCKQid();
                    }
                    if (cheerleaderEntity.getLaLaDYSQ() != null) {
                        // The server joins appeals with commas; they are shown one per line, the
                        // same layout onClick produces for new choices.
                        String s = cheerleaderEntity.getLaLaDYSQ().replace(",", "\n");
                        btn_list.get(6).setText(s);
                        zysqid = cheerleaderEntity.getLaLaDYSQid();
                    }
                    edit_list.get(0).setText(cheerleaderEntity.getDanWei());
                    edit_list.get(1).setText(cheerleaderEntity.getXiHuanGJD());
                    edit_list.get(2).setText(cheerleaderEntity.getXiHuanGWJLB());
                    edit_list.get(3).setText(cheerleaderEntity.getXiHuanGNJLB());
                    edit_list.get(4).setText(cheerleaderEntity.getZuiXiHGNQX());
                    edit_list.get(5).setText(cheerleaderEntity.getZuiXiHGWQX());
                    // setChecked fires the listener from initGroup, which sets radio_check to 1 or
                    // 2; the line after this block then overwrites it with the server's code, so
                    // that order has to stay.
                    if(!StringUtil.isEmpty(cheerleaderEntity.getDanShenQK())){
                        if(cheerleaderEntity.getDanShenQK().equals("单身")){
                            radioSinglelist.get(0).setChecked(true);
                        }else {
                            radioSinglelist.get(1).setChecked(true);
                        }
                        radio_check = cheerleaderEntity.getDanShenQKid();
                    }
                    // Record id kept for a later update or delete; the next two lines put the
                    // screen into edit mode.
                    lldy_id = cheerleaderEntity.getLaLaDYDM();
                    cheerleader_save.setText("保存");
                    baocun = "修改";
                } else {
                    // No saved record: delete stays hidden and save will send an append.
                    cheerleader_delete.setVisibility(View.GONE);
                }
                break;
            case 2:
                getActivity().finish();
                break;
            case 3:
                getActivity().finish();
                break;
            case 10:
                getActivity().finish();
                break;
            case 11:
                List<AbouttheballEntity> list = (List<AbouttheballEntity>) msg.obj;
                // The id of the first entry decides the dialog type and is also passed as the tyid
                // parameter of showAddDialog, which picks single or multi select.
                tyid = list.get(0).getId() + "";
                showAddDialog(list, list.get(0).getId());
                break;
        }
    }

    /**
     * Option buttons request their choice list with a type number (1 zhiYe, 2 matches, 3 to 5
     * through BSPL, 6 appeals); that number comes back as tyid and routes the confirmed choice in
     * onClick. The start year button opens the local picker and makes no request. A JSONException
     * from building the column arrays is only logged.
     */
    @OnClick({R.id.cheerleader_save, R.id.cheerleader_delete,
            R.id.cherleader_zy, R.id.kqsj_btn, R.id.xhkdbs_btn, R.id.sfxqp_btn, R.id.sfmzc_btn, R.id.sfqxckq_btn, R.id.zysq_btn})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.cherleader_zy:
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "zhiYeDM");
                        array.put(1, "zhiYeMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "zy");
                        map.put("cz", "select");
                        // Type 1 is the value onClick later matches to fill button 0 and zyid.
                        OkhttpHttpClient.initTQPC(context, toastUtils, 1, map, array, "zhiYeMC", "zhiYeDM", handlerHolder);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.kqsj_btn:
                    // Passing the button here makes the picker hand it back to onTimeSelect, which
                    // writes the year into it.
                    pvTime.show(view);
                    break;
                case R.id.xhkdbs_btn:
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "biSaiLBDM");
                        array.put(1, "biSaiLBMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "bslb");
                        map.put("cz", "select");
                        // Type 2 makes showAddDialog use the multi-select adapter.
                        OkhttpHttpClient.initTQPC(context, toastUtils, 2, map, array, "biSaiLBMC", "biSaiLBDM", handlerHolder);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.sfxqp_btn:
                    BSPL(3);
                    break;
                case R.id.sfmzc_btn:
                    BSPL(4);
                    break;
                case R.id.sfqxckq_btn:
                    BSPL(5);
                    break;
                case R.id.zysq_btn:
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "laLaDYSQLBDM");
                        array.put(1, "laLaDYSQLBMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "lldysqlb");
                        map.put("cz", "select");
                        // Type 6 is also multi-select, and onClick limits it to five choices on
                        // confirm.
                        OkhttpHttpClient.initTQPC(context, toastUtils, 6, map, array, "laLaDYSQLBMC", "laLaDYSQLBDM", handlerHolder);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.cheerleader_delete:
                    showDialogTwo();
                    break;
                case R.id.cheerleader_save:
                    if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                        // Stops rapid repeated taps from sending the same save twice.
                        if (!ToolUtil.isFastDoubleClick()) {
                            // baocun decides the request shape: 1 appends a new record, 2 updates
                            // the one loaded in handlerMessage.
                            if (!baocun.equals("修改")) {
                                SaveCameramanAdd(1);
                            } else {
                                SaveCameramanAdd(2);
                            }
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the year-only picker once per view creation. The range runs from 23 January 1900 to
     * 31 December of the year returned by GetTime.getYYTime(); Calendar months are zero-based, so
     * 0 is January and 11 is December. The first selection is the current date.
     */
    public void initTimePicker() {
        /*默认选中时间*/
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);
//结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(GetTime.getYYTime(), 11, 31);

        pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view passed to show(), the start year button, so the cast holds for
                // that caller.
                TextView btn_Time = (TextView) v;
                Log.i("----------gettime", getTime(date) + "");
                // Writes a four-digit year such as 2015, which SaveCameramanAdd later reads back
                // with Integer.parseInt.
                btn_Time.setText(getTime(date));
            }
        })

                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年份
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(17)
                .setCancelColor(ContextCompat.getColor(context, R.color.colororange))
                .setSubmitColor(ContextCompat.getColor(context, R.color.colororange))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)

                .setDecorView(null)
                .build();


    }

    /**
     * The pattern yyyy keeps only the year of the chosen date.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /*选择是否*/
    public void BSPL(int tctype) {
        // The three frequency buttons share one option table (pl); only tctype differs (3, 4 or
        // 5), so onClick knows which button and id field to fill.
        try {
            if (NetworkConnectedUtils.isNetworkConnected(context)) {
                JSONArray array = new JSONArray();
                array.put(0, "pinLvDM");
                array.put(1, "pinLvMC");
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "pl");
                map.put("cz", "select");
                OkhttpHttpClient.initTQPC(context, toastUtils, tctype, map, array, "pinLvMC", "pinLvDM", handlerHolder);
            } else {
                toastUtils.Toast("无网络连接");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*删除角色信息*/
    public void showDialogTwo() {
        // Builds a new confirmation dialog each time; both of its buttons route to this fragment's
        // onClick, where cancel_tv closes it and dissolution_tv sends the delete.
        dialogtwo = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.dialog_dissolution, null);
        TextView cancel_tv = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView dissolution_tv = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView isfo_text = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        isfo_text.setText("确认删除此角色?");
        dissolution_tv.setText("确定");
        dissolution_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
// 将布局设置给Dialog
        dialogtwo.setContentView(inflatetwo);
        Window dialogWindow = dialogtwo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
// 设置Dialog的纵向偏移
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialogtwo.show();
    }

    /*保存啦啦队员信息*/
    public void SaveCameramanAdd(int szlx) {
        // Checks the form, builds the request and sends it. szlx 1 wraps the object as
        // {append:[...]}; szlx 2 adds id lldy_id and wraps it as {update:[...]}. If any of the
        // three frequency buttons has empty text, a toast is shown and nothing is sent; otherwise
        // each code goes as {pinLvDM: id}. A JSONException is only logged.
        String zhouyiquan = btn_list.get(3).getText() + "";
        String siyou = btn_list.get(5).getText() + "";
        String mzc = btn_list.get(4).getText() + "";
        String zy = btn_list.get(0).getText() + "";
        String kqsj = btn_list.get(1).getText() + "";
        String xhkdbsText = btn_list.get(2).getText() + "";
        String dwxx = edit_list.get(0).getText().toString();
        String xhgjd = edit_list.get(1).getText().toString();
        String gwjlb = edit_list.get(2).getText().toString();
        String gnjlb = edit_list.get(3).getText().toString();
        String zxxhqx = edit_list.get(4).getText().toString();
        String gwxhqx = edit_list.get(5).getText().toString();
        try {
            JSONObject obj = new JSONObject();
            if (zhouyiquan.equals("")) {
                ToastUtils.showShort(context, "请选择是否写球评");
                return;
            } else {
                JSONObject j1 = new JSONObject();
                j1.put("pinLvDM", sfxqpid);
                obj.put("shiFouXQP", j1);
            }
            if (siyou.equals("")) {
                ToastUtils.showShort(context, "请选择是否经常去现场看球");
                return;
            } else {
                JSONObject j1 = new JSONObject();
                j1.put("pinLvDM", sfjcxckqid);
                obj.put("shiFouJCQXCKQ", j1);
            }
            if (mzc.equals("")) {
                ToastUtils.showShort(context, "请选择是否买足彩");
                return;
            } else {
                JSONObject j1 = new JSONObject();
                j1.put("pinLvDM", sfmzcid);
                obj.put("shiFouMZC", j1);
            }
            // Appeals are sent only when a new choice was confirmed. Example: laldyzysqid 3,7 with
            // szlx 2 and loaded zysqid [11, 12] gives laLaDYSQ {remove:[{id:11},{id:12}],
            // append:[{laLaDYSQLB:{laLaDYSQLBDM:"3"}},{laLaDYSQLB:{laLaDYSQLBDM:"7"}}]}, with the
            // codes sent as strings from split.
            if (!laldyzysqid.equals("")) {
                JSONArray jsonArray1 = new JSONArray();
                JSONObject object2 = new JSONObject();
                String[] ids = laldyzysqid.split(",");
                /*主要诉求*/
                for (int i = 0; i < ids.length; i++) {
                    JSONObject j2 = new JSONObject();
                    JSONObject j3 = new JSONObject();
                    j3.put("laLaDYSQLBDM", ids[i]);
                    j2.put("laLaDYSQLB", j3);
                    jsonArray1.put(i, j2);
                }
                if (szlx == 1) {
                    object2.put("append", jsonArray1);
                    obj.put("laLaDYSQ", object2);
                } else {
                    if (szlx == 2) {
                        // Replaces the links loaded by handlerMessage: every old record id is
                        // removed and the new codes are appended in the same request.
                        if (!laldyzysqid.equals("") && zysqid != null) {
                            JSONArray jsonArray2 = new JSONArray();
                            for (int i = 0; i < zysqid.size(); i++) {
                                JSONObject j1 = new JSONObject();
                                j1.put("id", zysqid.get(i));
                                jsonArray2.put(i, j1);
                            }
                            object2.put("remove", jsonArray2);
                            object2.put("append", jsonArray1);
                            obj.put("laLaDYSQ", object2);
                        }
                    }
                }
            } else {
                // With no new choice, the save goes on only if button 6 already shows appeals
                // loaded from the server; the field is then left out of the request.
                if (StringUtil.isEmpty(btn_list.get(6).getText().toString())) {
                    ToastUtils.showShort(context, "请选择主要诉求");
                    return;
                }
            }
            // zhiYe is optional and is sent only once button 0 has text.
            if (!zy.equals("")) {
                JSONObject j2 = new JSONObject();
                j2.put("zhiYeDM", zyid);
                obj.put("zhiYe", j2);
            }
            /*单身状态*/
                if(radio_check!=0){
                    // radio_check 0 means no choice yet, so the field is left out.
                    JSONObject j3 = new JSONObject();
                    j3.put("danShenQKDM",radio_check);
                    obj.put("danShenQK", j3);
                }

            obj.put("danWei", dwxx);
            obj.put("xiHuanGJD", xhgjd);
            obj.put("xiHuanGWJLB", gwjlb);
            obj.put("xiHuanGNJLB", gnjlb);
            obj.put("zuiXiHGNQX", zxxhqx);
            obj.put("zuiXiHGWQX", gwxhqx);

            // kqsj is the year written by the picker or loaded with the record; with no year, an
            // empty string is sent in place of a number.
            if (!kqsj.equals("")) {
                obj.put("kaiShiKQSJ", Integer.parseInt(kqsj));
            } else {
                obj.put("kaiShiKQSJ", "");
            }
            // Liked matches follow the same append and remove-then-append pattern as the appeals
            // but are optional: with no new choice the field is left out.
            if (!xhkdbsid.equals("")) {
                JSONArray jsonArray = new JSONArray();
                JSONObject object = new JSONObject();
                String[] ids = xhkdbsid.split(",");
                /*喜欢关注的比赛*/
                for (int i = 0; i < ids.length; i++) {
                    JSONObject j2 = new JSONObject();
                    JSONObject j3 = new JSONObject();
                    j3.put("biSaiLBDM", ids[i]);
                    j2.put("biSaiLB", j3);
                    jsonArray.put(i, j2);
                }
                if (szlx == 1) {
                    object.put("append", jsonArray);
                    obj.put("xiHuanGKBS", object);
                } else {
                    if (szlx == 2) {
                        if (!xhkdbsid.equals("") && xhkdbs != null) {
                            JSONArray jsonArray1 = new JSONArray();
                            for (int i = 0; i < xhkdbs.size(); i++) {
                                JSONObject j1 = new JSONObject();
                                j1.put("id", xhkdbs.get(i));
                                jsonArray1.put(i, j1);
                            }
                            object.put("remove", jsonArray1);
                            object.put("append", jsonArray);
                            obj.put("xiHuanGKBS", object);
                        }
                    }
                }
            }
            LinkedHashMap map = new LinkedHashMap<>();
            map.put("gn", "lldy");
            map.put("cz", "save");
            if (szlx == 1) {
                QueryRoleInfo.SaveCamer(map, "{append:[" + obj.toString() + "]}", 1, context, toastUtils, handlerHolder);
            } else {
                // An update needs the record id loaded in handlerMessage; an append sends none.
                obj.put("id", lldy_id);
                QueryRoleInfo.SaveCamer(map, "{update:[" + obj.toString() + "]}", 2, context, toastUtils, handlerHolder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*选择Group的点击事件*/
    public void initGroup() {
        // Maps the radio choice to the code stored in radio_check: 1 for radio_single and 2 for
        // radio_not_single; any other id leaves it unchanged.
        try {
            cheerSingle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.radio_single) {
                        radio_check = 1;
                    } else if (checkedId == R.id.radio_not_single) {
                        radio_check = 2;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /*选项列表dialog*/
    public void showAddDialog(List<AbouttheballEntity> list, int tyid) {
        // Opens the option dialog for a list reply. Pending state is cleared first so that a
        // choice from an earlier dialog cannot be confirmed here. Types 2 and 6 use
        // MultiSelectAdpater, whose callback passes the chosen codes as one comma-separated
        // string; every other type uses SocioAdpater with one highlighted row whose code goes to
        // tagid.
        name = "";
        tagid = 0;
        duoxuanid = "";
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        if (list.size() > 10) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adout_data_recy.setLayoutParams(linearParams);
        } else {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adout_data_recy.setLayoutParams(linearParams);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(linearLayoutManager);
        // This tests the tyid parameter, not the static field; handlerMessage passes the same
        // value to both.
        if (tyid == 2 || tyid == 6) {
            MultiSelectAdpater adpater = new MultiSelectAdpater(context, list);
            adout_data_recy.setAdapter(adpater);
            adpater.onItemClick(new PostedCallback() {
                @Override
                public void OnItemClickListener(int position, String selectText, String itemName, String itemText) {
                    name = itemName.toString();
                    Log.i("--------tag", selectText);
                    // Multi-select results are held on every tap and written into the id
                    // strings only when confirmed.
                    duoxuanid = selectText;
                }
            });
        } else {
            SocioAdpater about = new SocioAdpater(context, list, 1);
            adout_data_recy.setAdapter(about);
            about.onItemClick(new AddSocioCallback() {
                @Override
                public void OnItemClickListener(int position, int id, String name_btn) {
                    // Marks the tapped row as current and redraws, so only that row shows as
                    // selected.
                    about.setCurrentItem(position);
                    about.notifyDataSetChanged();
                    name = name_btn.toString();
                    tagid = id;
                }
            });
        }
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
// 将布局设置给Dialog
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
// 设置Dialog的纵向偏移
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Handles the buttons of both dialogs. On confirm a non-empty name is required; the static
     * tyid then picks the button and id field to fill, and the dialog closes. For type 6, more
     * than five codes brings a toast and keeps the dialog open: for example, duoxuanid
     * 1,4,5,8,9,12 splits into six codes and is refused.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.determine_adout_tv:
                if (!name.equals("")) {
                    if (tyid.equals("1")) {
                        btn_list.get(0).setText(name);
                        zyid = tagid;
                        dialog.cancel();
                    } else if (tyid.equals("2")) {
                        btn_list.get(2).setText(name);
                        // Multi-select codes are copied from the pending string only on confirm,
                        // so cancelling keeps the earlier choice.
                        xhkdbsid = duoxuanid;
                        dialog.cancel();
                    } else if (tyid.equals("3")) {
                        btn_list.get(3).setText(name);
                        sfxqpid = tagid;
                        dialog.cancel();
                    } else if (tyid.equals("4")) {
                        btn_list.get(4).setText(name);
                        sfmzcid = tagid;
                        dialog.cancel();
                    } else if (tyid.equals("5")) {
                        btn_list.get(5).setText(name);
                        sfjcxckqid = tagid;
                        dialog.cancel();
                    } else if (tyid.equals("6")) {
                        String[] ids = duoxuanid.split(",");
                        if (ids.length > 5) {
                            ToastUtils.showShort(context, "只能选择5项");
                        } else {
                            if(!StringUtil.isEmpty(name)){
                                // The shown names are split on spaces and placed one per line on
                                // the button.
                                String s = name.replace(" ", "\n");
                                btn_list.get(6).setText(s);
                            }
                            laldyzysqid = duoxuanid;
                            dialog.cancel();
                        }
                    }
                    name = "";
                    tagid = 0;
                } else {
                    ToastUtils.showShort(context, "请选择");
                }
                break;
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            case R.id.cancel_tv:
                dialogtwo.cancel();
                break;
            case R.id.dissolution_tv:
                // Deletes the loaded record by lldy_id with type 7; the reply arrives in
                // handlerMessage.
                OkhttpHttpClient.deleteRole(7, lldy_id, toastUtils, context, handlerHolder);
                dialogtwo.cancel();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending replies so handlerMessage cannot run against the views of a destroyed view
        // hierarchy; passing null removes every callback and message.
        handlerHolder.removeCallbacksAndMessages(null);
    }
}
