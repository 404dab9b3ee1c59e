/*
 * Declares the logoff-protocol binding: it holds a MainViewModel and final references to the
 * screen's button, layouts and checkbox image, which the constructor takes in a fixed order and
 * stores unchanged. A subclass supplies the views from the inflated layout and the local-field
 * count passed on to ViewDataBinding.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;

public abstract class ActivityLogoffProtocolBinding extends ViewDataBinding {

    /**
     * Not assigned in this class; the subclass's setViewModel sets it, and bind and click code
     * read it.
     */
    public MainViewModel mViewModel;

    public final android.widget.Button agreeButton;
    public final ConstraintLayout containerLayout;
    public final LinearLayout aboutTitleLayout;
    public final LinearLayout logoffProtocolLayout;
    public final ImageView checkBoxImage;

    public final RelativeLayout bgLayout;
    /**
     * The two LinearLayout parameters share a type, so swapping them compiles but binds the wrong
     * views; _localFieldCount is how many observables a subclass watches.
     */
    public ActivityLogoffProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button agreeButton,
        ConstraintLayout containerLayout,
        LinearLayout aboutTitleLayout,
        LinearLayout logoffProtocolLayout,
        ImageView checkBoxImage,
        RelativeLayout bgLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.containerLayout = containerLayout;
        this.aboutTitleLayout = aboutTitleLayout;
        this.logoffProtocolLayout = logoffProtocolLayout;
        this.checkBoxImage = checkBoxImage;
        this.bgLayout = bgLayout;
    }
}
