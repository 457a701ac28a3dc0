/*
 * Checks where the launcher ends. SplashScreenActivity loads the recipe filters from the server
 * into RecipeFilterManager, then opens login when no session is saved, or home when saveSession
 * ran first. Both tests run the clock on 2000 ms and wait for the splash to finish before fetching
 * the activity it started.
 */
package com.sa.cookwithclover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.Login_Registration_Activity;
import com.sa.cookwithclover.activity.SplashScreenActivity;
import com.sa.cookwithclover.fragments.Home_fragment;
import com.sa.cookwithclover.fragments.LoginRegMainFragment;
import com.sa.cookwithclover.manager.RecipeFilterManager;

import org.junit.Test;

/**
 * The launcher: the splash fetches the recipe filters, then opens the login screen or, with a session, home.
 */
public class LaunchTest extends AppTest {

    @Test
    public void launchWithoutSessionEndsOnLoginWithTheServersFilters() throws Exception {
        final SplashScreenActivity splash = start(SplashScreenActivity.class, new Intent());
        idle(2000);
        waitFor(() -> splash.isFinishing());

        // The seeded data holds five filter groups, the first named "Meal Time".
        assertEquals(5, RecipeFilterManager.getInstance().getRecipeFilters().size());
        assertEquals("Meal Time", RecipeFilterManager.getInstance().getRecipeFilters().get(0).getName());
        Login_Registration_Activity login = next(splash, Login_Registration_Activity.class);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.login_registration_frame)
                instanceof LoginRegMainFragment);
    }

    @Test
    public void launchWithSessionEndsOnHome() throws Exception {
        saveSession();
        final SplashScreenActivity splash = start(SplashScreenActivity.class, new Intent());
        idle(2000);
        waitFor(() -> splash.isFinishing());

        HomeScreen_Activity home = next(splash, HomeScreen_Activity.class);
        // With a session the splash goes past login straight to home, which opens on
        // Home_fragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof Home_fragment);
    }
}
