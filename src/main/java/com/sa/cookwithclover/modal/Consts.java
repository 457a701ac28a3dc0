package com.sa.cookwithclover.modal;

/**
 * App-wide constants: device kind and the login types kept in the session.
 */
public class Consts {

    public static final boolean IS_SMARTPHONE = true;

    /**
     * These numbers are what the session keeps, so changing them misreads logins saved earlier.
     */
    public static final int LOGIN_TYPE_EMAIL = 0;
    public static final int LOGIN_TYPE_FACEBOOK = 1;
    public static final int LOGIN_TYPE_TWITTER = 2;
}
