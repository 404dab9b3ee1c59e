/*
 * Drives EntryActivity through three kinds of start. On a first start with no consent it shows
 * PrivacyDialog, and agreeing opens MainActivity. With consent and a login it opens MainActivity
 * only after a pause. With consent and nobody logged in it opens LoginActivity. Each test builds
 * the activity with Robolectric and then checks AppPrefs, the activities started and the hits the
 * backend recorded.
 */
package com.lorvevia.ddtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dalnotra.attribution.AttributionSdk;
import com.lorvevia.ddtx.ui.activity.EntryActivity;
import com.lorvevia.ddtx.ui.activity.LoginActivity;
import com.lorvevia.ddtx.ui.activity.MainActivity;
import com.lorvevia.lib_common.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dialog.PrivacyDialog;

/** The start: MyApp, the launcher and its privacy gate. */
@RunWith(AppTestRunner.class)
public class StartTest {
    @Test
    public void aFirstStartShowsThePrivacyDialogAndAgreeingOpensHome() {
        // Precondition: the run starts with no consent given, so SDK setup is still off and the
        // dialog is what gates it.
        assertFalse(AppPrefs.canInitSdks());
        ActivityController<EntryActivity> entry = Robolectric.buildActivity(EntryActivity.class).setup();
        AppDriver.settle(200);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());

        privacy.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppPrefs.isPrivacyAgreed());
        assertTrue(AppPrefs.canInitSdks());
        assertNotNull("the SDKs are set up", AttributionSdk.getAttributionManger());
        assertTrue(entry.get().isFinishing());
        assertNotNull("/app/aty/main is asked for", AppDriver.nextStarted(MainActivity.class));
        // The attribution request may not have reached the backend yet, so the test polls its hits
        // instead of checking once.
        AppDriver.waitFor("the attribution request", () -> !AppDriver.backend().hits("v1/attributes").isEmpty());
        // Exactly one tracking hit may carry privacy_agreement in its query; hits with no query
        // are skipped rather than failing on null.
        assertEquals(1, AppDriver.backend().hits("track/app.gif").stream()
                .filter(h -> h.query != null && h.query.contains("privacy_agreement")).count());
    }

    @Test
    public void aStartWithConsentGivenShowsNoDialogAndGoesHomeAfterThePause() {
        AppPrefs.setPrivacyAgreed(true);
        AppPrefs.setLoggedIn(true);
        Robolectric.buildActivity(EntryActivity.class).setup();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d == null || !(d instanceof PrivacyDialog));
        // Right after setup nothing has been started yet. MainActivity appears only once
        // realTime(2000) lets the pause pass.
        assertNull(AppDriver.nextStarted(MainActivity.class));
        AppDriver.realTime(2000);
        assertNotNull(AppDriver.nextStarted(MainActivity.class));
    }

    /** A later start with consent given and nobody logged in opens the login screen. */
    @Test
    public void aStartWithConsentGivenAndNobodyLoggedInOpensTheLoginScreen() {
        AppPrefs.setPrivacyAgreed(true);
        ActivityController<EntryActivity> entry = Robolectric.buildActivity(EntryActivity.class).setup();
        AppDriver.follow(LoginActivity.class);
        assertTrue(entry.get().isFinishing());
    }
}
