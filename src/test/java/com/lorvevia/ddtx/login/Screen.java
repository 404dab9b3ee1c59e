package com.lorvevia.ddtx.login;

import static com.lorvevia.ddtx.AppDriver.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvevia.ddtx.EventLog;
import com.lorvevia.ddtx.FreshProcessApp;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.ui.activity.EntryActivity;
import com.lorvevia.ddtx.ui.activity.LoginDialogActivity;
import com.lorvevia.ddtx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.RouteNavigator;

/**
 * The host's side of the login and account tests (Android and a finger): starts the app at its
 * launcher with the privacy agreed, brings up the activities it starts, taps what is shown (by id
 * name on the pager page in view, or by text), types, and reads toasts and bus events. close()
 * destroys what it brought up, so no screen of one test hears the next one's events.
 */
public final class Screen {
    private final List<ActivityController<?>> started = new ArrayList<>();
    public final EventLog events = EventLog.listen();

    /** The launcher, then "agree" in the privacy dialog (the SDKs start, GeYan among them). */
    public Screen() {
        start(EntryActivity.class, new Intent());
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    /** Brings up the next activity the app asked for, which must be of the class given. */
    public <A extends Activity> A follow(Class<A> cls) {
        idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return start(cls, next);
            }
        }
        throw new AssertionError("the app did not start " + cls.getSimpleName());
    }

    public <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        idle();
        return c.get();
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
        tap(shown(a, idName));
    }

    /** Taps the shown text (or the row it sits in). */
    public void tapText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull("no text " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    private static void tap(View v) {
        // a person's pause before the tap (the app ignores double taps)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        idle();
    }

    public static void type(Activity a, String idName, String text) {
        ((TextView) shown(a, idName)).setText(text);
        idle();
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

    /** The text of the latest toast (the app's toasts draw it in their own view). */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? null : firstText(t.getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = firstText(((ViewGroup) v).getChildAt(i));
            if (s != null && !s.isEmpty()) return s;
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void close() {
        events.stop();
        FreshProcessApp.forget();
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // the app finished it already
            }
        }
    }
}
