package com.solrovik.ballstarproject.team;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.TeamActivity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.server.EsbServer;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: browse teams by category and by search, with paging, from the team tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowseTeamsTest {
    private static EsbServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
        OkHttpClient other = Finger.otherUser(server, "13800000101");
        for (int i = 1; i <= 12; i++) {
            Finger.team(other, String.format("深圳社会%02d队", i), 1, 5);
        }
        Finger.team(other, "天河大学队", 2, 3);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void client() {
        OkHttpUtils.getInstance();
    }

    private static int rows(RecyclerView list) {
        // the team adapters count a footer row besides the teams
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    @Test
    public void socialTeamsPageSearchAndCollegeTab() throws Exception {
        FragmentActivity main = Finger.teamTab();
        RecyclerView tab = main.findViewById(R.id.team_recycle);
        Finger.until(() -> rows(tab) == 10);
        // the tab pages too, as its scroll view reaches the bottom
        main.findViewById(R.id.team_scroll).scrollTo(0, 100000);
        Finger.until(() -> rows(tab) == 13);

        Finger.tap(main, R.id.personal_team);
        Intent social = Finger.started(main);
        assertEquals(TeamActivity.class.getName(), social.getComponent().getClassName());
        assertEquals(1, social.getIntExtra("team_type", 0));
        TeamActivity teams = Robolectric.buildActivity(TeamActivity.class, social).setup().get();
        RecyclerView list = teams.findViewById(R.id.recycle_team);
        Finger.until(() -> rows(list) == 10);
        // the list scrolls to its last row and comes to rest, which asks for the next page
        list.smoothScrollToPosition(10);
        Finger.until(() -> rows(list) == 12);
        assertEquals(12, rows(list));

        Finger.type(teams, R.id.team_sear_edit, "");
        Finger.tap(teams, R.id.team_search_btn);
        assertEquals("请输入球队名称", Finger.toast());
        Finger.type(teams, R.id.team_sear_edit, "07");
        Finger.tap(teams, R.id.team_search_btn);
        Finger.until(() -> rows(list) == 1);

        Finger.tap(main, R.id.dxs_team);
        Intent college = Finger.started(main);
        TeamActivity colleges = Robolectric.buildActivity(TeamActivity.class, college).setup().get();
        RecyclerView list2 = colleges.findViewById(R.id.recycle_team);
        Finger.until(() -> rows(list2) == 1);
    }
}
