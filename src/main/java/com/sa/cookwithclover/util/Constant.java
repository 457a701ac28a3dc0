package com.sa.cookwithclover.util;

/**
 * App-wide keys and the social sign-in values handed between the login screens.
 */
public class Constant {

	/** Preferences file of the login and sign-up screens. */
	public static String PREF_NAME = "cookwithclover";
	/** Key (and preferences file name) of the meal reminder records. */
	public static String NOTIFICATIONS = "notifications";

	/** Twitter app credentials; none are configured. */
	public static String CONSUMER_KEY = "";
	public static String CONSUMER_SECRET = "";

	/** Filled from the Facebook or Twitter profile before the social sign-in request. */
	public static String socialName;
	/**
	 * These statics last for the whole process, so each social sign-in overwrites the previous
	 * values; nothing here clears them.
	 */
	public static String socialLocation;
	public static String socialImage;
	public static String facebookEmail;
	public static String twitterName;

	/** Sent as fbaccesstoken / twaccesstoken; nothing assigns them. */
	public static String facebookToken = "";
	public static String twitterToken = "";
}
