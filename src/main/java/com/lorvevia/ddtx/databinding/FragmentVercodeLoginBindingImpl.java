/*
 * Binds a LoginViewModel to the phone login layout. isPasswordVisible, phone and isAgreed are
 * observed as slots 0, 1 and 2 with dirty bits 0x1, 0x2 and 0x4; setViewModel adds 0x8 and
 * invalidateAll sets 0x10. executeBindings snapshots and clears the bits under a lock and
 * recomputes the two drawables and the phone text whose masks overlap them. On a full pass it also
 * attaches five click listeners and a text watcher. Clicks reach _internalCallbackOnClick by
 * source id, and typing flows back into viewModel.phone.
 */
package com.lorvevia.ddtx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorvevia.ddtx.view.AgreementView;

/**
 * Implements ClickCallback so each ViewClickListener calls back here with its own source id.
 */
public class FragmentVercodeLoginBindingImpl extends FragmentVercodeLoginBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to constructor slots 7 to 16; slots 0 to 6 are the tagged views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_space, 7);
        sViewsWithIds.put(R.id.login_phone_layout, 8);
        sViewsWithIds.put(R.id.loginGeneralPhoneNumTitle, 9);
        sViewsWithIds.put(R.id.ll_login_dialog_phone, 10);
        sViewsWithIds.put(R.id.fl_login_phone, 11);
        sViewsWithIds.put(R.id.tv_login_dialog_hint, 12);
        sViewsWithIds.put(R.id.loginGeneralPhoneCheckContent, 13);
        sViewsWithIds.put(R.id.loginGeneralPhoneCheckDef, 14);
        sViewsWithIds.put(R.id.loginGeneralAgreementOuthorLoginStyleTitle, 15);
        sViewsWithIds.put(R.id.agreementView, 16);
    }

    /**
     * Source ids are set in the constructor: mCallback28 carries 2 (loginButton,
     * sendVerifyCodeIfAgreed), mCallback29 carries 3 (agreementCheckBox, toggleAgreement),
     * mCallback30 carries 4 (passwordVisibleButton, onLoginClick), mCallback31 carries 5
     * (clearPhoneButton, clearPhone) and mCallback32 carries 1 (closeButton, finish).
     */
    public final View.OnClickListener mCallback28;
    public final View.OnClickListener mCallback29;
    public final View.OnClickListener mCallback30;
    public final View.OnClickListener mCallback31;
    public final View.OnClickListener mCallback32;

    /**
     * Copies phoneInput's text into viewModel.phone on each change, and drops it when the model or
     * the field is null.
     */
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // mViewModel is read when the text changes, so a replaced model receives later input.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentVercodeLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 17 slots hold indexes 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public FragmentVercodeLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per observed slot; each cast must match the view at
        // that slot.
        super(bindingComponent, root, 3
                , (AgreementView) bindings[16]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[11]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[15]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[14]
                , (ImageView) bindings[2]
                , (EditText) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
        );
        // Clears the tags on slots 0 to 6, the views that mapBindings found by tag.
        this.rootLayout.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.closeButton.setTag(null);
        this.phoneInput.setTag(null);
        this.loginButton.setTag(null);
        this.passwordVisibleButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new ViewClickListener(this, 4);
        mCallback28 = new ViewClickListener(this, 2);
        mCallback31 = new ViewClickListener(this, 5);
        mCallback29 = new ViewClickListener(this, 3);
        mCallback32 = new ViewClickListener(this, 1);
        // 0x10 is in every mask executeBindings tests, so the first pass reads all three fields
        // and attaches all the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x10 alone already makes every block run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the starting -1 before invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x8 falls in masks 0x1f, 0x19, 0x1a and 0x1c, so a new model re-reads and re-observes all
     * three fields, while the listeners under 0x10 stay as they are.
     */
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * A click with no model set is dropped, and ids outside 1 to 5 do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.sendVerifyCodeIfAgreed();
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleAgreement();
                }
                break;
            }
            case 4: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLoginClick();
                }
                break;
            }
            case 5: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clearPhone();
                }
                break;
            }
            case 1: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.finish();
                }
                break;
            }
        }
    }

    /**
     * Slots are those registered in executeBindings: 0 holds isPasswordVisible, 1 phone and 2
     * isAgreed; other slots report no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPasswordVisibleChanged((ObservableField) object, fieldId);
            case 1:
                return onPhoneTextChanged((ObservableField) object, fieldId);
            case 2:
                return onAgreementCheckedChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole value, marks the bit and returns true; the two
     * handlers below do the same with 0x2 and 0x4.
     */
    private boolean onPasswordVisibleChanged(ObservableField ViewModelIsPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneTextChanged(ObservableField ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onAgreementCheckedChanged(ObservableField ViewModelIsAgreed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock keeps any change that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        Drawable passwordVisibleDrawable;
        String viewModelPhoneGet;
        Drawable agreementDrawable;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is isPasswordVisible 0x1, new model 0x8 and full invalidate 0x10.
            long isPasswordVisibleFlags = dirtyFlags & 0x19L;
            if (isPasswordVisibleFlags != 0) {
                ObservableField viewModelIsPasswordVisible = null;
                if (viewModel != null) {
                    // read viewModel.isPasswordVisible
                    viewModelIsPasswordVisible = viewModel.isPasswordVisible;
                }
                // Moves the slot 0 observer to the current field, or drops it when the field is
                // null, so later set() calls reach onFieldChange.
                updateRegistration(0, viewModelIsPasswordVisible);
                // A missing model, field or value unboxes to false.
                boolean isPasswordVisible = ViewDataBinding.safeUnbox(viewModelIsPasswordVisible != null ? (Boolean) viewModelIsPasswordVisible.get() : null);
                if (isPasswordVisibleFlags != 0) {
                    dirtyFlags |= isPasswordVisible ? 0x100L : 0x80L;
                }
                // true picks icon_login_pass and false picks icon_close; either is set on
                // clearPhoneButton.
                passwordVisibleDrawable = AppCompatResources.getDrawable(
                        clearPhoneButton.getContext(),
                        isPasswordVisible ? R.drawable.icon_login_pass : R.drawable.icon_close);
            } else {
                passwordVisibleDrawable = null;
            }

            // 0x1a is phone 0x2, new model and full invalidate; a missing model or field yields
            // null text.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = (String) viewModelPhone.get();
                } else {
                    viewModelPhoneGet = null;
                }
            } else {
                viewModelPhoneGet = null;
            }

            // 0x1c is isAgreed 0x4, new model and full invalidate.
            long isAgreedFlags = dirtyFlags & 0x1cL;
            if (isAgreedFlags != 0) {
                ObservableField viewModelIsAgreed = null;
                if (viewModel != null) {
                    // read viewModel.isAgreed
                    viewModelIsAgreed = viewModel.isAgreed;
                }
                updateRegistration(2, viewModelIsAgreed);
                boolean isAgreed = ViewDataBinding.safeUnbox(viewModelIsAgreed != null ? (Boolean) viewModelIsAgreed.get() : null);
                if (isAgreedFlags != 0) {
                    dirtyFlags |= isAgreed ? 0x40L : 0x20L;
                }
                // true shows cb_login_checked; false, including no model, shows
                // cb_login_unchecked.
                agreementDrawable = AppCompatResources.getDrawable(
                        agreementCheckBox.getContext(),
                        isAgreed ? R.drawable.cb_login_checked : R.drawable.cb_login_unchecked);
            } else {
                agreementDrawable = null;
            }
        } else {
            agreementDrawable = null;
            passwordVisibleDrawable = null;
            viewModelPhoneGet = null;
        }

        // For example, typing a digit sets phone and so only bit 0x2; since 0x2 & 0x19 = 0 and 0x2
        // & 0x1c = 0, only the phoneInput text below is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.clearPhoneButton, passwordVisibleDrawable);
        }
        // Runs only on a full invalidate, so the listeners and the text watcher are attached once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clearPhoneButton.setOnClickListener(mCallback31);
            this.agreementCheckBox.setOnClickListener(mCallback29);
            this.closeButton.setOnClickListener(mCallback32);
            // The watcher calls phoneInputandroidTextAttrChanged after each edit.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneInputandroidTextAttrChanged);
            this.loginButton.setOnClickListener(mCallback28);
            this.passwordVisibleButton.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.agreementCheckBox, agreementDrawable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
    }
}
