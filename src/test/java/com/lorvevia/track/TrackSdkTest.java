package com.lorvevia.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.track.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.lorvevia.ddtx.AppTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import sdkfixture.RecordingServer;

/**
 * J4: TrackSdk against a loopback server standing in for the tracking server.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class TrackSdkTest {
    private static final String GIF = "/track/app.gif";

    private RecordingServer server;
    private String savedServerUrl;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        server = new RecordingServer();
        savedServerUrl = AppConstants.serverUrl;
        AppConstants.serverUrl = server.url();
        server.answer("/track/config/ddtx-track.json", "{\"disable\":false,\"disable_event\":[\"app.home_show\"]}");
        server.answer(GIF, "");
        TrackSdk.preInit(app, "ddtx-track", "build_ch");
        TrackSdk.init(app, new TrackConfig.Builder().setDeviceId("device-1").build());
        RecordingServer.await(() -> SpUtil.getInstance(app).getTrackServiceConfig() != null);
    }

    @After
    public void tearDown() {
        AppConstants.serverUrl = savedServerUrl;
        server.stop();
    }

    private boolean sent(String key) {
        for (RecordingServer.Request r : server.requests(GIF)) {
            if (key.equals(r.params.get("k"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anEventGoesOutAsASignedQuery() throws Exception {
        TrackSdk.onEvent("login", "login_success", "", "home", "", "quick", "");
        RecordingServer.await(() -> sent("login_success"));

        RecordingServer.Request r = server.requests(GIF).get(0);
        assertEquals("ddtx-track", r.params.get("a"));
        assertEquals("build_ch", r.params.get("c"));
        assertEquals("device-1", r.params.get("d"));
        assertEquals("login", r.params.get("m"));
        assertEquals("home", r.params.get("l2"));
        assertEquals("quick", r.params.get("ei"));
        assertFalse(r.params.containsKey("l1"));
        // s: the last 4 hex digits of the MD5 of the query before it
        String query = r.rawQuery.substring(0, r.rawQuery.lastIndexOf("&s="));
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(query.getBytes(StandardCharsets.UTF_8))));
        assertEquals(md5.substring(28), r.params.get("s"));
    }

    @Test
    public void anEventTheServerConfigDisablesIsNotSent() throws Exception {
        TrackSdk.onEvent("app", "home_show");
        TrackSdk.onEvent("app", "privacy_agreement", "agree");
        RecordingServer.await(() -> sent("privacy_agreement"));
        RecordingServer.settle();
        assertFalse(sent("home_show"));
    }

    @Test
    public void anEventRaisedOfflineIsDropped() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        TrackSdk.onEvent("switch", "switch_click");
        shadowOf(cm).setActiveNetworkInfo(active != null ? active : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        TrackSdk.onEvent("game", "game_entrance_click");
        RecordingServer.await(() -> sent("game_entrance_click"));
        RecordingServer.settle();
        assertFalse(sent("switch_click"));
    }
}
