/*
 * Walks the recipe flow from the home screen's filter to the results listing and on to one
 * recipe's detail, checking each screen against the server's recipes. The listing helper opens the
 * filter from the drawer and expands groups. It then taps values by flat position, submits, and
 * waits for either results or the error view. Each test works on the RecipeListing_Activity that
 * listing returns. Before each test the shared HomeRecipeManager's home data is cleared and a
 * session is saved. tap and titles only see rows currently laid out, so positions are scrolled
 * into view before use.
 */
package com.sa.cookwithclover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.activity.RecipeListing_Activity;
import com.sa.cookwithclover.activity.YoutubePlayerActivity;
import com.sa.cookwithclover.server.CloverRequestManager;
import com.sa.cookwithclover.uimodals.HomeRecipeManager;

import org.junit.Before;
import org.junit.Test;

/**
 * Recipes: the filter screen with the splash's filter groups, the listing it opens (grid/list, search, dropping a
 * filter) and a recipe's detail (tabs, play, share).
 */
public class RecipeJobsTest extends AppTest {

    @Before
    public void freshHome() {
        // HomeRecipeManager is reached through getInstance, so its home recipes and news are
        // nulled before each test to keep one test's data out of the next.
        HomeRecipeManager.getInstance().setHomeRecipeInfo(null);
        HomeRecipeManager.getInstance().setHomeNews(null);
        saveSession();
    }

    /** Clicks the row at the flat position of the list, scrolled into view, as a user taps it. */
    private static void tap(Activity activity, AdapterView<?> list, int position) {
        // setSelection scrolls the position onto the screen. getChildAt counts only laid-out rows,
        // hence the offset by the first visible position: position 7 with first visible 3 is child
        // 4.
        list.setSelection(position);
        settle(activity);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Fires the list's item-click handling with the row, its flat position and its ID.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle(activity);
    }

    /** The titles the list shows, one a line. */
    private static String titles(AdapterView<?> list, int id) {
        // Reads the title view of each laid-out row, so only rows on screen are included.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            out.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append('\n');
        return out.toString();
    }

    /**
     * Home, the Recipes entry of the drawer, Meal Time and Cuisine opened and the values at the given flat positions
     * chosen (Breakfast 1 .. Dinner 4, Italian 6 .. Mexican 9), the search typed, submitted: the listing.
     */
    private RecipeListing_Activity listing(String search, int... values) throws Exception {
        // HomeJobsTest helpers open the home screen and pick drawer entry 1, the recipe filter.
        HomeScreen_Activity home = HomeJobsTest.home();
        HomeJobsTest.pick(home, 1);
        ExpandableListView groups = (ExpandableListView) home.findViewById(R.id.recipe_filter_mealTime_expandable_list_view);
        // There are five filter groups; the first four are visible at once, and the fifth only
        // after scrolling to it.
        assertEquals(5, groups.getExpandableListAdapter().getGroupCount());
        assertTrue(texts(groups), texts(groups).startsWith("Meal Time\nCuisine\nDietary Requirements\nIngredients\n"));
        groups.setSelection(4);
        settle(home);
        assertTrue(texts(groups), texts(groups).endsWith("Preparation Time\n"));
        // Expanding Meal Time at 0 puts its four values at 1..4, moving Cuisine to flat position 5
        // with its values from 6 on. The taps must go in this order for those positions to hold.
        tap(home, groups, 0);
        tap(home, groups, 5);
        for (int value : values)
            tap(home, groups, value);
        ((EditText) home.findViewById(R.id.search_editText)).setText(search);
        // Submitting starts the listing, and next returns that started activity.
        home.findViewById(R.id.recipe_filter_submit_btn).performClick();

        final RecipeListing_Activity listing = next(home, RecipeListing_Activity.class);
        final ListView list = (ListView) listing.findViewById(R.id.recipe_listing_listView);
        final View error = listing.findViewById(R.id.recipe_listing_screen_error_div);
        // The wait ends on either rows or the error view, so the same helper serves the no-match
        // test.
        waitFor(() -> list.getAdapter().getCount() > 0 || error.getVisibility() == View.VISIBLE);
        settle(listing);
        return listing;
    }

