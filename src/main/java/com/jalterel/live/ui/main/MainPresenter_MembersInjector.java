package com.jalterel.live.ui.main;

import dagger.MembersInjector;

import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;

import javax.inject.Provider;

/**
 * Fills MainPresenter's two injected fields from their providers.
 */
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<AppPrefs> userRepositoryProvider;

    private final Provider<ApiService> channelRepositoryProvider;

    public MainPresenter_MembersInjector(Provider<AppPrefs> userRepositoryProvider, Provider<ApiService> channelRepositoryProvider) {
        // These asserts check only when assertions are enabled. Otherwise null providers are
        // stored and fail at first injection.
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert channelRepositoryProvider != null;
        this.channelRepositoryProvider = channelRepositoryProvider;
    }

    public static MembersInjector<MainPresenter> create(Provider<AppPrefs> userRepositoryProvider, Provider<ApiService> channelRepositoryProvider) {
        return new MainPresenter_MembersInjector(userRepositoryProvider, channelRepositoryProvider);
    }

    /**
     * Rejects a null instance, then sets userRepository before channelRepository. Each value comes
     * from its provider at call time.
     */
    @Override
    public void injectMembers(MainPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepository = userRepositoryProvider.get();
        instance.channelRepository = channelRepositoryProvider.get();
    }

    /**
     * These static setters skip the null check done in injectMembers, so a null instance fails on the
     * field write.
     */
    public static void injectUserRepository(MainPresenter instance, Provider<AppPrefs> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }

    public static void injectChannelRepository(MainPresenter instance, Provider<ApiService> channelRepositoryProvider) {
        instance.channelRepository = channelRepositoryProvider.get();
    }
}
