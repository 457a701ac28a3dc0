package com.sa.cookwithclover.mealPlanner_adapters;

import android.content.Context;

import com.sa.cookwithclover.modal.MealDatum;
import com.sa.cookwithclover.uimodals.Data;

import java.util.List;

/**
 * Breakfast row of the day view; shows the recipes in Data.dayViewBreakfastData.
 */
public class DayViewBreakfast_adapter extends DayViewMeal_adapter {

	public DayViewBreakfast_adapter(Context context){
		super(context);
	}

	@Override
	List<MealDatum> meals() {
		// Returns the shared static list itself, so changes to it show here.
		return Data.dayViewBreakfastData;
	}
}
