package com.solrovik.ballstarproject.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.TeamNotifyActivity;
import com.solrovik.ballstarproject.activity.TeamReleaseNotice;
import com.solrovik.server.EsbServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job: a team's admin publishes a notice; a member reads it and deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeamNoticeTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The team's notice board, as the team's page opens it (team_dm, shifotrue = admin). */
    private static TeamNotifyActivity board(int team, boolean admin) {
        Intent intent = new Intent().putExtra("team_dm", team).putExtra("shifotrue", admin);
        return Robolectric.buildActivity(TeamNotifyActivity.class, intent).setup().get();
    }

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
        Hand.Other admin = Hand.logIn(server, "13640000001", "管理员");
        int team = Hand.team(admin, "雷霆队");
        Hand.Other member = Hand.signUp(server, "13640000002", "队员甲");
        member.post("qd", "sqrd", "rows", new JSONObject().put("qdid", team).toString());
        int record = -1;
        for (JsonElement e : server.rows("qdcy")) {
            if (e.getAsJsonObject().getAsJsonObject("yongHu").get("yongHuDM").getAsInt() == member.id) {
                record = e.getAsJsonObject().get("qiuDuiCYDM").getAsInt();
            }
        }
        assertTrue(admin.post("qdcy", "sqrdty", "rows", "{id:" + record + "}").getBoolean("success"));

        TeamNotifyActivity adminBoard = board(team, true);
        assertEquals(View.VISIBLE, adminBoard.findViewById(R.id.fab_qdgg).getVisibility());
        Hand.tap(adminBoard, R.id.fab_qdgg);
        Intent write = shadowOf(adminBoard).getNextStartedActivity();
        assertEquals(TeamReleaseNotice.class.getName(), write.getComponent().getClassName());
        TeamReleaseNotice notice = Robolectric.buildActivity(TeamReleaseNotice.class, write).setup().get();
        Hand.tap(notice, R.id.fbtz_text);
        assertEquals("请输入通知内容", Hand.toast());
        Hand.type(notice, R.id.tznr_edit, "周六下午三点训练");
        Hand.tap(notice, R.id.fbtz_text);
        Hand.until(notice::isFinishing);
        assertEquals("发布成功", Hand.toast());
        assertEquals(List.of("球队公告：周六下午三点训练"), notices(admin.id));

        // the member, on their own phone
        Hand.logInAs("13640000002");
        TeamNotifyActivity board = board(team, false);
        assertEquals(View.GONE, board.findViewById(R.id.fab_qdgg).getVisibility());
        RecyclerView list = board.findViewById(R.id.system_recy);
        Hand.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View row = Hand.row(list, 0);
        assertEquals("周六下午三点训练", ((TextView) row.findViewById(R.id.xtxx_date)).getText().toString());

        Hand.tap(board, R.id.add_schedule);
        Hand.tap(Hand.row(list, 0).findViewById(R.id.sysnews_linear));
        Hand.tap(board, R.id.btn_delete);
        Hand.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Hand.until(() -> notices(member.id).isEmpty());
        assertEquals(1, notices(admin.id).size());
    }

    @Test
    public void onlyTheTeamsAdminPublishes() throws Exception {
        Hand.Other owner = Hand.signUp(server, "13640000011", "队长丙");
        int team = Hand.team(owner, "闪电队");
        Hand.logIn(server, "13640000012", "路人");
        Intent intent = new Intent().putExtra("team_dm", team);
        TeamReleaseNotice notice = Robolectric.buildActivity(TeamReleaseNotice.class, intent).setup().get();
        Hand.type(notice, R.id.tznr_edit, "明天停训");
        Hand.tap(notice, R.id.fbtz_text);
        Hand.until(() -> "只有球队管理员可以发布通知".equals(Hand.toast()));
        assertTrue(!notice.isFinishing());
        assertTrue(notices(owner.id).isEmpty());
    }
}
