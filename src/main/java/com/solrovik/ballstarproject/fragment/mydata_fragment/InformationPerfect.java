/*
 * Shows and saves a player's profile form: height and weight, category, occupation, jersey size,
 * preferred positions, experience, main demands and a few free-text fields. onCreateView asks for
 * any existing record, and handlerMessage case 1 fills the form from the PlayerEntity it receives
 * and switches the form into update mode. Each picker button requests an option list with a type
 * code (1, 2, 6, 11 or 12), and onClick later compares tyid against those same codes to decide
 * which button gets the chosen name and code. Saving builds a JSON body in InterSava and posts it
 * from InterSavaItem. A successful save comes back through the handler and finishes the activity.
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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.solrovik.ballstarproject.entity.PlayerEntity;
import com.solrovik.ballstarproject.entity.SlideBarEntity;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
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
 * [名称]: InformationPerfect
 * [功能]: 【我的】数据完善界面
 */

@SuppressLint("ValidFragment")
public class InformationPerfect extends Fragment implements View.OnClickListener, View.OnTouchListener, WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Index 0, 1 and 2 stand for categories 1, 2 and 3, both in the demand query condition and
     * when a loaded record is restored.
     */
    @BindViews({R.id.perfect_radone, R.id.perfect_radtwo, R.id.perfect_radswit})
    List<RadioButton> typeradio;//球员类别
    /**
     * Indexes 0 to 4 follow the listed order. For the single-select pickers the text is the
     * display name and the tag holds the code that InterSava sends.
     */
    @BindViews({R.id.infor_occupation, R.id.infor_jerseysize, R.id.infor_scposition,
            R.id.infor_experience, R.id.infor_zysq_btn})
    List<TextView> btnlist;//职业，球衣尺寸，擅长位置， 球员经历 ,主要诉求

    /**
     * Index order is height, weight, company, honors, years played and preferred teammate. Indexes
     * 0, 1 and 4 are parsed as integers when saving.
     */
    @BindViews({R.id.infor_height, R.id.infor_weigth, R.id.infor_company,
            R.id.infor_honor, R.id.infor_teamage, R.id.infor_teamjersey})
    List<EditText> editlist;
    /**
     * Restored from the loaded record with its code as tag. Saving reads gyjgr instead of these
     * tags.
     */
    @BindViews({R.id.gyj_group_zj, R.id.gyj_group_yj, R.id.gyj_group_sj})
    List<RadioButton> radiobtn;//惯用脚
    /**
     * Restored from the loaded record. Saving reads dsgr.
     */
    @BindViews({R.id.ds_group_ds, R.id.ds_group_fds})
    List<RadioButton> dsradio;//单双身
    /**
     * Its text is set to "保存" once a record has been loaded.
     */
    @BindView(R.id.infor_save)
    TextView infosave;
    @BindView(R.id.gyj_group)
    RadioGroup gyj_group;
    @BindView(R.id.perfect_group)
    RadioGroup perfectgroup;
    @BindView(R.id.ds_group)
    RadioGroup ds_group;
    /**
     * Made visible only when a record was loaded, and hidden otherwise.
     */
    @BindView(R.id.infor_delete)
    TextView infor_delete;/*删除*/
    /**
     * Holds the loaded record's id as text. It is parsed for the update body and for the delete
     * request.
     */
    @BindView(R.id.perfect_id)
    TextView perfect_id;
    /**
     * The same view as editlist index 3. It gets the length filter and the touch listener.
     */
    @BindView(R.id.infor_honor)
    EditText infor_honor;
    /**
     * The picker dialog built by showAddDialog and closed from onClick.
     */
    private Dialog dialog;

    /**
     * Kept across onCreateView calls, so the layout is inflated only once per instance.
     */
    private View rootView;
    /**
     * Becomes "修改" after a record loads, which makes saving send an update instead of an append.
     */
    String baocun = "";
    Unbinder unbinder;
    /**
     * The list inside the picker dialog, replaced each time showAddDialog runs.
     */
    public RecyclerView adout_data_recy;
    public ToastUtils toastUtils;
    /**
     * Row ids of the loaded record's demands. An update lists them under "remove" before appending
     * the new picks.
     */
    public List<Integer> su_list = new ArrayList<>();
    /**
     * Row ids of the loaded record's positions, used the same way as su_list.
     */
    public List<Integer> tqwz_list = new ArrayList<>();

    /**
     * These three hold "" until a radio button in the matching group is checked. RadioGroup also
     * reports setChecked calls made in code, so restoring a record fills them too.
     */
    String perfectgr = "";//球员类别标识
    String dsgr = "";//单双身
    String gyjgr = "";//惯用脚
    /**
     * Single-select adapter, used by every picker except 6 and 12.
     */
    SocioAdpater about;
    /**
     * name and tagid hold the pending pick of a single-select picker. Both are cleared when the
     * dialog opens and again after a confirmed pick.
     */
    String name = "";
    int tagid = 0;
    /**
     * Comma-separated codes confirmed from the multi-select pickers. InterSava splits them, one
     * entry per code.
     */
    String qdsqid = "", tqwzid = "";
    /**
     * Codes reported by the multi-select adapter. They are copied into qdsqid or tqwzid only on
     * confirm.
     */
    String checkedid = "";
    /**
     * Position code taken from the loaded record.
     */
    public int qytqwz;

    Context context;
    /**
     * Recreated on each onCreateView and passed to every request helper, so their replies reach
     * handlerMessage.
     */
    WeakReferenceHandler.HandlerHolder hand;

    @SuppressLint("ValidFragment")
    public InformationPerfect(Context context) {
        this.context = context;
    }

    public InformationPerfect() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the activity when no context was passed to the constructor.
        if (context == null) {
            context = getActivity();
        }
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.activity_my_information_perfect, null, false);
        }
        // A new holder is made on every view creation, even when rootView is reused.
        hand = new WeakReferenceHandler.HandlerHolder(this);
        unbinder = ButterKnife.bind(this, rootView);
        toastUtils = new ToastUtils(getActivity());
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().register(this);
        Log.i("--------onCreateView", "onCreateView");
        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Lets the honors box scroll inside a scrolling parent; see onTouch.
        infor_honor.setOnTouchListener(this);
        // Limits the honors text to 200 units, where each Chinese character counts as two.
        InputFilter[] filters = {new NameLengthFilter(200)};
        infor_honor.setFilters(filters);
        // Offline, no record is loaded. The radio listeners are attached either way, so a category
        // checked once the network is back is saved.
        if (NetworkConnectedUtils.isNetworkConnected(getActivity())) {
            // Passes request code 1 and hand. handlerMessage case 1 is the branch that fills the
            // form from a PlayerEntity.
            OkhttpHttpClient.initQuery(context, "", "", toastUtils, hand, 1);
        } else {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        }
        // Runs after the query has only been queued, so the group listeners are in place before a
        // reply can be handled.
        initRadio(rootView);
        return rootView;
    }

    /**
     * Turns the checked button of each group into the code string that InterSava later parses into
     * an integer.
     */
    public void initRadio(View infor_perfect) {
        perfectgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.perfect_radone:
                        perfectgr = "1";
                        break;
                    case R.id.perfect_radtwo:
                        perfectgr = "2";
                        break;
                    case R.id.perfect_radswit:
                        perfectgr = "3";
                        break;
                }
            }
        });
        ds_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ds_group_ds:
                        dsgr = "1";
                        break;
                    case R.id.ds_group_fds:
                        dsgr = "2";
                        break;
                }
            }
        });
        gyj_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.gyj_group_zj:
                        gyjgr = "1";
                        break;
                    case R.id.gyj_group_yj:
                        gyjgr = "2";
                        break;
                    case R.id.gyj_group_sj:
                        gyjgr = "3";
                        break;
                }
            }
        });

    }

    /**
     * Rejects any edit whose result would pass MAX_EN units. A character matched by regEx counts
     * as two units and any other character counts as one.
     */
    private class NameLengthFilter implements InputFilter {

        /**
         * 能输入的最大英文字符个数
         */
        int MAX_EN;
        /**
         * Matches one character in the CJK unified ideograph range.
         */
        String regEx = "[\\u4e00-\\u9fa5]";//过滤汉字的正则表达式

        /**
         * @param maxEn 输入的字符个数
         */
        public NameLengthFilter(int maxEn) {
            MAX_EN = maxEn;
        }

        /**
         * The edit is replaced with "" and a toast is shown when the limit would be passed;
         * otherwise the input is kept. Example: the remaining text "ab中" counts 3+1=4, and typing
         * "文" adds 1+1=2, so the total of 6 stays within 200.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            /**
             * dest是已有的字符串，source是新输入的字符串，汉字按两个字符计算
             *
             * */
            String rest = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
            // rest leaves out the range dstart..dend that the edit replaces, so a replaced
            // selection is not counted twice.
            int destCount = rest.length() + getChineseCount(rest);
            int sourceCount = source.toString().length() + getChineseCount(source.toString());
            if (destCount + sourceCount > MAX_EN) {
                ToastUtils.showShort(context, getString(R.string.string_count_limit));
                return "";
            } else {
                return source;
            }
        }

        /**
         * @param str 待计算的字符串
         * @return 返回所含汉字的个数
         */
        private int getChineseCount(String str) {
            // The pattern has no groups, so groupCount() is 0 and the inner loop adds one per
            // match. The result is the number of Chinese characters in str.
            int count = 0;
            // The pattern is compiled again on every call.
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

    /**
     * 保存数据
     */
    public void SaveInformation() {
        // The position button's text; it is empty until a record loads or a position is picked.
        String tqwz = btnlist.get(2).getText() + "";
        // Checks run in order: category, then positions, then demands. Only the first missing one
        // is reported.
        if (perfectgr.equals("")) {
            ToastUtils.showShort(context, "请选择球员类别");
        } else if (tqwz.equals("")) {
            ToastUtils.showShort(context, "请选择擅长位置");
        } else if (btnlist.get(4).getText().toString().equals("")) {
            ToastUtils.showShort(context, "请选择主要诉求");
        } else {
            // Ignores a second tap that comes too soon after the first.
            if (ToolUtil.isFastDoubleClick()) {
                return;
            }
            // Mode 1 appends a new record and mode 2 updates the loaded one.
            if (!baocun.equals("修改")) {
                InterSava(1);
            } else {
                InterSava(2);
            }
        }
    }

    /**
     * 提示删除dialog；
     */
    Dialog dialogtwo;
    /**
     * Shared by the delete dialog and the picker dialog. Each one replaces it when it opens.
     */
    private View inflatetwo;

    /**
     * Confirm and cancel both go to onClick, through dissolution_tv and cancel_tv.
     */
    public void showDialogTwo() {
        dialogtwo = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.dialog_dissolution, null);
        TextView tv_title1 = (TextView) inflatetwo.findViewById(R.id.dissolution_tv);
        TextView tv_title2 = (TextView) inflatetwo.findViewById(R.id.cancel_tv);
        TextView tv_title = (TextView) inflatetwo.findViewById(R.id.isfo_text);
        tv_title.setText("确认删除此角色?");
        tv_title1.setText("确定");
        tv_title1.setOnClickListener(this);
        tv_title2.setOnClickListener(this);
        dialogtwo.setContentView(inflatetwo);
        Window dialogWindow = dialogtwo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Offsets the centred window by 40 pixels on the y axis.
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialogtwo.show();
    }

    /*添加修改数据*/
    public void InterSava(int i) {
        try {
            JSONObject json = new JSONObject();
            // An empty field is sent as 0, matching the way handlerMessage shows 0 as an empty
            // field.
            if (!StringUtil.isEmpty(editlist.get(0).getText().toString())) {
                json.put("shenGao", Integer.parseInt(editlist.get(0).getText().toString()));//身高
            } else {
                json.put("shenGao", 0);//身高
            }
            if (!StringUtil.isEmpty(editlist.get(1).getText().toString())) {
                json.put("tiZhong", Integer.parseInt(editlist.get(1).getText().toString()));//体重
            } else {
                json.put("tiZhong", 0);//体重
            }
            JSONObject jsonqylb = new JSONObject();
            // Category, foot, single status, occupation, jersey size and experience are added only
            // when they have a value. An unset one is left out of the body.
            if (!StringUtil.isEmpty(perfectgr)) {
                jsonqylb.put("qiuYuanLBDM", Integer.parseInt(perfectgr)); //球员类别
                json.put("qiuYuanLB", jsonqylb);
            }
            if (!StringUtil.isEmpty(btnlist.get(0).getText().toString())) {
                JSONObject jsonzye = new JSONObject();
                // The tag comes from the loaded record or from the last confirmed pick.
                jsonzye.put("zhiYeDM", btnlist.get(0).getTag()); //职业
                json.put("zhiYe", jsonzye);
            }
            if (!StringUtil.isEmpty(gyjgr)) {
                JSONObject jsongyj = new JSONObject();
                jsongyj.put("guanYongJDM", Integer.parseInt(gyjgr)); //惯用脚
                json.put("guanYongJ", jsongyj);
            }
            if (!StringUtil.isEmpty(btnlist.get(3).getText().toString())) {
                JSONObject jsonqyjl = new JSONObject();
                jsonqyjl.put("qiuYuanJLDM", btnlist.get(3).getTag()); //球员经历
                json.put("qiuYuanJL", jsonqyjl);
            }
            // Text fields are always sent, as "" when empty.
            if (!editlist.get(3).getText().toString().equals("")) {
                json.put("zhuYaoRY", editlist.get(3).getText().toString()); /*主要荣誉*/
            } else {
                json.put("zhuYaoRY", ""); /*主要荣誉*/
            }
            if (!editlist.get(4).getText().toString().equals("")) {
                json.put("qiuLing", Integer.parseInt(editlist.get(4).getText().toString()));//球龄
            } else {
                json.put("qiuLing", 0);//球龄
            }
            if (editlist.get(2).getText().toString().equals("")) {
                json.put("danWei", "");//所(曾)在的单位
            } else {
                json.put("danWei", editlist.get(2).getText().toString());//所(曾)在的单位
            }
            if (!editlist.get(5).getText().toString().equals("")) {
                json.put("zuiXiHQYHM", editlist.get(5).getText().toString());//最希望与何人同队
            } else {
                json.put("zuiXiHQYHM", "");//最希望与何人同队
            }
            if (!btnlist.get(1).getText().toString().equals("")) {
                JSONObject jsonqycc = new JSONObject();
                jsonqycc.put("qiuYiCCDM", btnlist.get(1).getTag()); //球衣尺寸
                json.put("qiuYiCC", jsonqycc);
            }
            if (!dsgr.equals("")) {
                JSONObject jsonyf = new JSONObject();
                jsonyf.put("danShenQKDM", Integer.parseInt(dsgr)); //单身情况
                json.put("danShenQK", jsonyf);
            }
            //球员擅长位置
            JSONObject sczw = new JSONObject();
            // Each code in tqwzid becomes one entry. Example: "3,7" gives
            // [{"tiQiuWZ":{"tiQiuWZDM":"3"}},{"tiQiuWZ":{"tiQiuWZDM":"7"}}].
            JSONArray addzw = new JSONArray();
            if (!tqwzid.equals("")) {
                String tqwz_array[] = tqwzid.split(",");
                for (int j = 0; j < tqwz_array.length; j++) {
                    JSONObject sczw_id = new JSONObject();
                    sczw_id.put("tiQiuWZDM", tqwz_array[j]); //擅长位置代码
                    JSONObject sczw_tiqiu = new JSONObject();
                    sczw_tiqiu.put("tiQiuWZ", sczw_id);
                    addzw.put(j, sczw_tiqiu);
                }
            }
            // An append always carries an "append" list, possibly empty. An update sends positions
            // only when new ones were picked in this session. It then removes every old row id
            // from tqwz_list and appends the new codes; otherwise the key is left out.
            if (i == 1) {
                sczw.put("append", addzw);
                json.put("qiuYuanTQWZ", sczw);//球员擅长位置的代码id
            } else if (i == 2) {
                if (!tqwzid.equals("") && tqwz_list != null) {
                    JSONArray derzw = new JSONArray();
                    for (int j = 0; j < tqwz_list.size(); j++) {
                        JSONObject tqwz_id = new JSONObject();
                        tqwz_id.put("id", tqwz_list.get(j));
                        derzw.put(j, tqwz_id);
                    }
                    sczw.put("remove", derzw);
                    sczw.put("append", addzw);
                    json.put("qiuYuanTQWZ", sczw);//球员擅长位置的代码id
                }
            }
            //球员诉求
            JSONObject json_su = new JSONObject();
            JSONArray addsq = new JSONArray();
            // Builds the demand entries the same way as the positions, one object per
            // comma-separated code.
            if (!qdsqid.equals("")) {
                String qdsq_array[] = qdsqid.split(",");
                for (int j = 0; j < qdsq_array.length; j++) {
                    JSONObject js = new JSONObject();
                    JSONObject qdsq_id = new JSONObject();
                    qdsq_id.put("qiuYuanSQLBDM", qdsq_array[j]); //球员诉求代码
                    js.put("qiuYuanSQLB", qdsq_id);
                    addsq.put(j, js);
                }
            }
            // Same rule as for positions, using su_list for the rows to remove.
            if (i == 1) {
                json_su.put("append", addsq);
                json.put("qiuYuanSQ", json_su);//球员诉求代码id
            } else if (i == 2) {
                if (!qdsqid.equals("") && su_list != null) {
                    JSONArray qdsq_id = new JSONArray();
                    for (int j = 0; j < su_list.size(); j++) {
                        JSONObject js = new JSONObject();
                        js.put("id", su_list.get(j));
                        qdsq_id.put(j, js);
                    }
                    json_su.put("remove", qdsq_id);
                    json_su.put("append", addsq);
                    json.put("qiuYuanSQ", json_su);//球员诉求代码id
                }
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            // These parameters are joined into the request URL: gn names the table and cz the
            // operation.
            map.put("gn", "qy");
            map.put("cz", "save");
            // The record is wrapped in a one-element array, as {"append":[{...}]} or
            // {"update":[{...}]}.
            if (i == 1) {
                InterSavaItem(map, "{\"append\":[" + json.toString() + "]}", 1);
            } else if (i == 2) {
                // An update also needs the record id. Parsing an empty or non-numeric id falls
                // into the NumberFormatException handler.
                json.put("id", Integer.parseInt(perfect_id.getText().toString()));
                InterSavaItem(map, "{\"update\":[" + json.toString() + "]}", 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            Toast.makeText(context, "请输入有效数字", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the body and reports the result by toast. typeid chooses the success text and the
     * message code sent to hand.
     */
    public void InterSavaItem(LinkedHashMap<String, String> map, String body, final int typeid) {
        Log.i("--------------结果", "" + body);
        Call call = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), body, "", "", getActivity());
        OkHttpUtils.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("------请求失败Log：", "" + e.toString());
                toastUtils.Toast("保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once and kept as a string for logging and parsing.
                String info = "" + response.body().string();
                Log.i("------球员请求,后台返回结果", "" + info);
                try {
                    //修改回调
                    Message message = new Message();
                    JSONObject json = new JSONObject(info);
                    boolean success = json.getBoolean("success");
                    // Success sends code 3 after an append and 2 after an update; handlerMessage
                    // finishes the activity for both. Otherwise the server's errorMsg is shown.
                    if (success) {
                        if (typeid == 1) {
                            toastUtils.Toast("添加成功");
                            message.what = 3;
                            hand.sendMessage(message);
                        } else {
                            toastUtils.Toast("修改成功");
                            message.what = 2;
                            hand.sendMessage(message);
                        }
                    } else {
                        //请求失败
                        info = json.getString("errorMsg");
                        toastUtils.Toast(info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastUtils.Toast("保存失败");
                }
            }
        });
    }

    /**
     * Each picker sends a select request with gn naming the table, a field list of code then name,
     * and a type code. onClick later compares tyid against that type code.
     */
    @OnClick({R.id.infor_save, R.id.infor_occupation, R.id.infor_jerseysize, R.id.infor_delete, R.id.infor_experience,
            R.id.infor_scposition, R.id.infor_zysq_btn})
    public void onButtClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.infor_occupation://职业
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        // The JSON array lists the fields to fetch: the code at index 0 and the
                        // name at index 1.
                        JSONArray getArray = new JSONArray();
                        getArray.put(0, "zhiYeDM");
                        getArray.put(1, "zhiYeMC");
                        LinkedHashMap<String, String> qy_zy = new LinkedHashMap<>();
                        qy_zy.put("gn", "zy");
                        qy_zy.put("cz", "select");
                        // Type 1 later fills the occupation button.
                        OkhttpHttpClient.initTQPC(context, toastUtils, 1, qy_zy, getArray, "zhiYeMC", "zhiYeDM", hand);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.infor_jerseysize://球衣尺寸
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray qycc = new JSONArray();
                        qycc.put(0, "qiuYiCCDM");
                        qycc.put(1, "qiuYiCCMC");
                        LinkedHashMap<String, String> qy_qitwz = new LinkedHashMap<>();
                        qy_qitwz.put("gn", "qycc");
                        qy_qitwz.put("cz", "select");
                        // Type 2 later fills the jersey size button.
                        OkhttpHttpClient.initTQPC(context, toastUtils, 2, qy_qitwz, qycc, "qiuYiCCMC", "qiuYiCCDM", hand);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.infor_scposition: //球员擅长位置
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        JSONArray qytqwz = new JSONArray();
                        qytqwz.put(0, "tiQiuWZDM");
                        qytqwz.put(1, "tiQiuWZMC");
                        LinkedHashMap<String, String> qy_qyjl = new LinkedHashMap<>();
                        qy_qyjl.put("gn", "tqwz");
                        qy_qyjl.put("cz", "select");
                        // Type 6 opens the multi-select picker for positions.
                        OkhttpHttpClient.initTQPC(context, toastUtils, 6, qy_qyjl, qytqwz, "tiQiuWZMC", "tiQiuWZDM", hand);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.infor_zysq_btn: //主要诉求
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        //球员诉求
                        JSONArray qysqlb = new JSONArray();
                        qysqlb.put(0, "qiuYuanSQLBDM");
                        qysqlb.put(1, "suQiuLBMC");
                        LinkedHashMap<String, String> qy_zysq = new LinkedHashMap<>();
                        qy_zysq.put("gn", "qysqlb");
                        qy_zysq.put("cz", "select");
                        // Filters the demand options by category. The value comes from whichever
                        // category radio button is checked, so the options depend on the chosen
                        // category.
                        JSONObject json_sq = new JSONObject();
                        json_sq.put("property", "qiuDuiLB.qiuDuiLBDM");
                        json_sq.put("operator", "=");
                        if (typeradio.get(0).isChecked() == true) {
                            json_sq.put("value", 1); //球员诉求（社会球员）
                        } else if (typeradio.get(1).isChecked() == true) {
                            json_sq.put("value", 2); //球员诉求（大学生球员）
                        } else if (typeradio.get(2).isChecked() == true) {
                            json_sq.put("value", 3); //球员诉求（第三类球员）
                        }
                        JSONArray condition = new JSONArray();
                        condition.put(0, json_sq);
                        // Type 12 opens the multi-select picker for demands.
                        OkhttpHttpClient.initTQPCQuery(condition.toString(), context, toastUtils, 12, qy_zysq, qysqlb, "suQiuLBMC", "qiuYuanSQLBDM", hand);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.infor_experience://球员经历
                    if (NetworkConnectedUtils.isNetworkConnected(context)) {
                        //球员经历
                        JSONArray qyjl = new JSONArray();
                        qyjl.put(0, "qiuYuanJLDM");
                        qyjl.put(1, "qiuYuanJLMC");
                        // Experience also asks for yingWenJC, a third field.
                        qyjl.put(2, "yingWenJC");
                        LinkedHashMap<String, String> qy_qyjl = new LinkedHashMap<>();
                        qy_qyjl.put("gn", "qyjl");
                        qy_qyjl.put("cz", "select");
                        OkhttpHttpClient.initTQPC(context, toastUtils, 11, qy_qyjl, qyjl, "qiuYuanJLMC", "qiuYuanJLDM", hand);
                    } else {
                        toastUtils.Toast("无网络连接");
                    }
                    break;
                case R.id.infor_delete://删除
                    showDialogTwo();
                    break;
                // Both branches call SaveInformation, which picks append or update from baocun
                // itself.
                case R.id.infor_save:
                    if (!baocun.equals("修改")) {
                        SaveInformation();
                    } else {
                        SaveInformation();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView. removeCallbacksAndMessages(null) drops any
        // messages still queued for the destroyed view.
        EventBus.getDefault().unregister(this);
        hand.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so one value is shared by every instance. It is set from the first item's id of the
     * latest option list, and it decides both the picker kind and which button a confirmed pick
     * fills.
     */
    public static String tyid = "";

    @Override
    public void handlerMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    // A null record hides the delete button and leaves the form in append mode.
                    PlayerEntity query = (PlayerEntity) msg.obj;
                    if (query != null) {
                        infor_delete.setVisibility(View.VISIBLE);
                        // Height arrives as a string. Weight and years played arrive as numbers,
                        // and 0 is shown as an empty field.
                        if (StringUtil.isEmpty(query.getShenGao())) {
                            editlist.get(0).setText("");//身高
                        } else {
                            editlist.get(0).setText(query.getShenGao());//身高
                        }
                        if (query.getTiZhong() == 0) {
                            editlist.get(1).setText("");//体重
                        } else {
                            editlist.get(1).setText(query.getTiZhong() + "");//体重
                        }
                        editlist.get(2).setText(query.getDanWei());//所在单位
                        editlist.get(3).setText(query.getZhuYaoRY());//主要荣誉
                        if (query.getQiuLing() == 0) {
                            editlist.get(4).setText("");//球龄
                        } else {
                            editlist.get(4).setText(query.getQiuLing() + "");//球龄
                        }
                        editlist.get(5).setText(query.getZuiXiHQYHM());//最希望和谁一队
                        // The category is matched by its display name. Any name other than the
                        // first two checks the third button.
                        if (query.getQiuYuanLB().equals("社会球员")) {
                            typeradio.get(0).setChecked(true);
                            typeradio.get(0).setTag(query.getQiuYuanLBDM());//需要上传数据
                        } else if (query.getQiuYuanLB().equals("大学生球员")) {
                            typeradio.get(1).setChecked(true);
                            typeradio.get(1).setTag(query.getQiuYuanLBDM());//需要上传数据
                        } else {
                            typeradio.get(2).setChecked(true);
                            typeradio.get(2).setTag(query.getQiuYuanLBDM());//需要上传数据
                        }
                        btnlist.get(0).setText(query.getZhiYe());//职业
                        btnlist.get(0).setTag(query.getZhiYeDM());//需要上传数据
                        if (!StringUtil.isEmpty(query.getQiuYiCC())) {
                            btnlist.get(1).setText(query.getQiuYiCC());//球衣尺寸
                            btnlist.get(1).setTag(query.getQiuYiCCDM());//需要上传数据
                        }
                        btnlist.get(2).setText(query.getQiuYuanTQWZ());//擅长位置
                        // Kept so that a later update can remove these position rows.
                        tqwz_list = query.getTqwz_dm_list();
                        if (!StringUtil.isEmpty(query.getGuanYongJ())) {
                            // The foot buttons are touched only when the record has a value.
                            if ("左脚".equals(query.getGuanYongJ())) {/*惯用脚*/
                                radiobtn.get(0).setChecked(true);
                                radiobtn.get(0).setTag(query.getGuanYongJDM());//需要将code上传，这个字段比较特殊
                            } else if ("右脚".equals(query.getGuanYongJ())) {
                                radiobtn.get(1).setChecked(true);
                                radiobtn.get(1).setTag(query.getGuanYongJDM());//需要将code上传，这个字段比较特殊
                            } else {
                                radiobtn.get(2).setChecked(true);
                                radiobtn.get(2).setTag(query.getGuanYongJDM());//需要将code上传，这个字段比较特殊
                            }
                        }
                        if (!StringUtil.isEmpty(query.getDanShenQK())) {//单双身
                            if (query.getDanShenQK().equals("单身")) {
                                dsradio.get(0).setChecked(true);
                                dsradio.get(0).setTag(query.getDanShenQKDM());//需要上传数据
                            } else {
                                dsradio.get(1).setChecked(true);
                                dsradio.get(1).setTag(query.getDanShenQKDM());//需要上传数据
                            }
                        }
                        btnlist.get(3).setText(query.getQiuYuanJL());//球员经历
                        btnlist.get(3).setTag(query.getQiuYuanJLDM());//需要上传数据
                        Log.i("----qyjl",""+query.getQiuYuanJL());
                        // Sets the position text again, this time with its code as tag.
                        btnlist.get(2).setText(query.getQiuYuanTQWZ());//擅长位置
                        btnlist.get(2).setTag(query.getQiuYuanTQWZDM());//需要上传数据
                        qytqwz = query.getQiuYuanTQWZDM();
                        String zysq = query.getQiuyuansuName();//主要诉求
                        btnlist.get(4).setText(zysq);
                        su_list = query.getQiuyuansu();
                        // Storing the id and setting baocun to "修改" puts saving into update mode.
                        perfect_id.setText(query.getPerfect_id() + "");
                        infosave.setText("保存");
                        baocun = "修改";
                    } else {
                        infor_delete.setVisibility(View.GONE);
                    }
                    break;
                case 2://修改成功
                    getActivity().finish();
                    break;
                case 3://添加成功
                    getActivity().finish();
                    break;
                // Code 10 also closes the screen.
                case 10:
                    getActivity().finish();
                    break;


                case 11:
                    // An empty list throws inside list.get(0), which the outer catch absorbs, so
                    // no dialog opens.
                    List<AbouttheballEntity> list = (List<AbouttheballEntity>) msg.obj;
                    tyid = list.get(0).getId() + "";
                    showAddDialog(list);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives SlideBarEntity events on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(final SlideBarEntity slideBarEntity) {

    }

    /*编辑dialog*/
    public void showAddDialog(List<AbouttheballEntity> list) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(context).inflate(R.layout.about_dialog, null);
        //初始化控件
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        //设置为竖直布局
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        adout_data_recy.setLayoutManager(manager);
        if (!tyid.equals("12") && !tyid.equals("6")) {
            about = new SocioAdpater(context, list, 1);
            adout_data_recy.setAdapter(about);
            about.onItemClick(new AddSocioCallback() {
                @Override
                public void OnItemClickListener(int position, int tagid, String name) {
                    // Marks the tapped row as current and redraws the list so the highlight moves.
                    about.setCurrentItem(position);
                    about.notifyDataSetChanged();
                    InformationPerfect.this.name = name.toString();
                    InformationPerfect.this.tagid = tagid;
                }
            });
        } else if (tyid.equals("12") || tyid.equals("6")) {
            // This local variable hides the about field, which keeps its earlier adapter.
            MultiSelectAdpater about = new MultiSelectAdpater(context, list);
            adout_data_recy.setAdapter(about);
            about.onItemClick(new PostedCallback() {
                @Override
                public void OnItemClickListener(int position, String checkid, String name, String checktype) {
                    InformationPerfect.this.name = name.toString();
                    Log.i("--------tag", checkid);
                    // Held until the dialog is confirmed; cancelling keeps the earlier selection.
                    checkedid = checkid;
                }
            });
        }
        // Both buttons route to onClick through their view ids.
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Clearing here means that confirming without a new pick shows "请选择".
        name = "";
        tagid = 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.determine_adout_tv:
                // An empty name means nothing was picked in this dialog, so a prompt is shown
                // instead.
                if (!name.equals("")) {
                    // Only the open multi-select picker's selection is checked. An empty id
                    // string splits to one element and never trips the limit, while "1,2,3,4,5,6"
                    // splits to 6 and does.
                    if ((tyid.equals("12") || tyid.equals("6")) && checkedid.split(",").length > 5) {
                        Toast.makeText(context, "只能选择5个", Toast.LENGTH_SHORT).show();
                    } else {
                        // The single-select types store the name as text and the code as tag.
                        // Types 6 and 12 keep their codes in tqwzid or qdsqid and set only the
                        // text.
                        if (tyid.equals("1")) {
                            btnlist.get(0).setText(name);
                            btnlist.get(0).setTag(tagid);
                        } else if (tyid.equals("2")) {
                            btnlist.get(1).setText(name);
                            btnlist.get(1).setTag(tagid);
                        } else if (tyid.equals("6")) {
                            tqwzid = checkedid;
                            btnlist.get(2).setText(name);
                        } else if (tyid.equals("11")) {
                            btnlist.get(3).setText(name);
                            btnlist.get(3).setTag(tagid);
                        } else if (tyid.equals("12")) {
                            qdsqid = checkedid;
                            btnlist.get(4).setText(name);
                        }
                        // Cleared so the next picker starts with no pending pick.
                        name = "";
                        tagid = 0;
                        dialog.cancel();
                    }
                } else {
                    Toast.makeText(context, "请选择", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            case R.id.dissolution_tv:
                // Deletes the loaded record by its id with type 1. The delete button that leads
                // here is shown only after a record loads and fills perfect_id.
                OkhttpHttpClient.deleteRole(1, Integer.parseInt(perfect_id.getText().toString()), toastUtils, context, hand);
                dialogtwo.cancel();
                break;
            case R.id.cancel_tv:
                dialogtwo.cancel();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            //处理EditView滚动与ScrollView冲突
            case R.id.infor_honor:
                // While the honors text can scroll, the parent is told not to steal the gesture.
                // The request is lifted again on ACTION_UP.
                if (canVerticalScroll(editlist.get(3))) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of 0 means the content exactly fills the box, so there is nothing to
        // scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // Example: content 300 high in a box 200 high gives a difference of 100, and at scrollY 0
        // the check 0 < 99 returns true. If the content is 150 high, the difference is -50, and
        // scrollY 0 makes both checks false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
