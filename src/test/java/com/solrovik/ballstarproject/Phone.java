package com.solrovik.ballstarproject;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.ballstarproject.utils.ToolUtil;
import com.solrovik.ballstarproject.view.BottomScrollView;
import com.solrovik.server.EsbServer;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests do as a finger, a clock and other users' phones would; not a test. */
public final class Phone {
    private static int phones;

    private Phone() {
    }

    // ------------------------------------------------------------------ a test's start

    /**
     * The server replacement for one test (the JVM's HTTP proxy pointed at it), and the phone as a
     * new process finds it. Robolectric runs every test in one process, where the screens of earlier
     * tests (never destroyed) still listen on the app's event bus, with their old sessions, and the
     * forms' guard against a second tap within a second still holds an earlier test's tap.
     */
    public static EsbServer freshServer() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field lastTap = ToolUtil.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        return EsbServer.startAndProxy();
    }

    // ------------------------------------------------------------------ the clock

    /** Runs the main looper as time passes until the condition holds (at most 10 s). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets running requests and timers finish for a while. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    // ------------------------------------------------------------------ the finger

    /** A finger pulling the list down from its top: the spinner shows and the list refreshes. */
    public static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** A finger pushing a page to its bottom, where its scroll view asks for the next page (the stand-in layouts leave that scroll view empty, so it cannot scroll). */
    public static void reachBottom(BottomScrollView scroll) throws Exception {
        Field listener = BottomScrollView.class.getDeclaredField("onScrollToBottom");
        listener.setAccessible(true);
        ((BottomScrollView.OnScrollToBottomListener) listener.get(scroll)).onScrollBottomListener(true);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A click (which something must answer: a listener, or the button it ticks), and the looper turn that re-arms ButterKnife's debounce. */
    public static void tap(View view) {
        assertTrue(view.performClick() || view instanceof android.widget.CompoundButton);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast shown. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity has started another one, and answers that intent. */
    public static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen an intent names, as the system would: created and shown. */
    public static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity has started, created and shown. */
    public static Activity opened(Activity from) throws Exception {
        return show(next(from));
    }

    /** Taps a view of the screen and answers the screen it opened. */
    public static Activity open(Activity from, int id) throws Exception {
        tap(from, id);
        return opened(from);
    }

    public static Activity open(Activity from, View view) throws Exception {
        tap(view);
        return opened(from);
    }

    // ------------------------------------------------------------------ the gallery

    /** A picture the user has on the phone, offered by the gallery pickers. */
    public static java.io.File pickable(Context context, String name, int colour) throws Exception {
        java.io.File dir = context.getExternalFilesDir("picker");
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** In the gallery stand-in the screen opened, ticks the files at these rows and confirms; hands the result back. */
    public static void pickInGallery(Activity from, int... rows) throws Exception {
        Intent request = next(from);
        Activity gallery = show(request);
        android.widget.ListView list = null;
        android.widget.Button ok = null;
        ViewGroup root = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof android.widget.ListView) list = (android.widget.ListView) root.getChildAt(i);
            if (root.getChildAt(i) instanceof android.widget.Button) ok = (android.widget.Button) root.getChildAt(i);
        }
        for (int row : rows) list.setItemChecked(row, true);
        tap(ok);
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(gallery);
        shadowOf(from).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ lists

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
    }

    /** The list row showing this text, or null. */
    public static View row(RecyclerView list, String text) {
        if (list == null) return null;
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The row at this position of a list, laid out as the screen would show it. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Whether the view, or a view in it, shows this text. */
    public static boolean shows(View v, String text) {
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
    public static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** A finger on a list (lists that watch touches, not clicks): down at (x, y), moved by dx, and up (dx 0 is a tap). */
    public static void stroke(RecyclerView list, float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's touch and release on the middle of a list's row. */
    public static void touch(RecyclerView list, int position) {
        View row = row(list, position);
        stroke(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0);
    }

    // ------------------------------------------------------------------ the program

    /** The program as the launcher starts it, switched to one of its tabs (R.id.*_linear). */
    public static MainActivity tab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, tab);
        return main;
    }

    /** Logs the user in (password secret1) on this phone's login screen, which also logs in to the chat service. */
    public static User logIn(User user) throws Exception {
        OkHttpUtils.getInstance();
        LoginInfoActivity login = Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
        type(login, R.id.phone_edit, user.phone);
        type(login, R.id.pwd_edit, "secret1");
        tap(login, R.id.login_text);
        until(login::isFinishing);
        // what the login screen went on to (the profile form, for a new user) is not followed here
        shadowOf(login).clearNextStartedActivities();
        return user;
    }

    /** What a login leaves on the phone: the user's session cookie and the logged-in flag. */
    public static void signIn(User user) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("cookie", 0).edit().putString("cookiename", user.cookie).commit();
        app.getSharedPreferences("iscdl", 0).edit().putBoolean("scdl", true).commit();
    }

    // ------------------------------------------------------------------ accounts on the server

    /** An account, with the session its own phone holds. */
    public static final class User {
        public final String phone;
        public final int id;
        public final String cookie;

        User(String phone, int id, String cookie) {
            this.phone = phone;
            this.id = id;
            this.cookie = cookie;
        }
    }

    /** An account made as the sign-up screen makes it (SMS code, then register); answers its code. */
    public static int account(EsbServer server, String phone, String password) throws Exception {
        return register(server, phone, password, null).id;
    }

    /** A new account (a number no test uses), signed up on a phone of its own. */
    public static User user(EsbServer server) throws Exception {
        return user(server, (String) null);
    }

    /** A new account with this name (a number no test uses), signed up on a phone of its own. */
    public static User user(EsbServer server, String name) throws Exception {
        return user(server, "1330000" + String.format("%04d", ++phones), name);
    }

    /** An account with this name (password secret1), signed up on a phone of its own. */
    public static User user(EsbServer server, String phone, String name) throws Exception {
        return register(server, phone, "secret1", name);
    }

    private static User register(EsbServer server, String phone, String password, String name) throws Exception {
        post(null, "dxyzm", "signupcode", new JSONObject().put("sjhm", phone).put("qh", "+86").toString());
        JSONObject rows = new JSONObject().put("singuptype", "mobile").put("user_mobile", phone)
                .put("user_mobile_vcode", server.smsCode(phone)).put("user_password", password);
        if (name != null) rows.put("user_last_name", name);
        try (Response response = send(null, "yh", "register", rows.toString())) {
            JSONObject reply = new JSONObject(response.body().string());
            assertTrue(reply.toString(), reply.getBoolean("success"));
            return new User(phone, reply.getInt("bm"), response.header("Set-Cookie").split(";")[0]);
        }
    }

    /** Money on the user's balance, as a paid WeChat recharge would leave it (no payment completes on this phone). */
    public static void credit(EsbServer server, User user, int yuan) throws Exception {
        server.op("yh", "credit", req -> {
            req.user().addProperty("zhangHuYE", yuan);
            return com.google.gson.JsonParser.parseString("{success:true}").getAsJsonObject();
        });
        post(user, "yh", "credit", "{}");
    }

    /** A social team the user creates (as the team-creation screen saves it), and so belongs to; answers its code. */
    public static int team(User owner, String name) throws Exception {
        JSONObject row = new JSONObject().put("qiuDuiMC", name).put("zuJianSJ", "2015-01-01")
                .put("qiuDuiLB", new JSONObject().put("qiuDuiLBDM", 1));
        return post(owner, "qd", "save", "{append:[" + row + "]}").getJSONArray("rows").getJSONObject(0).getInt("qiuDuiDM");
    }

    /** A request the user's own phone sends (no user: signed out), which must succeed; answers the reply. */
    public static JSONObject post(User user, String gn, String cz, String rows) throws Exception {
        JSONObject reply = reply(user, gn, cz, rows);
        assertTrue(reply.toString(), reply.getBoolean("success"));
        return reply;
    }

    /** A request the user's own phone sends; answers the reply, refused or not. */
    public static JSONObject reply(User user, String gn, String cz, String rows) throws Exception {
        try (Response response = send(user, gn, cz, rows)) {
            return new JSONObject(response.body().string());
        }
    }

    private static Response send(User user, String gn, String cz, String rows) throws Exception {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gn", gn);
        params.put("cz", cz);
        Request.Builder request = new Request.Builder().url(OkHttpUtils.joinURL(params))
                .post(new FormBody.Builder().add("rows", rows).build());
        if (user != null) request.addHeader("Cookie", user.cookie);
        return new OkHttpClient().newCall(request.build()).execute();
    }
}
