/*
 * Routes every stream error through one SupportResult path.
 */
package com.jalterel.support.rx;

import com.jalterel.support.rx.exception.SupportResult;

/**
 * Turns the stream's error into a SupportResult and hands it to onApiError, whose default passes
 * it on to onError.
 */
public abstract class BaseRxObserver {

    protected static final String TAG = "BaseRxObserver";

    public void onError(Throwable e) {
        // A SupportResult passes through as it is; any other error is wrapped with its message and
        // cause kept.
        onApiError(e instanceof SupportResult ? (SupportResult) e : new SupportResult(e));
    }

    public void onApiError(SupportResult result) {
        // The argument's static type is SupportResult, so this calls the abstract overload and
        // does not loop back into onError(Throwable).
        onError(result);
    }

    public abstract void onError(SupportResult result);
}
