/*
 * Carries BaseVO's fields plus the reply's competition, which is null when absent.
 */
package com.sa.cookwithclover.modal;

/**
 * Reply of getcompetition.
 */
public class SingleCompetitionVO extends BaseVO {

    private Competition competition;

    public Competition getCompetition() {
        return competition;
    }
}
