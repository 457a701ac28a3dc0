/*
 * Operates on the ShopList groups held by the ShopListManager singleton, which setConsolidatedData
 * replaces. Every other method fetches that list afresh, so its writes change the shared
 * ShopRecipe objects in place. Groups and their entries are addressed by list index, and
 * per-recipe items by recipe name plus getItemName's text. Flags are "Yes" or "No" strings, and
 * group flags follow the entry flags only when setListHeaderSelection runs after the changes.
 */
package com.sa.cookwithclover.modal;

import com.sa.cookwithclover.uimodals.ShopListManager;

import java.util.HashMap;
import java.util.List;

/**
 * Reads and updates the purchase flags of the shared shop list, both per ingredient (groups) and
 * per recipe; a recipe's item is named "quantity ingredient".
 */
public class ShopListDataHelper {

    public void setConsolidatedData(List<ShopList> shopList) {
        ShopListManager.getInstance().setShopList(shopList);
    }

    private List<ShopList> getShopList() {
        return ShopListManager.getInstance().getShopList();
    }

    /**
     * Builds the key that every per-recipe lookup matches exactly: quantity "2 cups" and
     * ingredient "flour" give "2 cups flour".
     */
    private String getItemName(ShopRecipe recipe) {
        return recipe.getQuantity() + " " + recipe.getIngredient();
    }

    /**
     * A group is selected ("Yes") when every recipe entry under it is purchased.
     */
    public void setListHeaderSelection() {
        // The check is a substring test. A group with no entries keeps "Yes", and entries flagged
        // "Yes","No" give the group "No".
        for (ShopList shop : getShopList()) {
            String selected = "Yes";
            for (ShopRecipe recipe : shop.getRecipe()) {
                if (!recipe.getPurchased().contains("Yes")) {
                    selected = "No";
                }
            }
            shop.setIsSelected(selected);
        }
    }

    public void setAllChildSelectionFalseOrTrue(int group, String yesNo) {
        // group is a list index. Only the entries change here; the group's own flag waits for
        // setListHeaderSelection.
        for (ShopRecipe recipe : getShopList().get(group).getRecipe()) {
            recipe.setPurchased(yesNo);
        }
    }

    public String getConsolidatedPurchasedItems(int group, int child) {
        return getShopList().get(group).getRecipe().get(child).getPurchased();
    }

    /**
     * Builds the whole recipe map on each call and returns null when that recipe has no entry with
     * this item text.
     */
    public String getPurchasedItems(String recipeName, String item) {
        return getSingleRecipes(recipeName).get(item);
    }

    /**
     * Scans every group, so an item of one recipe listed under several groups is updated in each.
     */
    public void updatePurchasedItems(String recipeName, String item, String yesNo) {
        for (ShopList shop : getShopList()) {
            for (ShopRecipe recipe : shop.getRecipe()) {
                if (recipe.getRecipeName().equals(recipeName) && getItemName(recipe).equals(item)) {
                    recipe.setPurchased(yesNo);
                }
            }
        }
    }

    /**
     * Items of one recipe mapped to their purchase flag.
     */
    public HashMap<String, String> getSingleRecipes(String recipeName) {
        // Entries with the same item text collapse to one key, and the one seen last wins.
        HashMap<String, String> items = new HashMap<>();
        for (ShopList shop : getShopList()) {
            for (ShopRecipe recipe : shop.getRecipe()) {
                if (recipe.getRecipeName().equals(recipeName)) {
                    items.put(getItemName(recipe), recipe.getPurchased());
                }
            }
        }
        return items;
    }

    /**
     * Recipe names mapped to their recipe ids.
     */
    public HashMap<String, String> getSpinnerRecipes() {
        // A recipe name found under several groups maps to the id of its last entry.
        HashMap<String, String> recipes = new HashMap<>();
        for (ShopList shop : getShopList()) {
            for (ShopRecipe recipe : shop.getRecipe()) {
                recipes.put(recipe.getRecipeName(), recipe.getRecipeID());
            }
        }
        return recipes;
    }

    public String getListIdOfRecipe(String recipeName) {
        // Groups are searched in order, so the first entry carrying the name supplies the list id.
        for (ShopList shop : getShopList()) {
            for (ShopRecipe recipe : shop.getRecipe()) {
                if (recipe.getRecipeName().equals(recipeName)) {
                    return recipe.getListId();
                }
            }
        }
        return null;
    }
}
