/*
 * Holds four integer identifiers for push-style animations, left and right, each with an in and an
 * out variant, at consecutive values 0x7f01000c to 0x7f01000f.
 */
package com.lorvevia.ddtx;

public final class R$anim {
    public static int activity_push_left_in = 0x7f01000c;

    public static int activity_push_left_out = 0x7f01000d;

    public static int activity_push_right_in = 0x7f01000e;

    public static int activity_push_right_out = 0x7f01000f;

    private R$anim() {}
}
