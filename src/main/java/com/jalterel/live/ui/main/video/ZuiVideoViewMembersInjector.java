/*
 * Sets ZuiVideoView's package-private presenter field from a provider and asks the provider again
 * on every call. injectMembers rejects a null view, while the static injectPresenter writes the
 * field directly.
 */
package com.jalterel.live.ui.main.video;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ZuiVideoView}.
 *
 */
public final class ZuiVideoViewMembersInjector implements MembersInjector<ZuiVideoView> {
  private final Provider<VideoPresenter> presenterProvider;

  public ZuiVideoViewMembersInjector(Provider<VideoPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZuiVideoView> create(
      Provider<VideoPresenter> presenterProvider) {
    return new ZuiVideoViewMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZuiVideoView instance) {
    // A null view is rejected before the provider is asked, so no presenter is requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check here, unlike injectMembers. A null instance fails on the field write.
   */
  public static void injectPresenter(
      ZuiVideoView instance, Provider<VideoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
