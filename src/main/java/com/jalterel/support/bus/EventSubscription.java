/*
 * Wraps the bus stream filtered to one event class and keeps the disposables of the EventObservers
 * subscribed to it, so unregister stops them all at once. Subscribe an EventObserver made on this
 * subscription to observe(); an observer of another kind is not tracked.
 */
package com.jalterel.support.bus;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The events of one class on the bus.
 */
public class EventSubscription<T> {

    private static final String TAG = "EventSubscription";

    private final Observable<T> events;

    private final CompositeDisposable observers = new CompositeDisposable();

    EventSubscription(Observable<T> events) {
        this.events = events;
    }

    public Observable<T> observe() {
        return events;
    }

    /**
     * Stops every observer of this subscription.
     */
    public void unregister() {
        // clear, unlike dispose, leaves the set open, so observers subscribed after unregister are
        // tracked again.
        observers.clear();
    }

    /**
     * Hands every event to onEvent. A failing onEvent is logged and the subscription stays.
     */
    public abstract class EventObserver implements Observer<T> {

        public abstract void onEvent(T event);

        @Override
        public void onSubscribe(Disposable d) {
            // As an inner class, each observer adds its disposable to the subscription that
            // created it.
            observers.add(d);
        }

        @Override
        public void onNext(T value) {
            try {
                onEvent(value);
            } catch (Throwable e) {
                Log.e(TAG, "onEvent", e);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only logs; the stream has ended for this observer.
            Log.e(TAG, "onError", e);
        }

        @Override
        public void onComplete() {
        }
    }
}
