/*
 * Injects PlaybackPresenter's two dependencies through Dagger providers. injectMembers rejects a
 * null presenter and sets both fields, while the static helpers set one field each with no null
 * check. Injection must run before any presenter method that reads preferences or calls the API.
 */
package com.jalterel.live.ui.main.dialog;

import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets appPrefs and apiService on an already constructed presenter.
 */
public final class PlaybackPresenterMembersInjector implements MembersInjector<PlaybackPresenter> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PlaybackPresenterMembersInjector(
      Provider<AppPrefs> appPrefsProvider, Provider<ApiService> apiServiceProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at its first
    // get().
    assert appPrefsProvider != null;
    this.appPrefsProvider = appPrefsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PlaybackPresenter> create(
      Provider<AppPrefs> appPrefsProvider, Provider<ApiService> apiServiceProvider) {
    return new PlaybackPresenterMembersInjector(appPrefsProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(PlaybackPresenter instance) {
    // A null presenter fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on both providers; whether the instances are shared depends on
    // the providers.
    instance.appPrefs = appPrefsProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Sets only appPrefs and leaves apiService untouched.
   */
  public static void injectAppPrefs(
      PlaybackPresenter instance, Provider<AppPrefs> appPrefsProvider) {
    // A null presenter throws a NullPointerException here.
    instance.appPrefs = appPrefsProvider.get();
  }

  /**
   * Sets only apiService and leaves appPrefs untouched.
   */
  public static void injectApiService(
      PlaybackPresenter instance, Provider<ApiService> apiServiceProvider) {
    // A null presenter throws a NullPointerException here.
    instance.apiService = apiServiceProvider.get();
  }
}
