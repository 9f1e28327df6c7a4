/*
 * Dagger members injector for ChannelDialog that sets its package-private presenter field from a
 * Provider, calling get() on each injection. The instance method rejects a null target with
 * NullPointerException. The static injectMembers writes the field without that check.
 */
package com.jalterel.live.ui.main.channel;

import dagger.MembersInjector;

import com.jalterel.live.ui.main.MainPresenter;

import javax.inject.Provider;

public final class ChannelDialog_MembersInjector
		implements MembersInjector<ChannelDialog> {
	private final Provider<MainPresenter>
			presenterProvider;
	public ChannelDialog_MembersInjector(Provider<MainPresenter> presenterProvider) {
		// Checked only when Java assertions are enabled.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}
	public static MembersInjector<ChannelDialog>
	create(Provider<MainPresenter> presenterProvider) {
		return new ChannelDialog_MembersInjector(presenterProvider);
	}
	@Override
	public void injectMembers(ChannelDialog instance) {
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}
	public static void injectMembers(
			ChannelDialog instance, Provider<MainPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
