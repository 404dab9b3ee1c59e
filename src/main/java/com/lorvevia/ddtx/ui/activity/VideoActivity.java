/*
 * Plays an album's videos in a player view and keeps position and play state in view-model fields
 * that the layout binds to. Intent extras choose the album and the starting index. initData marks
 * that video and its first quality as selected, then plays its normal-quality URL. View-model
 * events drive pause and resume, moving to the next video, and a shrink-and-grow animation of the
 * player. Player callbacks size the seek bar, update progress and reset state at the end,
 * lifecycle hooks stop and re-prepare playback when background play is off, and a one-shot layout
 * listener sizes the video frame from the screen.
 */
package com.lorvevia.ddtx.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.api.entity.video.VideoInfo;
import com.lorvevia.api.entity.video.VideoQuality;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityVideoBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.VideoViewModel;
import com.lorvevia.ddtx.view.player.AliyunRenderView;
import com.lorvevia.ddtx.view.player.GlobalPlayerConfig;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppPrefs;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 视频播放
 */
@Route(path = "/app/aty/video")
public class VideoActivity extends BaseMvvmActivity<ActivityVideoBinding, VideoViewModel> {
    /**
     * Set from the "album" extra; when it or its video list is null, initData returns and nothing
     * plays.
     */
    public Album album;
    /**
     * Used directly with get() on the album's video list, so it must be a valid index there.
     */
    public int currentIndex;

    /**
     * The loaded video, reassigned by initData and loadCurrentVideo and read by
     * updateTitleAndQuality and the playUrl call.
     */
    public VideoInfo videoInfo;
    /**
     * The seek bar counts whole seconds, so dragging only refreshes the time label and the real
     * seek happens once on release.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                mViewModel.currentTime.set(formatTime(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The player takes milliseconds: progress 75 seeks to 75000.
            mBinding.playerView.seekTo(seekBar.getProgress() * 1000, IPlayer.SeekMode.Accurate);
        }
    };
    public int topMargin;
    public int rightMargin;
    /**
     * Sizes the frame after a layout pass, then unregisters itself so later passes don't resize it
     * again; if layoutVideoView throws, removal is skipped and the next pass tries again.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                layoutVideoView();
                mBinding.layoutContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } catch (Exception ignored) {
            }
        }
    };

    @Override
    public int onBindLayout() {
        return R.layout.activity_video;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class onBindViewModel() {
        return VideoViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {
        if (album == null || album.getVideos() == null) {
            return;
        }
        // Assigned before the helpers run because updateTitleAndQuality and the playUrl call read
        // it.
        videoInfo = album.getVideos().get(currentIndex);
        clearPlayerState();
        updateQualitySelection();
        markSelectedVideo();
        updateTitleAndQuality();
        // The stream played is the normal-quality URL, while the quality label comes from the
        // stored preference.
        playUrl(videoInfo.getNormalQuality());
    }

    @Override
    public void initView() {
        setupPlayer();
        addLayoutListener();
    }

    private void addLayoutListener() {
        try {
            mBinding.layoutContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (Exception ignored) {
        }
    }

    /**
     * Repeats initData's steps without the null guard and also shows the loading indicator, which
     * PreparedListener hides once the new source is ready.
     */
    private void loadCurrentVideo() {
        showLoading(true);
        videoInfo = album.getVideos().get(currentIndex);
        updateQualitySelection();
        markSelectedVideo();
        updateTitleAndQuality();
        playUrl(videoInfo.getNormalQuality());
    }

    private void setupPlayer() {
        mBinding.playerView.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW);
        // With auto-play on, prepare() starts playback without a start() call; onStop and onResume
        // toggle this flag.
        mBinding.playerView.setAutoPlay(true);
        mBinding.playerView.setLoop(false);
        // Each listener holds the activity weakly and does nothing once it is gone.
        mBinding.playerView.setOnPreparedListener(new PreparedListener(this));
        mBinding.playerView.setOnInfoListener(new InfoListener(this));
        mBinding.playerView.setOnCompletionListener(new CompletionListener(this));
        mBinding.seekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    private void clearPlayerState() {

    }

    private void pausePlayback() {
        // Mode 2 is what the play/pause observer checks before calling resumePlayback.
        mViewModel.playMode.set(2);
        mBinding.playerView.pause();
    }


    /**
     * Clears every flag and then sets only the one at currentIndex, so exactly one video is
     * marked; an empty list leaves none marked.
     */
    private void markSelectedVideo() {
        List<VideoInfo> videos = album.getVideos();
        for (int i = 0; i < videos.size(); i++) {
            VideoInfo info = videos.get(i);
            info.setSelect(false);
        }
        if (videos.size() > 0) {
            videos.get(currentIndex).setSelect(true);
        }
    }

