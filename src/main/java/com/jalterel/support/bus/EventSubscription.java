package com.jalterel.support.bus;

import android.util.Log;

import b.a.ac;
import b.a.ae;
import b.a.y;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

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

    public y<T> observe() {
        return y.a(() -> (ac<T>) events::subscribe);
    }

    /**
     * Stops every observer of this subscription.
     */
    public void unregister() {
        observers.clear();
    }

    /**
     * Hands every event to onEvent. A failing onEvent is logged and the subscription stays.
     */
    public abstract class EventObserver implements ae<T> {

        public abstract void onEvent(T event);

        @Override
        public void a(b.a.c.c_2 d) {
            observers.add(d);
        }

        @Override
        public void a(T value) {
            try {
                onEvent(value);
            } catch (Throwable e) {
                Log.e(TAG, "onEvent", e);
            }
        }

        @Override
        public void a(Throwable e) {
            Log.e(TAG, "onError", e);
        }

        @Override
        public void G_() {
        }
    }
}
