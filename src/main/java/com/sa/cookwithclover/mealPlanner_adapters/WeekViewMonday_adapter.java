/*
 * Week-view adapter for Monday: it passes Monday's breakfast, lunch, snacks and dinner lists from
 * Data to WeekViewDay_adapter.
 */
package com.sa.cookwithclover.mealPlanner_adapters;

import android.content.Context;

import com.sa.cookwithclover.uimodals.Data;

public class WeekViewMonday_adapter extends WeekViewDay_adapter {

	public WeekViewMonday_adapter(Context context){
		super(context, Data.weekViewMondayBreakfastData, Data.weekViewMondayLunchData, Data.weekViewMondaySnacksData,
				Data.weekViewMondayDinnerData);
	}
}
