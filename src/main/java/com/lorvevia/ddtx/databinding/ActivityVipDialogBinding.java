/*
 * Declares the VIP dialog's close and VIP image views and a MainViewModel slot that the subclass
 * fills and reads on clicks.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;

public abstract class ActivityVipDialogBinding extends ViewDataBinding {
    public final ImageView closeView;
    public final ImageView vipButtonView;
    /**
     * Assigned through setViewModel in the subclass.
     */
    public MainViewModel viewModel;

    public ActivityVipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeView
            , ImageView vipButtonView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.vipButtonView = vipButtonView;
    }
}
