/*
 * Reads device and app properties and caches most of them in static fields after the first
 * non-empty read, so later calls skip the system lookup. getDeviceIds builds an identifier from
 * the Android ID and build fields and persists it through SpUtil; getFormatVersionName zero-pads
 * the version segments.
 */
package com.lorvevia.track.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtil {

    private static String deviceID = null;
    private static String deviceBrand = null;
    private static String deviceModel = null;
    private static String systemVer = null;
    private static String abi = null;
    private static String appVersionName = "";
    private static String appFormatVersionName = "";

    public static String getABI() {
        if (!TextUtils.isEmpty(abi))
            return abi;

        // The first entry of SUPPORTED_ABIS is the device's preferred ABI.
        abi = Build.SUPPORTED_ABIS[0];
        return abi;
    }

    public static String getBrand() {
        if (!TextUtils.isEmpty(deviceBrand)) {
            return deviceBrand;
        }

        deviceBrand = Build.BRAND;
        if (TextUtils.isEmpty(deviceBrand)) {
            deviceBrand = "";
        }
        return deviceBrand;
    }

    public static String getSystemVer() {
        if (!TextUtils.isEmpty(systemVer)) {
            return systemVer;
        }
        systemVer = Build.VERSION.RELEASE;
        return systemVer;
    }

    public static String getModel() {
        if (!TextUtils.isEmpty(deviceModel)) {
            return deviceModel;
        }
        deviceModel = Build.MODEL;
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = "";
        }
        return deviceModel;
    }

    /**
     * Lookup order is the in-memory cache, then the SpUtil value, then a newly generated id that
     * is written back to SpUtil.
     */
    public static String getDeviceIds(Context context) {
        if (!TextUtils.isEmpty(deviceID)) {
            return deviceID;
        }
        String ownUniqueId = SpUtil.getInstance(context).getOwnDeviceId();
        if (!TextUtils.isEmpty(ownUniqueId)) {
            deviceID = ownUniqueId;
            return deviceID;
        }
        String newDeviceId = getDeviceIdWithOutTelephonyManager(context);
        SpUtil.getInstance(context).setOwnDeviceId(newDeviceId);
        return newDeviceId;
    }

    private static String getDeviceIdWithOutTelephonyManager(Context context) {

        String deviceUuid = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // An empty Android ID or this fixed value is replaced by a random UUID, which is why the
        // result has to be persisted to stay stable.
        if (TextUtils.isEmpty(deviceUuid) || "9774d56d682e549c".equals(deviceUuid)) {
            deviceUuid = UUID.randomUUID().toString();
        }
        StringBuffer id = new StringBuffer(deviceUuid);
        if (!TextUtils.isEmpty(Build.BRAND)) {
            id.append(Build.BRAND);
        }
        if (!TextUtils.isEmpty(Build.PRODUCT)) {
            id.append(Build.PRODUCT);
        }
        if (!TextUtils.isEmpty(Build.DEVICE)) {
            id.append(Build.DEVICE);
        }
        if (!TextUtils.isEmpty(Build.MODEL)) {
            id.append(Build.MODEL);
        }
        // The high 64 bits come from the 32-bit hashCode of the combined string and the low 64
        // bits from the Android ID's hashCode, so the same inputs always give the same UUID.
        UUID uuid = new UUID(id.toString().hashCode(), deviceUuid.hashCode());
        return uuid.toString();
    }

    public static String getVersionName(Context context) {

        if (!TextUtils.isEmpty(appVersionName)) {
            return appVersionName;
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
            appVersionName = pi.versionName;
            return appVersionName;
        } catch (Exception e) {
        }
        return appVersionName;
    }

    /**
     * Segments after the first are padded to two digits, and empty ones become "00". Example:
     * "1.2.10" gives "1.02.10" and "3..5" gives "3.00.05". With a leading empty segment no dot is
     * added, so ".5" gives "05".
     */
    public static String getFormatVersionName(Context context) {

        if (!TextUtils.isEmpty(appFormatVersionName)) {
            return appFormatVersionName;
        }

        String ver = getVersionName(context);
        if (TextUtils.isEmpty(ver)) {
            return "";
        }

        String[] vers = ver.split("\\.");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < vers.length; i++) {
            String v = vers[i];
            if (TextUtils.isEmpty(v) || TextUtils.isEmpty(v.trim())) {
                v = "";
            }

            if (i != 0) {
                if (sb.length() > 0) {
                    sb.append(".");
                }
                if (v.length() == 0) {
                    v = "00";
                } else if (v.length() == 1) {
                    v = "0" + v;
                }
            }
            sb.append(v);
        }
        appFormatVersionName = sb.toString();
        return appFormatVersionName;
    }

    /**
     * Takes a random UUID with hyphens removed (32 lowercase hex characters) and passes it to
     * StringUtil.subStringLengthBack with length 16.
     */
    public static String get16UUID() {
        String id = UUID.randomUUID().toString().toLowerCase().replaceAll("-", "");
        return StringUtil.subStringLengthBack(id, 16);
    }
}
