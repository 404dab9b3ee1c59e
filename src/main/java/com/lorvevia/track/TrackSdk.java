package com.lorvevia.track;

import android.app.Application;

import com.lorvevia.track.api.ApiManager;

/**
 * The tracking SDK's entry point. preInit (every start) keeps the app id and channel; init (after
 * privacy consent) builds the ApiManager and loads the server's switch config. Until init, events
 * are dropped. Every event goes out as one GET of app.gif (see ApiManager.track).
 */
public final class TrackSdk {
    /** Module and keys of the device and user facts reported by the setters. */
    private static final String MODULE_USER = "user";
    private static final String MODULE_DEVICE = "device";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ATTRIBUTE_CHANNEL = "attribute_channel";
    private static final String KEY_SUPPLIER_ID = "supplier_id";

    private static String sAppId;
    private static String sChannel;
    private static volatile ApiManager sApiManager;

    private TrackSdk() {
    }

    /**
     * Keeps the app id (sent as "a", and names the server config) and the channel ("c"). Sends
     * nothing.
     */
    public static void preInit(Application application, String appId, String channel) {
        sAppId = appId;
        sChannel = channel;
    }

    /**
     * Starts sending: builds the manager with the ids given to preInit and fetches the server
     * config that can switch events off. Each call starts a new session.
     */
    public static synchronized void init(Application application, TrackConfig trackConfig) {
        ApiManager apiManager = new ApiManager(application, sAppId, sChannel,
                trackConfig != null ? trackConfig : new TrackConfig.Builder().build());
        apiManager.getTrackServiceConfig();
        sApiManager = apiManager;
    }

    public static void onEvent(String module, String event) {
        onEvent(module, event, null);
    }

    public static void onEvent(String module, String event, String label1) {
        onEvent(module, event, label1, null);
    }

    public static void onEvent(String module, String event, String label1, String label2) {
        onEvent(module, event, label1, label2, null, null, null);
    }

    /**
     * The full form: three labels, then a type (sent as "ei") and a name ("en"), e.g. the login way
     * and "", the pay type and the amount, the video and the seconds played. Empty values are left
     * out of the request.
     */
    public static void onEvent(String module, String event, String label1, String label2, String label3,
                               String type, String name) {
        ApiManager apiManager = sApiManager;
        if (apiManager == null) {
            return;
        }
        apiManager.eventCycleTrack(module, null, event, label1, label2, label3, type, name, null);
    }

    /**
     * Reports the signed-in user's id.
     */
    public static void setUserId(String userId) {
        ApiManager apiManager = sApiManager;
        if (apiManager == null) {
            return;
        }
        apiManager.deviceUserTrack(MODULE_USER, null, KEY_USER_ID, userId, null, null, null);
    }

    /**
     * Reports the channel the attribution SDK attributed this install to.
     */
    public static void setAttributeChannel(String channel) {
        ApiManager apiManager = sApiManager;
        if (apiManager == null) {
            return;
        }
        apiManager.deviceUserTrack(MODULE_USER, null, KEY_ATTRIBUTE_CHANNEL, channel, null, null, null);
    }

    /**
     * Reports the device ids the MSA SDK answered (OAID, VAID, AAID as labels 1 to 3).
     */
    public static void setSupplierId(String oaid, String vaid, String aaid) {
        ApiManager apiManager = sApiManager;
        if (apiManager == null) {
            return;
        }
        apiManager.deviceUserTrack(MODULE_DEVICE, null, KEY_SUPPLIER_ID, oaid, vaid, aaid, null);
    }
}
