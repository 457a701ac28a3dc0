package com.sa.cookwithclover.mealPlanner_adapters;

import android.content.Context;

import com.sa.cookwithclover.modal.MealDatum;
import com.sa.cookwithclover.uimodals.Data;

import java.util.List;

/**
 * Dinner row of the day view; shows the recipes in Data.dayViewDinnerData.
 */
public class DayViewDinner_adapter extends DayViewMeal_adapter {

	/**
	 * Only hands the context to the shared row adapter; there is no state of its own.
	 */
	public DayViewDinner_adapter(Context context){
		super(context);
	}

	/**
	 * Data is read on every call, so a list newly assigned there shows on the next redraw.
	 */
	@Override
	List<MealDatum> meals() {
		return Data.dayViewDinnerData;
	}
}
