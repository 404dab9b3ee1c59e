/*
 * Integer resource ids for the picker's text sizes and for its top bar height and padding.
 */
package com.lorvevia.lib_xpopup;

public final class R$dimen {
    public static int pickerview_textsize = 2131100441;
    public static int pickerview_topbar_btn_textsize = 2131100442;
    public static int pickerview_topbar_height = 2131100443;
    public static int pickerview_topbar_padding = 2131100444;
    public static int pickerview_topbar_title_textsize = 2131100445;

    private R$dimen() {
    }
}
