/*
 * Runs a three-step on-screen guide over a machine-shaped panel. Clicks on the next buttons
 * advance showStep from 1 to 3. Each step shows one guide layout, one frame or image and one
 * playing Lottie animation, and pauses the other two animations. The finish button and the last
 * next button both report onFinish. After the first global layout, a one-shot listener sizes the
 * panel from the screen height and scales the margins of the inner views from that size. The
 * GuideListener receives onStep for each step shown and onFinish at the end.
 */
package com.lorvevia.ddtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import guide.GuideListener;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevia.ddtx.R;

public class RiddleGuideView extends ConstraintLayout implements View.OnClickListener {
    public TextView titleView;
    public FrameLayout frame3;
    public FrameLayout frame4;
    public LinearLayout guideLayout1;
    public LinearLayout guideLayout2;
    public LinearLayout guideLayout3;
    public LinearLayout guideLayout4;
    public ImageView nextButton2;
    public ImageView nextButton3;
    public ImageView nextButton4;
    public ImageView finishButton;
    public ImageView guideImage2;
    public ConstraintLayout machineLayout;
    public LottieAnimationView lottieStep2;
    public LottieAnimationView lottieStep3;
    public LottieAnimationView lottieStep4;
    public GuideListener guideListener;
    public int machineWidth;
    /**
     * Panel size in pixels, zero until adjustSizes runs; the layout listener treats zero as
     * meaning that sizing is still needed.
     */
    public int machineHeight;

    public RiddleGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RiddleGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The listener is told about the step before any visibility changes, and a step outside 1 to 3
     * reaches the listener but changes no views. guideLayout1 stays visible in all three steps.
     */
    private void showStep(int step) {
        if (guideListener != null) guideListener.onStep(step);
        switch (step) {
            case 1:
                guideLayout2.setVisibility(View.VISIBLE);
                guideLayout3.setVisibility(View.GONE);
                guideLayout4.setVisibility(View.GONE);
                guideLayout1.setVisibility(View.VISIBLE);

                guideImage2.setVisibility(View.VISIBLE);
                // Frames use INVISIBLE rather than GONE, so hidden frames still keep their space
                // in the layout.
                frame3.setVisibility(View.INVISIBLE);
                frame4.setVisibility(View.INVISIBLE);

                lottieStep2.setVisibility(View.VISIBLE);
                lottieStep3.setVisibility(View.GONE);
                lottieStep4.setVisibility(View.GONE);
                lottieStep2.playAnimation();
                lottieStep3.pauseAnimation();
                lottieStep4.pauseAnimation();
                break;
            case 2:
                guideLayout2.setVisibility(View.GONE);
                guideLayout3.setVisibility(View.VISIBLE);
                guideLayout4.setVisibility(View.GONE);
                guideLayout1.setVisibility(View.VISIBLE);

                guideImage2.setVisibility(View.INVISIBLE);
                frame3.setVisibility(View.VISIBLE);
                frame4.setVisibility(View.INVISIBLE);

                lottieStep2.setVisibility(View.GONE);
                lottieStep3.setVisibility(View.VISIBLE);
                lottieStep4.setVisibility(View.GONE);
                lottieStep2.pauseAnimation();
                lottieStep3.playAnimation();
                lottieStep4.pauseAnimation();
                break;
            case 3:
                guideLayout2.setVisibility(View.GONE);
                guideLayout3.setVisibility(View.GONE);
                guideLayout4.setVisibility(View.VISIBLE);
                guideLayout1.setVisibility(View.VISIBLE);

                guideImage2.setVisibility(View.INVISIBLE);
                frame3.setVisibility(View.INVISIBLE);
                frame4.setVisibility(View.VISIBLE);

                lottieStep2.setVisibility(View.GONE);
                lottieStep3.setVisibility(View.GONE);
                lottieStep4.setVisibility(View.VISIBLE);
                lottieStep2.pauseAnimation();
                lottieStep3.pauseAnimation();
                lottieStep4.playAnimation();
                break;
        }
    }

    private void initView(Context context) {
        // Inflated with this view as parent but not attached, so the XML root gets
        // ConstraintLayout params before addView attaches it.
        View childView = LayoutInflater.from(context).inflate(R.layout.layout_riddle_guide, this, false);
        bindViews(childView);
        addView(childView);
    }

