/*
 * BaseVideoView calls these after its own hooks. onVideoStopped comes only on detach from the
 * window, onVideoPaused from pausePlayback, and onVideoPlaying also from resumePlayback once the
 * player is prepared.
 */
package com.jalterel.player.listener;

/**
 * Playback events of BaseVideoView, on the main thread. onVideoPreparing: a new address is being
 * opened; onVideoSeeking: the player buffers; onVideoPlaying: playback started, resumed or went on
 * after buffering.
 */
public interface HqVideoViewListener {
    void onVideoError(Throwable th);
    void onVideoCompleted();
    void onVideoPaused();
    void onVideoPlaying();
    void onVideoPrepared();
    void onVideoPreparing();
    void onVideoSeeking();
    void onVideoStopped();
}
