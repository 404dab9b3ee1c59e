/*
 * Abstract binding that keeps the user center layout's root ConstraintLayout, a FrameLayout, two
 * ImageViews, a LinearLayout and a TextView, along with a MainViewModel for a subclass to bind.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;

public abstract class ActivityUserCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final TextView nameText;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public MainViewModel mainViewModel;

    /**
     * The views arrive in an order that differs from the field declarations, and callers must
     * follow this order; _localFieldCount goes straight to ViewDataBinding.
     */
    public ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintRoot, FrameLayout frameContainer, ImageView avatarImage,
            ImageView settingsImage, LinearLayout menuLayout, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.frameContainer = frameContainer;
        this.avatarImage = avatarImage;
        this.settingsImage = settingsImage;
        this.menuLayout = menuLayout;
        this.nameText = nameText;
    }
}
