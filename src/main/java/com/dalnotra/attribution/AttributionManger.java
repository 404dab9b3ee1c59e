/*
 * Runs a device attribution request against the backend and reports each outcome through the
 * configured listener. attribute() first asks MsaHelper for an OAID, then startAttribute raises a
 * pending-attempt counter and, if no request is in flight, calls sendAttribute; new users can also
 * take a separate Huawei path. sendAttribute compares the identifiers stored at the last success
 * with fresh readings, and skips the network call when they match. On each failure it lowers the
 * counter and calls itself again until the counter reaches zero. On success,
 * handlerAttributionElement stores the identifiers in SpUtil, and the event tracking methods check
 * that success before they send anything.
 */
package com.dalnotra.attribution;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dalnotra.attribution.api.ApiBaseListener;
import com.dalnotra.attribution.api.ApiManager;
import com.dalnotra.attribution.model.AttributionModel;
import com.dalnotra.attribution.util.DeviceUtil;
import com.dalnotra.attribution.util.HwAdCallUtil;
import com.dalnotra.attribution.util.MsaHelper;
import com.dalnotra.attribution.util.SpUtil;
import com.lorvevia.lib_common.util.AppConstants;

/**
 * Only in-flight request state is kept in fields; attribution results and identifier snapshots are
 * read from and written to SpUtil.
 */
public class AttributionManger {

    public static final String LOG_TAG = "AttributionManger";
    private Application application;
    private AttributionConfig attributionConfig;

    private ApiManager apiManager;

    /**
     * True while sendAttribute runs or waits for its API callback; startAttribute checks it, so a
     * second call only raises requestCount instead of starting a parallel request.
     */
    private boolean isRequesting;

    /**
     * Pending attempts: each startAttribute adds one, each failed or skipped attempt subtracts one
     * and retries while the count stays above zero, and success resets it to zero. Example: two
     * attribute calls during one request give 2; a failure drops it to 1 and sends again; a second
     * failure drops it to 0 and the next sendAttribute returns at once.
     */
    private int requestCount;

    /**
     * Set by sendHuaweiAttribute; inside this class it is cleared only on the already-succeeded
     * exit, otherwise through setHuaweiRequesting.
     */
    private boolean isHuaweiRequesting;

    public static final int TYPE_NEW = 0;
    /**
     * TYPE_RELIVE forces a request even after a recorded success or with unchanged identifiers,
     * and sends "deeplink" as the extra API argument.
     */
    public static final int TYPE_RELIVE = 1;

    private Handler handler;

    /**
     * Rejects a missing application, config, app id or user id with IllegalStateException, so
     * later code uses them without checks.
     */
    public AttributionManger(Application app, AttributionConfig attributionConfig) {
        if (app == null) {
            throw new IllegalStateException("Application cannot be null!!");
        }
        if (attributionConfig == null) {
            throw new IllegalStateException("AttributionConfig cannot be null!!");
        }
        if (TextUtils.isEmpty(attributionConfig.getAppId())) {
            throw new IllegalStateException("AppID cannot be null!!");
        }

        if (TextUtils.isEmpty(attributionConfig.getUserId())) {
            throw new IllegalStateException("UserId cannot be null!!");
        }

        this.application = app;
        this.attributionConfig = attributionConfig;
        this.apiManager = new ApiManager(application, this.attributionConfig);
        handler = new Handler(Looper.getMainLooper());
    }

    private synchronized void clearRequestCount() {
        requestCount = 0;
    }

    /**
     * Runs only after the server confirms attribution; it records the success time and snapshots
     * OAID, both IMEIs, Android ID, MAC and user agent, which the next sendAttribute compares
     * against.
     */
    private void handlerAttributionElement() {
        SpUtil.getInstance(application).updateAttributeSuccessTime();

        // The MSA OAID read during attribute() becomes the stored OAID of the last success.
        String oaidMSA = SpUtil.getInstance(application).getOaidMSA();
        SpUtil.getInstance(application).setOaid(oaidMSA);

        String[] imei = DeviceUtil.getIMEIPrivacyPolicy(application,
                attributionConfig.getPrivacyPolicyListener());
        String imei1 = imei[0];
        SpUtil.getInstance(application).setImei(imei1);

        String imei2 = imei[1];
        SpUtil.getInstance(application).setImei2(imei2);

        String androidId = DeviceUtil.getAndroidID(application);
        SpUtil.getInstance(application).setAndroidId(androidId);

        String mac = DeviceUtil.getMAcAddressPrivacyPolicy(application,
                attributionConfig.getPrivacyPolicyListener());
        SpUtil.getInstance(application).setMac(mac);

        String ua = DeviceUtil.getUA();
        SpUtil.getInstance(application).setUa(ua);
    }

