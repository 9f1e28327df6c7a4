/*
 * Fills the six injected fields of CacheServiceImpl from their Providers. injectMembers sets all
 * six in a fixed order and rejects a null instance, while each static inject method sets a single
 * field. Both Prefs providers have the same type, so the caller must pass the PREFS_GLOBAL and
 * PREFS_USER providers in the right positions; nothing here tells them apart.
 */
package com.jalterel.impl;

import com.jalterel.session.LoginManager;
import com.jalterel.api.ResponseParser;
import com.jalterel.db.dao.api.UserDao;
import com.jalterel.base.prefs.Prefs;
import com.jalterel.base.storage.Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheServiceImpl_MembersInjector implements MembersInjector<CacheServiceImpl> {
  private final Provider<Database> databaseProvider;

  private final Provider<Prefs> globalPrefsProvider;

  private final Provider<Prefs> userPrefsProvider;

  private final Provider<UserDao> daoProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ResponseParser> apiClientProvider;

  /**
   * These asserts check for null providers only when assertions are enabled; otherwise a null
   * provider fails at its first get.
   */
  public CacheServiceImpl_MembersInjector(
      Provider<Database> databaseProvider,
      Provider<Prefs> globalPrefsProvider,
      Provider<Prefs> userPrefsProvider,
      Provider<UserDao> daoProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ResponseParser> apiClientProvider) {
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert globalPrefsProvider != null;
    this.globalPrefsProvider = globalPrefsProvider;
    assert userPrefsProvider != null;
    this.userPrefsProvider = userPrefsProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<CacheServiceImpl> create(
      Provider<Database> databaseProvider,
      Provider<Prefs> globalPrefsProvider,
      Provider<Prefs> userPrefsProvider,
      Provider<UserDao> daoProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ResponseParser> apiClientProvider) {
    return new CacheServiceImpl_MembersInjector(
        databaseProvider,
        globalPrefsProvider,
        userPrefsProvider,
        daoProvider,
        loginManagerProvider,
        apiClientProvider);
  }

  @Override
  public void injectMembers(CacheServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in constructor order, not declaration order, and each get may create a new
    // object unless its provider is scoped.
    instance.database = databaseProvider.get();
    instance.globalPrefs = globalPrefsProvider.get();
    // The user Prefs is named from whatever token the global prefs held when UserPrefsModule built
    // it.
    instance.userPrefs = userPrefsProvider.get();
    instance.dao = daoProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.apiClient = apiClientProvider.get();
  }

  /**
   * Each static setter replaces one field without the null-instance check of injectMembers, so a
   * null instance throws NullPointerException at the field write.
   */
  public static void injectDatabase(CacheServiceImpl instance, Provider<Database> databaseProvider) {
    instance.database = databaseProvider.get();
  }

  public static void injectGlobalPrefs(CacheServiceImpl instance, Provider<Prefs> globalPrefsProvider) {
    instance.globalPrefs = globalPrefsProvider.get();
  }

  /**
   * Takes the same Provider<Prefs> type as injectGlobalPrefs, so passing the providers the wrong
   * way round still compiles.
   */
  public static void injectUserPrefs(CacheServiceImpl instance, Provider<Prefs> userPrefsProvider) {
    instance.userPrefs = userPrefsProvider.get();
  }

  public static void injectDao(CacheServiceImpl instance, Provider<UserDao> daoProvider) {
    instance.dao = daoProvider.get();
  }

  public static void injectLoginManager(
      CacheServiceImpl instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }

  public static void injectApiClient(
      CacheServiceImpl instance, Provider<ResponseParser> apiClientProvider) {
    instance.apiClient = apiClientProvider.get();
  }
}
