package com.sa.cookwithclover.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.DetailedGallery_fragment;

/**
 * Hosts a single DetailedGallery_fragment for the album it was started with.
 */
public class DetailedGalleryActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because it holds the container that the fragment is placed
		// into below.
		setContentView(R.layout.detailed_gallery_activity);

		// The extras ("position", "id", "title") go on unchanged as the fragment's arguments.
		DetailedGallery_fragment fragment = new DetailedGallery_fragment();
		// With no extras the fragment gets null arguments.
		fragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.detailed_gallery_main_content, fragment).commit();
	}
}
