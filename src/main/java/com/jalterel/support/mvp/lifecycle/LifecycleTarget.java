package com.jalterel.support.mvp.lifecycle;

/**
 * The video view's counterpart of viewer.target.LifecycleTarget.
 */
public interface LifecycleTarget {
}
