package b.a;

import b.a.f.g;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** Stand-in for RxJava 2's obfuscated Single: the operators hand on to io.reactivex.Single. */
public class ag<T> extends Single<T> implements al<T> {
    private final SingleSource<T> source;

    private ag(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** doOnSuccess */
    public ag<T> c(g<? super T> onSuccess) {
        return new ag<>(doOnSuccess(onSuccess));
    }

    /** doOnError */
    public ag<T> d(g<? super Throwable> onError) {
        return new ag<>(doOnError(onError));
    }
}
