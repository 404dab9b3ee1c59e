/*
 * Holds identifiers for raw resources, with values running consecutively from 0x7f110000 to
 * 0x7f110010 in name order.
 */
package com.lorvevia.ddtx;

public final class R$raw {
    public static int ai_like_mission_complete = 0x7f110000;

    public static int ai_normal_lottie = 0x7f110001;

    public static int ai_thinking = 0x7f110002;

    public static int aientering = 0x7f110003;

    public static int album_playing = 0x7f110004;

    public static int change_ai_role = 0x7f110005;

    public static int damoxing_speak = 0x7f110006;

    public static int keep = 0x7f110007;

    public static int libai_tap = 0x7f110008;

    public static int lottie_hand = 0x7f110009;

    public static int microphone = 0x7f11000a;

    public static int open_mission_gift = 0x7f11000b;

    /**
     * riddle_success (0x7f11000c) and riddlesuccess (0x7f11000d) are distinct identifiers; the
     * underscored name sorts first because '_' is below 's'.
     */
    public static int riddle_success = 0x7f11000c;

    public static int riddlesuccess = 0x7f11000d;

    public static int takephoto = 0x7f11000e;

    public static int today_mission_gift = 0x7f11000f;

    public static int user_speak = 0x7f110010;

    private R$raw() {}
}
