/*
 * Reports an upload's result: the resulting URL on success, or an error code and message.
 */
package com.sa.cookwithclover.interfaces;

public interface UploadTaskListener {

    public abstract void onUploadDone(String url);
    public abstract void onErrorUpload(int errorCode,String errorMsg);
}
