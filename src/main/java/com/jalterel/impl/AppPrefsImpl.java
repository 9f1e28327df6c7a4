/*
 * Stores app settings as single keys in the global Prefs injected at construction. Each setter
 * writes one key and calls apply. Each getter reads its key back with a default: 0 for the ints,
 * "" for channel code and columns, and not_login_token for the token.
 */
package com.jalterel.impl;

import com.jalterel.api.base.ApiBase;
import com.jalterel.contract.AppPrefs;
import com.jalterel.base.prefs.Prefs;

import javax.inject.Inject;
import javax.inject.Named;

/**
 *  参数存储实现
 */
public class AppPrefsImpl extends ApiBase implements AppPrefs {
    /**
     * This is the PREFS_GLOBAL instance; LoginManager and UserPrefsModule read the same
     * PREFS_GLOBAL_USER_TOKEN key name through the global store.
     */
    @Inject
    @Named("PREFS_GLOBAL")
    Prefs prefs;
    public AppPrefsImpl() {
        // Runs in the constructor, so prefs is set before any getter or setter.
        getGlobalStore().inject(this);
    }

    @Override
    public int getHqRenderType() {
        return prefs.getInt("PREFS_SELECT_HQRENDERTYPE", 0);
    }

    @Override
    public void setHqRenderType(int type) {
        prefs.putInt("PREFS_SELECT_HQRENDERTYPE", type).apply();
    }

    @Override
    public int getPlayerType() {
        return prefs.getInt("PREFS_SELECT_PLAYER", 0);
    }

    @Override
    public void setPlayerType(int type) {
        prefs.putInt("PREFS_SELECT_PLAYER", type).apply();
    }

    @Override
    public int getScreenType() {
        return prefs.getInt("PREFS_SELECT_SCREEN", 0);
    }

    @Override
    public void setScreenType(int type) {
        prefs.putInt("PREFS_SELECT_SCREEN", type).apply();
    }

    @Override
    public String getUserToken() {
        // The default is the same sentinel that LoginManager treats as not logged in.
        return prefs.getString("PREFS_GLOBAL_USER_TOKEN", "not_login_token");
    }

    @Override
    public void setUserToken(String userToken) {
        prefs.putString("PREFS_GLOBAL_USER_TOKEN", userToken).apply();
    }

    @Override
    public String getChannelCode() {
        return prefs.getString("PREFS_CHANNEL_CODE", "");
    }

    @Override
    public void setChannelCode(String userToken) {
        prefs.putString("PREFS_CHANNEL_CODE", userToken).apply();
    }

    @Override
    public String getColumns() {
        return prefs.getString("PREFS_COLUMNS", "");
    }

    @Override
    public void setColumns(String userToken) {
        prefs.putString("PREFS_COLUMNS", userToken).apply();
    }

    @Override
    public void setBoot(boolean isBoot) {
        prefs.putBoolean("PREFS_IS_BOOT", isBoot).apply();
    }

    @Override
    public boolean isBoot() {
        // No default is passed, so the result for an unset key depends on Prefs.getBoolean.
        return prefs.getBoolean("PREFS_IS_BOOT");
    }
}
