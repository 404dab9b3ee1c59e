/*
 * Integer ids for the views this module's layouts declare, such as toolbars, switches, popups, the
 * drawer and the loading progress, one static field per view id.
 */
package com.lorvevia.lib_common;

public final class R$id {
    /**
     * Each value is what findViewById expects. Views are matched by these numbers, so each name
     * refers to the view declared with that id.
     */
    public static int beasheaders_layout = 2131296365;
    public static int drawerContentContainer = 2131296470;
    public static int drawerLayout = 2131296471;
    public static int et_appInfo = 2131296486;
    public static int headers_text = 2131296563;
    public static int iv_ai_like_dot_1 = 2131296592;
    public static int iv_ai_like_dot_2 = 2131296593;
    public static int iv_ai_like_dot_3 = 2131296594;
    public static int iv_ai_like_dot_4 = 2131296595;
    public static int layout_root2 = 2131296665;
    public static int ll_ai_like_popup_title = 2131296684;
    public static int loading_progress = 2131296705;
    public static int pbar_network_error_loading = 2131296858;
    public static int recycler_rest = 2131296878;
    public static int rl_ai_like_popup_1 = 2131296896;
    public static int rl_ai_like_popup_2 = 2131296897;
    public static int rl_ai_like_popup_3 = 2131296898;
    public static int rl_ai_like_popup_4 = 2131296899;
    public static int switch_app_use = 2131296995;
    public static int switch_rest_time = 2131296996;
    public static int toolbar_root = 2131297040;
    public static int toolbar_title = 2131297041;
    public static int tv_ai_like_hint_level = 2131297060;
    public static int tv_ai_like_hint_likeable = 2131297061;
    public static int tv_rest_time = 2131297084;
    public static int view_stub_content = 2131297122;

    /**
     * A private constructor keeps the class a static holder only.
     */
    private R$id() {
    }
}
