/*
 * Draws a rounded rectangle as a tab background: a white outline 20 pixels wide, then a fill in a
 * colour held as a hex string. The shape is rebuilt on each draw from the current size. Its bottom
 * edge lies 70 pixels below the view, so the lower corners fall outside the view.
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

public class AlbumCategoryTabView extends View {

    public Paint strokePaint;
    public Paint fillPaint;

    public float cornerRadius = 50;

    public String backgroundColor;

    public Path path;

    public AlbumCategoryTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public AlbumCategoryTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // The rectangle is inset by 10 on the top and sides, half the stroke width, so the outline
        // stays inside the view. For example, a 200 by 60 view gives the rect (10,10)-(190,130).
        path.addRoundRect(10, 10, getWidth() -10, getHeight()+70, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(path, strokePaint);
        // The fill is drawn after the stroke and covers the stroke's inner half. The colour string
        // is parsed on every draw, so a value Color.parseColor rejects throws here.
        fillPaint.setColor(Color.parseColor(backgroundColor));
        canvas.drawPath(path, fillPaint);
    }

    /**
     * Only stores the colour; nothing invalidates the view, so the change shows on the next
     * redraw.
     */
    public void setBackground(String bgColor) {
        backgroundColor=bgColor;
    }
}
