/*
 * Carries BaseVO's fields plus the reply's album, which is null when absent.
 */
package com.sa.cookwithclover.modal;

/**
 * Reply of singlegallery.
 */
public class SingleGalleryVO extends BaseVO {

    private Album album;

    public Album getAlbum() {
        return album;
    }
}
