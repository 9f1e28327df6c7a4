/*
 * Holds one lazily built Prefs for the whole app. DoubleCheck caches the factory's first result,
 * so getPrefs and every injected AppPrefsImpl see the same instance, and UserStore reads the
 * stored token through getPrefs.
 */
package com.jalterel.app.di.global;

import com.jalterel.base.prefs.Prefs;
import com.jalterel.di.prefs.GlobalPrefsFactory;
import com.jalterel.di.prefs.PrefsGlobalModule;
import com.jalterel.di.scope.GlobalScope;
import com.jalterel.impl.AppPrefsImpl;
import com.jalterel.impl.AppPrefsImpl_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The {@link GlobalScope} bindings: the global prefs, one instance for the whole application.
 */
public class GlobalStore {

    private final Provider<Prefs> prefsProvider = DoubleCheck.provider(GlobalPrefsFactory.create(new PrefsGlobalModule()));

    /**
     * A new member injector is made per call, but it wraps the same cached provider, so targets
     * share one Prefs.
     */
    public void inject(AppPrefsImpl target) {
        AppPrefsImpl_MembersInjector.create(prefsProvider).injectMembers(target);
    }

    public Prefs getPrefs() {
        return prefsProvider.get();
    }
}
