/*
 * Holds the AI photo screen's views as final fields, each assigned once in the constructor from
 * the argument of the same name, plus a public viewModel that the constructor leaves unset. A
 * subclass calls the constructor with the inflated views; the base ViewDataBinding is built from
 * the binding component, root view and local field count first, and the view fields are assigned
 * after it.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.ddtx.view.MarqueeView;

/**
 * Base for the AI photo screen's binding: the views AiPhotoActivity and the Impl use, in the
 * order the Impl passes them, and the bound MainViewModel (null until set).
 */
public abstract class ActivityAiPhotoBinding extends ViewDataBinding {

    /**
     * Not final and not touched by the constructor, so code reading it must handle null until
     * something assigns it.
     */
    public MainViewModel viewModel;

    /**
     * Each view field is fixed at construction and can't be repointed; a field's type, not its
     * name, tells what it is, so recordingLayout and micGuide are animation views.
     */
    public final LottieAnimationView introLottie;
    public final LottieAnimationView aiLottie;
    public final FrameLayout topFrameLayout;
    public final FrameLayout photoFrame;
    public final FrameLayout micButton;
    public final ImageView cartoonImage;
    public final LottieAnimationView bgLottie;
    public final ImageView photoImage;
    public final ImageView bgImage;
    public final ImageView actionImage;
    /**
     * The four question images are passed and stored in numeric order, 1 to 4.
     */
    public final ImageView questionImage1;
    public final ImageView questionImage2;
    public final ImageView questionImage3;
    public final ImageView questionImage4;
    public final LottieAnimationView micIcon;
    public final LinearLayout subtitleLayout;
    public final LottieAnimationView speakingLottie;
    public final LottieAnimationView micGuide;
    public final LottieAnimationView recordingLayout;
    public final MarqueeView subtitleText;

    /**
     * Arguments are matched by position only: swapping two of the same type, such as
     * questionImage1 and questionImage2 or any two of the seven LottieAnimationView arguments,
     * still compiles but binds each field to the other view.
     */
    public ActivityAiPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView introLottie, LottieAnimationView aiLottie, FrameLayout topFrameLayout,
            FrameLayout photoFrame, FrameLayout micButton, ImageView cartoonImage,
            LottieAnimationView bgLottie, ImageView photoImage, ImageView bgImage, ImageView actionImage,
            ImageView questionImage1, ImageView questionImage2, ImageView questionImage3,
            ImageView questionImage4, LottieAnimationView micIcon, LinearLayout subtitleLayout,
            LottieAnimationView speakingLottie, LottieAnimationView micGuide,
            LottieAnimationView recordingLayout, MarqueeView subtitleText) {
        // Java requires the base constructor first; only after it returns are the view fields
        // filled, so the base constructor cannot see them.
        super(_bindingComponent, _root, _localFieldCount);
        this.introLottie = introLottie;
        this.aiLottie = aiLottie;
        this.topFrameLayout = topFrameLayout;
        this.photoFrame = photoFrame;
        this.micButton = micButton;
        this.cartoonImage = cartoonImage;
        this.bgLottie = bgLottie;
        this.photoImage = photoImage;
        this.bgImage = bgImage;
        this.actionImage = actionImage;
        this.questionImage1 = questionImage1;
        this.questionImage2 = questionImage2;
        this.questionImage3 = questionImage3;
        this.questionImage4 = questionImage4;
        this.micIcon = micIcon;
        this.subtitleLayout = subtitleLayout;
        this.speakingLottie = speakingLottie;
        this.micGuide = micGuide;
        this.recordingLayout = recordingLayout;
        this.subtitleText = subtitleText;
    }
}
