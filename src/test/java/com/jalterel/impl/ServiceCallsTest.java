/*
 * Checks the application's ApiService against the test server one call at a time, then the local
 * favourite records, the cached session and the stored settings. Each call is resolved through
 * await or awaitError from LiveTestBase. Those helpers subscribe, pump the main looper until an
 * answer arrives and return the first value or error. The record and session tests switch the
 * stored user token and build a fresh AppComponent to see what another graph reads, so the order
 * of token changes inside a test matters.
 */
package com.jalterel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalterel.api.response.ChannelListResponse;
import com.jalterel.api.response.LineListResponse;
import com.jalterel.app.core.AppComponent;
import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;
import com.jalterel.db.entity.User;
import com.jalterel.db.helper.DatabaseManager;
import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.ui.main.LiveTestBase;
import com.jalterel.support.rx.exception.SupportResult;

import org.junit.Test;

public class ServiceCallsTest extends LiveTestBase {

    /**
     * Builds a bare channel bean with only code and name set; the record calls below pass a null
     * name when only the code is being looked up.
     */
    private static ChannelListResponse.ChannelBean channel(String code, String name) {
        ChannelListResponse.ChannelBean bean = new ChannelListResponse.ChannelBean();
        bean.setChannelCode(code);
        bean.setChannelName(name);
        return bean;
    }

    @Test
    public void everyServerCallComesBackParsed() throws Exception {
        ApiService api = LiveApplication.instance.appComponent.apiService();

        assertEquals("卫视", await(api.getColumns()).getData().get(1).getColumnName());
        // Paging works out as 15 channels on page 1 (the count the channel panel waits for), 8 on
        // page 2 starting at c16, and none on page 3, which adds up to the 23 that getAllChannels
        // returns.
        ChannelListResponse secondPage = await(api.getChannels("central", 2));
        assertEquals(8, secondPage.getData().size());
        assertEquals("c16", secondPage.getData().get(0).getChannelCode());
        assertEquals(0, await(api.getChannels("central", 3)).getData().size());
        assertEquals(23, await(api.getAllChannels("central")).getData().size());
        // Index 2 is the third line of c2, so its url ends in /3.m3u8, matching the line label of
        // 1/3 the panel shows when c2 plays.
        LineListResponse lines = await(api.getLines("c2"));
        assertEquals(server.url() + "/stream/c2/3.m3u8", lines.getData().get(2).getLineUrl());
        // A channel with no lines answers with an empty list rather than an error, unlike c99 in
        // the next test.
        assertEquals(0, await(api.getLines("c30")).getData().size());
        assertEquals("1.1.0", await(api.getVersion()).getData().getVersionName());
        assertEquals("客服电话：400-000-0000", await(api.getAppStart()).getData().getContactInfo());
        assertEquals("会员7天", await(api.checkShareCode("u1001", "A7K2Q9")).getData());
        assertEquals("1", await(api.reportStatistics("c3", "1700000000")).getData());
        assertEquals(12, await(api.getMovies(1)).getData().size());
    }

    @Test
    public void aFailedAnswerReachesTheCallerAsAnError() throws Exception {
        ApiService api = LiveApplication.instance.appComponent.apiService();

        // A refused share code, an unknown statistics channel and c99's lines each end the
        // Observable with a SupportResult error and no value, which awaitError asserts.
        assertTrue(awaitError(api.checkShareCode("u1001", "WRONG")) instanceof SupportResult);
        assertTrue(awaitError(api.reportStatistics("c99", "1700000000")) instanceof SupportResult);
        assertTrue(awaitError(api.getLines("c99")) instanceof SupportResult);
    }

    @Test
    public void localRecordsLiveInTheDatabaseOfTheStoredUser() throws Exception {
        ApiService api = LiveApplication.instance.appComponent.apiService();

        // Saving, checking by code alone and then updating under the same code must leave one
        // record, whose name at index 0 is the updated one.
        await(api.saveRecord(channel("c5", "体育频道")));
        assertTrue(await(api.checkRecord(channel("c5", null))));
        await(api.updateRecord(channel("c5", "体育赛事")));
        assertEquals("体育赛事", await(api.getLocalChannels()).getData().get(0).getChannelName());

        // Another user's graph opens another database.
        LiveApplication.instance.appComponent.appPrefs().setUserToken("u1001");
        // A fresh AppComponent built after the token change finds neither the channel list entry
        // nor the c5 record saved above.
        ApiService otherUser = new AppComponent().apiService();
        assertEquals(0, await(otherUser.getLocalChannels()).getData().size());
        assertFalse(await(otherUser.checkRecord(channel("c5", null))));

        LiveApplication.instance.appComponent.appPrefs().setUserToken("not_login_token");
        // With the token set to not_login_token, the next graph removes c5, after which neither a
        // check by code nor the list finds any record.
        ApiService firstUser = new AppComponent().apiService();
        await(firstUser.removeRecord(channel("c5", null)));
        assertFalse(await(firstUser.checkRecord(channel("c5", null))));
        assertEquals(0, await(firstUser.getLocalChannels()).getData().size());

        // Reopening before the first switch keeps to no database.
        assertTrue(new DatabaseManager().a());
    }

    @Test
    public void theSessionFollowsTheStoredToken() throws Exception {
        CacheServiceImpl cache = new CacheServiceImpl();
        // Before any session is saved, the cache answers with the shared NOT_LOGIN_USER instance
        // itself, which assertSame checks, and reports not logged in.
        assertSame(User.NOT_LOGIN_USER, await(cache.getSession()));
        assertFalse(cache.isLoggedIn());

        User user = new User("u1001");
        user.setNickname("小明");
        // The session is saved first and the token stored after it; getSession then returns the
        // saved nickname, so the lookup follows the token held in preferences at call time.
        cache.saveSession(user);
        LiveApplication.instance.appComponent.appPrefs().setUserToken("u1001");
        assertEquals("小明", await(cache.getSession()).getNickname());
        assertTrue(cache.isLoggedIn());
        assertTrue(cache.isSignedIn());
    }

    @Test
    public void everySettingSurvivesANewAppPrefs() {
        AppPrefs prefs = new AppPrefsImpl();
        prefs.setUserToken("u1001");
        prefs.setChannelCode("c2,财经频道");
        prefs.setColumns("卫视");
        prefs.setBoot(true);
        prefs.setHqRenderType(1);
        prefs.setPlayerType(3);
        prefs.setScreenType(2);

        // A second, separately constructed AppPrefsImpl reads every value back, so each setter
        // above must have persisted its value.
        AppPrefs again = new AppPrefsImpl();
        assertEquals("u1001", again.getUserToken());
        assertEquals("c2,财经频道", again.getChannelCode());
        assertEquals("卫视", again.getColumns());
        assertTrue(again.isBoot());
        assertEquals(1, again.getHqRenderType());
        assertEquals(3, again.getPlayerType());
        assertEquals(2, again.getScreenType());
    }
}
