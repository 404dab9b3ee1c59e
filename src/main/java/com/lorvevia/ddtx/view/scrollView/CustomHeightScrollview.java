/*
 * Scroll view whose height is capped at one third of the screen height, whatever limit its parent
 * passes in.
 */
package com.lorvevia.ddtx.view.scrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.lorvevia.api.util.DeviceUtils;

public class CustomHeightScrollview extends ScrollView {
    public CustomHeightScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHeightScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // 重新计算控件的高
            int height = DeviceUtils.getScreenHeight(getContext()) / 3;
            // AT_MOST lets shorter content stay short. For example, a 2400 px screen gives an 800
            // px ceiling, and this spec replaces the parent's height spec entirely.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        } catch (Exception e) {
        }
        // If the screen height lookup throws, the parent's original spec is passed through
        // unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
