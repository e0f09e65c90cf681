package com.solrovik.ballstarproject.mytab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.LoginInfoActivity;
import com.solrovik.ballstarproject.utils.OkHttpUtils;
import com.solrovik.server.EsbServer;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the my-tab tests do as a finger and a clock would; not a test. */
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

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** A click, and the looper turn that re-arms ButterKnife's debounce. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The message a LoadingLayout shows in its empty or error state. */
    static String stateText(View loadingLayout) {
        return ((TextView) ((ViewGroup) ((ViewGroup) loadingLayout).getChildAt(0)).getChildAt(1)).getText().toString();
    }

    /** Whether a toast with this text was shown (other screens' replies may toast after it). */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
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

    /** Opens the screen an intent names, as the system would. */
    static <T extends Activity> T open(Intent intent, Class<T> cls) {
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + cls.getName());
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() throws InterruptedException {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps row i of a pick-list dialog (about_dialog / about_dialog2), then its OK. */
    static void pick(int row) throws InterruptedException {
        Dialog dialog = dialog();
        RecyclerView list = dialog.findViewById(R.id.adout_data_recy);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        tapRow(list, row);
        tap(dialog.findViewById(R.id.determine_adout_tv));
    }

    /** Taps row i of a list where the row's own listener sits (the row or a view in it). */
    static void tapRow(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 8000);
        tap(clickable(list.findViewHolderForAdapterPosition(row).itemView));
    }

    /** Swipes row i of a list to the left, then taps the delete button that shows. */
    static void swipeAndDelete(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        float y = item.getTop() + item.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, 900, y);
        touch(list, MotionEvent.ACTION_MOVE, 600, y);
        touch(list, MotionEvent.ACTION_MOVE, 200, y);
        touch(list, MotionEvent.ACTION_UP, 200, y);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View delete = item.findViewById(R.id.item_delete);
        android.graphics.Rect r = new android.graphics.Rect();
        delete.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(delete, r);
        touch(list, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        touch(list, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = clickable(((ViewGroup) view).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** OK on the date picker as it opened. */
    static void okDate() throws InterruptedException {
        AlertDialog dialog = (AlertDialog) dialog();
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** A picture in the phone's "picker" folder, which the picture chooser offers. */
    static void pictureOnPhone(String name) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = app.getExternalFilesDir("picker");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A new account as the sign-up screen makes it (SMS code, then register), then logged in on the login screen. */
    static void newUserLogsIn(EsbServer server, String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "dxyzm", "signupcode", new JSONObject().put("sjhm", phone).toString());
        post(client, "yh", "register", new JSONObject().put("user_mobile", phone)
                .put("user_mobile_vcode", server.smsCode(phone)).put("user_password", "secret1")
                .put("user_last_name", "user").put("user_first_name", phone.substring(phone.length() - 4)).toString());
        LoginInfoActivity login = Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
        type(login.getWindow().getDecorView(), R.id.phone_edit, phone);
        type(login.getWindow().getDecorView(), R.id.pwd_edit, "secret1");
        tap(login, R.id.login_text);
        until(login::isFinishing);
        // what the login screen went on to is not followed here
        while (shadowOf(login).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A request as the signed-in app sends it (its session cookie), for what other screens would have stored. */
    static JSONObject asUser(String gn, String cz, String rows) throws Exception {
        String cookie = RuntimeEnvironment.getApplication().getSharedPreferences("cookie", 0).getString("cookiename", "");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gn", gn);
        params.put("cz", cz);
        Request request = new Request.Builder().url(OkHttpUtils.joinURL(params)).addHeader("Cookie", cookie)
                .post(new FormBody.Builder().add("rows", rows).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    private static JSONObject post(OkHttpClient client, String gn, String cz, String rows) throws Exception {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("gn", gn);
        params.put("cz", cz);
        Request request = new Request.Builder().url(OkHttpUtils.joinURL(params))
                .post(new FormBody.Builder().add("rows", rows).build()).build();
        try (Response response = client.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
