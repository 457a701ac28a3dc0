/*
 * BaseAdapter that shows each Choice's text in a competition_choice_list_item row and sets a blue
 * or grey tick from whether CompetitionStates reports that row's position as active. The choices
 * come from setData and the selection from the CompetitionStates singleton, read each time a row
 * is drawn, so a new selection only shows once the list redraws its rows.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.modal.Choice;
import com.sa.cookwithclover.uimodals.CompetitionStates;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the answer choices of a competition; the choice selected in CompetitionStates is ticked.
 */
public class CompetitionAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	/**
	 * Starts empty so getCount returns 0 before setData is called.
	 */
	private List<Choice> data = new ArrayList<Choice>();

	public CompetitionAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
	}

	/**
	 * The list is kept by reference, not copied.
	 */
	public void setData(List<Choice> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder Holder;

		// Rows are recycled: a row is inflated and its views cached in a ViewHolder tag only when
		// no old view is passed, then the holder is always read back from the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.competition_choice_list_item, null);

			Holder = new ViewHolder();
			Holder.choice = (TextView) view.findViewById(R.id.competition_choice_list_item_text);
			Holder.tick = (ImageView) view.findViewById(R.id.competition_choice_list_item_tick);
			view.setTag(Holder);
		}
		Holder = (ViewHolder) view.getTag();

		Holder.choice.setText(data.get(position).getChoice());

		// Both branches set the image so a recycled row never keeps the previous row's tick; the
		// row position is used directly as the CompetitionStates index, so the selection must
		// follow the order of data.
		if (CompetitionStates.getInstance().isIndexActive(position))
			Holder.tick.setImageResource(R.drawable.tickblue);
		else
			Holder.tick.setImageResource(R.drawable.tickgrey);

		return view;
	}

	class ViewHolder {
		public TextView choice;
		public ImageView tick;
	}
}
