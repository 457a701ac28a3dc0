/*
 * Shows one highlight in a HighlightsDetailed_fragment, passing only the position extra from the
 * launching intent as the fragment's argument.
 */
package com.sa.cookwithclover.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.HighlightsDetailed_fragment;

public class HighlightsDetailedActivity extends FragmentActivity {

	private int	position;
	public HighlightsDetailed_fragment 		highlightsDetailed_fragment;


	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

		setContentView(R.layout.highlights_detailed_activity);


		Bundle extras = this.getIntent().getExtras();
		
		if (extras != null) {

			// With no extras or no "position" key, position stays 0 and the fragment is given 0.
			position = extras.getInt("position", 0);

		}

		Bundle args = new Bundle();

		args.putInt("position",  position);


		highlightsDetailed_fragment = new HighlightsDetailed_fragment();
		highlightsDetailed_fragment.setArguments(args);


		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager
		.beginTransaction()
		.replace(R.id.highlights_detailed_main_content,
				highlightsDetailed_fragment).commit();


	}

}
