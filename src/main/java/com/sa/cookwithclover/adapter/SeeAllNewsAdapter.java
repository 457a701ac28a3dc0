/*
 * Lists the news held by the shared CloverClubManager, filling each row with the item's title,
 * content, formatted publish date and thumbnail. Tapping a row opens DetailedNewsActivity with a
 * slide animation. getCount and getView both read the list through news() on every call, so rows
 * always reflect the manager's current list. Row views are recycled through a ViewHolder stored as
 * each view's tag.
 */
package com.sa.cookwithclover.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.DetailedNewsActivity;
import com.sa.cookwithclover.modal.News;
import com.sa.cookwithclover.uimodals.CloverClubManager;
import com.sa.cookwithclover.util.Util;

import java.util.List;

public class SeeAllNewsAdapter extends BaseAdapter {

	LayoutInflater inflater;
	int size;
	Context mContext;
	ImageLoader imageLoader;
	DisplayImageOptions options;

	public SeeAllNewsAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		// Images are cached in memory and on disk and decoded as RGB_565 (2 bytes per pixel
		// instead of 4 for ARGB_8888); one placeholder covers loading, a null or empty URL, and a
		// failed load.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(R.drawable.noimage_view)
				.showImageForEmptyUri(R.drawable.noimage_view).showImageOnFail(R.drawable.noimage_view)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public int getCount() {
		// The row count comes from the manager's list each time, so the list can change between
		// calls without the adapter being rebuilt.
		return news().size();
	}

	/** The news the rows show. */
	List<News> news() {
		return CloverClubManager.getInstance().getNews();
	}

	public void setSize(int size) {
		this.size = size;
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
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder Holder;

		if (view == null) {
			// Only runs when the list has no recycled row to hand over; the holder lookups below
			// are then done once per row view rather than on every bind.
			view = inflater.inflate(R.layout.clover_club_news_list_item, null);

			Holder = new ViewHolder();
			Holder.title = (TextView) view.findViewById(R.id.clover_club_news_list_item_title);
			Holder.date = (TextView) view.findViewById(R.id.clover_club_news_list_item_time);
			Holder.description = (TextView) view.findViewById(R.id.clover_club_news_list_item_description);
			Holder.image = (ImageView) view.findViewById(R.id.clover_club_news_list_item_thumbnail);
			view.setTag(Holder);
		}
		Holder = (ViewHolder) view.getTag();

		String title = news().get(position).getNewsTitle();
		String description = news().get(position).getNewsContent();
		// The publish date is narrowed to int with intValue before formatting, and the
		// empty-string concatenation turns the result into a String.
		String date = ""+Util.getTimeStamp(news().get(position).getPublishDate().intValue());
		String url = news().get(position).getImage();

		// Each field is cleared explicitly when the check fails, otherwise a recycled row would
		// keep showing the previous item's text.
		if (Util.getNullCheck(title))
			Holder.title.setText(title);
		else
			Holder.title.setText("");

		if (Util.getNullCheck(description))
			Holder.description.setText(description);
		else
			Holder.description.setText("");

		if (Util.getNullCheck(date))
			Holder.date.setText(date);
		else
			Holder.date.setText("");

		// A null or empty url is passed on too, so the loader shows the empty-URI placeholder
		// instead of a stale image.
		imageLoader.displayImage(url, Holder.image, options);

		// A new listener is attached on every bind; the final position it captures is the one this
		// row was last bound to, and the id is read from the manager's list at click time.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The context must be an Activity or this cast throws when the row is tapped.
				Activity activity = (Activity) mContext;
				Intent intent = new Intent(mContext, DetailedNewsActivity.class);
				intent.putExtra("position", position);
				int id = news().get(position).getID();
				intent.putExtra("id", id);
				mContext.startActivity(intent);
				activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});

		return view;
	}

	class ViewHolder {
		public TextView title, date, description;
		ImageView image;
	}
}
