/*
 * Hosts the login flow as a pager of login pages that cannot be swiped, and reacts to the
 * LOGIN_DIALOG events those pages post. If a valid pre-login result exists, the pages are built at
 * once with quick login first. Otherwise a loading state is shown while a background pre-login
 * check runs, and the handler builds two or three pages when the answer arrives. A successful
 * login records the user, posts LOGIN, tracks the result by login type and closes the dialog. A
 * failure either moves to the next page or sends the WeChat code on to the view model.
 */
package com.lorvevia.ddtx.ui.activity;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import callback.PreLoginCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.g.gysdk.GYManager;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.LoginDialogViewPagerAdapter;
import com.lorvevia.ddtx.databinding.ActivityLoginDialogBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.ddtx.ui.fragment.QuickLoginFragment;
import com.lorvevia.ddtx.ui.fragment.VerCodeFragment;
import com.lorvevia.ddtx.ui.fragment.VerCodeLoginFragment;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.event.bus.LoginDialogEvent;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.track.TrackSdk;
import com.dalnotra.attribution.AttributionSdk;

import app.core.AnalyticsEvents;
import app.core.OneKeyLoginInit;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/aty/logindialog")
public class LoginDialogActivity extends BaseMvvmActivity<ActivityLoginDialogBinding, LoginViewModel> implements ViewPager.OnPageChangeListener{
    /**
     * Set from the isCanPass extra by the ARouter injector; it is passed to every page and selects
     * the "home" tracking page.
     */
    public boolean canPass;
    /**
     * Launch source taken from the extras; it is passed to the code page and to every
     * AnalyticsEvents call.
     */
    public String source;
    public LoginDialogViewPagerAdapter adapter;
    /**
     * Pages in pager order; switchToNextPage depends on this order, moving from index 0 to 1 to 2.
     */
    public List fragments;
    /**
     * Guards finish so that LOGIN_DIALOG_FINISH is posted only on the first call.
     */
    public boolean finished;
    /**
     * Set to "home" when canPass is true and left empty otherwise; it is sent with every
     * login_success and login_fail track event.
     */
    public String trackPage = "";

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_login_dialog;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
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

    // Builds the login pages once the pre-login check has reported whether quick login is available
    public Handler handler = new Handler() {
        // Created with the activity, so this runs on the main looper even when sendMessage comes
        // from the pre-login worker thread. Loading is cleared for any message, but pages are
        // built only for what == 1.
        @Override
        public void handleMessage(Message msg) {
            showLoading(false);
            if (msg != null && msg.what == 1) {
                // Unboxes the Boolean set in requestPreLoginResult. True gives three pages (quick,
                // code-login, code) and false gives two, so the code page sits at index 2 or at
                // index 1.
                boolean canTelLogin = (boolean) msg.obj;
                if (canTelLogin) {
                    fragments.add(QuickLoginFragment.newInstance(canPass));
                    fragments.add(VerCodeLoginFragment.newInstance(canPass));
                    fragments.add(VerCodeFragment.newInstance(canPass, 1, source));
                    adapter = new LoginDialogViewPagerAdapter(getSupportFragmentManager(), fragments);
                    mBinding.viewPager.setAdapter(adapter);
                } else {
                    fragments.add(VerCodeLoginFragment.newInstance(canPass));
                    fragments.add(VerCodeFragment.newInstance(canPass, 1, source));
                    adapter = new LoginDialogViewPagerAdapter(getSupportFragmentManager(), fragments);
                    mBinding.viewPager.setAdapter(adapter);
                }
            }
        }
    };

