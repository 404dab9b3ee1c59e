/*
 * Abstract base for the login screen's binding. It exposes the two edit fields, the two extra
 * login buttons and the content layout, and holds the LoginViewModel that the implementation binds
 * them to.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final Button btnOneKeyLogin;
    public final Button btnWxLogin;
    public final EditText accountEdit;
    public final EditText passwordEdit;
    public final LinearLayout llContent;
    public LoginViewModel mViewModel;

    /**
     * The implementation passes these views from its binding slots 5, 6, 1, 2 and 4.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnOneKeyLogin, Button btnWxLogin, EditText accountEdit, EditText passwordEdit,
        LinearLayout llContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOneKeyLogin = btnOneKeyLogin;
        this.btnWxLogin = btnWxLogin;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.llContent = llContent;
    }
}
