package com.jalterel.support.rx;

import android.util.Log;

import b.a.ai;
import com.jalterel.support.rx.exception.SupportResult;

/**
 * Single-value counterpart of ValueObserver. onError does nothing unless overridden.
 */
public abstract class SuccessObserver<T> extends BaseRxObserver implements ai<T> {

    @Override
    public void onError(SupportResult result) {
        // Ignore
    }

    @Override
    public final void c_(@b.a.b.f T value) {
        // Exceptions thrown by onSuccessValue are logged and swallowed rather than rethrown.
        try {
            onSuccessValue(value);
        } catch (Throwable e) {
            Log.e(TAG, "onSuccess", e);
        }
    }

    /**
     * Called once the Single is resolved successfully with a single value.
     *
     * @param value the value
     */
    public abstract void onSuccessValue(T value);

    /**
     * Called once by the Single to set a Disposable on this instance which then can be used to
     * cancel the subscription at any time.
     *
     * @param d the Disposable instance whom to call dispose on for cancellation
     */
    @Override
    public abstract void a(b.a.c.c_2 d);
}
