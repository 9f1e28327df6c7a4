package b.a;

import b.a.f.h;
import b.a.f.r;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** Stand-in for RxJava 2's obfuscated Flowable: the operators hand on to io.reactivex.Flowable. */
public class k_2<T> extends Flowable<T> implements org.a.b_2<T> {
    private final Publisher<T> source;

    private k_2(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** filter */
    public k_2<T> c(r<? super T> predicate) {
        return new k_2<>(filter(predicate));
    }

    /** map */
    public <R> k_2<R> o(h<? super T, ? extends R> mapper) {
        return new k_2<>(map(mapper));
    }
}
