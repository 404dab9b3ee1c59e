/*
 * Exposes rootLayout as the ViewBinding root; getRoot returns null until the field is assigned.
 */
package com.lorvevia.ddtx.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogPrivacyConfirmBinding implements ViewBinding {
    public RelativeLayout rootLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
