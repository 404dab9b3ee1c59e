/*
 * Resource ids of the unit labels for year, month, day, hours, minutes and seconds.
 */
package com.lorvevia.lib_xpopup;

public final class R$string {
    public static int _xpopup_ext_day = 2131886080;
    public static int _xpopup_ext_hours = 2131886081;
    public static int _xpopup_ext_minutes = 2131886082;
    public static int _xpopup_ext_month = 2131886083;
    public static int _xpopup_ext_seconds = 2131886084;
    public static int _xpopup_ext_year = 2131886085;

    private R$string() {
    }
}
