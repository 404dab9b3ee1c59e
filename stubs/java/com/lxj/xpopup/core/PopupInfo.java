/*
 * Stand-in for XPopup (com.lxj.xpopup, li-xiaojun's popup library: a JitPack AAR that no registry
 * here serves). Written from the app's callers; see BasePopupView.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** How a popup shows, as set through XPopup.Builder. */
public class PopupInfo {
    /** Dims what lies behind the popup. */
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Shows the popup next to this view (below it, or above when it sits in the lower half). */
    public View atView;
    /** The side the popup keeps to; null centres it (or places it at atView). */
    public PopupPosition popupPosition;
    /** Pixels the popup is moved right and down. */
    public int offsetX;
    public int offsetY;
}
