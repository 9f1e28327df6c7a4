package com.jalterel.app.core.rx.transformer;

import b.a.ad;

import com.jalterel.live.application.scheduler.AppSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes upstream on the io threads and delivers on the main thread.
 */
public class SchedulerTransformers {

    public static <T> ad<T, T> ioToMain() {
        return upstream -> upstream.c(Schedulers.io()).a(AppSchedulers.mainThread());
    }

    public static <T> ad<T, T> ioToMainSingle() {
        return ioToMain();
    }
}
