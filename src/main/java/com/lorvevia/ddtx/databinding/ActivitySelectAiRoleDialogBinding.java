/*
 * Abstract base for the AI-role picker binding: it holds the MainViewModel variable and four view
 * references, and leaves dirty flags and rebinding to its subclass.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;

public abstract class ActivitySelectAiRoleDialogBinding extends ViewDataBinding {

    /**
     * Public and not final, so subclass code can assign it and read it when a click happens.
     */
    public MainViewModel mViewModel;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RelativeLayout selectAiRoleLayout;
    @NonNull
    public final RecyclerView selectAiRoleRecycler;

    /**
     * The views arrive already found and cast by the caller; this constructor only stores them and
     * passes the local field count on.
     */
    public ActivitySelectAiRoleDialogBinding(
            @NonNull final Object _bindingComponent,
            @NonNull final View _root,
            int _localFieldCount,
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final ImageView closeButton,
            @NonNull final RelativeLayout selectAiRoleLayout,
            @NonNull final RecyclerView selectAiRoleRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.selectAiRoleLayout = selectAiRoleLayout;
        this.selectAiRoleRecycler = selectAiRoleRecycler;
    }
}
