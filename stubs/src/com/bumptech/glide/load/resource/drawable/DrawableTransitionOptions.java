// Stand-in for Glide's DrawableTransitionOptions: the transition a request builder applies when
// its image arrives.
package com.bumptech.glide.load.resource.drawable;

public final class DrawableTransitionOptions {

    /**
     * The library's default cross-fade length.
     */
    private static final int DEFAULT_DURATION_MS = 300;

    private final int duration;

    private DrawableTransitionOptions(int duration) {
        this.duration = duration;
    }

    /**
     * The new image fades in over the old one.
     */
    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions(DEFAULT_DURATION_MS);
    }

    /**
     * Length of the cross-fade in milliseconds.
     */
    public int getDuration() {
        return duration;
    }
}
