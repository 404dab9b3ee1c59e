/*
 * Shows a three-step first-use guide on the home screen, inflated from one layout whose child
 * views are looked up once and stored. Tapping the step-1 and step-2 next buttons calls showStep
 * for the following step. showStep first reports the step to the listener, then switches view
 * visibility and plays only that step's hand animation. The finish button and the step-3 next
 * button both end the guide through the listener's onFinish; with no listener set, these taps do
 * nothing.
 */
package com.lorvevia.ddtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import guide.GuideListener;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvevia.ddtx.R;

/**
 * 首页新手引导
 */
public class MainGuideView extends ConstraintLayout implements View.OnClickListener {

    public ImageView gameParkImage;
    public ImageView animWorldImage;
    public ImageView speakImage;
    public LinearLayout mainGuideLayout;
    public ImageView guide1Image;
    public ImageView guide1NextButton;
    public ImageView guide2NextButton;
    public ImageView guide3NextButton;
    public LinearLayout guide2Layout;
    public LinearLayout guide3Layout;
    public LottieAnimationView handStep1Animation;
    public LottieAnimationView handStep2Animation;
    public LottieAnimationView handStep3Animation;
    public ImageView finishButton;

    /**
     * Receives onStep on each step change and onFinish at the end. May be null, in which case the
     * steps still advance.
     */
    public GuideListener guideListener;

    public MainGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public MainGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    /**
     * Inflated with attachToRoot false, so the root is bound before it is added as this layout's
     * single child.
     */
    public final void inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_main_guide, this, false);
        bindViews(view);
        addView(view);
    }

    /**
     * Looks up views by id on the inflated root. If the layout lacks one of the four button ids,
     * that field stays null and its setOnClickListener call below throws.
     */
    private void bindViews(View view) {
        gameParkImage = view.findViewById(R.id.iv_main_guide_game_park);
        animWorldImage = view.findViewById(R.id.iv_main_guide_anim_world);
        speakImage = view.findViewById(R.id.iv_guide_speak);
        mainGuideLayout = view.findViewById(R.id.ll_guide_main);
        guide1Image = view.findViewById(R.id.iv_guide1);
        guide1NextButton = view.findViewById(R.id.iv_guide1_next);
        guide2NextButton = view.findViewById(R.id.iv_guide2_next);
        guide3NextButton = view.findViewById(R.id.iv_guide3_next);
        finishButton = view.findViewById(R.id.iv_main_guide_finish);
        guide2Layout = view.findViewById(R.id.ll_guide2);
        guide3Layout = view.findViewById(R.id.ll_guide3);
        handStep1Animation = view.findViewById(R.id.lottie_hand_step1);
        handStep2Animation = view.findViewById(R.id.lottie_hand_step2);
        handStep3Animation = view.findViewById(R.id.lottie_hand_step3);

        // These four buttons are the only ones wired here, and all of them route to onClick.
        finishButton.setOnClickListener(this);
        guide1NextButton.setOnClickListener(this);
        guide2NextButton.setOnClickListener(this);
        guide3NextButton.setOnClickListener(this);
    }

    public void setOnGuideListener(GuideListener guideListener) {
        this.guideListener = guideListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the finish button and the third next button both end the guide.
        if (v.getId() == R.id.iv_main_guide_finish) {
            if (guideListener == null) return;
            guideListener.onFinish();
        } else if (v.getId() == R.id.iv_guide1_next) {
            showStep(2);
        } else if (v.getId() == R.id.iv_guide2_next) {
            showStep(3);
        } else if (v.getId() == R.id.iv_guide3_next) {
            if (guideListener == null) return;
            guideListener.onFinish();
        }
    }

    private void showStep(int step) {
        // The listener hears the step before the views change, so at that moment the previous step
        // is still showing.
        if (guideListener != null) {
            guideListener.onStep(step);
        }
        // Step 1 hides the main guide block and both later step layouts, and shows the speech
        // image with the first guide image and its next button.
        if (step == 1) {
            mainGuideLayout.setVisibility(GONE);
            guide2Layout.setVisibility(GONE);
            guide3Layout.setVisibility(GONE);

            speakImage.setVisibility(VISIBLE);
            guide1Image.setVisibility(VISIBLE);
            guide1NextButton.setVisibility(VISIBLE);

            handStep1Animation.setVisibility(VISIBLE);
            handStep2Animation.setVisibility(GONE);
            handStep3Animation.setVisibility(GONE);

            // Only the visible hand animation plays; the other two pause.
            handStep1Animation.playAnimation();
            handStep2Animation.pauseAnimation();
            handStep3Animation.pauseAnimation();
        } else if (step == 2) {
            speakImage.setVisibility(GONE);
            guide1Image.setVisibility(GONE);
            guide1NextButton.setVisibility(GONE);
            guide3Layout.setVisibility(GONE);

            mainGuideLayout.setVisibility(VISIBLE);
            guide2Layout.setVisibility(VISIBLE);
            gameParkImage.setVisibility(VISIBLE);
            animWorldImage.setVisibility(INVISIBLE);

            handStep1Animation.setVisibility(GONE);
            handStep2Animation.setVisibility(VISIBLE);
            handStep3Animation.setVisibility(GONE);

            handStep1Animation.pauseAnimation();
            // Only the step-2 hand plays; the others pause.
            handStep2Animation.playAnimation();
            handStep3Animation.pauseAnimation();
        } else if (step == 3) {
            speakImage.setVisibility(GONE);
            guide1Image.setVisibility(GONE);
            guide1NextButton.setVisibility(GONE);
            guide2Layout.setVisibility(GONE);

            mainGuideLayout.setVisibility(VISIBLE);
            guide3Layout.setVisibility(VISIBLE);
            gameParkImage.setVisibility(INVISIBLE);
            animWorldImage.setVisibility(VISIBLE);

            handStep1Animation.setVisibility(GONE);
            handStep2Animation.setVisibility(GONE);
            handStep3Animation.setVisibility(VISIBLE);

            handStep1Animation.pauseAnimation();
            handStep2Animation.pauseAnimation();
            // Only the step-3 hand plays; the others pause.
            handStep3Animation.playAnimation();
        }
    }

}
