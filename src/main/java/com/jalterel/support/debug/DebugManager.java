/*
 * Holds one policy, set through the chainable setPolicy, and applies it each time setEnabled(true)
 * is called.
 */
package com.jalterel.support.debug;

import com.jalterel.support.debug.policy.DefaultPolicy;

/**
 * Applies its policy when debugging is switched on.
 */
public class DebugManager {

    private static final DebugManager INSTANCE = new DebugManager();

    private DefaultPolicy policy;

    public static DebugManager getInstance() {
        return INSTANCE;
    }

    public DebugManager setPolicy(DefaultPolicy policy) {
        this.policy = policy;
        return this;
    }

    public void setEnabled(boolean enabled) {
        // Switching off does not undo a policy already applied, and without a policy nothing
        // happens.
        if (enabled && policy != null) {
            policy.apply();
        }
    }
}
