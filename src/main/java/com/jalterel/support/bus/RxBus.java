/*
 * Hands each posted event to every matching registration.
 */
package com.jalterel.support.bus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An app-wide event bus: every posted event reaches the subscriptions registered for its class.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    /**
     * Serialized so posts from several threads reach observers one at a time; a PublishSubject
     * gives each observer only the events posted after it subscribed.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public <T> EventSubscription<T> register(Class<T> eventType) {
        // ofType matches with instanceof, so an event also reaches registrations for its
        // supertypes.
        return new EventSubscription<>(bus.ofType(eventType));
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}
