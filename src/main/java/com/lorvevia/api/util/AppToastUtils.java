/*
 * Shows short toasts through the utilcode ToastUtils, using an Application kept in a static field.
 * setApplication must run before showToastResource, which reads that field to resolve a string
 * resource and passes the text to showToast. showToast drops empty text and swallows any exception
 * raised while styling or showing the toast.
 */
package com.lorvevia.api.util;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public abstract class AppToastUtils {

    public static Application appContext;

    public static synchronized void setApplication(Application application) {
        appContext = application;
    }

    /**
     * Throws NullPointerException if setApplication has not been called yet, because appContext is
     * used without a check.
     */
    public static void showToastResource(int resId) {
        Application ctx = appContext;
        showToast(ctx.getApplicationContext().getResources().getString(resId));
    }

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            // 配置吐司样式并显示
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setBgColor(0xFF000000);
            toastUtils.setTextColor(0xFFFFFFFF);
            toastUtils.setBgResource(0xFFFFFFFF);
            toastUtils.setGravity(-1, -1, -1);
            toastUtils.setDurationIsLong(false);
            toastUtils.show(text);
        } catch (Exception bug) {

        }
    }
}
