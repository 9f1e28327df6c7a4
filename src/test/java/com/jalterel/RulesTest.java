/*
 * Runs under Robolectric so Android classes work on the JVM. Each test pins one rule with concrete
 * inputs, covering user login and verification, screen scaling, compound drawables, click
 * throttling, update parsing, fragment visibility callbacks and the Rx transformers.
 */
package com.jalterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.jalterel.db.entity.User;
import com.jalterel.live.network.UpdateEntityParser;
import com.jalterel.live.ui.base.BaseFragment;
import com.jalterel.live.util.FastClickUtil;
import com.jalterel.support.gonzalez.ScreenAdapter;
import com.jalterel.support.gonzalez.view.GonTextView;
import com.jalterel.support.helper.ProgressHandler;
import com.jalterel.support.rx.RxTransformers;
import com.pp.elephant.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the app rests on, and those of the parts that nothing in the app calls.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void aUserIsLoggedInWithARealTokenAndVerifiedWithAKnownType() {
        assertFalse(User.NOT_LOGIN_USER.isLoggedIn());
        // An empty token counts as not logged in, just like the NOT_LOGIN_USER constant.
        assertFalse(new User("").isLoggedIn());
        User user = new User("u1");
        assertTrue(user.isLoggedIn());
        assertFalse(user.isVerified());
        // -1 is not a verifying type; 6 is, and 6 is also special.
        user.setVtype(-1);
        assertFalse(user.isVerified());
        user.setVtype(6);
        assertTrue(user.isVerified() && user.isSpecialType());
        // With no vetime set, the argument 7 comes back; once a numeric vetime string is set, its
        // value is returned instead.
        assertEquals(7L, (long) user.getVetimeMillis(7));
        user.setVetime("86400000");
        assertEquals(86400000L, (long) user.getVetimeMillis(7));
    }

    @Test
    public void theScreenAdapterScalesFromTheDesignAndNeverToZero() throws Exception {
        // A separate adapter made through ReflectionHelpers keeps this test apart from the shared
        // getInstance one.
        ScreenAdapter adapter = ReflectionHelpers.callConstructor(ScreenAdapter.class);
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.widthPixels = 1280;
        metrics.heightPixels = 672;
        // A height of 672 pixels is expected to report 720. Scaling 100 design units by 1280 /
        // 1920 gives 66.67, reported as 67, while -1 and 0 come back unchanged.
        adapter.computeScreenSize(metrics);

        assertEquals(720, adapter.getScreenHeight());
        assertEquals(1920, adapter.getDesignWidth());
        assertEquals(1080, adapter.getDesignHeight());
        assertEquals(67, adapter.scaleWidth(100));
        assertEquals(-1, adapter.scaleWidth(-1));
        assertEquals(0, adapter.scaleHeight(0));
    }

    @Test
    public void aTextViewKeepsTheDrawableOfEachSide() {
        // getCompoundDrawables lists left, top, right, bottom, so indexes 0 and 2 must survive the
        // gon sizing of width 40, height 40 and padding 10.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.drawableLeft, "@drawable/icon_left_nor")
                .addAttribute(android.R.attr.drawableRight, "@drawable/icon_right_nor")
                .addAttribute(R.attr.gon_drawableWidth, "40")
                .addAttribute(R.attr.gon_drawableHeight, "40")
                .addAttribute(R.attr.gon_drawablePadding, "10")
                .build();
        Drawable[] sides = new GonTextView(RuntimeEnvironment.getApplication(), attrs).getCompoundDrawables();
        assertNotNull(sides[0]);
        assertNotNull(sides[2]);
    }

    @Test
    public void aRepeatWithinTheIntervalIsDroppedAndDoesNotRestartIt() throws Exception {
        // A lastClickTime of -1000 makes the first call a normal click (false), which starts the
        // interval. At 200 ms the repeat is fast (true) and must not restart it, so at 350 ms the
        // click is normal again: the interval lies between 200 and 350 ms.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", -1000L);
        assertFalse(FastClickUtil.checkFastClick());
        android.os.SystemClock.sleep(200);
        assertTrue(FastClickUtil.checkFastClick());
        android.os.SystemClock.sleep(150);
        assertFalse(FastClickUtil.checkFastClick());
    }

    @Test
    public void onlyANewerVersionIsAnUpdate() throws Exception {
        UpdateEntityParser parser = new UpdateEntityParser();
        // versionCode 2 is an update and 1 is not; a non-zero code with only a message is not an
        // update either.
        assertTrue(parser.parseJson("{\"code\":0,\"data\":{\"versionCode\":2,\"versionName\":\"1.1.0\"}}").hasUpdate());
        assertFalse(parser.parseJson("{\"code\":0,\"data\":{\"versionCode\":1,\"versionName\":\"1.0.0\"}}").hasUpdate());
        assertFalse(parser.parseJson("{\"code\":1,\"message\":\"validate does not match\"}").hasUpdate());
    }

    @Test
    public void theFirstVisibleCallbackWaitsForTheActivityAndTheHint() {
        List<String> calls = new ArrayList<>();
        BaseFragment fragment = new BaseFragment() {
            @Override
            public void onFirstUserVisible() {
                calls.add("first visible");
            }

            @Override
            public void onFirstUserInvisible() {
                calls.add("first invisible");
            }

            @Override
            public void onUserVisible() {
                calls.add("visible");
            }
        };
        // Hiding before the activity exists reports first invisible at once, but showing reports
        // nothing. By the end, onActivityCreated and the later hint must have produced first
        // visible exactly once, then one visible, even with onActivityCreated repeated.
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        assertEquals(Arrays.asList("first invisible"), calls);
        fragment.onActivityCreated(null);
        fragment.setUserVisibleHint(true);
        // A view recreated from the back stack creates the activity part again.
        fragment.onActivityCreated(null);
        assertEquals(Arrays.asList("first invisible", "first visible", "visible"), calls);
    }

    @Test
    public void theTransformersGuardTheReferenceAndReportProgress() {
        // alive refers to the running test, so both items pass. An already empty reference lets
        // nothing through, yet the stream still completes with an empty list.
        WeakReference<Object> alive = new WeakReference<>(this);
        assertEquals(Arrays.asList(1, 2), Observable.fromIterable(Arrays.asList(1, 2)).compose(RxTransformers.<Integer>withReferenceGuard(alive)).toList().blockingGet());
        assertTrue(Observable.fromIterable(Arrays.asList(1, 2)).compose(RxTransformers.<Integer>withReferenceGuard(new WeakReference<>(null))).toList().blockingGet().isEmpty());

        List<String> progress = new ArrayList<>();
        ProgressHandler handler = new ProgressHandler() {
            @Override
            public void onStart(Disposable disposable) {
                progress.add("start");
            }

            @Override
            public void onFinish() {
                progress.add("finish");
            }
        };
        // withNextRetry gives two finish calls for two items and no start; withRetryOnError gives
        // one start and one finish for a failing source.
        Observable.fromIterable(Arrays.asList(1, 2)).compose(RxTransformers.<Integer>withNextRetry(handler)).test();
        assertEquals(Arrays.asList("finish", "finish"), progress);
        progress.clear();
        Observable.<Integer>error(new IllegalStateException()).compose(RxTransformers.<Integer>withRetryOnError(handler)).test();
        assertEquals(Arrays.asList("start", "finish"), progress);
    }
}
