/*
 * PagerAdapter that shows one ImageView per page and loads the image URL of the Gallery entry at
 * that position with Universal Image Loader, using display options built once in the constructor.
 * The list and the page count are set separately through setData and setSize, and instantiateItem
 * indexes the list by page position.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.modal.Gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the pictures of one gallery, one image per page.
 */
public class GalleryAdapter extends PagerAdapter {

	Context mContext;
	/**
	 * Defaults to 0, so the pager shows no pages until setSize is called.
	 */
	private int size;
	private List<Gallery> data = new ArrayList<Gallery>();
	ImageLoader imageLoader;
	DisplayImageOptions options;

	public GalleryAdapter(Context context) {
		mContext = context;
		imageLoader = ImageLoader.getInstance();
		// The placeholder appears while loading, for an empty URI and on failure; images are
		// cached in memory and on disk, decoded as RGB_565 to take half the memory of ARGB_8888,
		// and rotated by their EXIF data.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(R.drawable.noimage_view)
				.showImageForEmptyUri(R.drawable.noimage_view).showImageOnFail(R.drawable.noimage_view)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		// The page count comes only from setSize, so size must not exceed data.size().
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * The list is kept by reference, not copied.
	 */
	public void setData(List<Gallery> data) {
		this.data = data;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is the ImageView itself, which is why instantiateItem returns it
		// and destroyItem removes it from the container.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(mContext);
		imageLoader.displayImage(data.get(position).getImage(), image, options);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
