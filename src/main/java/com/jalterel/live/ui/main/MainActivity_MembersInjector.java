/*
 * Fills MainActivity's presenter field from a Provider of MainPresenter; it sets only that one
 * field.
 */
package com.jalterel.live.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;

    public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
        // Java assert runs only when assertions are enabled, so without them a null provider is
        // caught at the first get() call.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
        return new MainActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a new get() from the provider; whether that returns a new presenter
        // depends on the provider.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, there is no null check here, so a null instance fails on the field write.
     */
    public static void injectPresenter(MainActivity instance, Provider<MainPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
