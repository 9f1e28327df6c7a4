/*
 * RelativeLayout subclass with no behavior of its own; each constructor forwards its arguments
 * unchanged, so layout rules and XML attributes work as in RelativeLayout.
 */
package com.jalterel.live.control.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout of the dialog rows (focusable, clickable) and base of BaseRelativeLayout.
 */
public class ZuiRelativeLayout extends RelativeLayout {

    public ZuiRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML.
     */
    public ZuiRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZuiRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
