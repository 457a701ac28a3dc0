/*
 * Singleton keeping a multi-select set of indexes, where updateActiveIndex toggles one index on or
 * off.
 */
package com.sa.cookwithclover.uimodals;

import java.util.ArrayList;
import java.util.List;

public class ListingDetailStates {

    public List<Integer> activeIndexes = new ArrayList<>();

    private static volatile ListingDetailStates instance;

    public static ListingDetailStates getInstance() {
        if (instance == null) {
            synchronized  (ListingDetailStates.class) {
                instance = new ListingDetailStates();
            }
        }
        return instance;
    }

    /**
     * Toggle: starting from [], index 4 gives [4], and 4 again gives []. No method here clears the
     * list.
     */
    public void updateActiveIndex(int index) {
        if (activeIndexes.contains(index)){
            activeIndexes.remove(activeIndexes.indexOf(index));
        }else {
            activeIndexes.add(index);
        }
    }

    public boolean isIndexActive(int index) {
        return activeIndexes.contains(index);
    }
}
