package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * Breakfast plans of the day.
 */
public class Breakfast {

    /**
     * Null, not empty, when the reply has no data key.
     */
    private List<MealDatum> data;

    public List<MealDatum> getData() {
        return data;
    }
}
