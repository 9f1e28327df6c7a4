/*
 * Keeps three settings that never change after build. The Builder starts from the defaults or from
 * an existing config, skips null or empty input, and build copies its current fields into a new
 * config, so later setter calls on the same builder leave configs already built unchanged.
 */
package com.jalterel.player.config;

/**
 * Player settings, made through {@link Builder}. The defaults are the first constant of each
 * enum, as in the stored settings.
 */
public class PlayerConfig {

    private final PlayerType[] playerTypes;
    private final ScaleType scaleType;
    private final ViewType viewType;

    private PlayerConfig(Builder builder) {
        this.playerTypes = builder.playerTypes;
        this.scaleType = builder.scaleType;
        this.viewType = builder.viewType;
    }

    public PlayerType[] getPlayerTypes() {
        // Hands out a copy, so a caller cannot change the decoder order a config holds.
        return playerTypes.clone();
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public ViewType getViewType() {
        return viewType;
    }

    /** Null arguments leave a setting unchanged. */
    public static class Builder {

        private PlayerType[] playerTypes = {PlayerType.IJK_PLAYER_HARD};
        private ScaleType scaleType = ScaleType.CENTER;
        private ViewType viewType = ViewType.SURFACE_VIEW;

        public Builder from(PlayerConfig config) {
            if (config != null) {
                // The array is shared rather than copied; PlayerConfig never writes into it and
                // only hands out clones.
                playerTypes = config.playerTypes;
                scaleType = config.scaleType;
                viewType = config.viewType;
            }
            return this;
        }

        public Builder setPlayerTypes(PlayerType[] playerTypes) {
            // A null or empty array keeps the current list, so every config has at least one
            // PlayerType.
            if (playerTypes != null && playerTypes.length > 0) this.playerTypes = playerTypes.clone();
            return this;
        }

        public Builder setScaleType(ScaleType scaleType) {
            if (scaleType != null) this.scaleType = scaleType;
            return this;
        }

        public Builder setViewType(ViewType viewType) {
            if (viewType != null) this.viewType = viewType;
            return this;
        }

        public PlayerConfig build() {
            // Each call makes a new config; the builder can go on being changed and built again.
            return new PlayerConfig(this);
        }
    }
}
