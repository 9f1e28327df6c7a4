/*
 * Looks up string resources through the application that AppConfigurator holds, so callers pass no
 * Context.
 */
package com.jalterel.live.util;

import com.jalterel.app.AppConfigurator;

public class ResourceUtils {

    public static String getString(int resId) {
        return AppConfigurator.getInstance().getApplication().getString(resId);
    }
}
