/*
 * Lists integer identifiers for colour resources, most named by a hex code, plus green,
 * transparent and yellow. Values climb in the same order as the names compare character by
 * character, with gaps, so no identifier can be derived from a neighbour's value.
 */
package com.lorvevia.ddtx;

public final class R$color {
    public static int color_151515 = 0x7f05003a;

    /**
     * Eight-digit names such as color_19FFFFFF sit beside six-digit ones such as color_151515;
     * each is its own field with its own integer, and no value is computed from the digits in its
     * name.
     */
    public static int color_19FFFFFF = 0x7f05003b;

    public static int color_222011 = 0x7f05003c;

    public static int color_26222011 = 0x7f05003d;

    public static int color_333333 = 0x7f05003e;

    public static int color_342E2D = 0x7f05003f;

    public static int color_363F56 = 0x7f050040;

    public static int color_59222011 = 0x7f050041;

    public static int color_595959 = 0x7f050042;

    /**
     * The values skip from 0x7f050042 on color_595959 to 0x7f050044 here.
     */
    public static int color_666666 = 0x7f050044;

    public static int color_686E82 = 0x7f050045;

    public static int color_80000000 = 0x7f050046;

    public static int color_80222011 = 0x7f050047;

    public static int color_80FFFFFF = 0x7f050048;

    public static int color_8F98B5 = 0x7f050049;

    public static int color_92DC22 = 0x7f05004a;

    public static int color_B06325 = 0x7f05004b;

    public static int color_B8C3E1 = 0x7f05004c;

    public static int color_BFFFFFFF = 0x7f05004d;

    public static int color_F0F1F5 = 0x7f05004e;

    public static int color_F5F7FD = 0x7f05004f;

    public static int color_FAF5F0 = 0x7f050050;

    public static int color_FAF7F5 = 0x7f050051;

    public static int color_FC8E31 = 0x7f050052;

    public static int color_FEFEFE = 0x7f050053;

    public static int color_FF6F2B = 0x7f050054;

    public static int color_FF752B = 0x7f050055;

    public static int color_FF8080 = 0x7f050056;

    public static int color_FF8585 = 0x7f050057;

    public static int color_FF864D = 0x7f050058;

    public static int color_FFCE1C = 0x7f050059;

    public static int color_FFDD9D = 0x7f05005a;

    public static int color_FFEA00 = 0x7f05005b;

    public static int color_FFF7D3 = 0x7f05005c;

    public static int green = 0x7f05008f;

    public static int transparent = 0x7f05032c;

    public static int yellow = 0x7f050347;

    private R$color() {}
}
