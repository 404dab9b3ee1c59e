package com.lorvevia.lib_common.view.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorvevia.lib_common.R;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * A settings drawer: loadSettings fills the views each time it shows, saveSettings keeps their
 * state when it is dismissed.
 */
public class MyDrawerPopupView extends DrawerPopupView {

    public MyDrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_my_drawer_popup_view;
    }

    @Override
    protected void onShow() {
        super.onShow();
        loadSettings();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        saveSettings();
    }

    /** Shows the saved settings; subclasses read their own. */
    public void loadSettings() {
    }

    /** Saves the shown settings; subclasses write their own. */
    public void saveSettings() {
    }
}
