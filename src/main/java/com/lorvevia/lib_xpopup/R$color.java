/*
 * Holds integer resource ids for the popup's dark and light colours and for the picker's
 * background, top bar, button and wheel text colours. They are read as static fields, and the
 * private constructor blocks instances.
 */
package com.lorvevia.lib_xpopup;

public final class R$color {
    public static int _xpopup_dark_color = 2131034115;
    public static int _xpopup_light_color = 2131034116;
    public static int pickerview_bgColor_default = 2131034888;
    public static int pickerview_bgColor_overlay = 2131034889;
    public static int pickerview_bg_topbar = 2131034890;
    public static int pickerview_timebtn_nor = 2131034891;
    public static int pickerview_timebtn_pre = 2131034892;
    public static int pickerview_topbar_title = 2131034893;
    public static int pickerview_wheelview_textcolor_center = 2131034894;
    public static int pickerview_wheelview_textcolor_divider = 2131034895;
    public static int pickerview_wheelview_textcolor_out = 2131034896;

    private R$color() {
    }
}
