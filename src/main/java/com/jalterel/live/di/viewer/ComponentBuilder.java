/*
 * Hand-built UiComponent for one host: the Builder takes an AppComponent and a UiModule, the
 * constructor turns them into one provider per presenter, and each inject method wraps the
 * matching provider in that target's members injector. MainActivity and ChannelDialog use the main
 * presenter provider; the menu, play-setting and fix-sure dialogs use the playback one. Both
 * presenters share the same host, prefs and API providers.
 */
package com.jalterel.live.di.viewer;

import com.jalterel.app.core.AppComponent;
import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;
import com.jalterel.live.ui.main.MainActivity;
import com.jalterel.live.ui.main.MainActivity_MembersInjector;
import com.jalterel.live.ui.main.MainPresenter;
import com.jalterel.live.ui.main.MainPresenter_Factory;
import com.jalterel.live.ui.main.MainPresenter_MembersInjector;
import com.jalterel.live.ui.main.channel.ChannelDialog;
import com.jalterel.live.ui.main.channel.ChannelDialog_MembersInjector;
import com.jalterel.live.ui.main.dialog.FixSureDialogMembersInjector;
import com.jalterel.live.ui.main.dialog.FixSureDialog;
import com.jalterel.live.ui.main.dialog.MenuDialog;
import com.jalterel.live.ui.main.dialog.MenuDialogMembersInjector;
import com.jalterel.live.ui.main.dialog.PlaySettingDialog;
import com.jalterel.live.ui.main.dialog.PlaySettingDialog_MembersInjector;
import com.jalterel.live.ui.main.dialog.PlaybackPresenter;
import com.jalterel.live.ui.main.dialog.PlaybackPresenterFactory;
import com.jalterel.live.ui.main.dialog.PlaybackPresenterMembersInjector;
import com.jalterel.support.viewer.delegate.UiHost;

import javax.inject.Provider;

/**
 * The UiComponent of one host, wired through the generated factories and members injectors.
 */
public final class ComponentBuilder implements UiComponent {

    private final Provider<MainPresenter> mainPresenterProvider;

    private final Provider<PlaybackPresenter> playbackPresenterProvider;

    /**
     * All three providers are bound method references, so the builder's values are read here once.
     * A null appComponent or uiModule throws NullPointerException at build, and every get() calls
     * back into the AppComponent or UiModule.
     */
    private ComponentBuilder(Builder builder) {
        Provider<UiHost> hostProvider = builder.uiModule::provideUiHost;
        Provider<ApiService> apiServiceProvider = builder.appComponent::apiService;
        Provider<AppPrefs> appPrefsProvider = builder.appComponent::appPrefs;
        // Built once per component and reused by every inject call, so whether two targets share a
        // presenter instance depends on MainPresenter_Factory.
        mainPresenterProvider = MainPresenter_Factory.create(
                MainPresenter_MembersInjector.create(appPrefsProvider, apiServiceProvider), hostProvider);
        playbackPresenterProvider = PlaybackPresenterFactory.create(
                PlaybackPresenterMembersInjector.create(appPrefsProvider, apiServiceProvider), hostProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MainActivity activity) {
        // Makes a members injector from the stored provider on each call, so inject can be
        // repeated for new instances with the same wiring.
        MainActivity_MembersInjector.create(mainPresenterProvider).injectMembers(activity);
    }

    @Override
    public void inject(MenuDialog dialog) {
        MenuDialogMembersInjector.create(playbackPresenterProvider).injectMembers(dialog);
    }

    @Override
    public void inject(PlaySettingDialog dialog) {
        PlaySettingDialog_MembersInjector.create(playbackPresenterProvider).injectMembers(dialog);
    }

    @Override
    public void inject(FixSureDialog dialog) {
        FixSureDialogMembersInjector.create(playbackPresenterProvider).injectMembers(dialog);
    }

    @Override
    public void inject(ChannelDialog dialog) {
        ChannelDialog_MembersInjector.create(mainPresenterProvider).injectMembers(dialog);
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

        /**
         * Returns the interface type, so callers see only the inject methods.
         */
        public UiComponent build() {
            return new ComponentBuilder(this);
        }
    }
}
