/*
 * Connects the quick-login screen to a LoginViewModel: it observes the model's isPolicyChecked
 * value to choose the toggle icon and routes two clicks back to the model. setViewModel,
 * invalidateAll and onFieldChange record changes as dirty bits, and requestRebind then runs
 * executeBindings, which applies only what those bits cover. There is no text binding, and most
 * views are only looked up by id.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;

public class FragmentQuickLoginBindingImpl extends FragmentQuickLoginBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener callbackPasswordToggle;
    public final android.view.View.OnClickListener callbackOtherLogin;

    static {
        sIncludes = null;
        // Slots 3 to 11 hold views found only by id. Slot 0 is the root, 1 the toggle icon and 2
        // the other-login text, the two views with bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_content_layout, 3);
        sViewsWithIds.put(R.id.loginGeneralPhoneNum, 4);
        sViewsWithIds.put(R.id.loginGeneralPhoneDef, 5);
        sViewsWithIds.put(R.id.loginGeneralPhoneLogin, 6);
        sViewsWithIds.put(R.id.loginGeneralAgreementContent, 7);
        sViewsWithIds.put(R.id.loginGeneralAgreementDetail, 8);
        sViewsWithIds.put(R.id.flLoginGeneralAgreementCheck, 9);
        sViewsWithIds.put(R.id.loginGeneralAgreementCheck, 10);
        sViewsWithIds.put(R.id.agreementView, 11);
    }

    /**
     * All bits are set at start, so a pending rebind is reported before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentQuickLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentQuickLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field, isPolicyChecked, registered as field 0.
        super(bindingComponent, root, 1
            , (com.lorvevia.ddtx.view.AgreementView) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivPasswordToggle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOtherLogin.setTag(null);
        setRootTag(root);
        // listeners
        this.callbackPasswordToggle = new ViewClickListener(this, 1);
        this.callbackOtherLogin = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 marks an isPolicyChecked change and 0x2 a new
                // view model.
                mDirtyFlags = 0x4L;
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
        synchronized(this) {
            // Bit 0x2 makes the next pass read isPolicyChecked from the new model and move the
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePwdVisibleField((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangePwdVisibleField(ObservableField pwdVisibleField, int fieldId) {
        // fieldId 0 is a whole-value change such as ObservableField.set. Returning true schedules
        // a rebind that redraws the toggle icon.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set new bits for the
        // following one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPolicyCheckedGet = null;
        android.graphics.drawable.Drawable drawableCompatGetDrawableIvPasswordToggleAndroidContent = null;
        com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> isPolicyChecked = null;

        // 0x7 covers all three triggers, so any pending change recomputes the icon.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPolicyChecked
                    isPolicyChecked = viewModel.isPolicyChecked;
                }
                // Registering null when there is no model drops any earlier registration, so an
                // old model's changes stop arriving.
                updateRegistration(0, isPolicyChecked);


                if (isPolicyChecked != null) {
                    // read viewModel.isPolicyChecked.get()
                    isPolicyCheckedGet = isPolicyChecked.get();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPolicyChecked.get())
            boolean viewModelIsPolicyCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(isPolicyCheckedGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsPolicyCheckedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPolicyChecked.get()) ? R.drawable.icon_login_pass : R.drawable.icon_close
                drawableCompatGetDrawableIvPasswordToggleAndroidContent = viewModelIsPolicyCheckedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPasswordToggle.getContext(), R.drawable.icon_login_pass) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPasswordToggle.getContext(), R.drawable.icon_close);
        }
        // Click listeners are attached only on the full-rebind bit, because they read mViewModel
        // when clicked rather than at bind time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivPasswordToggle.setOnClickListener(callbackPasswordToggle);
            this.tvOtherLogin.setOnClickListener(callbackOtherLogin);
        }
        // Example: with isPolicyChecked true the toggle gets icon_login_pass. False, null or no
        // model unboxes to false and gives icon_close.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPasswordToggle, drawableCompatGetDrawableIvPasswordToggleAndroidContent);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        LoginViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null model turns either click into a no-op. The other-login text (id 2) calls
        // loginByPhone.
        switch(sourceId) {
            case 1: {
                // viewModel.clearPhone()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clearPhone();
                }
                break;
            }
            case 2: {
                // viewModel.loginByPhone()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.loginByPhone();
                }
                break;
            }
        }
    }
}
