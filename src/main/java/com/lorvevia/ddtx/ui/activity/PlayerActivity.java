/*
 * Hosts the video player layout and keeps the player view's size matched to the orientation. On
 * each configuration change it receives, updateVideoLayout reads the current orientation.
 * Landscape stretches the player to fill its parent and hides the status bar, while portrait gives
 * it full width with a 16:9 height based on the screen width and shows the status bar.
 */
package com.lorvevia.ddtx.ui.activity;

import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityPlayerBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.PlayerViewModel;
import com.lorvevia.ddtx.view.player.GlobalPlayerConfig;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;

@Route(path = "/app/aty/player")
public class PlayerActivity extends BaseMvvmActivity<ActivityPlayerBinding, PlayerViewModel> {
    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_player;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public Class onBindViewModel() {
        return PlayerViewModel.class;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        UrlSource urlSource = new UrlSource();
        String url = "https://alivc-demo-vod.aliyuncs.com/6b357371ef3c45f4a06e2536fd534380/53733986bce75cfc367d7554a47638c0-fd.mp4";
        urlSource.setUri(url);
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onResume() {
        super.onResume();
        boolean playerEnabled = GlobalPlayerConfig.PlayConfig.backgroundPlay;
    }

    @Override
    public void onStop() {
        super.onStop();
        boolean playerEnabled = GlobalPlayerConfig.PlayConfig.backgroundPlay;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateVideoLayout();
    }

    public final void updateVideoLayout() {
        // Returns early when the binding has no player view, so the code below never works on a
        // missing view.
        if (mBinding.aliVodPlayerView == null) {
            return;
        }
        // Reads the current configuration rather than newConfig. Orientations other than landscape
        // and portrait leave the layout as it is.
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // Edits the existing params in place; the player view must sit in a
                // RelativeLayout, or this cast fails.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.aliVodPlayerView.getLayoutParams();
                lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                mBinding.statusBarBinding.statusBar.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // View.VISIBLE is 0, the same value as SYSTEM_UI_FLAG_VISIBLE, so this clears the
                // player's system UI flags.
                mBinding.aliVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.aliVodPlayerView.getLayoutParams();
                // The height is 9/16 of the screen width, truncated: a width of 1080 gives
                // 1080*9/16 = 607.5, stored as 607.
                params.height = (int) (((float) ScreenUtils.getScreenWidth() * 9.0f) / 16.0f);
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                mBinding.statusBarBinding.statusBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
