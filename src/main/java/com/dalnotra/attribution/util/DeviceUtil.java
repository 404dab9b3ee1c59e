/*
 * Collects device identifiers and environment values for request headers: IMEIs, MAC address,
 * Android ID, local IP, user agents, OS, model and app version. The PrivacyPolicy variants return
 * empty results without reading the device when a listener is given and reports no agreement; a
 * null listener counts as agreement. The MAC address and Android ID are cached in static fields
 * after the first lookup. The MAC lookup tries several sources in turn and skips a fixed
 * placeholder address. Most methods catch exceptions and fall back to an empty string, null or a
 * placeholder.
 */
package com.dalnotra.attribution.util;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.dalnotra.attribution.listener.PrivacyPolicyListener;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class DeviceUtil {
    /**
     * Null means not yet looked up. An empty result is cached too, and it stops any later lookup.
     */
    private static String macAddress;
    /**
     * Same rule as macAddress: an empty value is kept and returned on later calls.
     */
    private static String androidId;

    private static String getMacAddress(Context context) {
        if (macAddress != null) {
            return macAddress;
        }
        try {
            // Passing null as the varargs array means no extra addresses are excluded; only empty
            // results and the placeholder are rejected.
            macAddress = getMacAddress(context, null);
            // The wifi toggle below is tried only when this first lookup came back empty and wifi
            // is off.
            if (!TextUtils.isEmpty(macAddress) || getWifiEnabled(context)) {
                return macAddress;
            }
            // toggle wifi once so the interface reports its address
            setWifiEnabled(context, true);
            setWifiEnabled(context, false);
            // This second result is cached whatever it is, and getMacAddress(context, ...) never
            // returns null. The toggle therefore runs at most once while the class stays loaded.
            macAddress = getMacAddress(context, null);
        } catch (Exception e) {
            macAddress = "";
        }
        return macAddress;
    }

    /**
     * Tries four sources in order: the wlan0 interface, the interface holding the first
     * non-loopback IPv4 address, WifiInfo, and finally the address file of the interface named by
     * a system property. Returns the first address that is non-empty, not the placeholder and not
     * in excepts, or an empty string otherwise. Each source returns the placeholder on failure,
     * which moves the search on to the next one.
     */
    private static String getMacAddress(Context context, String... excepts) {
        String strMacAddr;
        try {
            // 根据系统获取mac地址。
            strMacAddr = getMacAddressByNetworkInterface();
            if (isAddressNotInExcepts(strMacAddr, excepts)) {
                return strMacAddr;
            }
            strMacAddr = getMacAddressByInetAddress();
            if (isAddressNotInExcepts(strMacAddr, excepts)) {
                return strMacAddr;
            }
            strMacAddr = getMacAddressByWifiInfo(context);
            if (isAddressNotInExcepts(strMacAddr, excepts)) {
                return strMacAddr;
            }
            strMacAddr = getMacAddressByFile();
            if (isAddressNotInExcepts(strMacAddr, excepts)) {
                return strMacAddr;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Returns the first and second IMEI, with null entries where unavailable. Every path,
     * including the exception path, keeps the array length at two.
     */
    private static String[] getIMEI(Context context){
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return new String[]{null,null};
            }

            // From API 26, getImei is called directly for slots 0 and 1, and only when
            // READ_PHONE_STATE is granted.
            if (Build.VERSION.SDK_INT >= 26) { //8.0
                if(hasPermission(context, Manifest.permission.READ_PHONE_STATE)){
                    String imei = telephonyManager.getImei(0);
                    String imei2 = telephonyManager.getImei(1);
                    return new String[]{imei,imei2};
                }else {
                    return new String[]{null,null};
                }
            } else {
                //android 8.0 以前获取imei
                String imei = (String) telephonyManager.getClass().getMethod("getImei").invoke(telephonyManager);
                if(!TextUtils.isEmpty(imei)){
                    String[] imeis = imei.split(",");
                    if(imeis.length == 2){
                        return new String[]{imeis[0],imeis[1]};
                    }else {
                        return new String[]{imeis[0],null};
                    }
                }else {
                    // When the reflected result is empty, the device id is read for the default
                    // slot, and for slot 1 by reflection.
                    String imeiStr = telephonyManager.getDeviceId();
                    String imei2Str = (String) telephonyManager.getClass().getMethod("getDeviceId", int.class).invoke(telephonyManager, 1);//slot 0 for first sim ,1 for second sim
                    // ids shorter than 15 characters are treated as invalid
                    return new String[]{imeiStr != null && imeiStr.length() < 15 ? "" : imeiStr,
                            imei2Str != null && imei2Str.length() < 15 ? "" : imei2Str};
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return new String[]{null,null};
        }
    }

    /**
     * Takes the first entry of the supported ABI list, which Android orders by preference.
     */
    public static String getABI() {
        return Build.SUPPORTED_ABIS[0];
    }

    public static String getAndroidID(Context context) {
        if (androidId != null) {
            return androidId;
        }
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        // This one specific value is also treated as missing and cached as empty.
        if ("9774d56d682e549c".equals(androidId)) {
            androidId = "";
        }
        return androidId;
    }

    public static String getAndroidIDPrivacyPolicy(Context context,PrivacyPolicyListener privacyPolicyListener){
        if(privacyPolicyListener != null && !privacyPolicyListener.isAgreePrivacyPolicy()){
            return "";
        }
        return getAndroidID(context);
    }

    public static String getBrand() {
        String str = Build.BRAND;
        // Empty build values are reported as "N/A" here, in getModel and in getOSVersion, never as
        // an empty string.
        return TextUtils.isEmpty(str) ? "N/A" : str;
    }

    /**
     * WiFi is checked before mobile, so when both report connected the WiFi address is used. With
     * neither connected, or on error, the result is empty.
     */
    public static String getClientIp(Context context) {
        String ipAddress = "";
        try {
            if (isWifiConnected(context)) {
                ipAddress = getWIFILocalIpAddress(context);
            } else if (isMobileConnected(context)) {
                ipAddress = getGPRSLocalIpAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipAddress;
    }

    /**
     * Returns the first non-loopback IPv4 address in the order the system lists interfaces. The
     * interface type is not checked.
     */
    private static String getGPRSLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return "";
    }

    public static String[] getIMEIPrivacyPolicy(Context context,PrivacyPolicyListener privacyPolicyListener){
        String[] imeis = new String[]{null,null};
        if(privacyPolicyListener != null &&!privacyPolicyListener.isAgreePrivacyPolicy()){
            return imeis;
        }
        imeis = getIMEI(context);
        return imeis;
    }

    /**
     * Works like getGPRSLocalIpAddress but skips interfaces that are down and rejects any address
     * whose text contains a colon. Returns null when nothing matches.
     */
    private static InetAddress getInetAddress() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (ni.isUp()) {
                    Enumeration<InetAddress> addresses = ni.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        if (!address.isLoopbackAddress() && address.getHostAddress().indexOf(":") < 0) {
                            return address;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMAcAddressPrivacyPolicy(Context context,PrivacyPolicyListener privacyPolicyListener){
        if(privacyPolicyListener != null && !privacyPolicyListener.isAgreePrivacyPolicy()){
            return "";
        }
        return getMacAddress(context);
    }

    private static String getMacAddressByFile() {
        try {
            // Asks the shell for the wifi interface name property, then reads that interface's
            // address file. If either command fails or the read is empty, the placeholder is
            // returned.
            ShellUtils.CommandResult result = ShellUtils.execCmd("getprop wifi.interface", false);
            if (result.result == 0) {
                String name = result.successMsg;
                if (name != null) {
                    result = ShellUtils.execCmd("cat /sys/class/net/" + name + "/address", false);
                    if (result.result == 0 && result.successMsg != null && result.successMsg.length() > 0) {
                        return result.successMsg;
                    }
                }
            }
        } catch (Exception e) {
        }
        return "02:00:00:00:00:00";
    }

    private static String getMacAddressByInetAddress() {
        try {
            InetAddress inetAddress = getInetAddress();
            if (inetAddress != null) {
                NetworkInterface ni = NetworkInterface.getByInetAddress(inetAddress);
                if (ni != null) {
                    byte[] bytes = ni.getHardwareAddress();
                    if (bytes != null && bytes.length > 0) {
                        StringBuilder macStringBuilder = new StringBuilder();
                        int length = bytes.length;
                        for (int i = 0; i < length; i++) {
                            // Each byte becomes two lowercase hex digits followed by a colon, and
                            // the final colon is cut off. For example, bytes {0x1a, -1} give
                            // "1a:ff", since a negative Byte is formatted unsigned.
                            macStringBuilder.append(String.format("%02x:", Byte.valueOf(bytes[i])));
                        }
                        return macStringBuilder.substring(0, macStringBuilder.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    private static String getMacAddressByNetworkInterface() {
        try {
            Enumeration<NetworkInterface> al = NetworkInterface.getNetworkInterfaces();
            while (al.hasMoreElements()) {
                NetworkInterface nif = al.nextElement();
                // Only the interface named wlan0, compared case-insensitively, is read, with the
                // same formatting as getMacAddressByInetAddress.
                if (nif != null && nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder macStringBuilder = new StringBuilder();
                        int length = macBytes.length;
                        for (int i = 0; i < length; i++) {
                            macStringBuilder.append(String.format("%02x:", Byte.valueOf(macBytes[i])));
                        }
                        return macStringBuilder.substring(0, macStringBuilder.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    private static String getMacAddressByWifiInfo(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    String macAddress = info.getMacAddress();
                    // An empty address from WifiInfo falls through to the placeholder.
                    if (!TextUtils.isEmpty(macAddress)) {
                        return macAddress;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    public static String getModel() {
        String str = Build.MODEL;
        return TextUtils.isEmpty(str) ? "N/A" : str;
    }

    public static String getOSVersion() {
        String str = Build.VERSION.RELEASE;
        return TextUtils.isEmpty(str) ? "N/A" : str;
    }

    /**
     * A null context or any exception gives an empty string.
     */
    public static String getPackageName(Context context) {
        if (context != null) {
            try {
                return context.getPackageName();
            } catch (Exception e) {
            }
        }
        return "";
    }

    public static String getUA() {
        // A missing http.agent property yields an empty string rather than null.
        String s = System.getProperty("http.agent");
        return TextUtils.isEmpty(s) ? "" : s;
    }

    public static String getVersionName(Context context) {
        try {
            // Any failure, such as an unknown package, gives an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private static String getWIFILocalIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The IP address is returned as an int by WifiManager and converted by int2ip. A
            // missing service or connection info throws and gives an empty string.
            return int2ip(wifiManager.getConnectionInfo().getIpAddress());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getWebViewUA(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A missing service or an error reads as off, and in getMacAddress that allows the wifi
     * toggle.
     */
    private static boolean getWifiEnabled(Context context) {
        try {
            WifiManager mgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (mgr == null) {
                return false;
            }
            return mgr.isWifiEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasPermission(Context context, String str) {
        // Below API 23 the method returns true without checking. Otherwise it compares the result
        // with 0, the granted value.
        return Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(str) == 0;
    }

    /**
     * The lowest byte becomes the first octet. For example, 0x0100A8C0 gives 192.168.0.1.
     */
    private static String int2ip(int ipInt) {
        return (ipInt & 255) + "." + ((ipInt >> 8) & 255) + "." + ((ipInt >> 16) & 255) + "." + ((ipInt >> 24) & 255);
    }

    /**
     * Rejects empty strings and the placeholder before looking at excepts, and skips null entries
     * in excepts. With no excepts, any other non-empty address passes.
     */
    private static boolean isAddressNotInExcepts(String address, String... excepts) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        if ("02:00:00:00:00:00".equals(address)) {
            return false;
        }
        if (excepts == null || excepts.length == 0) {
            return true;
        }
        for (String str : excepts) {
            if (str != null && str.equals(address)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isMobileConnected(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo mobNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobNetInfo != null) {
                    NetworkInfo.State state = mobNetInfo.getState();
                    // CONNECTING counts as connected here and in isWifiConnected. Having no
                    // network info for the type gives false.
                    return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo mobNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobNetInfo != null) {
                    NetworkInfo.State state = mobNetInfo.getState();
                    return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets the state without comparing with the current one: enabling is asynchronous, so right
     * after an enable the state can still read off and a compared disable would be skipped.
     * Failures are ignored.
     */
    private static void setWifiEnabled(Context context, boolean enabled) {
        try {
            WifiManager mgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (mgr == null) {
                return;
            }
            mgr.setWifiEnabled(enabled);
        } catch (Exception e) {
        }
    }
}
