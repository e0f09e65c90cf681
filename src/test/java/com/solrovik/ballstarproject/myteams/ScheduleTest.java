/*
 * Exercises the team schedule screens under Robolectric, with a new server for each test. Entries
 * are created either through Club calls or through the add form, and each outcome is checked on
 * screen as well as in the server's rows. The add form's pickers are driven through pick, the
 * match details' nested sign-up pages are read through list, and calledUp scans the server's xx
 * rows for notices. Screens that load data are checked through Phone.until conditions, and list
 * returns an empty text view rather than failing while pages are still loading.
 */
package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.EditScheduleActivity;
import com.solrovik.ballstarproject.activity.MyTeamGameDetailsActivity;
import com.solrovik.ballstarproject.activity.MyTeamScheduleActivity;
import com.solrovik.ballstarproject.fragment.details_fragment.NoSignUpFragment;
import com.solrovik.ballstarproject.fragment.details_fragment.SignUpFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job: schedule — a match added for the team shows in both teams' schedules; the add form checks its fields; the admin enters the score; members called up answer and the details show it; a match is published as a challenge; the list pages on with none skipped after a delete. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Static so that the static calledUp can read it; reassigned before each test, so no rows
     * carry over between tests.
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
    public void aMatchShowsInTheSchedulesOfBothTeams() throws Exception {
        User me = Phone.user(server, "老周");
        User rival = Phone.user(server, "老吴");
        int team = Club.team(me, "雄鹰队");
        int other = Club.team(rival, "猎豹队");
        // the entry as the add-schedule form saves it
        JSONObject match = new JSONObject().put("qiuDui", new JSONObject().put("qiuDuiDM", team))
                .put("huoDongLB", new JSONObject().put("huoDongLBDM", 1)).put("biSaiSJ", "2024-05-01T15:00:00")
                .put("duiFangQDMC", "猎豹队").put("duiFangQD", new JSONObject().put("qiuDuiDM", other))
                .put("riChengLB", new JSONObject().put("riChengLBDM", 1)).put("biSaiCD", "朝阳体育场").put("qiTaSM", "");
        // Posted as the owner under an append array; duiFangQD carries the rival's team code
        // alongside the owner's qiuDui.
        Club.post(me, "qdrc", "save", new JSONObject().put("append", new JSONArray().put(match)));
        // Signing in as the rival checks the entry from the side of the team that did not create
        // it.
        Phone.signIn(rival);

        // Both team codes open the schedule as the rival, so the one entry must be listed under
        // its owner and under the opponent.
        for (int shown : new int[]{team, other}) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTeamScheduleActivity.class)
                    .putExtra("shifotrue", true).putExtra("team_dm", shown).putExtra("yhid", rival.id);
            MyTeamScheduleActivity schedule = Robolectric.buildActivity(MyTeamScheduleActivity.class, open).setup().get();
            RecyclerView list = schedule.findViewById(R.id.schedule_recy);
            // A count of 2 is the single entry plus the footer row.
            Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);   // the entry and the footer
        }
    }

    @Test
    public void addingAMatchNeedsItsType() throws Exception {
        // No user is signed in and team_id 1 was never created, so the type check has to answer
        // before anything reaches the server.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditScheduleActivity.class)
                .putExtra("sf_admin", true).putExtra("team_id", 1);
        EditScheduleActivity add = Robolectric.buildActivity(EditScheduleActivity.class, open).setup().get();
        Phone.tap(add, R.id.mydata_linear);
        assertEquals("请选择活动类型", Phone.toast());
    }

    /** Picks a row by its words in the list dialog a picker button opens, and confirms. */
    private static void pick(EditScheduleActivity add, int button, String words) throws Exception {
        Phone.tap(add, button);
        // The wait covers the list field being assigned, its adapter set, the dialog showing and
        // at least one row loaded.
        Phone.until(() -> add.adout_data_recy != null && add.adout_data_recy.getAdapter() != null
                && ShadowDialog.getLatestDialog().isShowing() && add.adout_data_recy.getAdapter().getItemCount() > 0);
        RecyclerView rows = add.adout_data_recy;
        // Every row whose text contains words gets clicked, so words should pick out one row; a
        // word matching none leaves nothing chosen before the confirm.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = Phone.row(rows, i);
            if (Club.text(row).contains(words)) row.findViewById(R.id.role_xiala_linar).performClick();
        }
        // Confirms through the latest dialog, which is the one the tap above opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine_adout_tv).performClick();
    }

    @Test
    public void membersAreCalledUpForAMatchAndTheDetailsShowWhoComes() throws Exception {
        User me = Phone.user(server, "老韩");
        User yes = Phone.user(server, "小冯");
        User no = Phone.user(server, "小曹");
        int team = Club.team(me, "飞虎队");
        // Both are joined to the team by its creator, so the call-up notice has members to reach.
        Club.join(server, me, yes, team);
        Club.join(server, me, no, team);
        Phone.signIn(me);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditScheduleActivity.class)
                .putExtra("sf_admin", true).putExtra("team_id", team);
        ActivityController<EditScheduleActivity> screen = Robolectric.buildActivity(EditScheduleActivity.class, open).setup();
        EditScheduleActivity add = screen.get();
        pick(add, R.id.hdlb_btn, "7人制");
        pick(add, R.id.tjrc_hdlx, "友谊赛");
        Phone.type(add, R.id.dfqdmc_edit, "猎豹队");
        ((Button) add.findViewById(R.id.bssj_edit)).setText("2024-05-01");   // as the date and time pickers write them
        ((Button) add.findViewById(R.id.bstime_edit)).setText("15:00");
        // A static field, so setting it from the test reaches the live form.
        EditScheduleActivity.map_address = "朝阳体育场";   // as the map screen hands the venue back
        // Cycling through pause, stop, restart, start and resume replays a return from the map
        // screen before the save, so the form sees map_address at that point.
        screen.pause().stop().restart().start().resume();
        Phone.tap(add, R.id.mydata_linear);
        // The save first asks whether to send a notice; text containing 报名通知 marks that dialog as
        // open.
        Phone.until(() -> Club.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("报名通知"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dissolution_tv).performClick();   // "send the sign-up notice?" yes
        // The form finishing marks the save as complete before the server rows are read.
        Phone.until(add::isFinishing);
        assertEquals("发送成功", Phone.toast());
        com.google.gson.JsonArray entries = server.rows("qdrc");
        // Taking the last qdrc row assumes server.rows lists rows in creation order, so that it is
        // the match this form saved.
        int match = entries.get(entries.size() - 1).getAsJsonObject().get("qiuDuiRCDM").getAsInt();   // the newest
        assertEquals("猎豹队", Club.record(server, "qdrc", "qiuDuiRCDM", match).get("duiFangQDMC").getAsString());
        // Both members must have a notice, whichever way they answer afterwards.
        assertTrue(calledUp(match, yes) && calledUp(match, no));

        // each answers the notice as the news screen sends it: one signs up, one declines
        Club.post(yes, "qdrc", "bm", new JSONObject().put("qdrcid", match).put("sfty", true));
        // sfty carries each answer, true for the one who signs up and false for the one who
        // declines.
        Club.post(no, "qdrc", "bm", new JSONObject().put("qdrcid", match).put("sfty", false));

        Intent details = new Intent(RuntimeEnvironment.getApplication(), MyTeamGameDetailsActivity.class)
                .putExtra("team_dm", team).putExtra("qiuDuiRCDM", match);
        MyTeamGameDetailsActivity shown = Robolectric.buildActivity(MyTeamGameDetailsActivity.class, details).setup().visible().get();
        ((android.support.v4.view.ViewPager) shown.findViewById(R.id.detauls_vp)).setCurrentItem(3);   // the sign-up tab
        // The signed-up member must appear on the first page and the decliner must not.
        Phone.until(() -> Club.text(list(shown, SignUpFragment.class)).contains("小冯"));
        assertFalse(Club.text(list(shown, SignUpFragment.class)).contains("小曹"));
        ((android.support.v4.view.ViewPager) shown.findViewById(R.id.bm_vp)).setCurrentItem(1);   // "不参加"
        // After the inner pager switches, the decliner must appear on the other page and the
        // signed-up member must not.
        Phone.until(() -> Club.text(list(shown, NoSignUpFragment.class)).contains("小曹"));
        assertFalse(Club.text(list(shown, NoSignUpFragment.class)).contains("小冯"));
    }

    @Test
    public void theMatchDetailsComeBackWhenRecreated() throws Exception {
        User me = Phone.user(server, "老林");
        User yes = Phone.user(server, "小周");
        int team = Club.team(me, "山猫队");
        Club.join(server, me, yes, team);
        // Club.match creates the entry directly, skipping the form.
        int match = Club.match(me, team, "2024-05-01T15:00:00", 0);
        Club.post(yes, "qdrc", "bm", new JSONObject().put("qdrcid", match).put("sfty", true));
        Phone.signIn(me);
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MyTeamGameDetailsActivity.class)
                .putExtra("team_dm", team).putExtra("qiuDuiRCDM", match);
        // Kept as a controller so the same screen can be recreated below.
        ActivityController<MyTeamGameDetailsActivity> shown = Robolectric.buildActivity(MyTeamGameDetailsActivity.class, details).setup().visible();
        ((android.support.v4.view.ViewPager) shown.get().findViewById(R.id.detauls_vp)).setCurrentItem(3);   // the sign-up tab
        // as a rotation does
        shown.recreate();
        // After recreation both the venue text and the sign-up list must come back; shown.get()
        // reaches the new activity instance, not the destroyed one.
        Phone.until(() -> Club.text(shown.get().findViewById(R.id.schedule_field)).equals("朝阳体育场"));
        Phone.until(() -> Club.text(list(shown.get(), SignUpFragment.class)).contains("小周"));
    }

    /** The sign-up list of one page the details screen's sign-up tab shows (empty text until it loads). */
    private static View list(MyTeamGameDetailsActivity shown, Class<?> page) {
        // Walks from the tab pager to the fragment at index 3, then to its inner bm_vp pager, the
        // page fragment of the requested class, and that page's signup_recy rows.
        android.support.v4.view.ViewPager tabs = shown.findViewById(R.id.detauls_vp);
        View tab = ((android.support.v4.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(3).getView();
        // A null at any stage falls through to the empty placeholder at the end instead of
        // throwing, so callers inside Phone.until can keep waiting.
        android.support.v4.view.ViewPager pages = tab == null ? null : tab.findViewById(R.id.bm_vp);
        for (int p = 0; pages != null && pages.getAdapter() != null && p < pages.getAdapter().getCount(); p++) {
            android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(p);
            // Only a fragment whose view sits directly in this pager counts, so an instance whose
            // view is not attached there is passed over.
            if (page.isInstance(f) && f.getView() != null && f.getView().getParent() == pages) {
                RecyclerView rows = f.getView().findViewById(R.id.signup_recy);
                if (rows.getAdapter() != null) {
                    StringBuilder out = new StringBuilder();
                    // Joins each row's text into one TextView so callers can check it with
                    // Club.text like any other view.
                    for (int i = 0; i < rows.getAdapter().getItemCount(); i++) out.append(Club.text(Phone.row(rows, i)));
                    android.widget.TextView all = new android.widget.TextView(shown);
                    all.setText(out);
                    return all;
                }
            }
        }
        return new android.widget.TextView(shown);
    }

    /** Whether a sign-up notice for the match reached this person. */
    private static boolean calledUp(int match, User person) {
        // A notice matches on three fields: duiXiangDM equals the match code, gongNeng.gongNengDH
        // is qdrc, and jieShouR.yongHuDM is the person's id.
        for (com.google.gson.JsonElement e : server.rows("xx")) {
            com.google.gson.JsonObject xx = e.getAsJsonObject();
            if (xx.get("duiXiangDM").getAsInt() == match && "qdrc".equals(xx.getAsJsonObject("gongNeng").get("gongNengDH").getAsString())
                    && xx.getAsJsonObject("jieShouR").get("yongHuDM").getAsInt() == person.id) return true;
        }
        // Also false when there are no xx rows at all.
        return false;
    }

    /** The admin's own schedule screen of the team, signed in, once its entry and the add row are listed. */
    private static MyTeamScheduleActivity scheduleOf(User me, int team) throws Exception {
        // Signs in first so the screen loads as this admin.
        Phone.signIn(me);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTeamScheduleActivity.class)
                .putExtra("shifotrue", true).putExtra("team_dm", team).putExtra("yhid", me.id);
        MyTeamScheduleActivity schedule = Robolectric.buildActivity(MyTeamScheduleActivity.class, open).setup().get();
        RecyclerView list = schedule.findViewById(R.id.schedule_recy);
        // Two items are the team's one entry and the last row, so callers must have created
        // exactly one match.
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return schedule;
    }

    @Test
    public void theAdminPublishesAMatchAsAChallenge() throws Exception {
        User me = Phone.user(server, "老孙");
        int team = Club.team(me, "白鹭队");
        int match = Club.match(me, team, "2030-05-01T15:00:00", 0);
        MyTeamScheduleActivity schedule = scheduleOf(me, team);
        RecyclerView list = schedule.findViewById(R.id.schedule_recy);
        // Taps the publish button on the first row, which is the only entry.
        Phone.row(list, 0).findViewById(R.id.qdrcyq_btn).performClick();
        Phone.until(() -> Phone.row(list, 0).findViewById(R.id.qdrcyq_btn).getVisibility() == View.GONE);   // reloaded, now linked
        assertEquals("发布成功", Phone.toast());
        com.google.gson.JsonObject entry = Club.record(server, "qdrc", "qiuDuiRCDM", match);
        // The yz record is reached through the entry's own yueZhan code, so the link is checked as
        // well as the team and time it holds.
        com.google.gson.JsonObject yz = Club.record(server, "yz", "yueZhanDM", entry.getAsJsonObject("yueZhan").get("yueZhanDM").getAsInt());
        assertEquals(team, yz.getAsJsonObject("qiuDui").get("qiuDuiDM").getAsInt());
        assertEquals(entry.get("biSaiSJ"), yz.get("biSaiSJ"));
    }

    @Test
    public void theSchedulePagesOnWithNoMatchSkippedAfterADelete() throws Exception {
        User me = Phone.user(server, "老郑");
        int team = Club.team(me, "海燕队");
        // day runs from 10 to 21, which makes twelve matches; starting at 10 keeps every day two
        // digits, so strings like 2030-05-10T15:00:00 need no padding.
        for (int day = 10; day < 22; day++) Club.match(me, team, "2030-05-" + day + "T15:00:00", 0);
        Phone.signIn(me);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTeamScheduleActivity.class)
                .putExtra("shifotrue", true).putExtra("team_dm", team).putExtra("yhid", me.id);
        MyTeamScheduleActivity schedule = Robolectric.buildActivity(MyTeamScheduleActivity.class, open).setup().visible().get();
        RecyclerView list = schedule.findViewById(R.id.schedule_recy);
        // Six items on first load means a page of five matches plus the footer, out of twelve.
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);   // five, and the footer
        // the admin swipes the first match away and deletes it
        View first = Phone.row(list, 0);
        // A drag that starts near the row's right edge and moves 300 pixels left opens the swipe
        // menu holding item_delete.
        Phone.stroke(list, first.getRight() - 2, first.getTop() + 10, -300);
        View delete = first.findViewById(R.id.item_delete);
        android.graphics.Rect at = new android.graphics.Rect();
        // The delete view's rect is moved into the list's coordinates so the zero-length stroke
        // lands on its centre as a tap.
        delete.getDrawingRect(at);
        list.offsetDescendantRectToMyCoords(delete, at);
        Phone.stroke(list, at.centerX(), at.centerY(), 0);
        Phone.until(() -> "刪除成功".equals(Phone.toast()));
        // Five items now: the four matches left on the first page and the footer.
        assertEquals(5, list.getAdapter().getItemCount());
        // Scrolling to position 4, the footer, asks for the next page; the count growing past 5
        // shows it arrived.
        list.smoothScrollToPosition(4);
        Phone.until(() -> list.getAdapter().getItemCount() > 5);
        // Two more scrolls to the end, each followed by a settle, bring in the remaining pages.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Phone.settle(1500);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Phone.settle(1500);
        // the eleven left, each once, and the footer
        java.util.Set<Integer> shown = new java.util.HashSet<>();
        for (com.solrovik.ballstarproject.entity.TeamScheduleEntity e : ((com.solrovik.ballstarproject.adapter.DetailsScheduleAdpater) list.getAdapter()).tslist) {
            shown.add(e.getSchedule_qiuDuiRCDM());
        }
        // Eleven distinct codes show no match was skipped across page boundaries. The total of 12
        // items (eleven plus the footer) shows none was listed twice, since a duplicate would push
        // the count above 12 while the set stayed at 11.
        assertEquals(11, shown.size());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void theAdminEntersTheScoreOfAPlayedMatch() throws Exception {
        User me = Phone.user(server, "老潘");
        int team = Club.team(me, "蓝鲸队");
        // Dated in the past, unlike the 2030 matches used for publishing and paging.
        int match = Club.match(me, team, "2024-05-01T15:00:00", 0);
        MyTeamScheduleActivity schedule = scheduleOf(me, team);
        RecyclerView list = schedule.findViewById(R.id.schedule_recy);
        // Tapping schedule_vs opens the score dialog, whose two edit fields the screen exposes as
        // public fields.
        Phone.row(list, 0).findViewById(R.id.schedule_vs).performClick();
        schedule.wf_pf_edit.setText("3");
        schedule.df_pf_edit.setText("1");
        // Once confirmed, the first field's 3 and the second's 1 are stored together as biFen 3-1.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine_adout_tv).performClick();
        // The dialog closing marks the save as done before the record is read.
        Phone.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("3-1", Club.record(server, "qdrc", "qiuDuiRCDM", match).get("biFen").getAsString());
    }
}
