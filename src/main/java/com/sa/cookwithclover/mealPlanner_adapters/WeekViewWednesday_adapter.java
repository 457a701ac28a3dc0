package com.sa.cookwithclover.mealPlanner_adapters;

import android.content.Context;

import com.sa.cookwithclover.uimodals.Data;

/**
 * Wednesday row of the week view; shows one meal list chosen by mealTime.
 */
public class WeekViewWednesday_adapter extends WeekViewDay_adapter {

	public WeekViewWednesday_adapter(Context context){
		// Data's Wednesday lists are read only here, so they must be assigned before this adapter
		// is built.
		super(context, Data.weekViewWednesdayBreakfastData, Data.weekViewWednesdayLunchData, Data.weekViewWednesdaySnacksData,
				Data.weekViewWednesdayDinnerData);
	}
}
