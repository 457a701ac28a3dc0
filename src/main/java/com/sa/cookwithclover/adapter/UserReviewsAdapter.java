/*
 * Shows a user's picture comments, each as the recipe name, the comment text, a formatted comment
 * date and an optional picture loaded with the shared image loader. The list comes from the
 * constructor or from setData. Like any BaseAdapter, the list view only redraws after
 * notifyDataSetChanged, and getCount and getView read whichever list is current at that moment.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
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
import com.sa.cookwithclover.modal.PictureComment;
import com.sa.cookwithclover.util.Util;

import java.util.ArrayList;
import java.util.List;

public class UserReviewsAdapter extends BaseAdapter {

	LayoutInflater inflater;
	private int size;
	Context mContext;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	/**
	 * The empty list here is replaced by the constructor argument, so what getCount uses is
	 * whatever the caller passes in.
	 */
	List<PictureComment> data = new ArrayList<PictureComment>();

	public UserReviewsAdapter(Context context, List<PictureComment> Data) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		data = Data;
		imageLoader = ImageLoader.getInstance();
		// Same caching and placeholder setup as the news list: memory and disk caching, RGB_565
		// decoding, and one placeholder for loading, empty URL and failure.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(R.drawable.noimage_view)
				.showImageForEmptyUri(R.drawable.noimage_view).showImageOnFail(R.drawable.noimage_view)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		// The row count follows the current list, including one swapped in through setData.
		return data.size();
	}

	public void setData(List<PictureComment> data) {
		this.data = data;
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

		if (view == null) {
			view = inflater.inflate(R.layout.user_own_reviews_list_item, null);

			Holder = new ViewHolder();
			Holder.recipeName = (TextView) view.findViewById(R.id.user_own_review_list_item_recipeName);
			Holder.date = (TextView) view.findViewById(R.id.user_own_review_list_item_time);
			Holder.description = (TextView) view.findViewById(R.id.user_own_review_list_item_description);
			Holder.image = (ImageView) view.findViewById(R.id.user_own_review_list_item_image);
			view.setTag(Holder);
		}
		Holder = (ViewHolder) view.getTag();

		// The comment date is narrowed to int with intValue before Util.getTimeStamp formats it.
		Holder.date.setText(Util.getTimeStamp(data.get(position).getCommentDate().intValue()));
		Holder.description.setText(data.get(position).getPicComment());
		Holder.recipeName.setText(data.get(position).getRecipeName());
		String url = data.get(position).getCommentPicture();
		// Too short to be a usable image URL: hide the picture
		if(url.length()<8)
			Holder.image.setVisibility(View.GONE);
		else
		{
			// Visibility is set back explicitly because a recycled row may have been hidden by an
			// earlier item with no picture.
			Holder.image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(url, Holder.image, options);
		}
		
		
		return view;
	}

	class ViewHolder {
		public TextView recipeName, date, description;
		ImageView image;
	}
}
