/*
 * Connects a rest-time dialog layout to a DialogViewModel. Four ObservableField<String> values
 * fill four text views, one ObservableField<Boolean> decides which views are shown, and thirteen
 * click listeners pass taps on to the view model. Setters and field-change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * pushes only the affected values into the views. Text edits go the other way through the
 * InverseBindingListener fields, which copy a view's text back into the matching field, while
 * clicks reach _internalCallbackOnClick, which maps each listener id to a view model call.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ViewClickListener;

import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;

/**
 * Implements ViewClickListener.ClickCallback so this binding can be handed to each
 * ViewClickListener built in the constructor; its _internalCallbackOnClick override is where those
 * clicks end up.
 */
public class ActivityRestTimeDialogBindingImpl extends ActivityRestTimeDialogBinding implements ViewClickListener.ClickCallback {

    /**
     * With no included layouts and no views listed by id, mapBindings in the first constructor
     * locates every bound view through its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // two-way bindings: write the edited text back into the matching view model field
    public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of mboundView3 and stores it in answerInput; if no view model
            // is bound or answerInput is null, the edit is simply not written anywhere.
            String textString = TextViewBindingAdapter.getTextString(mboundView3);
            DialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelInputText = viewModel.answerInput;
                if (viewModelInputText != null) {
                    viewModelInputText.set(textString);
                }
            }
        }
    };
    public InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the listener above, but the text of tvTitle goes into titleText.
            String textString = TextViewBindingAdapter.getTextString(tvTitle);
            DialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTitleText = viewModel.titleText;
                if (viewModelTitleText != null) {
                    viewModelTitleText.set(textString);
                }
            }
        }
    };
    public InverseBindingListener tvTipandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern again, copying the text of tvTip into tipText.
            String textString = TextViewBindingAdapter.getTextString(tvTip);
            DialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTipText = viewModel.tipText;
                if (viewModelTipText != null) {
                    viewModelTipText.set(textString);
                }
            }
        }
    };
    public InverseBindingListener tvTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern again, copying the text of tvTime into timeText.
            String textString = TextViewBindingAdapter.getTextString(tvTime);
            DialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTimeText = viewModel.timeText;
                if (viewModelTimeText != null) {
                    viewModelTimeText.set(textString);
                }
            }
        }
    };
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Hidden while isQuestionVisible is true and shown when it is false or null; a click here
     * calls generateQuestion.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * Together with mboundView9, the views mboundView10 to mboundView18 form the digit keypad:
     * mboundView9 enters 1, mboundView10 enters 2, and so on, up to mboundView17 entering 9 and
     * mboundView18 entering 0.
     */
    @NonNull
    public final android.widget.ImageView mboundView10;
    @NonNull
    public final android.widget.ImageView mboundView11;
    @NonNull
    public final android.widget.ImageView mboundView12;
    @NonNull
    public final android.widget.ImageView mboundView13;
    @NonNull
    public final android.widget.ImageView mboundView14;
    @NonNull
    public final android.widget.ImageView mboundView15;
    @NonNull
    public final android.widget.ImageView mboundView16;
    @NonNull
    public final android.widget.ImageView mboundView17;
    @NonNull
    public final android.widget.ImageView mboundView18;
    /**
     * A click here calls confirmInput through listener id 13.
     */
    @NonNull
    public final android.widget.ImageView mboundView19;
    /**
     * Hidden while isQuestionVisible is true and shown otherwise; it has no click listener.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Shows answerInput and writes user edits back into it through
     * mboundView3androidTextAttrChanged.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Has the same visibility rule as mboundView2, and its click calls generateQuestion, just as
     * mboundView1 does.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    /**
     * The only view whose visibility follows isQuestionVisible directly: VISIBLE when it is true,
     * GONE when it is false or null.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView9;
    /**
     * Listener fields are named after their id, not after their view; for example, mCallback3 goes
     * on mboundView9 and mCallback2 on mboundView4. They are created once in the constructor and
     * never replaced.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;
    // variable
    public long mDirtyFlags = -1L;

    /**
     * mapBindings scans the inflated root into a 20-slot array, indices 0 to 19, and the second
     * constructor unpacks it by position, so each index fixes which view ends up in which field.
     */
    public ActivityRestTimeDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivityRestTimeDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 5 is the number of observable fields this binding can watch; it has to cover local field
        // ids 0 to 4, which executeBindings uses in updateRegistration and onFieldChange switches
        // on. The TextViews at indices 8, 6 and 7 are passed to the base class in that order
        // instead of being kept here.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // tvTitle, tvTip and tvTime were stored by the base constructor, so only their tags are
        // cleared here.
        this.tvTitle.setTag(null);
        this.tvTip.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Each listener gets this binding as its callback and an id that matches a case in
        // _internalCallbackOnClick; only the id matters, not the order in which listeners are
        // created.
        mCallback13 = new ViewClickListener(this, 13);
        mCallback11 = new ViewClickListener(this, 11);
        mCallback9 = new ViewClickListener(this, 9);
        mCallback7 = new ViewClickListener(this, 7);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback12 = new ViewClickListener(this, 12);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback10 = new ViewClickListener(this, 10);
        mCallback8 = new ViewClickListener(this, 8);
        mCallback6 = new ViewClickListener(this, 6);
        mCallback5 = new ViewClickListener(this, 5);
        // Has to run after the listeners exist, because the first executeBindings attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them, which also replaces the
                // starting value of -1. The single bit 0x40 is enough because every update mask in
                // executeBindings includes 0x40, so the next pass rereads all fields, and it is
                // also the only bit that attaches the click listeners and text watchers.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits from field changes that executeBindings
        // has not yet handled.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewModel variable; any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (1 == variableId) {
            setViewModel((com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of the 0x61, 0x62, 0x64, 0x68 and 0x70 masks, so the next pass rereads
            // all five fields from the new view model and moves their registrations to them.
            // Listener and watcher setup depend on 0x40 only, so they are not repeated.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the viewModel variable has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for answerInput, 1 for
        // isQuestionVisible, 2 for titleText, 3 for tipText and 4 for timeText. true means a dirty
        // bit was set and a rebind should follow; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelKeypadVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTipText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelInputText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its value is set; bit 0x1 marks
        // answerInput for the next pass, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelKeypadVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelKeypadVisible, int fieldId) {
        // Bit 0x2 marks isQuestionVisible, which drives the four visibility updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        // Bit 0x4 marks titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTipText(androidx.databinding.ObservableField<java.lang.String> ViewModelTipText, int fieldId) {
        // Bit 0x8 marks tipText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeText, int fieldId) {
        // Bit 0x10 marks timeText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means that a change arriving while
            // this pass runs sets new bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, false or 0, so when the view model or a field is missing,
        // the views get null text and the false-case visibility.
        java.lang.String viewModelInputTextGet = null;
        int viewModelKeypadVisibleGetViewVISIBLEViewGONE = 0;
        int viewModelKeypadVisibleGetViewGONEViewVISIBLE = 0;
        ObservableField<String> viewModelTitleText = null;
        java.lang.String viewModelTipTextGet = null;
        java.lang.String viewModelTitleTextGet = null;
        ObservableField<Boolean> viewModelKeypadVisible = null;
        com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelKeypadVisibleGet = false;
        ObservableField<String> viewModelTimeText = null;
        ObservableField<String> viewModelTipText = null;
        java.lang.String viewModelTimeTextGet = null;
        ObservableField<String> viewModelInputText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelKeypadVisibleGet = false;

        // 0x7f covers the five field bits, the view model bit 0x20 and the invalidate bit 0x40;
        // bits 0x80 and above are only ever set on the local copy further down.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is one field bit plus 0x20 and 0x40. For example, 0x61 matches a change to
            // answerInput (0x1), a new view model (0x20) or a full invalidate (0x40), while a
            // change to titleText alone (0x4) skips this block.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.answerInput;
                    }
                    // The registration is redone on every pass that reads the field, because a new
                    // view model brings a new ObservableField object; passing null when there is
                    // no view model removes the old registration.
                    updateRegistration(0, viewModelInputText);


                    if (viewModelInputText != null) {
                        // read viewModel.inputText.get()
                        viewModelInputTextGet = viewModelInputText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.keypadVisible
                        viewModelKeypadVisible = viewModel.isQuestionVisible;
                    }
                    // Local field 1 watches isQuestionVisible; this block also works out the two
                    // visibility values.
                    updateRegistration(1, viewModelKeypadVisible);


                    if (viewModelKeypadVisible != null) {
                        // read viewModel.keypadVisible.get()
                        viewModelKeypadVisibleGet = viewModelKeypadVisible.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing field or a null
                    // value behaves the same as false.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelKeypadVisibleGet = ViewDataBinding.safeUnbox(viewModelKeypadVisibleGet);
                // Repeats the outer mask test; the bits set here record on the local copy which
                // branch was taken.
                if((dirtyFlags & 0x62L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelKeypadVisibleGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }



                    // Example: true gives VISIBLE here and GONE on the next line, so mboundView5
                    // is shown and mboundView1, mboundView2 and mboundView4 are hidden; false or
                    // null gives the opposite.
                    viewModelKeypadVisibleGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelKeypadVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelKeypadVisibleGetViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelKeypadVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    // Local field 2 watches titleText, using the same read-and-register steps.
                    updateRegistration(2, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tipText
                        viewModelTipText = viewModel.tipText;
                    }
                    // Local field 3 watches tipText.
                    updateRegistration(3, viewModelTipText);


                    if (viewModelTipText != null) {
                        // read viewModel.tipText.get()
                        viewModelTipTextGet = viewModelTipText.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.timeText
                        viewModelTimeText = viewModel.timeText;
                    }
                    // Local field 4 watches timeText.
                    updateRegistration(4, viewModelTimeText);


                    if (viewModelTimeText != null) {
                        // read viewModel.timeText.get()
                        viewModelTimeTextGet = viewModelTimeText.get();
                    }
            }
        }
        // Runs only when the visibility values were recomputed in this pass; otherwise both ints
        // would still be 0, which equals View.VISIBLE, and would wrongly show every view.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView1.setVisibility(viewModelKeypadVisibleGetViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelKeypadVisibleGetViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelKeypadVisibleGetViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelKeypadVisibleGetViewVISIBLEViewGONE);
        }
        // Only a full invalidate attaches the click listeners and text watchers: on the first
        // pass, and whenever invalidateAll is called again. Passing null for the before, on and
        // after callbacks leaves the InverseBindingListener as the only hook on each text view.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback4);
            this.mboundView11.setOnClickListener(mCallback5);
            this.mboundView12.setOnClickListener(mCallback6);
            this.mboundView13.setOnClickListener(mCallback7);
            this.mboundView14.setOnClickListener(mCallback8);
            this.mboundView15.setOnClickListener(mCallback9);
            this.mboundView16.setOnClickListener(mCallback10);
            this.mboundView17.setOnClickListener(mCallback11);
            this.mboundView18.setOnClickListener(mCallback12);
            this.mboundView19.setOnClickListener(mCallback13);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, null, null, null, tvTitleandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTip, null, null, null, tvTipandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTime, null, null, null, tvTimeandroidTextAttrChanged);
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already equals the
        // new value, so this does not restart editing or set off the watcher for an unchanged
        // answer.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelInputTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.tvTip, viewModelTipTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, viewModelTimeTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel viewModel = mViewModel;

            // ids 3 to 12 are the keypad keys for the digits 1 to 9 and 0
            switch(sourceId) {
                // Ids 1 and 2, which come from mboundView1 and mboundView4, share one block and
                // both call generateQuestion.
                case 1:
                case 2: {
                    // viewModel was read once at the top of this method, so each case uses the
                    // view model bound at the moment of the click; if none is bound, the case does
                    // nothing.
                    if (viewModel != null) {
                        viewModel.generateQuestion();
                    }
                }
                break;
                case 3: {
                    if (viewModel != null) {
                        viewModel.onDigitInput(1);
                    }
                }
                break;
                case 4: {
                    if (viewModel != null) {
                        viewModel.onDigitInput(2);
                    }
                }
                break;
                case 5: {
                    if (viewModel != null) {
                        viewModel.onDigitInput(3);
                    }
                }
                break;
                case 6: {
                    if (viewModel != null) {
                        viewModel.onDigitInput(4);
                    }
                }
                break;
                case 7: {
                    if (viewModel != null) {
                        viewModel.onDigitInput(5);
                    }
                }
                break;
                case 8: {
                    if (viewModel != null) {
                        viewModel.onDigitInput(6);
                    }
                }
                break;
                case 9: {
                    if (viewModel != null) {
                        viewModel.onDigitInput(7);
                    }
                }
                break;
                case 10: {
                    if (viewModel != null) {
                        viewModel.onDigitInput(8);
                    }
                }
                break;
                case 11: {
                    if (viewModel != null) {
                        viewModel.onDigitInput(9);
                    }
                }
                break;
                case 12: {
                    if (viewModel != null) {
                        viewModel.onDigitInput(0);
                    }
                }
                break;
                // Id 13, from mboundView19, submits the answer; any id outside 1 to 13 matches no
                // case and is ignored.
                case 13: {
                    if (viewModel != null) {
                        viewModel.confirmInput();
                    }
                }
                break;
            }
    }
}
