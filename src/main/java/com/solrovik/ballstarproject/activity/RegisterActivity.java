/*
 * Runs phone-number sign-up: it checks the form, asks the server for an SMS code, posts the
 * registration, and then sets up push and instant-messaging accounts before opening the logged-in
 * screen. Network callbacks report back through handler with message codes 1 to 4, and
 * handlerMessage turns those codes into UI changes. Code 5 is used to retry setting the push
 * alias. After the server accepts the registration, the returned bm number becomes both the push
 * alias and the messaging password. Messaging registration is followed by messaging login, and
 * only a successful login moves on to LoginInfoActivity.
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
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.CountDownUtils;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.YhXyDialogUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.view.LVCircularRing;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener{

    public ImageView register_back;
    public LVCircularRing loading;
    /**
     * register_edit and uName are bound to the same view in initView, so both read the phone
     * number field.
     */
    public EditText register_edit,dxyzm_edit,uName;
    public TextView register_yzm ;

    public int register_bm;
    private EditText register_pwd,regi_pwd;
    public Intent intent;
    /**
     * Stays null until sendrequestCode creates it, so onDestroy checks for null before cancelling.
     */
    CountDownUtils countDown;
    private LinearLayout register_lineartwo;
    private CheckBox register_check;
    /**
     * Message code for a delayed push-alias retry, kept apart from the codes 1 to 4 that the
     * network callbacks send.
     */
    private final int MSG_SET_ALIAS = 5;
    /**
     * Created in onCreate and used by every network and push callback to hand results to
     * handlerMessage; onDestroy clears its queue.
     */
    WeakReferenceHandler.HandlerHolder handler;
    private final String TAG = "RegisterActivity";
    public ToastUtils toastUtils;
    public YhXyDialogUtils yhxy_dialig;
    public TextView yh_xy_text;
    public TextView yh_privacy_policy_text;

    @Override
    public void handlerMessage(Message msg) {
        SharedPreferences cc;
        SharedPreferences.Editor editor;
        switch (msg.what) {
            case 1:
                // Makes the code field editable and moves focus to it once the server has sent the
                // SMS.
                dxyzm_edit.setFocusableInTouchMode(true);
                dxyzm_edit.setFocusable(true);
                dxyzm_edit.requestFocus();
                break;
            case 2:
                if (loading != null && loading.isShowing()){ loading.dismiss(); }
                // Cancelling and then calling onFinish ends the 60 s countdown at once, so its
                // finish handling runs now rather than when the time runs out.
                countDown.cancel();
                countDown.onFinish();
                break;
            case 3:
                // RegisterUser stores bm as a boxed Integer, so this cast unboxes it; for example,
                // bm 10234 becomes "10234" as the alias and the messaging password below.
                final int bm_pwd = (int) msg.obj;
                final String username = register_edit.getText().toString();
                // isccid goes from 1 (set in sendrequestCode) to 2 here, scdl is set to true, and
                // sfzc goes from 1 (set in onCreate) to 2.
                cc  = getSharedPreferences("iscc_cookie", MODE_PRIVATE);
                editor = cc.edit();
                editor.putInt("isccid",2); editor.commit();
                SharedPreferences ss = getSharedPreferences("iscdl", MODE_PRIVATE);
                SharedPreferences.Editor  spo = ss.edit();
                spo.putBoolean("scdl",true); spo.commit();
                SharedPreferences zc = getSharedPreferences("issfzc", MODE_PRIVATE);
                SharedPreferences.Editor zceditor = zc.edit();
                zceditor.putInt("sfzc",2); zceditor.commit();

                Log.i("-----------username_pwd","---"+bm_pwd);
                // Tags are passed as null, so only the alias is set; the result arrives in
                // mAliasCallback.
                JPushInterface.setAliasAndTags(getApplicationContext(), ""+bm_pwd, null, mAliasCallback);
                // Stops the submit area from being pressed again while messaging setup runs; case
                // 4 turns it back on.
                register_lineartwo.setClickable(false);
                register_lineartwo.setFocusable(false);
                toastUtils.Toast("注册成功");
                // Registers the phone number as the messaging username, with bm as its password.
                JMessageClient.register(username, ""+bm_pwd, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                            // Result 0 means registration worked, so the same credentials are used
                            // to log in at once.
                            if (i==0){
                                Log.i("--------","极光IM注册成功");
                                // 进行自动登录,
                                JmLogin(username,""+bm_pwd);
                            }else {
                                Log.i("--------","极光Im注册失败"+s.trim());
                                String jgRegisterFailed =s.trim();
                                // If the failure text contains "user exist", the messaging account
                                // is already there, so it still logs in with the same credentials;
                                // any other failure is only logged.
                                if (jgRegisterFailed.contains("user exist")){
                                   //该用户已经注册了
                                    JmLogin(username,""+bm_pwd);
                                }
                            }
                            }
                        });
                break;
                // Registration failed or its reply could not be read: turn the submit area back on
                // and hide the spinner.
                case 4:
                    register_lineartwo.setClickable(true);
                    register_lineartwo.setFocusable(true);
                    if (loading != null && loading.isShowing()){ loading.dismiss(); }
                    break;
                // Delayed retry posted by mAliasCallback; it feeds its result back into that same
                // callback.
                case MSG_SET_ALIAS:
                    String alias = (String) msg.obj;
                    JPushInterface.setAliasAndTags(getApplicationContext(), alias, null, mAliasCallback);
                    break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register);
        intent = getIntent();
        // Has to exist before initView wires any click that can start a request, since every
        // callback posts to it.
        handler = new WeakReferenceHandler.HandlerHolder(this);
        toastUtils = new ToastUtils(this);
        loading = new LVCircularRing(this, R.style.CustomDialog);
        loading.setTitle("注册中...");
        // The agreement dialog is built once here and shown again each time its link is tapped.
        yhxy_dialig = YhXyDialogUtils.showDialog(this);
        initView();
        // sfzc is 1 while this screen is open; case 3 raises it to 2 after a successful
        // registration.
        SharedPreferences  ss = getSharedPreferences("issfzc", MODE_PRIVATE);
        SharedPreferences.Editor spo=ss.edit();
        spo.putInt("sfzc",1);
        spo.commit();
    }
    public void initView(){
        yh_xy_text=findViewById(R.id.yh_xy_text);
        yh_privacy_policy_text=findViewById(R.id.yh_privacy_policy_text);
        register_back = findViewById(R.id.register_back);
        register_check=findViewById(R.id.register_check);
        register_edit = findViewById(R.id.register_edit);
        register_yzm = findViewById(R.id.register_yzm);
        dxyzm_edit = findViewById(R.id.dxyzm_edit);
        register_lineartwo=findViewById(R.id.register_lineartwo);
        // The submit area starts with no listener, so it does nothing until the agreement box is
        // checked.
        register_lineartwo.setOnClickListener(null);
        yh_xy_text.setOnClickListener(this);
        yh_privacy_policy_text.setOnClickListener(this);
        register_back.setOnClickListener(this);
        register_yzm.setOnClickListener(this);
        register_check.setOnClickListener(this);
        uName = findViewById(R.id.register_edit);
        register_pwd = findViewById(R.id.register_pwd);
        regi_pwd = findViewById(R.id.regi_quepwd);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yh_xy_text:
                yhxy_dialig.show();
                break;
            case R.id.yh_privacy_policy_text:
                startActivity(new Intent(this,PrivacyWebViewActivity.class));
                break;
            case R.id.register_back:
                finish();
                break;
            case R.id.register_check:
                // Checking the box attaches this listener and shows the active border; unchecking
                // removes the listener and shows the inactive border.
                if (register_check.isChecked()){
                    register_lineartwo.setOnClickListener(this);
                    register_lineartwo.setBackgroundResource(R.drawable.main_border);
                }else {
                    register_lineartwo.setOnClickListener(null);
                    register_lineartwo.setBackgroundResource(R.drawable.main_falseborder);
                }
                break;
                // Checks run in order and only the first one that fails shows a toast; for
                // example, phone "13800000000", code "1234" and password "abc12" pass the first
                // checks, then stop at the length check because 5 is less than 6.
                case R.id.register_lineartwo:
                    String phone = register_edit.getText().toString();
                    String code = dxyzm_edit.getText().toString();
                    String pwd =  register_pwd.getText().toString();
                    String pwd1 = regi_pwd.getText().toString();
                    boolean b_phone = IsMobile.isMobile(phone);
                    // The empty check comes first so that an empty field gets its own message
                    // instead of the format error.
                    if (phone.equals("")) {
                        ToastUtils.showShort(this,"手机号不能为空");
                    } else if (!b_phone) {
                        ToastUtils.showShort(this,"手机号码格式错误");
                    } else if (code.equals("")) {
                        ToastUtils.showShort(this,"请先获取验证码");
                    }else if (pwd.equals("")) {
                        ToastUtils.showShort(this, "密码不能为空");
                    }else if (pwd.toString().length()<6) {
                            ToastUtils.showShort(this, "密码长度不能少于6位");
                    } else if (pwd1.equals("")){
                        ToastUtils.showShort(this, "确认密码不能为空");
                    } else if (!pwd1.equals(pwd)){
                        ToastUtils.showShort(this, "两次密码不一致");
                    } else{
                        try {
                            // The spinner is shown before the request goes out; it is hidden by
                            // case 4 or after a successful login.
                            loading.show();
                            RegisterUser(phone,code,pwd);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.register_yzm:
                    String pnumber = register_edit.getText().toString();
                    // When there is no network connection, nothing is sent and no message is
                    // shown.
                    boolean pflag = IsMobile.isMobile(pnumber);
                    if (pnumber.equals("")) {
                        Toast.makeText(RegisterActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    } else if (!pflag) {
                        Toast.makeText(RegisterActivity.this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            if (NetworkConnectedUtils.isNetworkConnected(RegisterActivity.this)){
                                sendrequestCode();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
        }
    }


    private void sendrequestCode() throws JSONException {
        // isccid is set to 1 before each code request; case 3 later sets it to 2.
        SharedPreferences cc  = getSharedPreferences("iscc_cookie", MODE_PRIVATE);
        SharedPreferences.Editor editor = cc.edit();
        editor.putInt("isccid",1); editor.commit();
        String phone = uName.getText().toString().trim();
        // This is true only for an empty string, since a length of 0 or less also means empty.
        if (phone.equals("")&&phone.length()<=0) {
            Toast.makeText(RegisterActivity.this, "手机号不能为空", Toast.LENGTH_LONG).show();
        } else {
            // The countdown covers 60000 ms in 1000 ms steps on the code button and starts before
            // any reply comes back; case 2 ends it early.
            countDown = new CountDownUtils(this, register_yzm, 60000, 1000);
            countDown.start();

            JSONObject Jobj = new JSONObject();
            Jobj.put("sjhm", phone);
            // The area prefix is always "+86"; only the number comes from the form.
            Jobj.put("qh", "+86");
            // LinkedHashMap keeps the entries in insertion order, so gn stays ahead of cz when the
            // URL is joined.
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("gn", "dxyzm");
            linkedHashMap.put("cz", "signupcode");
            final Call requ = OkHttpUtils.doPostYZM(OkHttpUtils.joinURL(linkedHashMap), Jobj.toString(), RegisterActivity.this);
            OkHttpUtils.enqueue(requ, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i("-------验证码失败",e.toString());
                    toastUtils.Toast("获取验证码失败");
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    // The string concatenation means body2 holds text even if the body string is
                    // null.
                    String body2 = ""+response.body().string();
                    Log.i("---------dyzm", "" + body2.toString());
                    if (body2 != null) {
                        try {
                            JSONObject backobj = new JSONObject(body2);
                            // If success is true, message 1 unlocks the code field; otherwise
                            // errorMsg is shown and message 2 stops the countdown. A missing field
                            // throws JSONException, which is handled below in the same way.
                            if (backobj.getBoolean("success")) {
                                handler.sendEmptyMessage(1);
                            }
                            else {
                                String str;
                                // Any server message that contains the phrase for an already
                                // registered number is cut down to just that phrase.
                                if (backobj.getString("errorMsg").contains("手机号已注册")){
                                    str = "手机号已注册";
                                                        }else {
                                    str = backobj.getString("errorMsg");
                                }
                                toastUtils.Toast(""+str);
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
        }
    }


    /**
     * Posts sjhm, yzm and mm with gn=yh and cz=setsjmm. A reply with success true carries bm on to
     * message 3, and every other outcome sends message 4 to undo the loading state.
     */
    private void RegisterUser(String sjnumber, String yzm, String pwd) throws JSONException {
        JSONObject Jobj = new JSONObject();
        Jobj.put("sjhm", sjnumber);
        Jobj.put("yzm", yzm);
        Jobj.put("mm", pwd);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("gn", "yh");
        linkedHashMap.put("cz", "setsjmm");
        final Call requ = OkHttpUtils.doPost(OkHttpUtils.joinURL(linkedHashMap), Jobj.toString(),"","", RegisterActivity.this);
        OkHttpUtils.enqueue(requ, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toastUtils.Toast("注册失败");
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                String body2 = ""+response.body().string();
                Log.i("----------注册成功后台返回结果:", "" + body2);
                try {
                    JSONObject backobj = new JSONObject(body2);
                    if (backobj.getBoolean("success")) {
                        Message message = new Message();
                        // getInt throws JSONException when bm is missing or not a number, and the
                        // catch below then sends message 4.
                        message.obj = backobj.getInt("bm");
                        message.what = 3;
                        handler.sendMessage(message);
                    } else {
                        // Message 4 is sent before the server's errorMsg is shown; if errorMsg is
                        // missing, the catch sends message 4 a second time.
                        handler.sendEmptyMessage(4);
                        toastUtils.Toast("" + backobj.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(4);
                }
            }
        });
    }

    //别名和标签回调
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        // Result code 0 means the alias was accepted, code 6002 means a timeout, and any other
        // code is logged without a retry.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    // Saves the accepted alias under "aliasname", reads it back, and schedules a
                    // retry after 800 ms only if the stored value is empty or differs from the
                    // alias.
                    SharedPreferences  aliasPrefs = getSharedPreferences("aliasname",MODE_PRIVATE);
                    SharedPreferences.Editor  aliasEditor=aliasPrefs.edit();
                    aliasEditor.putString("alias",""+alias);
                    aliasEditor.commit();
                    SharedPreferences   sf=  getSharedPreferences("aliasname",MODE_PRIVATE);
                    String storedAlias = sf.getString("alias","");
                    Log.i("----------====",""+storedAlias+"--"+alias);
                    if (storedAlias.equals("")||!storedAlias.equals(alias)){
                        handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 800);
                    }
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟后通过 Handler 重新设置别名
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 10);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
            Log.i("-------结果吐司",""+logs);

        }




    };

    /**
     * Logs in to the messaging service with the phone number and bm. On success it waits 1000 ms
     * on handler, then opens LoginInfoActivity and closes this screen. On failure it only shows a
     * toast.
     */
    public void JmLogin(final String username, final String bm_pwd){
        JMessageClient.login(username, bm_pwd, new BasicCallback() {
                            @Override
                            public void gotResult(int i, final String s) {
                                if (i == 0){
                                    Log.i("-------","即时通讯登录成功");
                                    Log.i("MainActivity----", "JMessageClient.login, responseCode = " + i + " ; LoginDesc = "+s);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 登录成功界面跳转
                                            Intent inte=new Intent(RegisterActivity.this, LoginInfoActivity.class);
                                            // NEW_TASK together with CLEAR_TASK empties the back
                                            // stack, so Back cannot return to the registration
                                            // screens.
                                            inte.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(inte);
                                            loading.dismiss();
                                            finish();
                                        }
                                    },1000);
                                }else {
                                    ToastUtils.showShort(RegisterActivity.this,"即时通讯登录失败");
                                    Log.i("-------","即时通讯登录失败");
                                    Log.i("MainActivity-------", "JMessageClient.login, responseCode = " + i + " ; LoginDesc = "+s);

                                }
                            }
                        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and delayed runnable, including alias retries
        // and the delayed move to LoginInfoActivity.
        handler.removeCallbacksAndMessages(null);
        if (countDown != null) {
            countDown.cancel();
        }
        if (loading!= null){
            loading=null;
        }

    }

}
