/*
 * Gson model of a user's account and profile, which the profile and sign-in replies carry under
 * userinfo. Fields take the server's key names, except the snake_case ones mapped by
 * @SerializedName. With a default Gson, like the one CloverRequestManager builds, @Expose has no
 * effect and unannotated fields are read too. Keys missing from the reply leave the numbers at 0,
 * intial false, and the strings and list null. Only getters are declared, so an instance is
 * read-only once parsed.
 */
package com.sa.cookwithclover.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * User account and profile details as sent by the server.
 */
public class Userinfo {

    private int userid;
    private String username;
    private String displayname;
    private String useremail;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    private String mobilenumber;
    private String location;
    private String summary;
    private String fbconnected;
    private String twconnected;
    private String fbsignup;
    private String twittersignup;
    @SerializedName("pic_comment_count")
    @Expose
    private int picCommentCount;
    @SerializedName("fav_count")
    @Expose
    private int favCount;
    @SerializedName("meal_count")
    @Expose
    private int mealCount;
    private boolean intial;
    /**
     * Each element is parsed into a PictureComment, in the order the reply lists them.
     */
    @SerializedName("picture_comments")
    @Expose
    private List<PictureComment> pictureComments;

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getUseremail() {
        return useremail;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getLocation() {
        return location;
    }

    public String getSummary() {
        return summary;
    }

    public String getFbconnected() {
        return fbconnected;
    }

    public String getTwconnected() {
        return twconnected;
    }

    public String getFbsignup() {
        return fbsignup;
    }

    public String getTwittersignup() {
        return twittersignup;
    }

    public int getPicCommentCount() {
        return picCommentCount;
    }

    public int getFavCount() {
        return favCount;
    }

    public int getMealCount() {
        return mealCount;
    }

    public boolean getIntial() {
        return intial;
    }

    public List<PictureComment> getPictureComments() {
        return pictureComments;
    }
}
