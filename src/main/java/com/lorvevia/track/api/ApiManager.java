/*
 * Builds analytics events into signed GET query strings, sends them, and keeps a server-supplied
 * filter that can suppress them. Each public *Track method maps its arguments onto the shared
 * private track method. track drops the event when the device is offline or the event is filtered.
 * Otherwise it encodes app, session, device, network and event fields with KVBuilder, signs them,
 * and hands an ApiRequest to a thread pool. getTrackServiceConfig restores the cached filter, then
 * fetches a fresh one whose success callback replaces mServiceConfig and stores it.
 */
package com.lorvevia.track.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.track.TrackConfig;
import com.lorvevia.track.model.TrackConfigResModel;
import com.lorvevia.track.model.TrackSession;
import com.lorvevia.track.util.DeviceUtil;
import com.lorvevia.track.util.MD5Util;
import com.lorvevia.track.util.NetworkUtil;
import com.lorvevia.track.util.SpUtil;
import com.lorvevia.track.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 数据上报管理器
 */
public class ApiManager {

    // 一些常量 (read at each request, under the app's one server setting)
    private static String serviceUrl() {
        return AppConstants.serverUrl + "track/";
    }
    private static String trackUrl() {
        return serviceUrl() + "app.gif?";
    }

    // 静态化日志tag
    public static String LOG_TAG = "acme_track_log";

    // 上下文容器
    private Context mContext;
    // 线程池
    private ThreadPoolExecutor mThreadPoolExecutor = new ThreadPoolExecutor(
            5, 15, 10, TimeUnit.SECONDS
            , new LinkedBlockingQueue<Runnable>());
    // 数据上报会话对象
    private TrackSession mTrackSession;
    // 线上配置返回的对象
    private volatile TrackConfigResModel mServiceConfig;

    /**
     * Sent as "a" on every event, and it also names the remote config file config/<appId>.json.
     */
    private String mAppId;
    private String mChannel;
    private TrackConfig mTrackConfig;

    /**
     * 构造函数
     *
     * @param context
     * @param appId
     */
    public ApiManager(Context context, String appId, String channel, TrackConfig trackConfig) {
        this.mContext = context;
        this.mAppId = appId;
        // A null channel becomes empty, and KVBuilder skips empty values, so "c" is then left out
        // of the query.
        this.mChannel = TextUtils.isEmpty(channel) ? "" : channel;
        this.mTrackConfig = trackConfig;

        mTrackSession = new TrackSession();
    }

