package com.sa.cookwithclover.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.DetailedCompetition_fragment;

/**
 * Hosts a single DetailedCompetition_fragment for the competition it was started with.
 */
public class DetailedCompetitionActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because it holds the container that the fragment is placed
		// into below.
		setContentView(R.layout.detailed_competition_activity);

		// The extras ("position", "id") go on unchanged as the fragment's arguments.
		DetailedCompetition_fragment fragment = new DetailedCompetition_fragment();
		// With no extras the fragment gets null arguments.
		fragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.detailed_competition_main_content, fragment).commit();
	}
}
