/*
 * Gson fills listId from the list_id key of the reply, beside the status and message of BaseVO.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of addtolist.
 */
public class AddToShopListVO extends BaseVO {

    @SerializedName("list_id")
    @Expose
    private int listId;

    public int getListId() {
        return listId;
    }
}
