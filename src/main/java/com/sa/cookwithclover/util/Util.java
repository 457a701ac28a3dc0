package com.sa.cookwithclover.util;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: toasts, fonts, value checks, dates, network state and
 * YouTube ids.
 */
public class Util {

	/**
	 * Captures the 11 word characters or hyphens after youtu.be/, v=, /embed/ or /v/; the first
	 * match in the url wins.
	 */
	private static final Pattern YOUTUBE_ID = Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/|/v/)([\\w-]{11})");

	public static void toast(String message, Context context) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Sets the font from assets/fonts/fontName on the view (TextView, Button or EditText).
	 */
	public static void setCustomFont(Context context, String fontName, TextView view) {
		// Loads the typeface from assets on every call.
		view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName));
	}

	/**
	 * True when the value is usable: not null, not blank and not the text "null" the server sends
	 * for missing values.
	 */
	public static boolean getNullCheck(String value) {
		// Example: " NULL " is trimmed and compared ignoring case, so it is rejected like null or
		// "".
		return value != null && value.trim().length() > 0 && !value.trim().equalsIgnoreCase("null");
	}

	public static boolean isNetworkStatusAvialable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when no network is active, which counts as offline.
		return info != null && info.isConnected();
	}

	/**
	 * The 11-character id from a YouTube url (watch?v=, youtu.be/, embed/ or v/ forms), or "" when
	 * the url is null or holds no id. Never returns null.
	 */
	public static String getYoutubeVideoId(String url) {
		if (url == null)
			return "";
		Matcher m = YOUTUBE_ID.matcher(url);
		// Example: a url ending "watch?v=abcdefghijk&t=30" yields "abcdefghijk".
		return m.find() ? m.group(1) : "";
	}

	/**
	 * A Unix time in seconds as a display date, e.g. "05 Mar 2015", in the device time zone.
	 */
	public static String getTimeStamp(int seconds) {
		// The 1000L makes the product a long; seconds * 1000 in int would overflow for any current
		// date.
		return new SimpleDateFormat("dd MMM yyyy").format(new Date(seconds * 1000L));
	}

	/**
	 * A Unix time in seconds as "yyyy-MM-dd" in the device time zone, the same form and zone the
	 * meal planner uses for its day strings.
	 */
	public static String getTimeStampOnlyDate(int seconds) {
		// A new formatter per call, so no SimpleDateFormat instance is shared between threads.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
	}

	public static void cancelNotification(Context context, int notificationId) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id must match the one the notification was posted with.
		nm.cancel(notificationId);
	}
}
