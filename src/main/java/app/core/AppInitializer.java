/*
 * Starts the app's routing and third-party services in two stages. init registers the router's
 * generated route groups by class name and then starts ARouter. initSdks only logs unless
 * isMainProcess confirms the current process is the app's main one. In the main process it sets up
 * one-key login, fetches the OAID, and builds the attribution SDK, Umeng and the tracking SDK, in
 * that order. The attribution callbacks store the resolved channel in AppPrefs, which Umeng's
 * setup and AnalyticsEvents.trackColdStart both read.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.api.util.OaidLoader;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.track.TrackConfig;
import com.lorvevia.track.TrackSdk;
import com.dalnotra.attribution.AttributionConfig;
import com.dalnotra.attribution.AttributionSdk;
import com.dalnotra.attribution.listener.AttributionListener;
import com.dalnotra.attribution.listener.PrivacyPolicyListener;
import com.umeng.commonsdk.UMConfigure;
import log.AiLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

public  abstract class AppInitializer {
    /** The route roots ARouter's compiler generated: the app's and the router library's own. */
    private static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi"};

    /**
     * Runs on every start, before consent: the router. The generated route roots are registered by
     * name before ARouter starts, as ARouter's register plug-in does at build time; its scan of the
     * installed dex files finds nothing where there are none (under Robolectric), and its own
     * services (interceptors, autowiring) are routes of those roots.
     */
    public static void init(Application app) {
        // Each root fills a map from group name to group class, and every group is instantiated
        // and registered on its own. A reflective failure for one root is logged and skipped, so
        // the other root and ARouter.init still run.
        for (String root : ROUTE_ROOTS) {
            try {
                // Loading the root by name means a missing generated class shows up as a caught
                // ClassNotFoundException rather than stopping startup.
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName(root).getConstructor().newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                AiLog.error("routes of " + root + " not registered: " + e);
            }
        }
        // Runs after the loop so the groups are already registered when ARouter starts.
        ARouter.init(app);
    }

    public static void  initSdks(Application app){
        AiLog.log("PUSH_LOG", "当前进程号：" + Process.myPid());
        // Any other process of the app only logs and starts none of the services below.
        if (isMainProcess(app)) {
            AiLog.log("PUSH_LOG", "当前是主进程");
            // One-key login setup also starts a pre-login check right away (see OneKeyLoginInit).
            OneKeyLoginInit.initOneKeyLogin();
            OaidLoader.fetchOaidVersion();
            // The device id serves as the attribution user id and again as the tracking SDK's
            // device id, so both SDKs key on the same value.
            AttributionSdk.init(app, new AttributionConfig.Builder()
                    .setAppId("YOUR_ATTRIBUTION_APP_ID") //Application ID
                    .setUserId(DeviceUtils.getDeviceId(app))
                    .setChannel(DeviceUtils.getChannel(app))
                    .setCertPath("com.lorvevia.ddtx.cert.pem")  //Certificate path
                    .setUseHuaweiAttribute(true)
                    .setLog(false)
                    .setIsDebug(false)
                    .setAttributionListener(new AttributionListener() {
                        @Override
                        public void onAttrSuccess(String channel) {
                            // An empty channel is ignored, leaving TrackSdk and the stored channel
                            // as they were.
                            if (!TextUtils.isEmpty(channel)) {
                                //attribution success
                                AiLog.log("yuyuyu", "onAttrSuccess:" + channel);
                                TrackSdk.setAttributeChannel(channel);
                                // The saved channel is what Umeng's init and
                                // AnalyticsEvents.trackColdStart read on later calls.
                                AppPrefs.saveChannel(channel);

                            }
                        }

                        @Override
                        public void onHuaweiAttrSuccess(String channel) {
                            if (!TextUtils.isEmpty(channel)) {
                                //HuaWei attribution success
                                AiLog.log("yuyuyu", "onHuaweiAttrSuccess:" + channel);
                                TrackSdk.setAttributeChannel(channel);
                                AppPrefs.saveChannel(channel);
                            }
                        }

                        @Override
                        public void onAttrFail(String msg) {
                            AiLog.log("yuyuyu", "onAttrFail:" + msg);
                            // On failure the stored channel falls back to DeviceUtils' channel, so
                            // AppPrefs still holds one. TrackSdk is not told about this channel.
                            AppPrefs.saveChannel(DeviceUtils.getChannel(app.getApplicationContext()));
                        }

                        @Override
                        public void onHuaweiAttrFail(String msg) {
                            //HuaWei attribution failure
                        }

                        @Override
                        public void onEventSuccess(String event) {
                            // Attribute type 0 becomes "new" and 1 becomes "active"; any other
                            // type returns without reporting. Example: type 1 with event
                            // "next_day_open_callback" ends in TrackSdk.onEvent("apptrack",
                            // "retention", "active").
                            String attributionType = "";
                            String eventType = "";
                            //attribution type
                            if (AttributionSdk.getAttributionManger().getAttributeType() == 0) {
                                attributionType = "new";
                            } else if (AttributionSdk.getAttributionManger().getAttributeType() == 1) {
                                attributionType = "active";
                            }

                            if (attributionType == "") return;

                            //eventId to event type
                            if (event.equals("next_day_open_callback")) {
                                // This is the only event id that maps to a type, so every other
                                // event stops at the next check.
                                eventType = "retention";
                            }

                            if (eventType == "") return;

                            TrackSdk.onEvent("apptrack", eventType, attributionType);
                        }

                        @Override
                        public void onEventFail(String event) {

                        }
                    })
                    .setPrivacyPolicyListener(new PrivacyPolicyListener() {
                        // Reads the consent flag from AppPrefs on each call, so the SDK sees the
                        // current choice rather than a value captured when the config was built.
                        @Override
                        public boolean isAgreePrivacyPolicy() {
                            //Tell whether the privacy policy dialog has been agreed on
                            return AppPrefs.isPrivacyAgreed();
                        }
                    })
                    .build());
            // Umeng receives whatever channel AppPrefs holds right now, which may predate this
            // start's attribution result.
            UMConfigure.init(app, AppConstants.appKey, AppPrefs.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setProcessEvent(true);
            TrackSdk.init(app, new TrackConfig.Builder()
                    .setDeviceId(DeviceUtils.getDeviceId(app))
                    .setLogEnable(false)
                    .build());
        } else {
            AiLog.log("PUSH_LOG", "当前不是主进程");

        }
    }



    /**
     * Returns true only when some running-process entry has this process's pid and also the
     * process name from ApplicationInfo. If no entry matches, it returns false, and initSdks
     * starts nothing.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getApplicationInfo().processName;
        AiLog.log("PUSH_LOG", "mainProcessName：" + mainProcessName);
        for (ActivityManager.RunningAppProcessInfo process : processInfos) {
            AiLog.log("PUSH_LOG", "process.pid：" + process.pid + " === process.processName:" + process.processName);
            // Both must match. A name check alone would also succeed when called from another
            // process, because the main process's entry carries the main name.
            if (process.pid == Process.myPid() && process.processName.equals(mainProcessName)) {
                return true;
            }
        }
        return false;
    }
}
