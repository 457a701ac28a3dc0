/*
 * Week-view adapter for Saturday: it passes Saturday's breakfast, lunch, snacks and dinner lists
 * from Data to WeekViewDay_adapter, in that order.
 */
package com.sa.cookwithclover.mealPlanner_adapters;

import android.content.Context;

import com.sa.cookwithclover.uimodals.Data;

public class WeekViewSaturday_adapter extends WeekViewDay_adapter {

	public WeekViewSaturday_adapter(Context context){
		super(context, Data.weekViewSaturdayBreakfastData, Data.weekViewSaturdayLunchData, Data.weekViewSaturdaySnacksData,
				Data.weekViewSaturdayDinnerData);
	}
}
