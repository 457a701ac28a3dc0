/*
 * Holds one shared, mutable list of selected integer indexes, created lazily by getInstance, which
 * callers flip on and off, query and clear; the toggle never adds an index that is already
 * present.
 */
package com.sa.cookwithclover.notification;

import java.util.ArrayList;
import java.util.List;

public class AddMealsDates {

    public List<Integer> activeIndexes = new ArrayList<>();
    private static volatile AddMealsDates instance = null;

    public static AddMealsDates getInstance() {
        if(instance == null) {
            synchronized (AddMealsDates.class) {
                instance = new AddMealsDates();
            }
        }
        return instance;
    }

    /**
     * Toggles the active state of the given index.
     * @param index who's active state will be toggled.
     */
    public void updateActiveIndex(int index) {
       if(activeIndexes.contains(index)) {
           // Looks up the position first, because remove(int) on a List<Integer> removes by
           // position, not by value.
           activeIndexes.remove(activeIndexes.indexOf(index));
       } else {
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
