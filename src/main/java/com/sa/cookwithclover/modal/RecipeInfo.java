/*
 * Holds one recipe of a listing as Gson reads it, with underscore keys and ID mapped through
 * SerializedName. It has the summary fields of GetRecipeInfo but no ingredients, method, reviews
 * or list state, and none of its fields has a setter.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recipe in a listing.
 */
public class RecipeInfo {

    /**
     * id and picCommentCount are boxed Integers that stay null when their keys are absent, while
     * time, servings and rating arrive as strings.
     */
    @SerializedName("ID")
    @Expose
    private Integer id;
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
    @SerializedName("pic_comment_count")
    @Expose
    private Integer picCommentCount;
    private String image;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    public Integer getID() {
        return id;
    }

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
}
