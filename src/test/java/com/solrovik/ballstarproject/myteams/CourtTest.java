/*
 * Robolectric tests that drive a stadium manager's court screens against an EsbServer that is
 * replaced before each test and stopped after it. Every test signs in a new user, and the stadium
 * helper saves a stadium straight to the server and returns its code. addCourt walks from the
 * court list into the add form, fills every field, uploads two pictures and saves, which leaves
 * rows in the server's "qc" and "fj" tables for the tests to read back. The tests then edit the
 * price through a reopened list, open a photo-less court in the add form, reopen the days of a
 * stored opening row, and delete the stadium while its court survives.
 */
package com.solrovik.ballstarproject.myteams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.Phone;
import com.solrovik.ballstarproject.Phone.User;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddCourtActivity;
import com.solrovik.ballstarproject.activity.CourtAdminAddActivity;
import com.solrovik.ballstarproject.activity.UpdateCourtActivity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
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

/** Job: stadium manager adds a court (type, count, kind, price, opening hours, photos), edits it (an earlier opening row keeps its own checks), deletes courts and the stadium. */
@RunWith(RobolectricTestRunner.class)
public class CourtTest {
    private static EsbServer server;

    @Before
    public void startServer() throws Exception {
        server = Phone.freshServer();
        OkHttpUtils.getInstance();   // after the server: the app's client trusts its https only if made once it is up
    }

    @After
    public void stopServer() {
        server.stop();
    }


    /** A stadium as the add-stadium form saves it; answers its code. */
    private static int stadium(User owner, String name) throws Exception {
        // Goes straight to the server rather than through a screen. The body is an "append" array
        // holding one stadium row with a name, an address and coordinates.
        JSONObject reply = Club.post(owner, "tycg", "save", new JSONObject().put("append", new JSONArray()
                .put(new JSONObject().put("tiYuCGMC", name).put("changGuanDZ", "北京市朝阳区工体北路1号").put("jingDu", 116.44).put("weiDu", 39.93))));
        // The reply's first row is the appended stadium, and its tiYuCGDM is the key that the
        // court list and court records use. An empty rows array would throw JSONException here and
        // fail the test.
        return reply.getJSONArray("rows").getJSONObject(0).getInt("tiYuCGDM");
    }

