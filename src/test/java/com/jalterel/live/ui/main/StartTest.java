/*
 * Checks what MainActivity shows right after launch. RxJava's computation scheduler is replaced by
 * a TestScheduler, so the timed hiding of the channel-name banner happens only when the test
 * advances that clock.
 */
package com.jalterel.live.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class StartTest extends LiveTestBase {

    @After
    public void resetRx() {
        // Removes the scheduler handler so later tests get the real computation scheduler again.
        RxJavaPlugins.reset();
    }

    @Test
    public void playsLineOneOfTheFirstChannelAndHidesTheBannerLater() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Installed before launch, so that timers the activity starts already use this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        MainActivity activity = launch();

        assertEquals(server.url() + "/stream/c1/1.m3u8", activity.vv.getVideoUrl());
        assertEquals("线路1/2  综合频道", activity.channelTv.getText().toString());
        assertEquals(View.GONE, activity.loading.getVisibility());
        assertEquals(View.VISIBLE, activity.channelNameRl.getVisibility());

        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        waitFor("the name banner to hide", () -> activity.channelNameRl.getVisibility() == View.GONE);
        assertTrue(activity.nameTV.getText().toString().contains("综合频道"));
    }
}
