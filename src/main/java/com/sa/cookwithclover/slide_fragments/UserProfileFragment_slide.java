/*
 * Fragment that shows the signed-in user's profile and lets the user edit it. On creation it asks
 * the server for the profile, and onAPIResponse routes every server reply by its API method,
 * filling the views through initProfile. A save sends the edited fields first. Only after the
 * server accepts them is a newly picked picture uploaded with ImageUploadTask, whose callbacks
 * come back to onUploadDone or onErrorUpload. The fragment shares the username field and the
 * options icon with HomeScreen_Activity, and keeps the user data cached in UserSessionManager and
 * SessionManager.
 */
package com.sa.cookwithclover.slide_fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.CameraActivity;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.MealPlannerActivity;
import com.sa.cookwithclover.activity.MyFavoritesActivity;
import com.sa.cookwithclover.activity.UserOwnReviewsActivity;
import com.sa.cookwithclover.fragments.BaseFragment;
import com.sa.cookwithclover.interfaces.UploadTaskListener;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.manager.UserSessionManager;
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.UploadData;
import com.sa.cookwithclover.modal.UserAccountVO;
import com.sa.cookwithclover.modal.UserProfileVO;
import com.sa.cookwithclover.modal.Userinfo;
import com.sa.cookwithclover.server.ImageUploadTask;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.util.ImageUtil;
import com.sa.cookwithclover.util.Util;
import com.sa.cookwithclover.view.RoundedImageView;
import com.sa.cookwithclover.view.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements UploadTaskListener so the ImageUploadTask started in onAPIResponse reports back to
 * this fragment.
 */
public class UserProfileFragment_slide extends BaseFragment implements UploadTaskListener{

	/**
	 * These views are bound by ButterKnife.inject in onCreateView and cannot be used before it
	 * runs.
	 */
	@InjectView(R.id.profile_logo_image) ImageView profileImage;
	@InjectView(R.id.profile_numberOfUserReviews) TextView noOfUserReviews;
	@InjectView(R.id.profile_numberOfUserFavorites) TextView noOfUserFavorites;
	@InjectView(R.id.profile_numberOfUserMealPlans) TextView noOfUserMealPlans;
	@InjectView(R.id.profile_reviewsText) TextView reviewsText;
	@InjectView(R.id.profile_favoritesText) TextView favouritesText;
	@InjectView(R.id.profile_mealsText) TextView mealsText;
	@InjectView(R.id.userProfile_password_change_btn) Button changePassword;
	@InjectView(R.id.userProfile_facebook_connect_btn) Button fbConnectBtn;
	@InjectView(R.id.userProfile_twitter_connect_btn) Button twitterConnectBtn;
	@InjectView(R.id.profile_email) EditText Email;
	@InjectView(R.id.profile_mobile) EditText Mobile;
	@InjectView(R.id.profile_location_text) EditText Location;
	@InjectView(R.id.userProfile_summary) EditText summary;
	@InjectView(R.id.profile_numberOfUserReviewsDiv) View noOfUserReviewsDiv;
	@InjectView(R.id.profile_numberOfUserFavoritesDiv) View noOfUserFavoritesDiv;
	@InjectView(R.id.profile_numberOfUserMealPlansDiv) View noOfUserMealPlansDiv;
	@InjectView(R.id.profile_screen_mainDiv) View mainDiv;
	@InjectView(R.id.profile_screen_progress_div) View progressDiv;
	@InjectView(R.id.profile_change_password_div) View changePasswordDiv;
	@InjectView(R.id.profile_leave_a_message_div) View contactUsDiv;
	
