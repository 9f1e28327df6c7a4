/*
 * Declares local session access; CacheServiceImpl answers the login checks through LoginManager,
 * and its saveSession also resets LoginManager's cached session.
 */
package com.jalterel.contract;

import android.graphics.Bitmap;

import io.reactivex.Observable;

import com.jalterel.model.DeviceInfo;
import com.jalterel.db.entity.User;

/**
 * CacheServiceImpl implements this.
 */
public interface LocalDataSource {

    Observable<User> getSession();

    Observable<User> getChannelCache(String url);

    void saveSession(User session);

    Observable<Bitmap> loadBitmap(DeviceInfo deviceInfo);

    Observable<User> loadFavorites();

    boolean isLoggedIn();

    boolean isSignedIn();

}
