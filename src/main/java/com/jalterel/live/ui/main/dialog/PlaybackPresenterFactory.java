/*
 * Builds PlaybackPresenter for Dagger: the constructor receives the UiHost from viewProvider, then
 * the members injector sets appPrefs and apiService. get() delegates to createPresenter, so each
 * call makes a new presenter.
 */
package com.jalterel.live.ui.main.dialog;

import com.jalterel.support.viewer.delegate.UiHost;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlaybackPresenterFactory implements Factory {
  private final MembersInjector<PlaybackPresenter> presenterInjector;

  private final Provider<UiHost> viewProvider;

  public PlaybackPresenterFactory(
      MembersInjector<PlaybackPresenter> presenterInjector, Provider<UiHost> viewProvider) {
    // These asserts run only when assertions are enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public PlaybackPresenter createPresenter() {
    // The constructor gets the view first. Then appPrefs and apiService are set, so they
    // are null inside the constructor.
    return MembersInjectors.injectMembers(presenterInjector, new PlaybackPresenter(viewProvider.get()));
  }

  public static Factory<PlaybackPresenter> create(
      MembersInjector<PlaybackPresenter> presenterInjector, Provider<UiHost> viewProvider) {
    return new PlaybackPresenterFactory(presenterInjector, viewProvider);
  }

  @Override
  public Object get() {
    // Creates a fresh presenter on every call; there is no caching here.
    return createPresenter(); }
}
