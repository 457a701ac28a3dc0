/*
 * Holds one Clover Club album or video as Gson reads it from the reply. Keys with underscores and
 * the upper-case ID are mapped through SerializedName, while contenttype and gallery use their
 * field names as keys.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Clover Club gallery album or video.
 */
public class Album {

    @SerializedName("ID")
    @Expose
    private String id;
    private String contenttype;
    @SerializedName("post_title")
    @Expose
    private String postTitle;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("featured_image")
    @Expose
    private FeaturedImage featuredImage;
    /**
     * The album's pictures, each a Gallery with one image URL; null when the reply has no gallery
     * key.
     */
    private List<Gallery> gallery;

    public String getID() {
        return id;
    }

    public String getContenttype() {
        return contenttype;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public FeaturedImage getFeaturedImage() {
        return featuredImage;
    }

    public List<Gallery> getGallery() {
        return gallery;
    }
}
