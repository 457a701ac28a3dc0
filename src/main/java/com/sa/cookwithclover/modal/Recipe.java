/*
 * Wraps one favourite's recipe_info object, which Gson reads into a RecipeInfo.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One favourite recipe.
 */
public class Recipe {

    @SerializedName("recipe_info")
    @Expose
    private RecipeInfo recipeInfo;

    public RecipeInfo getRecipeInfo() {
        return recipeInfo;
    }
}
