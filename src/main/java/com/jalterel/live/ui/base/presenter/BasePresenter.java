/*
 * Base presenter that registers itself with a host's lifecycle and gathers Rx subscriptions until
 * onHostDestroyed clears them. The two attachView overloads serve the two UiHost types.
 */
package com.jalterel.live.ui.base.presenter;

import com.jalterel.support.mvp.core.BaseView;
import com.jalterel.support.mvp.presenter.MvpPresenter;
import com.jalterel.support.mvp.presenter.UiPresenter;
import com.jalterel.support.viewer.delegate.UiHost;
import com.jalterel.support.viewer.target.LifecycleTarget;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of a presenter and disposes them when its host is destroyed.
 */
public class BasePresenter implements UiPresenter, MvpPresenter, BaseView, LifecycleTarget, com.jalterel.support.mvp.lifecycle.LifecycleTarget {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(UiHost host) {
        host.attachLifecycleTarget(this);
    }

    public void attachView(com.jalterel.support.mvp.view.UiHost host) {
        host.bind(this);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onHostDestroyed() {
        // clear disposes every subscription but leaves the container usable, so subscriptions
        // added after it are kept, not disposed at once.
        disposables.clear();
    }
}
