/*
 * Serves the local session. getSession loads the User through LoginManager inside callWithTimeout,
 * so a lookup that throws or takes longer than 30 seconds arrives as an error. saveSession clears
 * LoginManager's cached session before saving, so the next getSession reloads the user by token.
 * The login checks delegate to LoginManager.
 */
package com.jalterel.impl;

import android.graphics.Bitmap;

import io.reactivex.Observable;

import com.jalterel.app.core.rx.transformer.SchedulerTransformers;
import com.jalterel.api.base.ApiBase;
import com.jalterel.contract.LocalDataSource;
import com.jalterel.model.DeviceInfo;
import com.jalterel.session.LoginManager;
import com.jalterel.api.ResponseParser;
import com.jalterel.db.dao.api.UserDao;
import com.jalterel.db.entity.User;
import com.jalterel.base.prefs.Prefs;
import com.jalterel.base.storage.Database;
import com.jalterel.support.log.Logger;

import javax.inject.Inject;
import javax.inject.Named;

public class CacheServiceImpl extends ApiBase implements LocalDataSource {
    private static final String TAG = "CacheServiceImpl";
    @Inject
    @Named("PREFS_GLOBAL")
    Prefs globalPrefs;
    @Inject
    @Named("PREFS_USER")
    Prefs userPrefs;
    @Inject
    Database database;

    @Inject
    ResponseParser apiClient;
    @Inject
    UserDao dao;
    @Inject
    LoginManager loginManager;

    public CacheServiceImpl() {
        // The fields come from the user store, so this class can only be built once that store
        // exists.
        getUserStore().inject(this);
    }

    @Override
    public Observable<User> getSession() {
        return callWithTimeout(this::loadSession).compose(SchedulerTransformers.ioToMainSingle());
    }

    /**
     * Never yields null, because LoginManager falls back to User.NOT_LOGIN_USER.
     */
    private User loadSession() throws Throwable {
        return loginManager.getSession();
    }

    @Override
    public Observable<User> getChannelCache(String channelCode) {
        return null;
    }

    @Override
    public void saveSession(User session) {
        try {
            // Clearing happens first, so even a failed save leaves the cache empty and the next
            // getSession reloads it; the save failure is only logged.
            loginManager.clear();
            dao.save(session);
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    @Override
    public boolean isLoggedIn() {
        return loginManager.isLoggedIn();
    }

    @Override
    public boolean isSignedIn() {
        // Gives the same result as isLoggedIn, since LoginManager.isSignedIn delegates to it.
        return loginManager.isSignedIn();
    }

    @Override
    public Observable<Bitmap> loadBitmap(DeviceInfo deviceInfo) {
        return null;
    }

    @Override
    public Observable<User> loadFavorites() {
        return null;
    }


}
