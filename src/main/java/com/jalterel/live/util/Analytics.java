/*
 * Thin static wrapper around MobclickAgent.onEvent; both methods end in that one call with the
 * given context and event id.
 */
package com.jalterel.live.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts a user event with the analytics service. trackEvent is the same call under the name the
 * dialogs use.
 */
public class Analytics {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }
}
