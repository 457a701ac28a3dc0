/*
 * Robolectric tests that drive the profile screens by clicks, typing and dialogs, then check both
 * what the screen shows and what the server's profile endpoint reports through ask. Each test
 * starts from a saved session with the cached user info cleared, and most open the profile from
 * the drawer header with openProfile before acting on home. Helpers build an edited profile with a
 * new picture, fill the password dialog, pop started activities until a wanted one appears, and
 * write a small PNG so an uploaded picture can be compared byte for byte. Later tests cover
 * on-screen refusals, a server refusal, a camera screen rebuilt from saved state and a sign-up
 * made with the facebook flag.
 */
package com.sa.cookwithclover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sa.cookwithclover.activity.CameraActivity;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.Login_Registration_Activity;
import com.sa.cookwithclover.activity.MealPlannerActivity;
import com.sa.cookwithclover.activity.MyFavoritesActivity;
import com.sa.cookwithclover.activity.Profile_Activity;
import com.sa.cookwithclover.activity.ReviewsActivity;
import com.sa.cookwithclover.activity.UserOwnReviewsActivity;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.manager.UserSessionManager;
import com.sa.cookwithclover.modal.Consts;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The profile jobs: the drawer's profile (view, edit with a new picture, password, connections, contact us,
 * count tiles), the profile after sign-up, and a recipe's reviews.
 */
public class ProfileJobsTest extends AppTest {

    /**
     * Application context used for session reads and writes and for the cache directory that
     * picture writes into.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by openProfile, start or follow; changePassword and the click helpers act on it, so one
     * of these must run first in each test.
     */
    private HomeScreen_Activity home;

    @Before
    public void signedIn() throws Exception {
        // The user info singleton outlives a single test, so clearing it after saving the session
        // keeps a profile loaded by an earlier test from showing up in this one.
        saveSession();
        UserSessionManager.getInstance().clearUserinfo();
    }

    @Test
    public void profileShowsTheServersDetailsAndCounts() throws Exception {
        openProfile();

        // The display name sits in the action bar's name field rather than in the profile body.
        assertEquals("Clover Cook", home.actionUserName.getText().toString());
        assertEquals(EMAIL, text(home, R.id.profile_email));
        assertEquals("0821234567", text(home, R.id.profile_mobile));
        assertEquals("Johannesburg, South Africa", text(home, R.id.profile_location_text));
        assertEquals("Home cook who loves dairy.", text(home, R.id.userProfile_summary));
        // nothing takes typing before Edit
        for (View field : new View[]{home.actionUserName, home.findViewById(R.id.profile_email),
                home.findViewById(R.id.profile_mobile), home.findViewById(R.id.profile_location_text),
                home.findViewById(R.id.userProfile_summary)})
            assertFalse(field.isEnabled());
        // The expected text lists each count above its label; with two reviews and nothing else,
        // both zero tiles use the plural labels.
        String shown = texts(home.findViewById(R.id.profile_screen_mainDiv));
        assertTrue(shown, shown.contains("2\nReviews\n0\nFavorites\n0\nMeal Plans\n"));
        // a zero count opens nothing
        home.findViewById(R.id.profile_numberOfUserFavoritesDiv).performClick();
        // Both zero tiles are clicked before checking, so neither may start an activity.
        home.findViewById(R.id.profile_numberOfUserMealPlansDiv).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void editAndSaveWithANewPictureReachesTheServerAndTheDrawer() throws Exception {
        // editWithANewPicture leaves editing on, so the next click on the options icon saves.
        File picture = editWithANewPicture();
        home.actionOptionsIcon.performClick();
        waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));

