package com.sa.cookwithclover.modal;

/**
 * Featured image of a club post.
 */
public class FeaturedImage {

    /**
     * Either field is null when its key is missing.
     */
    private String image;
    private String thumbnail;

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
