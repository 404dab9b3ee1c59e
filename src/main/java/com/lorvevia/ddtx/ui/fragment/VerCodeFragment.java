/*
 * Runs the SMS verification-code step for phone login and for account binding. It reads its mode
 * from arguments and takes the phone number and keyboard or focus signals from the event bus. It
 * acts when PhoneCodeView reports that the code is complete: the code goes into the shared
 * LoginViewModel, which then either logs in or binds the account, depending on loginType. The
 * login result comes back through a LiveData observer, which forwards success to the view model or
 * shows a toast and resets the dialog on failure. initView must run before any code completion,
 * because it registers this fragment as the code view's listener and loads loginType.
 */
package com.lorvevia.ddtx.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lorvevia.api.entity.login.QuickLogin;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.FragmentVercodeBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.ddtx.view.PhoneCodeView;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmFragment;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.track.TrackSdk;

import app.core.AnalyticsEvents;

/**
 * PhoneCodeView calls onCodeCompletionChanged through CodeStateListener whenever the entered code
 * becomes complete or incomplete.
 */
public class VerCodeFragment extends BaseMvvmFragment<FragmentVercodeBinding, LoginViewModel> implements PhoneCodeView.CodeStateListener {


    /**
     * Read from the "type" argument in initView; 1 runs code login, 2 runs account binding, and
     * any other value makes a complete code do nothing.
     */
    public int loginType;
    /**
     * Read from the "source" argument and passed only to the login-failure analytics call.
     */
    public String source;


    private void showLoginError(String message) {
        showLoginErrorAndReset(true, message);
    }

    /**
     * Shows a toast only when failed is true, then always posts the dialog event. With the empty
     * message that showLoginError passes, TextUtils.isEmpty selects the
     * sms_login_failed_please_try_other resource instead.
     */
    private void showLoginErrorAndReset(boolean failed, String message) {
        if (failed) {
            String displayMessage = TextUtils.isEmpty(message)
                    ? getResources().getString(R.string.sms_login_failed_please_try_other)
                    : message;
            AppToastUtils.showToast(displayMessage);
        }
        mViewModel.postLoginDialogEvent(false, false, false, 2, null);
    }

    /**
     * Stores the three values under "isCanPass", "type" and "source", the same keys initView reads
     * back, so the fragment must be created here for initView to find them.
     */
    public static VerCodeFragment newInstance(boolean isCanPass, int loginType, String source) {
        VerCodeFragment categoryFragment = new VerCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCanPass", isCanPass);
        bundle.putInt("type", loginType);
        bundle.putString("source", source);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(Event event) {
        // The event data must be a String phone number. Only the first 7 characters, the fixed
        // prefix 验证码已发送至, get color_8F98B5. For an 11-digit number the span covers indices 0–7,
        // and 7–18 keep the default color.
        if (event.getCode() == EventCode.LOGIN_PHONE_NUM) {
            String phone = (String) event.getData();
            SpannableStringBuilder hint = new SpannableStringBuilder("验证码已发送至" + phone);
            hint.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.color_8F98B5)),
                    0,
                    7,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            mBinding.tvTitle.setText(hint);
            mViewModel.phone.set(phone);
        }
        if (event.getCode() == EventCode.SHOW_KEYBOARD) {
            // Views are changed only while the host activity is alive, so a bus event arriving
            // during finish does not touch the layout. tvNextStep is hidden while the keyboard is
            // up and shown again on HIDE_KEYBOARD.
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                mBinding.tvNextStep.setVisibility(View.GONE);
            }
        }
        if (event.getCode() == EventCode.HIDE_KEYBOARD) {
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                mBinding.tvNextStep.setVisibility(View.VISIBLE);
            }
        }
        if (event.getCode() == EventCode.VERCODE_REQUEST_FOCUS) {
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                // The code input is focused before showSoftInput, so the keyboard opens for that
                // editor.
                mBinding.phoneCodeView.requestCodeFocus();
                InputMethodManager manager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(mBinding.phoneCodeView.codeEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_vercode;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public void initView(View view) {

        // Assumes arguments set by newInstance. isCanPass seeds isPolicyChecked, which later picks
        // "home" or "" in the tracking calls.
        boolean isCanPass = getArguments().getBoolean("isCanPass");
        source = getArguments().getString("source");
        loginType = getArguments().getInt("type");

        mViewModel.isPolicyChecked.set(isCanPass);
        mBinding.phoneCodeView.setListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public Class onBindViewModel() {
        return LoginViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initViewObservable() {
        // Any value on this LiveData clears the entered code; the Boolean itself is not read.
        mViewModel.getLoginPageEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean closeEditText) {
                mBinding.phoneCodeView.clearCode();
            }
        });

        mViewModel.getLoginResult().observe(this, new Observer<QuickLogin>() {
            @Override
            public void onChanged(QuickLogin quickLogin) {
                // A null result is ignored. On success the user goes to postLoginResult. On
                // failure the event is tracked twice, by TrackSdk and AnalyticsEvents, before
                // showLoginError("") falls back to the resource message.
                if (quickLogin != null) {
                    if (quickLogin.isLoginSuccess) {
                        mViewModel.postLoginResult(true, 2, quickLogin.user);
                    } else {
                        TrackSdk.onEvent(
                                "login",
                                "login_fail",
                                "",
                                mViewModel.isPolicyChecked.get() ? "home" : "",
                                "",
                                "phone",
                                ""
                        );
                        AnalyticsEvents.trackLoginFail(source, "");
                        showLoginError("");
                    }
                }
            }
        });
    }

    @Override
    public void onCodeCompletionChanged(boolean complete) {
        // An incomplete code does nothing. Both modes store getPhoneCode() in mViewModel.code
        // before calling the view model, because neither call receives the code as an argument.
        if (complete) {
            //手机号登录
            if (loginType == 1) {
                // Only the phone-login mode sends login_click; the binding mode is not tracked
                // here.
                TrackSdk.onEvent(
                        "login",
                        "login_click",
                        "",
                        mViewModel.isPolicyChecked.get() ? "home" : "",
                        "",
                        "phone",
                        ""
                );
                mViewModel.code.set(mBinding.phoneCodeView.getPhoneCode());
                mViewModel.loginWithCode();
            }

            if (loginType == 2) {
                mViewModel.code.set(mBinding.phoneCodeView.getPhoneCode());
                mViewModel.bindAccount(AppConstants.smsCodeType);
            }

        }
    }

}
