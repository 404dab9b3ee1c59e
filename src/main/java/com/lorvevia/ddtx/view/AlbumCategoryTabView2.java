/*
 * Draws a filled rounded rectangle as a tab background, in a colour kept as a hex string. The
 * shape is rebuilt on each draw from the current size. Its bottom edge lies 70 pixels below the
 * view, so only the top corners show rounded.
 */
package com.lorvevia.ddtx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class AlbumCategoryTabView2 extends View {

    public Paint strokePaint;
    public Paint fillPaint;

    public float cornerRadius = 50;

    public String backgroundColor;

    public Path path;

    public AlbumCategoryTabView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public AlbumCategoryTabView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor("#FFFFFF"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(20f);
        backgroundColor="#ffffff";
        fillPaint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // The top at 30 leaves a 30-pixel gap above the tab; for example, a 200 by 60 view gives
        // (10,30)-(190,130).
        path.addRoundRect(10, 30, getWidth() -10, getHeight()+70, cornerRadius, cornerRadius, Path.Direction.CW);
        fillPaint.setColor(Color.parseColor(backgroundColor));
        canvas.drawPath(path, fillPaint);
    }

    public void setBackground(String bgColor) {
        // Takes effect on the next draw, because nothing invalidates the view here. The string
        // must be one that Color.parseColor accepts.
        backgroundColor=bgColor;
    }
}
