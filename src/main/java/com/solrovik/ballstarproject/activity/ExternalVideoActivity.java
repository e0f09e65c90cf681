/*
 * Publishes a post whose content is an external link, with an optional title, for a user, a team
 * or a team fixture. onCreate reads the owner ids from the launching intent, and the save button
 * checks the link, shows a progress dialog and calls FBDynamicLJ. FBDynamicLJ builds a JSON body
 * and posts it with OkHttp. The callback runs off the main thread and reports back through the
 * handler: message 1 dismisses the dialog, broadcasts a "dtfb" event on EventBus and closes the
 * screen, and message 2 only dismisses the dialog.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalVideoActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    /**
     * Index 0 is the title field and index 1 is the link field, in the order the binding builds
     * the list.
     */
    @BindViews({R.id.external_data_edit, R.id.wb_external_edit})
    List<EditText> lj_list;
    Unbinder unbinder;
    public ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;
    DynamicDialogUtils myDialog;
    public int typeid;
    public int teamdm;
    public int yhid;
    public int qiuDuiRCDM;
    public Intent intent;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1://发布外部链接动态成功
                myDialog.cancel();
                // Posts the plain string "dtfb" to EventBus subscribers before the screen closes.
                EventBus.getDefault().post("dtfb");
                finish();
                break;
            case 2://发布外部链接动态失败
                myDialog.cancel();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.external_video);
        unbinder = ButterKnife.bind(this);
        toastUtils = new ToastUtils(this);
        myDialog = new DynamicDialogUtils(this);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        intent = getIntent();
        // A missing extra reads as 0. typeid 0 matches no branch in FBDynamicLJ, so the post is
        // sent without an owner.
        typeid = intent.getIntExtra("typeid", 0);
        teamdm = intent.getIntExtra("teamdm", 0);
        yhid = intent.getIntExtra("yhid", 0);
        qiuDuiRCDM = intent.getIntExtra("qiuDuiRCDM", 0);
        initView();
    }

    /**
     * 设置标题
     */
    public void initView() {
        addschedule_text.setText("发布动态");
    }

    @OnClick({R.id.external_save, R.id.title_back})
    public void onButtClick(View v) {
        switch (v.getId()) {
            case R.id.external_save://保存发布
                // Only the link is required. An empty title is still sent.
                if (lj_list.get(1).getText().toString().equals("")) {
                    toastUtils.Toast("请输入链接地址");
                } else {
                    // The dialog is dismissed by message 1 on success and by message 2 otherwise.
                    myDialog.show();
                    FBDynamicLJ();
                }
                break;
            case R.id.title_back://返回
                finish();
                break;
        }
    }

    public void FBDynamicLJ() {
        try {
            String canshu = null;
            String biaoti = lj_list.get(0).getText().toString();
            // The link goes into the JSON as typed; OkHttpUtils URL-encodes the form body.
            String url = lj_list.get(1).getText().toString();
            // A LinkedHashMap keeps gn ahead of cz when the query is joined.
            LinkedHashMap<String, String> kvs = new LinkedHashMap<>();
            kvs.put("gn", "grdt");
            kvs.put("cz", "save");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("geRenDTMC", biaoti);
            jsonObject.put("waiBuLJ", url);
            // Every post from this screen is sent with dongTaiLX 3, whatever the owner type.
            jsonObject.put("dongTaiLX", 3);
            // typeid picks the owner block: 1 nests yongHuDM under suoYouZhe, 2 nests qiuDuiDM
            // under qiuDui, and 4 nests qiuDuiRCDM under qiuDuiRC and adds shiFouSK true. The
            // dongTaiFL value always equals typeid, and any other typeid adds neither.
            if (typeid == 1) {
                JSONObject json = new JSONObject();
                json.put("yongHuDM", yhid);
                jsonObject.put("suoYouZhe", json);
                jsonObject.put("dongTaiFL", 1);
            } else if (typeid == 2) {
                JSONObject json = new JSONObject();
                json.put("qiuDuiDM", teamdm);
                jsonObject.put("qiuDui", json);
                jsonObject.put("dongTaiFL", 2);
            }
            if (typeid == 4) {
                JSONObject json = new JSONObject();
                json.put("qiuDuiRCDM", qiuDuiRCDM);
                jsonObject.put("qiuDuiRC", json);
                jsonObject.put("shiFouSK", true);
                jsonObject.put("dongTaiFL", 4);
            }
            String json = OkHttpUtils.joinURL(kvs);
            // Wraps the single post in an append array. Example: typeid 2 with teamdm 7 sends
            // {append:[{...,"qiuDui":{"qiuDuiDM":7},"dongTaiFL":2}]}.
            canshu = "{append:[" + jsonObject.toString() + "]}";
            OkHttpUtils.enqueue(OkHttpUtils.doPost(json, canshu, "", "", this), new okhttp3.Callback() {

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Runs on an OkHttp worker thread, so UI work is handed to the handler through
                    // messages 1 and 2.
                    String reString = response.body().string();
                    try {
                        JSONObject info = new JSONObject(reString);
                        Log.i("-------发布外部链接地址动态返回结果", reString + "");
                        // getBoolean throws JSONException when success is missing, and the catch
                        // below turns that into message 2.
                        if (info.getBoolean("success")) {
                            toastUtils.Toast("发布成功");
                            handler.sendEmptyMessage(1);

                        } else {
                            // The server's errorMsg is shown; a missing errorMsg also throws and
                            // lands in the catch.
                            toastUtils.Toast(info.getString("errorMsg"));
                            handler.sendEmptyMessage(2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toastUtils.Toast("发布失败");
                        handler.sendEmptyMessage(2);
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // Network or I/O failures also end in message 2, so the dialog never stays
                    // open after a failed request.
                    e.printStackTrace();
                    toastUtils.Toast("发布失败");
                    handler.sendEmptyMessage(2);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds before the handler is cleared. A reply that is still queued is dropped, so it
        // cannot call finish or post the event after destruction.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
