package com.sa.cookwithclover.modal;

/**
 * One answer choice of a competition.
 */
public class Choice {

    /**
     * Matched to the choice key by field name.
     */
    private String choice;

    public String getChoice() {
        return choice;
    }
}
