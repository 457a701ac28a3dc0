package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * Lunch plans of the day.
 */
public class Lunch {

    /**
     * Null, not empty, when the reply has no data key.
     */
    private List<MealDatum> data;

    public List<MealDatum> getData() {
        return data;
    }
}
