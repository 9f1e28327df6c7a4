/*
 * Fills VideoPresenter's package-private appPrefs and apiService fields from their providers.
 * injectMembers sets both fields at once, and the static helpers set one field each. Every call
 * asks the provider again, so whether presenters share an instance depends on the providers passed
 * to create.
 */
package com.jalterel.live.ui.main.video;

import dagger.MembersInjector;
import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link VideoPresenter}.
 */
public final class VideoPresenterMembersInjector implements MembersInjector<VideoPresenter> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<ApiService> apiServiceProvider;

  public VideoPresenterMembersInjector(
      Provider<AppPrefs> appPrefsProvider, Provider<ApiService> apiServiceProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, at its first get.
    assert appPrefsProvider != null;
    this.appPrefsProvider = appPrefsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<VideoPresenter> create(
      Provider<AppPrefs> appPrefsProvider, Provider<ApiService> apiServiceProvider) {
    return new VideoPresenterMembersInjector(appPrefsProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(VideoPresenter instance) {
    // A null target is rejected with an explicit message before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // appPrefs is set before apiService, so a provider that throws leaves the later field unset.
    instance.appPrefs = appPrefsProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check. A null instance throws NullPointerException
   * on the field write.
   */
  public static void injectAppPrefs(
      VideoPresenter instance, Provider<AppPrefs> appPrefsProvider) {
    instance.appPrefs = appPrefsProvider.get();
  }

  public static void injectApiService(
      VideoPresenter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
