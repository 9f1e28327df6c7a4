/*
 * Robolectric tests of the main screen: each starts MainActivity through the base class, drives it
 * with key presses, RxBus posts and main-looper time, and checks the dialogs, toasts and texts
 * that result. Most tests start from launchConfigured because their checks read what the start
 * configuration fills in. Loads that finish asynchronously are polled with waitFor rather than
 * asserted at once.
 */
package com.jalterel.live.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.jalterel.event.PushMessageEvent;
import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.ui.ad.AdDialog;
import com.jalterel.live.ui.exit.ExitDialog;
import com.jalterel.push.model.PushMessage;
import com.jalterel.support.bus.RxBus;
import com.jalterel.support.bus.ServiceEvent;
import com.pp.elephant.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

public class ScreenTest extends LiveTestBase {

    /**
     * A non-null contactInfo is taken as the sign that the start configuration has arrived and
     * been applied.
     */
    private MainActivity launchConfigured() throws Exception {
        MainActivity activity = launch();
        waitFor("the start configuration", () -> LiveApplication.contactInfo != null);
        return activity;
    }

    @Test
    public void theStartConfigurationFillsTheAppAndOpensTheAd() throws Exception {
        launchConfigured();

        assertEquals("欢迎收看直播电视，按菜单键打开设置，按确认键打开频道列表", LiveApplication.marqueeText);
        // The server answers relative URLs with its own address in front, so the expected value is
        // built from server.url().
        assertEquals(server.url() + "/static/poster.png", LiveApplication.exitImageUrl);
        Dialog ad = shown(AdDialog.class);
        assertTrue(ad.isShowing());
        ImageView image = ad.findViewById(R.id.dialog_ad_iv);
        // The image arrives asynchronously, so the test polls for its drawable before it clicks
        // the close view.
        waitFor("the ad image", () -> image.getDrawable() != null);
        ad.findViewById(R.id.dialog_ad_tv).performClick();
        assertTrue(!ad.isShowing());
    }

    @Test
    public void backTwiceWithinOneAndAHalfSecondsExits() throws Exception {
        MainActivity activity = launchConfigured();
        // Without an exit image, Back takes the toast path instead of opening the exit dialog
        // tested below.
        LiveApplication.exitImageUrl = null;
        SecurityManager previous = System.getSecurityManager();
        // System.exit(0) calls checkExit, so this manager turns the exit into a SecurityException
        // the test can catch. The empty checkPermission lets every other check pass, including the
        // one for restoring the previous manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            press(activity, KeyEvent.KEYCODE_BACK);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // The exit window runs on the wall clock.
            Thread.sleep(1600);
            // After 1600 ms, past the 1.5 s window, this press counts as a first press again, so a
            // second toast is shown rather than an exit.
            press(activity, KeyEvent.KEYCODE_BACK);
            assertEquals(2, ShadowToast.shownToastCount());

            // This press falls inside the window opened by the previous one, so the app exits with
            // status 0.
            SecurityException exit = assertThrows(SecurityException.class, () -> press(activity, KeyEvent.KEYCODE_BACK));
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void withAnExitImageBackOpensTheExitDialog() throws Exception {
        MainActivity activity = launchConfigured();

        press(activity, KeyEvent.KEYCODE_BACK);
        Dialog exit = shown(ExitDialog.class);
        assertTrue(exit.isShowing());
        ImageView image = exit.findViewById(R.id.dialog_exit_bg_fiv);
        waitFor("the exit image", () -> image.getDrawable() != null);
        exit.findViewById(R.id.dialog_exit_continue_ftv).performClick();
        assertTrue(!exit.isShowing());
    }

    @Test
    public void messagesReachTheScreen() throws Exception {
        MainActivity activity = launchConfigured();
        assertEquals(View.VISIBLE, activity.rightTv.getVisibility());
        assertEquals(LiveApplication.marqueeText, activity.rightTv.getText().toString());
        // Idling the main looper for 41 s of Robolectric's clock moves the marquee animation
        // forward. The translation is then compared within 0.5 px.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals(-1280f, activity.rightTv.getTranslationX(), 0.5f);

        PushMessage message = new PushMessage();
        message.text = "今晚八点直播";
        RxBus.getDefault().post(new PushMessageEvent(message));
        settle();
        assertEquals("今晚八点直播", ShadowToast.getTextOfLatestToast());

        RxBus.getDefault().post(new ServiceEvent("系统维护通知"));
        settle();
        assertEquals("系统维护通知", activity.rightTv.getText().toString());
    }

    @Test
    public void theLoadingTextShowsTheNetworkSpeed() throws Exception {
        MainActivity activity = launchConfigured();

        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String text = activity.loadingTv.getText().toString();
        assertTrue(text, text.matches("正在切换播放线路2/2\\(\\d+KB/s\\)"));
    }

    @Test
    public void theUpdateCheckOffersTheNewerVersion() throws Exception {
        launch();

        waitFor("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(offer);
        assertEquals("发现新版本 v1.1.0", shadowOf(offer).getTitle().toString());
    }
}
