/*
 * Runs phone-number sign-up. The register button gets no click listener until the agreement
 * checkbox is ticked. The code button starts a 60-second countdown and posts the number for an SMS
 * code. The register button checks every field, then posts the registration. Results come back as
 * handler messages with what codes 1 to 5, which handlerMessage turns into UI changes. On success
 * (code 3) the server's "bm" value becomes the JPush alias and the password for JMessage
 * registration, then login, then a delayed switch to MainActivity. onDestroy releases the dialog,
 * the countdown and any queued messages.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.CountDownUtils;
import com.solrovik.ballstarproject.utils.DynamicDialogUtils;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.YhXyDialogUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPTActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {

    /**
     * Acts as the register button: its listener, clickability and background change with the
     * checkbox and with handler codes 3 and 4.
     */
    private LinearLayout register_lineartwo;
    public EditText uName;
    public EditText register_edit;
    public EditText dxyzm_edit;
    public ImageView register_back;
    /**
     * Created anew on each code request in sendrequestCode and null before the first one; handler
     * code 2 and onDestroy both act on it.
     */
    CountDownUtils countDown;
    private EditText register_pwd;
    public TextView register_yzm;
    private CheckBox register_check;
    private EditText regi_pwd;
    public TextView yh_xy_text;
    public TextView yh_privacy_policy_text;
    public ToastUtils toastUtils;
    public DynamicDialogUtils showdialog;
    /**
     * Messages sent here from the network and alias callbacks are delivered to handlerMessage
     * below.
     */
    WeakReferenceHandler.HandlerHolder handler;
    public YhXyDialogUtils yhxy_dialig;
    /**
     * Shares the handlerMessage switch with the plain codes 1 to 4, so its value must stay
     * different from them.
     */
    private final int MSG_SET_ALIAS = 5;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Moves focus to the code field so the user can type the code just received.
                dxyzm_edit.setFocusableInTouchMode(true);
                dxyzm_edit.setFocusable(true);
                dxyzm_edit.requestFocus();
                break;
            case 2:
                // Only sent after sendrequestCode has created countDown. Calling onFinish directly
                // ends the countdown now instead of waiting out the rest of the 60 seconds.
                countDown.cancel();
                countDown.onFinish();
                break;
            case 3: //发送注册成功后的消息
                // msg.obj is the boxed Integer from objres.getInt("bm"), so the cast unboxes it.
                final int bm_pwd = (int) msg.obj;
                // Read from the phone field when the message is handled, not when the request was
                // posted.
                final String username = register_edit.getText().toString();

                // Stops the register button from taking another tap while the IM steps run.
                register_lineartwo.setClickable(false);
                register_lineartwo.setFocusable(false);
                toastUtils.Toast("注册成功");
                // The alias is bm as a decimal string, for example bm 1024 gives "1024". Its
                // result arrives in mAliasCallback.
                JPushInterface.setAlias(getApplicationContext(), bm_pwd + "", mAliasCallback);  // 设置极光别名
                register_lineartwo.setClickable(false);
                register_lineartwo.setFocusable(false);
                toastUtils.Toast("注册成功");

                // The IM account uses the phone number as user name and the same bm string as
                // password, so JmLogin can use the same pair later.
                JMessageClient.register(username, bm_pwd + "", new BasicCallback() {   // 开始极光im注册
                    @Override
                    public void gotResult(final int status, String desc) {

                        if (status == 0) {
                            Log.i("--------", "极光IM注册成功");
                            JmLogin(username, bm_pwd + "");
                        } else {
                            Log.i("--------", "极光Im注册失败" + desc.trim());
                            // A "user exist" reply means the IM account is already there, so it
                            // still goes on to log in.
                            if (desc.trim().contains("user exist")) {
                                JmLogin(username, bm_pwd + "");
                            }
                        }

                    }
                });
                // The dialog is closed right after IM registration starts, without waiting for its
                // callback.
                showdialog.cancel();
                break;
            case 4:
                // After a failed registration the button takes taps again so the user can retry.
                register_lineartwo.setClickable(true);
                register_lineartwo.setFocusable(true);
                // onDestroy sets showdialog to null, hence the check.
                if (showdialog != null) {
                    showdialog.cancel();
                }
                break;

            case  MSG_SET_ALIAS:
                String alias = (String) msg.obj;
                // Tags are passed as null and the same callback is reused, so the result goes
                // through mAliasCallback again and may schedule another retry.
                JPushInterface.setAliasAndTags(getApplicationContext(), alias, null, mAliasCallback);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The platform needs window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register_pt);
        //注册中弹窗
        showdialog = DynamicDialogUtils.showDialog(this);
        // The dialog, handler and helpers are created before initView wires the listeners that use
        // them.
        handler = new  WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(this);
        yhxy_dialig  = YhXyDialogUtils.showDialog(this);
        showdialog.setTitle("注册中...");
        initView();
    }

    /**
     * Wires the widgets. register_lineartwo starts with a null listener, so registration can't
     * begin until the checkbox handler attaches one.
     */
    public void initView() {
        yh_xy_text = findViewById(R.id.yh_xy_text);
        yh_privacy_policy_text = findViewById(R.id.yh_privacy_policy_text);
        register_back = findViewById(R.id.register_back);
        register_check = findViewById(R.id.register_check);
        register_edit = findViewById(R.id.register_edit);   // 手机号
        register_yzm = findViewById(R.id.register_yzm);
        dxyzm_edit = findViewById(R.id.dxyzm_edit);
        register_lineartwo = findViewById(R.id.register_lineartwo);
        register_lineartwo.setOnClickListener(null);


        yh_xy_text.setOnClickListener(this);
        yh_privacy_policy_text.setOnClickListener(this);
        register_back.setOnClickListener(this);
        register_yzm.setOnClickListener(this);
        register_check.setOnClickListener(this);
        // Uses the same view id as register_edit, so uName and register_edit point at one phone
        // field.
        uName = findViewById(R.id.register_edit);
        register_pwd = findViewById(R.id.register_pwd); // 密码
        regi_pwd = findViewById(R.id.regi_quepwd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_back://返回
                finish();
                break;
            case R.id.register_check://单选框
                // Ticking attaches this listener and the main_border background. Unticking removes
                // the listener and shows main_falseborder, so taps do nothing.
                if (register_check.isChecked() == true) {
                    register_lineartwo.setOnClickListener(this);
                    register_lineartwo.setBackgroundResource(R.drawable.main_border);
                } else if (register_check.isChecked() == false) {
                    register_lineartwo.setOnClickListener(null);
                    register_lineartwo.setBackgroundResource(R.drawable.main_falseborder);
                }
                break;
            case R.id.register_lineartwo://注册

                String register_edits = register_edit.getText().toString();  // 手机号
                String dxyzm_edits = dxyzm_edit.getText().toString();    //  验证码
                String register_pwds = register_pwd.getText().toString();  //   密码
                String regi_pwds = regi_pwd.getText().toString(); //    确认密码
                boolean mobile = IsMobile.isMobile(register_edits);

                // The checks run in order and only the first failure is shown: empty phone, bad
                // format, empty code, empty password, password shorter than 6, empty confirmation,
                // mismatch. For example, password "12345" has length 5 and is rejected.
                if (register_edits.equals("")) {                    // 手机号为空
                    ToastUtils.showShort(this, "手机号不能为空");
                } else if (!mobile) {                                   // 手机号位数不对
                    ToastUtils.showShort(this, "手机号码格式错误");
                } else if (dxyzm_edits.equals("")) {               // 验证码为空
                    ToastUtils.showShort(this, "请先获取验证码");
                } else if ( register_pwds.equals("")) {          // 密码为空
                    ToastUtils.showShort(this, "密码不能为空");
                } else if (register_pwds.toString().length()<6){
                    ToastUtils.showShort(this, "密码长度不能少于6位");
                } else if (regi_pwds.equals("")) {                //  确认密码为空
                    ToastUtils.showShort(this, "确认密码不能为空");

                } else if (!regi_pwds.equals(register_pwds)) {               //确认密码与密码不一致
                    ToastUtils.showShort(this, "两次密码不一致");
                } else {
                    // OkHttp注册
                    try {
                        // The dialog is not shown on an activity that is already finishing.
                        if (!isFinishing()) {showdialog.show();}
                        // This only queues the request; the outcome comes back as handler code 3
                        // or 4.
                        RegisterUser(register_edits, dxyzm_edits, register_pwds);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.register_yzm://获取验证码
                // Same phone checks as registration, but reported with plain Toasts before
                // requesting a code.
                String register_edits1 = register_edit.getText().toString();
                boolean mobile1 = IsMobile.isMobile(register_edits1);
                if (!register_edits1.equals("")) {
                    if (mobile1) {
                                try {
                                    sendrequestCode();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                    } else {
                        Toast.makeText(this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.yh_xy_text:
                yhxy_dialig.show();
                break;
            case R.id.yh_privacy_policy_text:
                startActivity(new Intent(this, PrivacyWebViewActivity.class));
                break;
        }
    }

    /**
     * Starts the countdown on register_yzm (60000 ms in 1000 ms ticks) before sending the request.
     * Every failure path then sends code 2 to stop the countdown and reset the button early.
     */
    private void sendrequestCode() throws JSONException {
        String uName_edit = uName.getText().toString().trim();  // 手机号码
        if (uName_edit.equals("") && uName_edit.length() <= 0) {
            Toast.makeText(RegisterPTActivity.this, "手机号不能为空", Toast.LENGTH_LONG).show();
        } else {
            countDown = new CountDownUtils(this, register_yzm, 60000, 1000);
            countDown.start();
                JSONObject dy = new JSONObject();
                // The body carries the trimmed number under sjhm and the fixed country code +86
                // under qh.
                dy.put("sjhm", uName_edit);
                dy.put("qh", "+86");
                // A LinkedHashMap keeps insertion order, so joinURL sees gn before cz.
                LinkedHashMap<String, String>  Gat_Map = new LinkedHashMap<>();
                Gat_Map.put("gn", "dxyzm");
                Gat_Map.put("cz", "signupcode");
                Call m_Call_Pwd = OkHttpUtils.doPostYZM(OkHttpUtils.joinURL(Gat_Map), dy.toString(), this);
                OkHttpUtils.enqueue(m_Call_Pwd, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i("-------验证码失败", e.toString());
                        toastUtils.Toast("获取验证码失败");
                        handler.sendEmptyMessage(2);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is kept as a string for logging
                        // and parsing.
                        String dysm = response.body().string() + "";
                        Log.i("---------dyzm", dysm.toString() + "");
                        if (dysm != null) {
                            try {
                                JSONObject objs = new JSONObject(dysm);
                                // Success sends code 1 to focus the code field. Otherwise the
                                // server's errorMsg is shown and code 2 ends the countdown.
                                if (objs.getBoolean("success") == true) {
                                    handler.sendEmptyMessage(1);
                                } else {
                                    String msg = objs.getString("errorMsg");
                                    if (msg.contains("手机号已注册")) {
                                        toastUtils.Toast("手机号已注册");
                                    } else {
                                        toastUtils.Toast(""+objs.getString("errorMsg"));
                                    }
                                    handler.sendEmptyMessage(2);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                toastUtils.Toast("获取验证码失败");
                                handler.sendEmptyMessage(2);
                            }
                        }
                    }
                });
                /****************************** 手机验证码 ****************************/
        }
    }

    /**
     * 注册用户
     *
     * @param register_edits 手机号
     * @param dxyzm_edits    验证码
     * @param register_pwds  密码
     */
    private void RegisterUser(String register_edits, String dxyzm_edits, String register_pwds) throws JSONException {

                // Builds the registration JSON from the three values that passed validation in
                // onClick.
                JSONObject paraJSON = new JSONObject();
                paraJSON.put("singuptype", "mobile");
                // The first name is the last four characters of the number, for example
                // "13812345678" gives "5678". The only caller passes a number that passed
                // IsMobile.isMobile.
                paraJSON.put("user_first_name", register_edits.substring(register_edits.length() - 4, register_edits.length()));
                paraJSON.put("user_last_name", "user");
                paraJSON.put("user_gjqh", "+86");
                paraJSON.put("user_mobile", register_edits + "");
                paraJSON.put("user_mobile_vcode", dxyzm_edits + "");
                paraJSON.put("user_password", register_pwds);
                LinkedHashMap<String, String>  Gat_Map = new LinkedHashMap<>();
                Gat_Map.put("gn", "yh");
                Gat_Map.put("cz", "register");
                // The two empty strings go to OkHttpUtils.doPost alongside the URL and body.
                Call m_Call = OkHttpUtils.doPost(OkHttpUtils.joinURL(Gat_Map), paraJSON.toString(), "", "", this);
                OkHttpUtils.enqueue(m_Call, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        toastUtils.Toast("注册失败");
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string()+"";
                        Log.i("----------注册成功后台返回结果:",""+res);
                        try {
                            JSONObject objres = new JSONObject(res);
                            // On success, "bm" travels to handler code 3 as msg.obj. If "bm" or
                            // "success" is missing, getInt or getBoolean throws and the catch
                            // sends code 4.
                            if (objres.getBoolean("success") == true){
                                Message msg = new Message();
                                msg.obj = objres.getInt("bm");
                                msg.what = 3;
                                handler.sendMessage(msg);
                            }else {
                                // Code 4 re-enables the button and closes the dialog; the server's
                                // errorMsg is shown to the user.
                                handler.sendEmptyMessage(4);
                                toastUtils.Toast(""+objres.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(4);
                        }
                    }
                });
    }

    /**
     * 极光即时通讯登录
     */
    public void JmLogin(String uName, String pwd) {
        JMessageClient.login(uName, pwd, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String LoginDesc) {
                if (responseCode == 0) {
                    Log.i("-------", "即时通讯登录成功");
                    Log.i("MainActivity----", "JMessageClient.login, responseCode = " + responseCode + " ; LoginDesc = " + LoginDesc);

                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(RegisterPTActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            // Cancelling after the single run ends the Timer's background thread.
                            timer.cancel();
                        }
                    }, 1000);

                } else {
                    Log.i("-------", "即时通讯登录失败");
                    Log.i("MainActivity-------", "JMessageClient.login, responseCode = " + responseCode + " ; LoginDesc = " + LoginDesc);
                }
            }
        });
    }

    private final String TAG = "RegisterPTActivity";
    /**
     * Handles alias results. Code 0 saves the alias in the private "aliasname" preferences. Code
     * 6002 (timeout) queues MSG_SET_ALIAS after 10000 ms. Any other code is logged as an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    //建立sp文件并存入alias
                    SharedPreferences.Editor editor = getSharedPreferences("aliasname",
                            MODE_PRIVATE).edit();
                    editor.putString("alias", ""+alias);
                    // commit writes the value synchronously, so the read just below sees it.
                    editor.commit();

                    //读取本地保存的alias
                    SharedPreferences pres = getSharedPreferences("aliasname", MODE_PRIVATE);
                    String palias = pres.getString("alias", "");
                    Log.i("----------====", palias + "--" + alias );
                    //对比sp文件中的和success中的alias,如果为空或不相等再执行上传
                    if (palias.equals("") || !palias.equals( alias ) ) {
                            handler.sendMessageDelayed (handler.obtainMessage(MSG_SET_ALIAS,alias), 800);
                    }
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 1000 * 10 is 10000 ms. The alias rides in msg.obj, and handlerMessage reads
                    // it back under MSG_SET_ALIAS.
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS,alias), 1000 * 10);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

            Log.i("-------结果吐司", ""+logs);
        }

    };


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (showdialog != null){
            showdialog.removeDialog();
            showdialog = null;
        }
        if (countDown != null) {
            countDown.cancel();
        }
        // A null token removes all callbacks and messages, so no delayed MSG_SET_ALIAS or network
        // result reaches the destroyed activity.
        handler.removeCallbacksAndMessages(null);

    }
}