    private void updateTitleAndQuality() {
        mViewModel.title.set(videoInfo.getName());
        // The label uses the preferred quality from app prefs, separate from the selection flags
        // set in updateQualitySelection.
        mViewModel.quality.set(videoInfo.getCurrentQuality(AppPrefs.getPreferredQuality()));
    }

    /**
     * Always selects the first quality whatever the preference; get(0) needs the list to have at
     * least one entry.
     */
    private void updateQualitySelection() {
        VideoInfo currentVideoInfo = album.getVideos().get(currentIndex);
        List<VideoQuality> qualities = currentVideoInfo.getQualities();
        for (int i = 0; i < qualities.size(); i++) {
            VideoQuality videoQuality = qualities.get(i);
            videoQuality.setSelect(false);
        }
        qualities.get(0).setSelect(true);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(Event event) {


    }


    @Override
    public void initViewObservable() {
        //订阅如何播放事件
        //playMode: 0 复位, 1 播放中, 2 暂停, 3 停止
        mViewModel.getPlayPauseEvent().observe(this, isPlaying -> {
            // Branches on the stored mode, not on the emitted value; mode 0, set by resetPlayback
            // after completion, re-prepares the current source, which auto-play then starts, and
            // mode 3 matches no branch.
            if (mViewModel.playMode.get() == 1) {
                mViewModel.isPlaying.set(false);
                pausePlayback();
            } else if (mViewModel.playMode.get() == 2) {
                mViewModel.isPlaying.set(true);
                resumePlayback();
            } else if (mViewModel.playMode.get() == 0) {
                mViewModel.isPlaying.set(true);
                mViewModel.playMode.set(1);
                mBinding.playerView.prepare();
            }
        });
        //订阅播放下一个事件
        mViewModel.getNextVideoEvent().observe(this, isOk -> {
            // Wraps to the start: with 5 videos, index 4 becomes 5, which resets to 0.
            currentIndex++;
            if (currentIndex >= album.getVideos().size()) {
                currentIndex = 0;
            }
            loadCurrentVideo();
        });
        //订阅全屏事件
        mViewModel.getLandscapeEvent().observe(this, full -> {
            // true pauses and shrinks the player; false grows it back, and animateIn resumes
            // playback when its animation ends.
            if (full) {
                mViewModel.isPlaying.set(false);
                pausePlayback();
                animateOut();
                mBinding.playerView.setScaleModel(IPlayer.ScaleMode.SCALE_TO_FILL);
            } else {
                animateIn();
            }

        });
    }

    private void onPlayerInfo(InfoBean infoBean) {
        // Only position updates are used; the value in milliseconds is cut to whole seconds, so
        // 65400 sets progress 65 and the label "01:05".
        if (infoBean != null && infoBean.getCode() == InfoCode.CurrentPosition) {
            int currentPosition = (int) (infoBean.getExtraValue() / 1000);
            mBinding.seekBar.setProgress(currentPosition);
            mViewModel.currentTime.set(formatTime(currentPosition));
        }
    }

    public class PreparedListener implements IPlayer.OnPreparedListener {

        public WeakReference contextRef;

        public PreparedListener(Context context) {
            contextRef = new WeakReference(context);
        }

        @Override
        public void onPrepared() {
            Context context = (Context) contextRef.get();
            if (context != null) {
                showLoading(false);
                // Converting to seconds matches the seek bar's unit; a zero duration leaves the
                // total-time label as it was.
                int totalDuration = (int) (mBinding.playerView.getDuration() / 1000);
                mBinding.seekBar.setMax(totalDuration);
                if (totalDuration > 0) {
                    mViewModel.totalTime.set("/" + formatTime(totalDuration));
                }
            }
        }
    }

    public class CompletionListener implements IPlayer.OnCompletionListener {
        public WeakReference contextRef;

        public CompletionListener(Context context) {
            contextRef = new WeakReference(context);
        }

        @Override
        public void onCompletion() {
            Context context = (Context) contextRef.get();
            if (context != null) {
                // stopPlayback sets mode 3, then resetPlayback sets mode 0, so the next play/pause
                // event re-prepares from the start.
                stopPlayback();
                resetPlayback();
            }
        }
    }

    private void stopPlayback() {
        mViewModel.playMode.set(3);
        mBinding.playerView.stop();
    }

    private void playUrl(String url) {
        // Returns before touching the player, so playMode and isPlaying keep their earlier values.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UrlSource dataSource = new UrlSource();
        dataSource.setUri(url);
        mBinding.playerView.setDataSource(dataSource);
        mBinding.playerView.prepare();
        // The mode becomes 1 at once, before the prepared callback, so a play/pause event during
        // loading pauses.
        mViewModel.playMode.set(1);
        mViewModel.isPlaying.set(true);
    }


    /**
     * Turns seconds into "mm:ss", padding single digits and not capping minutes: 3725 gives
     * "62:05" and 5 gives "00:05".
     */
    private String formatTime(int time) {
        int minute = time / 60;
        int seconds = time % 60;
        String minuteStr = "" + minute;
        String secondStr = "" + seconds;
        if (minuteStr.length() <= 1) {
            minuteStr = "0" + minuteStr;
        }
        if (secondStr.length() <= 1) {
            secondStr = "0" + secondStr;
        }
        return minuteStr + ":" + secondStr;
    }

    private void resumePlayback() {
        mViewModel.playMode.set(1);
        // start() resumes the paused player without preparing it again.
        mBinding.playerView.start();
    }

    public class InfoListener implements IPlayer.OnInfoListener {

        public WeakReference contextRef;

        public InfoListener(Context context) {
            contextRef = new WeakReference(context);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            Context context = (Context) contextRef.get();
            if (context != null) {
                onPlayerInfo(infoBean);
            }
        }
    }


    /**
     * The frame height is screen height / 1.56 and its width is 1.6 times that; the margins
     * multiply before dividing so integer math keeps its precision. For a 2340x1080 screen: height
     * 692, width 1107, topMargin 54*1080/390 = 149, rightMargin 96*2340/844 = 266.
     */
    private void layoutVideoView() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();

        int width = (int) (screenHeight / 1.56f);
        topMargin = 54 * screenHeight / 390;
        rightMargin = 96 * screenWidth / 844;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.videoFrame.getLayoutParams();
        params.width = (int) (width * 1.6f);
        params.height = width;
        params.topMargin = topMargin;
        params.rightMargin = rightMargin;
        mBinding.videoFrame.setLayoutParams(params);
    }

