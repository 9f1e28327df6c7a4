/*
 * A task with no result that may throw any Throwable.
 */
package com.jalterel.support.func;

public interface Action {
    void run() throws Throwable;
}
