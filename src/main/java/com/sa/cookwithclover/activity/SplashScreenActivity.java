/*
 * Launcher activity that builds a new Bundle holding only the notificationType and notificationId
 * extras and passes it as arguments to a SplashScreen_fragment placed in
 * splash_screen_main_content.
 */
package com.sa.cookwithclover.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.SplashScreen_fragment;

/**
 * The launcher: hosts the splash screen and hands it the notification type and id it was started with.
 */
public class SplashScreenActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen_activity);

		// A new Bundle is always set, so the fragment gets arguments even without extras; both
		// keys are then simply absent.
		Bundle args = new Bundle();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			args.putString("notificationType", extras.getString("notificationType"));
			args.putString("notificationId", extras.getString("notificationId"));
		}

		SplashScreen_fragment splashScreen_fragment = new SplashScreen_fragment();
		splashScreen_fragment.setArguments(args);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.splash_screen_main_content, splashScreen_fragment).commit();
	}
}
