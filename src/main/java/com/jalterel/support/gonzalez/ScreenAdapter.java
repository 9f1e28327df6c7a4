/*
 * Converts sizes given in design pixels to real screen pixels through one shared instance. init or
 * computeScreenSize must run before any scaling; it fills only the screen and design sizes still
 * at zero, so values set through the setters beforehand win. scaleWidth and scaleHeight apply the
 * per-axis screen-to-design ratio, scaleTextSize uses the height ratio, and applyLayout combines
 * both to rewrite a view's margin layout params.
 */
package com.jalterel.support.gonzalez;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// 屏幕适配引擎
public class ScreenAdapter {

    /**
     * Loaded on the first getInstance call, so the instance is built lazily and class
     * initialization guarantees just one.
     */
    private static class InstanceHolder {
        private static ScreenAdapter instance = new ScreenAdapter();
    }

    public static ScreenAdapter getInstance() {
        return InstanceHolder.instance;
    }

    private ScreenAdapter() {

    }

    private int designWidth;
    private int designHeight;
    private int screenWidth;
    private int screenHeight;

    public int getDesignWidth() {
        return designWidth;
    }

    public void setDesignWidth(int designWidth) {
        this.designWidth = designWidth;
    }

    public int getDesignHeight() {
        return designHeight;
    }

    public void setDesignHeight(int designHeight) {
        this.designHeight = designHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    private boolean initialized = false;

    public void init(DisplayMetrics metrics) {
        // Only the first call measures; later calls keep the sizes already found.
        if (!initialized) {
            initialized = true;
            computeScreenSize(metrics);
        }
    }

    /**
     * Example: metrics of 1280x672 give a 1280x720 screen, and since width exceeds height the
     * design size defaults to 1920x1080.
     */
    public void computeScreenSize(DisplayMetrics metrics) {

        if (screenWidth == 0) {
            screenWidth = metrics.widthPixels;
        }

        if (screenHeight == 0) {
            int height = metrics.heightPixels;
            // Reported heights of 672 and 1008 become 720 and 1080; every other height is kept as
            // is.
            if (height == 672) {
                height = 720;
            } else if (height == 1008) {
                height = 1080;
            }
            screenHeight = height;
        }

        if (designWidth == 0) {
            // 默认设计稿：横屏1920x1080，竖屏1080x1920
            designWidth = (screenWidth > screenHeight ? 1920 : 1080);
        }

        if (designHeight == 0) {
            designHeight = (screenWidth > screenHeight ? 1080 : 1920);
        }
    }

    public void scaleTextSize(View v, float textSize) {
        if (v instanceof TextView) {
            // Float division then truncation: textSize 40 with design height 1080 on a 720 screen
            // gives 26.67, set as 26 px.
            int size = (int) (textSize / designHeight * screenHeight);
            ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public int scaleWidth(int value) {
        int ans = Math.round(1.0f * (value * screenWidth) / designWidth);
        // Keeps small nonzero sizes visible: value 1 on 720 over 1920 gives 0.375, rounded to 0,
        // then forced to 1; value -1 becomes -1.
        if (ans == 0 && value != 0) {
            if (value < 0) {
                ans = -1;
            } else {
                ans = 1;
            }
        }
        return ans;
    }

    public int scaleHeight(int value) {
        int ans = Math.round(1.0f * (value * screenHeight) / designHeight);
        if (ans == 0 && value != 0) {
            if (value < 0) {
                ans = -1;
            } else {
                ans = 1;
            }
        }
        return ans;
    }

    public final static int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    public final static int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;

    public void applyLayout(View view,
                            int width, int height,
                            int marginLeft, int marginTop, int marginRight, int marginBottom) {
        int w = width;
        // The two flags pass through unscaled; width 300 on a 720 screen over a 1920 design gives
        // 112.5, rounded to 113.
        if (WRAP_CONTENT != width && MATCH_PARENT != width) {
            w = scaleWidth(width);
        }
        int h = height;
        if (WRAP_CONTENT != height && MATCH_PARENT != height) {
            h = scaleHeight(height);
        }
        int left = scaleWidth(marginLeft);
        int top = scaleHeight(marginTop);
        int right = scaleWidth(marginRight);
        int bottom = scaleHeight(marginBottom);
        // The params must be MarginLayoutParams; a view without params is left unchanged.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp != null) {
            lp.width = w;
            lp.height = h;
            lp.setMargins(left, top, right, bottom);
        }
    }

}
