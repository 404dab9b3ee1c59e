/*
 * Stand-in for XPopup (com.lxj.xpopup, li-xiaojun's popup library: a JitPack AAR that no registry
 * here serves). Written from the app's callers; see core.BasePopupView.
 */
package com.lxj.xpopup.enums;

/** The side a popup keeps to; none means centred, or next to its anchor view. */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
