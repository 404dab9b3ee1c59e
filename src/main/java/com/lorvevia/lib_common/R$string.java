/*
 * Integer resource ids for the module's three strings.
 */
package com.lorvevia.lib_common;

public final class R$string {
    public static int app_name = 2131886123;
    public static int rest_hint1 = 2131886305;
    public static int rest_hint2 = 2131886306;

    private R$string() {
    }
}
