/*
 * Gson model of one shopping-list group: an ingredient, its selection flag and the recipe entries
 * under it. ShopListDataHelper reads groups by index and recomputes isSelected from the entries'
 * purchased flags.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One ingredient of the shopping list with the recipes that need it.
 */
public class ShopList {

    private String ingredient;
    /**
     * Read from the "is_selected" key; ShopListDataHelper overwrites it with "Yes" or "No".
     */
    @SerializedName("is_selected")
    @Expose
    private String isSelected;
    private List<ShopRecipe> recipe;

    public String getIngredient() {
        return ingredient;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public List<ShopRecipe> getRecipe() {
        return recipe;
    }
}
