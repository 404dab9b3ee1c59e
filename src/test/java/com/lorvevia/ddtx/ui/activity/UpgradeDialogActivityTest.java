/*
 * Tests for the upgrade dialog: the prompt that the remote config raises at start, the APK
 * download served by the backend, the installer intent, and the difference between forced and
 * optional upgrades. setUp and tearDown prepare and reset what each test needs: the backend, an
 * event log, the tap state, OkDownload's provider and static singleton, and free disk space. A
 * test reaches the dialog in one of two ways: through MainActivity, with the build channel set so
 * the config has a download URL, or directly through open, which routes to it with fixed notes.
 * The installer counts only when the next started activity is an ACTION_VIEW intent.
 */
package com.lorvevia.ddtx.ui.activity;

import static com.lorvevia.ddtx.AppDriver.app;
import static com.lorvevia.ddtx.AppDriver.backend;
import static com.lorvevia.ddtx.AppDriver.settle;
import static com.lorvevia.ddtx.AppDriver.waitFor;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.binding;
import static com.lorvevia.lib_common.mvvm.MvvmAccess.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import com.lorvevia.ddtx.EventLog;
import com.lorvevia.ddtx.databinding.ActivityUpgradeDialogBindingImpl;
import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;
import com.lorvevia.lib_common.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.RouteNavigator;

/**
 * The upgrade prompt from the remote config, its download from the backend
 * stand-in and the installer; optional against forced; a failed download.
 */
@RunWith(AppTestRunner.class)
public class UpgradeDialogActivityTest {

    /**
     * Listened for in each setUp and stopped in tearDown, so each test sees only its own events.
     */
    private EventLog events;

    @Before
    public void setUp() {
        backend();
        events = EventLog.listen();
        AppDriver.freshTaps();
        // Android creates the manifest's providers with the app, Robolectric does not
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.lorvevia.ddtx.com.liulishuo.okdownload");
        // room for the apk (Robolectric's disks report no free space)
        ShadowStatFs.registerStats(app().getExternalFilesDir("APP_DOWNLOAD"), 4096, 4096, 4096);
    }

    @After
    public void tearDown() throws Exception {
        events.stop();
        // OkDownload keeps the first app it met; each test has a new one
        java.lang.reflect.Field singleton = OkDownload.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // Clearing the static singleton makes OkDownload build itself again from the next test's
        // app.
        singleton.set(null, null);
    }

    /** A build for a channel that the stand-in's upgrade_config has a download URL for. */
    private static void channel(String name) {
        // Writes the channel into the package's metadata, where the app reads it to pick a
        // download URL from the config.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .applicationInfo.metaData.putString("DDTX_CHANNEL", name);
    }

    private static UpgradeDialogActivity open(boolean force, String apk) {
        // The download URL is the backend's base URL plus a relative path, so a test picks a
        // missing file just by changing the path.
        RouteNavigator.navigateToUpgradeDialog(force, "1.0.17", backend().baseUrl() + apk,
                new ArrayList<>(Arrays.asList("新增猜谜语类别", "修复已知问题")));
        return AppDriver.follow(UpgradeDialogActivity.class);
    }

    private static Intent nextInstaller() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        // Takes the next started activity off the queue; anything other than an ACTION_VIEW intent
        // yields null.
        return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
    }

    @Test
    public void theConfigsUpgradeDownloadsTheApkAndOpensTheInstaller() {
        channel("official");
        AppDriver.startAgreed(MainActivity.class);
        UpgradeDialogActivity dialog = AppDriver.follow(UpgradeDialogActivity.class);
        ActivityUpgradeDialogBindingImpl b = (ActivityUpgradeDialogBindingImpl) binding(dialog);
        assertEquals("1.0.17", viewModel(dialog).title.get());
        assertEquals(2, b.upgradeRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.iconImage.getVisibility());

        // mboundView3 is the upgrade button; the tap starts the download.
        b.mboundView3.performClick();
        // A one-item array lets the lambda keep the intent it found.
        Intent[] installer = new Intent[1];
        waitFor("the installer", () -> (installer[0] = nextInstaller()) != null);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertEquals("com.lorvevia.ddtx.updatefileprovider", installer[0].getData().getAuthority());
        assertTrue((installer[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The saved file holds all 256 KiB served, and the progress bar ends at 100.
        assertEquals(256 * 1024, dialog.downloadTask.getFile().length());
        assertEquals(100, b.progressBar.getProgress());
    }

    @Test
    public void noPromptForAnIgnoredVersion() {
        channel("official");
        // Marks 1.0.17 as ignored, the same version that the config offers.
        AppPrefs.setUpgradeIgnored(true, "1.0.17");
        AppDriver.startAgreed(MainActivity.class);
        settle(500);
        assertNull(AppDriver.nextStarted(UpgradeDialogActivity.class));
    }

    @Test
    public void noPromptWhenThisChannelHasNoDownloadUrl() {
        // the manifest's channel ("ddtx") is not among the stand-in's download URLs
        AppDriver.startAgreed(MainActivity.class);
        settle(500);
        assertNull(AppDriver.nextStarted(UpgradeDialogActivity.class));
    }

    @Test
    public void aForcedUpgradeHasNoCancelAndIgnoresBack() {
        // A forced upgrade hides the cancel icon and stays open after back.
        UpgradeDialogActivity dialog = open(true, "apk/ddtx-1.0.17.apk");
        assertEquals(View.GONE, binding(dialog).iconImage.getVisibility());
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void cancellingAnOptionalUpgradeIgnoresItsVersionAndPosts54() {
        UpgradeDialogActivity dialog = open(false, "apk/ddtx-1.0.17.apk");
        binding(dialog).iconImage.performClick();
        settle(100);
        // Cancelling records the version as ignored, closes the dialog and posts event 54.
        assertTrue(AppPrefs.isVersionIgnored("1.0.17"));
        assertTrue(dialog.isFinishing());
        assertTrue(events.has(54));
    }

    @Test
    public void aFailedDownloadInstallsNothingAndOffersTheUpgradeAgain() {
        // "apk-gone" is a path that the backend does not serve, so the download fails.
        UpgradeDialogActivity dialog = open(false, "apk-gone/ddtx-1.0.17.apk");
        ActivityUpgradeDialogBindingImpl b = (ActivityUpgradeDialogBindingImpl) binding(dialog);
        DialogViewModel vm = viewModel(dialog);
        b.mboundView3.performClick();
        // Loading is true right after the tap and is cleared when the failure arrives.
        assertTrue(vm.isLoading.get());
        waitFor("the download to end", () -> !vm.isLoading.get());
        settle(100);
        // The upgrade button is shown again and no installer was started.
        assertEquals(View.VISIBLE, b.mboundView3.getVisibility());
        assertNull(nextInstaller());
    }
}
