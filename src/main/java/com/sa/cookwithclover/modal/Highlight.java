/*
 * Holds one Clover Club highlight read by Gson. Underscore keys and the upper-case ID key are
 * mapped through SerializedName, and contenttype uses its field name as its key.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A Clover Club highlight (news, competition, video or gallery).
 */
public class Highlight {

    @SerializedName("ID")
    @Expose
    private String id;
    private String contenttype;
    @SerializedName("post_title")
    @Expose
    private String postTitle;
    /**
     * A highlight carries both mainImage as a plain URL string and featuredImage as a
     * FeaturedImage with separate image and thumbnail URLs.
     */
    @SerializedName("main_image")
    @Expose
    private String mainImage;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("featured_image")
    @Expose
    private FeaturedImage featuredImage;

    public String getID() {
        return id;
    }

    public String getContenttype() {
        return contenttype;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public FeaturedImage getFeaturedImage() {
        return featuredImage;
    }
}
