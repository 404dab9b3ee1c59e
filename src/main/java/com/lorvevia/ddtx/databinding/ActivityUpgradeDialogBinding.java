/*
 * Abstract base for the upgrade dialog binding: it stores a DialogViewModel variable and a
 * progress bar, icon image, content layout and upgrade list, all supplied through the constructor
 * along with the local field count.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;

public abstract class ActivityUpgradeDialogBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns it, so it stays null until other code sets it.
     */
    public DialogViewModel mViewModel;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView upgradeRecycler;

    /**
     * Stores each view exactly as given; the caller has to pass non-null views that are already
     * cast to these types.
     */
    public ActivityUpgradeDialogBinding(
            @NonNull final Object _bindingComponent,
            @NonNull final View _root,
            int _localFieldCount,
            @NonNull final ProgressBar progressBar,
            @NonNull final ImageView iconImage,
            @NonNull final LinearLayout contentLayout,
            @NonNull final RecyclerView upgradeRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.upgradeRecycler = upgradeRecycler;
    }
}
