/*
 * Abstract base for the episode popup's binding. It holds the list and two text views passed in by
 * the implementation, plus the AnimViewModel its click handler uses.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;

public abstract class ActivityEpisodeDialogBinding extends ViewDataBinding {
    public final RecyclerView rvVideoRightPopup;
    public final TextView tvVideoPopupSubtitle;
    public final TextView tvVideoPopupTitle;
    public AnimViewModel mViewModel;

    /**
     * The implementation passes these views from its binding slots 3, 2 and 1.
     */
    public ActivityEpisodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvVideoRightPopup, TextView tvVideoPopupSubtitle, TextView tvVideoPopupTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVideoRightPopup = rvVideoRightPopup;
        this.tvVideoPopupSubtitle = tvVideoPopupSubtitle;
        this.tvVideoPopupTitle = tvVideoPopupTitle;
    }
}
