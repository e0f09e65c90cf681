/*
 * Robolectric tests that drive the role screens against a new EsbServer made for each test. Each
 * test logs a user in and, where the scenario needs existing records, stores rows through
 * Phone.post. It then taps from MainActivity through AddRoleActivity into MyDataActivity and
 * checks toasts, view state and the rows the server kept. The private helpers hold the shared
 * paths: myRoles opens the roles screen, newRoleForm walks the add-role list to a form's intent,
 * and tickAndCancel and fillAndSaveSponsorForm fill dialogs and forms. Every test stores the basic
 * profile through profileFilledIn, because the first test shows that the add button is refused
 * without one.
 */
package com.solrovik.ballstarproject.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddRoleActivity;
import com.solrovik.ballstarproject.activity.MyDataActivity;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.activity.RoleActivity;
import com.solrovik.server.EsbServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Job: add a role and fill its form; it then shows on my profile and in the person tab's list. A required field left empty is refused. */
@RunWith(RobolectricTestRunner.class)

public class RoleTest {
    /**
     * Static, but replaced before each test and stopped after it, so test bodies and their lambdas
     * read it directly instead of passing it around.
     */
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so row counts and "last row" reads below only ever see rows made
        // during the current test.
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        // As an @After method this runs even when the test fails, so no server outlives its test.
        server.stop();
    }

    /** The basic profile as the profile screen stores it (ProfileTest goes through that screen). */
    private static void profileFilledIn(User me) throws Exception {
        // Updates the user's own row, keyed by me.id. The name 小将 stored here is the one the
        // person tab's player list is expected to show in the first test.
        JSONObject row = new JSONObject().put("id", me.id).put("yongHuMC", "小将").put("chuShengRQ", "2000-05-01")
                .put("xingBie", new JSONObject().put("xingBieDM", 1)).put("xian", new JSONObject().put("xianDM", 1));
        // Sent under update, not append as the role records are, because the row already exists
        // for a logged-in user.
        Phone.post(me, "yh", "save", "{update:[" + row + "]}");
    }

    /** A player record as the player form stores it. */
    private static void playerRecordSaved(User me) throws Exception {
        // Stores one player with category code 1, exactly one position (code 2) and one demand.
        // Tests that call this start with a player role, so the roles screen opens on the player
        // form instead of the empty state.
        Phone.post(me, "qy", "save", "{append:[{shenGao:0,tiZhong:0,qiuLing:0,zhuYaoRY:'',danWei:'',zuiXiHQYHM:'',"
                + "qiuYuanLB:{qiuYuanLBDM:1},qiuYuanTQWZ:{append:[{tiQiuWZ:{tiQiuWZDM:2}}]},"
                + "qiuYuanSQ:{append:[{qiuYuanSQLB:{qiuYuanSQLBDM:1}}]}}]}");
    }

    /**
     * Returns false instead of throwing while the view is not inflated yet, so it can be polled
     * inside Phone.until until a page has been made.
     */
    private static boolean shows(MyDataActivity screen, int id, String text) {
        TextView view = screen.findViewById(id);
        return view != null && text.equals(view.getText().toString());
    }

    /**
     * Returns the activity the my-roles tap started. Its content loads afterwards, so callers wait
     * on a view before acting.
     */
    private static MyDataActivity myRoles(MainActivity main) throws Exception {
        Phone.tap(main, R.id.my_role_linear);
        return (MyDataActivity) Phone.opened(main);
    }

    /** The form of a role picked (row of the role list) for a user with none yet; not yet created. */
    private static Intent newRoleForm(int row) throws Exception {
        // Starts from the my tab each time, so the row index always counts from the top of the
        // add-role list. The tests use 0 for 球迷, 1 for 球员, 2 for 裁判 and 3 for 教练, and the first
        // test also uses 6 for 赞助商.
        MyDataActivity roles = myRoles(Phone.tab(R.id.my_linear));
        Phone.tap(roles, R.id.my_add_role);
        AddRoleActivity add = (AddRoleActivity) Phone.opened(roles);
        Phone.tap(Phone.clickable(Phone.row((RecyclerView) add.findViewById(R.id.addro_recycle), row)));
        Phone.tap(add, R.id.add_schedule);
        // Returns the intent instead of a started screen, so a caller can build the activity
        // itself. The offline coach test relies on this to cut the network between create and
        // start.
        return Phone.next(add);
    }

    /** Ticks a row of the open multi-select dialog, then cancels the dialog. */
    private static void tickAndCancel(int row) throws Exception {
        // Reads the dialog that is open now, so this must be called right after the tap that opens
        // the multi-select.
        Dialog dialog = Hand.dialog();
        RecyclerView list = dialog.findViewById(R.id.adout_data_recy);
        // The choices arrive after the dialog opens. Waiting for more than row items means that
        // row exists; for row 1 at least two items are needed.
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        Phone.tap(Phone.clickable(Phone.row(list, row)));
        // Cancels instead of confirming, which is the case both callers test: the ticked row must
        // not be kept.
        Phone.tap(dialog.findViewById(R.id.cancel_adout_tv));
    }

    /** Names a company and a team, takes each choice list's first entry and saves. */
    private static void fillAndSaveSponsorForm(MyDataActivity sponsor) throws Exception {
        // 星辰体育 is the value the early-leave test later expects in the stored sponsor row.
        Phone.type(sponsor, R.id.company_name, "星辰体育");
        Phone.type(sponsor, R.id.zz_personal, "雄鹰队");
        // Each of the eight choice buttons opens a picker, and Hand.pick(0) takes its first entry,
        // so no choice is left empty when saving.
        for (int choice : new int[]{R.id.sponsor_type, R.id.sponsor_object, R.id.sponsor_personal_object, R.id.sponsor_team_object,
                R.id.sponsor_match_object, R.id.sponsor_price, R.id.sponsor_team_return, R.id.sponsor_match_return}) {
            Phone.tap(sponsor, choice);
            Hand.pick(0);
        }
        // Only taps save. Each caller waits in its own way, either for the form to finish or for
        // the server to be asked.
        Phone.tap(sponsor, R.id.sponsor_save);
    }

    @Test
    public void playerRoleIsAddedAndShowsOnMyProfile() throws Exception {
        // The checks below need this account to have neither a profile nor a role when the test
        // starts.
        User me = Phone.logIn(Phone.user(server, "user"));
        MainActivity main = Phone.tab(R.id.my_linear);

        MyDataActivity roles = myRoles(main);
        // The empty-state text appears only after the roles load has come back with nothing.
        Phone.until(() -> Hand.stateText(roles.findViewById(R.id.my_data_load)).equals("暂无角色，添加角色后体验完整功能"));
        Phone.tap(roles, R.id.my_add_role);
        // Without a profile, the add button only shows this toast and opens no screen.
        Phone.until(() -> "请先完善个人资料".equals(Phone.toast()));

        // The profile is stored straight on the server while the same roles screen stays open; the
        // next tap on that add button then opens the role list.
        profileFilledIn(me);
        Phone.tap(roles, R.id.my_add_role);
        AddRoleActivity add = (AddRoleActivity) Phone.opened(roles);
        Phone.tap(Phone.clickable(Phone.row((RecyclerView) add.findViewById(R.id.addro_recycle), 1)));    // 球员
        Phone.tap(add, R.id.add_schedule);
        MyDataActivity form = (MyDataActivity) Phone.opened(add);

        // Saving an empty form names the missing category first. After the category and position
        // are given, it names the missing demand. Each toast therefore shows one rule and the
        // order in which the rules are checked.
        Phone.tap(form, R.id.infor_save);
        assertEquals("请选择球员类别", Phone.toast());
        Phone.tap(form, R.id.perfect_radone);
        Phone.tap(form, R.id.infor_scposition);
        Hand.pick(0);                                                           // 前锋
        Phone.tap(form, R.id.infor_save);
        assertEquals("请选择主要诉求", Phone.toast());
        Phone.tap(form, R.id.infor_zysq_btn);
        Hand.pick(0);                                                           // 寻找球队
        Phone.tap(form, R.id.infor_save);
        // The form finishing marks the end of the save, and only after that are the server rows
        // read.
        Phone.until(form::isFinishing);
        assertTrue(Hand.toasted("添加成功"));

        // The newest player row is the one just appended: category 1 from perfect_radone and one
        // position from the single pick.
        JsonObject player = server.rows("qy").get(server.rows("qy").size() - 1).getAsJsonObject();
        assertEquals(1, player.getAsJsonObject("qiuYuanLB").get("qiuYuanLBDM").getAsInt());
        assertEquals(1, player.getAsJsonArray("qiuYuanTQWZ").size());
        // Saving a player also leaves the player flag set on the newest ryjs row.
        assertTrue(server.rows("ryjs").get(server.rows("ryjs").size() - 1).getAsJsonObject().get("shiFouQY").getAsBoolean());

        // my profile: "view my page" opens the player page; my roles now list the player tab
        Phone.tap(main, R.id.ckzy_info_linear);
        // Only the intent is checked: it must target PlayerActivity and carry typeid 1.
        Intent page = Phone.next(main);
        assertEquals(PlayerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("typeid", 0));
        MyDataActivity again = myRoles(main);
        // With a role now stored, the roles screen opens on the player form, so the appearance of
        // infor_save is the signal.
        Phone.until(() -> again.findViewById(R.id.infor_save) != null);

        // a second role, 赞助商: its own form, then both under my roles
        Phone.tap(again, R.id.my_add_role);
        AddRoleActivity more = (AddRoleActivity) Phone.opened(again);
        // Row 6 of the add-role list is the sponsor role.
        Phone.tap(Phone.clickable(Phone.row((RecyclerView) more.findViewById(R.id.addro_recycle), 6)));    // 赞助商
        Phone.tap(more, R.id.add_schedule);
        MyDataActivity sponsor = (MyDataActivity) Phone.opened(more);
        fillAndSaveSponsorForm(sponsor);
        Phone.until(sponsor::isFinishing);
        MyDataActivity both = myRoles(main);
        TabLayout tabs = both.findViewById(R.id.tablayout);
        // One tab per role, with the sponsor second after the player.
        Phone.until(() -> tabs.getTabCount() == 2);
        assertEquals("赞助商", tabs.getTabAt(1).getText().toString());

        // the person tab's player list
        Phone.tap(main, R.id.person_linear);
        Phone.tap(main, R.id.personal_qy);
        RoleActivity players = (RoleActivity) Phone.opened(main);
        RecyclerView list = players.findViewById(R.id.recycle_role);
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // The list is measured and laid out by hand so that a view holder exists for position 0.
        // The 1000 by 4000 box leaves room for several rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.role_sai_text);
        // The first row is expected to show the profile name stored by profileFilledIn. The wait
        // above already required at least two rows in the list.
        assertEquals("小将", name.getText().toString());
    }

    @Test
    public void aPlayerPickingFanStoresTheFansRoleType() throws Exception {
        User me = Phone.logIn(Phone.user(server, "user"));
        profileFilledIn(me);
        playerRecordSaved(me);
        MyDataActivity roles = myRoles(Phone.tab(R.id.my_linear));
        // With a player record already stored, the add button is reached from the player form, not
        // from the empty state.
        Phone.until(() -> roles.findViewById(R.id.infor_save) != null);
        Phone.tap(roles, R.id.my_add_role);
        AddRoleActivity add = (AddRoleActivity) Phone.opened(roles);
        Phone.tap(Phone.clickable(Phone.row((RecyclerView) add.findViewById(R.id.addro_recycle), 0)));    // 球迷
        // The role type is written to the "ro" preferences as soon as the row is tapped, before
        // add_schedule or any save.
        assertEquals(7, add.getSharedPreferences("ro", 0).getInt("role_typeid", 0));    // 7: 球迷, as QueryRoleInfo numbers roles
    }

    @Test
    public void aFullTimeCoachsFormOpensWithFullTimeTicked() throws Exception {
        User me = Phone.logIn(Phone.user(server, "教练"));
        profileFilledIn(me);
        // zhiYeYYDM 1 is the code that the last test gets after tapping the full-time radio, so
        // this record should load with that radio ticked.
        Phone.post(me, "jl", "save", "{append:[{\"qiuDuiLX\":{\"qiuDuiLXDM\":2},\"jiaoLianDJ\":{\"jiaoLianDJDM\":3},"
                + "\"zhiJiaoNX\":{\"zhiJiaoNXDM\":2},\"jiaoLianSF\":{\"zhiYeYYDM\":1},\"renMu\":\"南山少年队\"}]}");   // as CoachAdd saves a 全职 one
        MyDataActivity roles = myRoles(Phone.tab(R.id.my_linear));
        // Polls for the page and for the checked radio together, because the record fills the page
        // only after the page exists.
        Phone.until(() -> roles.findViewById(R.id.coach_radio_zy) != null && ((RadioButton) roles.findViewById(R.id.coach_radio_zy)).isChecked());
        assertEquals(View.VISIBLE, roles.findViewById(R.id.coach_delete).getVisibility());    // a loaded record can be deleted
    }

    @Test
    public void aNewCoachFormShowsNoDelete() throws Exception {
        profileFilledIn(Phone.logIn(Phone.user(server, "教练")));
        MyDataActivity roles = myRoles(Phone.tab(R.id.my_linear));
        Phone.tap(roles, R.id.my_add_role);
        AddRoleActivity add = (AddRoleActivity) Phone.opened(roles);
        Phone.tap(Phone.clickable(Phone.row((RecyclerView) add.findViewById(R.id.addro_recycle), 3)));    // 教练
        Phone.tap(add, R.id.add_schedule);
        MyDataActivity form = (MyDataActivity) Phone.opened(add);
        // Waits for the coach page before reading visibility. With no stored record, the delete
        // button is hidden.
        Phone.until(() -> form.findViewById(R.id.coach_delete) != null);
        assertEquals(View.GONE, form.findViewById(R.id.coach_delete).getVisibility());    // no record to delete
    }

    @Test
    public void deletingTheOnlyPlayerRecordEndsTheRole() throws Exception {
        User me = Phone.logIn(Phone.user(server, "user"));
        profileFilledIn(me);
        playerRecordSaved(me);
        MainActivity main = Phone.tab(R.id.my_linear);
        MyDataActivity roles = myRoles(main);
        // the form loads my player record
        Phone.until(() -> roles.findViewById(R.id.perfect_id) != null
                && !((TextView) roles.findViewById(R.id.perfect_id)).getText().toString().isEmpty());
        // Counted before the delete, so the wait below looks for exactly one row fewer.
        int players = server.rows("qy").size();
        Phone.tap(roles, R.id.infor_delete);
        // The delete asks for confirmation in a dialog, and dissolution_tv goes ahead with it.
        Phone.tap(Hand.dialog().findViewById(R.id.dissolution_tv));
        Phone.until(() -> server.rows("qy").size() == players - 1);
        Phone.until(roles::isFinishing);
        int last = server.rows("ryjs").size() - 1;   // mine is the newest
        // The ryjs row stays, with its player flag turned false instead of the row being removed.
        assertTrue(!server.rows("ryjs").get(last).getAsJsonObject().get("shiFouQY").getAsBoolean());
        MyDataActivity after = myRoles(main);
        // With no role left, the roles screen falls back to the same empty-state text as a new
        // user sees.
        Phone.until(() -> Hand.stateText(after.findViewById(R.id.my_data_load)).equals("暂无角色，添加角色后体验完整功能"));
    }

    @Test
    public void myRoleFormsOpenAgainWhenTheScreenIsRecreated() throws Exception {
        User me = Phone.logIn(Phone.user(server, "多面手"));
        profileFilledIn(me);
        // a player, a stadium, a photographer, a sponsor and a physio, as their forms save them
        playerRecordSaved(me);
        Phone.post(me, "tycg", "save", "{append:[{\"tiYuCGMC\":\"工体\",\"changGuanDZ\":\"北京市朝阳区工体北路1号\",\"jingDu\":116.44,\"weiDu\":39.93}]}");
        Phone.post(me, "sys", "save", "{append:[{\"sheYingSSF\":{\"sheYingSSFDM\":2},\"gongSiMC\":\"\",\"sheYingDQ\":{\"sheYingDQDM\":1},"
                + "\"paiSheNR\":{\"append\":[{\"paiSheNR\":{\"paiSheNRDM\":\"1\"}}]}}]}");
        Phone.post(me, "zzs", "save", "{append:[{\"zanZhuLX\":{\"zanZhuLXDM\":2},\"zanZhuDX\":{\"zanZhuDXDM\":1},\"zanZhuGRLX\":{\"zanZhuGRLXDM\":1},"
                + "\"zanZhuQDLX\":{\"zanZhuQDLXDM\":1},\"zanZhuBSLX\":{\"zanZhuBSLXDM\":1},\"zanZhuJE\":{\"zanZhuJEDM\":1},\"zanZhuQDHB\":{\"zanZhuQDHBDM\":1},"
                + "\"zanZhuBSHB\":{\"zanZhuBSHBDM\":1},\"zanZhuSMC\":\"星辰体育\",\"zanZhuGQDGR\":\"雄鹰队\"}]}");
        Phone.post(me, "kfs", "save", "{append:[{\"shanZhangLY\":{\"shanChangLYDM\":1},\"shouFeiMS\":{\"shouFeiMSDM\":1},"
                + "\"kangFuDD\":\"深圳市南山区\",\"shiFouYZYKFSJL\":true}]}");
        // Built from an explicit intent instead of tapped open from the my tab, so the controller
        // can recreate this exact activity.
        ActivityController<MyDataActivity> shown = Robolectric.buildActivity(MyDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDataActivity.class)).setup();
        ViewPager pages = shown.get().findViewById(R.id.my_data_viewpage);
        // Five pages, one for each of the five role records stored above.
        Phone.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 5);
        pages.setCurrentItem(4);   // the last tab, so every form has been shown
        // The physio field fills only after its page has been made, which is why the pager was
        // moved to the last page first.
        Phone.until(() -> shows(shown.get(), R.id.recovery_kfdd, "深圳市南山区"));
        // as a rotation does
        shown.recreate();
        // After recreate, the sponsor and physio fields must show their stored values again
        // without any further tap.
        Phone.until(() -> shows(shown.get(), R.id.company_name, "星辰体育") && shows(shown.get(), R.id.recovery_kfdd, "深圳市南山区"));
        ((ViewPager) shown.get().findViewById(R.id.my_data_viewpage)).setCurrentItem(0);
        // Back on the first page, the player form must load its record again, which non-empty
        // perfect_id shows.
        Phone.until(() -> shown.get().findViewById(R.id.perfect_id) != null
                && !((TextView) shown.get().findViewById(R.id.perfect_id)).getText().toString().isEmpty());
    }

    @Test
    public void leavingTheSponsorFormBeforeItsSaveIsAnsweredIsNoCrash() throws Exception {
        profileFilledIn(Phone.logIn(Phone.user(server, "赞助人")));
        // asked is released when the server starts handling the ryjs save; left is released by the
        // test once the form is destroyed, so the reply arrives after the screen is gone.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch left = new CountDownLatch(1);
        // the role flag the save goes on to set is answered only once the user has left the form
        server.op("ryjs", "save", req -> {
            asked.countDown();
            // The ten-second bound lets the reply go out even if left is never released, so a
            // stuck test cannot hold the server forever.
            left.await(10, TimeUnit.SECONDS);
            return JsonParser.parseString("{success:true}").getAsJsonObject();
        });
        ActivityController<MyDataActivity> form = Robolectric.buildActivity(MyDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDataActivity.class).putExtra("role_name", "赞助商")).setup();
        MyDataActivity sponsor = form.get();
        Phone.until(() -> sponsor.findViewById(R.id.company_name) != null);
        fillAndSaveSponsorForm(sponsor);
        // The sponsor row is saved before the ryjs request is made, so once asked reaches zero the
        // zzs row already exists.
        Phone.until(() -> asked.getCount() == 0);
        // Leaves the screen in lifecycle order while the ryjs reply is still held back.
        form.pause().stop().destroy();
        left.countDown();
        Phone.settle(1000);   // the late reply reaches the closed form
        // The test passes if nothing throws as the late reply lands and the sponsor row is still
        // stored as saved.
        assertEquals("星辰体育", server.rows("zzs").get(0).getAsJsonObject().get("zanZhuSMC").getAsString());
    }

    @Test
    public void aRefereeFeeThatIsNoWholeNumberIsRefusedWithAMessage() throws Exception {
        profileFilledIn(Phone.logIn(Phone.user(server, "裁判")));
        // Starts the referee form from the intent that newRoleForm returns.
        MyDataActivity form = (MyDataActivity) Phone.show(newRoleForm(2));    // 裁判
        Phone.until(() -> form.findViewById(R.id.referee_save) != null);
        Phone.tap(form, R.id.referee_grade);
        Hand.pick(0);
        Phone.tap(form, R.id.refere_zjnx_btn);
        Hand.pick(0);
        // The grade and years are already picked, so the fee is the only check left to fail, and
        // 150.5 is not a whole number.
        Phone.type(form, R.id.referee_charge, "150.5");
        // Counted before save, so the comparison below shows that no referee row was added.
        int referees = server.rows("cp").size();
        Phone.tap(form, R.id.referee_save);
        assertEquals("请输入正确的单场收费价格", Phone.toast());
        // Gives any save request that slipped through time to reach the server before the count is
        // compared.
        Phone.settle(300);
        assertEquals(referees, server.rows("cp").size());
    }

    @Test
    public void aFansCancelledMatchPicksAreNotSaved() throws Exception {
        profileFilledIn(Phone.logIn(Phone.user(server, "球迷")));
        MyDataActivity form = (MyDataActivity) Phone.show(newRoleForm(0));    // 球迷
        Phone.until(() -> form.findViewById(R.id.cheerleader_save) != null);
        // The four single-choice fields take their first entries, which leaves the match
        // multi-select as the only unanswered choice.
        for (int choice : new int[]{R.id.sfxqp_btn, R.id.sfmzc_btn, R.id.sfqxckq_btn, R.id.zysq_btn}) {
            Phone.tap(form, choice);
            Hand.pick(0);
        }
        Phone.tap(form, R.id.xhkdbs_btn);
        tickAndCancel(0);                                                       // 中超, not confirmed
        // The cancelled tick leaves the button text empty, as it was before the dialog opened.
        assertEquals("", ((TextView) form.findViewById(R.id.xhkdbs_btn)).getText().toString());
        Phone.tap(form, R.id.cheerleader_save);
        Phone.until(form::isFinishing);
        JsonObject fan = server.rows("lldy").get(server.rows("lldy").size() - 1).getAsJsonObject();
        // Passes when the stored fan row has no match list or an empty one. The row's JSON is the
        // failure message, so a failure shows what was stored.
        assertTrue(fan.toString(), !fan.has("xiHuanGKBS") || fan.getAsJsonArray("xiHuanGKBS").size() == 0);
    }

    @Test
    public void aPlayersCancelledPositionPickKeepsTheConfirmedOne() throws Exception {
        profileFilledIn(Phone.logIn(Phone.user(server, "user")));
        MyDataActivity form = (MyDataActivity) Phone.show(newRoleForm(1));    // 球员
        Phone.until(() -> form.findViewById(R.id.infor_save) != null);
        Phone.tap(form, R.id.perfect_radone);
        Phone.tap(form, R.id.infor_scposition);
        Hand.pick(0);                                                           // 前锋
        Phone.tap(form, R.id.infor_scposition);
        tickAndCancel(1);                                                       // 中场, not confirmed
        Phone.tap(form, R.id.infor_zysq_btn);
        Hand.pick(0);
        Phone.tap(form, R.id.infor_save);
        Phone.until(form::isFinishing);
        JsonObject player = server.rows("qy").get(server.rows("qy").size() - 1).getAsJsonObject();
        // Exactly one position: the cancelled tick at row 1 neither adds a second one nor replaces
        // the first.
        assertEquals(player.toString(), 1, player.getAsJsonArray("qiuYuanTQWZ").size());
        // Code 1 is the position confirmed from row 0.
        assertEquals(1, player.getAsJsonArray("qiuYuanTQWZ").get(0).getAsJsonObject()
                .getAsJsonObject("tiQiuWZ").get("tiQiuWZDM").getAsInt());
    }

    @Test
    public void aPlayersHeightThatIsNoWholeNumberIsRefusedWithAMessage() throws Exception {
        profileFilledIn(Phone.logIn(Phone.user(server, "user")));
        MyDataActivity form = (MyDataActivity) Phone.show(newRoleForm(1));    // 球员
        Phone.until(() -> form.findViewById(R.id.infor_save) != null);
        Phone.tap(form, R.id.perfect_radone);
        Phone.tap(form, R.id.infor_scposition);
        Hand.pick(0);
        Phone.tap(form, R.id.infor_zysq_btn);
        Hand.pick(0);
        // Every required choice is made, so the only thing that can be refused is 175.5, which is
        // not a whole number.
        Phone.type(form, R.id.infor_height, "175.5");
        Phone.tap(form, R.id.infor_save);
        // The toast is read right after the tap, so this check runs before any request is sent.
        assertEquals("请输入有效数字", Phone.toast());
        // The form stays open, so the user can correct the height.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aCoachFormOpenedOfflineSavesOnceTheNetworkIsBack() throws Exception {
        profileFilledIn(Phone.logIn(Phone.user(server, "教练")));
        // Only the intent is taken, so the form's lifecycle below can be driven step by step.
        Intent open = newRoleForm(3);                                           // 教练
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be put back later.
        NetworkInfo online = net.getActiveNetworkInfo();
        // create runs while the network is still up, and the loss is set before start.
        ActivityController<MyDataActivity> screen = Robolectric.buildActivity(MyDataActivity.class, open).create();
        shadowOf(net).setActiveNetworkInfo(null);                               // lost before the form's page is made
        MyDataActivity form = screen.start().postCreate(null).resume().visible().get();
        Phone.until(() -> form.findViewById(R.id.coach_save) != null);
        // The network comes back before any field is touched, and the save must then go through.
        shadowOf(net).setActiveNetworkInfo(online);
        Phone.tap(form, R.id.coach_radio_zy);                                  // 全职
        for (int choice : new int[]{R.id.coach_btn_qdlx, R.id.coach_btndj, R.id.zjnx_btn}) {
            Phone.tap(form, choice);
            Hand.pick(0);
        }
        int coaches = server.rows("jl").size();
        Phone.tap(form, R.id.coach_save);
        // Waits for exactly one new coach row.
        Phone.until(() -> server.rows("jl").size() == coaches + 1);
        // The new row sits at index coaches, the size before saving.
        JsonObject coach = server.rows("jl").get(coaches).getAsJsonObject();
        // Code 1 matches the full-time radio tapped above.
        assertEquals(1, coach.getAsJsonObject("jiaoLianSF").get("zhiYeYYDM").getAsInt());
    }
}
