/*
 * Bare View subclass with pass-through constructors; it draws nothing itself, so only its
 * background, size and listeners matter.
 */
package com.jalterel.live.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain view, used as a clickable touch zone on the main screen.
 */
public class ZuiView extends View {

    public ZuiView(Context context) {
        super(context);
    }

    /**
     * Inflation constructor.
     */
    public ZuiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZuiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
