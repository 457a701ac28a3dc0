/*
 * Base class for the app's support-library fragments, giving subclasses shared server plumbing,
 * error dialogs, a reused toast, saved screen state and daily notification scheduling. A subclass
 * places a request with placeRequest, the request manager calls back into onAPIResponse or
 * onErrorResponse with the method name, and both handlers first dismiss the progress dialog opened
 * by showProgressDialog. Most UI hooks here are empty or return false, so a subclass overrides
 * only what it needs. placeRequest, cancelRequest and showProgressDialog take their context from
 * mView, so a subclass must assign mView, usually in onCreateView, before calling them.
 */
package com.sa.cookwithclover.fragments;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.BaseActivity;
import com.sa.cookwithclover.dialogs.IQProgressDialog;
import com.sa.cookwithclover.dialogs.IQTextMessageDialog;
import com.sa.cookwithclover.interfaces.IQDialogListener;
import com.sa.cookwithclover.interfaces.ServerCallback;
import com.sa.cookwithclover.manager.StateHolder;
import com.sa.cookwithclover.manager.UserSessionManager;
import com.sa.cookwithclover.modal.Notification;
import com.sa.cookwithclover.notification.NotificationService;
import com.sa.cookwithclover.server.CloverRequestManager;
import com.sa.cookwithclover.util.Constant;
import com.sa.cookwithclover.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class BaseFragment extends Fragment implements ServerCallback,
		View.OnClickListener, IQDialogListener {

	protected Context fragmentContext;
	protected StateHolder stateHolder;
	protected View mView;
	protected Toast mToast;
	public UserSessionManager userSessionManager;
	/**
	 * Paging state for subclasses that load lists page by page: 30 items per page, starting at
	 * page 1. Nothing in this class reads or changes it.
	 */
	protected boolean isNextPageLoading = false;
	protected boolean isNextPageLoadable = false;
	protected int PAGECOUNT = 30;
	protected int currentPageCount = 1;
	private Object startPageCount;

	protected String LOG_TAG;
	private View moreDataLayout;
	private IQProgressDialog progressDialog;
	/**
	 * Filled by get_notification from the default shared preferences; cleared and rebuilt on each
	 * call that finds stored data.
	 */
	public ArrayList<Notification> notificationArrayList = new ArrayList<Notification>();


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LOG_TAG = LOG_TAG + getClass().getSimpleName().toString() + " : ";
		userSessionManager = UserSessionManager.getInstance();
		mToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
		// The orientation lock is set on the host activity, so it holds for the whole activity and
		// not only this fragment.
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	// ------------------SERVER RELATED FUNCTIONS-------------------
	public void placeRequest(String methodName, Class clazz,
			HashMap<String, String> params, boolean isPost) {
		// This fragment is passed as the callback, so the reply arrives in onAPIResponse or
		// onErrorResponse; subclasses match apiMethod against the methodName they sent, as the
		// Clover Club screen does with "cloverclub". params and isPost are passed through
		// unchanged.
		CloverRequestManager.getInstance(mView.getContext()).placeRequest(
				methodName, clazz, this, params, isPost);

	}

	public void cancelRequest() {
		CloverRequestManager.getInstance(mView.getContext()).cancelAll();
	}

	@Override
	public void onAPIResponse(Object response, String apiMethod) {
		// Runs for every successful reply; subclasses call super first and then handle the data.
		dismissProgressDialog();
	}

	@Override
	public void onErrorResponse(VolleyError error, String apiMethod) {
		dismissProgressDialog();

		// Null errors and no-connection errors end here silently, with no dialog.
		if (error == null || error instanceof NoConnectionError)
			return;

		String errorMessage = getString(R.string.errormessage_generic);
		// Timeouts and unparseable replies get the server-error text; every other error keeps the
		// generic text.
		if (error instanceof TimeoutError || error instanceof ParseError)
			errorMessage = getString(R.string.errormessage_servererror);

		// The dialog hides Cancel, cannot be dismissed by back or an outside touch, and finishes
		// the activity when OK is tapped.
		showCustomErrorDialog(errorMessage, true, false, true);
	}

	public void showCustomErrorDialog(String msg, boolean hideCancel,
			boolean cancellable, final boolean finish) {
		// Any exception while building or showing the dialog is caught and dropped, so the caller
		// carries on without a dialog.
		try {
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_error_dialog);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.show();

			// Cancellability is set after show(); when cancellable is true the dialog keeps the
			// Dialog defaults.
			if (!cancellable) {
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
			}

			TextView title = (TextView) dialog
					.findViewById(R.id.custom_error_dialog_title);
			Button cancel = (Button) dialog
					.findViewById(R.id.custom_error_dialog_cancel);
			Button ok = (Button) dialog
					.findViewById(R.id.custom_error_dialog_ok);

			Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
			Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);

			title.setText(msg);

			if (hideCancel)
				cancel.setVisibility(View.GONE);

			ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// finish is final so the listener can read it after this method returns; when
					// true, tapping OK also closes the host activity.
					if (finish)
						getActivity().finish();
				}
			});

			cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		} catch (Exception e) {
		}
	}

	// ----------------------UI RELATED FUNCTIONS-----------------------
	@Override
	public void onClick(View v) {

	}

	public void doLocalization() {
	}

	public void complete(int taskId) {
	}

	// ----------------Common UI related functionalities-----------------
	public void showToast(String message) {
		// One Toast instance is reused, so a new message replaces the text of the one on screen
		// instead of queueing another; any failure is ignored.
		try {
			mToast.setText(message);
			mToast.show();
		} catch (Exception ex) {

		}
	}


	public void setUserData(HashMap<String, String> inputMap) {

	}



	// ----------------Save the state of the screen---------------
	public StateHolder onSaveViewSettings() {
		// The holder is made lazily, keyed by this class name and the fragment arguments, and
		// stored, so later calls return the same instance.
		StateHolder holder = getStateHolder();

		if (holder == null) {
			holder = new StateHolder(this.getClass().getName(), getArguments());
			setStateHolder(holder);
		}
		return holder;
	}

	/**
	 * Assumes the host activity is a BaseActivity and leaves navigation to it.
	 */
	public void showNextScreen(BaseFragment fragment) {
		((BaseActivity) getActivity()).showNextScreen(fragment);
	}

	public void freeFromLastParent() {
		// A view that already has a parent cannot be added to another one, so a cached mView must
		// be detached before it is reused.
		if (mView != null) {
			ViewGroup v = (ViewGroup) mView.getParent();
			if (v != null)
				v.removeView(mView);
		}
	}

	// -----------------------------ANIMATION RELATED-----------------------

	public boolean shouldAnimate() {
		return false;
	}

	public StateHolder getStateHolder() {
		return stateHolder;
	}

	public void setStateHolder(StateHolder stateHolder) {
		this.stateHolder = stateHolder;
	}

	public Context getFragmentContext() {
		return fragmentContext;
	}

	public void setFragmentContext(Context fragmentContext) {
		this.fragmentContext = fragmentContext;
	}

	public boolean onBackPressed() {
		return false;
	}

	// -------------Methods for data reloads----------

	public void resetToReload() {
		// Clears the cached view and the holder's tag. A state holder must already exist, for
		// example from onSaveViewSettings, because it is dereferenced without a null check.
		mView = null;
		getStateHolder().setTag(null);
	}

	// ------------------------- ANDROID SYSTEM CALLBACKS -----------------
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	// --------------SHOWING RELATED -MOREPAGE LOADING -----------

	private void showLoadingLabel(int durationMillis) {
		// Makes the layout visible, then slides it from one width to the right back into place;
		// fillAfter holds it at the end. Before layout getWidth() is 0, so no slide is seen.
		moreDataLayout.setVisibility(View.VISIBLE);

		int width = moreDataLayout.getWidth();
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.ABSOLUTE, width, TranslateAnimation.ABSOLUTE,
				0, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE,
				0);

		animation.setDuration(durationMillis);
		animation.setFillAfter(true);
		moreDataLayout.setAnimation(animation);
		moreDataLayout.startAnimation(animation);
	}

	protected void hideLoadingLabel(int durationMillis) {
		// Slides the layout from its place out by its own width to the right and holds it there;
		// its visibility is left as it was.
		int width = moreDataLayout.getWidth();

		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, width,
				TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0);

		animation.setDuration(durationMillis);
		animation.setFillAfter(true);

		moreDataLayout.setAnimation(animation);
		moreDataLayout.startAnimation(animation);

	}

	protected void showProgressDialog(String msg) {
		// Only one progress dialog is tracked, so any earlier one is dismissed before the field is
		// replaced.
		dismissProgressDialog();

		progressDialog = new IQProgressDialog();
		progressDialog.init(mView.getContext(), msg);
	}

	protected void dismissProgressDialog() {
		// Does nothing when no dialog was made or it is already closed; the field keeps the old
		// instance either way.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onIQDialogSelection(int mDialogType, Object mDialogData) {

	}

	@Override
	public void onIQDialogReset(int mDialogType, Object mDialogData) {

	}

	@Override
	public void onIQDialogOk(int mDialogType, Object mDialogData) {

	}

	@Override
	public void onIQDialogCancel(int mDialogType, boolean unsureStatus) {

	}

	@Override
	public void onIQDialogClose(int mDialogType, boolean unsureStatus) {

	}

	public void updateUserLoggedInStatus() {

	}

	public void promptUserToLogin() {
		// The dialog reports to this fragment's onIQDialog callbacks with type 104, which lets an
		// override tell this prompt apart from other dialogs.
		IQTextMessageDialog iqDialog = new IQTextMessageDialog();
		iqDialog.init(getString(R.string.alertmessage_prompt_userlogin), false);
		iqDialog.setIQDialogType(104);
		iqDialog.setiQDialogListener(this);
		iqDialog.show(getFragmentManager(), "");
	}

	protected void onBidConfirmed(final int mBidId) {

	}

	public void get_notification() {
		String before_String;
		// The default "null" string marks that nothing is stored; a stored value equal to "null"
		// in any letter case is treated the same way.
		before_String = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constant.NOTIFICATIONS, "null");

		if (!before_String.equalsIgnoreCase("null")) {
			notificationArrayList.clear();

			Log.e("Before", before_String);
			// Records are split on <END> and fields on commas, with date, time and ID as the first
			// three fields, so each record needs at least three. For example "d1,t1,7<END>d2,t2,9"
			// yields two notifications with IDs 7 and 9.
			String[] split_string = before_String.split("<END>");

			for (int i = 0; i < split_string.length; i++) {
				Log.e("String at", split_string[i]);
				String[] notyType = split_string[i].split(",");

				Notification noty = new Notification();
				noty.setDate(notyType[0]);
				noty.setTime(notyType[1]);
				noty.setID(notyType[2]);

				notificationArrayList.add(noty);
			}
		}
	}

		public void start_service_class() {
		// Schedules NotificationService daily at 01:02 local time counted from today; if that time
		// has already passed, the first alarm fires right away. Request code 0 with
		// FLAG_UPDATE_CURRENT reuses one PendingIntent, so calling again replaces the alarm rather
		// than adding a second one.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 1);
		calendar.set(Calendar.MINUTE, 2);
		calendar.set(Calendar.SECOND, 0);

		PendingIntent pending = PendingIntent.getService(getActivity(), 0, new Intent(getActivity(), NotificationService.class), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarm = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
		alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
	}
}
