// Stand-in for LottieAnimationView of the Lottie animation library: an ImageView that shows a
// still light dot in place of the animation. No animation engine.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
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

    /**
     * Lottie's own XML attributes in attrs, such as the animation file or autoplay, are ignored
     * here; the library's view reads and applies them.
     */
    private void init() {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        dot.setIntrinsicWidth(size);
        dot.setIntrinsicHeight(size);
        dot.getPaint().setColor(0xCCF2F2F2);
        setImageDrawable(dot);
    }
}
