/*
 * Adds the ingredient_id list to the name and values of RecipeFilter and returns it through the
 * overridden getIngredientId.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ingredient filter values with their ids.
 */
public class Ingredient extends RecipeFilter {

    @SerializedName("ingredient_id")
    @Expose
    private List<String> ingredientId;

    @Override
    public List<String> getIngredientId() {
        return ingredientId;
    }
}
