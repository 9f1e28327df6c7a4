/*
 * setThreadPolicy covers only the thread that calls apply; detectAll enables every check, and
 * penaltyLog only logs, blocking nothing.
 */
package com.jalterel.support.debug.policy;

import android.os.StrictMode;

/**
 * Logs disk and network work on the main thread while debugging is on.
 */
public class DefaultPolicy {

    private static final DefaultPolicy INSTANCE = new DefaultPolicy();

    public static DefaultPolicy getInstance() {
        return INSTANCE;
    }

    public void apply() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
    }
}
