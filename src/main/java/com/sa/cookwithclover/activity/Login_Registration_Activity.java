/*
 * Hosts the sign-in and sign-up screens in one frame, swapping a main, a login and a sign-up
 * fragment and tracking which one is shown so Back returns to the main one. It also fetches social
 * profiles: Facebook through SimpleFacebook listeners, and Twitter through an OAuth request token,
 * a WebView dialog and an access-token task. The three AsyncTasks share one progress dialog field.
 * Either social flow copies name, image and location into Constant statics, then either asks the
 * login fragment to log in or downloads the profile image and asks a fragment to sign up. On
 * creation it also reverse-geocodes the last known location on a worker thread to fill the sign-up
 * form's location field.
 */
package com.sa.cookwithclover.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.LoginRegMainFragment;
import com.sa.cookwithclover.fragments.Login_fragment;
import com.sa.cookwithclover.fragments.SignUp_fragment;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.Consts;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Constant;
import com.sa.cookwithclover.util.Util;
import com.sa.cookwithclover.view.RoundedImageView;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Location;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnProfileListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

public class Login_Registration_Activity extends FragmentActivity {
	
	/**
	 * Each open*Fragment method replaces these with a new instance, so they point at the fragment
	 * most recently shown; the Facebook and Twitter callbacks call into them and rely on the
	 * matching one having been opened.
	 */
	public Login_fragment loginFragment;
	public SignUp_fragment signUpFragment;
	/**
	 * These say which child fragment is in the frame; at most one is true at a time, and
	 * onBackPressed reads them.
	 */
	private boolean loginFrag;
	private boolean signUpFrag;
	public LoginRegMainFragment loginRegMainFragment;
	private final static int FB_REQ_CODE = 32665;
	/**
	 * Set before each social flow and read when it ends: fromLogin picks login over sign-up, and
	 * fromFacebook picks whether LoadProfile sends the Facebook email or the Twitter name.
	 */
	public boolean fromLogin;
	public boolean fromFacebook;
	/**
	 * OAuth state shared by TokenGet and AccessTokenGet: the client, request token and verifier
	 * from the first step must still be here when the access token is fetched.
	 */
	String oauth_verifier;
	Twitter twitter;
	SharedPreferences pref;
	Dialog auth_dialog;
	WebView web;
	/**
	 * Each task's onPreExecute replaces this with a new dialog, which that task's onPostExecute
	 * dismisses.
	 */
	ProgressDialog progress;
	AccessToken accessToken;
	RequestToken requestToken = null;
	String oauth_url;
	String profile_url;
	// Get current location.
	public String geoLocation;
	/**
	 * Read from the launching intent's extras when present; otherwise they stay null.
	 */
	public String notificationType, notificationId;
	LocationManager lm;
	/**
	 * Set on the UI thread before the geocoding thread starts, and that thread reads them.
	 */
	float lat, lng;
	String towers;
	Criteria criteria;
	Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login_registration_activity);

		ButterKnife.inject(this);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			notificationType = extras.getString("notificationType", null);
			notificationId = extras.getString("notificationId", null);
		}

		// initialize shared preferences (Twitter preferences)
		pref = getPreferences(Context.MODE_PRIVATE);
		// The consumer key and secret are written on every start so that TokenGet can read them
		// back from these preferences.
		SharedPreferences.Editor e = pref.edit();
		e.putString("CONSUMER_KEY", Constant.CONSUMER_KEY);
		e.putString("CONSUMER_SECRET",
				Constant.CONSUMER_SECRET);
		e.commit();
		// The flag defaults to true, so the first launch opens the get-started screen on top of
		// this one and then stores false. The main fragment below is still set up.
		boolean isFirstTime = pref.getBoolean("appStartFirstTime", true);
		if (isFirstTime) {
			goToGetStartedScreen();
			e.putBoolean("appStartFirstTime", false);
			e.commit();
		}

		loginRegMainFragment = new LoginRegMainFragment();
		FragmentManager fm = getSupportFragmentManager();
		fm.beginTransaction()
				.replace(R.id.login_registration_frame, loginRegMainFragment)
				.commit();

		getLatLngOfCurrentLocation();
	}

	private void goToGetStartedScreen() {
		Intent i = new Intent(this, GetStartedActivity.class);

		startActivity(i);
	}

	/**
	 * Latitude and longitude of the current location.
	 */
	public void getLatLngOfCurrentLocation() {
		try {
			lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			criteria = new Criteria();
			// With false, getBestProvider may return a provider that is switched off, and its last
			// known location can be null or stale. A null location skips geocoding. Any exception,
			// such as a missing location permission, is only printed.
			towers = lm.getBestProvider(criteria, false);
			android.location.Location location = lm.getLastKnownLocation(towers);
			if (location != null) {
				lat = (float) (location.getLatitude());
				lng = (float) (location.getLongitude());
				// The geocoder looks the address up over the network, so it runs off the UI thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							getMyLocationAddress(lat, lng);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}).start();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Get location of current device based on spanned latitude and longitude.
	 */
	public void getMyLocationAddress(float lat, float lng) {
		// Set Address
		Geocoder geocoder = new Geocoder(Login_Registration_Activity.this,
				Locale.ENGLISH);

		try {
			// Asks for at most one match. The parts that are present are joined with commas:
			// locality Lyon, admin area Auvergne-Rhône-Alpes and country France give
			// "Lyon,Auvergne-Rhône-Alpes,France". With no country the result ends in a trailing
			// comma.
			List<Address> address = geocoder.getFromLocation(lat, lng, 1);
			if (address != null && !address.isEmpty()) {
				Address addressGetter = address.get(0);

				StringBuilder strAddress = new StringBuilder();
				if (addressGetter.getLocality() != null) {
					strAddress.append(addressGetter.getLocality()).append(",");
				}
				if (addressGetter.getAdminArea() != null) {
					strAddress.append(addressGetter.getAdminArea()).append(",");
				}
				if (addressGetter.getCountryName() != null) {
					strAddress.append(addressGetter.getCountryName());
				}

				// geoLocation keeps the address even when no sign-up fragment exists yet. The text
				// field is set through runOnUiThread because this method runs on the worker
				// thread.
				geoLocation = "";
				geoLocation += strAddress.toString();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (signUpFragment != null) {
							signUpFragment.location.setText(geoLocation);
						}
					}
				});
			}

			else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Util.toast("Location not found..!",
								Login_Registration_Activity.this);
					}
				});
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded first so that a Facebook login started here can complete. A result code of 203
		// then passes the picked image path to the sign-up fragment.
		mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 203) {
			final Bundle extras = data.getExtras();

			if (extras != null) {
				// path of the picked image
				String picLocation = extras.getString("data");
				signUpFragment.setUserImage(picLocation);
			}
		}
	}

	// Simple Facebook object
	SimpleFacebook mSimpleFacebook;

	@Override
	public void onResume() {
		super.onResume();
		// Fetched again on each resume, before either social flow can use it.
		mSimpleFacebook = SimpleFacebook.getInstance(this);
	}

	@Override
	public void onBackPressed() {
		// From the login or sign-up fragment, Back returns to the main fragment. Only from the
		// main fragment does it leave the activity.
		if (signUpFrag) {
			openLoginRegMainFragment();
		} else if (loginFrag) {
			openLoginRegMainFragment();
		} else
			super.onBackPressed();
	}

	/**
	 * Open Login RegMainFragment
	 */
	public void openLoginRegMainFragment() {

		// Clearing both flags makes the next Back press leave the activity.
		loginFrag = false;
		signUpFrag = false;
		loginRegMainFragment = new LoginRegMainFragment();
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.setCustomAnimations(R.anim.slide_out_left, R.anim.slide_out_right);
		ft.replace(R.id.login_registration_frame, loginRegMainFragment);
		ft.commit();
	}

	/**
	 * Open Login Fragment
	 */
	public void openLoginFragment() {

		loginFrag = true;
		signUpFrag = false;
		loginFragment = new Login_fragment();
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
		ft.replace(R.id.login_registration_frame, loginFragment)
				.commit();
	}

	/**
	 * Open SignUp Fragment
	 */
	public void openSignUpFragment() {

		loginFrag = false;
		signUpFrag = true;
		signUpFragment = new SignUp_fragment();
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
		ft.replace(R.id.login_registration_frame, signUpFragment);
		ft.commit();
	}

	/**
	 * Get facebook profile info.
	 */
	public void getFacebookProfile(boolean fromLogin, boolean fromFacebook) {
		this.fromLogin = fromLogin;
		this.fromFacebook = true;
		mSimpleFacebook.login(onLoginListener);

	}

	/**
	 * Get twitter profile info.
	 */
	public void GetTwitterProfile(boolean fromLogin, boolean fromFacebook) {
		this.fromLogin = fromLogin;
		this.fromFacebook = false;
		new TokenGet().execute();
	}

	// Login listener
	OnLoginListener onLoginListener = new OnLoginListener() {

		@Override
		public void onFail(String reason) {
		}

		@Override
		public void onException(Throwable throwable) {
		}

		@Override
		public void onThinking() {
		}

		@Override
		public void onLogin() {
			Log.i("Test", "Logged in");

			// Requests just these fields; the profile listener reads first name, email, picture
			// and location from the response.
			Profile.Properties properties = new Profile.Properties.Builder()
					.add("id").add("first_name")
					.add("cover").add("work")
					.add("education")
					.add("picture").add("email")
					.add("location")
					.build();

			mSimpleFacebook.getProfile(properties, onProfileListener);
		}

		@Override
		public void onNotAcceptingPermissions(Permission.Type type) {
			Log.w("Test",
					String.format("You didn't accept %s permissions",
							type.name()));
		}
	};

	// Profile Listener
	OnProfileListener onProfileListener = new OnProfileListener() {
		@Override
		public void onComplete(Profile response) {
			String name = response.getFirstName();
			String facebook_userEmail = response.getEmail();
			String picture = response.getPicture();
			Location location = response.getLocation();
			Constant.socialName = name;
			Constant.socialLocation = location.toString();
			Constant.facebookEmail = facebook_userEmail;
			Constant.socialImage = picture;

			SessionManager.setSessionUserPic(getApplicationContext(),
					Constant.socialImage);
			if (fromLogin) {
				loginFragment.placeLoginRequest(Constant.facebookEmail, "", "",
						Consts.LOGIN_TYPE_FACEBOOK);
			} else
				new LoadProfile().execute();

		}
	};

	/**
	 * Downloads Data.registrationUploadImage and keeps the decoded bitmap in Data.socialBitmap. It
	 * then passes the field through RoundedImageView.getCroppedBitmap with 200 and sends a sign-up
	 * request.
	 */
	private class LoadProfile extends AsyncTask<String, String, Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress = new ProgressDialog(Login_Registration_Activity.this);
			progress.setMessage("Loading Profile ...");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setIndeterminate(true);
			progress.show();
		}

		@Override
		protected Bitmap doInBackground(String... args) {
			try {
				// On any failure the bitmap field keeps its previous value, which is null if
				// nothing was ever loaded.
				bitmap = BitmapFactory.decodeStream((InputStream) new URL(
						Data.registrationUploadImage).getContent());
				Data.socialBitmap = bitmap;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		protected void onPostExecute(Bitmap image) {

			if (bitmap != null) {
				bitmap = RoundedImageView.getCroppedBitmap(bitmap, 200);
			}
			progress.dismiss();
			// Twitter sign-ups send the Twitter name and Facebook sign-ups send the Facebook
			// email. If the call on signUpFragment throws, for example because it was never opened
			// and is null, the same request goes to loginRegMainFragment instead.
			if (!fromFacebook)
				try {
					signUpFragment.PlaceSignUpRequest(Constant.twitterName,
							Consts.LOGIN_TYPE_TWITTER);
				} catch (Exception e) {
					loginRegMainFragment.PlaceSignUpRequest(
							Constant.twitterName, Consts.LOGIN_TYPE_TWITTER);
				}
			else
				try {
					signUpFragment.PlaceSignUpRequest(Constant.facebookEmail,
							Consts.LOGIN_TYPE_FACEBOOK);
				} catch (Exception e) {
					loginRegMainFragment.PlaceSignUpRequest(
							Constant.facebookEmail, Consts.LOGIN_TYPE_FACEBOOK);
				}

		}

	}

	/**
	 * First Twitter step: builds a client with the stored consumer key and secret, gets a request
	 * token and returns its authorization URL.
	 */
	private class TokenGet extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... args) {
			try {
				twitter = new TwitterFactory().getInstance();
				twitter.setOAuthConsumer(
						pref.getString("CONSUMER_KEY", ""),
						pref.getString("CONSUMER_SECRET", ""));
				requestToken = twitter
						.getOAuthRequestToken();
				oauth_url = requestToken.getAuthorizationURL();
			} catch (TwitterException e1) {
				e1.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// If the request fails, oauth_url keeps its earlier value. That value is null before
			// any success, which leads onPostExecute to show the network-error toast.
			return oauth_url;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progress = new ProgressDialog(Login_Registration_Activity.this);
				progress.setMessage("Please wait");
				progress.setCancelable(false);
				progress.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onPostExecute(String oauth_url) {
			if (progress != null)
				progress.dismiss();

			if (oauth_url != null) {
				Log.e("URL", oauth_url);

				auth_dialog = new Dialog(Login_Registration_Activity.this);
				auth_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				auth_dialog.setContentView(R.layout.auth_dialog);
				auth_dialog.show();
				auth_dialog.setCancelable(true);
				web = (WebView) auth_dialog.findViewById(R.id.webView);
				web.getSettings().setJavaScriptEnabled(true);
				web.loadUrl(oauth_url);
				web.setWebViewClient(new WebViewClient() {
					// Guards against starting AccessTokenGet more than once, because several
					// finished pages can carry oauth_verifier in their URL.
					boolean authComplete = false;

					@Override
					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						super.onPageStarted(view, url, favicon);
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
						web.setVisibility(View.VISIBLE);
						// Pages are checked when they finish loading. A URL containing
						// oauth_verifier closes the dialog and passes the verifier on, one
						// containing "denied" closes it with a toast, and any other page stays
						// shown.
						if (url.contains("oauth_verifier") && authComplete == false) {
							authComplete = true;
							Log.e("Url", url);
							Uri uri = Uri.parse(url);
							oauth_verifier = uri.getQueryParameter("oauth_verifier");

							auth_dialog.dismiss();
							new AccessTokenGet().execute();
						} else if (url.contains("denied")) {
							auth_dialog.dismiss();
							Toast.makeText(Login_Registration_Activity.this,
									"Sorry !, Permission Denied",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
			} else {
				Toast.makeText(Login_Registration_Activity.this,
						"Sorry !, Network Error or Invalid Credentials",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Second Twitter step: trades the request token and verifier for an access token, loads the
	 * user, and copies name, image URL and location into Constant statics and the session picture.
	 */
	private class AccessTokenGet extends AsyncTask<String, String, Boolean> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress = new ProgressDialog(Login_Registration_Activity.this);
			progress.setMessage("Fetching Data ...");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setIndeterminate(true);
			progress.show();
		}

		@Override
		protected Boolean doInBackground(String... args) {

			try {
				accessToken = twitter.getOAuthAccessToken(requestToken,
						oauth_verifier);

				User user = twitter.showUser(accessToken.getUserId());
				profile_url = user.getOriginalProfileImageURL();
				String twitter_userName = user.getName();

				Constant.twitterName = twitter_userName;
				Constant.socialImage = profile_url;
				Constant.socialName = user.getName();
				Constant.socialLocation = user.getLocation();
				SessionManager.setSessionUserPic(getApplicationContext(),
						Constant.socialImage);

			} catch (TwitterException e) {
				e.printStackTrace();
				// Only TwitterException is caught here; it makes the task return false.
				return false;
			}
			return true;
		}

		protected void onPostExecute(Boolean response) {
			// On success the flow branches on fromLogin as the Facebook flow does: log in with the
			// Twitter name, or download the image and sign up.
			if (response) {
				progress.dismiss();
				if (fromLogin)
					loginFragment.placeLoginRequest(Constant.twitterName, "", "",
							Consts.LOGIN_TYPE_TWITTER);
				else
					new LoadProfile().execute();
			} else {
				// No access token or user: the sign-in stops here, as a failed request token does.
				progress.dismiss();
				Toast.makeText(Login_Registration_Activity.this,
						"Sorry !, Network Error or Invalid Credentials",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Custom toast to show message dynamically.
	 */
	public void customToast() {

		Context context = getApplicationContext();
		LayoutInflater myInflator = getLayoutInflater();
		View myLayout = myInflator.inflate(R.layout.custom_toast,
				(ViewGroup) findViewById(R.id.custom_toast_text));

		Toast myToast = new Toast(context);
		myToast.setDuration(Toast.LENGTH_LONG);
		myToast.setView(myLayout);
		myToast.show();
	}
}
