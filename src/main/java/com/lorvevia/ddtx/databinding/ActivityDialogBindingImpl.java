/*
 * Binds a dialog layout to a DialogViewModel: ivClose visibility follows the observable
 * closeVisible, etInput text follows dialogText in both directions, and three listeners route
 * close, cancel and agree clicks to the model. Setting the model, or a change in either observable
 * field, raises a bit in mDirtyFlags; executeBindings then snapshots the bits, re-reads only the
 * fields whose masks match, re-registers listeners on them and updates the views. Text typed into
 * etInput reaches dialogText through inputChangeListener, and that field's change notice raises
 * 0x2, so the next pass writes the same text back. TextViewBindingAdapter.setText skips that write
 * when the contents are unchanged. Listeners and the text watcher are attached only on the
 * initial-bind pass.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

public class ActivityDialogBindingImpl extends ActivityDialogBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container goes to slot 5 and the info text to slot 6; slots 1 to 4 are the tagged
        // close icon, input, cancel and agree views.
        sViewsWithIds.put(R.id.agree_content_layout, 5);
        sViewsWithIds.put(R.id.tv_dialog_info, 6);
    }
    // Writes the text typed into etInput back to viewModel.dialogText
    public InverseBindingListener inputChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etInput);
            DialogViewModel viewModel = mViewModel;
            // When either the model or its field is missing, the typed text stays in the view and
            // the model is not updated.
            if (viewModel != null) {
                ObservableField dialogText = viewModel.dialogText;
                if (dialogText != null) {
                    // set() notifies observers, so the slot-1 registration feeds this back as
                    // onFieldChange(1, ...), which raises 0x2 and schedules a pass.
                    dialogText.set(text);
                }
            }
        }
    };
    public final ConstraintLayout rootLayout;
    /**
     * mCallback5 carries id 1 (ivClose, finish), mCallback6 id 2 (tvCancel, onSecondAction) and
     * mCallback7 id 3 (tvAgree, onFirstAction).
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;

    public ActivityDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root, the four tagged views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Dispatches clicks by the source id given to each ViewClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case reads mViewModel once into a local; a click before the model is set, or with
        // an id other than 1 to 3, does nothing.
        switch (sourceId) {
            case 1: {
                final BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postFinishActivityEvent();
                }
                break;
            }
            case 2: {
                final DialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSecondAction();
                }
                break;
            }
            case 3: {
                final DialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFirstAction();
                }
                break;
            }
        }
    }

    public final boolean onChangeViewModelCloseVisible(ObservableField closeVisible, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports; only that change
        // raises 0x1 and returns true to request a rebind, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelDialogText(ObservableField dialogText, int fieldId) {
        // The same rule applies to dialogText: a whole-object change raises 0x2 and requests a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Raising 0x4 matches both the 0xd and 0xe masks, so the next pass re-reads both fields from
     * the new model and moves the listeners onto them.
     */
    public void setViewModel(DialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActivityDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves registration slots 0 and 1, for closeVisible and
        // dialogText.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.ivClose.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAgree.setTag(null);
        this.tvCancel.setTag(null);
        this.etInput.setTag(null);
        setRootTag(root);
        mCallback5 = new ViewClickListener(this, 1);
        mCallback6 = new ViewClickListener(this, 2);
        mCallback7 = new ViewClickListener(this, 3);
        // Sets the initial-bind bit 0x8, which lies in every mask, so the first pass evaluates
        // everything.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogViewModel viewModel = mViewModel;
        // This default applies only when setVisibility is skipped, because visibility is written
        // under the same 0xd mask that computes the value.
        int ivCloseVisibility = View.VISIBLE;
        String viewModelDialogTextGet;
        // 0xf covers the bits for closeVisible, dialogText, model and initial bind.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 together; a change to dialogText alone (0x2) skips the
            // visibility work.
            long closeVisibleFlags = dirtyFlags & 0xdL;
            if (closeVisibleFlags != 0) {
                ObservableField viewModelCloseVisible;
                if (viewModel != null) {
                    viewModelCloseVisible = viewModel.closeVisible;
                } else {
                    viewModelCloseVisible = null;
                }
                // Moves the slot-0 listener onto this field, or removes it when the field is null,
                // so later set() calls on the field reach onFieldChange.
                updateRegistration(0, viewModelCloseVisible);
                // safeUnbox turns a missing model, a missing field or a null value into false. For
                // example, a field holding true leaves ivClose VISIBLE, while one holding null
                // makes it GONE.
                boolean closeVisible = ViewDataBinding.safeUnbox(
                        viewModelCloseVisible != null ? (Boolean) viewModelCloseVisible.get() : null);
                if (closeVisibleFlags != 0) {
                    if (closeVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if (!closeVisible) {
                    ivCloseVisibility = View.GONE;
                }
            }
            // 0xe is 0x2, 0x4 and 0x8 together, so a change to closeVisible alone leaves the text
            // alone.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField viewModelDialogTextObj;
                if (viewModel != null) {
                    viewModelDialogTextObj = viewModel.dialogText;
                } else {
                    viewModelDialogTextObj = null;
                }
                // Registers dialogText in slot 1, the slot that inputChangeListener's set() echoes
                // through.
                updateRegistration(1, viewModelDialogTextObj);
                if (viewModelDialogTextObj != null) {
                    viewModelDialogTextGet = (String) viewModelDialogTextObj.get();
                } else {
                    viewModelDialogTextGet = null;
                }
            } else {
                viewModelDialogTextGet = null;
            }
        } else {
            viewModelDialogTextGet = null;
        }
        // Runs only on the initial-bind pass, so the listeners and the watcher are attached once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivClose.setOnClickListener(mCallback5);
            this.tvAgree.setOnClickListener(mCallback7);
            this.tvCancel.setOnClickListener(mCallback6);
            // Passing inputChangeListener as the text-changed callback makes every edit call
            // onChange, which copies the text into dialogText.
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, inputChangeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.ivClose.setVisibility(ivCloseVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null value comes from a missing model or field; setText skips the write when the
            // contents already match, which ends the echo from inputChangeListener.
            TextViewBindingAdapter.setText(this.etInput, viewModelDialogTextGet);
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
                // Assigning rather than ORing drops any pending bits, but since 0x8 lies in every
                // mask, both fields are re-read anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration slots: 0 is closeVisible and 1 is
        // dialogText, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCloseVisible((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelDialogText((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 1 is accepted; a non-DialogViewModel value fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((DialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Starts all ones; the constructor's invalidateAll reduces it to 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.closeVisible
        flag 1 (0x2L): viewModel.dialogText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial bind
        flag 4 (0x10L): viewModel.closeVisible is false
        flag 5 (0x20L): viewModel.closeVisible is true
    flag mapping end*/
}
