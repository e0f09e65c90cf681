/*
 * These tests open one team's page in TeamInfoActivity and drive it, with a new EsbServer for each
 * test. @Before has another user create one social team, and its id goes into the static `team`;
 * open() builds the page from that id. The tests check the header and the info tab, that the page
 * survives being recreated, that following changes the page and the server's counter, that the
 * review form refuses partial ratings, and how refused and paged reviews behave. Users are logged
 * in with Phone.logIn before the page is opened where a test needs one.
 */
package com.solrovik.ballstarproject.team;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PublicationActivity;
import com.solrovik.ballstarproject.activity.TeamInfoActivity;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.server.EsbServer;

import com.google.gson.JsonParser;

import java.util.Arrays;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs: open a team's page and move through its tabs; follow the team; review it. */
@RunWith(RobolectricTestRunner.class)
public class TeamPageTest {
    private static EsbServer server;
    /**
     * The id returned by Finger.team, which is the saved row's qiuDuiDM. It is read by open() and
     * by the intents built directly in the tests.
     */
    private static int team;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
        User other = Phone.user(server);
        // Category 1, forming way 1 and county 6. The page shows these as "固定球队" and "广东省深圳市福田区",
        // together with the year 2015 that Finger sets.
        team = Finger.team(other, "福田联队", 1, 1, 6);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the current text of a TextView on the page, so that checks inside Phone.until read
     * it again each time.
     */
    private static String text(TeamInfoActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The page is opened only through its "teamdm" extra. No user is logged in unless the test has
     * done so first.
     */
    private static TeamInfoActivity open() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TeamInfoActivity.class);
        intent.putExtra("teamdm", team);
        return Robolectric.buildActivity(TeamInfoActivity.class, intent).setup().get();
    }

    @Test
    public void pageShowsTheTeamAndItsTabs() throws Exception {
        TeamInfoActivity page = open();
        Phone.until(() -> text(page, R.id.teaminfo_name).equals("福田联队"));
        assertEquals("所在地:\t广东省深圳市福田区", text(page, R.id.teaminfo_address));
        // A count of 1, the creator of the team.
        assertEquals("球队人数:\t1", text(page, R.id.teaminfo_num));
        // the info tab
        Phone.until(() -> text(page, R.id.team_name).equals("福田联队"));
        assertEquals("2015年", text(page, R.id.team_zjsj));
        // This is how Finger's qiuDuiSPDM 2 is shown.
        assertEquals("业余", text(page, R.id.team_qiuDuiSPMC));
        assertEquals("固定球队", text(page, R.id.team_zdfs));
        // posts, fixtures, statistics and reviews
        ViewPager pager = page.findViewById(R.id.teaminfo_viewpage);
        // Tabs 1 to 4 follow the info tab at 0. Ending at 4 shows that the pager holds five pages.
        for (int tab = 1; tab < 5; tab++) {
            pager.setCurrentItem(tab);
            Phone.until(() -> true);
        }
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void thePageComesBackWhenRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInfoActivity.class).putExtra("teamdm", team);
        // visible() attaches the window, as a page on screen would have it, before recreate()
        // tears the activity down and builds it again.
        ActivityController<TeamInfoActivity> shown = Robolectric.buildActivity(TeamInfoActivity.class, intent).setup().visible();
        // as a rotation does
        shown.recreate();
        // the info tab the pager shows
        ViewPager pager = shown.get().findViewById(R.id.teaminfo_viewpage);
        // After recreate() the name is looked up in the view of the fragment that the pager's
        // adapter returns for the current page, not in the old activity.
        TextView name = ((PersonaAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.team_name);
        Phone.until(() -> name.getText().toString().equals("福田联队"));
    }

    @Test
    public void followThenUnfollow() throws Exception {
        Phone.logIn(Phone.user(server));
        TeamInfoActivity page = open();
        // A follow count of "0" before the tap means the page has loaded the team's data.
        Phone.until(() -> text(page, R.id.teaminfo_gzsl).equals("0"));
        Phone.tap(page, R.id.teaminfo_gz_linear);
        Phone.until(() -> text(page, R.id.teaminfo_gz_text).equals("已关注"));
        assertEquals("1", text(page, R.id.teaminfo_gzsl));
        // The team from @Before is read as row 0 of "qd". Its guanZhuRS counter goes up with the
        // follow.
        assertEquals(1, server.rows("qd").get(0).getAsJsonObject().get("guanZhuRS").getAsInt());

        // the page opened again knows the follow
        TeamInfoActivity again = open();
        Phone.until(() -> text(again, R.id.teaminfo_gz_text).equals("已关注"));
        Phone.tap(again, R.id.teaminfo_gz_linear);
        Phone.until(() -> text(again, R.id.teaminfo_gz_text).equals("关注"));
        assertEquals(0, server.rows("qd").get(0).getAsJsonObject().get("guanZhuRS").getAsInt());
        // Unfollowing sets the counter back to 0 and leaves no rows under "wdgz".
        assertEquals(0, server.rows("wdgz").size());
    }

    /** The star row of a rating item on the review form, tapped at this many stars. */
    private static void stars(RecyclerView items, int row, int count) {
        ViewGroup bar = Phone.row(items, row).findViewById(R.id.ratingbar_personal);
        // The stars are children 0 to 4, so a count of 4 taps child 3. A count of 0 would ask for
        // child -1.
        bar.getChildAt(count - 1).performClick();
    }

    @Test
    public void reviewFromTheReviewTabShowsThereWithItsSummary() throws Exception {
        Phone.logIn(Phone.user(server));
        // The controller is kept so the page can be stopped while the form is in front and
        // restarted afterwards.
        ActivityController<TeamInfoActivity> controller = Robolectric.buildActivity(TeamInfoActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TeamInfoActivity.class).putExtra("teamdm", team)).setup();
        TeamInfoActivity page = controller.get();
        ((ViewPager) page.findViewById(R.id.teaminfo_viewpage)).setCurrentItem(4);
        // personal_linear on the review tab (index 4) starts PublicationActivity.
        Phone.tap(page, R.id.personal_linear);
        Intent form = Phone.next(page);
        assertEquals(PublicationActivity.class.getName(), form.getComponent().getClassName());
        controller.pause().stop();

        PublicationActivity review = Robolectric.buildActivity(PublicationActivity.class, form).setup().get();
        RecyclerView items = review.findViewById(R.id.bqlb_recy);
        // The form has five rating items to fill.
        Phone.until(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 5);
        int[] scores = {5, 4, 3, 4, 5};
        // Only items 0 to 3 are rated, which leaves item 4 for the refusal check.
        for (int i = 0; i < 4; i++) {
            stars(items, i, scores[i]);
        }
        // one item still unrated: the form refuses to publish
        Phone.tap(review, R.id.add_schedule);
        // The refusal comes as soon as the tap is made, and the form stays open.
        assertEquals("请评价完整评分", Phone.toast());
        stars(items, 4, scores[4]);
        Phone.type(review, R.id.publication_edit, "传控流畅,很守时");
        Phone.tap(review, R.id.add_schedule);
        Phone.until(review::isFinishing);
        assertEquals("评价成功", Phone.toast());
        // The stored overall score is the mean of the five ratings: (5+4+3+4+5)/5 = 21/5 = 4.2,
        // compared within 0.001.
        assertEquals(4.2, server.rows("pj").get(0).getAsJsonObject().get("zongHePF").getAsDouble(), 0.001);

        // back on the team's page, its review tab reloads: the summary and the review
        controller.restart().resume();
        TextView overall = page.findViewById(R.id.ratingbar_personal_fz);
        Phone.until(() -> overall.getText().toString().equals("4.2分"));
        RecyclerView breakdown = page.findViewById(R.id.pjmx_recy);
        assertEquals(5, breakdown.getAdapter().getItemCount());
        // Row 2 shows only this review's third rating, 3, since it is the only review.
        assertEquals("3.0分", ((TextView) Phone.row(breakdown, 2).findViewById(R.id.seekbar_number)).getText().toString());
        assertEquals("评价次数:\t\t1", ((TextView) Phone.row(breakdown, 2).findViewById(R.id.zong_pj_number)).getText().toString());
        RecyclerView reviews = page.findViewById(R.id.appraise_recy);
        // One review plus a footer row; the paging test counts a footer the same way.
        Phone.until(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 2);
        assertEquals("传控流畅,很守时", ((TextView) Phone.row(reviews, 0).findViewById(R.id.evaluate_data)).getText().toString());
    }

    @Test
    public void aRefusedReviewSaysWhyAndLeavesNoThreadBehind() throws Exception {
        Phone.logIn(Phone.user(server));
        // The server answers every review save with success false and this errorMsg. The form must
        // show that message.
        server.op("pj", "save", req -> JsonParser.parseString("{success:false,errorMsg:'今天已评价过该球队'}").getAsJsonObject());
        Intent form = new Intent(RuntimeEnvironment.getApplication(), PublicationActivity.class)
                .putExtra("typename", "qd").putExtra("yhdm", team).putExtra("roleid", 9);
        PublicationActivity review = Robolectric.buildActivity(PublicationActivity.class, form).setup().get();
        RecyclerView items = review.findViewById(R.id.bqlb_recy);
        Phone.until(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 5);
        for (int i = 0; i < 5; i++) {
            // All five items are rated, so the form gets past its own check and sends the request.
            stars(items, i, 4);
        }
        Phone.tap(review, R.id.add_schedule);
        Phone.until(() -> "今天已评价过该球队".equals(Phone.toast()));
        // no thread keeps running the form's code
        Phone.until(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(PublicationActivity.class.getName())));
    }

    @Test
    public void theReviewTabPagesOnPastItsFirstFive() throws Exception {
        // This user posts the reviews over the server; no page is used for this.
        User reviewer = Phone.user(server);
        // Seven reviews, each with one rating item, so the list needs a second page.
        for (int i = 1; i <= 7; i++) {
            Phone.post(reviewer, "pj", "save", "{append:[{beiPingJQD:{qiuDuiDM:" + team + "},pingJia:'第" + i + "条',"
                    + "pingJiaLB:{pingJiaLBDM:9},pingJiaZBMX:{append:[{pingJiaZB:{pingJiaZBDM:31},pingFen:4}]}}]}");
        }
        TeamInfoActivity page = open();
        ((ViewPager) page.findViewById(R.id.teaminfo_viewpage)).setCurrentItem(4);
        RecyclerView reviews = page.findViewById(R.id.appraise_recy);
        // the first five, and the footer row
        Phone.until(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 6);
        // Reaching the bottom of the scroll view loads the next page: 7 reviews plus the footer
        // give 8 items.
        Phone.reachBottom(page.findViewById(R.id.my_eval_scroll));
        Phone.until(() -> reviews.getAdapter().getItemCount() == 8);
    }
}
