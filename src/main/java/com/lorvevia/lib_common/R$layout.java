/*
 * Integer resource ids for this module's layouts, one static field per layout file, passed to
 * inflaters or setContentView.
 */
package com.lorvevia.lib_common;

public final class R$layout {
    public static int activity_root1 = 2131492931;
    public static int common_toolbar = 2131492941;
    public static int dialog_view = 2131492960;
    public static int fragment_root2 = 2131492964;
    public static int layout_ai_like_hint_popup = 2131492972;
    public static int layout_ai_like_popup = 2131492973;
    public static int layout_base_loading = 2131492978;
    public static int layout_baseheaders = 2131492979;
    public static int layout_my_drawer_popup_view = 2131492984;
    public static int layout_popup_appinfo = 2131492985;
    public static int layout_popup_rest = 2131492986;
    public static int layout_rest_recycler = 2131492988;

    /**
     * A private constructor keeps the class a static holder only.
     */
    private R$layout() {
    }
}
