/*
 * Singleton storing one selected index, where each update replaces the previous choice.
 */
package com.sa.cookwithclover.uimodals;

import java.util.ArrayList;
import java.util.List;

public class MealPlannerDayStates {

    public List<Integer> activeIndexes = new ArrayList<>();

    private static volatile MealPlannerDayStates instance;

    public static  MealPlannerDayStates getInstance() {
        if (instance == null) {
            synchronized  (MealPlannerDayStates .class) {
                instance = new MealPlannerDayStates();
            }
        }
        return instance;
    }

    public void updateActiveIndex(int index) {
        activeIndexes.clear();
        activeIndexes.add(index);
    }

    /**
     * Reads the only entry; with no update yet the list is empty and get(0) throws
     * IndexOutOfBoundsException.
     */
    public int getIndex(){
        return activeIndexes.get(0);
    }

    public boolean isIndexActive(int index) {
        return activeIndexes.contains(index);
    }

}
