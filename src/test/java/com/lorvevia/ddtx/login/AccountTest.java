/*
 * Tests the account flows of a user logged in through WeChat: binding a phone, logging out,
 * deleting the account and opening the login route, plus a check that User serializes. account()
 * logs in, opens /app/aty/account and waits for a new api/v2/me request, so each flow starts from
 * a loaded account page. Results are checked in the backend's recorded hits, in User's login state
 * and in the event codes the Screen rule collects.
 */
package com.lorvevia.ddtx.login;

import static com.lorvevia.ddtx.AppDriver.follow;
import static com.lorvevia.ddtx.AppDriver.settle;
import static com.lorvevia.ddtx.AppDriver.waitFor;
import static com.lorvevia.ddtx.login.Screen.type;
import static com.lorvevia.ddtx.login.Screen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.ui.activity.AccountActivity;
import com.lorvevia.ddtx.ui.activity.BindPhoneDialogActivity;
import com.lorvevia.ddtx.ui.activity.DialogActivity;
import com.lorvevia.ddtx.ui.activity.LoginActivity;
import com.lorvevia.ddtx.ui.activity.LogoffProtocolActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import converter.BabyInfoConverter;
import stubs.backend.StubBackend;

/** Bind phone, account, logout, account deletion and the login screen. */
@RunWith(AppTestRunner.class)
public class AccountTest {
    /**
     * The StubBackend is shared by the whole JVM, so its hit lists also hold earlier tests'
     * requests. The tests compare counts from before and after an action, never absolute numbers.
     */
    private final StubBackend backend = AppTestRunner.backend();
    @Rule
    public final Screen screen = new Screen();

    /** A WeChat user (no phone yet) at the account page. */
    private AccountActivity account(String wxCode) {
        screen.loginByWeChat(wxCode);
        // Counted before navigating, so the wait below is met only by a request this page makes,
        // not one left over from the login or an earlier test.
        int asked = backend.hits("api/v2/me").size();
        ARouter.getInstance().build("/app/aty/account").navigation();
        AccountActivity account = follow(AccountActivity.class);
        waitFor("the account", () -> backend.hits("api/v2/me").size() > asked);
        // Gives the answer time to reach the page's views before tests read their text.
        settle(300);
        return account;
    }

    private boolean deleted() {
        // A deletion is any DELETE on api/v1/me; other methods on that path do not count.
        return backend.hits("api/v1/me").stream().anyMatch(h -> h.method.equals("DELETE"));
    }

    /** A user with the child's info set can be serialized, as User declares. */
    @Test
    public void aUserWithHisChildsInfoSerializes() throws Exception {
        User user = new User();
        user.setBaby(BabyInfoConverter.toBabyInfo("{\"nickname\":\"小宝\"}"));
        // Plain Java serialization of a User whose child's info came through BabyInfoConverter;
        // the test fails if writeObject throws, for example NotSerializableException.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(user);
    }

    /** A wrong code binds nothing; the right one binds, and the account shows id and phone. */
    @Test
    public void bindPhone() {
        AccountActivity account = account("wx-bind");
        assertNotNull(withText(account.getWindow().getDecorView(), "未绑定"));
        screen.tapText(account, "绑定手机号");
        BindPhoneDialogActivity bind = follow(BindPhoneDialogActivity.class);
        ViewPager pager = bind.findViewById(R.id.custom_bind_vp);
        String phone = "13912340009";
        type(bind, "loginGeneralPhoneNumEt", phone);
        screen.tap(bind, "loginGeneralPhoneNumGetCode");
        waitFor("the code page", () -> pager.getCurrentItem() == 1);
        // Requesting the code must have posted events 5 and 51.
        assertTrue(screen.events.has(5) && screen.events.has(51));
        // The code the backend issued for this phone, read back so the test can type it.
        String code = backend.smsCode(phone);

        int tries = backend.hits("bind_auth").size();
        // Always a wrong code: if the real code is 000000 it types 111111, otherwise 000000.
        type(bind, "codeEt", code.equals("000000") ? "111111" : "000000");
        // A new bind_auth hit shows that the wrong code reached the backend and was not only
        // refused by the app.
        waitFor("the refusal", () -> backend.hits("bind_auth").size() > tries);
        settle(300);
        assertFalse(bind.isFinishing());
        // Event 52 is absent after the refusal and expected after the right code, so it marks a
        // successful binding.
        assertFalse(screen.events.has(52));

        type(bind, "codeEt", code);
        waitFor("the binding", bind::isFinishing);
        assertTrue(screen.events.has(52));
        waitFor("the phone on the account page", () -> withText(account.getWindow().getDecorView(), phone) != null);
        // The page must also show the current user's id next to the new phone.
        assertNotNull(withText(account.getWindow().getDecorView(), User.getCurrent().getUser_id()));
    }

    /** Logout ends the session at the backend and in the app. */
    @Test
    public void logout() {
        AccountActivity account = account("wx-out");
        int before = backend.hits("api/v1/logout").size();
        screen.tapText(account, "退出登录");
        waitFor("the logout", () -> !User.isLogin());
        // Exactly one new logout request, counted from before the tap.
        assertEquals(before + 1, backend.hits("api/v1/logout").size());
        assertTrue(screen.events.has(9));
    }

    /** The account is deleted only once its agreement is confirmed (in the dialog). */
    @Test
    public void logoffOnlyWhenConfirmed() {
        AccountActivity account = account("wx-off");
        screen.tapText(account, "注销账号");
        LogoffProtocolActivity logoff = follow(LogoffProtocolActivity.class);
        // The first tap, before any agreement, only opens the confirmation dialog.
        screen.tap(logoff, "btn_logoff");
        DialogActivity dialog = follow(DialogActivity.class);
        assertNotNull(withText(dialog.getWindow().getDecorView(), "注销账号"));
        // Leaves time for any request the tap may have sent, so the next asserts prove none of
        // them was a deletion and the user is still logged in.
        settle(300);
        assertFalse(deleted());
        assertTrue(User.isLogin());

        // Agree in the dialog, then tap btn_logoff again. Only this second tap may delete the
        // account, which posts events 9 and 32.
        screen.tap(dialog, "tv_dialog_agree");
        screen.tap(logoff, "btn_logoff");
        waitFor("the deletion", () -> !User.isLogin());
        assertTrue(deleted());
        assertTrue(screen.events.has(9) && screen.events.has(32));
    }

    /** /app/aty/login opens as the code has it (an empty screen). */
    @Test
    public void loginScreenOpens() {
        ARouter.getInstance().build("/app/aty/login").navigation();
        // The route resolves to LoginActivity, and the screen stays open instead of finishing at
        // once.
        assertFalse(follow(LoginActivity.class).isFinishing());
    }
}
