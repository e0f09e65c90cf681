package com.solrovik.ballstarproject.content;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrovik.ballstarproject.MainActivity;
import com.solrovik.ballstarproject.R;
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
import org.robolectric.RuntimeEnvironment;

/** What the content tests do as a finger, a clock and other users would; not a test. */
final class Thumb {
    private static int phones;

    private Thumb() {
    }

    /** The start command's screen on the community tab, turned to one of its pages (0..4). */
    static Activity communityPage(int page) throws Exception {
        Activity main = mainScreen();
        tap(main, R.id.sq_linear);
        until(() -> main.findViewById(R.id.core_viewpage) != null);
        ((ViewPager) main.findViewById(R.id.core_viewpage)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The start command's screen on the "my" tab. */
    static Activity myTab() throws Exception {
        Activity main = mainScreen();
        tap(main, R.id.my_linear);
        return main;
    }

    private static org.robolectric.android.controller.ActivityController<MainActivity> main;

    private static Activity mainScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** Coming back to the start screen from the screens opened over it: it stops and starts again. */
    static void backToMain() {
        main.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the screen and answers the screen it opened. */
    static Activity open(Activity from, int id) throws Exception {
        tap(from, id);
        return started(from);
    }

    static Activity open(Activity from, View view) throws Exception {
        tap(view);
        return started(from);
    }

    /** The screen the activity has started, created and shown. */
    static Activity started(Activity from) throws Exception {
        return show(next(from));
    }

    static Intent next(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A click, and the looper turn that re-arms ButterKnife's debounce. */
    static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The list row showing this text, or null. */
    static View row(RecyclerView list, String text) {
        if (list == null) return null;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A finger on a list: down at (x, y), moved by dx, and up (dx 0 is a tap). */
    static void stroke(RecyclerView list, float x, float y, float dx) {
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a row that answers a tap. */
    static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** The fragment of this class shown in the activity (at any depth), or null. */
    static android.support.v4.app.Fragment fragment(Activity activity, Class<?> type) {
        return fragment(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static android.support.v4.app.Fragment fragment(android.support.v4.app.FragmentManager fm, Class<?> type) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            android.support.v4.app.Fragment inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The direct child of a page's root view with this id (pages nest other pages with the same ids). */
    static View child(View root, int id) {
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == id) return group.getChildAt(i);
        }
        return null;
    }

    /** A file the user has on the phone, offered by the gallery pickers. */
    static java.io.File pickable(Context context, String name, int colour) throws Exception {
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
    static void pickInGallery(Activity from, int... rows) throws Exception {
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

    /** Runs the main looper as time passes until the condition holds (at most 10 s). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets requests and timers run for a while. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** A new account, logged in on its own; answers its session cookie. */
    static String user(EsbServer server) throws Exception {
        String phone = "1390000" + String.format("%04d", ++phones);
        post(null, "dxyzm", "signupcode", new JSONObject().put("sjhm", phone).put("qh", "+86").toString());
        post(null, "yh", "register", new JSONObject().put("singuptype", "mobile").put("user_mobile", phone)
                .put("user_mobile_vcode", server.smsCode(phone)).put("user_password", "secret1").toString());
        Request login = new Request.Builder().url(url("yh", "login"))
                .post(new FormBody.Builder().add("dengLuDH", phone).add("dengLuMM", "secret1").build()).build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            return response.header("Set-Cookie").split(";")[0];
        }
    }

    /** What a login leaves on the phone: the session cookie and the logged-in flag. */
    static void signIn(String cookie) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("cookie", 0).edit().putString("cookiename", cookie).commit();
        app.getSharedPreferences("iscdl", 0).edit().putBoolean("scdl", true).commit();
    }

    static String url(String gn, String cz) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gn", gn);
        params.put("cz", cz);
        return OkHttpUtils.joinURL(params);
    }

    /** A request another user's phone sends; answers the reply. */
    static JSONObject post(String cookie, String gn, String cz, String rows) throws Exception {
        Request.Builder request = new Request.Builder().url(url(gn, cz))
                .post(new FormBody.Builder().add("rows", rows).build());
        if (cookie != null) request.addHeader("Cookie", cookie);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JSONObject reply = new JSONObject(response.body().string());
            assertTrue(reply.toString(), reply.getBoolean("success"));
            return reply;
        }
    }
}
