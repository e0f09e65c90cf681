/*
 * Collects a team-matching post (team, headcount, average age, district, pitch, activity type and
 * play frequency) and sends it to the server as JSON. Picker results come back as messages to a
 * weak-reference handler. Message 4 fills the district. Message 11 opens a list dialog whose
 * confirm button writes the chosen name and id into the matching button's text and tag. Message 5
 * closes the screen after a successful save. Region data is parsed once on a worker thread started
 * through MSG_LOAD_DATA, and the district picker stays blocked until MSG_LOAD_SUCCESS sets
 * isLoaded. SaveInfo sends button tags as codes, so every choice must set both text and tag.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.ShengBean;
import com.solrovik.ballstarproject.utils.CityUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布拼队信息
 */
public class FindSpellTeamActivity extends BaseActivity implements View.OnClickListener ,WeakReferenceHandler.OnReceiveMessageListener{
    /**
     * Message codes dispatched in handlerMessage; the codes 4, 5 and 11 are handled there as
     * literals.
     */
    private static final int MSG_LOAD_DATA = 0x0008;
    private static final int MSG_LOAD_SUCCESS = 0x0009;
    private static final int MSG_LOAD_FAILED = 10;
    /**
     * Becomes true only on MSG_LOAD_SUCCESS; onButtClick refuses to open the district picker until
     * then.
     */
    private boolean isLoaded = false;
    private Dialog dialog;
    private View inflatetwo;
    /**
     * Static, so it outlives any one instance; onStart copies it into the pitch button when
     * non-empty and onDestroy resets it to "".
     */
    public static String map_address="";
    public RecyclerView adout_data_recy;
    SocioAdpater about;
    /**
     * Selects which button a confirmed dialog choice fills: "1" team, "2" activity type, "3"
     * frequency; any other value fills nothing.
     */
    public static String tyid = "";
    /**
     * name and tagid hold the pending dialog selection; both reset to "" and 0 when a dialog opens
     * and after confirm.
     */
    String name = "";
    int tagid = 0;
    ToastUtils toast;
    @BindView(R.id.addschedule_text) TextView addschedule_text;
    @BindView(R.id.spell_hdqc_edit) Button spell_hdqc_edit;
    /**
     * Index order is relied on everywhere: 0 team, 1 district, 2 activity type, 3 frequency.
     */
    @BindViews({R.id.spell_qd_btn, R.id.spell_hddq_btn, R.id.spell_hdlb_btn,R.id.spell_tqpc_btn})
    List<Button> btn_list;
    /**
     * Index order: 0 headcount, 1 average age, 2 description.
     */
    @BindViews({R.id.spell_qdrs_edit,R.id.spell_pjnl_edit,R.id.spell_pdsm_edit})
    List<EditText> edit_list;
    Unbinder unbinder;
    CityUtils cityUtils;
    WeakReferenceHandler.HandlerHolder handler;
    /**
     * Kept so a repeated MSG_LOAD_DATA does not start a second parsing thread.
     */
    private Thread thread;
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOAD_DATA:
                if (thread == null) {//如果已创建就不再重新创建子线程了
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 写子线程中的操作,解析省市区数据
                            cityUtils.initJsonData(FindSpellTeamActivity.this,handler);
                        }
                    });
                    thread.start();
                }
                break;
            case MSG_LOAD_SUCCESS:
                isLoaded = true;
                break;
            case MSG_LOAD_FAILED:
                Toast.makeText(FindSpellTeamActivity.this, "Parse Failed", Toast.LENGTH_SHORT).show();
                break;
            // Expects a ShengBean in msg.obj; the district code is parsed with Integer.valueOf, so
            // a non-numeric code throws here.
            case 4:  //区
                ShengBean shengBean = (ShengBean) msg.obj;
                btn_list.get(1).setText(shengBean.getXianMC());
                btn_list.get(1).setTag(Integer.valueOf(shengBean.getXianDM()));
                Log.i("-------shengBean",shengBean.getXianDM()+"--"+shengBean.getXianMC());
                break;
            // Posted by the save callback only when the reply has success true; finishes and posts
            // a sticky "9" on EventBus.
            case 5:  //保存成功
                finish();
                EventBus.getDefault().postSticky("9");
                break;
            // Expects a non-empty list, since get(0) throws on an empty one; the first entry's id
            // routes the choice, e.g. id 2 makes tyid "2" so confirm fills the activity-type
            // button.
            case 11://弹出选择框
                List<AbouttheballEntity> lists = (List<AbouttheballEntity>) msg.obj;
                tyid = lists.get(0).getId()+"";
                showAddDialog(lists);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spell_team);
        // Binding must precede initView, which writes addschedule_text.
        unbinder = ButterKnife.bind(this);
        toast = new ToastUtils(this);
        EventBus.getDefault().register(this);
        // handler and cityUtils must exist before initView posts MSG_LOAD_DATA, whose handling
        // calls cityUtils with handler.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        cityUtils = new CityUtils();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again when the map screen closes, so an address set meanwhile shows up
        // then.
        if (!map_address.equals("")){
            spell_hdqc_edit.setText(map_address);
        }
    }

    //保存信息
    public void SaveInfo(){
        // Checks run in order and stop at the first empty field with a single toast; the
        // description field is never checked.
        if (btn_list.get(0).getText().toString().equals("")){
            Toast.makeText(FindSpellTeamActivity.this,"请选择球队",Toast.LENGTH_SHORT).show();
        }else if (edit_list.get(0).getText().toString().equals("")){
            Toast.makeText(FindSpellTeamActivity.this,"请选择球队人数",Toast.LENGTH_SHORT).show();
        }else if (edit_list.get(1).getText().toString().equals("")){
            Toast.makeText(FindSpellTeamActivity.this,"请选择平均年龄",Toast.LENGTH_SHORT).show();
        }else if (btn_list.get(1).getText().toString().equals("")){
            Toast.makeText(FindSpellTeamActivity.this,"请选择活动地区",Toast.LENGTH_SHORT).show();
        }else if (spell_hdqc_edit.getText().toString().equals("")){
            Toast.makeText(FindSpellTeamActivity.this,"请输入活动球场",Toast.LENGTH_SHORT).show();
        }else if (btn_list.get(2).getText().toString().equals("")){
            Toast.makeText(FindSpellTeamActivity.this,"请选择活动类别",Toast.LENGTH_SHORT).show();
        }else if (btn_list.get(3).getText().toString().equals("")){
            Toast.makeText(FindSpellTeamActivity.this,"请选择踢球频次",Toast.LENGTH_SHORT).show();
        }else{
            try {
                // Each picked item becomes a nested object holding its code from the button tag,
                // e.g. team tag 12 gives "qiuDui":{"qiuDuiDM":12}.
                JSONObject jsonObject1 = new JSONObject();
                JSONObject json6 = new JSONObject();
                json6.put("qiuDuiDM",btn_list.get(0).getTag());
                jsonObject1.put("qiuDui",json6);
                JSONObject json7 = new JSONObject();
                json7.put("xianDM",btn_list.get(1).getTag());
                jsonObject1.put("xian",json7);
                JSONObject json8 = new JSONObject();
                json8.put("huoDongLBDM",btn_list.get(2).getTag());
                jsonObject1.put("huoDongLB",json8);
                JSONObject json9 = new JSONObject();
                json9.put("tiQiuPCDM",btn_list.get(3).getTag());
                jsonObject1.put("tiQiuPC",json9);
                jsonObject1.put("huoDongCD",spell_hdqc_edit.getText());
                // parseInt throws NumberFormatException on non-numeric text, caught below with a
                // toast, and nothing is sent.
                jsonObject1.put("qiuDuiRS",Integer.parseInt(edit_list.get(0).getText().toString()));
                jsonObject1.put("pingJunNL",Integer.parseInt(edit_list.get(1).getText().toString()));
                jsonObject1.put("pinDuiSM",edit_list.get(2).getText());

                //请求信息参数
                LinkedHashMap<String, String> param_name = new LinkedHashMap<String, String>();
                param_name.put("gn", "pd");
                param_name.put("cz", "save");
                //json数组添加请求报文
                String param_body2 = "{append:[" + jsonObject1.toString() + "]}";
                //拼接url
                String tempUrl2 = OkHttpUtils.joinURL(param_name);

                //创建POST请求
                Call request = OkHttpUtils.doPost(tempUrl2, param_body2,"","", this);
                // Success is relayed as message 5 through handler rather than acted on inside the
                // callback.
                OkHttpUtils.enqueue(request,new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast.Toast("保存失败，请重试");
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            Log.i("-----------拼队","" + result);
                            JSONObject jsonObjects = new JSONObject(result);
                            // On success false the server's errorMsg is shown instead and the
                            // screen stays open.
                            if (jsonObjects.getBoolean("success")) {
                                Message msgs = new Message();
                                msgs.what = 5;
                                handler.sendMessage(msgs);
                            } else {
                                toast.Toast(""+jsonObjects.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            toast.Toast("保存失败，请重试");
                        }
                    }
                });
            } catch (JSONException e) {
                // A JSON building error is only logged; no request is sent and the user gets no
                // message.
                e.printStackTrace();
            } catch (NumberFormatException e) {
                Toast.makeText(FindSpellTeamActivity.this,"请输入正确的球队人数和平均年龄",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sets the title and posts MSG_LOAD_DATA, so parsing starts only once the message is handled
     * after onCreate.
     */
    public void initView() {
        addschedule_text.setText("发布信息");//发布信息
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    //点击事件
    @OnClick({R.id.spell_hdqc_edit,R.id.title_back,R.id.spell_save,R.id.spell_qd_btn,R.id.spell_hddq_btn,R.id.spell_hdlb_btn,R.id.spell_tqpc_btn
    })
    public void onButtClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.title_back://返回
                    finish();
                    break;
                case R.id.spell_save://保存
                    // Without a connection SaveInfo is never reached.
                    if (NetworkConnectedUtils.isNetworkConnected(this)){
                        //去保存信息
                        SaveInfo();
                    }else{
                        Toast.makeText(FindSpellTeamActivity.this,"无网络连接",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.spell_qd_btn://球队名称
                    // These pickers hand handler to OkhttpHttpClient; the 2 and 3 given to
                    // initTQPC match the tyid values onClick maps to buttons 2 and 3.
                    OkhttpHttpClient.QueryWDQD(this,toast,handler);
                    break;
                case R.id.spell_hddq_btn://活动地区
                    if (isLoaded) {
                        cityUtils.ShowPickerView(this,handler);
                    } else {
                        Toast.makeText(FindSpellTeamActivity.this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.spell_hdqc_edit://活动球场
                    Intent intent = new Intent(this,MapSelectAddressActivity.class);
                    intent.putExtra("map_typeid",7);
                    startActivity(intent);
                    break;
                case R.id.spell_hdlb_btn://活动类别
                    // Names the code and name fields to request for each list item.
                    JSONArray array = new JSONArray();
                    array.put(0,"huoDongLBDM");
                    array.put(1,"huoDongLBMC");
                    LinkedHashMap<String,String> map = new LinkedHashMap<>();
                    map.put("gn","hdlb");
                    map.put("cz","select");
                    OkhttpHttpClient.initTQPC(this,toast,2,map,array,"huoDongLBMC","huoDongLBDM",handler);
                    break;
                case R.id.spell_tqpc_btn://踢球频次
                    JSONArray array2 = new JSONArray();
                    array2.put(0,"tiQiuPCDM");
                    array2.put(1,"tiQiuPCMC");
                    LinkedHashMap<String,String> maps = new LinkedHashMap<>();
                    maps.put("gn","tqpc");
                    maps.put("cz","select");
                    OkhttpHttpClient.initTQPC(this,toast,3,maps,array2,"tiQiuPCMC","tiQiuPCDM",handler);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the confirm and cancel buttons of the dialog built in showAddDialog.
        switch (v.getId()) {
            case R.id.determine_adout_tv:
                // Confirming with no row picked leaves the buttons unchanged and just closes.
                if (!name.equals("")){
                    if (tyid.equals("1")){
                        btn_list.get(0).setText(""+name);
                        btn_list.get(0).setTag(tagid);
                    }else if (tyid.equals("2")){
                        btn_list.get(2).setText(""+name);
                        btn_list.get(2).setTag(tagid);
                    }else if (tyid.equals("3")) {
                        btn_list.get(3).setText("" + name);
                        btn_list.get(3).setTag(tagid);
                    }
                }
                // Cleared so a stale pick cannot leak into the next dialog.
                name = "";
                tagid = 0;
                dialog.cancel();
                break;
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
        }
    }

    /*弹出选择dialog*/
    public void showAddDialog(List<AbouttheballEntity> list) {
        // A new dialog is built on every call and replaces the field that onClick cancels.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo =  View.inflate(this, R.layout.about_dialog, null);
        TextView determine_adout_tv = (TextView)inflatetwo. findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView)inflatetwo. findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(layoutManager);
        about = new SocioAdpater(this,list,1);
        adout_data_recy.setAdapter(about);
        // A row click marks it selected and stores its name and id in name and tagid until
        // confirm.
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position,int id, String address) {
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                name = address.toString();
                tagid = id;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With Gravity.CENTER, y shifts the dialog 40 pixels from the centre.
        lp.y = 40;//设置Dialog的垂直偏移
        //        将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
        // Starts each dialog with no pending pick, so confirming without a row click changes
        // nothing.
        name = "";
        tagid = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static address so the next instance starts blank; unbind and unregister pair
        // with onCreate's bind and register.
        map_address="";
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        //传入null，防止内存泄漏
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives sticky String events on the main thread, including the "9" posted on save; the body
     * does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
    }
}
