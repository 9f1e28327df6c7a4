/*
 * BaseVideoView reads it at every measure; reordering the constants would change how stored
 * ordinals read back.
 */
package com.jalterel.player.config;

/**
 * How the video fills the view, in the order of the play settings' screen labels (the ordinal is
 * stored). CENTER fits the whole picture, CENTER_CROP fills and crops, both keeping the aspect;
 * STRETCH fills the view.
 */
public enum ScaleType {
    CENTER,
    CENTER_CROP,
    STRETCH
}
