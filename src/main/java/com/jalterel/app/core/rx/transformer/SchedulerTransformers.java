/*
 * Provides a compose() transformer for Observables; for a deferred source such as Call.execute,
 * the network work then runs on the io pool and results arrive on AppSchedulers.mainThread().
 */
package com.jalterel.app.core.rx.transformer;

import com.jalterel.live.application.scheduler.AppSchedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes upstream on the io threads and delivers on the main thread.
 */
public class SchedulerTransformers {

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AppSchedulers.mainThread());
    }

    /**
     * Returns exactly the ioToMain transformer; there is no separate behaviour.
     */
    public static <T> ObservableTransformer<T, T> ioToMainSingle() {
        return ioToMain();
    }
}
