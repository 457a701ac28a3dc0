/*
 * Hosts a recipe detail screen in a ListingDetail_fragment placed in listing_detail_main_content.
 * It copies the position, recipeId, deep-link flags, origin flags and video id from the launching
 * intent into the fragment's arguments under the same keys. A result code 203 from a launched
 * activity carries an image path in the "data" extra, which is passed to the fragment through
 * setUserImage.
 */
package com.sa.cookwithclover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.ListingDetail_fragment;

public class ListingDetailedActivity extends FragmentActivity {

	boolean videoDeeplink;
	boolean reviewDeeplink;
	boolean fromShopDetail;
	boolean fromMyFavorites;
	String YoutubeVideoIdDeeplink;
	
	private ActionBar 		actionBar;
	
	ListingDetail_fragment 		listingDetailFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.listing_detail_activity);

		
		int position=0;
		int recipeId=0;

		Bundle extras = this.getIntent().getExtras();
		
		// Without extras, the ints stay 0 and the flags stay false. The video id keeps its field
		// default of null and is passed on to the fragment as null.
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
		args.putBoolean("videoDeeplink", videoDeeplink);
		args.putBoolean("reviewDeeplink", reviewDeeplink);
		args.putBoolean("fromShopDetail", fromShopDetail);
		args.putBoolean("fromMyFavorites", fromMyFavorites);
		args.putString("videoId",YoutubeVideoIdDeeplink);
		
		listingDetailFragment =new ListingDetail_fragment();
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
		// 203 is the code CameraActivity.returnImageUri sets, with the image path under "data".
		// Other result codes are ignored.
		if (resultCode == 203) {
			Bundle extras = data.getExtras();

			if (extras != null) {
				userImagePath = extras.getString("data");
				listingDetailFragment.setUserImage(userImagePath);
			}

		}

	}


}
