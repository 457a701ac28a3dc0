/*
 * Carries BaseVO's fields plus the reply's detailed news item, which is null when absent.
 */
package com.sa.cookwithclover.modal;

/**
 * Reply of singlenews.
 */
public class SingleNewsVO extends BaseVO {

    private NewsDetailed news;

    public NewsDetailed getNews() {
        return news;
    }
}
