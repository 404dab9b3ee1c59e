/*
 * Integer ids for views in the picker layouts: the cancel and confirm buttons, the city, time and
 * common wheel pickers, their year to second columns, three option columns, and the left, center
 * and right ids.
 */
package com.lorvevia.lib_xpopup;

public final class R$id {
    public static int btnCancel = 2131296372;
    public static int btnConfirm = 2131296373;
    public static int center = 2131296384;
    public static int citypicker = 2131296401;
    public static int commonWheel = 2131296420;
    public static int day = 2131296441;
    public static int hour = 2131296568;
    public static int left = 2131296668;
    public static int min = 2131296775;
    public static int month = 2131296777;
    public static int options1 = 2131296842;
    public static int options2 = 2131296843;
    public static int options3 = 2131296844;
    public static int right = 2131296890;
    public static int second = 2131296938;
    public static int timepicker = 2131297033;
    public static int year = 2131297146;

    private R$id() {
    }
}
