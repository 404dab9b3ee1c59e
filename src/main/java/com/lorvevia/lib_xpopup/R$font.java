/*
 * Resource ids of the two fonts, bold and medium.
 */
package com.lorvevia.lib_xpopup;

public final class R$font {
    public static int bold = 2131230720;
    public static int medium = 2131230721;

    private R$font() {
    }
}
