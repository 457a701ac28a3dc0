/*
 * Singleton holding at most one selected index: updateActiveIndex replaces the old entry, and
 * clearIndexes leaves none.
 */
package com.sa.cookwithclover.uimodals;

import java.util.ArrayList;
import java.util.List;

public class NavListStates {

    public List<Integer> activeIndexes = new ArrayList<>();

    private static volatile NavListStates instance;

    public static  NavListStates getInstance() {
        if (instance == null) {
            synchronized  (NavListStates.class) {
                instance = new NavListStates();
            }
        }
        return instance;
    }

    public void updateActiveIndex(int index) {
        activeIndexes.clear();
        activeIndexes.add(index);
    }

    public boolean isIndexActive(int index) {
        return activeIndexes.contains(index);
    }

    /**
     * After this call, isIndexActive returns false for every index until the next update.
     */
    public void clearIndexes() {
        activeIndexes.clear();
    }
}
