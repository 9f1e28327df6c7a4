/*
 * Keeps one MediaPlayer per address. play releases the old player and builds a new one whose
 * callbacks all check that they come from the current player, so late events of a released player
 * are dropped. The render surface is tracked apart from the player and handed over whichever of
 * the two appears first. The state field decides what pause, resume and release may do, while
 * prepared and the video size are reset on each release and feed onMeasure.
 */
package com.jalterel.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.jalterel.player.PlayerManager;
import com.jalterel.player.config.ScaleType;
import com.jalterel.player.config.ViewType;
import com.jalterel.player.listener.HqVideoViewListener;
import com.jalterel.player.state.PlayerState;

import java.io.IOException;

/**
 * Plays one address at a time through android.media.MediaPlayer, whatever the PlayerType, on a
 * SurfaceView or TextureView chosen by the config's ViewType when the view is made, scaled by the
 * config's ScaleType. Events go to the protected hooks, then to the listener if one is set.
 */
public abstract class BaseVideoView extends FrameLayout {

    /**
     * Used only to post setup errors; releasePlayer empties its queue, and the post also checks
     * the player, so a stale error is never delivered.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View renderView;
    /** The render view's surface while it exists. */
    private Surface surface;

    /**
     * Null between releasePlayer and the next play; every callback compares its player against
     * this field.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True from the prepared callback until release; resumePlayback starts the player only when it
     * is set.
     */
    private boolean prepared;
    /**
     * Both stay 0 until a size is known, and then onMeasure leaves the render view at
     * MATCH_PARENT.
     */
    private int videoWidth;
    private int videoHeight;
    private String videoUrl;
    private PlayerState state = PlayerState.PLAYER_STATE_IDLE;
    private HqVideoViewListener listener;

