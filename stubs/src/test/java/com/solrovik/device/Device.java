package com.solrovik.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.solrovik.server.EsbServer;

/**
 * Stands in for the phone: starts the server replacement, points HTTP and HTTPS at it through the
 * JVM's proxy setting, launches the manifest's launcher activity under Robolectric and then takes
 * a finger's commands on standard input:
 *
 * <pre>
 *   tap &lt;id-name or text&gt;[@N]    type &lt;id-name&gt; &lt;text&gt;    swipe &lt;id-name or text&gt;[@N] left|right|up|down
 *   wheel &lt;N&gt; &lt;value&gt;    back    screen    quit
 * </pre>
 *
 * "@N" picks the N-th of several shown views with that id name or text; a tap that no click
 * handler takes is sent as a touch at the centre of what shows of the view. As a phone it starts
 * with the clock at the real time, external storage mounted, a few pictures and a clip in the
 * gallery (the pickers' "picker" folder, also served as the media store's pictures), a position
 * in Guangzhou with a few places nearby (the baidu.location / baidu.pois properties, unless set),
 * answers permission requests with Allow, the system picture picker with the gallery's first
 * picture and a crop with the cropped picture, and shows a share sheet as what is shared.
 *
 * After each command it lets the main looper, the pending HTTP calls and timers settle, drawing
 * the windows meanwhile (so drawers slide and smooth scrolls end) and reporting web pages started
 * and loaded, then prints the screen: the activity, each shown view's id name and text, an open
 * dialog or popup, and a toast shown since the last print.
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
        private final Map<WebView, String> pagesLoaded = new WeakHashMap<>();
        private static final Map<View, Animation> animations = new WeakHashMap<>();
        private Bitmap screen;

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            fillGallery(app.getExternalFilesDir("picker"));
            Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
            if (System.getProperty("baidu.location") == null) {
                System.setProperty("baidu.location", "23.1291,113.3270");
                System.setProperty("baidu.location.country", "中国");
                System.setProperty("baidu.location.province", "广东省");
                System.setProperty("baidu.location.city", "广州市");
                System.setProperty("baidu.location.cityCode", "257");
                System.setProperty("baidu.location.district", "天河区");
                System.setProperty("baidu.location.street", "天河路");
                System.setProperty("baidu.location.streetNumber", "208号");
            }
            if (System.getProperty("baidu.pois") == null) {
                System.setProperty("baidu.pois", "天河体育中心足球场|广州市天河区天河路299号|广州市|23.1372|113.3245;"
                        + "体育西路五人制球场|广州市天河区体育西路111号|广州市|23.1330|113.3200;"
                        + "珠江新城足球公园|广州市天河区华夏路28号|广州市|23.1200|113.3260");
            }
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
                case "swipe":
                    if (parts.length < 3) {
                        System.out.println("! usage: swipe <id-name or text>[@N] left|right|up|down");
                        return;
                    }
                    swipe(parts[1], parts[2]);
                    break;
                case "wheel":
                    if (parts.length < 3) {
                        System.out.println("! usage: wheel <N> <value>");
                        return;
                    }
                    wheel(Integer.parseInt(parts[1]), parts[2]);
                    break;
                case "back":
                    back();
                    break;
                case "screen":
                    break;
                default:
                    System.out.println("! commands: tap <id-name or text>[@N], type <id-name> <text>,"
                            + " swipe <id-name or text>[@N] left|right|up|down, wheel <N> <value>, back, screen, quit");
            }
        }

        // ---- the phone's gallery ----

        /** Three small one-colour pictures and a one-second clip (one uncompressed 16x16 frame, MP4). */
        private static void fillGallery(File dir) throws IOException {
            int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
            for (int i = 0; i < colours.length; i++) {
                Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                picture.eraseColor(colours[i]);
                try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + (i + 1) + ".png"))) {
                    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            int side = 16;
            byte[] frame = new byte[side * side * 3];
            for (int i = 0; i < frame.length; i += 3) {
                frame[i] = (byte) 255;
            }
            byte[] ftyp = box("ftyp", "isom".getBytes(), ints(512), "isomiso2mp41".getBytes());
            byte[] sample = box("raw ", new byte[6], shorts(1), new byte[16], shorts(side, side), ints(0x480000, 0x480000, 0),
                    shorts(1), new byte[32], shorts(24, -1));
            byte[] stbl = box("stbl", box("stsd", ints(0, 1), sample), box("stts", ints(0, 1, 1, 1000)),
                    box("stsc", ints(0, 1, 1, 1, 1)), box("stsz", ints(0, frame.length, 1)),
                    box("stco", ints(0, 1, ftyp.length + 8)));
            byte[] minf = box("minf", box("vmhd", ints(1), new byte[8]),
                    box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
            byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
            byte[] trak = box("trak", box("tkhd", ints(3, 0, 0, 1, 0, 1000, 0, 0, 0, 0), matrix, ints(side << 16, side << 16)),
                    box("mdia", box("mdhd", ints(0, 0, 0, 1000, 1000), shorts(0x55c4, 0)),
                            box("hdlr", ints(0, 0), "vide".getBytes(), new byte[12], "clip\0".getBytes()), minf));
            byte[] moov = box("moov", box("mvhd", ints(0, 0, 0, 1000, 1000, 0x10000), shorts(0x100, 0), new byte[8], matrix,
                    new byte[24], ints(2)), trak);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "clip1.mp4"))) {
                out.write(ftyp);
                out.write(box("mdat", frame));
                out.write(moov);
            }
        }

        /** The media store's pictures: content://media/external/images/media/N is the gallery's N-th picture. */
        public static class Pictures extends ContentProvider {
            static File[] all(Context context) {
                File[] pictures = context.getExternalFilesDir("picker").listFiles((dir, name) -> name.endsWith(".png") || name.endsWith(".jpg"));
                Arrays.sort(pictures);
                return pictures;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The projection, selection, arguments and order are ignored, and every query
                // gives one row holding only the DATA column, while the media store returns the
                // columns and rows that were asked for.
                MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
                rows.addRow(new Object[] {all(getContext())[Integer.parseInt(uri.getLastPathSegment()) - 1].getPath()});
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                // Every URI reports image/png, even when the picture is a .jpg file; the media
                // store gives each item its own MIME type.
                return "image/png";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                // Nothing can be written here: insert gives null, and delete and update below
                // change no row, where the media store would add, remove or change rows.
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        }

        private static byte[] box(String type, byte[]... parts) throws IOException {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (byte[] part : parts) {
                body.write(part);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new DataOutputStream(out).writeInt(body.size() + 8);
            out.write(type.getBytes());
            body.writeTo(out);
            return out.toByteArray();
        }

        private static byte[] ints(int... values) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int v : values) {
                new DataOutputStream(out).writeInt(v);
            }
            return out.toByteArray();
        }

        private static byte[] shorts(int... values) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int v : values) {
                new DataOutputStream(out).writeShort(v);
            }
            return out.toByteArray();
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
            // Only these two flag cases change the task. Android also acts on other launch flags,
            // such as FLAG_ACTIVITY_SINGLE_TOP, FLAG_ACTIVITY_REORDER_TO_FRONT and
            // FLAG_ACTIVITY_NO_HISTORY, and on the manifest's launch modes; all of these are
            // ignored here, so any other start puts a new instance on top.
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
                    if (Intent.ACTION_CHOOSER.equals(s.intent.getAction())) {
                        share(s.intent);
                    } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(s.intent.getAction())) {
                        allow(top, s.intent);
                    } else if (Intent.ACTION_PICK.equals(s.intent.getAction()) && "image/*".equals(s.intent.getType())) {
                        pick(top, s.intent);
                    } else if ("com.android.camera.action.CROP".equals(s.intent.getAction())) {
                        crop(top, s.intent);
                    } else {
                        launch(s.intent, s.requestCode);
                    }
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

        /** As a user tapping Allow: grants the asked permissions and hands the result back. */
        private static void allow(Activity activity, Intent request) {
            // Every permission asked for is granted, and new int[] makes each result 0, which is
            // PackageManager.PERMISSION_GRANTED. On Android the user may deny some of them.
            String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(activity.getApplication()).grantPermissions(names);
            Intent answer = new Intent();
            answer.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names);
            answer.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        }

        /** The system picture picker: the user chooses the gallery's first picture. */
        private static void pick(Activity activity, Intent request) {
            // The choice is fixed: the gallery's first picture by file name, sent back as media
            // item 1. The phone's picker lets the user pick any picture, or cancel and get
            // RESULT_CANCELED.
            System.out.println("-- picture picker: " + Pictures.all(activity)[0].getName() + " chosen");
            Uri picture = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
        }

        /** The crop screen, confirmed: the centre of the picture at the asked aspect and size, saved where asked. */
        private static void crop(Activity activity, Intent request) {
            Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (InputStream in = activity.getContentResolver().openInputStream(request.getData());
                 OutputStream to = activity.getContentResolver().openOutputStream(out)) {
                Bitmap picture = BitmapFactory.decodeStream(in);
                int ax = request.getIntExtra("aspectX", 1), ay = request.getIntExtra("aspectY", 1);
                int w = Math.min(picture.getWidth(), picture.getHeight() * ax / ay), h = w * ay / ax;
                Bitmap cut = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
                Bitmap.createScaledBitmap(cut, request.getIntExtra("outputX", w), request.getIntExtra("outputY", h), true)
                        .compress(Bitmap.CompressFormat.valueOf(request.getStringExtra("outputFormat")), 90, to);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.out.println("-- crop: saved to " + out);
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(out));
        }

        /** The share sheet: shows what would be shared. */
        private static void share(Intent chooser) {
            Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            StringBuilder out = new StringBuilder("-- share sheet \"").append(chooser.getStringExtra(Intent.EXTRA_TITLE)).append('"');
            if (shared != null) {
                out.append(' ').append(shared.getType());
                for (String extra : new String[] {Intent.EXTRA_SUBJECT, Intent.EXTRA_TEXT, Intent.EXTRA_STREAM}) {
                    if (shared.hasExtra(extra)) {
                        out.append("\n   ").append(extra.substring(extra.lastIndexOf('.') + 1)).append(": ")
                                .append(String.valueOf(shared.getExtras().get(extra)).replace("\n", "\n      "));
                    }
                }
            }
            System.out.println(out);
        }

        /**
         * Draws the shown windows (their layout comes from the looper), so that scrolls and slides
         * move on, tells a view its animation has ended and reports a web view's newly asked page as
         * started and loaded.
         */
        private void draw() {
            for (View root : windows()) {
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    if (screen == null || screen.getWidth() < root.getWidth() || screen.getHeight() < root.getHeight()) {
                        screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                    root.draw(new Canvas(screen));
                }
                loadPages(root);
                endAnimations(root);
            }
        }

        /**
         * Robolectric runs a view's animation and clears it when done, but never calls the view's
         * onAnimationEnd as a phone's drawing does (a pulled SwipeRefreshLayout's spinner refreshes then).
         */
        private static void endAnimations(View v) {
            Animation seen = animations.remove(v);
            if (seen != null && v.getAnimation() == null
                    && seen.getStartTime() + seen.computeDurationHint() <= AnimationUtils.currentAnimationTimeMillis()) {
                try {
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(v);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (v.getAnimation() != null) {
                animations.put(v, v.getAnimation());
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    endAnimations(g.getChildAt(i));
                }
            }
        }

        private void loadPages(View v) {
            if (v instanceof WebView) {
                WebView web = (WebView) v;
                String url = shadowOf(web).getLastLoadedUrl();
                if (url != null && !url.equals(pagesLoaded.get(web))) {
                    pagesLoaded.put(web, url);
                    // Robolectric's WebView fetches nothing, so these calls stand in for a load:
                    // started, then one jump of progress to 100, then finished. A phone reports
                    // progress in several steps and also reports a reload of the same URL, which
                    // the comparison with the last URL seen skips.
                    if (web.getWebViewClient() != null) {
                        web.getWebViewClient().onPageStarted(web, url, null);
                    }
                    if (web.getWebChromeClient() != null) {
                        web.getWebChromeClient().onProgressChanged(web, 100);
                    }
                    if (web.getWebViewClient() != null) {
                        web.getWebViewClient().onPageFinished(web, url);
                    }
                }
            } else if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    loadPages(g.getChildAt(i));
                }
            }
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
                draw();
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

        /** The top activity's shown dialogs (those of an activity below or gone are not on the screen). */
        private List<Dialog> dialogs() {
            List<Dialog> shown = new ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                Context c = dialog.getContext();
                while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c == top()) {
                    shown.add(dialog);
                }
            }
            return shown;
        }

        /** The windows on top of the activity, topmost first, then the activity's own. */
        private List<View> windows() {
            List<View> roots = new ArrayList<>();
            // Only the popup shown most recently is seen here. A phone puts every shown popup on
            // the screen, so an older popup that is still showing is not drawn, searched or
            // printed.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing() && popup.getContentView() != null) {
                roots.add(popup.getContentView());
            }
            List<Dialog> dialogs = dialogs();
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

        /** The shown view with that id name, else that text (or description); "name@N" is the N-th one. */
        private View find(String what) {
            int n = 1;
            int at = what.lastIndexOf('@');
            if (at > 0 && what.substring(at + 1).matches("\\d+")) {
                n = Integer.parseInt(what.substring(at + 1));
                what = what.substring(0, at);
            }
            List<View> found = new ArrayList<>();
            for (View root : windows()) {
                collect(root, what, true, found);
            }
            if (found.isEmpty()) {
                for (View root : windows()) {
                    collect(root, what, false, found);
                }
            }
            return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
        }

        private void collect(View v, String what, boolean byId, List<View> found) {
            if (!v.isShown()) {
                return;
            }
            if (byId ? what.equals(idName(v)) : what.equals(String.valueOf(v instanceof TextView
                    ? ((TextView) v).getText() : v.getContentDescription()).trim())) {
                found.add(v);
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    collect(g.getChildAt(i), what, byId, found);
                }
            }
        }

        /** As a touch would: the view itself or the nearest ancestor that takes clicks. */
        private void tap(String what) {
            View v = find(what);
            if (v == null) {
                System.out.println("! nothing shown is called \"" + what + "\"");
                return;
            }
            for (View cur = v; cur != null; ) {
                // The click is performed directly, with no touch events, so an OnTouchListener or
                // a parent that intercepts touches never sees it as it would under a finger. A
                // real touch is sent only when no view up the chain takes clicks.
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
                    // The item click is also direct, with no touch and no pressed or selected
                    // state shown on the row.
                    list.performItemClick(cur, position, list.getItemIdAtPosition(position));
                    return;
                }
                cur = parent;
            }
            int[] at = centre(v);
            touch(v.getRootView(), at[0], at[1], at[0], at[1]);
        }

        /** The centre of the part of the view shown in its window (a scrolled list hides part of a row). */
        private static int[] centre(View v) {
            Rect shown = new Rect();
            v.getGlobalVisibleRect(shown);
            return new int[] {shown.centerX(), shown.centerY()};
        }

        /** The list row the view is in, or null outside a list. */
        private static View row(View v) {
            for (View cur = v; cur.getParent() instanceof View; cur = (View) cur.getParent()) {
                if (cur.getParent() instanceof AdapterView || cur.getParent() instanceof RecyclerView) {
                    return cur;
                }
            }
            return null;
        }

        /** The pull-to-refresh layout the view is or is in, or the view itself outside one. */
        private static View refreshLayout(View v) {
            for (View cur = v; cur.getParent() instanceof View; cur = (View) cur.getParent()) {
                if (cur instanceof SwipeRefreshLayout) {
                    return cur;
                }
            }
            return v;
        }

        /**
         * A finger put down at (x0, y0), moved in steps to (x1, y1) and lifted, as time passes; what
         * it starts animating is watched to its end.
         */
        private static void touch(View root, float x0, float y0, float x1, float y1) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            long down = SystemClock.uptimeMillis();
            int steps = x0 == x1 && y0 == y1 ? 0 : 10;
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
            for (int i = 1; i <= steps; i++) {
                looper.idleFor(16, TimeUnit.MILLISECONDS);
                root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                        x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 0));
            }
            looper.idleFor(16, TimeUnit.MILLISECONDS);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
            endAnimations(root);
        }

        /**
         * Left/right across the view, or, for a list's row, from where the row shows across the
         * list's shown width; up/down over the view's shown part (a list scrolls on), down in a
         * pull-to-refresh layout over the layout's (at the list's top it refreshes).
         */
        private void swipe(String what, String direction) {
            View v = find(what);
            if (v == null) {
                System.out.println("! nothing shown is called \"" + what + "\"");
                return;
            }
            View row = direction.equals("left") || direction.equals("right") ? row(v) : null;
            View over = direction.equals("down") ? refreshLayout(v) : v;
            Rect shown = new Rect();
            (row != null ? (View) row.getParent() : over).getGlobalVisibleRect(shown);
            int[] at = centre(row != null ? row : over);
            int dx = shown.width() * 2 / 5;
            int dy = shown.height() * 2 / 5;
            int lead = row != null ? 0 : dx;
            switch (direction) {
                case "left":
                    touch(v.getRootView(), at[0] + lead, at[1], at[0] + lead - 2 * dx, at[1]);
                    break;
                case "right":
                    touch(v.getRootView(), at[0] - lead, at[1], at[0] - lead + 2 * dx, at[1]);
                    break;
                case "up":
                    touch(v.getRootView(), at[0], at[1] + dy, at[0], at[1] - dy);
                    break;
                case "down":
                    touch(v.getRootView(), at[0], at[1] - dy, at[0], at[1] + dy);
                    break;
                default:
                    System.out.println("! swipe left, right, up or down");
            }
        }

        /** Turns the N-th shown wheel to the value (as shown, or its number), as a finger would. */
        private void wheel(int n, String value) {
            List<View> wheels = new ArrayList<>();
            for (View root : windows()) {
                collectWheels(root, wheels);
            }
            if (n < 1 || n > wheels.size()) {
                System.out.println("! there are " + wheels.size() + " wheels shown");
                return;
            }
            NumberPicker wheel = (NumberPicker) wheels.get(n - 1);
            for (int i = wheel.getMinValue(); i <= wheel.getMaxValue(); i++) {
                if (value.equals(shown(wheel, i))) {
                    try {
                        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                        set.setAccessible(true);
                        // The value is set in one step, so the change listener hears a single
                        // change. A finger scrolling a NumberPicker passes through the values in
                        // between and reports each change.
                        set.invoke(wheel, i, true);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
            System.out.println("! wheel " + n + " has no value \"" + value + "\"");
        }

        private static void collectWheels(View v, List<View> wheels) {
            if (!v.isShown()) {
                return;
            }
            if (v instanceof NumberPicker) {
                wheels.add(v);
            } else if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    collectWheels(g.getChildAt(i), wheels);
                }
            }
        }

        private static String shown(NumberPicker wheel, int value) {
            String[] shown = wheel.getDisplayedValues();
            return shown != null ? shown[value - wheel.getMinValue()] : String.valueOf(value);
        }

        private void type(String id, String text) {
            View v = find(id);
            if (!(v instanceof EditText)) {
                System.out.println("! no shown text field \"" + id + "\"");
                return;
            }
            // setText below replaces the whole text at once, so a TextWatcher sees one change,
            // where typing on a keyboard gives one change for each character.
            v.requestFocus();
            ((EditText) v).setText(text);
        }

        private void back() {
            // Back goes straight to Dialog.onBackPressed or Activity.onBackPressed without a key
            // event, so an OnKeyListener or an onKeyDown or onKeyUp override does not see it as it
            // would on a phone.
            List<Dialog> dialogs = dialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing()) {
                    dialogs.get(i).onBackPressed();
                    return;
                }
            }
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Any shown popup is dismissed here. On a phone the back key reaches a popup only when
            // the popup is focusable, and otherwise it goes to the activity.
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
            List<Dialog> dialogs = dialogs();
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
            if (v instanceof NumberPicker) {
                for (int i = 0; i < depth; i++) {
                    out.append("  ");
                }
                out.append("wheel  \"").append(shown((NumberPicker) v, ((NumberPicker) v).getValue())).append("\"\n");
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
            } else if (v.getContentDescription() != null) {
                text = v.getContentDescription().toString();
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
