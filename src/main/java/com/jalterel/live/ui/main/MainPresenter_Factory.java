package com.jalterel.live.ui.main;

import a.a.e;
import a.a.j;
import a.g;

import com.jalterel.support.viewer.delegate.UiHost;

import javax.inject.Provider;

/**
 * Builds a new MainPresenter on every get(), then passes it with viewProvider to j.a.
 */
public final class MainPresenter_Factory implements e {
    private final g<MainPresenter> viewProvider;

    /**
     * Despite its name, this supplies the UiHost handed to the MainPresenter constructor.
     */
    private final Provider<UiHost> userRepositoryProvider;

    /**
     * b() and get() return the same thing, a new presenter each call.
     */
    @Override
    public Object b() {
        return get();
    }

    public MainPresenter_Factory(g<MainPresenter> viewProvider, Provider<UiHost> userRepositoryProvider) {
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public MainPresenter get() {
        return j.a(viewProvider, new MainPresenter(userRepositoryProvider.get()));
    }

    public static e<MainPresenter> create(g<MainPresenter> viewProvider, Provider<UiHost> userRepositoryProvider) {
        return new MainPresenter_Factory(viewProvider, userRepositoryProvider);
    }
}
