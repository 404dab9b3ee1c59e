package com.lorvevia.ddtx.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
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
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.FreshProcessApp;
import com.lorvevia.ddtx.HostGallery;
import com.lorvevia.ddtx.login.Screen;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Starts the app for a person, the way Android would, under Robolectric (the host): MyApp is
 * created from the manifest, the launcher activity (or the route or activity class named by
 * -Dlaunch.target) starts, each view named in -Dlaunch.click (id names, or the text of a view without an id,
 * or the word under an icon, comma-separated) is tapped in turn ("hold:<id>" holds a view and lets go, as on the
 * talk button, which hears the ddtx.speech.heard property; "<id>=<text>" types into a field), an activity the app
 * starts is brought to the front, and after each step a PNG of the screen goes to target/launch/ and the visible
 * texts (and those shown meanwhile) and the latest toast are printed. It does the host's part only: the manifest's
 * content providers, a disk with room, mobile data, (-Dlaunch.device) the app's data kept from one start to the
 * next, the person allowing each permission asked, the gallery handing back the picture -Dlaunch.pick names, and an
 * activity's result handed to the activity that started it for one.
 * The backend stand-in (stubs.backend.StubBackend) is started on the ddtx.server port when
 * nothing answers there. Not a test: its name matches no surefire pattern.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LaunchApp.Device.class)
