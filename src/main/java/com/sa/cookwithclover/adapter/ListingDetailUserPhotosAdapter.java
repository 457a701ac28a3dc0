/*
 * Binds each row of a list of user picture comments to a recycled row view. Each row shows the
 * commenter's name, the comment time, the comment text, an optional posted picture and a rounded
 * profile picture. The row count comes only from setSize and the row content only from setData, so
 * callers must keep the two in step. A size larger than the list makes getView read past the end,
 * and the catch block absorbs that. Posted pictures load through the Universal Image Loader
 * singleton with the options built in the constructor, while profile pictures load through
 * Picasso.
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
import com.sa.cookwithclover.view.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ListingDetailUserPhotosAdapter extends BaseAdapter {
	/**
	 * Row count reported by getCount. It stays 0 until setSize is called, so rows appear only
	 * after both setSize and setData have run.
	 */
	private int size;
	int bundlePosition;
	/**
	 * Starts as an empty list; setData replaces the reference, so later changes to the caller's
	 * list are seen here.
	 */
	private List<PictureComment> data = new ArrayList<PictureComment>();
	Context mContext;
	LayoutInflater inflater;
	ImageLoader imageLoader;
	DisplayImageOptions options, optionsForUserImage;

	public ListingDetailUserPhotosAdapter(Context pContext, int bundlePosition) {
		this.mContext = pContext;
		inflater = LayoutInflater.from(mContext);
		this.bundlePosition = bundlePosition;
		imageLoader = ImageLoader.getInstance();
		// Used for every posted picture. One placeholder shows while loading, for an empty URI and
		// on failure; RGB_565 stores two bytes per pixel instead of four for ARGB_8888.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnLoading(R.drawable.noimage_view)
				.showImageForEmptyUri(R.drawable.noimage_view)
				.showImageOnFail(R.drawable.noimage_view).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		optionsForUserImage = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnLoading(R.drawable.defaultuser_mdpi)
				.showImageForEmptyUri(R.drawable.defaultuser_mdpi)
				.showImageOnFail(R.drawable.defaultuser_mdpi).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}


	@Override
	public int getCount() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setData(List<PictureComment> data) {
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
		public ImageView recipePic, userPic;
		public TextView userName, time, recipeReview;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a freshly inflated row pays for the findViewById lookups; a recycled row reuses the
		// holder already stored in its tag.
		if (convertView == null) {

			convertView = inflater.inflate(
					R.layout.listing_detail_userphotos_list_item, null);

			final ViewHolder Holder = new ViewHolder();

			Holder.userName = (TextView) convertView
					.findViewById(R.id.listing_detail_userPhotos_list_item_username);

			Holder.time = (TextView) convertView
					.findViewById(R.id.listing_detail_userPhotos_list_item_time);
			
			Holder.recipeReview = (TextView) convertView
					.findViewById(R.id.listing_detail_userPhotos_list_item_description);
			
			Holder.time = (TextView) convertView
					.findViewById(R.id.listing_detail_userPhotos_list_item_time);
			
			Holder.recipePic= (ImageView) convertView
					.findViewById(R.id.listing_detail_userPhotos_list_item_image);
			
			Holder.userPic= (ImageView) convertView
					.findViewById(R.id.listing_detail_userPhotos_list_item_userImage);

			// Storing the holder in the tag lets later calls for this recycled view skip the
			// lookups.
			convertView.setTag(Holder);
		}

		final ViewHolder Holder = (ViewHolder) convertView.getTag();
		
		// Any failure here is caught and logged: a null field or a short data list.
		// The row then keeps whatever the recycled view showed for the fields not yet set.
		try {
			Holder.userName.setText(data.get(position).getUserInfo().getDisplayname());
			// getCommentDate is narrowed with intValue before Util.getTimeStamp formats it.
			Holder.time.setText(Util.getTimeStamp(data.get(position).getCommentDate().intValue()));
			Holder.recipeReview.setText(data.get(position).getPicComment());
			String recipePicUrl=data.get(position).getCommentPicture();
			// Hide the picture when the URL is missing or too short to be usable
			if(recipePicUrl == null || recipePicUrl.length()<8)
			{
				Holder.recipePic.setVisibility(View.GONE);
			}
			else
			{
				// A recycled row may have been hidden for an earlier entry, so visibility must be
				// set back to VISIBLE here.
				Holder.recipePic.setVisibility(View.VISIBLE);
				imageLoader.displayImage(recipePicUrl, Holder.recipePic,
						options);
			}
			
			String userPicUrl=data.get(position).getUserInfo().getProfilePic();
			// Picasso fits the image to the view and applies RoundedTransformation(100, 0),
			// showing the default user drawable until the image arrives.
			Picasso.with(mContext)
			.load(userPicUrl).transform(new RoundedTransformation(100, 0))
			.fit()
			.placeholder(R.drawable.defaultuser_mdpi)
			.into(Holder.userPic);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

}
