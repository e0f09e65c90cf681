/*
 * Robolectric tests of the news tab's "related to me" and system message lists, each against a new
 * EsbServer. Messages are seeded by posting to the server, and each list screen is opened from its
 * row on the news tab. Deletion goes through edit mode, row taps or select-all, and a confirm
 * dialog; the result is read back from the server's xx rows for that user. One test pulls to
 * refresh while offline and closes the screen at once, so the delayed refresh meets destroyed
 * views.
 */
package com.solrovik.ballstarproject.news;

import static com.solrovik.ballstarproject.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.NewsRelevantActivity;
import com.solrovik.ballstarproject.activity.SystemNewsActivity;
import com.solrovik.server.EsbServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs: read "related to me" and system messages on the news tab, select several and delete them. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each call builds a new main screen, so it shows whichever user is logged in at that moment.
     */
    private static MainActivity newsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.news_linear);
        return main;
    }

    /**
     * The screen is built from the very intent the tap started, so it gets the extras the app
     * passes, after the intent's target class is asserted.
     */
    private static <T extends Activity> T open(MainActivity main, int row, Class<T> screen) {
        tap(main, row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Edit mode, then the rows tapped, then delete and confirm. */
    private static void deleteRows(Activity screen, RecyclerView list, int... rows) {
        tap(screen, R.id.add_schedule);
        // Each index is a row position, and the counter must equal the number of indexes given, so
        // they must be distinct; for rows 0 and 2 it must read "2".
        for (int r : rows) tap(row(list, r).findViewById(R.id.item_layout));
        assertEquals(String.valueOf(rows.length), ((TextView) screen.findViewById(R.id.tv_select_num)).getText().toString());
        tap(screen, R.id.btn_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.btn_sure));
    }

    /** The texts of the messages the server still holds for that user. */
    private static List<String> held(int userId) {
        List<String> out = new ArrayList<>();
        // Scans every row of the server's xx store and keeps neiRong where jieShouR.yongHuDM
        // equals the id; an empty result means nothing is left for that user.
        for (JsonElement e : server.rows("xx")) {
            if (e.getAsJsonObject().getAsJsonObject("jieShouR").get("yongHuDM").getAsInt() == userId) {
                out.add(e.getAsJsonObject().get("neiRong").getAsString());
            }
        }
        return out;
    }

    @Test
    public void followsShowUnderRelatedToMeAndTwoAreDeleted() throws Exception {
        User me = logIn(user(server, "13630000001", "小李"));
        String[] fans = {"阿一", "阿二", "阿三"};
        for (int i = 0; i < fans.length; i++) {
            // Fan numbers are the prefix plus the index 0 to 2, for example 13630000010, so they
            // never equal the user's own number.
            User fan = user(server, "1363000001" + i, fans[i]);
            // Each fan follows me once, and these three follows are what must fill the
            // related-to-me list.
            post(fan, "wdgz", "save", "{append:[{guanZhuLX:1,guanZhuGR:{yongHuDM:" + me.id + "}}]}");
        }

        MainActivity main = newsTab();
        TextView latest = main.findViewById(R.id.ywxg_data_text);
        until(() -> latest.getText().toString().endsWith("关注了你"));

        NewsRelevantActivity relevant = open(main, R.id.ywxg_linear, NewsRelevantActivity.class);
        RecyclerView list = relevant.findViewById(R.id.affair_recy);
        until(() -> list.getAdapter() != null);
        assertEquals(3 + 1, list.getAdapter().getItemCount());   // and the paging footer
        List<String> names = new ArrayList<>();
        for (int r = 0; r < 3; r++) names.add(((TextView) row(list, r).findViewById(R.id.xtxx_name)).getText().toString());
        // No row order is assumed: containsAll only checks that every fan's name appears among the
        // first three rows.
        assertTrue(names.containsAll(List.of(fans)));

        deleteRows(relevant, list, 0, 2);
        // Deleting rows 0 and 2 leaves 1 of 3 on the server, and the list then shows 1 + 1
        // counting the footer.
        until(() -> held(me.id).size() == 1);
        assertEquals(1 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void systemMessagesAreAllSelectedAndDeleted() throws Exception {
        User me = logIn(user(server, "13630000021", "小周"));
        User other = user(server, "13630000022", "小吴");
        // the platform's notices to these users (no screen of the app sends them)
        for (String text : new String[]{"欢迎加入球星", "平台维护通知"}) {
            for (User to : new User[]{me, other}) {
                // Two texts times two users gives four rows, two addressed to each user.
                JSONObject row = new JSONObject().put("neiRong", text).put("faSongSJ", "2024-05-01 10:00:00")
                        .put("xiaoXiLB", new JSONObject().put("yingWenJC", "xtxx"))
                        .put("jieShouR", new JSONObject().put("yongHuDM", to.id));
                post(null, "xx", "save", "{append:[" + row + "]}");
            }
        }

        MainActivity main = newsTab();
        TextView latest = main.findViewById(R.id.xt_data_text);
        // Any latest-message text will do, since either notice may be shown as the latest.
        until(() -> !latest.getText().toString().isEmpty());

        SystemNewsActivity system = open(main, R.id.xtxx_linear, SystemNewsActivity.class);
        RecyclerView list = system.findViewById(R.id.system_recy);
        until(() -> list.getAdapter() != null);
        // Only the logged-in user's 2 notices are listed, plus the footer, although the server
        // holds 4.
        assertEquals(2 + 1, list.getAdapter().getItemCount());

        tap(system, R.id.add_schedule);
        tap(system, R.id.select_all);
        // Select-all counts 2, not 3, so the footer row is not selectable.
        assertEquals("2", ((TextView) system.findViewById(R.id.tv_select_num)).getText().toString());
        tap(system, R.id.btn_delete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        until(() -> held(me.id).isEmpty());
        // the other user's copies stay
        assertEquals(2, held(other.id).size());
    }

    @Test
    public void aSelectionCancelledIsNotDeletedLater() throws Exception {
        User me = logIn(user(server, "13630000031", "小郑"));
        String[] fans = {"阿甲", "阿乙", "阿丙"};
        for (int i = 0; i < fans.length; i++) {
            User fan = user(server, "1363000004" + i, fans[i]);
            post(fan, "wdgz", "save", "{append:[{guanZhuLX:1,guanZhuGR:{yongHuDM:" + me.id + "}}]}");
        }
        NewsRelevantActivity relevant = open(newsTab(), R.id.ywxg_linear, NewsRelevantActivity.class);
        RecyclerView list = relevant.findViewById(R.id.affair_recy);
        until(() -> list.getAdapter() != null);

        // one row picked, then the selection cancelled
        tap(relevant, R.id.add_schedule);
        tap(row(list, 0).findViewById(R.id.item_layout));
        // The second tap on add_schedule leaves edit mode, and the row picked before must be
        // forgotten then.
        tap(relevant, R.id.add_schedule);
        // only the row picked afterwards is deleted
        deleteRows(relevant, list, 1);
        // After one deletion 2 of 3 remain; settling 300 ms more and reading again checks that no
        // late request also removes the row whose selection was cancelled.
        until(() -> held(me.id).size() == 2);
        settle(300);
        assertEquals(2, held(me.id).size());
    }

    @Test
    public void systemMessagesPulledOfflineAndClosedAtOnce() throws Exception {
        logIn(user(server, "13630000051", "小钱"));
        MainActivity main = newsTab();
        tap(main, R.id.xtxx_linear);
        ActivityController<SystemNewsActivity> screen =
                Robolectric.buildActivity(SystemNewsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Settling first lets the screen's opening load run before the network is cut, so only the
        // pull meets the offline state.
        settle(300);
        ConnectivityManager net = (ConnectivityManager) screen.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        // No assert follows: the test passes if the pull, the destroy and the 800 ms after them
        // raise nothing.
        pull(screen.get().findViewById(R.id.news_relevant_swip));
        // back before the half second the pull waits
        screen.pause().stop().destroy();
        // the pull's delayed work must not run against the closed screen's views
        settle(800);
    }
}
