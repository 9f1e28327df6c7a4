package com.jalterel.live.ui.main.video;

import a.a.j;
import a.g;
import com.jalterel.support.mvp.view.UiHost;

import javax.inject.Provider;

/**
 * A factory for creating VideoPresenter objects.
 */
public final class VideoPresenterFactory implements a.a.e {
  private final g<VideoPresenter> membersInjector;

  private final Provider<UiHost> viewProvider;

  @Override
  public Object b() {
    return get();
  }

  public VideoPresenterFactory(
      g<VideoPresenter> membersInjector, Provider<UiHost> viewProvider) {
    // These asserts are checked only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Every call builds a new VideoPresenter for the host from viewProvider. No instance is cached
   * here.
   */
  public VideoPresenter get() {
    return j.a(
        membersInjector, new VideoPresenter(viewProvider.get()));
  }

  public static a.a.e<VideoPresenter> create(
      g<VideoPresenter> membersInjector, Provider<UiHost> viewProvider) {
    return new VideoPresenterFactory(membersInjector, viewProvider);
  }
}
