/*
 * Drives the main screen's channel panel the way a remote or a touch screen would, and checks what
 * it shows and plays against the test server. The panel is MainActivity.channelListPopup, with a
 * column list and a channel list. Columns and channels load asynchronously, so every step waits
 * through waitForChannels or waitFor instead of asserting at once. Picking a channel closes the
 * panel, plays its first line and stores the channel as its code and name joined by a comma.
 */
package com.jalterel.live.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.ui.ad.AdDialog;
import com.jalterel.live.ui.main.column.ColumnAdapter;
import com.jalterel.impl.AppPrefsImpl;
import com.pp.elephant.live.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class ChannelPanelTest extends LiveTestBase {

    private RecyclerView columns(MainActivity activity) {
        return activity.channelListPopup.findViewById(R.id.dialog_channel_colums_rv);
    }

    private RecyclerView channels(MainActivity activity) {
        return activity.channelListPopup.findViewById(R.id.dialog_channel_pid_rv);
    }

    /**
     * Waits for an exact adapter count, so a call for 23 passes only once page 2 has been appended
     * to the first 15, and times out if any other count stays.
     */
    private void waitForChannels(MainActivity activity, int count) throws InterruptedException {
        waitFor(count + " channels", () -> channels(activity).getAdapter().getItemCount() == count);
    }

    @Test
    public void enterTogglesThePanelWithFavouritesFirstAndTheFirstColumnsChannels() throws Exception {
        MainActivity activity = launch();

        // ENTER opens the panel: the first column's first page holds 15 channels, and the four
        // column entries put the favourites entry at index 0.
        press(activity, KeyEvent.KEYCODE_ENTER);
        assertTrue(activity.channelListPopup.isShowing());
        waitForChannels(activity, 15);
        ColumnAdapter columnAdapter = (ColumnAdapter) columns(activity).getAdapter();
        assertEquals(4, columnAdapter.getItemCount());
        assertEquals("我的收藏", columnAdapter.getItem(0).getColumnName());
        assertEquals("央视", columnAdapter.getItem(1).getColumnName());

        // DPAD_CENTER closes the open panel, and a click on the activity's lv view opens it again.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(activity.channelListPopup.isShowing());
        click(activity.lv);
        assertTrue(activity.channelListPopup.isShowing());
    }

    @Test
    public void scrollingNearTheEndLoadsPagesUntilAnEmptyOne() throws Exception {
        MainActivity activity = launch();
        press(activity, KeyEvent.KEYCODE_ENTER);
        waitForChannels(activity, 15);

        RecyclerView list = channels(activity);
        // Scrolling far past the end loads page 2, giving 15 + 8 = 23 channels.
        list.scrollBy(0, 100_000);
        waitForChannels(activity, 23);
        // The third page is empty: paging ends, and a further scroll asks for nothing.
        list.scrollBy(0, 100_000);
        settle();
        // page is read through reflection once the empty third page has been answered, to compare
        // against after one more scroll.
        int nextPage = ReflectionHelpers.getField(activity.channelListPopup, "page");
        // Moving up a little first lets the next scroll reach the end again; a RecyclerView scroll
        // that cannot move reports no scroll to its listeners.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100_000);
        settle();
        // Neither the count nor page changes, so the empty page ended paging.
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals(nextPage, (int) ReflectionHelpers.getField(activity.channelListPopup, "page"));
    }

    @Test
    public void aColumnClickLoadsThatColumnWhereDownSelectsFromItsFirstChannel() throws Exception {
        MainActivity activity = launch();
        press(activity, KeyEvent.KEYCODE_ENTER);
        waitForChannels(activity, 15);
        // Two downs move the selection in the first column's list before the column changes.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);

        // Panel column 2 lists four channels; after the click, two downs select index 0 and then
        // index 1, so the second channel, c25, plays its first line and is stored with its name.
        click(columns(activity).getChildAt(2));
        waitForChannels(activity, 4);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_ENTER);
        assertFalse(activity.channelListPopup.isShowing());
        waitFor("the second channel to play", () -> (server.url() + "/stream/c25/1.m3u8").equals(activity.vv.getVideoUrl()));
        assertEquals("c25,高原卫视", new AppPrefsImpl().getChannelCode());
    }

    @Test
    public void aColumnThatLoadsNothingShowsTheEmptyImage() throws Exception {
        MainActivity activity = launch();
        press(activity, KeyEvent.KEYCODE_ENTER);
        waitForChannels(activity, 15);

        // With the server stopped before the click, the column load fails, and the panel must
        // still hide its loading view and show the empty image.
        server.stop();
        click(columns(activity).getChildAt(2));
        View empty = activity.channelListPopup.findViewById(R.id.dialog_channel_null_collect_iv);
        waitFor("the empty image", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.channelListPopup.findViewById(R.id.loading).getVisibility());
    }

    /**
     * The qualifiers give this test alone a 640 by 360 dp landscape screen.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void onAPhoneTheLeftZoneOpensTheTouchPanelWhereASwipePagesAndATapPlays() throws Exception {
        MainActivity activity = launch();
        // The ad and the update offer open over the screen at start: the user closes them first.
        waitFor("the ad and the update offer", () -> LiveApplication.contactInfo != null && ShadowAlertDialog.getLatestAlertDialog() != null);
        shown(AdDialog.class).dismiss();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // A tap (a dy of 0) on lv opens the panel, whose channel list must use exactly
        // LinearLayoutManager, as compared by class.
        touch(activity.lv, 0);
        assertTrue(activity.channelListPopup.isShowing());
        waitForChannels(activity, 15);
        RecyclerView list = channels(activity);
        assertEquals(LinearLayoutManager.class, list.getLayoutManager().getClass());
        // Dragging up by half the list's height loads page 2, making 23 channels; tapping child 5
        // then plays c6's first line.
        touch(list, -list.getHeight() / 2f);
        waitForChannels(activity, 23);
        touch(list.getChildAt(5), 0);
        assertFalse(activity.channelListPopup.isShowing());
        waitFor("the tapped channel to play", () -> (server.url() + "/stream/c6/1.m3u8").equals(activity.vv.getVideoUrl()));
    }

    @Test
    public void upAndDownOpenThePanelThenMoveTheSelection() throws Exception {
        MainActivity activity = launch();

        // While the panel is closed, DOWN only opens it; the next DOWN selects position 0, the one
        // after moves to 1, and UP goes back to 0.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(activity.channelListPopup.isShowing());
        waitForChannels(activity, 15);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, channels(activity).getSelectedPosition());
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, channels(activity).getSelectedPosition());
    }

    @Test
    public void pickingAChannelPlaysItAndSavesItAsTheLastChannel() throws Exception {
        MainActivity activity = launch();
        press(activity, KeyEvent.KEYCODE_ENTER);
        waitForChannels(activity, 15);

        click(channels(activity).getChildAt(1));
        assertFalse(activity.channelListPopup.isShowing());
        waitFor("the picked channel to play", () -> (server.url() + "/stream/c2/1.m3u8").equals(activity.vv.getVideoUrl()));
        assertEquals("线路1/3  财经频道", activity.channelTv.getText().toString());
        assertEquals("c2,财经频道", new AppPrefsImpl().getChannelCode());
    }

    @Test
    public void theSavedLastChannelPlaysAtStart() throws Exception {
        // Stored before launch, so the activity starts on c25 instead of the default channel, and
        // launch has already waited for it to play.
        new AppPrefsImpl().setChannelCode("c25,高原卫视");
        MainActivity activity = launch();

        assertEquals(server.url() + "/stream/c25/1.m3u8", activity.vv.getVideoUrl());
    }
}
