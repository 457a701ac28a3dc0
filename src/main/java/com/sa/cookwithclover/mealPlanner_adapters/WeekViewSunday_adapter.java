/*
 * Week-view adapter for Sunday: it passes Sunday's breakfast, lunch, snacks and dinner lists from
 * Data to WeekViewDay_adapter.
 */
package com.sa.cookwithclover.mealPlanner_adapters;

import android.content.Context;

import com.sa.cookwithclover.uimodals.Data;

public class WeekViewSunday_adapter extends WeekViewDay_adapter {

	public WeekViewSunday_adapter(Context context){
		super(context, Data.weekViewSundayBreakfastData, Data.weekViewSundayLunchData, Data.weekViewSundaySnacksData,
				Data.weekViewSundayDinnerData);
	}
}
