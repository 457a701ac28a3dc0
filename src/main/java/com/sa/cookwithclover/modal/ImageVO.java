/*
 * Adds the uploaded image's url and an int errorcode, which is 0 when absent, to BaseVO's status
 * and message.
 */
package com.sa.cookwithclover.modal;

/**
 * Reply of the image upload.
 */
public class ImageVO extends BaseVO {

    private String url;
    private int errorcode;

    public String getUrl() {
        return url;
    }

    public int getErrorcode() {
        return errorcode;
    }
}
