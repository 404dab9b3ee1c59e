/*
 * Supplies the attribute identifiers that R$styleable copies into its arrays when that class
 * initializes; every field here appears in exactly one of those arrays.
 */
package com.lorvevia.ddtx;

public final class R$attr {
    public static int autoStart = 0x7f030044;

    public static int contentTxt = 0x7f03013f;

    public static int defaultBg = 0x7f030167;

    public static int marqueeview_is_resetLocation = 0x7f0302db;

    public static int marqueeview_isclickalbe_stop = 0x7f0302dc;

    public static int marqueeview_repet_type = 0x7f0302dd;

    public static int marqueeview_text_color = 0x7f0302de;

    public static int marqueeview_text_distance = 0x7f0302df;

    public static int marqueeview_text_size = 0x7f0302e0;

    public static int marqueeview_text_speed = 0x7f0302e1;

    public static int marqueeview_text_startlocationdistance = 0x7f0302e2;

    public static int maxHeight = 0x7f030316;

    public static int selectBg = 0x7f0303ac;

    /**
     * speed has the larger value of the two MarqueeTextView attributes, so in
     * R$styleable.MarqueeTextView it sits at index 1, after autoStart at index 0.
     */
    public static int speed = 0x7f0303d7;

    private R$attr() {}
}
