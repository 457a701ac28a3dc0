/*
 * Drives the login and registration screens under Robolectric by clicking their real views. It
 * then checks what the screens show and what the server and SessionManager hold afterwards. Most
 * tests begin with loginScreen, which passes the intro pages a first start opens. The step methods
 * at the bottom wrap a tap, a fragment lookup, a forgot-password round trip and the browser's part
 * in the Twitter sign-in. Server replies are awaited with waitFor on a condition, and idle is
 * called where animations or fragment changes must finish first.
 */
package com.sa.cookwithclover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sa.cookwithclover.activity.CameraActivity;
import com.sa.cookwithclover.activity.GetStartedActivity;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.Login_Registration_Activity;
import com.sa.cookwithclover.activity.Profile_Activity;
import com.sa.cookwithclover.activity.SplashScreenActivity;
import com.sa.cookwithclover.fragments.LoginRegMainFragment;
import com.sa.cookwithclover.fragments.SignUp_fragment;
import com.sa.cookwithclover.fragments.UserProfile_fragment;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.stub.CloverServer;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Location;
import com.sromku.simple.fb.entities.Profile;

import org.junit.After;
import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

/**
 * The account jobs from the login and registration screen: intro pages, sign-up, log-in, password reset, terms,
 * Facebook and Twitter, and the session across launches and logout.
 */
public class AccountJobsTest extends AppTest {

    /** A 16x16 PNG, standing in for the picture the camera screen hands back. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mM48ewkSYhhVMOohuGrAQByqncfwZt6yAAAAABJRU5ErkJggg==");

    /**
     * SimpleFacebook's profile is static, so the one a Facebook test sets is cleared before the
     * next test runs.
     */
    @After
    public void signOutOfFacebook() {
        SimpleFacebook.setProfile(null);
    }

