// Stand-in for Simple Facebook (com.sromku.simple.fb), which no registry serves: a plain sign-in
// whose login always succeeds and which hands over the profile it holds. Tests or the app start
// set that profile with setProfile. Holds just what Login_Registration_Activity calls.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;

import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnProfileListener;

public class SimpleFacebook {

	private static final SimpleFacebook INSTANCE = new SimpleFacebook();
	private static Profile profile;

	/** Sets the profile that getProfile hands over; null means there is none. */
	public static void setProfile(Profile signedInProfile) {
		profile = signedInProfile;
	}

	public static SimpleFacebook getInstance(Activity activity) {
		return INSTANCE;
	}

	public void login(OnLoginListener listener) {
		listener.onLogin();
	}

	/** Hands the held profile to the listener; does nothing when no profile is set. */
	public void getProfile(Profile.Properties properties, OnProfileListener listener) {
		if (profile != null)
			listener.onComplete(profile);
	}

	/**
	 * Empty in this stub; the library forwards the result to the Facebook SDK.
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
