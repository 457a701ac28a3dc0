/*
 * Adds the recipe_info object, read into a GetRecipeInfo with the full details, to BaseVO's status
 * and message.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getrecipe.
 */
public class RecipeInfoVO extends BaseVO {

    @SerializedName("recipe_info")
    @Expose
    private GetRecipeInfo recipeInfo;

    public GetRecipeInfo getRecipeInfo() {
        return recipeInfo;
    }
}
