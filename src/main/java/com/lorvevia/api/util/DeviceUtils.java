/*
 * Collects device and app facts for request headers: a persistent device id, IP address, channel,
 * brand, OS version, OAID and token. The device id is read from encrypted storage first, with any
 * value moved from the default store into the user store. Only when no id exists is a UUID derived
 * from build properties and the Android id, then saved. deviceId, newDeviceId and androidId are
 * cached in static fields and not reread once set. The IP comes from Wi-Fi or from a local IPv4
 * interface, depending on which transport reports as up.
 */
package com.lorvevia.api.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 设备工具类
 */
public abstract class DeviceUtils {
    /**
     * 设备ID
     */
    public static String deviceId;

    /**
     * Returns the cached legacy id, or one migrated under the old key. Only when both are empty
     * does it fall through to getNewDeviceId. That result is not stored in deviceId, so this path
     * runs on each call, but getNewDeviceId returns its own cached field.
     */
    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = migrateLegacyKey("DeviceUtils.DeviceId");
        }

        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        return getNewDeviceId(context);
    }

    /**
     * Reads the key from the user store. If it is empty there, a non-empty value from the default
     * store is copied into the user store and blanked in the default store, so the move happens
     * once. Example: user "" and default "abc" leave user "abc" and default "", and return "abc".
     * Any exception returns "".
     */
    public static String migrateLegacyKey(String key) {
        try {
            String value = UserStorage.getUserStorage().getString(key, "");
            if (TextUtils.isEmpty(value)) {
                value = DefaultStorage.getDefaultStorage().getString(key, "");
                if (!TextUtils.isEmpty(value)) {
                    UserStorage.getUserStorage().edit().putString(key, value).apply();
                    DefaultStorage.getDefaultStorage().edit().putString(key, "").apply();
                }
            }
            return value;
        } catch (Exception ignored) {
        }

        return "";
    }

    /**
     * A random UUID without dashes is 32 hex characters. The first 16 are kept in lowercase and
     * used as the randStr nonce in request signing.
     */
    public static String randomHex16() {
        String s = UUID.randomUUID().toString();
        return s.replace("-", "").substring(0, 16).toLowerCase();
    }

    /**
     * Wi-Fi is checked before mobile, so when both are up the Wi-Fi address wins. With neither up,
     * or on an exception, the result is "".
     */
    public static String getIpAddress2(Context context) {
        try {
            if (isWifiConnected(context)) {
                return getWifiIp(context);
            } else if (isMobileConnected(context)) {
                return getLocalIp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Counts CONNECTING as well as CONNECTED. A missing service or network info, or any exception,
     * gives false.
     */
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo network = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (network != null) {
                    NetworkInfo.State state = network.getState();
                    return state == NetworkInfo.State.CONNECTED
                            || state == NetworkInfo.State.CONNECTING;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same check as isWifiConnected, but for the mobile network type.
     */
    public static boolean isMobileConnected(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo network = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (network != null) {
                    NetworkInfo.State state = network.getState();
                    return state == NetworkInfo.State.CONNECTED
                            || state == NetworkInfo.State.CONNECTING;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns the first non-loopback IPv4 address in the order interfaces are listed, which need
     * not belong to the mobile interface. IPv6 addresses are skipped, and "" is returned when none
     * is found or listing fails.
     */
    public static String getLocalIp() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enumerationIpAddress = networkInterface.getInetAddresses();
                while (enumerationIpAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumerationIpAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return "";
    }

    /**
     * Fills the resources' DisplayMetrics with the default display's metrics and returns the
     * height in pixels.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Same migrate-then-cache pattern as getDeviceId, under a second key. If the value is still
     * empty, a UUID is generated and written to the user store, so later launches read it back
     * instead of generating it again.
     */
    public static String getNewDeviceId(Context context) {
        if (TextUtils.isEmpty(newDeviceId)) {
            newDeviceId = migrateLegacyKey("New.DeviceUtils.DeviceId");
        }

        if (TextUtils.isEmpty(newDeviceId)) {
            newDeviceId = generateUuid(context);
            if (!TextUtils.isEmpty(newDeviceId)) {
                UserStorage.getUserStorage().edit().putString("New.DeviceUtils.DeviceId", newDeviceId).apply();
            }
        }
        return newDeviceId;
    }

    /**
     * Cache for getNewDeviceId. Once non-empty, it is returned without touching storage.
     */
    public static String newDeviceId;

    /**
     * Builds a repeatable UUID. The Android id's hashCode fills the high 64 bits and the joined
     * build string's hashCode fills the low 64 bits, so the same device and build give the same
     * id. Each int is widened with sign extension, so a hash of -1 becomes 0xffffffffffffffff.
     */
    public static String generateUuid(Context context) {
        String sBuilder = null;
        try {
            sBuilder = Build.ID +
                    Build.DISPLAY +
                    Build.PRODUCT +
                    Build.DEVICE +
                    Build.BOARD +
                    Build.MANUFACTURER +
                    Build.BRAND +
                    Build.MODEL +
                    Build.BOOTLOADER +
                    Build.HARDWARE +
                    Build.TYPE +
                    Build.TAGS +
                    Build.FINGERPRINT +
                    Build.HOST +
                    Build.USER;
            // getAndroidId returns a non-null string here, either the lookup result or "", so
            // hashCode is safe to call on it.
            String androidId = getAndroidId(context);
            UUID deviceUuid = new UUID(androidId.hashCode(), sBuilder.hashCode());
            return deviceUuid.toString();

        } catch (Exception e) {
            UUID deviceUuid;
            // On any exception, falls back to fixed constants: the build string's hash if it was
            // built, otherwise a constant, paired with a constant low half.
            deviceUuid = new UUID(TextUtils.isEmpty(sBuilder) ? 116909544 : sBuilder.hashCode(), -905839116);
            return deviceUuid.toString();
        }
    }

    public static String androidId;

    /**
     * Cached after the first call, including when the lookup failed and left "".
     */
    public static String getAndroidId(Context context) {
        if (androidId != null) return androidId;
        try {
            if (!TextUtils.isEmpty(androidId)) {
                return androidId;
            }
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Concatenating "" turns a null lookup result into the four-character string "null",
            // so the cached value is never null after this line.
            androidId = androidId + "";
        } catch (Exception unused) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * 获取 app 名称
     */
    public static String getAppName(Context context) {
        // Resolves this package's application label resource. When the label is a literal string
        // rather than a resource, labelRes is 0, getString throws, and "" is returned.
        String applicationName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labeled = packageInfo.applicationInfo.labelRes;
            applicationName = context.getResources().getString(labeled);
        } catch (Exception ignored) {
        }
        return applicationName;
    }

    /**
     * 用户token
     */
    public static String getToken() {
        // Reads the token written by saveToken from SpHelper's file, or "" when none is stored.
        return (String) SpHelper.getInstance().get("token", "");
    }


    /**
     * 以渠道来标识，以区别对待，默认为 Umeng.
     */
    public static String getChannel(Context context) {
        // The channel starts as a fixed default and is replaced only by a non-empty DDTX_CHANNEL
        // value from the manifest meta-data. A missing meta-data bundle throws inside the try and
        // keeps the default.
        String channel = "Umeng";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String value = appInfo.metaData.getString("DDTX_CHANNEL");
            if (!TextUtils.isEmpty(value)) {
                channel = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    //是否为华为渠道
    public static boolean isHuawei(Context context) {
        // Exact, case-sensitive match. getChannel never returns null, so equals cannot throw.
        String channelName = getChannel(context);
        return channelName.equals("huawei");
    }

    //是否为vivo渠道
    public static boolean isVivo(Context context) {
        String channelName = getChannel(context);
        return channelName.equals("vivo");
    }

    /**
     * 获取手机品牌
     */
    public static String getBrand() {
        // Trims the manufacturer name; ApiUtils lowercases it for the deviceName header.
        return TimeTextUtils.trimToEmpty(Build.MANUFACTURER);
    }

    /**
     * 获取系统版本号
     */
    public static String getOsVersion() {
        // A null or empty release is reported as "N/A".
        String release = Build.VERSION.RELEASE;
        return TextUtils.isEmpty(release) ? "N/A" : release;
    }

    /**
     * Held only in memory. OaidLoader sets it when the identifier SDK reports a non-empty OAID.
     * Until then it is "", so requests built earlier send an empty oaid header.
     */
    public static String oaid = "";

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String oaid) {
        DeviceUtils.oaid = oaid;
    }

    /**
     * First entry of the supported ABI list, which is the device's preferred ABI. MsaHelper uses
     * it to decide whether to load a certificate.
     */
    public static String getCpuAbi() {
        return Build.SUPPORTED_ABIS[0];
    }

    public static void saveToken(String token){
        SpHelper.getInstance().put("token", token);
    }

    public static interface IpResult {
        public void onSuccess(String ip);
    }

    /**
     * Reads the int as four octets with the lowest byte first, the order WifiInfo.getIpAddress
     * uses. Example: 0x0100A8C0 gives 192.168.0.1.
     */
    public static String formatIp(int i) {
        return (i & 0xff) + "."
                + ((i >> 8) & 0xff) + "."
                + ((i >> 16) & 0xff) + "."
                + (i >> 24 & 0xff);
    }


    /**
     * 获取当前 wifi 连接下的 IP 地址
     *
     * @return IP 地址
     */
    public static String getWifiIp(Context context) {
        // Returns "" when there is no Wi-Fi service or on any exception. With no assigned address
        // the int is 0, which formats as 0.0.0.0.
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return "";
            }

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return formatIp(wifiInfo.getIpAddress());
        } catch (Exception ignored) {
        }

        return "";
    }

}
