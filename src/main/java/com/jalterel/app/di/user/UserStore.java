/*
 * Builds the user-scoped objects lazily, each once per UserStore: DoubleCheck caches a provider's
 * first result, so every injection gets the same parser, session, DAOs and database manager. The
 * database provider reads the token from the global prefs on first use and hands it to a new
 * DatabaseManager. The DAO providers call it first, so that step has run before any DAO exists.
 * The inject methods pass these shared providers to the member injectors of ApiServiceImpl and
 * CacheServiceImpl.
 */
package com.jalterel.app.di.user;

import com.jalterel.api.ResponseParser;
import com.jalterel.app.di.global.GlobalStore;
import com.jalterel.base.prefs.Prefs;
import com.jalterel.base.storage.Database;
import com.jalterel.db.dao.api.ChannelDao;
import com.jalterel.db.dao.api.UserDao;
import com.jalterel.db.dao.impl.ChannelDaoImpl;
import com.jalterel.db.dao.impl.UserDaoImpl;
import com.jalterel.db.helper.DatabaseManager;
import com.jalterel.di.prefs.UserPrefsFactory;
import com.jalterel.di.prefs.UserPrefsModule;
import com.jalterel.di.scope.UserScope;
import com.jalterel.impl.ApiServiceImpl;
import com.jalterel.impl.ApiServiceImpl_MembersInjector;
import com.jalterel.impl.CacheServiceImpl;
import com.jalterel.impl.CacheServiceImpl_MembersInjector;
import com.jalterel.session.LoginManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The {@link UserScope} bindings of the stored user: its prefs, its database (opened for the
 * stored token when first asked for), the DAOs on it, the session and the request client.
 */
public class UserStore {

    /**
     * Not wrapped here, since GlobalStore's provider already caches, so this still yields the
     * single global Prefs.
     */
    private final Provider<Prefs> globalPrefsProvider;

    private final Provider<Prefs> userPrefsProvider = DoubleCheck.provider(UserPrefsFactory.create(new UserPrefsModule()));

    private final Provider<Database> databaseProvider;

    private final Provider<ResponseParser> parserProvider = DoubleCheck.provider(ResponseParser::new);

    private final Provider<ChannelDao> channelDaoProvider;

    private final Provider<UserDao> userDaoProvider;

    private final Provider<LoginManager> loginManagerProvider = DoubleCheck.provider(LoginManager::new);

    public UserStore(GlobalStore globalStore) {
        globalPrefsProvider = globalStore::getPrefs;
        databaseProvider = DoubleCheck.provider(() -> {
            DatabaseManager manager = new DatabaseManager();
            // The token is read only once; because the result is cached, a later change of the
            // stored token does not reach this manager, and "not_login_token" is passed when none
            // is stored.
            manager.a(globalStore.getPrefs().getString("PREFS_GLOBAL_USER_TOKEN", "not_login_token"));
            return manager;
        });
        channelDaoProvider = DoubleCheck.provider(() -> {
            // The result is discarded; the call only makes sure the database manager is built and
            // set up before the DAO.
            databaseProvider.get();
            return new ChannelDaoImpl();
        });
        userDaoProvider = DoubleCheck.provider(() -> {
            databaseProvider.get();
            return new UserDaoImpl();
        });
    }

    /**
     * Both injectors receive the same cached parser provider, so ApiServiceImpl and
     * CacheServiceImpl share one ResponseParser per UserStore.
     */
    public void inject(ApiServiceImpl target) {
        ApiServiceImpl_MembersInjector.create(channelDaoProvider, parserProvider).injectMembers(target);
    }

    public void inject(CacheServiceImpl target) {
        CacheServiceImpl_MembersInjector.create(databaseProvider, globalPrefsProvider, userPrefsProvider,
                userDaoProvider, loginManagerProvider, parserProvider).injectMembers(target);
    }

    public UserDao getUserDao() {
        return userDaoProvider.get();
    }
}
