/*
 * Robolectric test of chatting with a user reached through the avatar on his join request, with a
 * new EsbServer per test. The player asks to join the captain's team, and his reply is built while
 * signed in as him but sent only once the captain's chat screen is open, so it arrives live. The
 * test goes from the news tab to team affairs, the profile and contact-him, sends one line and
 * expects the reply as the second line. It then logs in as the player and expects one unread
 * message and the red dot.
 */
package com.solrovik.ballstarproject.news;

import static com.solrovik.ballstarproject.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.ContacthimActivity;
import com.solrovik.ballstarproject.activity.NewsAffairActivity;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.server.EsbServer;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: chat with a user opened from their profile (the avatar on a join request). */
@RunWith(RobolectricTestRunner.class)
public class ProfileChatTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void contactHimFromTheProfileSendsAndReceivesLive() throws Exception {
        User me = logIn(user(server, "13630000001", "队长"));
        int mine = team(me, "朝阳队");
        User player = user(server, "13630000002", "阿亮");
        // The join request is what puts a row with his avatar into the captain's team affairs.
        post(player, "qd", "sqrd", new JSONObject().put("qdid", mine).toString());
        // his reply, written on his phone, arrives once I am back online
        JMessageClient.register("13630000002", "" + player.id, (BasicCallback) null);
        JMessageClient.login("13630000002", "" + player.id, (BasicCallback) null);
        // The message is only created here; it is sent after the chat screen is open, so it has to
        // appear there as it arrives.
        Message reply = Conversation.createSingleConversation("13630000001", null).createSendMessage(new TextContent("收到"));
        JMessageClient.login("13630000001", "" + me.id, (BasicCallback) null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.news_linear);
        // The cast fails the test unless the team affairs screen is the one opened.
        NewsAffairActivity affairs = (NewsAffairActivity) open(main, R.id.qdsw_linear);
        RecyclerView list = affairs.findViewById(R.id.system_recy);
        until(() -> list.getAdapter() != null);
        // The loop body is empty on purpose: each call pops one started intent, until none is left
        // from main.
        while (shadowOf(main).getNextStartedActivity() != null) { }   // the login's "complete your profile"
        // Row 0 is the join request, the only affair made in this test, and its avatar leads to
        // the player's profile.
        PlayerActivity profile = (PlayerActivity) open(affairs, row(list, 0).findViewById(R.id.xtxx_image));
        until(() -> shows(profile.findViewById(R.id.role_name), "阿亮"));

        ContacthimActivity chat = (ContacthimActivity) open(profile, R.id.Contacthim_linear);
        ListView lines = chat.findViewById(R.id.lv_chat);
        type(chat, R.id.news_message, "欢迎入队");
        tap(chat, R.id.news_send);
        // One line, not two: nothing had been exchanged before, so the chat held only what was
        // just sent.
        assertEquals(1, lines.getAdapter().getCount());
        JMessageClient.sendMessage(reply, null);
        // The reply is sent only now, so the second line must come from the open screen taking in
        // a live message.
        until(() -> lines.getAdapter().getCount() == 2);

        // his phone: one unread message and the red dot on the news tab
        JMessageClient.login("13630000002", "" + player.id, (BasicCallback) null);
        // The one unread message is the captain's line; his own reply is not counted.
        assertEquals(1, JMessageClient.getAllUnReadMsgCount());
        assertEquals("欢迎入队", ((TextContent) JMessageClient.getSingleConversation("13630000001", null)
                .getAllMessage().get(0).getContent()).getText());
        MainActivity his = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, his.findViewById(R.id.redDot_news).getVisibility());
    }
}
