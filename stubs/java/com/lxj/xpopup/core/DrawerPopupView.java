/*
 * Stand-in for XPopup (com.lxj.xpopup, li-xiaojun's popup library: a JitPack AAR that no registry
 * here serves). Written from the app's callers; see BasePopupView.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A full-height panel at the left (default) or right edge, holding the getImplLayoutId layout; it
 * slides in from its edge when shown.
 */
public class DrawerPopupView extends BasePopupView {

    public static final long SLIDE_MS = 250;

    public final FrameLayout drawerContentContainer;

    public DrawerPopupView(@NonNull Context context) {
        super(context);
        drawerContentContainer = new FrameLayout(context);
        addView(drawerContentContainer, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int implId = getImplLayoutId();
        if (implId != 0) {
            LayoutInflater.from(context).inflate(implId, drawerContentContainer, true);
        }
    }

    /** The drawer's content layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected View getPopupContentView() {
        return drawerContentContainer;
    }

    @Override
    protected void placeContent(ViewGroup host) {
        popupInfo.atView = null;
        if (popupInfo.popupPosition != PopupPosition.Right) {
            popupInfo.popupPosition = PopupPosition.Left;
        }
        super.placeContent(host);
    }

    @Override
    protected void onShow() {
        super.onShow();
        final boolean right = popupInfo.popupPosition == PopupPosition.Right;
        drawerContentContainer.post(new Runnable() {
            @Override
            public void run() {
                int width = drawerContentContainer.getWidth();
                drawerContentContainer.setTranslationX(right ? width : -width);
                drawerContentContainer.animate().translationX(0).setDuration(SLIDE_MS).start();
            }
        });
    }
}
