/*
 * Drives a recipe's detail screen under Robolectric and checks each action both on screen and in
 * the server's stored data: favourites, the shopping list, the meal plan, rating, photo and text
 * reviews, and the meal-plan date range. Every test signs in first. Each test then opens the
 * detail through openRecipe, which starts ListingDetailedActivity for a recipe ID and waits for
 * its title. Static helpers tap dialogs, popups and list rows and wait on toasts; RecipeJobsTest
 * reuses until. Results are read back through ask from the server's endpoints, and some tests
 * reopen the detail to show the state came back from the server.
 */
package com.sa.cookwithclover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sa.cookwithclover.activity.CameraActivity;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.fragments.EditImageFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * A recipe's detail: favourite, shopping list, meal plan, rating and photo review, against the stand-in.
 */
public class RecipeActionsTest extends AppTest {

    @Before
    public void signIn() {
        // Each test acts as a signed-in user, matching the user=1 passed to every ask query below.
        saveSession();
    }

    /** Opens a recipe's detail as the listing does and waits until it shows. */
    static ListingDetailedActivity openRecipe(int recipeId, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListingDetailedActivity.class);
        // The recipe is chosen by the recipeId extra; waiting for its title text means the recipe
        // has loaded before tests touch its views.
        intent.putExtra("position", 0);
        intent.putExtra("recipeId", recipeId);
        final ListingDetailedActivity detail = start(ListingDetailedActivity.class, intent);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains(title));
        // A further idle(500) runs the clock past the title's arrival, so the caller's later views
        // have settled before it asserts.
        idle(500);
        return detail;
    }

    /** The server stand-in's reply to a plain request. */
    /** Waits until the condition holds, the clock running meanwhile as on a device (layout, fades). */
    static void until(Callable<Boolean> condition) throws Exception {
        // Each check first advances the clock with idle(20), so layout and animations run between
        // polls.
        waitFor(() -> {
            idle(20);
            return condition.call();
        });
    }

    /** Opens a screen from the navigation drawer. */
    static void clickInLatestDialog(int id) {
        // Taps a view inside the most recently shown dialog, then runs the clock briefly so the
        // click's posted work happens.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(10);
    }

    /** The row of the list showing the text. */
    static View row(ListView list, String text) {
        // Scans only the list's current children, the rows laid out on screen; a row scrolled out
        // of view is not found and fails the test.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        throw new AssertionError(text + " not listed");
    }

    static int drawableOf(Activity activity, int imageViewId) {
        // Returns the resource ID the ImageView's drawable was created from, so tests can compare
        // icons against R.drawable constants.
        return shadowOf(((ImageView) activity.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    static void waitForToast(String text) throws Exception {
        // Checks only the most recent toast, so a matching toast that another has since replaced
        // would not satisfy it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the "more" popup and taps one of its items. */
    static void moreItem(Activity detail, int id) {
        // The three-dots view must open the popup first; the application's latest popup window is
        // then the one just shown.
        detail.findViewById(R.id.listing_detail_moredots).performClick();
        idle(10);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        idle(10);
    }

    @Test
    public void favouriteIsAddedAndRemovedAfterConfirmation() throws Exception {
        ListingDetailedActivity detail = openRecipe(101, "Creamy Tomato Pasta");
        // Before any action, the favourite control shows the add icon.
        assertEquals(R.drawable.addtofavorites, drawableOf(detail, R.id.listing_detail_addtofavorites_image));

        // Each toggle first asks for confirmation in a custom dialog; the change is only sent
        // after its OK button is pressed.
        detail.findViewById(R.id.listing_detail_addtofavorites).performClick();
        assertEquals("Are you sure you want to add this recipe to your favorites", errorDialogText());
        clickInLatestDialog(R.id.custom_error_dialog_ok);
        waitForToast("Recipe added to your favourites");
        // Once added, the icon turns to the remove icon and the server lists recipe 101 first
        // among user 1's favourites.
        assertEquals(R.drawable.removefav, drawableOf(detail, R.id.listing_detail_addtofavorites_image));
        assertEquals(101, ask("getfavourites?user=1").getAsJsonArray("recipes").get(0).getAsJsonObject()
                .getAsJsonObject("recipe_info").get("ID").getAsInt());

        // A second tap on the same control removes the favourite, behind its own confirmation
        // text.
        detail.findViewById(R.id.listing_detail_addtofavorites).performClick();
        assertEquals("Are you sure you want to remove this recipe from your favorites", errorDialogText());
        clickInLatestDialog(R.id.custom_error_dialog_ok);
        waitForToast("Recipe removed from your favourites");
        assertEquals(R.drawable.addtofavorites, drawableOf(detail, R.id.listing_detail_addtofavorites_image));
        // With no favourites left, the endpoint replies with status false.
        assertFalse(ask("getfavourites?user=1").get("status").getAsBoolean());
    }

    @Test
    public void addedToShoppingListItsIngredientsAreListedAndTheDetailShowsIt() throws Exception {
        ListingDetailedActivity detail = openRecipe(102, "Butter Chicken");
        detail.findViewById(R.id.listing_detail_addtoshoplist).performClick();
        assertEquals("Are you sure you want to add this recipe to your shopping list", errorDialogText());
        clickInLatestDialog(R.id.custom_error_dialog_ok);
        waitForToast("Recipe added to your shopping list");
        assertEquals(R.drawable.removeshoppinglist, drawableOf(detail, R.id.listing_detail_addtoshoplist_image));

        // Listing the shopping list by ingredient gives four entries for this recipe, Chicken
        // first.
        JsonArray list = ask("shoplist?user=1&mode=ingredient").getAsJsonArray("shopping_list");
        assertEquals(4, list.size());
        assertEquals("Chicken", list.get(0).getAsJsonObject().get("ingredient").getAsString());

        // A freshly started detail shows the remove icon, so the state was read back for the new
        // screen.
        detail = openRecipe(102, "Butter Chicken");
        assertEquals(R.drawable.removeshoppinglist, drawableOf(detail, R.id.listing_detail_addtoshoplist_image));
    }

    @Test
    public void addedToMealPlanOnAPickedDateAndMealTypeThePlannerShowsIt() throws Exception {
        ListingDetailedActivity detail = openRecipe(103, "Cheese Omelette");
        detail.findViewById(R.id.listing_detail_addtomealplanner).performClick();
        idle(10);
        // The meal planner control opens a popup window holding the date field, the meal spinner
        // and the add button.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        popup.findViewById(R.id.listing_detail_addMeals_popup_selectDateDiv).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // Today is picked so the date lies inside the picker's allowed range, which the last test
        // checks.
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());
        // The chosen date appears in the popup as yyyy-MM-dd, the same form the getplans query
        // takes below.
        assertEquals(date, ((TextView) popup.findViewById(R.id.listing_detail_addMeals_popup_datePicker)).getText().toString());

        ((Spinner) popup.findViewById(R.id.listing_detail_addMeals_popup_spinner)).setSelection(3);
        // Spinner index 3 was selected just above; the server check below shows the meal is filed
        // under dinner.
        idle(10);
        popup.findViewById(R.id.listing_detail_addMeals_popup_addMeal).performClick();
        waitForToast("Added to your meal plan");

        JsonObject day = ask("getplans?user=1&view=day&mealdate=" + date).getAsJsonObject("mealplan");
        assertEquals(103, day.getAsJsonObject("dinner").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("recipe_ID").getAsInt());

        // A new home screen at drawer entry 2 shows the planner's day view; until keeps the clock
        // running while it loads.
        HomeScreen_Activity home = start(HomeScreen_Activity.class, new Intent());
        clickDrawer(home, 2);
        final View dayView = home.findViewById(R.id.mealplanner_day_view_whole_div);
        until(() -> texts(dayView).contains("Cheese Omelette"));
    }

    @Test
    public void ratingIsStoredAndShown() throws Exception {
        ListingDetailedActivity detail = openRecipe(104, "Chicken Quesadillas");
        // Before rating, the detail shows 4 stars.
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.listing_detail_item_rating)).getRating(), 0f);
        // Rating goes through the more popup; the dialog's bar is set to 2 before sending.
        moreItem(detail, R.id.listing_rate_a_recipe);
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.listing_rateRecipe_rating)).setRating(2);
        clickInLatestDialog(R.id.listing_rateRecipe_send);
        waitForToast("Thank you for rating this recipe");

        detail = openRecipe(104, "Chicken Quesadillas");
        // After reopening, the bar reads 3 rather than the earlier 4, so the stored rating changed
        // with the new vote.
        assertEquals(3f, ((RatingBar) detail.findViewById(R.id.listing_detail_item_rating)).getRating(), 0f);
    }

    @Test
    public void photoReviewFromTheCameraIsEditedUploadedAndShownFirst() throws Exception {
        ListingDetailedActivity detail = openRecipe(101, "Creamy Tomato Pasta");
        // The review dialog comes from the more popup; its picture control opens a chooser whose
        // camera option starts CameraActivity.
        moreItem(detail, R.id.listing_write_a_review);
        Dialog review = ShadowDialog.getLatestDialog();
        review.findViewById(R.id.listing_addPicture_image).performClick();
        clickInLatestDialog(R.id.image_choose_dialog_camera);

        // The camera screen asks the camera app for a photo, which writes it where asked.
        Intent toCamera = shadowOf(detail).getNextStartedActivity();
        // Robolectric records started activities without running them, so the recorded intent is
        // used to start CameraActivity by hand.
        CameraActivity camera = start(CameraActivity.class, toCamera);
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40x30 PNG is written to the file URI the capture intent named, as the camera app would
        // write its photo.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result intent is empty because the photo is read from the output path.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        idle(10);
        // With a photo in place, the camera screen shows the image editor fragment.
        assertTrue(camera.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof EditImageFragment);
        camera.findViewById(R.id.editimage_userbtn).performClick();
        // The editor's button finishes the camera screen with result code 203, which is handed to
        // the detail along with the camera's result intent, as if it had returned.
        assertTrue(camera.isFinishing());
        assertEquals(203, shadowOf(camera).getResultCode());
        shadowOf(detail).receiveResult(toCamera, 203, shadowOf(camera).getResultIntent());

        ((EditText) review.findViewById(R.id.listing_addPicture_textBox)).setText("Lovely with basil");
        // Sending posts the typed text together with the edited photo.
        review.findViewById(R.id.listing_addPicture_send).performClick();
        waitForToast("Review posted successfully");

        ListView photos = (ListView) detail.findViewById(R.id.listing_detail_userPhotosListView);
        assertEquals(View.VISIBLE, photos.getVisibility());
        // The adapter count includes header views, so after posting two review rows follow the
        // headers.
        assertEquals(2 + photos.getHeaderViewsCount(), photos.getAdapter().getCount());
        // The row at index getHeaderViewsCount is the first after the headers; its text begins
        // with the line Clover Cook.
        assertTrue(texts(photos.getAdapter().getView(photos.getHeaderViewsCount(), null, photos))
                .startsWith("Clover Cook\n"));
        JsonObject first = ask("getrecipe?recipe=101&user=1").getAsJsonObject("recipe_info")
                .getAsJsonArray("picture_comments").get(0).getAsJsonObject();
        assertEquals("Lovely with basil", first.get("pic_comment").getAsString());
        // The server stores the new comment first, and its picture URL lies under the server's
        // pictures/upload path.
        assertTrue(first.get("comment_picture").getAsString().startsWith(server.getBaseUrl() + "pictures/upload"));
    }

    @Test
    public void reviewCommentMustHoldTwoTo140CharactersAndARatingNeedsStars() throws Exception {
        ListingDetailedActivity detail = openRecipe(103, "Cheese Omelette");
        moreItem(detail, R.id.listing_write_a_review);
        Dialog review = ShadowDialog.getLatestDialog();
        EditText box = (EditText) review.findViewById(R.id.listing_addPicture_textBox);

        // A one-letter comment is rejected with the empty-input message, so two characters is the
        // lower bound.
        box.setText("a");
        review.findViewById(R.id.listing_addPicture_send).performClick();
        assertEquals("Input field can not be empty", ShadowToast.getTextOfLatestToast());
        // Fills 141 NUL chars and replaces each with x, giving a 141-character string, one over
        // the 140 limit.
        box.setText(new String(new char[141]).replace('\0', 'x'));
        review.findViewById(R.id.listing_addPicture_send).performClick();
        assertEquals("Review should not contain more than 140 characters", ShadowToast.getTextOfLatestToast());
        // Rejected input leaves the dialog open for another try.
        assertTrue(review.isShowing());

        // Two characters, the minimum, are accepted, here with no picture attached.
        box.setText("ok");
        review.findViewById(R.id.listing_addPicture_send).performClick();
        waitForToast("Review posted successfully");
        JsonObject first = ask("getrecipe?recipe=103&user=1").getAsJsonObject("recipe_info")
                .getAsJsonArray("picture_comments").get(0).getAsJsonObject();
        assertEquals("ok", first.get("pic_comment").getAsString());
        assertEquals("", first.get("comment_picture").getAsString());

        // Sending a rating with no stars set shows a prompt and keeps the rating dialog open.
        moreItem(detail, R.id.listing_rate_a_recipe);
        clickInLatestDialog(R.id.listing_rateRecipe_send);
        assertEquals("Please rate recipe", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mealPlanDatePickerAllowsTodayUpToTheSundayOfTheEighthWeek() throws Exception {
        ListingDetailedActivity detail = openRecipe(101, "Creamy Tomato Pasta");
        detail.findViewById(R.id.listing_detail_addtomealplanner).performClick();
        idle(10);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listing_detail_addMeals_popup_selectDateDiv).performClick();
        // Tapping the date field opens the picker whose min and max dates are checked below.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar last = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so (dow+5)%7 is the number of days since
        // Monday: Wednesday, 4, gives 2. Going back that far reaches this week's Monday, and
        // adding 55 (eight weeks less a day) lands on the Sunday of the eighth week, counting this
        // week as the first.
        last.add(Calendar.DATE, -((last.get(Calendar.DAY_OF_WEEK) + 5) % 7) + 55);
        // Dates are compared as yyyy-MM-dd strings, so the time of day does not matter; the
        // earliest allowed date is today.
        assertEquals(day.format(new Date()), day.format(new Date(picker.getDatePicker().getMinDate())));
        assertEquals(day.format(last.getTime()), day.format(new Date(picker.getDatePicker().getMaxDate())));
        // Confirms that the arithmetic above ends on a Sunday for today's weekday.
        assertEquals(Calendar.SUNDAY, last.get(Calendar.DAY_OF_WEEK));
    }
}
