/*
 * Process-wide holder of the latest registered activity, reached through getInstance.
 */
package com.jalterel.live.update;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Knows the activity created last, the one update prompts belong to. It is held weakly, so a
 * destroyed activity is not kept alive.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    /**
     * Starts empty, so get() yields null before any register.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        // Replaces the previous reference, so the earlier activity is no longer remembered.
        current = new WeakReference<>(activity);
    }
}
