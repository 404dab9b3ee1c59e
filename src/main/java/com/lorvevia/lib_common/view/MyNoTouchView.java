package com.lorvevia.lib_common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A cover that swallows every touch, so what lies under it can't be tapped while it shows.
 */
public class MyNoTouchView extends View {
    public MyNoTouchView(Context context) {
        super(context);
    }

    public MyNoTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
