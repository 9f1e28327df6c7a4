/*
 * ImageView subclass that adds nothing: the three constructors forward to ImageView, so scale
 * types, drawables and XML attributes behave exactly as there.
 */
package com.jalterel.live.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the app's dialogs; the image loader's target.
 */
public class ZuiImageView extends ImageView {

    public ZuiImageView(Context context) {
        super(context);
    }

    /**
     * Called by layout inflation.
     */
    public ZuiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZuiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
