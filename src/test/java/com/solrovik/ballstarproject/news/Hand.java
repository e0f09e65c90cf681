package com.solrovik.ballstarproject.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.server.EsbServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** What the news tests do as a finger and a clock would, and the other users' phones; not a test. */
final class Hand {
    private Hand() {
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
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's touch and release on the middle of a list's row. */
    static void touchRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row of a message list, laid out, for tapping its buttons. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getLayoutManager().findViewByPosition(position);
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

    /** Another user's phone: signed up and logged in on a client of its own. */
    static final class Other {
        final OkHttpClient client;
        final int id;

        Other(OkHttpClient client, int id) {
            this.client = client;
            this.id = id;
        }

        JSONObject post(String gn, String cz, String field, String value) throws Exception {
            return Hand.post(client, gn, cz, field, value);
        }
    }

    static Other signUp(EsbServer server, String phone, String name) throws Exception {
        final List<Cookie> jar = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                jar.addAll(cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return jar;
            }
        }).build();
        post(client, "dxyzm", "signupcode", "rows", new JSONObject().put("sjhm", phone).toString());
        JSONObject reply = post(client, "yh", "register", "rows", new JSONObject().put("user_mobile", phone)
                .put("user_last_name", name).put("user_mobile_vcode", server.smsCode(phone))
                .put("user_password", "secret1").toString());
        return new Other(client, reply.getInt("bm"));
    }

    /** Signs up, then logs in on this phone's login screen (which also logs in to the chat service). */
    static Other logIn(EsbServer server, String phone, String name) throws Exception {
        Other me = signUp(server, phone, name);
        logInAs(phone);
        return me;
    }

    /** Logs in an existing account on this phone's login screen. */
    static void logInAs(String phone) throws Exception {
        OkHttpUtils.getInstance();
        LoginInfoActivity login = Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
        type(login, R.id.phone_edit, phone);
        type(login, R.id.pwd_edit, "secret1");
        tap(login, R.id.login_text);
        until(login::isFinishing);
    }

    /** A team the user creates (as the team-creation screen saves it). */
    static int team(Other owner, String name) throws Exception {
        JSONObject row = new JSONObject().put("qiuDuiMC", name).put("zuJianSJ", "2015-01-01")
                .put("qiuDuiLB", new JSONObject().put("qiuDuiLBDM", 1));
        return owner.post("qd", "save", "rows", "{append:[" + row + "]}")
                .getJSONArray("rows").getJSONObject(0).getInt("qiuDuiDM");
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
