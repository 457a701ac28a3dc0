package com.sa.cookwithclover.modal;

/**
 * Reply of the profile calls (api/cloverprofile, api/cloverupdate, api/cloverconnect).
 */
public class UserProfileVO extends BaseVO {

    /**
     * Gson fills this from the reply's "userinfo" key; null when absent.
     */
    private Userinfo userinfo;

    public Userinfo getUserinfo() {
        return userinfo;
    }
}
