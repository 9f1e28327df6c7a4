/*
 * Release always returns the view to IDLE; only play leads to PREPARING.
 */
package com.jalterel.player.state;

/**
 * State returned by BaseVideoView.getPlayerState().
 */
public enum PlayerState {
    PLAYER_STATE_IDLE,
    PLAYER_STATE_PREPARING,
    PLAYER_STATE_PLAYING,
    PLAYER_STATE_PAUSED,
    PLAYER_STATE_COMPLETED,
    PLAYER_STATE_ERROR
}
