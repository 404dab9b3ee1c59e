/*
 * Integer resource ids for this module's colors, one static field per color name. They are held in
 * a class that cannot be instantiated and are read as R$color.name.
 */
package com.lorvevia.lib_common;

public final class R$color {
    public static int GrayColor = 2131034112;
    public static int WhiteColor = 2131034113;
    public static int black = 2131034154;
    public static int colorAccent = 2131034167;
    public static int colorPrimary = 2131034168;
    public static int colorPrimaryDark = 2131034169;
    public static int color_66000000 = 2131034179;
    public static int color_black = 2131034205;
    public static int color_halfwhite = 2131034206;
    public static int color_red = 2131034207;
    public static int color_white = 2131034208;
    public static int main_color = 2131034671;
    public static int menu_color = 2131034828;
    public static int normal_black = 2131034884;
    public static int red = 2131034905;
    public static int textColorPrimary = 2131034918;
    public static int text_black = 2131034919;
    public static int text_gray = 2131034920;
    public static int transparent = 2131034924;
    public static int white = 2131034950;

    /**
     * A private constructor keeps the class a pure holder for the static ids.
     */
    private R$color() {
    }
}
