package com.lorvevia.lib_common.util;

import android.text.TextUtils;

import com.lorvevia.api.util.SpHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's saved settings and state, over SpHelper. Settings of the rest and use timers are kept
 * per user id.
 */
public final class AppPrefs {
    private static final String PRIVACY_AGREED = "privacy_agreed";
    private static final String LOGGED_IN = "key_user_login";
    private static final String CHANNEL = "attribute_channel";
    private static final String FIRST_OPEN_DAY = "first_open_day";
    private static final String CLEAR_ENABLED = "clear_enabled";
    private static final String IGNORED_VERSION = "ignored_version";
    private static final String PLAY_POSITION = "play_position_";
    private static final String PREFERRED_QUALITY = "preferred_quality";
    /** The chosen character: home and the photo, riddle and album screens read the same one. */
    private static final String CARTOON_ID = "cartoon_id";
    private static final String REST_END_TIME = "rest_end_time_";
    private static final String REST_MINUTES = "rest_minutes_";
    private static final String APP_USE_ENABLED = "app_use_enabled_";
    private static final String REST_TIME_ENABLED = "rest_time_enabled_";
    private static final String TALK_GUIDE = "talk_guide_shown";
    private static final String VOICE_GUIDE = "voice_guide_shown";
    private static final String RIDDLE_GUIDE = "riddle_guide_shown";
    private static final String MIC_ASKED = "mic_asked";
    private static final String MIC_DENIED = "mic_denied";
    private static final String MIC_NEVER_ASK = "mic_never_ask";
    private static final String MIC_RATIONALE = "mic_rationale";

    /** Rest minutes offered by the rest popup, and the one chosen when none is saved. */
    public static final int MIN_REST_MINUTES = 5;
    public static final int MAX_REST_MINUTES = 60;
    public static final int DEFAULT_REST_MINUTES = 30;

    private AppPrefs() {
    }

    private static SpHelper sp() {
        return SpHelper.getInstance();
    }

    private static boolean getBoolean(String key, boolean def) {
        Object v = sp().get(key, def);
        return v == null ? def : (Boolean) v;
    }

    private static int getInt(String key, int def) {
        Object v = sp().get(key, def);
        return v == null ? def : (Integer) v;
    }

    private static long getLong(String key, long def) {
        Object v = sp().get(key, def);
        return v == null ? def : (Long) v;
    }

    private static String getString(String key, String def) {
        Object v = sp().get(key, def);
        return v == null ? def : (String) v;
    }

    /** Touches the store once so it is ready before the speech engine needs it. */
    public static void init() {
        sp();
    }

    // app state

