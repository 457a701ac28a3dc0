/*
 * Opens a DatePickerDialog at the given date, with monthOfYear zero-based as DatePickerDialog
 * expects, and fences its picker between the two Calendars.
 */
package com.sa.cookwithclover.uimodals;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Date picker dialog whose selectable dates are limited to [minDate, maxDate].
 */
public class LimitedRangeDatePickerDialog extends DatePickerDialog {

	public LimitedRangeDatePickerDialog(Context context, OnDateSetListener callBack, int year,
			int monthOfYear, int dayOfMonth, Calendar minDate, Calendar maxDate) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		// Both Calendars are read once as epoch milliseconds, so changing them later does not move
		// the limits.
		getDatePicker().setMinDate(minDate.getTimeInMillis());
		getDatePicker().setMaxDate(maxDate.getTimeInMillis());
	}
}
