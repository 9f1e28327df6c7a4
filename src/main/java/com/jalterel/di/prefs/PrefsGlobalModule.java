/*
 * Supplies the single GlobalScope Prefs named PREFS_GLOBAL, built with the name global_prefs and
 * 0.
 */
package com.jalterel.di.prefs;

import com.jalterel.di.scope.GlobalScope;
import com.jalterel.base.prefs.Prefs;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class PrefsGlobalModule {
    @Provides
    @GlobalScope
    @Named("PREFS_GLOBAL")
    public Prefs providePrefsGlobal() {
        return new Prefs("global_prefs", 0);
    }
}
