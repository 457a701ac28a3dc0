// Stand-in for Google Analytics (Play Services), which no registry serves: it records nothing
// and only lets the app run. Holds just what MyApplication calls.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	public Tracker newTracker(String propertyId) {
		return new Tracker();
	}
}
