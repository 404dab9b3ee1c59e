/*
 * Counts started activities across the app to tell when it comes to the foreground or goes to the
 * background. One shared instance is kept in a nested holder. onActivityStarted raises the counter
 * and, on the move from zero to one, reports the next-day-open event once when the stored
 * preference says so. onActivityStopped lowers the counter and calls onBackground when it reaches
 * zero.
 */
package com.lorvevia.ddtx.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalnotra.attribution.AttributionSdk;
import com.lorvevia.lib_common.util.AppPrefs;

/**
 * 用户活动监听
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Number of activities between onStart and onStop: 1 after the first start, and back to 0 when
     * the last one stops.
     */
    public int activityStartCount = 0;

    public abstract static class InstanceHolder {
        public static ActivityLifecycleCallbacksImpl instance = new ActivityLifecycleCallbacksImpl();

        public static ActivityLifecycleCallbacksImpl getInstance() {
            return instance;
        }
    }

    private ActivityLifecycleCallbacksImpl() {

    }

    public static ActivityLifecycleCallbacksImpl getInstance() {
        return InstanceHolder.getInstance();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
    }

    public void onBackground() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Pre-increment, so only the change from zero to one reaches the check, when the first
        // activity becomes visible; moving between activities keeps the count above zero.
        if (++activityStartCount == 1) {
            if(AppPrefs.isNextDayOpen()){
                AttributionSdk.getAttributionManger().trackOnce("next_day_open_callback");
            }

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count reaches 0 only when the last started activity stops, which marks the move to
        // the background.
        if (--activityStartCount == 0) {
            onBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
