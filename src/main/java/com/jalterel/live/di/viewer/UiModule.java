/*
 * Dagger module that returns the UiHost it was created with; every presenter in the component
 * shares it.
 */
package com.jalterel.live.di.viewer;

import com.jalterel.support.viewer.delegate.UiHost;

import dagger.Module;
import dagger.Provides;

@Module
public class UiModule {

    private final UiHost host;

    public UiModule(UiHost host) {
        this.host = host;
    }

    @Provides
    public UiHost provideUiHost() {
        return host;
    }
}
