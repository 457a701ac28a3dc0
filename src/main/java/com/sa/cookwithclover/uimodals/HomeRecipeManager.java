/*
 * Singleton that holds the home screen's recipe list and news list. Both start null, so each
 * getter returns null until its setter runs.
 */
package com.sa.cookwithclover.uimodals;

import android.content.Context;

import com.sa.cookwithclover.modal.News;
import com.sa.cookwithclover.modal.RecipeInfo;

import java.util.List;

public class HomeRecipeManager {

    private Context context;
    private static volatile HomeRecipeManager instance;

    private List<RecipeInfo> homeRecipe;

    private List<News> homeNews;

    public static HomeRecipeManager getInstance() {
        if (instance == null) {
            synchronized  (HomeRecipeManager.class) {
                instance = new HomeRecipeManager();
            }
        }
        return instance;
    }


    public List<RecipeInfo> getHomeRecipes() {
        return homeRecipe;
    }

    public void setHomeRecipeInfo(List<RecipeInfo> recipeInfo) {
        this.homeRecipe = recipeInfo;
    }


    public List<News> getHomeNews() {
        return homeNews;
    }

    public void setHomeNews(List<News> homeNews) {
        this.homeNews = homeNews;
    }


    /**
     * Sets the recipe list back to null rather than emptying it, so getHomeRecipes returns null
     * again, while the news list is kept.
     */
    public void clearHomeRecipeInfo(){
        homeRecipe=null;
    }

}
