package com.lorvevia.ddtx.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityLoginBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;

/**
 * Opened through this ARouter path string, so anything that builds the route by name stops
 * reaching this screen if the path changes.
 */
@Route(path = "/app/aty/login")
public class LoginActivity extends BaseMvvmActivity<ActivityLoginBinding, LoginViewModel> {
    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Takes the application rather than the activity, like the other screens here that use
        // MainViewModelFactory.
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public Class onBindViewModel() {
        return LoginViewModel.class;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }
}
