/*
 * Plain holder that callers fill before an image upload: the form fields to post and the Uri of
 * the picture. Both stay null until their setters run.
 */
package com.sa.cookwithclover.modal;

import android.net.Uri;

import java.util.HashMap;

/**
 * Form fields and image to post with an image upload.
 */
public class UploadData {

    private HashMap<String, String> params;
    private Uri imageUri;

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
