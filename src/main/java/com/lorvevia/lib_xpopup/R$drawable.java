/*
 * Holds the single resource id of the selected-item background drawable.
 */
package com.lorvevia.lib_xpopup;

public final class R$drawable {
    public static int bg_item_selected = 2131165321;

    private R$drawable() {
    }
}
