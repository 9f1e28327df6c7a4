/*
 * The TV lists' layout manager; af passes on lastVisiblePosition unchanged.
 */
package com.jalterel.support.leanback.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Layout manager of the TV lists: a single vertical column, which the RecyclerView lays out.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * The adapter position of the last item shown at least in part, or -1 when there is none.
     */
    public int af() {
        return lastVisiblePosition();
    }
}
