/*
 * Resets a forgotten password by phone in three chained network steps: send an SMS code, verify
 * that code to get the user's id, then post the new password for that id. A click on yzm_text
 * starts the first step once the phone number passes the format check. A click on complete_text
 * starts the second step once every form field passes isempty, and the second step's reply starts
 * the third directly. View and countdown changes from the network callbacks go through the
 * weak-reference handler. A successful update sends message 1, which wipes the stored login state
 * and restarts the task at the login screen.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.CountDownUtils;
import com.solrovik.ballstarproject.utils.IsMobile;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the handler's message listener, so messages posted to the holder created in onCreate
 * arrive in handlerMessage.
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener, WeakReferenceHandler.OnReceiveMessageListener {
    public ImageView forget_img;
    public TextView yzm_text;
    public EditText edit;
    public EditText zh_pwdque;
    public EditText zh_pwd;
    public EditText zh_dxyzm;
    public ToastUtils toastUtils;
    /**
     * 完成修改
     */
    public TextView complete_text;
    /**
     * Null until the first code request; each request replaces it with a new countdown, and
     * onDestroy only cancels the latest one.
     */
    CountDownUtils countDown;
    /**
     * Created in onCreate with this activity as listener, before any click can start a request,
     * because every network callback posts its view work through it.
     */
    WeakReferenceHandler.HandlerHolder handler ;

    @Override
    public void handlerMessage(Message message) {
        // Only what == 1 is handled, and only sendUserByIdUpdate sends it, after the server
        // reports success; any other message is ignored.
        switch (message.what) {
            case 1:
                // Disabling complete_text keeps a second submit from starting another update while
                // the app moves to the login screen.
                complete_text.setFocusable(false);
                complete_text.setClickable(false);
                String pwd = zh_pwd.getText().toString();
                String phone = edit.getText().toString().trim();
                String jpushid = "";
                //解除绑定----设置一个空的别名
                JPushInterface.setAlias(getApplicationContext(), jpushid, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        // The alias result code is only logged; the logout and the clearing below
                        // go ahead whatever it is.
                        Log.i("-----alias", "set alias result is---" + i);
                    }
                });
                //退出极光登录
                JMessageClient.logout();
                /**
                 * 退出清空的全部的cookie值
                 * 修改返回登录页面
                 */
                SharedPreferences.Editor ed = getSharedPreferences("cookie", Context.MODE_PRIVATE).edit();
                ed.clear();
                ed.commit();//提交修改
                //清空别名
                SharedPreferences.Editor aliasname = getSharedPreferences("aliasname", Context.MODE_PRIVATE).edit();
                aliasname.clear();
                aliasname.commit();//提交修改
                //清空球员教师
                SharedPreferences.Editor ryjs = getSharedPreferences("ryjs", Context.MODE_PRIVATE).edit();
                ryjs.clear();
                ryjs.commit();//提交修改
                //重置scdl为false
                SharedPreferences.Editor iscdl = getSharedPreferences("iscdl", Context.MODE_PRIVATE).edit();
                // Here only the scdl flag is set to false instead of clearing the whole file, so
                // any other keys in iscdl are kept.
                iscdl.putBoolean("scdl", false);
                iscdl.commit();
                //清空iscc_cookie
                SharedPreferences.Editor isccclub = getSharedPreferences("iscc_cookie", Context.MODE_PRIVATE).edit();
                isccclub.clear();
                isccclub.commit();
                //清空地址
                SharedPreferences.Editor loca_address = getSharedPreferences("loca_address", Context.MODE_PRIVATE).edit();
                loca_address.clear();
                loca_address.commit();
                //清楚查询球队搜索的名字
                SharedPreferences.Editor team_query = getSharedPreferences("team_query", Context.MODE_PRIVATE).edit();
                team_query.clear();
                team_query.commit();
                //清除获取报名资料
                SharedPreferences.Editor bm_get = getSharedPreferences("bm_get", Context.MODE_PRIVATE).edit();
                bm_get.clear();
                bm_get.commit();
                //清空身份证存在的sharedpreferences
                SharedPreferences.Editor edit3 = getSharedPreferences("issfzc", MODE_PRIVATE).edit();
                edit3.clear();
                edit3.commit();
                // NEW_TASK with CLEAR_TASK drops this activity and every other one in the task, so
                // Back from the login screen cannot return to screens of the old session; the
                // extra login=update_pwd is passed for LoginInfoActivity to read.
                Intent intent = new Intent(this, LoginInfoActivity.class);
                intent.putExtra("login", "update_pwd");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent); //启动意图
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_forget_pwd);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        initView();
        // toastUtils is used from the network callbacks; it exists before any click can start a
        // request, since clicks only arrive after onCreate returns.
        initUtils();
    }

    @Override
    protected void onDestroy() {
        // countDown is still null if no code was ever requested; cancelling stops its ticks once
        // the activity is gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    public void initUtils() {
        toastUtils = new ToastUtils(ForgetPwdActivity.this);
    }

    /**
     * 初始化控件
     */
    public void initView() {
        forget_img = (ImageView) findViewById(R.id.forget_img);
        yzm_text = (TextView) findViewById(R.id.yzm_text);
        edit = (EditText) findViewById(R.id.edit);
        zh_dxyzm = (EditText) findViewById(R.id.zh_dxyzm);
        zh_pwdque = (EditText) findViewById(R.id.zh_pwdque);
        zh_pwd = (EditText) findViewById(R.id.zh_pwd);
        complete_text = (TextView) findViewById(R.id.complete_text);
        //设置点击监听事件
        complete_text.setOnClickListener(this);
        yzm_text.setOnClickListener(this);
        forget_img.setOnClickListener(this);
    }

    /**
     * 判断用户输入不能为空
     */
    public boolean isempty() {
        // Checks run in a fixed order and the first failure shows its toast and returns false;
        // true only when all pass. Example: a valid phone, code "1234" and password "abc12" stop
        // at the length check, because "abc12" has 5 characters.
        String editxt = edit.getText().toString();//手机号
        String zh_dxyzmname = zh_dxyzm.getText().toString();//手机短信验证码
        String zh_pwdname = zh_pwd.getText().toString();//密码
        String zh_pwdqueUename = zh_pwdque.getText().toString();//确认密码

        // isMobile is called before the empty check, so it also sees an empty string, but its
        // result is only consulted when the number is not empty.
        boolean mobile = IsMobile.isMobile(editxt); //自定义的工具类判断输入的号码格式是否正确
        if (editxt.equals("")) {
            ToastUtils.showShort(this, "手机号不能为空");
            return false;
        } else if (mobile == false) {
            ToastUtils.showShort(this, "手机号码格式错误");
            return false;
        } else if (zh_dxyzmname.equals("")) {
            ToastUtils.showShort(this, "请先获取验证码");
            return false;
        }
        //密码验证
        else if (zh_pwdname.equals("")) {
            ToastUtils.showShort(this, "密码不能为空");
            return false;
        } else if (zh_pwdname.toString().length() < 6) {
            ToastUtils.showShort(this, "密码长度不能少于6位");
            return false;
        } else if (zh_pwdqueUename.equals("")) {
            ToastUtils.showShort(this, "确认密码不能为空");
            return false;
        } else if (!zh_pwdname.equals(zh_pwdqueUename)) {
            ToastUtils.showShort(this, "两次密码不一致");
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回登录的
            case R.id.forget_img:
                ForgetPwdActivity.this.finish();
                break;
            //获取验证码
            case R.id.yzm_text:
                // Repeats the first two checks of isempty, so a code can be requested without
                // filling in the password fields.
                String editxt = edit.getText().toString();//手机号
                boolean mobile = IsMobile.isMobile(editxt); //自定义的工具类判断输入的号码格式是否正确
                if (editxt.equals("")) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (mobile == true) {
                    // sendrequestCode only throws when building its JSON body fails; the exception
                    // is printed and no request is made.
                    try {
                        sendrequestCode();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
                }
                break;
            //完成密码修改
            case R.id.complete_text:
                // Only a fully valid form starts the verify-then-update chain in sendUserUpdate.
                if (isempty()) {
                    try {
                        sendUserUpdate();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 发送手机验证码
     */
    private void sendrequestCode() throws JSONException {
        //存入cookie值
        SharedPreferences.Editor ed = getSharedPreferences("iscc_cookie", Context.MODE_PRIVATE).edit();
        // isccid=1 is written on every code request, before the phone is read; handlerMessage
        // clears this whole file after a successful change.
        ed.putInt("isccid", 1);
        ed.commit();//提交修改
        final String phone = edit.getText().toString().trim();
        //判断用户输入的数据是否为空
        if (phone.equals("") && phone.length() <= 0) {
            Toast.makeText(ForgetPwdActivity.this, "手机号不能为空", Toast.LENGTH_LONG).show();
        } else {
            // 60000 ms in 1000 ms steps gives 60 ticks on yzm_text; it starts before the request
            // is sent, so the button is busy at once.
            countDown = new CountDownUtils(ForgetPwdActivity.this, yzm_text, 60000, 1000);
            countDown.start();
            JSONObject sendParams = new JSONObject();
            sendParams.put("sjhm", phone);
            sendParams.put("qh", "+86");
            // LinkedHashMap keeps insertion order, so joinURL receives gn before cz.
            LinkedHashMap<String, String> maps = new LinkedHashMap<>();
            maps.put("gn", "dxyzm");
            maps.put("cz", "mccode");
            final Call yzmRequest = OkHttpUtils.doPostYZM(OkHttpUtils.joinURL(maps), sendParams.toString(), ForgetPwdActivity.this);

            OkHttpUtils.enqueue(yzmRequest, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //failure 失败
                    Log.i("-------验证码失败", e.toString());
                    toastUtils.Toast("获取验证码失败");
                    // cancel stops further ticks, and onFinish is then called by hand to run the
                    // end-of-countdown step at once, so a new code can be asked for without
                    // waiting out the 60 seconds.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            countDown.cancel();
                            countDown.onFinish();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //respose 成功的方法
                    String sr = "" + response.body().string();
                    Log.i("-----------验证码Forget页面", "" + sr);
                    if (sr != null) {
                        try {
                            JSONObject mjsonobj = new JSONObject(sr);
                            // getBoolean throws when success is missing or not a boolean, which
                            // sends control to the catch below, and that also stops the countdown.
                            boolean suceess = mjsonobj.getBoolean("success");
                            if (suceess) {
                                toastUtils.Toast("发送验证码成功");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Making the code field focusable and focusing it lets the
                                        // user type the code straight away.
                                        zh_dxyzm.setFocusableInTouchMode(true);
                                        zh_dxyzm.setFocusable(true);
                                        zh_dxyzm.requestFocus();
                                    }
                                });
                            } else {
                                // A missing errorMsg also throws and ends in the catch block,
                                // replacing this toast with the generic failure one.
                                toastUtils.Toast("" + mjsonobj.getString("errorMsg"));
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        countDown.cancel();
                                        countDown.onFinish();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            toastUtils.Toast("获取验证码失败");
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    countDown.cancel();
                                    countDown.onFinish();
                                }
                            });
                        }

                    }
                }
            });

        }
    }

    /**
     * 根据手机号查询用户id
     *
     * @throws JSONException 拼装请求参数失败时
     */
    private void sendUserUpdate() throws JSONException {
        // Runs only after isempty has passed, so the phone here is already non-empty and in mobile
        // format.
        String phone = edit.getText().toString().trim();
        //判断用户输入的数据是否为空
        if (phone.equals("") && phone.length() <= 0) {
            Toast.makeText(ForgetPwdActivity.this, "手机号不能为空", Toast.LENGTH_LONG).show();
        } else {
            JSONObject sendjsonObj = new JSONObject();
            sendjsonObj.put("qh", "+86");
            sendjsonObj.put("sjhm", phone);
            // vcode is the code typed by the user; the server checks it against the phone before
            // returning an id.
            sendjsonObj.put("vcode", zh_dxyzm.getText().toString());
            LinkedHashMap<String, String> maps = new LinkedHashMap<>();
            maps.put("gn", "dxyzm");
            maps.put("cz", "sjhyz");

            // Uses doPostYZM like the code request, unlike the final update, which uses doPost.
            final Call LoginRequest = OkHttpUtils.doPostYZM(OkHttpUtils.joinURL(maps), sendjsonObj.toString(), this);
            OkHttpUtils.enqueue(LoginRequest, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //failure 失败
                    Log.i("-------获取用户id失败", e.toString());
                    toastUtils.Toast("网络异常，修改失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //respose 成功的方法
                    String sr = "" + response.body().string();
                    Log.i("-----------获取用户id成功", "" + sr);
                    if (sr != null) {
                        try {
                            JSONObject isNews = new JSONObject(sr);
                            boolean success = isNews.getBoolean("success");
                            if (success) {
                                // The id from this reply goes straight into the update step, which
                                // reads the phone and password fields again at that point.
                                int id = isNews.getInt("id");
                                sendUserByIdUpdate(id);
                            } else {
                                String errorMsg = isNews.getString("errorMsg");
                                toastUtils.Toast("" + errorMsg);
                            }

                        } catch (JSONException e) {
                            // A reply that fails to parse, or lacks success, id or errorMsg, is
                            // only printed to the log, with no toast shown.
                            e.printStackTrace();
                        }

                    }
                }
            });


        }
    }

    /**
     * 根据用户查询返回的ID修改
     *
     * @param userId 用户ID
     * @throws JSONException 拼装请求参数失败时
     */
    private void sendUserByIdUpdate(int userId) throws JSONException {
        String phone = edit.getText().toString().trim();
        //判断用户输入的数据是否为空
        if (phone.equals("") && phone.length() <= 0) {
            Toast.makeText(ForgetPwdActivity.this, "手机号不能为空", Toast.LENGTH_LONG).show();
        } else {
            JSONObject sendjsonObj = new JSONObject();
            sendjsonObj.put("id", userId);
            // The password sent is zh_pwd, which isempty has already matched against the
            // confirmation and found to be at least 6 characters.
            sendjsonObj.put("pwd", zh_pwd.getText().toString());
            LinkedHashMap<String, String> maps = new LinkedHashMap<>();
            maps.put("gn", "yh");
            maps.put("cz", "cpd");

            // The two empty strings are passed to doPost as they stand.
            final Call LoginRequest = OkHttpUtils.doPost(OkHttpUtils.joinURL(maps), sendjsonObj.toString(), "", "", this);
            OkHttpUtils.enqueue(LoginRequest, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //failure 失败
                    Log.i("-------修改异常", e.toString());
                    toastUtils.Toast("网络异常，修改失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //respose 成功的方法
                    String sr = "" + response.body().string();
                    Log.i("-----------修改信息", "" + sr);
                    if (sr != null) {
                        try {
                            JSONObject isNews = new JSONObject(sr);
                            boolean success = isNews.getBoolean("success");
                            if (success) {
                                // After the toast, message 1 hands control to handlerMessage,
                                // which clears the local state and opens the login screen.
                                toastUtils.Toast("修改成功");
                                /**
                                 * 修改成功跳转到登录界面
                                 */
                                handler.sendEmptyMessage(1);
                            } else {
                                String errorMsg = isNews.getString("errorMsg");
                                Log.i("---------修改失败", "" + errorMsg);
                                toastUtils.Toast("" + errorMsg);
                            }
                        } catch (JSONException e) {
                            // A parse failure here is only printed to the log; message 1 is not
                            // sent, so the user stays on this screen.
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
    }

}