    /**
     * Runs OneKeyLoginInit.checkPreLogin off the main thread, with 1000 as its first argument, and
     * forwards the result as a what=1 message. The pages are built by the handler, not by this
     * thread.
     */
    public final void requestPreLoginResult() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OneKeyLoginInit.checkPreLogin(1000, new PreLoginCallback() {
                    @Override
                    public void onPreLoginResult(boolean result) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = result;
                        handler.sendMessage(message);
                    }
                });
            }
        }).start();
    }

    @Override
    public void initView() {
        // Swiping is off, so only switchToNextPage changes the page.
        mBinding.viewPager.setSlidingEnable(false);
        mBinding.viewPager.addOnPageChangeListener(this);
        fragments = new ArrayList();
        // A pre-login result that is still valid skips the background check and builds all three
        // pages at once.
        if (GYManager.getInstance().isPreLoginResultValid()) {
            fragments.add(QuickLoginFragment.newInstance(canPass));
            fragments.add(VerCodeLoginFragment.newInstance(canPass));
            fragments.add(VerCodeFragment.newInstance(canPass, 1, source));
            adapter = new LoginDialogViewPagerAdapter(getSupportFragmentManager(), fragments);
            mBinding.viewPager.setAdapter(adapter);
        } else {
            // The loading state stays until the handler receives the pre-login answer.
            showLoading(true);
            requestPreLoginResult();
        }

        // canPass picks the "home" variant of the login_show event and sets trackPage for the
        // later success and failure events.
        if (canPass) {
            trackPage = "home";
            TrackSdk.onEvent("login", "login_show", "", "home");
        } else {
            trackPage = "";
            TrackSdk.onEvent("login", "login_show");
        }
        AnalyticsEvents.trackLoginShow(source);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }

    /**
     * Posts VERCODE_REQUEST_FOCUS 500 ms later on the calling thread's looper, so the request
     * arrives after the pager has already moved to the next page.
     */
    private void scheduleEvent() {
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusUtils.postEvent(new Event(EventCode.VERCODE_REQUEST_FOCUS));
            }
        }, 500);
    }

    @Override
    public void receiveEvent(Event event) {
        if (event.getCode() == EventCode.LOGIN_DIALOG) {
            LoginDialogEvent data = (LoginDialogEvent) event.getData();
            // Login state and tracking are recorded for every type, but the dialog closes only for
            // types 1, 2 and 3. Any other type returns early and leaves the dialog open.
            if (data.isLoginSuccess) {
                AppToastUtils.showToast("登录成功");
                EventBusUtils.postEvent(new Event(EventCode.LOGIN, true));
                AppPrefs.setLoggedIn(true);
                // With a null user, the login flag and the LOGIN event are still set, but the
                // current user and the tracking id are left unchanged.
                if (data.user != null) {
                    User.setCurrent(data.user);
                    TrackSdk.setUserId(data.user.getUser_id());
                }
                AttributionSdk.getAttributionManger().trackOnce("register_callback");
                hideKeyboard();
                if (data.loginType == 1) {
                    TrackSdk.onEvent("login", "login_success", "", trackPage, "", "quick", "");
                    AnalyticsEvents.trackLoginSuccess(source, "quick");
                } else if (data.loginType == 2) {
                    TrackSdk.onEvent("login", "login_success", "", trackPage, "", "phone", "");
                    AnalyticsEvents.trackLoginSuccess(source, "phone");
                } else if (data.loginType == 3) {
                    TrackSdk.onEvent("login", "login_success", "", trackPage, "", "weixin", "");
                    AnalyticsEvents.trackLoginSuccess(source, "weixin");
                } else {
                    return;
                }
                mViewModel.postFinishActivityEvent();
            } else {
                // A quick-login failure moves to the next page, for example from index 0 to the
                // code-login page at index 1.
                if (data.loginType == 1) {
                    TrackSdk.onEvent("login", "login_fail", "", trackPage, "", "quick", "");
                    AnalyticsEvents.trackLoginFail(source, "");
                    switchToNextPage();
                } else if (data.loginType == 2) {
                    // For type 2, a failed event that reports a sent code advances the page and
                    // schedules the focus request. Otherwise nothing happens here.
                    if (data.isVerCodeSendSuccess) {
                        switchToNextPage();
                        scheduleEvent();
                    }
                } else if (data.loginType == 3) {
                    // A WeChat event carrying a code starts the third-party login through the view
                    // model. Without a code, the failure is tracked and a toast is shown.
                    if (data.isWXCodeSuccess) {
                        mViewModel.loginByThirdParty(data.wxCode);
                    } else {
                        TrackSdk.onEvent("login", "login_fail", "", trackPage, "", "weixin_授权失败", "");
                        AnalyticsEvents.trackLoginFail(source, "");
                        AppToastUtils.showToastResource(R.string.weixin_login_failed);
                    }
                }
            }
        }
    }

    private void switchToNextPage() {
        hideKeyboard();
        int currentItem = mBinding.viewPager.getCurrentItem();
        // Jumps without animation; the ViewPager keeps the index within the adapter's page count.
        mBinding.viewPager.setCurrentItem(currentItem + 1, false);
    }

    private void hideKeyboard() {
        // Hides the keyboard only when it is shown.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    public void finish() {
        // Posts LOGIN_DIALOG_FINISH with canPass once, even if finish is called again.
        if (!finished) {
            finished = true;
            EventBusUtils.postEvent(new Event(EventCode.LOGIN_DIALOG_FINISH, canPass));
        }
        super.finish();
    }

    /**
     * Page changes are made only by switchToNextPage, so these listener callbacks do nothing.
     */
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
