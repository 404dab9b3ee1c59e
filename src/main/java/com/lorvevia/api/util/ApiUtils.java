/*
 * Supplies the shared request plumbing: a lazily created singleton that adds device, app and
 * signing headers to an OkHttp request builder, a helper that turns a parameter map into a JSON
 * body, and a connectivity check. init has to run first, because addCommonParams passes the stored
 * application to DeviceUtils, and the storage helpers build their files from it.
 */
package com.lorvevia.api.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ApiUtils {

    public volatile static ApiUtils instance;

    /**
     * Double-checked locking: the field is volatile, so other threads see a fully built instance,
     * and the lock is taken only while the instance is still null.
     */
    public static ApiUtils getInstance() {
        if (instance == null) {
            synchronized (ApiUtils.class) {
                if (instance == null) {
                    instance = new ApiUtils();
                }
            }
        }
        return instance;
    }

    public enum RequestType {
        JAVA_GET, JAVA_POST, PHP_GET, PHP_POST;
    }

    public static Application application;
    /**
     * Call once at startup, before any request is built. DefaultStorage, UserStorage and AppPrefs
     * all read this static field.
     */
    public static synchronized void init(Application app) {
        application = app;
        AppToastUtils.setApplication(app);
    }

    /**
     * Adds the same header set to every builder passed in, and a null builder is ignored. If any
     * value lookup throws, the exception is swallowed and no header is added. If addHeader itself
     * rejects a value, the headers already added stay.
     */
    public void addCommonParams(Request.Builder builder) {
        if (builder != null) {
            try {
                String deviceKey = DeviceUtils.getDeviceId(application);    // 设备id

                String osName = "android";  // 操作系统名称
                String deviceName = DeviceUtils.getBrand().toLowerCase();   // 设备类型
                String osVersion = DeviceUtils.getOsVersion();  // 系统版本号
                String channelName = DeviceUtils.getChannel(application);   // 渠道名称

                String appVersion = AppVersion.getVersionName();    // app版本名称
                String appVersionCode = AppVersion.getVersionCode();    // app版本号

                String ip = DeviceUtils.getIpAddress2(application);
                String oaid = DeviceUtils.getOaid();
                String token = DeviceUtils.getToken();
                String appId = "ddtx";
                String groupId = "ddai";
                String timestamp = String.valueOf(System.currentTimeMillis());
                String randStr = DeviceUtils.randomHex16();
                // The sign is the lowercase MD5 hex of appId, groupId, randStr and timestamp
                // joined in that order. randStr and ts are also sent as headers, so the sign
                // matches only when those two header values are the ones used here.
                String sign = com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(appId + groupId + randStr + timestamp).toLowerCase();
                builder.addHeader("appId", appId)
                        .addHeader("groupId", groupId)
                        .addHeader("deviceKey", deviceKey)
                        .addHeader("deviceName", deviceName)
                        .addHeader("osName", osName)
                        .addHeader("osVersion", osVersion)
                        .addHeader("channel", channelName)
                        .addHeader("appVersion", appVersion)
                        .addHeader("appVersionCode", appVersionCode)
                        .addHeader("ip", ip)
                        .addHeader("oaid", oaid)
                        .addHeader("token", token)
                        .addHeader("sign", sign)
                        .addHeader("randStr", randStr)
                        .addHeader("ts", timestamp)
                        .addHeader("clientTime", DateUtils.currentDateTimeString());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns null, not an empty body, for a null or empty map, so callers must handle a missing
     * body. Otherwise Gson serialises the map, so {a=1} becomes {"a":1}, sent as UTF-8 JSON. A new
     * Gson is created on each call.
     */
    public static RequestBody buildJsonBody(HashMap params) {
        RequestBody requestBody = null;
        if (params != null && params.size() > 0) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(params);
            requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        }
        return requestBody;
    }

    // 检查网络是否连接正常
    public static boolean isNetworkConnected(Context context) {
        // Returns true as soon as any network reported by the manager is CONNECTED. A missing
        // manager or info array gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
