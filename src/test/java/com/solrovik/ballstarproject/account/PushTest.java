/*
 * Checks, under Robolectric, which screen the app opens when the user taps a notification. The
 * push path builds the NOTIFICATION_OPENED broadcast with a link and idles the main looper so the
 * app's receiver runs. It then reports the class of the activity that was started. The scdl flag
 * in the iscdl preferences is written first, because the outcome depends on it. The chat path
 * registers two accounts, sends one message between them and posts the SDK's click event for it,
 * expecting the conversation screen and a cleared unread count.
 */
package com.solrovik.ballstarproject.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.solrovik.ballstarproject.activity.ContacthimActivity;
import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.activity.NewsAffairActivity;
import com.solrovik.ballstarproject.activity.NewsRelevantActivity;
import com.solrovik.ballstarproject.activity.SystemNewsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job: a tapped notification opens the screen its receiver chooses. The push SDK hands a tap to
 * the app as the NOTIFICATION_OPENED broadcast, and the chat SDK as a NotificationClickEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** What JPush broadcasts when its notification with this link is tapped. */
    private static String tap(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The link is wrapped twice: an inner JSON object holding ljdz is turned into a string,
        // and that string becomes the ljdz value of the outer object, so the link sits one level
        // down inside a JSON string.
        String extra = new JSONObject().put("ljdz", new JSONObject().put("ljdz", link).toString()).toString();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory(app.getPackageName());
        // setPackage limits delivery to this app's own receivers.
        opened.setPackage(app.getPackageName());
        opened.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(opened);
        // Broadcast receivers run on the main looper; idling it delivers the broadcast and
        // whatever the receiver posts, so the started activity can be read next.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The result is null when nothing was started, as for an lb value the receiver does not
        // handle.
        return started == null ? null : started.getComponent().getClassName();
    }

    private static void loggedIn(boolean in) {
        // commit writes synchronously, so the receiver sees the new scdl value on the very next
        // tap.
        RuntimeEnvironment.getApplication().getSharedPreferences("iscdl", 0).edit().putBoolean("scdl", in).commit();
    }

    @Test
    public void pushNotificationOpensTheScreenOfItsLink() throws Exception {
        loggedIn(true);
        assertEquals(SystemNewsActivity.class.getName(), tap("http://host.example/gn=xx&lb=xtxx&id=3"));
        assertEquals(NewsAffairActivity.class.getName(), tap("http://host.example/gn=xx&lb=qdrc&id=4"));
        assertEquals(NewsRelevantActivity.class.getName(), tap("http://host.example/gn=xx&lb=wdgz&slb=gzgr"));
        // An lb value the receiver does not map opens no screen at all.
        assertEquals(null, tap("http://host.example/gn=xx&lb=other"));
    }

    @Test
    public void loggedOutTapAsksForLogin() throws Exception {
        loggedIn(false);
        // Logged out, the link's own screen is skipped and the login screen opens instead.
        assertEquals(LoginInfoActivity.class.getName(), tap("http://host.example/gn=xx&lb=xtxx"));
    }

    @Test
    public void chatNotificationOpensTheConversation() throws Exception {
        BasicCallback ignore = new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
            }
        };
        JMessageClient.register("13400000001", "1", ignore);
        JMessageClient.register("13400000002", "2", ignore);
        // Sending as the first account and then logging in as the second leaves one unread message
        // in the second account's conversation with the first.
        JMessageClient.login("13400000001", "1", ignore);
        Message sent = Conversation.createSingleConversation("13400000002", null).createSendMessage(new TextContent("在吗"));
        JMessageClient.sendMessage(sent, null);
        JMessageClient.logout();
        JMessageClient.login("13400000002", "2", ignore);
        // The SDK delivers on the main looper, so the looper is idled before the unread count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Conversation conv = JMessageClient.getSingleConversation("13400000001", null);
        assertEquals(1, conv.getUnReadMsgCnt());

        // the application listens for these from its start (App.onCreate)
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().post(new NotificationClickEvent(conv.getLatestMessage()));

        // There is no looper idle between the post and this read, so the test relies on the click
        // being handled while the event is posted.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ContacthimActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13400000001", chat.getStringExtra("targetId"));
        // Opening the conversation from the click resets its unread count to zero.
        assertEquals(0, conv.getUnReadMsgCnt());
    }
}
