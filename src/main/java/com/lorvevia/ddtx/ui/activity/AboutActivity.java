/*
 * Shows the about screen and sizes its background block from the screen height once the first
 * layout pass has run. initView registers a global layout listener on the root view. The listener
 * calls resizeImage only while contentWidth and scaledHeight are still unset, then removes itself.
 * The screen also observes the view model's tap-limit event and shows the app-info popup each time
 * it fires.
 */
package com.lorvevia.ddtx.ui.activity;

import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityAboutBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.PopupUtils;

/**
 * 关于页面
 */
@Route(path = "/app/aty/about")
public class AboutActivity extends BaseMvvmActivity<ActivityAboutBinding, MainViewModel> {

    public int screenWidth;
    public int screenHeight;
    public int contentWidth;
    public int scaledHeight;

    @Override
    public int onBindLayout() {
        return R.layout.activity_about;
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
    }

    public final void addLayoutListener() {
        // Exceptions are swallowed, so a failure here leaves the background at its layout-file
        // size.
        try {
            mBinding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {}
    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                // Both branches remove the listener, so it acts on the first layout pass only; the
                // size check skips the resize once it has produced both values.
                if (contentWidth > 0 && scaledHeight > 0) {
                    mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                } else {
                    resizeImage();
                    mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            } catch (Exception e) {}
        }
    };

    /**
     * 根据屏幕尺寸调整背景布局宽度
     */
    public final void resizeImage() {
        screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = ScreenUtils.getScreenWidth();
        // Integer math, multiplying before dividing. Example: screen height 1300 gives scaledHeight
        // 1000 and contentWidth 1000 * 68 / 30 = 2266.
        scaledHeight = screenHeight * 10 / 13;
        contentWidth = scaledHeight * 68 / 30;
        // The cast needs the parent of aboutBgLayout to be a ConstraintLayout. Otherwise the
        // exception is caught in onGlobalLayout, and the listener is not removed.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.aboutBgLayout.getLayoutParams();
        layoutParams.width = contentWidth;
        // Only the width is forced; the height wraps the content.
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        mBinding.aboutBgLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void initViewObservable() {
        // Shows the popup on every emission and ignores the Boolean value.
        mViewModel.tapLimitEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                PopupUtils.showAppInfo(AboutActivity.this);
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

}
