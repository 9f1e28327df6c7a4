/*
 * Shared base for the Robolectric tests. Before each test it starts a ContentServer, passes its
 * url through the api.base property, makes every media source playable and clears statics left
 * over from the previous test; afterwards it stops the server. Tests then launch the activity,
 * feed it keys, clicks and touches, and wait for asynchronous answers. Every helper pumps the main
 * looper, because work posted to the main thread runs only when that looper is idled.
 */
package com.jalterel.live.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.util.FastClickUtil;
import com.jalterel.player.state.PlayerState;
import com.jalterel.server.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowUiAutomation;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh content server, with the host answering every stream as
 * playable, and launches the app the way Android does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LiveTestBase {

    /**
     * Replaced before each test; expected stream urls are built from its url().
     */
    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0);
        // Set before anything in the test runs, so each test points at its own server.
        System.setProperty("api.base", server.url());
        // Gives every data source a 600 000 ms duration with no preparation delay, so the player
        // reaches the playing state that launch waits for; single tests may replace it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Statics outlive a test in Robolectric's sandbox while its clock starts again.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", -1000L);
        // Tests wait for contactInfo to become non-null as the sign that the start configuration
        // arrived, so it must start out null each time.
        LiveApplication.marqueeText = null;
        LiveApplication.exitImageUrl = null;
        LiveApplication.contactInfo = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Starts the manifest's launcher activity and waits until its first channel plays.
     */
    @SuppressWarnings("unchecked")
    protected MainActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is read from the manifest and then cast to MainActivity, so a different
        // launcher class fails with a ClassCastException.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        // Fails after the ten seconds waitFor allows if no stream reaches PLAYER_STATE_PLAYING.
        waitFor("the first channel to play", () -> activity.vv.getPlayerState() == PlayerState.PLAYER_STATE_PLAYING);
        return activity;
    }

    /**
     * Presses and releases a key on the activity's window, as a remote does, then lets the app
     * answer. Keys are pressed apart, so no press counts as a repeat.
     */
    protected static void press(Activity activity, int keyCode) throws InterruptedException {
        // Each new KeyEvent built from an action and a code has a repeat count of 0, and the 400
        // ms settle after the release keeps presses apart.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        settle();
    }

    /**
     * Clicks a view and lets the app answer, apart from the last click.
     */
    protected static void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    /**
     * Puts a finger on the middle of the view, drags it by dy in steps and lifts it, delivered to
     * the window under it as a touch screen does; a dy of 0 taps.
     */
    protected static void touch(View view, float dy) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Worked example: for a dy of -200, the finger moves by -20 per step over ten moves 10 ms
        // apart and lifts at 110 ms, 200 above the middle.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    protected static void settle() throws InterruptedException {
        // The looper's clock moves 400 ms so timed tasks run. The real 100 ms sleep gives
        // background threads time to post results, and the final idle runs what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dialog of that type shown last; other dialogs, such as the update offer, may open meanwhile.
     */
    protected static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the end, so the most recently shown dialog of the type wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i))) {
                return type.cast(dialogs.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * The first value of a service call, delivered the app's way on the main thread.
     */
    protected static <T> T await(Observable<T> call) throws InterruptedException {
        // test() subscribes at once, and the wait ends on the first value or error. assertNoErrors
        // then fails the test if the call ended in an error, and only the first value is returned.
        TestObserver<T> observer = call.test();
        waitFor("the call to answer", () -> observer.valueCount() > 0 || observer.errorCount() > 0);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    /**
     * The error a service call ends with.
     */
    protected static Throwable awaitError(Observable<?> call) throws InterruptedException {
        TestObserver<?> observer = call.test();
        waitFor("the call to fail", () -> observer.valueCount() > 0 || observer.errorCount() > 0);
        // Fails if the call produced a value, so a call that succeeds cannot pass as a failure.
        observer.assertNoValues();
        return observer.errors().get(0);
    }

    /**
     * Lets the main looper run, and the io threads answer, until the condition holds.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The ten-second limit is real time, not the looper's clock; the condition is checked
        // after each idle, so a result posted to the main thread counts as soon as it has run.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }
}
