/*
 * Dagger module that gives the ZuiVideoView it holds as the UiHost, so the injected view is also
 * its presenter's host.
 */
package com.jalterel.live.di.ui;

import com.jalterel.live.ui.main.video.ZuiVideoView;
import com.jalterel.support.mvp.view.UiHost;

import dagger.Module;
import dagger.Provides;

@Module
public class UiModule {

    private final ZuiVideoView view;

    public UiModule(ZuiVideoView view) {
        this.view = view;
    }

    @Provides
    public UiHost provideUiHost() {
        return view;
    }
}
