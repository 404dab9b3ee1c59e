/*
 * Abstract base activity that places every screen inside a shared root layout and runs a fixed
 * setup order. onCreate sets activity_root1 and inflates the layout from onBindLayout into the
 * view_stub_content frame. It then injects ARouter fields and calls initView, initListener and
 * initData in that order. The hooks isRegisterEventBus and isRegisterKeyboardListener decide
 * whether the activity subscribes to EventBus and watches soft-keyboard visibility. onDestroy
 * undoes each registration and removes the activity from ActivityStack. ImmersionBar controls the
 * system bars, and showLoading toggles a LoadingDialog.
 */
package com.lorvevia.lib_common.mvvm;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvevia.lib_common.R;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.view.IBaseView;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;
import permission.PermissionHelper;

import stack.ActivityStack;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {
    protected static final String TAG = "BaseActivity";

    private LoadingDialog loading;

    protected PermissionHelper rxPermissions;

    /**
     * Last keyboard state posted on the bus. onGlobalLayoutListener compares against it so that it
     * reports only changes.
     */
    protected boolean isKeyboardShow;


    /**
     * The original android.R.id.content frame, captured before its id is cleared. The keyboard
     * listener is attached to and removed from this view.
     */
    private ViewGroup mContentView;
    private FrameLayout mViewStubContent;

    protected View statusBar;


    public abstract int onBindLayout();

    @Override
    public abstract void initData();

    @Override
    public abstract void initView();

    public void initContentView() {
        initContentView(onBindLayout());
    }

    private void initContentView(@LayoutRes int layoutId) {
        View contentView = LayoutInflater.from(this).inflate(layoutId, mViewStubContent, false);
        // Moving android.R.id.content from the outer root to the stub means that lookups and
        // fragment containers using that id resolve to the frame holding the subclass layout.
        mViewStubContent.setId(android.R.id.content);
        mContentView.setId(View.NO_ID);
        // Clears any earlier layout, so a later setContentView call replaces the content rather
        // than stacking it.
        mViewStubContent.removeAllViews();
        mViewStubContent.addView(contentView);
        if (isRegisterKeyboardListener()) {
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    public void initCommonView() {
        mViewStubContent = findViewById(R.id.view_stub_content);

        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    public boolean isRegisterKeyboardListener() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls the superclass directly and bypasses this class's override, which would do nothing
        // here because mViewStubContent is still null.
        super.setContentView(R.layout.activity_root1);

        // Must be read before initContentView moves the id to the stub; after that, this lookup
        // would return the stub instead.
        mContentView = findViewById(android.R.id.content);

        loading = new LoadingDialog(this);
        rxPermissions = new PermissionHelper(this);

        // Must run before initContentView, which needs mViewStubContent.
        initCommonView();

        initContentView();

        ARouter.getInstance().inject(this);

        initView();

        initListener();

        initData();

        // isRegisterEventBus must return the same value here and in onDestroy, or registration and
        // unregistration fall out of step.
        if (isRegisterEventBus()) {
            EventBusUtils.registerSubscriber(this);
        }

        ActivityStack.getInstance().add(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        if (null != loading) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            loading = null;
        }

        rxPermissions = null;

        super.onDestroy();
        // Detaches the listener added in initContentView. This depends on
        // isRegisterKeyboardListener returning the same value it returned at creation.
        if (isRegisterKeyboardListener()) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        if (isRegisterEventBus()) {
            EventBusUtils.unregisterSubscriber(this);
        }


        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplies the fullscreen, hidden-bar state from initCommonView each time the window
            // regains focus.
            ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
        }
    }

    public void resetImmersionBar(String mode) {
        // Any mode other than exactly "fullscreen", including null or empty, falls back to the
        // status-bar layout using the saved statusBar, which may be null.
        if (TextUtils.isEmpty(mode) || !mode.equals("fullscreen")) {
            resetImmersionBarWithStatus(statusBar == null ? null : statusBar);
        } else {
            ImmersionBar.with(this).reset().statusBarDarkFont(true).navigationBarDarkIcon(true).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
        }
    }

    public void resetImmersionBarWithStatus(View barView) {
        ImmersionBar barImmersion;
        // A non-null view is stored in statusBar so later resetImmersionBar calls reuse it. With
        // null, the saved view is left unchanged and the reset runs without a placeholder.
        if(barView!=null){
            this.statusBar = barView;
            barImmersion = ImmersionBar.with(this).reset().statusBarView(statusBar);
        }else{
            barImmersion = ImmersionBar.with(this).reset();
        }
        // Unlike the fullscreen path, this hides only the navigation bar and keeps the status bar
        // with dark icons.
        barImmersion.statusBarDarkFont(true).navigationBarDarkIcon(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Ignored until initCommonView has found the stub. After that, it swaps the layout inside
        // the stub instead of replacing the activity root.
        if (null != mViewStubContent) {
            initContentView(layoutResID);
        }
    }


    public void showLoading(boolean load) {
        if (isFinishing()) {
            return;
        }

        // onDestroy sets loading to null, so a call made after that builds a new dialog.
        if (null == loading) {
            loading = new LoadingDialog(this);
        }

        if (load) {
            loading.show();
        } else {
            loading.dismiss();
        }

    }

    public void stopLoadMore(Boolean noMore) {

    }

    public void stopRefresh(Boolean success) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventThread(Event event) {
        if (null != event) {
            receiveEvent(event);
        }
    }

    /**
     * Sticky events arrive on the posting thread, so receiveStickyEvent may run off the main
     * thread. A sticky event posted earlier is delivered during registration, after initData.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onStickyEventhThread(Event event) {
        if (null != event) {
            receiveStickyEvent(event);
        }

    }


    public void receiveEvent(Event event) {

    }

    public void receiveStickyEvent(Event event) {

    }


    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                if (KeyboardUtils.isSoftInputVisible(BaseActivity.this)) {
                    // Because isKeyboardShow holds the last posted state, layout passes with no
                    // change return early. Each show or hide is therefore posted once per
                    // transition.
                    if (isKeyboardShow) {
                        return;
                    }
                    isKeyboardShow = true;

                    EventBusUtils.postEvent(new Event(EventCode.SHOW_KEYBOARD));
                } else {
                    if (!isKeyboardShow) {
                        return;
                    }
                    isKeyboardShow = false;

                    EventBusUtils.postEvent(new Event(EventCode.HIDE_KEYBOARD));
                }
            } catch (Exception e) {
                // ignored
            }
        }
    };

    public boolean isStrangePhone() {
        String model = Build.DEVICE;
        // && binds tighter than ||, so only the last two device names also require a matching
        // Build.MANUFACTURER. Every other name matches on Build.DEVICE alone, ignoring case.
        return "mx5".equalsIgnoreCase(model) ||
                "Redmi Note2".equalsIgnoreCase(model) ||
                "Z00A_1".equalsIgnoreCase(model) ||
                "hwH60-L02".equalsIgnoreCase(model) ||
                "hermes".equalsIgnoreCase(model) ||
                "V4".equalsIgnoreCase(model) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER) ||
                "m1metal".equalsIgnoreCase(model) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

}
