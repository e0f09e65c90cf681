package com.solrovik.ballstarproject.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

/** What the account tests do as a finger and a clock would; not a test. */
final class Phone {
    private Phone() {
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

    /** Lets running requests and timers finish for a while. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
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

    /** An account made as a sign-up would make it: SMS code, then register. Answers its bm. */
    static int account(EsbServer server, String phone, String password) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "dxyzm", "signupcode", new JSONObject().put("sjhm", phone).put("qh", "+86"));
        JSONObject reply = post(client, "yh", "register", new JSONObject()
                .put("singuptype", "mobile").put("user_mobile", phone)
                .put("user_mobile_vcode", server.smsCode(phone)).put("user_password", password));
        return reply.getInt("bm");
    }

    private static JSONObject post(OkHttpClient client, String gn, String cz, JSONObject rows) throws Exception {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gn", gn);
        params.put("cz", cz);
        Request request = new Request.Builder().url(OkHttpUtils.joinURL(params))
                .post(new FormBody.Builder().add("rows", rows.toString()).build()).build();
        try (Response response = client.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
