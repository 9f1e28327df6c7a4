package com.jalterel.support.bus;

import android.util.Log;

import b.a.ac;
import b.a.ae;
import b.a.y;

import io.reactivex.Observable;

/**
 * The events of one class on the bus.
 */
public class EventSubscription<T> {

    private static final String TAG = "EventSubscription";

    private final Observable<T> events;

    EventSubscription(Observable<T> events) {
        this.events = events;
    }

    public y<T> observe() {
        return y.a(() -> (ac<T>) events::subscribe);
    }

    /**
     * Hands every event to onEvent. A failing onEvent is logged and the subscription stays.
     */
    public abstract class EventObserver implements ae<T> {

        public abstract void onEvent(T event);

        @Override
        public void a(b.a.c.c_2 d) {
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
