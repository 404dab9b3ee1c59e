/*
 * Holds the video screen's views as final fields, each assigned once in the constructor from the
 * matching argument, and a viewModel the constructor leaves unset. The trailing numbers give the
 * slot each view fills; a layout id, where shown, may not match the field name. A subclass passes
 * all 16 views in parameter order.
 */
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
    /**
     * layoutContainer fills the centerBaseLineView slot, so its name does not match its layout id.
     */
    public final View layoutContainer;                 // 14 centerBaseLineView
    public final ConstraintLayout rootLayout;          // 0
    public final ImageView videoFrame;                 // 15 iv_aichat_conversation_ai
    public final ImageView nextVideoView;              // 12
    public final ImageView exitLandscapeView;          // 2
    public final ImageView speakView;                  // 17 iv_speak
    public final ImageView playPauseView;              // 7
    public final ImageView backView;                   // 6
    public final LottieAnimationView lottieAiSpeaking; // 16 lottie_ai_speaking
    public final LottieAnimationView lottieSpeaking;   // 18 lottie_speaking
    public final SeekBar seekBar;                      // 13 seekBar_video
    public final TextView currentTimeView;             // 11
    /**
     * An AliyunRenderView, which makes its own AliPlayer as it is built, so the player exists as
     * soon as this binding does.
     */
    public final AliyunRenderView playerView;          // 1
    public final TextView episodeView;                 // 8
    public final TextView qualityView;                 // 9
    public final TextView totalTimeView;               // 10
    /**
     * Not final and not set by the constructor; null until assigned.
     */
    public VideoViewModel viewModel;

    /**
     * Matched by position only: currentTimeView and totalTimeView are both TextViews, so swapping
     * them compiles and shows each time in the other's place.
     */
    public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View layoutContainer, ConstraintLayout rootLayout, ImageView videoFrame,
        ImageView nextVideoView, ImageView exitLandscapeView, ImageView speakView,
        ImageView playPauseView, ImageView backView, LottieAnimationView lottieAiSpeaking,
        LottieAnimationView lottieSpeaking, SeekBar seekBar, TextView currentTimeView,
        AliyunRenderView playerView, TextView episodeView, TextView qualityView,
        TextView totalTimeView) {
        // The base is built before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.rootLayout = rootLayout;
        this.videoFrame = videoFrame;
        this.nextVideoView = nextVideoView;
        this.exitLandscapeView = exitLandscapeView;
        this.speakView = speakView;
        this.playPauseView = playPauseView;
        this.backView = backView;
        this.lottieAiSpeaking = lottieAiSpeaking;
        this.lottieSpeaking = lottieSpeaking;
        this.seekBar = seekBar;
        this.currentTimeView = currentTimeView;
        this.playerView = playerView;
        this.episodeView = episodeView;
        this.qualityView = qualityView;
        this.totalTimeView = totalTimeView;
    }
}
