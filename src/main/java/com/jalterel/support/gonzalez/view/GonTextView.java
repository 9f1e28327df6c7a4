/*
 * Every constructor builds a fresh GonTextHelper after TextView has read the same attrs, so the
 * gon_* values are applied on top of the plain ones.
 */
package com.jalterel.support.gonzalez.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalterel.support.gonzalez.helper.GonTextHelper;

/**
 * TextView that takes the gon_* attributes (text size, compound drawable size and padding, max
 * size, all in design units) and applies them scaled to the screen through GonTextHelper.
 */
public class GonTextView extends TextView {

    public GonTextView(Context context) {
        super(context);
        init(context, null);
    }

    public GonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The helper is not kept; the values are applied once, and this class does not override
        // setTextSize, so later calls to it are not scaled.
        GonTextHelper helper = new GonTextHelper(this);
        helper.loadAttributes(context, attrs);
        // The one-argument constructor passes null attrs, so there are no gon_* values to read.
        helper.apply();
    }
}
