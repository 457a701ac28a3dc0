/*
 * Keeps the highlight, album and news lists in one shared instance. The constructor starts all
 * three empty, and each setter swaps in the caller's list object in place of the old one.
 */
package com.sa.cookwithclover.uimodals;

import android.content.Context;

import com.sa.cookwithclover.modal.Album;
import com.sa.cookwithclover.modal.Highlight;
import com.sa.cookwithclover.modal.News;

import java.util.ArrayList;
import java.util.List;

public class CloverClubManager {

    private Context context;
    private static volatile CloverClubManager instance;

    private List<Highlight> highlights;

    private List<Album> album;

    private List<News> news;

    /**
     * Public, so other instances besides the shared one can exist, each with its own lists.
     */
    public CloverClubManager() {
        highlights = new ArrayList<>();
        album = new ArrayList<>();
        news = new ArrayList<>();
    }

    public static CloverClubManager getInstance() {
        if (instance == null) {
            synchronized  (CloverClubManager.class) {
                instance = new CloverClubManager();
            }
        }
        return instance;
    }

    public List<Highlight> getHighlights() {
        return highlights;
    }

    /**
     * Stores the given reference as is, so later changes to that list show through getHighlights,
     * and passing null makes the getter return null.
     */
    public void setHighlights(List<Highlight> highlight) {
        this.highlights = highlight;
    }

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }



    public List<Album> getAlbum() {
        return album;
    }

    public void setAlbum(List<Album> albums) {
        this.album = albums;
    }
}
