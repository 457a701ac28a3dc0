package com.sa.cookwithclover.modal;

/**
 * Common reply of the app server: the outcome flag and a message to show.
 */
public class BaseVO {

    /**
     * Filled only by deserialization, as there are no setters. A reply without status reads as
     * false.
     */
    private boolean status;
    private String msg;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
