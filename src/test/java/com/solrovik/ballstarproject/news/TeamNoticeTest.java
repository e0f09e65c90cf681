/*
 * Drives a team notice end to end against a fresh EsbServer for each test. An admin creates a
 * team, a second user applies to join it, and the admin approves the matching "qdcy" record. The
 * admin then publishes through TeamReleaseNotice, and the member reads the notice in
 * TeamNotifyActivity and deletes it. The notices helper reads the server's "xx" rows directly, so
 * the checks cover stored state as well as the screen. A second test checks that a user who is not
 * the team's admin gets a refusal toast and that nothing is stored.
 */
package com.solrovik.ballstarproject.news;

import static com.solrovik.ballstarproject.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.TeamNotifyActivity;
import com.solrovik.ballstarproject.activity.TeamReleaseNotice;
import com.solrovik.ballstarproject.adapter.TeamStsteMNewAdpaters;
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
import org.robolectric.shadows.ShadowDialog;

/** Job: a team's admin publishes a notice; a member reads it and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class TeamNoticeTest {
    /**
     * Static so the static helpers board and notices can reach it; it is replaced before every
     * test and stopped after, so tests share no rows.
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

    /** The team's notice board, as the team's page opens it (team_dm, shifotrue = admin). */
    private static TeamNotifyActivity board(int team, boolean admin) {
        // The board reads these two extras: the team id, and whether the viewer may publish, which
        // decides if fab_qdgg is shown.
        Intent intent = new Intent().putExtra("team_dm", team).putExtra("shifotrue", admin);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // caller looks them up.
        return Robolectric.buildActivity(TeamNotifyActivity.class, intent).setup().get();
    }

    /**
     * Returns the neiRong of every "xx" row whose receiver is userId and whose gongNengDH is
     * "qdtz", in the order server.rows gives; the list is empty when none match.
     */
    private static List<String> notices(int userId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.rows("xx")) {
            JsonObject m = e.getAsJsonObject();
            if (m.getAsJsonObject("jieShouR").get("yongHuDM").getAsInt() == userId
                    && "qdtz".equals(m.getAsJsonObject("gongNeng").get("gongNengDH").getAsString())) {
                out.add(m.get("neiRong").getAsString());
            }
        }
        return out;
    }

    @Test
    public void adminPublishesAndAMemberReadsAndDeletes() throws Exception {
        User admin = logIn(user(server, "13640000001", "管理员"));
        int team = team(admin, "雷霆队");
        User member = user(server, "13640000002", "队员甲");
        // Applying with the team id creates the "qdcy" row that the loop below looks for.
        post(member, "qd", "sqrd", new JSONObject().put("qdid", team).toString());
        // Stays -1 if no "qdcy" row belongs to the member; if several do, the last one wins.
        int record = -1;
        for (JsonElement e : server.rows("qdcy")) {
            if (e.getAsJsonObject().getAsJsonObject("yongHu").get("yongHuDM").getAsInt() == member.id) {
                record = e.getAsJsonObject().get("qiuDuiCYDM").getAsInt();
            }
        }
        // Approval makes the member part of the team before the notice is sent, so they are among
        // its receivers.
        post(admin, "qdcy", "sqrdty", "{id:" + record + "}");

        TeamNotifyActivity adminBoard = board(team, true);
        assertEquals(View.VISIBLE, adminBoard.findViewById(R.id.fab_qdgg).getVisibility());
        tap(adminBoard, R.id.fab_qdgg);
        // Under Robolectric the tap only records the started intent; the test builds the next
        // activity from it.
        Intent write = shadowOf(adminBoard).getNextStartedActivity();
        assertEquals(TeamReleaseNotice.class.getName(), write.getComponent().getClassName());
        TeamReleaseNotice notice = Robolectric.buildActivity(TeamReleaseNotice.class, write).setup().get();
        // An empty field must be refused with the prompt toast rather than published.
        tap(notice, R.id.fbtz_text);
        assertEquals("请输入通知内容", toast());
        type(notice, R.id.tznr_edit, "周六下午三点训练");
        tap(notice, R.id.fbtz_text);
        // The activity finishes after publishing, so waiting on isFinishing keeps the toast and
        // row checks from running before the request ends.
        until(notice::isFinishing);
        assertEquals("发布成功", toast());
        // The admin also receives the notice, stored as the "球队公告：" prefix followed by the typed
        // text.
        assertEquals(List.of("球队公告：周六下午三点训练"), notices(admin.id));

        // the member, on their own phone
        logIn(member);
        TeamNotifyActivity board = board(team, false);
        assertEquals(View.GONE, board.findViewById(R.id.fab_qdgg).getVisibility());
        RecyclerView list = board.findViewById(R.id.system_recy);
        // The adapter arrives asynchronously, so the condition checks it for null before counting.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // the same page handed to the list as a refresh replaces its rows
        TeamStsteMNewAdpaters shown = (TeamStsteMNewAdpaters) list.getAdapter();
        // Handing the adapter a copy of its own rows with the refresh flag must replace them;
        // appending would give 4, not 2.
        shown.notifyAdapter(new ArrayList<>(shown.slist), true);
        assertEquals(2, shown.getItemCount());
        View row = row(list, 0);
        assertEquals("周六下午三点训练", ((TextView) row.findViewById(R.id.xtxx_date)).getText().toString());

        // The steps add_schedule, row tap, btn_delete, then btn_sure in the latest dialog are the
        // order in which the board deletes a chosen notice.
        tap(board, R.id.add_schedule);
        tap(row(list, 0).findViewById(R.id.sysnews_linear));
        tap(board, R.id.btn_delete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // Deletion is checked on the server: the member's "qdtz" row goes, while the admin's copy
        // stays.
        until(() -> notices(member.id).isEmpty());
        assertEquals(1, notices(admin.id).size());
    }

    @Test
    public void onlyTheTeamsAdminPublishes() throws Exception {
        User owner = user(server, "13640000011", "队长丙");
        int team = team(owner, "闪电队");
        logIn(user(server, "13640000012", "路人"));
        // Without the shifotrue extra, the page is opened directly by a logged-in user who is not
        // the team's admin.
        Intent intent = new Intent().putExtra("team_dm", team);
        TeamReleaseNotice notice = Robolectric.buildActivity(TeamReleaseNotice.class, intent).setup().get();
        type(notice, R.id.tznr_edit, "明天停训");
        tap(notice, R.id.fbtz_text);
        until(() -> "只有球队管理员可以发布通知".equals(toast()));
        // A refused publish leaves the page open, and the owner receives no notice.
        assertTrue(!notice.isFinishing());
        assertTrue(notices(owner.id).isEmpty());
    }
}
