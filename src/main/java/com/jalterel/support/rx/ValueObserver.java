package com.jalterel.support.rx;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.jalterel.support.rx.exception.SupportResult;

/**
 * Routes each value to onNextValue and completion to onCompleteAction. onError and
 * onCompleteAction do nothing unless overridden.
 */
public abstract class ValueObserver<T> extends BaseRxObserver implements Observer<T> {

    public static final String TAG = "ValueObserver";

    @Override
    public final void onNext(T value) {
        // A throwing onNextValue is logged under TAG and swallowed, so the exception does not
        // escape this method.
        try {
            onNextValue(value);
        } catch (Throwable e) {
            Log.e(TAG, "onNext", e);
        }
    }

    /**
     * Provides the Observer with a new item to observe.
     *
     * @param item the item emitted by the source
     */
    public abstract void onNextValue(T item);

    @Override
    public final void onComplete() {
        try {
            onCompleteAction();
        } catch (Throwable e) {
            Log.e(TAG, "onComplete", e);
        }
    }

    public void onCompleteAction() {
        // Ignore
    }

    @Override
    public void onError(SupportResult result) {
        // Ignore
    }

    /**
     * Receives the disposable representing the subscription.
     *
     * @param d the disposable of the subscription
     */
    @Override
    public abstract void onSubscribe(Disposable d);
}
