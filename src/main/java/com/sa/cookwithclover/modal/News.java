/*
 * Holds one news item of a list as Gson reads it, mapping the underscore keys and the upper-case
 * ID through SerializedName.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A news item in a list.
 */
public class News {

    /**
     * id is a primitive int and reads as 0 when ID is absent, while publishDate is a boxed Integer
     * that stays null.
     */
    @SerializedName("ID")
    @Expose
    private int id;
    @SerializedName("news_title")
    @Expose
    private String newsTitle;
    @SerializedName("news_content")
    @Expose
    private String newsContent;
    @SerializedName("publish_date")
    @Expose
    private Integer publishDate;
    private String image;

    public int getID() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public Integer getPublishDate() {
        return publishDate;
    }

    public String getImage() {
        return image;
    }
}
