/*
 * Binds the VIP dialog layout to a MainViewModel for clicks only. No observable field is read or
 * registered, so executeBindings does nothing but attach the close and VIP listeners on a full
 * rebind. Each click reads vm.vipSource when it happens and passes that value to the view model's
 * cancel or click handler.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import callback.ViewClickListener;

import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;

public class ActivityVipDialogBindingImpl extends ActivityVipDialogBinding implements ViewClickListener.ClickCallback {

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener vipClickListener;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseIntArray;

    /**
     * The initial all-ones value is replaced in the constructor by invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // No view needs id mapping, since all three slots are filled from binding tags.
        sparseIntArray = null;
    }

    public ActivityVipDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3 /*numBindings*/, includedLayouts, sparseIntArray));
    }

    public ActivityVipDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange returns false whatever it receives.
        super(bindingComponent, root, 0
                // bindings
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.closeView.setTag(null);
        this.vipButtonView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // listeners
        this.closeClickListener = new ViewClickListener(this, 1);
        // Source ids 1 and 2 select the cases in _internalCallbackOnClick.
        this.vipClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; the 0x1 that setViewModel sets changes no view, because
            // clicks read viewModel when they happen.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only when the full-rebind bit is present.
        if ((dirtyFlags & 0x2L) != 0) {
            // bind listeners
            this.closeView.setOnClickListener(closeClickListener);
            this.vipButtonView.setOnClickListener(vipClickListener);
        }
    }

    // listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        switch (sourceId) {
            // Close button: the current vipSource value, which may itself be null, goes to
            // onVipDialogCancel; the click is dropped only when the view model or the vipSource
            // field is null.
            case 1: {
                MainViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    ObservableField<String> vipSkuIdStrOF = vm.vipSource;
                    if (vipSkuIdStrOF != null) {
                        String vipSkuIdStr = vipSkuIdStrOF.get();
                        vm.onVipDialogCancel(vipSkuIdStr);
                    }
                }
                break;
            }
            // VIP button: same path as close, but the value goes to onVipDialogClick.
            case 2: {
                // viewModel != null
                MainViewModel vm = viewModel;
                if (vm != null) {
                    ObservableField<String> vipSkuIdStrOF = vm.vipSource;
                    if (vipSkuIdStrOF != null) {
                        String vipSkuIdStr = vipSkuIdStrOF.get();
                        vm.onVipDialogClick(vipSkuIdStr);
                    }
                }
                break;
            }
        }
    }
}
