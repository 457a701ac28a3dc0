/*
 * Persists the signed-in user's profile in a private SharedPreferences file and reads it back
 * through static helpers, so no instance is needed. saveUserSession writes the whole profile in
 * one commit, the setSession methods update single fields, and clearUserSession removes the
 * profile keys but leaves the previous-login flag in place. A session counts as valid only while a
 * positive user id is stored. The Twitter helpers keep token values in the same file under keys
 * the caller supplies.
 */
package com.sa.cookwithclover.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.sa.cookwithclover.modal.Consts;

public class SessionManager {

    // tag for log output
    private static final String TAG="StateManager";


    // Shared Pref file name
    public static final String PREF_FILE_USERSESSION="userSession";

    // All Shared Preferences Keys
    private static final String PREF_KEY_PREV_LOGIN  ="prevLogin";
    private static final String PREF_KEY_LASTLOGIN_TIME ="lastLoginTime";


    // User session keys
    private static final String PREF_KEY_USERSESSION_USERNAME="sessionUserName";
    private static final String PREF_KEY_USERSESSION_DISPLAY_NAME ="sessionDisplayName";
    private static String PREF_KEY_USERSESSION_USEREMAIL="PREF_KEY_USERSESSION_USEREMAIL";

    private static final String PREF_KEY_USERSESSION_PASSWORD="sessionPassword";
    private static final String PREF_KEY_USERSESSION_LOCATION="PREF_KEY_USERSESSION_LOCATION";
    private static final String PREF_KEY_USERSESSION_MOBILE ="PREF_KEY_USERSESSION_MOBILE";
    private static String PREF_KEY_USERSESSION_USERPIC="PREF_KEY_USERSESSION_USERPIC";

    private static final String PREF_KEY_USERSESSION_PICTURE="PREF_KEY_USERSESSION_PICTURE";
    private static final String PREF_KEY_USERSESSION_USERID="PREF_KEY_USERSESSION_USERID";

    private static final String PREF_KEY_USERSESSION_FBCONNECTED="PREF_KEY_USERSESSION_FBCONNECTED";
    private static final String PREF_KEY_USERSESSION_TWICONNECTED="PREF_KEY_USERSESSION_TWICONNECTED";
    private static final String PREF_KEY_USERSESSION_LOGINTYPE="PREF_KEY_USERSESSION_LOGINTYPE";


    private static final String PREF_KEY_USERSESSION_ACTIVATED="sessionActivated";


    /**
     * Shared by every method but reassigned at the start of each one, so no call depends on an
     * earlier call having set it.
     */
    private static SharedPreferences mPref;
    /**
     * Reassigned from mPref.edit() by each writing method; each edit() gives a fresh editor, so
     * puts from separate calls are not mixed into one commit.
     */
    private static SharedPreferences.Editor mEditor;


    /**
     * Create user session
     * @param  userEmail Email address
     */

    public static void saveUserSession(Context context,
                                       String userPic,
                                       String userName,
                                       String displayName,
                                       String userEmail, String password,
                                       int userID,
                                       String mobileNumber,
                                       String location,
                                       String fbConnected,
                                       String twiConnected,
                                       int loginType){
        // Every key below goes into the same editor and lands in one commit; the editor treats a
        // null String value as a removal, so passing null for, say, location deletes any stored
        // location instead of storing null.
        mPref=context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE);
        mEditor=mPref.edit();

        // store all keys in shared pref

        mEditor.putString(PREF_KEY_USERSESSION_USERPIC,userPic);
        // This id decides isUserSessionValid: saving 42 makes the session valid, while saving 0 or
        // a negative id leaves it invalid even though every other field is stored.
        mEditor.putInt(PREF_KEY_USERSESSION_USERID, userID);

        // flag this session as previously logged in
        mEditor.putBoolean(PREF_KEY_PREV_LOGIN,true);

        mEditor.putString(PREF_KEY_USERSESSION_USERNAME, userName);
        mEditor.putString(PREF_KEY_USERSESSION_DISPLAY_NAME, displayName);

        mEditor.putString(PREF_KEY_USERSESSION_USEREMAIL, userEmail);
        // the password is never kept on the device; this also drops one an older version stored
        mEditor.remove(PREF_KEY_USERSESSION_PASSWORD);
        mEditor.putString(PREF_KEY_USERSESSION_MOBILE, mobileNumber);

        mEditor.putString(PREF_KEY_USERSESSION_LOCATION, location);

