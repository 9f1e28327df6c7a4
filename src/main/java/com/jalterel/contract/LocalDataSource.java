package com.jalterel.contract;

import android.graphics.Bitmap;

import io.reactivex.Observable;

import com.jalterel.model.DeviceInfo;
import com.jalterel.db.entity.User;

/**
 * CacheServiceImpl implements this. There, loadChannels yields the current session User.
 */
public interface LocalDataSource {

    Observable<User> loadChannels();

    Observable<User> getChannelCache(String url);

    void runAction(User session);

    Observable<Bitmap> loadBitmap(DeviceInfo deviceInfo);

    Observable<User> loadFavorites();

    boolean isLoggedIn();

    boolean isSignedIn();

}
