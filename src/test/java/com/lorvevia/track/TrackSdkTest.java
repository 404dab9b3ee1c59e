/*
 * Tests the tracking SDK, which sends events as signed GET queries to the backend;
 * AppDriver.tracked picks out the hits for one event name. setUp queues a server config that
 * disables app.home_show, starts the SDK with an app key, a channel and a device id, and waits
 * until the config is stored, so every test runs with that disable list in place. The tests that
 * expect a missing event first send another event that must arrive, then wait an extra 300 ms of
 * real time before they check.
 */
package com.lorvevia.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import com.lorvevia.track.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import stubs.backend.StubBackend;

/**
 * TrackSdk against the backend stand-in as the tracking server.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class TrackSdkTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Queued before preInit and init, so the SDK's config fetch gets this answer.
        AppDriver.backend().answerNext("track/config/ddtx-track.json", "{\"disable\":false,\"disable_event\":[\"app.home_show\"]}");
        // The key and channel given here come back as the a and c parameters of each query.
        TrackSdk.preInit(app, "ddtx-track", "build_ch");
        TrackSdk.init(app, new TrackConfig.Builder().setDeviceId("device-1").build());
        AppDriver.waitFor("the config", () -> SpUtil.getInstance(app).getTrackServiceConfig() != null);
    }

    @Test
    public void anEventGoesOutAsASignedQuery() throws Exception {
        // The empty argument before "home" leaves l1 out of the query, while "home" becomes l2 and
        // "quick" becomes ei.
        TrackSdk.onEvent("login", "login_success", "", "home", "", "quick", "");
        AppDriver.waitFor("the event", () -> !AppDriver.tracked("login_success").isEmpty());

        StubBackend.Hit r = AppDriver.tracked("login_success").get(0);
        assertEquals("ddtx-track", r.param("a"));
        assertEquals("build_ch", r.param("c"));
        assertEquals("device-1", r.param("d"));
        assertEquals("login", r.param("m"));
        assertEquals("home", r.param("l2"));
        assertEquals("quick", r.param("ei"));
        assertNull(r.param("l1"));
        // s: the last 4 hex digits of the MD5 of the query before it
        String query = r.query.substring(0, r.query.lastIndexOf("&s="));
        // %032x pads to 32 hex digits, so leading zeros survive and substring(28) is exactly the
        // last four.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(query.getBytes(StandardCharsets.UTF_8))));
        assertEquals(md5.substring(28), r.param("s"));
    }

    @Test
    public void anEventTheServerConfigDisablesIsNotSent() throws Exception {
        // home_show is in the config's disable list; privacy_agreement is sent after it only to
        // show that sending has had time to happen.
        TrackSdk.onEvent("app", "home_show");
        TrackSdk.onEvent("app", "privacy_agreement", "agree");
        AppDriver.waitFor("the event", () -> !AppDriver.tracked("privacy_agreement").isEmpty());
        AppDriver.realTime(300);
        assertTrue(AppDriver.tracked("home_show").isEmpty());
    }

    @Test
    public void anEventRaisedOfflineIsDropped() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();
        // With no active network the SDK drops this event rather than sending it later, as the
        // final check shows.
        shadowOf(cm).setActiveNetworkInfo(null);
        TrackSdk.onEvent("switch", "switch_click");
        // Puts back the earlier network, or a connected Wi-Fi one if there was none, so the marker
        // event can go out.
        shadowOf(cm).setActiveNetworkInfo(active != null ? active : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        TrackSdk.onEvent("game", "game_entrance_click");
        AppDriver.waitFor("the event", () -> !AppDriver.tracked("game_entrance_click").isEmpty());
        AppDriver.realTime(300);
        assertTrue(AppDriver.tracked("switch_click").isEmpty());
    }
}
