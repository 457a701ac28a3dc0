package com.sa.cookwithclover.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with the helper that cuts profile pictures into circles.
 */
public class RoundedImageView extends ImageView {

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A size x size bitmap holding the centre square of bmp, scaled and cut to a circle.
	 */
	public static Bitmap getCroppedBitmap(Bitmap bmp, int size) {
		// Example: a 300x200 bitmap gives side 200, left 50, top 0, so the middle 200x200 square
		// is used.
		int side = Math.min(bmp.getWidth(), bmp.getHeight());
		int left = (bmp.getWidth() - side) / 2;
		int top = (bmp.getHeight() - side) / 2;

		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		// The circle must be drawn first; SRC_IN then keeps the bitmap's pixels only where the
		// circle is opaque.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The source square is scaled to size x size, and setFilterBitmap smooths that scaling.
		canvas.drawBitmap(bmp, new Rect(left, top, left + side, top + side), new Rect(0, 0, size, size), paint);
		return output;
	}
}
