package com.jalterel.support.rx;

/**
 * Ignores every value. Subclasses supply only onSubscribe and may override onCompleteAction or
 * onError.
 */
public abstract class NoOpValueObserver<T> extends ValueObserver<T> {

    @Override
    public final void onNextValue(T item) {
        // Ignore
    }
}
