/*
 * View holder that inflates adapter_time and, when bound, shows the show name of the item at its
 * position. It reads that item back from the TimeAdapter it was built with and holds no data of
 * its own.
 */
package com.jalterel.live.ui.main.time;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalterel.api.response.ChannelListResponse;
import com.jalterel.live.control.view.ZuiMarqueeTextView;
import com.jalterel.live.adapter.BaseViewHolder;
import com.jalterel.live.adapter.ItemPosition;
import com.pp.elephant.live.R;

public class TimeViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
	
	private ZuiMarqueeTextView timeText;
	private TimeAdapter        adapterListener;
	public TimeViewHolder(ViewGroup viewGroup, TimeAdapter listener) {
		// Inflated against the parent with attachToRoot false, so the parent's layout params apply
		// and RecyclerView does the attaching.
		super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_time, viewGroup, false));
		this.adapterListener = listener;
		timeText = (ZuiMarqueeTextView) itemView.findViewById(R.id.adapter_time_ftv);
	}
	
	@Override
	public void onClick(View v) {
	
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	
	}
	
	@Override
	public void onBind(BaseViewHolder holder, ItemPosition itemPosition) {
		// The index must lie within the adapter's data. Because the item is fetched on every bind,
		// a changed list shows up on the next rebind.
		ChannelListResponse.ChannelBean.ShowBean item = adapterListener.getItem(itemPosition.getIndex());
		timeText.setText(item.getShowName());
	}
	
}
