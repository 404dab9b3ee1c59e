/*
 * Shows the account screen and loads the user and the bound phone through the shared view model.
 * It writes the current user id into accountName when the view model's reload event fires or a
 * logout event arrives. It closes on logoff and reloads the phone binding after a bind-phone
 * success event. initView also installs a global layout listener that removes itself after the
 * first layout pass.
 */
package com.lorvevia.ddtx.ui.activity;

import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityAccountBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;

/**
 * 账号页面
 */
@Route(path = "/app/aty/account")
public class AccountActivity extends BaseMvvmActivity<ActivityAccountBinding, MainViewModel> {

    public int viewWidth;
    public int viewHeight;

    @Override
    public int onBindLayout() {
        return R.layout.activity_account;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        addLayoutListener();
        // Only the reloadEvent observer hides this indicator, so it stays up until the view model
        // emits that event.
        showLoading(true);
        mViewModel.loadUserInfo(0);
        mViewModel.loadBindPhone();
    }

    private void addLayoutListener() {
        try {
            mBinding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {}
    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                // Both branches remove the listener, so it runs on the first layout pass only.
                if (viewWidth > 0 && viewHeight > 0) {
                    mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                } else {
                    onLayoutReady();
                    mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            } catch (Exception e) {}
        }
    };

    private void onLayoutReady() {}

    @Override
    public void initViewObservable() {
        mViewModel.reloadEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                showLoading(false);
                bindUserId();
            }
        });
    }

    @Override
    public Class onBindViewModel() {
        return MainViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(this.getApplication());
    }

    @Override
    public void receiveEvent(Event event) {
        if (event.getCode() == EventCode.LOGOUT) {
            bindUserId();
        }
        if (event.getCode() == EventCode.LOGOFF) {
            // Logoff closes the screen rather than refreshing it.
            finishActivity();
        }
        if (event.getCode() == EventCode.BIND_PHONE_SUCCESS) {
            // Reloads only the phone binding; the user info is not fetched again.
            mViewModel.loadBindPhone();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Writes only when a user is logged in; otherwise accountName keeps its previous value.
     */
    public final void bindUserId() {
        if (User.isLogin()) {
            User user = User.getCurrent();
            // Relies on getCurrent being non-null whenever isLogin is true.
            mViewModel.accountName.set(user.getUser_id());
        }
    }

}
