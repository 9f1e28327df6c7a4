/*
 * Fills ApiServiceImpl's package-private dao and client fields from their Providers. injectMembers
 * sets both in one call, while the static injectDao and injectClient each set one field.
 */
package com.jalterel.impl;

import com.jalterel.api.ResponseParser;
import com.jalterel.db.dao.api.ChannelDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiServiceImpl_MembersInjector implements MembersInjector<ApiServiceImpl> {
  private final Provider<ChannelDao> daoProvider;

  private final Provider<ResponseParser> clientProvider;

  public ApiServiceImpl_MembersInjector(
      Provider<ChannelDao> daoProvider, Provider<ResponseParser> clientProvider) {
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<ApiServiceImpl> create(
      Provider<ChannelDao> daoProvider, Provider<ResponseParser> clientProvider) {
    return new ApiServiceImpl_MembersInjector(daoProvider, clientProvider);
  }

  @Override
  public void injectMembers(ApiServiceImpl instance) {
    // A null instance fails here, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked on every injection, so their scoping decides whether instances are
    // shared.
    instance.dao = daoProvider.get();
    instance.client = clientProvider.get();
  }

  public static void injectDao(ApiServiceImpl instance, Provider<ChannelDao> daoProvider) {
    instance.dao = daoProvider.get();
  }

  public static void injectClient(ApiServiceImpl instance, Provider<ResponseParser> clientProvider) {
    instance.client = clientProvider.get();
  }
}
