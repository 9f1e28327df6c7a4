/*
 * Static helper only; the private constructor blocks instances.
 */
package com.jalterel.live.ui.base.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Gives the adapter a list sets. A BaseAdapter is already a complete RecyclerView adapter, so it
 * is returned as it is.
 */
public final class AdapterFactory {

    private AdapterFactory() {
    }

    /**
     * No wrapper is made: the same BaseAdapter is returned, so its notify calls reach the list
     * directly.
     */
    public static RecyclerView.Adapter create(BaseAdapter<?> adapter) {
        return adapter;
    }
}
