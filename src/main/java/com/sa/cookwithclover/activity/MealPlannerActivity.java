/*
 * Shows the meal planner fragment in the activity's frame. When a child activity started with
 * request code 700 returns RESULT_OK, it asks that fragment to reload through
 * placeOnActivityResultRequest.
 */
package com.sa.cookwithclover.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.MealPlanner_fragment;

public class MealPlannerActivity extends FragmentActivity {
	MealPlanner_fragment mealPlannerFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.meal_planner_activity);

		mealPlannerFragment = new MealPlanner_fragment();
		FragmentManager fm = getSupportFragmentManager();
		fm.beginTransaction()
				.replace(R.id.meal_planner_main_content, mealPlannerFragment)
				.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code or result is ignored, and super is not called.
		if (requestCode == 700)
			if (resultCode == Activity.RESULT_OK) {
				mealPlannerFragment.placeOnActivityResultRequest();
			}
	}
}
