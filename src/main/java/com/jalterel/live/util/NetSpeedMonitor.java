/*
 * Polls the app's received-byte counter from TrafficStats on the handler's thread and posts a
 * speed text each second. start takes the baseline and schedules the first run, and each run
 * reschedules itself.
 */
package com.jalterel.live.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;

import java.util.Locale;

/**
 * Measures the app's download speed once a second and posts it to the handler as a message with
 * what = 100 and obj = the speed text, e.g. "128KB/s".
 */
public class NetSpeedMonitor implements Runnable {

    public static final int MSG_SPEED = 100;

    private static final long INTERVAL = 1000;

    private final int uid;

    private final Handler handler;

    private long lastBytes = -1;

    public NetSpeedMonitor(Context context, Handler handler) {
        this.uid = context.getApplicationInfo().uid;
        this.handler = handler;
    }

    public void start() {
        lastBytes = TrafficStats.getUidRxBytes(uid);
        handler.postDelayed(this, INTERVAL);
    }

    @Override
    public void run() {
        long bytes = TrafficStats.getUidRxBytes(uid);
        // A negative baseline or a counter that went backwards gives 0; otherwise the one-second
        // delta is scaled to bytes per second.
        long perSecond = lastBytes < 0 || bytes < lastBytes ? 0 : (bytes - lastBytes) * 1000 / INTERVAL;
        lastBytes = bytes;
        handler.obtainMessage(MSG_SPEED, format(perSecond)).sendToTarget();
        handler.postDelayed(this, INTERVAL);
    }

    static String format(long bytesPerSecond) {
        if (bytesPerSecond < 1024 * 1024) {
            // Below 1 MiB the result is whole kilobytes, truncated: 131072 gives "128KB/s" and
            // 1000 gives "0KB/s". Larger values get one decimal: 1572864 gives "1.5MB/s".
            return bytesPerSecond / 1024 + "KB/s";
        }
        return String.format(Locale.US, "%.1fMB/s", bytesPerSecond / (1024f * 1024f));
    }
}
