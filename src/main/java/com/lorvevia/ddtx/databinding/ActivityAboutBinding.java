/*
 * Declares the binding type for the about screen. It keeps final references to the layout views it
 * is given and a MainViewModel slot, and subclasses fill in how that view model is pushed into the
 * views. The constructor only stores each view handed in, so the caller decides which inflated
 * view lands in which field.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final LinearLayout codeLayout;
    public final LinearLayout companyLayout;
    public final LinearLayout titleLayout;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout aboutBgLayout;
    public final TextView aboutText;
    public final LinearLayout codeLayout2;
    /**
     * Set by the concrete binding's setViewModel; it may stay null, and the subclass then skips
     * view model calls.
     */
    public MainViewModel viewModel;

    /**
     * The argument order differs from the field order, so callers must pass views by position:
     * root, the two code rows, company, title, background, then text.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout,
                                   LinearLayout codeLayout,
                                   LinearLayout codeLayout2, LinearLayout companyLayout,
                                   LinearLayout titleLayout, RelativeLayout aboutBgLayout,
                                   TextView aboutText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.codeLayout = codeLayout;
        this.codeLayout2 = codeLayout2;
        this.companyLayout = companyLayout;
        this.titleLayout = titleLayout;
        this.aboutBgLayout = aboutBgLayout;
        this.aboutText = aboutText;
    }
}
