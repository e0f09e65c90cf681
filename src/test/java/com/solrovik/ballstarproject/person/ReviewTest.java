/*
 * Checks the review flow against a fresh server holding one saved player. In the first test a
 * second, logged-in user opens the player's PlayerActivity directly by intent and taps through to
 * PublicationActivity. The test checks the refusal toast, the "pj" row the server stores, and the
 * review tab after the profile runs through its lifecycle again. The second test posts seven
 * reviews and checks that the review tab shows five plus a footer, then all seven after reaching
 * the bottom. playerId links setup to both tests.
 */
package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.activity.PublicationActivity;
import com.solrovik.server.EsbServer;

import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job: write a review of a player from the review tab of his profile; an unrated one is refused,
 * a rated one is saved and shows on his review tab when the profile comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    private static EsbServer server;
    /**
     * Set in startServer; both tests use it as the "yhid" extra and as the reviewed user.
     */
    private static int playerId;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
        User player = Walk.user(server, "赵前锋");
        Phone.post(player, "qy", "save", "{append:[{qiuYuanLB:{qiuYuanLBDM:1},shenGao:180,tiZhong:70,danWei:'',qiuYuanTQWZ:{append:[{tiQiuWZ:{tiQiuWZDM:1}}]}}]}");
        playerId = player.id;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void unratedReviewIsRefusedThenARatedOneIsSaved() throws Exception {
        // Logged in before the activity is built, as a user other than the player being reviewed.
        Phone.logIn(Walk.user(server, "钱教练"));
        // the profile as a player row opens it
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("typeid", 1).putExtra("yhid", playerId);
        // The controller is kept so the lifecycle can be replayed further down.
        ActivityController<PlayerActivity> shown = Robolectric.buildActivity(PlayerActivity.class, profile).setup();
        PlayerActivity player = shown.get();
        // personal_linear can be absent until the page has bound, so the click waits for it.
        Phone.until(() -> player.findViewById(R.id.personal_linear) != null);
        player.findViewById(R.id.personal_linear).performClick();
        Intent write = Phone.next(player);
        assertEquals(PublicationActivity.class.getName(), write.getComponent().getClassName());
        PublicationActivity publication = (PublicationActivity) Phone.show(write);

        Phone.tap(publication, R.id.add_schedule);
        // The first save is tapped before any star is set.
        assertEquals("请评价完整评分", Phone.toast());

        RecyclerView items = publication.findViewById(R.id.bqlb_recy);
        // Five rating items must be bound before each gets a score.
        Phone.until(() -> Walk.rows(items) == 5);
        for (int i = 0; i < 5; i++) {
            RecyclerView.Adapter a = items.getAdapter();
            // Each item is bound into a fresh view holder rather than the one on screen. The click
            // still reaches the adapter's rating state, as the saved row shows.
            RecyclerView.ViewHolder h = a.createViewHolder(items, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            ViewGroup stars = h.itemView.findViewById(R.id.ratingbar_personal);
            stars.getChildAt(3).performClick();
        }
        Phone.type(publication, R.id.publication_edit, "跑位积极");
        Phone.tap(publication, R.id.add_schedule);
        // The screen finishing is taken as the sign the save went through.
        Phone.until(publication::isFinishing);
        // The server is fresh, so index 0 is the review just saved.
        JsonObject review = server.rows("pj").get(0).getAsJsonObject();
        assertEquals("跑位积极", review.get("pingJia").getAsString());
        assertEquals(5, review.getAsJsonArray("pingJiaZBMX").size());
        // The check runs on the whole JSON text, so at least one item must carry pingFen 4.
        assertTrue(review.toString().contains("\"pingFen\":4"));

        // back on the profile, the review tab reloads and lists it
        shown.pause().stop().restart().start().resume();
        RecyclerView reviews = player.findViewById(R.id.player_eval_recy);
        Phone.until(() -> Walk.rows(reviews) >= 1);
        assertEquals("跑位积极", Walk.text(reviews, 0, R.id.evaluate_data));
    }

    @Test
    public void theReviewTabPagesOnPastItsFirstFive() throws Exception {
        User reviewer = Walk.user(server, "孙队长");
        // Seven reviews from one reviewer, with texts 第1条 to 第7条, each with one item scored 4.
        for (int i = 1; i <= 7; i++) {
            Phone.post(reviewer, "pj", "save", "{append:[{beiPingJR:{yongHuDM:" + playerId + "},pingJia:'第" + i + "条',"
                    + "pingJiaLB:{pingJiaLBDM:1},pingJiaZBMX:{append:[{pingJiaZB:{pingJiaZBDM:1},pingFen:4}]}}]}");
        }
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("typeid", 1).putExtra("yhid", playerId);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, profile).setup().get();
        ((ViewPager) player.findViewById(R.id.player_viewpage)).setCurrentItem(3);
        RecyclerView reviews = player.findViewById(R.id.player_eval_recy);
        // the first five, and the footer row
        Phone.until(() -> Walk.rows(reviews) == 6);
        Phone.reachBottom(player.findViewById(R.id.person_eval_scroll));
        Phone.until(() -> Walk.rows(reviews) == 8);
    }
}
