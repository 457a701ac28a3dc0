/*
 * Hosts the add-meals screen. It copies the mealType and mealDate extras from the launching intent
 * into a new argument bundle and places an AddMeals_fragment with those arguments in the
 * add_meals_main_content container.
 */
package com.sa.cookwithclover.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.AddMeals_fragment;

/**
 * This Activity is Handling the Add Meals Screen
 *
 */
public class AddMealsActivity extends FragmentActivity {

	AddMeals_fragment addMealsFragment;
	private String mealType;
	private String mealDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.add_meals_activity);

		Bundle extras = this.getIntent().getExtras();
		// With no extras at all, both fields stay null and the fragment receives nulls. A missing
		// key on its own gives an empty string instead.
		if (extras != null) {
			mealType = extras.getString("mealType", "");
			mealDate = extras.getString("mealDate", "");
		}

		Bundle args = new Bundle();

		args.putString("mealType", mealType);
		args.putString("mealDate", mealDate);

		addMealsFragment = new AddMeals_fragment();
		addMealsFragment.setArguments(args);

		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction()
				.replace(R.id.add_meals_main_content, addMealsFragment)
				.commit();

	}

}
