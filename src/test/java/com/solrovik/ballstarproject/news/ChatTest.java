/*
 * Robolectric test of one chat round trip through the JMessageClient SDK, with a new EsbServer per
 * test. A helper signs in as a second account, sends a message to the first and signs the first
 * back in. The test then expects the news tab's red dot and one conversation, opens it into
 * ContacthimActivity, replies and checks that an empty send is ignored. Finally it logs in as the
 * other account and expects the reply as one unread message.
 */
package com.solrovik.ballstarproject.news;

import static com.solrovik.ballstarproject.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.ContacthimActivity;
import com.solrovik.server.EsbServer;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: chat with another user from the news tab's conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The other phone (its own chat login) writes to me, then my phone is logged in again. */
    private static void otherWrites(String other, int otherId, String me, int myId, String text) throws Exception {
        // The user id, as a string, is the chat password; with null callbacks nothing reports
        // success, and the later asserts are what show these calls worked.
        JMessageClient.register(other, "" + otherId, (BasicCallback) null);
        JMessageClient.login(other, "" + otherId, (BasicCallback) null);
        Conversation c = Conversation.createSingleConversation(me, null);
        JMessageClient.sendMessage(c.createSendMessage(new TextContent(text)), null);
        // Signing me back in last matters: the test reads my conversations and unread count right
        // after.
        JMessageClient.login(me, "" + myId, (BasicCallback) null);
    }

    @Test
    public void replyFromTheNewsListShowsAndReachesTheOtherUser() throws Exception {
        User me = logIn(user(server, "13610000001", "小明"));
        User other = user(server, "13610000002", "小红");
        // Phone numbers serve as chat user names and the ids as passwords, matching the user(...)
        // calls above.
        otherWrites("13610000002", other.id, "13610000001", me.id, "在吗");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The unread message from the other user is what must light the news tab's red dot before
        // the tab is opened.
        assertEquals(View.VISIBLE, main.findViewById(R.id.redDot_news).getVisibility());
        tap(main, R.id.news_linear);
        RecyclerView conversations = main.findViewById(R.id.zjlx_recy);
        assertEquals(1, conversations.getAdapter().getItemCount());

        // Opening the conversation must pass the other user's name as targetId and bring the
        // unread count to 0.
        touch(conversations, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ContacthimActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("13610000002", open.getStringExtra("targetId"));
        assertEquals(0, JMessageClient.getAllUnReadMsgCount());

        ContacthimActivity chat = Robolectric.buildActivity(ContacthimActivity.class, open).setup().get();
        ListView lines = chat.findViewById(R.id.lv_chat);
        // The received message is the only line when the chat opens.
        assertEquals(1, lines.getAdapter().getCount());
        type(chat, R.id.news_message, "好的,马上到");
        tap(chat, R.id.news_send);
        assertEquals(2, lines.getAdapter().getCount());
        // Sending clears the input, which the next tap relies on to test an empty send.
        assertEquals("", ((android.widget.EditText) chat.findViewById(R.id.news_message)).getText().toString());

        // an empty message is not sent
        tap(chat, R.id.news_send);
        assertEquals(2, lines.getAdapter().getCount());

        // the other phone: one unread message, and the red dot on its news tab
        until(() -> true);
        JMessageClient.login("13610000002", "" + other.id, (BasicCallback) null);
        assertEquals(1, JMessageClient.getAllUnReadMsgCount());
        Conversation theirs = JMessageClient.getSingleConversation("13610000001", null);
        assertEquals("好的,马上到", ((TextContent) theirs.getLatestMessage().getContent()).getText());
        MainActivity otherMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, otherMain.findViewById(R.id.redDot_news).getVisibility());
        // The other side's conversation holds both messages: the one it sent and the reply.
        assertTrue(theirs.getAllMessage().size() == 2);
    }
}
