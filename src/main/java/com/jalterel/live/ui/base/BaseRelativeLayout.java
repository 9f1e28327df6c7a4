/*
 * Relative layout that acts as a UiHost by forwarding to a BaseDelegate built in every
 * constructor. Attaching to a window resumes the delegate and detaching pauses it, so targets
 * follow the view's presence on screen. destroy releases them and must be called by the owner. On
 * API 17 and older the view is also switched to a software layer during construction.
 * getViewerComponent gives subclasses an injection component bound to this view.
 */
package com.jalterel.live.ui.base;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.control.layout.ZuiRelativeLayout;
import com.jalterel.live.di.viewer.ComponentBuilder;
import com.jalterel.live.di.viewer.UiComponent;
import com.jalterel.live.di.viewer.UiModule;
import com.jalterel.support.viewer.delegate.UiDelegate;
import com.jalterel.support.viewer.delegate.UiHost;
import com.jalterel.support.viewer.target.LifecycleTarget;
import com.jalterel.support.viewer.target.ViewTarget;

public class BaseRelativeLayout extends ZuiRelativeLayout implements UiHost {

    private UiDelegate delegate;

    public BaseRelativeLayout(Context context) {
        super(context);
        initDelegate();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate();
    }

    /**
     * All three constructors call this. Calling it again replaces the delegate, and this view
     * stops forwarding to the targets attached to the old one.
     */
    public void initDelegate() {
        delegate = new BaseDelegate(getContext());
        applyLayerTypeWorkaround();
    }

    /**
     * Uses a software layer on API 17 and below.
     */
    protected void applyLayerTypeWorkaround() {
        // JELLY_BEAN_MR1 is API 17, so only devices at 17 or below render this view in software.
        // Because this runs from the constructor, an override runs before the subclass's own
        // fields are initialised.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    protected UiComponent getViewerComponent() {
        // Returns a new component on each call, built from the application component and this
        // view.
        return ComponentBuilder.builder()
                .appComponent(LiveApplication.instance.appComponent)
                .uiModule(new UiModule(this))
                .build();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first so the view is attached before targets resume. Attach and detach can
        // repeat many times before destroy.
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
