package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * The plans of one meal type on one day.
 */
public class Plan {

    /**
     * Null when mealdate is missing.
     */
    private Integer mealdate;
    private List<Recipelist> recipelist;

    public Integer getMealdate() {
        return mealdate;
    }

    public List<Recipelist> getRecipelist() {
        return recipelist;
    }
}