    public BaseVideoView(Context context) {
        super(context);
        init();
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adds the render view. Called by every constructor; an override calls super.init() first.
     */
    public void init() {
        // Removing any earlier render view lets a repeated init build a fresh one for the current
        // ViewType.
        removeAllViews();
        // The ViewType is read only here, so a config set later applies only to views made after
        // it.
        if (PlayerManager.getInstance().getConfig().getViewType() == ViewType.TEXTURE_VIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    // A TextureView gives a SurfaceTexture, which needs a Surface wrapped around
                    // it; this view owns that wrapper and releases it below.
                    setSurface(new Surface(texture));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    // The player lets go of the surface before the surface is released, and
                    // returning true lets the TextureView release the SurfaceTexture itself.
                    Surface old = surface;
                    setSurface(null);
                    if (old != null) old.release();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            renderView = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // The holder's surface belongs to the SurfaceView, so it is only handed on
                    // here and never released.
                    setSurface(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    setSurface(null);
                }
            });
            renderView = surfaceView;
        }
        // Gravity.CENTER keeps the render view centred when onMeasure makes it smaller or larger
        // than this view; any part larger than this view is clipped.
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setHqVideoViewListener(HqVideoViewListener listener) {
        this.listener = listener;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void playUrl(String url) {
        play(url);
    }

    /**
     * Releases the current player and opens url (an empty url does nothing); playback starts when
     * the player is prepared.
     */
    public void play(String url) {
        // For null or empty input nothing is released, and the current video keeps playing.
        if (TextUtils.isEmpty(url)) return;
        // Releasing first resets prepared, the size and the state, and drops queued errors of the
        // old player.
        releasePlayer();
        videoUrl = url;
        state = PlayerState.PLAYER_STATE_PREPARING;
        if (listener != null) listener.onVideoPreparing();
        onLoadStart();
        MediaPlayer mp = new MediaPlayer();
        // Set before any callback is registered, so the checks below match this player until the
        // next release.
        mediaPlayer = mp;
        mp.setOnPreparedListener(this::handlePrepared);
        mp.setOnInfoListener(this::handleInfo);
        mp.setOnVideoSizeChangedListener((p, width, height) -> {
            // requestLayout reruns onMeasure with the new size.
            if (p != mediaPlayer) return;
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        });
        mp.setOnSeekCompleteListener(p -> {
            if (p == mediaPlayer) onSeekComplete();
        });
        mp.setOnCompletionListener(p -> {
            if (p != mediaPlayer) return;
            state = PlayerState.PLAYER_STATE_COMPLETED;
            onCompleted();
            if (listener != null) listener.onVideoCompleted();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener as well; the player stays in its error state until released.
            if (p != mediaPlayer) return true;
            onPlayError(what);
            onError(new IOException("MediaPlayer error what=" + what + " extra=" + extra + " url=" + videoUrl));
            return true;
        });
        try {
            mp.setDataSource(url);
            // Without a surface the player still opens; setSurface hands the surface over once it
            // exists.
            if (surface != null) mp.setSurface(surface);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // Posted like the player's own errors, so a listener that plays another address from
            // onVideoError does not recurse.
            handler.post(() -> {
                // The check drops the error if a newer play replaced this player before the post
                // ran.
                if (mp == mediaPlayer) onError(e);
            });
        }
    }

    private void handlePrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) return;
        prepared = true;
        // The size is read here so layout does not have to wait for a size-change callback.
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        onPrepared();
        if (listener != null) listener.onVideoPrepared();
        requestLayout();
        // A video paused while preparing waits for resumePlayback.
        if (state == PlayerState.PLAYER_STATE_PREPARING) {
            // Only a state still PREPARING starts playback: a pause in the meantime set PAUSED,
            // and a released player already returned above.
            mp.start();
            state = PlayerState.PLAYER_STATE_PLAYING;
            onStarted();
            if (listener != null) listener.onVideoPlaying();
        }
    }

    private boolean handleInfo(MediaPlayer mp, int what, int extra) {
        if (mp != mediaPlayer) return false;
        // Buffering is reported to the listener as seeking. The end of buffering announces playing
        // again only in the PLAYING state, so a paused video stays paused for the listener.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            onBufferingStart();
            if (listener != null) listener.onVideoSeeking();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            onBufferingEnd();
            if (listener != null && state == PlayerState.PLAYER_STATE_PLAYING) listener.onVideoPlaying();
        } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            onRenderingStart();
        }
        return true;
    }

    /** Keeps the render surface and hands it to the player; a player made later gets it in play. */
    private void setSurface(Surface s) {
        // The surface is kept even with no player, so the next play can pass it on; null takes the
        // old surface away from the player.
        surface = s;
        if (mediaPlayer != null) mediaPlayer.setSurface(s);
    }

    /** Pauses a playing video, or keeps a preparing one from starting. */
    public void pausePlayback() {
        // Any other state, including IDLE, COMPLETED and ERROR, is left as it is.
        if (state != PlayerState.PLAYER_STATE_PLAYING && state != PlayerState.PLAYER_STATE_PREPARING) return;
        // MediaPlayer.pause is only called on a started player; for a preparing one, the PAUSED
        // state alone is what handlePrepared checks.
        if (state == PlayerState.PLAYER_STATE_PLAYING) mediaPlayer.pause();
        state = PlayerState.PLAYER_STATE_PAUSED;
        onPaused();
        if (listener != null) listener.onVideoPaused();
    }

    /** Undoes pausePlayback. */
    public void resumePlayback() {
        if (state != PlayerState.PLAYER_STATE_PAUSED) return;
        // Example: paused before prepare finished, the state goes back to PREPARING so that
        // handlePrepared starts playback, and no onVideoPlaying is sent until then.
        if (prepared) {
            mediaPlayer.start();
            state = PlayerState.PLAYER_STATE_PLAYING;
        } else {
            state = PlayerState.PLAYER_STATE_PREPARING;
        }
        onResumed();
        if (prepared && listener != null) listener.onVideoPlaying();
    }

    /** Stops, resets and releases the current player, if any. Callbacks of a released player are ignored. */
    protected void releasePlayer() {
        MediaPlayer mp = mediaPlayer;
        if (mp == null) return;
        // Clearing the field first makes every callback of mp stale, including any that the calls
        // below trigger.
        mediaPlayer = null;
        handler.removeCallbacksAndMessages(null);
        // stop is only called on a prepared player that has not failed; reset and release follow
        // in every case.
        if (prepared && state != PlayerState.PLAYER_STATE_ERROR) {
            mp.stop();
            onStopped();
        }
        mp.reset();
        onReset();
        mp.release();
        onReleased();
        // After this, onMeasure falls back to MATCH_PARENT until the next video reports a size.
        prepared = false;
        videoWidth = 0;
        videoHeight = 0;
        state = PlayerState.PLAYER_STATE_IDLE;
    }

    /** Reports a playback error; the player stays until the next play or detach. */
    public void onError(Throwable th) {
        // Used both for the player's own errors and for setup failures. ERROR makes releasePlayer
        // skip stop, and pause and resume then leave the player alone.
        state = PlayerState.PLAYER_STATE_ERROR;
        if (listener != null) listener.onVideoError(th);
    }

    /** Sizes the render view for the config's ScaleType before the children are measured. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Read at every measure, so a new ScaleType takes effect at the next layout.
        ScaleType scaleType = PlayerManager.getInstance().getConfig().getScaleType();
        LayoutParams lp = (LayoutParams) renderView.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        // STRETCH, an unknown video size or a zero size for this view keep MATCH_PARENT.
        if (scaleType != ScaleType.STRETCH && videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            // Example: a 1000×1000 view and a 1920×1080 video give sx ≈ 0.521 and sy ≈ 0.926.
            // CENTER takes the smaller scale and makes the render view 1000×563 (562.5 rounded).
            // CENTER_CROP takes the larger, giving 1778×1000, and the overflow is clipped.
            float sx = (float) width / videoWidth;
            float sy = (float) height / videoHeight;
            float scale = scaleType == ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
            lp.width = Math.round(videoWidth * scale);
            lp.height = Math.round(videoHeight * scale);
        }
        // super.onMeasure measures the render view with the params just set, so those params must
        // be in place before this call.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Every detach releases the player; attaching again does not reopen videoUrl, so a new
        // play is needed.
        releasePlayer();
        onDestroyed();
        if (listener != null) listener.onVideoStopped();
    }

    /**
     * Subclass hooks. onPlayError gets MediaPlayer's what code just before onError, and onStopped
     * runs only when a prepared player that has not failed is stopped.
     */
    protected abstract void onDestroyed();
    protected abstract void onBufferingStart();
    protected abstract void onStopped();
    protected abstract void onCompleted();
    protected abstract void onResumed();
    protected abstract void onPaused();
    protected abstract void onLoadStart();
    protected abstract void onReset();
    protected abstract void onRenderingStart();
    protected abstract void onReleased();
    protected abstract void onSeekComplete();
    protected abstract void onBufferingEnd();
    protected abstract void onStarted();
    protected abstract void onPlayError(int code);
    protected abstract void onPrepared();
}
