/*
 * Holds the highlights, album and news lists of the cloverclub reply under their field-name keys;
 * a list whose key is absent stays null rather than empty.
 */
package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * Reply of cloverclub: highlights, albums and news.
 */
public class CloverClubVO {

    private List<Highlight> highlights;
    private List<Album> album;
    private List<News> news;

    public List<Highlight> getHighlights() {
        return highlights;
    }

    public List<Album> getAlbum() {
        return album;
    }

    public List<News> getNews() {
        return news;
    }
}
