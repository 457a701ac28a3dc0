/*
 * Shows the get-started screen by placing a new GetStarted_fragment, with no arguments, in the
 * get_started_main_content container of its layout.
 */
package com.sa.cookwithclover.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.GetStarted_fragment;

public class GetStartedActivity extends FragmentActivity {
	public GetStarted_fragment			getStartedScreen;


	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

		setContentView(R.layout.get_started_activity);


		getStartedScreen = new GetStarted_fragment();


		FragmentManager fragmentManager = getSupportFragmentManager();
		// replace swaps out whatever the container holds, so on recreation a fresh instance takes
		// the place of the restored fragment.
		fragmentManager.beginTransaction().replace(R.id.get_started_main_content, getStartedScreen).commit(); 

	}


}
