/*
 * Process-wide singleton holding the set of selected item indexes, where each call to
 * updateActiveIndex toggles one index in or out.
 */
package com.sa.cookwithclover.uimodals;

import java.util.ArrayList;
import java.util.List;

public class AddMealsItemsState {

    public List<Integer> activeIndexes = new ArrayList<>();

    private static volatile AddMealsItemsState instance;

    public static  AddMealsItemsState getInstance() {
        if (instance == null) {
            synchronized  (AddMealsItemsState.class) {
                instance = new AddMealsItemsState();
            }
        }
        return instance;
    }

    public void updateActiveIndex(int index) {
        if (activeIndexes.contains(index)){
            // Removes by position, because indexOf turns the value into its slot: with [5, 3] and
            // index 3, the slot is 1 and the list becomes [5].
            activeIndexes.remove(activeIndexes.indexOf(index));
        }else {
            activeIndexes.add(index);
        }
    }

    public boolean isIndexActive(int index) {
        return activeIndexes.contains(index);
    }


    public List<Integer> getActiveIndexes() {
        return activeIndexes;
    }

    public void clearActiveStates() {
        activeIndexes.clear();
    }
}
