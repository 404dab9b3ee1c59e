package com.lorvevia.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.track.TrackConfig;
import com.lorvevia.track.TrackSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.lorvevia.ddtx.AppTestRunner;
import org.robolectric.annotation.Config;

import sdkfixture.RecordingServer;

/**
 * J1 (OAID): the cert is downloaded and kept, MSA answers the OAID, and it reaches DeviceUtils,
 * the attribution SDK and TrackSdk.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class OaidLoaderTest {
    private static final String PEM = "-----BEGIN CERTIFICATE-----\nMIIB\n-----END CERTIFICATE-----\n";

    private RecordingServer server;
    private String savedServerUrl;

    @Before
    public void setUp() throws Exception {
        server = new RecordingServer();
        savedServerUrl = AppConstants.serverUrl;
        AppConstants.serverUrl = server.url();
    }

    @After
    public void tearDown() {
        AppConstants.serverUrl = savedServerUrl;
        server.stop();
    }

    @Test
    public void theOaidFromMsaReachesDeviceUtilsAndTheSdks() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApiUtils.init(app);
        server.answer("/oaid/cert.pem", PEM);
        server.answer("/track/app.gif", "");
        TrackSdk.preInit(app, "ddtx-track", "build_ch");
        TrackSdk.init(app, new TrackConfig.Builder().setDeviceId("device-1").build());

        OaidLoader.downloadOaidPem(server.url() + "oaid/cert.pem");
        RecordingServer.await(() -> !server.requests("/track/app.gif").isEmpty());

        assertEquals(PEM, MsaHelper.getServerCert());
        String oaid = DeviceUtils.getOaid();
        assertFalse(oaid.isEmpty());
        assertEquals(oaid, com.dalnotra.attribution.util.SpUtil.getInstance(app).getOaidMSA());
        RecordingServer.Request r = server.requests("/track/app.gif").get(0);
        assertEquals("supplier_id", r.params.get("k"));
        assertEquals(oaid, r.params.get("l1"));
    }
}
