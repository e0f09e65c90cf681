/*
 * Exercises RoleActivity's people lists, reached from the person tab, against a fresh server
 * seeded with twelve players. Each player saves a "qy" record with position code i % 4 + 1 and a
 * "yh" update that sets xingBie 2 for every third player and fenSiSL 9 for player 5 alone. The
 * tests check paging (ten rows plus a footer, with the next page appended on scroll), sorting by
 * fans, name search, and the sex and position filters of the filter drawer. They also check
 * switching role through the more-roles popup grid and the title dropdown, and that the region
 * dialog keeps the province after a city is picked. Row counts from Walk.rows include the footer
 * row.
 */
package com.solrovik.ballstarproject.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.RoleActivity;
import com.solrovik.server.EsbServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: browse people by role from the person tab, search, sort, filter and page. */
@RunWith(RobolectricTestRunner.class)
public class BrowseRolesTest {
    /**
     * Replaced before each test and stopped after it, so seeded rows never carry over between
     * tests.
     */
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
        // Players are created in order 1 to 12, so 球员12 is the newest and comes first in the
        // default order.
        for (int i = 1; i <= 12; i++) {
            User u = Walk.user(server, String.format("球员%02d", i));
            // The position code is i % 4 + 1; for example, player 9 gets 2 and player 12 gets 1.
            Phone.post(u, "qy", "save", "{append:[{qiuYuanLB:{qiuYuanLBDM:1},qiuYuanTQWZ:{append:[{tiQiuWZ:{tiQiuWZDM:" + (i % 4 + 1) + "}}]}}]}");
            // players 3 and 6 are women; player 5 has the most fans
            Phone.post(u, "yh", "save", "{update:[{yongHuDM:" + u.id
                    + ",xingBie:{xingBieDM:" + (i % 3 == 0 ? 2 : 1) + "},fenSiSL:" + (i == 5 ? 9 : 0) + "}]}");
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The name shown on a row of the list. */
    private static String name(RecyclerView list, int row) {
        // Reads the role_sai_text view of the given row through Walk.text.
        return Walk.text(list, row, R.id.role_sai_text);
    }

    @Test
    public void playersListPageSearchSortAndFilter() throws Exception {
        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, R.id.personal_qy);
        Intent players = Phone.next(main);
        assertEquals(RoleActivity.class.getName(), players.getComponent().getClassName());
        // role_type 1 selects players; the more-roles test expects 2 for referees.
        assertEquals(1, players.getIntExtra("role_type", 0));
        RoleActivity role = (RoleActivity) Phone.show(players);
        RecyclerView list = role.findViewById(R.id.recycle_role);
        // newest first, ten to a page, and a footer row
        Phone.until(() -> Walk.rows(list) == 11);
        assertEquals("球员12", name(list, 0));
        list.smoothScrollToPosition(10);
        // Scrolling to the footer loads page two, which appends the remaining two players: 12 rows
        // plus the footer gives 13.
        Phone.until(() -> Walk.rows(list) == 13);

        // by fans
        Phone.tap(role, R.id.popularity_linear);
        // Sorting by fans reloads from page one, so the count drops back to 11, with player 5
        // (fenSiSL 9) on top.
        Phone.until(() -> Walk.rows(list) == 11 && name(list, 0).equals("球员05"));

        // search by name
        Phone.type(role, R.id.sear_edit_ecllpse, "07");
        Phone.tap(role, R.id.search_btn);
        // One matching name plus the footer.
        Phone.until(() -> Walk.rows(list) == 2);
        assertEquals("球员07", name(list, 0));

        // the filter drawer: women only
        Phone.tap(role, R.id.role_linear_switch);
        RecyclerView sex = role.findViewById(R.id.qiuyuan_xinbie);
        // as the drawer lays it out on the phone (its rows below the screen's height too)
        Phone.until(() -> sex.getLayoutManager().findViewByPosition(1) != null);
        sex.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_radiobtn).performClick();
        Phone.tap(role, R.id.fram_ok_but);
        // Players 12, 9, 6 and 3 plus the footer; row 3 holds the oldest of them, 球员03.
        Phone.until(() -> Walk.rows(list) == 5);
        assertEquals("球员12", name(list, 0));
        assertEquals("球员03", name(list, 3));
        // and 中场 among them
        Phone.tap(role, R.id.role_linear_switch);
        RecyclerView positions = role.findViewById(R.id.qiuyuan_recycle_switch);
        Phone.until(() -> Phone.row(positions, "中场") != null);
        Phone.tap(Phone.clickable(Phone.row(positions, "中场")));
        Thread.sleep(1000);   // the drawer ignores a second 确定 within 0.8 s
        Phone.tap(role, R.id.fram_ok_but);
        // Among players 3, 6, 9 and 12 the position codes are 4, 3, 2 and 1, one each, so adding a
        // position keeps a single player plus the footer.
        Phone.until(() -> Walk.rows(list) == 2 && name(list, 0).equals("球员09"));
    }

    /** The list a popup of the screen shows. */
    private static RecyclerView popup(int id) {
        // A popup is not part of the activity's view tree, so the latest PopupWindow recorded by
        // the application shadow is searched instead.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void moreRolesGridAndTheListTitleSwitchRole() throws Exception {
        // One "cp" record gives the referee list exactly one row plus the footer.
        Phone.post(Walk.user(server, "周裁判"), "cp", "save", "{append:[{caiPanDJ:{caiPanDJDM:1}}]}");
        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, R.id.ckgd_linear);   // 查看更多
        Phone.tap(Phone.clickable(Phone.row(popup(R.id.recycleview), "裁判")));
        Intent referees = Phone.next(main);
        assertEquals(2, referees.getIntExtra("role_type", 0));
        RoleActivity role = (RoleActivity) Phone.show(referees);
        RecyclerView list = role.findViewById(R.id.recycle_role);
        Phone.until(() -> Walk.rows(list) == 2 && name(list, 0).equals("周裁判"));
        // the title's dropdown
        Phone.tap(role, R.id.role_linear);
        Phone.tap(Phone.clickable(Phone.row(popup(R.id.recycle_role_two), "球员")));
        Phone.until(() -> Walk.rows(list) == 11);
        // the next page is of players too
        list.smoothScrollToPosition(10);
        // The appended page must also be players, so the dropdown's role switch must carry over to
        // paging.
        Phone.until(() -> Walk.rows(list) == 13 && name(list, 11).startsWith("球员"));
    }

    @Test
    public void courtManagersFromTheMoreRolesGridPageOn() throws Exception {
        // eleven managers: the eleventh comes on the next page
        for (int i = 1; i <= 11; i++) {
            // Eleven managers exceed one page of ten, so page two holds exactly one row.
            User u = Walk.user(server, String.format("场主%02d", i));
            Phone.post(u, "qc", "save", "{append:[{shiHeSZ:{shiHeSZDM:1},shuLiang:1}]}");
        }
        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, R.id.ckgd_linear);   // 查看更多
        Phone.tap(Phone.clickable(Phone.row(popup(R.id.recycleview), "球场管理")));
        RoleActivity role = (RoleActivity) Phone.show(Phone.next(main));
        RecyclerView list = role.findViewById(R.id.recycle_role);
        Phone.until(() -> Walk.rows(list) == 11);
        list.smoothScrollToPosition(10);
        Phone.until(() -> Walk.rows(list) == 12);
        // no first page comes back over the appended row
        Phone.settle(1500);
        // After the settle period the appended row must still be there; a late reload of page one
        // would have cut the count back to 11.
        assertEquals(12, Walk.rows(list));
    }

    /** In the region dialog that opens, chooses the row with this text and confirms. */
    private static void pick(String text) throws Exception {
        // The dialog may open, and its list fill, after the tap, so all three conditions must hold
        // before choosing.
        Phone.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Phone.row(ShadowDialog.getLatestDialog().findViewById(R.id.adout_data_recy), text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Phone.tap(Phone.clickable(Phone.row(dialog.findViewById(R.id.adout_data_recy), text)));
        Phone.tap(dialog.findViewById(R.id.determine_adout_tv));
    }

    @Test
    public void filterDrawerKeepsTheProvinceWhenACityIsPicked() throws Exception {
        MainActivity main = Phone.tab(R.id.person_linear);
        Phone.tap(main, R.id.personal_qy);
        RoleActivity role = (RoleActivity) Phone.show(Phone.next(main));
        Phone.tap(role, R.id.role_linear_switch);
        Phone.tap(role, R.id.btn_sheng);
        pick("广东省");
        // a filter item tapped between the province and the city
        RecyclerView sex = role.findViewById(R.id.qiuyuan_xinbie);
        Phone.until(() -> sex.getLayoutManager().findViewByPosition(1) != null);
        // A sex item is tapped between the two picks to show that other drawer input does not
        // reset the chosen province.
        sex.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_radiobtn).performClick();
        Phone.tap(role, R.id.btn_shi);
        pick("深圳市");
        assertEquals("广东省", ((TextView) role.findViewById(R.id.btn_sheng)).getText().toString());
        assertEquals("深圳市", ((TextView) role.findViewById(R.id.btn_shi)).getText().toString());
    }
}
