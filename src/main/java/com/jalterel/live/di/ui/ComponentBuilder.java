/*
 * Hand-built component for the video view: the Builder collects an AppComponent and a UiModule,
 * build wires them into a ZuiVideoView members injector, and inject fills in one view. Both
 * builder values must be set before build.
 */
package com.jalterel.live.di.ui;

import com.jalterel.app.core.AppComponent;
import com.jalterel.live.ui.main.video.VideoPresenterFactory;
import com.jalterel.live.ui.main.video.VideoPresenterMembersInjector;
import com.jalterel.live.ui.main.video.ZuiVideoView;
import com.jalterel.live.ui.main.video.ZuiVideoViewMembersInjector;

/**
 * The video view's component, wired through the generated factory and members injectors.
 */
public final class ComponentBuilder {

    private final ZuiVideoViewMembersInjector injector;

    private ComponentBuilder(Builder builder) {
        // The method references are bound when this runs, so a null appComponent or uiModule
        // throws NullPointerException here, not at injection. Each provider get() then calls
        // appPrefs(), apiService() or provideUiHost() afresh.
        injector = new ZuiVideoViewMembersInjector(VideoPresenterFactory.create(
                VideoPresenterMembersInjector.create(builder.appComponent::appPrefs, builder.appComponent::apiService),
                builder.uiModule::provideUiHost));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ZuiVideoView view) {
        injector.injectMembers(view);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private UiModule uiModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder uiModule(UiModule uiModule) {
            this.uiModule = uiModule;
            return this;
        }

        public ComponentBuilder build() {
            return new ComponentBuilder(this);
        }
    }
}
