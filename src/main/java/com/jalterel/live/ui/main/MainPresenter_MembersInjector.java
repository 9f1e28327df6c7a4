package com.jalterel.live.ui.main;

import dagger.MembersInjector;

import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;

import javax.inject.Provider;

/**
 * Fills MainPresenter's two injected fields from their providers.
 */
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<AppPrefs> appPrefsProvider;

    private final Provider<ApiService> apiServiceProvider;

    public MainPresenter_MembersInjector(Provider<AppPrefs> appPrefsProvider, Provider<ApiService> apiServiceProvider) {
        // These asserts check only when assertions are enabled. Otherwise null providers are
        // stored and fail at first injection.
        assert appPrefsProvider != null;
        this.appPrefsProvider = appPrefsProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<MainPresenter> create(Provider<AppPrefs> appPrefsProvider, Provider<ApiService> apiServiceProvider) {
        return new MainPresenter_MembersInjector(appPrefsProvider, apiServiceProvider);
    }

    /**
     * Rejects a null instance, then sets appPrefs before apiService. Each value comes
     * from its provider at call time.
     */
    @Override
    public void injectMembers(MainPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appPrefs = appPrefsProvider.get();
        instance.apiService = apiServiceProvider.get();
    }

    /**
     * These static setters skip the null check done in injectMembers, so a null instance fails on the
     * field write.
     */
    public static void injectAppPrefs(MainPresenter instance, Provider<AppPrefs> appPrefsProvider) {
        instance.appPrefs = appPrefsProvider.get();
    }

    public static void injectApiService(MainPresenter instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }
}
