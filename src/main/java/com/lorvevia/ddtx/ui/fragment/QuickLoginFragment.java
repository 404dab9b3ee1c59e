/*
 * Runs one-tap phone login through GYManager. initData builds the agreement text, binds the
 * number, slogan, login button, checkbox and agreement views into an EloginActivityParam, and
 * starts eAccountLogin. A successful SDK result supplies a token, which goes with the gyuid to the
 * view model's loginWithPassword; that outcome comes back through getLoginResult. Both SDK failure
 * branches, a bad success payload and a reported login failure end in postLoginEvent with
 * isLoginSuccess false, and a successful login ends there with true. If the agreement box is
 * unticked when login is tapped, the login content is hidden and an agreement prompt appears whose
 * callbacks show it again.
 */
package com.lorvevia.ddtx.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.g.gysdk.EloginActivityParam;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.GyErrorCode;
import com.g.gysdk.GyPreloginResult;
import com.lorvevia.api.entity.login.QuickLogin;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.FragmentQuickLoginBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.event.bus.LoginDialogEvent;
import com.lorvevia.lib_common.mvvm.BaseMvvmFragment;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.track.TrackSdk;

import kotlin.Unit;

import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;

public class QuickLoginFragment extends BaseMvvmFragment<FragmentQuickLoginBinding, LoginViewModel> {
    /**
     * Filled by setupAgreementText from the pre-login result and read when the privacy link is
     * tapped; it is empty when no pre-login result exists.
     */
    public String privacyUrl = "";

