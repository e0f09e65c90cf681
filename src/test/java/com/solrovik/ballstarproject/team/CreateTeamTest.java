/*
 * These Robolectric tests create a team through the app's own screens, with an EsbServer that
 * @Before makes new for each test and @After stops. form() goes from the team tab through the
 * category list to the social-team form and returns that form's controller. Tests then fill the
 * form through the option dialogs (options, confirm), the wheel dialogs (wheels) and the map
 * picker (openMap). They check the row the server keeps under "qd" and the lists that show it
 * afterwards. The map tests pass their location and places as JVM-wide system properties and clear
 * them at the end of the test.
 */
package com.solrovik.ballstarproject.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import com.solrovik.ballstarproject.MainActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddSocioActivity;
import com.solrovik.ballstarproject.activity.MapSelectAddressActivity;
import com.solrovik.ballstarproject.activity.MyTeamActivity;
import com.solrovik.ballstarproject.activity.TeamActivity;
import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.activity.SelectTeamTypeActivity;
import com.solrovik.server.EsbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job: create a team from the team tab: pick its category, fill the form; it shows in the team list and my teams. */
@RunWith(RobolectricTestRunner.class)
public class CreateTeamTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** From the team tab to the form for a social team, as a user picks the category. */
    private static ActivityController<AddSocioActivity> form() throws Exception {
        // The path that both form() and the first test follow: the team tab, then the add-team
        // button, then the activity that button starts.
        MainActivity tab = Phone.tab(R.id.team_linear);
        Phone.tap(tab, R.id.addteam_rela);
        Intent pick = Phone.next(tab);
        assertEquals(SelectTeamTypeActivity.class.getName(), pick.getComponent().getClassName());

        SelectTeamTypeActivity types = Robolectric.buildActivity(SelectTeamTypeActivity.class, pick).setup().get();
        RecyclerView list = types.findViewById(R.id.select_recy);
        // The category list fills asynchronously, so the three categories must have arrived before
        // any of their rows can be clicked.
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // RecyclerView creates and binds its row views only during layout. Without this
        // measure/layout pass, findViewById on the list finds no row to click. A height of 2000
        // leaves room for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        ((TextView) list.findViewById(R.id.university_team)).performClick();
        Intent form = Phone.next(types);
        assertEquals(AddSocioActivity.class.getName(), form.getComponent().getClassName());
        // The row clicked above must start the form with typeid "1" and the typename below. The
        // form shows that typename as its header (see categoryThenFormRefusesAMissingName).
        assertEquals("1", form.getStringExtra("typeid"));
        assertEquals("社会球队", form.getStringExtra("typename"));
        // Picking a category finishes the category screen, so back from the form leads to the team
        // tab.
        assertTrue(types.isFinishing());
        // Returns the controller rather than the activity so that openMap can pause and stop the
        // form while the map is in front, and the test can restart it afterwards.
        return Robolectric.buildActivity(AddSocioActivity.class, form).setup();
    }

    @Test
    public void categoriesThatCannotBeFetchedAreToldWithoutACrash() throws Exception {
        Phone.logIn(Phone.user(server));
        MainActivity tab = Phone.tab(R.id.team_linear);
        Phone.tap(tab, R.id.addteam_rela);
        Intent pick = Phone.next(tab);
        server.stop();   // the connection drops before the categories come
        Robolectric.buildActivity(SelectTeamTypeActivity.class, pick).setup();
        // The category activity was built after the server stopped, so its request fails. The test
        // passes once this exact message is the latest toast.
        Phone.until(() -> "异常，稍后再试".equals(Phone.toast()));
    }

    @Test
    public void categoryThenFormRefusesAMissingName() throws Exception {
        Phone.logIn(Phone.user(server));
        // Counting the rows before the save lets the last assertion prove that a refused save
        // stores nothing.
        int teams = server.rows("qd").size();
        AddSocioActivity socio = form().get();
        assertEquals("社会球队", ((TextView) socio.findViewById(R.id.addschedule_text)).getText().toString());
        Phone.tap(socio, R.id.add_about_save);
        // Read straight after the tap with no wait: the empty-name check answers before any
        // request is made.
        assertEquals("请输入球队名称", Phone.toast());
        assertEquals(teams, server.rows("qd").size());
    }

    /** The option dialog the tapped button opens, once its list has come. */
    private static RecyclerView options(AddSocioActivity socio, int button, int rows) throws Exception {
        // The dialog shown before the tap is kept so that the wait below can tell when a new one
        // has opened.
        Dialog before = ShadowDialog.getLatestDialog();
        Phone.tap(socio, button);
        Phone.until(() -> ShadowDialog.getLatestDialog() != before);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.adout_data_recy);
        // The dialog opens before its options arrive. Waiting for exactly `rows` items also checks
        // how many options the server sent.
        Phone.until(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static void confirm(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Runs the work that the click posted to the main looper, so the form's field holds the
        // choice before the next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the address, which opens the map picker, and lets the map have the location it asks for. */
    private static MapSelectAddressActivity openMap(ActivityController<AddSocioActivity> controller) throws Exception {
        // Tapping the pitch field starts the map picker, and Phone.next gives the intent that
        // started it.
        Phone.tap(controller.get(), R.id.about_acti_pitch);
        Intent map = Phone.next(controller.get());
        // The form goes to the background as it would under the map. The tests later call
        // restart().resume() on it to return from the map.
        controller.pause().stop();
        // Granted before the map activity is built, because it asks for these permissions when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(MapSelectAddressActivity.class, map).setup().get();
    }

    /** OK on the wheel dialog the tapped button opens, its wheels set to these values. */
    private static void wheels(AddSocioActivity socio, int button, int... values) throws Exception {
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        // (the region wheels open once the app has read its region list)
        Phone.until(() -> {
            // The tap is inside the condition, so every check taps again until a new alert dialog
            // is the latest. The first taps may open nothing while the region list is still
            // loading.
            Phone.tap(socio, button);
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        AlertDialog wheels = ShadowAlertDialog.getLatestAlertDialog();
        // The wheels sit in one row: the first child of the dialog's custom view.
        ViewGroup row = (ViewGroup) ((ViewGroup) wheels.findViewById(android.R.id.custom)).getChildAt(0);
        // `i` walks every child and `w` counts the values used; children that are not
        // NumberPickers are skipped. Pickers past the last value keep their first value. So
        // wheels(socio, id, 2016) sets only the first wheel, and wheels(socio, id) with no values
        // accepts the first province, city and county.
        for (int i = 0, w = 0; i < row.getChildCount() && w < values.length; i++) {
            if (row.getChildAt(i) instanceof NumberPicker) {
                ((NumberPicker) row.getChildAt(i)).setValue(values[w++]);
            }
        }
        // OK writes the wheel values to the form. The idle then runs the work that the click
        // posted.
        wheels.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAddressSearchLooksInTheCityWhereTheUserIs() throws Exception {
        // The POI string splits on "|". Its first two fields come back at the end of the test as
        // "(莲花山球场)红荔路6030号".
        System.setProperty("baidu.location", "22.54,114.05");
        System.setProperty("baidu.location.city", "深圳市");
        System.setProperty("baidu.pois", "莲花山球场|红荔路6030号|深圳市|22.553|114.061");
        Phone.logIn(Phone.user(server));
        ActivityController<AddSocioActivity> controller = form();
        AddSocioActivity socio = controller.get();
        MapSelectAddressActivity pick = openMap(controller);
        ListView near = pick.findViewById(R.id.lv_near_address);
        // The nearby list must have loaded before the search starts.
        Phone.until(() -> near.getAdapter() != null);
        // the user searches by name instead
        Phone.tap(pick, R.id.et_search);
        Phone.type(pick, R.id.et_search, "莲花");
        ListView found = pick.findViewById(R.id.lv_search);
        // The search for "莲花" must find exactly the one place given above.
        Phone.until(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        // The row view is taken from the adapter itself, so the click reaches the list's item
        // listener as a user tap would.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        assertTrue(pick.isFinishing());
        // The form comes back to the front, where it must show the place picked on the map.
        controller.restart().resume();
        assertEquals("(莲花山球场)红荔路6030号", ((TextView) socio.findViewById(R.id.about_acti_pitch)).getText().toString());
        // System properties last for the whole JVM, so they are cleared here; otherwise later
        // tests would still see this location.
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.pois");
    }

    @Test
    public void wholeFormMakesATeamSeenInTheListAndInMyTeams() throws Exception {
        System.setProperty("baidu.location", "22.54,114.05");
        System.setProperty("baidu.pois", "福田球场|福华路1号|深圳市|22.541|114.051");
        Phone.logIn(Phone.user(server));
        ActivityController<AddSocioActivity> controller = form();
        AddSocioActivity socio = controller.get();
        Phone.type(socio, R.id.about_team_name, "蛇口海风队");
        Phone.type(socio, R.id.about_jerseys_color, "蓝");
        // Only the year wheel is set. The save stores 2016-01-01, as checked below.
        wheels(socio, R.id.about_team_zjtime, 2016);
        Phone.until(() -> ((TextView) socio.findViewById(R.id.about_team_zjtime)).getText().toString().equals("2016"));

        // The forming-way dialog has two options, and the second one (index 1) is picked. The
        // saved team checks zuDuiFSDM 2.
        Phone.row(options(socio, R.id.about_team_mode, 2), 1).findViewById(R.id.role_xiala_linar).performClick();
        confirm(R.id.determine_adout_tv);
        // region: the first province, city and county of the wheels
        wheels(socio, R.id.about_sz_address);
        // The region text is filled from the wheels once OK has run. The saved team checks xianDM
        // 1.
        Phone.until(() -> !((TextView) socio.findViewById(R.id.about_sz_address)).getText().toString().isEmpty());
        // Saturday mornings
        Phone.tap(socio, R.id.about_acti_time);
        RecyclerView days = ShadowDialog.getLatestDialog().findViewById(R.id.check_recy);
        // Row 5 of the day dialog is the one the form shows as "星期六上午". It is saved as xingQiDM 6
        // with shiJianDDM 1.
        Phone.row(days, 5).findViewById(R.id.check_rela).performClick();
        confirm(R.id.check_qd_tv);
        assertEquals("星期六上午", ((TextView) socio.findViewById(R.id.about_acti_time)).getText().toString());

        // Each of the next three dialogs offers three options and takes one pick: index 1, index 1
        // and index 0. Each pick is then confirmed with the dialog's own button.
        Phone.row(options(socio, R.id.about_acti_type, 3), 1).findViewById(R.id.muliti_check).performClick();
        confirm(R.id.determine_adout_tv);
        Phone.row(options(socio, R.id.about_acti_level, 3), 1).findViewById(R.id.role_xiala_linar).performClick();
        confirm(R.id.determine_adout_tv);
        Phone.row(options(socio, R.id.team_sq_btn, 3), 0).findViewById(R.id.muliti_check).performClick();
        confirm(R.id.determine_adout_tv);

        // the address, picked among the places near the map's centre
        MapSelectAddressActivity pick = openMap(controller);
        ListView near = pick.findViewById(R.id.lv_near_address);
        // The nearby places must hold at least one row before the first one can be picked.
        Phone.until(() -> near.getAdapter() != null && near.getAdapter().getCount() > 0);
        near.performItemClick(near.getAdapter().getView(0, null, near), 0, 0);
        assertTrue(pick.isFinishing());
        controller.restart().resume();
        assertEquals("(福田球场)福华路1号", ((TextView) socio.findViewById(R.id.about_acti_pitch)).getText().toString());

        Phone.tap(socio, R.id.add_about_save);
        // The form finishes only after the save; that is also when the new row is on the server.
        Phone.until(socio::isFinishing);
        // The newest row in "qd" is the team just saved.
        JsonObject team = server.rows("qd").get(server.rows("qd").size() - 1).getAsJsonObject();
        assertEquals("蛇口海风队", team.get("qiuDuiMC").getAsString());
        // Only the first ten characters, the yyyy-MM-dd date, are compared, so any time part of
        // the stored value is ignored.
        assertEquals("2016-01-01", team.get("zuJianSJ").getAsString().substring(0, 10));
        assertEquals(2, team.getAsJsonObject("zuDuiFS").get("zuDuiFSDM").getAsInt());
        assertEquals("(福田球场)福华路1号", team.get("tongChangHDQC").getAsString());
        assertEquals(1, team.getAsJsonObject("suoZaiDQ").get("xianDM").getAsInt());
        // The day code and the time-of-day code of the first activity time are joined into one
        // string, so a single assertion checks both.
        assertEquals("[6, 1]", "[" + team.getAsJsonArray("tongChangHDSJ").get(0).getAsJsonObject().getAsJsonObject("xingQi").get("xingQiDM")
                + ", " + team.getAsJsonArray("tongChangHDSJ").get(0).getAsJsonObject().getAsJsonObject("shiJianD").get("shiJianDDM") + "]");
        assertEquals("2", team.get("qiuDuiSZSZC").getAsString());
        assertEquals("1", team.get("qiuDuiSQC").getAsString());

        // the new team in the social team list
        MainActivity main = Phone.tab(R.id.team_linear);
        // The personal_team button of the team tab starts TeamActivity. Its list must hold two
        // items, with the new team in row 0.
        Phone.tap(main, R.id.personal_team);
        TeamActivity teams = Robolectric.buildActivity(TeamActivity.class, Phone.next(main)).setup().get();
        RecyclerView list = teams.findViewById(R.id.recycle_team);
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("蛇口海风队", ((TextView) Phone.row(list, 0).findViewById(R.id.team_appellation)).getText().toString());

        // and in my teams, from the my tab
        Phone.tap(main, R.id.my_linear);
        // From the my tab, my_team_linear opens MyTeamActivity. The one item there shows that the
        // user who created the team is now in it.
        Phone.tap(main, R.id.my_team_linear);
        MyTeamActivity mine = Robolectric.buildActivity(MyTeamActivity.class, Phone.next(main)).setup().get();
        RecyclerView my = mine.findViewById(R.id.my_team_recy);
        Phone.until(() -> my.getAdapter() != null && my.getAdapter().getItemCount() == 1);
        // The location and POIs are cleared as in the search test. No city was set here.
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.pois");
    }
}
