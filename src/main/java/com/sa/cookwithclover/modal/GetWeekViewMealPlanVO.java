/*
 * Gson fills weekMealplan from the week_mealplan key as a list of WeekMealplan entries, beside the
 * status and message of BaseVO.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getplans for the week view.
 */
public class GetWeekViewMealPlanVO extends BaseVO {

    @SerializedName("week_mealplan")
    @Expose
    private List<WeekMealplan> weekMealplan;

    public List<WeekMealplan> getWeekMealplan() {
        return weekMealplan;
    }
}
