/*
 * Makes text look bolder by drawing glyphs with FILL_AND_STROKE, which adds a stroke around each
 * filled glyph. The stroke width scales with the font density and can be replaced. setIsBold
 * switches between that width and the paint's width recorded at construction.
 */
package com.lorvevia.ddtx.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可加粗字体
 */
public class BoldTextView extends AppCompatTextView {
    public float originalStrokeWidth = 0f;//原始的paint画笔宽度
    public float boldStrokeWidth = 0f;//设置的加粗宽度
    public boolean isBold = true;//默认是加粗的

    public BoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        originalStrokeWidth = getPaint().getStrokeWidth();
        // The width is 0.5 plus 8% of scaledDensity; for example, scaledDensity 3 gives 0.5 + 0.24
        // = 0.74 pixels.
        boldStrokeWidth = 0.5f + 0.08f * getResources().getDisplayMetrics().scaledDensity;
        getPaint().setStrokeWidth(boldStrokeWidth);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public BoldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        originalStrokeWidth = getPaint().getStrokeWidth();
        boldStrokeWidth = 0.5f + 0.08f * getResources().getDisplayMetrics().scaledDensity;
        getPaint().setStrokeWidth(boldStrokeWidth);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Applies the new width at once even after setIsBold(false), since it doesn't check isBold.
     */
    public void setBoldStokeWidth(float boldStrokeWidth) {
        this.boldStrokeWidth = boldStrokeWidth;
        getPaint().setStrokeWidth(boldStrokeWidth);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        invalidate();
    }

    public void setIsBold(boolean isBold) {
        // The style stays FILL_AND_STROKE either way; turning bold off only restores the width
        // saved in the constructor.
        getPaint().setStrokeWidth(isBold ? boldStrokeWidth : originalStrokeWidth);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        this.isBold = isBold;
        invalidate();
    }
}
