/*
 * Read once per view in BaseVideoView.init, so a change only affects views made afterwards.
 */
package com.jalterel.player.config;

/**
 * The render view BaseVideoView creates (the ordinal is stored as the render type).
 */
public enum ViewType {
    SURFACE_VIEW,
    TEXTURE_VIEW
}
