/*
 * Binds a user-center screen's views to the view model held in mainViewModel. Seven observable
 * fields of that model drive text, visibility, colours and drawables, edits in four TextViews are
 * written back into matching fields, and eleven clicks are routed to view-model methods. Pending
 * work is tracked as bits in mDirtyFlags: field-change callbacks and setViewModel set bits,
 * requestRebind schedules a pass, and executeBindings takes and clears the mask so it touches only
 * the views whose masks it hits. Construction maps the inflated views into fields, creates the
 * click listeners and ends with invalidateAll, so the first pass wires every listener and reads
 * every field.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;

/**
 * Implementing ViewClickListener.ClickCallback lets each ViewClickListener built with this binding
 * and an integer id call back into _internalCallbackOnClick with that id, so one switch handles
 * every click.
 */
public class ActivityUserCenterBindingImpl extends ActivityUserCenterBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id has no binding expression of its own; mapBindings stores it at
        // slot 22 of the bindings array, and the constructor hands that slot to the superclass.
        sViewsWithIds.put(R.id.iv_user_center_avatar, 22);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout topBar;
    @NonNull
    public final android.widget.TextView nicknameView;
    @NonNull
    public final android.widget.TextView phoneView;
    @NonNull
    public final android.widget.LinearLayout pointView1;
    @NonNull
    public final android.widget.LinearLayout pointView;
    @NonNull
    public final android.widget.LinearLayout vipPointView;
    @NonNull
    public final android.widget.LinearLayout pointView3;
    @NonNull
    public final android.widget.ImageView pointView2;
    @NonNull
    public final android.widget.ImageView pointView6;
    @NonNull
    public final android.widget.LinearLayout pointView8;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final android.widget.Button pointView7;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.TextView vipText;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final android.widget.ImageView pointView9;
    /**
     * Each listener's number matches the id it was built with, which is the case label
     * _internalCallbackOnClick runs for it; for example mCallback8 is built with id 8 and leads to
     * openVipPage.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    // listeners
    public androidx.databinding.InverseBindingListener nicknameViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.get()
            //         is viewModel.nickname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameView);
            // localize variables for thread safety
            // viewModel
            com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickname
            androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
            // viewModel.nickname != null
            boolean viewModelNicknameJavaLangObjectNull = false;



            // Reverse binding for nicknameView: the text just read from the view is stored in
            // viewModel.nickname only when both the view model and that field are non-null, and
            // otherwise the edit is dropped. Setting the field fires onFieldChange for local id 4,
            // which sets bit 0x10, so the next pass writes the same text back into nicknameView.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickname = viewModel.nickname;

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {




                    viewModelNickname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for phoneView. Its text goes to viewModel.ageText, the field
     * registered at local id 1 with dirty bit 0x2, even though the local variables carry phone
     * names.
     */
    public androidx.databinding.InverseBindingListener phoneViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ageText.get()
            //         is viewModel.ageText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneView);
            // localize variables for thread safety
            // viewModel
            com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ageText
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel.ageText != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.ageText;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for vipText into viewModel.vipTipText, the field registered at local id 6 with
     * dirty bit 0x40.
     */
    public androidx.databinding.InverseBindingListener vipTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vipTipText.get()
            //         is viewModel.vipTipText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vipText);
            // localize variables for thread safety
            // viewModel
            com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.vipTipText
            androidx.databinding.ObservableField<java.lang.String> viewModelVipInfo = null;
            // viewModel.vipTipText != null
            boolean viewModelVipInfoJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVipInfo = viewModel.vipTipText;

                viewModelVipInfoJavaLangObjectNull = (viewModelVipInfo) != (null);
                if (viewModelVipInfoJavaLangObjectNull) {




                    viewModelVipInfo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for levelText into viewModel.vipButtonText, the field registered at local id 5
     * with dirty bit 0x20.
     */
    public androidx.databinding.InverseBindingListener levelTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vipButtonText.get()
            //         is viewModel.vipButtonText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(levelText);
            // localize variables for thread safety
            // viewModel
            com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.vipButtonText
            androidx.databinding.ObservableField<java.lang.String> viewModelLevel = null;
            // viewModel.vipButtonText != null
            boolean viewModelLevelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLevel = viewModel.vipButtonText;

                viewModelLevelJavaLangObjectNull = (viewModelLevel) != (null);
                if (viewModelLevelJavaLangObjectNull) {




                    viewModelLevel.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-change mask. Bits 0x1 to 0x40 follow local field ids 0 to 6
     * (storagePermissionTipVisible, ageText, isVip, isLoggedIn, nickname, vipButtonText,
     * vipTipText), 0x80 marks a new view model and 0x100 a full invalidation. It starts at -1L,
     * with all bits set, until invalidateAll replaces it at the end of construction.
     */
    public long mDirtyFlags = -1L;

    public ActivityUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 23-slot array of views, using
        // sViewsWithIds to place the id-only view at slot 22, then delegates to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields this binding can watch, matching local ids 0 to
        // 6 in onFieldChange and updateRegistration. The six cast views go to the superclass,
        // which exposes fields such as constraintRoot, frameContainer, settingsImage, menuLayout
        // and nameText that are set up below.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Each mapped view's tag is cleared after mapping so the marker tag it carried from
        // inflation does not stay on the view.
        this.constraintRoot.setTag(null);
        this.frameContainer.setTag(null);
        this.settingsImage.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.topBar = (android.widget.RelativeLayout) bindings[10];
        this.topBar.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[13];
        this.nicknameView.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[14];
        this.phoneView.setTag(null);
        this.pointView1 = (android.widget.LinearLayout) bindings[15];
        this.pointView1.setTag(null);
        this.pointView = (android.widget.LinearLayout) bindings[16];
        this.pointView.setTag(null);
        this.vipPointView = (android.widget.LinearLayout) bindings[17];
        this.vipPointView.setTag(null);
        this.pointView3 = (android.widget.LinearLayout) bindings[18];
        this.pointView3.setTag(null);
        this.pointView2 = (android.widget.ImageView) bindings[19];
        this.pointView2.setTag(null);
        this.pointView6 = (android.widget.ImageView) bindings[20];
        this.pointView6.setTag(null);
        this.pointView8 = (android.widget.LinearLayout) bindings[21];
        this.pointView8.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.pointView7 = (android.widget.Button) bindings[5];
        this.pointView7.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.vipText = (android.widget.TextView) bindings[7];
        this.vipText.setTag(null);
        this.levelText = (android.widget.TextView) bindings[8];
        this.levelText.setTag(null);
        this.pointView9 = (android.widget.ImageView) bindings[9];
        this.pointView9.setTag(null);
        this.menuLayout.setTag(null);
        this.nameText.setTag(null);
        // Links the root view back to this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback9 = new ViewClickListener(this, 9);
        mCallback5 = new ViewClickListener(this, 5);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback10 = new ViewClickListener(this, 10);
        mCallback6 = new ViewClickListener(this, 6);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback7 = new ViewClickListener(this, 7);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback11 = new ViewClickListener(this, 11);
        mCallback8 = new ViewClickListener(this, 8);
        mCallback4 = new ViewClickListener(this, 4);
        // Starts the first full pass, because bit 0x100 lies inside every mask that
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses no work, because 0x100 alone selects every
                // block. For example, a pending 0x2 is overwritten, but 0x100 & 0x182 is still
                // non-zero, so phoneView's text is still refreshed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a field change after the last pass began,
            // means views may still show old values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is the same id that setViewModel announces. Any
        // other id returns false so the caller knows nothing was set. A non-null object of another
        // type passed with id 1 fails the cast with a ClassCastException.
        if (1 == variableId) {
            setViewModel((com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel) {
        // The new model is stored before the bit is set, so the next pass reads it. Bit 0x80 is in
        // every section mask, so every field is re-read from the new model and every registration
        // moves from the old model's fields to the new one's.
        this.mainViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id to its handler. The order follows the first argument of each
        // updateRegistration call in executeBindings, so ids 0 to 6 must stay in step with those
        // calls. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPointView8Visible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLevel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVipInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPointView8Visible(androidx.databinding.ObservableField<java.lang.Boolean> viewModelPointView8Visible, int fieldId) {
        // ObservableField reports fieldId 0 when its value is set, meaning the whole value
        // changed. Only then is the bit raised and true returned, letting the caller request a
        // rebind. Any other fieldId changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is the ageText bit, tested through the 0x182 masks that re-read and
                    // re-apply phoneView's text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVip(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 drives the isVip section, whose results (an icon, a background and a
                    // text colour) are applied together under 0x184.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsLogin(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 drives both visibility toggles and the menuLayout background, all
                    // applied under 0x188.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> viewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLevel(androidx.databinding.ObservableField<java.lang.String> viewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVipInfo(androidx.databinding.ObservableField<java.lang.String> viewModelVipInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a field change arriving during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;
        // visibility of pointView8
        int pointView8Visibility;
        // viewModel.ageText.get()
        java.lang.String viewModelPhoneGet;
        // text color of mboundView12
        int vipTextColor;
        // viewModel.vipTipText.get()
        java.lang.String viewModelVipInfoGet;
        // viewModel.nickname.get()
        java.lang.String viewModelNicknameGet;
        // backgroundLogin
        android.graphics.drawable.Drawable backgroundLogin;
        // image of mboundView11
        android.graphics.drawable.Drawable vipIcon;
        // visibility of mboundView4
        int mboundView4Visibility;
        // backgroundPersonal
        android.graphics.drawable.Drawable backgroundPersonal;
        // visibility of mboundView6
        int mboundView6Visibility;
        // viewModel.vipButtonText.get()
        java.lang.String viewModelLevelGet;

        // 0x1ff covers all nine bits. When none is set, the else branch only zeroes the locals,
        // and every later block tests a subset of these bits, so nothing is applied.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Defaults to GONE, and only the isLoggedIn section switches it to VISIBLE when the
            // user is not logged in.
            mboundView4Visibility = android.view.View.GONE;

            // 0x181 joins this field's bit 0x1 with 0x80 and 0x100. For example, a new view model
            // gives 0x80 & 0x181 = 0x80, which is non-zero, so the tip visibility is recomputed
            // even though the field itself never fired.
            if ((dirtyFlags & 0x181L) != 0) {
                // viewModel.storagePermissionTipVisible
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelPointView8Visible = null;
                if (viewModel != null) {
                    // read viewModel.storagePermissionTipVisible
                    viewModelPointView8Visible = viewModel.storagePermissionTipVisible;
                }
                // Moves the change listener for local id 0 onto the field just read, or removes it
                // when that field is null, so later changes to a replaced model's field no longer
                // mark this binding dirty.
                updateRegistration(0, viewModelPointView8Visible);
                // read viewModel.storagePermissionTipVisible.get()
                boolean pointView8VisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPointView8Visible != null ? viewModelPointView8Visible.get() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= pointView8VisibleGet ? 4194304L : 2097152L;
                }
                pointView8Visibility = pointView8VisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                pointView8Visibility = 0;
            }

            if ((dirtyFlags & 0x182L) != 0) {
                // viewModel.ageText
                androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.ageText
                    viewModelPhone = viewModel.ageText;
                }
                updateRegistration(1, viewModelPhone);
                // A null view model or field gives null text, and setText then shows nothing in
                // phoneView.
                if (viewModelPhone != null) {
                    // read viewModel.ageText.get()
                    viewModelPhoneGet = viewModelPhone.get();
                } else {
                    viewModelPhoneGet = null;
                }
            } else {
                viewModelPhoneGet = null;
            }

            if ((dirtyFlags & 0x184L) != 0) {
                // viewModel.isVip
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVip = null;
                if (viewModel != null) {
                    // read viewModel.isVip
                    viewModelIsVip = viewModel.isVip;
                }
                updateRegistration(2, viewModelIsVip);
                // read viewModel.isVip.get()
                boolean viewModelIsVipGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVip != null ? viewModelIsVip.get() : null);
                if((dirtyFlags & 0x184L) != 0) {
                    dirtyFlags |= viewModelIsVipGet ? 1065984L : 532992L;
                }
                // Each choice picks one of two resources: the text colour is later applied to
                // nameText, the background to topBar and the icon to settingsImage.
                vipTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.nameText,
                        viewModelIsVipGet ? R.color.color_B06325 : R.color.color_80222011);
                backgroundPersonal = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.topBar.getContext(),
                        viewModelIsVipGet ? R.drawable.bg_user_center_f8de7a_round : R.drawable.bg_user_center_e8eff4_round);
                vipIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.settingsImage.getContext(),
                        viewModelIsVipGet ? R.drawable.icon_video_vip : R.drawable.icon_video_vip_off);
            } else {
                // These placeholders are never applied, because the block that uses them tests the
                // same 0x184 mask.
                vipTextColor = 0;
                vipIcon = null;
                backgroundPersonal = null;
            }

            if ((dirtyFlags & 0x188L) != 0) {
                // viewModel.isLoggedIn
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLogin = null;
                if (viewModel != null) {
                    // read viewModel.isLoggedIn
                    viewModelIsLogin = viewModel.isLoggedIn;
                }
                updateRegistration(3, viewModelIsLogin);
                // read viewModel.isLoggedIn.get()
                boolean viewModelIsLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLogin != null ? viewModelIsLogin.get() : null);
                if((dirtyFlags & 0x188L) != 0) {
                    dirtyFlags |= viewModelIsLoginGet ? 331776L : 165888L;
                }
                // The two containers are complementary. When logged in, mboundView6 is VISIBLE and
                // mboundView4 keeps the GONE default. When logged out, mboundView6 is GONE and
                // mboundView4 becomes VISIBLE.
                mboundView6Visibility = viewModelIsLoginGet ? android.view.View.VISIBLE : android.view.View.GONE;
                if (!viewModelIsLoginGet) {
                    mboundView4Visibility = android.view.View.VISIBLE;
                }
                backgroundLogin = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.menuLayout.getContext(),
                        viewModelIsLoginGet ? R.drawable.icon_user_center_login_on : R.drawable.icon_user_center_login_off);
            } else {
                backgroundLogin = null;
                // Zero equals View.VISIBLE, but these values are never used, because the
                // visibility calls at the 0x188 block test the same mask.
                mboundView4Visibility = 0;
                mboundView6Visibility = 0;
            }

            if ((dirtyFlags & 0x190L) != 0) {
                // viewModel.nickname
                androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                // Local id 4 ties nickname changes to bit 0x10 through onChangeViewModelNickname.
                updateRegistration(4, viewModelNickname);
                if (viewModelNickname != null) {
                    // read viewModel.nickname.get()
                    viewModelNicknameGet = viewModelNickname.get();
                } else {
                    viewModelNicknameGet = null;
                }
            } else {
                viewModelNicknameGet = null;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                // viewModel.vipButtonText
                androidx.databinding.ObservableField<java.lang.String> viewModelLevel = null;
                if (viewModel != null) {
                    // read viewModel.vipButtonText
                    viewModelLevel = viewModel.vipButtonText;
                }
                // Local id 5 ties vipButtonText changes to bit 0x20.
                updateRegistration(5, viewModelLevel);
                if (viewModelLevel != null) {
                    // read viewModel.vipButtonText.get()
                    viewModelLevelGet = viewModelLevel.get();
                } else {
                    viewModelLevelGet = null;
                }
            } else {
                viewModelLevelGet = null;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                // viewModel.vipTipText
                androidx.databinding.ObservableField<java.lang.String> viewModelVipInfo = null;
                if (viewModel != null) {
                    // read viewModel.vipTipText
                    viewModelVipInfo = viewModel.vipTipText;
                }
                // Local id 6 ties vipTipText changes to bit 0x40.
                updateRegistration(6, viewModelVipInfo);
                if (viewModelVipInfo != null) {
                    // read viewModel.vipTipText.get()
                    viewModelVipInfoGet = viewModelVipInfo.get();
                } else {
                    viewModelVipInfoGet = null;
                }
            } else {
                viewModelVipInfoGet = null;
            }
        } else {
            // Reached only when no bit was set. Each default here is guarded again by a mask below
            // that is also zero, so none reaches a view.
            viewModelVipInfoGet = null;
            pointView8Visibility = 0;
            viewModelPhoneGet = null;
            vipTextColor = 0;
            mboundView4Visibility = 0;
            mboundView6Visibility = 0;
            vipIcon = null;
            backgroundPersonal = null;
            viewModelNicknameGet = null;
            viewModelLevelGet = null;
            backgroundLogin = null;
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.frameContainer.setOnClickListener(mCallback2);
            // Runs only on a full invalidation, which in this class happens through invalidateAll.
            // Click listeners are attached and, with null before, on and after callbacks,
            // setTextWatcher installs just the inverse listener, so user edits flow back into the
            // view model.
            this.mboundView1.setOnClickListener(mCallback1);
            this.nicknameView.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameView, null, null, null, nicknameViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneView, null, null, null, phoneViewandroidTextAttrChanged);
            this.pointView1.setOnClickListener(mCallback6);
            this.pointView.setOnClickListener(mCallback7);
            this.vipPointView.setOnClickListener(mCallback8);
            this.pointView3.setOnClickListener(mCallback9);
            this.pointView2.setOnClickListener(mCallback10);
            this.pointView6.setOnClickListener(mCallback11);
            this.pointView7.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vipText, null, null, null, vipTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.levelText, null, null, null, levelTextandroidTextAttrChanged);
            this.pointView9.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.settingsImage, vipIcon);
            // The isVip results are applied together, so the topBar background, settingsImage icon
            // and nameText colour always switch at the same time.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBar, backgroundPersonal);
            this.nameText.setTextColor(vipTextColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            this.pointView8.setVisibility(pointView8Visibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.menuLayout, backgroundLogin);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipText, viewModelVipInfoGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, viewModelLevelGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRestClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openEdit();
                }
                break;
            }
            // Id 1 belongs to mboundView1. The model is held here through the lib_common
            // BaseViewModel type, which is where postFinishActivityEvent is called.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel viewModel = mainViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.postFinishActivityEvent();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openFeedback();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openAccount();
                }
                break;
            }
            // Id 2 belongs to frameContainer, whose click goes to onAvatarClick.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAvatarClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openAbout();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 8 belongs to vipPointView and passes the fixed string "mine" to
                    // openVipPage.
                    viewModel.openVipPage("mine");
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openHelp();
                }
                break;
            }
            // Id 3 belongs to the pointView7 button and opens the login dialog.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showLoginDialog();
                }
                break;
            }
            // Id 4 belongs to pointView9 and calls openEdit, the same action as id 5 on
            // nicknameView.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = mainViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openEdit();
                }
                break;
            }
        }
    }

}
