/*
 * Holds the filter groups of the filters reply, read by Gson under field-name keys. Five are
 * RecipeFilter subtypes with a name and values, while mealtype is a bare string list. A group
 * missing from the reply stays null.
 */
package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * Reply of api/cloverfilters: the values of each recipe filter.
 */
public class RecipeFilterVO {

    private Mealtime mealtime;
    private Cuisines cuisines;
    private Cookingtime cookingtime;
    private Dietry dietry;
    private Ingredient ingredient;
    private List<String> mealtype;

    public Mealtime getMealtime() {
        return mealtime;
    }

    public Cuisines getCuisines() {
        return cuisines;
    }

    public Cookingtime getCookingtime() {
        return cookingtime;
    }

    public Dietry getDietry() {
        return dietry;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public List<String> getMealtype() {
        return mealtype;
    }
}
