/*
 * Declares typed get and set pairs for app settings; AppPrefsImpl stores each pair under one key
 * in the global Prefs.
 */
package com.jalterel.contract;

public interface AppPrefs {
    void setUserToken(String userToken);

    void setChannelCode(String channelCode);

    void setColumns(String columns);

    void setBoot(boolean isBoot);

    String getUserToken();

    String getChannelCode();

    String getColumns();

    boolean isBoot();

    void setHqRenderType(int type);

    void setPlayerType(int type);

    int getHqRenderType();

    int getPlayerType();

    int getScreenType();

    void setScreenType(int type);
}
