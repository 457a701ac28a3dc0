/*
 * Holds one text review read by Gson: the text under its own key, the date as a string from
 * comment_date, and the reviewer from user_info as a UserInfoRecipe.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A text review of a recipe.
 */
public class Comment {

    private String comment;
    @SerializedName("comment_date")
    @Expose
    private String commentDate;
    @SerializedName("user_info")
    @Expose
    private UserInfoRecipe userInfo;

    public String getComment() {
        return comment;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public UserInfoRecipe getUserInfo() {
        return userInfo;
    }
}
