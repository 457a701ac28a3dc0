/*
 * Feeds a grid of recipes that the user can filter by title and mark as chosen. Rows are drawn
 * from the shared static Data.addMealsFilteredData, which setData fills and the filter replaces,
 * while the row count is kept separately in size. Selection lives in the AddMealsItemsState
 * singleton, keyed by list index. A click on a row's add button updates that state and redraws the
 * grid, and every row drawn shows or hides the screen's main add button.
 */
package com.sa.cookwithclover.mealPlanner_adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.modal.RecipeInfo;
import com.sa.cookwithclover.uimodals.AddMealsItemsState;
import com.sa.cookwithclover.uimodals.Data;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AddMealsGridAdapter extends BaseAdapter implements Filterable {

	Context mContext;
	LayoutInflater inflater;
	DisplayImageOptions options;
	ImageLoader imageLoader;
	private int size;
	String YoutubeVideoId;

	List<RecipeInfo> origStringList;
	TextView addButton_main;

	private Filter stringFilter;

	/**
	 * The given button is the screen-level add button, whose visibility getView sets from the
	 * selection state.
	 */
	public AddMealsGridAdapter(Context context, TextView button){
		mContext=context;
		addButton_main=button;
		inflater=LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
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
		// The row count comes only from setSize or a filter, not from the data list, so callers
		// must keep it no larger than Data.addMealsFilteredData or getView will index past the end.
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	@Override
	public Object getItem(int position) {
		return null;

	}

	@Override
	public long getItemId(int position) {
		return 0;

	}

	/**
	 * Points both the shared filtered list and the filter's source list at the same list, without
	 * copying it; size is not changed here.
	 */
	public void setData(List<RecipeInfo> data) {

		Data.addMealsFilteredData=data;
		origStringList=data;

	}



	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		// Only a newly inflated row does the findViewById lookups; a recycled row reuses the
		// ViewHolder stored in its tag.
		if(convertView == null) {

			vi = inflater.inflate(R.layout.add_meals_gridview_list_item, null);

			ViewHolder Holder = new ViewHolder();
			Holder.main=(LinearLayout)vi.findViewById(R.id.main_layout);
			Holder.name = (TextView) vi.findViewById(R.id.add_meals_item_grid_name);
			Holder.image=(ImageView) vi.findViewById(R.id.add_meals_item_grid_image);
			Holder.addButton=(ImageView) vi.findViewById(R.id.add_meals_item_grid_addButton);
			Holder.difficulty = (TextView) vi.findViewById(R.id.add_meals_item_grid_difficulty);
			Holder.preptime = (TextView) vi.findViewById(R.id.add_meals_item_grid_preptime);
			Holder.serves = (TextView) vi.findViewById(R.id.add_meals_item_grid_serves);


			vi.setTag(Holder);
		}
		ViewHolder holder = (ViewHolder)vi.getTag();


		// Each of these getters must return non-null, since isEmpty is called on the result; an
		// empty value shows as empty text.
		final String name =Data.addMealsFilteredData.get(position).getPostTitle();
		final String difficulty=Data.addMealsFilteredData.get(position).getRecipeType();
		// The unit is stripped from the time, so "30 Mins" is shown as "30 ".
		final String totaltime=Data.addMealsFilteredData.get(position).getTotalTime().replace("Mins","");
		final String serves = Data.addMealsFilteredData.get(position).getServingPersons();
		final String url =Data.addMealsFilteredData.get(position).getImage();

		if (!name.isEmpty())
			holder.name.setText(name);
		else
			holder.name.setText("");
		
		if (!difficulty.isEmpty()){
			
			holder.difficulty.setText(difficulty);
		}

		else
			holder.difficulty.setText("");

		if (!totaltime.isEmpty()) {


			holder.preptime.setText(totaltime);

		}


		else
			holder.preptime.setText("");

		if (!serves.isEmpty())
			holder.serves.setText(serves);
		else
			holder.serves.setText("");



		// Selection state is tracked by the recipe's index in the full list
		int recipeIndex=Data.addMealsRecipeList.indexOf(Data.addMealsFilteredData.get(position));
		
		if(AddMealsItemsState.getInstance().isIndexActive(recipeIndex)){
			holder.addButton.setVisibility(View.VISIBLE);
			holder.main.setBackgroundResource((R.drawable.red_round_corners_selection));

		}
		else{
			holder.addButton.setVisibility(View.GONE);
			holder.main.setBackgroundResource(0);
		}

		// With an empty URL no load starts; a recycled row's pending load is cancelled and it
		// shows the no-image picture.
		if(!url.isEmpty()&&url.length()!=0){

			Picasso.with(mContext)
			.load(url)
			.placeholder(R.drawable.noimage_view)
			.into(holder.image);		

		}
		else {
			Picasso.with(mContext).cancelRequest(holder.image);
			holder.image.setImageResource(R.drawable.noimage_view);
		}

		// The listener is set again on every bind, so a recycled row acts on its current position
		// rather than the one it was first drawn for.
		holder.addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The clicked index is looked up in origStringList, the list given to setData, and
				// notifyDataSetChanged then redraws every row with the new highlight.
				int clickedIndex=origStringList.indexOf(Data.addMealsFilteredData.get(position));

				AddMealsItemsState.getInstance().updateActiveIndex(clickedIndex);
				notifyDataSetChanged();
			}
		});
		
		// This runs for every row drawn, so the main button follows the selection as soon as the
		// grid redraws.
		List<Integer> list= AddMealsItemsState.getInstance().getActiveIndexes();
		
		if (list.size()>0)
		{
		addButton_main.setVisibility(View.VISIBLE);	
		} 
		else
		{
			addButton_main.setVisibility(View.GONE);
		}
		

		return vi;
	}


	@Override
	public Filter getFilter() {
		// The filter is created on first request and the same instance is returned afterwards.
		if(stringFilter==null)
			stringFilter=new StringFilter();
		return stringFilter;
	}

	/**
	 * Restores the shared list to the one given to setData; size is left as it was.
	 */
	public void resetData() {
		Data.addMealsFilteredData=origStringList;
	}
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	private class StringFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();

			// Filtering always runs over the original list, so a shorter or replaced text brings back
			// every row that matches it.
			if (constraint != null && constraint.length() != 0) {

				List<RecipeInfo> nStringList = new ArrayList<RecipeInfo>();

				for (RecipeInfo p : origStringList) {

					// Matching is a case-insensitive substring test, so "pas" matches "Pasta Bake"
					// because "PAS" occurs in "PASTA BAKE".
					if (p.getPostTitle().toUpperCase()
							.contains(constraint.toString().toUpperCase())) {
						
							nStringList.add(p);
					}
				}

				results.values = nStringList;
				results.count = nStringList.size();
			} else {
				results.values = AddMealsGridAdapter.this.origStringList;
				results.count = AddMealsGridAdapter.this.origStringList.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {

			// With no matches the count drops to 0, so the grid shows no rows.
			if (results.count == 0) {
				// Data.addMealsFilteredData keeps its previous contents here; only size changes.
				size = 0;
				AddMealsGridAdapter.this.notifyDataSetInvalidated();
			} else {


				// The matches replace the shared list, so getView and the click handler index into
				// it from now on.
				Data.addMealsFilteredData=(List<RecipeInfo>) results.values;
				size=Data.addMealsFilteredData.size();
				AddMealsGridAdapter.this.notifyDataSetChanged();

			}

		}
	}

	/**
	 * Holds the views of one inflated row so they are looked up once.
	 */
	class ViewHolder {
		public TextView name,difficulty,preptime,serves;
		public ImageView image,addButton;
		public LinearLayout main;
	}
}
