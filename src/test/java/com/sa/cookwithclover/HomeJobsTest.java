/*
 * Covers home as the launcher reaches it: the recipe pager and news list, the drawer entries with
 * their action-bar titles, logout, the drawer header and the help pages. The home helper drives
 * SplashScreenActivity through to HomeScreen_Activity and waits for the news to load. Other tests
 * build on the activity it returns, using pick to choose a drawer row and shown to read which
 * fragment fills main_content. HomeRecipeManager keeps loaded home data in a singleton, so
 * freshHome clears it before each test and every run fetches from the server again.
 */
package com.sa.cookwithclover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sa.cookwithclover.activity.DetailedNewsActivity;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.activity.Login_Registration_Activity;
import com.sa.cookwithclover.activity.SplashScreenActivity;
import com.sa.cookwithclover.fragments.CloverClub_fragment;
import com.sa.cookwithclover.fragments.Help_fragment;
import com.sa.cookwithclover.fragments.Home_fragment;
import com.sa.cookwithclover.fragments.Recipes_filter_fragment;
import com.sa.cookwithclover.fragments.ShoppingList_fragment;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.slide_fragments.MealPlannerFragment_slide;
import com.sa.cookwithclover.slide_fragments.MyFavouritesFragment_slide;
import com.sa.cookwithclover.slide_fragments.UserProfileFragment_slide;
import com.sa.cookwithclover.uimodals.HomeRecipeManager;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home: the pager of the server's recipes and the news list; the drawer's entries and its profile header; help.
 */
public class HomeJobsTest extends AppTest {

    @Before
    public void freshHome() {
        // The home data is cached in a singleton once loaded; each test starts as a new app would.
        HomeRecipeManager.getInstance().setHomeRecipeInfo(null);
        // The news is cleared as well as the recipes, because home() waits for a non-empty news
        // adapter and could otherwise pass on the last test's list.
        HomeRecipeManager.getInstance().setHomeNews(null);
        saveSession();
    }

    /** Home as the launcher opens it with a session: the splash fetches the filters first. */
    static HomeScreen_Activity home() throws Exception {
        // The clock is run on 2000 ms before the splash can finish; waitFor then polls until it
        // has.
        final SplashScreenActivity splash = start(SplashScreenActivity.class, new Intent());
        idle(2000);
        waitFor(() -> splash.isFinishing());
        // The splash hands on by starting home, which next picks up as the activity it started.
        final HomeScreen_Activity home = next(splash, HomeScreen_Activity.class);
        final ListView news = (ListView) home.findViewById(R.id.home_news_events_listView);
        // A non-empty news adapter marks home's data as loaded; the pager and drawer checks rely
        // on it.
        waitFor(() -> news.getAdapter().getCount() > 0);
        settle(home);
        return home;
    }

    /**
     * main_content is the container whose fragment each drawer entry replaces.
     */
    static Fragment shown(HomeScreen_Activity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** The drawer's row at the position, clicked as a user does. */
    static void pick(HomeScreen_Activity home, int position) {
        // The drawer is opened first, as a user must do, before its row is clicked.
        home.openDrawer();
        clickDrawer(home, position);
    }

    @Test
    public void homeShowsTheServersRecipesAndNewsAndOpensThem() throws Exception {
        HomeScreen_Activity home = home();

        ViewPager pager = (ViewPager) home.findViewById(R.id.home_recipes_view_pager);
        // The seeded data gives four pager pages; the first is Creamy Tomato Pasta, which opens
        // ListingDetailedActivity with its id 101.
        assertEquals(4, pager.getAdapter().getCount());
        View page = pager.getChildAt(0);
        assertEquals("Creamy Tomato Pasta",
                ((TextView) page.findViewById(R.id.home_recipes_pager_item_name)).getText().toString());
        page.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ListingDetailedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("recipeId", 0));

        ListView news = (ListView) home.findViewById(R.id.home_news_events_listView);
        assertEquals(3, news.getAdapter().getCount());
        String first = texts(news.getChildAt(0));
        assertTrue(first, first.startsWith("New season of Cook with Clover"));
        // A news row opens DetailedNewsActivity with the item's id in the "id" extra.
        news.getChildAt(0).performClick();
        Intent item = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailedNewsActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(201, item.getIntExtra("id", 0));
    }

    @Test
    public void drawerEntriesOpenTheirScreensWithTheirTitles() throws Exception {
        HomeScreen_Activity home = home();
        assertTrue(shown(home) instanceof Home_fragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.custom_action_bar_title_image).getVisibility());

