/*
 * Runs a form for posting a videography request: the user picks a region, a shooting content, a
 * date and a time, types a location and an optional description, and then saves it to the server.
 * Most results return through handlerMessage. onCreate sends MSG_LOAD_DATA, which starts a
 * one-time background parse of province and city data, and MSG_LOAD_SUCCESS later unlocks the
 * region picker. Message 4 delivers the picked region, message 11 delivers the content list for a
 * selection dialog, and message 5 closes the screen after a successful save. The picked codes are
 * kept as tags on the btn_list buttons, and SaveInfo reads them back.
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
import com.solrovik.ballstarproject.utils.MyDatePickerDialog;
import com.solrovik.ballstarproject.utils.MyLogoutConfirmDialog;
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
 * 招摄像发布
 */
public class FindVideographyActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * These three codes drive the city-data parse: MSG_LOAD_DATA starts it and the other two
     * report how it ended. Their values 8, 9 and 10 stay clear of the literal codes 4, 5 and 11
     * that handlerMessage also handles.
     */
    private static final int MSG_LOAD_DATA = 0x0008;
    private static final int MSG_LOAD_SUCCESS = 0x0009;
    private static final int MSG_LOAD_FAILED = 10;
    Unbinder unbinder;
    CityUtils cityUtils;
    @BindView(R.id.zsx_pssm_edit)
    EditText zsx_pssm_edit; //拍摄说明
    @BindView(R.id.zsx_psdd_edit)
    EditText zsx_psdd_edit; //拍摄地点
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;//标题
    /**
     * The list index follows this id order: 0 region, 1 content, 2 date, 3 time. SaveInfo and
     * handlerMessage read buttons by these positions, so reordering the ids changes which control
     * they touch.
     */
    @BindViews({R.id.zsx_sydq_btn, R.id.zsx_psnr_btn, R.id.zsx_psrq_btn, R.id.zsx_pssj_btn})
    List<TextView> btn_list;   //摄像要求列表
    /*
         * 对话框
         */
    ToastUtils toast; //浮动框
    public MyDatePickerDialog myDatePickerDialog;//日期
    public MyLogoutConfirmDialog myLogoutConfirmDialog; //时间
    DynamicDialogUtils myDialog; // 动态加载

    private Thread thread;
    /**
     * Stays false until a MSG_LOAD_SUCCESS message arrives, and while false the region button only
     * shows a wait toast.
     */
    private boolean isLoaded = false;
    /**
     * Being static, this is shared by every instance and survives activity recreation. Message 11
     * sets it from the first item's id, and the confirm button accepts a choice only while it
     * equals "1".
     */
    public static String tyid = ""; //判断id号
    private Dialog dialog; //选择对话框
    private View inflatetwo;
    WeakReferenceHandler.HandlerHolder handler;
    public RecyclerView adout_data_recy;//列表
    SocioAdpater about;//适配器
    /**
     * Both listeners write the picked string into the view passed to showView, which is the
     * clicked date or time button, so SaveInfo later reads the choice back from that button's
     * text.
     */
    MyDatePickerDialog.MyDateDialogClickListener myDateDialogClickListener = new MyDatePickerDialog.MyDateDialogClickListener() {
        public void exit(String strDate, View v) {
            ((TextView) v).setText(strDate + "");
        }
    };//日期

    MyLogoutConfirmDialog.MyDialogClickListener myDialogClickListener = new MyLogoutConfirmDialog.MyDialogClickListener() {
        public void exit(String strDate, View v) {
            ((TextView) v).setText(strDate + "");
        }
    };//时间

    /**
     * These hold the pending choice in the content dialog. They are reset to "" and 0 when the
     * dialog opens and after confirm.
     */
    String name = "";
    int tagid = 0;


    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOAD_SUCCESS:
                isLoaded = true;
                break;
            case MSG_LOAD_FAILED:
                Toast.makeText(FindVideographyActivity.this, "Parse Failed", Toast.LENGTH_SHORT).show();
                break;
            case MSG_LOAD_DATA:
                // The parse runs at most once per activity, even if MSG_LOAD_DATA is sent again.
                if (thread == null) {//如果已创建就不再重新创建子线程了
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 写子线程中的操作,解析省市区数据
                            cityUtils.initJsonData(FindVideographyActivity.this, handler);
                        }
                    });
                    thread.start();
                }
                break;
            case 4:
                 /*省市区*/
                ShengBean shengBean = (ShengBean) msg.obj;
                btn_list.get(0).setText(shengBean.getXianMC());
                // The region code is stored as an Integer tag for SaveInfo. A code that is not
                // numeric makes Integer.valueOf throw NumberFormatException.
                btn_list.get(0).setTag(Integer.valueOf(shengBean.getXianDM()));
                Log.i("-------shengBean", shengBean.getXianDM() + "--" + shengBean.getXianMC());
                break;
            case 5:
                // The progress dialog is cancelled before finish. The sticky "7" stays with
                // EventBus for subscribers that register later.
                if (myDialog != null) {
                    myDialog.cancel();
                }
                ToastUtils.showShort(FindVideographyActivity.this, "发布成功");
                FindVideographyActivity.this.finish();
                EventBus.getDefault().postSticky("7");
                break;
            case 11:      //拍摄内容
                List<AbouttheballEntity> mlist = (List<AbouttheballEntity>) msg.obj;
                // The id is taken from the first item, so the delivered list must hold at least
                // one entry.
                tyid = "" + mlist.get(0).getId();
                showAddDialog(mlist);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_videography);
        // Views must be bound before initView sets the title text.
        unbinder = ButterKnife.bind(this);
        toast = new ToastUtils(this);
        cityUtils = new CityUtils();
        myDialog = DynamicDialogUtils.showDialog(this);
        myDatePickerDialog = new MyDatePickerDialog(this, myDateDialogClickListener);
        myLogoutConfirmDialog = new MyLogoutConfirmDialog(this, myDialogClickListener, 5);
        // The handler and cityUtils must both exist before initView sends MSG_LOAD_DATA, because
        // the parse thread uses both.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        EventBus.getDefault().register(this);
        initView();
    }

    public void initView() {
        addschedule_text.setText("发布信息");
        // The parse is started through the handler instead of directly, so thread creation goes
        // through the single guarded path in handlerMessage.
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @OnClick({R.id.zsx_sydq_btn, R.id.zsx_psnr_btn, R.id.zsx_psrq_btn, R.id.zsx_pssj_btn, R.id.zsx_save, R.id.title_back})
    public void onButtClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.title_back:  //返回
                    finish();
                    break;
                case R.id.zsx_sydq_btn:    //摄影地区
                    if (isLoaded) {
                        cityUtils.ShowPickerView(FindVideographyActivity.this, handler);
                    } else {
                        Toast.makeText(FindVideographyActivity.this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.zsx_psnr_btn:    //拍摄内容
                    // The array names the code key and the name key of each content record, in
                    // that order. The map supplies the query pair gn=sxpsnr and cz=select, and the
                    // handler lets the results reach handlerMessage.
                    JSONArray array = new JSONArray();
                    /*
                    * 拍摄内容
                    */
                    array.put(0, "sheXiangPSNRDM");
                    array.put(1, "sheXiangPSNRMC");
                    LinkedHashMap<String, String> psnr_Map = new LinkedHashMap<>();
                    psnr_Map.put("gn", "sxpsnr");
                    psnr_Map.put("cz", "select");
                    OkhttpHttpClient.initTQPC(this, toast, 1, psnr_Map, array, "sheXiangPSNRMC", "sheXiangPSNRDM", handler);
                    break;
                case R.id.zsx_psrq_btn:    //拍摄日期
                    // The clicked button is passed on so the picker listener writes the date into
                    // it.
                    myDatePickerDialog.showView(view);
                    break;
                case R.id.zsx_pssj_btn:    //拍摄时间
                    myLogoutConfirmDialog.showView(view);
                    break;
                case R.id.zsx_save:

                    // The progress dialog is shown after the double-click check. A fast second
                    // tap skips both the dialog and SaveInfo.
                    if (NetworkConnectedUtils.isNetworkConnected(FindVideographyActivity.this)) {
                        //点击防止多次提交判断
                        if (!ToolUtil.isFastDoubleClick()) {
                            // This skips showing the dialog on a window that is already finishing.
                            if (!isFinishing()) {//当前窗口未被销毁时
                                myDialog.show();
                            }
                            SaveInfo();
                        }
                    } else {
                        Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks content, then region, then location, in that order. The first empty one cancels the
     * progress dialog, shows a toast and sends nothing. Description, date and time are optional
     * and are added only when non-empty. For example, region tag 12 and content tag 3 with only a
     * location "Gym" gives
     * {append:[{"xian":{"xianDM":12},"sheXiangPSNR":{"sheXiangPSNRDM":3},"paiSheDD":"Gym"}]}.
     */
    public void SaveInfo() {
        final String rq_time = btn_list.get(2).getText().toString();
        final String sj_time = btn_list.get(3).getText().toString();
        final String zsx_pssm_edit_text = zsx_pssm_edit.getText().toString();//拍摄说明
        if (btn_list.get(1).getText().toString().equals("")) {
            myDialog.cancel();
            toast.Toast("请选择拍摄内容");
        } else if (btn_list.get(0).getText().toString().equals("")) {
            myDialog.cancel();
            toast.Toast("请选择拍摄地区");
        } else if (zsx_psdd_edit.getText().toString().equals("")) {
            myDialog.cancel();
            toast.Toast("请选择拍摄地点");
        } else {
            try {
                JSONObject json = new JSONObject();

                JSONObject send_xian = new JSONObject();
                // This tag is the Integer set by message 4.
                send_xian.put("xianDM", btn_list.get(0).getTag());
                json.put("xian", send_xian);

                JSONObject sendpsnr = new JSONObject();
                // This tag is the int tagid set when the content dialog is confirmed.
                sendpsnr.put("sheXiangPSNRDM", btn_list.get(1).getTag());
                json.put("sheXiangPSNR", sendpsnr);
                if (!zsx_pssm_edit_text.equals("")) {
                    json.put("paiSheSM", "" + zsx_pssm_edit.getText());
                }
                json.put("paiSheDD", zsx_psdd_edit.getText().toString());
                if (!rq_time.equals("")) {
                    json.put("paiSheRQ", rq_time);
                }
                if (!sj_time.equals("")) {
                    json.put("paiSheSJ", sj_time);
                }
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("gn", "zsx");
                params.put("cz", "save");
                String requestUrl = OkHttpUtils.joinURL(params);
                // The body literal wraps the single object in an append array, and the key append
                // is written without quotes.
                String send_info = "{append:[" + json.toString() + "]}";
                OkHttpUtils.enqueue(OkHttpUtils.doPost(requestUrl, send_info, "", "", this), new Callback() {
                    public void onFailure(Call call, IOException e) {
                        toast.Toast("保存失败，请检查网络后重试");
                        // The callbacks may arrive off the UI thread, so the dialog is cancelled
                        // through the handler.
                        handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                    }

                    // On success the rest is left to message 5. When success is false the errorMsg
                    // is shown and the progress dialog is cancelled. A body that isn't JSON is
                    // reported as a failed save.
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The response body can be read only once, so it is kept in a string.
                            String string = response.body().string();
                            Log.i("-----------招募教练", string + "");
                            JSONObject json = new JSONObject(string);
                            // If the success or errorMsg key is missing, getBoolean or getString
                            // throws JSONException, and the catch below treats that as a failed
                            // save.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                Message msg = new Message();
                                msg.what = 5;
                                handler.sendMessage(msg);
                            } else {
                                String errorMsg = json.getString("errorMsg");
                                toast.Toast("" + errorMsg);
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
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_adout_tv://取消
                // The pending name and tagid are not cleared here, but the next showAddDialog
                // resets them.
                dialog.cancel();
                break;
            case R.id.determine_adout_tv:
                // A choice is applied only if an item was tapped and tyid is "1". Otherwise the
                // button keeps its previous value and tag.
                if (!name.equals("") && tyid.equals("1")) {
                    btn_list.get(1).setText("" + name);
                    btn_list.get(1).setTag(tagid);
                }
                name = "";
                tagid = 0;
                dialog.cancel();
                break;
        }
    }

    /*
     * 对话框 (拍摄内容)
     */
    public void showAddDialog(List<AbouttheballEntity> mlist) {
        // A new dialog is built each time, and the field keeps only the latest one for onClick to
        // cancel.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView determineTv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);   //确定
        TextView cancelTv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv); //取消
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(mLayoutManager);
        about = new SocioAdpater(this, mlist, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int tag, String text) {
                // Tapping an item marks it as current and records its text and tag as the pending
                // choice until confirm.
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                name = text.toString();
                tagid = tag;
            }
        });
        // Both dialog buttons go to this activity's onClick.
        determineTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window dialogView = dialog.getWindow();
        dialogView.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogView.getAttributes();
        // This moves the centred dialog 40 pixels along y from the centre.
        lp.y = 40;
        dialogView.setAttributes(lp);
        dialog.show();
        // The reset happens after show so a choice from an earlier dialog does not carry over.
        name = "";
        tagid = 0;
    }

    /**
     * Receives String events from EventBus, including sticky ones such as "7", and does nothing
     * with them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(String helloWorld) {
    }


    @Override
    protected void onDestroy() {
        // The dialog reference is dropped without being dismissed. The progress dialog is removed,
        // views are unbound and EventBus is unregistered.
        super.onDestroy();
        if (dialog != null) {
            dialog = null;
        }
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog = null;
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // A null token removes every pending message and posted Runnable, so queued dialog cancels
        // do not run after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
