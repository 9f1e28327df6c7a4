package com.jalterel.live.ui.base;

import android.content.Context;

import com.jalterel.live.ui.base.helper.DelegateHelper;
import com.jalterel.live.util.ResourceUtils;
import com.jalterel.support.viewer.delegate.UiDelegateImpl;

/**
 * <p>
 * A delegate shared by {@link BaseActivity}, {@link BaseDialog}, {@link BaseFragment} and the base layouts.
 */
public class BaseDelegate extends UiDelegateImpl {

    private DelegateHelper helper;

    public BaseDelegate(Context context) {
        super(context);
    }

    @Override
    public void showToastRes(int resId) {
        // The string is resolved first, so resource toasts take the same showToast path as plain
        // strings.
        showToast(ResourceUtils.getString(resId));
    }
}
