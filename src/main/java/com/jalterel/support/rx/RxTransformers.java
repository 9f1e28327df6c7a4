/*
 * Provides RxJava 2 transformers that report progress to a ProgressHandler, drop items once a
 * weakly held object is gone, or unwrap successful ApiResult values. Each public factory returns a
 * lambda that passes the upstream to a private raw-typed helper, and its casts let the untyped
 * operators compile against the generic signatures.
 */
package com.jalterel.support.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import org.reactivestreams.Publisher;
import com.jalterel.support.helper.ProgressHandler;
import com.jalterel.support.helper.api.result.ApiResult;

import java.lang.ref.WeakReference;

/**
 * Transformers factory.
 */

public final class RxTransformers {

    /**
     * Only the static factories are meant to be used, so the class is not instantiated.
     */
    private RxTransformers() {
    }

    /**
     * onStart receives the Disposable when a subscriber subscribes, and onFinish runs only on
     * error; values and normal completion never call onFinish.
     */
    public static <T> ObservableTransformer<T, T> withRetryOnError(final ProgressHandler action) {
        return upstream -> applyRetryOnError(action, upstream);
    }

    private static ObservableSource applyRetryOnError(final ProgressHandler action, Observable upstream) {
        return upstream
                .doOnSubscribe((Consumer<Disposable>) action::onStart)
                .doOnError((Consumer<Throwable>) ignore -> action.onFinish());
    }

    /**
     * onFinish runs for every emitted item and again on error, so a stream of three items calls it
     * three times.
     */
    private static ObservableSource applyNextRetry(final ProgressHandler action, Observable upstream) {
        return upstream
                .doOnNext((Consumer<Object>) ignore -> action.onFinish())
                .doOnError((Consumer<Throwable>) ignore -> action.onFinish());
    }

    public static <T> ObservableTransformer<T, T> withNextRetry(final ProgressHandler action) {
        return upstream -> applyNextRetry(action, upstream);
    }

    /**
     * For a Single, onFinish runs once, on success or on error, and onStart is never called.
     */
    private static SingleSource applyCompletableRetry(final ProgressHandler action, Single upstream) {
        return upstream
                .doOnSuccess((Consumer<Object>) ignore -> action.onFinish())
                .doOnError((Consumer<Throwable>) ignore -> action.onFinish());
    }

    public static <T> SingleTransformer<T, T> withCompletableRetry(final ProgressHandler action) {
        return upstream -> applyCompletableRetry(action, upstream);
    }

    /**
     * The check runs for each item, so items that arrive after the referent is collected are
     * dropped silently while the stream continues; a null reference drops every item.
     */
    private static ObservableSource applyReferenceGuard(final @Nullable WeakReference weakref, Observable upstream) {
        return upstream.filter((Predicate<Object>) ignore -> weakref != null && weakref.get() != null);
    }

    public static <T> ObservableTransformer<T, T> withReferenceGuard(final @Nullable WeakReference weakref) {
        return upstream -> applyReferenceGuard(weakref, upstream);
    }

    /**
     * Results whose isSuccess is false are dropped without an error, and only getData of the rest
     * goes downstream; RxJava 2 turns a null from map into onError.
     */
    private static Publisher applyResultTransformer(Flowable upstream) {
        return upstream
                .filter((Predicate<ApiResult>) ApiResult::isSuccess)
                .map((Function<ApiResult<Object>, Object>) ApiResult::getData);
    }

    public static <T> FlowableTransformer<ApiResult<T>, T> withResultTransformer() {
        return upstream -> applyResultTransformer(upstream);
    }
}
