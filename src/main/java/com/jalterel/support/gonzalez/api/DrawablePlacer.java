/*
 * Declares how a text view gets its scaled text size, maximum width and height, and a compound
 * drawable on each side, all given in design pixels; GonTextHelper implements it.
 */
package com.jalterel.support.gonzalez.api;

import android.graphics.drawable.Drawable;

public interface DrawablePlacer {

    void setGonTextSize(int textSize);

    void setGonMaxWidth(int maxWidth);

    void setGonMaxHeight(int maxHeight);

    void drawLeft(Drawable drawable, int drawablePadding, int drawableWidth, int drawableHeight);

    void drawTop(Drawable drawable, int drawablePadding, int drawableWidth, int drawableHeight);

    void drawRight(Drawable drawable, int drawablePadding, int drawableWidth, int drawableHeight);

    void drawBottom(Drawable drawable, int drawablePadding, int drawableWidth, int drawableHeight);

}
