package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvevia.ddtx.mvvm.viewmodel.VideoViewModel;
import com.lorvevia.ddtx.view.player.AliyunRenderView;

/**
 * Views of the video screen (activity_video) that the screen and its binding use, plus the
 * VideoViewModel. The parameters follow the Impl's super call; the Impl's bindings slot of each
 * view is given beside it.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
    public final View layoutContainer;                 // 14 centerBaseLineView
    public final ConstraintLayout rootLayout;          // 0
    public final ImageView videoFrame;                 // 15 iv_aichat_conversation_ai
    public final ImageView backView;                   // 12
    public final ImageView nextView;                   // 2
    public final ImageView playView;                   // 17 iv_speak
    public final ImageView pauseView;                  // 7
    public final ImageView shareView;                  // 6
    public final LottieAnimationView lottieAiSpeaking; // 16 lottie_ai_speaking
    public final LottieAnimationView lottieSpeaking;   // 18 lottie_speaking
    public final SeekBar seekBar;                      // 13 seekBar_video
    public final TextView videoUrlView;                // 11
    public final AliyunRenderView playerView;          // 1
    public final TextView lockView;                    // 8
    public final TextView speedView;                   // 9
    public final TextView progressView;                // 10
    public VideoViewModel viewModel;

    public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View layoutContainer, ConstraintLayout rootLayout, ImageView videoFrame, ImageView backView,
        ImageView nextView, ImageView playView, ImageView pauseView, ImageView shareView,
        LottieAnimationView lottieAiSpeaking, LottieAnimationView lottieSpeaking, SeekBar seekBar,
        TextView videoUrlView, AliyunRenderView playerView, TextView lockView, TextView speedView,
        TextView progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.rootLayout = rootLayout;
        this.videoFrame = videoFrame;
        this.backView = backView;
        this.nextView = nextView;
        this.playView = playView;
        this.pauseView = pauseView;
        this.shareView = shareView;
        this.lottieAiSpeaking = lottieAiSpeaking;
        this.lottieSpeaking = lottieSpeaking;
        this.seekBar = seekBar;
        this.videoUrlView = videoUrlView;
        this.playerView = playerView;
        this.lockView = lockView;
        this.speedView = speedView;
        this.progressView = progressView;
    }
}
