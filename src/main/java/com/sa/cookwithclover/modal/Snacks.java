package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * Snacks plans of the day.
 */
public class Snacks {

    /**
     * Gson fills this from the "data" key; null when the key is absent.
     */
    private List<MealDatum> data;

    public List<MealDatum> getData() {
        return data;
    }
}
