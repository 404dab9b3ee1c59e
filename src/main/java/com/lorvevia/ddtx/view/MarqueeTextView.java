/*
 * Scrolls single-line text sideways when it is wider than the view, by animating translationX with
 * an endlessly repeating linear ValueAnimator. Each size or text change calls checkOverflow, which
 * measures the text, decides whether it overflows, updates the animator's range and starts or
 * stops scrolling. Visibility changes and detaching from the window also start or stop it. The
 * animator is created on first start and discarded on stop, so a new one picks up the current
 * range and speed. onMeasure sizes a wrap_content view to the text width plus a gap on each side.
 */
package com.lorvevia.ddtx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvevia.ddtx.R;

/**
 * 跑马灯文字
 * <p>
 * <MarqueeTextView
 * android:layout_width="wrap_content"
 * android:layout_height="wrap_content"
 * app:autoStart="true"
 * app:speed="60"/>
 */
public class MarqueeTextView extends AppCompatTextView {

    /**
     * Space left beyond the text at each end, 30% of the text size when the attributes are read;
     * for example, text 40 pixels high gives 12.
     */
    public float gap;
    public float textWidth;
    public float viewWidth;
    public ValueAnimator scrollAnimator;
    public boolean autoStart = true;
    public int speed = 50;

    /**
     * True while the measured text is wider than the view. Scrolling starts only while this holds.
     */
    public boolean overflowing = false;

    public static final int[] ellipsizeSingleLineAttrs = {
            android.R.attr.ellipsize,
            android.R.attr.singleLine
    };

    // ========== 构造方法 ==========
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }


    // ========== 公开方法 ==========

    /**
     * 读取自定义属性
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // Taken from the text size at this moment, so a later change to the text size does not
        // update the gap.
        gap = getTextSize() * 0.3f;
        // Ellipsis is turned off and the text kept to one line, so the whole text can be measured
        // and scrolled.
        setEllipsize(null);
        setSingleLine(true);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.MarqueeTextView
        );
        // Defaults match the field initialisers: auto-start on, speed 50.
        autoStart = a.getBoolean(R.styleable.MarqueeTextView_autoStart, true);
        speed = a.getInt(R.styleable.MarqueeTextView_speed, 50);
        a.recycle();
    }

    public final void applyAnimatedTranslation(ValueAnimator animation) {
        float offset = (float) animation.getAnimatedValue();
        setTranslationX(offset);
    }

    /**
     * Maps speed to milliseconds per pass as 2000 + (1 - speed/100) * 18000: 100 gives 2000, 50
     * gives 11000 and 1 gives 19820.
     */
    public final long calculateDuration(int speed) {
        float base = 2000 + (1 - speed / 100f) * 18000;
        return (long) base;
    }

    public final void startScrolling() {
        // Does nothing unless the text overflows and this view's own visibility is VISIBLE.
        if (!overflowing || getVisibility() != VISIBLE) return;
        if (scrollAnimator == null) createAnimator();
        // start() is called only when the animator is idle, so repeated calls don't restart the
        // scroll from the right edge.
        if (!scrollAnimator.isRunning()) {
            scrollAnimator.start();
        }
    }
    public void stopScrolling() {
        if (scrollAnimator != null) {
            // The animator is cancelled and dropped, so the next start builds a new one from the
            // current width, text and speed.
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }


    // ========== 生命周期回调 ==========

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animation once the view leaves the window.
        stopScrolling();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // With wrap_content or an unbounded width, the view is measured again at exactly textWidth
        // plus a gap on each side, capped at an AT_MOST limit, and textWidth is whatever the
        // last checkOverflow stored.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            int width = (int) (textWidth + gap * 2);
            if (mode == MeasureSpec.AT_MOST) {
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    width,
                    MeasureSpec.EXACTLY
            );
        }
        // For an EXACTLY width the spec is unchanged, so this repeats the first measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored before checkOverflow runs, since that method compares against it.
        viewWidth = w;
        checkOverflow(); // 尺寸变化时检查溢出
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        checkOverflow(); // 文本变化时检查溢出
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE, whether INVISIBLE or GONE, stops and discards the
        // animator.
        if (visibility == VISIBLE) startScrolling();
        else stopScrolling();
    }
    // ========== 核心逻辑 ==========

    public final void checkOverflow() {
        // Measures the full text with the current paint. While viewWidth is still 0 before the
        // first layout, any non-empty text counts as overflowing.
        textWidth = getPaint().measureText(getText().toString());
        overflowing = textWidth > viewWidth;
        if (overflowing) {
            // An existing animator gets the new range in place. With no animator yet,
            // createAnimator later reads the same fields.
            if (scrollAnimator != null) scrollAnimator.setFloatValues(viewWidth + gap, -textWidth - gap);
            if (autoStart) startScrolling();
        } else {
            stopScrolling();
            // Clears any offset left from a stopped scroll, so text that fits sits at its normal
            // position.
            setTranslationX(0f);
        }
    }

    public final void createAnimator() {
        // The text enters past the right edge and leaves fully past the left. For example, with
        // width 300, text 500 and gap 12, it runs from 312 to -512. The range is set when the
        // animator is built and refreshed by checkOverflow.
        float start = viewWidth + gap;
        float end = -textWidth - gap;
        scrollAnimator = ValueAnimator.ofFloat(start, end);
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // The duration comes from the current speed. With infinite repeats, the cancel in
        // stopScrolling is the only way it ends.
        scrollAnimator.setDuration(calculateDuration(speed));
        scrollAnimator.addUpdateListener(this::applyAnimatedTranslation);
    }


    // ========== 公开方法 ==========
    public void setSpeed(int speed) {
        // Clamped to 1..100: for example, 0 becomes 1 and 150 becomes 100, giving 19820 ms and
        // 2000 ms per pass.
        this.speed = Math.max(1, Math.min(speed, 100)); // 限制范围 1-100
        if (scrollAnimator != null) {
            // An existing animator gets the new duration directly; otherwise it is applied when
            // the animator is next created.
            scrollAnimator.setDuration(calculateDuration(this.speed));
        }
    }

}
