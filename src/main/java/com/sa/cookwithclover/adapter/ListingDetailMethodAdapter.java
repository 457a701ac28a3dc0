package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sa.cookwithclover.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a recipe's method, one row per step.
 */
public class ListingDetailMethodAdapter extends BaseAdapter {
	private int size;
	int bundlePosition;
	private List<String> data = new ArrayList<String>();
	Context mContext;
	LayoutInflater inflater;

	public ListingDetailMethodAdapter(Context pContext, int bundlePosition) {
		this.mContext = pContext;
		inflater = LayoutInflater.from(mContext);
		this.bundlePosition = bundlePosition;
	}

	@Override
	public int getCount() {
		// The row count comes only from setSize, so size must not exceed data.size().
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * The list is kept by reference, not copied.
	 */
	public void setData(List<String> data) {
		this.data = data;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	class ViewHolder {
		public TextView step;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			convertView = inflater.inflate(
					R.layout.listing_detail_text_list_item, null);

			final ViewHolder Holder = new ViewHolder();

			Holder.step = (TextView) convertView
					.findViewById(R.id.listing_detail_text_list_item_text);

			convertView.setTag(Holder);
		}

		final ViewHolder Holder = (ViewHolder) convertView.getTag();

		Holder.step.setText(data.get(position));

		return convertView;
	}

}
