/*
 * Scroll view that reads an optional maxHeight attribute from XML and, when that value is
 * positive, measures itself no taller than it.
 */
package com.lorvevia.ddtx.view.scrollView;

import com.lorvevia.ddtx.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;


public class MaxHeightScrollView extends ScrollView {
    /**
     * Stays 0 unless the layout attribute sets it. Zero or a negative value leaves the parent's
     * height spec in force.
     */
    public int maxHeight;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int measureHeight = heightMeasureSpec;
        // getLayoutDimension returns match_parent as -1 and wrap_content as -2, so those values
        // also turn the cap off.
        if (maxHeight > 0) {
            measureHeight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, measureHeight);
    }

    /**
     * Both constructors call this after super. The current maxHeight, still 0 at that point, is
     * the default when the attribute is absent.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.maxHeightScrollView);

        maxHeight = a.getLayoutDimension(R.styleable.maxHeightScrollView_maxHeight, maxHeight);

        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // line.
        a.recycle();
    }
}
