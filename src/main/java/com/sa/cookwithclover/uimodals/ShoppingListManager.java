/*
 * Singleton holding a list of ShoppingList items, separate from ShopListManager's list. It starts
 * empty, and setShopList swaps in the caller's list.
 */
package com.sa.cookwithclover.uimodals;

import android.content.Context;

import com.sa.cookwithclover.modal.ShoppingList;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListManager {

    private Context context;
    private static volatile ShoppingListManager instance;
    private List<ShoppingList> shopList = new ArrayList<>();

    public static ShoppingListManager getInstance() {
        if (instance == null) {
            synchronized  (ShoppingListManager.class) {
                instance = new ShoppingListManager();
            }
        }
        return instance;
    }

    public List<ShoppingList> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShoppingList> shopList) {
        this.shopList = shopList;
    }

    /**
     * Empties the stored list object itself, so the list last passed to setShopList loses its
     * items as well.
     */
    public void clearShopList(){
        shopList.clear();
    }
}
