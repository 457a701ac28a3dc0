/*
 * Holds one photo review of a recipe as read by Gson, mapping each underscore key through
 * SerializedName. Every field except recipeName has a setter, so a review can also be filled or
 * changed after it is read.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A photo review of a recipe.
 */
public class PictureComment {

    @SerializedName("user_info")
    @Expose
    private UserInfoRecipe userInfo;
    /**
     * commentDate is a boxed Integer, while Comment keeps its comment_date as a String, so the two
     * review kinds carry their dates differently.
     */
    @SerializedName("comment_date")
    @Expose
    private Integer commentDate;
    @SerializedName("pic_comment")
    @Expose
    private String picComment;
    @SerializedName("comment_picture")
    @Expose
    private String commentPicture;
    /**
     * recipeName has no setter; it is filled only from the recipe_name key.
     */
    @SerializedName("recipe_name")
    @Expose
    private String recipeName;

    public UserInfoRecipe getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoRecipe userInfo) {
        this.userInfo = userInfo;
    }

    public Integer getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(Integer commentDate) {
        this.commentDate = commentDate;
    }

    public String getPicComment() {
        return picComment;
    }

    public void setPicComment(String picComment) {
        this.picComment = picComment;
    }

    public String getCommentPicture() {
        return commentPicture;
    }

    public void setCommentPicture(String commentPicture) {
        this.commentPicture = commentPicture;
    }

    public String getRecipeName() {
        return recipeName;
    }
}
