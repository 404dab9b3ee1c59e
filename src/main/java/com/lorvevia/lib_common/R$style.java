package com.lorvevia.lib_common;

/**
 * Integer resource ids for this module's themes and styles, one static field per style name, with
 * a private constructor.
 */
public final class R$style {
    public static int AppTheme = 2131951629;
    public static int AppTheme_NoActionBarWithBackGround = 2131951630;
    public static int CustomDialog = 2131951918;
    public static int circle_progressbar = 2131952762;
    public static int loginListTheme = 2131952765;
    public static int message_fg_color = 2131952766;

    private R$style() {
    }
}