    /**
     * A first start of the login screen opens the intro pages and a second start does not, which
     * shows that finishing the intro is remembered.
     */
    @Test
    public void introPagesShowOnFirstStartOnlyPageAndClose() throws Exception {
        Login_Registration_Activity login = start(Login_Registration_Activity.class, new Intent());
        GetStartedActivity intro = next(login, GetStartedActivity.class);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.get_started_screen_view_pager);
        View skip = intro.findViewById(R.id.get_started_skip), gotIt = intro.findViewById(R.id.get_started_got_it);
        // Page one shows the description and the hint, with the left image and the got-it button
        // hidden.
        assertTrue(texts(intro.findViewById(R.id.get_started_description_text)).startsWith("Register via Facebook"));
        assertEquals(View.VISIBLE, intro.findViewById(R.id.get_hint_text).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.get_started_screen_leftImage).getVisibility());
        assertEquals(View.GONE, gotIt.getVisibility());
        // settle lets the opening animation end before the pager is checked.
        settle(intro);
        assertTrue("the pager shows once the slide-up ends", pager.isShown());

        // Page index 2 swaps the hint for the left image; idle(500) gives the page change time to
        // complete before the checks.
        pager.setCurrentItem(2);
        idle(500);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.get_started_screen_leftImage).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.get_hint_text).getVisibility());
        // On page index 4 only got-it remains, with skip and the page indicator hidden.
        pager.setCurrentItem(4);
        idle(500);
        assertEquals(View.VISIBLE, gotIt.getVisibility());
        assertEquals(View.GONE, skip.getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.get_started_indicator).getVisibility());
        click(gotIt);
        assertTrue(intro.isFinishing());

        // The screen opens on its main fragment and starts no activity.
        Login_Registration_Activity again = start(Login_Registration_Activity.class, new Intent());
        assertTrue(shown(again) instanceof LoginRegMainFragment);
        assertNull(shadowOf(again).getNextStartedActivity());

        // Skip also closes the intro pages when they are opened directly.
        GetStartedActivity skipped = start(GetStartedActivity.class, new Intent());
        click(skipped.findViewById(R.id.get_started_skip));
        assertTrue(skipped.isFinishing());
    }

    /**
     * A sign-up with a picture chosen through the camera screen; afterwards the account, its
     * picture and the session must all agree.
     */
    @Test
    public void signUpWithPictureSignsInOpensProfileAndUploadsThePicture() throws Exception {
        Login_Registration_Activity login = loginScreen();
        click(login.findViewById(R.id.loginReg_main_screen_signUpBtn));
        idle(500);
        assertTrue(shown(login) instanceof SignUp_fragment);
        fillSignUp(login, "Nomsa Dlamini", "nomsa@clover.example", "0831112222", "secret1");
        type(login, R.id.signUp_location_field, "Durban");

        // Choosing the gallery option starts CameraActivity for a result, and its CAMERAOPTIONS
        // extra asks it to pick a photo.
        click(login.findViewById(R.id.signUp_logo_image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.image_choose_dialog_gallery));
        Intent camera = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("CAMERAOPTIONS_CHOOSEPHOTO", camera.getStringExtra("CAMERAOPTIONS"));
        // The test answers for the camera screen: it writes PHOTO to a cache file and returns that
        // path in the data extra with result code 203.
        File photo = new File(login.getCacheDir(), "picked.png");
        Files.write(photo.toPath(), PHOTO);
        shadowOf(login).receiveResult(camera, 203, new Intent().putExtra("data", photo.getPath()));

        // Creating the account finishes the login screen once the server replies. The account is
        // then read back through cloversignin with the same email and password.
        click(login.findViewById(R.id.signUp_createButton));
        waitFor(() -> login.isFinishing());
        JsonObject user = ask("cloversignin?email=nomsa%40clover.example&pwd=secret1").getAsJsonObject("userinfo");
        assertEquals("Nomsa Dlamini", user.get("displayname").getAsString());
        assertEquals("Durban", user.get("location").getAsString());
        assertEquals("0831112222", user.get("mobilenumber").getAsString());
        String picture = user.get("profile_pic").getAsString();
        // The picture URL points into the server's uploads, and its bytes must equal PHOTO, so the
        // picture arrives unaltered.
        assertTrue(picture, picture.contains("pictures/upload"));
        try (java.io.InputStream in = new URL(picture).openStream()) {
            assertArrayEquals(PHOTO, in.readAllBytes());
        }
        // The session keeps the picture URL and user id that the server returns.
        assertEquals(picture, SessionManager.getSessionUserPic(login));
        assertEquals(user.get("userid").getAsInt(), SessionManager.getSessionUserID(login));

        // A new account lands on home and is sent straight on to its profile in edit mode. The
        // name field fills only after the profile loads, hence the waitFor.
        HomeScreen_Activity home = next(login, HomeScreen_Activity.class);
        assertEquals("Nomsa Dlamini", texts(home.findViewById(R.id.nav_drawer_title)).trim());
        Profile_Activity profile = next(home, Profile_Activity.class);
        UserProfile_fragment profileScreen = (UserProfile_fragment) profile.getSupportFragmentManager()
                .findFragmentById(R.id.profile_main_content);
        assertTrue(profileScreen.editMode);
        EditText name = (EditText) profile.findViewById(R.id.userProfile_userName);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Nomsa Dlamini", name.getText().toString());
    }

    /**
     * Local validation stops bad fields before any request, and the terms box must be ticked. An
     * email that is already used gets the server's own message.
     */
    @Test
    public void signUpRejectsBadFieldsUnsentAndShowsTheServersMessageForAUsedEmail() throws Exception {
        Login_Registration_Activity login = loginScreen();
        click(login.findViewById(R.id.loginReg_main_screen_signUpBtn));
        idle(500);
        fillSignUp(login, "Al", "al@clover", "12345", "12345");
        click(login.findViewById(R.id.signUp_createButton));
        Dialog invalid = ShadowDialog.getLatestDialog();
        ListView errors = (ListView) invalid.findViewById(R.id.validation_error_listView);
        // There is one message per bad field, in form order: name, email, mobile, password.
        assertEquals(4, errors.getAdapter().getCount());
        String shown = "";
        for (int i = 0; i < 4; i++)
            shown += texts(errors.getAdapter().getView(i, null, errors));
        assertEquals("Please enter a valid name\nPlease enter a valid email address\n"
                + "Please enter a valid mobile number\nPlease enter a valid password\n", shown);
        click(invalid.findViewById(R.id.validationfail_dialog_ok_btn));
        idle(500);
        // Neither a session nor an account exists for that email; the reset call returns a false
        // status.
        assertFalse(SessionManager.isUserSessionValid(login));
        assertFalse(ask("api/cloverreset?email=al%40clover").get("status").getAsBoolean());

        fillSignUp(login, "Clover Again", EMAIL, "0821234567", "another1");
        // This click unticks the terms box, which starts ticked. The next create only shows a
        // toast, and no server error dialog appears.
        click(login.findViewById(R.id.signUp_checkBox));
        click(login.findViewById(R.id.signUp_createButton));
        assertEquals("Please accept the terms and conditions", ShadowToast.getTextOfLatestToast());
        assertNull(errorDialogText());
        // Ticking the box again sends the request. EMAIL is already registered, so the server's
        // message shows and the screen stays open without a session.
        click(login.findViewById(R.id.signUp_checkBox));
        click(login.findViewById(R.id.signUp_createButton));
        waitFor(() -> errorDialogText() != null);
        assertEquals("This email address is already registered", errorDialogText());
        assertFalse(login.isFinishing());
        assertFalse(SessionManager.isUserSessionValid(login));
    }

    /**
     * The terms link opens a dialog whose WebView loads the mobile terms page. Once the page
     * reports finished, the view is visible, and close dismisses the dialog.
     */
    @Test
    public void termsPageOpensFromSignUp() throws Exception {
        Login_Registration_Activity login = loginScreen();
        click(login.findViewById(R.id.loginReg_main_screen_signUpBtn));
        idle(500);
        click(login.findViewById(R.id.signUp_terms_and_conditions));
        Dialog terms = ShadowDialog.getLatestDialog();
        WebView web = (WebView) terms.findViewById(R.id.webView);
        assertEquals("http://recipes.example/terms/?mode=mobile", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the finish callback is fired by hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        click(terms.findViewById(R.id.terms_dialog_close));
        assertFalse(terms.isShowing());
    }

    /**
     * Empty fields give two validation messages. A wrong password gets the server's message and no
     * session; the right one logs user 1 in.
     */
    @Test
    public void logInShowsHomeWithNameAndPictureAndAWrongPasswordTheServersMessage() throws Exception {
        Login_Registration_Activity login = loginScreen();
        click(login.findViewById(R.id.loginReg_main_screen_loginBtn));
        idle(500);
        click(login.findViewById(R.id.login_enterLogin));
        ListView errors = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.validation_error_listView);
        assertEquals(2, errors.getAdapter().getCount());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.validationfail_dialog_ok_btn));
        type(login, R.id.login_username_field, EMAIL);
        type(login, R.id.login_password_field, "wrong-one");
        click(login.findViewById(R.id.login_enterLogin));
        waitFor(() -> errorDialogText() != null);
        assertEquals("Invalid email or password", errorDialogText());
        assertFalse(SessionManager.isUserSessionValid(login));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_ok));

        type(login, R.id.login_password_field, PASSWORD);
        click(login.findViewById(R.id.login_enterLogin));
        waitFor(() -> login.isFinishing());
        assertEquals(1, SessionManager.getSessionUserID(login));
        // No value stored in the session preferences may equal the password.
        assertFalse("the password is not kept on the device", login.getSharedPreferences(
                SessionManager.PREF_FILE_USERSESSION, 0).getAll().containsValue(PASSWORD));
        // Home shows the account's stored name in the drawer and loads its stored picture URL
        // through Picasso, which shows up as a PicassoDrawable in the image view.
        HomeScreen_Activity home = next(login, HomeScreen_Activity.class);
        home.openDrawer();
        settle(home);
        assertEquals("Clover Cook", texts(home.findViewById(R.id.nav_drawer_title)).trim());
        assertEquals(server.getBaseUrl() + "pictures/user1.png", SessionManager.getSessionUserPic(home));
        android.widget.ImageView picture = (android.widget.ImageView) home.findViewById(R.id.home_profile_pic);
        waitFor(() -> picture.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    /**
     * Known and unknown emails each get the server's own answer. A malformed email keeps the
     * dialog open and shows its validation text.
     */
    @Test
    public void forgotPasswordShowsTheServersAnswerForKnownAndUnknownEmails() throws Exception {
        Login_Registration_Activity login = loginScreen();
        assertEquals("A new password has been sent to " + EMAIL, forgotPassword(login, EMAIL));
        assertEquals("No account was found for this email address", forgotPassword(login, "nobody@clover.example"));

        click(login.findViewById(R.id.loginReg_main_screen_forgot_password));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.forgotPassword_email)).setText("not-an-email");
        click(dialog.findViewById(R.id.forgotPassword_send));
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.forgotPassword_validation_text).getVisibility());
    }

    /**
     * A Facebook profile with a new email creates an account flagged fbsignup and sends the user
     * on to the profile screen. One with EMAIL logs into account 1 and only goes home.
     */
    @Test
    public void facebookSignsUpANewUserAndLogsInAKnownOne() throws Exception {
        // setProfile decides what the Facebook login hands the app: name, email, picture URL and
        // location.
        SimpleFacebook.setProfile(new Profile("Thandi", "thandi@fb.example", server.getBaseUrl() + "pictures/fb.png",
                new Location("Pretoria")));
        Login_Registration_Activity login = loginScreen();
        click(login.findViewById(R.id.loginReg_main_screen_fbSignUp));
        waitFor(() -> login.isFinishing());
        int id = SessionManager.getSessionUserID(login);
        JsonObject user = ask("api/cloverprofile?userid=" + id).getAsJsonObject("userinfo");
        assertEquals("thandi@fb.example", user.get("useremail").getAsString());
        assertEquals("Thandi", user.get("displayname").getAsString());
        assertEquals("yes", user.get("fbsignup").getAsString());
        HomeScreen_Activity home = next(login, HomeScreen_Activity.class);
        assertEquals("Thandi", texts(home.findViewById(R.id.nav_drawer_title)).trim());
        assertStarted(home, Profile_Activity.class);

        // Ends the new account's session before the known account logs in.
        SessionManager.clearUserSession(login);
        SimpleFacebook.setProfile(new Profile("Clover", EMAIL, "", new Location("Johannesburg")));
        Login_Registration_Activity again = start(Login_Registration_Activity.class, new Intent());
        click(again.findViewById(R.id.loginReg_main_screen_loginBtn));
        idle(500);
        click(again.findViewById(R.id.login_facebookDiv));
        waitFor(() -> again.isFinishing());
        assertEquals(1, SessionManager.getSessionUserID(again));
        HomeScreen_Activity known = next(again, HomeScreen_Activity.class);
        // The drawer shows the account's stored display name, not the Facebook one.
        assertEquals("Clover Cook", texts(known.findViewById(R.id.nav_drawer_title)).trim());
        // A known user is not sent on to the profile screen.
        assertNull(shadowOf(known).getNextStartedActivity());
    }

    /**
     * Sign-up and log-in through Twitter land on the same account, and Twitter becoming
     * unreachable after authorization stops the sign-in with a toast.
     */
    @Test
    public void twitterSignsUpANewUserThenLogsTheSameUserIn() throws Exception {
        // This CloverServer on port 8080 answers for Twitter. Stopping it cuts Twitter off
        // mid-sign-in, and the finally block stops it whatever happens.
        CloverServer twitter = new CloverServer(8080);
        try {
            Login_Registration_Activity login = loginScreen();
            click(login.findViewById(R.id.loginReg_main_screen_twitterSignUp));
            // Passing null keeps Twitter reachable while the app completes the sign-in.
            authorizeOnTwitter(null);
            waitFor(() -> login.isFinishing());
            int id = SessionManager.getSessionUserID(login);
            JsonObject user = ask("api/cloverprofile?userid=" + id).getAsJsonObject("userinfo");
            assertEquals("Clover Tweeter", user.get("displayname").getAsString());
            assertEquals("yes", user.get("twittersignup").getAsString());
            HomeScreen_Activity home = next(login, HomeScreen_Activity.class);
            assertEquals("Clover Tweeter", texts(home.findViewById(R.id.nav_drawer_title)).trim());
            assertStarted(home, Profile_Activity.class);

            SessionManager.clearUserSession(login);
            Login_Registration_Activity again = start(Login_Registration_Activity.class, new Intent());
            click(again.findViewById(R.id.loginReg_main_screen_loginBtn));
            idle(500);
            click(again.findViewById(R.id.login_twitterDiv));
            authorizeOnTwitter(null);
            waitFor(() -> again.isFinishing());
            // Logging in the same way returns the id from sign-up, so no second account was made.
            assertEquals(id, SessionManager.getSessionUserID(again));
            next(again, HomeScreen_Activity.class);

            // Twitter can't be reached once the user allowed: the sign-in stops with a message
            SessionManager.clearUserSession(again);
            Login_Registration_Activity lost = start(Login_Registration_Activity.class, new Intent());
            click(lost.findViewById(R.id.loginReg_main_screen_twitterSignUp));
            // Passing the server stops it after the authorize page has answered but before the app
            // goes on, so its later Twitter calls fail.
            authorizeOnTwitter(twitter);
            waitFor(() -> "Sorry !, Network Error or Invalid Credentials".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(lost.isFinishing());
            assertFalse(SessionManager.isUserSessionValid(lost));
        } finally {
            twitter.stop();
        }
    }

    /**
     * A saved session skips the login screen. Logout asks first: cancel keeps the session, and OK
     * ends it and returns to the login screen, which opens the intro pages again. The next launch
     * then goes to login.
     */
    @Test
    public void launchWithSessionGoesHomeAndConfirmedLogoutEndsIt() throws Exception {
        saveSession();
        HomeScreen_Activity home = next(launch(), HomeScreen_Activity.class);
        home.openDrawer();
        settle(home);
        ListView drawer = (ListView) home.findViewById(R.id.drawer);
        // performItemClick takes the child view, the position and the id; position 8 is the logout
        // entry this test relies on.
        drawer.performItemClick(drawer.getChildAt(8), 8, 8);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_cancel));
        assertTrue(SessionManager.isUserSessionValid(home));
        assertFalse(home.isFinishing());

        drawer.performItemClick(drawer.getChildAt(8), 8, 8);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_ok));
        assertFalse(SessionManager.isUserSessionValid(home));
        assertTrue(home.isFinishing());
        Login_Registration_Activity login = next(home, Login_Registration_Activity.class);
        assertTrue(shown(login) instanceof LoginRegMainFragment);
        assertStarted(login, GetStartedActivity.class);

        next(launch(), Login_Registration_Activity.class);
    }

    // ------------------ steps ------------------

    /** Opens the login and registration screen as on a first start, closing the intro pages it opens. */
    private static Login_Registration_Activity loginScreen() {
        // The first start opens GetStartedActivity, and skipping it leaves the login screen in
        // front.
        Login_Registration_Activity login = start(Login_Registration_Activity.class, new Intent());
        click(next(login, GetStartedActivity.class).findViewById(R.id.get_started_skip));
        return login;
    }

    private static void assertStarted(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so repeated calls check successive
        // starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static SplashScreenActivity launch() throws Exception {
        SplashScreenActivity splash = start(SplashScreenActivity.class, new Intent());
        // idle(2000) gives the splash screen time to move on. waitFor then holds until it
        // finishes, so next can read the activity it started.
        idle(2000);
        waitFor(() -> splash.isFinishing());
        return splash;
    }

    private static Fragment shown(Login_Registration_Activity login) {
        // idle(0) first lets pending fragment transactions run, so the fragment found is the one
        // now on screen.
        idle(0);
        return login.getSupportFragmentManager().findFragmentById(R.id.login_registration_frame);
    }

    /** A user's tap: the click, then the frame after it. */
    private static void click(View view) {
        view.performClick();
        // idle(0) runs whatever the click posted before the caller checks the result.
        idle(0);
    }

    private static void fillSignUp(Activity activity, String name, String email, String mobile, String password) {
        // Types into the sign-up fragment's fields by view id, so that fragment must be showing.
        type(activity, R.id.signUp_userName_field, name);
        type(activity, R.id.signUp_email_field, email);
        type(activity, R.id.signUp_mobile_field, mobile);
        type(activity, R.id.signUp_password_field, password);
    }

    /** The message of the screen's error dialog, when that is the dialog shown last. */
    /** Sends the email from the forgot-password dialog and returns the answer shown, closing it. */
    private static String forgotPassword(Activity login, String email) throws Exception {
        click(login.findViewById(R.id.loginReg_main_screen_forgot_password));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.forgotPassword_email)).setText(email);
        click(dialog.findViewById(R.id.forgotPassword_send));
        // The answer comes from the server, so the test waits for the error dialog, reads its
        // message and closes it with OK before returning.
        waitFor(() -> errorDialogText() != null);
        String answer = errorDialogText();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_ok));
        return answer;
    }

    /**
     * Plays the browser's part in the Twitter sign-in dialog: opens the authorize page the app loaded (the
     * stand-in allows at once and redirects) and reports the callback page as loaded, after stopping the
     * given stand-in when there is one.
     */
    private static void authorizeOnTwitter(CloverServer stopFirst) throws Exception {
        // Waits until the newest dialog holds the WebView the app loads the authorize URL into.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.webView) != null);
        WebView web = (WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView);
        // Requests the URL the app loaded with redirects turned off, so the Location header
        // carrying the oauth_verifier callback can be read rather than followed.
        HttpURLConnection authorize = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        authorize.setInstanceFollowRedirects(false);
        String callback = authorize.getHeaderField("Location");
        authorize.disconnect();
        assertTrue(callback, callback.contains("oauth_verifier="));
        // Stopping the given server here makes the app's next Twitter calls fail.
        if (stopFirst != null) stopFirst.stop();
        // Reporting the callback page as loaded is what makes the app complete the sign-in.
        shadowOf(web).getWebViewClient().onPageFinished(web, callback);
    }

    /** A plain request to the server stand-in. */
}
