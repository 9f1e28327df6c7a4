/*
 * Holds the two stores and hands out service objects. The constructor publishes itself as the
 * static instance and builds the global store before the user store, which needs it.
 */
package com.jalterel.app.core;

import com.jalterel.app.di.global.GlobalStore;
import com.jalterel.app.di.user.UserStore;
import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;
import com.jalterel.impl.ApiServiceImpl;
import com.jalterel.impl.AppPrefsImpl;
import com.jalterel.support.crypto.StringHasher;

/**
 * The application's object graph: the global store, the store of the stored user, and the
 * services the UI components take from it. The application creates it once.
 */
public class AppComponent {

    private static AppComponent instance;

    public GlobalStore globalStore;

    public UserStore userStore;

    public AppComponent() {
        // Set before the stores are built; a second AppComponent would replace the first as the
        // one instance() returns.
        instance = this;
        globalStore = new GlobalStore();
        userStore = new UserStore(globalStore);
    }

    /**
     * Null until an AppComponent has been constructed.
     */
    public static AppComponent instance() {
        return instance;
    }

    /**
     * The token as it may appear in a file name.
     */
    public String getUserKey(String token) {
        return StringHasher.hash(token);
    }

    /**
     * Returns a new object on every call; the component keeps no reference to it. appPrefs works
     * the same way.
     */
    public ApiService apiService() {
        return new ApiServiceImpl();
    }

    public AppPrefs appPrefs() {
        return new AppPrefsImpl();
    }
}
