/*
 * Sets up the one-key login SDK and keeps a pre-login result ready. initOneKeyLogin calls preInit
 * and then init on the GYManager singleton with ApiUtils.application, and logs the init result. It
 * then runs checkPreLogin with a callback that only logs. checkPreLogin is also usable by other
 * callers. It answers false when no SIM is ready or mobile data is off, and true when a stored
 * pre-login result is still valid. Otherwise it asks the SDK for a new pre-login and relays that
 * outcome.
 */
package app.core;

import callback.PreLoginCallback;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.GyConfig;
import com.lorvevia.api.util.ApiUtils;
import log.AiLog;

/**
 *  一键登录初始化
 */
public abstract class OneKeyLoginInit {
    public static void initOneKeyLogin( ) {
        GYManager.getInstance().preInit(ApiUtils.application);
        GYManager.getInstance().init(GyConfig.with(ApiUtils.application)
                .preLoginUseCache(true)
                .debug(false)
                .eLoginDebug(false)
                .channel("ddtx")
                .callBack(new GyCallBack() {
                    @Override
                    public void onSuccess(GYResponse gyResponse) {
                        AiLog.log( "init onSuccess response:" + gyResponse.getMsg());
                    }

                    @Override
                    public void onFailed(GYResponse gyResponse) {
                        AiLog.log( "init onFailed response:" + gyResponse.getMsg());
                    }
                })
                .build());

        // Starts right after init is requested, with 8000 as the timeout passed on to ePreLogin.
        // The result is only logged.
        checkPreLogin(8000, new PreLoginCallback() {
            @Override
            public void onPreLoginResult(boolean success) {
                AiLog.log("init app_start onPreLoginResult:" + success);
            }
        });
    }

    /** 预登录：条件不满足时回调失败，预登录结果有效时回调成功，否则发起预登录 */
    public static void checkPreLogin( int timeout,  PreLoginCallback callback) {
        // Both early exits call the callback synchronously on the caller's thread, without
        // contacting the SDK.
        if (!PhoneUtils.isSimCardReady()) {
            callback.onPreLoginResult(false);
            return;
        }

        if (!NetworkUtils.getMobileDataEnabled()) {
            callback.onPreLoginResult(false);
            return;
        }

        // Either check succeeding counts as valid; the stored result's isValid is consulted only
        // when the manager's own flag is false.
        if (GYManager.getInstance().isPreLoginResultValid() || GYManager.getInstance().getPreLoginResult().isValid()) {//预登录结果有效
            callback.onPreLoginResult(true);
            return;
        }

        // Only this branch answers later, from the SDK's callback rather than on the caller's
        // thread.
        GYManager.getInstance().ePreLogin(timeout, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                callback.onPreLoginResult(true);
            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                callback.onPreLoginResult(false);
            }
        });
    }
}
