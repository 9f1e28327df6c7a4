/*
 * Adapter over ShowBean items whose holders keep a reference to this adapter and read their item
 * from it when bound. It also stores a TimeSelectListener behind a getter and setter.
 */
package com.jalterel.live.ui.main.time;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.jalterel.api.response.ChannelListResponse;
import com.jalterel.live.ui.base.adapter.BaseAdapter;
import com.jalterel.live.adapter.BaseViewHolder;

public class TimeAdapter extends BaseAdapter<ChannelListResponse.ChannelBean.ShowBean> {
	
	private TimeSelectListener listener;
	
	public TimeSelectListener getListener() {
		return listener;
	}
	
	public void setListener(TimeSelectListener listener) {
		this.listener = listener;
	}
	
	public interface TimeSelectListener {
		void onTimeSelect(ChannelListResponse.ChannelBean channelBean);
	}
	
	@Nullable
	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every view type gets a TimeViewHolder. Passing this adapter lets the holder call
		// getItem.
		return new TimeViewHolder(parent, this);
	}
}
