/*
 * Gson fills receipes from the key spelled receipes, the same spelling HomeRecipeVO uses.
 */
package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * Reply of api/cloverlistrecipe.
 */
public class RecipeListingVO extends BaseVO {

    private List<RecipeInfo> receipes;

    public List<RecipeInfo> getReceipes() {
        return receipes;
    }
}
