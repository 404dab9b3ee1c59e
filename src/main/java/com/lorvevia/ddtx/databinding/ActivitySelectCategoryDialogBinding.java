/*
 * Abstract base for the category picker binding, holding the AiChatViewModel variable and the
 * category RecyclerView that its subclass passes in.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.ddtx.mvvm.viewmodel.AiChatViewModel;

public abstract class ActivitySelectCategoryDialogBinding extends ViewDataBinding {

    /**
     * Not set here; subclass code assigns it when the view model variable is set.
     */
    public AiChatViewModel mViewModel;

    @NonNull
    public final RecyclerView categoryRecycler;

    public ActivitySelectCategoryDialogBinding(
            @NonNull final Object _bindingComponent,
            @NonNull final View _root,
            int _localFieldCount,
            @NonNull final RecyclerView categoryRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecycler = categoryRecycler;
    }
}
