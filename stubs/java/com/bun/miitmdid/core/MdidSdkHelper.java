/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, the "移动安全联盟" device-id SDK: a vendor AAR
 * with native code, not served by any registry). The real SDK asks the phone maker's id service;
 * this plain stand-in is that device service: it keeps one random OAID, VAID and AAID per install
 * (in its own SharedPreferences, as a phone keeps its OAID until the user resets it) and answers
 * them synchronously. The certificate text is checked only for being a PEM block.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.util.UUID;

public class MdidSdkHelper {
    /** InitSdk's answers, as the callers compare them. */
    public static final int INIT_INFO_RESULT_OK = 1008610;
    public static final int INIT_ERROR_PARAM = 1008615;

    private static final String SP_NAME = "msa_device_ids";
    private static long globalTimeout;

    private MdidSdkHelper() {
    }

    /**
     * Accepts the app's certificate when it is a PEM block.
     */
    public static boolean InitCert(Context context, String cert) {
        return context != null && cert != null && cert.contains("-----BEGIN");
    }

    /**
     * How long the real SDK waits for the maker's service; this stand-in answers at once.
     */
    public static void setGlobalTimeout(long timeout) {
        globalTimeout = timeout;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return InitSdk(context, isLogOn, true, true, true, listener);
    }

    /**
     * Answers the asked-for ids ("" for the others) to the listener before returning
     * INIT_INFO_RESULT_OK.
     */
    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        if (context == null || listener == null) {
            return INIT_ERROR_PARAM;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        listener.onSupport(new IdSupplierImpl(
                isGetOAID ? deviceId(sp, "oaid") : "",
                isGetVAID ? deviceId(sp, "vaid") : "",
                isGetAAID ? deviceId(sp, "aaid") : ""));
        return INIT_INFO_RESULT_OK;
    }

    private static synchronized String deviceId(SharedPreferences sp, String key) {
        String id = sp.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(key, id).apply();
        }
        return id;
    }
}
