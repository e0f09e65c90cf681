package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.DetailsEditdataActivity;
import com.solrovik.ballstarproject.activity.MyTeamDataActivity;
import com.solrovik.ballstarproject.fragment.details_fragment.InputDataActivity;
import com.solrovik.server.EsbServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs: enter a player's match data; team statistics by year. */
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
        int team = Club.team(me, "雄鹰队");
        int match = Club.match(me, team, "2024-05-01T15:00:00", 0);
        // the player put on the match, as the edit-data screen's AddQDRC saves it
        Club.post(me, "bssj", "save", new JSONObject().put("append", new JSONArray().put(new JSONObject()
                .put("yongHu", new JSONObject().put("yongHuDM", me.id)).put("qiuDuiRC", new JSONObject().put("qiuDuiRCDM", match)))));
        Phone.signIn(me);

        Intent edit = new Intent(RuntimeEnvironment.getApplication(), DetailsEditdataActivity.class)
                .putExtra("qiuDuiDM", team).putExtra("qiuDuiRCDM", match);
        DetailsEditdataActivity players = Robolectric.buildActivity(DetailsEditdataActivity.class, edit).setup().visible().get();
        RecyclerView list = players.findViewById(R.id.editdata_recy);
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Phone.touch(list, 0);
        Intent input = Phone.next(players);
        InputDataActivity data = Robolectric.buildActivity(InputDataActivity.class, input).setup().get();
        Phone.until(() -> "录入数据".contentEquals(((android.widget.TextView) data.findViewById(R.id.team_text)).getText()));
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
        for (int i = 0; i < years.getAdapter().getItemCount(); i++) {
            if (Club.text(Phone.row(years, i)).contains("2024")) Phone.row(years, i).findViewById(R.id.year_xiala_linar).performClick();
        }
        pick.findViewById(R.id.determine_adout_tv).performClick();
        RecyclerView table = year.findViewById(R.id.tramdata_recycle);
        Phone.until(() -> table.getAdapter() != null && table.getAdapter().getItemCount() >= 1);
        String shown = Club.text(Phone.row(table, 0));
        assertTrue(shown, shown.contains("老周") && shown.contains("90"));
        assertEquals("2024", ((android.widget.TextView) year.findViewById(R.id.year_text)).getText().toString());
    }

    @Test
    public void matchDataNeedsThePlayTime() throws Exception {
        Intent input = new Intent(RuntimeEnvironment.getApplication(), InputDataActivity.class).putExtra("rcid", 1);
        InputDataActivity data = Robolectric.buildActivity(InputDataActivity.class, input).setup().get();
        Phone.tap(data, R.id.add_schedule);
        assertEquals("请输入上场时间", Phone.toast());
    }
}
