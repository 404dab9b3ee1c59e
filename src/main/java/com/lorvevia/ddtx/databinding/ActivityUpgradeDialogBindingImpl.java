/*
 * Binds the upgrade dialog layout to a DialogViewModel. It pushes the model's title, progress
 * text, icon visibility and loading state into the views. It copies edited text from two TextViews
 * back into the model and sends clicks on the icon and the button to the model. setViewModel,
 * invalidateAll and the onChange handlers record what changed as bits in mDirtyFlags and ask for a
 * rebind; executeBindings then takes and clears those bits and refreshes only the views whose bits
 * are set. The constructor has to call invalidateAll, because click listeners and text watchers
 * are installed only on a pass that carries bit 0x20.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;

public class ActivityUpgradeDialogBindingImpl extends ActivityUpgradeDialogBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_upgrade_title, 6);
        sViewsWithIds.put(R.id.upgrade_recycler, 7);
        sViewsWithIds.put(R.id.download_progressbar, 8);
    }

    /**
     * These listeners hand their ids (2 and 1) back to _internalCallbackOnClick; mCallback9 is set
     * on the icon and mCallback10 on the button.
     */
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback9;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final Button mboundView3;
    @NonNull
    public final FrameLayout mboundView4;
    @NonNull
    public final TextView mboundView5;

    /**
     * When the title TextView's text changes, its current string is copied into viewModel.title;
     * nothing is written while there is no view model or its title field is null.
     */
    public InverseBindingListener titleTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            DialogViewModel viewModel = ActivityUpgradeDialogBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTitle = viewModel.title;
                if (viewModelTitle != null) {
                    viewModelTitle.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Works like titleTextListener, but copies the text of mboundView5 into viewModel.progress.
     */
    public InverseBindingListener progressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.progress.get()
            //         is viewModel.progress.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            DialogViewModel viewModel = ActivityUpgradeDialogBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelProgress = viewModel.progress;
                if (viewModelProgress != null) {
                    viewModelProgress.set(callbackArg_0);
                }
            }
        }
    };
    // State
    public long mDirtyFlags = -1L;

    public ActivityUpgradeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // Resolves all nine views into an array first, then hands off to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityUpgradeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (ProgressBar) bindings[8]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[7]
        );
        // The binding tags that mapBindings used to find these views are cleared once the views
        // are resolved.
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback10 = new ViewClickListener(this, 2);
        mCallback9 = new ViewClickListener(this, 1);
        // Starts with bit 0x20 so the first pass reads every field and installs the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false, telling the caller that
        // nothing was applied.
        if (1 == variableId) {
            setViewModel((com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel ViewModel) {
        // Bit 0x10 is in all four refresh masks (0x31, 0x32, 0x34, 0x38), so a new view model
        // makes the next pass reread and re-register every observable field.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, whether it came from a field change, a new view model or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing; 0x20 is in every refresh mask, so it still refreshes all
            // views, and it also reinstalls the listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 closeVisible, 1 title, 2
        // isLoading, 3 progress. A true return makes the library schedule a rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIconVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIconVisible(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIconVisible, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        // Bit 0x2 marks the title as stale.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressVisible, int fieldId) {
        // Bit 0x4 marks the loading state as stale.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.String> viewModelProgress, int fieldId) {
        // Bit 0x8 marks the progress text as stale.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelIconVisibleViewVISIBLEViewGONE = 0;
        int viewModelProgressVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProgress = null;
        int viewModelProgressVisibleViewVISIBLEViewGONE = 0;
        com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIconVisible = null;
        java.lang.String viewModelProgressGet = null;
        java.lang.String viewModelTitleGet = null;

        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelProgressVisibleGet = false;
        boolean viewModelIconVisibleGet = false;

        // 0x3f covers all six bits the setters and handlers can set. For example, a title change
        // leaves only 0x2: 0x2 & 0x31 is zero, so the icon block is skipped, while 0x2 & 0x32 is
        // nonzero, so only the title is reread.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the icon bit 0x1 with 0x10 and 0x20; the icon's visibility is read
            // from closeVisible.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconVisible
                    viewModelIconVisible = viewModel.closeVisible;
                }
                // Ties slot 0 to the current field, so later changes to it reach onFieldChange;
                // with no view model the field passed is null.
                updateRegistration(0, viewModelIconVisible);
                if (viewModelIconVisible != null) {
                    // read viewModel.iconVisible.get()
                    viewModelIconVisibleGet = safeUnbox(viewModelIconVisible.get());
                }


                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelIconVisibleGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.iconVisible.get() ? View.VISIBLE : View.GONE
                viewModelIconVisibleViewVISIBLEViewGONE = ((viewModelIconVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The title is reread when bit 0x2, 0x10 or 0x20 is set.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // isLoading is read here; a null field or null value unboxes to false, which counts as
            // not loading.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisible = viewModel.isLoading;
                }
                updateRegistration(2, viewModelProgressVisible);
                if (viewModelProgressVisible != null) {
                    // read viewModel.progressVisible.get()
                    viewModelProgressVisibleGet = safeUnbox(viewModelProgressVisible.get());
                }


                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelProgressVisibleGet) {
                        dirtyFlags |= 0x880L;
                    } else {
                        dirtyFlags |= 0x440L;
                    }
                }


                // read viewModel.progressVisible.get() ? View.GONE : View.VISIBLE
                viewModelProgressVisibleViewGONEViewVISIBLE = ((viewModelProgressVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.progressVisible.get() ? View.VISIBLE : View.GONE
                viewModelProgressVisibleViewVISIBLEViewGONE = ((viewModelProgressVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The progress text is reread when bit 0x8, 0x10 or 0x20 is set.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(3, viewModelProgress);
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
            }
        }
        // Listeners and text watchers are set only on passes carrying 0x20, so a later
        // setViewModel (0x10 alone) does not install them again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iconImage.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, titleTextListener);
            this.mboundView3.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, progressTextListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The icon is VISIBLE when closeVisible holds true and GONE otherwise, including when
            // it is null.
            this.iconImage.setVisibility(viewModelIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null title string is passed to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The button and the frame are shown in turn: while loading, the button is GONE and
            // the frame VISIBLE; when not loading, the button is VISIBLE and the frame GONE.
            this.mboundView3.setVisibility(viewModelProgressVisibleViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelProgressVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelProgressGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int view, android.view.View callbackArg_0) {

        // The ids are those given to ViewClickListener in the constructor: 1 is the icon, 2 the
        // button. Each click is skipped when no view model is set.
        switch (view) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onIconClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUpgradeClick();
                }
                break;
            }
        }
    }
}
