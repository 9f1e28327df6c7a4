package com.jalterel.live.ui.main.video;

import com.jalterel.api.response.LineListResponse;
import com.jalterel.support.mvp.presenter.MvpPresenter;
import com.jalterel.support.mvp.view.UiHost;

public class VideoContract {

    /**
     * ZuiVideoView implements this. showChannels receives the response fetched by
     * Presenter.loadChannels.
     */
    public interface View2 extends UiHost {
        void showChannels(LineListResponse result);
    }

    public interface Presenter extends MvpPresenter {
        void loadChannels(String channelId);
    }
}
