/*
 * Drives the app, signed in as a new user, through publishing a link dynamic. It goes from the
 * "my" tab into my dynamics, then through the add button's dialog to the external-video form,
 * where an empty save is refused before the text and the link are typed. It then checks the grdt
 * row the server stored and waits for the text to appear in the community feed's second page.
 */
package com.solrovik.ballstarproject.content;

import static com.solrovik.ballstarproject.Phone.*;
import static com.solrovik.ballstarproject.content.Thumb.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.ExternalVideoActivity;
import com.solrovik.ballstarproject.activity.MyTeamDynamicActivity;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: dynamics — publish a link dynamic for myself and find it in the community feed. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest {
    /**
     * Static, and replaced in startServer before each test and stopped after it, so each test
     * talks to the server freshServer returns.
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
    public void linkDynamicIsPublishedAndShownInTheFeed() throws Exception {
        signIn(user(server));
        Activity main = tab(R.id.my_linear);
        settle(1500);
        Activity mine = open(main, R.id.my_dynamic_linear);
        assertTrue(mine instanceof MyTeamDynamicActivity);
        tap(mine, R.id.add_schedule);
        // The add button answers with a choice dialog, and its wb_video_btn leads to the
        // external-video form.
        Dialog choose = ShadowDialog.getLatestDialog();
        Activity form = open(mine, choose.findViewById(R.id.wb_video_btn));
        assertTrue(form instanceof ExternalVideoActivity);

        tap(form, R.id.external_save);
        assertEquals("请输入链接地址", toast());
        type(form, R.id.external_data_edit, "精彩进球集锦");
        type(form, R.id.wb_external_edit, "http://video.example/goal");
        tap(form, R.id.external_save);
        until(form::isFinishing);
        assertEquals("发布成功", toast());
        // Index 0 is read as the row just published on this fresh server; dongTaiLX 3 is what a
        // link dynamic stores.
        JsonObject saved = server.rows("grdt").get(0).getAsJsonObject();
        assertEquals(3, saved.get("dongTaiLX").getAsInt());
        assertEquals(1, saved.get("dongTaiFL").getAsInt());
        assertEquals("http://video.example/goal", saved.get("waiBuLJ").getAsString());

        Activity feed = communityPage(2);
        RecyclerView list = feed.findViewById(R.id.dynamics_recy);
        until(() -> row(list, "精彩进球集锦") != null);
    }
}
