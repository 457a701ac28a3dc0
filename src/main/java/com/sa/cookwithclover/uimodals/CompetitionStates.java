/*
 * Shared singleton holding at most one selected index.
 */
package com.sa.cookwithclover.uimodals;

import java.util.ArrayList;
import java.util.List;

public class CompetitionStates {

    public List<Integer> activeIndexes = new ArrayList<>();

    private static volatile CompetitionStates instance;

    public static CompetitionStates getInstance() {
        if (instance == null) {
            synchronized  (CompetitionStates.class) {
                instance = new CompetitionStates();
            }
        }
        return instance;
    }

    public void updateActiveIndex(int index) {
        // Clearing first keeps at most one entry: update(2) then update(5) leaves [5].
        activeIndexes.clear();
        activeIndexes.add(index);
    }

    public boolean isIndexActive(int index) {
        return activeIndexes.contains(index);
    }

    public void clearIndexes() {
        activeIndexes.clear();
    }

    public int getActiveIndex(){
        // Throws IndexOutOfBoundsException when nothing is selected, as before the first update or
        // after clearIndexes.
        return activeIndexes.get(0);
    }
}
