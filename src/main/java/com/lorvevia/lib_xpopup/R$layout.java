/*
 * Resource ids of the three picker layouts: city, common and time.
 */
package com.lorvevia.lib_xpopup;

public final class R$layout {
    public static int _xpopup_ext_city_picker = 2131492877;
    public static int _xpopup_ext_common_picker = 2131492878;
    public static int _xpopup_ext_time_picker = 2131492879;

    private R$layout() {
    }
}
