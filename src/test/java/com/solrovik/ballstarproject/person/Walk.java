package com.solrovik.ballstarproject.person;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.config.AppConstants;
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

/** What the person-tab tests do as a finger and a clock would, and the other users; not a test. */
final class Walk {
    private Walk() {
    }

    /** The program as the launcher starts it, on its first tab (the person tab). */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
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

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The text a row of the list shows in one of its views, as the adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String text(RecyclerView list, int row, int id) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(row));
        a.bindViewHolder(h, row);
        return ((android.widget.TextView) h.itemView.findViewById(id)).getText().toString();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A user signed up on a client of its own, with a name and a profile in Shenzhen (county 5). */
    static OkHttpClient user(EsbServer server, String phone, String name) throws Exception {
        return user(server, phone, name, 5);
    }

    /** A user signed up on a client of its own, with a name and a profile in that county. */
    static OkHttpClient user(EsbServer server, String phone, String name, int xianDM) throws Exception {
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
        post(client, "yh", "register", "rows", new JSONObject().put("user_mobile", phone)
                .put("user_mobile_vcode", server.smsCode(phone)).put("user_password", "secret1").toString());
        post(client, "yh", "save", "rows", "{update:[{yongHuDM:" + id(server, phone) + ",yongHuMC:'" + name + "',"
                + "xian:{xianDM:" + xianDM + "},xingBie:{xingBieDM:1},chuShengRQ:'1995-05-01'}]}");
        return client;
    }

    /** The user code of a phone. */
    static int id(EsbServer server, String phone) {
        for (com.google.gson.JsonElement e : server.rows("yh")) {
            com.google.gson.JsonObject u = e.getAsJsonObject();
            if (u.has("dengLuDH") && phone.equals(u.get("dengLuDH").getAsString())) {
                return u.get("yongHuDM").getAsInt();
            }
        }
        throw new AssertionError("no user " + phone);
    }

    /** Signs up a phone and logs it in through the app's own login screen. */
    static OkHttpClient signIn(EsbServer server, String phone, String name) throws Exception {
        OkHttpClient client = user(server, phone, name);
        LoginInfoActivity login = Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
        type(login, R.id.phone_edit, phone);
        type(login, R.id.pwd_edit, "secret1");
        tap(login, R.id.login_text);
        until(() -> AppConstants.IsSFCXSFDL(login));
        return client;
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

    static Context app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
