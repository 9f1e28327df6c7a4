/*
 * Fills AppPrefsImpl's prefs field from a Provider. This happens either through injectMembers,
 * which rejects a null instance, or through the static injectPrefs.
 */
package com.jalterel.impl;

import com.jalterel.base.prefs.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppPrefsImpl_MembersInjector implements MembersInjector<AppPrefsImpl> {
  private final Provider<Prefs> prefsProvider;

  public AppPrefsImpl_MembersInjector(Provider<Prefs> prefsProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AppPrefsImpl> create(Provider<Prefs> prefsProvider) {
    return new AppPrefsImpl_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(AppPrefsImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether the same Prefs comes back depends on its
    // scope.
    instance.prefs = prefsProvider.get();
  }

  public static void injectPrefs(AppPrefsImpl instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}
