package com.solrovik.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.solrovik.server.EsbServer;

/**
 * Stands in for the phone: starts the server replacement, points HTTP and HTTPS at it through the
 * JVM's proxy setting, launches the manifest's launcher activity under Robolectric and then takes
 * a finger's commands on standard input:
 *
 * <pre>
 *   tap &lt;id-name or text&gt;    type &lt;id-name&gt; &lt;text&gt;    back    screen    quit
 * </pre>
 *
 * After each command it lets the main looper, the pending HTTP calls and timers settle, then
 * prints the screen: the activity, each shown view's id name and text, an open dialog or popup,
 * and a toast shown since the last print.
 */
public class Device {

    public static void main(String[] args) throws Exception {
        EsbServer server = EsbServer.startAndProxy();
        Result result = new JUnitCore().run(Request.method(DeviceSession.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The session runs as a Robolectric "test" so that the Android runtime is set up for it. */
    @RunWith(RobolectricTestRunner.class)
    public static class DeviceSession {
        /** The task's activities, bottom first, each with the request code it was started with. */
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        private final List<Integer> requestCodes = new ArrayList<>();
        private final List<Intent> startIntents = new ArrayList<>();
        private int toastsSeen;

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) {
                throw new IllegalStateException("the manifest has no launcher activity");
            }
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launch(launch, -1);
            settle();
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            while (!stack.isEmpty()) {
                System.out.print("> ");
                System.out.flush();
                if ((line = in.readLine()) == null) {
                    break;
                }
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                if (line.equals("quit") || line.equals("exit")) {
                    break;
                }
                try {
                    command(line);
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                    StackTraceElement[] trace = e.getStackTrace();
                    for (int i = 0; i < Math.min(8, trace.length); i++) {
                        System.out.println("!   at " + trace[i]);
                    }
                }
                settle();
                print();
            }
            if (stack.isEmpty()) {
                System.out.println("(the app has closed)");
            }
        }

        private void command(String line) {
            String[] parts = line.split("\\s+", 3);
            switch (parts[0]) {
                case "tap":
                    tap(line.substring(3).trim());
                    break;
                case "type":
                    if (parts.length < 2) {
                        System.out.println("! usage: type <id-name> <text>");
                        return;
                    }
                    type(parts[1], parts.length > 2 ? parts[2] : "");
                    break;
                case "back":
                    back();
                    break;
                case "screen":
                    break;
                default:
                    System.out.println("! commands: tap <id-name or text>, type <id-name> <text>, back, screen, quit");
            }
        }

        // ---- the task ----

        private Activity top() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        }

        private void launch(Intent intent, int requestCode) {
            Class<? extends Activity> cls = activityClass(intent);
            if (cls == null) {
                System.out.println("! no activity for " + intent);
                return;
            }
            int flags = intent.getFlags();
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                while (!stack.isEmpty()) {
                    destroy(stack.size() - 1);
                }
            } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().getClass() == cls) {
                        while (stack.size() > i) {
                            destroy(stack.size() - 1);
                        }
                        break;
                    }
                }
            }
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null) {
                below.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            requestCodes.add(requestCode);
            startIntents.add(intent);
            if (below != null) {
                below.stop();
            }
        }

        @SuppressWarnings("unchecked")
        private Class<? extends Activity> activityClass(Intent intent) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                android.content.pm.ResolveInfo info =
                        RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                if (info == null || info.activityInfo == null) {
                    return null;
                }
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
            try {
                return (Class<? extends Activity>) Class.forName(component.getClassName());
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        private void destroy(int index) {
            ActivityController<? extends Activity> controller = stack.remove(index);
            requestCodes.remove(index);
            startIntents.remove(index);
            Activity activity = controller.get();
            if (!activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }

        /** Starts what the app asked for, and takes finished activities off the task. */
        private boolean advanceTask() {
            boolean changed = false;
            Activity top = top();
            if (top != null) {
                ShadowActivity shadow = shadowOf(top);
                List<ShadowActivity.IntentForResult> started = new ArrayList<>();
                ShadowActivity.IntentForResult next;
                while ((next = shadow.getNextStartedActivityForResult()) != null) {
                    started.add(0, next);
                }
                while (shadow.getNextStartedActivity() != null) {
                    // drained: the same starts, without request codes
                }
                for (ShadowActivity.IntentForResult s : started) {
                    launch(s.intent, s.requestCode);
                    changed = true;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    int requestCode = requestCodes.get(i);
                    Intent startIntent = startIntents.get(i);
                    ShadowActivity shadow = shadowOf(activity);
                    destroy(i);
                    changed = true;
                    if (wasTop && !stack.isEmpty()) {
                        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                        if (requestCode >= 0) {
                            shadowOf(below.get()).receiveResult(startIntent, shadow.getResultCode(), shadow.getResultIntent());
                        }
                        below.restart().resume();
                    }
                }
            }
            return changed;
        }

        /**
         * Runs the main looper as time passes, until no HTTP call, timer or looper task is left
         * (at most 10 s).
         */
        private void settle() {
            long start = System.currentTimeMillis();
            long last = start;
            long quietSince = start;
            while (System.currentTimeMillis() - start < 10_000) {
                ShadowLooper looper = shadowOf(Looper.getMainLooper());
                boolean busy = !looper.isIdle();
                long now = System.currentTimeMillis();
                looper.idleFor(now - last, TimeUnit.MILLISECONDS);
                last = now;
                busy |= advanceTask();
                busy |= backgroundBusy();
                if (busy) {
                    quietSince = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - quietSince > 300) {
                    break;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }

        /** An OkHttp call being run, or a java.util.Timer with a task due. */
        private static boolean backgroundBusy() {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                String name = t.getName();
                if (name.startsWith("OkHttp ") && !name.equals("OkHttp Dispatcher")
                        && !name.startsWith("OkHttp ConnectionPool") && !name.startsWith("OkHttp Http2Connection")) {
                    return true;
                }
                if (name.startsWith("Timer-")) {
                    Thread.State state = t.getState();
                    if (state == Thread.State.TIMED_WAITING || state == Thread.State.RUNNABLE) {
                        return true;
                    }
                }
            }
            return false;
        }

        // ---- the finger ----

        /** The windows on top of the activity, topmost first, then the activity's own. */
        private List<View> windows() {
            List<View> roots = new ArrayList<>();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing() && popup.getContentView() != null) {
                roots.add(popup.getContentView());
            }
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                Dialog dialog = dialogs.get(i);
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    roots.add(dialog.getWindow().getDecorView());
                }
            }
            Activity top = top();
            if (top != null) {
                roots.add(top.getWindow().getDecorView());
            }
            return roots;
        }

        private View find(String what) {
            for (View root : windows()) {
                View v = findById(root, what);
                if (v == null) {
                    v = findByText(root, what);
                }
                if (v != null) {
                    return v;
                }
            }
            return null;
        }

        private View findById(View v, String name) {
            if (!v.isShown()) {
                return null;
            }
            if (name.equals(idName(v))) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View found = findById(g.getChildAt(i), name);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private View findByText(View v, String text) {
            if (!v.isShown()) {
                return null;
            }
            if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View found = findByText(g.getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /** As a touch would: the view itself or the nearest ancestor that takes clicks. */
        private void tap(String what) {
            View v = find(what);
            if (v == null) {
                System.out.println("! nothing shown is called \"" + what + "\"");
                return;
            }
            for (View cur = v; cur != null; ) {
                if (cur.isClickable() || cur.hasOnClickListeners()) {
                    if (!cur.isEnabled()) {
                        System.out.println("! \"" + what + "\" is disabled");
                        return;
                    }
                    cur.performClick();
                    return;
                }
                if (!(cur.getParent() instanceof View)) {
                    break;
                }
                View parent = (View) cur.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(cur);
                    list.performItemClick(cur, position, list.getItemIdAtPosition(position));
                    return;
                }
                cur = parent;
            }
            System.out.println("! \"" + what + "\" does not react to a tap");
        }

        private void type(String id, String text) {
            View v = null;
            for (View root : windows()) {
                if ((v = findById(root, id)) != null) {
                    break;
                }
            }
            if (!(v instanceof EditText)) {
                System.out.println("! no shown text field \"" + id + "\"");
                return;
            }
            v.requestFocus();
            ((EditText) v).setText(text);
        }

        private void back() {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing()) {
                    dialogs.get(i).onBackPressed();
                    return;
                }
            }
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
                return;
            }
            Activity top = top();
            if (top != null) {
                top.onBackPressed();
            }
        }

        // ---- the screen ----

        private void print() {
            Activity top = top();
            if (top == null) {
                return;
            }
            StringBuilder out = new StringBuilder();
            out.append("== ").append(top.getClass().getName()).append('\n');
            if (top instanceof FragmentActivity) {
                StringBuilder shown = new StringBuilder();
                for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                    if (f != null && f.isVisible()) {
                        shown.append(' ').append(f.getClass().getSimpleName());
                    }
                }
                if (shown.length() > 0) {
                    out.append("   fragments:").append(shown).append('\n');
                }
            }
            describe(top.getWindow().getDecorView(), 1, out);
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (Dialog dialog : dialogs) {
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    out.append("-- dialog ").append(dialog.getClass().getSimpleName()).append('\n');
                    describe(dialog.getWindow().getDecorView(), 1, out);
                }
            }
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing() && popup.getContentView() != null) {
                out.append("-- popup\n");
                describe(popup.getContentView(), 1, out);
            }
            int toasts = ShadowToast.shownToastCount();
            if (toasts > toastsSeen && ShadowToast.getTextOfLatestToast() != null) {
                out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            }
            toastsSeen = toasts;
            System.out.print(out);
            System.out.flush();
        }

        private void describe(View v, int depth, StringBuilder out) {
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = idName(v);
            String text = null;
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                if (t != null && t.length() > 0) {
                    text = t.toString().replace('\n', ' ');
                } else if (v instanceof EditText && ((EditText) v).getHint() != null) {
                    text = "(" + ((EditText) v).getHint() + ")";
                }
            }
            boolean line = (id != null && !id.startsWith("android:")) || text != null;
            if (line) {
                for (int i = 0; i < depth; i++) {
                    out.append("  ");
                }
                out.append(id != null ? id : "-");
                if (text != null) {
                    out.append("  \"").append(text).append('"');
                }
                out.append('\n');
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    describe(g.getChildAt(i), line ? depth + 1 : depth, out);
                }
            }
        }

        private static String idName(View v) {
            int id = v.getId();
            if (id == View.NO_ID || (id >>> 24) == 0) {
                return null;
            }
            try {
                String pkg = v.getResources().getResourcePackageName(id);
                String name = v.getResources().getResourceEntryName(id);
                return "android".equals(pkg) ? "android:" + name : name;
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
