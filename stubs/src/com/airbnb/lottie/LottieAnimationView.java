// Stand-in for LottieAnimationView of the Lottie animation library: an ImageView that shows a
// still loading ring (an open arc) in place of the animation. No animation engine.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    public LottieAnimationView(Context context) {
        super(context);
        init();
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        setImageDrawable(new RingDrawable(Math.round(40 * density), 4 * density));
    }

    /**
     * A light three-quarter ring, the usual look of a loading indicator.
     */
    private static class RingDrawable extends Drawable {
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        RingDrawable(int size, float stroke) {
            this.size = size;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(0xCCF2F2F2);
        }

        @Override
        public void draw(Canvas canvas) {
            float inset = paint.getStrokeWidth() / 2;
            oval.set(getBounds());
            oval.inset(inset, inset);
            canvas.drawArc(oval, -90, 270, false, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
