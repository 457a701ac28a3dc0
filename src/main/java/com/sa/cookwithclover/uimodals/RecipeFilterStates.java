/*
 * Plain per-instance set of selected indexes with the same toggle, remove and clear methods as the
 * singleton state classes, but each object keeps its own list.
 */
package com.sa.cookwithclover.uimodals;

import java.util.ArrayList;
import java.util.List;

public class RecipeFilterStates {

    public List<Integer> activeIndexes = new ArrayList<>();

    public void updateActiveIndex(int index) {
        if (activeIndexes.contains(index)){
            activeIndexes.remove(activeIndexes.indexOf(index));
        }else {
            activeIndexes.add(index);
        }
    }

    public void removeIndexes(int index) {
        if (activeIndexes.contains(index)){
            activeIndexes.remove(activeIndexes.indexOf(index));
        }
    }

    public List<Integer> getActiveIndexes() {

        return activeIndexes;
    }

    public boolean isIndexActive(int index) {
        return activeIndexes.contains(index);
    }

    public void removeActiveIndexes(){
        activeIndexes.clear();
    }

    /**
     * Always returns null, so callers get no ingredient ids from this class.
     */
    public List<String> getIngredientId(){
        return null;
    }
}
