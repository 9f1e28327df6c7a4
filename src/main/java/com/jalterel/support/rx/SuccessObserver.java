package com.jalterel.support.rx;

import android.util.Log;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import com.jalterel.support.rx.exception.SupportResult;

/**
 * Single-value counterpart of ValueObserver. onError does nothing unless overridden.
 */
public abstract class SuccessObserver<T> extends BaseRxObserver implements SingleObserver<T> {

    @Override
    public void onError(SupportResult result) {
        // Ignore
    }

    @Override
    public final void onSuccess(@NonNull T value) {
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
    public abstract void onSubscribe(Disposable d);
}