    private synchronized void sendAttribute(int type) {
        isRequesting = true;
        // A count of zero or below means no pending attempts; this is where the retry recursion
        // stops.
        if (requestCount <= 0) {
            isRequesting = false;
            return;
        }

        boolean attributeUpdate = type == TYPE_RELIVE;
        boolean attributeSuccess = SpUtil.getInstance(application).isAttributeSuccess();

        // A new-user request after a recorded success fails at once and drops all pending
        // attempts; TYPE_RELIVE continues past this check.
        if (attributeSuccess && !attributeUpdate) {
            if (attributionConfig.getAttributionListener() != null) {
                attributionConfig.getAttributionListener().onAttrFail("归因无效");
            }
            isRequesting = false;
            clearRequestCount();
            return;
        }

        // Values stored at the last success, compared below with fresh readings.
        String oaid = SpUtil.getInstance(application).getOaid();
        String imei1 = SpUtil.getInstance(application).getImei();
        String imei2 = SpUtil.getInstance(application).getImei2();
        String androidId = SpUtil.getInstance(application).getAndroidId();
        String mac = SpUtil.getInstance(application).getMac();
        String ua = SpUtil.getInstance(application).getUa();

        String[] imeis = DeviceUtil.getIMEIPrivacyPolicy(application,
                attributionConfig.getPrivacyPolicyListener());

        String mac2 = DeviceUtil.getMAcAddressPrivacyPolicy(application,
                attributionConfig.getPrivacyPolicyListener());

        String androidId2 = DeviceUtil.getAndroidIDPrivacyPolicy(application,
                attributionConfig.getPrivacyPolicyListener());

        String oaid2 = SpUtil.getInstance(application).getOaidMSA();

        // Null fresh values become "" so they compare equal to a stored empty string.
        String imei1New = TextUtils.isEmpty(imeis[0])? "" : imeis[0];
        String imei2New = TextUtils.isEmpty(imeis[1]) ? "" : imeis[1];
        androidId2 = TextUtils.isEmpty(androidId2)? "" : androidId2;
        mac2 = TextUtils.isEmpty(mac2) ? "" : mac2;

        String ua2 = DeviceUtil.getUA();

        // nothing changed since the last successful attribution
        if (TextUtils.equals(oaid, oaid2) &&
                TextUtils.equals(imei1, imei1New) &&
                TextUtils.equals(imei2, imei2New) &&
                TextUtils.equals(androidId, androidId2) &&
                TextUtils.equals(mac, mac2) &&
                TextUtils.equals(ua, ua2) && !attributeUpdate) {

            // Unchanged identifiers count as a failed attempt: the counter drops and the method
            // calls itself again, repeating the same comparison for each remaining attempt.
            if (attributionConfig.getAttributionListener() != null) {
                attributionConfig.getAttributionListener().onAttrFail("归因无效");
            }
            isRequesting = false;
            setRequestCount(false);
            sendAttribute(type);
            return;
        }

        String deeplink = "";
        if (type == TYPE_RELIVE) {
            deeplink = "deeplink";
        }
        apiManager.attrbutionChannel(new ApiBaseListener<AttributionModel>() {
            @Override
            public void onApiSuccess(AttributionModel t) {
                isRequesting = false;
                if (attributionConfig != null && attributionConfig.isLog()) {
                    Log.i(LOG_TAG, "attrbution success. type=" + type);
                }

                // The type is stored even when the server reports a failed status.
                SpUtil.getInstance(application).setAttributeType(type);
                // Only a non-null model whose isStatus() is true counts as success; anything else
                // takes the retry path.
                if (t != null && t.isStatus()) {
                    handlerAttributionElement();
                    // Clearing the back-event list lets trackOnce send those events again after a
                    // new attribution.
                    SpUtil.getInstance(application).clearBackEvents();

                    if (attributionConfig.getAttributionListener() != null) {
                        attributionConfig.getAttributionListener().onAttrSuccess(t.getChannel());
                    }

                    clearRequestCount();
                } else {

                    if (attributionConfig.getAttributionListener() != null) {
                        attributionConfig.getAttributionListener().onAttrFail("后台服务出错");
                    }
                    setRequestCount(false);
                    sendAttribute(type);
                }
            }

            @Override
            public void onApiFailure(String error) {
                isRequesting = false;
                if (attributionConfig.getAttributionListener() != null) {
                    attributionConfig.getAttributionListener().onAttrFail(error);
                }
                setRequestCount(false);
                sendAttribute(type);
            }
        }, deeplink);
    }

