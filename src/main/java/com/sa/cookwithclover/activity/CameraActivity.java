/*
 * Gets a photo from either the camera or the gallery, chosen by the CAMERAOPTIONS extra, and hands
 * its file path to an EditImageFragment shown as the root screen. onCreate starts the chosen
 * action only on a fresh start. onActivityResult turns the returned camera file or gallery URI
 * into a path in imgPath and opens the editor, or finishes the activity when it got no path.
 * photoImagePath is saved in onSaveInstanceState, so a camera result can still be resolved after
 * the activity is recreated.
 */
package com.sa.cookwithclover.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.EditImageFragment;
import com.sa.cookwithclover.util.ImageUtil;

import java.io.File;

@SuppressWarnings("deprecation")
public class CameraActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes for gallery picks. onActivityResult matches them alongside Camera_ACTIVITY.
	 */
	private static final int GALLERY_INTENT_CALLED = 10001;
	private static final int GALLERY_KITKAT_INTENT_CALLED = 10002;

	private Uri imageUri;

	private String photoImagePath;

	private File photoImageFile;

	private String userOption;

	public static final int Camera_ACTIVITY = 0;
	public static final int SELECT_PICTURE = 1;

	private String imgPath;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.content_frame);
		userOption = getIntent().getExtras().getString("CAMERAOPTIONS");

		// An intent without the option defaults to taking a photo.
		if (userOption == null) {
			userOption = "CAMERAOPTIONS_TAKEPHOTO";
		}
		// Recreated after the process was killed behind the camera or gallery: the photo path comes
		// back from the saved state and the result on its way is awaited, not asked for again.
		if (savedInstanceState != null) {
			photoImagePath = savedInstanceState.getString("photoImagePath");
		} else {
			actOnUserAction();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoImagePath", photoImagePath);
	}

	public void capturePhoto() {
		try {
			Intent cameraIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

			// Through EXTRA_OUTPUT the camera app writes the full image to this temp file. Only
			// the path string survives recreation, because the File field is not saved.
			photoImageFile = ImageUtil.getTempFile(this);

			photoImagePath = photoImageFile.getPath();
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(photoImageFile));
			startActivityForResult(cameraIntent, Camera_ACTIVITY);
		} catch (Exception e) {
			// A failure to create the file or to start the camera closes the activity, which then
			// has nothing to return.
			e.printStackTrace();
			finish();
		}
	}

	public void choosePhoto() {

		try {
			Intent intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			startActivityForResult(intent, GALLERY_INTENT_CALLED);

		} catch (Exception exception) {
			finish();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case Camera_ACTIVITY:
			if (resultCode == RESULT_OK) {

				// After recreation photoImageFile is null, so the path restored from the saved
				// state is used instead.
				if (photoImageFile != null) {

					imgPath = photoImageFile.getPath();

				} else if (photoImagePath != null) {
					imgPath = photoImagePath;
				} else {

					imgPath = photoImagePath;

				}
			}
			break;
		case GALLERY_INTENT_CALLED:
		case GALLERY_KITKAT_INTENT_CALLED:
			// A KitKat document URI ends in a segment such as "image:42", and split(":")[1] gives
			// "42". That id is used as the _id in the MediaStore query below. A segment with no
			// colon is used whole.
			if (requestCode == GALLERY_KITKAT_INTENT_CALLED
					&& resultCode == RESULT_OK) {
				String wholeID = null;
				Uri uri = null;
				Uri originalUri = null;

				originalUri = data.getData();
				final int takeFlags = data.getFlags()
						& (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

				wholeID = originalUri.getLastPathSegment();
				if (originalUri.getLastPathSegment().indexOf(":") != -1) {
					wholeID = originalUri.getLastPathSegment().split(":")[1];
				}

				final String[] imageColumns = { MediaStore.Images.Media.DATA };
				final String imageOrderBy = null;

				// The external images table is used when the storage state is "mounted", and the
				// internal one otherwise.
				uri = getUri();

				Cursor imageCursor = managedQuery(uri, imageColumns, "_id=?",
						new String[] { wholeID }, imageOrderBy);

				// When no row matches, imgPath keeps its earlier value, which is null on a first
				// pick.
				if (imageCursor.moveToFirst()) {
					imgPath = imageCursor.getString(imageCursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
				}
				Log.e("path", imgPath);

			} else if (requestCode == GALLERY_INTENT_CALLED
					&& resultCode == RESULT_OK) {
				Uri selectedImageUri = data.getData();

				// MEDIA GALLERY
				imgPath = ImageUtil.getRealPathFromURI(this, selectedImageUri);

			}
			break;
		default:
			break;
		}
		// A cancelled or failed result leaves imgPath null, so the activity closes without opening
		// the editor.
		if (imgPath != null) {
			imageUri = Uri.parse(new File(imgPath).toString());

			editImage();

		} else {
			finish();
		}

	}

	private void editImage() {
		EditImageFragment fragment = new EditImageFragment();
		Bundle bnd = new Bundle();
		bnd.putString("data", imgPath);
		bnd.putString("CAMERAOPTIONS", userOption);
		fragment.setArguments(bnd);

		showAsRootScreen(fragment);

	}

	private Uri getUri() {
		return Environment.getExternalStorageState().equalsIgnoreCase(
				"mounted") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
				: MediaStore.Images.Media.INTERNAL_CONTENT_URI;
	}

	/**
	 * Result code 203 and the "data" extra are what DetailedListingActivity and
	 * ListingDetailedActivity check for in their onActivityResult.
	 */
	private void returnImageUri() {

		Intent intent = new Intent();
		intent.putExtra("data", imgPath);

		setResult(203, intent);
		finish();
	}

	/**
	 * Sorting by _ID descending puts the highest id first, and the DATA path of that first row is
	 * returned. The cursor is closed on both paths, and null is returned when the query yields no
	 * cursor or no rows.
	 */
	public String getLastImageId() {
		final String[] imageColumns = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA };
		final String imageOrderBy = MediaStore.Images.Media._ID + " DESC";

		Cursor imageCursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns,
				null, null, imageOrderBy);

		if (imageCursor != null && imageCursor.moveToFirst()) {
			String filename = imageCursor.getString(imageCursor
					.getColumnIndex(MediaStore.Images.Media.DATA));
			imageCursor.close();

			return filename;
		} else {
			if (imageCursor != null)
				imageCursor.close();
			return null;
		}
	}

	@Override
	public void onClick(View v) {
		

	}

	public void actOnUserAction() {

		// Any other option value starts nothing and leaves the activity open and empty.
		if (userOption.equals("CAMERAOPTIONS_TAKEPHOTO")) {
			capturePhoto();
		} else if (userOption.equals("CAMERAOPTIONS_CHOOSEPHOTO")) {
			choosePhoto();
			
		}
	}

}
