/*
 * Holds one full news item read by Gson. Unlike News, it carries no id, and it takes its picture
 * as a FeaturedImage with image and thumbnail URLs rather than as a plain string.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A single news item.
 */
public class NewsDetailed {

    @SerializedName("news_title")
    @Expose
    private String newsTitle;
    @SerializedName("news_content")
    @Expose
    private String newsContent;
    /**
     * publishDate is a boxed Integer and stays null when publish_date is absent.
     */
    @SerializedName("publish_date")
    @Expose
    private Integer publishDate;
    @SerializedName("featured_image")
    @Expose
    private FeaturedImage featuredImage;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public Integer getPublishDate() {
        return publishDate;
    }

    public FeaturedImage getFeaturedImage() {
        return featuredImage;
    }
}