    /**
     * Every call builds a new activity instance, so a later call reads the courts afresh from the
     * server instead of reusing an earlier screen's state.
     */
    private static CourtAdminAddActivity courts(int stadium) {
        // The list is opened for exactly the stadium passed in. Each test uses the code returned
        // by stadium().
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourtAdminAddActivity.class).putExtra("tiYuCGDM", stadium);
        return Robolectric.buildActivity(CourtAdminAddActivity.class, open).setup().visible().get();
    }

    /** Adds a court through the add-court form the court list opens. */
    private static void addCourt(CourtAdminAddActivity list, String price) throws Exception {
        // The add button starts the form through an Intent. Phone.next hands that Intent to
        // buildActivity, so the form gets whatever extras the list put on it.
        Phone.tap(list, R.id.carmeraman_add);
        ActivityController<AddCourtActivity> form = Robolectric.buildActivity(AddCourtActivity.class, Phone.next(list)).setup().visible();
        AddCourtActivity add = form.get();
        Phone.tap(add, R.id.court_shsz);
        // Rows are scanned only once the dialog is showing and its text already holds the wanted
        // kind. Scanning an empty or unfilled list would click nothing.
        Phone.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Club.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("7到9人小场"));
        RecyclerView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.adout_data_recy);
        // Every row whose text holds the kind is clicked, not just the first. With one matching
        // row, exactly one kind is chosen before the dialog is confirmed.
        for (int i = 0; i < kinds.getAdapter().getItemCount(); i++) {
            View row = Phone.row(kinds, i);
            if (Club.text(row).contains("7到9人小场")) row.findViewById(R.id.role_xiala_linar).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.determine_adout_tv).performClick();
        // Sets a count of 2 and taps one radio in each of three groups. aCourtIsAddedThenEdited
        // later checks these choices as shiNeiSW 2, youWuDG 1 and caoChangLX 2.
        Phone.type(add, R.id.qcsl_edit, "2");
        Phone.tap(add, R.id.court_snw_radio_two);
        Phone.tap(add, R.id.court_dgradio_one);
        Phone.tap(add, R.id.court_cdra_rgc);
        Phone.type(add, R.id.court_cdra_price, price);
        // The name must match the file the first test reads back from the "picker" external files
        // directory. It compares those bytes with what the server serves.
        Phone.pickable(add, "court.jpg", 0xff2e7d32);
        // Checked before the pick so that the later wait for VISIBLE proves the upload changed it,
        // rather than finding it already shown.
        assertEquals(View.GONE, add.findViewById(R.id.delete_one_img).getVisibility());
        Phone.tap(add, R.id.iv_img_one);
        Phone.pickInGallery(add, 0);
        Phone.until(() -> add.findViewById(R.id.delete_one_img).getVisibility() == View.VISIBLE);   // uploaded
        Phone.pickable(add, "stand.jpg", 0xff1565c0);
        RecyclerView grid = add.findViewById(R.id.recyclerView);
        Phone.tap(Phone.row(grid, 0));   // the picture grid's add tile
        Phone.pickInGallery(add, 1);
        // Both conditions are needed. The grid counts the two pictures on screen, and the server's
        // two "fj" rows show both uploads were stored.
        Phone.until(() -> grid.getAdapter().getItemCount() == 2 && server.rows("fj").size() == 2);
        Phone.settle(300);   // the upload's reply reaches the screen
        // The first child of open_time_linear is the opening-hours row the form starts with. The
        // times go onto its buttons directly, skipping the picker dialog.
        View hours = ((LinearLayout) add.findViewById(R.id.open_time_linear)).getChildAt(0);
        ((Button) hours.findViewById(R.id.btn_kf_time)).setText("08:00");   // as the time picker writes them
        ((Button) hours.findViewById(R.id.btn_js_time)).setText("22:00");
        // xq_btn opens the weekday dialog. Its rows start at Monday as index 0, so indexes 5 and 6
        // give the two weekend days checked later as zhouLiu and zhouRi.
        hours.findViewById(R.id.xq_btn).performClick();
        RecyclerView days = ShadowDialog.getLatestDialog().findViewById(R.id.check_recy);
        Phone.row(days, 5).findViewById(R.id.check_rela).performClick();   // 星期六
        Phone.row(days, 6).findViewById(R.id.check_rela).performClick();   // 星期日
        ShadowDialog.getLatestDialog().findViewById(R.id.check_qd_tv).performClick();
        Thread.sleep(1100);   // filling the form takes a person longer than the save's one-second double-tap guard (ToolUtil)
        Phone.tap(add, R.id.court_save);
        // Saving closes the form. The toast is read only after the activity is finishing, so it
        // belongs to the save.
        Phone.until(add::isFinishing);
        assertEquals("添加成功", Phone.toast());
        form.pause().stop().destroy();   // the screen closes; Glide lets go of its photos
    }

    @Test
    public void aCourtIsAddedThenEdited() throws Exception {
        User me = Phone.user(server, "场馆老周");
        Phone.signIn(me);
        int stadium = stadium(me, "工体");
        CourtAdminAddActivity list = courts(stadium);
        addCourt(list, "200");
        // The stadium has just this one court, so the first "qc" row is the one addCourt saved.
        // Its qiuChangDM is kept to find it again after the edit.
        JsonObject court = server.rows("qc").get(0).getAsJsonObject();
        int code = court.get("qiuChangDM").getAsInt();
        assertEquals(200, court.get("jiaGe").getAsInt());
        assertEquals(2, court.getAsJsonObject("shiNeiSW").get("shiNeiSWDM").getAsInt());
        assertEquals(stadium, court.getAsJsonObject("tiYuCG").get("tiYuCGDM").getAsInt());
        JsonObject open = court.getAsJsonArray("kaiFangSJ").get(0).getAsJsonObject();
        assertEquals("08:00", open.get("kaiShiSJ").getAsString());
        assertTrue(open.get("zhouLiu").getAsBoolean() && open.get("zhouRi").getAsBoolean());
        // The first "fj" row is court.jpg, the first upload. qiuChangTP keeps upload order: entry
        // 0 points at fj row 0 and entry 1 at fj row 1, which is stand.jpg.
        JsonObject photo = server.rows("fj").get(0).getAsJsonObject();
        assertEquals("qctp", photo.get("fuJianLX").getAsString());
        assertEquals(photo.get("fuJianDM"), court.getAsJsonArray("qiuChangTP").get(0).getAsJsonObject().getAsJsonObject("tuPian").get("fuJianDM"));
        assertEquals(server.rows("fj").get(1).getAsJsonObject().get("fuJianDM"), court.getAsJsonArray("qiuChangTP").get(1).getAsJsonObject().getAsJsonObject("tuPian").get("fuJianDM"));
        // Fetched with a plain OkHttpClient using the stored cunChuWJM path. try-with-resources
        // closes the response even when the byte comparison fails.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://www.courtapp.example" + photo.get("cunChuWJM").getAsString()).build()).execute()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File(list.getExternalFilesDir("picker"), "court.jpg").toPath()), served.body().bytes());
        }

        // A new list instance, so the court row comes from the server. The click waits until
        // exactly one row is bound.
        CourtAdminAddActivity again = courts(stadium);
        RecyclerView rows = again.findViewById(R.id.groundsman_recy);
        Phone.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        Phone.row(rows, 0).findViewById(R.id.qc_ground_linear).performClick();
        UpdateCourtActivity edit = Robolectric.buildActivity(UpdateCourtActivity.class, Phone.next(again)).setup().visible().get();
        // The price field starts out empty and is filled from the stored court. Waiting for "200"
        // makes sure the court has loaded before "300" is typed over it.
        Phone.until(() -> "200".equals(((android.widget.EditText) edit.findViewById(R.id.court_cdra_price)).getText().toString()));
        Phone.type(edit, R.id.court_cdra_price, "300");
        Phone.tap(edit, R.id.court_save);
        Phone.until(() -> "修改成功".equals(Phone.toast()));
        // Still one court, so saving the edit updated the existing record rather than appending a
        // new one.
        assertEquals(1, server.rows("qc").size());
        JsonObject edited = Club.record(server, "qc", "qiuChangDM", code);
        assertEquals(300, edited.get("jiaGe").getAsInt());
        assertEquals(1, edited.getAsJsonObject("youWuDG").get("youWuDGDM").getAsInt());   // 有灯光, as added
        assertEquals(2, edited.getAsJsonObject("caoChangLX").get("caoChangLXDM").getAsInt());   // 人工草
        RecyclerView after = courts(stadium).findViewById(R.id.groundsman_recy);   // the list reads the edited court, opening times and all
        Phone.until(() -> after.getAdapter() != null && after.getAdapter().getItemCount() == 1);
        // The row shows the price after a tab, so the expected text is the label, a tab, and 300.
        assertTrue(Club.text(Phone.row(after, 0)).contains("价格:\t300"));
    }

    @Test
    public void aCourtWithNoPhotosOpensInTheCourtFormForEditing() throws Exception {
        User me = Phone.user(server, "场馆老钱");
        Phone.signIn(me);
        int stadium = stadium(me, "越秀");
        JSONObject court = new JSONObject().put("jiaGe", 120).put("jianJie", "").put("shuLiang", 1)
                .put("shiHeSZ", new JSONObject().put("shiHeSZDM", 1)).put("shiNeiSW", new JSONObject().put("shiNeiSWDM", 2))
                .put("youWuDG", new JSONObject().put("youWuDGDM", 1)).put("caoChangLX", new JSONObject().put("caoChangLXDM", 2))
                .put("tiYuCG", new JSONObject().put("tiYuCGDM", stadium))
                .put("kaiFangSJ", new JSONObject().put("append", new JSONArray())).put("qiuChangTP", new JSONObject().put("append", new JSONArray()));
        int code = Club.post(me, "qc", "save", new JSONObject().put("append", new JSONArray().put(court)))
                .getJSONArray("rows").getJSONObject(0).getInt("qiuChangDM");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddCourtActivity.class).putExtra("qc_id", 2).putExtra("qiuChangDM", code);
        AddCourtActivity edit = Robolectric.buildActivity(AddCourtActivity.class, open).setup().visible().get();
        // The save button's text is the sign that the stored court has reached the form. Only
        // after it do the field checks run.
        Phone.until(() -> "保存".contentEquals(edit.court_save.getText()));
        assertEquals("120", ((android.widget.EditText) edit.findViewById(R.id.court_cdra_price)).getText().toString());
        // No photo was stored, so the delete mark on the first picture slot stays hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.delete_one_img).getVisibility());
    }

    @Test
    public void theDaysOfAnEarlierOpeningRowChangeAfterARowIsAdded() throws Exception {
        User me = Phone.user(server, "场馆老孔");
        Phone.signIn(me);
        int stadium = stadium(me, "天河");
        CourtAdminAddActivity list = courts(stadium);
        addCourt(list, "180");

        CourtAdminAddActivity again = courts(stadium);
        RecyclerView rows = again.findViewById(R.id.groundsman_recy);
        Phone.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        Phone.row(rows, 0).findViewById(R.id.qc_ground_linear).performClick();
        UpdateCourtActivity edit = Robolectric.buildActivity(UpdateCourtActivity.class, Phone.next(again)).setup().visible().get();
        LinearLayout hours = edit.findViewById(R.id.open_time_linear);
        // The stored court has one opening row, so its arrival shows as exactly one child before
        // the add button is used.
        Phone.until(() -> hours.getChildCount() == 1);
        hours.getChildAt(0).findViewById(R.id.btn_addHotel).performClick();   // a second, empty row
        assertEquals(2, hours.getChildCount());
        // the stored row is complete, so its days can be chosen again though the new row is empty
        Button days = hours.getChildAt(0).findViewById(R.id.xq_btn);
        days.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView week = ShadowDialog.getLatestDialog().findViewById(R.id.check_recy);
        assertNotNull(week);
        Phone.row(week, 0).findViewById(R.id.check_rela).performClick();   // 星期一
        ShadowDialog.getLatestDialog().findViewById(R.id.check_qd_tv).performClick();
        // Only Monday was clicked in the reopened dialog, so the button text is expected to begin
        // with Monday's label. The assertion message shows the actual text when it does not.
        assertTrue(days.getText().toString(), days.getText().toString().startsWith("周 一"));
    }

    @Test
    public void theStadiumDeleteDeletesTheStadiumNotTheLastCourtTapped() throws Exception {
        User me = Phone.user(server, "场馆老吕");
        Phone.signIn(me);
        int stadium = stadium(me, "奥体");
        CourtAdminAddActivity list = courts(stadium);
        addCourt(list, "150");
        // Taken from the last "qc" row, which is the court addCourt has just saved. With one
        // court, that is also the first row.
        int code = server.rows("qc").get(server.rows("qc").size() - 1).getAsJsonObject().get("qiuChangDM").getAsInt();

        CourtAdminAddActivity again = courts(stadium);
        RecyclerView rows = again.findViewById(R.id.groundsman_recy);
        Phone.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        Phone.row(rows, 0).findViewById(R.id.btn_tyc_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();   // changed their mind about the court
        Phone.tap(again, R.id.carmeraman_delete);
        // dissolution_tv confirms the stadium delete in the dialog that carmeraman_delete opened.
        // It is a different dialog from the cancelled court one.
        ShadowDialog.getLatestDialog().findViewById(R.id.dissolution_tv).performClick();
        Phone.until(() -> "删除成功".equals(Phone.toast()));
        // Club.record answers null when no row has that key. The stadium is gone while the court
        // tapped earlier is still stored.
        assertNull(Club.record(server, "tycg", "tiYuCGDM", stadium));
        assertNotNull(Club.record(server, "qc", "qiuChangDM", code));
    }
}
