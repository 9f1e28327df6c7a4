/*
 * Both bind methods return the host, so calls chain, and the int overloads take resource ids
 * instead of text. getViewContext may return null, so callers check it first.
 */
package com.jalterel.support.mvp.view;

import android.content.Context;
import android.support.annotation.Nullable;

import com.jalterel.support.mvp.lifecycle.LifecycleTarget;
import com.jalterel.support.mvp.lifecycle.ViewTarget;

/**
 * The video view's host side: context, loading and messages.
 */
public interface UiHost {
    @Nullable
    Context getViewContext();

    void showLoading(String message);

    void showLoading(int msgId);

    void showMessage(String message);

    void showMessage(int msgId);

    void hideLoading();

    UiHost bind(ViewTarget target);

    UiHost bind(LifecycleTarget target);
}
