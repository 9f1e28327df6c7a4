/*
 * Gives the app one place to get its schedulers: Schedulers.io for blocking work, the Android main
 * thread as the default, and SchedulerTransformers.ioToMain() as a transformer for compose.
 */
package com.jalterel.live.application.rx;

import com.jalterel.app.core.rx.transformer.SchedulerTransformers;
import com.jalterel.live.application.scheduler.AppSchedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler defaultScheduler() {
        return AppSchedulers.mainThread();
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return SchedulerTransformers.ioToMain();
    }
}
