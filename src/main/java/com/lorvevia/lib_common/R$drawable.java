/*
 * Integer resource ids for this module's drawables, such as backgrounds, icons, progress bars,
 * thumbs and tracks, one static field per drawable name.
 */
package com.lorvevia.lib_common;

public final class R$drawable {
    /**
     * The values are ids handed to resource APIs. Code should refer to them by field name, because
     * the number itself tells nothing about the drawable.
     */
    public static int bg_btn_ff752b_circle = 2131165317;
    public static int bg_white_left_round = 2131165340;
    public static int dialog_custom_bg = 2131165358;
    public static int green_circle_progressbar = 2131165363;
    public static int icon_ai_like_popup_levelicon = 2131165401;
    public static int icon_clear_cache_loading_bg = 2131165444;
    public static int icon_loading = 2131165456;
    public static int icon_rest_moon = 2131165504;
    public static int icon_rest_select_time_bg = 2131165505;
    public static int icon_rest_select_time_bottom = 2131165506;
    public static int icon_rest_select_time_top = 2131165507;
    public static int icon_rest_thumb_off = 2131165508;
    public static int icon_rest_thumb_on = 2131165509;
    public static int icon_rest_time_clock = 2131165511;
    public static int icon_rest_time_orange = 2131165513;
    public static int icon_rest_track_off = 2131165515;
    public static int icon_rest_track_on = 2131165516;
    public static int indeterminate_drawable = 2131165578;
    public static int layer_thumb_off = 2131165580;
    public static int layer_thumb_on = 2131165581;
    public static int privacy_dialog_button_bg = 2131165656;
    public static int round_white_bg = 2131165661;
    public static int shape_loading_bg = 2131165662;
    public static int switch_rest_btn_thumb = 2131165664;
    public static int switch_rest_btn_track = 2131165665;

    /**
     * A private constructor means the class is never instantiated; only its static fields are
     * used.
     */
    private R$drawable() {
    }
}