    /**
     * 判断是否正常事件
     *
     * @param module
     * @param key
     * @return
     */
    private boolean checkValidEvent(String module, String key) {
        // With no config yet, from cache or server, there is no filtering and every event is sent.
        if (mServiceConfig == null) {
            return true;
        }
        if (mServiceConfig.isDisable()) {
            return false;
        }
        // The map is keyed by module, and each value lists the blocked event keys; track passes
        // its event argument as key.
        if (mServiceConfig.getDisableEventMap() != null) {
            Map<String, List<String>> eventMap = mServiceConfig.getDisableEventMap();
            if (eventMap.containsKey(module)) {
                List<String> eventList = eventMap.get(module);
                if (eventList != null && eventList.contains(key)) {
                    return false;
                }
            }
        }
        // Devices are matched by suffix: a device id ending in "7f3a" is blocked by an entry "3a".
        // A blank entry or a blank device id blocks nothing.
        if (mServiceConfig.getDisable_device() != null && mServiceConfig.getDisable_device().size() != 0) {
            String deviceId = deviceId();
            for (String s : mServiceConfig.getDisable_device()) {
                if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(s)
                        && deviceId.endsWith(s)) {
                    return false;
                }
            }
        }
        return true;
    }

    private String deviceId() {
        // A device id set in TrackConfig wins; otherwise the id comes from DeviceUtil for this
        // context.
        return mTrackConfig != null && !TextUtils.isEmpty(mTrackConfig.getDeviceId()) ? mTrackConfig.getDeviceId() : DeviceUtil.getDeviceIds(mContext);
    }

    /**
     * 数据上报
     *
     * @param module
     * @param page
     * @param event
     * @param label1
     * @param label2
     * @param label3
     * @param ei
     * @param en
     * @param ea
     * @param extra
     */
    private void track(String module, String page, String event, String label1, String label2, String label3, String ei, String en, String ea, String extra) {
        // Events raised while offline are discarded, not queued for later.
        if (!NetworkUtil.isConnected(mContext)) {
            return;
        }
        if (!checkValidEvent(module, event)) {
            return;
        }

        // Pairs are appended in call order, and any pair with a null or empty value is left out,
        // so optional labels and extras appear only when given.
        KVBuilder kvBuilder = new KVBuilder();
        kvBuilder.setKV("a", mAppId);
        kvBuilder.setKV("c", mChannel);
        kvBuilder.setKV("v", DeviceUtil.getFormatVersionName(mContext));

        kvBuilder.setKV("as", mTrackSession.getSessionId());
        kvBuilder.setKV("t", "" + mTrackSession.getInterval());
        kvBuilder.setKV("am", "" + mTrackSession.getAtomicInteger());
        kvBuilder.setKV("d", deviceId());
        kvBuilder.setKV("o", "1");

        kvBuilder.setKV("b", DeviceUtil.getBrand() + "|" + DeviceUtil.getModel());

        kvBuilder.setKV("m", module);
        kvBuilder.setKV("p", page);
        kvBuilder.setKV("k", event);
        // Network type is "1" on Wi-Fi and "2" for any other connection.
        kvBuilder.setKV("n", !NetworkUtil.isWifi(mContext) ? "2" : "1");
        // Client time in whole seconds, so 1234567 ms is sent as 1234.
        kvBuilder.setKV("tc", "" + System.currentTimeMillis() / 1000L);

        kvBuilder.setKV("l1", label1);
        kvBuilder.setKV("l2", label2);
        kvBuilder.setKV("l3", label3);

        kvBuilder.setKV("ei", ei);
        kvBuilder.setKV("en", en);
        kvBuilder.setKV("ea", ea);
        kvBuilder.setKV("e", extra);

        // 签名：参数串MD5的末4位
        String sid = StringUtil.subStringLengthBack(MD5Util.md5Hex(kvBuilder.build()), 4);
        // The hash covers only the pairs added before this line, so "s" must stay the last pair; a
        // pair added after it would not be covered by the signature.
        kvBuilder.setKV("s", sid);

        String track_url = trackUrl() + kvBuilder.build();
        if (mTrackConfig != null && mTrackConfig.isLogEnable()) {
            Log.i(ApiManager.LOG_TAG, track_url);
        }
        // No callback is attached, so the outcome of the upload is not reported back.
        ApiRequest apiRequest = new ApiRequest(track_url);
        if (mTrackConfig != null) {
            apiRequest.setLogEnable(mTrackConfig.isLogEnable());
        }
        // The queue has no limit, so the pool never grows past its five core threads, and extra
        // requests wait in the queue.
        mThreadPoolExecutor.execute(apiRequest);

    }

    /**
     * type and name are sent as "ei" and "en"; "ea" is never sent.
     */
    public void eventCycleTrack(String module, String page, String event, String label1, String label2, String label3, String type, String name, String extra) {
        track(module, page, event, label1, label2, label3, type, name,null, extra);
    }

    /**
     * The ea argument is sent under the "ei" key; "en", "ea" and "e" are not sent.
     */
    public void deviceUserTrack(String module, String page, String event, String label1, String label2, String label3, String ea) {
        track(module, page, event, label1, label2, label3, ea,null,null, null);
    }

    public void lifeCycleTrack(String module, String page, String event, String label1, String extra) {
        track(module, page, event, label1, null, null,null,null,null,  extra);
    }

    /**
     * label3 is sent as "en" rather than "l3", and extra as "ei" rather than "e".
     */
    public void pageCycleTrack(String module, String page, String event, String label1, String label2, String label3, String extra) {
        track(module, page, event, label1, label2, null,extra,label3,null, null);
    }

    /**
     * The arguments move between slots: ea goes to "ei", type to "en" and ename to "ea".
     */
    public void specialCycleTrack(String module, String page, String event, String label1, String label2, String label3, String type, String ename, String ea, String extra) {
        track(module, page, event, label1, label2, label3,ea,type,ename,  extra);
    }

    /**
     * 获取服务端的数据上报优化配置
     */
    public void getTrackServiceConfig() {
        // The stored config is installed first, so filtering applies at once, before the fetch
        // completes or even if it fails.
        mServiceConfig = SpUtil.getInstance(mContext).getTrackServiceConfig();
        ApiRequest apiRequest = new ApiRequest(serviceUrl() + "config/" + mAppId + ".json", new ApiResponse() {
            // A failed fetch keeps whatever config was loaded from storage.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(String response) {
                // This runs on the main thread through ApiRequest's handler. Any exception,
                // including one from a malformed body, is caught and leaves the previous config in
                // place.
                try {
                    Gson gson = new Gson();
                    TrackConfigResModel config = gson.fromJson(response, TrackConfigResModel.class);
                    config.setDisableEventMap();
                    // Because the field is volatile, threads calling track see the new config
                    // without further locking.
                    mServiceConfig = config;
                    SpUtil.getInstance(mContext).setTrackServiceConfig(config);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (mTrackConfig != null) {
            apiRequest.setLogEnable(mTrackConfig.isLogEnable());
        }
        mThreadPoolExecutor.execute(apiRequest);
    }

    /**
     * Builds the query string lazily, and build() returns "" until at least one pair has been
     * accepted.
     */
    public static class KVBuilder {
        private StringBuilder stringBuilder = null;

        public String build() {
            if (stringBuilder == null) {
                return "";
            }
            return stringBuilder.toString();
        }

        public void setKV(String key, String value) {
            // Keys are appended without encoding, so a key containing "=" or "&" is refused to
            // keep the pairs intact. A null or empty value drops the pair instead of sending "k=".
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value) || key.contains("=") || key.contains("&")) {
                return;
            }
            if (stringBuilder == null) {
                stringBuilder = new StringBuilder();
            }
            // The separator goes before every pair but the first, giving "a=x&c=y".
            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }
            stringBuilder.append(key);
            stringBuilder.append("=");
            String v = "";
            try {
                // Values are percent-encoded as UTF-8, so "A B&C" becomes "A+B%26C".
                v = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            stringBuilder.append(v);

        }
    }

}
