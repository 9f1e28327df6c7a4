/*
 * Full-screen dialog base that implements UiHost by forwarding to a BaseDelegate created in the
 * constructor. show resumes the delegate and dismiss pauses it, so attached targets track whether
 * the dialog is showing. destroy has to be called separately to release them, since dismiss only
 * pauses. Without a theme argument the DialogBase style is used, and onCreate stretches the window
 * over the whole screen.
 */
package com.jalterel.live.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.di.viewer.ComponentBuilder;
import com.jalterel.live.di.viewer.UiComponent;
import com.jalterel.live.di.viewer.UiModule;
import com.jalterel.support.viewer.delegate.UiDelegate;
import com.jalterel.support.viewer.delegate.UiHost;
import com.jalterel.support.viewer.target.LifecycleTarget;
import com.jalterel.support.viewer.target.ViewTarget;
import com.pp.elephant.live.R;

/**
 * <p>
 * A base dialog which support {@link LifecycleTarget} and a {@link #buildComponent()} injection.
 */
public class BaseDialog extends Dialog implements UiHost {

    private UiDelegate delegate;

    public BaseDialog(Context context) {
        super(context, R.style.DialogBase);
        initDelegate();
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initDelegate();
    }

    /**
     * Both constructors run this, so delegate is set once construction finishes and the fullscreen
     * flag is set before the window is first shown.
     */
    private void initDelegate() {
        delegate = new BaseDelegate(getContext());
        Window dialogWindow = getWindow();
        // getWindow can return null, so the window changes here and in onCreate are guarded.
        if (dialogWindow != null) {
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Make the dialog fullscreen.
        Window window = getWindow();
        if (window != null) {
            // Subclasses set their content before calling super.onCreate, so this sizing comes
            // after the content and makes the window fill the screen instead of wrapping it.
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
            );
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with no parent means the layout root's own width and height attributes are not
        // turned into layout parameters. The window sizing from onCreate decides the size.
        setContentView(getLayoutInflater().inflate(layoutResID, null, false));
    }

    @NonNull
    protected UiComponent buildComponent() {
        return ComponentBuilder.builder()
                .appComponent(LiveApplication.instance.appComponent)
                .uiModule(new UiModule(this))
                .build();
    }

    @Override
    public void show() {
        super.show();
        // super.show runs onCreate on the first show, so the views exist before attached targets
        // are resumed.
        delegate.resume();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The delegate is only paused, so its targets stay attached for the next show until
        // destroy is called.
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
