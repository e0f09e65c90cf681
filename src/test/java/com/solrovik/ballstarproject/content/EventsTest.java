/*
 * Drives the events list (community page 3) against a fresh server. A free event is signed up, and
 * a repeat sign-up is refused. A comment on it is written and then shown. The sign-up is then
 * cancelled from my sign-ups list, with the stored hdbm row marked. A paid event instead hands off
 * to the fee page, and it is signed up only after the user's balance is credited and the fee is
 * paid from it.
 */
package com.solrovik.ballstarproject.content;

import static com.solrovik.ballstarproject.Phone.*;
import static com.solrovik.ballstarproject.content.Thumb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.ActivityCommentaries;
import com.solrovik.ballstarproject.activity.EnrollmentActivity;
import com.solrovik.ballstarproject.activity.MyFeeTeamActivity;
import com.solrovik.ballstarproject.activity.ParticularsActivity;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: events — browse, open one, sign up (a paid one by paying its fee from the balance), comment; see and cancel my sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Static, and replaced before each test, so each test uses the server freshServer returns;
     * stopServer stops it afterwards.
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
    public void freeEventIsSignedUpCommentedAndCancelled() throws Exception {
        signIn(user(server));
        Activity main = communityPage(3);
        RecyclerView events = main.findViewById(R.id.activity_recy);
        until(() -> row(events, "周末足球公开课") != null);
        Activity event = open(main, clickable(row(events, "周末足球公开课")));
        assertTrue(event instanceof ParticularsActivity);

        tap(event, R.id.enrol_linear);
        // A second tap on the same enrol button must give a different toast, so the same event
        // cannot be signed up twice.
        until(() -> "报名成功".equals(toast()));
        tap(event, R.id.enrol_linear);
        until(() -> "您已报名该活动".equals(toast()));

        Activity comments = open(event, R.id.commen_linear);
        assertTrue(comments instanceof ActivityCommentaries);
        Activity write = open(comments, R.id.details_ss_linear);
        tap(write, R.id.add_schedule);
        // An empty comment is refused by toast before any text is typed.
        assertEquals("请输入评论内容", toast());
        type(write, R.id.pl_edit, "需要自带球鞋吗?");
        tap(write, R.id.add_schedule);
        until(write::isFinishing);
        until(() -> row(comments.findViewById(R.id.commentar_recy), "需要自带球鞋吗?") != null);

        Activity mine = show(new Intent(main, EnrollmentActivity.class));
        RecyclerView signUps = mine.findViewById(R.id.enrollment_recy);
        until(() -> row(signUps, "周末足球公开课") != null);
        // The qxbm_check inside this event's own row cancels that sign-up.
        tap(row(signUps, "周末足球公开课").findViewById(R.id.qxbm_check));
        until(() -> "已取消报名".equals(toast()));
        // Row 0 is taken as this sign-up, the only one made on the fresh server.
        JsonObject signUp = server.rows("hdbm").get(0).getAsJsonObject();
        assertTrue(signUp.get("shiFouQX").getAsBoolean());
    }

    @Test
    public void paidEventIsSignedUpByPayingItsFeeFromTheBalance() throws Exception {
        User me = user(server);
        signIn(me);
        Activity main = communityPage(3);
        RecyclerView events = main.findViewById(R.id.activity_recy);
        until(() -> row(events, "城市五人制杯赛") != null);
        Activity event = open(main, clickable(row(events, "城市五人制杯赛")));
        until(() -> event.findViewById(R.id.enrol_linear) != null);
        settle(1000);
        tap(event, R.id.enrol_linear);
        // For a paid event, the tap starts the fee page instead of signing up. next(event) takes
        // the started intent, whose extras carry type id 7 and the amount 50.
        Intent pay = next(event);
        assertEquals(MyFeeTeamActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(7, pay.getIntExtra("jndf_typeid", 0));
        assertEquals(50, pay.getIntExtra("hdje", 0));
        // the phone cannot sign up for it without paying
        assertEquals(0, server.rows("hdbm").size());
        // Crediting exactly 50 makes the balance match the fee, so paying from it can succeed.
        credit(server, me, 50);
        Activity fee = show(pay);
        // zfb_rela, then zf_text, then the dialog's btn_sure: the same three taps the forum's tip
        // test uses to pay from the balance.
        tap(fee, R.id.zfb_rela);
        tap(fee, R.id.zf_text);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        until(() -> "报名成功".equals(toast()));
        assertEquals(1, server.rows("hdbm").size());
    }
}
