/*
 * Contract for injecting one host's screens and dialogs. The overload is chosen by the argument's
 * compile-time type, so each listed class needs its own method.
 */
package com.jalterel.live.di.viewer;

import com.jalterel.live.ui.main.MainActivity;
import com.jalterel.live.ui.main.channel.ChannelDialog;
import com.jalterel.live.ui.main.dialog.FixSureDialog;
import com.jalterel.live.ui.main.dialog.MenuDialog;
import com.jalterel.live.ui.main.dialog.PlaySettingDialog;

/**
 * Injects the screens and dialogs of one host.
 */
public interface UiComponent {
    void inject(MainActivity activity);

    void inject(MenuDialog dialog);

    void inject(PlaySettingDialog dialog);

    void inject(FixSureDialog dialog);

    void inject(ChannelDialog dialog);
}
