/*
 * Declares the pickerview styleable: an array of the seven wheelview attribute ids, built in the
 * static block, plus index fields that point into that array.
 */
package com.lorvevia.lib_xpopup;

public final class R$styleable {
    public static int[] pickerview;
    /**
     * Left at its default of 0, so it indexes the first entry, the divider colour id.
     */
    public static int pickerview_wheelview_dividerColor;
    public static int pickerview_wheelview_dividerWidth = 1;
    public static int pickerview_wheelview_gravity = 2;
    public static int pickerview_wheelview_lineSpacingMultiplier = 3;
    public static int pickerview_wheelview_textColorCenter = 4;
    public static int pickerview_wheelview_textColorOut = 5;
    public static int pickerview_wheelview_textSize = 6;

    static {
        // Entries follow the R$attr wheelview ids in order; for example, index 6 holds the same
        // value as wheelview_textSize, matching pickerview_wheelview_textSize = 6.
        int[] attrs = new int[7];
        attrs[0] = 2130904321;
        attrs[1] = 2130904322;
        attrs[2] = 2130904323;
        attrs[3] = 2130904324;
        attrs[4] = 2130904325;
        attrs[5] = 2130904326;
        attrs[6] = 2130904327;
        pickerview = attrs;
    }

    private R$styleable() {
    }
}
