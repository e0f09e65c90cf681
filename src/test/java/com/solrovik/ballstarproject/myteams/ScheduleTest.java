package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.EditScheduleActivity;
import com.solrovik.ballstarproject.activity.MyTeamScheduleActivity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.server.EsbServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job: schedule — a match added for the team shows in both teams' schedules; the add form checks its fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void client() {
        OkHttpUtils.getInstance();
    }

    @Test
    public void aMatchShowsInTheSchedulesOfBothTeams() throws Exception {
        Object[] me = Club.person(server, "13800000041", "老周");
        Object[] rival = Club.person(server, "13800000042", "老吴");
        int team = Club.team(me, "雄鹰队");
        int other = Club.team(rival, "猎豹队");
        // the entry as the add-schedule form saves it
        JSONObject match = new JSONObject().put("qiuDui", new JSONObject().put("qiuDuiDM", team))
                .put("huoDongLB", new JSONObject().put("huoDongLBDM", 1)).put("biSaiSJ", "2024-05-01T15:00:00")
                .put("duiFangQDMC", "猎豹队").put("duiFangQD", new JSONObject().put("qiuDuiDM", other))
                .put("riChengLB", new JSONObject().put("riChengLBDM", 1)).put("biSaiCD", "朝阳体育场").put("qiTaSM", "");
        Club.check(Club.post((String) me[1], "qdrc", "save", new JSONObject().put("append", new JSONArray().put(match))));
        Club.signIn(rival);

        for (int shown : new int[]{team, other}) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTeamScheduleActivity.class)
                    .putExtra("shifotrue", true).putExtra("team_dm", shown).putExtra("yhid", (int) rival[0]);
            MyTeamScheduleActivity schedule = Robolectric.buildActivity(MyTeamScheduleActivity.class, open).setup().get();
            RecyclerView list = schedule.findViewById(R.id.schedule_recy);
            Club.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);   // the entry and the footer
        }
    }

    @Test
    public void addingAMatchNeedsItsType() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditScheduleActivity.class)
                .putExtra("sf_admin", true).putExtra("team_id", 1);
        EditScheduleActivity add = Robolectric.buildActivity(EditScheduleActivity.class, open).setup().get();
        Club.tap(add, R.id.mydata_linear);
        assertEquals("请选择活动类型", Club.toast());
    }
}
