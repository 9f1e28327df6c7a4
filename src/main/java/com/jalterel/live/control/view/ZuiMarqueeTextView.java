/*
 * TextView set up in code for an endless single-line marquee; all three constructors run the same
 * setup after the superclass constructor.
 */
package com.jalterel.live.control.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line text that scrolls as a marquee, without end, when it is longer than the view. Like
 * any marquee it scrolls only while selected or focused.
 */
public class ZuiMarqueeTextView extends TextView {

    public ZuiMarqueeTextView(Context context) {
        super(context);
        init();
    }

    public ZuiMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZuiMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass has applied the XML attributes, so it overrides any singleLine,
     * ellipsize or marqueeRepeatLimit given in a layout.
     */
    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee for ever.
        setMarqueeRepeatLimit(-1);
    }
}
