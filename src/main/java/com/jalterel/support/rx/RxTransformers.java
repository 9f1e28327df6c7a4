package com.jalterel.support.rx;

import b.a.ac;
import b.a.ad;
import b.a.ag;
import b.a.al;
import b.a.am;
import b.a.f.g;
import b.a.f.h;
import b.a.f.r;
import b.a.k_2;
import b.a.p;
import b.a.y;
import com.jalterel.support.helper.ProgressHandler;
import com.jalterel.support.helper.api.result.ApiResult;

import java.lang.ref.WeakReference;

/**
 * Transformers factory.
 */

public final class RxTransformers {

    /**
     * Static factory only. The private constructor blocks instantiation.
     */
    private RxTransformers() {
    }

    /**
     * Each with* method returns a lambda that passes the upstream to the matching private apply*
     * method.
     */
    public static <T> ad<T, T> withRetryOnError(final ProgressHandler action) {
        return upstream -> applyRetryOnError(action, upstream);
    }

    private static ac applyRetryOnError(final ProgressHandler action, y upstream) {
        // onFinish is attached only to the Throwable handler here, unlike applyNextRetry, where
        // both the Object and Throwable handlers call it.
        return upstream
                .d((g<b.a.c.c_2>) action::onStart)
                .f((g<Throwable>) ignore -> action.onFinish());
    }

    private static ac applyNextRetry(final ProgressHandler action, y upstream) {
        return upstream
                .g((g<Object>) ignore -> action.onFinish())
                .f((g<Throwable>) ignore -> action.onFinish());
    }

    public static <T> ad<T, T> withNextRetry(final ProgressHandler action) {
        return upstream -> applyNextRetry(action, upstream);
    }

    private static al applyCompletableRetry(final ProgressHandler action, ag upstream) {
        return upstream
                .c((g<Object>) ignore -> action.onFinish())
                .d((g<Throwable>) ignore -> action.onFinish());
    }

    public static <T> am<T, T> withCompletableRetry(final ProgressHandler action) {
        return upstream -> applyCompletableRetry(action, upstream);
    }

    private static ac applyReferenceGuard(final @b.a.b.g WeakReference weakref, y upstream) {
        // The predicate is true only while weakref is non-null and its referent has not been
        // cleared.
        return upstream.c((r<Object>) ignore -> weakref != null && weakref.get() != null);
    }

    public static <T> ad<T, T> withReferenceGuard(final @b.a.b.g WeakReference weakref) {
        return upstream -> applyReferenceGuard(weakref, upstream);
    }

    private static org.a.b_2 applyResultTransformer(k_2 upstream) {
        // isSuccess is applied before getData in this chain.
        return upstream
                .c((r<ApiResult>) ApiResult::isSuccess)
                .o((h<ApiResult<Object>, Object>) ApiResult::getData);
    }

    public static <T> p<ApiResult<T>, T> withResultTransformer() {
        return upstream -> applyResultTransformer(upstream);
    }
}
