/*
 * Drives the shopping list screen, hosted in the home screen's drawer or in ShoppingListActivity,
 * against a local server, and cross-checks what the rows show with what the server's shoplist
 * reply reports. Each test first adds recipes for user 1 through openList, then taps rows, picks a
 * recipe in the choice dialog or confirms removals, and waits for the resulting reload. Ticks are
 * read from the rows by ticked, which also requires each row's check image to agree with its
 * strike-through. The server flags are read by purchased, which shows that ticks are only sent
 * when the screen is left.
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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.activity.ShoppingListActivity;
import com.sa.cookwithclover.server.CloverRequestManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shopping list: by ingredient with each ingredient's recipes, narrowed to one recipe, purchased ticks,
 * removing a recipe's items and opening a recipe.
 */
public class ShoppingListTest extends AppTest {

    /**
     * Every test needs a saved user session, or the screens would not load user 1's list.
     */
    @Before
    public void signIn() {
        saveSession();
    }

    /**
     * Adds each recipe to user 1's list on the server, opens the drawer's fourth entry and waits
     * until the grouped list has rows and is on screen, so callers can inspect it at once.
     */
    private HomeScreen_Activity openList(int... recipes) throws Exception {
        for (int recipe : recipes)
            ask("addtolist?user=1&recipe=" + recipe);
        HomeScreen_Activity home = start(HomeScreen_Activity.class, new Intent());
        clickDrawer(home, 3);
        // Declared final so the polling lambda below can read it.
        final ExpandableListView list = home.findViewById(R.id.shopping_list_screen_expandable_list_view);
        until(() -> list.getChildCount() > 0 && list.isShown());
        return home;
    }

