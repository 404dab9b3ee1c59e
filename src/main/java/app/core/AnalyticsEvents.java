/*
 * Reports named app events to the Umeng analytics SDK. Each tracking method builds a new parameter
 * map and fills in the keys its event needs. It then hands the event id and the map to trackEvent,
 * the single place that calls MobclickAgent.onEventObject. That call uses the application context
 * from ApiUtils, so ApiUtils.application must be set before any method here runs. Several events
 * share the "sence" key, which holds the caller's screen or entry point as passed in.
 */
package app.core;

import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.lib_common.util.AppPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared abstract and holding only static members, so it is used without creating an instance.
 */
public  abstract  class AnalyticsEvents {

    /**
     * 统计 AI 语音助手跳转
     */
    public static void trackTalkClick(String sence) {
        Map<String, Object> params = new HashMap<>();
        // Every scene-carrying event here uses this exact spelling "sence", so changing it in one
        // method would record that event under a different key from the rest.
        params.put("sence", sence);
        trackEvent("ai_user_talk_click", params);
    }


    /**
     * 统计语音助手使用
     */
    public static void trackTalkSent(String sence) {
        Map<String, Object> params = new HashMap<>();
        params.put("sence", sence);
        trackEvent("ai_user_talk_sent", params);
    }

    /**
     * 统计冷启动
     */
    public static void trackColdStart() {
        Map<String, Object> params = new HashMap<>();
        // AppInitializer's attribution callbacks overwrite this stored channel, so a cold start
        // reports whatever AppPrefs holds at that moment, possibly a value saved on an earlier
        // run.
        params.put("channel", AppPrefs.getChannel());
        trackEvent("app_cold_start", params);
    }

    /**
     * 统计事件
     */
    public static void trackEvent(String eventId, Map params){
        // The map is passed through as a raw Map. If ApiUtils.application has not been set, this
        // line throws a NullPointerException before the SDK is reached.
        MobclickAgent.onEventObject(ApiUtils.application.getApplicationContext(), eventId, params);
    }

    /**
     * 统计首页展现
     */
    public static void trackHomePageShow() {
        Map<String, Object> params = new HashMap<>();
        // An empty map is sent rather than null, so the event is recorded with no attributes.
        trackEvent("home_page_show", params);
    }

    /**
     * 登录失败
     */
    public static void trackLoginFail(String sence, String error) {
        Map<String, Object> params = new HashMap<>();
        params.put("sence", sence);
        params.put("error", error);
        trackEvent("login_dialog_fail", params);
    }

    /**
     * 登录弹框展现
     */
    public static void trackLoginShow(String sence) {
        Map<String, Object> params = new HashMap<>();
        params.put("sence", sence);
        trackEvent("login_dialog_show", params);
    }

    /**
     * 登录成功
     */
    public static void trackLoginSuccess(String sence, String kind) {
        Map<String, Object> params = new HashMap<>();
        params.put("sence", sence);
        params.put("kind", kind);
        trackEvent("login_dialog_success", params);
    }

    /**
     * 用户隐私政策同意
     */
    public static void trackPrivacyAgreement() {
        Map<String, Object> params = new HashMap<>();
        // The value is the string "true", not a Boolean, and this is the only value the event is
        // ever recorded with.
        params.put("result", "true");
        trackEvent("privacy_agreement", params);
    }

    /**
     * 触发灯谜类型
     */
    public static void trackRiddleCategory(String category) {
        Map<String, Object> params = new HashMap<>();
        params.put("category", category);
        trackEvent("riddle_chose_category", params);
    }

    /**
     * 统计灯谜首页展现
     */
    public static void trackRiddlePageShow() {
        Map<String, Object> params = new HashMap<>();
        trackEvent("riddle_page_show", params);
    }

    /**
     * 统计视频页展现
     */
    public static void trackVideoPageShow() {
        Map<String, Object> params = new HashMap<>();
        trackEvent("video_page_show", params);
    }


    /**
     * 统计VIP拦截弹框数量
     */
    public static void trackVipDialogShow(String sence) {
        Map<String, Object> params = new HashMap<>();
        params.put("sence", sence);
        trackEvent("vip_dialog_show", params);
    }


}
