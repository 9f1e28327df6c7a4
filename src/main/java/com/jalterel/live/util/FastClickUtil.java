/*
 * Static debounce shared by all callers, based on one timestamp in uptime milliseconds.
 */
package com.jalterel.live.util;

import android.os.SystemClock;

/**
 * Tells a repeat that comes too soon after the last accepted click or key.
 */
public class FastClickUtil {

    private static final long MIN_INTERVAL = 300;

    /**
     * Starts one interval in the past, so the first call is accepted even at uptime 0.
     */
    private static long lastClickTime = -MIN_INTERVAL;

    /**
     * True when less than MIN_INTERVAL ms passed since the last accepted call; only accepted calls
     * restart the interval.
     */
    public static boolean checkFastClick() {
        long now = SystemClock.uptimeMillis();
        // If a call was accepted at 1000 ms, a call at 1200 is rejected and the mark stays put,
        // and a call at 1300 is accepted.
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
