/*
 * Binds the take-photo layout to an AiChatViewModel through four click listeners with source ids 1
 * to 4, which _internalCallbackOnClick routes to finishing the activity, the shutter, riddle
 * selection and the gallery. The constructor maps seven views and creates the listeners, then
 * calls invalidateAll, which leaves only the initial-bind flag set so the first executeBindings
 * pass attaches the listeners. Setting the view model only raises flag 0x1, which executeBindings
 * never tests, so each click reads the viewModel field at the moment it fires. Setters and the
 * binding pass share mDirtyFlags and touch it only under the instance lock.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.AiChatViewModel;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

public class ActivityAiTakePhotoBindingImpl extends ActivityAiTakePhotoBinding implements ViewClickListener.ClickCallback {

    /**
     * With no included layouts, mapBindings has no nested bindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag: the camera container goes to slot 5
     * and the PreviewView to slot 6, after the tagged root and buttons in slots 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_ai_take_photo, 5);
        sViewsWithIds.put(R.id.previewView, 6);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Taken from slot 2; its click reaches onShutterClick through source id 2.
     */
    public final ImageView ivBack;
    /**
     * Taken from slot 3; its click reaches onRiddleSelectClick through source id 3.
     */
    public final ImageView ivSwitchCamera;
    /**
     * Taken from slot 4; its click reaches onGalleryClick through source id 4.
     */
    public final ImageView ivFlash;
    /**
     * Each listener passes its click to _internalCallbackOnClick with the fixed id given in the
     * constructor, and the number in a field name is not that id: mCallback3 carries 1, mCallback4
     * carries 2, mCallback5 carries 3 and mCallback6 carries 4.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    public ActivityAiTakePhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover the root (0), the tagged buttons (1 to 4) and the two id-mapped views
        // (5, 6); the three-argument constructor unpacks the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Dispatches clicks by the source id given to each ViewClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case reads viewModel once into a local so the null check and the call use the same
        // object; with no model set the click is dropped, and an unknown id matches no case and
        // does nothing.
        switch (sourceId) {
            case 1: {
                final BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.postFinishActivityEvent();
                }
                break;
            }
            case 2: {
                final AiChatViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onShutterClick();
                }
                break;
            }
            case 3: {
                final AiChatViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onRiddleSelectClick();
                }
                break;
            }
            case 4: {
                final AiChatViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onGalleryClick();
                }
                break;
            }
        }
    }

    /**
     * Stores the model, raises 0x1 under the lock, notifies observers of variable id 1 and
     * schedules a rebind; that pass attaches nothing new, because clicks already read the field
     * directly.
     */
    public void setViewModel(AiChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActivityAiTakePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 1, the PreviewView from slot 6 and the container from slot
        // 5, with null in the other view positions.
        super(bindingComponent, root, 0
            , null
            , (ImageView) bindings[1]
            , null
            , null
            , null
            , (PreviewView) bindings[6]
            , (RelativeLayout) bindings[5]
            );
        // mapBindings located these views by their binding tags; clearing each tag once mapped
        // frees it for other use.
        this.flashButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.ivSwitchCamera = (ImageView) bindings[3];
        this.ivSwitchCamera.setTag(null);
        this.ivFlash = (ImageView) bindings[4];
        this.ivFlash.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from it later.
        setRootTag(root);
        mCallback5 = new ViewClickListener(this, 3);
        mCallback6 = new ViewClickListener(this, 4);
        mCallback3 = new ViewClickListener(this, 1);
        mCallback4 = new ViewClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with the initial-bind bit and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one lock means a flag raised by another thread
        // during the pass stays set for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when the initial-bind bit 0x2 is set: flashButton finishes the activity (id
        // 1), ivBack fires the shutter (id 2), ivSwitchCamera opens riddle selection (id 3) and
        // ivFlash opens the gallery (id 4).
        if ((dirtyFlags & 0x2L) != 0) {
            this.flashButton.setOnClickListener(mCallback3);
            this.ivBack.setOnClickListener(mCallback4);
            this.ivSwitchCamera.setOnClickListener(mCallback5);
            this.ivFlash.setOnClickListener(mCallback6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including the 0x1 left by setViewModel, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; no binding here depends on
                // that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to act on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 1, the view model, is accepted, and any other id returns false; a value
        // of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((AiChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every bit starts set, and the constructor's invalidateAll narrows the value to 0x2 before
     * any pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial bind
    flag mapping end*/
}
