/*
 * Shared RecyclerView adapter: subclasses create the holders, and this class stores and counts the
 * items and routes each bind to the holder's onBind. newItemText builds the state-driven text item
 * that the channel and column lists use.
 */
package com.jalterel.live.ui.base.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.live.adapter.BaseViewHolder;
import com.jalterel.live.adapter.ItemPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over its own copy of a list. Holders bind themselves through
 * {@link BaseViewHolder#onBind}; setData and addData tell the attached list themselves.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Order matters: ColorStateList and StateListDrawable take the first set that matches, so the
     * empty set must stay last as the catch-all for the normal state.
     */
    private static final int[][] HIGHLIGHT_STATES = {
            {android.R.attr.state_focused}, {android.R.attr.state_selected},
            {android.R.attr.state_pressed}, {}};

    private final List<T> data = new ArrayList<>();

    /** Replaces the items. */
    public void setData(List<T> items) {
        // A null list just empties the adapter.
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Appends the items. */
    public void addData(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        // It notifies even when nothing was added, and it refreshes every row, not only the
        // appended range.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The items themselves, not a copy. */
    protected List<T> getData() {
        // Changes made through this list need a notify call from the caller, as ColumnAdapter
        // makes.
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(holder, new ItemPosition(position));
    }

    /**
     * A focusable, clickable one-line item text: light text on no background normally, dark text
     * on a light background when focused, selected or pressed.
     */
    protected static TextView newItemText(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        // Sizes are in dp scaled by density: at density 2.0 the padding is 32 px across and 20 px
        // down.
        float density = parent.getResources().getDisplayMetrics().density;
        int padH = Math.round(16 * density);
        int padV = Math.round(10 * density);
        text.setPadding(padH, padV, padH, padV);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        text.setSingleLine(true);
        text.setFocusable(true);
        text.setClickable(true);
        // The colors pair by index with HIGHLIGHT_STATES: dark for the three highlight states,
        // light for the default.
        text.setTextColor(new ColorStateList(HIGHLIGHT_STATES,
                new int[]{0xFF202020, 0xFF202020, 0xFF202020, 0xFFEEEEEE}));
        StateListDrawable background = new StateListDrawable();
        // Stops one short of the end, so only the highlight states get the light background; the
        // catch-all set gets transparent after them.
        for (int i = 0; i < HIGHLIGHT_STATES.length - 1; i++) {
            background.addState(HIGHLIGHT_STATES[i], new ColorDrawable(0xFFE0E0E0));
        }
        background.addState(HIGHLIGHT_STATES[HIGHLIGHT_STATES.length - 1], new ColorDrawable(0x00000000));
        text.setBackground(background);
        return text;
    }
}
