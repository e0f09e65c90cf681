/*
 * Publishes a sponsorship offer. The user picks a sponsorship type from a list shown in a dialog,
 * picks a county from a region picker whose data is parsed on a worker thread, fills in amount,
 * purpose, target name and an optional statement, then submits. Asynchronous results come back
 * through the weak-reference handler into handlerMessage, which switches on msg.what: 8 starts the
 * region parse, 9 and 10 report its outcome, 11 opens the type dialog, 4 stores the chosen county
 * and 5 closes the screen after a save. The fields name, tagid, zzlxid and xianid carry selections
 * from the dialogs and picker into SaveInfo.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 颁发赞助
 */
public class FindSponsorshipActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    /**
     * Set from the first list item's id when message 11 arrives; onClick applies a dialog choice
     * only while it equals "1". Being static, it keeps its value across instances of the screen.
     */
    public static String tyid = "";
    public RecyclerView adout_data_recy;
    /**
     * Shown by onButtClick before SaveInfo runs and cancelled on each validation or request
     * failure; on success the screen finishes and onDestroy removes it.
     */
    DynamicDialogUtils myDialog;
    WeakReferenceHandler.HandlerHolder handler;
    Unbinder unbinder;
    @BindView(R.id.zz_zzsm_btn)
    EditText zzZzsmBtn;//赞助申明
    /**
     * SaveInfo reads these by position: index 0 is the amount, 1 the purpose, 2 the target name.
     */
    @BindViews({R.id.zz_zzfy_btn, R.id.zz_zzyt_btn, R.id.zzdx_edit})
    List<EditText> edit_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_spon);
        // Must follow setContentView so the ids resolve; initView below already writes to a bound
        // view.
        unbinder = ButterKnife.bind(this);
        toast = new ToastUtils(this);
        cityUtils = new CityUtils();
        myDialog = DynamicDialogUtils.showDialog(FindSponsorshipActivity.this);
        // Created before initView because initView sends MSG_LOAD_DATA to it.
        handler = new WeakReferenceHandler.HandlerHolder(this);  //handler初始化
        // Needed for the @Subscribe method; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);  //EventBus
        initView();
    }

    //添加信息提交
    public void SaveInfo() {

        String fy = edit_list.get(0).getText().toString();
        String yt = edit_list.get(1).getText().toString();
        String zzdx = edit_list.get(2).getText().toString();
        String zzsm = zzZzsmBtn.getText().toString();

        // Checks run in this order and only the first failure is reported, each cancelling the
        // progress dialog that onButtClick showed. xianid still 0 means no county was picked,
        // since only message 4 sets it.
        if (zzdx_btn.getText().toString().equals("")) {
            myDialog.cancel();
            toast.Toast("请选择赞助对象");
        } else if (zzdx.equals("")) {
            myDialog.cancel();
            toast.Toast("请输入赞助对象名称");
        } else if (xianid == 0) {
            myDialog.cancel();
            toast.Toast("请选择所在地区");
        } else if (yt.equals("")) {
            myDialog.cancel();
            toast.Toast("请选择赞助用途");
        } else if (fy.equals("")) {
            myDialog.cancel();
            toast.Toast("请选择赞助费用金额");
        } else {

            try {
                JSONObject json = new JSONObject();

                // With type 3, county 1024 and amount "500" the record becomes
                // {"laZanZLX":{"laZanZLXDM":3},"xian":{"xianDM":1024},"zanZhuDX":...,"zanZhuJE":500,"zanZhuYT":...}.
                JSONObject json4 = new JSONObject();
                json4.put("laZanZLXDM", zzlxid);//赞助类型
                json.put("laZanZLX", json4);  //赞助类型

                JSONObject json5 = new JSONObject();
                json5.put("xianDM", xianid);   //所在区县
                json.put("xian", json5);  //所在县(市区州)

                json.put("zanZhuDX", zzdx);//赞助对象名称
                // Text such as "12.5" or a value above Integer.MAX_VALUE throws
                // NumberFormatException before any request is built; the catch below cancels the
                // dialog and asks for a valid amount.
                json.put("zanZhuJE", Integer.parseInt(fy));//赞助费用
                json.put("zanZhuYT", yt);//用途
                // The statement is optional, so the key is omitted entirely when the field is
                // empty.
                if (!zzsm.equals("")) {
                    json.put("zanZhuSM", zzsm);//声明
                }

                // LinkedHashMap keeps gn before cz when joinURL turns the entries into the request
                // address.
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("gn", "lzz");
                map.put("cz", "save");
                String str = OkHttpUtils.joinURL(map);
                // The single record is wrapped as {append:[...]} in the request body.
                Call pcall1 = OkHttpUtils.doPost(str, "{append:[" + json.toString() + "]}", "", "", this);
                OkHttpUtils.enqueue(pcall1, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast.Toast("保存失败，请检查网络后重试");
                        // The dialog is cancelled through the handler rather than directly inside
                        // the network callback.
                        handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            Log.i("-----------拉赞助", "" + result);
                            JSONObject json = new JSONObject(result);
                            // On success, message 5 lets handlerMessage show the result, finish
                            // and broadcast; otherwise the server's errorMsg is shown.
                            if (json.getBoolean("success")) {

                                Message msg = new Message();
                                msg.what = 5;
                                handler.sendMessage(msg);
                            } else {
                                toast.Toast("" + json.getString("errorMsg"));
                                handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            toast.Toast("保存失败，请重试");
                            handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                myDialog.cancel();
                toast.Toast("请输入正确的赞助费用");
            }
        }
    }

    /**
     * Becomes true only on MSG_LOAD_SUCCESS and gates the region picker.
     */
    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 8;
    private static final int MSG_LOAD_SUCCESS = 9;
    private static final int MSG_LOAD_FAILED = 10;

    public void initView() {
        addschedule_text.setText("发布信息");
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }


    int xianid = 0;
    /**
     * Sponsorship type code, copied from tagid when the type dialog is confirmed.
     */
    int zzlxid = 0;

    @OnClick({R.id.title_back, R.id.lzz_save, R.id.zz_zzdx_btn, R.id.szdq_btn})
    public void onButtClick(View view) {   //控件id
        // JSONException can only come from building the sort and field arrays for the type
        // request.
        try {
            switch (view.getId()) {
                case R.id.title_back:
                    finish();
                    break;
                case R.id.zz_zzdx_btn:     //赞助对象
                    // The type list is requested sorted ascending by code, with code and name as
                    // the returned fields; a list arriving as message 11 opens the selection
                    // dialog.
                    JSONArray jsonArrayr = new JSONArray();
                    JSONObject objectr;
                    String translator_name = "laZanZLXDM";
                    String long_text = "laZanZLXMC";
                    objectr = new JSONObject();
                    objectr.put("property", translator_name);
                    objectr.put("dir", "ASC");
                    jsonArrayr.put(0, objectr);
                    JSONArray jsonfield = new JSONArray();
                    jsonfield.put(0, translator_name);
                    jsonfield.put(1, long_text);

                    LinkedHashMap<String, String> map9 = new LinkedHashMap<>();
                    map9.put("gn", "lzzlx");
                    map9.put("cz", "select");

                    OkhttpHttpClient.initTQPCZZDX(FindSponsorshipActivity.this, toast, 1, map9, jsonfield, jsonArrayr.toString(), long_text, translator_name, handler);
                    break;

                case R.id.lzz_save:  //提交信息
                    // Requires a connection and drops a second tap in quick succession so one tap
                    // submits once; the progress dialog is skipped while finishing, but SaveInfo
                    // still runs.
                    if (NetworkConnectedUtils.isNetworkConnected(FindSponsorshipActivity.this)) {
                        if (!ToolUtil.isFastDoubleClick()) {
                            if (!isFinishing()) {
                                myDialog.show();
                            }
                            SaveInfo();
                        }
                    } else {
                        Toast.makeText(FindSponsorshipActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.szdq_btn:         //所在地区
                    // The picker needs the parsed region data; until message 9 arrives the user
                    // only gets a toast.
                    if (isLoaded) {
                        cityUtils.ShowPickerView(FindSponsorshipActivity.this, handler);
                    } else {
                        Toast.makeText(FindSponsorshipActivity.this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //获取基本信息弹出的dialog的点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            case R.id.determine_adout_tv:
                // Confirm copies the selection only when an item was tapped; name and tagid are
                // then cleared either way so a later dialog starts empty.
                if (!name.equals("")) {
                    if (tyid.equals("1")) {
                        zzdx_btn.setText("" + name);
                        zzlxid = tagid;
                    }
                }
                name = "";
                tagid = 0;
                dialog.cancel();
                break;
            default:
                break;
        }
    }

    private Dialog dialog;
    private View inflatetwo;
    SocioAdpater about;

    /**
     * Hold the item tapped inside the type dialog until confirm copies it into zzdx_btn and
     * zzlxid.
     */
    String name = "";
    int tagid = 0;

    @BindView(R.id.szdq_btn)
    TextView szdq_btn;//所在地区
    @BindView(R.id.zz_zzdx_btn)
    TextView zzdx_btn;//赞助对象
    @BindView(R.id.addschedule_text)
    TextView addschedule_text; //标题

    //动态弹出框
    public void showAddDialog(final List<AbouttheballEntity> dataBeanList) {
        //dialog参数设置
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // Inflated with no parent because the view becomes the dialog's whole content.
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(layoutManager);


        about = new SocioAdpater(this, dataBeanList, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int tagrn, String name1) {
                // Marking the item and refreshing the adapter redraws the selected highlight.
                about.setCurrentItem(position);
                about.notifyDataSetChanged();  //更新适配器中选中状态

                name = name1.toString();//赞助对象
                tagid = tagrn;
            }
        });

        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);  //设置布局

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//显示位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Shifts the centred dialog 40 pixels vertically.
        lp.y = 40;//设置Dialog的垂直偏移
        dialogWindow.setAttributes(lp);
        dialog.show();

        // Cleared after showing so a selection left from an earlier dialog cannot be confirmed
        // without a new tap.
        name = "";
        tagid = 0;
    }


    CityUtils cityUtils;
    private Thread thread;
    ToastUtils toast;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOAD_DATA:
                // The worker thread is created once; repeated MSG_LOAD_DATA messages are ignored.
                if (thread == null) {//如果已创建就不再重新创建子线程了
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 写子线程中的操作,解析省市区数据
                            cityUtils.initJsonData(FindSponsorshipActivity.this, handler);
                        }
                    });
                    thread.start();
                }
                break;

            case 4:   //所在地区
                // The picker's ShengBean supplies both the county name shown and the code SaveInfo
                // sends.
                ShengBean bean1 = (ShengBean) msg.obj;
                szdq_btn.setText(bean1.getXianMC());
                xianid = bean1.getXianDM();
                break;

            case 5:
                ToastUtils.showShort(FindSponsorshipActivity.this, "发布成功");
                finish();
                //发布球队颁发赞助全局信息*********************************************************************************************
                EventBus.getDefault().postSticky("8");
                break;

            case MSG_LOAD_SUCCESS:
                isLoaded = true;
                break;

            case MSG_LOAD_FAILED:
                Toast.makeText(this, "Parse Failed", Toast.LENGTH_SHORT).show();
                break;

            case 11:
                List<AbouttheballEntity> data = (List<AbouttheballEntity>) msg.obj;
                tyid = "" + data.get(0).getId();
                showAddDialog(data);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped here.
        if (dialog != null) {   //防止内存泄露
            dialog = null;
        }
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog = null;
        }
        // Clears the bound views and their click listeners.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);  //EventBus
        // A null token removes every pending message and posted runnable, so a late network reply
        // does nothing to this screen.
        handler.removeCallbacksAndMessages(null);  //清空消息
    }


    //eventbus加返回的方法********************************************************************************************************
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void helloEventBus(String a) {

    }


}
