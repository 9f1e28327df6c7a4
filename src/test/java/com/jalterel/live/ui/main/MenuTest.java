/*
 * Opens the main screen's menu dialog, sourceListPopup, with the MENU key and works through its
 * rows: the playing line, favourite, auto start, play settings and the fix dialog. Every change is
 * checked both on screen and in storage, by reading a new AppPrefsImpl or the PlayerManager
 * config. The favourite test goes through the channel panel to see the stored record.
 */
package com.jalterel.live.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalterel.impl.AppPrefsImpl;
import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.ui.main.dialog.FixSureDialog;
import com.jalterel.live.ui.main.dialog.PlaySettingDialog;
import com.jalterel.player.PlayerManager;
import com.jalterel.player.config.PlayerType;
import com.jalterel.player.config.ScaleType;
import com.pp.elephant.live.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends LiveTestBase {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The menu opens only after contactInfo has arrived, since its contact row shows that value.
     */
    private MainActivity launchWithMenu() throws Exception {
        MainActivity activity = launch();
        waitFor("the start configuration", () -> LiveApplication.contactInfo != null);
        press(activity, KeyEvent.KEYCODE_MENU);
        assertTrue(activity.sourceListPopup.isShowing());
        return activity;
    }

    @Test
    public void theMenuShowsItsRowsAndStoresAutoStart() throws Exception {
        MainActivity activity = launchWithMenu();
        Dialog menu = activity.sourceListPopup;

        assertEquals("线路1/2", text(menu, R.id.dialog_menu_source_tv));
        // The version row reads v1.0.0, not the 1.1.0 that the server's getVersion answers.
        assertEquals("版本 v1.0.0", text(menu, R.id.dialog_menu_version_tv));
        assertEquals("客服电话：400-000-0000", text(menu, R.id.contact_tv));
        assertEquals("开机自启(关)", text(menu, R.id.dialog_menu_boot_tv));

        // Clicking the boot row turns auto start on, shows a toast and stores the flag; MENU then
        // closes the menu, and a click on the activity's rv opens it again.
        click(menu.findViewById(R.id.dialog_menu_boot_rl));
        assertEquals("开机自启(开)", text(menu, R.id.dialog_menu_boot_tv));
        assertEquals("打开成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new AppPrefsImpl().isBoot());
        press(activity, KeyEvent.KEYCODE_MENU);
        assertFalse(menu.isShowing());
        click(activity.rv);
        assertTrue(menu.isShowing());
    }

    @Test
    public void theLineRowPlaysTheChosenLine() throws Exception {
        MainActivity activity = launchWithMenu();

        // c1 has two lines, so the line row steps from 1 to 2 and wraps back to 1, playing each
        // line's stream.
        click(activity.sourceListPopup.findViewById(R.id.dialog_menu_source_rl));
        assertEquals("线路2/2", text(activity.sourceListPopup, R.id.dialog_menu_source_tv));
        assertEquals(server.url() + "/stream/c1/2.m3u8", activity.vv.getVideoUrl());
        click(activity.sourceListPopup.findViewById(R.id.dialog_menu_source_rl));
        assertEquals(server.url() + "/stream/c1/1.m3u8", activity.vv.getVideoUrl());
    }

    @Test
    public void theCollectRowStoresAndRemovesTheFavourite() throws Exception {
        MainActivity activity = launchWithMenu();
        // The favourite state is filled in after the menu opens, so the test waits for it.
        waitFor("the stored state", () -> "收藏".equals(text(activity.sourceListPopup, R.id.dialog_menu_collect_tv)));

        // Collecting c1 puts it in the favourites column at panel index 0, which then lists
        // exactly one channel, the one playing.
        click(activity.sourceListPopup.findViewById(R.id.dialog_menu_collect_rl));
        assertEquals("取消收藏", text(activity.sourceListPopup, R.id.dialog_menu_collect_tv));
        press(activity, KeyEvent.KEYCODE_MENU);
        press(activity, KeyEvent.KEYCODE_ENTER);
        RecyclerView columns = activity.channelListPopup.findViewById(R.id.dialog_channel_colums_rv);
        RecyclerView channels = activity.channelListPopup.findViewById(R.id.dialog_channel_pid_rv);
        waitFor("the columns", () -> columns.getChildCount() == 4);
        click(columns.getChildAt(0));
        waitFor("the favourites", () -> channels.getAdapter().getItemCount() == 1);
        assertEquals("综合频道", ((TextView) channels.getChildAt(0)).getText().toString());
        press(activity, KeyEvent.KEYCODE_ENTER);

        // Opened again, the menu shows the stored state.
        press(activity, KeyEvent.KEYCODE_MENU);
        waitFor("the stored state", () -> "取消收藏".equals(text(activity.sourceListPopup, R.id.dialog_menu_collect_tv)));
        // Removing the favourite leaves the favourites column empty, so it shows the empty image
        // and hides the channel list.
        click(activity.sourceListPopup.findViewById(R.id.dialog_menu_collect_rl));
        press(activity, KeyEvent.KEYCODE_MENU);
        press(activity, KeyEvent.KEYCODE_ENTER);
        click(columns.getChildAt(0));
        View empty = activity.channelListPopup.findViewById(R.id.dialog_channel_null_collect_iv);
        waitFor("the empty image", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, channels.getVisibility());
    }

    @Test
    public void playSettingsOpenOnTheStoredValuesStoreTheDecoderAndScreenModeAndReplay() throws Exception {
        // Stored screen type 2 opens the settings on its label; one click on the screen row moves
        // it from 2 to 0, which is stored and applied as ScaleType.CENTER.
        new AppPrefsImpl().setScreenType(2);
        MainActivity activity = launchWithMenu();
        click(activity.sourceListPopup.findViewById(R.id.dialog_menu_play_setting_rl));
        Dialog settings = shown(PlaySettingDialog.class);
        assertTrue(settings.isShowing());
        assertFalse(activity.sourceListPopup.isShowing());
        assertEquals("默认尺寸", text(settings, R.id.dialog_play_setting_screen_tv));

        // The banner is hidden by hand so that its return shows the stream was started again after
        // the decoder change.
        activity.channelNameRl.setVisibility(View.GONE);
        // The decoder row stores player type 1 and sets the config's player types to
        // IJK_PLAYER_SOFT alone.
        click(settings.findViewById(R.id.dialog_play_setting_player_rl));
        assertEquals("软解码", text(settings, R.id.dialog_play_setting_player_tv));
        assertEquals(1, new AppPrefsImpl().getPlayerType());
        assertArrayEquals(new PlayerType[]{PlayerType.IJK_PLAYER_SOFT}, PlayerManager.getInstance().getConfig().getPlayerTypes());
        // The current stream was played again: its name banner is back.
        assertEquals(View.VISIBLE, activity.channelNameRl.getVisibility());

        click(settings.findViewById(R.id.dialog_play_setting_screen_rl));
        assertEquals("原始比例", text(settings, R.id.dialog_play_setting_screen_tv));
        assertEquals(0, new AppPrefsImpl().getScreenType());
        assertEquals(ScaleType.CENTER, PlayerManager.getInstance().getConfig().getScaleType());

        // The error row opens the fix dialog.
        click(settings.findViewById(R.id.dialog_play_setting_error_rl));
        assertTrue(shown(FixSureDialog.class).isShowing());
    }

    @Test
    public void theFixDialogSwapsTheRenderTypeAndRelaunchesOrCloses() throws Exception {
        MainActivity activity = launchWithMenu();
        click(activity.sourceListPopup.findViewById(R.id.dialog_menu_play_setting_rl));
        click(shown(PlaySettingDialog.class).findViewById(R.id.dialog_play_setting_error_rl));
        Dialog fix = shown(FixSureDialog.class);
        // Cancel closes the dialog and leaves the render type at 0.
        click(fix.findViewById(R.id.btn_cancel));
        assertFalse(fix.isShowing());
        assertEquals(0, new AppPrefsImpl().getHqRenderType());

        // The dismissed dialog instance is shown again instead of being reopened from the
        // settings.
        fix.show();
        // Fix stores render type 1, starts MainActivity again and kills the app's own process.
        click(fix.findViewById(R.id.btn_fix));
        assertEquals(1, new AppPrefsImpl().getHqRenderType());
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
