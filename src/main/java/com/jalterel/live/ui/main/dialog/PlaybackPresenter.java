/*
 * Reads and writes playback preferences through AppPrefs, turning stored ordinals into PlayerType,
 * ScaleType and ViewType values via PlayerFactory. collect asks ApiService about a channel and
 * pushes the Boolean result to the attached MenuView. The view is passed to the constructor, while
 * appPrefs and apiService are field-injected only after construction, so no method works until
 * injection has finished.
 */
package com.jalterel.live.ui.main.dialog;

import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;
import com.jalterel.api.response.ChannelListResponse.ChannelBean;
import com.jalterel.live.application.rx.RxSchedulers;
import com.jalterel.live.ui.base.presenter.BasePresenter;
import com.jalterel.live.util.PlayerFactory;
import com.jalterel.player.config.PlayerType;
import com.jalterel.player.config.ScaleType;
import com.jalterel.player.config.ViewType;
import com.jalterel.support.viewer.delegate.UiHost;
import com.jalterel.support.rx.ValueObserver;
import com.jalterel.support.rx.exception.SupportResult;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class PlaybackPresenter extends BasePresenter implements PlaybackContract.PlaybackView {
	/**
	 * A weak reference, so the presenter does not keep the dialog reachable.
	 */
	private WeakReference<PlaybackContract.MenuView> viewRef;

	@Inject AppPrefs appPrefs;
	@Inject
	ApiService apiService;

	@Inject public PlaybackPresenter(UiHost view) {
		// The UiHost passed in must implement MenuView, or the cast throws ClassCastException.
		viewRef = new WeakReference<>((PlaybackContract.MenuView) view);
	}

	@Override public PlayerType getLineInfo() {
		// Reads back as a PlayerType the ordinal that setLineCount stores.
		return PlayerFactory.playerTypeFromOrdinal(appPrefs.getPlayerType());
	}

	@Override public void setLineCount(int nr) {
		appPrefs.setPlayerType(nr);
	}

	@Override public ScaleType getSettings() {
		// Reads back as a ScaleType the ordinal that setCurrentLine stores.
		return PlayerFactory.scaleTypeFromOrdinal(appPrefs.getScreenType());
	}

	@Override public void setCurrentLine(int currentLine) {
		appPrefs.setScreenType(currentLine);
	}

	@Override public void collect(final ChannelBean currentLineInfo) {
		// Results are delivered on RxSchedulers.defaultScheduler before they reach the view.
		apiService.checkRecord(currentLineInfo).observeOn(RxSchedulers.defaultScheduler()).subscribe(new ValueObserver() {
			@Override
			public void onNextValue(Object value) {
				// The emitted value is cast to Boolean; any other type throws ClassCastException.
				onCollectResult((Boolean) value);
			}

			@Override public void onSubscribe(Disposable c) {
				// The subscription is registered with BasePresenter through addDisposable.
				PlaybackPresenter.this.addDisposable(c);
			}

			public void onCollectResult(Boolean success) {
				viewRef.get().setCollected(success);
			}

			@Override public void onError(SupportResult result) {
				// Errors go to ValueObserver's own handling; the view is not updated, so the
				// collect label keeps its current text.
				super.onError(result);
			}
		});
	}

	@Override public ViewType getViewType() {
		return PlayerFactory.viewTypeFromOrdinal(appPrefs.getHqRenderType());
	}

	@Override public void setViewType(int rendType) {
		// Expects a ViewType ordinal, as FixSureDialog passes it.
		appPrefs.setHqRenderType(rendType);
	}

	@Override public boolean isAutoStart() {
		return appPrefs.isBoot();
	}

	@Override public void setAutoStart(boolean b) {
		appPrefs.setBoot(b);
	}
}