    /**
     * Does not use requestCount and is not synchronized; a Huawei success stored in SpUtil blocks
     * further calls. It passes the first IMEI (or "") and the MSA OAID to HwAdCallUtil, together
     * with apiManager.
     */
    private void sendHuaweiAttribute() {
        isHuaweiRequesting = true;
        boolean attributeSuccess = SpUtil.getInstance(application).isHuaweiAttributeSuccess();
        if (attributeSuccess) {
            if (attributionConfig.getAttributionListener() != null) {
                attributionConfig.getAttributionListener().onHuaweiAttrFail("归因无效");
            }
            isHuaweiRequesting = false;
            return;
        }

        String[] imeis = DeviceUtil.getIMEIPrivacyPolicy(application,
                attributionConfig.getPrivacyPolicyListener());
        String oaid2 = SpUtil.getInstance(application).getOaidMSA();

        String imei1 = TextUtils.isEmpty(imeis[0]) ? "" : imeis[0];

        HwAdCallUtil.INSTANCE.attribute(this.application, this.attributionConfig, imei1, oaid2, this.apiManager);
    }

    /**
     * Synchronized like sendAttribute and clearRequestCount, so changes to the counter do not
     * interleave.
     */
    private synchronized void setRequestCount(boolean isAdd) {
        if (isAdd) {
            requestCount++;
        } else {
            requestCount--;
        }
    }

    /**
     * Always counts the attempt first, so a call made during a running request is retried later
     * instead of being lost.
     */
    private void startAttribute(int type) {
        setRequestCount(true);
        if (!isRequesting) {
            sendAttribute(type);
        }

        if (type == TYPE_NEW) {
            // The Huawei path applies only to new users and only when the config enables it.
            if (attributionConfig.isUseHuaweiAttribute() && !isHuaweiRequesting) {
                sendHuaweiAttribute();
            }
        }
    }

    /**
     * 归因
     *
     * @param type 0.新用户 1.用户下次启动唤回
     */
    public synchronized void attribute(int type) {
        // startAttribute runs from the MsaHelper callback after the OAID lookup; if building the
        // helper or getOaidId throws any Exception or Error, attribution starts at once without
        // the OAID step.
        try {
            MsaHelper msaHelper = new MsaHelper(application, attributionConfig.getCertPath(), () -> {
                startAttribute(type);
            });
            msaHelper.getOaidId();
        }catch (Exception | Error e) {
            startAttribute(type);
        }
    }

    public int getAttributeType() {
        int type = SpUtil.getInstance(application).getAttributeType();
        return type;
    }

    public boolean isAttributeSuccess() {
        boolean isSuc = SpUtil.getInstance(application).isAttributeSuccess();
        return isSuc;
    }

    public boolean isHuaweiAttributeSuccess() {
        boolean isSuc = SpUtil.getInstance(application).isHuaweiAttributeSuccess();
        return isSuc;
    }

    public boolean isHuaweiRequesting() {
        return isHuaweiRequesting;
    }

    public void setHuaweiRequesting(boolean huaweiRequesting) {
        isHuaweiRequesting = huaweiRequesting;
    }

    /**
     * Events are sent only after standard or Huawei attribution has succeeded. The name is
     * recorded as a back event before the request, so trackOnce skips it later even if sending
     * fails.
     */
    public void track(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        if (isAttributeSuccess() || isHuaweiAttributeSuccess()) {

            SpUtil.getInstance(application).addBackEvent(eventName);
            apiManager.event(eventName, new ApiBaseListener<AttributionModel>() {
                @Override
                public void onApiSuccess(AttributionModel t) {
                    if (t.isStatus()) {
                        if (attributionConfig.getAttributionListener() != null) {
                            attributionConfig.getAttributionListener().onEventSuccess(eventName);
                        }
                    } else {
                        if (attributionConfig.getAttributionListener() != null) {
                            attributionConfig.getAttributionListener().onEventFail("后台服务出错");
                        }
                    }
                }

                @Override
                public void onApiFailure(String error) {
                    if (attributionConfig.getAttributionListener() != null) {
                        attributionConfig.getAttributionListener().onEventFail(error);
                    }
                }
            });
        }
    }

    /**
     * Sends the event only if its name is not already in the stored back-event list, using a
     * linear exact-match scan.
     */
    public void trackOnce(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        String[] events = SpUtil.getInstance(application).getBackEvents();
        for (int i = 0; i < events.length; i++) {
            if (eventName.equals(events[i])) {
                return;
            }
        }

        track(eventName);
    }

    public String getBASEURL() {
        // A debug config selects the attribute-api-t path; otherwise attribute-api is used, both
        // under AppConstants.serverUrl.
        if (attributionConfig != null && attributionConfig.isDebug()) {
            return AppConstants.serverUrl + "attribute-api-t/api/";
        }
        return AppConstants.serverUrl + "attribute-api/api/";
    }

    public int getAttributeDay2Now() {
        // The day count is computed by SpUtil from the stored success time.
        int day = SpUtil.getInstance(application).getDayNumNow2AttributeSuccess();

        return day;
    }

    public boolean isLog() {
        if (attributionConfig != null) {
            return attributionConfig.isLog();
        }
        return false;
    }
}
