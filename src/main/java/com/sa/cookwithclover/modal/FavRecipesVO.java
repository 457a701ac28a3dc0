package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * Reply of the favourites, rating, review and list-removal calls.
 */
public class FavRecipesVO extends BaseVO {

    /**
     * Null when the reply has no recipes key.
     */
    private List<Recipe> recipes;

    public List<Recipe> getRecipes() {
        return recipes;
    }
}
