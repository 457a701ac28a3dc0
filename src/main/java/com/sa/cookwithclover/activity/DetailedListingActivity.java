/*
 * Hosts a recipe detail screen in a DetailListing_fragment, passing it the position and recipeId
 * extras from the launching intent. It also reads the deep-link flags, origin flags and video id
 * into fields, but only position and recipeId go into the fragment's arguments. When a launched
 * activity returns result code 203, the image path in its "data" extra is forwarded to the
 * fragment through setUserImage.
 */
package com.sa.cookwithclover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.DetailListing_fragment;

/**
 * This Activity is Handling the Detail Listing Screen
 *
 */

public class DetailedListingActivity extends FragmentActivity{

	boolean videoDeeplink;
	boolean reviewDeeplink;
	boolean fromShopDetail;
	boolean fromMyFavorites;
	String YoutubeVideoIdDeeplink;
	
	private ActionBar 		actionBar;
	DetailListing_fragment 		listingDetailFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

		setContentView(R.layout.listing_detail_activity);

		// Both values stay 0 when the intent has no extras, and getInt also gives 0 for a missing
		// key.
		int position=0;
		int recipeId=0;

		//Getting intent values from the calling activity

		Bundle extras = this.getIntent().getExtras();

		if (extras != null) {

			position =extras.getInt("position");
			recipeId=extras.getInt("recipeId");
			videoDeeplink=extras.getBoolean("videoDeeplink" ,false);
			reviewDeeplink =extras.getBoolean("reviewDeeplink", false);
			fromShopDetail=extras.getBoolean("fromShopDetail" , false);
			fromMyFavorites=extras.getBoolean("fromMyFavorites", false);
			YoutubeVideoIdDeeplink=extras.getString("videoId", "");
		}

		Bundle args = new Bundle();

		args.putInt("position", position);
		args.putInt("recipeId", recipeId);
		
		listingDetailFragment =new DetailListing_fragment();
		listingDetailFragment.setArguments(args);


		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager
		.beginTransaction()
		.replace(R.id.listing_detail_main_content,
				listingDetailFragment).commit();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String userImagePath;
		// 203 is the code CameraActivity.returnImageUri sets. Any other result code is ignored.
		if (resultCode == 203) {
			Bundle extras = data.getExtras();

			if (extras != null) {
				userImagePath = extras.getString("data");
				listingDetailFragment.setUserImage(userImagePath);
			}

		}

	}


}
