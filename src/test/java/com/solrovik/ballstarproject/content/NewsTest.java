/*
 * Drives one reading session under Robolectric against a fresh EsbServer. Page 1 of the community
 * list is opened and an article is picked by its title. The test then likes it, collects and
 * uncollects it, comments, replies to that comment and shares it. Each step taps real views and
 * waits with until for the server's reply to reach the screen. It then checks both the screen and
 * the rows the server stored.
 */
package com.solrovik.ballstarproject.content;

import static com.solrovik.ballstarproject.Phone.*;
import static com.solrovik.ballstarproject.content.Thumb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.DTReleaseActivity;
import com.solrovik.ballstarproject.activity.InformationXQActivity;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: read the news — list, open an article, like, collect, comment and reply, share. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Replaced before every test by startServer and stopped after it, so each test starts from its
     * own freshServer.
     */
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
    public void articleIsLikedCollectedCommentedRepliedAndShared() throws Exception {
        signIn(user(server));
        Activity main = communityPage(1);
        RecyclerView list = main.findViewById(R.id.consu_recy);
        // The list fills from the server asynchronously, so the wait must hold until the row
        // titled 业余联赛报名开始 exists; until then the row lookup returns null.
        until(() -> row(list, "业余联赛报名开始") != null);
        Activity article = open(main, clickable(row(list, "业余联赛报名开始")));
        assertTrue(article instanceof InformationXQActivity);
        TextView likes = article.findViewById(R.id.dynamic_givenumber);
        // The counter must settle at 0 before the like is tapped, so the step to 1 can only come
        // from this test's tap.
        until(() -> "0".equals(likes.getText().toString()));

        tap(article, R.id.info_xq_give);
        // One tap raises the counter from 0 to 1, and the server then holds exactly one row in
        // ltdz.
        until(() -> "1".equals(likes.getText().toString()));
        assertEquals("点赞成功", toast());
        assertEquals(1, server.rows("ltdz").size());

        TextView collected = article.findViewById(R.id.infor_text_hide);
        tap(article, R.id.add_schedule);
        // infor_text_hide stays empty while the article is not collected, and collecting fills it,
        // so its text is what the test waits on.
        until(() -> !collected.getText().toString().isEmpty());
        assertEquals(2, server.rows("wdsz").get(0).getAsJsonObject().getAsJsonObject("lunTan").get("lunTanDM").getAsInt());
        // The same button toggles: a second tap removes the favourite, empties the hidden text
        // again and leaves wdsz with no rows.
        tap(article, R.id.add_schedule);
        until(() -> collected.getText().toString().isEmpty());
        assertEquals(0, server.rows("wdsz").size());

        // an empty comment is refused on the phone
        Activity write = open(article, R.id.information_ss_linear);
        assertTrue(write instanceof DTReleaseActivity);
        // With nothing typed, send only toasts 请输入评论内容; the comment is then typed and sent from
        // the same compose screen.
        tap(write, R.id.add_schedule);
        assertEquals("请输入评论内容", toast());
        type(write, R.id.pl_edit, "赛程什么时候公布?");
        tap(write, R.id.add_schedule);
        // The compose screen finishes itself after a successful send, and the new comment then
        // shows in the article's list with the comment counter at 1.
        until(write::isFinishing);
        RecyclerView comments = article.findViewById(R.id.infor_pl__recy);
        until(() -> row(comments, "赛程什么时候公布?") != null);
        assertEquals("1", ((TextView) article.findViewById(R.id.dynamic_follow)).getText().toString());

        // Tapping a comment's details_rela opens another compose screen that answers that comment.
        Activity reply = open(article, row(comments, "赛程什么时候公布?").findViewById(R.id.details_rela));
        type(reply, R.id.pl_edit, "下周公布");
        tap(reply, R.id.add_schedule);
        until(reply::isFinishing);
        until(() -> row(comments, "下周公布") != null);
        // The reply is the second row in lthf, and its shangYiHF must carry the first comment's
        // text, which ties the reply to the comment it answers.
        JsonObject answer = server.rows("lthf").get(1).getAsJsonObject();
        assertEquals("赛程什么时候公布?", answer.getAsJsonObject("shangYiHF").get("huiFuNR").getAsString());

        // share hands the article to the system's share sheet, which never comes back
        tap(article, R.id.iv_share);
        // The started intent is read from the Robolectric shadow's queue of started activities; it
        // must be a chooser, and the article must not finish.
        Intent share = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertFalse(article.isFinishing());
    }
}
