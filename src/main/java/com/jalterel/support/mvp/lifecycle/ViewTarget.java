/*
 * An empty marker type that declares no methods.
 */
package com.jalterel.support.mvp.lifecycle;

public interface ViewTarget {
}