    public static QuickLoginFragment newInstance(boolean isCanPass) {
        QuickLoginFragment fragment = new QuickLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCanPass", isCanPass);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Runs first, so the agreement TextView already holds its spans when it is handed to the
        // SDK below.
        setupAgreementText();

        EloginActivityParam param = new EloginActivityParam()
                .setActivity(requireActivity())
                .setNumberTextview(mBinding.tvPhoneNumber)
                .setSloganTextview(mBinding.tvPhoneDefault)
                .setLoginButton(mBinding.tvLogin)
                .setPrivacyCheckbox(mBinding.cbAgreement)
                .setPrivacyTextview(mBinding.tvAgreementDetail)
                .setUiErrorListener(message -> onUiError(message))
                .setLoginOnClickListener(view -> {
                    // 用户登录按钮回调
                    onLoginClick(view);
                });
        // Either callback ends the attempt: onFailed reports failure directly, while onSuccess
        // hands the token to the view model and the result returns through the observer in
        // initViewObservable.
        GYManager.getInstance().eAccountLogin(param, 5000, new GyCallBack() {
            @Override
            public void onFailed(GYResponse gyResponse) {
                // The fragment may no longer be attached when the callback arrives.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return ;
                }
                try {
                    JSONObject jsonObject = new JSONObject(gyResponse.getMsg());
                    int code= jsonObject.getInt("errorCode");
                    boolean shouldHandleFailure = true;
                    // A dismissed login page still posts the failure event but shows no toast; any
                    // other error code toasts the whole message string.
                    if (code == GyErrorCode.LOGIN_PAGE_DISMISSED.value) {
                        shouldHandleFailure = false;
                    }
                    finishLoginFailure(shouldHandleFailure, gyResponse.getMsg());
                } catch (Exception jsonException) {
                    // A message that is not JSON or lacks errorCode is toasted as it is, with the
                    // default text used instead when the message is empty.
                    showLoginFailure(gyResponse.getMsg());
                }
            }

            @Override
            public void onSuccess(GYResponse gyResponse) {
                String gyuid;
                JSONObject jsonObject;
                try {
                    JSONObject result = new JSONObject(gyResponse.getMsg());
                    // Expects a data object with token and expiredTime; a missing key throws, and
                    // the failure toast then shows the exception message.
                    jsonObject = result.getJSONObject("data");
                    String token = jsonObject.getString("token");
                    long expiredTime = jsonObject.getLong("expiredTime");

                    Log.d("dd_Login", "expiredTime:" + expiredTime);
                    gyuid = gyResponse.getGyuid();
                    // expiredTime is only logged; the view model receives the gyuid from the
                    // response and the token.
                    mViewModel.loginWithPassword(gyuid, token);
                } catch (Exception jsonException) {
                    showLoginFailure(jsonException.getMessage());
                }
            }
        });
    }

    public static void onUiError(String message) {
    }

    /**
     * Reads through getContext, so it only works while the fragment is attached.
     */
    private int getBrandColor() {
        return getContext().getResources().getColor(R.color.color_FF6F2B);
    }
    public final ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            ARouter.getInstance().build("/app/aty/web")
                    .withString("url", AppConstants.userAgreementUrl)
                    .withString("title", AppConstants.serviceAgreementTitle).navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Skipping super leaves out the default link color and underline, so the color comes
            // from the ForegroundColorSpan set over the same range.
            ds.setUnderlineText(false);
        }
    };

    public final ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            ARouter.getInstance().build("/app/aty/web")
                    .withString("url", AppConstants.helpPageUrl)
                    .withString("title", AppConstants.privacyPolicyTitle).navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    public final ClickableSpan privacyLinkSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            // Uses privacyUrl as it is at tap time and sends no title, unlike the two fixed links.
            ARouter.getInstance().build("/app/aty/web")
                    .withString("url", privacyUrl).navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    public final void setupAgreementText() {
        String privacyName = "";
        // Without a pre-login result, both the name and the URL stay empty.
        GyPreloginResult preLoginResult = GYManager.getInstance().getPreLoginResult();
        if (preLoginResult != null) {
            privacyName = preLoginResult.getPrivacyName();
        }
        privacyUrl = preLoginResult != null ? preLoginResult.getPrivacyUrl() : "";
        // The formatted string must contain both bracketed titles; otherwise indexOf gives -1 and
        // setSpan rejects the range.
        String text = getString(R.string.user_login_agreement_info, privacyName);

        String userAgreement = "《用户协议》";
        int userAgreementStartIndex = text.indexOf(userAgreement);
        int userAgreementEndIndex = userAgreementStartIndex + userAgreement.length();

        String privacyPolicy = "《隐私政策》";
        int privacyPolicyStartIndex = text.indexOf(privacyPolicy);
        int privacyPolicyEndIndex = privacyPolicyStartIndex + privacyPolicy.length();

        // With an empty privacyName, indexOf returns 0, which gives a zero-length span from 0 to
        // 0.
        int privacyStartIndex = text.indexOf(privacyName);
        int privacyEndIndex = privacyStartIndex + privacyName.length();

        // Each of the three ranges gets a brand-color span and a clickable span over the same
        // start and end.
        SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
        spanStr.setSpan(new ForegroundColorSpan(getBrandColor()), userAgreementStartIndex,
                userAgreementEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(userAgreementSpan, userAgreementStartIndex, userAgreementEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new ForegroundColorSpan(getBrandColor()), privacyPolicyStartIndex,
                privacyPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(privacyPolicySpan, privacyPolicyStartIndex, privacyPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new ForegroundColorSpan(getBrandColor()), privacyStartIndex,
                privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(privacyLinkSpan, privacyStartIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets taps reach the ClickableSpans; agreementView gets the same
        // spannable but no movement method here.
        mBinding.tvAgreementDetail.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvAgreementDetail.setText(spanStr);
        mBinding.agreementView.setText(spanStr);
    }

    @Override
    public void initView(View view) {
        boolean isCanPass = getArguments().getBoolean("isCanPass");
        // Reads the flag that newInstance stored, so the arguments must be present.
        mViewModel.isPolicyChecked.set(isCanPass);
    }

    /**
     * Returns Unit so it can serve as a Kotlin function callback for agreementView.show, and hands
     * back null for it. When checked, it ticks the box, restores the login content and fires the
     * login button's click listener again through callOnClick; when not checked, it only restores
     * the content.
     */
    public final Unit onPrivacyChecked(Boolean checked) {
        if (checked) {
            mBinding.cbAgreement.setChecked(true);
            mBinding.loginContentLayout.setVisibility(View.VISIBLE);
            mBinding.tvLogin.callOnClick();
        } else {
            mBinding.loginContentLayout.setVisibility(View.VISIBLE);
        }

        return null;
    }

    /**
     * Second callback for agreementView.show; it only brings back the login content hidden in
     * onLoginClick.
     */
    public final Unit showLoginButton() {
        mBinding.loginContentLayout.setVisibility(View.VISIBLE);
        return null;
    }

    public final void onLoginClick(View view) {
        // The event records home as the source only when isPolicyChecked is true, and quick as the
        // login type.
        TrackSdk.onEvent("login","login_click","", mViewModel.isPolicyChecked.get() ? "home" : "","","quick", "");
        // With the box ticked, nothing more happens here; with it unticked, the login content
        // stays hidden until one of the two callbacks shows it again.
        if (!mBinding.cbAgreement.isChecked()) {
            mBinding.loginContentLayout.setVisibility(View.GONE);
            mBinding.agreementView.show(this::onPrivacyChecked,
                    this::showLoginButton);
        }
    }

    public final void showLoginFailure(String message) {
        finishLoginFailure(true, message);
    }

    /**
     * Posts the failure event in every case, with loginType 1 and no user; shouldShowToast only
     * decides the toast, which uses the default failure text when message is null or empty.
     */
    public final void finishLoginFailure(boolean shouldShowToast, String message) {
        if (shouldShowToast) {
            AppToastUtils.showToast(TextUtils.isEmpty(message) ?
                    getResources().getString(R.string.one_click_login_failed_please_try_other) :
                    message);
        }
        postLoginEvent(false, 1, null);
    }

    @Override
    public void initViewObservable() {
        mViewModel.getLoginResult().observe(this, new Observer<QuickLogin>() {
            @Override
            public void onChanged(QuickLogin quickLogin) {
                // A null value is ignored and posts no event.
                if (quickLogin == null) {
                    return;
                }
                if (quickLogin.isLoginSuccess) {
                    postLoginEvent(true, 1, quickLogin.user);
                } else {
                    // Passing an empty message selects the default failure text.
                    showLoginFailure("");
                }
            }
        });
    }

    /**
     * Every call in this fragment passes loginType 1, and user is null on failure.
     */
    private void postLoginEvent(boolean isLoginSuccess, int loginType, User user) {
        LoginDialogEvent loginDialogEvent = new LoginDialogEvent();
        loginDialogEvent.loginType = loginType;
        loginDialogEvent.isLoginSuccess = isLoginSuccess;
        loginDialogEvent.user = user;
        EventBusUtils.postEvent(new Event<>(EventCode.LOGIN_DIALOG, loginDialogEvent));
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_quick_login;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class<LoginViewModel> onBindViewModel() {
        return LoginViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(mActivity.getApplication());
    }
}
