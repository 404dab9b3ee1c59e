/*
 * Hosts a two-step phone binding flow in a pager: page 0 is a BindPhoneFragment and page 1 a
 * VerCodeFragment, and both are given canPass. Sliding is disabled, so the pager only moves
 * through the event bus. When a VERCODE_SEND_SUCCESS event arrives, the keyboard is hidden and the
 * pager advances one page without animation. After 500 ms a VERCODE_REQUEST_FOCUS event is posted
 * on the bus. The page change callbacks are registered but have empty bodies.
 */
package com.lorvevia.ddtx.ui.activity;

import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.LoginDialogViewPagerAdapter;
import com.lorvevia.ddtx.databinding.ActivityBindPhoneDialogBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.ddtx.ui.fragment.BindPhoneFragment;
import com.lorvevia.ddtx.ui.fragment.VerCodeFragment;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/aty/bindphonedialog")
public class BindPhoneDialogActivity extends BaseMvvmActivity<ActivityBindPhoneDialogBinding, LoginViewModel> implements ViewPager.OnPageChangeListener {
    public boolean canPass;// 是否允许跳过
    public List fragments;
    public LoginDialogViewPagerAdapter adapter;

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class onBindViewModel() {
        return LoginViewModel.class;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_bind_phone_dialog;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
        mBinding.customBindVp.setSlidingEnable(false);
        mBinding.customBindVp.addOnPageChangeListener(this);
        fragments = new ArrayList();
        // The order of the fragments matters. goNextPage steps by index, so the phone page must
        // come first and the code page second.
        fragments.add(BindPhoneFragment.newInstance(canPass));
        fragments.add(VerCodeFragment.newInstance(canPass, 2, ""));
        adapter = new LoginDialogViewPagerAdapter(getSupportFragmentManager(), fragments);
        mBinding.customBindVp.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(Event event) {
        // Only VERCODE_SEND_SUCCESS is handled, and every other event code is ignored here.
        if (event.getCode() == EventCode.VERCODE_SEND_SUCCESS) {
            goNextPage();
            sendDelayedEvent();
        }
    }

    /**
     * 去下一页
     */
    public final void goNextPage() {
        // 隐藏键盘
        hideKeyboard();
        int index = mBinding.customBindVp.getCurrentItem();
        // The pre-increment picks the page after the current one, and false skips the scroll
        // animation. With two pages, a second success while on page 1 asks for index 2, which
        // ViewPager clamps to the last page.
        mBinding.customBindVp.setCurrentItem(++index, false);
    }

    /**
     * 发送延时事件
     */
    public final void sendDelayedEvent() {
        // 延时发送数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Event event = new Event(EventCode.VERCODE_REQUEST_FOCUS);
                EventBusUtils.postEvent(event);
            }
        }, 500);
    }

    public final void hideKeyboard() {
        // The keyboard is only hidden when the soft input is actually showing.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
