/*
 * Groups attribute identifiers from R$attr into int arrays, one per custom view name, and pairs
 * each array with index constants giving each attribute's position. An index constant equals the
 * position of its attribute in the array, so MarqueeView_marqueeview_text_speed, 6, selects
 * R$attr.marqueeview_text_speed, the seventh element. The arrays are filled from R$attr when this
 * class initializes, and each lists its attributes in ascending identifier order.
 */
package com.lorvevia.ddtx;

public final class R$styleable {
    /**
     * Both the arrays and the index fields are mutable; reordering an array without updating its
     * index constants makes each index select the wrong attribute.
     */
    public static int[] MarqueeTextView = new int[]{R$attr.autoStart, R$attr.speed};

    public static int MarqueeTextView_autoStart = 0;

    public static int MarqueeTextView_speed = 1;

    public static int[] MarqueeView = new int[]{R$attr.marqueeview_is_resetLocation,
            R$attr.marqueeview_isclickalbe_stop, R$attr.marqueeview_repet_type,
            R$attr.marqueeview_text_color, R$attr.marqueeview_text_distance,
            R$attr.marqueeview_text_size, R$attr.marqueeview_text_speed,
            R$attr.marqueeview_text_startlocationdistance};

    public static int MarqueeView_marqueeview_is_resetLocation = 0;

    public static int MarqueeView_marqueeview_isclickalbe_stop = 1;

    public static int MarqueeView_marqueeview_repet_type = 2;

    public static int MarqueeView_marqueeview_text_color = 3;

    public static int MarqueeView_marqueeview_text_distance = 4;

    public static int MarqueeView_marqueeview_text_size = 5;

    public static int MarqueeView_marqueeview_text_speed = 6;

    public static int MarqueeView_marqueeview_text_startlocationdistance = 7;

    public static int[] MyCustomTab = new int[]{R$attr.contentTxt, R$attr.defaultBg,
            R$attr.selectBg};

    public static int MyCustomTab_contentTxt = 0;

    public static int MyCustomTab_defaultBg = 1;

    public static int MyCustomTab_selectBg = 2;

    public static int[] maxHeightScrollView = new int[]{R$attr.maxHeight};

    public static int maxHeightScrollView_maxHeight = 0;

    private R$styleable() {}
}