    /**
     * 停止播放
     */
    @Override
    public void onStop() {
        super.onStop();
        // When background play is off, a playing video has auto-play turned off before stopping,
        // and onResume turns it back on. That way prepare() restarts playback only on return.
        if (!GlobalPlayerConfig.PlayConfig.backgroundPlay && mViewModel.playMode.get() == 1) {
            mBinding.playerView.setAutoPlay(false);
            mBinding.playerView.stop();
        }
    }

    /**
     * 继续播放
     */
    @Override
    public void onResume() {
        super.onResume();
        // Undoes onStop: auto-play comes back on and a source left in mode 1, which onStop doesn't
        // change, is prepared again; with background play on, neither hook touches the player.
        if (!GlobalPlayerConfig.PlayConfig.backgroundPlay) {
            mBinding.playerView.setAutoPlay(true);
            if (mViewModel.playMode.get() == 1) {
                mBinding.playerView.prepare();
            }
        }
    }

    /**
     * Scales the player to 0.4 and shifts it 200 px right and 100 px up over the default animator
     * duration, setting isPaused when it ends; any exception is swallowed, so isPaused then stays
     * unchanged.
     */
    public final void animateOut() {
        try {
            ScreenUtils.getScreenWidth();
            ScreenUtils.getScreenHeight();
            mBinding.playerView.getWidth();

            float scale = 0.4f;

            float translationX = 200;
            float translationY = -100;
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "scaleX", 1.0f, scale);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "scaleY", 1.0f, scale);
            ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "translationX", 0, translationX);
            ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "translationY", 0, translationY);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mViewModel.isPaused.set(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        } catch (Throwable e) {
        }
    }

    /**
     * Runs animateOut's values in reverse, so the two must stay in step; when it ends it resumes
     * playback and clears isLandscape.
     */
    public final void animateIn() {
        try {
            ScreenUtils.getScreenWidth();
            ScreenUtils.getScreenHeight();
            mBinding.playerView.getWidth();
            float scale = 0.4f;
            float translationX = 200;
            float translationY = -100;
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "scaleX", scale, 1.0f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "scaleY", scale, 1.0f);
            ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "translationX", translationX, 0);
            ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "translationY", translationY, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mViewModel.isPlaying.set(true);
                    resumePlayback();
                    mViewModel.isLandscape.set(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        } catch (Throwable e) {
        }
    }


    public final void resetPlayback() {
        // Mode 0 is the state the play/pause observer answers with prepare(); the seek bar is also
        // set back to zero.
        mViewModel.playMode.set(0);
        mBinding.playerView.stop();
        mViewModel.isPlaying.set(false);
        mBinding.seekBar.setProgress(0);
    }
}
