/*
 * Holds the Application and a debug flag. Both setters return this so the calls can be chained,
 * and the getters return null and false until a setter is called.
 */
package com.jalterel.support.app;

import android.app.Application;

public class AppConfig {

    private Application application;
    private boolean debug;

    public Application getApplication() {
        return application;
    }

    public AppConfig setApplication(Application application) {
        this.application = application;

        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public AppConfig setDebug(boolean debug) {
        this.debug = debug;

        return this;
    }
}
