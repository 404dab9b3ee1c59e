/*
 * Draws a single line itself: onDraw measures the text each frame, draws it still at the left
 * padding when it fits, and otherwise shifts it left by offset, adds speed pixels to offset and
 * asks for the next frame. Repeat type 0 draws a second copy textDistance after the first and
 * wraps offset; any other type stops once the text's end reaches the right padding. setContent
 * sets the text and may reset offset; with clickToStop set, a click toggles paused.
 */
package com.lorvevia.ddtx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvevia.ddtx.R;

/**
 * 字幕跑马灯: one line of text that scrolls from right to left when it is wider than the view, and
 * stands still when it fits. Set through setContent; the text stays readable through getText.
 */
public class MarqueeView extends AppCompatTextView {

    public boolean resetLocation = true;
    public boolean clickToStop;
    /** 0: the text follows itself without end; 1: it scrolls once and stops at its end. */
    public int repeatType;
    public float textDistance;
    public float speed = 3f;
    public float startLocation;

    public float offset;
    public float textWidth;
    public boolean paused;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        resetLocation = ta.getBoolean(R.styleable.MarqueeView_marqueeview_is_resetLocation, true);
        clickToStop = ta.getBoolean(R.styleable.MarqueeView_marqueeview_isclickalbe_stop, false);
        repeatType = ta.getInt(R.styleable.MarqueeView_marqueeview_repet_type, 0);
        if (ta.hasValue(R.styleable.MarqueeView_marqueeview_text_color)) {
            setTextColor(ta.getColor(R.styleable.MarqueeView_marqueeview_text_color, 0xFF333333));
        }
        if (ta.hasValue(R.styleable.MarqueeView_marqueeview_text_size)) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, ta.getFloat(R.styleable.MarqueeView_marqueeview_text_size, 14f));
        }
        // The default gap is twice the text size in pixels, read after any text size attribute
        // applied above: 14sp at density 2 is 28px, giving a 56px gap.
        textDistance = ta.getInt(R.styleable.MarqueeView_marqueeview_text_distance, (int) (getTextSize() * 2));
        speed = ta.getFloat(R.styleable.MarqueeView_marqueeview_text_speed, 3f);
        startLocation = ta.getFloat(R.styleable.MarqueeView_marqueeview_text_startlocationdistance, 0f);
        ta.recycle();
        setSingleLine(true);
        if (clickToStop) {
            // Flipping paused and invalidating restarts the frame loop, which onDraw stops while
            // paused.
            setOnClickListener(v -> {
                paused = !paused;
                invalidate();
            });
        }
    }

    /**
     * Shows content, scrolling it if it does not fit.
     */
    public void setContent(String content) {
        // Null becomes an empty string, which onDraw then skips drawing.
        setText(content == null ? "" : content);
        textWidth = getPaint().measureText(getText().toString());
        if (resetLocation || offset == 0) {
            // A fraction of the view width: startLocation 0.5 on a 400px view gives offset -200,
            // so the text starts 200px right of the padding; before layout getWidth is 0 and
            // offset becomes 0.
            offset = -startLocation * getWidth();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        if (text.isEmpty()) {
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the baseline vertically: with height 60, top -30 and bottom 8, y = (60 - 8 + 30)
        // / 2 = 41.
        float y = (getHeight() - fm.bottom - fm.top) / 2f;
        float room = getWidth() - getPaddingLeft() - getPaddingRight();
        textWidth = paint.measureText(text);
        // Text that fits is drawn still and asks for no further frame, leaving offset untouched.
        if (textWidth <= room) {
            canvas.drawText(text, getPaddingLeft(), y, paint);
            return;
        }
        float x = getPaddingLeft() - offset;
        canvas.drawText(text, x, y, paint);
        if (repeatType == 0) {
            canvas.drawText(text, x + textWidth + textDistance, y, paint);
        }
        // The current position is still drawn, but offset does not advance and no next frame is
        // asked for, so the text stays put until something invalidates again.
        if (paused) {
            return;
        }
        offset += speed;
        // Wrapping by one text width plus gap puts the second copy where the first began, so the
        // loop shows no jump: width 300, gap 56, offset 357 becomes 1.
        if (repeatType == 0 && offset >= textWidth + textDistance) {
            offset -= textWidth + textDistance;
        } else if (repeatType != 0 && offset >= textWidth - room) {
            offset = textWidth - room;
            return;
        }
        // Asks for one more draw on the next display frame, which moves the text another speed
        // pixels.
        postInvalidateOnAnimation();
    }
}
