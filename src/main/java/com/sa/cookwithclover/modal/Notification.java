package com.sa.cookwithclover.modal;

/**
 * A meal reminder kept in the preferences as date, time and id.
 */
public class Notification {

    /**
     * Date, time and id are all plain strings; nothing here checks their format.
     */
    private String date;
    private String time;
    private String id;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }
}
