package com.sa.cookwithclover.modal;

/**
 * One picture of an album.
 */
public class Gallery {

    /**
     * Null when the key is missing.
     */
    private String image;

    public String getImage() {
        return image;
    }
}
