/*
 * Hands out the user Prefs by calling UserPrefsModule.providePrefsUser on each get, and throws
 * NullPointerException if the module returns null.
 */
package com.jalterel.di.prefs;

import com.jalterel.base.prefs.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPrefsFactory implements Factory<Prefs> {
  private final UserPrefsModule module;

  public UserPrefsFactory(UserPrefsModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Prefs get() {
    return Preconditions.checkNotNull(
        module.providePrefsUser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Prefs> create(UserPrefsModule module) {
    return new UserPrefsFactory(module);
  }
}
