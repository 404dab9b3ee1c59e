package com.lorvevia.lib_common.util;

/**
 * App-wide constants. Every backend, web-page and download address derives from ONE setting, the
 * system property "ddtx.server" (default: a server on this machine), so runs and tests point the
 * app at the stand-in backend of stubs/.
 */
public final class AppConstants {
    private AppConstants() {
    }

    /** The server root, ending in "/". */
    public static String serverUrl = withSlash(System.getProperty("ddtx.server", "http://127.0.0.1:8321/"));

    /** Umeng app key and the tracking secret: this build has none of its own. */
    public static String appKey = System.getProperty("ddtx.umengKey", "");
    public static String secretKey = System.getProperty("ddtx.trackSecret", "");

    public static String apiUrl = serverUrl;
    public static String loginApiUrl = serverUrl + "account/";
    public static String baseUrl = serverUrl + "web/vip";
    public static String helpPageUrl = serverUrl + "web/privacy";
    public static String userAgreementUrl = serverUrl + "web/agreement";
    public static String cancellationUrl = serverUrl + "web/cancellation";
    public static String feedbackUrl = serverUrl + "web/feedback";

    public static String privacyPolicyTitle = "隐私政策";
    public static String serviceAgreementTitle = "用户协议";
    public static String imageFolder = "Pictures/ddtx";
    public static String geYanProvider = "geyan";
    public static String smsCodeType = "sms";
    public static String wechatSource = "wechat";

    /** intent_recognition names of a chat reply that the home screen acts on. */
    public static String INTENT_ALBUM_LIST = "album_list";
    public static String INTENT_RIDDLE = "riddle";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
