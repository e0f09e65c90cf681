/*
 * Settings page whose rows open the usage guide, feedback and contact pages, and whose sign-out
 * action ends the signed-in session. Sign-out clears the push alias, logs out of JMessage IM,
 * wipes the stored session preferences and restarts at the login screen as a fresh task. All taps
 * go through one onClick that switches on the view id, so a new row needs both a registration in
 * initView and a case there.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;

import java.util.Set;

/**
 * 设置：使用说明、意见反馈、联系我们、退出登录
 */
public class MySetUpActivity extends BaseActivity implements View.OnClickListener {

    public TextView addschedule_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set_up);
        initView();
    }

    public void initView() {
        addschedule_text = (TextView) findViewById(R.id.addschedule_text);
        addschedule_text.setText("设置");
        // Each view registered here needs a matching case in onClick, or tapping it does nothing.
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.sysm_linear).setOnClickListener(this);
        findViewById(R.id.yjfk_linear).setOnClickListener(this);
        findViewById(R.id.lxwm_linear).setOnClickListener(this);
        findViewById(R.id.tcdl_text).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.sysm_linear:   //使用说明
                startActivity(new Intent(this, UserExplainActivity.class));
                break;
            case R.id.yjfk_linear:   //意见反馈
                startActivity(new Intent(this, MyFeedbackActivity.class));
                break;
            case R.id.lxwm_linear:   //联系我们
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tcdl_text:     //退出登录
                Logout();
                break;
        }
    }

    /**
     * 退出登录：解除极光别名，退出极光IM，清空登录信息，回到登录页面
     */
    public void Logout() {
        // The alias call is asynchronous and its callback only logs the result code, so sign-out
        // carries on whether or not the call succeeds.
        JPushInterface.setAlias(getApplicationContext(), "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.i("-----alias", "set alias result is---" + i);
            }
        });
        JMessageClient.logout();
        // Each name is a separate preferences file and is cleared as a whole; a key kept in any
        // other file survives sign-out.
        String[] names = {"cookie", "aliasname", "ryjs", "iscc_cookie", "loca_address", "team_query", "bm_get", "issfzc"};
        for (String name : names) {
            SharedPreferences.Editor editor = getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            editor.clear();
            // commit writes synchronously, so the files are already empty when the login screen
            // starts and reads them.
            editor.commit();
        }
        // This file is not cleared; only its scdl flag is set to false.
        SharedPreferences.Editor iscdl = getSharedPreferences("iscdl", Context.MODE_PRIVATE).edit();
        iscdl.putBoolean("scdl", false);
        iscdl.commit();

        Intent intent = new Intent(this, LoginInfoActivity.class);
        intent.putExtra("login", "tcdl");
        // NEW_TASK together with CLEAR_TASK removes this page and every screen beneath it, so Back
        // from the login screen cannot return into the signed-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
