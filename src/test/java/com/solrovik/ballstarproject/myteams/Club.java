package com.solrovik.ballstarproject.myteams;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.server.EsbServer;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the my-teams tests do as a finger, a clock and other people would; not a test. */
final class Club {
    private Club() {
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a list row, laid out as the screen would show it. */
    static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger tapping a list row (lists that watch touches rather than clicks). */
    static void touch(android.support.v7.widget.RecyclerView list, int position) {
        android.view.View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A match of the team as the add-schedule form saves it; answers its code. */
    static int match(Object[] owner, int team, String when, int opponent) throws Exception {
        JSONObject row = new JSONObject().put("qiuDui", new JSONObject().put("qiuDuiDM", team))
                .put("huoDongLB", new JSONObject().put("huoDongLBDM", 1)).put("biSaiSJ", when)
                .put("riChengLB", new JSONObject().put("riChengLBDM", 1)).put("biSaiCD", "朝阳体育场").put("qiTaSM", "");
        if (opponent != 0) row.put("duiFangQDMC", "对手").put("duiFangQD", new JSONObject().put("qiuDuiDM", opponent));
        JSONObject reply = post((String) owner[1], "qdrc", "save", new JSONObject().put("append", new JSONArray().put(row)));
        check(reply);
        return reply.getJSONArray("rows").getJSONObject(0).getInt("qiuDuiRCDM");
    }

    static String text(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(text(((android.view.ViewGroup) v).getChildAt(i))).append(' ');
        }
        return out.toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent started(final Activity a) throws InterruptedException {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A signed-up user with a session of its own; answers [user code, session cookie]. */
    static Object[] person(EsbServer server, String phone, String name) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(null, "dxyzm", "signupcode", new JSONObject().put("sjhm", phone).put("qh", "+86"));
        int bm = post(null, "yh", "register", new JSONObject().put("singuptype", "mobile").put("user_mobile", phone)
                .put("user_mobile_vcode", server.smsCode(phone)).put("user_password", "secret1")).getInt("bm");
        Request login = new Request.Builder().url(url("yh", "login"))
                .post(new FormBody.Builder().add("dengLuDH", phone).add("dengLuMM", "secret1").build()).build();
        String cookie;
        try (Response r = client.newCall(login).execute()) {
            cookie = r.header("Set-Cookie").split(";")[0];
        }
        post(cookie, "yh", "save", new JSONObject().put("update", new JSONArray().put(new JSONObject().put("id", bm).put("yongHuMC", name))));
        return new Object[]{bm, cookie};
    }

    /** The app is signed in as this person (the cookie the login screen would have kept). */
    static void signIn(Object[] person) {
        RuntimeEnvironment.getApplication().getSharedPreferences("cookie", Context.MODE_PRIVATE)
                .edit().putString("cookiename", (String) person[1]).commit();
        OkHttpUtils.getInstance();
    }

    /** A team made as the create-team form sends it; answers its code. */
    static int team(Object[] owner, String name) throws Exception {
        JSONObject row = new JSONObject().put("qiuDuiMC", name).put("qiuYiYS", "红").put("zuJianSJ", "2018-01-01")
                .put("zuDuiFS", new JSONObject().put("zuDuiFSDM", 1)).put("suoZaiDQ", new JSONObject().put("xianDM", 1))
                .put("qiuDuiSP", new JSONObject().put("qiuDuiSPDM", 2)).put("qiuDuiLB", new JSONObject().put("qiuDuiLBDM", 1))
                .put("tongChangHDSJ", new JSONObject().put("append", new JSONArray().put(new JSONObject()
                        .put("xingQi", new JSONObject().put("xingQiDM", 6)).put("shiJianD", new JSONObject().put("shiJianDDM", 2)))))
                .put("qiuDuiSZSZ", new JSONObject().put("append", new JSONArray().put(new JSONObject().put("huoDongLB", new JSONObject().put("huoDongLBDM", 1)))))
                .put("qiuDuiSQ", new JSONObject().put("append", new JSONArray().put(new JSONObject().put("qiuDuiSQLB", new JSONObject().put("qiuDuiSQLBDM", 1)))));
        JSONObject reply = post((String) owner[1], "qd", "save", new JSONObject().put("append", new JSONArray().put(row)));
        return reply.getJSONArray("rows").getJSONObject(0).getInt("qiuDuiDM");
    }

    /** Another person joins the team the way the team-affairs screen does: invited, then agreeing. */
    static void join(EsbServer server, Object[] owner, Object[] player, int team) throws Exception {
        check(post((String) owner[1], "qd", "yqrd", new JSONObject().put("qdid", team).put("qyid", player[0])));
        com.google.gson.JsonArray members = server.rows("qdcy");
        int cyid = -1;
        for (int i = 0; i < members.size(); i++) {
            com.google.gson.JsonObject m = members.get(i).getAsJsonObject();
            if (m.getAsJsonObject("yongHu").get("yongHuDM").getAsInt() == (int) player[0]
                    && m.getAsJsonObject("qiuDui").get("qiuDuiDM").getAsInt() == team) cyid = m.get("qiuDuiCYDM").getAsInt();
        }
        check(post((String) player[1], "qdcy", "yqrdty", new JSONObject().put("id", cyid)));
    }

    /** A stored record of a gn by its code, as the server holds it. */
    static com.google.gson.JsonObject record(EsbServer server, String gn, String codeName, int code) {
        for (com.google.gson.JsonElement e : server.rows(gn)) {
            if (e.getAsJsonObject().get(codeName).getAsInt() == code) return e.getAsJsonObject();
        }
        return null;
    }

    static void check(JSONObject reply) throws Exception {
        if (!reply.getBoolean("success")) throw new AssertionError(reply.toString());
    }

    static String url(String gn, String cz) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gn", gn);
        params.put("cz", cz);
        return OkHttpUtils.joinURL(params);
    }

    static JSONObject post(String cookie, String gn, String cz, JSONObject rows) throws Exception {
        Request.Builder b = new Request.Builder().url(url(gn, cz)).post(new FormBody.Builder().add("rows", rows.toString()).build());
        if (cookie != null) b.addHeader("Cookie", cookie);
        try (Response response = new OkHttpClient().newCall(b.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
