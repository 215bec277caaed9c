// The device stand-in: drives the app under Robolectric, its host here, in place of a phone.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
 * grant | deny (the last permission request) | wait [MS] | print | png FILE.
 * Run: mvn -B -q test -Dtest=Device -Dsteps=steps.txt (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String smsCode = "";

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
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
            name = found.isEmpty() ? "student.gotoschool.bamboo.ui.account.view.LoginActivity"
                    : found.get(0).activityInfo.name;
        }
        intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        launch(intent);
        settle(1000);
        print("start");
        String steps = System.getProperty("steps", "");
        if (steps.isEmpty()) {
            return;
        }
        for (String line : Files.readAllLines(new File(steps).toPath())) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            step(line);
            print(line);
        }
    }

    private void step(String line) throws Exception {
        String[] p = line.split("\\s+", line.startsWith("tap ") ? 2 : 3);
        Activity a = top();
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
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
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
            case "wait":
                settle(p.length > 1 ? Long.parseLong(p[1]) : 1000);
                return;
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
                if (top != null && top.getClass().getName().equals(next.getComponent().getClassName())
                        && ((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || isSingleTop(top))) {
                    stack.peek().newIntent(next);
                } else {
                    launch(next);
                }
            } else {
                System.out.println(".. the app asked for " + next);
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
        }
        // Activities below the top that finished themselves (e.g. on a logout event) go too.
        stack.removeIf(c -> c.get().isFinishing() && c != stack.peek());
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
        roots.add(top().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == top())) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private View find(String id) {
        Activity a = top();
        boolean name = id.matches("[a-z_][a-z0-9_]*");
        int res = name ? a.getResources().getIdentifier(id, "id", a.getPackageName()) : 0;
        if (name && res == 0) {
            res = a.getResources().getIdentifier(id, "id", "android");
        }
        View found = null;
        for (View root : roots()) {
            View v = res == 0 ? withText(root, id) : root.findViewById(res);
            if (v != null && v.isShown()) {
                found = v;
            }
        }
        return found;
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
            data.setData(Uri.fromFile(image.getAbsoluteFile()));
        }
        s.receiveResult(req.intent, Activity.RESULT_OK, data);
    }

    private void answerPermission(Activity a, boolean grant) {
        ShadowActivity s = shadowOf(a);
        ShadowActivity.PermissionsRequest req = s.getLastRequestedPermission();
        if (req == null) {
            System.out.println("!! no permission request");
            return;
        }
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