	/**
	 * Reassigned each time changePasswordDialog opens, so they always refer to the fields of the
	 * most recent dialog.
	 */
	EditText oldPassword,newPassword,confirmPassword;
	/**
	 * True while the fields are enabled for editing; it gates the picture chooser in onClick and
	 * picks the branch taken by editProfileClicked.
	 */
	public boolean editMode;
	SharedPreferences prefs = null;
	Userinfo userInfo;
	/**
	 * Set by setUserImage; when non-null, a successful profile update is followed by an upload of
	 * this file.
	 */
	private Uri userImageURI;
	/**
	 * Taken from the "afterSignUp" argument; when true, the screen opens straight into edit mode.
	 */
	private boolean afterSignUp;
	private Bitmap bitmap; 
	/**
	 * Keeps the full decoded picture, before setUserImage crops it for display.
	 */
	private Bitmap actualBitmap;
	SharedPreferences.Editor prefsEditor;
	/**
	 * The "yes"/"no" strings copied from userInfo in initProfile; onClick compares them, so a null
	 * here makes equals throw, and onClick's catch absorbs that.
	 */
	String isFbConnect,isTWIConnect,isFbSignUp,isTwitterSignUp;
	/**
	 * onBackPress is set only by the save-and-exit dialog and is cleared by whichever completion
	 * path runs: onAPIResponse without an image or for a refused update, or onUploadDone with one.
	 */
	boolean isFbConnected,isTwiConnected,onBackPress;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.user_profile_screen_slide, container, false);
		ButterKnife.inject(this, mView);
		// With no arguments, afterSignUp keeps its default of false.
		Bundle b=getArguments();
		if(b!=null)
			afterSignUp=b.getBoolean("afterSignUp", false);
		Util.setCustomFont(getActivity(), "Roboto-Light.ttf", twitterConnectBtn);
		Util.setCustomFont(getActivity(), "Roboto-Light.ttf", fbConnectBtn);
		Util.setCustomFont(getActivity(), "Roboto-Light.ttf", changePassword);
		// Both branches send the same request, so whenever the device is online the profile is
		// fetched again, whether or not a cached copy exists.
		userInfo = UserSessionManager.getInstance().getUserinfo();
		if(Util.isNetworkStatusAvialable(getActivity())){
			if(userInfo == null)
				placeUserProfileRequest();
			else{
				placeUserProfileRequest();
			}
		}
		else{
			Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
			// Offline, the main content is hidden and no request is sent, so the fields stay
			// empty.
			mainDiv.setVisibility(View.GONE);
		}
		// These four views use the fragment's onClick; the three counter divs and the contact div
		// are bound through @OnClick instead.
		profileImage.setOnClickListener(this);
		changePassword.setOnClickListener(this);
		fbConnectBtn.setOnClickListener(this);
		twitterConnectBtn.setOnClickListener(this);
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(((HomeScreen_Activity)getActivity()).actionUserName.getWindowToken(), 0);
		// Puts the screen in the same state that editProfileClicked sets when entering edit mode:
		// tick icon, editable fields and editMode true.
		if(afterSignUp){
			((HomeScreen_Activity)getActivity()).actionOptionsIcon.setImageResource(R.drawable.tickbutton);
			makeFieldsEditable();
			editMode=true;
		}
		return mView;
	}
	
	@OnClick(R.id.profile_leave_a_message_div)public void contactUsClicked(){
		openContactUsDialog();
	}
	
	/**
	 * Copies the cached user info into the views. The whole body sits in one try, so a null
	 * userInfo or a null field stops filling at that point without reporting an error to the user.
	 */
	private void initProfile(){
		try{
		userInfo = UserSessionManager.getInstance().getUserinfo();
		((HomeScreen_Activity)getActivity()).actionUserName.setText(userInfo.getDisplayname());
		
		// The server's literal string "null" counts as no value, so the field keeps its current
		// text.
		if(!userInfo.getUseremail().equals("null"))
			Email.setText(userInfo.getUseremail());
		if(!userInfo.getMobilenumber().equals("null"))
			Mobile.setText(userInfo.getMobilenumber());
		if(!userInfo.getLocation().equals("null"))
			Location.setText(userInfo.getLocation());
		if(!userInfo.getSummary().equals("null"))
			summary.setText(userInfo.getSummary());
		
		
		// The picture URL comes from the session, not from userInfo; onUploadDone writes a new URL
		// there before calling this method.
		String picUrl=SessionManager.getSessionUserPic(getActivity());

		Picasso.with(getActivity())
		.load(picUrl)
		.transform(new RoundedTransformation(100, 0))
		.fit()
		.placeholder(R.drawable.defaultuser_mdpi)
		.into(profileImage);
		
		isFbConnect = userInfo.getFbconnected();
		isTWIConnect = userInfo.getTwconnected();
		
		isFbSignUp = userInfo.getFbsignup();
		isTwitterSignUp = userInfo.getTwittersignup();
		
		
		// Concatenating with "" passes text to setText; a bare int would be taken as a string
		// resource id.
		noOfUserReviews.setText(""+userInfo.getPicCommentCount());
		noOfUserFavorites.setText(""+userInfo.getFavCount());
		noOfUserMealPlans.setText(""+userInfo.getMealCount());
		
		// Only exactly 1 takes the singular, so a count of 0 shows "0 Reviews".
		if(userInfo.getPicCommentCount()==1)
			reviewsText.setText("Review");
		else
			reviewsText.setText("Reviews");
		
		if(userInfo.getFavCount()==1)
			favouritesText.setText("Favorite");
		else
			favouritesText.setText("Favorites");
		
		if(userInfo.getMealCount()==1)
			mealsText.setText("Meal Plan");
		else
			mealsText.setText("Meal Plans");
		
		// Any value other than "no" counts as connected; a null leaves both the button label and
		// the flag unchanged.
		if(isFbConnect!=null){
			if(isFbConnect.equals("no")){
				fbConnectBtn.setText("CONNECT");
				isFbConnected = false;
			}
			else{
				fbConnectBtn.setText("DISCONNECT");
				isFbConnected = true;
			}
		}
		
		if(isTWIConnect!=null){
			if(isTWIConnect.equals("no")){
				twitterConnectBtn.setText("CONNECT");
				isTwiConnected = false;
			}
			else{
				twitterConnectBtn.setText("DISCONNECT");
				isTwiConnected = true;
			}
		}
		
		// Social sign-up accounts have no password to change
		if(isFbSignUp.equals("yes") || isTwitterSignUp.equals("yes")){
			changePasswordDiv.setVisibility(View.GONE);
		}
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Routes clicks from the picture, the password button and the two social buttons. The picture
	 * opens the chooser only in edit mode.
	 */
	@Override
	public void onClick(View v) {
		try{
		if(v.getId() == R.id.profile_logo_image){
			if(editMode)
				imageChooseDialog();
		}else if(v.getId() == R.id.userProfile_password_change_btn){
			changePasswordDialog();
		}else if(v.getId() == R.id.userProfile_facebook_connect_btn){
			if(Util.isNetworkStatusAvialable(getActivity())){
				// The Facebook button sends a request only when the account has no social sign-up,
				// or signed up through Twitter alone. For example, with isFbSignUp "yes" both
				// conditions fail and the click does nothing.
				if(isTwitterSignUp.equals("no") && isFbSignUp.equals("no")){
					if(!isFbConnected)
						connectToSocial("fb", "connect");
					else
						connectToSocial("fb", "disconnect");
				}
				else if(!isFbSignUp.equals("yes") && isTwitterSignUp.equals("yes")){
					if(!isFbConnected)
						connectToSocial("fb", "connect");
					else
						connectToSocial("fb", "disconnect");
				}
			}
			else{
				Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
			}
		}else if(v.getId() == R.id.userProfile_twitter_connect_btn){
			if(Util.isNetworkStatusAvialable(getActivity())){
				// Mirrors the Facebook case: with isTwitterSignUp "yes" the Twitter button does
				// nothing.
				if(isTwitterSignUp.equals("no") && isFbSignUp.equals("no")){
					if(!isTwiConnected)
						connectToSocial("twitter", "connect");
					else
						connectToSocial("twitter", "disconnect");
				}
				else if(!isTwitterSignUp.equals("yes") && isFbSignUp.equals("yes")){
					if(!isTwiConnected)
						connectToSocial("twitter", "connect");
					else
						connectToSocial("twitter", "disconnect");
				}
			}
			else{
				Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
			}
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Toggles edit mode. Leaving edit mode needs valid fields and a network connection; otherwise
	 * the fields stay editable. editMode is cleared as soon as the request is sent, before the
	 * server answers.
	 */
	public void editProfileClicked(){
		if(editMode){
			if(isValidInputFields()){
				if(Util.isNetworkStatusAvialable(getActivity())){
					((HomeScreen_Activity)getActivity()).actionOptionsIcon.setImageResource(R.drawable.edit);
					makeFieldsNotEditable();
					updateProfile();
					editMode=false;
				}
				else{
					Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
				}
			}
		}else{
			((HomeScreen_Activity)getActivity()).actionOptionsIcon.setImageResource(R.drawable.tickbutton);
			makeFieldsEditable();
			editMode=true;
		}
	}

	/**
	 * Asks whether to save before leaving. OK sets onBackPress, so the update's completion path
	 * ends editing and opens the drawer. Cancel ends editing and opens the drawer at once, with no
	 * request.
	 */
	public void exitDialog(){
		try{
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_error_dialog);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.show();
		
		TextView title=(TextView)dialog.findViewById(R.id.custom_error_dialog_title);
		Button cancel=(Button)dialog.findViewById(R.id.custom_error_dialog_cancel);
		Button ok=(Button)dialog.findViewById(R.id.custom_error_dialog_ok);
		
		Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
		Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);
		title.setText("Do you want to save the data and exit?");
		
		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Invalid fields stay in edit mode with the toast, as the save tick does.
				if(!isValidInputFields())
					return;
				// When offline, onBackPress stays false and the fields stay editable.
				if(Util.isNetworkStatusAvialable(getActivity())){
					onBackPress=true;
					makeFieldsNotEditable();
					updateProfile();
				}
				else{
					Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
				}
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				makeFieldsNotEditable();
				((HomeScreen_Activity)getActivity()).actionOptionsIcon.setImageResource(R.drawable.edit);
				editMode=false;
				((HomeScreen_Activity)getActivity()).openDrawer();
			}
		});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Each counter opens its list only when its count is nonzero.
	 */
	@OnClick(R.id.profile_numberOfUserReviewsDiv)public void userReviewsClicked(){
		if(userInfo.getPicCommentCount()!=0){
			Intent intent=new Intent(getActivity(),UserOwnReviewsActivity.class);
			getActivity().startActivity(intent);
			getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		}
	}
	
	@OnClick(R.id.profile_numberOfUserFavoritesDiv)public void userFavoritesClicked(){
			if(userInfo.getFavCount()!=0){
			Intent favoriteIntent = new Intent(getActivity(), MyFavoritesActivity.class);
	    	// Started through the activity with request code 1100, so the result goes to the
	    	// activity's onActivityResult.
	    	getActivity().startActivityForResult(favoriteIntent, 1100);
	    	getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		}
	}
	
	@OnClick(R.id.profile_numberOfUserMealPlansDiv)public void userMealPlansClicked(){
			if(userInfo.getMealCount()!=0){
		    	Intent mealIntent = new Intent(getActivity(), MealPlannerActivity.class);
		    	getActivity().startActivity(mealIntent);
		    	getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		    }
	}
	
	/**
	 * Checks run in order and only the first failure is toasted. For example, a 121-character
	 * summary fails before the username is checked. A username made only of spaces passes, because
	 * it is not trimmed.
	 */
	public boolean isValidInputFields(){
		boolean validStatus = false;
		if(summary.getText().toString().length()>120){
			Util.toast("User description can not be more than 120 characters", getActivity());
			
		}
		else if(((HomeScreen_Activity)getActivity()).actionUserName.getText().toString().length()<1){
			Util.toast("Username can not be empty", getActivity());
		}
		else{
			validStatus = true;
		}
		return validStatus;
	}
	
	/**
	 * The update button checks, in order: all three fields non-empty after trimming, a new
	 * password of 6 to 10 characters inclusive, then a matching confirmation. A failing check
	 * leaves the dialog open; a passing one cancels it before sending. For example, "abc12" (5
	 * characters) gets the length toast.
	 */
	private void changePasswordDialog() {		
		try{
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.change_password_dialog);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.show();

							
			oldPassword = (EditText)dialog.findViewById(R.id.old_password);
			newPassword = (EditText)dialog.findViewById(R.id.new_password);
			confirmPassword = (EditText)dialog.findViewById(R.id.confirm_password);
			View update = dialog.findViewById(R.id.update_button);
			update.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String oldPass = oldPassword.getText().toString().trim();
					String newPass = newPassword.getText().toString().trim();
					String confirmPass = confirmPassword.getText().toString().trim();
					if(oldPass.length()>=1 && newPass.length()>=1 && confirmPass.length()>=1){
						if(newPass.length()>=6 && newPass.length()<=10){
							if(newPass.equals(confirmPass)){
								dialog.cancel();
								if(Util.isNetworkStatusAvialable(getActivity()))
									changePasswordRequest(oldPass, newPass);
								else
									Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
							}
							else{
								Util.toast("Passwords not matching", getActivity());
							}
						}
						else{
							Util.toast("Password length should be between 6 to 10 characters", getActivity());
						}
					}
					else{
						Util.toast("Input fields can not be empty", getActivity());
					}
				}
			});
			
		}catch(Exception e){}
	}

	private void changePasswordRequest(String oldPassword, String newPassword) {
		showProgressDialog(getString(R.string.loadermessage_pleasewait));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userid", "" +SessionManager.getSessionUserID(getActivity()));
		params.put("upwd", oldPassword);
		params.put("npwd", newPassword);
		// The response class UserAccountVO is what lets onAPIResponse tell this reply apart from a
		// profile update, since both use api/cloverupdate.
		placeRequest("api/cloverupdate",UserAccountVO.class, params, false);
	}
	
	/**
	 * Only previews the picture: it crops it to 200 for the view and records its URI. The upload
	 * waits until a save succeeds.
	 */
	public void setUserImage(String path){
		Bitmap myBitmap=ImageUtil.decodeFile(path);
		actualBitmap=myBitmap;
		myBitmap=RoundedImageView.getCroppedBitmap(myBitmap, 200);
		profileImage.setImageBitmap(myBitmap);
		File file=new File(path);
		userImageURI=Uri.fromFile(file);
	}
	
	/**
	 * Both choices open CameraActivity with request code 300 and differ only in the CAMERAOPTIONS
	 * extra.
	 */
	public void imageChooseDialog(){
		try{
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.image_choose_dialog);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.show();
		
		TextView title=(TextView)dialog.findViewById(R.id.image_choose_dialog_title);
		Button camera=(Button)dialog.findViewById(R.id.image_choose_dialog_camera);
		Button gallery=(Button)dialog.findViewById(R.id.image_choose_dialog_gallery);
		Button cancel=(Button)dialog.findViewById(R.id.image_choose_dialog_cancel);
		
		Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", camera);
		Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", gallery);
		Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
		title.setText("Choose a profile image from");
		
		camera.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent cameraActivity = new Intent(getActivity(), CameraActivity.class);
				cameraActivity.putExtra("CAMERAOPTIONS", "CAMERAOPTIONS_TAKEPHOTO");
				// The camera choice is started through the activity and the gallery choice through
				// the fragment, so their results arrive through different onActivityResult paths.
				getActivity().startActivityForResult(cameraActivity, 300);
			}
		});
		gallery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent galleryActivity = new Intent(getActivity(), CameraActivity.class);
				galleryActivity.putExtra("CAMERAOPTIONS", "CAMERAOPTIONS_CHOOSEPHOTO");
				startActivityForResult(galleryActivity, 300);
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		}catch(Exception e){e.printStackTrace();}
	}
	
	/**
	 * Email is never enabled here, so it stays read-only; focus and the soft keyboard go to the
	 * activity's username field.
	 */
	public void makeFieldsEditable(){
		summary.setEnabled(true);
		((HomeScreen_Activity)getActivity()).actionUserName.setEnabled(true);
		Location.setEnabled(true);
		Mobile.setEnabled(true);
		summary.setBackgroundResource(R.drawable.profile_edittext_border);
		Location.setBackgroundResource(R.drawable.profile_edittext_border_bottom);
		Mobile.setBackgroundResource(R.drawable.profile_border_bottom_mobile);
		((HomeScreen_Activity)getActivity()).actionUserName.setBackgroundResource(R.drawable.profile_edittext_border_bottom);
		((HomeScreen_Activity)getActivity()).actionUserName.requestFocus();
		InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.showSoftInput(((HomeScreen_Activity)getActivity()).actionUserName, InputMethodManager.SHOW_IMPLICIT);
	}
	
	/**
	 * Also disables Email and the activity's username field, which live outside this fragment's
	 * layout.
	 */
	public void makeFieldsNotEditable(){
		summary.setEnabled(false);
		((HomeScreen_Activity)getActivity()).actionUserName.setEnabled(false);
		Location.setEnabled(false);
		Email.setEnabled(false);
		Mobile.setEnabled(false);
		summary.setBackgroundResource(R.color.transparent);
		Location.setBackgroundResource(R.color.transparent);
		Mobile.setBackgroundResource(R.color.white);
		((HomeScreen_Activity)getActivity()).actionUserName.setBackgroundResource(R.color.transparent);
	}
	
	/**
	 * Sends the username from the activity's field with location, mobile and summary; email is not
	 * sent. The UserProfileVO response class routes the reply into the api/cloverupdate branches
	 * of onAPIResponse.
	 */
	public void updateProfile(){
		showProgressDialog(getString(R.string.loadermessage_pleasewait));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userid", "" + SessionManager.getSessionUserID(getActivity()));
		params.put("uname",((HomeScreen_Activity)getActivity()).actionUserName.getText().toString());
		params.put("location", Location.getText().toString());
		params.put("mobilenumber", Mobile.getText().toString());
		params.put("summary", summary.getText().toString());
		placeRequest("api/cloverupdate", UserProfileVO.class, params, false);
	}
	
	/**
	 * type is "fb" or "twitter" and option is "connect" or "disconnect". A successful reply
	 * fetches the profile again to refresh the button labels.
	 */
	public void connectToSocial(String type,String option){
		showProgressDialog(getString(R.string.loadermessage_pleasewait));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userid", "" + SessionManager.getSessionUserID(getActivity()));
		params.put("type", type);
		params.put("option",option);
		placeRequest("api/cloverconnect", UserProfileVO.class, params, false);
	}
	
	private void placeContactUsRequest(String email, String message) {
		showProgressDialog(getString(R.string.loadermessage_pleasewait));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sender", ""+SessionManager.getSessionDisplayName(getActivity()));
		params.put("email", email);
		params.put("message",message);
		placeRequest("contactus", BaseVO.class, params, false);	
	}

	/**
	 * Fades from the content to the progress view; the api/cloverprofile branch of onAPIResponse
	 * fades back.
	 */
	public void placeUserProfileRequest(){
		new CrossFader(mainDiv, progressDiv, 10).start();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userid", "" + SessionManager.getSessionUserID(getActivity()));
		placeRequest("api/cloverprofile", UserProfileVO.class, params, false);
	}
	
	/**
	 * Every reply is cast to BaseVO before the branch is chosen. The UserAccountVO test has to
	 * come first, because a password change shares api/cloverupdate with profile updates.
	 */
	@Override
	public void onAPIResponse(Object response, String apiMethod) {
		super.onAPIResponse(response,apiMethod);
		boolean status=((BaseVO)response).getStatus();
		String msg=((BaseVO)response).getMsg();
		if(response instanceof UserAccountVO){
			if(status) Util.toast(msg, getActivity()); else showCustomErrorDialog(msg,true,true,false);
		}
		else if(apiMethod.equals("api/cloverupdate") && !status){
			// A refused update carries no user info: the server's message is shown instead.
			onBackPress=false;
			showCustomErrorDialog(msg,true,true,false);
		}
		else if(apiMethod.equals("api/cloverupdate")){
			// An accepted update refreshes both caches, so other screens that read SessionManager
			// see the new name, location and mobile.
			userInfo=((UserProfileVO)response).getUserinfo();
			
			UserSessionManager.getInstance().setUserinfo(userInfo);
			SessionManager.setSessionLocation(getActivity(),userInfo.getLocation());
			SessionManager.setSessionMobile(getActivity(), userInfo.getMobilenumber());
			SessionManager.setSessionDisplayName(getActivity(), userInfo.getDisplayname());
			HomeScreen_Activity.profile_name.setText(userInfo.getDisplayname());
			
			if(userImageURI!=null){
				// The picture upload runs only after the text update succeeds; the userid comes
				// from the returned user info, and the reply arrives at onUploadDone or
				// onErrorUpload.
				showProgressDialog(getString(R.string.loadermessage_pleasewait));
				UploadData data=new UploadData();
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userid", ""+userInfo.getUserid());
				data.setParams(params);
				data.setImageUri(userImageURI);
				ImageUploadTask im = new ImageUploadTask(getActivity(), data.getImageUri(),data,true);
				im.setListener(this);
				im.execute();
			}else{
				initProfile();
				Util.toast("Profile updated", getActivity());
				// When leaving via the exit dialog without a new picture, the drawer opens here.
				// With a picture, onUploadDone does the same after the upload.
				if(onBackPress){
					onBackPress=false;
					editMode=false;
					((HomeScreen_Activity)getActivity()).actionOptionsIcon.setImageResource(R.drawable.edit);
					((HomeScreen_Activity)getActivity()).openDrawer();
				}
			}
		}
		else if(apiMethod.equals("api/cloverconnect")){
			if(status){
				// A successful connect or disconnect refetches the profile, and initProfile then
				// relabels the buttons from the new flags.
				placeUserProfileRequest();
			}
			else
				showCustomErrorDialog(msg,true,true,false);
		}
		else if(apiMethod.equals("api/cloverprofile")){
			new CrossFader(progressDiv, mainDiv, 400).start();
			// Caches the fetched info before initProfile, which reads it back from
			// UserSessionManager.
			userInfo=((UserProfileVO)response).getUserinfo();
			UserSessionManager.getInstance().setUserinfo(userInfo);
			initProfile();
		}
		else if(apiMethod.equals("contactus")){
			if(status){
				Util.toast(msg, getActivity());
			}
			else{
				showCustomErrorDialog(msg,true,true,false);
			}
		}
	}
	
	/**
	 * A null error or a NoConnectionError only hides the progress view. A timeout or parse error
	 * shows the server-error message, and any other error shows the generic one.
	 */
	@Override
	public void onErrorResponse(VolleyError error,String apiMethod) {
		progressDiv.setVisibility(View.GONE);
		
		if (error != null && !(error instanceof NoConnectionError)) {
			String errorMessage = getString(R.string.errormessage_generic);
			if (error instanceof TimeoutError || error instanceof ParseError) {
				errorMessage = getString(R.string.errormessage_servererror);
			}
			showCustomErrorDialog(errorMessage, true, false,false);
		}
	}

	@Override
	public void onUploadDone(String imageURL) {
		// Storing the returned URL makes initProfile's Picasso load show the new picture; location
		// and mobile come from the fields, because the upload reply carries no user info.
		SessionManager.setSessionUserPic(getActivity(),imageURL);
		SessionManager.setSessionLocation(getActivity(),Location.getText().toString());
		SessionManager.setSessionMobile(getActivity(), Mobile.getText().toString());
		((HomeScreen_Activity)getActivity()).loadUserPic();
		dismissProgressDialog();
		initProfile();
		Util.toast("Profile updated", getActivity());
		// Leaving via the exit dialog with a new picture stops editing and opens the drawer, as the
		// same path without a picture does.
		if(onBackPress){
			onBackPress=false;
			editMode=false;
			((HomeScreen_Activity)getActivity()).actionOptionsIcon.setImageResource(R.drawable.edit);
			((HomeScreen_Activity)getActivity()).openDrawer();
		}
	}

	/**
	 * A failed upload still refreshes the views from the cached info, which the preceding text
	 * update already saved, but shows no toast.
	 */
	@Override
	public void onErrorUpload(int errorCode, String errorMessage) {
		dismissProgressDialog();
		initProfile();
	}

	/**
	 * Disables the fields on the way out, so the activity's username field does not stay editable
	 * after this fragment is gone.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		makeFieldsNotEditable();
	}
	
	private void openContactUsDialog() {
		try{
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.contact_us_dialog);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.show();

							
			final EditText email = (EditText)dialog.findViewById(R.id.contact_us_email);
			final EditText message = (EditText)dialog.findViewById(R.id.contact_us_message);
			View send = dialog.findViewById(R.id.contact_us_send);
			ImageView close = (ImageView)dialog.findViewById(R.id.contact_us_close);
			
			// Appending "" turns a null email into the string "null", which has no "@", fails
			// isValidEmail and leaves the field blank.
			String storedEmail = SessionManager.getSessionUserEmail(getActivity())+"";
			if(isValidEmail(storedEmail)){
				email.setText(storedEmail);
			}
			
			close.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			send.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int emailLength = email.getText().toString().length();
					int messagelength = message.getText().toString().length();
					if(isValidEmail(email.getText().toString())){
						// A message needs at least 2 characters, so a single character gets the
						// empty-message toast.
						if(messagelength>1){
							placeContactUsRequest(email.getText().toString(), message.getText().toString());
							dialog.dismiss();
						}else{
							Util.toast("Message can not empty", getActivity());
						}
						
					}
					else{
						Util.toast("Enter a valid email", getActivity());
					}
				}
			});
			
		}catch(Exception e){}
	}
	
	private boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
