/*
 * Adapter behind the channel list: each holder records its bound index and reports clicks and
 * focus changes for that channel to the single ChannelListener, which may be absent.
 */
package com.jalterel.live.ui.main.channel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.api.response.ChannelListResponse;
import com.jalterel.live.adapter.BaseViewHolder;
import com.jalterel.live.adapter.ItemPosition;
import com.jalterel.live.ui.base.adapter.BaseAdapter;

/**
 * Channel names, one focusable text item each. Clicks and focus changes go to the listener.
 */
public class ChannelAdapter extends BaseAdapter<ChannelListResponse.ChannelBean> {

    /**
     * Null means events are dropped. It can be set or replaced at any time, because each event
     * reads the current value.
     */
    private ChannelListener listener;

    public ChannelAdapter() {
    }

    public void setListener(ChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(newItemText(parent));
    }

    public interface ChannelListener {
        void onChannelClick(ChannelListResponse.ChannelBean bean, int index);

        void onChannelSelected(ChannelListResponse.ChannelBean bean);

        void onChannelFocusChange(boolean hasFocus, ChannelListResponse.ChannelBean bean);
    }

    private class ChannelHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
        private final TextView name;
        /**
         * Set on every bind because holders are reused; events read the item at this index when
         * they fire.
         */
        private int index;

        ChannelHolder(TextView name) {
            super(name);
            this.name = name;
            name.setOnClickListener(this);
            name.setOnFocusChangeListener(this);
        }

        @Override
        public void onBind(BaseViewHolder holder, ItemPosition position) {
            index = position.getIndex();
            name.setText(getItem(index).getChannelName());
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onChannelClick(getItem(index), index);
            }
        }

        /** Gaining the focus also selects the channel. */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Guards against focus events that arrive after the list shrank and before the holder
            // is rebound; without it getItem would throw.
            if (listener == null || index >= getItemCount()) {
                return;
            }
            ChannelListResponse.ChannelBean bean = getItem(index);
            listener.onChannelFocusChange(hasFocus, bean);
            // The focus change is reported first, then the selection; losing focus gives only the
            // focus-change call with false.
            if (hasFocus) {
                listener.onChannelSelected(bean);
            }
        }
    }
}
