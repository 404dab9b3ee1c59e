/*
 * Drives the app-use service and the rest dialog it opens, with all Rx computation timers moved by
 * a TestScheduler and io work run inline, so each test steps time in whole seconds. The helpers
 * set the user and prefs, create the service, advance the clock and tap the dialog's digit keys;
 * the tests then check bus event codes, the countdown text and the stored rest end time. Each test
 * must create the service itself, because tearDown only destroys one that exists.
 */
package com.lorvevia.ddtx.service;

import static com.lorvevia.ddtx.AppDriver.settle;
import static com.lorvevia.ddtx.AppDriver.tap;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.binding;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorvevia.api.entity.user.User;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.EventLog;
import com.lorvevia.ddtx.databinding.ActivityRestTimeDialogBindingImpl;
import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;
import com.lorvevia.ddtx.ui.activity.RestTimeDialogActivity;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.CommonUtils;
import com.lorvevia.lib_common.util.EventBusUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * The use timer, the rest dialog's countdown and its quiz, on a clock the test
 * moves (the app's Rx timers run on the computation scheduler).
 */
@RunWith(AppTestRunner.class)
public class AppUseServiceTest {

    private static final String UID = "u-rest";

    /**
     * Time passes only when seconds() calls advanceTimeBy, so a timer's firing point can be pinned
     * to the exact second.
     */
    private final TestScheduler clock = new TestScheduler();
    private EventLog events;
    private ServiceController<AppUseService> service;

    @Before
    public void setUp() {
        // Installed before the service is created, so its timers go onto the test clock rather
        // than real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        User user = new User();
        user.setUser_id(UID);
        User.setCurrent(user);
        CommonUtils.getInstance().setReady(false);
        events = EventLog.listen();
        AppDriver.freshTaps();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        events.stop();
        // Puts the real schedulers back, so later tests do not inherit the test clock.
        RxJavaPlugins.reset();
    }

    private void seconds(long n) {
        clock.advanceTimeBy(n, TimeUnit.SECONDS);
        // Timer work posted to the main thread runs only after settle, so checks made right after
        // this call see its effects.
        settle(0);
    }

    private void useTimer(int minutes) {
        // The prefs are written before the service is created, keyed by the same UID as the
        // current user.
        AppPrefs.setAppUseEnabled(UID, true);
        AppPrefs.setRestMinutes(UID, minutes);
        service = Robolectric.buildService(AppUseService.class).create();
    }

    private static void type(ActivityRestTimeDialogBindingImpl b, int number) {
        // The keys are ordered by digit: index 0 is mboundView18 and indexes 1 to 9 are
        // mboundView9 to mboundView17.
        View[] keys = {b.mboundView18, b.mboundView9, b.mboundView10, b.mboundView11, b.mboundView12,
                b.mboundView13, b.mboundView14, b.mboundView15, b.mboundView16, b.mboundView17};
        for (char c : String.valueOf(number).toCharArray()) {
            // Each digit is tapped in order, so 42 taps keys[4] (mboundView12), then keys[2]
            // (mboundView10).
            tap(keys[c - '0']);
        }
    }

    private static int product(DialogViewModel vm) {
        return Integer.parseInt((String) vm.firstNumber.get()) * Integer.parseInt((String) vm.secondNumber.get());
    }

    @Test
    public void useTimeRunsOutThenTheRestDialogCountsDownAndUnlocks() {
        useTimer(5);
        // With 5 minutes (300 s), event 48 has not come after 298 s but has after 299 s.
        seconds(298);
        assertFalse(events.has(48));
        seconds(1);
        assertTrue(events.has(48));
        // Allows 2 000 ms either way, since System.currentTimeMillis is the real clock, not the
        // test clock.
        assertEquals(300_000, AppPrefs.getRestEndTime(UID) - System.currentTimeMillis(), 2_000);

        RestTimeDialogActivity dialog = AppDriver.follow(RestTimeDialogActivity.class);
        DialogViewModel vm = viewModel(dialog);
        assertEquals(300, dialog.totalTime);
        assertEquals("05:00", vm.timeText.get());
        seconds(298);
        assertEquals("00:02", vm.timeText.get());
        assertFalse(dialog.isFinishing());
        seconds(1);
        assertTrue(dialog.isFinishing());
        assertTrue(events.has(36));
    }

    @Test
    public void backgroundPausesTheUseTimerAndForegroundGoesOn() {
        useTimer(5);
        seconds(100);
        EventBusUtils.postEvent(new Event<>(40));
        // While paused, even 1000 s produce no event 48.
        seconds(1000);
        assertFalse(events.has(48));
        // 199 s were left when the pause took hold
        EventBusUtils.postEvent(new Event<>(41));
        // 190 s of the remaining 199 are not enough; the next 10 s take it past 199.
        seconds(190);
        assertFalse(events.has(48));
        seconds(10);
        assertTrue(events.has(48));
    }

    @Test
    public void aQuickTripToTheBackgroundKeepsOneUseTimer() {
        useTimer(5);
        seconds(100);
        EventBusUtils.postEvent(new Event<>(40));
        EventBusUtils.postEvent(new Event<>(41));
        // Lets the pause and resume events settle before any time passes.
        seconds(0);
        seconds(199);
        assertTrue(events.has(48));
        events.codes.clear();
        // After the codes are cleared, a second use timer would fire again within 150 s; nothing
        // firing shows only one timer ran.
        seconds(150);
        assertFalse(events.has(48));
    }

    @Test
    public void aRestOfTenMinutesOrMoreShowsTwoMinuteDigits() {
        AppPrefs.setRestEndTime(UID, System.currentTimeMillis() + 720_000);
        service = Robolectric.buildService(AppUseService.class).create();
        DialogViewModel vm = viewModel(AppDriver.follow(RestTimeDialogActivity.class));
        String shown = (String) vm.timeText.get();
        // 720 000 ms is 12 minutes; the pattern accepts 12:xx or 11:xx because real time moves on
        // before the text is built.
        assertTrue(shown, shown.matches("1[12]:\\d\\d"));
    }

    @Test
    public void aRestStillAheadReopensLockedAndOnlyTheRightProductUnlocks() {
        AppPrefs.setRestEndTime(UID, System.currentTimeMillis() + 120_000);
        service = Robolectric.buildService(AppUseService.class).create();
        RestTimeDialogActivity dialog = AppDriver.follow(RestTimeDialogActivity.class);
        // Real time passes between setting the end time and opening the dialog, so the total is
        // checked against a range rather than exactly 120.
        assertTrue(dialog.totalTime > 110 && dialog.totalTime <= 120);
        ActivityRestTimeDialogBindingImpl b = (ActivityRestTimeDialogBindingImpl) binding(dialog);
        DialogViewModel vm = viewModel(dialog);

        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());

        tap(b.mboundView1);
        assertEquals(View.VISIBLE, b.mboundView5.getVisibility());
        int answer = product(vm);
        // The wrong answer always differs from the product: 23 becomes 24, a single digit like 9
        // becomes 9 % 9 + 1 = 1, and 0 becomes 1.
        type(b, answer >= 10 ? answer + 1 : answer % 9 + 1);
        assertEquals("", vm.answerInput.get());
        assertFalse(dialog.isFinishing());
        assertFalse(events.has(36));

        type(b, product(vm));
        assertTrue(dialog.isFinishing());
        assertTrue(events.has(36));
        // Unlocking resets the stored rest end time to 0.
        assertEquals(0, AppPrefs.getRestEndTime(UID));
    }
}
