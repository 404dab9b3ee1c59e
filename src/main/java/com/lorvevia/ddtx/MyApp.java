/*
 * Process-wide startup run in onCreate. It pre-initializes tracking, sets Glide's view tag id and
 * loads a native library. Analytics and the other SDKs start only when AppPrefs allows it. It then
 * registers listeners that react to foreground and background changes and to activity lifecycle
 * events.
 */
package com.lorvevia.ddtx;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.ddtx.util.ActivityLifecycleCallbacksImpl;
import com.lorvevia.lib_common.BaseApplication;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.CommonUtils;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.track.TrackSdk;
import com.umeng.commonsdk.UMConfigure;

import app.core.AnalyticsEvents;
import app.core.AppInitializer;

import com.bumptech.glide.request.target.ViewTarget;

public class MyApp extends BaseApplication {

    /**
     * Only RuntimeException is caught, and UnsatisfiedLinkError is an Error, not an Exception, so
     * a failed library load still propagates out of onCreate.
     */
    public final void loadNativeLibrary() {
        try {
            System.loadLibrary("msaoaidsec");
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        //预埋点
        TrackSdk.preInit(this, AppConstants.secretKey, DeviceUtils.getChannel(this));
        // Glide then keeps its request on a view under this id rather than the plain view tag,
        // which leaves setTag free for other uses such as the data binding tags.
        ViewTarget.setTagId(R.id.glide_tag);
        //so加载
        loadNativeLibrary();
        // The UMConfigure pre-init, the cold-start event and AppInitializer.initSdks all run only
        // when this check passes; otherwise all three are skipped for this launch.
        if (AppPrefs.canInitSdks()) {
            //友盟预初始化
            UMConfigure.preInit(this, AppConstants.appKey, AppPrefs.getChannel());
            UMConfigure.setProcessEvent(true);
            AnalyticsEvents.trackColdStart();
            //初始化各自sdk
            AppInitializer.initSdks(this);
        }
        // Each callback updates the shared paused flag in CommonUtils before posting its event, so
        // subscribers that read the flag see the new state.
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                //回前台处理
                CommonUtils.getInstance().setPaused(false);
                EventBusUtils.postEvent(new Event<>(EventCode.APP_RUN_FOREGROUND));
            }

            @Override
            public void onBackground(Activity activity) {
                //退后台处理
                CommonUtils.getInstance().setPaused(true);
                EventBusUtils.postEvent(new Event<>(EventCode.APP_RUN_BACKGROUND));
            }
        });
        // The same singleton receives per-activity callbacks and also observes the process-wide
        // lifecycle.
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl.getInstance());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(ActivityLifecycleCallbacksImpl.getInstance());
    }
}
