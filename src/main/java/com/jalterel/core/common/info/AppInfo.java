/*
 * A singleton that gives the installed version name and code. Nothing is cached, so
 * AppConfigurator's application must be available whenever a getter is called.
 */
package com.jalterel.core.common.info;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalterel.app.AppConfigurator;

/**
 * The installed app's version, read from the PackageManager on each call.
 */
public class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }

    public int getVersionCode() {
        return packageInfo().versionCode;
    }

    /**
     * Asks the PackageManager for this app's own package on every call.
     */
    private PackageInfo packageInfo() {
        Application app = AppConfigurator.getInstance().getApplication();
        try {
            // Flags 0 request no extra package details; versionName and versionCode are filled
            // anyway.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
