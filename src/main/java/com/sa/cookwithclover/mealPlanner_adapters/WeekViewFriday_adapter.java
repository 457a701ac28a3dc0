/*
 * Week-view adapter for Friday: it passes Friday's breakfast, lunch, snacks and dinner lists from
 * Data to WeekViewDay_adapter.
 */
package com.sa.cookwithclover.mealPlanner_adapters;

import android.content.Context;

import com.sa.cookwithclover.uimodals.Data;

public class WeekViewFriday_adapter extends WeekViewDay_adapter {

	public WeekViewFriday_adapter(Context context){
		super(context, Data.weekViewFridayBreakfastData, Data.weekViewFridayLunchData, Data.weekViewFridaySnacksData,
				Data.weekViewFridayDinnerData);
	}
}
