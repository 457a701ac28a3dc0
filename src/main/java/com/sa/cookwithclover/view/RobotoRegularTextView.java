/*
 * Loads the Roboto Regular asset font from both constructors, so views built in code or from XML
 * both use it.
 */
package com.sa.cookwithclover.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView set in Roboto Regular (assets/fonts/Roboto-Regular.ttf).
 */
public class RobotoRegularTextView extends TextView {

	public RobotoRegularTextView(Context context) {
		super(context);
		setRobotoFont(context);
	}

	public RobotoRegularTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setRobotoFont(context);
	}

	private void setRobotoFont(Context context) {
		// isInEditMode is true in the layout editor's preview; there the font is skipped and the
		// default typeface shows.
		if (!isInEditMode())
			setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf"));
	}
}
