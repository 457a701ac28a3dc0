/*
 * Binds recipe entries to list rows with name, difficulty, time, servings, review count, rating,
 * image and a video play icon, and filters them by title. setData puts one list both in the source
 * field and in the shared Data.recipeListingFilteredData, which every bind, tap and filter pass
 * reads. The row count comes from setSize or from the filter, not from the list. The filter
 * matches titles off the UI thread, then replaces the shared list and count before redrawing. Row,
 * review and play taps each open ListingDetailedActivity with different extras.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.modal.RecipeInfo;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecipeListingAdapter_ListView extends BaseAdapter implements Filterable {
	Context mContext;
    LayoutInflater inflater;
    DisplayImageOptions options;
    ImageLoader imageLoader;
    /**
     * Reassigned on every bind, so it only holds the video ID of the row bound last; tap handlers
     * capture their own copy.
     */
    String YoutubeVideoId;
    /**
     * Source list kept by setData; filtering searches it and resetData puts it back, so setData
     * must come before any filtering.
     */
    List<RecipeInfo> origStringList;  
    private Filter stringFilter;
    /**
     * Number of rows getCount reports; set through setSize or by publishResults and never checked
     * against the list, so it must stay within the shared list's length.
     */
    private int size;
    public RecipeListingAdapter_ListView(Context context) 
    {
    	this.mContext=context;
        inflater = LayoutInflater.from(mContext);
        imageLoader=ImageLoader.getInstance();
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
	 		// The shared data and the source are the same list object until a filter result
	 		// replaces the shared one.
	 		Data.recipeListingFilteredData=data;
	 		origStringList=data;
	 	}

	 	@Override
		public View getView(final int position, View view, ViewGroup arg2) 
		{
		 	ViewHolder Holder;
			if (view == null) 
			{
				// A new row is inflated and its views cached in a holder; recycled rows fetch that
				// holder from the tag.
				view = inflater.inflate(R.layout.recipes_listing_item_listview, null);
				Holder = new ViewHolder();
				Holder.name = (TextView) view.findViewById(R.id.recipe_listing_item_list_name);
				Holder.image = (ImageView) view.findViewById(R.id.recipe_listing_item_list_image);
				Holder.playImage = (ImageView) view.findViewById(R.id.recipe_listing_item_list_youtube_video_play);
				Holder.difficulty=(TextView) view.findViewById(R.id.recipe_listing_item_list_difficulty);
				Holder.preptime=(TextView) view.findViewById(R.id.recipe_listing_item_list_preptime);
				Holder. serves=(TextView) view.findViewById(R.id. recipe_listing_item_list_serves);
				Holder.reviews=(TextView) view.findViewById(R.id. recipe_listing_item_list_reviews);
				Holder.rating=(RatingBar) view.findViewById(R.id. recipe_listing_item_list_rating);
				view.setTag(Holder);
			} 
			else 
			{
					Holder =(ViewHolder) view.getTag();
			}
			String name = Data.recipeListingFilteredData.get(position).getPostTitle();
			String difficulty = Data.recipeListingFilteredData.get(position).getRecipeType();
			// Unlike the grid adapter, the total time is shown unchanged, with its unit text kept.
			String totaltime = Data.recipeListingFilteredData.get(position).getTotalTime();
			String serves = Data.recipeListingFilteredData.get(position).getServingPersons();
			// The rating is turned into text so it can pass the same check as the other fields
			// before being parsed back to a float.
			String rating = String.valueOf(Data.recipeListingFilteredData.get(position).getRating());
			
			// Empty text is set when a value fails the check so recycled rows do not keep old
			// values.
			if(Util.getNullCheck(name)){Holder.name.setText(name);}
			else{Holder.name.setText("");}
			if(Util.getNullCheck(difficulty)){Holder.difficulty.setText(difficulty);}
			else{Holder.difficulty.setText("");}
			if(Util.getNullCheck(totaltime)){Holder.preptime.setText(totaltime);}
			else{Holder.preptime.setText("");}
		    if(Util.getNullCheck(serves)){Holder.serves.setText(serves);}
		    else{Holder.serves.setText("");}
		    
		    Integer commentCount = Data.recipeListingFilteredData.get(position).getPicCommentCount();
			
		    // The review label is hidden for zero comments and otherwise pluralised, e.g. 1 gives
		    // "1 Review" and 3 gives "3 Reviews".
		    if(commentCount==0)
			{
		    	Holder.reviews.setVisibility(View.GONE);
			}
		    else
			{
		    	Holder.reviews.setVisibility(View.VISIBLE);
		    	if(commentCount==1)
			    {
			    	Holder.reviews.setText(commentCount+" Review");
			    }
		    	else
		    	{
		    		Holder.reviews.setText(commentCount+" Reviews");
		    	}
			}
		    
		    // The parsed rating is set only when the text passes the check.
		    if(Util.getNullCheck(rating)){Holder.rating.setRating(Float.parseFloat(rating));}
		    
		    String url = Data.recipeListingFilteredData.get(position).getImage();
			
		    if (Util.getNullCheck(url))
		    {
		    	// Picasso shows the placeholder until the image arrives in this row.
		    	Picasso.with(mContext).load(url).placeholder(R.drawable.noimage_view).into(Holder.image);
		    }
		    else
		    {
		    	// A recycled row drops the previous recipe's image and any load still pending for it.
		    	Picasso.with(mContext).cancelRequest(Holder.image);
		    	Holder.image.setImageResource(R.drawable.noimage_view);
		    }
		    YoutubeVideoId = Util.getYoutubeVideoId(Data.recipeListingFilteredData.get(position).getVideoUrl());
		    // Keep this row's video id for its play button
		    final String videoId = YoutubeVideoId;
		   
		    // Set again on each bind so a recycled row uses its current position; mContext must be
		    // an Activity for the cast and the slide transition.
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
		    
		    // The reviews link sends only the recipe ID and the reviewDeeplink flag, with no
		    // position, plus the same slide transition.
		    Holder.reviews.setOnClickListener(new View.OnClickListener() {
	    		@Override
	    		public void onClick(View arg0) {
	    			Activity activity = (Activity) mContext;
	    	    	Intent i = new Intent(mContext,ListingDetailedActivity.class);
	    	    	i.putExtra("recipeId",Data.recipeListingFilteredData.get(position).getID());
	    	    	i.putExtra("reviewDeeplink", true);
	    	    	mContext.startActivity(i);
	    	    	activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	    		}
	    	});
		    
		    // A video ID longer than three characters shows the play icon, e.g. 11 characters show
		    // it while an empty ID hides it.
		    if(YoutubeVideoId.length()>3){
		    	 Holder.playImage.setVisibility(View.VISIBLE);
		    }else{
		    	Holder.playImage.setVisibility(View.GONE);
		    }
		    
		    Holder.playImage.setOnClickListener(new View.OnClickListener() {
				  
		        public void onClick(View view) 
		        {
		        	// This intent carries the position, recipe ID, video ID and videoDeeplink
		        	// flag, and starts without a slide transition.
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
		public TextView name,difficulty,preptime,serves,reviews;
		public ImageView image,playImage;
		public RatingBar rating;
		
	}
	public Filter getFilter() {
		// Created lazily once, so all callers share the same filter instance.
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
				// With no query the whole source list is returned as is.
				results.values = origStringList;
				results.count = origStringList.size();
			}

			else {
				//Compare search value with recipe title
				List<RecipeInfo> nStringList = new ArrayList<RecipeInfo>();
				// The search runs over origStringList, so a shortened query widens the result again.
				for (RecipeInfo p : origStringList) {
					// Both title and query are upper-cased so matching ignores case, e.g. "soup"
					// matches "Tomato Soup".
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
			// With no matches no row is counted, so the list shows none.
			if (results.count == 0) {
				// No matches leave the shared list as it was and just set the count to zero.
				size = 0;
				notifyDataSetInvalidated();
			} else {
				// The matches become the shared list and size is taken from it, keeping getView
				// within bounds.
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
		// Only the shared list is put back; the caller still has to update size and notify for the
		// list to redraw.
		Data.recipeListingFilteredData = origStringList;
	}

}
