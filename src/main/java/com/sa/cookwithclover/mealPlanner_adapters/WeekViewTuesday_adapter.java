package com.sa.cookwithclover.mealPlanner_adapters;

import android.content.Context;

import com.sa.cookwithclover.uimodals.Data;

/**
 * Tuesday row of the week view; shows one meal list chosen by mealTime.
 */
public class WeekViewTuesday_adapter extends WeekViewDay_adapter {

	public WeekViewTuesday_adapter(Context context){
		// Data's Tuesday lists are read only here, so they must be assigned before this adapter is
		// built.
		super(context, Data.weekViewTuesdayBreakfastData, Data.weekViewTuesdayLunchData, Data.weekViewTuesdaySnacksData,
				Data.weekViewTuesdayDinnerData);
	}
}
