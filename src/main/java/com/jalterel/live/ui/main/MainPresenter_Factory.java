/*
 * Supplies MainPresenter instances for injection. It builds each presenter with the UiHost from
 * viewProvider, and the presenter's constructor casts that host to MainContract.View2.
 * presenterInjector then fills the presenter's injected fields.
 */
package com.jalterel.live.ui.main;

import com.jalterel.support.viewer.delegate.UiHost;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new MainPresenter on every get(), then passes it with presenterInjector to
 * MembersInjectors.injectMembers.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MembersInjector<MainPresenter> presenterInjector;

    private final Provider<UiHost> viewProvider;

    public MainPresenter_Factory(MembersInjector<MainPresenter> presenterInjector, Provider<UiHost> viewProvider) {
        // These asserts are active only when Java assertions are enabled; otherwise null arguments
        // are accepted here and fail later in get().
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public MainPresenter get() {
        return MembersInjectors.injectMembers(presenterInjector, new MainPresenter(viewProvider.get()));
    }

    public static Factory<MainPresenter> create(MembersInjector<MainPresenter> presenterInjector, Provider<UiHost> viewProvider) {
        return new MainPresenter_Factory(presenterInjector, viewProvider);
    }
}
