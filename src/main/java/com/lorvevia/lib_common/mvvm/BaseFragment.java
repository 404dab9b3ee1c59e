/*
 * Abstract base fragment that inflates fragment_root2 once, places the layout from onBindLayout
 * inside its layout_root2 container, and keeps that view for reuse. onCreate caches the host
 * activity, injects ARouter fields, optionally registers with EventBus, and creates the loading
 * dialog and permission helper. onCreateView runs initView(View) and initListener only on first
 * inflation. onViewCreated then either calls initData directly or hands off to lazyLoad, which
 * waits until setUserVisibleHint reports the fragment visible.
 */
package com.lorvevia.lib_common.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.lorvevia.lib_common.R;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.mvvm.view.IBaseView;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle4.components.support.RxFragment;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;
import permission.PermissionHelper;

import log.AiLog;

import org.greenrobot.eventbus.Subscribe;

/**
 * @function 所有Mvvm-Fragment基类
 */
public abstract class BaseFragment extends RxFragment implements IBaseView {
    protected static final String TAG = "BaseFragment";

    protected RxAppCompatActivity mActivity;
    protected LoadingDialog loading;
    protected View mView;
    protected RelativeLayout mViewStubContent;

    protected TextView mTxtTitle;

    protected Toolbar mToolbar;

    protected PermissionHelper rxPermissions;
    private LoadingPopupView loadingPopup;

    private boolean isViewCreated = false;
    private boolean isViewVisable = false;
    private boolean isInit = false;

    public abstract int onBindLayout();

    public abstract void initView(View view);

    @Override
    public abstract void initData();

    @Override
    public void initView() {

    }

    public int onBindToolbarLayout() {
        return R.layout.common_toolbar;
    }

    public void initConentView(ViewGroup parent) {
        // attachToRoot is true, so the subclass layout is added straight into parent.
        LayoutInflater.from(mActivity).inflate(onBindLayout(), parent, true);
    }

    public View findViewById(int id) {
        // mView is null until onCreateView first runs, so this must not be called before then.
        return mView.findViewById(id);
    }

    @Override
    public void finishActivity() {
        mActivity.finish();
    }

    public void initCommonView(View view) {
        mViewStubContent = view.findViewById(R.id.layout_root2);
        initConentView(mViewStubContent);
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host is an RxAppCompatActivity. mActivity
        // is later used for inflation, toolbar setup and finishActivity.
        mActivity = (RxAppCompatActivity) getActivity();
        ARouter.getInstance().inject(this);

        if (isRegisterEventBus()) {
            EventBusUtils.registerSubscriber(this);
        }

        loading = new LoadingDialog(getContext());
        // Set in onCreate, before any view exists, so in lazyLoad this flag only means onCreate
        // has run.
        isViewCreated = true;
        rxPermissions = new PermissionHelper(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in mView, so later calls detach the same view from its old parent and
        // return it, and initView and initListener run only once. Detaching is required because a
        // view that still has a parent cannot be added to a new container.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_root2, container, false);
            initCommonView(mView);
            initView(mView);
            initListener();
            isInit = true;
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so with lazy loading off, initData runs again each time the
        // kept view is returned.
        if (enableLazyData()) {
            lazyLoad();
        } else {
            initData();
        }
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
        if (isRegisterEventBus()) {
            EventBusUtils.unregisterSubscriber(this);
        }
    }


    private void lazyLoad() {
        AiLog.log("MYTAG", "lazyLoad start...");
        AiLog.log("MYTAG", "isViewCreated:" + isViewCreated);
        AiLog.log("MYTAG", "isViewVisable:" + isViewVisable);
        // Trace: setUserVisibleHint(true) arrives before onCreateView, so isInit is false and
        // lazyLoad returns while the visible flag stays true. onViewCreated then calls lazyLoad
        // again, all three checks pass, and initData runs. The flag is then cleared, so each later
        // visible hint loads again.
        if (!isInit || !isViewCreated || !isViewVisable) {
            return;
        }
        initData();
        isViewVisable = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If no container ever calls this, isViewVisable stays false, and with lazy loading on,
        // initData is never reached.
        isViewVisable = isVisibleToUser;
        if (!enableLazyData()) {
            return;
        }
        if (isVisibleToUser) {
            lazyLoad();
        }
    }


    public void initTooBar(View view) {
        mToolbar = view.findViewById(R.id.toolbar_root);
        mTxtTitle = view.findViewById(R.id.toolbar_title);
        if (null != mToolbar) {
            // When toolbar_root is present, it becomes the activity's action bar with its built-in
            // title hidden, and the navigation icon triggers the activity's back handling.
            mActivity.setSupportActionBar(mToolbar);
            mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.onBackPressed();
                }
            });
        }
    }


    public boolean enableToolbar() {
        return false;
    }

    /**
     * Defaults to true, so initData waits for lazyLoad unless a subclass returns false.
     */
    public boolean enableLazyData() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventThread(Event event) {
        if (null != event) {
            receiveEvent(event);
        }
    }

    /**
     * Sticky events arrive on the posting thread, and any pending sticky event is delivered during
     * registration in onCreate.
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

    public void showLoading(boolean load) {
        // getActivity() returns null once the fragment is detached, so this must be called while
        // the fragment is attached.
        if (getActivity().isFinishing()) {
            return;
        }
        // onDestroy sets loading to null, so a call made after that builds a new dialog.
        if (null == loading) {
            loading = new LoadingDialog(getContext());
        }
        if (load) {
            loading.show();
        } else {
            loading.dismiss();
        }
    }
}
