package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * Reply of cloverhome: featured recipes and news.
 */
public class HomeRecipeVO {

    /**
     * The field name is the JSON key, spelling included; renaming it leaves the list null.
     */
    private List<RecipeInfo> receipes;
    private List<News> news;

    public List<RecipeInfo> getReceipes() {
        return receipes;
    }

    public List<News> getNews() {
        return news;
    }
}
