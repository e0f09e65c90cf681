/*
 * Registers itself with JMessageClient when constructed, and the client then delivers events to
 * its onEvent overloads. A notification click opens ContacthimActivity for the single conversation
 * identified by the message's target id and app key. It passes the ids, the conversation title and
 * a fromGroup value of false, and resets that conversation's unread count.
 */
package com.solrovik.ballstarproject.broadcastreceiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.solrovik.ballstarproject.activity.ContacthimActivity;

/**
 * 在极光通知栏点击使用户跳转到消息界面
 */
public class NotificationClickEventReceiver {
    private Context mContext;

    public NotificationClickEventReceiver(Context context){
        this.mContext = context;
        // Nothing in this class calls the onEvent methods; they receive events only after this
        // registration.
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * 消息事件
     * @param event event
     */
    @SuppressWarnings("unused")
    public void onEvent(MessageEvent event) {
        Message message = event.getMessage();
    }

    @SuppressWarnings("unused")
    public void onEvent(NotificationClickEvent event) {
        if (null == event) {
            return;
        }

        Message msg = event.getMessage();

        if (null != msg) {
            String targetId = msg.getTargetID();
            String appKey = msg.getFromAppKey();
            Intent notificationIntent = new Intent(mContext, ContacthimActivity.class);

            // The lookup uses the same target id and app key that are put into the intent, so the
            // title and the unread reset apply to the conversation being opened.
            Conversation conv = JMessageClient.getSingleConversation(targetId, appKey);

            notificationIntent.putExtra("targetId", targetId);
            notificationIntent.putExtra("targetAppKey", appKey);
            notificationIntent.putExtra("conv_title", conv.getTitle());
            // The unread count is cleared before the activity starts, not when the user views the
            // messages.
            conv.resetUnreadCount();
            notificationIntent.putExtra("fromGroup", false);

            // NEW_TASK is needed because mContext may not be an activity. CLEAR_TOP brings an
            // existing chat screen to the front instead of stacking another one.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            mContext.startActivity(notificationIntent);
        }
    }
}
