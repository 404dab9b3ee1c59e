/*
 * Binds the landscape take-photo layout to an AiChatViewModel. Four listeners, created with source
 * ids 1 to 4, route close, capture, switch-camera and album clicks through
 * _internalCallbackOnClick to finish, shutter, riddle-select and gallery calls on the current
 * model. All four buttons are passed to the base class, and the constructor ends in invalidateAll
 * so the first executeBindings pass attaches the listeners once. setViewModel raises a bit that
 * the pass ignores, and the model is read at click time. Accesses to mDirtyFlags inside methods
 * happen under the instance lock.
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

public class ActivityAiTakePhotoBindingLandImpl extends ActivityAiTakePhotoBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The container goes to slot 5 and the PreviewView to slot 6; slots 0 to 4 are filled by
     * tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_ai_take_photo, 5);
        sViewsWithIds.put(R.id.previewView, 6);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Listener ids do not follow the field numbers: mCallback21 carries 4, mCallback22 carries 3,
     * mCallback23 carries 2 and mCallback24 carries 1.
     */
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback23;

    public ActivityAiTakePhotoBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // The seven slots hold the root, the four tagged buttons and the two id-mapped views,
        // which the three-argument constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Dispatches clicks by the source id given to each ViewClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case copies viewModel into a local before testing it for null, so a click arriving
        // before setViewModel is dropped; ids outside 1 to 4 do nothing.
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
     * Raises bit 0x1, notifies variable id 1 and requests a rebind; executeBindings tests only
     * 0x2, so the new model takes effect only when the next click reads the field.
     */
    public void setViewModel(AiChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActivityAiTakePhotoBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 go to the base class as its button views, alongside the PreviewView (slot
        // 6) and the container (slot 5).
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , null
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (PreviewView) bindings[6]
            , (RelativeLayout) bindings[5]
            );
        // Once mapBindings has used the binding tags, they are cleared from the mapped views.
        this.closeButton.setTag(null);
        this.switchCameraButton.setTag(null);
        this.albumButton.setTag(null);
        this.captureButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        mCallback21 = new ViewClickListener(this, 4);
        mCallback22 = new ViewClickListener(this, 3);
        mCallback24 = new ViewClickListener(this, 1);
        mCallback23 = new ViewClickListener(this, 2);
        // Overwrites the all-ones start value with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically, so bits raised while the pass runs survive
        // to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attached only on the initial-bind pass: closeButton finishes (id 1), switchCameraButton
        // opens riddle selection (id 3), albumButton opens the gallery (id 4) and captureButton
        // fires the shutter (id 2).
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback24);
            this.switchCameraButton.setOnClickListener(mCallback22);
            this.albumButton.setOnClickListener(mCallback21);
            this.captureButton.setOnClickListener(mCallback23);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag, even the 0x1 from setViewModel, awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting rather than ORing the bits discards a pending 0x1, which no binding
                // reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is registered, so every change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted as the view model; other ids return false and leave the binding
        // untouched.
        if (1 == variableId) {
            setViewModel((AiChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Starts all ones; the constructor's invalidateAll reduces it to the initial-bind bit.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial bind
    flag mapping end*/
}
