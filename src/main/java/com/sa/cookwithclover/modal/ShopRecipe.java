/*
 * Gson model of one recipe's line under a shopping-list ingredient: list and recipe ids and name,
 * the quantity and ingredient texts, and a purchased flag. purchased is the only field with a
 * setter. ShopListDataHelper writes "Yes" or "No" into it and joins quantity and ingredient,
 * space-separated, into the item text it matches on.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recipe's entry for an ingredient of the shopping list.
 */
public class ShopRecipe {

    @SerializedName("list_id")
    @Expose
    private String listId;
    @SerializedName("list_key")
    @Expose
    private String listKey;
    @SerializedName("recipe_ID")
    @Expose
    private String recipeID;
    @SerializedName("recipe_name")
    @Expose
    private String recipeName;
    private String ingredient;
    private String quantity;
    private String purchased;

    public String getListId() {
        return listId;
    }

    public String getListKey() {
        return listKey;
    }

    public String getRecipeID() {
        return recipeID;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public String getIngredient() {
        return ingredient;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPurchased() {
        return purchased;
    }

    public void setPurchased(String purchased) {
        this.purchased = purchased;
    }
}
