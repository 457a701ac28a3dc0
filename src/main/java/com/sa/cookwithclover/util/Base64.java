package com.sa.cookwithclover.util;

/**
 * Base64 decoding for server payloads.
 */
public class Base64 {

	public static byte[] decode(String s) {
		// DEFAULT accepts line breaks in the input; malformed input makes android.util.Base64
		// throw IllegalArgumentException.
		return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
	}
}
