package com.sa.cookwithclover.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image file helpers for the camera and gallery flows: bounded decoding, temp files and saving.
 */
public class ImageUtil {

	/** Longest side, in pixels, that decodeFile aims for. EditImageFragment sets it to the screen height. */
	public static int IMAGE_MAX_SIZE = 1024;

	/**
	 * Decodes the file, subsampled by a power of two so that its longer side is at most
	 * IMAGE_MAX_SIZE. Returns null when the file cannot be decoded.
	 */
	public static Bitmap decodeFile(String path) {
		// inJustDecodeBounds reads only the size, so a large file costs no pixel memory at this
		// step.
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);

		int scale = 1;
		// Example with IMAGE_MAX_SIZE 1024: 3000x2000 gives 3000, then 1500 at scale 2, then 750
		// at scale 4, so scale is 4 and the result is 750x500.
		while (Math.max(bounds.outWidth, bounds.outHeight) / scale > IMAGE_MAX_SIZE) {
			// Powers of two keep the subsampling exact; when the size is unreadable the loop does
			// not run and scale stays 1.
			scale *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * File on shared external storage that the camera app writes its photo into.
	 */
	public static File getTempFile(Context context) {
		File dir = Environment.getExternalStorageDirectory();
		dir.mkdirs();
		// The name is fixed, so each new photo overwrites the previous one.
		return new File(dir, "cookwithclover_photo.jpg");
	}

	/**
	 * File in the app's external cache that holds the edited picture before upload.
	 */
	public static File getTempImageFile(Context context) {
		File dir = context.getExternalCacheDir();
		dir.mkdirs();
		// The name is fixed, so each edited picture replaces the previous one.
		return new File(dir, "cookwithclover_image.png");
	}

	public static void saveBitmap(File file, Bitmap bitmap) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			// The stream is closed even when compress throws.
			out.close();
		}
	}

	/**
	 * File path of a gallery content uri, read from the MediaStore DATA column.
	 */
	public static String getRealPathFromURI(Context context, Uri contentUri) {
		String[] proj = {MediaStore.Images.Media.DATA};
		Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
		int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		// Only the first row is read.
		cursor.moveToFirst();
		String path = cursor.getString(columnIndex);
		cursor.close();
		return path;
	}
}
