/*
 * Pairs the main screen's presenter requests with the view callbacks that deliver their results.
 * loadColumns answers through onColumnsLoaded, loadChannels through onChannelsLoaded,
 * loadDefaultChannel through onDefaultChannelLoaded, loadAppStart through onAppStartLoaded, and
 * setFavorite through onPanelFocus.
 */
package com.jalterel.live.ui.main;

import com.jalterel.api.response.ChannelListResponse;
import com.jalterel.api.response.ColumnsResponse;
import com.jalterel.api.response.ProgramListResponse;
import com.jalterel.support.mvp.presenter.UiPresenter;
import com.jalterel.support.viewer.delegate.UiHost;

public class MainContract {

    public interface Presenter extends UiPresenter {
        void loadColumns();

        /**
         * pageNumber > 0 selects the two-argument getChannels, otherwise the one-argument form.
         * One special columnId loads favorites instead.
         */
        void loadChannels(String columnId, int pageNumber);

        void setFavorite(boolean isCol, ChannelListResponse.ChannelBean channel);

        void loadDefaultChannel();

        /**
         * MainActivity passes "channelCode,channelName", which is the format that
         * loadDefaultChannel splits apart.
         */
        void saveLastChannel(String channel);

        void saveLastColumn(String channel);

        void loadAppStart();
    }

    public interface View2 extends UiHost {
        void onColumnsLoaded(ColumnsResponse columns, int selectedColumn);

        void onChannelsLoaded(ChannelListResponse channels);

        void onDefaultChannelLoaded(ChannelListResponse.ChannelBean channel);

        /**
         * MainPresenter passes the isCol flag of a completed favorite save or removal.
         */
        void onPanelFocus(boolean focus);

        void onAppStartLoaded(ProgramListResponse response);
    }
}
