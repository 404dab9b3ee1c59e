/*
 * Hosts the phone-binding step of login on LoginViewModel. It seeds the view model's
 * policy-checked flag from the arguments and shows or hides a spacer view as keyboard events
 * arrive over the event bus.
 */
package com.lorvevia.ddtx.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.FragmentBindPhoneBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmFragment;

public class BindPhoneFragment extends BaseMvvmFragment<FragmentBindPhoneBinding, LoginViewModel> {
    @Override
    public void initData() {
    }

    /**
     * 创建fragment方法
     *
     * @param isCanPass 是否设置隐私协议为true
     */
    public static BindPhoneFragment newInstance(boolean isCanPass) {
        BindPhoneFragment f = new BindPhoneFragment();
        Bundle bundle = new Bundle();
        // The flag travels in the arguments, and initView reads it back from there.
        bundle.putBoolean("isCanPass", isCanPass);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initView(View view) {
        boolean isCanPass = getArguments().getBoolean("isCanPass");
        // Needs the Bundle built by newInstance; the stored flag is written into the view model's
        // observable field.
        mViewModel.isPolicyChecked.set(isCanPass);
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_bind_phone;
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

    @Override
    public boolean isRegisterEventBus() {
        // Opts in to the event bus so that receiveEvent gets posted events.
        return true;
    }

    @Override
    public void receiveEvent(Event messageEvent) {
        // The spacer is removed while the keyboard is shown and restored when it hides; the
        // activity checks skip the update once the host is finishing or destroyed.
        if (messageEvent.getCode() == EventCode.SHOW_KEYBOARD) {
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                mBinding.tvSpace.setVisibility(View.GONE);
            }
        }
        if (messageEvent.getCode() == EventCode.HIDE_KEYBOARD) {
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                mBinding.tvSpace.setVisibility(View.VISIBLE);
            }
        }
    }
}
