/*
 * Holds a recipe's full details as Gson reads them, with underscore keys mapped by SerializedName.
 * Unlike RecipeInfo, it carries the ingredients and method steps as string lists, the picture
 * reviews, and the user's favourite and shopping-list state. Those state fields and the picture
 * reviews have setters, so the held copy can be updated in place after an action without reading
 * the recipe again.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Full details of one recipe.
 */
public class GetRecipeInfo {

    @SerializedName("post_title")
    @Expose
    private String postTitle;
    @SerializedName("recipe_type")
    @Expose
    private String recipeType;
    @SerializedName("total_time")
    @Expose
    private String totalTime;
    @SerializedName("serving_persons")
    @Expose
    private String servingPersons;
    private String rating;
    /**
     * picCommentCount is a boxed Integer and stays null when the key is missing, so unboxing it
     * needs a null check first.
     */
    @SerializedName("pic_comment_count")
    @Expose
    private Integer picCommentCount;
    private String image;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    private String guid;
    /**
     * infavourite and inList are strings, not booleans, so they hold whatever values the reply
     * sends.
     */
    private String infavourite;
    @SerializedName("in_list")
    @Expose
    private String inList;
    /**
     * listId is a primitive int, so it reads as 0 when the reply leaves list_id out.
     */
    @SerializedName("list_id")
    @Expose
    private int listId;
    private List<String> ingredients;
    private List<String> method;
    @SerializedName("picture_comments")
    @Expose
    private List<PictureComment> pictureComments;

    public String getPostTitle() {
        return postTitle;
    }

    public String getRecipeType() {
        return recipeType;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getServingPersons() {
        return servingPersons;
    }

    public String getRating() {
        return rating;
    }

    public Integer getPicCommentCount() {
        return picCommentCount;
    }

    public String getImage() {
        return image;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getGuid() {
        return guid;
    }

    public String getInfavourite() {
        return infavourite;
    }

    public void setInfavourite(String infavourite) {
        this.infavourite = infavourite;
    }

    public String getInList() {
        return inList;
    }

    public void setInList(String inList) {
        this.inList = inList;
    }

    public int getListId() {
        return listId;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public List<String> getIngredients() {
        return ingredients;
    }

    public List<String> getMethod() {
        return method;
    }

    public List<PictureComment> getPictureComments() {
        return pictureComments;
    }

    public void setPictureComments(List<PictureComment> pictureComments) {
        this.pictureComments = pictureComments;
    }
}
