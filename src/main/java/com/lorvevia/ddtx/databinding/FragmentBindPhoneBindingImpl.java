/*
 * Connects the phone-binding screen to a LoginViewModel: it watches the model's phone and
 * isPolicyChecked observables, copies the phone text into the EditText, picks the toggle icon, and
 * sends edits and clicks back to the model. setViewModel, invalidateAll and onFieldChange record
 * changes as dirty bits, and requestRebind later runs executeBindings, which applies only the
 * parts whose bits are set. Typed text returns through an inverse listener that writes
 * viewModel.phone. The three click listeners route to _internalCallbackOnClick by source id and
 * read mViewModel only when they fire.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;

public class FragmentBindPhoneBindingImpl extends FragmentBindPhoneBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener callbackPasswordToggle;
    public final android.view.View.OnClickListener callbackBack;
    public final android.view.View.OnClickListener callbackSubmit;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id into slots 5 to 10. Slot 0 is the
        // root, and slots 1 to 4 hold the EditText, back icon, submit text and toggle icon, the
        // views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_space, 5);
        sViewsWithIds.put(R.id.login_phone_layout, 6);
        sViewsWithIds.put(R.id.loginGeneralPhoneNumTitle, 7);
        sViewsWithIds.put(R.id.tv_bind_phone_hint, 8);
        sViewsWithIds.put(R.id.ll_bind_dialog_phone, 9);
        sViewsWithIds.put(R.id.fl_bind_phone, 10);
    }

    /**
     * Starts all ones, so hasPendingBindings is true until the first executeBindings, even before
     * invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of tracked observables: isPolicyChecked as local field 0 and phone
        // as local field 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.ivPasswordToggle.setTag(null);
        this.ivBack.setTag(null);
        this.etPhone.setTag(null);
        this.tvSubmit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.callbackPasswordToggle = new ViewClickListener(this, 3);
        this.callbackBack = new ViewClickListener(this, 1);
        this.callbackSubmit = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Together with 0x1 (isPolicyChecked changed), 0x2
                // (phone changed) and 0x4 (view model replaced) it makes up the bits
                // executeBindings tests.
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Setting 0x4 makes the next pass re-read both observables from the new model and
        // re-register them, moving observation off the old model's fields.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for isPolicyChecked, 1
        // for phone.
        switch (localFieldId) {
            case 0 :
                return onChangePwdVisibleField((ObservableField) object, fieldId);
            case 1 :
                return onChangePhoneTextField((ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePwdVisibleField(ObservableField pwdVisibleField, int fieldId) {
        // fieldId 0 means the whole observable changed, as ObservableField.set reports it.
        // Returning true asks the framework to rebind, and bit 0x1 makes that pass redraw the
        // toggle icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneTextField(ObservableField phoneTextField, int fieldId) {
        // The same rule applies to phone: bit 0x2 makes the next pass copy the new text into the
        // EditText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPolicyCheckedGet = null;
        java.lang.String phoneGet = null;
        android.graphics.drawable.Drawable drawableCompatGetDrawableIvPasswordToggleAndroidContent = null;
        com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> phone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isPolicyChecked = null;

        // 0xe is 0x2, 0x4 or 0x8, so the phone text is recomputed when phone changes, the model is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.phone
                    phone = viewModel.phone;
                }
                // This runs even when phone is null, so a model swap drops the old registration,
                // and a null model leaves phoneGet null.
                updateRegistration(1, phone);


                if (phone != null) {
                    // read viewModel.phone.get()
                    phoneGet = phone.get();
                }
        }
        // 0xd is 0x1, 0x4 or 0x8, the triggers for the toggle icon.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPolicyChecked
                    isPolicyChecked = viewModel.isPolicyChecked;
                }
                updateRegistration(0, isPolicyChecked);


                if (isPolicyChecked != null) {
                    // read viewModel.isPolicyChecked.get()
                    isPolicyCheckedGet = isPolicyChecked.get();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPolicyChecked.get())
            boolean viewModelIsPolicyCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(isPolicyCheckedGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsPolicyCheckedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPolicyChecked.get()) ? R.drawable.icon_login_pass : R.drawable.icon_close
                drawableCompatGetDrawableIvPasswordToggleAndroidContent = viewModelIsPolicyCheckedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPasswordToggle.getContext(), R.drawable.icon_login_pass) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPasswordToggle.getContext(), R.drawable.icon_close);
        }
        // Example: with isPolicyChecked holding true the icon is icon_login_pass. With false, null
        // or no model, safeUnbox yields false and icon_close is shown.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPasswordToggle, drawableCompatGetDrawableIvPasswordToggleAndroidContent);
        }
        // Listeners and the text watcher depend on nothing in the model, so they are attached only
        // on the full-rebind bit, at construction and on invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivPasswordToggle.setOnClickListener(callbackPasswordToggle);
            this.ivBack.setOnClickListener(callbackBack);
            // Only the change listener is passed, so each edit reaches the inverse listener below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            this.tvSubmit.setOnClickListener(callbackSubmit);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phoneGet);
        }
    }
    /**
     * Writing the text back to viewModel.phone fires local field 1 and sets bit 0x2, and the next
     * pass rebinds that text into the EditText. With no model or no phone field the edit is
     * dropped.
     */
    public InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // viewModel.phone
            ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;




                if (viewModelPhone != null) {
                    // read viewModel.phone.set(((java.lang.String) callbackArg_0))
                    viewModelPhone.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case null-checks the current model, so a click before setViewModel, or after it is
        // set to null, does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel.clearPhone()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clearPhone();
                }
                break;
            }
            case 1: {
                // viewModel.finish()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // viewModel.sendVerifyCode()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.sendVerifyCode();
                }
                break;
            }
        }
    }
}
