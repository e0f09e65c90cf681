/*
 * Robolectric tests for the team-membership screens, each against its own EsbServer. Club helpers
 * create a team and add a member straight through the server. The tests then open the member list,
 * the labels screen, the team home or the transfer screen, tap through dialogs, and read back the
 * server's "qd" and "qdcy" records. rowWith and text find list rows by their shown words, and cyid
 * finds a membership code in the server's "qdcy" rows. The last two tests replace server ops with
 * handlers that hold back or record list requests. They check screens that close before the
 * replies arrive or are made again afterwards.
 */
package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.LableRoleActivity;
import com.solrovik.ballstarproject.activity.MyLabelActivity;
import com.solrovik.ballstarproject.activity.MyOnlyTeamActivity;
import com.solrovik.ballstarproject.activity.MyTeamMemberActivity;
import com.solrovik.ballstarproject.activity.TransferJurisdictionActivity;
import com.solrovik.ballstarproject.adapter.PersonaAdapter;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job: members — set a member's role and shirt number, list them, remove one, hand over admin rights, quit, dissolve the team. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }


    /** The row of a list whose text holds the given words. */
    private static View rowWith(RecyclerView list, String words) {
        // The adapter must already be set, which callers make sure of in their waits first. The
        // first row whose flattened text holds the words is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Phone.row(list, i);
            if (text(row).contains(words)) return row;
        }
        // Failing with the words sought makes a missing row show up clearly in the test report.
        throw new AssertionError("no row with " + words);
    }

    /**
     * A TextView gives its own text. A ViewGroup gives its children's text in order, each followed
     * by a space, so a row holding "A" and "B" gives "A B ". Any other view gives an empty string.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(text(((android.view.ViewGroup) v).getChildAt(i))).append(' ');
        }
        return out.toString();
    }

    @Test
    public void adminTagsAMemberAsStrikerAndTheMemberListShowsIt() throws Exception {
        User me = Phone.user(server, "老王");
        User player = Phone.user(server, "阿强");
        int team = Club.team(me, "雄鹰队");
        Club.join(server, me, player, team);
        Phone.signIn(me);

        // both are listed, the creator as manager and the player as he joined, and the list leads on to labels
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTeamMemberActivity.class)
                .putExtra("team_dm", team).putExtra("shifotrue", true);
        MyTeamMemberActivity first = Robolectric.buildActivity(MyTeamMemberActivity.class, open).setup().visible().get();
        RecyclerView before = first.findViewById(R.id.team_menmber_recycle);
        // Both conditions are needed: the list turns visible and has its adapter only once the
        // grouped members have loaded.
        Phone.until(() -> before.getVisibility() == View.VISIBLE && before.getAdapter() != null);
        String managers = text(rowWith(before, "管理层"));
        assertTrue(managers, managers.contains("老王") && managers.contains("球队经理"));
        assertTrue(text(rowWith(before, "中场")).contains("阿强"));
        Phone.tap(first, R.id.my_member_label);
        MyLabelActivity labels = Robolectric.buildActivity(MyLabelActivity.class, Phone.next(first)).setup().visible().get();
        RecyclerView members = labels.findViewById(R.id.lable_recycle);
        // The labels list holds both members, the creator and the player.
        Phone.until(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        assertTrue(text(rowWith(members, "阿强")).contains("中场"));   // the labels show the category he joined as
        rowWith(members, "阿强").findViewById(R.id.lable_role_linear).performClick();
        Intent tag = Phone.next(labels);
        // The Intent from the player's role row carries role "dbq", as the test expects for his
        // joined category.
        assertEquals("dbq", tag.getStringExtra("role"));

        LableRoleActivity roles = Robolectric.buildActivity(LableRoleActivity.class, tag).setup().visible().get();
        RecyclerView kinds = roles.findViewById(R.id.addro_recycle);
        // Twelve role kinds are expected before one is checked by its shown text.
        Phone.until(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 12);
        rowWith(kinds, "前锋").findViewById(R.id.additem_check).performClick();
        Phone.tap(roles, R.id.add_schedule);
        Phone.until(roles::isFinishing);

        // The same open Intent builds a new list, so the groups are read again from the server
        // after the role change.
        MyTeamMemberActivity list = Robolectric.buildActivity(MyTeamMemberActivity.class, open).setup().visible().get();
        RecyclerView groups = list.findViewById(R.id.team_menmber_recycle);
        Phone.until(() -> groups.getVisibility() == View.VISIBLE && groups.getAdapter() != null);
        String shown = text(rowWith(groups, "前锋"));
        assertTrue(shown, shown.contains("阿强"));
    }

    @Test
    public void adminHandsOverTheTeamAndTheNewAdminDissolvesIt() throws Exception {
        User me = Phone.user(server, "老张");
        User player = Phone.user(server, "小赵");
        int team = Club.team(me, "猛虎队");
        Club.join(server, me, player, team);
        Phone.signIn(me);

        Intent home = new Intent(RuntimeEnvironment.getApplication(), MyOnlyTeamActivity.class)
                .putExtra("qddm", team).putExtra("yhid", me.id);
        MyOnlyTeamActivity only = Robolectric.buildActivity(MyOnlyTeamActivity.class, home).setup().get();
        // Waits for shifotrue, a field on the activity, to become true before tapping the menu
        // image. The dialog's choices depend on it.
        Phone.until(() -> only.shifotrue);
        Phone.tap(only, R.id.team_fx_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.admin_role_text).performClick();
        Intent transfer = Phone.next(only);
        TransferJurisdictionActivity pick = Robolectric.buildActivity(TransferJurisdictionActivity.class, transfer).setup().visible().get();
        RecyclerView people = pick.findViewById(R.id.addro_recycle);
        Phone.until(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 2);
        Phone.tap(pick, R.id.add_schedule);   // no one picked yet: it asks for one and stays
        assertEquals("请选择角色", Phone.toast());
        assertFalse(pick.isFinishing());
        // Selecting the member's row is what lets the second add_schedule tap go through.
        rowWith(people, "小赵").findViewById(R.id.select_rela_line).performClick();
        Phone.tap(pick, R.id.add_schedule);
        Phone.until(() -> "转移权限成功".equals(Phone.toast()));
        // The team record's suoYouZhe now holds the member's yongHuDM.
        assertEquals(player.id, Club.record(server, "qd", "qiuDuiDM", team).getAsJsonObject("suoYouZhe").get("yongHuDM").getAsInt());

        Phone.signIn(player);
        // putExtra replaces the earlier yhid, so the same Intent opens the team home as the new
        // admin.
        home.putExtra("yhid", player.id);
        MyOnlyTeamActivity theirs = Robolectric.buildActivity(MyOnlyTeamActivity.class, home).setup().get();
        Phone.until(() -> theirs.shifotrue);
        Phone.tap(theirs, R.id.team_fx_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.dissolution_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dissolution_tv).performClick();
        Phone.until(theirs::isFinishing);
        // The team record is still stored after dissolving, with shiFouJS set to true.
        assertTrue(Club.record(server, "qd", "qiuDuiDM", team).get("shiFouJS").getAsBoolean());
    }

    @Test
    public void onlyTheAdminMayDissolve() throws Exception {
        User me = Phone.user(server, "老刘");
        User player = Phone.user(server, "小陈");
        int team = Club.team(me, "飞鱼队");
        Club.join(server, me, player, team);
        assertEquals("只有球队管理员可以操作",
                Phone.reply(player, "qd", "jsqd", new org.json.JSONObject().put("qdid", team).toString()).getString("errorMsg"));
    }

    @Test
    public void adminGivesAShirtNumberThenRemovesTheMember() throws Exception {
        User me = Phone.user(server, "老马");
        User player = Phone.user(server, "小林");
        int team = Club.team(me, "雷霆队");
        Club.join(server, me, player, team);
        Phone.signIn(me);

        Intent label = new Intent(RuntimeEnvironment.getApplication(), MyLabelActivity.class).putExtra("qd_dm", team);
        MyLabelActivity labels = Robolectric.buildActivity(MyLabelActivity.class, label).setup().visible().get();
        RecyclerView numbers = labels.findViewById(R.id.lablenumber_recycle);
        Phone.until(() -> numbers.getAdapter() != null && numbers.getAdapter().getItemCount() == 2);
        rowWith(numbers, "小林").findViewById(R.id.hm_linear).performClick();
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.lable_edit)).setText("10");
        ShadowDialog.getLatestDialog().findViewById(R.id.determine_adout_tv).performClick();
        // The row is matched again on every check, so the wait ends once the reloaded list shows
        // the number.
        Phone.until(() -> numbers.getAdapter() != null && text(rowWith(numbers, "小林")).contains("10"));
        // The number is stored as qiuYiHM on the member's "qdcy" record.
        assertEquals(10, Club.record(server, "qdcy", "qiuDuiCYDM", cyid(team, player)).get("qiuYiHM").getAsInt());

        RecyclerView members = labels.findViewById(R.id.lable_recycle);
        Phone.until(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        int cyid = cyid(team, player);
        rowWith(members, "小林").findViewById(R.id.delete_team_cy_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dissolution_tv).performClick();
        Phone.until(() -> "移除成功".equals(Phone.toast()));
        // Removing a member keeps his "qdcy" record and sets qiuYuanZT to 0. That is why
        // Club.record still finds it.
        assertEquals(0, Club.record(server, "qdcy", "qiuDuiCYDM", cyid).get("qiuYuanZT").getAsInt());
    }

    @Test
    public void theLabelsComeBackWhenRecreated() throws Exception {
        User me = Phone.user(server, "老吴");
        int team = Club.team(me, "白鹭队");
        Phone.signIn(me);
        Intent label = new Intent(RuntimeEnvironment.getApplication(), MyLabelActivity.class).putExtra("qd_dm", team);
        ActivityController<MyLabelActivity> shown = Robolectric.buildActivity(MyLabelActivity.class, label).setup().visible();
        // as a rotation does
        shown.recreate();
        // the role tab the pager shows
        ViewPager pager = shown.get().findViewById(R.id.my_lable_viewpage);
        // recreate() builds a new activity, so shown.get() is the new one. The list is taken from
        // the fragment PersonaAdapter gives for the current page, not from the activity's own
        // views.
        RecyclerView members = ((PersonaAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.lable_recycle);
        Phone.until(() -> members.getAdapter() != null && text(rowWith(members, "老吴")).contains("老吴"));
    }

    @Test
    public void aMemberQuitsTheTeam() throws Exception {
        User me = Phone.user(server, "老杨");
        User player = Phone.user(server, "小何");
        int team = Club.team(me, "海鸥队");
        Club.join(server, me, player, team);
        // Taken while he is still a member, before he quits from his own team home.
        int cyid = cyid(team, player);
        Phone.signIn(player);

        Intent home = new Intent(RuntimeEnvironment.getApplication(), MyOnlyTeamActivity.class)
                .putExtra("qddm", team).putExtra("yhid", player.id);
        MyOnlyTeamActivity only = Robolectric.buildActivity(MyOnlyTeamActivity.class, home).setup().get();
        Phone.tap(only, R.id.team_fx_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_team_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dissolution_tv).performClick();
        Phone.until(() -> "已退出此球队".equals(Phone.toast()));
        // Quitting sets qiuYuanZT to 0 on the same "qdcy" record, the way removal by the admin
        // does.
        assertEquals(0, Club.record(server, "qdcy", "qiuDuiCYDM", cyid).get("qiuYuanZT").getAsInt());
    }

    @Test
    public void leavingTheLabelsBeforeTheirListArrivesIsQuiet() throws Exception {
        User me = Phone.user(server, "老周");
        int team = Club.team(me, "蓝鲸队");
        Phone.signIn(me);
        // a slow network: the member lists answer only once the screen is gone
        java.util.concurrent.CountDownLatch gone = new java.util.concurrent.CountDownLatch(1);
        // Replaces the "qdcy" "list" op. The handler waits up to five seconds for the latch, then
        // answers an empty rows array.
        server.op("qdcy", "list", req -> {
            gone.await(5, java.util.concurrent.TimeUnit.SECONDS);
            return com.google.gson.JsonParser.parseString("{success:true,rows:[]}").getAsJsonObject();
        });
        Intent label = new Intent(RuntimeEnvironment.getApplication(), MyLabelActivity.class).putExtra("qd_dm", team);
        // Runs the whole lifecycle to destroy while the request is still held.
        Robolectric.buildActivity(MyLabelActivity.class, label).setup().visible().pause().stop().destroy();
        gone.countDown();
        // Gives the late reply time to reach the destroyed screen.
        Phone.settle(1000);
    }

    @Test
    public void aListMadeAgainAfterLeavingTheLabelsReloadsItsOwnTeam() throws Exception {
        User me = Phone.user(server, "老吴");
        int team = Club.team(me, "飞鱼队");
        Phone.signIn(me);
        // Appended from the server handler and read by the test afterwards. A CopyOnWriteArrayList
        // allows the two to run on different threads.
        java.util.List<Integer> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.op("qdcylb", "listvalid", req -> {
            // Records the value of the request's first query item, which the test compares with
            // the team's code.
            asked.add(req.json("query").getAsJsonArray().get(0).getAsJsonObject().get("value").getAsInt());
            return com.google.gson.JsonParser.parseString("{success:true,rows:[]}").getAsJsonObject();
        });
        Intent label = new Intent(RuntimeEnvironment.getApplication(), MyLabelActivity.class).putExtra("qd_dm", team);
        ActivityController<MyLabelActivity> labels = Robolectric.buildActivity(MyLabelActivity.class, label).setup().visible();
        Phone.tap(labels.get(), R.id.label_back);   // posts the sticky reload as the labels close
        // the member list under the labels was reclaimed meanwhile, so it is made again now
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTeamMemberActivity.class).putExtra("team_dm", team);
        Robolectric.buildActivity(MyTeamMemberActivity.class, open).setup().visible();
        // The labels are destroyed only after the new member list exists.
        labels.pause().stop().destroy();
        Phone.settle(1000);
        // Exactly two "listvalid" requests, both for this team, so the list made again asked for
        // its own team.
        assertEquals(java.util.Arrays.asList(team, team), asked);
    }

    /** The membership code of a user in a team. */
    private static int cyid(int team, User person) {
        // Scans every "qdcy" row and returns the first whose user and team both match. It does not
        // check qiuYuanZT, so it still finds a member who has quit or been removed.
        for (com.google.gson.JsonElement e : server.rows("qdcy")) {
            com.google.gson.JsonObject m = e.getAsJsonObject();
            if (m.getAsJsonObject("yongHu").get("yongHuDM").getAsInt() == person.id
                    && m.getAsJsonObject("qiuDui").get("qiuDuiDM").getAsInt() == team) return m.get("qiuDuiCYDM").getAsInt();
        }
        // A missing membership fails the test here rather than returning a code that matches
        // nothing.
        throw new AssertionError("not a member");
    }
}
