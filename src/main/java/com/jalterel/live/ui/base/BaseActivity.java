/*
 * Base activity for landscape, full-screen, keep-screen-on screens. It forwards every UiHost call
 * (lifecycle and view targets, loading and toast display) to a BaseDelegate. The delegate is
 * created in onCreate and is resumed, paused and destroyed from the matching activity callbacks,
 * so attached targets follow the activity's lifecycle. Each instance also registers with the
 * update manager and reports start, resume and pause to the Umeng push and analytics SDKs.
 * buildComponent gives subclasses an injection component bound to the application component.
 */
package com.jalterel.live.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.di.viewer.ComponentBuilder;
import com.jalterel.live.di.viewer.UiComponent;
import com.jalterel.live.di.viewer.UiModule;
import com.jalterel.live.update.UpdateManager;
import com.jalterel.support.viewer.delegate.UiHost;
import com.jalterel.support.viewer.target.LifecycleTarget;
import com.jalterel.support.viewer.target.ViewTarget;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * <p>
 * A base activity which interacts with the {@link LifecycleTarget} and a
 * {@link #buildComponent component} injection.
 */
public abstract class BaseActivity extends FragmentActivity implements UiHost {

    private BaseDelegate delegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation and window flags are applied before super.onCreate, so they are in place
        // before any content is set.
        lockLandscape();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Until this line delegate is null, so subclasses must not call UiHost methods before
        // super.onCreate returns.
        delegate = new BaseDelegate(this);
        UpdateManager.getInstance().register(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * Get a build of the UI component for this activity.
     *
     * @return A UI component.
     */
    protected UiComponent buildComponent() {
        // Builds a new component on every call, combining the application-wide component with a
        // UiModule for this activity.
        return ComponentBuilder
                .builder()
                .appComponent(LiveApplication.instance.appComponent)
                .uiModule(new UiModule(this))
                .build();
    }


    @Override
    protected void onResume() {
        super.onResume();
        delegate.resume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.pause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.destroy();
    }

    /**
     * Locks the screen to landscape orientation.
     */
    protected void lockLandscape() {
        // onCreate calls this first, so a subclass can override it to choose another orientation
        // or to leave orientation alone.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public UiHost attachLifecycleTarget(LifecycleTarget target) {
        return delegate.attachLifecycleTarget(target);
    }

    @Override
    public UiHost attachViewTarget(ViewTarget viewTarget) {
        return delegate.attachViewTarget(viewTarget);
    }

    @Nullable
    @Override
    public Context getHostContext() {
        return delegate.getHostContext();
    }

    @Override
    public void showLoading(String message) {
        delegate.showLoading(message);
    }

    @Override
    public void showLoadingRes(int resId) {
        delegate.showLoadingRes(resId);
    }

    @Override
    public void showToast(String message) {
        delegate.showToast(message);
    }

    @Override
    public void showToastRes(int resId) {
        delegate.showToastRes(resId);
    }

    @Override
    public void hideLoading() {
        delegate.hideLoading();
    }

}