    public static boolean isPrivacyAgreed() {
        return getBoolean(PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        sp().put(PRIVACY_AGREED, agreed);
    }

    /** The SDKs (Umeng, attribution, one-key login, OAID, tracking) start only after consent. */
    public static boolean canInitSdks() {
        return isPrivacyAgreed();
    }

    public static boolean isLoggedIn() {
        return getBoolean(LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        sp().put(LOGGED_IN, loggedIn);
    }

    /** The channel the attribution answered, else the one the app was built for. */
    public static String getChannel() {
        String channel = getString(CHANNEL, "");
        return TextUtils.isEmpty(channel)
                ? com.lorvevia.api.util.DeviceUtils.getChannel(com.blankj.utilcode.util.Utils.getApp()) : channel;
    }

    public static void saveChannel(String channel) {
        sp().put(CHANNEL, channel);
    }

    /**
     * True when the app is opened on the calendar day after its first open. The first call records
     * that day.
     */
    public static boolean isNextDayOpen() {
        long today = dayNumber(System.currentTimeMillis());
        long first = getLong(FIRST_OPEN_DAY, -1L);
        if (first < 0) {
            sp().put(FIRST_OPEN_DAY, today);
            return false;
        }
        return today == first + 1;
    }

    /** Days since the epoch in local time. */
    private static long dayNumber(long millis) {
        return (millis + java.util.TimeZone.getDefault().getOffset(millis)) / 86_400_000L;
    }

    public static boolean isClearEnabled() {
        return getBoolean(CLEAR_ENABLED, false);
    }

    public static void setClearEnabled(Boolean enabled) {
        sp().put(CLEAR_ENABLED, enabled != null && enabled);
    }

    public static boolean isVersionIgnored(String version) {
        return !TextUtils.isEmpty(version) && version.equals(getString(IGNORED_VERSION, ""));
    }

    /** Ignoring a version is remembered until a newer one is offered; false forgets it. */
    public static void setUpgradeIgnored(boolean ignored, String version) {
        sp().put(IGNORED_VERSION, ignored && version != null ? version : "");
    }

    // playback

    public static long getPlayPosition(int albumId) {
        return getLong(PLAY_POSITION + albumId, 0L);
    }

    public static void savePlayPosition(int albumId, long position) {
        sp().put(PLAY_POSITION + albumId, position);
    }

    public static int getPreferredQuality() {
        return getInt(PREFERRED_QUALITY, -1);
    }

    public static void setPreferredQuality(int quality) {
        sp().put(PREFERRED_QUALITY, quality);
    }

    /** The chosen character; -1 when none was chosen. */
    public static int getCartoonId() {
        return getInt(CARTOON_ID, -1);
    }

    public static void setCartoonId(int id) {
        sp().put(CARTOON_ID, id);
    }

    /** The same chosen character, under the name the photo, riddle and album screens use. */
    public static int getSelectedCartoonId() {
        return getCartoonId();
    }

    public static void setSelectedCartoonId(int id) {
        setCartoonId(id);
    }

    // rest and use timers, per user

    /** When the current rest ends, in epoch milliseconds; 0 when none. */
    public static long getRestEndTime(String userId) {
        return getLong(REST_END_TIME + userId, 0L);
    }

    public static void setRestEndTime(String userId, long endMillis) {
        sp().put(REST_END_TIME + userId, endMillis);
    }

    /** The chosen minutes of use before a rest, within 5 to 60. */
    public static int getRestMinutes(String userId) {
        int min = getInt(REST_MINUTES + userId, DEFAULT_REST_MINUTES);
        return Math.max(MIN_REST_MINUTES, Math.min(MAX_REST_MINUTES, min));
    }

    public static void setRestMinutes(String userId, int minutes) {
        sp().put(REST_MINUTES + userId, Math.max(MIN_REST_MINUTES, Math.min(MAX_REST_MINUTES, minutes)));
    }

    /** The use timer counts this many seconds: the chosen minutes. */
    public static int getUseDuration(String userId) {
        return getRestMinutes(userId) * 60;
    }

    public static boolean isAppUseEnabled(String userId) {
        return getBoolean(APP_USE_ENABLED + userId, false);
    }

    public static void setAppUseEnabled(String userId, boolean enabled) {
        sp().put(APP_USE_ENABLED + userId, enabled);
    }

    /** The use timer runs when the app-use switch is on. */
    public static boolean isUseTimerEnabled(String userId) {
        return isAppUseEnabled(userId);
    }

    public static boolean isRestTimeEnabled(String userId) {
        return getBoolean(REST_TIME_ENABLED + userId, false);
    }

    public static void setRestTimeEnabled(String userId, boolean enabled) {
        sp().put(REST_TIME_ENABLED + userId, enabled);
    }

    /** The AI reminds of rest when the rest switch is on. */
    public static boolean isRestReminderEnabled(String userId) {
        return isRestTimeEnabled(userId);
    }

    // guides shown once

    public static boolean isTalkGuideShown() {
        return getBoolean(TALK_GUIDE, false);
    }

    public static void setTalkGuideShown(boolean shown) {
        sp().put(TALK_GUIDE, shown);
    }

    public static boolean isVoiceGuideShown() {
        return getBoolean(VOICE_GUIDE, false);
    }

    public static void setVoiceGuideShown(boolean shown) {
        sp().put(VOICE_GUIDE, shown);
    }

    public static boolean isRiddleGuideShown() {
        return getBoolean(RIDDLE_GUIDE, false);
    }

    public static void setRiddleGuideShown() {
        sp().put(RIDDLE_GUIDE, true);
    }

    // microphone permission: asked, denied once, denied for good, rationale shown

    public static boolean isMicAsked() {
        return getBoolean(MIC_ASKED, false);
    }

    private static void micFlag(String key, boolean value) {
        sp().put(MIC_ASKED, true);
        sp().put(key, value);
    }

    public static boolean isMicDenied() {
        return getBoolean(MIC_DENIED, false);
    }

    public static void setMicDenied(boolean denied) {
        micFlag(MIC_DENIED, denied);
    }

    /** A first refusal was recorded. */
    public static boolean isMicFirstRefused() {
        return isMicDenied();
    }

    public static boolean isMicDeniedForever() {
        return getBoolean(MIC_NEVER_ASK, false);
    }

    public static void setMicDeniedForever(boolean never) {
        micFlag(MIC_NEVER_ASK, never);
    }

    public static void setMicNeverAsk(boolean never) {
        setMicDeniedForever(never);
    }

    public static void setMicPermissionNeverAsk(boolean never) {
        setMicDeniedForever(never);
    }

    public static boolean isMicRationaleShown() {
        return getBoolean(MIC_RATIONALE, false);
    }

    public static void setMicRationaleShown(boolean shown) {
        micFlag(MIC_RATIONALE, shown);
    }

    public static boolean isMicPermissionRationale() {
        return isMicRationaleShown();
    }

    public static void setMicPermissionRationale(boolean shown) {
        setMicRationaleShown(shown);
    }

    // dates from the backend ("yyyy-MM-dd", optionally followed by a time)

    /** "2019-05-01 08:00:00" → "2019-05-01"; text that isn't such a date is returned as it is. */
    public static String formatDate(String date) {
        Date d = parseDay(date);
        return d == null ? (date == null ? "" : date) : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /** "2025-12-31 23:59:59" → "2025年12月31日"; text that isn't such a date is returned as it is. */
    public static String formatExpireDate(String date) {
        Date d = parseDay(date);
        return d == null ? (date == null ? "" : date) : new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(d);
    }

    private static Date parseDay(String date) {
        if (date == null || date.length() < 10) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            f.setLenient(false);
            return f.parse(date.substring(0, 10));
        } catch (Exception e) {
            return null;
        }
    }
}
