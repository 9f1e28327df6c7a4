/*
 * Sets MenuDialog's presenter field from a Dagger provider. injectMembers rejects a null dialog;
 * the static injectPresenter skips that check.
 */
package com.jalterel.live.ui.main.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuDialogMembersInjector implements MembersInjector<MenuDialog> {
  private final Provider<PlaybackPresenter> presenterProvider;

  public MenuDialogMembersInjector(Provider<PlaybackPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuDialog> create(
      Provider<PlaybackPresenter> presenterProvider) {
    return new MenuDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MenuDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once; sharing depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MenuDialog instance, Provider<PlaybackPresenter> presenterProvider) {
    // A null dialog throws a NullPointerException on the field write.
    instance.presenter = presenterProvider.get();
  }
}
