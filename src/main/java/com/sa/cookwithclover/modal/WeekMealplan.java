package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * The week's plans of one meal type.
 */
public class WeekMealplan {

    /**
     * Both fields come from JSON keys named like the fields.
     */
    private String mealtype;
    private List<Plan> plan;

    public String getMealtype() {
        return mealtype;
    }

    public List<Plan> getPlan() {
        return plan;
    }
}
