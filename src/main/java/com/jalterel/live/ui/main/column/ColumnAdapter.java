/*
 * Adapter behind the column list: holders show each name and mirror the bean's select flag as the
 * view's selected state, which the shared item styling draws as the highlight. A click goes
 * through onItemClick.
 */
package com.jalterel.live.ui.main.column;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.api.response.ColumnsResponse;
import com.jalterel.live.adapter.BaseViewHolder;
import com.jalterel.live.adapter.ItemPosition;
import com.jalterel.live.ui.base.adapter.BaseAdapter;

/**
 * Column names, one text item each. A clicked column becomes the only selected one and is shown
 * highlighted.
 */
public class ColumnAdapter extends BaseAdapter<ColumnsResponse.ColumnBean> {

    /**
     * Optional; with a null listener the selection still updates.
     */
    private ColumnListener listener;

    public ColumnAdapter() {
    }

    public void setListener(ColumnListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnHolder(newItemText(parent));
    }

    /** Marks the clicked column selected, the others not, then tells the listener. */
    void onItemClick(int index) {
        ColumnsResponse.ColumnBean clicked = getItem(index);
        for (ColumnsResponse.ColumnBean bean : getData()) {
            // Compares by reference, so only the clicked instance is selected even if another bean
            // has equal content.
            bean.setSelect(bean == clicked);
        }
        // Rebinds every row so that each holder's setSelected matches the new flags before the
        // listener reacts.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onColumnClick(clicked);
        }
    }

    public interface ColumnListener {
        void onColumnClick(ColumnsResponse.ColumnBean bean);

        void onLoadingChanged(boolean isLoading);
    }

    private class ColumnHolder extends BaseViewHolder implements View.OnClickListener {
        private final TextView name;
        private int index;

        ColumnHolder(TextView name) {
            super(name);
            this.name = name;
            name.setOnClickListener(this);
        }

        @Override
        public void onBind(BaseViewHolder holder, ItemPosition position) {
            index = position.getIndex();
            ColumnsResponse.ColumnBean bean = getItem(index);
            name.setText(bean.getColumnName());
            // The selected state turns on the dark-on-light colors from newItemText.
            name.setSelected(bean.isSelect());
        }

        @Override
        public void onClick(View v) {
            // Uses the index from the last bind.
            onItemClick(index);
        }
    }
}