public class LaunchApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** An activity started for a result: the activity that asked and the intent it asked with. */
    private final Map<ActivityController<?>, Map.Entry<Activity, Intent>> askedResult = new HashMap<>();
    /** The texts the screen showed while the person looked (a reply shown and gone is printed too). */
    private final Set<String> shown = new LinkedHashSet<>();
    private android.widget.Toast lastToast;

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
        // Android creates the content providers the manifest declares with the app (OkDownload's
        // among them), Robolectric does not; and a device's disk has room, Robolectric's has none
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        ShadowStatFs.registerStats(app.getExternalFilesDir("APP_DOWNLOAD"), 4096, 4096, 4096);
        // a phone with its mobile data on (the one-key login asks the carrier through it)
        shadowOf(app.getSystemService(android.telephony.TelephonyManager.class)).setDataEnabled(true);

        if (target.startsWith("/")) {
            ARouter.getInstance().build(target).navigation();
        } else {
            String name = target.isEmpty() ? "com.lorvevia.ddtx.ui.activity.EntryActivity" : target;
            app.startActivity(new Intent().setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        look(app);
        report(new File(out, "0-start.png"));

        int step = 0;
        for (String id : clicks.split(",")) {
            if (id.isBlank()) {
                continue;
            }
            boolean hold = id.trim().startsWith("hold:");
            String name = hold ? id.trim().substring("hold:".length()) : id.trim(), typed = null;
            if (name.contains("=")) {
                typed = name.substring(name.indexOf('=') + 1);
                name = name.substring(0, name.indexOf('='));
            }
            View v = find(name);
            // a person waits a little for what they mean to tap
            for (int waited = 0; v == null && waited < 10_000; waited += 500) {
                AppDriver.realTime(500);
                followStarted(app);
                v = find(name);
            }
            if (v == null) {
                throw new IllegalArgumentException("no view with id " + name + " on the screen");
            }
            if (hold) {
                holdAndRelease(v);
            } else if (typed != null) {
                ((TextView) v).setText(typed);
            } else if (idOf(name) == 0) {
                AppDriver.touch(v);
            } else {
                v.performClick();
            }
            look(app);
            report(new File(out, (++step) + "-" + name.replaceAll("[:/ ]+", "-") + ".png"));
        }
        if (!KEPT.isEmpty()) {
            // the app's data stays on the phone for its next start
            android.app.QueuedWork.waitToFinish();
            copy(app.getDataDir().toPath(), Paths.get(KEPT));
        }
    }

    /** -Dlaunch.pick=FILE: the picture the person picks from the phone's gallery when the app asks for one. */
    private static final String PICK = System.getProperty("launch.pick", "");

    /** -Dlaunch.device=DIR: the app's data (preferences, databases, files) is kept there from one start to the next. */
    private static final String KEPT = System.getProperty("launch.device", "");

    /** The app as it starts on a phone that kept its data from the last start. */
    public static class Device extends FreshProcessApp {
        @Override
        public void onCreate() {
            if (!KEPT.isEmpty() && Files.isDirectory(Paths.get(KEPT))) {
                copy(Paths.get(KEPT), getDataDir().toPath());
            }
            super.onCreate();
        }
    }

    private static void copy(Path from, Path to) {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A finger held on the view for a moment and lifted (the talk button hears the ddtx.speech.heard property). */
    private static void holdAndRelease(View v) {
        // the person allowed the microphone before (asked during the hold, the answer would come after it)
        shadowOf((Application) v.getContext().getApplicationContext()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        AppDriver.press(v, 10, 10, 500);
    }

    /**
     * A person looks at the screen for a moment (downloads and requests go on meanwhile); an
     * activity the app starts comes to the front as it starts, not when the moment is over.
     */
    private void look(Application app) throws ClassNotFoundException {
        for (int waited = 0; waited < 10_000; waited += 500) {
            followStarted(app);
            AppDriver.realTime(500);
            if (top() != null) {
                texts(top().getWindow().getDecorView(), shown);
            }
        }
        followStarted(app);
    }

    /** Brings each activity the app asked for to the front, as Android would. */
    private void followStarted(Application app) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        Activity asking = top();
        List<Intent> forResult = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; asking != null && (r = shadowOf(asking).getNextStartedActivityForResult()) != null; ) {
            forResult.add(r.intent);
        }
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, i); // the shadow hands the latest first: they come to the front in order
        }
        for (Intent next : started) {
            boolean result = forResult.stream().anyMatch(i -> i == next);
            if (result && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // the system asks the person, who allows
                String[] asked = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                System.out.println("(the app asks for " + String.join(", ", asked) + ": allowed)");
                shadowOf(app).grantPermissions(asked);
                shadowOf(asking).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.length])); // each PERMISSION_GRANTED (0)
                continue;
            }
            if (result && !PICK.isEmpty() && Intent.ACTION_PICK.equals(next.getAction())) {
                // the gallery hands the picture back
                System.out.println("(the gallery: " + PICK + " picked)");
                shadowOf(asking).receiveResult(next, Activity.RESULT_OK, new Intent().setData(HostGallery.add(new File(PICK).getAbsolutePath())));
                continue;
            }
            if (next.getComponent() == null) {
                System.out.println("(an intent for outside the app: " + next + ")");
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, next).setup());
            if (result) {
                askedResult.put(stack.get(stack.size() - 1), Map.entry(asking, next));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!started.isEmpty()) {
            followStarted(app);
            return;
        }
        // a finished activity goes through its end, as Android takes it, before it leaves the list
        stack.removeIf(c -> {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                Map.Entry<Activity, Intent> asked = askedResult.remove(c);
                if (asked != null) {
                    // its result goes to the activity that asked for it
                    shadowOf(asked.getKey()).receiveResult(asked.getValue(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                c.pause().stop().destroy();
            }
            return c.get().isDestroyed();
        });
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static int idOf(String name) {
        return ApplicationProvider.getApplicationContext().getResources().getIdentifier(name, "id", "com.lorvevia.ddtx");
    }

    private View find(String idName) {
        Activity a = top();
        int id = idOf(idName);
        Dialog d = dialog();
        if (id == 0) {
            // a view without an id is tapped by its text, an icon by the word under it (its content description)
            View v = d == null ? null : byWord(d.getWindow().getDecorView(), idName);
            return v != null || a == null ? v : byWord(a.getWindow().getDecorView(), idName);
        }
        View v = d == null ? null : d.getWindow().getDecorView().findViewById(id);
        return v != null || a == null ? v : a.getWindow().getDecorView().findViewById(id);
    }

    private static View byWord(View root, String word) {
        ArrayList<View> icons = new ArrayList<>();
        root.findViewsWithText(icons, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.removeIf(v -> !v.isShown() || !word.contentEquals(v.getContentDescription()));
        return icons.isEmpty() ? Screen.withText(root, word) : icons.get(0);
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
        List<String> now = new ArrayList<>();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            texts(dv, now);
        }
        texts(decor, now);
        now.forEach(t -> System.out.println("  " + t));
        shown.removeAll(now);
        shown.forEach(t -> System.out.println("  (shown meanwhile) " + t));
        shown.clear();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("toast: " + AppDriver.toast());
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screenshot: " + png.getPath());
    }

    private static void texts(View v, java.util.Collection<String> out) {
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
            out.add("\"" + ((TextView) v).getText() + "\"" + id);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
