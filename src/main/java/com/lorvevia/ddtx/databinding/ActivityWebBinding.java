/*
 * Declares the web screen's back button, URL text view and WebView for a subclass to fill, plus
 * the WebViewModel it binds.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.WebViewModel;

public abstract class ActivityWebBinding extends ViewDataBinding {
    // views
    public final ImageView backView;
    public final TextView urlView;
    public final WebView webView;
    // view models.
    public WebViewModel viewModel;

    /**
     * Passes the local field count to ViewDataBinding and keeps the three views the subclass
     * supplies from its bindings array.
     */
    public ActivityWebBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , ImageView backView
            , TextView urlView
            , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.urlView = urlView;
        this.webView = webView;
    }

}
