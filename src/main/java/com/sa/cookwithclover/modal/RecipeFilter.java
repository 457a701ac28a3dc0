package com.sa.cookwithclover.modal;

import com.sa.cookwithclover.uimodals.IRecipeFilter;
import com.sa.cookwithclover.uimodals.RecipeFilterStates;

import java.util.List;

/**
 * A filter group of the filters reply: its name and values, with the selection state of RecipeFilterStates.
 */
public class RecipeFilter extends RecipeFilterStates implements IRecipeFilter {

    /**
     * name and data are matched by field name, and the setters let a filter group be built in the
     * app as well.
     */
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
