/*
 * Binds a two-view dialog layout, the root and a CustomViewPager found by id, and keeps a
 * LoginViewModel reference without binding anything to it. The constructor maps the views and
 * calls invalidateAll, and executeBindings only clears the dirty flags. Once that first pass runs,
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.ddtx.view.CustomViewPager;

public class ActivityBindPhoneDialogBindingImpl extends ActivityBindPhoneDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The pager is located by id in slot 1; the root takes slot 0.
        sViewsWithIds.put(R.id.custom_bind_vp, 1);
    }
    public final ConstraintLayout rootLayout;

    public ActivityBindPhoneDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots hold the root and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Unlike a bound variable, it raises no flag, sends no notification and requests no rebind,
     * since no expression reads the model.
     */
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public ActivityBindPhoneDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomViewPager) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the pass just clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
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
                // Sets the initial-bind bit and schedules a pass whose only effect is to clear it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 1 takes the LoginViewModel; other ids return false.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Starts all ones and is reduced to 0x2 by the constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): initial bind
    flag mapping end*/
}
