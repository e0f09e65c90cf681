/*
 * Runs the login screen. A phone and password login is posted to the server, while QQ or WeChat
 * logins are authorized through ShareSDK and then passed to QueryRoleInfo.LLDLogin. Network and
 * authorization results are posted as numbered messages to mHandler, and handlerMessage dispatches
 * them. A successful server login stores flags in SharedPreferences, sets a JPush alias from the
 * returned bm, and then registers and logs in with JMessageClient. On JmLogin success the screen
 * either returns to MainActivity or calls QueryYHXX, and that result (message 7) decides whether
 * MyRoleInfoActivity opens before this screen finishes.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.DeviceInfo;
import cn.jpush.im.api.BasicCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.InformationEntity;
import com.solrovik.ballstarproject.utils.DoubleClickExitHelper;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.StringUtil;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.LVCircularRing;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登陆页
 */
public class LoginInfoActivity extends BaseActivity implements View.OnClickListener,
        PlatformActionListener, WeakReferenceHandler.OnReceiveMessageListener {


    /**
     * Login button. It is made unfocusable and unclickable when message 2 arrives, and enabled
     * again by initView or when the JMessageClient login fails.
     */
    public TextView login_text;
    public EditText phone_edit;
    public EditText pwd_edit;
    public TextView forget_pwd;
    public TextView back_pwd;
    /**
     * Copied from the "login" intent extra. The values "tcdl" and "update_pwd" send a successful
     * login straight to MainActivity. It starts as "" so the equals calls in JmLogin never see
     * null.
     */
    public String tcdl = "";
    public Intent intent;
    public DoubleClickExitHelper doubleClickExitHelper;
    /**
     * Progress dialog. It is shown before a phone or third-party login starts and dismissed on
     * failure toasts and on the login-complete paths.
     */
    public LVCircularRing loading;
    public ToastUtils toastUtils;
    public Unbinder unbinder;

    private final String TAG = "LoginInfoActivity";

    public int login_typeid;


    /**
     * Handles every message posted to mHandler: 2 is a server login success carrying bm as an
     * Integer; 3, 4 and 5 are the ShareSDK complete, error and cancel results carrying the
     * Platform; 6 carries an InformationEntity; 7 carries a Boolean saying whether the profile is
     * complete; MSG_SET_ALIAS carries the alias string.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 2:  //登录成功
                // RegisterUser boxed bm as an Integer, so this cast unboxes it.
                int bm = (int) msg.obj;
                String username = phone_edit.getText().toString();

                // Three preferences are written with commit(), which writes synchronously:
                // iscdl.scdl = true, iscc_cookie.isccid = 2, and bm_get.bm_set holding bm as a
                // string (bm 57 is stored as "57").
                SharedPreferences sharedPreferences = getSharedPreferences("iscdl", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("scdl", true);
                editor.commit();

                SharedPreferences sharedPreferences11 = getSharedPreferences("iscc_cookie", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = sharedPreferences11.edit();
                editor11.putInt("isccid", 2);
                editor11.commit();

                SharedPreferences sharedPreferences1 = getSharedPreferences("bm_get", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                editor1.putString("bm_set", "" + bm);
                editor1.commit();

                Log.i("-----------username_pwd", "---" + bm);
                // Queues the alias step as MSG_SET_ALIAS with bm as a string. mAliasCallback
                // re-sends this same message when it retries.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "" + bm));
                // Disabling the button stops a second tap from starting another login while the IM
                // register and login run. JmLogin enables it again only when it fails.
                login_text.setFocusable(false);
                login_text.setClickable(false);
                // The phone number becomes the IM username and the bm string becomes the IM
                // password.
                JMRegister(username, "" + bm);
                break;
            case MSG_SET_ALIAS:       //极光上传别名
                String alia_tag = (String) msg.obj;
                // The outcome is reported to mAliasCallback.
                JPushInterface.setAlias(getApplicationContext(), alia_tag, mAliasCallback);
                break;
            case 3:  //授权登陆数据
                Platform platform = (Platform) msg.obj;
                // The id, nickname, icon and gender come from the platform's local account store
                // after authorization.
                String userId = platform.getDb().getUserId();
                String userNickname = platform.getDb().getUserName();  //用户名
                String userIcon = platform.getDb().getUserIcon();    //用户图标
                String userGender = platform.getDb().getUserGender();   //性别
                String userIcons = userIcon;  //用户图片名称（表单由OkHttpUtils编码）
                Log.i("----------userIcon", userId + "用户名：" + userNickname + "  性别：" + userGender + "---" + userIcons);
                InformationEntity informationEntity = new InformationEntity();
                informationEntity.setLhdl_userid(userId);
                informationEntity.setLhdl_nc(userNickname);
                informationEntity.setLhdl_tx(userIcons);
                // "m" maps to 0 and "f" maps to 1. A null or any other value leaves xingBie unset
                // on the entity.
                if (userGender != null) {
                    if (userGender.equals("m")) {
                        informationEntity.setLhdl_xingBie(0);
                    } else if (userGender.equals("f")) {
                        informationEntity.setLhdl_xingBie(1);
                    }
                }
                // Sends the third-party account to the server. mHandler and toastUtils are passed
                // along with the entity.
                QueryRoleInfo.LLDLogin(this, toastUtils, mHandler, informationEntity);
                break;
            case 4:  //授权登录失败
                Toast.makeText(this, "授权登陆失败", Toast.LENGTH_SHORT).show();
                break;
            case 5:  //授权登陆取消
                Toast.makeText(this, "授权登陆取消", Toast.LENGTH_SHORT).show();
                break;
            case 6: //别的账号登陆
                final InformationEntity infort = (InformationEntity) msg.obj;
                Log.i("------------用户名称", infort.getLogin_dldh() + "---" + infort.getLogin_bm());
                // sfsc picks the branch. A value of 1 opens RegisterActivity with the bm. A value
                // of 0 repeats the IM login, the alias step and the iscdl/iscc_cookie writes from
                // message 2. Any other value does nothing.
                final int sfsc = infort.getLogin_isSCDL();
                // Runs after 2000 ms. onDestroy removes all mHandler callbacks, so the delayed
                // work is dropped if the activity is destroyed first.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sfsc == 1) {   //跳转注册页面
                            loading.dismiss();
                            Intent intent = new Intent(LoginInfoActivity.this, RegisterActivity.class);
                            intent.putExtra("register_bm", infort.getLogin_bm());
                            startActivity(intent);
                        } else if (sfsc == 0) {     //极光注册登录
                            JMRegister(infort.getLogin_dldh(), "" + infort.getLogin_bm());
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "" + infort.getLogin_bm()));

                            SharedPreferences sharedPreferences = getSharedPreferences("iscdl", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("scdl", true);
                            editor.commit();

                            SharedPreferences sharedPreferences11 = getSharedPreferences("iscc_cookie", MODE_PRIVATE);
                            SharedPreferences.Editor editor11 = sharedPreferences11.edit();
                            editor11.putInt("isccid", 2);
                            editor11.commit();

                        }

                    }
                }, 2000);
                break;
            case 7:   //查询用户信息结果
                // true only when touXiang, chuShengRQ and xingBieMC were all non-empty in
                // QueryYHXX.
                boolean status = (boolean) msg.obj;
                if (!status) {  //未完善资料
                    startActivity(new Intent(LoginInfoActivity.this, MyRoleInfoActivity.class));
                }
                // Runs in both cases, so this screen closes after the profile check whether or not
                // MyRoleInfoActivity was opened.
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        unbinder = ButterKnife.bind(this);
        intent = getIntent();

        // Created before initView sets any listeners, because clicks and callbacks post to it.
        mHandler = new WeakReferenceHandler.HandlerHolder(this);

        login_typeid = intent.getIntExtra("login_typei_id", 0);
        loading = new LVCircularRing(this, R.style.CustomDialog);
        loading.setTitle("登录中...");

        initView();

        doubleClickExitHelper = new DoubleClickExitHelper(this);
        // When the extra is absent, tcdl keeps its "" default.
        if (intent.getStringExtra("login") != null) {
            tcdl = intent.getStringExtra("login");
        }
        initUtils();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any sfzc value above 0 enters this branch, but only the value 2 clears the whole
        // "cookie" preference file. The check runs on every start, including when the user returns
        // from another screen.
        SharedPreferences sharedPreferences1 = getSharedPreferences("issfzc", MODE_PRIVATE);
        if (sharedPreferences1.getInt("sfzc", 0) > 0) {
            if (sharedPreferences1.getInt("sfzc", 0) == 2) {   //清除cookie
                SharedPreferences sharedPreferences = getSharedPreferences("cookie", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
            }
        }
    }

    public void initUtils() {
        toastUtils = new ToastUtils(this);
    }


    public void initView() {
        login_text = (TextView) findViewById(R.id.login_text);
        phone_edit = (EditText) findViewById(R.id.phone_edit);
        pwd_edit = (EditText) findViewById(R.id.pwd_edit);
        back_pwd = (TextView) findViewById(R.id.back_pwd);
        forget_pwd = (TextView) findViewById(R.id.forget_pwd);

        back_pwd.setOnClickListener(this);
        forget_pwd.setOnClickListener(this);
        login_text.setOnClickListener(this);

        // Pre-fills the phone field with the loginname that JmLogin saved after the last
        // successful login. The field is empty when nothing has been stored.
        SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        String loginname = sharedPreferences.getString("loginname", "");
        phone_edit.setText("" + loginname);

        login_text.setFocusable(true);
        login_text.setClickable(true);
    }


    /**
     * Bound through LoginInfoActivity_ViewBinding, separately from the onClick listeners that
     * initView sets.
     */
    @OnClick({R.id.login_qq_image, R.id.login_weixin_image, R.id.login_back})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.login_qq_image:  //QQ登录
                // The dialog is shown before the client check. loginByQQ and loginByWeixin dismiss
                // it if the app is not installed.
                loading.show();
                loginByQQ();
                break;
            case R.id.login_weixin_image:  //微信登陆
                loading.show();
                loginByWeixin();
                break;
            case R.id.login_back:  //返回
                finish();
                break;

        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_pwd:
                startActivity(new Intent(LoginInfoActivity.this, RegisterPTActivity.class));   //跳转到注册页面
                break;
            case R.id.forget_pwd:
                startActivity(new Intent(LoginInfoActivity.this, ForgetPwdActivity.class));   //跳转到找回密码页面
                break;
            case R.id.login_text:
                String name = phone_edit.getText().toString();
                String pwd = pwd_edit.getText().toString();

                // The checks run in order: empty phone, invalid phone, then empty password. Only
                // the first failure is toasted, and a request is sent only when all three pass.
                boolean yanzhengsj = IsMobile.isMobile(name);

                if (name.equals("")) {
                    Toast.makeText(LoginInfoActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (yanzhengsj != true) {
                    Toast.makeText(LoginInfoActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (pwd.equals("")) {
                    Toast.makeText(LoginInfoActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    loading.show();
                    RegisterUser(name, pwd);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 2 is handled, and it fills the phone field from the user_name extra.
        // requestCode is not examined.
        switch (resultCode) {
            case 2:
                String username_pwd = data.getStringExtra("user_name");
                phone_edit.setText("" + username_pwd);
                break;
        }
    }


    /**
     * 进行登陆
     */
    private void RegisterUser(String loginPwd, String loginPwd1) {
        // The query parameters gn=yh, cz=login and sb=az go into the URL. The first argument
        // receives the phone number from onClick and the second receives the password.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gn", "yh");
        params.put("cz", "login");
        params.put("sb", "az");
        Request request = OkHttpUtils.doPostLogin(OkHttpUtils.joinURL(params), loginPwd, loginPwd1, this);

        // On success, bm reaches handlerMessage through message 2. On failure, the dialog is
        // dismissed and a network toast is shown.
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("------登录失败Log：", "" + e.toString());
                loading.dismiss();
                toastUtils.Toast("网络异常,请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A body that is not valid JSON, or that lacks success, throws JSONException,
                    // which is only printed.
                    String s = response.body().string() + "";
                    JSONObject infomation = new JSONObject(s);
                    Log.i("-----------登录,后台返回结果", "" + s);
                    Boolean success = infomation.getBoolean("success");
                    // When success is false, the server's errorMsg is toasted and the dialog is
                    // dismissed.
                    if (success) {     //已经注册过了  直接用这个bm登录
                        int bm = infomation.getInt("bm");
                        Message message = new Message();
                        message.what = 2;
                        message.obj = bm;
                        mHandler.sendMessage(message);
                    } else {
                        loading.dismiss();
                        toastUtils.Toast(infomation.getString("errorMsg") + "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        OkHttpUtils.enqueue(request, callback);
    }

    /****
     * 极光注册
     */
    public void JMRegister(final String username, final String userpwd) {
        // Result code 0, or error text containing "user exist", both lead to JmLogin with the same
        // credentials, so an account that is already registered still logs in. Other failures are
        // only logged.
        JMessageClient.register(username, userpwd + "", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    Log.i("--------", "极光IM注册成功");
                    JmLogin(username, userpwd + "");
                } else {
                    Log.i("--------", "极光Im注册失败" + s.trim());
                    if (s.trim().contains("user exist")) {     //该用户名已存在
                        JmLogin(username, userpwd + "");
                    }
                }
            }
        });
    }


    /**
     * 极光登陆
     */
    public void JmLogin(final String name, final String pwd) {
        // responseCode 0 means success. Any other code toasts, dismisses the dialog and enables
        // the login button so the user can retry.
        JMessageClient.login(name, pwd, new RequestCallback<List<DeviceInfo>>() {
            @Override
            public void gotResult(int responseCode, String loginDesc, List<DeviceInfo> info) {
                if (responseCode == 0) {
                    Log.i("-------", "即时通讯登录成功---JMessageClient.login, responseCode = "
                            + responseCode + " ; LoginDesc = " + loginDesc);
                    Log.i("MainActivity----", "JMessageClient.login, responseCode = "
                            + responseCode + " ; LoginDesc = " + loginDesc);

                    // After 1000 ms this saves the phone field as loginname for the next initView
                    // and then routes by tcdl. onDestroy removes it if it is still pending.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            editor.putString("loginname", "" + phone_edit.getText().toString());
                            editor.commit();
                            toastUtils.Toast("登录成功");
                            loading.dismiss();
                            // "tcdl" and "update_pwd" go straight to MainActivity. Any other value
                            // goes to QueryYHXX, whose message 7 decides the next screen.
                            if (tcdl.equals("tcdl") || tcdl.equals("update_pwd")) {
                                Log.i("------推出登陆", "11111");
                                Intent intent = new Intent(LoginInfoActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {  //检查用户资料是否完整
                                Log.i("------检查用户资料是否完整", "22222");
                                QueryYHXX();
                            }

                        }
                    }, 1000);

                } else {
                    ToastUtils.showShort(LoginInfoActivity.this, "登录异常,请稍后再试");
                    loading.dismiss();
                    login_text.setFocusable(true);
                    login_text.setClickable(true);
                    Log.i("-------", "即时通讯登录失败JMessageClient.login, responseCode = " +
                            responseCode + " ; LoginDesc = " + loginDesc);
                    Log.i("MainActivity-------", "JMessageClient.login, responseCode = "
                            + responseCode + " ; LoginDesc = " + loginDesc);

                }
            }
        });
    }

    /**
     * 查询用户信息  头像 出生日期 性别
     */

    public void QueryYHXX() {
        // Requests the current user's profile with gn=yh and cz=yhxx. The avatar, birth date and
        // gender are used to judge completeness.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gn", "yh");
        params.put("cz", "yhxx");
        Call request = OkHttpUtils.doPost(OkHttpUtils.joinURL(params), "", "", "", this);

        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("网络异常,请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String s = response.body().string();
                    JSONObject jsonObject = new JSONObject(s);
                    Log.i("----------查询用户信息返回结果", "" + s);
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        // Only the first row is read. An empty rows array sends no message 7, so
                        // the activity is not finished from here.
                        if (jsonArray.length() > 0) {
                            String chuShengRQ = jsonArray.getJSONObject(0).getString("chuShengRQ");//出生年月日
                            String touXiang = "";
                            String xingBieMC = "";
                            // touXiang and xingBie may be JSON null, in which case they stay ""
                            // and count as missing. chuShengRQ is read with getString, so a
                            // missing key throws JSONException instead.
                            if (!jsonArray.getJSONObject(0).isNull("touXiang")) {
                                touXiang = jsonArray.getJSONObject(0).getJSONObject("touXiang").getString("cunChuWJM");            //头像名称
                            }
                            if (!jsonArray.getJSONObject(0).isNull("xingBie")) {
                                xingBieMC = jsonArray.getJSONObject(0).getJSONObject("xingBie").getString("xingBieMC");   //性别
                            }

                            Message message = new Message();
                            message.what = 7;
                            // For example, an avatar name with an empty birth date gives false, so
                            // message 7 opens MyRoleInfoActivity before finishing.
                            if (StringUtil.isEmpty(touXiang) || StringUtil.isEmpty(chuShengRQ) || StringUtil.isEmpty(xingBieMC)) {
                                message.obj = false;
                            } else {
                                message.obj = true;
                            }
                            mHandler.sendMessage(message);

                        }
                    } else {
                        toastUtils.Toast(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        OkHttpUtils.enqueue(request, callback);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind removes the ButterKnife click listeners. Clearing mHandler drops the pending 2000
        // ms and 1000 ms runnables and any queued alias retries.
        unbinder.unbind();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 微信授权登陆
     */

    private void loginByWeixin() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(this); // 设置授权回调
        platform.SSOSetting(false);
        // isClientValid checks that WeChat is installed. If it is not, the dialog shown by
        // onButtClick is dismissed and a toast asks the user to install WeChat.
        if (platform.isClientValid()) {
            authorize(platform);
        } else {
            loading.dismiss();
            Toast.makeText(this, "微信未安装,请先安装微信", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * QQ授权登陆
     */
    private void loginByQQ() {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.setPlatformActionListener(this); // 设置授权回调
        platform.SSOSetting(false);
        // If QQ is not installed, the dialog is dismissed and a toast is shown instead of
        // authorizing.
        if (platform.isClientValid()) {
            authorize(platform);
        } else {
            loading.dismiss();
            Toast.makeText(this, "QQ未安装,请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }


    //授权验证方法
    private void authorize(Platform platform) {
        if (platform == null) {
            return;
        }
        // An existing authorization is removed before showUser(null) requests the user info, so
        // each tap authorizes again. The outcome arrives in onComplete, onError or onCancel.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.showUser(null);

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Wraps the Platform in a pooled Message with what 3, so handlerMessage reads the account
        // data from it.
        Message message = Message.obtain();
        message.what = 3;
        message.obj = platform;
        mHandler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Posted as what 4, which shows the failure toast. The throwable and the action code are
        // not passed on.
        Message message = Message.obtain();
        message.what = 4;
        message.obj = platform;
        mHandler.sendMessage(message);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Posted as what 5, which shows the cancel toast.
        Message message = Message.obtain();
        message.what = 5;
        message.obj = platform;
        mHandler.sendMessage(message);
    }


    /**
     * Callback that will be passed to JPushInterface.setAlias(), for callback when the server receive the request.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 stores the alias in the aliasname preference. Code 6002 re-sends
            // MSG_SET_ALIAS after a delay. Any other code is only logged.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    SharedPreferences sharedPreferences = getSharedPreferences("aliasname", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("alias", "" + alias);
                    editor.commit();

                    SharedPreferences sharedPreferences1 = getSharedPreferences("aliasname", Context.MODE_PRIVATE);
                    String alias_name = sharedPreferences1.getString("alias", "");
                    Log.i("----------====", "" + alias_name + "--" + alias);
                    // Re-queues MSG_SET_ALIAS after 800 ms when the alias read back is empty or
                    // differs from the alias just set.
                    if (alias_name.equals("") || !alias_name.equals(alias)) {    //保存的别名与此次设置的不一致时重新设置
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 800);
                    }

                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 1000 * 60 = 60 000 ms, which matches the 60 s stated in the log text.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
            Log.i("-------结果吐司", "" + logs);

        }

    };

    /**
     * Created in onCreate. Every posted message and delayed runnable in this class goes through it
     * to handlerMessage.
     */
    WeakReferenceHandler.HandlerHolder mHandler;
    /**
     * Message code for the alias step. It sits apart from the codes 2 to 7 that handlerMessage
     * also switches on.
     */
    private final int MSG_SET_ALIAS = 1001;     //极光设置别名
}
