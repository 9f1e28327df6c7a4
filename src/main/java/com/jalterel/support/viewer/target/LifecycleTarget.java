package com.jalterel.support.viewer.target;

/**
 * Something that lives as long as its host: the host's delegate calls onHostDestroyed when it is
 * destroyed.
 */
public interface LifecycleTarget {
    /**
     * Called once per attachment, then the delegate drops the target.
     */
    void onHostDestroyed();
}
