/*
 * Exposes rootLayout as the ViewBinding root; getRoot returns null until the field is assigned.
 */
package com.lorvevia.ddtx.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogGoSettingBinding implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
