package com.dalnotra.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.dalnotra.attribution.api.HeaderInterceptor;
import com.dalnotra.attribution.listener.AttributionListener;
import com.dalnotra.attribution.util.ShellUtils;
import com.dalnotra.attribution.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.lorvevia.ddtx.AppDriver;
import com.lorvevia.ddtx.AppTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.backend.StubBackend;

/**
 * The attribution SDK against the backend stand-in, which answers the channel the request names
 * (AppGallery's installs: "huawei").
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AttributionSdkTest {
    /**
     * Path suffixes, matched against the paths the backend recorded.
     */
    private static final String ATTRIBUTES = "attribute-api/api/v1/attributes";
    private static final String EVENTS = "attribute-api/api/v1/event_callback";
    private static final String STORE = "attribute-api/api/v1/store/data";
    /**
     * Written into Settings.Secure in setUp, so the android-id header can be compared with a known
     * value.
     */
    private static final String ANDROID_ID = "5e1f7a90c2b44d31";

    private final StubBackend backend = AppDriver.backend();
    /**
     * A thread-safe list, because the test thread reads it in waitFor while the callbacks add to
     * it.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * The privacy listener reads this field each time it is asked, so a test sets it before
     * calling init.
     */
    private boolean privacyAgreed = true;
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    /**
     * The huawei flag turns on the AppGallery path; every other setting is the same across tests,
     * so "build_ch" is the channel expected in callbacks.
     */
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
    public void attributionSendsTheDeviceAndReportsTheChannel() {
        AttributionManger manager = init(false);
        manager.attribute(AttributionManger.TYPE_NEW);
        // waitFor drains the looper and polls until the success callback arrives, failing after 10
        // s of real time.
        AppDriver.waitFor("the attribution", () -> calls.contains("attrOk:build_ch"));

        StubBackend.Hit r = AppDriver.lastHit(ATTRIBUTES);
        assertEquals("POST", r.method);
        assertEquals("", r.param("boot_way"));
        assertEquals("app-1", r.header("app-id"));
        assertEquals("device-1", r.header("user-id"));
        assertEquals("build_ch", r.header("channel"));
        assertEquals(ANDROID_ID, r.header("android-id"));
        // the OAID the MSA device service answered
        String oaid = SpUtil.getInstance(app).getOaidMSA();
        assertFalse(oaid.isEmpty());
        assertEquals(oaid, r.header("oaid"));
        // The manager keeps the success and the attribution type after the call.
        assertTrue(manager.isAttributeSuccess());
        assertEquals(AttributionManger.TYPE_NEW, manager.getAttributeType());
    }

    @Test
    public void eventsGoOutOnlyAfterASuccessfulAttributionAndTrackOnceOnlyOnce() {
        // This is the baseline, since hits from earlier tests stay on the shared backend.
        int before = backend.hits(EVENTS).size();
        AttributionManger manager = init(false);
        // Both events are tracked before attribution. The assertion below expects neither of them
        // to reach the backend, even after attribution succeeds.
        manager.trackOnce("key_action");
        manager.track("play_callback");
        manager.attribute(AttributionManger.TYPE_NEW);
        AppDriver.waitFor("the attribution", () -> calls.contains("attrOk:build_ch"));

        manager.trackOnce("register_callback");
        // A repeated trackOnce of the same key must not make a second request.
        manager.trackOnce("register_callback");
        AppDriver.waitFor("the event", () -> calls.contains("eventOk:register_callback"));
        manager.trackOnce("next_day_open_callback");
        AppDriver.waitFor("the event", () -> calls.contains("eventOk:next_day_open_callback"));

        List<String> sent = new ArrayList<>();
        List<StubBackend.Hit> events = backend.hits(EVENTS);
        for (StubBackend.Hit r : events.subList(before, events.size())) {
            sent.add(r.param("event"));
        }
        // Only the events sent in this test, in order: register_callback once, then
        // next_day_open_callback.
        assertEquals(List.of("register_callback", "next_day_open_callback"), sent);
    }

    @Test
    public void withoutPrivacyConsentNoDeviceIdentifiersAreSent() {
        // With consent refused, attribution still succeeds, but the request carries only app-level
        // headers.
        privacyAgreed = false;
        init(false).attribute(AttributionManger.TYPE_NEW);
        AppDriver.waitFor("the attribution", () -> calls.contains("attrOk:build_ch"));

        StubBackend.Hit r = AppDriver.lastHit(ATTRIBUTES);
        assertEquals("app-1", r.header("app-id"));
        assertNull(r.header("android-id"));
        assertNull(r.header("mac"));
        assertNull(r.header("imei"));
        assertNull(r.header("imei2"));
    }

    @Test
    public void aFailedAttributionIsRetriedForEachPendingRequest() {
        int before = backend.hits(ATTRIBUTES).size();
        backend.answerNext(ATTRIBUTES, "{\"code\":500,\"msg\":\"busy\"}");
        AttributionManger manager = init(false);
        manager.attribute(AttributionManger.TYPE_NEW);
        // A second request while the first is pending. The assertions expect one failure callback,
        // then one success, and exactly two requests in total.
        manager.attribute(AttributionManger.TYPE_NEW); // while the first is in flight
        AppDriver.waitFor("the attribution", () -> calls.contains("attrOk:build_ch"));
        // Extra real time lets any further retry reach the backend, so a third request would break
        // the count below.
        AppDriver.realTime(300);

        assertEquals(List.of("attrFail:busy", "attrOk:build_ch"), calls);
        assertEquals(before + 2, backend.hits(ATTRIBUTES).size());
    }

    /** A call that fails on the network is not sent a second time (an event or an attribution twice). */
    @Test
    public void aFailedCallIsSentOnce() {
        int[] sent = {0};
        // The counting interceptor throws on every call, so sent records how many times the chain
        // reached it; 1 means the call was not repeated.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(app, new AttributionConfig.Builder().setAppId("app-1").build()))
                .addInterceptor(chain -> {
                    sent[0]++;
                    throw new IOException("connection reset");
                }).build();
        try {
            client.newCall(new Request.Builder().url(backend.baseUrl() + EVENTS).post(RequestBody.create(new byte[0])).build()).execute();
            // Reached only if execute returned without the IOException.
            fail();
        } catch (IOException expected) {
        }
        assertEquals(1, sent[0]);
    }

    /** The MAC lookup's shell commands end even when one writes more errors than a pipe holds. */
    @Test
    public void aShellCommandWithMuchErrorOutputEnds() throws Exception {
        ShellUtils.CommandResult[] r = new ShellUtils.CommandResult[1];
        Thread run = new Thread(() -> r[0] = ShellUtils.execCmd("head -c 200000 /dev/zero >&2; echo done", false));
        // A daemon thread, so a command that never ends cannot keep the test JVM alive; join's
        // 30-second limit keeps the test from hanging.
        run.setDaemon(true);
        run.start();
        run.join(30_000);
        assertNotNull("the command has not ended", r[0]);
        assertEquals(0, r[0].result);
        // The exit code is 0 and the output is only the echo, so the error output was read without
        // mixing into successMsg.
        assertEquals("done", r[0].successMsg);
    }

    /** AppGallery's provider, as the Huawei app market answers it for this package. */
    public static class AppGalleryProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"pkg", "enter_time", "installed_time", "download_time", "track_id"});
            // One row per query, echoing the package from the selection arguments. The column
            // order differs from the timestamp order: enter 1700000000000, installed
            // 1700000300000, download 1700000100000. The test below checks each one lands in its
            // own parameter.
            c.addRow(new Object[]{args[0], "1700000000000", "1700000300000", "1700000100000", "track-42"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void huaweiInstallsAreAttributedFromAppGallery() {
        // Registers the provider under the authority the SDK queries, so the Huawei path finds a
        // row.
        Robolectric.setupContentProvider(AppGalleryProvider.class, "com.huawei.appmarket.commondata");
        AttributionManger manager = init(true);
        manager.attribute(AttributionManger.TYPE_NEW);
        AppDriver.waitFor("the Huawei attribution", () -> calls.contains("hwOk:huawei"));

        StubBackend.Hit r = AppDriver.lastHit(STORE);
        assertEquals("device-1", r.header("deviceKey"));
        // The mapping is enter_time to click_at, download_time to download_at, installed_time to
        // installed_at, and track_id to data.
        assertEquals("1700000000000", r.param("click_at"));
        assertEquals("1700000100000", r.param("download_at"));
        assertEquals("1700000300000", r.param("installed_at"));
        assertEquals("track-42", r.param("data"));
        assertTrue(manager.isHuaweiAttributeSuccess());
        // The Huawei request has finished, so the requesting flag is false again.
        assertFalse(manager.isHuaweiRequesting());
    }
}
