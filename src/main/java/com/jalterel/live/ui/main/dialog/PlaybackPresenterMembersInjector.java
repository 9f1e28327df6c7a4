package com.jalterel.live.ui.main.dialog;

import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets playerManager and settingsManager on an already constructed presenter.
 */
public final class PlaybackPresenterMembersInjector implements MembersInjector<PlaybackPresenter> {
  private final Provider<AppPrefs> playerManagerProvider;

  private final Provider<ApiService> settingsManagerProvider;

  public PlaybackPresenterMembersInjector(
      Provider<AppPrefs> playerManagerProvider, Provider<ApiService> settingsManagerProvider) {
    // These checks run only when Java assertions are enabled.
    assert playerManagerProvider != null;
    this.playerManagerProvider = playerManagerProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<PlaybackPresenter> create(
      Provider<AppPrefs> playerManagerProvider, Provider<ApiService> settingsManagerProvider) {
    return new PlaybackPresenterMembersInjector(playerManagerProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(PlaybackPresenter instance) {
    // A null presenter fails fast here, while the single-field static injectors below do not check
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playerManager = playerManagerProvider.get();
    instance.settingsManager = settingsManagerProvider.get();
  }

  /**
   * Sets only playerManager and leaves settingsManager untouched.
   */
  public static void injectPlayerManager(
      PlaybackPresenter instance, Provider<AppPrefs> playerManagerProvider) {
    instance.playerManager = playerManagerProvider.get();
  }

  /**
   * Sets only settingsManager and leaves playerManager untouched.
   */
  public static void injectSettingsManager(
      PlaybackPresenter instance, Provider<ApiService> settingsManagerProvider) {
    instance.settingsManager = settingsManagerProvider.get();
  }
}
