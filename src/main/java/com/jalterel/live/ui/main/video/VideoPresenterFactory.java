/*
 * Builds VideoPresenter instances for Dagger. Each get call constructs a new presenter from the
 * UiHost that viewProvider supplies, then runs the members injector on it so its injected fields
 * are set before it is returned.
 */
package com.jalterel.live.ui.main.video;

import com.jalterel.support.mvp.view.UiHost;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for creating VideoPresenter objects.
 */
public final class VideoPresenterFactory implements Factory<VideoPresenter> {
  private final MembersInjector<VideoPresenter> membersInjector;

  private final Provider<UiHost> viewProvider;

  public VideoPresenterFactory(
      MembersInjector<VideoPresenter> membersInjector, Provider<UiHost> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public VideoPresenter get() {
    // The constructor runs first and field injection second, so a presenter returned from here
    // already has apiService and appPrefs set.
    return MembersInjectors.injectMembers(
        membersInjector, new VideoPresenter(viewProvider.get()));
  }

  public static Factory<VideoPresenter> create(
      MembersInjector<VideoPresenter> membersInjector, Provider<UiHost> viewProvider) {
    // Each call wraps the given providers in a new factory and keeps no shared state between
    // factories.
    return new VideoPresenterFactory(membersInjector, viewProvider);
  }
}
