/*
 * Gson fills shoppingList from the shopping_list key, beside BaseVO's status and message; it stays
 * null when the key is absent.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of shoplist.
 */
public class GetShopListVO extends BaseVO {

    @SerializedName("shopping_list")
    @Expose
    private List<ShopList> shoppingList;

    public List<ShopList> getShoppingList() {
        return shoppingList;
    }
}
