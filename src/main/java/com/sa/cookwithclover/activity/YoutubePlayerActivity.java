package com.sa.cookwithclover.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Plays the YouTube video named by the "videoId" extra by handing its watch address to a viewer,
 * then closes.
 */
public class YoutubePlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives null, which the concatenation below turns into the text "null".
		String videoId = getIntent().getStringExtra("videoId");
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
		// The activity has no layout, so it closes right after handing off.
		finish();
	}
}
