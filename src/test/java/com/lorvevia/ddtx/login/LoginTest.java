/*
 * Exercises the login dialog and the full-screen login against the shared StubBackend. It covers
 * SMS code login, one-key login and its failure, WeChat login and its refusal, and the resend
 * countdown. openDialog() routes to the dialog and waits for its ViewPager's adapter, and
 * smsPage() also steps past the one-key page when one is offered. The page count tells the modes
 * apart: three pages when one-key login is offered after mobileData(). atCodePage treats the last
 * page as the code page. Tests read codes from backend.smsCode, type them, and check User,
 * AppPrefs, toasts, Screen's events and the backend's hits.
 */
package com.lorvevia.ddtx.login;

import static com.lorvevia.ddtx.AppDriver.follow;
import static com.lorvevia.ddtx.AppDriver.lastHit;
import static com.lorvevia.ddtx.AppDriver.settle;
import static com.lorvevia.ddtx.AppDriver.start;
import static com.lorvevia.ddtx.AppDriver.toast;
import static com.lorvevia.ddtx.AppDriver.waitFor;
import static com.lorvevia.ddtx.login.Screen.shown;
import static com.lorvevia.ddtx.login.Screen.text;
import static com.lorvevia.ddtx.login.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorvevia.api.entity.user.User;
import com.lorvevia.ddtx.AppTestRunner;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.ui.activity.LoginActivity;
import com.lorvevia.ddtx.ui.activity.LoginDialogActivity;
import com.lorvevia.ddtx.ui.activity.MainActivity;
import com.lorvevia.ddtx.wxapi.WXEntryActivity;
import com.lorvevia.lib_common.util.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.core.RouteNavigator;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import stubs.backend.StubBackend;

