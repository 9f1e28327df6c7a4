/*
 * An empty marker type that declares no methods.
 */
package com.jalterel.support.mvp.core;

public interface BaseView {
}
