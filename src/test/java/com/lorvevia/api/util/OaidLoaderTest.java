package com.lorvevia.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.lorvevia.track.TrackConfig;
import com.lorvevia.track.TrackSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.backend.StubBackend;

/**
 * OAID: the cert is downloaded and kept, MSA answers the OAID, and it reaches DeviceUtils,
 * the attribution SDK and TrackSdk.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class OaidLoaderTest {
    @Test
    public void theOaidFromMsaReachesDeviceUtilsAndTheSdks() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApiUtils.init(app);
        // preInit comes before init, with the app id and channel; init then gives the device id.
        TrackSdk.preInit(app, "ddtx-track", "build_ch");
        TrackSdk.init(app, new TrackConfig.Builder().setDeviceId("device-1").build());

        URL cert = new URL(AppDriver.backend().baseUrl() + "oaid/cert.pem");
        OaidLoader.downloadOaidPem(cert.toString());
        // The first track/app.gif request marks the end of the chain, so the test waits for it
        // rather than for a fixed time.
        AppDriver.waitFor("the tracked OAID", () -> !AppDriver.backend().hits("track/app.gif").isEmpty());

        // The kept cert is compared with a fresh download of the same URL.
        assertEquals(new String(cert.openStream().readAllBytes(), StandardCharsets.UTF_8), MsaHelper.getServerCert());
        String oaid = DeviceUtils.getOaid();
        assertFalse(oaid.isEmpty());
        assertEquals(oaid, com.dalnotra.attribution.util.SpUtil.getInstance(app).getOaidMSA());
        // Index 0 is the first tracking request received, the one carrying the supplier id and its
        // OAID in l1.
        StubBackend.Hit r = AppDriver.backend().hits("track/app.gif").get(0);
        assertEquals("supplier_id", r.param("k"));
        assertEquals(oaid, r.param("l1"));
    }
}
