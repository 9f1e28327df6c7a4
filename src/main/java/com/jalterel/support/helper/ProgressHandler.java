/*
 * onStart receives the request's Disposable, so the handler can dispose of it.
 */
package com.jalterel.support.helper;

import io.reactivex.disposables.Disposable;
/**
 * Told when a request starts and when it ends.
 */
public interface ProgressHandler {
    void onStart(Disposable disposable);

    void onFinish();
}
