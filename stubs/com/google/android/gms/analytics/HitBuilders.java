// Stand-in for Google Analytics HitBuilders: builds an empty hit for the stand-in Tracker.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class ScreenViewBuilder {

		/**
		 * Empty here; the real builder sets the hit type to screenview.
		 */
		public Map<String, String> build() {
			return new HashMap<String, String>();
		}
	}
}
