/*
 * Gson model of a review's author: username, display name and picture, with the picture read from
 * the "profile_pic" key. username has a setter but no getter, so only the display name and picture
 * can be read back.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Author of a review.
 */
public class UserInfoRecipe {

    private String username;
    private String displayname;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
