/*
 * Unlike the other replies it does not extend BaseVO, so Gson fills only the comments list.
 */
package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * Reply of getreviews.
 */
public class UserReviewsVO {

    private List<Comment> comments;

    public List<Comment> getComments() {
        return comments;
    }
}