    /** Picks a recipe in the recipe choice dialog, typing its first letters to find it. */
    private static void chooseRecipe(Activity screen, String typed, final String recipe) throws Exception {
        // Tapping the spinner area opens the recipe choice dialog, which the latest-dialog lookup
        // then finds.
        screen.findViewById(R.id.shopping_list_screen_spinner_div).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.shopList_recipe_selection_editText)).setText(typed);
        final ListView choices = dialog.findViewById(R.id.shopList_recipe_selection_listView);
        // Waits for the typed prefix to narrow the choices to one row before its text is checked
        // and clicked.
        until(() -> choices.getChildCount() == 1);
        assertEquals(recipe, texts(choices).trim());
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        // Choosing a recipe must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** The stand-in's purchased flag of the item ("quantity ingredient") in the user's shopping list. */
    private String purchased(String item) throws Exception {
        // Walks each ingredient group's recipe entries and joins quantity and ingredient with a
        // space, so an entry with quantity 3 and ingredient Tomatoes matches "3 Tomatoes"; it
        // returns null when nothing matches, which callers compare with "Yes".equals so polling
        // stays safe.
        for (JsonElement group : ask("shoplist?user=1&mode=ingredient").getAsJsonArray("shopping_list"))
            for (JsonElement e : group.getAsJsonObject().getAsJsonArray("recipe")) {
                JsonObject o = e.getAsJsonObject();
                if ((o.get("quantity").getAsString() + " " + o.get("ingredient").getAsString()).equals(item))
                    return o.get("purchased").getAsString();
            }
        return null;
    }

    /** Whether the item's row shows it ticked (struck through, with the active check). */
    private static boolean ticked(View row) {
        // A row may come from the group header, the child or the single-recipe layout, so each id
        // pair is tried in turn.
        TextView text = part(row, R.id.shopList_header_list_item_name, R.id.shopList_child_list_item_name,
                R.id.shopList_singleRecipe_list_item_name);
        ImageView check = part(row, R.id.shopList_header_list_item_image, R.id.shopList_child_list_item_image,
                R.id.shopList_singleRecipe_list_item_image);
        boolean struck = (text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
        // A row whose strike-through and check image disagree fails here instead of returning a
        // tick state.
        assertEquals(struck ? R.drawable.checkactive_big : R.drawable.checkinactive_big,
                shadowOf(check.getDrawable()).getCreatedFromResId());
        return struck;
    }

    /**
     * Returns the first of the given ids present in the row; the cast to T is unchecked, so
     * callers must ask for ids of the matching view type.
     */
    private static <T extends View> T part(View row, int... ids) {
        for (int id : ids)
            if (row.findViewById(id) != null)
                return row.findViewById(id);
        throw new AssertionError("no such view in the row");
    }

    /** Taps the row of the list showing the text, as a touch on it does. */
    private static void tap(ListView list, String text) {
        View row = row(list, text);
        // Child views cover only the visible rows, so the adapter position adds the first visible
        // position: a row that is child 1 with first visible position 2 is position 3.
        int position = list.getFirstVisiblePosition() + list.indexOfChild(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Gives the click's follow-up work up to 50 ms to run before the row is inspected.
        idle(50);
    }

    @Test
    public void listsIngredientsWithTheirRecipesAndNarrowsToOneRecipe() throws Exception {
        HomeScreen_Activity home = openList(101, 102);
        ExpandableListView list = home.findViewById(R.id.shopping_list_screen_expandable_list_view);
        // Each shared ingredient's group, here Tomatoes, lists one child row per recipe, while an
        // ingredient used by one recipe shows its quantity in the group row itself.
        assertTrue(texts(list).startsWith("400 g Pasta\nTomatoes\n4 For Creamy Tomato Pasta\n3 For Butter Chicken\n250 ml Milk\n"));
        assertEquals(7, list.getExpandableListAdapter().getGroupCount());

        chooseRecipe(home, "bu", "Butter Chicken");
        assertEquals("Butter Chicken", ((TextView) home.findViewById(R.id.shopping_list_screen_heading)).getText().toString());
        // Narrowing to one recipe hides the grouped list and shows the flat list, which holds
        // Butter Chicken's four items.
        assertEquals(View.GONE, list.getVisibility());
        final ListView single = home.findViewById(R.id.shopping_list_screen_list_view);
        until(() -> single.getChildCount() == 4);
        String shown = texts(single);
        for (String item : new String[]{"800 g Chicken", "60 g Butter", "3 Tomatoes", "125 ml Cream"})
            assertTrue(shown, shown.contains(item + "\n"));
    }

    @Test
    public void ticksGoToTheServerWhenTheScreenIsLeftAndComeBackOnTheNextLoad() throws Exception {
        HomeScreen_Activity home = openList(101, 102);
        ExpandableListView list = home.findViewById(R.id.shopping_list_screen_expandable_list_view);
        tap(list, "3 For Butter Chicken");
        assertTrue(ticked(row(list, "3 For Butter Chicken")));
        chooseRecipe(home, "cr", "Creamy Tomato Pasta");
        final ListView single = home.findViewById(R.id.shopping_list_screen_list_view);
        until(() -> single.getChildCount() == 4);
        tap(single, "250 ml Milk");
        assertTrue(ticked(row(single, "250 ml Milk")));
        // The tap changed only the screen; the server still reports the item unpurchased.
        assertEquals("No", purchased("250 ml Milk"));

        // Leaving the screen through the drawer is what sends the ticks, so the flag is polled
        // until it turns to Yes.
        clickDrawer(home, 0);
        waitFor(() -> "Yes".equals(purchased("250 ml Milk")));
        // Ticking "3 For Butter Chicken" marked only that recipe's 3 Tomatoes, while Creamy Tomato
        // Pasta's 4 Tomatoes stay unpurchased.
        assertEquals("Yes", purchased("3 Tomatoes"));
        assertEquals("No", purchased("4 Tomatoes"));

        clickDrawer(home, 3);
        final ExpandableListView again = home.findViewById(R.id.shopping_list_screen_expandable_list_view);
        // Reopening reloads from the server, so these rows prove the ticks were stored.
        until(() -> again.getChildCount() > 0 && again.isShown());
        assertTrue(ticked(row(again, "3 For Butter Chicken")));
        assertFalse(ticked(row(again, "4 For Creamy Tomato Pasta")));
        assertTrue(ticked(row(again, "250 ml Milk")));
        assertFalse(ticked(row(again, "400 g Pasta")));
    }

    @Test
    public void anIngredientIsTickedWhenAllItsRecipesAreAndTickingItTicksThemAll() throws Exception {
        HomeScreen_Activity home = openList(101, 102);
        ExpandableListView list = home.findViewById(R.id.shopping_list_screen_expandable_list_view);
        tap(list, "4 For Creamy Tomato Pasta");
        // A group with two recipe children stays unticked until both of them are ticked.
        assertFalse(ticked(row(list, "Tomatoes")));
        tap(list, "3 For Butter Chicken");
        assertTrue(ticked(row(list, "Tomatoes")));

        // Tapping an already ticked group clears the group and every one of its children.
        tap(list, "Tomatoes");
        assertFalse(ticked(row(list, "Tomatoes")));
        assertFalse(ticked(row(list, "4 For Creamy Tomato Pasta")));
        assertFalse(ticked(row(list, "3 For Butter Chicken")));
        // A group without children ticks directly.
        tap(list, "400 g Pasta");
        assertTrue(ticked(row(list, "400 g Pasta")));
    }

    @Test
    public void aRecipesItemsAreRemovedAfterConfirmation() throws Exception {
        HomeScreen_Activity home = openList(101, 102);
        chooseRecipe(home, "b", "Butter Chicken");
        home.findViewById(R.id.shopping_list_screen_recipeRemoveImage).performClick();
        assertEquals("Are you sure you want to remove this recipe from your shopping list", errorDialogText());
        clickInLatestDialog(R.id.custom_error_dialog_cancel);
        // After cancelling, the second group, Tomatoes, still holds both recipes' entries on the
        // server.
        assertEquals(2, ask("shoplist?user=1&mode=ingredient").getAsJsonArray("shopping_list")
                .get(1).getAsJsonObject().getAsJsonArray("recipe").size());

        home.findViewById(R.id.shopping_list_screen_recipeRemoveImage).performClick();
        clickInLatestDialog(R.id.custom_error_dialog_ok);
        waitForToast("Recipe removed from your shopping list");
        final ExpandableListView list = home.findViewById(R.id.shopping_list_screen_expandable_list_view);
        // Confirming removes the recipe, reloads the grouped list and resets the recipe choice to
        // All Recipes.
        until(() -> list.isShown() && texts(list).startsWith("400 g Pasta\n4 Tomatoes\n"));
        assertFalse(texts(list).contains("Butter Chicken"));
        assertEquals("All Recipes", ((TextView) home.findViewById(R.id.shopping_list_screen_dropDownText)).getText().toString());
        // Butter Chicken's four items include three ingredients no other recipe uses, so seven
        // groups drop to four, with Tomatoes kept for the pasta.
        assertEquals(4, ask("shoplist?user=1&mode=ingredient").getAsJsonArray("shopping_list").size());
    }

    @Test
    public void aRecipeOpensItsDetailWhereRemovingItReloadsTheList() throws Exception {
        HomeScreen_Activity home = openList(103);
        chooseRecipe(home, "ch", "Cheese Omelette");
        home.findViewById(R.id.shopping_list_screen_recipeImage).performClick();
        // The recipe image starts the detail screen for a result with request code 1000; the test
        // builds that screen itself from the recorded intent.
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1000, opened.requestCode);
        assertEquals(ListingDetailedActivity.class.getName(), opened.intent.getComponent().getClassName());
        final ListingDetailedActivity detail = start(ListingDetailedActivity.class, opened.intent);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("Cheese Omelette"));
        // The icon shows that the recipe is already on the shopping list.
        assertEquals(R.drawable.removeshoppinglist, drawableOf(detail, R.id.listing_detail_addtoshoplist_image));

        detail.findViewById(R.id.listing_detail_addtoshoplist).performClick();
        clickInLatestDialog(R.id.custom_error_dialog_ok);
        waitFor(detail::isFinishing);
        // The detail's result is handed back by hand, which triggers the reload; since recipe 103
        // was the only one on the list, the empty-list view appears.
        shadowOf(home).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        final View empty = home.findViewById(R.id.shopping_list_screen_emptyList_div);
        until(empty::isShown);
    }

    @Test
    public void shoppingListActivityShowsTheSameList() throws Exception {
        ask("addtolist?user=1&recipe=104");
        ShoppingListActivity screen = start(ShoppingListActivity.class, new Intent());
        final ExpandableListView list = screen.findViewById(R.id.shopping_list_screen_expandable_list_view);
        until(() -> list.getChildCount() > 0 && list.isShown());
        // All three of this recipe's ingredients belong to it alone, so each shows as a single
        // group row with no children.
        assertEquals("4 Tortillas\n200 g Chicken\n2 Tomatoes\n", texts(list));
        chooseRecipe(screen, "c", "Chicken Quesadillas");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shopping_list_screen_list_view).getVisibility());
    }

    @Test
    public void aLoadThatFailsShowsTheListPaneAgain() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the load fails with a connection
        // error.
        CloverRequestManager.baseUrl = "http://127.0.0.1:1/";      // the connection is lost
        ShoppingListActivity screen = start(ShoppingListActivity.class, new Intent());
        final View progress = screen.findViewById(R.id.shopping_list_screen_progress_div);
        until(() -> progress.getVisibility() == View.GONE);
        settle(screen);
        // After the failure the progress view is gone and the main pane is visible again.
        assertTrue(screen.findViewById(R.id.shopping_list_screen_mainDiv).isShown());
    }

    @Test
    public void recipeChoiceNarrowsWithEachLetterAndWidensAgainWhenOneIsDeleted() throws Exception {
        HomeScreen_Activity home = openList(101, 102, 103);
        home.findViewById(R.id.shopping_list_screen_spinner_div).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText box = dialog.findViewById(R.id.shopList_recipe_selection_editText);
        final ListView choices = dialog.findViewById(R.id.shopList_recipe_selection_listView);
        // The dialog lists All Recipes followed by the three added recipes.
        assertEquals(4, choices.getAdapter().getCount());
        assertEquals("All Recipes", choices.getAdapter().getItem(0));

        box.setText("c");
        // The prefix c keeps Creamy Tomato Pasta and Cheese Omelette, and ch keeps only Cheese
        // Omelette.
        waitFor(() -> choices.getAdapter().getCount() == 2);
        box.setText("ch");
        waitFor(() -> choices.getAdapter().getCount() == 1);
        assertEquals("Cheese Omelette", choices.getAdapter().getItem(0));
        // Shortening the text back to c widens the choices to two again.
        box.setText("c");
        waitFor(() -> choices.getAdapter().getCount() == 2);
        box.setText("x");
        waitFor(() -> choices.getAdapter().getCount() == 0);
        box.setText("b");
        waitFor(() -> choices.getAdapter().getCount() == 1);
        box.setText("");
        // Empty text brings back all four entries, All Recipes included.
        waitFor(() -> choices.getAdapter().getCount() == 4);
    }
}
