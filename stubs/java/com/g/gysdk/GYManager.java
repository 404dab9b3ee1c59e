/*
 * Stand-in for GeYan one-key login (com.g.gysdk, Getui's gysdk: a vendor AAR not served by any
 * registry). A sign-in service, so only a plain stand-in that lets the app run: init succeeds; a
 * pre-login is valid and shows the SIM's number masked (the number the phone reports, else the
 * system property "gysdk.phone"); the login button, with the privacy box ticked, answers this
 * install's gyuid and a fresh token. The system property "gysdk.fail" makes it fail:
 * "login" fails the login only, "prelogin" the pre-login (and so the login), "all" also the init.
 */
package com.g.gysdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lorvevia.lib_common.util.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GYManager {
    private static final GYManager INSTANCE = new GYManager();
    private static final String PRIVACY_NAME = "认证服务条款";
    private static final long TOKEN_LIFETIME_MS = 10 * 60 * 1000L;

    private Context context;
    private GyConfig config;
    private Handler mainHandler;
    private volatile GyPreloginResult preLoginResult = new GyPreloginResult(false, "", "", "");

    private GYManager() {
    }

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public void init(GyConfig config) {
        this.config = config;
        if (context == null && config != null && config.context != null) {
            context = config.context.getApplicationContext();
        }
        if (config == null || config.callBack == null) {
            return;
        }
        if (context == null) {
            post(config.callBack, false, failure(GyErrorCode.NOT_INIT, "no context"));
        } else if (failing("all")) {
            post(config.callBack, false, failure(GyErrorCode.OPERATOR_FAILED, "init failed"));
        } else {
            post(config.callBack, true, message("init success"));
        }
    }

    public boolean isPreLoginResultValid() {
        return preLoginResult.isValid();
    }

    /** Never null: before a pre-login succeeds it is an invalid result with empty fields. */
    public GyPreloginResult getPreLoginResult() {
        return preLoginResult;
    }

    /**
     * Answers at once (the timeout is what the real SDK would wait for the carrier).
     */
    public void ePreLogin(int timeout, GyCallBack callBack) {
        if (context == null) {
            post(callBack, false, failure(GyErrorCode.NOT_INIT, "not init"));
            return;
        }
        if (failing("prelogin") || failing("all")) {
            preLoginResult = new GyPreloginResult(false, "", "", "");
            post(callBack, false, failure(GyErrorCode.OPERATOR_FAILED, "pre login failed"));
            return;
        }
        preLoginResult = new GyPreloginResult(true, mask(phoneNumber()), PRIVACY_NAME,
                AppConstants.serverUrl + "web/gy-terms");
        post(callBack, true, message("pre login success"));
    }

    /**
     * Shows the masked number and the slogan in the app's views and takes over its login button:
     * each tap first calls the app's click listener, then, if the privacy box is ticked, logs in
     * and answers the callback (a success uses up the pre-login).
     */
    public void eAccountLogin(final EloginActivityParam param, int timeout, final GyCallBack callBack) {
        if (context == null) {
            post(callBack, false, failure(GyErrorCode.NOT_INIT, "not init"));
            return;
        }
        final GyPreloginResult result = preLoginResult;
        if (!result.isValid()) {
            post(callBack, false, failure(GyErrorCode.PRE_LOGIN_INVALID, "pre login result invalid"));
            return;
        }
        if (param.numberTextview != null) {
            param.numberTextview.setText(result.getMaskedNumber());
        }
        if (param.sloganTextview != null) {
            param.sloganTextview.setText("认证服务由运营商提供");
        }
        if (param.loginButton == null) {
            return;
        }
        param.loginButton.setOnClickListener(view -> {
            if (param.loginOnClickListener != null) {
                param.loginOnClickListener.onClick(view);
            }
            if (param.privacyCheckbox != null && !param.privacyCheckbox.isChecked()) {
                if (param.uiErrorListener != null) {
                    param.uiErrorListener.onError("privacy not checked");
                }
                return;
            }
            if (!preLoginResult.isValid()) {
                callBack.onFailed(new GYResponse(gyuid(), failure(GyErrorCode.PRE_LOGIN_INVALID, "pre login result invalid")));
            } else if (failing("login") || failing("prelogin") || failing("all")) {
                callBack.onFailed(new GYResponse(gyuid(), failure(GyErrorCode.OPERATOR_FAILED, "login failed")));
            } else {
                preLoginResult = new GyPreloginResult(false, "", "", "");
                callBack.onSuccess(new GYResponse(gyuid(), token()));
            }
        });
    }

    private static boolean failing(String what) {
        return what.equals(System.getProperty("gysdk.fail"));
    }

    private String phoneNumber() {
        String number = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                number = tm.getLine1Number();
            }
        } catch (Exception ignored) {
            // no permission to read it
        }
        if (TextUtils.isEmpty(number)) {
            number = System.getProperty("gysdk.phone", "13800000000");
        }
        return number;
    }

    /** "13812345678" → "138****5678"; a number of under 8 digits is masked whole. */
    private static String mask(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() > 11) {
            digits = digits.substring(digits.length() - 11);
        }
        if (digits.length() < 8) {
            return "****";
        }
        return digits.substring(0, 3) + "****" + digits.substring(digits.length() - 4);
    }

    /** This install's id, made once and kept. */
    private synchronized String gyuid() {
        SharedPreferences sp = context.getSharedPreferences("gysdk", Context.MODE_PRIVATE);
        String id = sp.getString("gyuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("gyuid", id).apply();
        }
        return id;
    }

    private static String token() {
        try {
            JSONObject data = new JSONObject();
            data.put("token", UUID.randomUUID().toString().replace("-", ""));
            data.put("expiredTime", System.currentTimeMillis() + TOKEN_LIFETIME_MS);
            return new JSONObject().put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String message(String msg) {
        try {
            return new JSONObject().put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String failure(GyErrorCode code, String msg) {
        try {
            return new JSONObject().put("errorCode", code.value).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers on the main thread, later, as the real SDK does. */
    private void post(GyCallBack callBack, boolean success, String msg) {
        if (callBack == null) {
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        final GYResponse response = new GYResponse(context == null ? "" : gyuid(), msg);
        mainHandler.post(() -> {
            if (success) {
                callBack.onSuccess(response);
            } else {
                callBack.onFailed(response);
            }
        });
    }
}
