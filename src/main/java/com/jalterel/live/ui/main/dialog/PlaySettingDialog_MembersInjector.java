/*
 * Dagger members injector for PlaySettingDialog that sets its package-private presenter field from
 * a Provider on each injection. Only the instance method checks for a null target and throws
 * NullPointerException. The static form writes the field directly.
 */
package com.jalterel.live.ui.main.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaySettingDialog_MembersInjector
		implements MembersInjector<PlaySettingDialog> {
	private final Provider<PlaybackPresenter>
			presenterProvider;
	public PlaySettingDialog_MembersInjector(Provider<PlaybackPresenter> presenterProvider) {
		// Evaluated only when Java assertions are enabled.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}
	public static MembersInjector<PlaySettingDialog>
	create(Provider<PlaybackPresenter> presenterProvider) {
		return new PlaySettingDialog_MembersInjector(presenterProvider);
	}
	@Override
	public void injectMembers(PlaySettingDialog instance) {
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}
	public static void injectMembers(
			PlaySettingDialog instance, Provider<PlaybackPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
