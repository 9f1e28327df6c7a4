/*
 * Holds a single shared PlayerConfig and swaps it in one write, so readers always get a complete
 * config that is never null.
 */
package com.jalterel.player;

import com.jalterel.player.config.PlayerConfig;

/**
 * Holds the process-wide player config. BaseVideoView reads the view type when it is created and
 * the scale type whenever it lays out a video.
 */
public class PlayerManager {

    private static final PlayerManager INSTANCE = new PlayerManager();

    /**
     * Volatile, so a config set on one thread is seen at the next read on another; PlayerConfig's
     * fields are final, so the whole config is swapped at once.
     */
    private volatile PlayerConfig config = new PlayerConfig.Builder().build();

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    /**
     * A null config restores the defaults.
     */
    public void setConfig(PlayerConfig config) {
        this.config = config != null ? config : new PlayerConfig.Builder().build();
    }
}