        // The saved fields are read back from the server rather than from the screen.
        JsonObject user = ask("api/cloverprofile?userid=1").getAsJsonObject("userinfo");
        assertEquals("Clover Chef", user.get("displayname").getAsString());
        assertEquals("Cape Town", user.get("location").getAsString());
        assertEquals("Bakes bread.", user.get("summary").getAsString());
        String url = user.get("profile_pic").getAsString();
        // The session keeps the URL the server gave the uploaded picture.
        assertEquals(url, SessionManager.getSessionUserPic(app));
        // Downloading that URL must return the same bytes picture wrote, so the upload reached the
        // server unaltered.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), download(url));
        // The drawer header's name is a static view on HomeScreen_Activity and must follow the
        // save.
        assertEquals("Clover Chef", HomeScreen_Activity.profile_name.getText().toString());
    }

    @Test
    public void savingFromTheExitDialogWithANewPictureStaysInTheAppAndOpensTheDrawer() throws Exception {
        editWithANewPicture();
        // With editing on, the action bar menu opens the exit dialog, and its OK button saves
        // instead of leaving.
        home.findViewById(R.id.custom_action_bar_menu_div).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_ok).performClick();
        waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ask("api/cloverprofile?userid=1").getAsJsonObject("userinfo").get("profile_pic").getAsString()
                .contains("/pictures/upload"));
        // Saving from the dialog must keep the home activity alive, then open the drawer and turn
        // editing off.
        assertFalse(home.isFinishing());
        settle(home);
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(home.findViewById(R.id.drawerLinear)));
        assertFalse(home.actionUserName.isEnabled());
    }

    @Test
    public void changePasswordShowsTheServersRefusalAndMessage() throws Exception {
        openProfile();
        // The server refuses a wrong old password and its message appears in the error dialog;
        // signing in with the first password still works, so nothing changed.
        changePassword("wrong12", "newpass1", "newpass1");
        waitFor(() -> "Your old password is incorrect".equals(errorDialogText()));
        assertTrue(signIn(PASSWORD));

        // The second attempt uses the right old password, after which only the new one signs in.
        changePassword(PASSWORD, "newpass1", "newpass1");
        waitFor(() -> "Your password has been changed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(signIn("newpass1"));
    }

    @Test
    public void connectAndDisconnectFacebookAndTwitterShowTheNewState() throws Exception {
        openProfile();
        final Button fb = (Button) home.findViewById(R.id.userProfile_facebook_connect_btn);
        final Button twitter = (Button) home.findViewById(R.id.userProfile_twitter_connect_btn);
        // Each click waits for its button's new text before the next one, so the three requests
        // run one at a time; the end state is fb off and twitter on.
        fb.performClick();
        waitFor(() -> fb.getText().toString().equals("DISCONNECT"));
        twitter.performClick();
        waitFor(() -> twitter.getText().toString().equals("DISCONNECT"));
        fb.performClick();
        waitFor(() -> fb.getText().toString().equals("CONNECT"));

        JsonObject user = ask("api/cloverprofile?userid=1").getAsJsonObject("userinfo");
        assertEquals("no", user.get("fbconnected").getAsString());
        assertEquals("yes", user.get("twconnected").getAsString());
    }

    @Test
    public void contactUsSendsTheMessageAndRefusesAnEmptyOne() throws Exception {
        openProfile();
        home.findViewById(R.id.profile_leave_a_message_div).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(EMAIL, text(dialog.findViewById(R.id.contact_us_email)));
        // An empty message is refused on the screen, the dialog stays open and nothing is sent.
        dialog.findViewById(R.id.contact_us_send).performClick();
        assertEquals("Message can not empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.contact_us_message)).setText("Please add more soups.");
        dialog.findViewById(R.id.contact_us_send).performClick();
        waitFor(() -> "Thank you, your message has been sent".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // The server records exactly one message, with the sender's name and email taken from the
        // session.
        assertEquals(1, server.getMessages().size());
        JsonObject message = server.getMessages().get(0);
        assertEquals("Clover Cook", message.get("sender").getAsString());
        assertEquals(EMAIL, message.get("email").getAsString());
        assertEquals("Please add more soups.", message.get("message").getAsString());
    }

    @Test
    public void countTilesOpenTheUsersReviewsFavouritesAndMealPlans() throws Exception {
        // One favourite and one meal plan are added before the profile opens, so those tiles show
        // 1 and their singular labels.
        ask("addfavourites?user=1&recipe=103");
        ask("addtomeal?user=1&recipe=104&mealtype=Dinner&mealdate=2025-07-01");
        openProfile();
        String shown = texts(home.findViewById(R.id.profile_screen_mainDiv));
        assertTrue(shown, shown.contains("2\nReviews\n1\nFavorite\n1\nMeal Plan\n"));

        home.findViewById(R.id.profile_numberOfUserReviewsDiv).performClick();
        // The reviews tile opens the user's own reviews, which lists both of the user's reviews.
        UserOwnReviewsActivity reviews = next(home, UserOwnReviewsActivity.class);
        ListView list = (ListView) reviews.findViewById(R.id.user_own_reviews_screen_listView);
        assertEquals(2, list.getAdapter().getCount());
        String row = texts(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("Creamy Tomato Pasta") && row.contains("My family loved this!"));

        home.findViewById(R.id.profile_numberOfUserFavoritesDiv).performClick();
        ShadowActivity.IntentForResult favourites = shadowOf(home).getNextStartedActivityForResult();
        // The favourites tile starts its activity for a result with request code 1100; the test
        // starts that intent itself to check the list.
        assertEquals(1100, favourites.requestCode);
        MyFavoritesActivity favs = start(MyFavoritesActivity.class, favourites.intent);
        final ListView favList = (ListView) favs.findViewById(R.id.my_favorites_list_view);
        // The adapter stays null until the favourites arrive, so the wait checks it before
        // counting.
        waitFor(() -> favList.getAdapter() != null && favList.getAdapter().getCount() == 1);
        assertTrue(texts(favList.getAdapter().getView(0, null, favList)).contains("Cheese Omelette"));

        home.findViewById(R.id.profile_numberOfUserMealPlansDiv).performClick();
        // With a meal plan saved, the meal plans tile now opens the planner, unlike the zero case
        // above.
        next(home, MealPlannerActivity.class);
    }

    @Test
    public void afterSignUpTheProfileOpensForEditing() throws Exception {
        // Clearing the session makes the login screen show the sign-up path.
        SessionManager.clearUserSession(app);
        final Login_Registration_Activity login = start(Login_Registration_Activity.class, new Intent());
        login.findViewById(R.id.loginReg_main_screen_signUpBtn).performClick();
        // A short idle lets the sign-up form appear before its fields are typed into.
        idle(100);
        type(login, R.id.signUp_userName_field, "New Cook");
        type(login, R.id.signUp_email_field, "new@clover.example");
        type(login, R.id.signUp_mobile_field, "0831112222");
        type(login, R.id.signUp_location_field, "Durban");
        type(login, R.id.signUp_password_field, "secret1");
        login.findViewById(R.id.signUp_createButton).performClick();
        // A successful sign-up finishes the login screen.
        waitFor(login::isFinishing);

        // Home is followed first because follow drops every intent it passes, so a
        // Profile_Activity intent queued ahead of it would be lost.
        home = follow(HomeScreen_Activity.class);
        final Profile_Activity profile = follow(Profile_Activity.class);
        waitFor(() -> text(profile, R.id.profile_email).equals("new@clover.example"));
        EditText name = (EditText) profile.findViewById(R.id.userProfile_userName);
        assertEquals("New Cook", name.getText().toString());
        assertEquals("Durban", text(profile, R.id.profile_location_text));
        // A new account's profile opens with editing already on and both connect buttons off.
        assertTrue(name.isEnabled() && profile.findViewById(R.id.userProfile_summary).isEnabled());
        assertEquals("CONNECT", text(profile, R.id.userProfile_facebook_connect_btn));

        type(profile, R.id.userProfile_summary, "Loves baking.");
        // With editing on, the edit button saves, and the save turns editing off again.
        profile.findViewById(R.id.profile_edit_button).performClick();
        waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(name.isEnabled());
        // The new account's id comes from the session that sign-up saved.
        JsonObject user = ask("api/cloverprofile?userid=" + SessionManager.getSessionUserID(app))
                .getAsJsonObject("userinfo");
        assertEquals("new@clover.example", user.get("useremail").getAsString());
        assertEquals("Loves baking.", user.get("summary").getAsString());
    }

    @Test
    public void reviewsScreenListsTheRecipesReviews() throws Exception {
        ReviewsActivity reviews = start(ReviewsActivity.class,
                new Intent().putExtra("position", 0).putExtra("recipeId", 101));
        final ListView list = (ListView) reviews.findViewById(R.id.review_screen_list_view);
        // The recipe given in the intent has one review, which lists its text and reviewer.
        waitFor(() -> list.getAdapter().getCount() == 1);
        String row = texts(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("Quick and tasty.") && row.contains("Clover Cook"));

        reviews.findViewById(R.id.review_screen_back_layout).performClick();
        assertTrue(reviews.isFinishing());
    }

    // ------------------ rules and error paths ------------------

    @Test
    public void badEditsAndPasswordsAreRefusedOnTheScreenWithoutAsking() throws Exception {
        openProfile();
        // The first click turns editing on and the second tries to save with an empty name.
        home.actionOptionsIcon.performClick();
        home.actionUserName.setText("");
        home.actionOptionsIcon.performClick();
        assertEquals("Username can not be empty", ShadowToast.getTextOfLatestToast());
        // Resetting the toast keeps the next check from passing on the toast already shown.
        ShadowToast.reset();
        // The exit dialog's save path applies the same empty-name check.
        home.findViewById(R.id.custom_action_bar_menu_div).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_ok).performClick();
        assertEquals("Username can not be empty", ShadowToast.getTextOfLatestToast());
        home.actionUserName.setText("Clover Cook");
        // 121 NUL characters replaced with 'a' give a summary one character over the 120 limit.
        type(home, R.id.userProfile_summary, new String(new char[121]).replace('\0', 'a'));
        home.actionOptionsIcon.performClick();
        assertEquals("User description can not be more than 120 characters", ShadowToast.getTextOfLatestToast());
        // A refused save leaves editing on so the user can correct the text.
        assertTrue(home.findViewById(R.id.userProfile_summary).isEnabled());

        // Three refusals in turn: empty new passwords, a 5 character one below the 6 to 10 range,
        // and two that differ.
        changePassword(PASSWORD, "", "");
        assertEquals("Input fields can not be empty", ShadowToast.getTextOfLatestToast());
        changePassword(PASSWORD, "abc12", "abc12");
        assertEquals("Password length should be between 6 to 10 characters", ShadowToast.getTextOfLatestToast());
        changePassword(PASSWORD, "newpass1", "newpass2");
        assertEquals("Passwords not matching", ShadowToast.getTextOfLatestToast());
        // After a mismatch the password dialog stays open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The idle gives any request time to arrive before the server copy is checked unchanged.
        idle(500);
        JsonObject user = ask("api/cloverprofile?userid=1").getAsJsonObject("userinfo");
        assertEquals("Home cook who loves dairy.", user.get("summary").getAsString());
        assertEquals("Clover Cook", user.get("displayname").getAsString());
        assertTrue(signIn(PASSWORD));
    }

    @Test
    public void aSaveTheServerRefusesShowsItsMessageOnBothProfileScreens() throws Exception {
        // the session's account is no longer on the server
        SessionManager.saveUserSession(app, "", "gone@clover.example", "Gone Cook", "gone@clover.example", "", 99,
                "", "", "no", "no", Consts.LOGIN_TYPE_EMAIL);
        home = start(HomeScreen_Activity.class, new Intent());
        settle(home);
        home.findViewById(R.id.drawer_userProfile_div).performClick();
        settle(home);
        // The first click turns editing on and the second saves, which the server refuses with its
        // message.
        home.actionOptionsIcon.performClick();
        home.actionUserName.setText("Gone Cook");
        home.actionOptionsIcon.performClick();
        waitFor(() -> "User not found".equals(errorDialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_ok).performClick();

        // Profile_Activity has its own save path: the edit button turns editing on, then saves
        // after the name is typed.
        Profile_Activity profile = start(Profile_Activity.class, new Intent());
        profile.findViewById(R.id.profile_edit_button).performClick();
        type(profile, R.id.userProfile_userName, "Gone Cook");
        profile.findViewById(R.id.profile_edit_button).performClick();
        waitFor(() -> "User not found".equals(errorDialogText()));
        // A refused save keeps the profile screen open.
        assertFalse(profile.isFinishing());
    }

    @Test
    public void theCameraScreenKeepsItsPhotoThroughAProcessDeathAndReturnsNoUnwrittenPicture() throws Exception {
        openProfile();
        home.actionOptionsIcon.performClick();
        home.findViewById(R.id.profile_logo_image).performClick();
        // Choosing the camera in the picture dialog starts CameraActivity for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_choose_dialog_camera).performClick();
        Intent toCamera = shadowOf(home).getNextStartedActivityForResult().intent;
        // Setting up the first camera screen starts the capture intent, whose output Uri names the
        // file the photo goes to.
        ActivityController<CameraActivity> first = Robolectric.buildActivity(CameraActivity.class, toCamera).setup();
        Intent capture = shadowOf(first.get()).getNextStartedActivity();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Copying the picture to that path plays the part of the camera app writing its photo.
        Files.copy(picture().toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // the system ends the app behind the camera app, then recreates the screen for the photo
        Bundle saved = new Bundle();
        // The first instance is paused, saves its state and is destroyed, as when the process
        // ends.
        first.pause().saveInstanceState(saved).stop().destroy();
        // The second instance is rebuilt from the saved bundle with the same intent.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup(saved).get();
        // Every intent the rebuilt screen started is drained; none may be a capture request, so
        // the saved state kept the pending photo.
        for (Intent started; (started = shadowOf(camera).getNextStartedActivity()) != null; )
            assertFalse("the camera is not asked again", MediaStore.ACTION_IMAGE_CAPTURE.equals(started.getAction()));
        // The capture result is delivered to the rebuilt screen, which must still handle it.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        idle(10);

        // the edited picture can't be written: the screen says so and hands nothing back
        File edited = new File(camera.getExternalCacheDir(), "cookwithclover_image.png");
        // Replacing the output file with a directory makes the write of the edited picture fail.
        edited.delete();
        assertTrue(edited.mkdirs());
        camera.findViewById(R.id.editimage_userbtn).performClick();
        assertEquals("Something went wrong. Please try again", ShadowToast.getTextOfLatestToast());
        // On that failure the screen shows a toast and stays open.
        assertFalse(camera.isFinishing());
        // Once the directory is gone the same click succeeds.
        assertTrue(edited.delete());
        camera.findViewById(R.id.editimage_userbtn).performClick();
        // Result code 203 with the file path in the data extra is what editWithANewPicture feeds
        // home in place of this screen.
        assertEquals(203, shadowOf(camera).getResultCode());
        assertEquals(edited.getPath(), shadowOf(camera).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void aFacebookSignUpKeepsFacebookAndHasNoPasswordToChange() throws Exception {
        // Signs up on the server with the fb flag set and reads the new account's id for the
        // session below.
        JsonObject info = ask("cloversignup?uemail=fb%40clover.example&upwd=&uname=Fb+Cook&fb=yes")
                .getAsJsonObject("userinfo");
        int id = info.get("userid").getAsInt();
        // The session uses the facebook login type with fb connected and twitter not.
        SessionManager.saveUserSession(app, "", "fb@clover.example", "Fb Cook", "fb@clover.example", "", id,
                "", "", "yes", "no", Consts.LOGIN_TYPE_FACEBOOK);
        SessionManager.setSessionUserPic(app, server.getBaseUrl() + "pictures/user1.png");
        openProfile();
        // An account of this login type gets no password change option.
        assertEquals(View.GONE, home.findViewById(R.id.profile_change_password_div).getVisibility());

        final Button fb = (Button) home.findViewById(R.id.userProfile_facebook_connect_btn);
        final Button twitter = (Button) home.findViewById(R.id.userProfile_twitter_connect_btn);
        assertEquals("DISCONNECT", fb.getText().toString());
        // Clicking fb and then twitter; only twitter's change is awaited, after which fb must
        // still read DISCONNECT.
        fb.performClick();
        twitter.performClick();
        waitFor(() -> twitter.getText().toString().equals("DISCONNECT"));
        assertEquals("DISCONNECT", fb.getText().toString());
        // The server still reports fb connected, so the click on fb changed nothing.
        assertEquals("yes", ask("api/cloverprofile?userid=" + id).getAsJsonObject("userinfo")
                .get("fbconnected").getAsString());
    }

    // ------------------ helpers ------------------

    /** Opens the profile from the drawer header, as a user does, and waits for the server's profile. */
    private void openProfile() throws Exception {
        home = start(HomeScreen_Activity.class, new Intent());
        // Each step settles the activity so the drawer and the profile layout are in place before
        // the next click.
        settle(home);
        home.findViewById(R.id.drawer_userProfile_div).performClick();
        settle(home);
        // The email view may not exist yet, so it is checked for null before its text; a non-empty
        // email means the server's profile has loaded.
        waitFor(() -> home.findViewById(R.id.profile_email) != null && text(home, R.id.profile_email).length() > 0);
        settle(home);
    }

    /** Opens the profile, turns on editing, changes the name, location and summary, and takes a new picture. */
    private File editWithANewPicture() throws Exception {
        openProfile();
        // The options icon turns editing on, and the email stays disabled while the other fields
        // open.
        home.actionOptionsIcon.performClick();
        assertFalse("the email is never sent", home.findViewById(R.id.profile_email).isEnabled());
        home.actionUserName.setText("Clover Chef");
        type(home, R.id.profile_location_text, "Cape Town");
        type(home, R.id.userProfile_summary, "Bakes bread.");
        home.findViewById(R.id.profile_logo_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_choose_dialog_camera).performClick();
        // Instead of running the camera screen, the test checks the intent targets CameraActivity
        // and answers it directly.
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        File picture = picture();
        // The answer is result code 203 with the picture's path in the data extra.
        shadowOf(home).receiveResult(camera.intent, 203, new Intent().putExtra("data", picture.getPath()));
        return picture;
    }

    private void changePassword(String old, String changed, String confirm) {
        // Opens a fresh password dialog each call and fills all three fields, so a call with
        // unfilled or blank values still presses update.
        home.findViewById(R.id.userProfile_password_change_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.old_password)).setText(old);
        ((EditText) dialog.findViewById(R.id.new_password)).setText(changed);
        ((EditText) dialog.findViewById(R.id.confirm_password)).setText(confirm);
        dialog.findViewById(R.id.update_button).performClick();
    }

    /** Pops started activities until one of the type, and starts it. */
    private <T extends android.app.Activity> T follow(Class<T> type) {
        Intent intent;
        do {
            // Reads from the application's shadow so intents started by any activity, such as the
            // login screen, are seen.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Fails when the queue runs out before an intent of the wanted type appears.
            assertTrue("no " + type.getSimpleName() + " started", intent != null);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    private static String text(View view) {
        // Throws ClassCastException for a view that is not a TextView; buttons and edit texts pass
        // since both extend it.
        return ((TextView) view).getText().toString();
    }

    private boolean signIn(String password) throws Exception {
        // Places EMAIL and the password into the query as given and returns the server's status
        // flag.
        return ask("cloversignin?email=" + EMAIL + "&pwd=" + password).get("status").getAsBoolean();
    }

    /** A plain request to the stand-in. */
    private static byte[] download(String url) throws Exception {
        // Reads the whole response into memory in 8192 byte chunks until read returns -1 at the
        // end of the stream.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** A red picture in a file, as the camera screen hands back. */
    private File picture() throws Exception {
        // A 40 by 40 bitmap filled red, so the file is small and its bytes are the same on each
        // call.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Each call overwrites the same file in the app's cache directory.
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
