// Stand-in for the Facebook SDK's app-events logging, whose server can't be had here (the served SDK
// reports to Facebook's servers as soon as the app is activated): it records nothing and only lets the app
// run. Holds just what HomeScreen_Activity calls.
package com.facebook;

import android.content.Context;

public class AppEventsLogger {

	public static void activateApp(Context context) {
	}

	public static void deactivateApp(Context context) {
	}
}
