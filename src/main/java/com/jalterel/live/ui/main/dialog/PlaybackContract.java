/*
 * Defines two interfaces: PlaybackView is implemented by PlaybackPresenter for stored settings and
 * the collect check, and MenuView by the dialogs to receive the collect result.
 */
package com.jalterel.live.ui.main.dialog;

import com.jalterel.api.response.ChannelListResponse.ChannelBean;
import com.jalterel.player.config.PlayerType;
import com.jalterel.player.config.ScaleType;
import com.jalterel.player.config.ViewType;
import com.jalterel.support.mvp.core.BaseView;
import com.jalterel.support.viewer.delegate.UiHost;

/** This specifies the contract between the view and the presenter. */
public class PlaybackContract {
    /**
     * Method names don't match what PlaybackPresenter stores: setLineCount writes the player type,
     * and setCurrentLine writes the screen type.
     */
    interface PlaybackView extends BaseView {
		PlayerType getLineInfo();

		void setLineCount(int nr);

		void collect(ChannelBean currentLineInfo);

		void setAutoStart(boolean b);

		ScaleType getSettings();

		void setCurrentLine(int currentLine);

		void setViewType(int rendType);

		ViewType getViewType();

		boolean isAutoStart();
	}

    /**
     * Extends UiHost so that the presenter's injected UiHost can be cast to it.
     */
    interface MenuView extends UiHost {
		void setCollected(boolean collected);
	}
}
