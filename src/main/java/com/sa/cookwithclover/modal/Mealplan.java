/*
 * Groups the day's plans under the breakfast, lunch, snacks and dinner keys, each read by Gson
 * into its own wrapper type; a meal absent from the reply stays null.
 */
package com.sa.cookwithclover.modal;

/**
 * The day's plans per meal.
 */
public class Mealplan {

    private Breakfast breakfast;
    private Lunch lunch;
    private Snacks snacks;
    private Dinner dinner;

    public Breakfast getBreakfast() {
        return breakfast;
    }

    public Lunch getLunch() {
        return lunch;
    }

    public Snacks getSnacks() {
        return snacks;
    }

    public Dinner getDinner() {
        return dinner;
    }
}
