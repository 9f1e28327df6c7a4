package com.jalterel.support.viewer.delegate;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.jalterel.support.viewer.target.LifecycleTarget;
import com.jalterel.support.viewer.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

public class UiDelegateImpl implements UiDelegate {

    private final Context context;

    private final List<LifecycleTarget> lifecycleTargets = new ArrayList<>();

    private ProgressDialog loadingDialog;

    public UiDelegateImpl(Context context) {
        this.context = context;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
        hideLoading();
    }

    /**
     * Tells every attached lifecycle target once, then forgets them.
     */
    @Override
    public void destroy() {
        hideLoading();
        for (LifecycleTarget target : lifecycleTargets) {
            target.onHostDestroyed();
        }
        lifecycleTargets.clear();
    }

    @Override
    public UiHost attachLifecycleTarget(LifecycleTarget target) {
        lifecycleTargets.add(target);
        return this;
    }

    @Override
    public UiHost attachViewTarget(ViewTarget viewTarget) {
        return this;
    }

    @Override
    public Context getHostContext() {
        return context;
    }

    @Override
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void showLoadingRes(int resId) {
        showLoading(context.getString(resId));
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastRes(int resId) {
        showToast(context.getString(resId));
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
