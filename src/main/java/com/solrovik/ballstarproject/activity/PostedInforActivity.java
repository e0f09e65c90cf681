/*
 * Lets the user pick an activity category and enter a self-rating and a personal introduction,
 * then saves them to the server. Tapping the category field asks OkhttpHttpClient for the category
 * list and hands it the handler. A message with what 11 opens a picker dialog, and its confirm
 * button copies the chosen name and id into the field and hdlbid. The save button shows the
 * progress dialog and calls SaveInfo, which checks the category and posts the JSON. The network
 * callbacks close the dialog through the handler, and a successful save sends message 5 to finish
 * the screen.
 */
package com.solrovik.ballstarproject.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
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
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.SocioAdpater;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;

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
 * 发布信息
 */
public class PostedInforActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy, which nulls the four bound
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.addschedule_text)//标题
            TextView addschedule_text;
    @BindView(R.id.spzwpj_edit)//水平自我评价
            EditText spzwpj_edit;
    @BindView(R.id.team_grjj)//个人介绍
            EditText team_grjj;
    @BindView(R.id.team_xwqdhdlb)//活动类别
            TextView team_xwqdhdlb;
    /**
     * Adapter of the category picker, rebuilt on each showAddDialog call.
     */
    SocioAdpater about;
    public RecyclerView adout_data_recy;
    /**
     * The category picker, replaced by a new Dialog each time showAddDialog runs.
     */
    private Dialog dialog;
    private View inflatetwo;
    ToastUtils toast;
    /**
     * Progress dialog obtained in onCreate and shown on save. It is cancelled on every save
     * outcome and removed and nulled in onDestroy.
     */
    DynamicDialogUtils myDialog;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11://活动类别
                    List<AbouttheballEntity> list = (List<AbouttheballEntity>) msg.obj;
                    // Expects a non-empty list. The first item's id decides in onClick whether a
                    // confirmed choice is applied, which happens only when it is "1".
                    typeid = list.get(0).getId() + "";
                    showAddDialog(list);
                    break;
                case 5://发布成功
                    // The progress dialog is closed before finishing so it does not outlive the
                    // screen (onDestroy may have released it already); the sticky post is kept
                    // for a subscriber that registers later.
                    if (myDialog != null) {
                        myDialog.cancel();
                    }
                    ToastUtils.showShort(PostedInforActivity.this, "发布成功");
                    finish();
                    // Posted sticky so the "3" event stays available to a subscriber that
                    // registers after this screen has finished.
                    EventBus.getDefault().postSticky("3");
                    break;
            }
        }
    };

    public String typeid = "";
    /**
     * Category code sent as huoDongLBDM. It stays 0 until a choice is confirmed in the picker.
     */
    public int hdlbid = 0;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void helloEventBus(String message) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posted_infor);
        // 绑定Activity和Bind
        unbinder = ButterKnife.bind(this);
        toast = new ToastUtils(this);
        // The same instance is shown by onButtClick and cancelled by SaveInfo and the handler.
        myDialog = DynamicDialogUtils.showDialog(this);

        initView();
    }

    /**
     * 保存信息
     */
    public void SaveInfo() {
        String spzw = spzwpj_edit.getText().toString();
        String grjj = team_grjj.getText().toString();

        // The category field is empty until a named item is confirmed. In that case the dialog
        // shown by onButtClick is closed and nothing is sent.
        if (team_xwqdhdlb.getText().toString().equals("")) {
            myDialog.cancel();
            toast.Toast("请选择主踢赛制");
        } else {

            try {
                // The gn/cz pairs are joined into the request URL. Insertion order is kept by the
                // LinkedHashMap.
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                map.put("gn", "xzqd");
                map.put("cz", "save");

                // Empty text fields are left out. With code 3 and only an intro "hi", the body is
                // {append:[{"huoDongLB":{"huoDongLBDM":3},"geRenJS":"hi"}]}.
                JSONObject json = new JSONObject();
                JSONObject obj = new JSONObject();
                obj.put("huoDongLBDM", hdlbid);
                json.put("huoDongLB", obj);
                if (!grjj.equals("")) {
                    json.put("geRenJS", grjj);
                }
                if (!spzw.equals("")) {
                    json.put("shuiPingZWPJ", spzw);
                }

                Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(map), "{append:[" + json.toString() + "]}",
                        "", "",
                        PostedInforActivity.this);
                OkHttpUtils.enqueue(request, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast.Toast("保存失败，请检查网络后重试");
                        // Cancelling goes through the handler so it runs on the main thread
                        // whichever thread calls back. The null check covers a screen already
                        // destroyed.
                        handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String str = response.body().string();
                            Log.i("-----------寻找球队", str + "");
                            JSONObject json = new JSONObject(str);
                            // getBoolean throws JSONException when "success" is missing, so that
                            // case ends in the catch below.
                            boolean suc = json.getBoolean("success");
                            if (suc) {
                                toast.Toast("发布成功");
                                Message message = new Message();
                                message.what = 5;
                                // The handler finishes the screen, so that work is not done on the
                                // callback's thread.
                                handler.sendMessage(message);
                            } else {
                                handler.post(() -> { if (myDialog != null) myDialog.cancel(); });
                                toast.Toast(json.getString("errorMsg"));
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

    public void initView() {
        addschedule_text.setText("发布信息");
    }

    /**
     * Receives clicks from the three views that the ViewBinding class wires up.
     */
    @OnClick({R.id.title_back, R.id.team_xwqdhdlb, R.id.posted_save})
    public void onButtClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.team_xwqdhdlb:
                try {
                    JSONArray arr = new JSONArray();
                    // Column names passed with the select request. The same name and code keys are
                    // given again as the display and id fields.
                    arr.put(0, "huoDongLBDM");
                    arr.put(1, "huoDongLBMC");
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    map.put("gn", "hdlb");
                    map.put("cz", "select");
                    OkhttpHttpClient.initTQPC(PostedInforActivity.this, toast, 1, map, arr, "huoDongLBMC", "huoDongLBDM", handler);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
            case R.id.posted_save:
                if (NetworkConnectedUtils.isNetworkConnected(this)) {
                    // Repeated taps are ignored so only one save request is sent. The dialog is
                    // shown only while the activity is not finishing.
                    if (!ToolUtil.isFastDoubleClick()) {
                        if (!PostedInforActivity.this.isFinishing()) {
                            myDialog.show();
                        }
                        SaveInfo();
                    }
                } else {
                    Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Pending picker selection set by the adapter's item callback. Both are reset to "" and 0
     * right after every showAddDialog.
     */
    String name = "";
    int tagid = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.determine_adout_tv://确定
                // Confirming without tapping a row applies "" and 0. That empties the field, so
                // SaveInfo then rejects the save.
                if (typeid.equals("1")) {
                    team_xwqdhdlb.setText(name + "");
                    hdlbid = tagid;
                }
                dialog.cancel();
                break;
            case R.id.cancel_adout_tv://取消
                dialog.cancel();
                break;
        }

    }

    public void showAddDialog(List<AbouttheballEntity> list) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(R.layout.about_dialog, null);
        TextView about_ne_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(linearLayoutManager);
        // Row taps arrive through AddSocioCallback with the position, the item code and its title.
        about = new SocioAdpater(this, list, 1);
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int positio, int type, String title) {
                // Marks the tapped row as current and redraws the list to show the selection.
                about.setCurrentItem(positio);
                about.notifyDataSetChanged();

                name = title.toString();
                tagid = type;
            }
        });
        about_ne_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);

        dialog.setContentView(inflatetwo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Moves the centred dialog 40 pixels on the y axis.
        params.y = 40;
        dialogWindow.setAttributes(params);
        dialog.show();

        // Clears any earlier selection so a new picker starts with nothing chosen.
        name = "";
        tagid = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog = null;
        }
        if (myDialog != null) {
            // Nulled after removal so the handler's null checks skip a late cancel.
            myDialog.removeDialog();
            myDialog = null;
        }
        unbinder.unbind();
        // Unregisters this activity from the default EventBus.
        EventBus.getDefault().unregister(this);
    }
}
