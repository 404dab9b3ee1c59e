package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvevia.ddtx.mvvm.viewmodel.AiChatViewModel;
import com.lorvevia.ddtx.view.RiddleGuideView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Base binding of the riddle screen (activity_ai_riddle): the views AiRiddleActivity and
 * ActivityAiRiddleBindingImpl reach, in the order the Impl passes them.
 */
public abstract class ActivityAiRiddleBinding extends ViewDataBinding {

    /**
     * Set through setViewModel in the Impl; may be null.
     */
    @Nullable
    public AiChatViewModel mViewModel;

    @NonNull
    public final View centerBaseLineView;
    /** The riddle machine, sized by the activity to 245:182. */
    @NonNull
    public final ConstraintLayout contentBoard;
    @NonNull
    public final ConstraintLayout rootLayout;
    /** The AI character's frame. */
    @NonNull
    public final FrameLayout aiLayout;
    /** The answer picture's frame, shown instead of the riddle text once the answer is out. */
    @NonNull
    public final FrameLayout centerImageLayout;
    /** The riddle screen. */
    @NonNull
    public final FrameLayout centerLayout;
    /** The title plate. */
    @NonNull
    public final ImageView topLayout;
    /** The character's riddle picture. */
    @NonNull
    public final ImageView riddleBackground;
    @NonNull
    public final ImageView answerImage;
    /** Hold to answer. */
    @NonNull
    public final ImageView voiceButton;
    @NonNull
    public final KonfettiView konfettiView;
    /** The control bar (other category, next riddle). */
    @NonNull
    public final LinearLayout bottomLayout;
    /** The character talks. */
    @NonNull
    public final LottieAnimationView speakingAnimation;
    @NonNull
    public final RiddleGuideView guideView;
    /** Shown while the child talks. */
    @NonNull
    public final LottieAnimationView recordingLayout;
    @NonNull
    public final LottieAnimationView successAnimation;
    /** The riddle text. */
    @NonNull
    public final TextView imageModeHintText;
    /** The title: the category, or the answer with its pinyin. */
    @NonNull
    public final TextView hintTextView;

    public ActivityAiRiddleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View centerBaseLineView, ConstraintLayout contentBoard, ConstraintLayout rootLayout,
            FrameLayout aiLayout, FrameLayout centerImageLayout, FrameLayout centerLayout,
            ImageView topLayout, ImageView riddleBackground, ImageView answerImage, ImageView voiceButton,
            KonfettiView konfettiView, LinearLayout bottomLayout, LottieAnimationView speakingAnimation,
            RiddleGuideView guideView, LottieAnimationView recordingLayout, LottieAnimationView successAnimation,
            TextView imageModeHintText, TextView hintTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerBaseLineView = centerBaseLineView;
        this.contentBoard = contentBoard;
        this.rootLayout = rootLayout;
        this.aiLayout = aiLayout;
        this.centerImageLayout = centerImageLayout;
        this.centerLayout = centerLayout;
        this.topLayout = topLayout;
        this.riddleBackground = riddleBackground;
        this.answerImage = answerImage;
        this.voiceButton = voiceButton;
        this.konfettiView = konfettiView;
        this.bottomLayout = bottomLayout;
        this.speakingAnimation = speakingAnimation;
        this.guideView = guideView;
        this.recordingLayout = recordingLayout;
        this.successAnimation = successAnimation;
        this.imageModeHintText = imageModeHintText;
        this.hintTextView = hintTextView;
    }
}
