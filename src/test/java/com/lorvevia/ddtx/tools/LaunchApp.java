package com.lorvevia.ddtx.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import com.lorvevia.ddtx.AppTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app for a person, the way Android would, under Robolectric (the host): MyApp is
 * created from the manifest, the launcher activity (or the route or activity class named by
 * -Dlaunch.target) starts, each view named in -Dlaunch.click (id names, comma-separated) is tapped
 * in turn ("hold:<id>" holds a view and lets go, as on the talk button, which hears the
 * ddtx.speech.heard property), an activity the app starts is brought to the front, and after each step a PNG of the
 * screen goes to target/launch/ and the visible texts are printed. It does the host's part only.
 * The backend stand-in (stubs.backend.StubBackend) is started on the ddtx.server port when
 * nothing answers there. Not a test: its name matches no surefire pattern.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void launch() throws Exception {
        // the device's cameras (CameraX binds to them; they take no pictures)
        com.lorvevia.ddtx.HostCamera.install();
        String target = System.getProperty("launch.target", "");
        String clicks = System.getProperty("launch.click", "");
        File out = new File(System.getProperty("launch.out", "target/launch"));
        Application app = ApplicationProvider.getApplicationContext();
        // Alipay's cashier reaches Alipay's servers: its stand-in answers unpaid (cancelled)
        stubs.alipay.AlipayCashier.install();

        if (target.startsWith("/")) {
            ARouter.getInstance().build(target).navigation();
        } else {
            String name = target.isEmpty() ? "com.lorvevia.ddtx.ui.activity.EntryActivity" : target;
            app.startActivity(new Intent().setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        followStarted(app);
        report(new File(out, "0-start.png"));

        int step = 0;
        for (String id : clicks.split(",")) {
            if (id.isBlank()) {
                continue;
            }
            boolean hold = id.trim().startsWith("hold:");
            String name = hold ? id.trim().substring("hold:".length()) : id.trim();
            View v = find(name);
            if (v == null) {
                throw new IllegalArgumentException("no view with id " + name + " on the screen");
            }
            if (hold) {
                holdAndRelease(v);
            } else {
                v.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            followStarted(app);
            report(new File(out, (++step) + "-" + name.replace(':', '-') + ".png"));
        }
    }

    /**
     * A finger held on the view for a moment and lifted (the talk button: what it "hears" is the
     * ddtx.speech.heard property), then a few seconds for the answer to come and be spoken.
     */
    private static void holdAndRelease(View v) throws InterruptedException {
        // the person allows the microphone when asked
        shadowOf((Application) v.getContext().getApplicationContext()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pass(500);
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        pass(4000);
    }

    /** Lets millis pass on the main looper's clock while background work (HTTP) gets real time. */
    private static void pass(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** Brings each activity the app asked for to the front, as Android would. */
    private void followStarted(Application app) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("(an intent for outside the app: " + next + ")");
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, next).setup());
            shadowOf(Looper.getMainLooper()).idle();
        }
        stack.removeIf(c -> c.get().isFinishing() || c.get().isDestroyed());
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View find(String idName) {
        Activity a = top();
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        int id = res.getIdentifier(idName, "id", "com.lorvevia.ddtx");
        if (id == 0) {
            return null;
        }
        Dialog d = dialog();
        View v = d == null ? null : d.getWindow().getDecorView().findViewById(id);
        return v != null || a == null ? v : a.getWindow().getDecorView().findViewById(id);
    }

    private void report(File png) throws Exception {
        Activity a = top();
        Dialog d = dialog();
        System.out.println("== " + png.getName() + ": " + (a == null ? "no activity" : a.getClass().getSimpleName())
                + (d == null ? "" : " with a dialog"));
        if (a == null) {
            return;
        }
        View decor = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            texts(dv);
        }
        texts(decor);
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screenshot: " + png.getPath());
    }

    private static void texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = "";
            if (v.getId() != View.NO_ID) {
                try {
                    id = " #" + v.getResources().getResourceEntryName(v.getId());
                } catch (Resources.NotFoundException e) {
                    id = "";
                }
            }
            System.out.println("  \"" + ((TextView) v).getText() + "\"" + id);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