    private void bindViews(View view) {
        machineLayout = view.findViewById(R.id.cl_riddle_guide_machine);
        titleView = view.findViewById(R.id.tv_riddle_title);
        guideImage2 = view.findViewById(R.id.iv_riddle_guide2);
        frame3 = view.findViewById(R.id.fl_riddle_guide3);
        frame4 = view.findViewById(R.id.fl_riddle_guide4);
        nextButton2 = view.findViewById(R.id.iv_riddle_guide2_next);
        nextButton3 = view.findViewById(R.id.iv_riddle_guide3_next);
        nextButton4 = view.findViewById(R.id.iv_riddle_guide4_next);
        finishButton = view.findViewById(R.id.iv_riddle_guide_finish);
        guideLayout1 = view.findViewById(R.id.ll_riddle_guide);
        guideLayout2 = view.findViewById(R.id.ll_riddle_guide2);
        guideLayout3 = view.findViewById(R.id.ll_riddle_guide3);
        guideLayout4 = view.findViewById(R.id.ll_riddle_guide4);
        lottieStep2 = view.findViewById(R.id.lottie_riddle_step2);
        lottieStep3 = view.findViewById(R.id.lottie_riddle_step3);
        lottieStep4 = view.findViewById(R.id.lottie_riddle_step4);

        finishButton.setOnClickListener(this);
        nextButton2.setOnClickListener(this);
        nextButton3.setOnClickListener(this);
        nextButton4.setOnClickListener(this);
        // globalLayoutListener is set by a field initializer, which runs before the constructor
        // calls initView, so it is already non-null here.
        machineLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                // The listener is removed in both branches, so it normally runs once. If sizing
                // throws, for example on a failed LayoutParams cast, the exception is swallowed
                // before the removal, and the listener stays registered for the next layout pass.
                if (machineWidth <= 0 || machineHeight <= 0) {
                    adjustSizes();
                    machineLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    machineLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Height is 182/195 of the screen height, and width keeps a 245:182 ratio to that height;
     * every margin is a fraction of these sizes, using integer division. For a screen 1950 px
     * high: height 1820, width 2450, title top margin 57*1820/364 = 285, guideLayout1 bottom
     * margin 150 and side margins 100.
     */
    private void adjustSizes() {
        ScreenUtils.getScreenWidth();
        machineHeight = ScreenUtils.getScreenHeight() * 182 / 195;
        machineWidth = machineHeight * 245 / 182;
        // LayoutParams here resolves to ConstraintLayout.LayoutParams, so each of these views must
        // sit in a ConstraintLayout or the cast throws.
        LayoutParams layoutParams = (LayoutParams) machineLayout.getLayoutParams();
        layoutParams.width = machineWidth;
        layoutParams.height = machineHeight;
        machineLayout.setLayoutParams(layoutParams);

        LayoutParams paramsTitle = (LayoutParams) titleView.getLayoutParams();
        paramsTitle.topMargin = 57 * machineHeight / 364;
        titleView.setLayoutParams(paramsTitle);

        LayoutParams layoutParamsGuideLayout1 = (LayoutParams) guideLayout1.getLayoutParams();
        layoutParamsGuideLayout1.bottomMargin = 15 * machineHeight / 182;
        layoutParamsGuideLayout1.leftMargin = 2 * machineWidth / 49;
        layoutParamsGuideLayout1.rightMargin = 2 * machineWidth / 49;
        guideLayout1.setLayoutParams(layoutParamsGuideLayout1);

        // Continuing the 2450 px example, the Lottie right margins come to 1225, 187*2450/245 =
        // 1870 and 9*2450/49 = 450, and guideLayout3's bottom margin comes to 23*1820/182 = 230.
        LayoutParams layoutParamsLottie2 = (LayoutParams) lottieStep2.getLayoutParams();
        layoutParamsLottie2.rightMargin = machineWidth / 2;
        lottieStep2.setLayoutParams(layoutParamsLottie2);

        LayoutParams layoutParamsLottie3 = (LayoutParams) lottieStep3.getLayoutParams();
        layoutParamsLottie3.rightMargin = 187 * machineWidth / 245;
        lottieStep3.setLayoutParams(layoutParamsLottie3);

        LayoutParams layoutParamsGuideFrameLayout3 = (LayoutParams) guideLayout3.getLayoutParams();
        layoutParamsGuideFrameLayout3.bottomMargin = 23 * machineHeight / 182;
        guideLayout3.setLayoutParams(layoutParamsGuideFrameLayout3);

        LayoutParams layoutParamsLottie4 = (LayoutParams) lottieStep4.getLayoutParams();
        layoutParamsLottie4.rightMargin = 9 * machineWidth / 49;
        lottieStep4.setLayoutParams(layoutParamsLottie4);
    }

    /**
     * Entry point: shows step 1, which also notifies the listener through onStep(1).
     */
    public void startGuide() {
        showStep(1);
    }

    @Override
    public void onClick(View v) {
        // The finish button and the step-4 next button both end the guide, while the step-2 and
        // step-3 next buttons move to steps 2 and 3, so the step-4 next button's number is one
        // ahead of the last step number.
        if (v.getId() == R.id.iv_riddle_guide_finish) {
            if (guideListener != null) {
                guideListener.onFinish();
            }
        } else if (v.getId() == R.id.iv_riddle_guide2_next) {
            showStep(2);
        } else if (v.getId() == R.id.iv_riddle_guide3_next) {
            showStep(3);
        } else if (v.getId() == R.id.iv_riddle_guide4_next) {
            if (guideListener != null) {
                guideListener.onFinish();
            }
        }
    }

    public void setOnGuideListener(GuideListener listener) {
        this.guideListener = listener;
    }
}
