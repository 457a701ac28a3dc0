/*
 * Supplies the navigation drawer rows: each row pairs a title with an icon, using the highlighted
 * variant from titleImagesPressed when NavListStates marks that position active and the caller's
 * image otherwise.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.uimodals.NavListStates;

public class NavDrawerAdapter extends ArrayAdapter<String>
{
	Context context;
	String [] titleArray;
	int[] images;	
	
	/**
	 * Highlighted icons indexed by row position; it holds nine entries, so it covers positions 0
	 * to 8 only.
	 */
	int [] titleImagesPressed={ R.drawable.home_new_white, R.drawable.recipes_new_white,
			R.drawable.mealplannernew_white,R.drawable.shoppinglist_new_white,
			R.drawable.favorites_new_white, R.drawable.ic_clover_way_better_club_white,
			R.drawable.settings_new_white, R.drawable.help_new_white,
			R.drawable.logout_new_white };
	
	
	public NavDrawerAdapter(Context mContext, int[] imgs, String[] titles)
	{		
		super(mContext, R.layout.nav_list_item, R.id.nav_drawer_title);   
		this.context = mContext;
		this.images = imgs;
		this.titleArray = titles;		
	}

	@Override
	public int getCount() 
	{		
		// The count comes from the titles array, not from ArrayAdapter's own list, which this
		// constructor leaves empty; images must be at least as long as titles.
		return titleArray.length;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated on every call instead of reusing convertView, and the active
        // state is read anew each time.
        View row = inflater.inflate(R.layout.nav_list_item, parent, false);
        ImageView myImage = (ImageView) row.findViewById(R.id.nav_drawer_image);
        TextView myTitle = (TextView) row.findViewById(R.id.nav_drawer_title);       
        boolean isPressed = NavListStates.getInstance().isIndexActive(position);
        if(isPressed){
        	myImage.setImageResource(titleImagesPressed[position]);       	       	
		}
		else{
			myImage.setImageResource(images[position]);
		}         
        myTitle.setText(titleArray[position]);        	         
        return row;
	}
}
