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
import com.sa.cookwithclover.uimodals.HomeRecipeManager;
import com.sa.cookwithclover.util.Util;

/**
 * List adapter for the home screen's news and events, read from the news held by the
 * HomeRecipeManager singleton.
 */
public class HomeNewsEventsAdapter extends BaseAdapter {

	LayoutInflater inflater;
	private int size;
	Context mContext;
	ImageLoader imageLoader;
	DisplayImageOptions options;

	public HomeNewsEventsAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(R.drawable.noimage_view)
				.showImageForEmptyUri(R.drawable.noimage_view).showImageOnFail(R.drawable.noimage_view)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public int getCount() {
		// Set by the caller to the size of the home news list.
		return size;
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
			view = inflater.inflate(R.layout.clover_club_news_list_item, null);

			Holder = new ViewHolder();
			Holder.title = (TextView) view.findViewById(R.id.clover_club_news_list_item_title);
			Holder.date = (TextView) view.findViewById(R.id.clover_club_news_list_item_time);
			Holder.description = (TextView) view.findViewById(R.id.clover_club_news_list_item_description);
			Holder.image = (ImageView) view.findViewById(R.id.clover_club_news_list_item_thumbnail);
			view.setTag(Holder);
		}
		Holder = (ViewHolder) view.getTag();

		String title = HomeRecipeManager.getInstance().getHomeNews().get(position).getNewsTitle();
		String description = HomeRecipeManager.getInstance().getHomeNews().get(position).getNewsContent();
		String date = ""+Util.getTimeStamp(HomeRecipeManager.getInstance().getHomeNews().get(position).getPublishDate().intValue());
		String url = HomeRecipeManager.getInstance().getHomeNews().get(position).getImage();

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

		imageLoader.displayImage(url, Holder.image, options);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Activity activity = (Activity) mContext;
				Intent intent = new Intent(mContext, DetailedNewsActivity.class);
				intent.putExtra("position", position);
				int id = HomeRecipeManager.getInstance().getHomeNews().get(position).getID();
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
