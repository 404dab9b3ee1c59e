/*
 * Binds the about screen's layout to a MainViewModel. It maps the inflated views by slot, copies
 * viewModel.version into the title text, writes title edits back to that field, and routes two
 * clicks to the view model. A long of dirty bits, guarded by synchronized(this), records what
 * changed. setViewModel and invalidateAll set bits and request a rebind, and executeBindings later
 * snapshots and clears them, then refreshes only what those bits cover.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slots given here must match the casts in the three-argument constructor; for example
        // R.id.tv_about at slot 6 becomes aboutText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_about_bg, 4);
        sViewsWithIds.put(R.id.ll_about_title, 5);
        sViewsWithIds.put(R.id.tv_about, 6);
        sViewsWithIds.put(R.id.ll_about_company, 7);
        sViewsWithIds.put(R.id.ll_about_code, 8);
        sViewsWithIds.put(R.id.ll_about_code2, 9);
    }

    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    // listeners
    public InverseBindingListener textChangeListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Copies the edited title back into viewModel.version. If there is no view model, the
            // edit is dropped.
            String textSetValue = TextViewBindingAdapter.getTextString(getTitleText(ActivityAboutBindingImpl.this));
            // viewModel != null
            MainViewModel viewModel = ActivityAboutBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.version = textSetValue;
            }
        }
    };
    public final View.OnClickListener firstClickListener, finishClickListener;
    // dirty flags of the bound variables
    public long mDirtyFlags = -1;

    public ActivityAboutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the number of view slots, so indices 0 to 9 are valid, covering the largest index
        // used, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
        );
        // Each bound view's tag is reset to null once it has been captured into a field.
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        setRootTag(root);
        // прикрепляем обработчики событий
        firstClickListener = new ViewClickListener(this, 1);
        finishClickListener = new ViewClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings attaches the listeners and sets the
        // title.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // выполняется, когда событие нажатие пришло от привязанной строки экспрешна
        switch (sourceId) {
            case 1: {
                // обработка нажатия кнопки
                // viewModel != null
                MainViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.countTap();
                }
                break;
            }
            case 2: {
                // обработка нажатия кнопки
                BaseViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.postFinishActivityEvent();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind; it overwrites any pending bit 1 because the full pass
            // also re-reads the title.
            mDirtyFlags = 2;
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
            // Bit 1 marks a new view model; for example dirty 0 becomes 1, and the next pass
            // updates the title without reattaching listeners.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // извлекает все значения и полученные значения, которые можно установить в поле во View
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change made during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // initiate the binder variables
        MainViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        // Mask 3 covers both the view model bit (1) and the full rebind bit (2); with a null view
        // model the title is set to null.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.version;
            }

            // Listeners and the text watcher are attached only on a full rebind, so a later
            // setViewModel does not reattach them.
            if ((dirtyFlags & 2) != 0) {
                this.backButton.setOnClickListener(firstClickListener);
                TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, textChangeListener);
                this.iconImage.setOnClickListener(finishClickListener);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    @Nullable
    public static TextView getTitleText(ActivityAboutBindingImpl impl) {
        return impl.titleText;
    }
}
