/*
 * Abstract base for the entry screen's binding, holding only the EntryViewModel reference that the
 * implementation stores.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.EntryViewModel;

public abstract class ActivityEntryBinding extends ViewDataBinding {
    public EntryViewModel mViewModel;

    public ActivityEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