/** The login dialog from the app's start against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class LoginTest {
    private final StubBackend backend = AppTestRunner.backend();
    @Rule
    public final Screen screen = new Screen();

    private LoginDialogActivity openDialog() {
        RouteNavigator.navigateToLoginDialog(false, "account");
        LoginDialogActivity dialog = follow(LoginDialogActivity.class);
        // Until the adapter is set, the callers' getAdapter() calls could return null, so the
        // dialog is handed back only after it exists.
        waitFor("the pages", () -> pager(dialog).getAdapter() != null);
        return dialog;
    }

    /** The dialog at its SMS page (where one-key login is offered, "other ways" is tapped). */
    private LoginDialogActivity smsPage() {
        LoginDialogActivity dialog = openDialog();
        // Three pages means the one-key page comes first, and tvOtherLogin moves to index 1, the
        // SMS page. With fewer pages the dialog already starts on the SMS page.
        if (pager(dialog).getAdapter().getCount() == 3) {
            screen.tap(dialog, "tvOtherLogin");
            waitFor("the SMS page", () -> pager(dialog).getCurrentItem() == 1);
        }
        return dialog;
    }

    private static ViewPager pager(LoginDialogActivity a) {
        return a.findViewById(R.id.custom_vp);
    }

    private static boolean atCodePage(LoginDialogActivity a) {
        // Last index is count - 1: with three pages the code page is index 2, with two it is index
        // 1.
        return pager(a).getCurrentItem() == pager(a).getAdapter().getCount() - 1;
    }

    /** Phone and agreement checks, code sent, a wrong code refused, the right one logs in. */
    @Test
    public void smsCodeLogin() {
        LoginDialogActivity dialog = smsPage();
        String phone = "13912340001";
        // Ten digits, one short of the 11-digit phone above, so the number check refuses it with a
        // toast.
        type(dialog, "loginGeneralPhoneNumEt", "1391234000");
        screen.tap(dialog, "loginGeneralPhoneNumGetCode");
        assertEquals("请输入正确的手机号码！", toast());

        // Before the agreement is accepted, tapping GetCode sends nothing: the count stays the
        // same and the agreement view shows instead.
        int sent = backend.hits("send_sms_code").size();
        type(dialog, "loginGeneralPhoneNumEt", phone);
        screen.tap(dialog, "loginGeneralPhoneNumGetCode");
        settle(300);
        assertEquals(sent, backend.hits("send_sms_code").size());
        assertEquals(View.VISIBLE, shown(dialog, "agreementView").getVisibility());
        screen.tap(dialog, "tvAgreeAndLogin");
        // After tvAgreeAndLogin the flow goes on to the code page without another tap.
        waitFor("the code page", () -> atCodePage(dialog));
        String code = backend.smsCode(phone);

        // Always a wrong code: if the real code is 000000 it types 111111, otherwise 000000.
        type(dialog, "codeEt", code.equals("000000") ? "111111" : "000000");
        waitFor("the server's refusal", () -> "验证码错误".equals(toast()));
        assertFalse(User.isLogin());
        // After the refusal the dialog stays on the code page, where the right code is typed next.
        assertTrue(atCodePage(dialog));

        // Counted before the right code, so the final wait is met only by a register_callback
        // caused by this login.
        int registered = registrations();
        type(dialog, "codeEt", code);
        waitFor("the login", dialog::isFinishing);
        assertEquals(phone, User.getCurrent().getMobile());
        assertTrue(AppPrefs.isLoggedIn());
        // A successful SMS login posts events 3 and 50.
        assertTrue(screen.events.has(3) && screen.events.has(50));
        waitFor("the attribution's register_callback", () -> registrations() > registered);
    }

    /** The full-screen login: phone and agreement refused, a wrong code too, the right one opens home. */
    @Test
    public void loginScreen() {
        ARouter.getInstance().build("/app/aty/login").navigation();
        LoginActivity login = follow(LoginActivity.class);
        screen.tapText(login, "获取验证码");
        // With the phone field empty, the first tap only shows a toast.
        assertEquals("请输入手机号！", toast());
        String phone = "13912340003";
        type(login, "et_phonenum", phone);
        int sent = backend.hits("send_sms_code").size();
        screen.tapText(login, "获取验证码");
        settle(300);
        assertEquals(sent, backend.hits("send_sms_code").size());
        // Without the agreement box no code goes out. Once it is checked, the third tap sends
        // exactly one.
        screen.tap(login, "loginGeneralAgreementCheck");
        screen.tapText(login, "获取验证码");
        waitFor("the code", () -> backend.hits("send_sms_code").size() == sent + 1);
        String code = backend.smsCode(phone);

        // The same wrong-code choice as above, here in et_verificationcode.
        type(login, "et_verificationcode", code.equals("000000") ? "111111" : "000000");
        waitFor("the server's refusal", () -> "验证码错误".equals(toast()));
        assertFalse(User.isLogin() || login.isFinishing());
        type(login, "et_verificationcode", code);
        waitFor("the login", login::isFinishing);
        assertEquals(phone, User.getCurrent().getMobile());
        assertTrue(AppPrefs.isLoggedIn());
        // Besides finishing, a successful login on this screen starts MainActivity.
        assertNotNull(AppDriver.nextStarted(MainActivity.class));
        String id = User.getCurrent().getUser_id();
        // The tracking hit for user_id carries the id in its l1 parameter; the test waits until
        // one matches the new user's id.
        waitFor("the tracking user id", () -> AppDriver.tracked("user_id").stream().anyMatch(h -> id.equals(h.param("l1"))));
    }

    /** One-key login through GeYan; the agreement is asked for, then the number's token logs in. */
    @Test
    public void oneKeyLogin() {
        mobileData();
        LoginDialogActivity dialog = openDialog();
        // With mobile data on, the dialog offers one-key login and has three pages; the one-key
        // page shows the host's number masked.
        assertEquals(3, pager(dialog).getAdapter().getCount());
        assertEquals("138****0000", text(dialog, "loginGeneralPhoneNum"));
        screen.tap(dialog, "loginGeneralPhoneLogin");
        assertEquals(View.VISIBLE, shown(dialog, "agreementView").getVisibility());
        screen.tap(dialog, "tvAgreeAndLogin");
        waitFor("the login", dialog::isFinishing);
        assertTrue(User.isLogin());
        // The body of the auth request carries geYanToken, which sets this login apart from SMS
        // and WeChat logins.
        assertTrue(lastHit("api/v1/auth").body.contains("geYanToken"));
    }

    /** One-key login failing: the pager moves on to the SMS page. */
    @Test
    public void oneKeyFailureMovesToSmsPage() {
        mobileData();
        // System properties outlive a test in the shared JVM, so gysdk.fail is set only here and
        // cleared in finally.
        System.setProperty("gysdk.fail", "login");
        try {
            LoginDialogActivity dialog = openDialog();
            screen.tap(dialog, "loginGeneralAgreementCheck");
            screen.tap(dialog, "loginGeneralPhoneLogin");
            // The failure moves the pager to the SMS page, and nobody is logged in.
            waitFor("the SMS page", () -> pager(dialog).getCurrentItem() == 1);
            assertFalse(User.isLogin());
        } finally {
            System.clearProperty("gysdk.fail");
        }
    }

    /** Without WeChat the app says so; the code WeChat sends back (the host's part) logs in. */
    @Test
    public void weChatLogin() {
        LoginDialogActivity dialog = smsPage();
        screen.tap(dialog, "loginGeneralPhoneNumWechat");
        screen.tap(dialog, "tvAgreeAndLogin");
        screen.tap(dialog, "loginGeneralPhoneNumWechat");
        // The first tap asks for the agreement and tvAgreeAndLogin accepts it. The second tap
        // reaches the WeChat check, which finds no WeChat installed on the host and shows a toast
        // saying so.
        assertEquals(dialog.getString(R.string.weixin_login_not_installed), toast());

        // Starting WXEntryActivity with Screen's answer plays WeChat's reply; its code must then
        // appear in the body of the auth request.
        start(WXEntryActivity.class, Screen.weChatAnswer("wx-code-7"));
        waitFor("the login", dialog::isFinishing);
        assertTrue(User.isLogin());
        assertTrue(lastHit("api/v1/auth").body.contains("wx-code-7"));
    }

    /** A refused WeChat login logs no one in, though an earlier login's token is still stored. */
    @Test
    public void refusedWeChatLoginIsNoLogin() {
        // A login first, so a token is already stored when the WeChat login is refused.
        AppDriver.login("13912340004");
        LoginDialogActivity dialog = smsPage();
        screen.tap(dialog, "loginGeneralPhoneNumWechat");
        screen.tap(dialog, "tvAgreeAndLogin");
        // The next api/v1/auth answer is a refusal with code 4. Its msg must come up as a toast
        // while the dialog stays open.
        backend.answerNext("api/v1/auth", "{\"code\":4,\"msg\":\"授权已过期\"}");
        start(WXEntryActivity.class, Screen.weChatAnswer("wx-code-8"));
        waitFor("the server's refusal", () -> "授权已过期".equals(toast()));
        assertFalse(dialog.isFinishing());
    }

    /** The resend button: one request per 60 s; while it counts down a tap sends nothing. */
    @Test
    public void resendCountsDown() {
        TestScheduler clock = new TestScheduler();
        // Computation schedulers become the TestScheduler, so the countdown moves only when tick()
        // advances it. Resetting the handler in finally gives later tests the real schedulers.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            LoginDialogActivity dialog = smsPage();
            type(dialog, "loginGeneralPhoneNumEt", "13912340002");
            screen.tap(dialog, "loginGeneralPhoneCheck");
            screen.tap(dialog, "loginGeneralPhoneNumGetCode");
            waitFor("the code page", () -> atCodePage(dialog));
            int sent = backend.hits("send_sms_code").size();
            screen.tap(dialog, "loginPhoneCodeRetry");
            waitFor("a new code", () -> backend.hits("send_sms_code").size() == sent + 1);
            // tick(clock, 0) runs only what is already due without moving time; the label must
            // then read the 59 state.
            waitFor("the countdown", () -> tick(clock, 0) && text(dialog, "loginPhoneCodeRetry").equals("重新获取（59）"));
            // A tap during the countdown must send nothing, as the count checked after the next
            // wait shows.
            screen.tap(dialog, "loginPhoneCodeRetry");
            // Each poll of this condition moves the clock another 60 seconds, which is enough to
            // end the countdown and clear the number from the label.
            waitFor("its end", () -> tick(clock, 60) && text(dialog, "loginPhoneCodeRetry").equals("重新获取"));
            assertEquals(sent + 1, backend.hits("send_sms_code").size());
            screen.tap(dialog, "loginPhoneCodeRetry");
            waitFor("another code", () -> backend.hits("send_sms_code").size() == sent + 2);
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    private static boolean tick(TestScheduler clock, int seconds) {
        // Returns true, so it can sit first in a waitFor condition; the clock moves as a side
        // effect every time the condition is polled.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        return true;
    }

    /** The host: a SIM with mobile data on, as one-key login needs. */
    private static void mobileData() {
        // Turns data on through the Robolectric shadow of the host's TelephonyManager.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDataEnabled(true);
    }

    private int registrations() {
        // Counts event_callback hits whose body names register_callback; the cast narrows the
        // stream's long count to an int.
        return (int) backend.hits("event_callback").stream().filter(h -> h.body.contains("register_callback")).count();
    }
}
