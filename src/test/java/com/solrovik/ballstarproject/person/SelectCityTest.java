/*
 * Checks city selection against a fresh server holding one player and one team in county 5 and one
 * of each in county 1. awaitRows drives the main looper until the city list has loaded. The tests
 * type "shen" to narrow the list to 深圳市 and pick it, then check the code, the name and the two
 * refresh flags saved in AppConstants. They also check that both tabs, on return, list only that
 * city's player and team. A query matching no city must empty the list and show the no-result
 * view.
 */
package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.SelectCityMapActivity;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.server.EsbServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: choose a city; the person and team tabs then list that city's people and teams only. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {
    /**
     * Reassigned per test in startServer and stopped in stopServer.
     */
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
        // a player and a team in Shenzhen (county 5), and the same in Beijing (county 1)
        String[][] people = {{"深圳球员", "5"}, {"北京球员", "1"}};
        for (String[] p : people) {
            User u = Walk.user(server, p[0], Integer.parseInt(p[1]));
            Phone.post(u, "qy", "save", "{append:[{qiuYuanLB:{qiuYuanLBDM:1},shenGao:0,tiZhong:0,qiuYuanTQWZ:{append:[]}}]}");
            // substring(0, 2) takes the first two characters of the user name, so the teams are
            // named 深圳队 and 北京队.
            Phone.post(u, "qd", "save", "{append:[{qiuDuiMC:'" + p[0].substring(0, 2) + "队',zuJianSJ:'2015-01-01',"
                    + "qiuDuiLB:{qiuDuiLBDM:1},suoZaiDQ:{xianDM:" + p[1] + "},qiuDuiSP:{qiuDuiSPDM:2},zuDuiFS:{zuDuiFSDM:1}}]}");
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run until the list holds more than n rows (the cities arrived). */
    private static void awaitRows(ListView list, int n) throws InterruptedException {
        // A 10 second deadline with no exception on timeout; the caller's next assertion is what
        // fails.
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getCount() <= n && System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper, then sleeps 20 ms before checking the
            // count again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The city screen as the person tab opens it. */
    private static SelectCityMapActivity openFromPersonTab() throws Exception {
        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, R.id.select_city_linear);
        return (SelectCityMapActivity) Phone.opened(main);
    }

    @Test
    public void pickingACitySavesItsCodeAndMarksBothTabs() throws Exception {
        SelectCityMapActivity activity = openFromPersonTab();
        ListView list = activity.findViewById(R.id.search_result);
        // More than one row is required, not just the first.
        awaitRows(list, 1);
        // The unfiltered list starts with 全国.
        assertEquals("全国", list.getAdapter().getItem(0));

        ((EditText) activity.findViewById(R.id.shi_edit)).setText("shen");
        // The text change filters the list at once, with no wait, down to the single entry 深圳市.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("深圳市", list.getAdapter().getItem(0));
        // Clicks position 0 with a null view and id 0.
        list.performItemClick(null, 0, 0);

        // The saved code must equal the shiDM of the third row in the server's "shi" table.
        assertEquals(server.rows("shi").get(2).getAsJsonObject().get("shiDM").getAsString(),
                AppConstants.getCityCode(activity));
        assertEquals("深圳市", AppConstants.getCityName(activity));
        // Both the person tab's and the team tab's refresh flags must be set.
        assertTrue(AppConstants.getIsRefer(activity));
        assertTrue(AppConstants.getIsTeamRefer(activity));
        // Picking a city closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterPickingACityBothTabsListOnlyThatCity() throws Exception {
        // MainActivity is built directly and its controller kept, so the lifecycle can be replayed
        // after the city is picked.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        RecyclerView people = main.findViewById(R.id.personal_recycle_two);
        Phone.until(() -> Walk.rows(people) == 3 && people.getChildCount() == 3);   // both players (and the footer) get room
        Phone.tap(main, R.id.team_linear);
        RecyclerView teams = main.findViewById(R.id.team_recycle);
        // Two teams plus one footer row.
        Phone.until(() -> Walk.rows(teams) == 3);
        Phone.tap(main, R.id.person_linear);

        Phone.tap(main, R.id.select_city_linear);
        SelectCityMapActivity city = (SelectCityMapActivity) Phone.opened(main);
        ListView list = city.findViewById(R.id.search_result);
        awaitRows(list, 1);
        ((EditText) city.findViewById(R.id.shi_edit)).setText("shen");
        list.performItemClick(null, 0, 0);

        // back on the person tab, as the city screen closes
        shown.pause().stop().restart().start().resume();
        // After the reload, one player plus the footer gives 2, and row 0 must be the county 5
        // player.
        Phone.until(() -> Walk.rows(people) == 2 && Walk.text(people, 0, R.id.role_sai_text).equals("深圳球员"));
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.city_qb_text)).getText().toString());
        // One team plus the footer.
        Phone.until(() -> Walk.rows(teams) == 2);
        assertEquals("深圳队", Walk.text(teams, 0, R.id.team_appellation));
    }

    @Test
    public void unknownCityShowsNoResult() throws Exception {
        SelectCityMapActivity activity = openFromPersonTab();
        ListView list = activity.findViewById(R.id.search_result);
        awaitRows(list, 1);
        ((EditText) activity.findViewById(R.id.shi_edit)).setText("xyz");
        // "xyz" matches no city and empties the list without any wait.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_noresult).getVisibility());
    }
}
