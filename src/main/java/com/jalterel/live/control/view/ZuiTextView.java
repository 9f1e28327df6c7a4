/*
 * TextView subclass whose constructors only forward to TextView, so text, style and XML attributes
 * behave exactly as in the platform class.
 */
package com.jalterel.live.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view of the app's screens and dialogs.
 */
public class ZuiTextView extends TextView {

    public ZuiTextView(Context context) {
        super(context);
    }

    /**
     * The inflation constructor.
     */
    public ZuiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZuiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
