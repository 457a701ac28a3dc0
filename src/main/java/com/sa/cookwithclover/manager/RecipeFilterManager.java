/*
 * Holds a shared, in-memory list of recipe filters that callers set and read through the instance
 * from getInstance, which is created lazily on its first call. Nothing is persisted, and the list
 * is null until setRecipeFilters is called.
 */
package com.sa.cookwithclover.manager;

import android.content.Context;

import com.sa.cookwithclover.uimodals.IRecipeFilter;

import java.util.List;

public class RecipeFilterManager {

    private static volatile RecipeFilterManager instance;
    private Context context;
    private List<IRecipeFilter> recipeFilters;


    public List<IRecipeFilter> getRecipeFilters() {
        return recipeFilters;
    }

    public void setRecipeFilters(List<IRecipeFilter> recipeFilters) {
        this.recipeFilters = recipeFilters;
    }

    public static RecipeFilterManager getInstance(){
        if(instance == null)
        {
            synchronized (RecipeFilterManager.class)
            {
                instance = new RecipeFilterManager();
            }
        }
        return  instance;
    }


}
