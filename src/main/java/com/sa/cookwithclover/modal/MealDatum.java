/*
 * Holds one planned recipe of the day view as Gson reads it: two ids taken from ID and recipe_ID,
 * the recipe name, and its image URL. DayViewMeal_adapter shows the name and the image.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One planned recipe in the day view.
 */
public class MealDatum {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("recipe_ID")
    @Expose
    private String recipeID;
    @SerializedName("recipe_name")
    @Expose
    private String recipeName;
    private String image;

    public String getID() {
        return id;
    }

    public String getRecipeID() {
        return recipeID;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public String getImage() {
        return image;
    }
}
