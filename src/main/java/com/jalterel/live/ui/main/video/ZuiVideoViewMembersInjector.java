package com.jalterel.live.ui.main.video;

import a.g;

import javax.inject.Provider;

/**
 * A {@link g} implementation for {@link ZuiVideoView}.
 *
 */
public final class ZuiVideoViewMembersInjector implements g<ZuiVideoView> {
  private final Provider<VideoPresenter> presenterProvider;

  public ZuiVideoViewMembersInjector(Provider<VideoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static g<ZuiVideoView> create(
      Provider<VideoPresenter> presenterProvider) {
    return new ZuiVideoViewMembersInjector(presenterProvider);
  }

  @Override
  public void a(ZuiVideoView instance) {
    // Rejects a null view before assigning presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check here, unlike a(). A null instance fails on the field write.
   */
  public static void injectPresenter(
      ZuiVideoView instance, Provider<VideoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