        mEditor.putString(PREF_KEY_USERSESSION_FBCONNECTED, fbConnected);
        mEditor.putString(PREF_KEY_USERSESSION_TWICONNECTED, twiConnected);
        // Read back by getSessionLoginType.
        mEditor.putInt(PREF_KEY_USERSESSION_LOGINTYPE, loginType);


        // commit changes
        mEditor.commit();
    }

    public static boolean hasPrevLogin(Context context)
    {
        // Reads the flag that saveUserSession sets. clearUserSession does not remove it, so after
        // a save followed by a clear this still returns true while isUserSessionValid returns
        // false; it is false when the flag was never written.
        mPref=context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE);
        return  mPref.getBoolean(PREF_KEY_PREV_LOGIN,false);
    }

    public static boolean isUserSessionValid(Context context)
    {
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        // A missing id defaults to -1, which fails the > 0 test. A cleared session is therefore
        // invalid, because clearUserSession removes the id, and a stored id of 0 is invalid too.
        return mPref.getInt(PREF_KEY_USERSESSION_USERID, -1) > 0;
    }

    /**
     * Get stored session data
     * */
    public static String getSessionPassword(Context context) throws NullPointerException
    {
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        // Returns null whenever the key is absent, which is the state both saveUserSession and
        // clearUserSession leave it in.
        return mPref.getString(PREF_KEY_USERSESSION_PASSWORD, null);
    }

    public static int getSessionLoginType(Context context) throws NullPointerException
    {
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        // When no login type is stored, for example after clearUserSession, the email login type
        // is returned rather than an error value.
        return mPref.getInt(PREF_KEY_USERSESSION_LOGINTYPE, Consts.LOGIN_TYPE_EMAIL);
    }
    public static void setSessionLocation(Context context,String location) throws NullPointerException
    {
        // Changes only the location key and leaves the rest of the session untouched. commit
        // writes synchronously, so a getter called next sees the new value.
        mPref=context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE);
        mEditor=mPref.edit();

        mEditor.putString(PREF_KEY_USERSESSION_LOCATION, location);
        mEditor.commit();
    }

    public static void setSessionMobile(Context context,String mobile) throws NullPointerException
    {
        // Like setSessionLocation, this updates one key and commits at once.
        mPref=context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE);
        mEditor=mPref.edit();

        mEditor.putString(PREF_KEY_USERSESSION_MOBILE, mobile);
        mEditor.commit();
    }

    public static void setSessionDisplayName(Context context,String name) throws NullPointerException
    {
        // Like setSessionLocation, this updates one key and commits at once; getSessionDisplayName
        // reads it back.
        mPref=context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE);
        mEditor=mPref.edit();

        mEditor.putString(PREF_KEY_USERSESSION_DISPLAY_NAME, name);
        mEditor.commit();
    }

    public static String getSessionLoginPicture(Context context) throws NullPointerException
    {
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        // Reads the same user-pic key as getSessionUserPic. Both return an empty string rather
        // than null when no picture is stored, unlike the name, email, mobile and location
        // getters, which return null.
        return mPref.getString(PREF_KEY_USERSESSION_USERPIC, "");
    }

    public static String getSessionUserName(Context context) throws NullPointerException
    {
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        // Null when no session has been saved or after clearUserSession, so callers need a null
        // check.
        return mPref.getString(PREF_KEY_USERSESSION_USERNAME, null);
    }

    public static String getSessionUserPic(Context context) throws NullPointerException
    {
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        return mPref.getString(PREF_KEY_USERSESSION_USERPIC, "");
    }
    public static void setSessionUserPic(Context context,String picture) throws NullPointerException
    {
        // Replaces only the picture, which both picture getters then return.
        mPref=context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE);
        mEditor=mPref.edit();

        mEditor.putString(PREF_KEY_USERSESSION_USERPIC,picture);
        mEditor.commit();
    }

    public static String getSessionDisplayName(Context context) throws NullPointerException
    {
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        return mPref.getString(PREF_KEY_USERSESSION_DISPLAY_NAME, null);
    }

    /**
     * Get stored session data
     * */
    public static String getSessionUserEmail(Context context) throws NullPointerException
    {
        // Null when absent, as with the other String getters in this group.
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        return mPref.getString(PREF_KEY_USERSESSION_USEREMAIL, null);
    }
    /**
     * Get stored session data
     * */
    public static String getSessionUserMobile(Context context) throws NullPointerException
    {
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        return mPref.getString(PREF_KEY_USERSESSION_MOBILE, null);
    }
    /**
     * Get stored session data
     * */
    public static String getSessionUserLocation(Context context) throws NullPointerException
    {
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        return mPref.getString(PREF_KEY_USERSESSION_LOCATION, null);
    }
    /**
     * Get stored session data
     * */
    public static String getSessionUserFBConnected(Context context) throws NullPointerException
    {
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        // Returns the string exactly as passed to saveUserSession; nothing here turns it into a
        // boolean.
        return mPref.getString(PREF_KEY_USERSESSION_FBCONNECTED, null);
    }

    /**
     * Get stored session data
     * */
    public static String getSessionUserTWIConnected(Context context) throws NullPointerException
    {
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION, Context.MODE_PRIVATE);

        return mPref.getString(PREF_KEY_USERSESSION_TWICONNECTED, null);
    }


    public static void clearUserSession(Context context)
    {
        mPref=context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE);
        mEditor=mPref.edit();

        // Clearing user data from Shared Preferences
        mEditor.remove(PREF_KEY_USERSESSION_USERNAME);
        // PREF_KEY_PREV_LOGIN is not in this list, so hasPrevLogin stays true after clearing, and
        // the Twitter keys written by setTwitterAuthTokenSecret are not removed here either.
        mEditor.remove(PREF_KEY_USERSESSION_DISPLAY_NAME);
        mEditor.remove(PREF_KEY_USERSESSION_USERPIC);
        mEditor.remove(PREF_KEY_USERSESSION_PASSWORD);
        // Once the id is removed, getSessionUserID returns -1 and isUserSessionValid returns
        // false.
        mEditor.remove(PREF_KEY_USERSESSION_USERID);
        mEditor.remove(PREF_KEY_USERSESSION_LOGINTYPE);
        mEditor.remove(PREF_KEY_USERSESSION_USEREMAIL);
        mEditor.remove(PREF_KEY_USERSESSION_MOBILE);
        mEditor.remove(PREF_KEY_USERSESSION_LOCATION);
        mEditor.remove(PREF_KEY_USERSESSION_PICTURE);
        mEditor.remove(PREF_KEY_USERSESSION_FBCONNECTED);
        mEditor.remove(PREF_KEY_USERSESSION_TWICONNECTED);

        // commit changes
        mEditor.commit();
        Log.d(TAG, TAG+": clearUserSession: SESSION CLEARED");

    }

    public static void initiateSession(Context context)
    {
        // preferences creates another one only if it does not exist

        mEditor	= context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE).edit();
        // This is an empty commit that stores nothing; the only work done is the
        // getSharedPreferences call above for this file.
        mEditor.commit();
        Log.d(TAG, TAG+": initiateSession: SESSION INITIATED");

    }

    /**
     * Get stored session data
     * */
    public static int getSessionUserID(Context context)
    {
        // Returns -1 when no user is stored; isUserSessionValid uses the same default.
        mPref=context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE);

        return mPref.getInt(PREF_KEY_USERSESSION_USERID, -1);
    }

    public static String getSharedPrefString(Context context, String keyString)
    {
        mPref=context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE);

        // Reads any key of the session file by name and returns null if it is absent. getString
        // throws ClassCastException if the key holds a value that is not a String, such as the int
        // user id or the boolean previous-login flag.
        return mPref.getString(keyString, null);
    }


	/*
	 ####### Twitter  ####################################################
	 ####################################################################*/

    /**
     * Check user already logged in your application using twitter Login flag is
     * fetched from Shared Preferences
     * */
    public static boolean isTwitterLoggedIn(Context context, String prefKeyTwitterLogin)
    {
        // Reads a boolean under the key the caller names and returns false when it is absent.
        // setTwitterAuthTokenSecret stores its status under the fixed key "isTwitterLogedIn", so
        // this returns that status only when the caller passes the same key.
        mPref= context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE);
        // return twitter login status from Shared Preferences
        return mPref.getBoolean(prefKeyTwitterLogin, false);
    }

    public static void setTwitterAuthTokenSecret(Context context, String prefKeyOauthToken, String oAuthToken, String prefKeyOauthSecret, String oAuthTokenSecret, boolean status)
    {
        mPref	= context.getSharedPreferences(PREF_FILE_USERSESSION,Context.MODE_PRIVATE);
        mEditor	= mPref.edit();

        // Token and secret are stored under keys the caller chooses, so reading them back needs
        // the same keys, for example through getSharedPrefString.
        mEditor.putString(prefKeyOauthToken , oAuthToken);
        mEditor.putString(prefKeyOauthSecret, oAuthTokenSecret);
        // Unlike the token keys, this status key is fixed and not taken from the caller.
        mEditor.putBoolean("isTwitterLogedIn", status);

        mEditor.commit();
    }
}
