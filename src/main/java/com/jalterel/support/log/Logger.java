/*
 * debug and d log the same way; error logs the message, or "null" when there is none, with the
 * stack trace.
 */
package com.jalterel.support.log;

import android.util.Log;

/**
 * Log.d under two names, and errors with their stack trace.
 */
public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
