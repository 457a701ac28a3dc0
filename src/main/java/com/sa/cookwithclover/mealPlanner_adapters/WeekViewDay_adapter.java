/*
 * Feeds a horizontal list of one weekday's planned recipes for a single meal time. A subclass
 * passes that day's breakfast, lunch, snacks and dinner lists to the constructor. setData picks
 * which list is shown by a meal time string, and setSize sets the row count; both take effect on
 * the next rows drawn. getView recycles views through a ViewHolder tag, fills the name and image
 * from the chosen list at the given position, and loads the image through the shared ImageLoader.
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
import com.sa.cookwithclover.modal.Recipelist;

import java.util.List;

/**
 * A weekday's row of the week view; shows one of that day's four meal lists in Data, chosen by
 * mealTime.
 */
public abstract class WeekViewDay_adapter extends BaseAdapter {
	
	Context mContext;
	LayoutInflater inflater;
	DisplayImageOptions options;
	ImageLoader imageLoader;
	private int size;
	/**
	 * Defaults to breakfast, so the breakfast list shows until setData is called.
	 */
	String mealTime="breakfast";
	private final List<Recipelist> breakfast, lunch, snacks, dinner;
	
	WeekViewDay_adapter(Context context, List<Recipelist> breakfast, List<Recipelist> lunch,
			List<Recipelist> snacks, List<Recipelist> dinner){
		this.breakfast=breakfast;
		this.lunch=lunch;
		this.snacks=snacks;
		this.dinner=dinner;
		mContext=context;
		inflater=LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
	    .cacheInMemory(true)
	    .cacheOnDisk(true)
	    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	    .showImageOnLoading(R.drawable.noimage_view)
	    .showImageForEmptyUri(R.drawable.noimage_view)
	    .showImageOnFail(R.drawable.noimage_view)
	    .showStubImage(R.drawable.noimage_view)
		.displayer(new FadeInBitmapDisplayer(500))
	    .considerExifParams(true)
	    .bitmapConfig(Bitmap.Config.RGB_565)
	    .build();
		
	}

@Override
public int getCount() {
	
	return size;
	}

public void setSize(int size){
	this.size=size;
	
}

public void setData(String time){
	
	mealTime=time;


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
		if(convertView == null) {

			vi = inflater.inflate(R.layout.meal_planner_horizontal_scroll_list_item, null);

			ViewHolder Holder = new ViewHolder();
			Holder.recipeName = (TextView) vi.findViewById(R.id.meal_planner_horizontal_scroll_list_item_recipeName);
			Holder.image=(ImageView) vi.findViewById(R.id.meal_planner_horizontal_scroll_list_item_recipeImage);

			vi.setTag(Holder);
		}
		ViewHolder holder = (ViewHolder)vi.getTag();

		try{
			
		// Tests run in breakfast, lunch, snacks, dinner order and the first substring match wins.
		// For example, "dinner" passes only the last test and picks dinner. A string that matches
		// none gives null, and the row's views are then left as they are.
		List<Recipelist> meals=mealTime.contains("breakfast") ? breakfast : mealTime.contains("lunch") ? lunch
				: mealTime.contains("snacks") ? snacks : mealTime.contains("dinner") ? dinner : null;
		if(meals!=null){
			
		holder.recipeName.setText(meals.get(position).getRecipeName());
		String url=meals.get(position).getImage();
		imageLoader.displayImage(url, holder.image,options);
		}
		
		}catch(Exception e){
			
			// An out-of-range position, such as a count set above the chosen list's size, is only
			// logged, and the row is returned as it stands.
			e.printStackTrace();
		}
		
		return vi;
	}


	class ViewHolder {
		public TextView recipeName;
		public ImageView image;
	}
}
