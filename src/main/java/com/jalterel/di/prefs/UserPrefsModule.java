/*
 * Supplies the UserScope Prefs named PREFS_USER, whose name comes from getUserKey applied to the
 * token in the global prefs.
 */
package com.jalterel.di.prefs;

import com.jalterel.app.core.AppComponent;
import com.jalterel.di.scope.UserScope;
import com.jalterel.base.prefs.Prefs;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class UserPrefsModule {
    @Provides
    @UserScope
    @Named("PREFS_USER")
    public Prefs providePrefsUser() {
        // With no token saved, this reads the same not_login_token default that LoginManager
        // treats as logged out.
        String userToken = AppComponent.instance().globalStore.getPrefs().getString("PREFS_GLOBAL_USER_TOKEN", "not_login_token");
        return new Prefs("demo_user_prefs_" + AppComponent.instance().getUserKey(userToken), 0);
    }

}
