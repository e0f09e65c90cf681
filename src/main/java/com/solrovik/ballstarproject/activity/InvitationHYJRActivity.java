/*
 * Lets the user find people to invite to the team whose code arrives as the team_dm extra,
 * searching either app users on the server or the phone's contacts. The two check boxes act as a
 * pair of exclusive modes. App mode builds a JSON filter and passes it with the handler to
 * OkhttpHttpClient.QueryYH. Contact mode reads the address book through ReadingContact and lists
 * matches with QueryLXR. handlerMessage shows app-user lists as message 1 and opens PlayerActivity
 * for message 9, while a tapped contact row fills lxr_name and lxr_phone, which add_schedule then
 * posts as an invitation.
 */
package com.solrovik.ballstarproject.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.solrovik.ballstarproject.adapter.InvitationHYJRAdpater;
import com.solrovik.ballstarproject.adapter.RoleAdpater;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.callback.RoleCallback;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.entity.RoleEntity;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.MyDialog;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ReadingContact;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.ClearEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnReceiveMessageListener so that the HandlerHolder built in onCreate can deliver
 * messages to handlerMessage.
 */
public class InvitationHYJRActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener {
    @BindView(R.id.add_schedule) RelativeLayout add_schedule;//确定
    @BindView(R.id.srmv_text) TextView srmv_linear;//无结果
    @BindView(R.id.team_text) TextView team_text;//标题
    @BindView(R.id.yqhyjr_recy) RecyclerView yqhyjr_recy;//列表
    @BindView(R.id.schedule_text) TextView schedule_text;//确定
    /**
     * The binding fixes the order: index 0 is the app check box and index 1 the contacts check
     * box. onButtClick relies on these indexes.
     */
    @BindViews({R.id.app_checkbox,
            R.id.txl_checkbox}) List<CheckBox> check_list;//checkbox
    @BindView(R.id.invitationr_edit) ClearEditText invitationr_edit;//输入框


    Unbinder unbinder;
    MyDialog myDialog;
    public ToastUtils toastUtils;
    String string = "";
    /**
     * Passed to QueryYH and QueryByIdReyjs so that their results can come back to handlerMessage.
     */
    WeakReferenceHandler.HandlerHolder handler;
    public Intent intent;
    /**
     * Team code from the launching intent, 0 when the extra is absent. It goes into every
     * invitation and is passed on to PlayerActivity.
     */
    public int team_dm;
    /**
     * Set by the last tapped contact row, and empty while nothing is chosen. initSendOut splits
     * this and lxr_phone on spaces and pairs the pieces by index.
     */
    public String lxr_name = "";
    public String lxr_phone = "";


