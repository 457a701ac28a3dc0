/*
 * Hosts the user profile fragment and passes it the afterSignUp flag from the launching intent. It
 * routes picked images and profile reloads to the fragment from activity results, and lets the
 * fragment intercept Back while editing.
 */
package com.sa.cookwithclover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.widget.EditText;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.UserProfile_fragment;

public class Profile_Activity extends FragmentActivity {

	UserProfile_fragment profileFragment;
	private boolean afterSignUp;
	boolean editMode;
	private ActionBar actionBar;
	EditText username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.profile_activity);

		// afterSignUp stays false when the intent has no extras, and the fragment receives the key
		// either way.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			afterSignUp = extras.getBoolean("afterSignUp", false);
		}

		Bundle mBundle = new Bundle();
		mBundle.putBoolean("afterSignUp", afterSignUp);

		profileFragment = new UserProfile_fragment();
		profileFragment.setArguments(mBundle);
		FragmentManager fm = getSupportFragmentManager();
		fm.beginTransaction()
				.replace(R.id.profile_main_content, profileFragment).commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 203 carries a picked image path; request code 1100 reloads the profile
		// whatever the result.
		if (resultCode == 203) {
			final Bundle extras = data.getExtras();

			if (extras != null) {
				// path of the picked image
				String picLocation = extras.getString("data");
				profileFragment.setUserImage(picLocation);
			}
		}

		if (requestCode == 1100) {
			profileFragment.placeUserProfileRequest();
		}
	}

	@Override
	public void onBackPressed() {
		// While the fragment is in edit mode, Back shows its exit dialog instead of closing the
		// activity.
		if (profileFragment.editMode) {
			profileFragment.exitDialog();
		} else
			super.onBackPressed();
	}
}
