package b.a;

import b.a.c.c_2;
import b.a.f.g;
import b.a.f.h;
import b.a.f.r;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Stand-in for RxJava 2's obfuscated Observable: every operator hands on to io.reactivex.Observable. */
public class y<T> extends Observable<T> implements ac<T> {
    private final ObservableSource<T> source;

    private y(ObservableSource<T> source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    static <T> y<T> over(ObservableSource<? extends T> source) {
        return source instanceof y ? (y<T>) source : new y<>((ObservableSource<T>) source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** defer */
    public static <T> y<T> a(Callable<? extends ac<? extends T>> supplier) {
        return over(Observable.defer(supplier));
    }

    /** just */
    public static <T> y<T> b(T value) {
        return over(Observable.just(value));
    }

    /** error */
    public static <T> y<T> b(Throwable error) {
        return over(Observable.error(error));
    }

    /** fromIterable */
    public static <T> y<T> e(Iterable<? extends T> items) {
        return over(Observable.fromIterable(items));
    }

    /** empty */
    public static <T> y<T> d() {
        return over(Observable.empty());
    }

    /** timer */
    public static y<Long> b(long delay, TimeUnit unit) {
        return over(Observable.timer(delay, unit));
    }

    /** timeout */
    public y<T> p(long timeout, TimeUnit unit) {
        return over(timeout(timeout, unit));
    }

    /** map */
    public <R> y<R> o(h<? super T, ? extends R> mapper) {
        return over(map(mapper));
    }

    /** compose */
    @SuppressWarnings("unchecked")
    public <R> y<R> a(ad<? super T, ? extends R> transformer) {
        return over(((ad<T, R>) transformer).a(this));
    }

    /** compose, the second name the code uses for it */
    public <R> y<R> c(ad<? super T, ? extends R> transformer) {
        return a(transformer);
    }

    /** observeOn */
    public y<T> a(Scheduler scheduler) {
        return over(observeOn(scheduler));
    }

    /** subscribeOn */
    public y<T> c(Scheduler scheduler) {
        return over(subscribeOn(scheduler));
    }

    /** filter */
    public y<T> c(r<? super T> predicate) {
        return over(filter(predicate));
    }

    /** doOnSubscribe */
    public y<T> d(g<? super c_2> onSubscribe) {
        return over(doOnSubscribe(d -> onSubscribe.accept(disposable(d))));
    }

    /** doOnError */
    public y<T> f(g<? super Throwable> onError) {
        return over(doOnError(onError));
    }

    /** doOnNext */
    public y<T> g(g<? super T> onNext) {
        return over(doOnNext(onNext));
    }

    /** subscribe */
    public void d(ae<? super T> observer) {
        subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.a(disposable(d));
            }

            @Override
            public void onNext(T value) {
                observer.a(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.a(e);
            }

            @Override
            public void onComplete() {
                observer.G_();
            }
        });
    }

    static c_2 disposable(Disposable d) {
        return d instanceof c_2 ? (c_2) d : new c_2() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
