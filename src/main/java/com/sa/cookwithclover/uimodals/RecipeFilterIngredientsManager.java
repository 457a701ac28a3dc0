/*
 * Singleton holding a toggled set of selected indexes plus an Ingredient field that nothing
 * assigns. updateActiveIndex flips one index, removeIndexes only drops one, and
 * removeActiveIndexes empties the set.
 */
package com.sa.cookwithclover.uimodals;

import android.content.Context;

import com.sa.cookwithclover.modal.Ingredient;

import java.util.ArrayList;
import java.util.List;

public class RecipeFilterIngredientsManager {

    private Context context;
    private static volatile RecipeFilterIngredientsManager instance;
    public List<Integer> activeIndexes = new ArrayList<>();
    private Ingredient recipeIngredientFilters;

    /**
     * Nothing assigns this field, so this always returns null.
     */
    public Ingredient getRecipeFilters() {
        return recipeIngredientFilters;
    }

    public static RecipeFilterIngredientsManager getInstance() {
        if (instance == null) {
            synchronized  (RecipeFilterIngredientsManager.class) {
                instance = new RecipeFilterIngredientsManager();

            }
        }
        return instance;
    }

    public void updateActiveIndex(int index) {
        if (activeIndexes.contains(index)){
            activeIndexes.remove(activeIndexes.indexOf(index));
        }else {
            activeIndexes.add(index);
        }
    }

    /**
     * Unlike updateActiveIndex, this never adds: an index that is not present leaves the list
     * unchanged.
     */
    public void removeIndexes(int index) {
        if (activeIndexes.contains(index)){
            activeIndexes.remove(activeIndexes.indexOf(index));
        }
    }

    /**
     * Keeps the caller's list itself, so later toggles change that list. Passing null makes the
     * contains-based methods throw NullPointerException.
     */
    public void setActiveIndexes(List<Integer> indexes){
        this.activeIndexes = indexes;
    }
    public List<Integer> getActiveIndexes() {
        return activeIndexes;
    }

    public boolean isIndexActive(int index) {
        return activeIndexes.contains(index);
    }

    /**
     * Empties the current list in place, which also empties a list handed in through
     * setActiveIndexes.
     */
    public void removeActiveIndexes(){
        activeIndexes.clear();
    }
}
