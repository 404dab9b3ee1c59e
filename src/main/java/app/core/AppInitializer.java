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

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

public  abstract class AppInitializer {
    private static final String ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";

    /**
     * Runs on every start, before consent: the router. The route root is registered by name, as
     * ARouter's register plug-in does at build time; its scan of the installed dex files finds
     * nothing where there are none (under Robolectric).
     */
    public static void init(Application app) {
        // ARouter's own routes (its interceptor service, which every navigation goes through), as
        // the register plug-in would add them; the app's are added below
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        } catch (ReflectiveOperationException e) {
            AiLog.error("ARouter's own routes not registered: " + e);
        }
        ARouter.init(app);
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            ((IRouteRoot) Class.forName(ROUTE_ROOT).getConstructor().newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            AiLog.error("routes not registered: " + e);
        }
    }

    public static void  initSdks(Application app){
        AiLog.log("PUSH_LOG", "当前进程号：" + Process.myPid());
        if (isMainProcess(app)) {
            AiLog.log("PUSH_LOG", "当前是主进程");
            OneKeyLoginInit.initOneKeyLogin();
            OaidLoader.fetchOaidVersion();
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
                            if (!TextUtils.isEmpty(channel)) {
                                //attribution success
                                AiLog.log("yuyuyu", "onAttrSuccess:" + channel);
                                TrackSdk.setAttributeChannel(channel);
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
                            AppPrefs.saveChannel(DeviceUtils.getChannel(app.getApplicationContext()));
                        }

                        @Override
                        public void onHuaweiAttrFail(String msg) {
                            //HuaWei attribution failure
                        }

                        @Override
                        public void onEventSuccess(String event) {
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
                        @Override
                        public boolean isAgreePrivacyPolicy() {
                            //Tell whether the privacy policy dialog has been agreed on
                            return AppPrefs.isPrivacyAgreed();
                        }
                    })
                    .build());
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



    public static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getApplicationInfo().processName;
        AiLog.log("PUSH_LOG", "mainProcessName：" + mainProcessName);
        for (ActivityManager.RunningAppProcessInfo process : processInfos) {
            AiLog.log("PUSH_LOG", "process.pid：" + process.pid + " === process.processName:" + process.processName);
            if (process.pid == Process.myPid() && process.processName.equals(mainProcessName)) {
                return true;
            }
        }
        return false;
    }
}
