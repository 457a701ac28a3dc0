package com.sa.cookwithclover.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.ListingDetail_fragment;

/**
 * Shows a listing detail fragment for the given position and recipe id, with no other options passed.
 */
public class FavoritesDetailedActivity extends FragmentActivity {

	private ActionBar 		actionBar;

	
	ListingDetail_fragment 		listingDetailFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.listing_detail_activity);

		
		// Stays 0 when the intent has no extras or no "position" key.
		int position=0;
		int recipeId=0;

		Bundle extras = this.getIntent().getExtras();
		
		if (extras != null) {   
			
		   position =extras.getInt("position");
		   recipeId=extras.getInt("recipeId");

		}
		
		
		
		Bundle args = new Bundle();
		
		args.putInt("position", position);
		args.putInt("recipeId", recipeId);
		
		// The fragment reads "position" and "recipeId" from its arguments, so the key names must match.
		listingDetailFragment =new ListingDetail_fragment();
		listingDetailFragment.setArguments(args);
		
		
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager
		.beginTransaction()
		.replace(R.id.listing_detail_main_content,
				listingDetailFragment).commit();
	   
	}
}
