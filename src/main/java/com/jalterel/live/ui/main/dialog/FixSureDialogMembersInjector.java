/*
 * Fills FixSureDialog's presenter field from a Dagger provider. injectMembers rejects a null
 * dialog; the static injectPresenter writes the field without that check.
 */
package com.jalterel.live.ui.main.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FixSureDialogMembersInjector implements MembersInjector<FixSureDialog> {
  private final Provider<PlaybackPresenter> presenterProvider;

  public FixSureDialogMembersInjector(Provider<PlaybackPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FixSureDialog> create(
      Provider<PlaybackPresenter> presenterProvider) {
    return new FixSureDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FixSureDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once; whether that yields a shared presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FixSureDialog instance, Provider<PlaybackPresenter> presenterProvider) {
    // With no null check, a null dialog throws a NullPointerException on the field write.
    instance.presenter = presenterProvider.get();
  }
}