        // screens and titles are parallel arrays for drawer positions 1 to 5: index i is checked
        // after picking position i + 1.
        Class<?>[] screens = {Recipes_filter_fragment.class, MealPlannerFragment_slide.class,
                ShoppingList_fragment.class, MyFavouritesFragment_slide.class, CloverClub_fragment.class};
        String[] titles = {"Search Recipes", "Meal Planner", "Shopping List", "My Favorites", "Clover Club"};
        for (int i = 0; i < screens.length; i++) {
            pick(home, i + 1);
            assertTrue(titles[i], screens[i].isInstance(shown(home)));
            assertEquals(titles[i], home.actionText.getText().toString());
            assertEquals(View.VISIBLE, home.actionText.getVisibility());
        }
        // Profile shows the user's name instead of a title, help has its own title, and home hides
        // the text title again.
        pick(home, 6);
        assertTrue(shown(home) instanceof UserProfileFragment_slide);
        assertEquals(View.VISIBLE, home.actionUserName.getVisibility());
        pick(home, 7);
        assertTrue(shown(home) instanceof Help_fragment);
        assertEquals("Help", home.actionText.getText().toString());
        pick(home, 0);
        assertTrue(shown(home) instanceof Home_fragment);
        assertEquals(View.GONE, home.actionText.getVisibility());

        // Position 8 is logout. It asks for confirmation in a dialog, and its icon is read from
        // the row the adapter builds for that position.
        pick(home, 8);
        ListView drawer = home.findViewById(R.id.drawer);
        ImageView logoutIcon = drawer.getAdapter().getView(8, null, drawer).findViewById(R.id.nav_drawer_image);
        assertEquals(R.drawable.logout_new_white, shadowOf(logoutIcon.getDrawable()).getCreatedFromResId());
        Dialog logout = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to log out?", texts(logout.findViewById(R.id.custom_error_dialog_title)).trim());
        logout.findViewById(R.id.custom_error_dialog_ok).performClick();
        // Confirming ends the session, opens the login screen and finishes home.
        assertFalse(SessionManager.isUserSessionValid(RuntimeEnvironment.getApplication()));
        next(home, Login_Registration_Activity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void cancellingTheLogoutKeepsTheShownScreensActions() throws Exception {
        HomeScreen_Activity home = home();
        pick(home, 6);
        pick(home, 8);
        // Cancelling leaves the profile shown, and its options icon still responds: a tap switches
        // it to the tickbutton drawable.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_cancel).performClick();
        home.actionOptionsIcon.performClick();
        assertEquals(R.drawable.tickbutton, shadowOf(home.actionOptionsIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void drawerHeaderOpensTheProfile() throws Exception {
        HomeScreen_Activity home = home();
        home.openDrawer();
        settle(home);
        // The header is clicked only after the opened drawer has settled.
        home.findViewById(R.id.drawer_userProfile_div).performClick();
        settle(home);
        assertTrue(shown(home) instanceof UserProfileFragment_slide);
        // The name fills in once the profile loads, so the test waits for non-empty text before
        // comparing it.
        waitFor(() -> home.actionUserName.getText().length() > 0);
        assertEquals("Clover Cook", home.actionUserName.getText().toString());
    }

    @Test
    public void helpPagesEndWithGotItAndSkipReturnsHome() throws Exception {
        HomeScreen_Activity home = home();
        pick(home, 7);
        // Help has five pages and shows Skip at first; Skip returns straight to home.
        ViewPager pages = (ViewPager) home.findViewById(R.id.help_screen_view_pager);
        assertEquals(5, pages.getAdapter().getCount());
        assertTrue("the pager shows once the slide-up ends", pages.isShown());
        assertTrue(texts(home.findViewById(R.id.help_screen_bottomDiv)).contains("Swipe to see more"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.help_screen_skip).getVisibility());
        home.findViewById(R.id.help_screen_skip).performClick();
        settle(home);
        assertTrue(shown(home) instanceof Home_fragment);

        pick(home, 7);
        pages = (ViewPager) home.findViewById(R.id.help_screen_view_pager);
        // Jumping without animation to the last page, index 4, hides Skip and shows Got it, which
        // also returns to home.
        pages.setCurrentItem(4, false);
        settle(home);
        View gotIt = home.findViewById(R.id.help_screen_got_it);
        assertEquals(View.VISIBLE, gotIt.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.help_screen_skip).getVisibility());
        gotIt.performClick();
        settle(home);
        assertTrue(shown(home) instanceof Home_fragment);
    }

    @Test
    public void homePagerShowsFiveRecipesAtMost() throws Exception {
        // Three recipes are deep-copied, so the originals stay unchanged, and given new IDs 900,
        // 901 and 902. restartServer then serves the enlarged data, and the pager must still cap
        // at five pages.
        JsonObject data = seedData();
        JsonArray recipes = data.getAsJsonArray("recipes");
        for (int i = 0; i < 3; i++) {
            JsonObject copy = recipes.get(i).getAsJsonObject().deepCopy();
            copy.addProperty("ID", 900 + i);
            recipes.add(copy);
        }
        restartServer(data);

        HomeScreen_Activity home = home();
        assertEquals(5, ((ViewPager) home.findViewById(R.id.home_recipes_view_pager)).getAdapter().getCount());
    }
}
