/*
 * Binds a LoginViewModel to a hint TextView (tvPhoneHint) and an ImageView (ivBack). The fields
 * isSendingCode, isPasswordVisible and countdownText are observed as slots 0, 1 and 2, and their
 * changes set dirty bits 0x1, 0x2 and 0x4; setViewModel adds 0x8 and invalidateAll sets 0x10.
 * executeBindings takes and clears the bits under a lock, then rewrites only the view properties
 * whose masks overlap them. Clicks come back through ViewClickListener by source id, and edits to
 * the hint text flow back into countdownText.
 */
package com.lorvevia.ddtx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.ddtx.view.PhoneCodeView;

public class FragmentVercodeBindingImpl extends FragmentVercodeBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to the constructor's slots 3 to 7; slots 0 to 2 are the tagged views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView10;

    /**
     * Carries source id 2; it is attached to ivBack on a full rebind and its click runs
     * clearPhone.
     */
    public final View.OnClickListener mCallback24;

    /**
     * Carries source id 1; it is attached to tvPhoneHint and its click runs startCountdown.
     */
    public final View.OnClickListener mCallback23;

    /**
     * Copies edits of tvPhoneHint back into viewModel.countdownText; drops the text
     * when the view model or the field is null.
     */
    public InverseBindingListener tvPhoneHintandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.countdownText.get()
            //         is viewModel.countdownText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvPhoneHint);
            // mViewModel is read when the text changes, so a model replaced by setViewModel
            // receives later edits.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField viewModelCountdownText = viewModel.countdownText;
                if (viewModelCountdownText != null) {
                    viewModelCountdownText.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_space, 3);
        sViewsWithIds.put(R.id.login_content_layout, 4);
        sViewsWithIds.put(R.id.loginPhoneCodeTitle, 5);
        sViewsWithIds.put(R.id.loginPhoneCodeDef, 6);
        sViewsWithIds.put(R.id.loginPhoneCodeView, 7);
    }
    public FragmentVercodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the local field count, one per observed slot; slot indexes and casts must stay in
     * step with the layout.
     */
    public FragmentVercodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (PhoneCodeView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.tvPhoneHint.setTag(null);
        this.mboundView10 = (ConstraintLayout) bindings[0];
        this.mboundView10.setTag(null);
        this.ivBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new ViewClickListener(this, 2);
        mCallback23 = new ViewClickListener(this, 1);
        // 0x10 is in every mask executeBindings tests (0x1f, 0x19, 0x1a, 0x1c, 0x10), so the first
        // pass reads all three fields and attaches the listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x10 alone already makes every block of
                // executeBindings run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the starting -1 before invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the view model, is accepted; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
     * 0x8 is in masks 0x1f, 0x19, 0x1a and 0x1c, so a new model re-reads and re-observes all three
     * fields, but listeners under 0x10 are not attached again.
     */
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slots are those registered in executeBindings: 0 holds isSendingCode, 1 isPasswordVisible
     * and 2 countdownText; any other slot reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPhoneStateChanged((ObservableField) object, fieldId);
            case 1 :
                return onPasswordVisibleChanged((ObservableField) object, fieldId);
            case 2 :
                return onInputTextChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks a bit and returns true; the next two
     * handlers follow the same rule with 0x2 and 0x4.
     */
    public final boolean onPhoneStateChanged(ObservableField ViewModelPhoneState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordVisibleChanged(ObservableField ViewModelIsPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInputTextChanged(ObservableField ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a change that arrives mid-pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        int countdownTextColor = 0;
        Drawable passwordVisibleDrawable;
        String viewModelCountdownTextGet;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is isSendingCode 0x1, new model 0x8 and full invalidate 0x10.
            long isSendingCodeFlags = dirtyFlags & 0x19L;
            if (isSendingCodeFlags != 0) {
                ObservableField viewModelIsSendingCode = null;
                if (viewModel != null) {
                    // read viewModel.isSendingCode
                    viewModelIsSendingCode = viewModel.isSendingCode;
                }
                // Moves the slot 0 observer to the current field, or drops it when the field is
                // null, so later set() calls reach onFieldChange.
                updateRegistration(0, viewModelIsSendingCode);
                // A missing model, field or value unboxes to false.
                boolean isSendingCode = ViewDataBinding.safeUnbox(viewModelIsSendingCode != null ? (Boolean) viewModelIsSendingCode.get() : null);
                if (isSendingCodeFlags != 0) {
                    dirtyFlags |= isSendingCode ? 0x100L : 0x80L;
                }
                // true gives color_59222011; false, including no model, gives color_FF752B.
                countdownTextColor = isSendingCode
                        ? getColorFromResource(tvPhoneHint, R.color.color_59222011)
                        : getColorFromResource(tvPhoneHint, R.color.color_FF752B);
            }

            long isPasswordVisibleFlags = dirtyFlags & 0x1aL;
            if (isPasswordVisibleFlags != 0) {
                ObservableField viewModelIsPasswordVisible = null;
                if (viewModel != null) {
                    // read viewModel.isPasswordVisible
                    viewModelIsPasswordVisible = viewModel.isPasswordVisible;
                }
                updateRegistration(1, viewModelIsPasswordVisible);
                boolean isPasswordVisible = ViewDataBinding.safeUnbox(viewModelIsPasswordVisible != null ? (Boolean) viewModelIsPasswordVisible.get() : null);
                if (isPasswordVisibleFlags != 0) {
                    dirtyFlags |= isPasswordVisible ? 0x40L : 0x20L;
                }
                // true picks icon_login_pass and false picks icon_close; the result is later set
                // on ivBack.
                passwordVisibleDrawable = AppCompatResources.getDrawable(
                        ivBack.getContext(),
                        isPasswordVisible ? R.drawable.icon_login_pass : R.drawable.icon_close);
            } else {
                passwordVisibleDrawable = null;
            }

            // 0x1c is countdownText 0x4, new model and full invalidate; a missing model or field
            // yields null text.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField viewModelCountdownText = null;
                if (viewModel != null) {
                    // read viewModel.countdownText
                    viewModelCountdownText = viewModel.countdownText;
                }
                updateRegistration(2, viewModelCountdownText);
                if (viewModelCountdownText != null) {
                    viewModelCountdownTextGet = (String) viewModelCountdownText.get();
                } else {
                    viewModelCountdownTextGet = null;
                }
            } else {
                viewModelCountdownTextGet = null;
            }
        } else {
            viewModelCountdownTextGet = null;
            passwordVisibleDrawable = null;
        }
        // Runs only on a full invalidate, so the click listeners and the text watcher are attached
        // once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvPhoneHint.setOnClickListener(mCallback23);
            TextViewBindingAdapter.setTextWatcher(this.tvPhoneHint, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvPhoneHintandroidTextAttrChanged);
            this.ivBack.setOnClickListener(mCallback24);
        }
        // Each property is written only when its mask overlaps the snapshot: a lone
        // isPasswordVisible change (0x2) gives 0x2 & 0x1c = 0 and 0x2 & 0x19 = 0, so only ivBack's
        // drawable is reset.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvPhoneHint, viewModelCountdownTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.tvPhoneHint.setTextColor(countdownTextColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, passwordVisibleDrawable);
        }
    }

    /**
     * Id 1 is tvPhoneHint and calls startCountdown, id 2 is ivBack and calls clearPhone; with no
     * model set the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startCountdown();
                }
                break;
            }
            case 2: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clearPhone();
                }
                break;
            }
        }
    }
}
