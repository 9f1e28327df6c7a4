package com.jalterel.support.helper;

/**
 * Told when a request starts and when it ends.
 */
public interface ProgressHandler {
    void onStart(b.a.c.c_2 disposable);

    void onFinish();
}
