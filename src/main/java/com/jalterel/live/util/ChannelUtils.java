/*
 * Reads the build's distribution channel from manifest meta-data, through the application that
 * AppConfigurator holds, and falls back to a fixed name.
 */
package com.jalterel.live.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalterel.app.AppConfigurator;

public class ChannelUtils {

    public static final String META_CHANNEL = "CHANNEL";

    public static final String DEFAULT_CHANNEL = "default";

    private ChannelUtils() {
    }

    /**
     * The distribution channel: the manifest's application meta-data "CHANNEL", else "default".
     */
    public static String getChannel() {
        Application app = AppConfigurator.getInstance().getApplication();
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(META_CHANNEL);
            // String.valueOf also accepts non-string meta-data: an integer 7 becomes "7".
            return value == null ? DEFAULT_CHANNEL : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is answered with the default, so callers never handle it.
            return DEFAULT_CHANNEL;
        }
    }
}
