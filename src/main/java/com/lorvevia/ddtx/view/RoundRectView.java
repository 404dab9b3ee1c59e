/*
 * Draws a filled rounded rectangle covering the whole view with one anti-aliased Paint. Both the
 * color and the corner radius can be changed at runtime, and each change triggers a redraw.
 */
package com.lorvevia.ddtx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class RoundRectView extends View {

    public Paint paint; // 圆角矩形的画笔
    public int backgroundColor = Color.parseColor("#000000"); // 圆角矩形的背景色
    public float cornerRadius = 4; // 圆角矩形的圆角半径

    public RoundRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(attrs, 0, 0);
    }

    public RoundRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs, defStyleAttr, 0);
    }

    // 初始化画笔
    public final void initPaint(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The paint takes backgroundColor, which its field initializer has already set to black.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }



    @Override
    public void onDraw(Canvas canvas) {
        // The rectangle is rebuilt on every draw from the current size, so it follows any resize.
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }


    // 设置圆角矩形的背景色
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        paint.setColor(backgroundColor);
        invalidate();
    }

    // 设置圆角矩形的圆角半径
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }
}
