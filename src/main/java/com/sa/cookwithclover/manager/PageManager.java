package com.sa.cookwithclover.manager;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.BaseFragment;

/**
 * Shows a BaseActivity's screens (BaseFragments) one at a time in the R.id.main_content container
 * of its layout, with a back stack.
 */
public class PageManager {

	private final FragmentActivity activity;
	private Object previousStateTag;

	/**
	 * Created in the activity's field initialiser, so the fragment manager is only looked up when
	 * a screen is shown. The second value is accepted as given and not used.
	 */
	public PageManager(FragmentActivity activity, int option) {
		this.activity = activity;
	}

	public void onResume() {
	}

	/**
	 * Pops the last pushed screen; returns false when there is none, so the activity handles back.
	 */
	public boolean onBackPressed() {
		FragmentManager fm = activity.getSupportFragmentManager();
		if (fm.getBackStackEntryCount() > 0) {
			// The pop is asynchronous, so the screen changes after this returns.
			fm.popBackStack();
			return true;
		}
		return false;
	}

	/**
	 * Shows the screen on top of the current one; back returns to the current one.
	 */
	public void pushScreen(BaseFragment fragment) {
		activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_content, fragment).addToBackStack(null).commit();
	}

	/**
	 * Clears the back stack and shows the screen as the only one.
	 */
	public void pushAsRootScreen(BaseFragment fragment) {
		FragmentManager fm = activity.getSupportFragmentManager();
		// A null name with INCLUSIVE pops every entry. The replace below is not recorded, so back
		// from the root reaches the activity.
		fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fm.beginTransaction().replace(R.id.main_content, fragment).commit();
	}

	public void setTagToPreviousState(Object tag) {
		previousStateTag = tag;
	}

	public Object getTagFromPreviousState() {
		return previousStateTag;
	}
}
