/*
 * Carries out UiHost with one ProgressDialog, created on first use and then reused, and with short
 * toasts. The loading flag records whether loading should show, so pause and resume can hide and
 * restore the dialog without losing that. destroy hides loading, then notifies and forgets the
 * lifecycle targets.
 */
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

    /**
     * A list, so a target attached twice is told twice on destroy.
     */
    private final List<LifecycleTarget> lifecycleTargets = new ArrayList<>();

    private ProgressDialog loadingDialog;

    /**
     * Whether loading is to show: a pause takes the dialog off the screen and a resume brings it
     * back.
     */
    private boolean loading;

    public UiDelegateImpl(Context context) {
        this.context = context;
    }

    @Override
    public void resume() {
        if (loading) {
            // loading only becomes true after showLoading has created the dialog, so the dialog is
            // not null here, in pause or in hideLoading.
            loadingDialog.show();
        }
    }

    @Override
    public void pause() {
        if (loading) {
            loadingDialog.dismiss();
        }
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
        // View targets are not kept; only the host is returned for chaining.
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
        // A second showLoading reuses the dialog and only changes its message.
        loadingDialog.show();
        loading = true;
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
        if (loading) {
            loadingDialog.dismiss();
            loading = false;
        }
    }
}
