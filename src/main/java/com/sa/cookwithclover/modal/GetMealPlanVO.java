package com.sa.cookwithclover.modal;

/**
 * Reply of getplans for the day view.
 */
public class GetMealPlanVO {

    /**
     * Does not extend BaseVO, so this reply's status and msg are never read.
     */
    private Mealplan mealplan;

    public Mealplan getMealplan() {
        return mealplan;
    }
}
