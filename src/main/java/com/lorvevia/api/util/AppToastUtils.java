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
     * setApplication must run first. Otherwise appContext is null and this throws.
     */
    public static void showToastResource(int resId) {
        Application ctx = appContext;
        showToast(ctx.getApplicationContext().getResources().getString(resId));
    }

    public static void showToast(String text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Any exception from the toast library is swallowed.
        try {
            // 配置吐司样式并显示
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.q(0xFF000000);
            toastUtils.u(0xFFFFFFFF);
            toastUtils.r(0xFFFFFFFF);
            toastUtils.t(-1, -1, -1);
            toastUtils.s(false);
            toastUtils.w(text);
        } catch (Exception bug) {

        }
    }
}
