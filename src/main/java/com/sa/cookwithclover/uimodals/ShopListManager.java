/*
 * Singleton holding the current shop list, which starts empty and is replaced wholesale by
 * setShopList.
 */
package com.sa.cookwithclover.uimodals;

import android.content.Context;

import com.sa.cookwithclover.modal.ShopList;

import java.util.ArrayList;
import java.util.List;

public class ShopListManager {

    private Context context;
    private static volatile ShopListManager instance;
    private List<ShopList> shopList = new ArrayList<>();

    public static ShopListManager getInstance() {
        if (instance == null) {
            synchronized  (ShopListManager.class) {
                instance = new ShopListManager();
            }
        }
        return instance;
    }

    public List<ShopList> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopList> shopList) {
        this.shopList = shopList;
    }

    /**
     * Clears whatever list is stored, in place, so a list passed to setShopList is emptied for its
     * owner too. After setShopList(null), this throws NullPointerException.
     */
    public void clearShopList(){
        shopList.clear();
    }
}
