/*
 * Base fragment that forwards UiHost calls to a BaseDelegate. It turns lifecycle callbacks and
 * setUserVisibleHint into four visibility hooks, for fragments shown as pages. The first-visible
 * hook waits for both the first onActivityCreated and the first true visibility hint, in either
 * order. Later visibility changes come from later hints, and from onResume and onPause while the
 * hint is true. Each step is logged under one tag, together with the concrete class name.
 */
package com.jalterel.live.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.di.viewer.ComponentBuilder;
import com.jalterel.live.di.viewer.UiComponent;
import com.jalterel.live.di.viewer.UiModule;
import com.jalterel.support.log.Logger;
import com.jalterel.support.viewer.delegate.UiHost;
import com.jalterel.support.viewer.target.LifecycleTarget;
import com.jalterel.support.viewer.target.ViewTarget;

/**
 * <p>
 * A base fragment.
 */
public class BaseFragment extends Fragment implements UiHost {
    private static final String TAG = "BaseFragment";
    /**
     * Records the first of the two calls into dispatchFirstVisible; the second call is the one
     * that fires the hook.
     */
    private boolean activityCreated = false;
    /**
     * Set by the first onActivityCreated; a view recreated from the back stack calls it again.
     */
    private boolean activityCreatedOnce = false;
    /**
     * The first onResume follows creation, when visibility is reported through onFirstUserVisible
     * instead, so it must not also fire onUserVisible.
     */
    private boolean skipFirstResume = true;
    /**
     * firstVisible and firstInvisible make the first true hint and the first false hint take their
     * special paths once each.
     */
    private boolean firstVisible = true;
    private boolean firstInvisible = true;
    private BaseDelegate delegate = new BaseDelegate(getContext());


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, getClass().getSimpleName() + " -> onCreate()");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug(TAG, getClass().getSimpleName() + " -> onCreateView()");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(null);
        Logger.debug(TAG, getClass().getSimpleName() + " -> onActivityCreated()");
        // The first call is one of the two calls dispatchFirstVisible waits for. The other is the
        // first true visibility hint.
        if (!activityCreatedOnce) {
            activityCreatedOnce = true;
            dispatchFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Get a build of the UI component for this viewer.
     *
     * @return A UI component.
     */
    protected UiComponent buildComponent() {
        return ComponentBuilder
                .builder()
                .appComponent(LiveApplication.instance.appComponent)
                .uiModule(new UiModule(this))
                .build();
    }

    // Fires onFirstUserVisible on the second call: once the activity is created and the fragment is first visible.
    private void dispatchFirstVisible() {
        // Example: a true hint arrives first and sets activityCreated, and then onActivityCreated
        // calls in and the hook fires. The reverse order gives the same result. A third call
        // cannot happen, because each caller is guarded by its own once-flag.
        if (activityCreated) {
            onFirstUserVisible();
        } else {
            activityCreated = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.resume();
        // The early return skips only the visibility hook; delegate.resume has already run.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(TAG, getClass().getSimpleName() + " -> onPause()");
        delegate.pause();
        // A paused fragment reports becoming invisible only while its hint is true, matching the
        // check in onResume.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug(TAG, getClass().getSimpleName() + " -> onStop()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, getClass().getSimpleName() + " -> onDestroy()");
        delegate.destroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first true hint never calls onUserVisible directly. It only counts toward
            // dispatchFirstVisible, so the hook can wait until onActivityCreated.
            if (firstVisible) {
                firstVisible = false;
                dispatchFirstVisible();
            } else {
                onUserVisible();
            }
        } else {
            // The first false hint can arrive before the fragment was ever shown, so it goes to
            // onFirstUserInvisible rather than onUserInvisible.
            if (firstInvisible) {
                firstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    /**
     * All four hooks only log; subclasses override them and need not call super.
     */
    public void onFirstUserVisible() {
        Logger.debug(TAG, getClass().getSimpleName() + " -> onFirstUserVisible()");
    }

    public void onUserVisible() {
        Logger.debug(TAG, getClass().getSimpleName() + " -> onUserVisible()");
    }

    public void onFirstUserInvisible() {
        Logger.debug(TAG, getClass().getSimpleName() + " -> onFirstUserInvisible()");
    }

    public void onUserInvisible() {
        Logger.debug(TAG, getClass().getSimpleName() + " -> onUserInvisible()");
    }

    @Override
    public UiHost attachLifecycleTarget(LifecycleTarget target) {
        return delegate.attachLifecycleTarget(target);
    }

    @Override
    public UiHost attachViewTarget(ViewTarget viewTarget) {
        return delegate.attachViewTarget(viewTarget);
    }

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
