/*
 * Binds the AI-role picker layout to a MainViewModel without watching any fields; its only job is
 * to wire the close button so that a click calls postFinishActivityEvent on the current view
 * model. Dirty bit 0x1 records a new view model and 0x2 a full invalidate, and only 0x2 makes
 * executeBindings do anything, namely attach the click listener. The click handler reads
 * mViewModel at the moment of the tap, so swapping in a new view model takes effect without a
 * rebind.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;

public class ActivitySelectAiRoleDialogBindingImpl extends ActivitySelectAiRoleDialogBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are filled by looking up these resource ids instead of binding tags.
        sViewsWithIds.put(R.id.rl_select_ai_role, 2);
        sViewsWithIds.put(R.id.select_ai_role_recycler, 3);
    }
    // variable
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ActivitySelectAiRoleDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        // 4 slots: 0 is the root layout, 1 the close button, and 2 and 3 come from the id table
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySelectAiRoleDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 local fields, because nothing in this layout is watched; for the same reason,
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Only the two views that were found by binding tag have their tags cleared.
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 1);
        // Sets bit 0x2 so that the first pass attaches the close listener.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new view model leads to a pass that
            // changes no view.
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

        // Only a full invalidate attaches the listener; the listener itself reads the view model
        // when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel != null);
        // With no view model bound, the click does nothing.
        if (viewModelJavaLangObjectNull) {

            // viewModel.postFinishActivityEvent()
            viewModel.postFinishActivityEvent();
        }
    }
}
