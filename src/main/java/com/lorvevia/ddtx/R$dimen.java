/*
 * Holds four dimension identifiers: two small dp sizes and horizontal and vertical padding.
 */
package com.lorvevia.ddtx;

public final class R$dimen {
    public static int dp_2 = 0x7f060090;

    public static int dp_6 = 0x7f060091;

    public static int paddingHorizontal = 0x7f060317;

    public static int paddingVertical = 0x7f060318;

    private R$dimen() {}
}
