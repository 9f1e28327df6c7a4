package com.jalterel.support.rx;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.jalterel.support.rx.exception.SupportResult;

/**
 * Observer for sources whose items don't matter. Values are ignored and only completion reaches
 * onCompleted.
 */
public abstract class CompleteObserver<T> extends BaseRxObserver implements Observer<T> {

    public static final String TAG = "CompleteObserver";

    @Override
    public final void onNext(T value) {
        // Ignore
    }

    @Override
    public final void onComplete() {
        // Exceptions from onCompleted are logged, not rethrown.
        try {
            onCompleted();
        } catch (Throwable e) {
            Log.e(TAG, "onComplete", e);
        }
    }

    /**
     * Called when the source has finished emitting.
     */
    public abstract void onCompleted();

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
