/*
 * Lets a user fill in, edit and delete one sponsorship record. Eight buttons show dictionary
 * choices, two text fields take free text, and a label carries the record's id. On view creation
 * the stored record is requested with han as callback, and han fills the buttons (shown name as
 * text, code as tag), the fields and the id. Tapping a button requests that dictionary's entries,
 * and the reply opens a single-choice dialog whose confirmed pick lands on the button chosen by
 * tyid. Saving checks every value for emptiness, builds JSON from the button tags and text, and
 * sends it as an append or an update; delete passes through a confirmation dialog first.
 */
package com.solrovik.ballstarproject.fragment.mydata_fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.solrovik.ballstarproject.entity.SponsorEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint is silenced for the Context constructor. When the system recreates this fragment it uses
 * the no-arg constructor, and context is then taken from the host activity in onCreateView.
 */
@SuppressLint("ValidFragment")
public class SponsorAdd extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and reused when the view is recreated; onCreateView detaches it from any
     * former parent before returning it.
     */
    private View rootView;
    /**
     * unbinder1 receives the binding returned each time onCreateView binds the views.
     */
    Unbinder unbinder, unbinder1;
    /**
     * Order matters: indices 0 to 7 are type, object, personal type, team type, match type,
     * amount, team return and match return. SaveSponsorAdd, han case 1 and the picker confirm in
     * onClick all address buttons by these indices. A button's text is the shown name and its tag
     * is the code sent on save.
     */
    @BindViews({R.id.sponsor_type, R.id.sponsor_object, R.id.sponsor_personal_object, R.id.sponsor_team_object, R.id.sponsor_match_object, R.id.sponsor_price, R.id.sponsor_team_return, R.id.sponsor_match_return})
    List<Button> sponsorType;//按钮集合
    @BindView(R.id.company_name)
    EditText companyname;  //公司名称
    @BindView(R.id.zz_personal)
    EditText zzPersonal;  //赞助过的球队/个人
    @BindView(R.id.sponsor_save)
    TextView sponsor_save;//保存
    @BindView(R.id.sponsor_delete)
    TextView sponsor_delete;//删除
    /**
     * Holds the loaded record's id as text; the update and delete paths parse it with
     * Integer.parseInt, so they rely on it holding the digits set by han case 1.
     */
    @BindView(R.id.sponsor_id)
    TextView sponsor_id;//赞助信息id
    public ToastUtils toastUtils;
    /**
     * Single-choice picker built in showAddDialog and closed from onClick.
     */
    private Dialog dialog;
    /**
     * Delete confirmation built in showDialogTwo and closed from onClick.
     */
    Dialog dialogtwo;
    /**
     * Shared by both dialogs; each show method replaces it with a fresh inflation.
     */
    private View inflatetwo;
    public RecyclerView adout_data_recy;
    /**
     * Adapter of the current picker; its item callback records the tapped row.
     */
    SocioAdpater about;

    public SponsorAdd() {
    }

    Context context;
    /**
     * context is used for inflating, toasts and dialogs throughout. It is set through this
     * constructor, or taken from the host activity when the view is created.
     */
    public SponsorAdd(Context context) {
        this.context = context;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this, the inflation and Toast below would receive a null context.
        if (context == null) {
            context = getActivity();
        }
        if (rootView == null) {
            // Inflated with a null parent and attachToRoot false, so the view has no parent until
            // the container adds it.
            rootView = LayoutInflater.from(context).inflate(com.solrovik.ballstarproject.R.layout.my_sponsor_add, null, false);

        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebuilt for the current activity on each view creation; later requests reuse it.
        toastUtils = new ToastUtils(getActivity());
        // Binding must come before the request, because han writes the reply into these bound
        // views.
        unbinder1 = ButterKnife.bind(this, rootView);
        if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
            // Requests the stored record with han as callback; han's case 1 is the branch that
            // reads a SponsorEntity from the reply.
            QueryRoleInfo.QuerySponsor(context, toastUtils, han);
        } else {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    /**
     * The eight dictionary buttons share one pattern: a JSONArray of code key then name key, a map
     * with gn set to that dictionary's short name and cz to select, and an initTQPC call with a
     * number, the name key, the code key and han. The catch exists because JSONArray.put(int,
     * Object) declares JSONException.
     */
    @OnClick({R.id.sponsor_save, R.id.sponsor_type, R.id.sponsor_object, R.id.sponsor_personal_object, R.id.sponsor_team_object, R.id.sponsor_match_object, R.id.sponsor_price, R.id.sponsor_team_return, R.id.sponsor_match_return, R.id.sponsor_delete})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.sponsor_type://赞助类型
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "zanZhuLXDM");
                        array.put(1, "zanZhuLXMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "zzlx");
                        map.put("cz", "select");
                        // The number passed is the button's sponsorType index plus one; the
                        // buttons below pass 2 through 8 in the same order.
                        OkhttpHttpClient.initTQPC(context, toastUtils, 1, map, array, "zanZhuLXMC", "zanZhuLXDM", han);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.sponsor_object://赞助对象
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "zanZhuDXDM");
                        array.put(1, "zanZhuDXMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "zzdx");
                        map.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 2, map, array, "zanZhuDXMC", "zanZhuDXDM", han);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.sponsor_personal_object://赞助个人类型
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "zanZhuGRLXDM");
                        array.put(1, "zanZhuGRLXMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "zzgrlx");
                        map.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 3, map, array, "zanZhuGRLXMC", "zanZhuGRLXDM", han);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.sponsor_team_object://赞助球队类型
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "zanZhuQDLXDM");
                        array.put(1, "zanZhuQDLXMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "zzqdlx");
                        map.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 4, map, array, "zanZhuQDLXMC", "zanZhuQDLXDM", han);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.sponsor_match_object://赞助比赛方式
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "zanZhuBSLXDM");
                        array.put(1, "zanZhuBSLXMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "zzbslx");
                        map.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 5, map, array, "zanZhuBSLXMC", "zanZhuBSLXDM", han);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.sponsor_price://赞助金额
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "zanZhuJEDM");
                        array.put(1, "zanZhuJEMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "zzje");
                        map.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 6, map, array, "zanZhuJEMC", "zanZhuJEDM", han);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.sponsor_team_return://赞助球队回报
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "zanZhuQDHBDM");
                        array.put(1, "zanZhuQDHBMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "zzqdhb");
                        map.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 7, map, array, "zanZhuQDHBMC", "zanZhuQDHBDM", han);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.sponsor_match_return://赞助比赛回报
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray array = new JSONArray();
                        array.put(0, "zanZhuBSHBDM");
                        array.put(1, "zanZhuBSHBMC");
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("gn", "zzbshb");
                        map.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 8, map, array, "zanZhuBSHBMC", "zanZhuBSHBDM", han);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.sponsor_save://保存
                    // The save label's text doubles as the mode flag. When a record was loaded,
                    // han case 1 set it to 保存, so SaveSponsorAdd(2) sends an update carrying the
                    // id; otherwise, if the label's text lacks 保存, SaveSponsorAdd(1) appends a new
                    // record.
                    if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
                        if (!sponsor_save.getText().toString().contains("保存")) {
                            SaveSponsorAdd(1);
                        } else {
                            SaveSponsorAdd(2);
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.sponsor_delete://删除
                    // Nothing is deleted here; the request is sent only from onClick after the
                    // user confirms.
                    showDialogTwo();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //删除按钮的dialog
    public void showDialogTwo() {
        dialogtwo = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.dialog_dissolution, null);
        TextView determine_tv = inflatetwo.findViewById(R.id.dissolution_tv);
        TextView cancel_dissolution_tv = inflatetwo.findViewById(R.id.cancel_tv);
        TextView cancel_isfo_tv = inflatetwo.findViewById(R.id.isfo_text);
        cancel_isfo_tv.setText("确认删除此角色?");
        determine_tv.setText("确定");
        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        determine_tv.setOnClickListener(this);
        cancel_dissolution_tv.setOnClickListener(this);
        // 将自定义好的布局设置进dialog
        dialogtwo.setContentView(inflatetwo);
        // 获取Dialog所在的窗体
        Window dialogWindow = dialogtwo.getWindow();
        // 设置Dialog在窗体中居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得窗体的属性
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.y = 40;//设置Dialog的纵向偏移
        dialogWindow.setAttributes(layoutParams);
        dialogtwo.show();// 显示对话框

    }

    /**
     * Opened from han case 11 with one dictionary's entries. Tapping a row marks it and records
     * its name and id, but no button changes until the OK button is handled in onClick.
     */
    public void showAddDialog(List<AbouttheballEntity> listdata) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog, null);
        TextView tv_ok = inflatetwo.findViewById(R.id.determine_adout_tv);//确定按钮
        TextView tv_cancel = inflatetwo.findViewById(R.id.cancel_adout_tv);//取消按钮
        adout_data_recy = inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(manager);
        about = new SocioAdpater(context, listdata, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int id, String name1) {
                // setCurrentItem marks the tapped row and notifyDataSetChanged redraws the list so
                // the mark shows.
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                // These two fields are what the OK button later copies onto the target button.
                name = name1.toString();
                tagid = id;
            }
        });
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // 将自定义好的布局设置进dialog
        dialog.setContentView(inflatetwo);
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog在窗体中居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得窗体的属性
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.y = 40;//设置Dialog的纵向偏移
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        // Cleared after showing so a choice from an earlier dialog cannot be confirmed; pressing
        // OK before tapping a row then shows 请选择.
        name = "";
        tagid = 0;
    }

    /**
     * Picker state: the tapped row's name and id, with an empty string and 0 meaning nothing
     * chosen.
     */
    String name = "";
    int tagid = 0;
    /**
     * Static, so every instance of this class shares it; it holds the first entry's id from the
     * latest dictionary reply and decides in onClick which button receives the pick.
     */
    public static String tyid = "";

    // 添加保存信息
    public void SaveSponsorAdd(int type) {
        //每次进行提交之前先判断是否有必填项未填写
        String lxs = "" + sponsorType.get(0).getText();//个人赞助/企业赞助
        // Prefixing an empty string turns each CharSequence into a String so equals("") can test
        // it below.
        String dxs = "" + sponsorType.get(1).getText();//赞助对象
        String grls = "" + sponsorType.get(2).getText();//赞助个人类型
        String qdlxs = "" + sponsorType.get(3).getText();//赞助球队类型
        String bslxs = "" + sponsorType.get(4).getText();//赞助比赛类型
        String jes = "" + sponsorType.get(5).getText();//赞助金额
        String qdhbs = "" + sponsorType.get(6).getText();//希望赞助球队的回报
        String bshbs = "" + sponsorType.get(7).getText();//希望赞助比赛的回报
        String companynames = companyname.getText() + "";//公司名称
        String personalname = zzPersonal.getText() + "";//赞助球队/个人

        // Checks run in a fixed order and stop at the first empty value, so one tap shows at most
        // one prompt; the company name is checked second. Buttons are judged by their shown text,
        // not their tag.
        if (lxs.equals("")) {
            Toast.makeText(context, "请选择个人赞助/公司赞助", Toast.LENGTH_SHORT).show();
        } else if (companynames.equals("")) {
            Toast.makeText(context, "请输入公司名称", Toast.LENGTH_SHORT).show();
        } else if (dxs.equals("")) {
            Toast.makeText(context, "请选择赞助对象", Toast.LENGTH_SHORT).show();
        } else if (personalname.equals("")) {
            Toast.makeText(context, "请选择赞助过的球队/个人", Toast.LENGTH_SHORT).show();
        } else if (grls.equals("")) {
            Toast.makeText(context, "请选择赞助个人类型", Toast.LENGTH_SHORT).show();
        } else if (qdlxs.equals("")) {
            Toast.makeText(context, "请选择赞助球队类型", Toast.LENGTH_SHORT).show();
        } else if (bslxs.equals("")) {
            Toast.makeText(context, "请选择赞助比赛类型", Toast.LENGTH_SHORT).show();
        } else if (jes.equals("")) {
            Toast.makeText(context, "请选择赞助金额", Toast.LENGTH_SHORT).show();
        } else if (qdhbs.equals("")) {
            Toast.makeText(context, "请选择希望赞助球队的回报", Toast.LENGTH_SHORT).show();
        } else if (bshbs.equals("")) {
            Toast.makeText(context, "请选择希望赞助比赛的回报", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Each pick goes out nested; for example button 0 with tag 3 yields
                // "zanZhuLX":{"zanZhuLXDM":3}. The tag, not the shown text, is sent, and
                // org.json's put with a null value removes the key, leaving that inner object
                // empty.
                JSONObject send = new JSONObject();
                JSONObject type1 = new JSONObject();
                type1.put("zanZhuLXDM", sponsorType.get(0).getTag());
                send.put("zanZhuLX", type1);
                JSONObject type2 = new JSONObject();
                type2.put("zanZhuDXDM", sponsorType.get(1).getTag());
                send.put("zanZhuDX", type2);
                JSONObject type3 = new JSONObject();
                type3.put("zanZhuGRLXDM", sponsorType.get(2).getTag());
                send.put("zanZhuGRLX", type3);
                JSONObject type4 = new JSONObject();
                type4.put("zanZhuQDLXDM", sponsorType.get(3).getTag());
                send.put("zanZhuQDLX", type4);
                JSONObject type5 = new JSONObject();
                type5.put("zanZhuBSLXDM", sponsorType.get(4).getTag());
                send.put("zanZhuBSLX", type5);
                JSONObject type6 = new JSONObject();
                type6.put("zanZhuJEDM", sponsorType.get(5).getTag());
                send.put("zanZhuJE", type6);
                JSONObject type7 = new JSONObject();
                type7.put("zanZhuQDHBDM", sponsorType.get(6).getTag());
                send.put("zanZhuQDHB", type7);
                JSONObject type8 = new JSONObject();
                type8.put("zanZhuBSHBDM", sponsorType.get(7).getTag());
                send.put("zanZhuBSHB", type8);
                send.put("zanZhuSMC", companynames);//公司名称
                send.put("zanZhuGQDGR",personalname );//赞助球队个人
                // The same gn zzs and cz save serve both paths; the wrapper key and the number 1
                // or 2 passed to SaveItem tell them apart.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("gn", "zzs");
                map.put("cz", "save");
                // Example: a new record is sent as {append:[{...}]}, while a loaded one is sent as
                // {update:[{..., "id":12}]} once id is added.
                if (type == 1) {
                    QueryRoleInfo.SaveItem(map, "{append:[" + send.toString() + "]}", 1, context, toastUtils, han);
                } else {
                    // Only the update path adds id, taken from sponsor_id as an integer.
                    send.put("id", Integer.parseInt(sponsor_id.getText().toString()));
                    QueryRoleInfo.SaveItem(map, "{update:[" + send.toString() + "]}", 2, context, toastUtils, han);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handler() binds to the Looper of the thread that builds the fragment, so messages are
     * handled there and may touch views. what 1 carries a loaded record, 2 and 10 close the
     * activity, 3 follows a delete and 11 carries dictionary entries.
     */
    public Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: //获取赞助信息成功
                    SponsorEntity sponsorEntity = (SponsorEntity) msg.obj;
                    // A null record means nothing is stored yet: the delete button is hidden and
                    // the form is left as inflated.
                    if (sponsorEntity != null){
                        sponsor_delete.setVisibility(View.VISIBLE); //如果有赞助信息就显示删除按钮
                    sponsorType.get(0).setText(sponsorEntity.getZanZhuLX() + "");
                    // getZanzlist is read by position, entry i becoming the tag of button i, so it
                    // must hold at least eight entries in sponsorType order.
                    sponsorType.get(0).setTag(sponsorEntity.getZanzlist().get(0));
                    sponsorType.get(1).setText(sponsorEntity.getZanZhuDX() + "");
                    sponsorType.get(1).setTag(sponsorEntity.getZanzlist().get(1));
                    sponsorType.get(2).setText(sponsorEntity.getZanZhuGRLX() + "");
                    sponsorType.get(2).setTag(sponsorEntity.getZanzlist().get(2));
                    sponsorType.get(3).setText(sponsorEntity.getZanZhuQDLX() + "");
                    sponsorType.get(3).setTag(sponsorEntity.getZanzlist().get(3));
                    sponsorType.get(4).setText(sponsorEntity.getZanZhuBSLX() + "");
                    sponsorType.get(4).setTag(sponsorEntity.getZanzlist().get(4));
                    sponsorType.get(5).setText(sponsorEntity.getZanZhuJE() + "");
                    sponsorType.get(5).setTag(sponsorEntity.getZanzlist().get(5));
                    sponsorType.get(6).setText(sponsorEntity.getZanZhuQDHB() + "");
                    sponsorType.get(6).setTag(sponsorEntity.getZanzlist().get(6));
                    sponsorType.get(7).setText(sponsorEntity.getZanZhuBSHB() + "");
                    sponsorType.get(7).setTag(sponsorEntity.getZanzlist().get(7));
                    // Kept for the later update and delete requests, which parse it back to an
                    // int.
                    sponsor_id.setText(sponsorEntity.getZanZhuSDM() + "");
                    companyname.setText(sponsorEntity.getZanZhuSMC() + "");
                    zzPersonal.setText(sponsorEntity.getZanZhuGQDGR() + "");
                    // Setting this label to 保存 switches saving to update mode; see onViewClicked.
                    sponsor_save.setText("保存");
                }else {
                        //如果没有赞助信息就隐藏删除按钮
                        sponsor_delete.setVisibility(View.GONE);
                    }
                    break;
                case 2: //保存或者修改信息成功
                    // getActivity() is null once the fragment is detached, so a late reply closes
                    // nothing.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    break;
                case 3: //删除信息成功
                    // After a delete, initRYJS gets han and the same 6 that deleteRole was given.
                    OkhttpHttpClient.initRYJS(context, toastUtils, han, 6);
                    break;
                case 11://点击字典项弹框成功
                    // Unchecked cast: obj must be the entries list, and it needs at least one
                    // entry because the first entry's id is stored in tyid before the picker
                    // opens.
                    List<AbouttheballEntity> list = (List<AbouttheballEntity>) msg.obj;
                    tyid = list.get(0).getId() + "";
                    showAddDialog(list);
                    break;
                case 10:
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only defers to Fragment; rootView and the bound views stay referenced, and rootView is
     * reused by the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dissolution_tv://删除按钮
                // The dialog closes before the request, which receives han as its callback.
                dialogtwo.cancel();
                OkhttpHttpClient.deleteRole(6, Integer.parseInt(sponsor_id.getText().toString()), toastUtils, context, han);

                break;
            case R.id.cancel_tv://删除取消按钮
                dialogtwo.cancel();
                break;

            case R.id.determine_adout_tv:
                if (!name.equals("")) {
                    // tyid "1" to "8" selects button index tyid minus one. Example: tyid "5", name
                    // X and tagid 14 set button 4, the match type, to X with tag 14. Any other
                    // tyid changes no button but still clears the choice and closes the dialog.
                    if (tyid.equals("1")) {
                        sponsorType.get(0).setText(name);
                        sponsorType.get(0).setTag(tagid);
                    } else if (tyid.equals("2")) {
                        sponsorType.get(1).setText(name);
                        sponsorType.get(1).setTag(tagid);
                    } else if (tyid.equals("3")) {
                        sponsorType.get(2).setText(name);
                        sponsorType.get(2).setTag(tagid);
                    } else if (tyid.equals("4")) {
                        sponsorType.get(3).setText(name);
                        sponsorType.get(3).setTag(tagid);
                    } else if (tyid.equals("5")) {
                        sponsorType.get(4).setText(name);
                        sponsorType.get(4).setTag(tagid);
                    } else if (tyid.equals("6")) {
                        sponsorType.get(5).setText(name);
                        sponsorType.get(5).setTag(tagid);
                    } else if (tyid.equals("7")) {
                        sponsorType.get(6).setText(name);
                        sponsorType.get(6).setTag(tagid);
                    } else if (tyid.equals("8")) {
                        sponsorType.get(7).setText(name);
                        sponsorType.get(7).setTag(tagid);
                    }
                    // Cleared so the next confirm needs a fresh tap.
                    name = "";
                    tagid = 0;
                    dialog.cancel();
                } else {
                    // The dialog stays open so a row can still be picked.
                    Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            default:
                break;
        }
    }
}
