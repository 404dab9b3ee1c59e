/*
 * A ViewPager whose swiping can be switched off: while slidingEnabled is false it neither
 * intercepts nor consumes touch events.
 */
package com.lorvevia.ddtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
     public boolean slidingEnabled = true;
     public CustomViewPager(Context context, AttributeSet attrs) {
          super(context, attrs);
     }

     @Override
     public boolean onInterceptTouchEvent(MotionEvent event) {
          // The short-circuit skips the ViewPager touch handling entirely while disabled.
          return slidingEnabled && super.onInterceptTouchEvent(event);
     }

     @Override
      public boolean onTouchEvent(MotionEvent event) {
          return slidingEnabled && super.onTouchEvent(event);
     }
     public void setSlidingEnable(boolean b){
          this.slidingEnabled =b;
     }
}
