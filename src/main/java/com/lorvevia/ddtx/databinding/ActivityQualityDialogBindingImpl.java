/*
 * Binds the quality dialog: three views are found by id and handed to the parent class, and the
 * root layout gets one click listener that asks the current AnimViewModel to post a
 * finish-activity event. setViewModel marks bit 0x1 and requests a rebind, but executeBindings
 * acts only on the full-rebind bit 0x2, which is when the listener is attached.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import callback.ViewClickListener;

import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

public class ActivityQualityDialogBindingImpl extends ActivityQualityDialogBinding implements ViewClickListener.ClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvevia.ddtx.R.id.tv_video_popup_title, 1);
        sViewsWithIds.put(com.lorvevia.ddtx.R.id.tv_video_popup_subtitle, 2);
        // The three id slots plus root slot 0 give the array size 4; title is slot 1, subtitle 2
        // and list 3, and the constructor passes them on in list, subtitle, title order to match
        // the parent's parameters.
        sViewsWithIds.put(com.lorvevia.ddtx.R.id.rv_video_right_popup, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback1;

    public ActivityQualityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityQualityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange has nothing to dispatch and
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one, and _internalCallbackOnClick does not check it.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 records the new view model; the listener reads mViewModel at click time, so
            // nothing has to be re-attached.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // the only click source here is the root view
        BaseViewModel viewModel = mViewModel;
        // A click before any view model is set does nothing; AnimViewModel is assignable to
        // BaseViewModel, which provides postFinishActivityEvent.
        if (viewModel != null) {
            viewModel.postFinishActivityEvent();
        }
    }
    // -1 until the first invalidateAll()
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
