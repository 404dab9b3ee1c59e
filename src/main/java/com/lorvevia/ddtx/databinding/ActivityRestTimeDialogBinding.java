package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;

/**
 * Holds the three text views and the DialogViewModel. Callers must pass the views in the order
 * title, tip, time, since all three share the TextView type.
 */
public abstract class ActivityRestTimeDialogBinding extends ViewDataBinding {

    public DialogViewModel mViewModel;

    public final TextView tvTitle;
    public final TextView tvTip;
    public final TextView tvTime;
    public ActivityRestTimeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle,
        TextView tvTip,
        TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvTip = tvTip;
        this.tvTime = tvTime;
    }
}
