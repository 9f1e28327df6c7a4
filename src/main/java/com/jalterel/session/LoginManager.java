/*
 * Caches the current User, loading it lazily with double-checked locking on a volatile field. The
 * lookup uses the token in the global prefs. If the token is empty or is the not_login_token
 * sentinel, or the lookup throws or finds nothing, the cache holds User.NOT_LOGIN_USER. clear
 * drops the cache so the next getSession loads again.
 */
package com.jalterel.session;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalterel.app.core.AppComponent;
import com.jalterel.db.entity.User;
import com.jalterel.support.log.Logger;

public class LoginManager {
    private static final String TAG = "LoginManager";
    private volatile User session;

    @NonNull
    public User getSession() {
        if (session == null) {
            synchronized (this) {
                if (session == null) {
                    try {
                        AppComponent appComponent = AppComponent.instance();
                        String userToken = appComponent.globalStore.getPrefs().getString("PREFS_GLOBAL_USER_TOKEN", "not_login_token");
                        if (!TextUtils.isEmpty(userToken) && !"not_login_token".equals(userToken)) {
                            session = appComponent.userStore.getUserDao().loadByToken(userToken);
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, e);
                    }
                    // The fallback is set inside the lock, so getSession never returns null, and a
                    // failed lookup is not retried until clear is called.
                    if (session == null) {
                        session = User.NOT_LOGIN_USER;
                    }

                }
            }
        }
        return session;
    }

    public boolean isLoggedIn() {
        return User.NOT_LOGIN_USER != getSession();
    }

    public boolean isSignedIn() {
        return isLoggedIn();
    }


    public void clear() {
        session = null;
    }
}
