/*
 * Base for list holders that fill themselves in: BaseAdapter.onBindViewHolder calls onBind with
 * this same holder and a new ItemPosition for the index.
 */
package com.jalterel.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A view holder that binds itself: the adapter hands it the position to show.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(BaseViewHolder holder, ItemPosition position);
}
