/*
 * Shows the strings of the shared Data.recipeListingHorizontalListData as text rows, one per
 * entry. The count is read from that list on every call, so changes to it appear on the next
 * redraw. Each row reuses a holder stored in its view tag.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Util;

import java.util.HashMap;
import java.util.List;

public class RecipeListingAdapter_HorizontalScroll extends BaseAdapter {
	Context mContext;
    LayoutInflater inflater;
    HashMap<String, List<String>> data;
    private int size;
    public RecipeListingAdapter_HorizontalScroll(Context context) 
    {
    	this.mContext=context;
    	this.data = Data.recipeListingHasMap;
        inflater = LayoutInflater.from(mContext);
    }

	@Override
	public int getCount() {
		// The count follows the shared list's current length, not the value passed to setSize.
		return Data.recipeListingHorizontalListData.size();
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

	 @Override
		public View getView(final int position, View view, ViewGroup arg2) 
		{
		 	ViewHolder Holder;
			if (view == null) 
			{
				// Inflation and view lookups happen only for a new row; recycled rows take the
				// holder from their tag.
				view = inflater.inflate(R.layout.recipelisting_horizontal_listitem, null);
				Holder = new ViewHolder();
				Holder.mainLayout = view.findViewById(R.id.recipeListing_horizontal_main_layout);
				Holder.name = (TextView) view.findViewById(R.id.recipeListing_horizontal_text);
				Holder.image = (ImageView) view.findViewById(R.id.recipeListing_horizontal_image);
				view.setTag(Holder);
			} 
			else 
			{
					Holder =(ViewHolder) view.getTag();
			}
			String name = Data.recipeListingHorizontalListData.get(position);
			// A blank fallback keeps a recycled row from showing an earlier entry's text.
			if(Util.getNullCheck(name)){Holder.name.setText(name);}
			else{Holder.name.setText("");}
		    
		    // Each bound entry is written to the error log under the tag "Check".
		    Log.e("Check", "" + Data.recipeListingHorizontalListData.get(position));
			return view;
		}

		/**	
		 *Class that hold the view components
		 */
	class ViewHolder 
	{
		public TextView name;
		public ImageView image;
		public View mainLayout;
		
	}
	
	
}
