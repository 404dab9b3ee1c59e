/*
 * Binds a layout holding a back button, a pager and a list to an AnimViewModel. Of these views,
 * only the back button gets behaviour: the initial-bind pass attaches one ViewClickListener, and
 * its click asks the current model to post a finish-activity event. The pager and the list are
 * only mapped into base-class fields; nothing here sets their content. Setting the model raises a
 * flag that executeBindings ignores, because the click reads mViewModel when it fires.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.ddtx.view.NoScrollViewPager;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

public class ActivityAnimWorldBindingImpl extends ActivityAnimWorldBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The pager goes to slot 2 and the list to slot 3, after the root (slot 0) and the tagged
        // back button (slot 1).
        sViewsWithIds.put(R.id.vp_anim, 2);
        sViewsWithIds.put(R.id.rv_anim, 3);
    }
    public final ConstraintLayout rootLayout;
    public final ImageView ivBack;
    public final View.OnClickListener mCallback1;

    public ActivityAnimWorldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root, the back button, the pager and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Only the back button is wired, so every click finishes the activity
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads mViewModel when the click arrives, so a model set after the listener was attached
        // is still used; if no model is set, the click is dropped.
        final BaseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.postFinishActivityEvent();
        }
    }

    /**
     * Raises 0x1, notifies variable id 1 and requests a rebind, though the pass acts only on 0x2.
     */
    public void setViewModel(AnimViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActivityAnimWorldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list comes from slot 3 and the pager from slot 2.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (NoScrollViewPager) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        setRootTag(root);
        // The single listener carries source id 1.
        mCallback1 = new ViewClickListener(this, 1);
        // Narrows the all-ones start value to 0x2 so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a concurrent setViewModel is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The back-button listener is attached only on the initial-bind pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1, which no binding uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change applies.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 1 is accepted; other ids return false.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((AnimViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Starts all ones until the constructor's invalidateAll narrows it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial bind
    flag mapping end*/
}
