package com.jalterel.live.application.scheduler;

import io.reactivex.Scheduler;

public class AppSchedulers {

    public static Scheduler mainThread() {
        return b.a.a.b.a_2.a();
    }
}
