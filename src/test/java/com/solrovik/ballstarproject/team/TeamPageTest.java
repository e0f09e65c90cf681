package com.solrovik.ballstarproject.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PublicationActivity;
import com.solrovik.ballstarproject.activity.TeamInfoActivity;
import com.solrovik.server.EsbServer;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs: open a team's page and move through its tabs; follow the team. */
@RunWith(RobolectricTestRunner.class)
public class TeamPageTest {
    private static EsbServer server;
    private static int team;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
        OkHttpClient other = Finger.otherUser(server, "13800000201");
        team = Finger.team(other, "福田联队", 1, 1, 6);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String text(TeamInfoActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static TeamInfoActivity open() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TeamInfoActivity.class);
        intent.putExtra("teamdm", team);
        return Robolectric.buildActivity(TeamInfoActivity.class, intent).setup().get();
    }

    @Test
    public void pageShowsTheTeamAndItsTabs() throws Exception {
        TeamInfoActivity page = open();
        Finger.until(() -> text(page, R.id.teaminfo_name).equals("福田联队"));
        assertEquals("所在地:\t广东省深圳市福田区", text(page, R.id.teaminfo_address));
        assertEquals("球队人数:\t1", text(page, R.id.teaminfo_num));
        // the info tab
        Finger.until(() -> text(page, R.id.team_name).equals("福田联队"));
        assertEquals("2015年", text(page, R.id.team_zjsj));
        assertEquals("业余", text(page, R.id.team_qiuDuiSPMC));
        assertEquals("固定球队", text(page, R.id.team_zdfs));
        // posts, fixtures, statistics and reviews
        ViewPager pager = page.findViewById(R.id.teaminfo_viewpage);
        for (int tab = 1; tab < 5; tab++) {
            pager.setCurrentItem(tab);
            Finger.until(() -> true);
        }
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void followThenUnfollow() throws Exception {
        Finger.signIn(server, "13800000202");
        TeamInfoActivity page = open();
        Finger.until(() -> text(page, R.id.teaminfo_gzsl).equals("0"));
        Finger.tap(page, R.id.teaminfo_gz_linear);
        Finger.until(() -> text(page, R.id.teaminfo_gz_text).equals("已关注"));
        assertEquals("1", text(page, R.id.teaminfo_gzsl));
        assertEquals(1, server.rows("qd").get(0).getAsJsonObject().get("guanZhuRS").getAsInt());

        // the page opened again knows the follow
        TeamInfoActivity again = open();
        Finger.until(() -> text(again, R.id.teaminfo_gz_text).equals("已关注"));
        Finger.tap(again, R.id.teaminfo_gz_linear);
        Finger.until(() -> text(again, R.id.teaminfo_gz_text).equals("关注"));
        assertEquals(0, server.rows("qd").get(0).getAsJsonObject().get("guanZhuRS").getAsInt());
        assertEquals(0, server.rows("wdgz").size());
    }

    @Test
    public void reviewTabOpensTheReviewFormForThisTeam() throws Exception {
        Finger.signIn(server, "13800000203");
        TeamInfoActivity page = open();
        ((ViewPager) page.findViewById(R.id.teaminfo_viewpage)).setCurrentItem(4);
        Finger.tap(page, R.id.personal_linear);
        Intent form = Finger.started(page);
        assertEquals(PublicationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(team, form.getIntExtra("yhdm", 0));
        assertEquals(9, form.getIntExtra("roleid", 0));
        assertTrue("qd".equals(form.getStringExtra("typename")));
    }
}
