/*
 * Frame layout that acts as a UiHost by forwarding to a BaseDelegate built in every constructor.
 * Attaching to a window resumes the delegate and detaching pauses it, so targets follow the view's
 * presence on screen. destroy releases them and must be called by the owner, since detaching only
 * pauses. getViewerComponent gives subclasses an injection component bound to this view.
 */
package com.jalterel.live.ui.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.control.layout.ZuiFrameLayout;
import com.jalterel.live.di.viewer.ComponentBuilder;
import com.jalterel.live.di.viewer.UiComponent;
import com.jalterel.live.di.viewer.UiModule;
import com.jalterel.support.viewer.delegate.UiDelegate;
import com.jalterel.support.viewer.delegate.UiHost;
import com.jalterel.support.viewer.target.LifecycleTarget;
import com.jalterel.support.viewer.target.ViewTarget;

public class BaseFrameLayout extends ZuiFrameLayout implements UiHost {

    private UiDelegate delegate;

    public BaseFrameLayout(Context context) {
        super(context);
        initDelegate();
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate();
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate();
    }

    /**
     * All three constructors call this. Because it is public, calling it again replaces the
     * delegate, and this view stops forwarding to the targets attached to the old one.
     */
    public void initDelegate() {
        delegate = new BaseDelegate(getContext());
    }

    protected UiComponent getViewerComponent() {
        // Returns a new component on each call.
        return ComponentBuilder.builder()
                .appComponent(LiveApplication.instance.appComponent)
                .uiModule(new UiModule(this))
                .build();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first so the view is attached before targets resume. A view can be attached
        // and detached many times before destroy.
        delegate.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        delegate.pause();
    }

    public void destroy() {
        delegate.destroy();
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
