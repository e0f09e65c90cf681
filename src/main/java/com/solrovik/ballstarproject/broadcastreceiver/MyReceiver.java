/*
 * Handles JPush broadcast intents and tells them apart by action string. The registration,
 * custom-message and notification-received actions are only logged. Opening a notification parses
 * the extra's JSON and reads a nested link string. When AppConstants.IsSFDL(context) is true, it
 * starts one of three message activities, chosen by which path fragment the link contains, and
 * passes the full extras bundle along. Any other action is logged as unhandled.
 */
package com.solrovik.ballstarproject.broadcastreceiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solrovik.ballstarproject.activity.NewsAffairActivity;
import com.solrovik.ballstarproject.activity.NewsRelevantActivity;
import com.solrovik.ballstarproject.activity.SystemNewsActivity;
import com.solrovik.ballstarproject.config.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "JPush用户注册成功" + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            Log.i("----------接收到推送下来的通知", bundle.getString("cn.jpush.android.MESSAGE")+"--"+bundle.getString("cn.jpush.android.EXTRA")+"--"+bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            try {
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                Log.i("--------------消息类别", String.valueOf(extra));
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

                // A missing extra is parsed as an empty object, so getString("ljdz") throws
                // JSONException, which the catch below handles, and no activity is started.
                JSONObject jsonobject = new JSONObject(extra == null ? "{}" : extra);
                // The link is nested: the outer JSON holds a string under "ljdz", and that string
                // is itself JSON text with another "ljdz" field holding the link. For example,
                // {"ljdz":"{\"ljdz\":\"x/gn=xx&lb=xtxx\"}"} yields "x/gn=xx&lb=xtxx", which
                // reaches the system-message branch.
                String ljdz = jsonobject.getString("ljdz");
                JSONObject ljdz_json = new JSONObject(ljdz);
                String ljdz_nei = ljdz_json.getString("ljdz");
                Log.i("----------ljdz_nei---",ljdz_nei);
                // If this is false, opening the notification starts nothing.
                if(AppConstants.IsSFDL(context)){
                    // contains matches a fragment anywhere in the link. The groups are tried in
                    // order, and a link that matches none of them starts no activity.
                    if(ljdz_nei.contains("/gn=xx&lb=qdsw")||
                            ljdz_nei.contains("/gn=xx&lb=wdgz&slb=gzqd")||
                            ljdz_nei.contains("/gn=xx&lb=yzjl")||
                            ljdz_nei.contains("/gn=xx&lb=sqrd")||
                            ljdz_nei.contains("/gn=xx&lb=yqrd")||
                            ljdz_nei.contains("/gn=xx&lb=qdtz")||
                            ljdz_nei.contains("/gn=xx&lb=qdrc")||
                            ljdz_nei.contains("/gn=xx&lb=jgtz&slb=yz")||
                            ljdz_nei.contains("/gn=xx&lb=jgtz&slb=sqrd")||
                            ljdz_nei.contains("/gn=xx&lb=jgtz&slb=yqrd")||
                            ljdz_nei.contains("/gn=xx&lb=jgtz&slb=ycqd")||
                            ljdz_nei.contains("/gn=xx&lb=jgtz&slb=tcqd")||
                            ljdz_nei.contains("/gn=xx&lb=jgtz&slb=jsqd")||
                            ljdz_nei.contains("/gn=xx&lb=jgtz&slb=qdqbrz")){//球队赛务通知消息
                        Intent i = new Intent(context, NewsAffairActivity.class);
                        // The whole JPush bundle is forwarded, so the target activity receives the
                        // same extras, including the raw JSON.
                        i.putExtras(bundle);
                        // NEW_TASK is required to start an activity from a receiver's non-activity
                        // Context. CLEAR_TOP reuses an existing instance and finishes any
                        // activities above it.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }else if(ljdz_nei.contains("/gn=xx&lb=ywxg")||
                            ljdz_nei.contains("/gn=xx&lb=wdgz&slb=gzgr")||
                            ljdz_nei.contains("/gn=xx&lb=jgtz&slb=grqbrz")){//与我相关消息
                        Intent i = new Intent(context, NewsRelevantActivity.class);
                        i.putExtras(bundle);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }else if(ljdz_nei.contains("/gn=xx&lb=xtxx")){//系统消息
                        Intent i = new Intent(context, SystemNewsActivity.class);
                        i.putExtras(bundle);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }
                }
            } catch (JSONException e) {
                // A parse failure only prints the stack trace, and the broadcast returns normally.
                e.printStackTrace();
            }


        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id is read as an int and the connection-change flag as a boolean.
            // Every other key is read with getString.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
