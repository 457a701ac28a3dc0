/*
 * Holds one competition question read by Gson under field-name keys: the question text, its type,
 * an answered flag kept as a string, and its list of Choice entries.
 */
package com.sa.cookwithclover.modal;

import java.util.List;

/**
 * A competition question and its choices.
 */
public class Competition {

    private String question;
    private String answered;
    private String questiontype;
    private List<Choice> choices;

    public String getQuestion() {
        return question;
    }

    public String getAnswered() {
        return answered;
    }

    public String getQuestiontype() {
        return questiontype;
    }

    public List<Choice> getChoices() {
        return choices;
    }
}