    @Test
    public void filterOpensTheMatchingListingWhichSwitchesViewsSearchesAndDropsAFilter() throws Exception {
        final RecipeListing_Activity listing = listing("", 4, 7);      // Dinner, Indian
        final ListView list = (ListView) listing.findViewById(R.id.recipe_listing_listView);
        AdapterView<?> chips = (AdapterView<?>) listing.findViewById(R.id.recipeListing_horizontalList);
        // Each chosen value appears as a chip.
        assertEquals("Dinner\nIndian\n", texts(chips));
        assertEquals("Butter Chicken\n", titles(list, R.id.recipe_listing_item_list_name));

        // Grid and list.
        View grid = listing.findViewById(R.id.recipe_listing_gridView);
        // The same image toggles from list to grid and, on a second tap, back.
        listing.findViewById(R.id.recipe_listing_listView_img).performClick();
        settle(listing);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Butter Chicken\n", titles((AdapterView<?>) grid, R.id.recipe_listing_item_grid_name));
        listing.findViewById(R.id.recipe_listing_listView_img).performClick();
        settle(listing);
        assertEquals(View.VISIBLE, list.getVisibility());

        // Drop "Indian": all the dinners.
        tap(listing, chips, 1);
        waitFor(() -> list.getAdapter().getCount() == 2);
        settle(listing);
        assertEquals("Dinner\n", texts(chips));
        assertEquals("Creamy Tomato Pasta\nButter Chicken\n", titles(list, R.id.recipe_listing_item_list_name));

        // Search by title, then close the search.
        listing.findViewById(R.id.recipeListing_search_button).performClick();
        EditText search = (EditText) listing.findViewById(R.id.recipe_listing_search_edittext);
        // The search field filters as the text changes, without a submit.
        search.setText("pasta");
        waitFor(() -> list.getAdapter().getCount() == 1);
        settle(listing);
        assertEquals("Creamy Tomato Pasta\n", titles(list, R.id.recipe_listing_item_list_name));
        // A search matching nothing shows no recipe; the next one searches all the dinners again.
        search.setText("xyzzy");
        // Both adapters are empty, so the grid is filtered along with the list.
        waitFor(() -> list.getAdapter().getCount() == 0 && ((AdapterView<?>) grid).getAdapter().getCount() == 0);
        // After an empty result, butter still matches from the full dinner set, so a new search
        // does not start from the empty one.
        search.setText("butter");
        waitFor(() -> list.getAdapter().getCount() == 1);
        settle(listing);
        assertEquals("Butter Chicken\n", titles(list, R.id.recipe_listing_item_list_name));
        // Closing the search restores both dinners.
        listing.findViewById(R.id.recipe_listing_close_editText).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        settle(listing);
        assertEquals("Creamy Tomato Pasta\nButter Chicken\n", titles(list, R.id.recipe_listing_item_list_name));

        // A request that fails (the connection lost) shows the listing again, its search and toggle usable.
        CloverRequestManager.baseUrl = "http://127.0.0.1:1/";
        // Port 1 on localhost refuses the connection; tapping chip 0, Dinner, then makes a request
        // that fails.
        tap(listing, chips, 0);
        final View progress = listing.findViewById(R.id.recipe_listing_screen_progress_div);
        // Waits with the clock running until the progress view is hidden, then checks that the
        // main view is shown and both controls are enabled.
        RecipeActionsTest.until(() -> progress.getVisibility() == View.GONE);
        settle(listing);
        assertTrue(listing.findViewById(R.id.recipe_listing_mainDiv).isShown());
        assertTrue(listing.findViewById(R.id.recipeListing_search_button).isEnabled());
        assertTrue(listing.findViewById(R.id.recipe_listing_listView_img).isEnabled());
    }

