package com.lorvevia.ddtx.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.g.gysdk.EloginActivityParam;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.lorvevia.api.entity.login.QuickLogin;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityLoginBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.event.bus.LoginDialogEvent;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.track.TrackSdk;
import com.dalnotra.attribution.AttributionSdk;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.WeChatApi;

/**
 * Opened through this ARouter path string, so anything that builds the route by name stops
 * reaching this screen if the path changes.
 */
@Route(path = "/app/aty/login")
public class LoginActivity extends BaseMvvmActivity<ActivityLoginBinding, LoginViewModel> {
    /** The agreement box (activity_login's loginGeneralAgreementCheck). */
    private CheckBox agreement;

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
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // The agreement box is the view model's isAgreed, which the code, one-key and WeChat
        // logins ask for.
        agreement = findViewById(R.id.loginGeneralAgreementCheck);
        agreement.setOnCheckedChangeListener((box, checked) -> mViewModel.isAgreed.set(checked));
        mBinding.btnWxLogin.setOnClickListener(v -> mViewModel.onLoginClick());
    }

    @Override
    public void initData() {
        // As on the login dialog, one-key login is offered only with a valid pre-login; GeYan
        // takes over its button and logs in only with the agreement box ticked.
        if (!GYManager.getInstance().isPreLoginResultValid()) {
            mBinding.btnOneKeyLogin.setVisibility(View.GONE);
            return;
        }
        EloginActivityParam param = new EloginActivityParam().setActivity(this)
                .setLoginButton(mBinding.btnOneKeyLogin).setPrivacyCheckbox(agreement)
                .setLoginOnClickListener(v -> {
                    if (!agreement.isChecked()) {
                        mViewModel.getAgreementEvent().setValue(false);
                    }
                });
        GYManager.getInstance().eAccountLogin(param, 5000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                try {
                    String token = new JSONObject(gyResponse.getMsg()).getJSONObject("data").getString("token");
                    mViewModel.loginWithPassword(gyResponse.getGyuid(), token);
                } catch (JSONException e) {
                    onFailed(gyResponse);
                }
            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                // The code login stays, as the dialog moves on to its SMS page.
                AppToastUtils.showToastResource(R.string.one_click_login_failed_please_try_other);
                mBinding.btnOneKeyLogin.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initViewObservable() {
        mViewModel.getAgreementEvent().observe(this, o -> AppToastUtils.showToast("请先阅读并勾选同意《用户协议》和《隐私政策》"));
        // A complete code (the field the binding carries into code) logs in, as the dialog's code
        // page does; a refused code shows the server's message and the screen stays.
        mViewModel.code.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (String.valueOf(mViewModel.code.get()).length() == 6) {
                    mViewModel.loginWithCode();
                }
            }
        });
        // The code and one-key logins answer here.
        mViewModel.getLoginResult().observe(this, (Observer<QuickLogin>) quickLogin -> {
            if (quickLogin.isLoginSuccess) {
                loggedIn(quickLogin.user);
            } else {
                AppToastUtils.showToastResource(R.string.sms_login_failed_please_try_other);
            }
        });
        // WeChat login, agreed to
        mViewModel.getAgreementConfirmEvent().observe(this, o -> {
            if (!WeChatApi.getInstance().isWeChatInstalled()) {
                AppToastUtils.showToastResource(R.string.weixin_login_not_installed);
            } else {
                WeChatApi.getInstance().sendLoginRequest();
            }
        });
    }

    /** WeChat's code (from WXEntryActivity) and the login made with it come as event 4, as to the login dialog. */
    @Override
    public void receiveEvent(Event event) {
        if (event.getCode() == EventCode.LOGIN_DIALOG && ((LoginDialogEvent) event.getData()).loginType == 3) {
            LoginDialogEvent data = (LoginDialogEvent) event.getData();
            if (data.isWXCodeSuccess) {
                mViewModel.loginByThirdParty(data.wxCode);
            } else if (data.isLoginSuccess) {
                loggedIn(data.user);
            } else {
                AppToastUtils.showToastResource(R.string.weixin_login_failed);
            }
        }
    }

    private void loggedIn(User user) {
        AppToastUtils.showToast("登录成功");
        AppPrefs.setLoggedIn(true);
        User.setCurrent(user);
        if (user != null) {
            TrackSdk.setUserId(user.getUser_id());
        }
        AttributionSdk.getAttributionManger().trackOnce("register_callback");
        EventBusUtils.postEvent(new Event(EventCode.LOGIN, true));
        ARouter.getInstance().build("/app/aty/main").navigation();
        finish();
    }
}
