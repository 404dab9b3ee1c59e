/*
 * Holds the integer ids of the seven wheelview attributes; R$styleable repeats these values in the
 * same order in its pickerview array.
 */
package com.lorvevia.lib_xpopup;

public final class R$attr {
    public static int wheelview_dividerColor = 2130904321;
    public static int wheelview_dividerWidth = 2130904322;
    public static int wheelview_gravity = 2130904323;
    public static int wheelview_lineSpacingMultiplier = 2130904324;
    public static int wheelview_textColorCenter = 2130904325;
    public static int wheelview_textColorOut = 2130904326;
    public static int wheelview_textSize = 2130904327;

    private R$attr() {
    }
}
