package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;

/**
 * Holds the three text views and the DialogViewModel. Callers must pass the views in the order
 * title, message, time, since all three share the TextView type.
 */
public abstract class ActivityRestTimeDialogBinding extends ViewDataBinding {

    public DialogViewModel mViewModel;

    public final TextView titleText;
    public final TextView messageText;
    public final TextView timeText;
    public ActivityRestTimeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText,
        TextView messageText,
        TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.timeText = timeText;
    }
}
