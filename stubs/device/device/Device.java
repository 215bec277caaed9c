// The device stand-in: drives the app under Robolectric, its host here, in place of a phone.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;

/**
 * The device: Robolectric is the app's host here, so this runner does the host's part. It starts the
 * school server stand-in, starts the manifest's launcher activity (or -Dactivity=a.b.C), plays the
 * steps file given by -Dsteps (one step a line, # for comments) and prints the screen after each step.
 * Steps: tap ID (or a visible text) | type ID TEXT | sms ID (types the last SMS code the server sent) |
 * back | up (the toolbar's arrow) | image FILE (answers a camera or gallery request) |
 * grant | deny (the last permission request; grant also allows installs on the settings page the
 * app opened) | touch X Y | swipe X1 Y1 X2 Y2 (in the pixels of the png) | wait [MS] |
 * later MS (the clock moves on at once) | restart (the app is left and opened again) | print | png FILE.
 * Run: mvn -B -q test -Dtest=Device -Dsteps=steps.txt (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The app's own calls to System.currentTimeMillis read the phone's clock, so `later` moves them on.
@Config(instrumentedPackages = "student.gotoschool.bamboo")
public class Device {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String smsCode = "";
    /** The last page of another app that the app opened, such as the settings page. */
    private Intent outside;

    @Test
    public void run() throws Exception {
        // The phone's SMS inbox: the server prints each code it sends.
        final PrintStream out = System.out;
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                Matcher m = Pattern.compile("SMS code for .*: (\\d+)").matcher(String.valueOf(line));
                if (m.find()) {
                    smsCode = m.group(1);
                }
                super.println(line);
            }
        });
        SchoolServer.startOnce();
        // The phone's clock shows the time of day; it runs with the steps.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The phone's speaker plays any sound, and its microphone hears a voice (a loud square wave).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2) {
                    data[offset + i + 1] = (byte) ((i / 2) % 40 < 20 ? 0x20 : 0xe0);
                }
                return size;
            }
        });
        String name = System.getProperty("activity", "");
        launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), name.isEmpty() ? launcher() : name));
        settle(1000);
        print("start");
        String steps = System.getProperty("steps", "");
        if (steps.isEmpty()) {
            return;
        }
        // The app may end its process (System.exit): the phone then has no screen of it left.
        SecurityManager none = System.getSecurityManager();
        // In this runner System.exit becomes a SecurityException, and the app's screens are closed
        // while the JVM keeps running; on a phone the process would end.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            for (String line : Files.readAllLines(new File(steps).toPath())) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (stack.isEmpty() && !line.equals("restart")) {
                    System.out.println("!! the app is not running: " + line);
                    continue;
                }
                step(line);
                print(line);
            }
        } finally {
            System.setSecurityManager(none);
        }
    }

    private static String launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
        // When the manifest declares no launcher activity, this runner falls back to a fixed
        // LoginActivity name, where Android would find nothing to launch.
        return found.isEmpty() ? "student.gotoschool.bamboo.ui.account.view.LoginActivity"
                : found.get(0).activityInfo.name;
    }

    private void step(String line) throws Exception {
        String[] p = line.split("\\s+", line.startsWith("tap ") ? 2 : line.matches("(touch|swipe) .*") ? 0 : 3);
        Activity a = stack.isEmpty() ? null : top();
        switch (p[0]) {
            case "tap":
                View v = find(p[1]);
                if (v == null || !v.isEnabled()) { System.out.println("!! no visible, enabled view " + p[1]); return; }
                v.performClick();
                break;
            case "type":
                View t = find(p[1]);
                if (!(t instanceof TextView)) { System.out.println("!! no text view " + p[1]); return; }
                ((TextView) t).setText(p.length > 2 ? p[2] : "");
                break;
            case "sms":
                View c = find(p[1]);
                if (!(c instanceof TextView)) { System.out.println("!! no text view " + p[1]); return; }
                ((TextView) c).setText(smsCode);
                break;
            case "back":
                // The key goes to the topmost window: a dialog's, else the activity's.
                View w = roots().get(roots().size() - 1);
                try {
                    w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } catch (SecurityException e) {
                    System.out.println(".. the app ended its process: " + e.getMessage());
                    closeAll();
                    return;
                }
                break;
            case "up":
                // The arrow is the toolbar's navigation button, or a logo that leaves the tap to the bar.
                View bar = a.findViewById(a.getResources().getIdentifier("toolbar", "id", a.getPackageName()));
                View arrow = bar;
                for (int i = 0; bar instanceof ViewGroup && i < ((ViewGroup) bar).getChildCount(); i++) {
                    if (((ViewGroup) bar).getChildAt(i) instanceof ImageButton) {
                        arrow = ((ViewGroup) bar).getChildAt(i);
                    }
                }
                if (arrow == null) { System.out.println("!! no toolbar"); return; }
                arrow.performClick();
                break;
            case "image":
                answerImage(a, new File(p[1]));
                break;
            case "grant":
            case "deny":
                answerPermission(a, p[0].equals("grant"));
                break;
            case "touch":
                drag(Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[1]), Float.parseFloat(p[2]), 0);
                break;
            case "swipe":
                drag(Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]), Float.parseFloat(p[4]), 10);
                break;
            case "wait":
                settle(p.length > 1 ? Long.parseLong(p[1]) : 1000);
                return;
            case "later":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(p[1])));
                break;
            case "restart":
                closeAll();
                launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), launcher()));
                break;
            case "print":
                return;
            case "png":
                png(p[1]);
                return;
            default:
                System.out.println("!! unknown step " + line);
                return;
        }
        settle(1000);
    }

    /** Idles the main looper while the network works, and follows activities started or finished. */
    private void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            // The phone's clock runs with the steps: countdowns, auto-play and animations move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) {
                        stack.pop().pause().stop().destroy();
                    }
                }
                Activity top = stack.isEmpty() ? null : stack.peek().get();
                // Only FLAG_ACTIVITY_CLEAR_TASK, FLAG_ACTIVITY_SINGLE_TOP and a singleTop launch
                // mode are honoured here; other flags and modes such as FLAG_ACTIVITY_CLEAR_TOP or
                // singleTask just push a new screen, unlike Android.
                if (top != null && top.getClass().getName().equals(next.getComponent().getClassName())
                        && ((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || isSingleTop(top))) {
                    stack.peek().newIntent(next);
                } else {
                    launch(next);
                }
            } else {
                // An intent for another app is only printed and kept in outside; nothing opens,
                // unlike a phone, which would start that app's activity.
                System.out.println(".. the app asked for " + next);
                outside = next;
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
        }
        // Activities below the top that finished themselves (e.g. on a logout event) go too.
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c != stack.peek() && c.get().isFinishing()) {
                it.remove();
                c.stop().destroy();
            }
        }
    }

    /** Every screen is paused (the top; the others already are), stopped and destroyed, top first. */
    private void closeAll() {
        if (!stack.isEmpty()) {
            stack.peek().pause();
        }
        while (!stack.isEmpty()) {
            stack.pop().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean isSingleTop(Activity a) {
        try {
            return a.getPackageManager().getActivityInfo(a.getComponentName(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.push(c);
        } catch (ClassNotFoundException e) {
            System.out.println("!! no activity " + intent.getComponent());
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) {
            return roots;
        }
        roots.add(top().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && (!(c instanceof Activity) || c == top())) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private View find(String id) {
        Activity a = top();
        boolean name = id.matches("[A-Za-z_][A-Za-z0-9_]*");
        int res = name ? a.getResources().getIdentifier(id, "id", a.getPackageName()) : 0;
        if (name && res == 0) {
            res = a.getResources().getIdentifier(id, "id", "android");
        }
        View found = null;
        for (View root : roots()) {
            View v = res == 0 ? withText(root, id) : withId(root, res);
            if (v != null) {
                found = v;
            }
        }
        return found;
    }

    /** The first shown view with the id. */
    private View withId(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withId(((ViewGroup) v).getChildAt(i), id);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** A finger put down at (x1, y1) on the topmost window, moved there in steps to (x2, y2) and lifted. */
    private void drag(float x1, float y1, float x2, float y2, int steps) {
        List<View> roots = roots();
        View root = roots.get(roots.size() - 1);
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= steps; i++) {
            touch(root, down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
        }
        touch(root, down, MotionEvent.ACTION_UP, x2, y2);
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The clickable view that shows text, or holds a view that does (a tab, a list row). */
    private View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) {
                c = (View) c.getParent();
            }
            return c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private void answerImage(Activity a, File image) throws Exception {
        ShadowActivity s = shadowOf(a);
        ShadowActivity.IntentForResult req = s.getNextStartedActivityForResult();
        if (req == null) {
            System.out.println("!! no camera or gallery request");
            return;
        }
        Intent data = new Intent();
        Uri out = req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            try (InputStream in = Files.newInputStream(image.toPath());
                 OutputStream o = "file".equals(out.getScheme()) ? new FileOutputStream(out.getPath())
                         : a.getContentResolver().openOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    o.write(buf, 0, n);
                }
            }
        } else {
            // A gallery answer here is a file URI of the given image, where a real gallery app
            // usually returns a content URI.
            data.setData(Uri.fromFile(image.getAbsoluteFile()));
        }
        s.receiveResult(req.intent, Activity.RESULT_OK, data);
    }

    private void answerPermission(Activity a, boolean grant) {
        ShadowActivity s = shadowOf(a);
        if (grant && outside != null && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(outside.getAction())) {
            // The user allows this app to install packages on that page and comes back to the app.
            outside = null;
            shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
            ShadowActivity.IntentForResult page = s.peekNextStartedActivityForResult();
            if (page != null && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(page.intent.getAction())) {
                s.getNextStartedActivityForResult();
                s.receiveResult(page.intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        ShadowActivity.PermissionsRequest req = s.getLastRequestedPermission();
        if (req == null) {
            System.out.println("!! no permission request");
            return;
        }
        // Every requested permission gets the same answer here; on Android the user answers each
        // permission in its own dialog.
        int[] results = new int[req.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(req.requestedPermissions);
        }
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
    }

    private void png(String file) {
        View root = top().getWindow().getDecorView();
        try {
            Bitmap bm = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            for (View r : roots()) {
                r.draw(c);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(".. saved " + file);
        } catch (Throwable e) {
            System.out.println("!! no png: " + e);
        }
    }

    private void print(String step) {
        System.out.println("== after: " + step);
        if (stack.isEmpty()) {
            System.out.println("activity: none, the app has ended");
            return;
        }
        System.out.println("activity: " + top().getClass().getName());
        for (View root : roots()) {
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            System.out.println("texts: " + texts);
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private void texts(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String id = v.getId() > 0 ? resName(v) : "";
                out.add(id + t);
            }
        }
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) {
            out.add((v.getId() > 0 ? resName(v) : "") + shadowOf((WebView) v).getLastLoadedUrl());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private String resName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId()) + "=";
        } catch (Exception e) {
            return "";
        }
    }
}
