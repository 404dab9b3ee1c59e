package com.dalnotra.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.dalnotra.attribution.listener.AttributionListener;
import com.dalnotra.attribution.util.SpUtil;
import com.lorvevia.lib_common.util.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.lorvevia.ddtx.AppTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdkfixture.RecordingServer;

/**
 * J3: the attribution SDK against a loopback server standing in for the attribution backend.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AttributionSdkTest {
    private static final String ATTRIBUTES = "/attribute-api/api/v1/attributes";
    private static final String EVENTS = "/attribute-api/api/v1/event_callback";
    private static final String STORE = "/attribute-api/api/v1/store/data";
    private static final String ANDROID_ID = "5e1f7a90c2b44d31";

    private RecordingServer server;
    private String savedServerUrl;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private boolean privacyAgreed = true;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        server = new RecordingServer();
        savedServerUrl = AppConstants.serverUrl;
        AppConstants.serverUrl = server.url();
        server.answer(EVENTS, ok(null));
    }

    @After
    public void tearDown() {
        AppConstants.serverUrl = savedServerUrl;
        server.stop();
    }

    private static String ok(String channel) {
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":true,\"channel\":"
                + (channel == null ? "null" : "\"" + channel + "\"") + "}}";
    }

    private AttributionManger init(boolean huawei) {
        return AttributionSdk.init(app, new AttributionConfig.Builder()
                .setAppId("app-1").setUserId("device-1").setChannel("build_ch")
                .setCertPath("com.lorvevia.ddtx.cert.pem").setUseHuaweiAttribute(huawei)
                .setAttributionListener(new AttributionListener() {
                    public void onAttrSuccess(String c) { calls.add("attrOk:" + c); }
                    public void onAttrFail(String m) { calls.add("attrFail:" + m); }
                    public void onHuaweiAttrSuccess(String c) { calls.add("hwOk:" + c); }
                    public void onHuaweiAttrFail(String m) { calls.add("hwFail:" + m); }
                    public void onEventSuccess(String e) { calls.add("eventOk:" + e); }
                    public void onEventFail(String m) { calls.add("eventFail:" + m); }
                })
                .setPrivacyPolicyListener(() -> privacyAgreed)
                .build());
    }

    @Test
    public void attributionSendsTheDeviceAndReportsTheChannel() throws Exception {
        server.answer(ATTRIBUTES, ok("hw_ads"));
        AttributionManger manager = init(false);
        manager.attribute(AttributionManger.TYPE_NEW);
        RecordingServer.await(() -> calls.contains("attrOk:hw_ads"));

        RecordingServer.Request r = server.requests(ATTRIBUTES).get(0);
        assertEquals("POST", r.method);
        assertEquals("", r.params.get("boot_way"));
        assertEquals("app-1", r.headers.get("app-id"));
        assertEquals("device-1", r.headers.get("user-id"));
        assertEquals("build_ch", r.headers.get("channel"));
        assertEquals(ANDROID_ID, r.headers.get("android-id"));
        // the OAID the MSA device service answered
        String oaid = SpUtil.getInstance(app).getOaidMSA();
        assertFalse(oaid.isEmpty());
        assertEquals(oaid, r.headers.get("oaid"));
        assertTrue(manager.isAttributeSuccess());
        assertEquals(AttributionManger.TYPE_NEW, manager.getAttributeType());
    }

    @Test
    public void eventsGoOutOnlyAfterASuccessfulAttributionAndTrackOnceOnlyOnce() throws Exception {
        server.answer(ATTRIBUTES, ok("hw_ads"));
        AttributionManger manager = init(false);
        manager.trackOnce("key_action");
        manager.track("play_callback");
        manager.attribute(AttributionManger.TYPE_NEW);
        RecordingServer.await(() -> calls.contains("attrOk:hw_ads"));

        manager.trackOnce("register_callback");
        manager.trackOnce("register_callback");
        RecordingServer.await(() -> calls.contains("eventOk:register_callback"));
        manager.trackOnce("next_day_open_callback");
        RecordingServer.await(() -> calls.contains("eventOk:next_day_open_callback"));

        List<String> sent = new ArrayList<>();
        for (RecordingServer.Request r : server.requests(EVENTS)) {
            sent.add(r.params.get("event"));
        }
        assertEquals(List.of("register_callback", "next_day_open_callback"), sent);
    }

    @Test
    public void withoutPrivacyConsentNoDeviceIdentifiersAreSent() throws Exception {
        privacyAgreed = false;
        server.answer(ATTRIBUTES, ok("hw_ads"));
        init(false).attribute(AttributionManger.TYPE_NEW);
        RecordingServer.await(() -> calls.contains("attrOk:hw_ads"));

        RecordingServer.Request r = server.requests(ATTRIBUTES).get(0);
        assertEquals("app-1", r.headers.get("app-id"));
        assertNull(r.headers.get("android-id"));
        assertNull(r.headers.get("mac"));
        assertNull(r.headers.get("imei"));
        assertNull(r.headers.get("imei2"));
    }

    @Test
    public void aFailedAttributionIsRetriedForEachPendingRequest() throws Exception {
        server.answer(ATTRIBUTES, "{\"code\":500,\"msg\":\"busy\"}", ok("hw_ads"));
        AttributionManger manager = init(false);
        manager.attribute(AttributionManger.TYPE_NEW);
        manager.attribute(AttributionManger.TYPE_NEW); // while the first is in flight
        RecordingServer.await(() -> calls.contains("attrOk:hw_ads"));
        RecordingServer.settle();

        assertEquals(List.of("attrFail:busy", "attrOk:hw_ads"), calls);
        assertEquals(2, server.requests(ATTRIBUTES).size());
    }

    /** AppGallery's provider, as the Huawei app market answers it for this package. */
    public static class AppGalleryProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"pkg", "enter_time", "installed_time", "download_time", "track_id"});
            c.addRow(new Object[]{args[0], "1700000000000", "1700000300000", "1700000100000", "track-42"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void huaweiInstallsAreAttributedFromAppGallery() throws Exception {
        Robolectric.setupContentProvider(AppGalleryProvider.class, "com.huawei.appmarket.commondata");
        server.answer(ATTRIBUTES, ok("hw_ads"));
        server.answer(STORE, ok("appgallery"));
        AttributionManger manager = init(true);
        manager.attribute(AttributionManger.TYPE_NEW);
        RecordingServer.await(() -> calls.contains("hwOk:appgallery"));

        RecordingServer.Request r = server.requests(STORE).get(0);
        assertEquals("device-1", r.headers.get("devicekey"));
        assertEquals("1700000000000", r.params.get("click_at"));
        assertEquals("1700000100000", r.params.get("download_at"));
        assertEquals("1700000300000", r.params.get("installed_at"));
        assertEquals("track-42", r.params.get("data"));
        assertTrue(manager.isHuaweiAttributeSuccess());
        assertFalse(manager.isHuaweiRequesting());
    }
}
