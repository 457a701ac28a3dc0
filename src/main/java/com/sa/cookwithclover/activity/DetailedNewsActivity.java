package com.sa.cookwithclover.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.DetailedNews_fragment;

/**
 * Hosts a single DetailedNews_fragment for the news item it was started with.
 */
public class DetailedNewsActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because it holds the container the fragment is placed into
		// below.
		setContentView(R.layout.detailed_news_activity);

		// The extras ("position", "id") go on unchanged as the fragment's arguments.
		DetailedNews_fragment fragment = new DetailedNews_fragment();
		// With no extras the fragment gets null arguments.
		fragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.detailed_news_main_content, fragment).commit();
	}
}
