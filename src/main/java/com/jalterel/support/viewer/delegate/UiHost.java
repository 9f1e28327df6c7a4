/*
 * Every attach method returns the host, so calls chain; the Res variants take string resource ids
 * and resolve them through the host's context.
 */
package com.jalterel.support.viewer.delegate;

import android.content.Context;
import android.support.annotation.Nullable;

import com.jalterel.support.viewer.target.LifecycleTarget;
import com.jalterel.support.viewer.target.ViewTarget;

/**
 * A screen part that can show loading and toasts and owns lifecycle targets: the activities,
 * dialogs, fragments and layouts.
 */
public interface UiHost {
    /**
     * UiDelegateImpl keeps lifecycle targets until its destroy.
     */
    UiHost attachLifecycleTarget(LifecycleTarget target);

    UiHost attachViewTarget(ViewTarget viewTarget);

    @Nullable
    Context getHostContext();

    void showLoading(String message);

    void showLoadingRes(int resId);

    void showToast(String message);

    void showToastRes(int resId);

    void hideLoading();
}
