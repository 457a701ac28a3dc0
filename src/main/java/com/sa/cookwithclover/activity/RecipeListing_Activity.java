/*
 * Shows the recipe listing fragment, passing it the search text and an optional dietary value from
 * the launching intent as arguments.
 */
package com.sa.cookwithclover.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.util.Log;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.RecipeListing_Fragment;

public class RecipeListing_Activity extends FragmentActivity {

	RecipeListing_Fragment recipeListingFragment;
	private ActionBar actionBar;
	String text_search="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.recipe_listing_activity);

		// The intent must carry extras, since getExtras() is dereferenced directly; search_item is
		// forwarded under the key search_text.
		text_search = getIntent().getExtras().getString("search_item");
		Log.e("Getting text is ", text_search);
		recipeListingFragment = new RecipeListing_Fragment();
		
		Bundle bundle=new Bundle();
		bundle.putString("search_text", text_search);
		
		// dietary is copied only when present, so otherwise the arguments have no dietary key at
		// all.
		if(getIntent().getExtras().getString("dietary")!=null){
			String dietary = getIntent().getExtras().getString("dietary");
			bundle.putString("dietary", dietary);
		}
		
		recipeListingFragment.setArguments(bundle);
		FragmentManager fm = getSupportFragmentManager();
		fm.beginTransaction()
				.replace(R.id.recipe_listing_main_content, recipeListingFragment)
				.commit();
	}

}
