package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyOnlyTeamActivity;
import com.solrovik.ballstarproject.activity.MyTeamActivity;
import com.solrovik.ballstarproject.activity.MyTeamInfoActivity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.server.EsbServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job: open my teams and a team's home; edit the team's profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyTeamsTest {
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
    public void openMyTeamAndEditItsProfile() throws Exception {
        Object[] me = Club.person(server, "13800000001", "老王");
        int team = Club.team(me, "雄鹰队");
        Club.signIn(me);

        // Me tab -> 我的球队, as MyinformationFragment starts it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTeamActivity.class).putExtra("yhid", (int) me[0]);
        MyTeamActivity teams = Robolectric.buildActivity(MyTeamActivity.class, open).setup().visible().get();
        RecyclerView list = teams.findViewById(R.id.my_team_recy);
        Club.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Club.row(list, 0).performClick();
        Intent home = Club.started(teams);
        assertEquals(team, home.getIntExtra("qddm", 0));

        MyOnlyTeamActivity only = Robolectric.buildActivity(MyOnlyTeamActivity.class, home).setup().get();
        Club.until(() -> "雄鹰队".contentEquals(((TextView) only.findViewById(R.id.role_text)).getText()));
        assertTrue(only.shifotrue);   // the creator administers the team

        Club.tap(only, R.id.onlytam_linar);
        Intent edit = Club.started(only);
        assertTrue(edit.getBooleanExtra("shifotrue", false));
        MyTeamInfoActivity info = Robolectric.buildActivity(MyTeamInfoActivity.class, edit).setup().get();
        TextView name = info.findViewById(R.id.team_info_name);
        Club.until(() -> "雄鹰队".contentEquals(name.getText()));
        Club.type(info, R.id.team_info_name, "雄鹰联队");
        Club.tap(info, R.id.add_about_save);
        Club.until(info::isFinishing);
        assertEquals("雄鹰联队", Club.record(server, "qd", "qiuDuiDM", team).get("qiuDuiMC").getAsString());
    }

    @Test
    public void teamProfileNeedsAName() throws Exception {
        Object[] me = Club.person(server, "13800000002", "小李");
        int team = Club.team(me, "猎豹队");
        Club.signIn(me);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), MyTeamInfoActivity.class)
                .putExtra("team_dm", team).putExtra("shifotrue", true);
        MyTeamInfoActivity info = Robolectric.buildActivity(MyTeamInfoActivity.class, edit).setup().get();
        Club.until(() -> "猎豹队".contentEquals(((TextView) info.findViewById(R.id.team_info_name)).getText()));
        Club.type(info, R.id.team_info_name, "");
        Club.tap(info, R.id.add_about_save);
        assertEquals("请输入球队名称", Club.toast());
    }
}
