package com.sa.cookwithclover.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.sa.cookwithclover.interfaces.IQDialogListener;

/**
 * Message dialog with an OK button and an optional cancel button. The buttons report to the
 * listener, if one is set, with the dialog type.
 */
public class IQTextMessageDialog extends DialogFragment {

	private int dialogType;
	private String message;
	private boolean cancelable;
	/**
	 * The one-argument init keeps these labels, no cancel button and dialog type 0 unless
	 * setIQDialogType is called.
	 */
	private String okLabel = "OK";
	private boolean showCancel;
	private String cancelLabel = "Cancel";
	private IQDialogListener listener;

	/**
	 * A message with only the OK button.
	 */
	public void init(String message, boolean cancelable) {
		this.message = message;
		this.cancelable = cancelable;
	}

	/**
	 * A message of the given type with its own OK label and, when showCancel is true, a cancel
	 * button with cancelLabel.
	 */
	public void init(int dialogType, String message, boolean cancelable, String okLabel,
			boolean showCancel, String cancelLabel) {
		this.dialogType = dialogType;
		this.message = message;
		this.cancelable = cancelable;
		this.okLabel = okLabel;
		this.showCancel = showCancel;
		this.cancelLabel = cancelLabel;
	}

	public void setIQDialogType(int dialogType) {
		this.dialogType = dialogType;
	}

	public void setiQDialogListener(IQDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// On a DialogFragment this governs both back and a touch outside the dialog.
		setCancelable(cancelable);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(message)
				.setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null)
							listener.onIQDialogOk(dialogType, null);
					}
				});
		// The cancel button exists only when showCancel is set.
		if (showCancel) {
			builder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null)
						listener.onIQDialogCancel(dialogType, false);
				}
			});
		}
		return builder.create();
	}
}
