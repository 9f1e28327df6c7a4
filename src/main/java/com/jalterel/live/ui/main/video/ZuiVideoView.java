/*
 * A video view that asks its presenter for a channel's playback lines, keeps the returned list,
 * and plays a line by resolving its URL and then calling play. init builds the injection component
 * with this view as the UI host, which sets presenter, and then attaches the view. loadLines
 * clears the stored list and starts a fetch. showLines stores the response, reports the line count
 * and starts the first line. The three playLine methods choose a line from the stored list by its
 * 1-based number.
 */
package com.jalterel.live.ui.main.video;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Toast;

import com.jalterel.api.response.LineListResponse;
import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.di.ui.ComponentBuilder;
import com.jalterel.live.di.ui.UiModule;
import com.jalterel.live.util.UrlResolver;
import com.jalterel.player.widget.BaseVideoView;
import com.jalterel.support.mvp.lifecycle.LifecycleTarget;
import com.jalterel.support.mvp.lifecycle.ViewTarget;
import com.jalterel.support.mvp.view.UiHost;

import javax.inject.Inject;

public class ZuiVideoView extends BaseVideoView implements UrlResolver.ResolveCallback, VideoContract.View2 {

    public static final String TAG = "ZuiVideoView";

    /**
     * Receives the number of lines and the 1-based position of the line being played, as reported
     * by showLines.
     */
    public interface OnChannelListener {
        void onLineCountChanged(int total, int position);
    }

    /**
     * Set through setOnChannelListener; showLines calls it each time a non-empty list arrives.
     */
    OnChannelListener listener;

    public ZuiVideoView(Context context) {
        super(context);
    }

    public ZuiVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZuiVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public @Nullable
    Context getViewContext() {
        return null;
    }

    public void setOnChannelListener(OnChannelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDestroyed() {

    }

    @Override
    protected void onBufferingStart() {

    }

    @Override
    protected void onStopped() {

    }

    @Override
    protected void onCompleted() {

    }

    @Override
    protected void onResumed() {

    }

    @Override
    protected void onPaused() {

    }

    @Override
    protected void onLoadStart() {

    }

    @Override
    public void init() {
        super.init();
        // UiModule receives this view, so the VideoPresenter that the component injects is built
        // with this view as its host.
        ComponentBuilder.builder()
                .appComponent(LiveApplication.instance.appComponent)
                .uiModule(new UiModule(this))
                .build()
                .inject(this);
        // presenter stays null until inject returns, so attachView has to come after the component
        // is built.
        presenter.attachView(this);
    }

    @Override
    protected void onReset() {

    }

    @Override
    protected void onRenderingStart() {

    }

    @Override
    protected void onReleased() {

    }

    @Override
    protected void onSeekComplete() {

    }

    @Override
    protected void onBufferingEnd() {

    }

    @Override
    protected void onStarted() {

    }

    @Override
    public void hideLoading() {

    }

    @Inject
    VideoPresenter presenter;

    public void loadLines(String channelId) {
        // Clearing the list first makes the playLine methods do nothing until showLines delivers
        // the new channel's lines.
        lineData = null;
        presenter.loadLines(channelId);
    }

    LineListResponse lineData;

    /**
     * 1-based position of the playing line. showLines resets it to 1.
     */
    int currentIndex = 1;

    // Line indexes are 1-based; 0 means no line is selected.
    public void playSelectedLine(int lineIndex) {
        if (lineIndex == 0) {
            return;
        }

        if (lineData != null) {
            if (lineData.getData() != null && lineData.getData().size() > 0) {
                // lineIndex must lie between 1 and the list size; for example, lineIndex 3
                // resolves the URL of the element at index 2.
                UrlResolver.resolveUrl(lineData.getData().get(lineIndex - 1).getLineUrl(), this);
            } else {
                // Shown when the list is null or empty. A null lineData skips both branches
                // without a message.
                showMessage("当前频道无可用播放线路...");
            }
        }
    }

    public void playLineFromMenu(final int lineIndex) {
        if (lineIndex == 0) {
            return;
        }

        if (lineData != null) {
            if (lineData.getData() != null && lineData.getData().size() > 0) {
                UrlResolver.resolveUrl(lineData.getData().get(lineIndex - 1).getLineUrl(), this);
            } else {
                showMessage("当前频道无可用播放线路...");
            }
        }
    }

    /**
     * Chooses a line exactly as playSelectedLine and playLineFromMenu do, so a change to line
     * selection has to be made in all three.
     */
    public void playLineFromTab(final int lineIndex) {
        if (lineIndex == 0) {
            return;
        }

        if (lineData != null) {
            if (lineData.getData() != null && lineData.getData().size() > 0) {
                UrlResolver.resolveUrl(lineData.getData().get(lineIndex - 1).getLineUrl(), this);
            } else {
                showMessage("当前频道无可用播放线路...");
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public void showLines(LineListResponse response) {
        this.lineData = response;

        // A null or empty list leaves currentIndex and the listener untouched and only shows the
        // message.
        if (lineData.getData() != null && lineData.getData().size() > 0) {
            // Every new list starts again at its first line; with five lines, the listener
            // receives total 5 and position 1.
            currentIndex = 1;
            listener.onLineCountChanged(lineData.getData().size(), currentIndex);
            // resolveUrl gets this view as its callback, and onResolved hands the URL it reports
            // to play.
            UrlResolver.resolveUrl(lineData.getData().get(currentIndex - 1).getLineUrl(), this);
        } else {
            showMessage("当前频道无可用播放线路...");
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(int msgId) {

    }

    @Override
    public void showMessage(String message) {
        // Used for the empty-list case in showLines and in the playLine methods, and shown briefly
        // as a Toast.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int msgId) {

    }

    @Override
    protected void onPlayError(int code) {
    }

    @Override
    protected void onPrepared() {

    }

    @Override
    public void onResolved(String urlString) {
        play(urlString);
    }

    @Override
    public UiHost bind(ViewTarget target) {
        return null;
    }

    @Override
    public UiHost bind(LifecycleTarget target) {
        return null;
    }
}
