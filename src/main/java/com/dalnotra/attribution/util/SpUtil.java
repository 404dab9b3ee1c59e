package com.dalnotra.attribution.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The attribution SDK's own store: the identifiers last sent with a successful attribution, the
 * OAID answered by MSA, the success times and the events already called back since the last
 * success. An identifier never stored reads as null, so it never equals a freshly read value.
 */
public class SpUtil {
    private static final String SP_NAME = "attribution_sdk";
    private static final String KEY_OAID = "oaid";
    private static final String KEY_OAID_MSA = "oaid_msa";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_IMEI2 = "imei2";
    private static final String KEY_ANDROID_ID = "android_id";
    private static final String KEY_MAC = "mac";
    private static final String KEY_UA = "ua";
    private static final String KEY_ATTRIBUTE_TYPE = "attribute_type";
    private static final String KEY_ATTRIBUTE_SUCCESS_TIME = "attribute_success_time";
    private static final String KEY_HUAWEI_ATTRIBUTE_SUCCESS_TIME = "huawei_attribute_success_time";
    private static final String KEY_BACK_EVENTS = "back_events";
    private static final String EVENT_SEPARATOR = ",";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static volatile SpUtil instance;
    private final Context appContext;
    private final SharedPreferences sp;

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

    private String getString(String key) {
        return sp.getString(key, null);
    }

    /**
     * A null value is kept as "", the form sendAttribute compares fresh values in.
     */
    private void putString(String key, String value) {
        sp.edit().putString(key, value == null ? "" : value).apply();
    }

    public String getOaid() {
        return getString(KEY_OAID);
    }

    public void setOaid(String oaid) {
        putString(KEY_OAID, oaid);
    }

    /**
     * The OAID the MSA SDK answered most recently ("" until it has answered).
     */
    public String getOaidMSA() {
        String oaid = getString(KEY_OAID_MSA);
        return oaid == null ? "" : oaid;
    }

    public void setOaidMSA(String oaidMSA) {
        putString(KEY_OAID_MSA, oaidMSA);
    }

    public String getImei() {
        return getString(KEY_IMEI);
    }

    public void setImei(String imei) {
        putString(KEY_IMEI, imei);
    }

    public String getImei2() {
        return getString(KEY_IMEI2);
    }

    public void setImei2(String imei2) {
        putString(KEY_IMEI2, imei2);
    }

    public String getAndroidId() {
        return getString(KEY_ANDROID_ID);
    }

    public void setAndroidId(String androidId) {
        putString(KEY_ANDROID_ID, androidId);
    }

    public String getMac() {
        return getString(KEY_MAC);
    }

    public void setMac(String mac) {
        putString(KEY_MAC, mac);
    }

    public String getUa() {
        return getString(KEY_UA);
    }

    public void setUa(String ua) {
        putString(KEY_UA, ua);
    }

    /**
     * The type (AttributionManger.TYPE_NEW / TYPE_RELIVE) of the last answered request; -1 before
     * any answer.
     */
    public int getAttributeType() {
        return sp.getInt(KEY_ATTRIBUTE_TYPE, -1);
    }

    public void setAttributeType(int type) {
        sp.edit().putInt(KEY_ATTRIBUTE_TYPE, type).apply();
    }

    public boolean isAttributeSuccess() {
        return sp.getLong(KEY_ATTRIBUTE_SUCCESS_TIME, 0L) > 0L;
    }

    public void updateAttributeSuccessTime() {
        sp.edit().putLong(KEY_ATTRIBUTE_SUCCESS_TIME, System.currentTimeMillis()).apply();
    }

    public boolean isHuaweiAttributeSuccess() {
        return sp.getLong(KEY_HUAWEI_ATTRIBUTE_SUCCESS_TIME, 0L) > 0L;
    }

    public void updateHuaweiAttributeSuccessTime() {
        sp.edit().putLong(KEY_HUAWEI_ATTRIBUTE_SUCCESS_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * Whole days since the last successful attribution, or -1 if there has been none.
     */
    public int getDayNumNow2AttributeSuccess() {
        long time = sp.getLong(KEY_ATTRIBUTE_SUCCESS_TIME, 0L);
        if (time <= 0L) {
            return -1;
        }
        return (int) ((System.currentTimeMillis() - time) / DAY_MILLIS);
    }

    /**
     * The event names called back since the last successful attribution, in the order sent.
     */
    public String[] getBackEvents() {
        String events = sp.getString(KEY_BACK_EVENTS, "");
        if (TextUtils.isEmpty(events)) {
            return new String[0];
        }
        return events.split(EVENT_SEPARATOR);
    }

    public synchronized void addBackEvent(String eventName) {
        List<String> events = new ArrayList<>(Arrays.asList(getBackEvents()));
        if (!events.contains(eventName)) {
            events.add(eventName);
        }
        sp.edit().putString(KEY_BACK_EVENTS, TextUtils.join(EVENT_SEPARATOR, events)).apply();
    }

    public void clearBackEvents() {
        sp.edit().remove(KEY_BACK_EVENTS).apply();
    }
}
