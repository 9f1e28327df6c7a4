/*
 * A helper is made for one view, then loadAttributes reads its design values and apply writes the
 * scaled values onto the view. Because loadAttributes first initialises ScreenAdapter, a view
 * works even if nothing initialised ScreenAdapter earlier.
 */
package com.jalterel.support.gonzalez.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalterel.support.gonzalez.ScreenAdapter;

/**
 * Base of the helpers that read a view's gon_* attributes (design units) and apply them scaled to
 * the screen. A subclass reads its attributes in loadAttributes and applies them in apply, calling
 * super first in both.
 */
public class BaseGonHelper {

    /**
     * The view the attributes belong to and are applied to.
     */
    protected View view;

    /**
     * The host is kept as given and is not checked for null.
     */
    public BaseGonHelper(View host) {
        this.view = host;
    }

    /**
     * Makes sure ScreenAdapter knows the screen before any value is scaled. ScreenAdapter keeps
     * the first metrics it gets, so an earlier init by the application wins.
     */
    public void loadAttributes(Context context, AttributeSet attrs) {
        ScreenAdapter.getInstance().init(context.getResources().getDisplayMetrics());
    }

    /**
     * The base reads no attribute of its own, so it has nothing to apply.
     */
    public void apply() {
    }
}
