/*
 * Holds fixed strings for the notification server address, the Google project number and the
 * message key.
 */
package com.sa.cookwithclover.interfaces;

public interface Config {

    static final String APP_SERVER_URL   = "http://notify-host.example/notify/";
    static final String GOOGLE_PROJECT_ID= "YOUR_GOOGLE_PROJECT_ID"; //Project Number
    static final String MESSAGE_KEY      = "message";
}
