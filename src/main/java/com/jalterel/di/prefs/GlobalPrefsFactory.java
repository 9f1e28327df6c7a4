/*
 * Hands out the global Prefs by calling PrefsGlobalModule.providePrefsGlobal on each get, and
 * throws NullPointerException if the module returns null.
 */
package com.jalterel.di.prefs;

import com.jalterel.base.prefs.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalPrefsFactory implements Factory<Prefs> {
  private final PrefsGlobalModule module;

  public GlobalPrefsFactory(PrefsGlobalModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails at the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Prefs get() {
    return Preconditions.checkNotNull(
        module.providePrefsGlobal(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Prefs> create(PrefsGlobalModule module) {
    return new GlobalPrefsFactory(module);
  }
}
