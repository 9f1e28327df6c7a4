/*
 * RecyclerView subclass that always installs a leanback GridLayoutManager and adds one method that
 * selects a position, scrolls to it and moves the focus there.
 */
package com.jalterel.live.control.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.jalterel.support.leanback.widget.GridLayoutManager;

/**
 * Vertical TV list. It always starts with a {@link GridLayoutManager}.
 */
public class ZuiVerticalRecyclerView extends RecyclerView {

    public ZuiVerticalRecyclerView(Context context) {
        super(context);
        // Set after super, so it replaces any layout manager named in XML; each constructor makes
        // its own instance.
        setLayoutManager(new GridLayoutManager());
    }

    public ZuiVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager());
    }

    public ZuiVerticalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new GridLayoutManager());
    }

    /**
     * Selects the item and scrolls it into view. If the list holds the focus, the item takes it.
     */
    @Override
    public void setSelectedPosition(int position) {
        super.setSelectedPosition(position);
        scrollToPosition(position);
        View item = getChildAt(position);
        // The focus moves only when the list already holds it, so a selection made while the focus
        // is elsewhere never pulls it away. A null child means nothing is laid out at that index.
        if (item != null && hasFocus()) {
            item.requestFocus();
        }
    }
}
