/*
 * Binds the login dialog layout by mapping the inflated view tree into a two-slot array, handing
 * the view pager in slot 1 to the parent binding and keeping the root layout from slot 0. A
 * LoginViewModel given through setVariable or setViewModel is only stored, and executeBindings
 * only clears the dirty flags, so no view is updated from the model here.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.view.CustomViewPager;

public class ActivityLoginDialogBindingImpl extends ActivityLoginDialogBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the view with id custom_vp and slot 0 is the root, which is why mapBindings is
        // asked for two slots.
        sViewsWithIds.put(R.id.custom_vp, 1);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityLoginDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomViewPager) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits, so 0x2 alone marks a full
                // rebind.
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
            // Only variable id 1 is accepted; any other id returns false so the caller knows the
            // variable does not belong to this layout.
            if (1 == variableId) {
                setViewModel((com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // -1 until the first invalidateAll()
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
