package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sa.cookwithclover.uimodals.IRecipeFilter;
import com.sa.cookwithclover.uimodals.RecipeFilterStates;

import java.util.List;

/**
 * Ingredient filter values with their ids.
 */
public class Ingredient extends RecipeFilterStates implements IRecipeFilter {

    private String name;
    private List<String> data;
    @SerializedName("ingredient_id")
    @Expose
    private List<String> ingredientId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public List<String> getIngredientId() {
        return ingredientId;
    }
}
