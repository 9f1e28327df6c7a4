/*
 * Plain FrameLayout subclass: every constructor only passes through to the superclass, so it lays
 * out children exactly like FrameLayout.
 */
package com.jalterel.live.control.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout base of BaseFrameLayout.
 */
public class ZuiFrameLayout extends FrameLayout {

    public ZuiFrameLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this attribute-set form.
     */
    public ZuiFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZuiFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
