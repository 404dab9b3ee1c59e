/*
 * Binds the account screen to a MainViewModel. Three observable fields of the view model are
 * watched: hasBindPhone switches which of two rows is shown, and accountName and phoneNumber fill
 * two text views that also write edits back. Field callbacks and setViewModel set bits in
 * mDirtyFlags under synchronized(this) and request a rebind. executeBindings then snapshots and
 * clears the bits and re-reads only the values their masks cover. Five click listeners forward
 * taps to view model actions by source id.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

public class ActivityAccountBindingImpl extends ActivityAccountBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots must match the casts in the three-argument constructor, for example
        // R.id.rl_account_bg at slot 9 becomes bgLayout.
        sViewsWithIds.put(R.id.rl_account_bg, 9);
        sViewsWithIds.put(R.id.ll_account_phone, 10);
        sViewsWithIds.put(R.id.ll_account_text, 11);
    }

    // views
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final LinearLayout firstRowLayout;
    @NonNull
    public final LinearLayout secondRowLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView settingsText;
    /**
     * The edit is dropped when the view model or its phoneNumber field is null. Setting the field
     * fires its change callback, and the next pass writes the same text back to phoneText.
     */
    public InverseBindingListener phoneChangeListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.set((java.lang.String) callbackArg_0)
            String textSetValue = TextViewBindingAdapter.getTextString(getPhoneText(ActivityAccountBindingImpl.this));
            // viewModel != null
            MainViewModel viewModel = ActivityAccountBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.phoneNumber != null
                ObservableField<String> phone
                        = viewModel.phoneNumber;
                if (phone != null) {
                    // viewModel.phoneNumber.set(((java.lang.String) callbackArg_0))
                    phone.set(textSetValue);
                }
            }
        }
    };
    /**
     * Mirrors the phone listener for nameText and accountName, with the same null handling.
     */
    public InverseBindingListener nameChangeListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.accountName.set((java.lang.String) callbackArg_0)
            String textSetValue = TextViewBindingAdapter.getTextString(getNameText(ActivityAccountBindingImpl.this));
            // viewModel != null
            MainViewModel viewModel = ActivityAccountBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.accountName != null
                ObservableField<String> accountName
                        = viewModel.accountName;
                if (accountName != null) {
                    // viewModel.accountName.set(((java.lang.String) callbackArg_0))
                    accountName.set(textSetValue);
                }
            }
        }
    };
    /**
     * Each listener carries a source id: back 1, first row 2, settings 3, login 4, and the one put
     * on accountTitle 5.
     */
    public final View.OnClickListener bgClickListener,
            settingsClickListener, backClickListener, loginClickListener, rowClickListener;
    // dirty flags of the bound variables and observed fields
    public long mDirtyFlags = -1;

    public ActivityAccountBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots give indices 0 to 11, covering the largest index used here, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields are tracked: slot 0 hasBindPhone, slot 1 accountName and
        // slot 2 phoneNumber, as registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
        );
        this.loginButton.setTag(null);
        this.rootLayout.setTag(null);
        ImageView backImage = (ImageView) bindings[1];
        this.backImage = backImage;
        this.backImage.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.firstRowLayout = (LinearLayout) bindings[3];
        this.firstRowLayout.setTag(null);
        this.secondRowLayout = (LinearLayout) bindings[4];
        this.secondRowLayout.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.settingsText = (TextView) bindings[6];
        this.settingsText.setTag(null);
        this.accountTitle.setTag(null);
        setRootTag(root);
        // прикрепляем обработчики событий
        bgClickListener = new ViewClickListener(this, 5);
        settingsClickListener = new ViewClickListener(this, 3);
        backClickListener = new ViewClickListener(this, 1);
        loginClickListener = new ViewClickListener(this, 4);
        rowClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localButterFieldId, Object object,
                                 int fieldId) {
        // responds to onPropertyChanged
        switch (localButterFieldId) {
            case 0: {
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            }
            case 1: {
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onNameChanged((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((MainViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new view model causes all three values to be
            // re-read and re-registered. The listeners are not reattached, since that needs bit
            // 16.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // извлекает все значения и полученные значения, которые можно установить в поле во View
        long dirtyFlags;
        // The bits are taken and cleared atomically, so changes made during the pass set new bits
        // for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // initiate the binder variables
        int secondRowVisibility = 0;
        String phoneText = null;
        int firstRowVisibility = 0;
        String nameText = null;
        MainViewModel viewModel = this.viewModel;
        ObservableField<Boolean> visible
                = null;
        // Mask 31 is any of the five bits.
        if ((dirtyFlags & 31) != 0) {
            // Mask 25 is 16, 8 or 1: a full rebind, a new view model, or a hasBindPhone change.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    visible = viewModel.hasBindPhone;
                }
                // Points observation slot 0 at the current field, or clears it when there is no
                // view model, so a field from an old view model stops triggering rebinds.
                updateRegistration(0, visible);

                // A missing field or a null value unboxes to false, which shows the first row and
                // hides the second.
                boolean visibleGet = ViewDataBinding.safeUnbox(visible != null ? visible.get() : null);
                if ((dirtyFlags & 25) != 0) {
                    if (visibleGet) {
                        dirtyFlags |= 320L;
                    } else {
                        dirtyFlags |= 160L;
                    }
                }
                // select visibilities of registered views
                firstRowVisibility = visibleGet ? View.GONE : View.VISIBLE;
                secondRowVisibility = visibleGet ? View.VISIBLE : View.GONE;
            }
            // Mask 26 is 16, 8 or 2.
            if ((dirtyFlags & 26) != 0) {
                final ObservableField<String> accountName
                        = viewModel != null ? viewModel.accountName : null;
                updateRegistration(1, accountName);
                if (accountName != null) {
                    nameText = accountName.get();
                }
            }
            // Mask 28 is 16, 8 or 4.
            if ((dirtyFlags & 28) != 0) {
                final ObservableField<String> phone
                        = viewModel != null ? viewModel.phoneNumber : null;
                updateRegistration(2, phone);
                if (phone != null) {
                    phoneText = phone.get();
                }
            }
            // Click listeners and text watchers are wired only on a full rebind, which happens
            // once after construction through invalidateAll.
            if ((dirtyFlags & 16) != 0) {
                loginButton.setOnClickListener(loginClickListener);
                backImage.setOnClickListener(backClickListener);
                TextViewBindingAdapter.setTextWatcher(this.phoneText, null, null, null, phoneChangeListener);
                firstRowLayout.setOnClickListener(rowClickListener);
                TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, nameChangeListener);
                settingsText.setOnClickListener(settingsClickListener);
                // The title view gets the source id 5 listener, so tapping it calls countTap.
                accountTitle.setOnClickListener(bgClickListener);
            }
        }
        // Whenever mask 25 matches, the visibilities were computed in the block above, because 25
        // is a subset of 31.
        if ((dirtyFlags & 25) != 0) {
            this.firstRowLayout.setVisibility(firstRowVisibility);
            this.secondRowLayout.setVisibility(secondRowVisibility);
        }
        if ((dirtyFlags & 26) != 0) {
            // A null name is still passed through, which sets the view's text to empty or null.
            TextViewBindingAdapter.setText(this.nameText, nameText);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, phoneText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // выполняется, когда событие нажатие пришло от привязанной строки экспрешна
        switch (sourceId) {
            case 1: {
                // обработка нажатия кнопки
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.postFinishActivityEvent();
                }
                break;
            }
            case 2: {
                // обработка нажатия кнопки
                // viewModel != null
                MainViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showBindPhoneDialog();
                }
                break;
            }
            case 3: {
                // обработка нажатия кнопки
                // viewModel != null
                MainViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onLogoutClick();
                }
                break;
            }
            case 4: {
                // обработка нажатия кнопки
                // viewModel != null
                MainViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openLogoff();
                }
                break;
            }
            case 5: {
                // обработка нажатия кнопки
                // viewModel != null
                MainViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.countTap();
                }
                break;
            }
        }
    }

    public final boolean onVisibleChanged(ObservableField<Boolean> visible, int fieldId) {
        // Only field id 0 sets the bit and returns true; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onPhoneChanged(ObservableField<String> phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onNameChanged(ObservableField<String> accountName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static TextView getPhoneText(ActivityAccountBindingImpl impl) {
        return impl.phoneText;
    }

    @NonNull
    public static TextView getNameText(ActivityAccountBindingImpl impl) {
        return impl.nameText;
    }

}
