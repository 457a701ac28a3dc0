/*
 * Exercises the favourites flows against the test server. Each test seeds favourites with ask
 * requests, drives the screens by clicks, and checks both the list on screen and the server's own
 * answer. The drawer path and the MyFavoritesActivity path use the same row layout, so the heart
 * image on a row is the remove control in both. Removal always goes through a confirmation dialog,
 * and the tests show what follows: a toast and a shorter list, a closed screen when the last row
 * goes, or the server's refusal message.
 */
package com.sa.cookwithclover;

import static com.sa.cookwithclover.RecipeActionsTest.clickInLatestDialog;
import static com.sa.cookwithclover.RecipeActionsTest.drawableOf;
import static com.sa.cookwithclover.RecipeActionsTest.row;
import static com.sa.cookwithclover.RecipeActionsTest.until;
import static com.sa.cookwithclover.RecipeActionsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sa.cookwithclover.activity.FavoritesDetailedActivity;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.activity.MyFavoritesActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * My favourites: the drawer's list and MyFavoritesActivity from the profile list, remove and open the user's
 * favourites; FavoritesDetailedActivity shows one.
 */
public class FavouritesTest extends AppTest {

    /**
     * Runs before every test, so each screen starts signed in; all the seeded favourites belong to
     * user=1.
     */
    @Before
    public void signIn() {
        saveSession();
    }

    @Test
    public void drawerListsFavouritesRemovesOneAfterConfirmationAndOpensOne() throws Exception {
        // Two favourites are seeded so that removing one leaves a row, which the second half of
        // the test then removes from the detail screen.
        ask("addfavourites?recipe=101&user=1");
        ask("addfavourites?recipe=103&user=1");
        HomeScreen_Activity home = start(HomeScreen_Activity.class, new Intent());
        // Drawer position 4 is the favourites entry; HomeJobsTest maps the same index to
        // MyFavouritesFragment_slide.
        clickDrawer(home, 4);
        final ListView list = home.findViewById(R.id.my_favorites_list_view);
        // The list loads asynchronously, so it is polled; isShown is required too, so rows are not
        // counted while the list is still hidden.
        until(() -> list.getChildCount() == 2 && list.isShown());
        assertTrue(texts(list).contains("Cheese Omelette"));

        // The heart image on a row asks for confirmation rather than removing at once.
        row(list, "Creamy Tomato Pasta").findViewById(R.id.my_favorites_list_item_favorites_img).performClick();
        assertEquals("Are you sure you want to remove this recipe from your favorites", errorDialogText());
        clickInLatestDialog(R.id.custom_error_dialog_ok);
        waitForToast("Recipe successfully removed from your favorite list");
        // The count drops from two to one, and the server's own list is then read back, so both
        // the adapter and the stored favourites are checked.
        until(() -> list.getChildCount() == 1);
        assertFalse(texts(list).contains("Creamy Tomato Pasta"));
        assertEquals(1, ask("getfavourites?user=1").getAsJsonArray("recipes").size());

        // Opened from the list, a removal in the detail closes it and the list reloads, now empty.
        row(list, "Cheese Omelette").performClick();
        // The row starts ListingDetailedActivity for a result with the recipe id extra; 103 is
        // Cheese Omelette's id.
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(3000, opened.requestCode);
        assertEquals(103, opened.intent.getIntExtra("recipeId", 0));
        // Robolectric records the started intent but does not launch it, so the test starts the
        // detail itself from the captured intent.
        final ListingDetailedActivity detail = start(ListingDetailedActivity.class, opened.intent);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("Cheese Omelette"));
        // The recipe is already a favourite, so this button asks to remove it, and confirming
        // finishes the detail with RESULT_OK.
        detail.findViewById(R.id.listing_detail_addtofavorites).performClick();
        clickInLatestDialog(R.id.custom_error_dialog_ok);
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The result is handed back to home by hand, as the system would; home then reloads and,
        // with no favourites left, shows the empty view.
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        final View empty = home.findViewById(R.id.my_favorites_screen_emptyList_div);
        until(empty::isShown);
        // Pending work is let run before the progress overlay's visibility is checked.
        settle(home);
        assertFalse(home.findViewById(R.id.my_favorites_screen_progress_div).isShown());
    }

    @Test
    public void profileOpensMyFavouritesWhichClosesWhenTheLastIsRemoved() throws Exception {
        // One favourite makes the profile's count read "1", and removing it empties the list.
        ask("addfavourites?recipe=102&user=1");
        HomeScreen_Activity home = start(HomeScreen_Activity.class, new Intent());
        // Position 6 is the profile entry.
        clickDrawer(home, 6);
        final TextView count = home.findViewById(R.id.profile_numberOfUserFavorites);
        waitFor(() -> "1".equals(count.getText().toString()));
        // Tapping the count block opens MyFavoritesActivity as its own screen, not as a fragment
        // inside home.
        home.findViewById(R.id.profile_numberOfUserFavoritesDiv).performClick();
        final MyFavoritesActivity favourites = next(home, MyFavoritesActivity.class);
        final ListView list = favourites.findViewById(R.id.my_favorites_list_view);
        until(() -> list.getChildCount() == 1 && list.isShown());
        assertTrue(texts(list).contains("Butter Chicken"));

        row(list, "Butter Chicken").findViewById(R.id.my_favorites_list_item_favorites_img).performClick();
        clickInLatestDialog(R.id.custom_error_dialog_ok);
        // Removing the only row finishes the activity instead of leaving an empty list.
        waitFor(favourites::isFinishing);
        // With no favourites left, the server answers status false, which confirms that the
        // removal reached it.
        assertFalse(ask("getfavourites?user=1").get("status").getAsBoolean());
    }

    @Test
    public void aRemovalTheServerRefusesShowsItsMessageAndKeepsTheRow() throws Exception {
        // The recipe is removed on the server only after the list has loaded, so the screen still
        // shows a row the server no longer has.
        ask("addfavourites?recipe=104&user=1");
        final MyFavoritesActivity favourites = start(MyFavoritesActivity.class, new Intent());
        final ListView list = favourites.findViewById(R.id.my_favorites_list_view);
        until(() -> list.getChildCount() == 1 && list.isShown());
        ask("removefavourites?recipe=104&user=1");

        // Confirming the removal gets the server's refusal. Its message appears in the error
        // dialog, and the activity stays open with the row kept.
        row(list, "Chicken Quesadillas").findViewById(R.id.my_favorites_list_item_favorites_img).performClick();
        clickInLatestDialog(R.id.custom_error_dialog_ok);
        waitFor(() -> "This recipe is not in your favourites".equals(errorDialogText()));
        assertFalse(favourites.isFinishing());
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void favoritesDetailedActivityShowsTheFavourite() throws Exception {
        ask("addfavourites?recipe=102&user=1");
        // The activity is started directly with the two extras it reads: a list position and the
        // recipe id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoritesDetailedActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("recipeId", 102);
        final FavoritesDetailedActivity detail = start(FavoritesDetailedActivity.class, intent);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("Butter Chicken"));
        // Recipe 102 is a favourite, so the favourites button shows the removefav drawable.
        assertEquals(R.drawable.removefav, drawableOf(detail, R.id.listing_detail_addtofavorites_image));
    }
}
