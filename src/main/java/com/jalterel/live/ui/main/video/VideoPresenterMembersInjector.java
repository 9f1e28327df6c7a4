package com.jalterel.live.ui.main.video;

import dagger.MembersInjector;
import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link VideoPresenter}.
 */
public final class VideoPresenterMembersInjector implements MembersInjector<VideoPresenter> {
  private final Provider<AppPrefs> channelServiceProvider;

  private final Provider<ApiService> videoServiceProvider;

  public VideoPresenterMembersInjector(
      Provider<AppPrefs> channelServiceProvider, Provider<ApiService> videoServiceProvider) {
    assert channelServiceProvider != null;
    this.channelServiceProvider = channelServiceProvider;
    assert videoServiceProvider != null;
    this.videoServiceProvider = videoServiceProvider;
  }

  public static MembersInjector<VideoPresenter> create(
      Provider<AppPrefs> channelServiceProvider, Provider<ApiService> videoServiceProvider) {
    return new VideoPresenterMembersInjector(channelServiceProvider, videoServiceProvider);
  }

  @Override
  public void injectMembers(VideoPresenter instance) {
    // A null instance is rejected up front with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are reassigned from their providers on every call, so injecting twice replaces
    // both.
    instance.channelService = channelServiceProvider.get();
    instance.videoService = videoServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check. A null instance throws NullPointerException
   * on the field write.
   */
  public static void injectChannelService(
      VideoPresenter instance, Provider<AppPrefs> channelServiceProvider) {
    instance.channelService = channelServiceProvider.get();
  }

  public static void injectVideoService(
      VideoPresenter instance, Provider<ApiService> videoServiceProvider) {
    instance.videoService = videoServiceProvider.get();
  }
}
