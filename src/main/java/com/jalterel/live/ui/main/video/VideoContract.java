package com.jalterel.live.ui.main.video;

import com.jalterel.api.response.LineListResponse;
import com.jalterel.support.mvp.presenter.MvpPresenter;
import com.jalterel.support.mvp.view.UiHost;

public class VideoContract {

    /**
     * ZuiVideoView implements this. showLines receives the response fetched by
     * Presenter.loadLines.
     */
    public interface View2 extends UiHost {
        void showLines(LineListResponse result);
    }

    public interface Presenter extends MvpPresenter {
        void loadLines(String channelId);
    }
}
