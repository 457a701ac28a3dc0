/*
 * Feeds a horizontal list of planned recipes for one meal time: a subclass supplies the list
 * through meals(), and the caller sets the row count with setSize before the list view asks for
 * rows. getView inflates meal_planner_horizontal_scroll_list_item only when no view is recycled,
 * keeps its name and image views in a ViewHolder stored as the view's tag, and then fills them
 * from meals() at the given position. Images load through the shared ImageLoader singleton, using
 * one set of display options built in the constructor.
 */
package com.sa.cookwithclover.mealPlanner_adapters;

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
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.modal.MealDatum;

import java.util.List;

/**
 * A meal time's row of the day view; shows the recipes of that meal time's list in Data.
 */
public abstract class DayViewMeal_adapter extends BaseAdapter {
	
	Context mContext;
	LayoutInflater inflater;
	DisplayImageOptions options;
	ImageLoader imageLoader;
	private int size;
	
	public DayViewMeal_adapter(Context context){
		mContext=context;
		inflater=LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		// Built once per adapter. Images are cached in memory and on disk, decoded with
		// power-of-two subsampling in RGB_565, and turned to match their EXIF orientation. They
		// fade in over 500 ms, and noimage_view shows while loading, for an empty URL and on
		// failure.
		options = new DisplayImageOptions.Builder()
	    .cacheInMemory(true)
	    .cacheOnDisk(true)
	    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	    .showImageOnLoading(R.drawable.noimage_view)
	    .showImageForEmptyUri(R.drawable.noimage_view)
	    .showImageOnFail(R.drawable.noimage_view)
		.displayer(new FadeInBitmapDisplayer(500))
	    .considerExifParams(true)
	    .bitmapConfig(Bitmap.Config.RGB_565)
	    .build();
		
	}

@Override
public int getCount() {
	
	// Count comes only from setSize and must fit the meal time's list.
	return size;
	}

public void setSize(int size){
	this.size=size;
	
}

	@Override
	public Object getItem(int position) {
		return null;
		
	}

	
	@Override
	public long getItemId(int position) {
		return 0;
		
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		// Only a fresh view is inflated and given a holder; a recycled convertView already carries
		// its holder in the tag, so the cast below finds it either way.
		if(convertView == null) {

			vi = inflater.inflate(R.layout.meal_planner_horizontal_scroll_list_item, null);

			ViewHolder Holder = new ViewHolder();
			Holder.recipeName = (TextView) vi.findViewById(R.id.meal_planner_horizontal_scroll_list_item_recipeName);
			Holder.image=(ImageView) vi.findViewById(R.id.meal_planner_horizontal_scroll_list_item_recipeImage);

			vi.setTag(Holder);
		}
		ViewHolder holder = (ViewHolder)vi.getTag();

		// Any failure, such as a position beyond the list, is only logged.
		try{
			
		holder.recipeName.setText(meals().get(position).getRecipeName());
		String url=meals().get(position).getImage();
		imageLoader.displayImage(url, holder.image,options);
		
		}catch(Exception e){
			
			e.printStackTrace();
		}
		
		return vi;
	}


	/** The meal time's recipes for the day shown. */
	abstract List<MealDatum> meals();

	class ViewHolder {
		public TextView recipeName;
		public ImageView image;
	}
}
