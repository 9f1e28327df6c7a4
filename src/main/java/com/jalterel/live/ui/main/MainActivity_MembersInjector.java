package com.jalterel.live.ui.main;

import a.g;

import javax.inject.Provider;

/**
 * Sets MainActivity.presenter from presenterProvider.
 */
public final class MainActivity_MembersInjector implements g<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;

    public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
        // assert runs only with assertions enabled. Otherwise a null provider is accepted here and
        // only fails at injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static g<MainActivity> create(Provider<MainPresenter> presenterProvider) {
        return new MainActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void a(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike a(...), there is no null check here, so a null instance fails on the field write.
     */
    public static void injectPresenter(MainActivity instance, Provider<MainPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
