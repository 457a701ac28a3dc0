/*
 * Binds recipe entries to grid cells and filters them by title. setData stores one list both as
 * the unfiltered source and in the shared Data.recipeListingFilteredData, which getView, the click
 * handlers and the filter all read. The row count does not come from that list but from setSize or
 * from the filter. The filter searches the source list off the UI thread, then swaps in the shared
 * list and count before redrawing. Tapping a cell or its play icon opens ListingDetailedActivity
 * with the recipe's position and ID.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.modal.RecipeInfo;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecipeListingAdapter_GridView extends BaseAdapter implements Filterable{
	Context mContext;
    LayoutInflater inflater;
    DisplayImageOptions options;
    ImageLoader imageLoader;
    /**
     * Overwritten by every getView call, so it holds only the most recently bound cell's video ID;
     * listeners therefore capture a per-cell copy.
     */
    String YoutubeVideoId;
    /**
     * Unfiltered list from setData; the filter always searches it and resetData restores it, so
     * setData has to run before any filtering reads its size.
     */
    List<RecipeInfo> origStringList;  
    private Filter stringFilter;
    /**
     * Row count returned by getCount, set by setSize or publishResults rather than derived from
     * the list; it must not exceed the shared list's length or getView indexes past its end.
     */
    private int size;
    
    public RecipeListingAdapter_GridView(Context context) 
    {
    	this.mContext=context;
        inflater = LayoutInflater.from(mContext);
        imageLoader=ImageLoader.getInstance();
           options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.noimage_view)
                .showImageForEmptyUri(R.drawable.noimage_view)
                .showImageOnFail(R.drawable.noimage_view)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    
	@Override
	public int getCount() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
	
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	 public void setData(List<RecipeInfo> data) {
		 // Both references point at one list object until a filter publishes a new one, and any
		 // other reader of Data.recipeListingFilteredData sees this list as well.
		 Data.recipeListingFilteredData=data;
		 origStringList=data;
	 }

	 	@Override
		public View getView(final int position, View view, ViewGroup arg2) 
		{
		 	ViewHolder Holder;
			if (view == null) 
			{
				// Only a fresh cell is inflated and its child views looked up; recycled cells
				// reuse the holder kept in the view tag.
				view = inflater.inflate(R.layout.recipes_listing_item_gridview, null);
				Holder = new ViewHolder();
				Holder.name = (TextView) view.findViewById(R.id.recipe_listing_item_grid_name);
				Holder.image = (ImageView) view.findViewById(R.id.recipe_listing_item_grid_image);
				Holder.playImage = (ImageView) view.findViewById(R.id.recipe_listing_item_list_grid_youtube_video_play);
				Holder.difficulty=(TextView) view.findViewById(R.id.recipe_listing_item_grid_difficulty);
				Holder.preptime=(TextView) view.findViewById(R.id.recipe_listing_item_grid_preptime);
				Holder. serves=(TextView) view.findViewById(R.id. recipe_listing_item_grid_serves);
				view.setTag(Holder);
			} 
			else 
			{
					Holder =(ViewHolder) view.getTag();
			}
			String name = Data.recipeListingFilteredData.get(position).getPostTitle();
			String difficulty = Data.recipeListingFilteredData.get(position).getRecipeType();
			// The word "Mins" is dropped from the total time, e.g. "30 Mins" becomes "30 " with
			// its space kept.
			String totaltime = Data.recipeListingFilteredData.get(position).getTotalTime().replace("Mins", "");
			String serves = Data.recipeListingFilteredData.get(position).getServingPersons();
		 
			// Each field falls back to empty text so a recycled cell never keeps the previous
			// recipe's value.
			if(Util.getNullCheck(name)){Holder.name.setText(name);}
			else{Holder.name.setText("");}
			if(Util.getNullCheck(difficulty)){Holder.difficulty.setText(difficulty);}
			else{Holder.difficulty.setText("");}
			if(Util.getNullCheck(totaltime)){Holder.preptime.setText(totaltime);}
			else{Holder.preptime.setText("");}
		    if(Util.getNullCheck(serves)){Holder.serves.setText(serves);}
		    else{Holder.serves.setText("");}
		    
		    String url = Data.recipeListingFilteredData.get(position).getImage();
			
		    if (Util.getNullCheck(url))
		    {
		    	// The placeholder shows while Picasso fetches the image into this cell.
		    	Picasso.with(mContext).load(url).placeholder(R.drawable.noimage_view).into(Holder.image);
		    }
		    else
		    {
		    	// A recycled view drops the previous row's image and any load still pending for it.
		    	Picasso.with(mContext).cancelRequest(Holder.image);
		    	Holder.image.setImageResource(R.drawable.noimage_view);
		    }
		    YoutubeVideoId = Util.getYoutubeVideoId(Data.recipeListingFilteredData.get(position).getVideoUrl());
		    // Keep this row's video id for its play button
		    final String videoId = YoutubeVideoId;
		   
		    // The listener is set again on every bind so a recycled cell opens its current
		    // position; the recipe ID is read from the shared list when tapped, and mContext must
		    // be an Activity for the cast and slide transition.
		    view.setOnClickListener(new View.OnClickListener() {
	    		@Override
	    		public void onClick(View arg0) {
	    			Activity activity = (Activity) mContext;
	    	    	Intent intent = new Intent(mContext, ListingDetailedActivity.class);
	    	    	intent.putExtra("position", position);
	    	    	intent.putExtra("recipeId", Data.recipeListingFilteredData.get(position).getID());
					mContext.startActivity(intent);
					activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	    		}
	    	});	
		    
		    // The play icon shows only for a video ID longer than three characters, e.g. an
		    // 11-character ID shows it and an empty one hides it.
		    if(YoutubeVideoId.length()>3){
		    	 Holder.playImage.setVisibility(View.VISIBLE);
		    }else{
		    	Holder.playImage.setVisibility(View.GONE);
		    }
		    
		    Holder.playImage.setOnClickListener(new View.OnClickListener() {
				  
		        public void onClick(View view) 
		        {
		        	// Unlike the cell tap, this intent adds the video ID and the videoDeeplink
		        	// flag, and starts without the slide transition.
		        	Intent play  = new Intent(mContext,ListingDetailedActivity.class);
		    		play.putExtra("position", position);
		    		play.putExtra("recipeId",  Data.recipeListingFilteredData.get(position).getID());
		    		play.putExtra("videoId", videoId);
		    		play.putExtra("videoDeeplink", true);
		    	    mContext.startActivity(play);
		       }
		    });
			return view;
		}

		/**	
		 *Class that hold the view components
		 */
	class ViewHolder 
	{
		public TextView name,difficulty,preptime,serves;
		public ImageView image,playImage;
		
	}
	@Override
	public Filter getFilter() {
		// Built on first request and reused, so every caller shares one filter and its state.
		if (stringFilter == null) {
			stringFilter = new StringFilter();
		}
		return stringFilter;
	}
	/**
	 * Custom filter for recipe listing
	 */

	private class StringFilter extends Filter {
		@Override

		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();

			//If there is no search value then return listing original data
			if (constraint == null || constraint.length() == 0) {
				// An empty or null query returns the source list itself, not a copy.
				results.values = origStringList;
				results.count = origStringList.size();
			}

			else {
				//Compare search value with recipe title
				List<RecipeInfo> nStringList = new ArrayList<RecipeInfo>();
				// The search runs over origStringList, so a shortened query widens the result again.
				for (RecipeInfo p : origStringList) {
					// Case is ignored by upper-casing both sides, and a title matches if it
					// contains the query anywhere, e.g. "pas" matches "Pasta Bake".
					if (p.getPostTitle().toUpperCase()
							.contains(constraint.toString().toUpperCase())) {
						nStringList.add(p);
					}
				}
				results.values = nStringList;
				results.count = nStringList.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// With zero matches no row is counted, so the grid shows none.
			if (results.count == 0) {
				// The shared list is left untouched here; only the count drops to zero before the
				// view is invalidated.
				size = 0;
				notifyDataSetInvalidated();
			} else {
				// The matched list replaces the shared one and size follows it, so getView only
				// indexes within the new list.
				Data.recipeListingFilteredData = (List<RecipeInfo>) results.values;
				size=Data.recipeListingFilteredData.size();
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Restores the unfiltered listing data
	 */
	public  void resetData()
	{
		// Only the shared list is restored; size is not changed and no redraw is requested, so the
		// caller must set the count and notify for the grid to update.
		Data.recipeListingFilteredData = origStringList;
	}

}
