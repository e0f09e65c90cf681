package com.solrovik.ballstarproject.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.server.EsbServer;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs of the community board (community tab, first page): publish a challenge, a player
 * recruitment and a looking-for-a-team post through their own screens, find them in their lists,
 * and answer them: accept the challenge with my team, apply to the recruiting team, invite the
 * player. Then the coach, referee and sponsorship forms, and a board's filter drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityBoardTest {
    private static EsbServer server;
    private static int phones;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EsbServer.startAndProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void client() {
        OkHttpUtils.getInstance();
    }

    @Test
    public void challengeIsPublishedFoundAndAcceptedByAnotherTeam() throws Exception {
        String red = "红队" + phones, blue = "蓝队" + phones;
        String poster = user(), rival = user();
        team(poster, red);
        team(rival, blue);
        signIn(poster);

        Activity board = open(communityPage(), R.id.img_yuezhan);
        Activity form = open(board, R.id.schedule_rela);
        tap(form, R.id.save_ball_fb);
        assertEquals("请选择球队", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.rows("yz").size());
        Thread.sleep(1000);   // the form ignores a second tap on publish within a second

        tap(form, R.id.choice_team);
        pick(red);
        tap(form, R.id.hdlb_btn);
        pick("7人制");
        tap(form, R.id.match_time_edit);
        DatePicker date = ShadowDialog.getLatestDialog().findViewById(R.id.datepick_time);
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 4, 9);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        tap(form, R.id.match_date_btn);
        ((TimePicker) ShadowDialog.getLatestDialog().findViewById(R.id.timepick_time)).setHour(15);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.determine_time_tv));
        tap(form, R.id.save_ball_fb);
        until(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        RecyclerView list = board.findViewById(R.id.about_recy);
        until(() -> row(list, red) != null);
        ((EditText) board.findViewById(R.id.search_sq)).setText("没有这个队");
        until(() -> row(list, red) == null);
        ((EditText) board.findViewById(R.id.search_sq)).setText(red);
        until(() -> row(list, red) != null);

        signIn(rival);
        tap(find(row(list, red), R.id.role_btn_type));
        Activity select = started(board);
        until(() -> row(select.findViewById(R.id.select_team_recy), blue) != null);
        tap(clickable(row(select.findViewById(R.id.select_team_recy), blue)));
        tap(select, R.id.select_team_sage);
        until(select::isFinishing);
        assertEquals("已提交应战申请", ShadowToast.getTextOfLatestToast());

        JsonObject request = last(server.rows("yzjl"));
        assertEquals(blue, request.getAsJsonObject("yingZhanQD").get("qiuDuiMC").getAsString());
        assertEquals(red, request.getAsJsonObject("yueZhan").getAsJsonObject("qiuDui").get("qiuDuiMC").getAsString());
        JsonObject message = last(server.rows("xx"));
        assertTrue(link(message).contains("/gn=xx&lb=yzjl"));
        assertEquals(request.get("yingZhanJLDM").getAsInt(), message.get("duiXiangDM").getAsInt());
    }

    @Test
    public void recruitmentIsPublishedAndAPlayerAppliesToJoin() throws Exception {
        String red = "红队" + phones;
        String captain = user(), player = user();
        team(captain, red);
        signIn(captain);

        Activity board = open(communityPage(), R.id.img_zhaomuqiuyuan);
        Activity form = open(board, R.id.schedule_rela);
        tap(form, R.id.recruit_team);
        pick(red);
        tap(form, R.id.recruit_qywz);
        pick("中场");
        tap(form, R.id.save_recruit_fb);
        until(form::isFinishing);

        RecyclerView list = board.findViewById(R.id.about_recy);
        until(() -> row(list, red) != null);
        signIn(player);
        tap(find(row(list, red), R.id.role_btn_type));
        Activity apply = started(board);
        assertEquals("申请入队", ((TextView) apply.findViewById(R.id.addschedule_text)).getText().toString());
        tap(apply, R.id.invitaion_cylb);
        pick("中场");
        tap(apply, R.id.invitation_save);
        until(apply::isFinishing);
        assertEquals("已提交入队申请", ShadowToast.getTextOfLatestToast());

        JsonObject member = last(server.rows("qdcy"));
        assertEquals(red, member.getAsJsonObject("qiuDui").get("qiuDuiMC").getAsString());
        assertEquals(1, member.get("qiuYuanZT").getAsInt());
        assertTrue(link(last(server.rows("xx"))).contains("/gn=xx&lb=sqrd"));
    }

    @Test
    public void playerLooksForATeamAndATeamInvitesHim() throws Exception {
        String red = "红队" + phones;
        String captain = user(), player = user();
        team(captain, red);
        post(player, "qy", "save", "{\"append\":[{\"qiuYuanTQWZ\":{\"append\":[{\"tiQiuWZ\":{\"tiQiuWZDM\":2}}]}}]}");
        signIn(player);

        Activity board = open(communityPage(), R.id.img_xunzhaoqiudui);
        Activity form = open(board, R.id.schedule_rela);
        tap(form, R.id.posted_save);
        assertEquals("请选择主踢赛制", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);
        tap(form, R.id.team_xwqdhdlb);
        pick("5人制");
        ((EditText) form.findViewById(R.id.team_grjj)).setText("周末有空的中场" + phones);
        tap(form, R.id.posted_save);
        until(form::isFinishing);

        RecyclerView list = board.findViewById(R.id.about_recy);
        until(() -> row(list, "周末有空的中场" + phones) != null);
        signIn(captain);
        tap(find(row(list, "周末有空的中场" + phones), R.id.role_btn_type));
        Activity invite = started(board);
        tap(invite, R.id.invitaion_team);
        pick(red);
        tap(invite, R.id.invitaion_cylb);
        pick("中场");
        tap(invite, R.id.invitation_save);
        until(invite::isFinishing);
        assertEquals("已邀请", ShadowToast.getTextOfLatestToast());

        JsonObject member = last(server.rows("qdcy"));
        assertEquals(red, member.getAsJsonObject("qiuDui").get("qiuDuiMC").getAsString());
        assertEquals(2, member.get("qiuYuanZT").getAsInt());
        assertTrue(link(last(server.rows("xx"))).contains("/gn=xx&lb=yqrd"));
    }

    @Test
    public void coachRefereeAndSponsorPostsArePublishedAndFound() throws Exception {
        String red = "红队" + phones;
        String captain = user();
        team(captain, red);
        signIn(captain);

        Activity coaches = open(communityPage(), R.id.img_zhaomujiaolian);
        Activity coach = open(coaches, R.id.schedule_rela);
        tap(coach, R.id.posted_save);
        assertEquals("请选择招募方", ShadowToast.getTextOfLatestToast());
        tap(coach, R.id.posted_team);
        pick(red);
        region(coach, R.id.posted_address);
        ((EditText) coach.findViewById(R.id.posted_number)).setText("2");
        tap(coach, R.id.posted_jldj);
        pick("D级");
        Thread.sleep(1000);   // the forms ignore a second tap on publish within a second
        tap(coach, R.id.posted_save);
        until(coach::isFinishing);
        until(() -> row(coaches.findViewById(R.id.about_recy), red) != null);

        Activity referees = open(communityPage(), R.id.img_zhaocaipan);
        Activity referee = open(referees, R.id.schedule_rela);
        tap(referee, R.id.zcp_bslx_btn);
        pick("联赛");
        tap(referee, R.id.zcp_hdlb_btn);
        pick("11人制");
        region(referee, R.id.zcp_bsdq_btn);
        ((EditText) referee.findViewById(R.id.zcp_bscd_edit)).setText("天河体育中心" + phones);
        ((EditText) referee.findViewById(R.id.zcp_cpsl_edit)).setText("3");
        tap(referee, R.id.zcp_bssj_btn);
        confirm();
        tap(referee, R.id.zcp_save_text);
        until(referee::isFinishing);
        until(() -> row(referees.findViewById(R.id.about_recy), "天河体育中心" + phones) != null);

        Activity sponsors = open(communityPage(), R.id.img_lazanzhu);
        Activity sponsor = open(sponsors, R.id.schedule_rela);
        tap(sponsor, R.id.zz_zzdx_btn);
        pick("球队");
        ((EditText) sponsor.findViewById(R.id.zzdx_edit)).setText(red);
        region(sponsor, R.id.szdq_btn);
        ((EditText) sponsor.findViewById(R.id.zz_zzyt_btn)).setText("球衣");
        ((EditText) sponsor.findViewById(R.id.zz_zzfy_btn)).setText("5000");
        tap(sponsor, R.id.lzz_save);
        until(sponsor::isFinishing);
        until(() -> row(sponsors.findViewById(R.id.about_recy), red) != null);

        assertEquals(1, server.rows("zmjl").size());
        assertEquals(1, server.rows("zcp").size());
        assertEquals(1, server.rows("lzz").size());
    }

    @Test
    public void refereeBoardDrawerFiltersByMatchType() throws Exception {
        String organizer = user();
        String friendly = "友谊赛场地" + phones, league = "联赛场地" + phones;
        post(organizer, "zcp", "save", referees(friendly, 1));
        post(organizer, "zcp", "save", referees(league, 2));
        signIn(organizer);

        Activity board = open(communityPage(), R.id.img_zhaocaipan);
        RecyclerView list = board.findViewById(R.id.about_recy);
        until(() -> row(list, friendly) != null && row(list, league) != null);

        tap(board, R.id.about_linear);
        RecyclerView types = board.findViewById(R.id.cp_bslx_recy);
        until(() -> row(types, "联赛") != null);
        tap(clickable(row(types, "联赛")));
        tap(board, R.id.fram_ok_but);
        until(() -> row(list, friendly) == null);
        assertTrue(row(list, league) != null);
    }

    /** A referee-wanted post (11-a-side, Tianhe) as the form sends it, of one match type. */
    private static String referees(String venue, int matchType) {
        return "{\"append\":[{\"biSaiSJ\":\"2030-05-09T15:00:00\",\"xian\":{\"xianDM\":3},"
                + "\"huoDongLB\":{\"huoDongLBDM\":3},\"biSaiLX\":{\"biSaiLXDM\":" + matchType + "},"
                + "\"biSaiCD\":\"" + venue + "\",\"caiPanSL\":3}]}";
    }

    // ------------------------------------------------------------------ the finger and the clock

    /** The program started, its community tab (CoreFragment) chosen; its first page is the board. */
    private static Activity communityPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.sq_linear);
        until(() -> main.findViewById(R.id.img_yuezhan) != null);
        return main;
    }

    /** Taps a view of the screen and answers the screen it opened. */
    private static Activity open(Activity from, int id) throws Exception {
        tap(from, id);
        return started(from);
    }

    private static Activity started(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A click, and the looper turn that re-arms ButterKnife's debounce. */
    private static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the pick dialog that opens, chooses the row with this text and confirms. */
    private static void pick(String text) throws Exception {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.adout_data_recy) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(clickable(row(dialog.findViewById(R.id.adout_data_recy), text)));
        tap(dialog.findViewById(R.id.determine_adout_tv));
    }

    /** In the area picker the button opens (once the areas are read), takes the first area. */
    private static void region(Activity form, int id) throws Exception {
        until(() -> {
            tap(form, id);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        confirm();
    }

    /** OK on the picker dialog now shown. */
    private static void confirm() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The list row showing this text, or null. */
    private static View row(RecyclerView list, String text) {
        if (list == null) return null;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The view of a row that answers a tap. */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    private static View find(View row, int id) {
        return row.findViewById(id);
    }

    /** Runs the main looper as time passes until the condition holds (at most 10 s). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where a message leads, as the app reads it. */
    private static String link(JsonObject message) throws Exception {
        return java.net.URLDecoder.decode(message.get("lianJieDZ").getAsString(), "UTF-8");
    }

    private static JsonObject last(JsonArray rows) {
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    // ------------------------------------------------------------------ accounts and teams

    /** A new account, as sign-up makes it; answers its session cookie. */
    private static String user() throws Exception {
        String phone = "1380000" + String.format("%04d", ++phones);
        post(null, "dxyzm", "signupcode", new JSONObject().put("sjhm", phone).put("qh", "+86").toString());
        post(null, "yh", "register", new JSONObject().put("singuptype", "mobile").put("user_mobile", phone)
                .put("user_mobile_vcode", server.smsCode(phone)).put("user_password", "secret1").toString());
        OkHttpClient client = new OkHttpClient();
        Request login = new Request.Builder().url(url("yh", "login"))
                .post(new FormBody.Builder().add("dengLuDH", phone).add("dengLuMM", "secret1").build()).build();
        try (Response response = client.newCall(login).execute()) {
            return response.header("Set-Cookie").split(";")[0];
        }
    }

    /** A social team the user creates (and so belongs to). */
    private static void team(String cookie, String name) throws Exception {
        post(cookie, "qd", "save", "{\"append\":[{\"qiuDuiMC\":\"" + name + "\",\"qiuDuiLB\":{\"qiuDuiLBDM\":1}}]}");
    }

    /** What a login leaves on the phone: the session cookie and the logged-in flag. */
    private static void signIn(String cookie) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("cookie", 0).edit().putString("cookiename", cookie).commit();
        app.getSharedPreferences("iscdl", 0).edit().putBoolean("scdl", true).commit();
    }

    private static String url(String gn, String cz) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gn", gn);
        params.put("cz", cz);
        return OkHttpUtils.joinURL(params);
    }

    private static void post(String cookie, String gn, String cz, String rows) throws Exception {
        Request.Builder request = new Request.Builder().url(url(gn, cz))
                .post(new FormBody.Builder().add("rows", rows).build());
        if (cookie != null) request.addHeader("Cookie", cookie);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(new JSONObject(response.body().string()).getBoolean("success"));
        }
    }
}
