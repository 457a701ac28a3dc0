/*
 * Adds the stored review's date, text and picture, read from the review_ keys, to BaseVO's status
 * and message.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of addpicturecomment: the review as stored.
 */
public class PictureCommentResponseVO extends BaseVO {

    /**
     * reviewDate is a primitive int, so a reply without review_date reads as 0, unlike the
     * nullable Integer date of PictureComment.
     */
    @SerializedName("review_date")
    @Expose
    private int reviewDate;
    @SerializedName("review_content")
    @Expose
    private String reviewContent;
    @SerializedName("review_picture")
    @Expose
    private String reviewPicture;

    public int getReviewDate() {
        return reviewDate;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public String getReviewPicture() {
        return reviewPicture;
    }
}
