/*
 * Eagerly created singleton holding the app's AppConfig. setConfig must run before getApplication
 * or apply, because both read config and throw NullPointerException while it is null.
 */
package com.jalterel.app;

import android.app.Application;

import com.jalterel.support.app.AppConfig;
import com.jalterel.support.debug.DebugManager;
import com.jalterel.support.debug.policy.DefaultPolicy;

public class AppConfigurator {

    private static AppConfigurator INSTANCE = new AppConfigurator();

    private AppConfig config;

    public static AppConfigurator getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return config.getApplication();
    }

    public AppConfigurator setConfig(AppConfig config) {
        this.config = config;
        return this;
    }

    /**
     * Passes the debug flag of the config to the database library and the debug manager.
     */
    public void apply() {
        // One chained assignment stores the flag in the static field and in the local, so both
        // hold the same value.
        boolean debug = com.c.a.b.a_2.a = config.isDebug();
        DebugManager.getInstance()
                .setPolicy(DefaultPolicy.getInstance())
                .setEnabled(debug);
    }

}
