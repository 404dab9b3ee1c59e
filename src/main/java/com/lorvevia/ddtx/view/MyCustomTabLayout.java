/*
 * Plain LinearLayout subclass that only forwards both XML-inflation constructors to the parent and
 * adds no behaviour of its own.
 */
package com.lorvevia.ddtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MyCustomTabLayout extends LinearLayout {
    public MyCustomTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