    /**
     * Request code used to recognise this app's contacts request in onRequestPermissionsResult.
     */
    public final static int PERMISSIONS_REQUEST_READ_CONTACTS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_hyjr);
        unbinder = ButterKnife.bind(this);
        // A single dialog is reused for every search. It is shown when a search starts and
        // cancelled when results or an empty state are displayed.
        myDialog = MyDialog.showDialog(InvitationHYJRActivity.this);
        toastUtils = new ToastUtils(this);
        intent = getIntent();
        handler = new WeakReferenceHandler.HandlerHolder(this);
        team_dm = intent.getIntExtra("team_dm", 0);
        initView();
        // The screen starts in app mode: the app box is checked, the hint asks for a nickname or
        // phone number, and add_schedule stays hidden, since invitations are sent only from
        // contact mode.
        check_list.get(0).setChecked(true);
        invitationr_edit.setHint("请输入用户昵称或手机号");
        add_schedule.setVisibility(View.GONE);
    }

    public void initView() {
        team_text.setText("邀请人员加入");
        schedule_text.setText("确定");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runtime permission checks apply only from API 23. Because this runs on every onStart,
        // the request is repeated each time the screen comes back while READ_CONTACTS is still
        // denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        }
    }

    @OnClick({R.id.schedule_back, R.id.invitation_yh_ss, R.id.app_checkbox, R.id.txl_checkbox, R.id.add_schedule})
    public void onButtClick(View v) {
        switch (v.getId()) {
            case R.id.schedule_back:
                finish();
                break;
            case R.id.invitation_yh_ss://查询
                // Records the chosen mode: 1 for app users, 2 for contacts, and 0 when neither box
                // is checked, which matches no branch below.
                int a = 0;
                // The dialog is shown only while the activity is not finishing.
                if (!isFinishing()) myDialog.show();
                String editContent = invitationr_edit.getText().toString();
                if (!editContent.equals("")) {
                    if (check_list.get(0).isChecked()) {
                        a = 1;

                    } else if (check_list.get(1).isChecked()) {
                        a = 2;

                    }
                    if (a == 1) {//App
                        if (!editContent.equals("")) {
                            try {
                                JSONObject jsonObject1 = new JSONObject();
                                Log.i("----------is", "" + IsMobile.isGB2312(editContent));
                                // An input for which IsMobile.ISNumber returns 1 and whose length
                                // is exactly 11 is searched as an exact match on shouJiHM. Every
                                // other input becomes a fuzzy "like" match on yongHuMC. For
                                // example, "12345678901" gives an exact phone match, while "1234"
                                // or "ab" gives a name match.
                                if (IsMobile.ISNumber(editContent) == 1) {
                                    if (editContent.length() == 11) {//  具体号码   完全相等
                                        Log.i("-----------is", "1111");
                                        jsonObject1.put("property", "shouJiHM");  // 属性 = 手机号
                                        jsonObject1.put("operator", "=");  // 方法 = 等于
                                        jsonObject1.put("value", editContent + "");  // 参数

                                    } else {
                                        Log.i("-----------is", "2222");
                                        jsonObject1.put("property", "yongHuMC");  // 属性 = 用户名称
                                        jsonObject1.put("operator", "like");  // 方法 = 模糊匹配
                                        jsonObject1.put("value", editContent);  // 参数

                                    }

                                } else {//名字 或者字母
                                    Log.i("-----------is", "2222");
                                    jsonObject1.put("property", "yongHuMC");  // 属性 = 用户名称
                                    jsonObject1.put("operator", "like");  // 方法 = 模糊匹配
                                    jsonObject1.put("value", editContent);  // 参数
                                }
                                // The single filter is sent as a one-element array, e.g.
                                // [{"property":"yongHuMC","operator":"like","value":"ab"}].
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(0, jsonObject1);//参数json拼接数组串

                                // The dialog stays shown after this call; handlerMessage cancels
                                // it when message 1 arrives.
                                OkhttpHttpClient.QueryYH(1, 0, 10,
                                        InvitationHYJRActivity.this, jsonArray.toString(), handler);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            yqhyjr_recy.setVisibility(View.GONE);
                            srmv_linear.setVisibility(View.VISIBLE);
                        }
                    } else if (a == 2) {//通讯录
                        // Without the permission, the dialog is dismissed and the permission
                        // requested. The search is not rerun after a grant, so the user must tap
                        // search again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            myDialog.dismiss();
                            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);

                        } else if (invitationr_edit.getText().toString().length() > 0) {

                            initByName(invitationr_edit.getText().toString());
                        } else {
                            yqhyjr_recy.setVisibility(View.GONE);
                            srmv_linear.setText("根据不同的角色输入可以查询不同类别邀请人员哦");
                            srmv_linear.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    toastUtils.Toast("请输入搜索内容");
                    myDialog.dismiss();
                }
                break;
            case R.id.app_checkbox:
                // A click re-checks the tapped box and unchecks the other, so one mode stays
                // selected. Contact mode also reveals add_schedule, which sends the invitation.
                check_list.get(0).setChecked(true);//app
                invitationr_edit.setHint("请输入用户昵称或手机号");
                check_list.get(1).setChecked(false);//手机
                add_schedule.setVisibility(View.GONE);
                break;
            case R.id.txl_checkbox:
                check_list.get(1).setChecked(true);//手机
                invitationr_edit.setHint("请输入联系人名称或手机号");
                check_list.get(0).setChecked(false);//app
                add_schedule.setVisibility(View.VISIBLE);
                break;
            case R.id.add_schedule:
                initSendOut(team_dm);
                break;
        }
    }


    /**
     * Message 1 carries a raw list that AppConstants.initRoleList turns into RoleEntity rows. Each
     * such message builds a fresh layout manager and adapter. Message 9 carries a single
     * RoleEntity.
     */
    @Override
    public void handlerMessage(Message handlerMessage) {
        switch (handlerMessage.what) {
            case 1://
                if (myDialog.isShowing()) {
                    myDialog.cancel();
                }
                List listrole = (List) handlerMessage.obj;
                // An empty list hides the RecyclerView and shows the no-result text instead.
                if (listrole.size() > 0) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    yqhyjr_recy.setLayoutManager(linearLayoutManager);
                    yqhyjr_recy.setHasFixedSize(true);
                    List<RoleEntity> list = AppConstants.initRoleList(listrole);
                    RoleAdpater roleAdpater = new RoleAdpater(InvitationHYJRActivity.this, list, 2);
                    yqhyjr_recy.setAdapter(roleAdpater);
                    roleAdpater.setOnItemClick(new RoleCallback() {
                        @Override
                        public void RoleOnItemClick(int position, RoleEntity entity) {
                            // Tapping a row queries details for that user's yhid, passing the same
                            // handler so that any reply reaches handlerMessage.
                            QueryRoleInfo.QueryByIdReyjs(entity.getYhid(), "",
                                    InvitationHYJRActivity.this, toastUtils, handler);
                        }
                    });
                    srmv_linear.setVisibility(View.GONE);
                    yqhyjr_recy.setVisibility(View.VISIBLE);
                } else {
                    srmv_linear.setVisibility(View.VISIBLE);
                    yqhyjr_recy.setVisibility(View.GONE);
                }
                break;
            case 9:
                RoleEntity entity = (RoleEntity) handlerMessage.obj;
                if (entity != null) {
                    // Opens PlayerActivity with the user's typeid and yhid plus this team's code
                    // under team_id.
                    Intent intent = new Intent(this, PlayerActivity.class);
                    intent.putExtra("typeid", entity.getTypeid());
                    intent.putExtra("yhid", entity.getYhid());
                    intent.putExtra("team_id", team_dm);
                    startActivity(intent);
                }
                break;
        }
    }


    /*发送邀请消息*/
    public void initSendOut(int team_dm) {
        // An empty lxr_name means no contact row has been tapped, so the user is prompted to
        // choose one instead.
        if (!lxr_name.equals("")) {
            try {
                LinkedHashMap<String, String> param = new LinkedHashMap<>();
                // gn and cz go into the URL through OkHttpUtils.joinURL, while the invitation list
                // travels as the JSON body.
                param.put("gn", "hyyq");
                param.put("cz", "save");
                JSONArray jsonArray = new JSONArray();
                // Names and phones are matched by index. For example, lxr_name "A B" with
                // lxr_phone "111 222" gives
                // {"append":[{"qiuDui":{"qiuDuiDM":team_dm},"shouJiH":"111","haoYouMC":"A"},{"qiuDui":{"qiuDuiDM":team_dm},"shouJiH":"222","haoYouMC":"B"}]}.
                String[] split1 = lxr_name.split(" ");
                String[] split = lxr_phone.split(" ");
                for (int i = 0; i < split1.length; i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("qiuDuiDM", team_dm);
                    jsonObject1.put("qiuDui", jsonObject2);
                    jsonObject1.put("shouJiH", split[i]);
                    jsonObject1.put("haoYouMC", split1[i]);
                    jsonArray.put(i, jsonObject1);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("append", jsonArray);
                // OkHttp runs this callback off the main thread. A failed request shows a message
                // and the screen stays open.
                OkHttpUtils.enqueue(OkHttpUtils.doPost(OkHttpUtils.joinURL(param), jsonObject.toString()
                        , "", "", this), new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        toastUtils.Toast("发送失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The response body can be read only once, so it is kept in s for parsing
                        // and logging.
                        String s = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            Log.i("------------邀请好友", "" + s);
                            // success true shows a message and closes the screen. Otherwise the
                            // server's errorMsg is shown. A missing field throws JSONException,
                            // reported as a failed send.
                            if (jsonObject.getBoolean("success")) {
                                toastUtils.Toast("发送成功");
                                finish();
                            } else {
                                toastUtils.Toast(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            toastUtils.Toast("发送失败");
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            toastUtils.Toast("请选择要邀请的人员");
        }

    }


    /**
     * Contact search: input for which ISNumber returns 1 is matched against phone numbers, and
     * input accepted by isGB2312 is matched against names. Any other input leaves the list empty
     * and shows the no-result text.
     */
    public void initByName(String nameOrphone) {
        List<AbouttheballEntity> list = new ArrayList<>();
        Log.i("-----是否汉字或字母", IsMobile.ISNumber(nameOrphone) + "-----" + IsMobile.isGB2312(nameOrphone));
        if (IsMobile.ISNumber(nameOrphone) == 1) {
            list = ReadingContact.getFuzzyQueryByPhone(nameOrphone, InvitationHYJRActivity.this);
        } else if (IsMobile.isGB2312(nameOrphone)) {
            list = ReadingContact.getFuzzyQueryByName(nameOrphone, InvitationHYJRActivity.this);
        }
        // The dialog is cancelled here only in the empty case, because QueryLXR cancels it itself
        // when there are matches.
        if (list.size() > 0) {
            QueryLXR(list);
        } else {
            if (myDialog.isShowing()) {
                myDialog.cancel();
            }
            yqhyjr_recy.setVisibility(View.GONE);
            srmv_linear.setText("未查询到结果");
            srmv_linear.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is released and nulled, and then unbind clears every bound view field. After
        // this the views must not be touched.
        if (myDialog != null) {
            myDialog.removeDialog();
            myDialog = null;
        }
        unbinder.unbind();
    }

    /**
     * Shows contact matches in a fresh adapter each time. The dialog is cancelled first whatever
     * the outcome.
     */
    public void QueryLXR(List<AbouttheballEntity> list) {
        if (myDialog.isShowing()) {
            myDialog.cancel();
        }
        if (list.size() > 0) {
            srmv_linear.setVisibility(View.GONE);
            yqhyjr_recy.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            yqhyjr_recy.setLayoutManager(linearLayoutManager);
            yqhyjr_recy.setHasFixedSize(true);
            InvitationHYJRAdpater invitationHYJRAdpater = new InvitationHYJRAdpater(this, list);
            invitationHYJRAdpater.onItemClick(new PostedCallback() {
                @Override
                public void OnItemClickListener(int position, String state, String lxr_name1, String lxr_num) {
                    // Each tap replaces the previous choice, so add_schedule sends only the most
                    // recently tapped row's name and number.
                    lxr_name = lxr_name1.toString();
                    lxr_phone = lxr_num.toString();
                }
            });
            yqhyjr_recy.setAdapter(invitationHYJRAdpater);
        } else {
            yqhyjr_recy.setVisibility(View.GONE);
            srmv_linear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the contacts request is handled here. A grant hides the list and shows the message
        // view, and a denial shows a toast.
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                yqhyjr_recy.setVisibility(View.GONE);
                srmv_linear.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this, "Until you grant the permission, we canot display the names", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
