/*
 * Shows the phone login screen with a clickable agreement line and reacts to view-model events for
 * the agreement prompt, WeChat login and keyboard dismissal. initView seeds isPolicyChecked from
 * the "isCanPass" argument and builds the agreement text. The two ClickableSpan fields in that
 * text open the user agreement or the privacy policy through the "/app/aty/web" route. When the
 * view model asks for agreement, the phone input is hidden while agreementView shows, and either
 * of its callbacks restores the input; accepting sets isAgreed and may send the verification code.
 * The WeChat path tracks the click, then either warns that WeChat is missing or sends the login
 * request.
 */
package com.lorvevia.ddtx.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.FragmentVercodeLoginBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmFragment;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.track.TrackSdk;

import app.core.WeChatApi;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @Description 验证码
 */

public class VerCodeLoginFragment extends BaseMvvmFragment<FragmentVercodeLoginBinding, LoginViewModel> {


    /**
     * Stores the flag under "isCanPass", the only argument initView reads.
     */
    public static VerCodeLoginFragment newInstance(boolean isCanPass) {
        VerCodeLoginFragment categoryFragment = new VerCodeLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCanPass", isCanPass);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(Event event) {
        // Hides loginGeneralPhoneCheckDef while the keyboard is shown and restores it on
        // HIDE_KEYBOARD, only while the activity is still alive.
        if (event.getCode() == EventCode.SHOW_KEYBOARD) {
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                mBinding.loginGeneralPhoneCheckDef.setVisibility(View.GONE);
            }
        }
        if (event.getCode() == EventCode.HIDE_KEYBOARD) {
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                mBinding.loginGeneralPhoneCheckDef.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_vercode_login;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public void initView(View view) {
        // Requires arguments set by newInstance; this boolean is used only to seed
        // isPolicyChecked.
        boolean isWechatInstalled = getArguments().getBoolean("isCanPass");

        mViewModel.isPolicyChecked.set(isWechatInstalled);

        // Reads the current text of the bound agreement title view, so it must run after binding.
        setupAgreementText();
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
        mViewModel.getAgreementEvent().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean isSendCode) {

                // The event value decides whether accepting also sends the code. loginPhoneLayout
                // and clearPhoneButton stay hidden while agreementView is showing; both callbacks
                // make them visible again, so every way out of the prompt restores the input.
                mBinding.loginPhoneLayout.setVisibility(View.GONE);
                mBinding.clearPhoneButton.setVisibility(View.GONE);

                mBinding.agreementView.show(
                        agree -> {
                            // A refusal (agree false) leaves isAgreed alone and sends nothing, but
                            // still restores the views. If the event value is false and the user
                            // agrees, isAgreed becomes true and no code is sent.
                            if (agree) {
                                mViewModel.isAgreed.set(true);

                                if (isSendCode) {
                                    mViewModel.sendVerifyCodeIfAgreed();
                                }
                            }

                            mBinding.loginPhoneLayout.setVisibility(View.VISIBLE);
                            mBinding.clearPhoneButton.setVisibility(View.VISIBLE);

                            // The callback type returns a value, so each lambda returns null.
                            return null;

                        },
                        () -> {
                            // The second callback only restores the hidden views and does not
                            // change isAgreed.
                            mBinding.loginPhoneLayout.setVisibility(View.VISIBLE);
                            mBinding.clearPhoneButton.setVisibility(View.VISIBLE);

                            return null;
                        });
            }
        });

        mViewModel.getAgreementConfirmEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAgreed) {
                //微信登录
                TrackSdk.onEvent(
                        "login",
                        "login_click",
                        "",
                        mViewModel.isPolicyChecked.get() ? "home" : "",
                        "",
                        "weixin",
                        ""
                );
                // The "weixin" click is tracked before the install check, so it is counted even
                // when WeChat is missing; the event's Boolean is not read.
                if (!WeChatApi.getInstance().isWeChatInstalled()) {
                    AppToastUtils.showToastResource(R.string.weixin_login_not_installed);
                } else {
                    WeChatApi.getInstance().sendLoginRequest();
                }
            }
        });

        mViewModel.getKeyboardDismissEvent().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean isDismiss) {
                // Any value hides the soft keyboard of the host activity.
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
    }

    /**
     * Opens the user-agreement URL with its title in the web route. updateDrawState removes the
     * underline, so only the ForegroundColorSpan color marks the link.
     */
    public final ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            ARouter.getInstance()
                    .build("/app/aty/web")
                    .withString("url", AppConstants.userAgreementUrl)
                    .withString("title", AppConstants.serviceAgreementTitle)
                    .navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    /**
     * Same as userAgreementSpan, but with the help page URL and the privacy-policy title.
     */
    public final ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            ARouter.getInstance()
                    .build("/app/aty/web")
                    .withString("url", AppConstants.helpPageUrl)
                    .withString("title", AppConstants.privacyPolicyTitle)
                    .navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    /**
     * Finds each bracketed mark in the title text and spans it for color and click. Each mark is 6
     * characters including the 《》 brackets, hence end = start + 6; a mark found at index 10 spans
     * 10–16. The layout text must contain both marks for the start indices to be valid.
     */
    private void setupAgreementText() {

        String agreementHintText = mBinding.loginGeneralAgreementOuthorLoginStyleTitle.getText().toString();

        final String userAgreementMark = "《用户协议》";
        final String privacyPolicyMark = "《隐私政策》";
        int userAgreementStart = agreementHintText.indexOf(userAgreementMark);
        int userAgreementEnd = userAgreementStart + 6;
        int privacyPolicyStart = agreementHintText.indexOf(privacyPolicyMark);
        int privacyPolicyEnd = privacyPolicyStart + 6;

        SpannableStringBuilder text = new SpannableStringBuilder(agreementHintText);
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF6F2B)),
                userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(userAgreementSpan, userAgreementStart, userAgreementEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF6F2B)),
                privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicyEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod passes taps on the TextView to its ClickableSpans; without it the
        // links would be colored but not clickable.
        mBinding.loginGeneralAgreementOuthorLoginStyleTitle.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.loginGeneralAgreementOuthorLoginStyleTitle.setText(text);

        // agreementView gets the same spanned text, so the prompt shows identical clickable links.
        mBinding.agreementView.setText(text);
    }
}
