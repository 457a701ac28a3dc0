/*
 * Lets the user check a photo whose file path comes in the "data" argument, then send it back.
 * buildView makes the mask square to the screen width, decodes the file into imageBmp and shows
 * it. The retake button hands control back to CameraActivity, and rotate turns imageBmp by 90
 * degrees. Accept scales imageBmp to fit 800 by 600, writes it to a temp file and finishes the
 * activity with result code 203 and the file path. imageBmp is the shared state: rotation replaces
 * it, and the saved image comes from it, not from the view.
 */
package com.sa.cookwithclover.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.CameraActivity;
import com.sa.cookwithclover.util.ImageUtil;
import com.sa.cookwithclover.util.Util;

import java.io.File;

public class EditImageFragment extends BaseFragment implements View.OnClickListener {	

	private ImageView editImage;
	private String  imagePath;
	private Bitmap imageBmp;
	/**
	 * The width of the box resizeBitmap fits the image into. The height of that box is 600.
	 */
	private static final int IMAGE_MAX_SIZE = 800;
	private String userOption;
	
	public EditImageFragment() { 

	}

	/**
	 * Draws the view at its measured size into a new ARGB_8888 bitmap. The view must be measured,
	 * because a zero width or height makes createBitmap throw. An ImageView with no drawable
	 * throws at getBounds. layout moves the view to 0,0 before it is drawn.
	 */
	public static Bitmap loadBitmapFromView(ImageView v) { // Usage: Bitmap bFromV = loadBitmapFromView(yourImageView);
		Drawable d = v.getDrawable();
		Rect rec = d.getBounds();
		Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		v.draw(c);
		return b;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Locks the host activity to portrait.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Restrict to Portrait mode when capturing a image
		// With a null parent, the layout_ attributes on the root are not applied.
		mView = inflater.inflate(R.layout.fragment_editimage, null);
		super.onCreateView(inflater, container, savedInstanceState);
		// Arguments are required here. Without them getArguments() returns null and this line
		// throws.
		imagePath = getArguments().getString("data");
		userOption=getArguments().getString("CAMERAOPTIONS");
		// With no option given, the take-photo path is assumed.
		if(userOption==null){
			userOption="CAMERAOPTIONS_TAKEPHOTO";
		}
		if(userOption.equals("CAMERAOPTIONS_TAKEPHOTO") || !userOption.equals("CAMERAOPTIONS_CHOOSEPHOTO")) {}
		buildView();
		return mView;
	}	


	private void buildView() {
	    Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
	    int width = mDisplay.getWidth();
		View iv =mView.findViewById(R.id.editimage_mask);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
		// The mask height is set to the screen width, which makes it square.
		lp.height = width;
		mView.findViewById(R.id.editimage_mask).setLayoutParams(lp);

		editImage = (ImageView)mView.findViewById(R.id.editimage_image);


		File file = new File(imagePath);
		Uri photoUri = Uri.fromFile(file);
		// This sets a static value on ImageUtil to the screen height before decoding. It stays set
		// for every later use of ImageUtil, not only for this screen.
		ImageUtil.IMAGE_MAX_SIZE=mDisplay.getHeight();
		imageBmp = ImageUtil.decodeFile(imagePath);
		editImage.setImageBitmap(imageBmp);

	}

	

	@Override
	public void onResume() {
	
		super.onResume();

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Listeners are attached here because mView already exists once onCreateView has returned.
		mView.findViewById(R.id.editimage_retakebtn).setOnClickListener(this);
		mView.findViewById(R.id.editimage_userbtn).setOnClickListener(this);
		mView.findViewById(R.id.editimage_rotatebtn).setOnClickListener(this);
	}


	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		// Assumes the host is CameraActivity. Any other host throws ClassCastException on this
		// tap.
		case R.id.editimage_retakebtn:
			((CameraActivity)getActivity()).actOnUserAction();
			break;
		case R.id.editimage_rotatebtn :
			rotateImage();
		break;
		case R.id.editimage_userbtn:
			

			View editImageView= mView.findViewById(R.id.editimage_image);
			View maskView=mView.findViewById(R.id.editimage_mask);

			editImageView.setDrawingCacheEnabled(true);

			View bordertop=mView.findViewById(R.id.editimage_topborder);
			
			// The image is fitted into 800 by 600 with its aspect ratio kept. For example,
			// 1600x1200 scales by 0.5 to 800x600, and 1000x2000 scales by 0.3 to 300x600.
			Bitmap b = resizeBitmap(imageBmp);
			editImageView.setDrawingCacheEnabled(false);
	        Uri photoUri=null;
	        try {
	           File imageFile = ImageUtil.getTempImageFile(mView.getContext());
	           ImageUtil.saveBitmap(imageFile, b);
	           photoUri = Uri.fromFile(imageFile);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			b.recycle();
			// If creating or saving the temp file throws, photoUri stays null: nothing is returned
			// and the screen stays, saying so.
			if (photoUri == null) {
				Util.toast(getString(R.string.errormessage_generic), getActivity());
				break;
			}
			Intent result= new Intent();
			result.putExtra("data", photoUri.getPath());
			// The caller must check for result code 203. The extra holds the temp file's path, not
			// a URI string.
			getActivity().setResult(203, result);
			getActivity().finish();
			break;
		default: break; 
		}
	}

	/**
	 * ScaleToFit.CENTER uses the smaller of the two ratios, so one side fills the box and the
	 * other fits inside it. Small images grow: 400x300 becomes 800x600.
	 */
	private Bitmap resizeBitmap(Bitmap b) {

		Matrix m = new Matrix();
		 m.setRectToRect(new RectF(0, 0, b.getWidth(), b.getHeight()),
                 new RectF(0, 0, IMAGE_MAX_SIZE, 600), Matrix.ScaleToFit.CENTER);
		return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
	}
	
	/**
	 * Each call turns the image 90 degrees clockwise and swaps its sides, for example 800x600
	 * becomes 600x800. Four calls bring back the original orientation.
	 */
	protected void rotateImage() {
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		imageBmp = Bitmap.createBitmap(imageBmp, 0, 0, imageBmp.getWidth(), imageBmp.getHeight(), matrix, true);
		editImage.setImageBitmap(imageBmp);
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	

}
