/*
 * Binds the web screen to a WebViewModel in both directions: executeBindings observes vm.url and
 * copies it into urlView, and a text watcher copies urlView's text back into vm.url. The back
 * button, the only click listener, posts the view model's finish-activity event. A url change sets
 * 0x1, a new view model 0x2 and a full rebind 0x4, and any of them makes the next pass re-read the
 * url.
 */
package com.lorvevia.ddtx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ViewClickListener;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.WebViewModel;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

public class ActivityWebBindingImpl extends ActivityWebBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseIntArray;
    // views
    public final LinearLayout rootLayout;
    public final View.OnClickListener backClickListener;
    // reverse binding
    public InverseBindingListener urlTextListener = new InverseBindingListener() {
        // Runs on each urlView text change once the watcher is attached; it is skipped when the
        // view model or its url field is null.
        @Override
        public void onChange() {

            String url = TextViewBindingAdapter.getTextString(urlView);
            WebViewModel vm = viewModel;
            if (vm != null) {
                ObservableField<String> urlField = vm.url;
                if (urlField != null) {
                    urlField.set(url);
                }
            }
        }
    };
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        // webView has no binding tag, so its id places it in slot 3.
        sparseIntArray.put(R.id.webView, 3);
    }

    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4 /*numBindings*/, includedLayouts, sparseIntArray));
    }

    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, vm.url, registered in slot 0.
        super(bindingComponent, root, 1
                // bindings
                , (ImageView) bindings[1]
                , (TextView) bindings[2] // url view
                , (WebView) bindings[3] // webView
        );

        this.backView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.urlView.setTag(null);

        setRootTag(root);
        // listeners
        this.backClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone triggers both the url read and the listener attachment in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks 0x2; because the read uses mask 0x7, the next pass moves slot 0 to the new
            // view model's url field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUrlFieldChange((ObservableField<String>) object, fieldId);
            default:
                break;
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-value set, marks 0x1; other ids return false and schedule nothing.
     */
    private boolean onUrlFieldChange(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String urlOut = null;
        WebViewModel vm = viewModel;
        // Any of the three bits re-reads vm.url; with a null view model or field, urlOut stays
        // null and setText clears urlView.
        if ((dirtyFlags & 0x7L) != 0) {
            // model get
            ObservableField<String> field = vm != null ? vm.url : null;
            updateRegistration(0, field);
            if (field != null) {
                urlOut = field.get();
            }
        }
        // Attached once per full rebind; the back listener reads viewModel at click time, so a new
        // view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            // bind listeners
            this.backView.setOnClickListener(backClickListener);
            // reverse binding
            TextViewBindingAdapter.setTextWatcher(urlView,
                    null,
                    null,
                    null, urlTextListener);
        }
        // set the view data
        if ((dirtyFlags & 0x7L) != 0) {
            // setText skips equal text, ending the round trip when the watcher writes the view's
            // text back into vm.url.
            TextViewBindingAdapter.setText(this.urlView, urlOut);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // sourceId is ignored because backClickListener is the only listener; with no view model
        // the click does nothing.
        BaseViewModel vm = viewModel;
        // viewModel != null
        if (vm != null) {
            vm.postFinishActivityEvent();
        }
    }
}
