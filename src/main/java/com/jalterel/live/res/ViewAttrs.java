/*
 * Re-exports the generated GonView array and its indexes under one class; nothing is computed
 * here.
 */
package com.jalterel.live.res;

import com.pp.elephant.live.R;

/**
 * The app's attribute sets, taken from the generated R.styleable so the indexes always match
 * res/values/attrs.xml.
 */
public class ViewAttrs {

    /**
     * {@code <declare-styleable name="GonView">}: the gon_* design-unit integers and the four
     * compound drawables read by GonTextHelper.
     */
    public static class GonViewStyleable {
        /**
         * The attribute-id array to pass to obtainStyledAttributes. Every int constant below is an
         * index into the TypedArray that call returns, not an attribute id.
         */
        public static final int[] GonView = R.styleable.GonView;
        public static final int GonView_gon_textSize = R.styleable.GonView_gon_textSize;
        public static final int GonView_gon_drawableWidth = R.styleable.GonView_gon_drawableWidth;
        public static final int GonView_gon_drawableHeight = R.styleable.GonView_gon_drawableHeight;
        public static final int GonView_gon_drawablePadding = R.styleable.GonView_gon_drawablePadding;
        /**
         * Platform drawable attributes declared in the same styleable, so one TypedArray yields
         * both the gon_* sizes and these drawables.
         */
        public static final int GonView_android_drawableLeft = R.styleable.GonView_android_drawableLeft;
        public static final int GonView_android_drawableTop = R.styleable.GonView_android_drawableTop;
        public static final int GonView_android_drawableRight = R.styleable.GonView_android_drawableRight;
        public static final int GonView_android_drawableBottom = R.styleable.GonView_android_drawableBottom;
        public static final int GonView_gon_layout_max_width = R.styleable.GonView_gon_layout_max_width;
        public static final int GonView_gon_layout_max_height = R.styleable.GonView_gon_layout_max_height;
    }
}
