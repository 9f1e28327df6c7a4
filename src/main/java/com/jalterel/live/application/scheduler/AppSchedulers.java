/*
 * Wraps AndroidSchedulers.mainThread() in one app method, which RxSchedulers.defaultScheduler
 * uses.
 */
package com.jalterel.live.application.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppSchedulers {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
