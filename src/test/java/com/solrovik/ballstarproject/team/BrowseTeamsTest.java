package com.solrovik.ballstarproject.team;

import static org.junit.Assert.assertEquals;
import android.content.Intent;
import com.solrovik.ballstarproject.MainActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.TeamActivity;
import com.solrovik.server.EsbServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: browse teams by category, by popularity and by search, with paging and the filter drawer, from the team tab. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTeamsTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
        User other = Phone.user(server);
        for (int i = 1; i <= 12; i++) {
            int team = Finger.team(other, String.format("深圳社会%02d队", i), 1, 1, 5);
            // 深圳社会03队 has two followers and 深圳社会05队 one
            for (int f = 0; f < (i == 3 ? 2 : i == 5 ? 1 : 0); f++) {
                Phone.post(Phone.user(server), "wdgz", "save", "{append:[{guanZhuLX:2,guanZhuQD:{qiuDuiDM:" + team + "}}]}");
            }
        }
        Finger.team(other, "宝安临时队", 1, 2, 5);
        Finger.team(other, "天河大学队", 2, 3, 3);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static int rows(RecyclerView list) {
        // the team adapters count a footer row besides the teams
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) Phone.row(list, position).findViewById(R.id.team_appellation)).getText().toString();
    }

    @Test
    public void socialTeamsPageSearchAndCollegeTab() throws Exception {
        MainActivity main = Phone.tab(R.id.team_linear);
        RecyclerView tab = main.findViewById(R.id.team_recycle);
        Phone.until(() -> rows(tab) == 10);
        Phone.until(() -> tab.getChildCount() > 10);   // the scroll view lets the list lay out every row, not just the first
        // the tab pages too, as its scroll view reaches the bottom
        main.findViewById(R.id.team_scroll).scrollTo(0, 100000);
        Phone.until(() -> rows(tab) == 14);

        Phone.tap(main, R.id.personal_team);
        Intent social = Phone.next(main);
        assertEquals(TeamActivity.class.getName(), social.getComponent().getClassName());
        assertEquals(1, social.getIntExtra("team_type", 0));
        TeamActivity teams = Robolectric.buildActivity(TeamActivity.class, social).setup().get();
        RecyclerView list = teams.findViewById(R.id.recycle_team);
        Phone.until(() -> rows(list) == 10);
        // the list scrolls to its last row and comes to rest, which asks for the next page
        list.smoothScrollToPosition(10);
        Phone.until(() -> rows(list) == 13);

        Phone.type(teams, R.id.team_sear_edit, "");
        Phone.tap(teams, R.id.team_search_btn);
        assertEquals("请输入球队名称", Phone.toast());
        Phone.type(teams, R.id.team_sear_edit, "07");
        Phone.tap(teams, R.id.team_search_btn);
        Phone.until(() -> rows(list) == 1);

        // the filter drawer: temporary teams only
        Phone.tap(teams, R.id.team_screening);
        RecyclerView modes = teams.findViewById(R.id.recy_zdfs);
        Phone.until(() -> modes.getAdapter() != null && modes.getAdapter().getItemCount() == 2);
        CheckBox temporary = Phone.row(modes, 1).findViewById(R.id.item_radiobtn);
        assertEquals("临时组队", temporary.getText().toString());
        temporary.performClick();
        Phone.tap(teams, R.id.fram_ok_but);
        Phone.until(() -> rows(list) == 1 && ((TextView) Phone.row(list, 0).findViewById(R.id.team_appellation)).getText().toString().equals("宝安临时队"));

        // 人气推荐: social teams, the most followed first
        Phone.tap(main, R.id.qd_rqtj_linear);
        Intent popular = Phone.next(main);
        assertEquals(4, popular.getIntExtra("team_type", 0));
        TeamActivity populars = Robolectric.buildActivity(TeamActivity.class, popular).setup().get();
        RecyclerView list3 = populars.findViewById(R.id.recycle_team);
        Phone.until(() -> rows(list3) == 10);
        Phone.settle(1000);
        assertEquals("深圳社会03队", name(list3, 0));
        assertEquals("深圳社会05队", name(list3, 1));
        // 按关注度 there keeps to the social teams
        Phone.tap(populars, R.id.team_popularity);
        Phone.settle(1000);
        assertEquals(10, rows(list3));
        assertEquals("深圳社会03队", name(list3, 0));

        Phone.tap(main, R.id.dxs_team);
        Intent college = Phone.next(main);
        TeamActivity colleges = Robolectric.buildActivity(TeamActivity.class, college).setup().get();
        RecyclerView list2 = colleges.findViewById(R.id.recycle_team);
        Phone.until(() -> rows(list2) == 1);
    }
}
