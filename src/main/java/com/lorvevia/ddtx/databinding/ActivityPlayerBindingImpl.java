/*
 * Binds the player layout, which includes the status-bar layout as a nested binding. The
 * constructor maps three slots, passes the render view and the child binding to the parent class
 * and registers the child as contained. From then on invalidation, pending-binding checks, the
 * lifecycle owner and executeBindings are each forwarded to the child. Its own bindings only clear
 * flags, and the PlayerViewModel is just stored.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import com.lorvevia.ddtx.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 3 matches the bindings array size; the include inside the root at index 0,
        // named layout_statusbar, is bound into slot 1 from R.layout.layout_statusbar, and the
        // render view is found by id for slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_statusbar"},
            new int[] {1},
            new int[] {R.layout.layout_statusbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aliVodPlayerView, 2);
    }
    public final android.widget.RelativeLayout mboundView0;

    public ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorvevia.ddtx.view.player.AliyunRenderView) bindings[2]
            , (com.lorvevia.ddtx.databinding.LayoutStatusbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.statusBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Forwarded so the child also redraws everything on the next pass.
        statusBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as this binding's, even when this binding's own flags
        // are clear.
        if (statusBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((com.lorvevia.ddtx.mvvm.viewmodel.PlayerViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.lorvevia.ddtx.mvvm.viewmodel.PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        statusBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local slot 0 holds the included binding, so a change it reports arrives here as
                // case 0.
                return onChangeStatusBarBinding((com.lorvevia.ddtx.databinding.LayoutStatusbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatusBarBinding(com.lorvevia.ddtx.databinding.LayoutStatusbarBinding StatusBarBinding, int fieldId) {
        // 0: the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own, which consist only of
        // resetting the flags.
        executeBindingsOn(statusBarBinding);
    }
    // -1 until the first invalidateAll()
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
