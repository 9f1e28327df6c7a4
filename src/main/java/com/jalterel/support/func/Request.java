/*
 * Produces a value and may throw any Throwable, errors included.
 */
package com.jalterel.support.func;

public interface Request<T> {
    T call() throws Throwable;
}
