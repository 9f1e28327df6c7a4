/*
 * Kept in PlayerConfig as a non-empty array; BaseVideoView never reads it.
 */
package com.jalterel.player.config;

/**
 * Decoder choice, in the order of the play settings' decoder labels (the ordinal is stored).
 * BaseVideoView plays every type through android.media.MediaPlayer.
 */
public enum PlayerType {
    IJK_PLAYER_HARD,
    IJK_PLAYER_SOFT,
    EXO_PLAYER,
    SYSTEM_PLAYER
}
