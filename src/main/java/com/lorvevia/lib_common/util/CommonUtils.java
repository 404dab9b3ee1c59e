package com.lorvevia.lib_common.util;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.http.common.ExceptionHandler;
import com.lorvevia.api.http.common.ResponseThrowable;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;

import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Process-wide state (paused in the background, ready after a rest) and small helpers.
 */
public final class CommonUtils {
    private static final CommonUtils INSTANCE = new CommonUtils();

    private volatile boolean paused;
    private volatile boolean ready;

    private CommonUtils() {
    }

    public static CommonUtils getInstance() {
        return INSTANCE;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Applied after handleResult: a call refused for its token (HTTP 401 or the server's
     * TOKEN_ERROR) logs the user out and posts TOKEN_ERROR; the error still reaches the caller.
     */
    public static <T> ObservableTransformer<T, T> logoutCheckTransformer() {
        return upstream -> upstream.doOnError(e -> {
            if (e instanceof ResponseThrowable) {
                int code = ((ResponseThrowable) e).code;
                if (code == 401 || code == ExceptionHandler.APP_ERROR.TOKEN_ERROR) {
                    User.logout();
                    EventBusUtils.postEvent(new Event<>(EventCode.TOKEN_ERROR));
                }
            }
        });
    }
}
