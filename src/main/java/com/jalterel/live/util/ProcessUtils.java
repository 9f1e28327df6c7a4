/*
 * Returns the name of the process the code runs in; Application.getProcessName needs Android API
 * level 28 or higher.
 */
package com.jalterel.live.util;

import android.app.Application;

public class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * The current process name, which is the package name for the app's main process. The
     * update check signs its request with it.
     */
    public static String getTag() {
        return Application.getProcessName();
    }
}
