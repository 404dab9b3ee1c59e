/*
 * ViewPager whose swiping is off by default, since scrollEnabled starts false;
 * setScrollEnable(true) turns paging by touch back on.
 */
package com.lorvevia.ddtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager{
    public boolean scrollEnabled;

    public void setScrollEnable(boolean enable) {
        this.scrollEnabled = enable;
    }
    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits when disabled, so the pager neither intercepts nor handles touches and
        // the superclass never starts a drag.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
