package com.lorvevia.track.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorvevia.track.model.TrackConfigResModel;

/**
 * The tracking SDK's own store: the device id it made, and the last server config (as JSON).
 */
public class SpUtil {
    private static final String SP_NAME = "track_sdk";
    private static final String KEY_OWN_DEVICE_ID = "own_device_id";
    private static final String KEY_TRACK_SERVICE_CONFIG = "track_service_config";

    private static volatile SpUtil instance;
    private final Context appContext;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SpUtil(Context appContext) {
        this.appContext = appContext;
        sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One store per application (a new application object, as in a test, gets its own).
     */
    public static SpUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        SpUtil sp = instance;
        if (sp == null || sp.appContext != appContext) {
            synchronized (SpUtil.class) {
                sp = instance;
                if (sp == null || sp.appContext != appContext) {
                    sp = new SpUtil(appContext);
                    instance = sp;
                }
            }
        }
        return sp;
    }

    public String getOwnDeviceId() {
        return sp.getString(KEY_OWN_DEVICE_ID, "");
    }

    public void setOwnDeviceId(String deviceId) {
        sp.edit().putString(KEY_OWN_DEVICE_ID, deviceId).apply();
    }

    /**
     * The stored config, or null when none is stored or it can't be read.
     */
    public TrackConfigResModel getTrackServiceConfig() {
        String json = sp.getString(KEY_TRACK_SERVICE_CONFIG, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, TrackConfigResModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void setTrackServiceConfig(TrackConfigResModel config) {
        sp.edit().putString(KEY_TRACK_SERVICE_CONFIG, config == null ? "" : gson.toJson(config)).apply();
    }
}
