/*
 * Drives the profile screen against a fresh EsbServer for each test. Setup saves a player, with
 * one dynamic of his own, and a referee. Each test reaches a PlayerActivity through
 * profileFromRow, which goes from the person tab to a role list and then to that list's first row.
 * The tests then check the page count and the text each page binds. The player test walks pages 0
 * to 3 in order and switches the shadowed network off and back on around the record filter. The
 * dynamics test flips the filter group and retries a failed load. The referee test checks three
 * pages and the hidden certificate row.
 */
package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.PlayerActivity;
import com.solrovik.ballstarproject.activity.RoleActivity;
import com.solrovik.ballstarproject.view.CustomViewPager;
import com.solrovik.server.EsbServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: open a user's profile from a role row and move through its tabs with that user's data. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabsTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
        // as the player form and the dynamic form save them
        User player = Walk.user(server, "孙中场");
        // The test later expects these values as "181\tcm", "72\tkg", position code "2" as 中场, and
        // the honour text unchanged. The empty danWei is expected to show as 暂未完善.
        Phone.post(player, "qy", "save", "{\"append\":[{\"shenGao\":181,\"tiZhong\":72,\"qiuYuanLB\":{\"qiuYuanLBDM\":1},"
                + "\"zhuYaoRY\":\"市联赛冠军\",\"qiuLing\":6,\"danWei\":\"\",\"zuiXiHQYHM\":\"\","
                + "\"qiuYuanTQWZ\":{\"append\":[{\"tiQiuWZ\":{\"tiQiuWZDM\":\"2\"}}]},\"qiuYuanSQ\":{\"append\":[]}}]}");
        // The dynamic text ends in a space, and both tests compare against that same trailing
        // space. The shown text must therefore keep it as saved. suoYouZhe ties the dynamic to the
        // player's id.
        Phone.post(player, "grdt", "save", "{append:[{geRenDTMC:'今天练射门 ',suoYouZhe:{yongHuDM:"
                + player.id + "},dongTaiFL:1,dongTaiLX:1}]}");
        // as the referee form saves one without honours or certificate
        User referee = Walk.user(server, "周裁判");
        // Expected on the page as 执法年限 "3年以上" for caiPanNXDM 3, 裁判等级 "国家级" for caiPanDJDM 1, and
        // "300元" for the fee. The honours field is never sent, so it reads 暂未完善.
        Phone.post(referee, "cp", "save", "{append:[{caiPanNX:{caiPanNXDM:3},caiPanDJ:{caiPanDJDM:1},danChangSFJG:300}]}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The profile the first row of a role list opens. */
    private static PlayerActivity profileFromRow(int roleButton) throws Exception {
        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, roleButton);
        RoleActivity role = (RoleActivity) Phone.opened(main);
        RecyclerView list = role.findViewById(R.id.recycle_role);
        // Exactly two adapter rows are required before the click. Until then
        // findViewHolderForAdapterPosition(0) can return null, and the next line would throw.
        Phone.until(() -> Walk.rows(list) == 2);
        // The click goes to role_linear_one inside the row, not to the row's itemView.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.role_linear_one).performClick();
        // Throws ClassCastException if the row opened anything other than a PlayerActivity.
        return (PlayerActivity) Phone.opened(role);
    }

    private static String text(View page, int id) {
        // Throws if the id is missing from the page or is not a TextView.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void playerProfileTabsShowHisData() throws Exception {
        PlayerActivity profile = profileFromRow(R.id.personal_qy);
        Phone.until(() -> text(profile.getWindow().getDecorView(), R.id.role_name).equals("孙中场"));
        String number = text(profile.getWindow().getDecorView(), R.id.role_occupation);
        // Passes the text as the failure message. It requires "会员编号:", a tab, then exactly ten
        // digits, so "会员编号:\t0000000001" matches and nine digits would not.
        assertTrue(number, number.matches("会员编号:\t\\d{10}"));
        CustomViewPager pages = profile.findViewById(R.id.player_viewpage);
        // Four pages for a player; the referee profile below expects three.
        assertEquals(4, pages.getAdapter().getCount());

        View data = profile.findViewById(R.id.player_date_scroll);
        Phone.until(() -> data.getVisibility() == View.VISIBLE);
        assertEquals("身高:\t\t181\tcm", text(data, R.id.player_sg));
        assertEquals("体重:\t\t72\tkg", text(data, R.id.player_tz));
        assertEquals("擅长位置:\t\t中场", text(data, R.id.player_scwz));
        assertEquals("市联赛冠军", text(data, R.id.player_zyry));
        // his unit and single status, both left blank, each on its own line
        assertEquals("单位/学校:\t\t暂未完善", text(data, R.id.player_dwxx));
        assertEquals("单身情况:\t\t暂未完善", text(data, R.id.player_dsqk));

        // his match records: none yet
        pages.setCurrentItem(1);
        // With no match records posted, the records container is expected to be GONE rather than
        // empty.
        Phone.until(() -> profile.findViewById(R.id.recor_linear).getVisibility() == View.GONE);
        // the year filter closed with the back key opens again
        Phone.tap(profile, R.id.record_year);
        Dialog years = ShadowDialog.getLatestDialog();
        years.onBackPressed();
        Phone.settle(100);
        Phone.tap(profile, R.id.record_year);
        // Comparing references proves the second tap built a new dialog rather than re-showing the
        // one that was closed with back.
        assertTrue(ShadowDialog.getLatestDialog() != years && ShadowDialog.getLatestDialog().isShowing());
        // 确定 with nothing chosen, or with no network, sends nothing and leaves "none yet" instead of a spinner
        View records = profile.findViewById(R.id.team_data_load);
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.determine_adout_tv);
        Phone.tap(confirm);
        // The first confirm is pressed with no year chosen.
        assertEquals("请选择", Phone.toast());
        assertEquals("暂无比赛数据", state(records));
        ConnectivityManager net = (ConnectivityManager) profile.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be restored later; the dynamics page further on needs it to
        // load.
        NetworkInfo on = net.getActiveNetworkInfo();
        // With null set, getActiveNetworkInfo returns null, which is what the screen sees as no
        // network.
        shadowOf(net).setActiveNetworkInfo(null);
        Phone.tap(confirm);
        assertEquals("暂无比赛数据", state(records));
        shadowOf(net).setActiveNetworkInfo(on);

        pages.setCurrentItem(2);
        RecyclerView dynamics = profile.findViewById(R.id.dynamaics_recy);
        // At least one row, not exactly one, so any footer row does not matter.
        Phone.until(() -> Walk.rows(dynamics) >= 1);
        assertEquals("今天练射门 ", Walk.text(dynamics, 0, R.id.team_dynamic_texttwo));

        pages.setCurrentItem(3);
        // Only checks that index 3, the fourth page, can be selected.
        assertEquals(3, pages.getCurrentItem());
    }

    /** Whether a LoadingLayout shows its list, or else the message of its empty or error state. */
    private static String state(View loading) {
        // Assumes the loading view's first child is a ViewGroup whose second child is the message
        // TextView. When that child is GONE the list is shown and "list" is returned. Otherwise
        // the message is returned, such as 暂无比赛数据 for no records.
        ViewGroup shown = (ViewGroup) ((ViewGroup) loading).getChildAt(0);
        return shown.getVisibility() == View.GONE ? "list" : ((TextView) shown.getChildAt(1)).getText().toString();
    }

    @Test
    public void dynamicsFiltersShowAnEmptyKindAndRetryTheChosenOne() throws Exception {
        PlayerActivity profile = profileFromRow(R.id.personal_qy);
        CustomViewPager pages = profile.findViewById(R.id.player_viewpage);
        pages.setCurrentItem(2);
        RecyclerView dynamics = profile.findViewById(R.id.dynamaics_recy);
        View loading = profile.findViewById(R.id.team_dynamic_load);
        Phone.until(() -> Walk.rows(dynamics) >= 1);
        // his videos, which he has none of (the stand-in layout has no radio buttons: checking the
        // group is what a tap on one does)
        RadioGroup filters = profile.findViewById(R.id.video_group);
        // Checking sp_radio, which has no dynamics, must bring up the empty message. Checking
        // qb_radio afterwards must bring back the list.
        filters.check(R.id.sp_radio);
        Phone.until(() -> state(loading).equals("暂未发布动态哦"));
        filters.check(R.id.qb_radio);
        Phone.until(() -> state(loading).equals("list"));

        // back to the tab with no network, then a retry once it is back
        pages.setCurrentItem(1);
        ConnectivityManager net = (ConnectivityManager) profile.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        pages.setCurrentItem(2);
        // Asserted with no wait, so the failed state must be set during setCurrentItem itself.
        assertEquals("加载失败，点击重试", state(loading));
        shadowOf(net).setActiveNetworkInfo(on);
        // The retry is a tap on the loading view's first child, the same child state() reads the
        // message from.
        Phone.tap(((ViewGroup) loading).getChildAt(0));
        Phone.until(() -> state(loading).equals("list"));
        assertEquals("今天练射门 ", Walk.text(dynamics, 0, R.id.team_dynamic_texttwo));
    }

    @Test
    public void refereeProfileHasNoRecordTabAndShowsUnsetHonoursAsUnfinished() throws Exception {
        PlayerActivity profile = profileFromRow(R.id.personal_cp);
        CustomViewPager pages = profile.findViewById(R.id.player_viewpage);
        // One page fewer than the player's four, which is the record tab the test name refers to.
        assertEquals(3, pages.getAdapter().getCount());
        View data = profile.findViewById(R.id.referree_linear);
        Phone.until(() -> data.getVisibility() == View.VISIBLE);
        assertEquals("裁判等级:\t\t国家级", text(data, R.id.referee_cpdj));
        assertEquals("执法年限:\t\t3年以上", text(data, R.id.referee_cpnx));
        // The referee row posted no honours, so this line holds only 暂未完善 with no label.
        assertEquals("暂未完善", text(data, R.id.referee_jljry));
        assertEquals("单场收费价格:\t\t300元", text(data, R.id.referee_sfms));
        // No certificate was posted, and its row is expected to be GONE rather than showing an
        // unset value.
        assertEquals(View.GONE, profile.findViewById(R.id.ll_zs).getVisibility());
    }
}
