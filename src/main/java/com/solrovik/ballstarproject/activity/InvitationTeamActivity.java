/*
 * Lets the user invite someone into a team or apply to join one, picking a team and a member
 * category from server lists shown in a bottom dialog. The intent extras set the mode: typeid 0 or
 * 1 invites, 2 applies, and a positive team_id skips the team choice. List results arrive as
 * handler message 11, which fills the dialog, and a confirmed choice is written as text and tag
 * onto one of the two bound buttons. Save reads those tags and posts an invite or join request. On
 * success it sends message 1, which finishes the activity.
 */
package com.solrovik.ballstarproject.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets handler messages through OnReceiveMessageListener, so handlerMessage is where list results
 * and the close signal land.
 */
public class InvitationTeamActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    public Intent intent;
    Unbinder unbinder;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.team_rela)
    RelativeLayout team_rela;
    @BindViews({R.id.invitaion_team, R.id.invitaion_cylb})
    List<TextView> btn_list;
    /**
     * Every toast and both request callbacks in this class go through this shared helper, which
     * onCreate creates.
     */
    public ToastUtils toastUtils;
    SocioAdpater about;
    public RecyclerView adout_data_recy;
    private Dialog dialog;
    private View inflatetwo;
    /**
     * Read from intent extras in onCreate, each defaulting to 0 when absent. qdid is used only for
     * applying, and team_id only for inviting.
     */
    public int typeid,qyid,qdid,team_id;
    /**
     * Pending choice from the dialog. It stays empty until an item is tapped and is reset after
     * each confirm or dialog open.
     */
    String name = "";//选中的名称
    int tagid = 0;//一个选中的id

    WeakReferenceHandler.HandlerHolder handler;

    /**
     * Static, so its value is kept across instances. It holds the id of the first entry of the
     * last list received and decides which button a confirmed choice fills.
     */
    public static String tyid = "";
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // The list's first entry decides the target: an id of 1 means the team list and 2 the
            // member-category list. An empty list only toasts and shows no dialog.
            case 11://球队回调
                List<AbouttheballEntity> list = (List<AbouttheballEntity>) msg.obj;
                if (list.size()>0) {
                    tyid = list.get(0).getId()+"";
                    showAddDialog(list);
                } else {
                    Toast.makeText(this, "你还没有球队哦!", Toast.LENGTH_SHORT).show();
                }
                break;
            // Sent by both request callbacks on success so that finish() goes through the handler.
            case 1://关闭页面
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_team);
        intent = getIntent();
        unbinder = ButterKnife.bind(this);
        // Must exist before any click can start a request, since the requests post their results
        // to this handler.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(this);
        typeid = intent.getIntExtra("typeid", 0);
        qyid = intent.getIntExtra("qyid", 0);
        qdid = intent.getIntExtra("qdid", 0);
        team_id = intent.getIntExtra("team_id", 0);
        initView();
        // An invite with a preset team needs no team picker, so this overrides the visibility
        // initView just set.
        if(team_id>0){
            team_rela.setVisibility(View.GONE);
        }
    }

    public void initView() {
        // Any typeid other than 0, 1 or 2 leaves the title and team row as the layout defines
        // them.
        if (typeid == 1||typeid==0) {
            team_rela.setVisibility(View.VISIBLE);
            addschedule_text.setText("邀请入队");
        } else if (typeid == 2) {
            team_rela.setVisibility(View.GONE);
            addschedule_text.setText("申请入队");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_adout_tv:
                dialog.cancel();
                break;
            // A choice is kept only if an item was tapped. For example, with tyid "2" and
            // "Captain"/5 selected, the second button shows "Captain" with tag 5. Name and tag are
            // reset either way, so a later open starts empty.
            case R.id.determine_adout_tv:
                if (!name.equals("")) {
                    if(tyid.equals("1")){
                        btn_list.get(0).setText(name + "");
                        btn_list.get(0).setTag(tagid);
                    }else if(tyid.equals("2")){
                        btn_list.get(1).setText(name + "");
                        btn_list.get(1).setTag(tagid);
                    }

                }
                name = "";
                tagid = 0;
                dialog.cancel();
                break;
        }
    }

    /**
     * Builds a fresh dialog on every call. The adapter mode passed is 2 for the team list (tyid
     * "1") and 1 for the category list (tyid "2").
     */
    public void showAddDialog(List<AbouttheballEntity> list) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflatetwo = LayoutInflater.from(this).inflate(
                R.layout.about_dialog, null);
        TextView determine_adout_tv = (TextView) inflatetwo.findViewById(R.id.determine_adout_tv);
        TextView cancel_adout_tv = (TextView) inflatetwo.findViewById(R.id.cancel_adout_tv);
        adout_data_recy = (RecyclerView) inflatetwo.findViewById(R.id.adout_data_recy);
        if(list.size()>10){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adout_data_recy.setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adout_data_recy.setLayoutParams(layoutParams);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adout_data_recy.setLayoutManager(layoutManager);
        if(tyid.equals("1")){
            about = new SocioAdpater(this, list, 2);
        }else if(tyid.equals("2")){
            about = new SocioAdpater(this, list, 1);
        }
        adout_data_recy.setAdapter(about);
        about.onItemClick(new AddSocioCallback() {
            @Override
            public void OnItemClickListener(int position, int tag, String name) {
                about.setCurrentItem(position);
                about.notifyDataSetChanged();
                InvitationTeamActivity.this.name = name.toString();
                InvitationTeamActivity.this.tagid = tag;
            }
        });
        determine_adout_tv.setOnClickListener(this);
        cancel_adout_tv.setOnClickListener(this);
        dialog.setContentView(inflatetwo);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = window.getAttributes();
        // Moves the centred window 40 pixels along Y.
        lp.y = 40;// 新位置Y坐标
        window.setAttributes(lp);
        dialog.show();
        // Clears any choice left from an earlier dialog, so confirming without a tap changes
        // nothing.
        name = "";
        tagid = 0;//一个选中的id
    }

    @OnClick({R.id.invitaion_team, R.id.invitaion_cylb, R.id.invitation_save, R.id.title_back})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Fetches the user's teams. The result is expected back as message 11 with tyid "1".
            case R.id.invitaion_team://球队列表
                if (NetworkConnectedUtils.isNetworkConnected(InvitationTeamActivity.this)) {
                    OkhttpHttpClient.QueryWDQD(InvitationTeamActivity.this, toastUtils, handler);
                } else {
                    toastUtils.Toast("无网络连接");
                }
                break;
            case R.id.invitaion_cylb://成员类别
                if (NetworkConnectedUtils.isNetworkConnected(InvitationTeamActivity.this)) {
                    try {
                        // Asks for member categories, passing which fields to read for the display
                        // name and the id. The result returns through the same handler.
                        LinkedHashMap<String, String> pamas = new LinkedHashMap<>();
                        pamas.put("gn", "cylb");//方法
                        pamas.put("cz", "select");//方法
                        JSONArray ITID = new JSONArray();
                        ITID.put(0, "chengYuanLBDM");
                        ITID.put(1, "chengYuanLBMC");
                        OkhttpHttpClient.SQRDTeam(InvitationTeamActivity.this, toastUtils, 2, pamas, ITID, "chengYuanLBMC", "chengYuanLBDM", handler);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    toastUtils.Toast("无网络连接");
                }
                break;
            case R.id.invitation_save://保存
                // Invite mode. Both team and category must be chosen, unless team_id preset the
                // team.
                if (typeid == 1||typeid==0) {//邀请入队
                    if(team_id==0){//传过来的team_id为0 需要自己选择球队id
                        // The team text must be neither empty nor the literal placeholder text.
                        // The category check only tests for empty text.
                        if (!btn_list.get(0).getText().toString().equals("") && !btn_list.get(0).getText().toString().equals("请选择球队")) {//判断球队不要为空
                            if (btn_list.get(1).getText().toString().equals("")) {//判断成员类别不为空
                                Toast.makeText(this, "请选择成员类别", Toast.LENGTH_SHORT).show();
                            } else {//邀请入队方法
                                // The team tag is only set by a confirmed dialog choice, so if it
                                // is null Save silently does nothing.
                                if(btn_list.get(0).getTag()!=null){
                                    initQDCY(Integer.parseInt(btn_list.get(0).getTag().toString()));
                                }
                            }
                        } else {
                            Toast.makeText(this, "请选择球队", Toast.LENGTH_SHORT).show();
                        }
                    }else if(team_id>0){//传过来的team_id大于0 不需要自己选择球队id
                        if (btn_list.get(1).getText().toString().equals("")) {//判断成员类别不为空
                            Toast.makeText(this, "请选择成员类别", Toast.LENGTH_SHORT).show();
                        } else {//邀请入队方法
                            initQDCY(team_id);
                        }
                    }
                } else if (typeid == 2) {//申请入队
                    if (btn_list.get(1).getText().toString().equals("")) {//判断成员类别不为空
                        Toast.makeText(this, "请选择成员类别", Toast.LENGTH_SHORT).show();
                    } else {//申请入队方法
                        SQRDTeam(toastUtils, this, handler, qdid);
                    }
                }

                break;
        }
    }

    //邀请入队
    public void initQDCY(int qdid) {
        try {
            final ProgressDialog pd1;
            pd1 = new ProgressDialog(this);
            pd1.setMessage("加载中...");
            pd1.show();
            LinkedHashMap<String, String> pamas = new LinkedHashMap<>();
            pamas.put("gn", "qd");//方法
            pamas.put("cz", "yqrd");//方法
            JSONObject obj = new JSONObject();
            obj.put("qyid", qyid);
            // The parameter qdid shadows the field, so the chosen or preset team is sent, not the
            // intent's qdid.
            obj.put("qdid", qdid);
            // The tag is the category id stored on confirm. With a null tag, org.json's put
            // removes the key, so cylbid is left out of the body.
            obj.put("cylbid", btn_list.get(1).getTag());
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(pamas), obj.toString(), "", "", this),new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    pd1.dismiss();
                    toastUtils.Toast("异常,稍后再试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();
                        Log.i("--------------", "" + s);
                        JSONObject object = new JSONObject(s);
                        if (object.getBoolean("success")) {
                            toastUtils.Toast("已邀请");
                            Message msg = new Message();
                            msg.what=1;
                            handler.sendMessage(msg);
                            pd1.dismiss();
                        } else {
                            pd1.dismiss();
                            // Shows the server's errorMsg when success is false. A reply that is
                            // not JSON or lacks these keys falls to the catch below.
                            toastUtils.Toast(object.getString("errorMsg") + "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pd1.dismiss();
                        toastUtils.Toast("异常,稍后再试");
                    }
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 申请入队
     */
    public void SQRDTeam(final ToastUtils toastUtils, final Context context, final Handler handler, int qdid) {
        try {
            final ProgressDialog pd1;
            pd1 = new ProgressDialog(this);
            pd1.setMessage("加载中...");
            pd1.show();

            LinkedHashMap<String, String> pamas = new LinkedHashMap<>();
            pamas.put("gn", "qd");//方法
            pamas.put("cz", "sqrd");//方法
            JSONObject poobj = new JSONObject();
            poobj.put("qdid", qdid);
            poobj.put("cylbid", btn_list.get(1).getTag());
            OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(pamas), poobj.toString(), "","", context),new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    pd1.dismiss();
                    toastUtils.Toast("异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();

                        JSONObject object = new JSONObject(s);
                        Log.i("---------申请入队返回结果", "" + s);
                        if (object.getBoolean("success")) {
                            toastUtils.Toast("已提交入队申请");
                            // Same close signal as the invite path, sent as an empty message with
                            // what 1.
                            handler.sendEmptyMessage(1);
                            pd1.dismiss();
                        } else {
                            pd1.dismiss();
                            toastUtils.Toast(object.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pd1.dismiss();
                        toastUtils.Toast("异常");
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound views and listeners, so nothing may touch btn_list after
        // this.
        unbinder.unbind();
        // Drops queued messages so a late result or close signal is not delivered after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
