/*
 * Binds the edit-profile layout to a UserViewModel. Nickname and birth-date text flow both ways
 * between ObservableFields and the views, the isBoy and isEditing booleans pick the gender and
 * arrow drawables, and seven click listeners send taps to view-model actions. Field changes, a new
 * view model or invalidateAll set bits in mDirtyFlags. executeBindings then takes and clears those
 * bits under the lock, rereads and re-registers only the affected fields, and updates only the
 * matching views. The included status-bar binding is invalidated, rebound and given the lifecycle
 * owner along with this one.
 */
package com.lorvevia.ddtx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.UserViewModel;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots. Slot 0, the root, contains layout_statusbar, whose binding
        // lands in slot 9 and reaches the superclass as includedStatusBar.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_statusbar"},
            new int[] {9},
            new int[] {R.layout.layout_statusbar});
        // No views are bound by id alone, so every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout mboundView0;
    /**
     * mboundView3 and mboundView8 keep their slot numbers in their names. _internalCallbackOnClick
     * wires them to clearNickname and saveUserInfo.
     */
    public final ImageView mboundView3;
    public final TextView tvBirthday;
    public final ImageView ivArrow;
    public final ImageView ivGirl;
    public final ImageView ivBoy;
    public final Button mboundView8;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    /**
     * Two-way binding for the nickname. The text watcher attached in executeBindings calls
     * onChange on every edit, which copies the EditText's text into viewModel.nickname. That set
     * raises flag 0x10, and the next pass writes the text back. TextViewBindingAdapter.setText
     * returns early for unchanged text, so the round trip stops there. When the view model or its
     * field is null, the edit is dropped.
     */
    public InverseBindingListener etNicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.get()
            //         is viewModel.nickname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etNickname);
            // localize variables for thread safety
            // viewModel.nickname
            ObservableField<java.lang.String> viewModelNickname = null;
            // viewModel
            UserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickname = viewModel.nickname;

                if (viewModelNickname != null) {
                    viewModelNickname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same two-way pattern for tvBirthday: any change to its text is copied into
     * viewModel.birthDate. The change is dropped when the view model or field is null.
     */
    public InverseBindingListener tvBirthdayandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.birthDate.get()
            //         is viewModel.birthDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvBirthday);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            UserViewModel viewModel = mViewModel;
            // viewModel.birthDate
            ObservableField<java.lang.String> viewModelBirthDate = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBirthDate = viewModel.birthDate;

                if (viewModelBirthDate != null) {
                    viewModelBirthDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    public long mDirtyFlags = -1L;
    /**
     * On the inflation path, mapBindings fills ten slots from the binding tags and the include
     * table above.
     */
    public ActivityEditUserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order decides which view each field gets: 2 is etNickname, 1 is ivAvatar, 9 is the
     * status-bar binding, and 3 to 8 are the remaining views. The 5 is the number of observable
     * slots, local ids 0 to 4 as used in onFieldChange.
     */
    public ActivityEditUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (LayoutStatusbarBinding) bindings[9]
            );
        // Clears the binding tags that inflation left on the views. The root's tag is then
        // replaced by setRootTag so the binding can be found from the root view.
        this.etNickname.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBirthday = (TextView) bindings[4];
        this.tvBirthday.setTag(null);
        this.ivArrow = (ImageView) bindings[5];
        this.ivArrow.setTag(null);
        this.ivGirl = (ImageView) bindings[6];
        this.ivGirl.setTag(null);
        this.ivBoy = (ImageView) bindings[7];
        this.ivBoy.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        // Makes this binding the container of the status-bar binding, so its rebind requests are
        // forwarded here and run inside this binding's pass through executeBindingsOn.
        setContainedBinding(this.includedStatusBar);

        setRootTag(root);
        // listeners
        mCallback6 = new ViewClickListener(this, 7);
        mCallback4 = new ViewClickListener(this, 5);
        mCallback2 = new ViewClickListener(this, 3);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback7 = new ViewClickListener(this, 6);
        mCallback3 = new ViewClickListener(this, 4);
        mCallback5 = new ViewClickListener(this, 2);
        // Schedules the first full pass. No listener or text watcher is attached before that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, rather than ORing, with the initial-bind flag 0x40. Every
                // mask in executeBindings includes 0x40, so the next pass rereads every field and
                // reattaches every listener and watcher.
                mDirtyFlags = 0x40L;
        }
        // Gives the status-bar binding its own full pass, which runs later from executeBindingsOn.
        includedStatusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the included one counts. The lock matches the one
        // every writer of mDirtyFlags takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedStatusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and a null value for it is stored and clears the view
        // model. Every other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 is in every field mask, so swapping the view model rereads all four fields
            // and moves each observer registration to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that property 1 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the status-bar binding so both follow the same lifecycle.
        includedStatusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 to 4 come from the updateRegistration calls in executeBindings, and 0 is the
        // status-bar slot. Each handler raises one bit, and returning true lets the library
        // schedule a rebind. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusbar((LayoutStatusbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditing((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelGender((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBirthDate((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatusbar(LayoutStatusbarBinding Statusbar, int fieldId) {
        // ObservableField.set notifies with field id 0, so every whole-value change marks the bit.
        // Any other field id is ignored and returns false, and the same holds for the handlers
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsEditing(ObservableField<java.lang.Boolean> ViewModelIsEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGender(ObservableField<java.lang.Boolean> ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBirthDate(ObservableField<java.lang.String> ViewModelBirthDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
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
        // Takes the pending bits and clears them in one locked step. A change raised while views
        // are being set is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNicknameGet = null;
        java.lang.String viewModelBirthDateGet = null;
        Drawable ivBoyBooleanIconBoyEnableIvBoyBooleanIconBoyDisable = null;
        Drawable ivGirlAndroidDrawableIvGirlBooleanIconGirlDisableIvGirlAndroidDrawableIvGirlBooleanIconGirlEnable = null;
        java.lang.Boolean viewModelGenderGet = null;
        java.lang.Boolean viewModelIsEditingGet = null;
        ObservableField<java.lang.String> viewModelNickname = null;
        ObservableField<java.lang.Boolean> viewModelGender = null;
        ObservableField<java.lang.String> viewModelBirthDate = null;
        ObservableField<java.lang.Boolean> viewModelIsEditing = null;
        UserViewModel viewModel = mViewModel;
        int viewModelGenderGetInt1Viewandroid1DdtxDrawableIconGirlDisableViewandroid1DdtxDrawableIconGirlEnable = 0;
        boolean viewModelIsEditingGetBoolean2View10DdtxDrawableIconArrowUpView10DdtxDrawableIconArrowDown = false;
        Drawable ivArrowAndroidDrawableIvArrowViewIsEditingGetViewandroid1DdtxDrawableIconArrowUpIvArrowAndroidDrawableIvArrowViewIsEditingGetViewandroid1DdtxDrawableIconArrowDown = null;
        boolean viewModelGenderGetBoolean = false;

        // 0x7e covers flags 1 to 6. The status-bar bit 0x1 reads nothing here because the included
        // binding rebinds itself through executeBindingsOn.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 is initial bind 0x40, plus view model 0x20, plus isEditing 0x2.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEditing
                        viewModelIsEditing = viewModel.isEditing;
                    }
                    // Moves the isEditing observer, local id 1, to the current field. A null
                    // field, as with no view model, leaves nothing registered.
                    updateRegistration(1, viewModelIsEditing);


                    if (viewModelIsEditing != null) {
                        // read viewModel.isEditing.get()
                        viewModelIsEditingGet = viewModelIsEditing.get();
                    }


                    // safeUnbox turns a null Boolean into false, so with no view model or an unset
                    // field the down arrow is shown.
                    viewModelIsEditingGetBoolean2View10DdtxDrawableIconArrowUpView10DdtxDrawableIconArrowDown = ViewDataBinding.safeUnbox(viewModelIsEditingGet);
                // These branch bits go only into the local copy of the flags: 0x1000 when editing,
                // 0x800 otherwise.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsEditingGetBoolean2View10DdtxDrawableIconArrowUpView10DdtxDrawableIconArrowDown) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }



                    // read viewModel.isEditing.get() ? @drawable/icon_arrow_up : @drawable/icon_arrow_down
                    ivArrowAndroidDrawableIvArrowViewIsEditingGetViewandroid1DdtxDrawableIconArrowUpIvArrowAndroidDrawableIvArrowViewIsEditingGetViewandroid1DdtxDrawableIconArrowDown = AppCompatResources.getDrawable(this.ivArrow.getContext(), viewModelIsEditingGetBoolean2View10DdtxDrawableIconArrowUpView10DdtxDrawableIconArrowDown ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
            }

            // 0x64 is 0x40, plus 0x20, plus gender 0x4. The value is read from the view model's
            // isBoy field.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGender = viewModel.isBoy;
                    }
                    updateRegistration(2, viewModelGender);


                    if (viewModelGender != null) {
                        // read viewModel.gender.get()
                        viewModelGenderGet = viewModelGender.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.gender.get())
                    viewModelGenderGetBoolean = ViewDataBinding.safeUnbox(viewModelGenderGet);
                // True sets 0x500 (0x400 plus 0x100), and false or null sets 0x280 (0x200 plus
                // 0x80), again only in the local copy.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelGenderGetBoolean) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }



                    // read viewModel.gender.get() ? @drawable/icon_boy_enable : @drawable/icon_boy_disable
                    ivBoyBooleanIconBoyEnableIvBoyBooleanIconBoyDisable = AppCompatResources.getDrawable(this.ivBoy.getContext(), viewModelGenderGetBoolean ? R.drawable.icon_boy_enable : R.drawable.icon_boy_disable);
                    // read viewModel.gender.get() ? @drawable/icon_girl_disable : @drawable/icon_girl_enable
                    viewModelGenderGetInt1Viewandroid1DdtxDrawableIconGirlDisableViewandroid1DdtxDrawableIconGirlEnable = ((viewModelGenderGetBoolean) ? (R.drawable.icon_girl_disable) : (R.drawable.icon_girl_enable));
                    // The two icons are opposite. isBoy true gives icon_boy_enable and
                    // icon_girl_disable, while false or null gives icon_boy_disable and
                    // icon_girl_enable, so exactly one of the two shows as enabled.
                    ivGirlAndroidDrawableIvGirlBooleanIconGirlDisableIvGirlAndroidDrawableIvGirlBooleanIconGirlEnable = AppCompatResources.getDrawable(this.ivGirl.getContext(), viewModelGenderGetInt1Viewandroid1DdtxDrawableIconGirlDisableViewandroid1DdtxDrawableIconGirlEnable);
            }

            // 0x68 is 0x40, plus 0x20, plus birthDate 0x8. A null view model or field leaves the
            // text null.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.birthDate
                        viewModelBirthDate = viewModel.birthDate;
                    }
                    updateRegistration(3, viewModelBirthDate);


                    if (viewModelBirthDate != null) {
                        // read viewModel.birthDate.get()
                        viewModelBirthDateGet = viewModelBirthDate.get();
                    }
            }
            // 0x70 is 0x40, plus 0x20, plus nickname 0x10.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(4, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // Runs before the watcher is attached below, so on the first pass this text does not
            // flow back through onChange.
            TextViewBindingAdapter.setText(this.etNickname, viewModelNicknameGet);
        }
        // Runs only on passes raised by invalidateAll, starting with the constructor's call. The
        // watchers and listeners read mViewModel when they fire, so a new view model needs no
        // reattaching.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etNickname, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNicknameandroidTextAttrChanged);
            this.ivAvatar.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback5);
            this.tvBirthday.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.tvBirthday, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvBirthdayandroidTextAttrChanged);
            this.ivArrow.setOnClickListener(mCallback3);
            this.ivGirl.setOnClickListener(mCallback4);
            this.ivBoy.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // tvBirthday's watcher is already attached at this point. On the first pass, this text
            // is therefore also copied back into birthDate through onChange.
            TextViewBindingAdapter.setText(this.tvBirthday, viewModelBirthDateGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, ivArrowAndroidDrawableIvArrowViewIsEditingGetViewandroid1DdtxDrawableIconArrowUpIvArrowAndroidDrawableIvArrowViewIsEditingGetViewandroid1DdtxDrawableIconArrowDown);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivGirl, ivGirlAndroidDrawableIvGirlBooleanIconGirlDisableIvGirlAndroidDrawableIvGirlBooleanIconGirlEnable);
            ImageViewBindingAdapter.setImageDrawable(this.ivBoy, ivBoyBooleanIconBoyEnableIvBoyBooleanIconBoyDisable);
        }
        // Runs the status-bar binding's pending pass as part of this one.
        executeBindingsOn(includedStatusBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null. Ids 3 and 4
        // lead to the same onNicknameClick call, and unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                UserViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.postFinishActivityEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                UserViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearNickname();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                UserViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNicknameClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                UserViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNicknameClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                UserViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectGirl();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                UserViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectBoy();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                UserViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.saveUserInfo();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): statusbar
        flag 1 (0x2L): viewModel.isEditing
        flag 2 (0x4L): viewModel.gender
        flag 3 (0x8L): viewModel.birthDate
        flag 4 (0x10L): viewModel.nickname
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial bind
        flags 7-10 (0x80L-0x400L): viewModel.gender.get() branches
        flags 11-12 (0x800L, 0x1000L): viewModel.isEditing.get() branches
    flag mapping end*/
}
