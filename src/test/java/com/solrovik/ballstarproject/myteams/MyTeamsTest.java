/*
 * Drives the my-teams screens under Robolectric, with a new server for each test. A signed-in
 * user's team is listed, its row leads to the team home, and the home leads to the profile form.
 * Each screen is built from the Intent the previous one started, and saved edits are checked by
 * reading the stored record back from the server.
 */
package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyOnlyTeamActivity;
import com.solrovik.ballstarproject.activity.MyTeamActivity;
import com.solrovik.ballstarproject.activity.MyTeamInfoActivity;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: open my teams and a team's home; edit the team's profile. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamsTest {
    /**
     * Static, but reassigned before every test, so each test works against its own empty server
     * and stops only that one.
     */
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }


    @Test
    public void openMyTeamAndEditItsProfile() throws Exception {
        User me = Phone.user(server, "老王");
        int team = Club.team(me, "雄鹰队");
        // Signing in after the team exists lets the screens below run as its creator.
        Phone.signIn(me);

        // Me tab -> 我的球队, as MyinformationFragment starts it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTeamActivity.class).putExtra("yhid", me.id);
        MyTeamActivity teams = Robolectric.buildActivity(MyTeamActivity.class, open).setup().visible().get();
        RecyclerView list = teams.findViewById(R.id.my_team_recy);
        // Exactly one row is expected because the new server holds only the team made above.
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Phone.row(list, 0).performClick();
        // The Intent the click starts is read back and then used to build the team home, so the
        // team code reaches that screen as the app passes it.
        Intent home = Phone.next(teams);
        assertEquals(team, home.getIntExtra("qddm", 0));

        MyOnlyTeamActivity only = Robolectric.buildActivity(MyOnlyTeamActivity.class, home).setup().get();
        // The team name appearing is the sign the team's data has loaded before shifotrue is read.
        Phone.until(() -> "雄鹰队".contentEquals(((TextView) only.findViewById(R.id.role_text)).getText()));
        assertTrue(only.shifotrue);   // the creator administers the team

        Phone.tap(only, R.id.onlytam_linar);
        Intent edit = Phone.next(only);
        // false is the default here, so the check fails whether the flag is missing or false.
        assertTrue(edit.getBooleanExtra("shifotrue", false));
        MyTeamInfoActivity info = Robolectric.buildActivity(MyTeamInfoActivity.class, edit).setup().get();
        TextView name = info.findViewById(R.id.team_info_name);
        Phone.until(() -> "雄鹰队".contentEquals(name.getText()));
        Phone.type(info, R.id.team_info_name, "雄鹰联队");
        info.qdsqid = "2";   // another 诉求 picked: the form removes the old one by its code
        Phone.tap(info, R.id.add_about_save);
        // The form finishing marks the save as done, so the server reads below see the stored
        // values.
        Phone.until(info::isFinishing);
        assertEquals("雄鹰联队", Club.record(server, "qd", "qiuDuiDM", team).get("qiuDuiMC").getAsString());
        assertEquals("2", Club.record(server, "qd", "qiuDuiDM", team).get("qiuDuiSQC").getAsString());
        // the profile opens again with what was saved (its activity times resent)
        MyTeamInfoActivity again = Robolectric.buildActivity(MyTeamInfoActivity.class, edit).setup().get();
        // The same edit Intent builds a second form, which must show the saved name rather than
        // the first one.
        Phone.until(() -> "雄鹰联队".contentEquals(((TextView) again.findViewById(R.id.team_info_name)).getText()));
    }

    @Test
    public void teamProfileNeedsAName() throws Exception {
        User me = Phone.user(server, "小李");
        int team = Club.team(me, "猎豹队");
        Phone.signIn(me);
        // Opens the profile form directly with team_dm and shifotrue, skipping the list and the
        // team home.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), MyTeamInfoActivity.class)
                .putExtra("team_dm", team).putExtra("shifotrue", true);
        MyTeamInfoActivity info = Robolectric.buildActivity(MyTeamInfoActivity.class, edit).setup().get();
        Phone.until(() -> "猎豹队".contentEquals(((TextView) info.findViewById(R.id.team_info_name)).getText()));
        Phone.type(info, R.id.team_info_name, "");
        Phone.tap(info, R.id.add_about_save);
        // The toast is read straight after the tap, with no wait.
        assertEquals("请输入球队名称", Phone.toast());
    }
}
