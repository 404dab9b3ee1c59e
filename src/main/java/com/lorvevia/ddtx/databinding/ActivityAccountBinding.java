/*
 * Declares the binding type for the account screen. It stores final references to the login
 * button, root, phone row, text row, background and title views, plus a MainViewModel slot. A
 * subclass fills in how the view model drives those views.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;

public abstract class ActivityAccountBinding extends ViewDataBinding {
    public final Button loginButton;
    public final ConstraintLayout rootLayout;
    public final LinearLayout phoneLayout;
    public final LinearLayout textLayout;
    public final RelativeLayout bgLayout;
    public final TextView accountTitle;
    public MainViewModel viewModel;

    /**
     * The views are assigned purely by argument position, so a subclass must pass them in exactly
     * this order, starting with the login button.
     */
    public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button loginButton, ConstraintLayout rootLayout,
            LinearLayout phoneLayout, LinearLayout textLayout,
            RelativeLayout bgLayout, TextView accountTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.rootLayout = rootLayout;
        this.phoneLayout = phoneLayout;
        this.textLayout = textLayout;
        this.bgLayout = bgLayout;
        this.accountTitle = accountTitle;
    }
}
