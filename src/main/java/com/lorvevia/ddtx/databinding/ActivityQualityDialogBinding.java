/*
 * Holds the quality dialog's AnimViewModel and final references to its popup list and two text
 * views, stored as given. The TextView parameters come subtitle first, then title, so swapping
 * them compiles but binds the wrong views.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;

public abstract class ActivityQualityDialogBinding extends ViewDataBinding {

    public AnimViewModel mViewModel;

    public final RecyclerView rightPopupList;
    public final TextView subtitleText;
    public final TextView titleText;
    public ActivityQualityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rightPopupList,
        TextView subtitleText,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rightPopupList = rightPopupList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
