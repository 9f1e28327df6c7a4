// Stand-in for the obfuscated DrawableTransitionOptions of the image loader library: the
// transition a request builder applies when its image arrives.
package com.a.a.d.d.c;

public final class c_2 {

    /**
     * The library's default cross-fade length.
     */
    private static final int DEFAULT_DURATION_MS = 300;

    private final int duration;

    private c_2(int duration) {
        this.duration = duration;
    }

    /**
     * [withCrossFade] The new image fades in over the old one.
     */
    public static c_2 a() {
        return new c_2(DEFAULT_DURATION_MS);
    }

    /**
     * Length of the cross-fade in milliseconds.
     */
    public int getDuration() {
        return duration;
    }
}
