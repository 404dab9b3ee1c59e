/*
 * Abstract base for the login dialog's binding. It exposes the CustomViewPager passed in by the
 * implementation and holds a LoginViewModel reference.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.ddtx.view.CustomViewPager;

public abstract class ActivityLoginDialogBinding extends ViewDataBinding {
    public final CustomViewPager viewPager;
    public LoginViewModel mViewModel;

    public ActivityLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
