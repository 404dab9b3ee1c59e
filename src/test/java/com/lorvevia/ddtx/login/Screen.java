package com.lorvevia.ddtx.login;

import static com.lorvevia.ddtx.AppDriver.follow;
import static com.lorvevia.ddtx.AppDriver.settle;
import static com.lorvevia.ddtx.AppDriver.start;
import static com.lorvevia.ddtx.AppDriver.waitFor;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvevia.api.entity.user.User;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.EventLog;
import com.lorvevia.ddtx.FreshProcessApp;
import com.lorvevia.ddtx.ui.activity.LoginDialogActivity;
import com.lorvevia.ddtx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.rules.ExternalResource;

import app.core.RouteNavigator;

/**
 * The host's side of the login and account tests (Android and a finger): starts the app at its
 * launcher with the privacy agreed, taps what is shown (by id name on the pager page in view, or by
 * text), types, and reads bus events. A test's rule: after it, what AppDriver brought up is destroyed,
 * so no screen of one test hears the next one's events.
 */
public final class Screen extends ExternalResource {
    public EventLog events;

    /** Nobody logged in, then the launcher and "agree" in the privacy dialog (the SDKs start, GeYan among them). */
    @Override
    protected void before() {
        User.logout();
        events = EventLog.listen();
        AppDriver.startAgreed();
    }

    @Override
    protected void after() {
        close();
    }

    /** The shown view of that id (of the pager page in view). */
    public static View shown(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = find(a.getWindow().getDecorView(), id);
        assertNotNull("no shown view " + idName, v);
        return v;
    }

    private static View find(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) {
            int[] xy = new int[2];
            v.getLocationOnScreen(xy);
            if (xy[0] >= 0 && xy[0] < v.getRootView().getWidth()) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void tap(Activity a, String idName) {
        AppDriver.tap(shown(a, idName));
    }

    /** Taps the shown text with a finger (the text, the row it sits in, or a view beneath takes it). */
    public void tapText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull("no text " + text, v);
        AppDriver.touch(v);
    }

    public static void type(Activity a, String idName, String text) {
        ((TextView) shown(a, idName)).setText(text);
        settle(0);
    }

    public static String text(Activity a, String idName) {
        return ((TextView) shown(a, idName)).getText().toString();
    }

    /** The shown TextView whose text (or, while empty, hint) is the one given. */
    public static TextView withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            return s != null && s.toString().equals(text) ? t : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The intent WeChat sends back to the app's WXEntryActivity once the user allowed the login. */
    public static Intent weChatAnswer(String code) {
        Bundle answer = new Bundle();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.toBundle(answer);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int version = 0x27000D00;
        return new Intent().putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, pkg))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
    }

    /** Logs in as the WeChat user of this code: the login dialog, then WeChat's answer. */
    public void loginByWeChat(String code) {
        RouteNavigator.navigateToLoginDialog(false, "account");
        Activity dialog = follow(LoginDialogActivity.class);
        start(WXEntryActivity.class, weChatAnswer(code));
        waitFor("the login", dialog::isFinishing);
    }

    private void close() {
        events.stop();
        FreshProcessApp.forget();
        AppDriver.closeStarted();
    }
}