    @Test
    public void recipeDetailShowsItsTabsPlaysAndShares() throws Exception {
        RecipeListing_Activity listing = listing("", 4, 7);      // Dinner, Indian
        ListView list = (ListView) listing.findViewById(R.id.recipe_listing_listView);
        // The first row is Butter Chicken under the Dinner and Indian filter; clicking the row
        // view starts the detail.
        list.getChildAt(0).performClick();
        final ListingDetailedActivity detail = next(listing, ListingDetailedActivity.class);
        final TextView name = (TextView) detail.findViewById(R.id.listing_detail_item_name);
        waitFor(() -> name.getText().length() > 0);
        settle(detail);

        assertEquals("Butter Chicken", name.getText().toString());
        assertEquals("Medium", texts(detail.findViewById(R.id.listing_detail_item_list_difficulty)).trim());
        assertEquals("50 Mins", texts(detail.findViewById(R.id.recipe_listing_detail_item_list_preptime)).trim());
        assertEquals("6", texts(detail.findViewById(R.id.recipe_listing_detail_item_list_serves)).trim());
        // The rating is compared within 0.01.
        assertEquals(4.5f, ((RatingBar) detail.findViewById(R.id.listing_detail_item_rating)).getRating(), 0.01f);

        ListView ingredients = (ListView) detail.findViewById(R.id.listing_detail_ingredientListView);
        ListView method = (ListView) detail.findViewById(R.id.listing_detail_methodListView);
        ListView photos = (ListView) detail.findViewById(R.id.listing_detail_userPhotosListView);
        assertEquals(View.VISIBLE, ingredients.getVisibility());
        // The ingredients list is scrolled so the row holding 800 g Chicken is laid out.
        ingredients.setSelection(1);
        settle(detail);
        assertTrue(texts(ingredients), texts(ingredients).contains("800 g Chicken"));
        // The method tab shows its list and hides the ingredients; it is then scrolled to row 4
        // before the last step is checked.
        detail.findViewById(R.id.listing_detail_method_div).performClick();
        settle(detail);
        assertEquals(View.VISIBLE, method.getVisibility());
        assertEquals(View.GONE, ingredients.getVisibility());
        method.setSelection(4);
        settle(detail);
        assertTrue(texts(method), texts(method).contains("Serve with rice."));
        detail.findViewById(R.id.listing_detail_userPhotos_div).performClick();
        settle(detail);
        assertEquals(View.VISIBLE, photos.getVisibility());
        // There is one photo row besides the headers.
        assertEquals(1, photos.getAdapter().getCount() - photos.getHeaderViewsCount());

        detail.findViewById(R.id.listing_detail_youtube_video_play).performClick();
        // The play control starts YoutubePlayerActivity, which is started here by hand; it in turn
        // starts an ACTION_VIEW intent for the video's watch URL.
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), play.getComponent().getClassName());
        YoutubePlayerActivity player = start(YoutubePlayerActivity.class, play);
        Intent video = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString(), video.getDataString().equals("https://www.youtube.com/watch?v=Rz8mW4vBn1E"));

        detail.findViewById(R.id.listing_detail_share).performClick();
        // Share goes through a chooser wrapping an ACTION_SEND intent whose text is recipe 102's
        // page under the server's base URL.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(server.getBaseUrl() + "recipes/102", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void listingWithoutChoicesTakesEveryDietaryValueAndTheTypedSearchWhichWidensAsItIsShortened() throws Exception {
        // No filter values are chosen and chicken is typed into the filter's search; the listing
        // carries that text into its own search field.
        RecipeListing_Activity listing = listing("chicken");
        final ListView list = (ListView) listing.findViewById(R.id.recipe_listing_listView);
        EditText search = (EditText) listing.findViewById(R.id.recipe_listing_search_edittext);
        assertEquals("chicken", search.getText().toString());
        waitFor(() -> list.getAdapter().getCount() == 2);
        settle(listing);
        assertEquals("Butter Chicken\nChicken Quesadillas\n", titles(list, R.id.recipe_listing_item_list_name));

        // Shortening the text to ch widens the match to three recipes.
        search.setText("ch");
        waitFor(() -> list.getAdapter().getCount() == 3);
        settle(listing);
        assertTrue(titles(list, R.id.recipe_listing_item_list_name).startsWith("Butter Chicken\nCheese Omelette\n"));
        // titles reads only laid-out rows, so the list is scrolled to row 2 before the last titles
        // are read.
        list.setSelection(2);
        settle(listing);
        assertTrue(titles(list, R.id.recipe_listing_item_list_name).endsWith("Cheese Omelette\nChicken Quesadillas\n"));
    }

    @Test
    public void noMatchingRecipeShowsTheErrorView() throws Exception {
        // Breakfast with Indian matches no recipe, so the error view shows and the adapter is
        // empty.
        RecipeListing_Activity listing = listing("", 1, 7);     // Breakfast, Indian
        assertEquals(View.VISIBLE, listing.findViewById(R.id.recipe_listing_screen_error_div).getVisibility());
        assertEquals(0, ((ListView) listing.findViewById(R.id.recipe_listing_listView)).getAdapter().getCount());
    }
}
