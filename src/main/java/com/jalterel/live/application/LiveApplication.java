/*
 * Runs once per process before any activity: it records the singleton, checks for a television UI
 * mode, applies the library configuration, builds the AppComponent, sets up screen scaling from
 * the display metrics and copies three stored player choices into the global player configuration.
 * The static fields are the state other screens read, and only instance and isPhone are set here.
 */
package com.jalterel.live.application;

import android.app.Application;
import android.content.res.Configuration;

import com.jalterel.app.AppConfigurator;
import com.jalterel.app.core.AppComponent;
import com.jalterel.contract.AppPrefs;
import com.jalterel.live.util.PlayerFactory;
import com.jalterel.player.PlayerManager;
import com.jalterel.player.config.PlayerConfig;
import com.jalterel.player.config.PlayerType;
import com.jalterel.support.app.AppConfig;
import com.jalterel.support.gonzalez.ScreenAdapter;

/**
 * Sets the app up: the kind of device, configuration, the object graph, screen scaling and the
 * stored player settings. The start configuration (notice text, exit image, contact) arrives
 * later from the app-start call.
 */
public class LiveApplication extends Application {

    public static LiveApplication instance;

    public static String marqueeText;

    public static String exitImageUrl;

    public static CharSequence contactInfo;

    public static boolean isTouchMode;

    public static boolean isPhone;

    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A device whose UI mode is not television is a phone: the channel panel takes its touch
        // layout.
        isPhone = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION;
        AppConfigurator.getInstance().setConfig(new AppConfig().setApplication(this)).apply();
        appComponent = new AppComponent();
        ScreenAdapter.getInstance().init(getResources().getDisplayMetrics());
        AppPrefs prefs = appComponent.appPrefs();
        // The builder starts from the current config, so only player type, scale type and view
        // type change. Each stored ordinal goes through PlayerFactory, so a value out of range
        // falls back to the first enum constant instead of throwing.
        PlayerManager.getInstance().setConfig(new PlayerConfig.Builder()
                .from(PlayerManager.getInstance().getConfig())
                .setPlayerTypes(new PlayerType[]{PlayerFactory.playerTypeFromOrdinal(prefs.getPlayerType())})
                .setScaleType(PlayerFactory.scaleTypeFromOrdinal(prefs.getScreenType()))
                .setViewType(PlayerFactory.viewTypeFromOrdinal(prefs.getHqRenderType()))
                .build());
    }
}
