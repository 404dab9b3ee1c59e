package com.lorvevia.ddtx.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is the public rootView field; getRoot returns null until something
 * assigns it.
 */
public final class LayoutUpgradeAdapterBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
