/*
 * Reads the gon_ attributes of a text view and applies them in design pixels scaled by
 * ScreenAdapter: text size, max width and height, and compound drawables on each side.
 * loadAttributes must run before apply; it stores each value, or Integer.MIN_VALUE when the
 * attribute is absent. apply runs the base helper first, then feeds the stored values through the
 * DrawablePlacer methods, which skip any MIN_VALUE argument. Each accepted call records its
 * arguments in the matching fields, so the fields hold the last values applied.
 */
package com.jalterel.support.gonzalez.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import com.jalterel.live.res.ViewAttrs.GonViewStyleable;
import com.jalterel.support.gonzalez.ScreenAdapter;
import com.jalterel.support.gonzalez.api.DrawablePlacer;

public class GonTextHelper extends BaseGonHelper implements DrawablePlacer {

    /**
     * Sizes are in design pixels; Integer.MIN_VALUE means the attribute was not given.
     */
    private int textSize;
    private int drawableWidth;
    private int drawableHeight;
    private int drawablePadding;

    private Drawable leftDrawable;
    private Drawable topDrawable;
    private Drawable rightDrawable;
    private Drawable bottomDrawable;

    private int maxWidth;
    private int maxHeight;

    public GonTextHelper(View host) {
        super(host);
    }

    @Override
    public void loadAttributes(Context context, AttributeSet attrs) {
        super.loadAttributes(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, GonViewStyleable.GonView);

        // Read as plain integers, so a value of 36 means 36 design pixels before scaling.
        textSize = ta.getInt(GonViewStyleable.GonView_gon_textSize, Integer.MIN_VALUE);

        drawableWidth = ta.getInt(GonViewStyleable.GonView_gon_drawableWidth, Integer.MIN_VALUE);
        drawableHeight = ta.getInt(GonViewStyleable.GonView_gon_drawableHeight, Integer.MIN_VALUE);
        drawablePadding = ta.getInt(GonViewStyleable.GonView_gon_drawablePadding, Integer.MIN_VALUE);

        // Null when absent, which makes the matching draw call do nothing.
        leftDrawable = ta.getDrawable(GonViewStyleable.GonView_android_drawableLeft);
        topDrawable = ta.getDrawable(GonViewStyleable.GonView_android_drawableTop);
        rightDrawable = ta.getDrawable(GonViewStyleable.GonView_android_drawableRight);
        bottomDrawable = ta.getDrawable(GonViewStyleable.GonView_android_drawableBottom);

        maxWidth = ta.getInt(GonViewStyleable.GonView_gon_layout_max_width, Integer.MIN_VALUE);
        maxHeight = ta.getInt(GonViewStyleable.GonView_gon_layout_max_height, Integer.MIN_VALUE);

        ta.recycle();
    }

    @Override
    public void apply() {
        super.apply();

        // For views that are not text views, only the base helper's work happens.
        if (!(view instanceof TextView)) {
            return;
        }

        // Text size follows the height ratio, so it stays in proportion with vertical layout.
        setGonTextSize(textSize);

        setGonMaxWidth(maxWidth);
        setGonMaxHeight(maxHeight);

        // Padding and drawable size are shared by all four sides, so every side draws at the same
        // size with one padding.
        drawLeft(leftDrawable, drawablePadding, drawableWidth, drawableHeight);
        drawTop(topDrawable, drawablePadding, drawableWidth, drawableHeight);
        drawRight(rightDrawable, drawablePadding, drawableWidth, drawableHeight);
        drawBottom(bottomDrawable, drawablePadding, drawableWidth, drawableHeight);
    }

    @Override
    public void setGonTextSize(int textSize) {
        if (textSize != Integer.MIN_VALUE && view instanceof TextView) {
            this.textSize = textSize;
            ScreenAdapter.getInstance().scaleTextSize(view, textSize);
        }
    }

    @Override
    public void setGonMaxWidth(int maxWidth) {
        // A MIN_VALUE argument leaves both the view's max width and the stored field as they were.
        if (maxWidth != Integer.MIN_VALUE && view instanceof TextView) {
            this.maxWidth = maxWidth;
            ((TextView) view).setMaxWidth(ScreenAdapter.getInstance().scaleWidth(maxWidth));
        }
    }

    @Override
    public void setGonMaxHeight(int maxHeight) {
        if (maxHeight != Integer.MIN_VALUE && view instanceof TextView) {
            this.maxHeight = maxHeight;
            ((TextView) view).setMaxHeight(ScreenAdapter.getInstance().scaleHeight(maxHeight));
        }
    }

    /**
     * Direction codes 0 to 3 follow the left, top, right, bottom order that getCompoundDrawables
     * uses for its array indexes in applyDrawable.
     */
    @Override
    public void drawLeft(Drawable drawable, int drawablePadding, int width, int height) {
        applyDrawable(drawable, drawablePadding, width, height, 0);
    }

    @Override
    public void drawTop(Drawable drawable, int drawablePadding, int width, int height) {
        applyDrawable(drawable, drawablePadding, width, height, 1);
    }

    @Override
    public void drawRight(Drawable drawable, int drawablePadding, int width, int height) {
        applyDrawable(drawable, drawablePadding, width, height, 2);
    }

    @Override
    public void drawBottom(Drawable drawable, int drawablePadding, int width, int height) {
        applyDrawable(drawable, drawablePadding, width, height, 3);
    }

    // direction: 0 左, 1 上, 2 右, 3 下
    private void applyDrawable(Drawable drawable, int drawablePadding, int width, int height, int direction) {

        // Padding, width and height must all be set; a drawable lacking any of them is not shown
        // at all.
        if (drawable != null
                && drawablePadding != Integer.MIN_VALUE
                && width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && view instanceof TextView) {

            this.drawablePadding = drawablePadding;
            this.drawableWidth = width;
            this.drawableHeight = height;

            ScreenAdapter screenAdapter = ScreenAdapter.getInstance();
            int w = screenAdapter.scaleWidth(width);
            int h = screenAdapter.scaleHeight(height);
            // Bounds are needed because setCompoundDrawables draws with the bounds already on the
            // drawable. A TextView has one padding for all sides, so the last side applied decides
            // it; left and right scale it horizontally, top and bottom vertically.
            drawable.setBounds(0, 0, w, h);

            ((TextView) view).setCompoundDrawablePadding(direction % 2 == 0 ? ScreenAdapter.getInstance().scaleWidth(drawablePadding)
                    : ScreenAdapter.getInstance().scaleHeight(drawablePadding));

            // Each case keeps the drawables already on the other three sides.
            Drawable[] sides = ((TextView) view).getCompoundDrawables();
            // Each case also stores the drawable in its field so the helper's state matches what
            // is shown.
            switch (direction) {
                case 0:
                    this.leftDrawable = drawable;
                    ((TextView) view).setCompoundDrawables(drawable, sides[1], sides[2], sides[3]);
                    break;
                case 1:
                    this.topDrawable = drawable;
                    ((TextView) view).setCompoundDrawables(sides[0], drawable, sides[2], sides[3]);
                    break;
                case 2:
                    this.rightDrawable = drawable;
                    ((TextView) view).setCompoundDrawables(sides[0], sides[1], drawable, sides[3]);
                    break;
                case 3:
                    this.bottomDrawable = drawable;
                    ((TextView) view).setCompoundDrawables(sides[0], sides[1], sides[2], drawable);
                    break;
                default:
                    break;
            }
        }
    }

}
