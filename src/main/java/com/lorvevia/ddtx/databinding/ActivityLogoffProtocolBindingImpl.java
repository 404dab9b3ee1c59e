/*
 * Connects the logoff protocol screen to MainViewModel. Four views get click listeners that route
 * to view-model actions, and the checkbox image shows a checked or unchecked drawable following
 * the observable logoffConfirmed flag. setViewModel and changes to that flag set bits in
 * mDirtyFlags and ask for a rebind; executeBindings then takes and clears the bits under the lock,
 * re-registers the observable and applies the drawable. Listeners are attached only on a full
 * invalidation, while clicks read mViewModel at click time, so a later view model is used without
 * reattaching.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

public class ActivityLogoffProtocolBindingImpl extends ActivityLogoffProtocolBinding implements ViewClickListener.ClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views are found by id into slots 5 to 7; the root in slot 0 and the bound views
        // in slots 1 to 4 come from layout tags, giving the array size 8.
        sViewsWithIds.put(com.lorvevia.ddtx.R.id.rl_logoff_bg, 5);
        sViewsWithIds.put(com.lorvevia.ddtx.R.id.ll_about_title, 6);
        sViewsWithIds.put(com.lorvevia.ddtx.R.id.ll_logoff_protocol, 7);
    }
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView4;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback6;

    public ActivityLogoffProtocolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityLogoffProtocolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field, slot 0, observes viewModel.logoffConfirmed. onFieldChange
        // dispatches it as case 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the tags mapBindings used on the bound views; the views themselves stay in the
        // fields.
        this.agreeButton.setTag(null);
        this.containerLayout.setTag(null);
        this.checkBoxImage.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // These ids select the case in _internalCallbackOnClick: 3 for the checkbox image, 4 for
        // the text view in slot 4, 1 for the image in slot 1 and 2 for the agree button, matching
        // where executeBindings attaches each listener.
        mCallback7 = new ViewClickListener(this, 3);
        mCallback8 = new ViewClickListener(this, 4);
        mCallback5 = new ViewClickListener(this, 1);
        mCallback6 = new ViewClickListener(this, 2);
        // Runs last so the first rebind sees all views and listeners already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask that recomputes the drawable and is the only bit
                // that attaches the click listeners.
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
            // Only id 1 is accepted; a non-null object that is not a MainViewModel makes the cast
            // throw ClassCastException.
            if (1 == variableId) {
                setViewModel((com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as changed; notifyPropertyChanged(1) tells listeners of
            // this binding, and requestRebind schedules executeBindings, which re-reads
            // logoffConfirmed from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProtocolCheckBoxImg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelProtocolCheckBoxImg(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProtocolCheckBoxImg, int fieldId) {
        // 0: the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding the change needs a rebind; any fieldId other
            // than 0 is reported as unhandled.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Boolean viewModelProtocolCheckBoxImgJavaLangBooleanGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProtocolCheckBoxImgGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProtocolCheckBoxImg = null;
        android.graphics.drawable.Drawable checkboxImageAndroidDatabindingAdaptersImageViewBindingAdapterSetImageDrawableAndroidxAppcompatContentResResCommonsDrawableCbLoginUncheckedCheckboxImageAndroidDatabindingAdaptersImageViewBindingAdapterSetImageDrawableAndroidxAppcompatContentResResCommonsDrawableCbLoginChecked = null;

        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during the update set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mViewModel;
        // 0x7 covers the field bit 0x1, the view-model bit 0x2 and the full-rebind bit 0x4; any of
        // them means the drawable is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.logoffConfirmed
                    viewModelProtocolCheckBoxImg = viewModel.logoffConfirmed;
                }
                // Moves the slot-0 observer to the current field; with a null view model the field
                // stays null and the old registration is dropped, so the previous model no longer
                // triggers rebinds.
                updateRegistration(0, viewModelProtocolCheckBoxImg);


                if (viewModelProtocolCheckBoxImg != null) {
                    // read viewModel.logoffConfirmed.get()
                    viewModelProtocolCheckBoxImgJavaLangBooleanGet = viewModelProtocolCheckBoxImg.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logoffConfirmed.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelProtocolCheckBoxImgGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProtocolCheckBoxImgJavaLangBooleanGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelProtocolCheckBoxImgGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // safeUnbox turns a null model, a null field or a null value into false, so each
                // of those shows cb_login_unchecked; only a stored true shows cb_login_checked.
                // Both drawables are loaded with the checkbox's own context.
                checkboxImageAndroidDatabindingAdaptersImageViewBindingAdapterSetImageDrawableAndroidxAppcompatContentResResCommonsDrawableCbLoginUncheckedCheckboxImageAndroidDatabindingAdaptersImageViewBindingAdapterSetImageDrawableAndroidxAppcompatContentResResCommonsDrawableCbLoginChecked = androidxDatabindingViewDataBindingSafeUnboxViewModelProtocolCheckBoxImgGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBoxImage.getContext(), R.drawable.cb_login_checked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(checkBoxImage.getContext(), R.drawable.cb_login_unchecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on a full invalidation because the callback objects are final
            // and look up mViewModel when clicked.
            this.agreeButton.setOnClickListener(mCallback6);
            this.checkBoxImage.setOnClickListener(mCallback7);
            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Guarded by the same 0x7 mask as the computation above, so the drawable variable has
            // been assigned whenever this runs.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkBoxImage, checkboxImageAndroidDatabindingAdaptersImageViewBindingAdapterSetImageDrawableAndroidxAppcompatContentResResCommonsDrawableCbLoginUncheckedCheckboxImageAndroidDatabindingAdaptersImageViewBindingAdapterSetImageDrawableAndroidxAppcompatContentResResCommonsDrawableCbLoginChecked);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case copies mViewModel into a local and does nothing when it is null, so a click
        // before setViewModel is ignored; an unknown sourceId matches no case and has no effect.
        switch(sourceId) {
            // Source 3 is the checkbox image.
            case 3: {
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleLogoffConfirm();
                }
                break;
            }
            // Source 4 is the text view in slot 4.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openCancellation();
                }
                break;
            }
            // Source 1 is the image in slot 1; the BaseViewModel type works because MainViewModel
            // is assignable to it and only postFinishActivityEvent is needed.
            case 1: {
                BaseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.postFinishActivityEvent();
                }
                break;
            }
            // Source 2 is the agree button.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLogoffClick();
                }
                break;
            }
        }
    }
    // -1 until the first invalidateAll()
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
