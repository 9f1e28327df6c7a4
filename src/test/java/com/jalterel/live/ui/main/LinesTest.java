/*
 * Checks how the main screen moves between a channel's playback lines: left and right keys, a
 * fall-back after a playback error, a channel without lines and a screen with no channel at all.
 * The default channel c1 has two lines, so its label reads line n of 2 and its stream url ends in
 * /n.m3u8.
 */
package com.jalterel.live.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;

import com.jalterel.api.response.ChannelListResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class LinesTest extends LiveTestBase {

    @Test
    public void leftAndRightStepThroughTheLinesWithWrapAround() throws Exception {
        MainActivity activity = launch();

        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("线路2/2  综合频道", activity.channelTv.getText().toString());
        assertEquals(server.url() + "/stream/c1/2.m3u8", activity.vv.getVideoUrl());

        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("线路1/2  综合频道", activity.channelTv.getText().toString());
        assertEquals(server.url() + "/stream/c1/1.m3u8", activity.vv.getVideoUrl());

        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("线路2/2  综合频道", activity.channelTv.getText().toString());
        assertEquals(server.url() + "/stream/c1/2.m3u8", activity.vv.getVideoUrl());
    }

    @Test
    public void withoutAChannelLeftAndRightChangeNothing() throws Exception {
        // The server is down, so no default channel is found.
        server.stop();
        // Built directly rather than through launch, which would time out waiting for a channel
        // that never plays; settle lets the failed start-up calls finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertNull(activity.vv.getVideoUrl());
    }

    @Test
    public void aPlaybackErrorMovesOnToTheNextLine() throws Exception {
        // The host plays every stream but the first line of the first channel.
        DataSource broken = DataSource.toDataSource(server.url() + "/stream/c1/1.m3u8");
        // Set before launch so the first play already uses it: c1's first line gets no media info
        // and fails, while every other source keeps the ten-minute duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(broken)
                ? null : new ShadowMediaPlayer.MediaInfo(600_000, 0));
        MainActivity activity = launch();

        assertEquals(server.url() + "/stream/c1/2.m3u8", activity.vv.getVideoUrl());
        assertEquals("线路2/2  综合频道", activity.channelTv.getText().toString());
    }

    @Test
    public void aChannelWithoutLinesSaysSo() throws Exception {
        MainActivity activity = launch();
        ChannelListResponse.ChannelBean noLines = new ChannelListResponse.ChannelBean();
        noLines.setChannelCode("c30");
        noLines.setChannelName("公共频道");

        // Called directly with c30, which the server answers with an empty line list, so a toast
        // appears instead of playback.
        activity.onChannelPicked(noLines);
        waitFor("the message", () -> "当前频道无可用播放线路...".equals(ShadowToast.getTextOfLatestToast()));
    }
}
