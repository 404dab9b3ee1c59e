/*
 * Shows the account logoff agreement screen and sizes its background panel once from the screen
 * size. It also ties a confirmation dialog to the view model's logoffConfirmed flag. When
 * guestEvent fires, the dialog route opens with type 1, and a DIALOG_CONFIRM or DIALOG_CANCEL
 * event carrying 1 then sets the flag to true or false. The layout listener is attached in
 * initView and removes itself after the first global layout pass.
 */
package com.lorvevia.ddtx.ui.activity;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityLogoffProtocolBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;

@Route(path = "/app/aty/logoff")
public class LogoffProtocolActivity extends BaseMvvmActivity<ActivityLogoffProtocolBinding, MainViewModel> {

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_logoff_protocol;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public Class onBindViewModel() {
        return MainViewModel.class;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // The listener is attached here, before the first layout pass, because sizes are taken on
        // that first pass.
        addLayoutListener();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {
        // Each guestEvent value, true or false, opens the logoff dialog.
        mViewModel.guestEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ARouter.getInstance().build("/app/aty/dialog")
                        .withString("title", "注销账号")
                        .withInt("type", 1)
                        .navigation();
            }
        });

    }

    // Sizes the content once, on the first layout pass, then stops listening
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                // Either branch removes the listener, so sizing runs at most once. The sizing
                // branch runs only while contentWidth or contentHeight is still zero.
                if (contentWidth > 0 && contentHeight > 0) {
                    mBinding.containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adjustLayoutSize();
                    mBinding.containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            } catch (Exception e) {
            }
        }
    };

    private void addLayoutListener() {
        try {
            mBinding.containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {
        }
    }

    /**
     * These four fields are set only by adjustLayoutSize and stay zero until the first layout
     * pass.
     */
    public int screenWidth;
    public int screenHeight;
    public int contentWidth;
    public int contentHeight;

    /**
     * Sizes bgLayout from ScreenUtils.getScreenHeight(), which is held in screenWidth. The height
     * is 10/13 of that value and the width is 34/15 of the height, using integer division: for
     * 1080, 10800/13 gives 830, and 830*34/15 gives 1881.
     */
    private void adjustLayoutSize() {
        screenHeight = ScreenUtils.getScreenWidth();
        screenWidth = ScreenUtils.getScreenHeight();
        contentHeight = screenWidth * 10 / 13;
        contentWidth = contentHeight * 34 / 15;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.bgLayout.getLayoutParams();
        params.width = contentWidth;
        params.height = contentHeight;
        mBinding.bgLayout.setLayoutParams(params);
    }

    @Override
    public void receiveEvent(Event event) {
        // Only events whose data is 1, the same number the dialog was opened with as its type,
        // change the flag; other values are ignored.
        if (event.getCode() == EventCode.DIALOG_CONFIRM) {
            int position = (int) event.getData();
            if (position == 1) {
                mViewModel.logoffConfirmed.set(true);
            }
        }
        if (event.getCode() == EventCode.DIALOG_CANCEL) {
            int position = (int) event.getData();
            if (position == 1) {
                mViewModel.logoffConfirmed.set(false);
            }
        }
    }
}
