/*
 * Holds style and theme identifiers; capitalised names come first, from ActivityAnimation at
 * 0x7f130000 to ZZDialogDimEnabled at 0x7f130477, followed by the lowercase names from
 * ai_like_progress_style through wx_theme.
 */
package com.lorvevia.ddtx;

public final class R$style {
    public static int ActivityAnimation = 0x7f130000;

    /**
     * The AppTheme variants are consecutive except that 0x7f13000e is skipped after AppTheme.
     */
    public static int AppTheme = 0x7f13000d;

    public static int AppThemeCompat = 0x7f13000f;

    public static int AppThemeEnter = 0x7f130010;

    public static int AppThemeFullScreen = 0x7f130011;

    public static int AppThemeNoActionbar = 0x7f130012;

    public static int AppThemeNoActionbarTransparent = 0x7f130013;

    public static int AppThemeSplashFullScreen = 0x7f130014;

    public static int CacheClearDialog = 0x7f130129;

    public static int CropTheme = 0x7f13012d;

    public static int CustomTextView = 0x7f13012f;

    public static int ExitDialog = 0x7f130130;

    public static int LockScreenTheme = 0x7f130131;

    public static int LrcTheme = 0x7f130132;

    public static int MyDialog = 0x7f130147;

    public static int NoAnimation = 0x7f130148;

    /**
     * Theme_Ddtx (0x7f13023a) and Theme_Transparent (0x7f13028b) are far apart although they share
     * the Theme_ prefix.
     */
    public static int Theme_Ddtx = 0x7f13023a;

    public static int Theme_Transparent = 0x7f13028b;

    public static int Theme_mystyles = 0x7f13028c;

    public static int ZZDialogDimEnabled = 0x7f130477;

    public static int ai_like_progress_style = 0x7f130479;

    public static int download_progress_style = 0x7f13047b;

    public static int videoSeekbar = 0x7f130485;

    public static int wx_theme = 0x7f130486;

    private R$style() {}
}
