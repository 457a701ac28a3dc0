/*
 * Shared base for screens that keep their fragments on a PageManager stack. showNextScreen,
 * showAsRootScreen and the tag methods delegate to that stack, and the back key asks it before the
 * activity closes. onCreate locks the orientation from Consts.IS_SMARTPHONE, sets the slide
 * transition, prepares one reusable Toast and takes the UserSessionManager singleton. placeRequest
 * sends API calls through CloverRequestManager with this activity as the ServerCallback, so
 * subclasses receive results by overriding onAPIResponse and onErrorResponse, which do nothing
 * here.
 */
package com.sa.cookwithclover.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.dialogs.IQProgressDialog;
import com.sa.cookwithclover.fragments.BaseFragment;
import com.sa.cookwithclover.interfaces.ServerCallback;
import com.sa.cookwithclover.manager.PageManager;
import com.sa.cookwithclover.manager.UserSessionManager;
import com.sa.cookwithclover.modal.Consts;
import com.sa.cookwithclover.server.CloverRequestManager;

import java.util.HashMap;

/**
 * This is base Activity of the project.
 * App navigation is also handed by this.
 *
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener,
		ServerCallback {

	protected UserSessionManager userSessionManager;
	/**
	 * Built at field initialization, before onCreate, with this activity and the count 3 passed
	 * through unchanged.
	 */
	protected PageManager pageManager = new PageManager(this, 3);
	protected ActionBar actionBar;
	protected String LOG_TAG = "MyRegistry : ";
	private FrameLayout mDrawerFrameLayout;

	private IQProgressDialog progressDialog;

	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	protected Toast mToast;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The orientation is requested before super.onCreate. Phones are held in portrait and
		// every other device in landscape.
		if (Consts.IS_SMARTPHONE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		// One Toast is created here and reused by showToast. Repeated messages therefore replace
		// its text instead of queuing a new toast each time.
		mToast=Toast.makeText(this, "", Toast.LENGTH_SHORT);
		userSessionManager = UserSessionManager.getInstance();
	}
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	protected void doLocalization() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pageManager != null)
			pageManager.onResume();
	}

	@Override
	public void onBackPressed() {
		// A true result means the page manager handled the back press itself. Only on false does
		// the activity fall back to the default back behaviour and play the slide animation.
		if (pageManager.onBackPressed()) {

		} else {
			super.onBackPressed();
			overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		}
	}

	protected void showRootScreenInActivity() {

	}
	public void logoutUser() {

	}
	public void setTagToPreviousState(Object tag) {
		pageManager.setTagToPreviousState(tag);
	}

	public void showNextScreen(BaseFragment nextFragmentTag) {
		pageManager.pushScreen(nextFragmentTag);
	}

	public void showAsRootScreen(BaseFragment nextFragmentTag) {
		pageManager.pushAsRootScreen(nextFragmentTag);
	}

	@Override
	public void onClick(View v) {
		
		
	}
	public void showToast(String message) {

		// Any exception from setText or show is caught and dropped, so a toast that fails to show
		// does so silently.
		try {
			mToast.setText(message);
			mToast.show();
		} catch (Exception e) {

		}

	}

	public void setUserData(HashMap<String, String> options) {

	}

	public String getLocalizationString(String phrase) {
		return "";
	}

	public void placeRequest(String action, Class<?> parser,
			HashMap<String, String> params, boolean wasPOSTAction) {
		// The response comes back to this activity through its ServerCallback methods, so a
		// subclass must override them to use the result.
		CloverRequestManager.getInstance(this).placeRequest(action, parser,
				this, params, wasPOSTAction);
	}

	@Override
	public void onAPIResponse(Object response, String tag) {

	}

	@Override
	public void onErrorResponse(VolleyError error, String tag) {
	}

	/*
	 * Methods for getting tags from fragments
	 */

	public Object getTagFromPreviousState() {
		return pageManager.getTagFromPreviousState();
	}

	@Override
	public void complete(int index) {
	
	}

	protected void showProgressDialog(String msg) {
		// Any dialog that is still showing is closed first, so that only one is visible before the
		// field is replaced with the new dialog.
		dismissProgressDialog();
		progressDialog = new IQProgressDialog();
		progressDialog.init(this, msg);
	}

	public void dismissProgressDialog() {
		// The null check covers calls made before showProgressDialog has ever run.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
