package com.lorvevia.ddtx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.login.LoginInfo;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.DeviceUtils;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.model.LoginModel;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stubs.backend.StubBackend;

/**
 * Drives the app in tests the way Android and a finger would: starts it at its launcher, agrees to
 * the privacy dialog, brings up the activities it starts, touches views, and lets time pass on the
 * main looper (Robolectric's clock) while the app's background work (HTTP, Rx timers) finishes.
 */
public final class AppDriver {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private AppDriver() {
    }

    /** The backend stand-in the app talks to (one per test run, see AppTestRunner). */
    public static StubBackend backend() {
        return AppTestRunner.backend();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The last request the backend received on a path ending with the suffix. */
    public static StubBackend.Hit lastHit(String path) {
        List<StubBackend.Hit> hits = backend().hits(path);
        return hits.get(hits.size() - 1);
    }

    /** The tracking events of that key (app.gif's "k") the backend received, oldest first. */
    public static List<StubBackend.Hit> tracked(String key) {
        return backend().hits("track/app.gif").stream().filter(h -> key.equals(h.param("k"))).collect(Collectors.toList());
    }

    /**
     * Logs the phone's user in through the app's login model, as the login dialog's SMS path
     * does (code asked, code the backend issued, token saved), and makes the user current.
     * Returns the user's id.
     */
    @SuppressWarnings("unchecked")
    public static String login(String phone) {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        try {
            LoginModel model = new LoginModel(null);
            model.requestVerifyCode(phone).blockingFirst();
            LoginInfo login = (LoginInfo) model.loginBySms("sms", phone, backend().smsCode(phone)).blockingFirst();
            DeviceUtils.saveToken(login.session.token);
            User.setCurrent(((BaseRep<User>) model.getUserInfo(0).blockingFirst()).data);
            return User.getCurrent().getUser_id();
        } finally {
            RxAndroidPlugins.reset();
        }
    }

    /** Starts the launcher activity, agrees to the privacy dialog and returns the activity it opens. */
    public static <A extends Activity> A startAgreed(Class<A> expected) {
        startAgreed();
        return follow(expected);
    }

    /** Starts the launcher and agrees to the privacy dialog (the SDKs start). */
    public static void startAgreed() {
        freshTaps();
        start(com.lorvevia.ddtx.ui.activity.EntryActivity.class, new Intent());
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.btn_confirm).performClick();
        settle(0);
    }

    /**
     * Brings up the next activity the app starts, which must be of the class given (waiting while
     * the app's background work that leads there finishes).
     */
    public static <A extends Activity> A follow(Class<A> expected) {
        Intent[] next = new Intent[1];
        waitFor("the app to start " + expected.getSimpleName(), () -> (next[0] = nextStarted(expected)) != null);
        return start(expected, next[0]);
    }

    /** Brings up the activity of the class for the intent, as Android would. */
    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    /** As start, handing back the activity's controller (to take it through its lifecycle). */
    public static <A extends Activity> ActivityController<A> controller(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        settle(200);
        return c;
    }

    /** Takes down the activities brought up here, so none of them hears a later test's events. */
    public static void closeStarted() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // the app finished it already
            }
        }
        started.clear();
    }

    /** The next intent the app started for an activity of the class given; others are passed over. */
    public static Intent nextStarted(Class<? extends Activity> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
        }
        return null;
    }

    /** Lets millis of main-looper time pass, in steps, giving background threads real time too. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's tap: a pause past the double-tap guard, the click, and a moment for what it does. */
    public static void tap(View v) {
        settle(600);
        v.performClick();
        settle(100);
    }

    /** As tap, with a finger on the view's centre: the touch goes to whatever there takes it (the view, its row, one beneath). */
    public static void touch(View v) {
        settle(600);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        press(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 50);
        settle(100);
    }

    /** The text of the latest toast (the app's toasts draw it in their own view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String text = t == null || t.getView() == null ? null : firstText(t.getView());
        return text != null ? text : ShadowToast.getTextOfLatestToast();
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = firstText(((ViewGroup) v).getChildAt(i));
            if (s != null && !s.isEmpty()) return s;
        }
        return null;
    }

    /** Lets time pass until the condition holds (at most 10 s of real time). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
    }

    /** A finger on the view: down at (x, y), moves by the given offsets, then up after holdMillis. */
    public static void press(View view, float x, float y, long holdMillis, float... moves) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        settle(holdMillis);
        for (int i = 0; i + 1 < moves.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + moves[i], y + moves[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets millis of real time pass (for Rx timers), running what reaches the main looper meanwhile. */
    public static void realTime(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        }
    }

    /**
     * The double-tap guard remembers its last tap across tests, while Robolectric's clock starts
     * again with each test; a fresh app has had no tap.
     */
    public static void freshTaps() {
        try {
            FreshProcessApp.set("com.lorvevia.lib_common.util.FastClickUtil", "lastClick", -500L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
