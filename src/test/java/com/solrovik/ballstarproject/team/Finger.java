package com.solrovik.ballstarproject.team;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.MainActivity;

import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.server.EsbServer;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** What the team tests do as a finger and a clock would, and the other users' teams; not a test. */
final class Finger {
    private Finger() {
    }

    /** The program as it starts, switched to the team tab. */
    static MainActivity teamTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.team_linear);
        return main;
    }

    /** The view of a list row, laid out as the screen would show it. */
    static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Runs the main looper as time passes until the condition holds (at most 10 s). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click, and the looper turn that re-arms ButterKnife's debounce. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity has started another one, and answers that intent. */
    static Intent started(final Activity activity) throws InterruptedException {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Another user, signed up and logged in on a client of its own. */
    static OkHttpClient otherUser(EsbServer server, String phone) throws Exception {
        final java.util.List<okhttp3.Cookie> jar = new java.util.ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new okhttp3.CookieJar() {
            @Override
            public void saveFromResponse(okhttp3.HttpUrl url, java.util.List<okhttp3.Cookie> cookies) {
                jar.addAll(cookies);
            }

            @Override
            public java.util.List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) {
                return jar;
            }
        }).build();
        post(client, "dxyzm", "signupcode", "rows", new JSONObject().put("sjhm", phone).toString());
        post(client, "yh", "register", "rows", new JSONObject().put("user_mobile", phone)
                .put("user_mobile_vcode", server.smsCode(phone)).put("user_password", "secret1").toString());
        return client;
    }

    /**
     * Signs up a phone and logs it in through the app's own login screen. The team tests keep to
     * phones of their own (1396600....): the chat stand-in holds its users for the whole JVM, and a
     * phone another test class signed in with has another password there, so its login would stall.
     */
    static void signIn(EsbServer server, String phone) throws Exception {
        otherUser(server, phone);
        LoginInfoActivity login = Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
        type(login, R.id.phone_edit, phone);
        type(login, R.id.pwd_edit, "secret1");
        tap(login, R.id.login_text);
        until(() -> AppConstants.IsSFCXSFDL(login));
        // the profile form the login opens for a new user is left for later
        until(() -> shadowOf(login).getNextStartedActivity() != null);
    }

    /** A team that user creates: its category (1 social, 2 college, 3 youth), way of forming and county. */
    static int team(OkHttpClient client, String name, int category, int zuDuiFS, int xianDM) throws Exception {
        JSONObject row = new JSONObject().put("qiuDuiMC", name).put("zuJianSJ", "2015-01-01")
                .put("qiuDuiLB", new JSONObject().put("qiuDuiLBDM", category))
                .put("suoZaiDQ", new JSONObject().put("xianDM", xianDM))
                .put("qiuDuiSP", new JSONObject().put("qiuDuiSPDM", 2))
                .put("zuDuiFS", new JSONObject().put("zuDuiFSDM", zuDuiFS));
        JSONObject reply = post(client, "qd", "save", "rows", "{append:[" + row + "]}");
        return reply.getJSONArray("rows").getJSONObject(0).getInt("qiuDuiDM");
    }

    static JSONObject post(OkHttpClient client, String gn, String cz, String field, String value) throws Exception {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gn", gn);
        params.put("cz", cz);
        Request request = new Request.Builder().url(OkHttpUtils.joinURL(params))
                .post(new FormBody.Builder().add(field, value).build()).build();
        try (Response response = client.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
