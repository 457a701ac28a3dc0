package com.sa.cookwithclover.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Modal loading dialog shown while a server request runs.
 */
public class IQProgressDialog {

	private ProgressDialog dialog;

	/**
	 * Creates and shows the dialog with the message; it cannot be cancelled by the user.
	 */
	public void init(Context context, String message) {
		// The spinner runs with no progress value. Back cannot close it; only dismiss does.
		dialog = ProgressDialog.show(context, null, message, true, false);
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public void dismiss() {
		// Does nothing if init was never called.
		if (dialog != null)
			dialog.dismiss();
	}
}
