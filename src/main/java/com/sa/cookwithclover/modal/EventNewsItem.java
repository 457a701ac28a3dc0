package com.sa.cookwithclover.modal;

/**
 * Placeholder news item with a drawable and a title.
 */
public class EventNewsItem {

    /**
     * A drawable resource id; 0 if never set.
     */
    public int thumbnail;
    public String title;
}
