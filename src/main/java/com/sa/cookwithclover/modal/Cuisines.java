package com.sa.cookwithclover.modal;

import com.sa.cookwithclover.uimodals.IRecipeFilter;
import com.sa.cookwithclover.uimodals.RecipeFilterStates;

import java.util.List;

/**
 * Cuisine filter values.
 */
public class Cuisines extends RecipeFilterStates implements IRecipeFilter {

    private String name;
    private List<String> data;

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
}
