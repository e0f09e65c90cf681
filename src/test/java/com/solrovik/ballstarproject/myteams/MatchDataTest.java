/*
 * Robolectric tests for a team's match data, each with its own EsbServer. The first builds a team
 * with two members and a 2024 match. It puts both players on the match, enters numbers for the
 * signed-in user, then opens the team statistics for 2024 and expects that user's row to show the
 * play time. A second checks that a team with no data still shows the current year. A third checks
 * that saving match data with no play time is refused with a toast.
 */
package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddRoleActivity;
import com.solrovik.ballstarproject.activity.DetailsEditdataActivity;
import com.solrovik.ballstarproject.activity.MyTeamDataActivity;
import com.solrovik.ballstarproject.fragment.details_fragment.InputDataActivity;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs: put players on a match and enter their data; team statistics by year. */
@RunWith(RobolectricTestRunner.class)
public class MatchDataTest {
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
    public void playerDataEnteredForAMatchAddsUpInTheYearsStatistics() throws Exception {
        User me = Phone.user(server, "老周");
        User mate = Phone.user(server, "小马");
        int team = Club.team(me, "雄鹰队");
        Club.join(server, me, mate, team);
        // The match is dated in 2024, the year picked later in the statistics dialog. The
        // signed-in user's entered data is expected under that year.
        int match = Club.match(me, team, "2024-05-01T15:00:00", 0);
        Phone.signIn(me);

        Intent edit = new Intent(RuntimeEnvironment.getApplication(), DetailsEditdataActivity.class)
                .putExtra("qiuDuiDM", team).putExtra("qiuDuiRCDM", match);
        DetailsEditdataActivity players = Robolectric.buildActivity(DetailsEditdataActivity.class, edit).setup().visible().get();
        AddRoleActivity picker = (AddRoleActivity) Phone.open(players, R.id.details_add_linear);   // both players on the match
        RecyclerView picks = picker.findViewById(R.id.addro_recycle);
        // The picker is expected to list the team's two members, the creator and the joined
        // member.
        Phone.until(() -> picks.getAdapter() != null && picks.getAdapter().getItemCount() == 2);
        Phone.tap(Phone.row(picks, 0).findViewById(R.id.additem_check));
        Phone.tap(Phone.row(picks, 1).findViewById(R.id.additem_check));
        Phone.tap(picker, R.id.add_schedule);
        // Checked at once without waiting: confirming the picks closes the picker straight away.
        assertTrue(picker.isFinishing());
        RecyclerView list = players.findViewById(R.id.editdata_recy);
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The order of the list is not assumed. The row holding the signed-in user's name is
        // picked, and the other row must hold the member's name.
        int mine = Club.text(Phone.row(list, 0)).contains("老周") ? 0 : 1;
        assertTrue(Club.text(Phone.row(list, 1 - mine)).contains("小马"));
        Phone.touch(list, mine);
        Intent input = Phone.next(players);
        InputDataActivity data = Robolectric.buildActivity(InputDataActivity.class, input).setup().get();
        // Typing waits until the title shows the data-entry text, which marks the screen as ready
        // for input.
        Phone.until(() -> "录入数据".contentEquals(((android.widget.TextView) data.findViewById(R.id.team_text)).getText()));
        // 90 goes into input_scsj; the statistics row checked below must show the same 90.
        Phone.type(data, R.id.input_scsj, "90");
        Phone.type(data, R.id.input_jqs, "2");
        Phone.type(data, R.id.input_zg, "1");
        Phone.tap(data, R.id.add_schedule);
        Phone.until(data::isFinishing);

        Intent stats = new Intent(RuntimeEnvironment.getApplication(), MyTeamDataActivity.class).putExtra("team_dm", team);
        MyTeamDataActivity year = Robolectric.buildActivity(MyTeamDataActivity.class, stats).setup().visible().get();
        Phone.tap(year, R.id.year_linear);
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView years = pick.findViewById(R.id.adout_data_recy);
        // Clicks every year row containing 2024 before confirming, so that year is the one the
        // table is loaded for.
        for (int i = 0; i < years.getAdapter().getItemCount(); i++) {
            if (Club.text(Phone.row(years, i)).contains("2024")) Phone.row(years, i).findViewById(R.id.year_xiala_linar).performClick();
        }
        pick.findViewById(R.id.determine_adout_tv).performClick();
        RecyclerView table = year.findViewById(R.id.tramdata_recycle);
        Phone.until(() -> table.getAdapter() != null && table.getAdapter().getItemCount() >= 1);
        // Phone.row is given the user's name here, and its text must hold both the name and the 90
        // entered.
        String shown = Club.text(Phone.row(table, "老周"));
        assertTrue(shown, shown.contains("老周") && shown.contains("90"));
        assertEquals("2024", ((android.widget.TextView) year.findViewById(R.id.year_text)).getText().toString());
    }

    @Test
    public void aYearWithoutDataKeepsItsYearShown() throws Exception {
        User me = Phone.user(server, "老郑");
        int team = Club.team(me, "猛虎队");
        Phone.signIn(me);
        Intent stats = new Intent(RuntimeEnvironment.getApplication(), MyTeamDataActivity.class).putExtra("team_dm", team);
        MyTeamDataActivity year = Robolectric.buildActivity(MyTeamDataActivity.class, stats).setup().visible().get();
        Phone.until(() -> year.findViewById(R.id.recor_linear).getVisibility() == android.view.View.GONE);   // the year has no data
        // The expected text is GetTime.getYYTime() turned into a string so it can be compared with
        // the TextView's text.
        assertEquals("" + com.solrovik.ballstarproject.utils.GetTime.getYYTime(), ((android.widget.TextView) year.findViewById(R.id.year_text)).getText().toString());
    }

    @Test
    public void matchDataNeedsThePlayTime() throws Exception {
        // No sign-in or server data is set up. The play-time check must refuse the save before any
        // request, with just an rcid extra.
        Intent input = new Intent(RuntimeEnvironment.getApplication(), InputDataActivity.class).putExtra("rcid", 1);
        InputDataActivity data = Robolectric.buildActivity(InputDataActivity.class, input).setup().get();
        Phone.tap(data, R.id.add_schedule);
        assertEquals("请输入上场时间", Phone.toast());
    }
}
