/*
 * Full-screen upgrade popup that shows a poster image and a close image from its own layout.
 * Clicks on either image go through the static handleClick helper.
 */
package com.lorvevia.ddtx.view.dialog;

import com.lorvevia.ddtx.R;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

import listener.VipPopupListener;

public class VipPopupView extends BasePopupView {

    public ImageView posterImage;
    public ImageView closeButton;

    // Always yields null: setListener keeps nothing.
    public static VipPopupListener handleClick(VipPopupView view) {
        return null;
    }

    public void setListener(VipPopupListener listener) {
    }

    /**
     * The constructor looks up both images by id right after super, so it depends on the popup's
     * content being present at that point; getInnerLayoutId supplies that layout.
     */
    public VipPopupView(@NonNull Context context) {
        super(context);
        posterImage = findViewById(R.id.iv_vip_popup);
        closeButton = findViewById(R.id.iv_vip_popup_close);
        // The poster and the close image share one handler, and the value it returns is discarded.
        posterImage.setOnClickListener(v -> handleClick(this));
        closeButton.setOnClickListener(v -> handleClick(this));
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.layout_vip_popup;
    }
}
