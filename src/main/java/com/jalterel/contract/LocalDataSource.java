package com.jalterel.contract;

import android.graphics.Bitmap;

import b.a.y;

import com.jalterel.model.DeviceInfo;
import com.jalterel.db.entity.User;

/**
 * CacheServiceImpl implements this. There, loadChannels yields the current session User.
 */
public interface LocalDataSource {

    y<User> loadChannels();

    y<User> getChannelCache(String url);

    void runAction(User session);

    y<Bitmap> loadBitmap(DeviceInfo deviceInfo);

    y<User> loadFavorites();

    boolean isLoggedIn();

    boolean isSignedIn();

}
