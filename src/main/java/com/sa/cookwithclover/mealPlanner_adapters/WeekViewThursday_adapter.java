package com.sa.cookwithclover.mealPlanner_adapters;

import android.content.Context;

import com.sa.cookwithclover.uimodals.Data;

/**
 * Thursday row of the week view; shows one meal list chosen by mealTime.
 */
public class WeekViewThursday_adapter extends WeekViewDay_adapter {

	public WeekViewThursday_adapter(Context context){
		// Data's Thursday lists are read only here, so they must be assigned before this adapter
		// is built.
		super(context, Data.weekViewThursdayBreakfastData, Data.weekViewThursdayLunchData, Data.weekViewThursdaySnacksData,
				Data.weekViewThursdayDinnerData);
	}
}
