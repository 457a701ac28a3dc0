/*
 * Drives the meal planner through its day and week views: adding food via AddMealsActivity and
 * DetailedListingActivity, opening and removing plans, and the planner opened from the profile.
 * Plans are seeded and read back with plain HTTP GET requests to the test server, so each check
 * compares a screen with the server's stored plans. Dates are yyyy-MM-dd strings in the default
 * time zone, and weekdays are indexed Monday=0 to Sunday=6, matching the planner's day strip and
 * week lists. Some tests point CloverRequestManager.baseUrl at an address that cannot answer and
 * then set it back, so the order of those steps matters.
 */
package com.sa.cookwithclover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sa.cookwithclover.activity.AddMealsActivity;
import com.sa.cookwithclover.activity.DetailedListingActivity;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.activity.MealPlannerActivity;
import com.sa.cookwithclover.fragments.MealPlanner_fragment;
import com.sa.cookwithclover.server.CloverRequestManager;
import com.sa.cookwithclover.stub.CloverServer;
import com.sa.cookwithclover.util.Constant;
import com.sa.cookwithclover.util.Util;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Scanner;
import java.util.TimeZone;

/**
 * The meal planner: day and week views, adding food, opening and removing a plan, and the planner
 * opened from the profile.
 */
public class MealPlannerTest extends AppTest {
    /**
     * Day strip cell ids from Monday to Sunday, indexed by the same Monday=0 weekday that today()
     * and dayCell compute.
     */
    private static final int[] DAY_CELLS = {R.id.mealPlanner_dayView_pager_list_item_monday,
            R.id.mealPlanner_dayView_pager_list_item_tuesday, R.id.mealPlanner_dayView_pager_list_item_wednesday,
            R.id.mealPlanner_dayView_pager_list_item_thursday, R.id.mealPlanner_dayView_pager_list_item_friday,
            R.id.mealPlanner_dayView_pager_list_item_saturday, R.id.mealPlanner_dayView_pager_list_item_sunday};
    /**
     * Week view list ids, one per day with Monday at index 0, so WEEK_LISTS[today()] is today's
     * list.
     */
    private static final int[] WEEK_LISTS = {R.id.mealPlanner_weekView_monday_list, R.id.mealPlanner_weekView_tuesday_list,
            R.id.mealPlanner_weekView_wednesday_list, R.id.mealPlanner_weekView_thrusday_list,
            R.id.mealPlanner_weekView_friday_list, R.id.mealPlanner_weekView_saturday_list,
            R.id.mealPlanner_weekView_sunday_list};

    @Test
    public void dayViewShowsTheDaysMealsAndTheDayChosenInTheStripOrThePicker() throws Exception {
        // other is a day of this week other than today: tomorrow, or Saturday when today is Sunday
        // (index 6). So Friday (4) gives Saturday (5). later is 21 days ahead, which only the date
        // picker reaches.
        String other = weekday(today() < 6 ? today() + 1 : today() - 1), later = day(21);
        plan(103, "breakfast", day(0));
        plan(104, "snacks", other);
        plan(102, "dinner", later);
        final HomeScreen_Activity home = openPlanner();
        final View dayView = home.findViewById(R.id.mealplanner_day_view_whole_div);
        // At first only today's breakfast shows, not the snack planned for the other day.
        waitFor(() -> shows(dayView, "Cheese Omelette"));
        assertFalse(texts(dayView).contains("Chicken Quesadillas"));

        // Clicking the other day's cell in the strip switches the day view to that date.
        dayCell(home, other).performClick();
        waitFor(() -> shows(dayView, "Chicken Quesadillas"));
        assertFalse(texts(dayView).contains("Cheese Omelette"));

        // In the planner, the action bar's options icon opens a DatePickerDialog.
        home.actionOptionsIcon.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = calendar(later);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(dayView, "Butter Chicken"));
        // 21 days is three weeks on, and the day pager ends on item 3, one page per week of the
        // strip.
        assertEquals(3, ((android.support.v4.view.ViewPager) home.findViewById(
                R.id.mealPlanner_dayView_view_pager)).getCurrentItem());
    }

    @Test
    public void weekViewShowsMondayToSundayForEachMealTime() throws Exception {
        // Breakfast on Monday, lunch on Wednesday and dinner on Sunday put each meal time on a
        // different day's list.
        plan(103, "breakfast", weekday(0));
        plan(101, "lunch", weekday(2));
        plan(102, "dinner", weekday(6));
        final HomeScreen_Activity home = openPlanner();
        // After the click the toggle reads "Week View".
        home.findViewById(R.id.mealPlanner_viewToggle).performClick();
        assertEquals("Week View", text(home, R.id.mealPlanner_viewToggle));
        final View monday = home.findViewById(R.id.mealPlanner_weekView_monday_list);
        waitFor(() -> shows(monday, "Cheese Omelette"));
        // The week headers use monthDay's "MMM, dd" form, checked on the first and the last day.
        assertEquals(monthDay(weekday(0)), text(home, R.id.mealplanner_week_view_monday_date));
        assertEquals(monthDay(weekday(6)), text(home, R.id.mealplanner_week_view_sunday_date));

        // Choosing a meal time refills all seven lists with that meal's plans, so Monday's
        // breakfast disappears under Lunch; idle(100) lets the lists redraw.
        home.findViewById(R.id.mealPlanner_weekView_lunch_div).performClick();
        idle(100);
        assertTrue(texts(home.findViewById(R.id.mealPlanner_weekView_wednesday_list)).contains("Creamy Tomato Pasta"));
        assertFalse(texts(monday).contains("Cheese Omelette"));
        home.findViewById(R.id.mealPlanner_weekView_dinner_div).performClick();
        idle(100);
        assertTrue(texts(home.findViewById(R.id.mealPlanner_weekView_sunday_list)).contains("Butter Chicken"));
        // Ends on Monday's list, checking that changing weeks brings Breakfast back.
        anotherWeekChoosesBreakfastAgain(home, 0);
    }

    @Test
    public void addFoodChoosesRecipesInAddMealsAndThePlannerReloadsWithThem() throws Exception {
        final HomeScreen_Activity home = openPlanner();
        final View dayView = home.findViewById(R.id.mealplanner_day_view_whole_div);
        // Add food on the lunch row starts AddMealsActivity for a result with meal type "Lunch"
        // and today's date.
        home.findViewById(R.id.mealPlanner_dayView_lunch_addFood).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("Lunch", intent.getStringExtra("mealType"));
        assertEquals(day(0), intent.getStringExtra("mealDate"));

        // A controller is kept instead of start, so the test can pause and resume AddMeals around
        // the detail screen, as happens when another activity covers it.
        ActivityController<AddMealsActivity> controller = Robolectric.buildActivity(AddMealsActivity.class, intent).setup();
        final AddMealsActivity addMeals = controller.get();
        final AdapterView<?> grid = addMeals.findViewById(R.id.add_meals_screen_gridView);
        // The seeded data gives two recipes in the grid, and Add stays hidden until one is chosen.
        waitFor(() -> grid.getChildCount() == 2);
        assertTrue(texts(grid).contains("Chicken Quesadillas"));
        View add = addMeals.findViewById(R.id.add_meals_screen_addButton);
        assertEquals(View.GONE, add.getVisibility());

        int pos = position(grid, "Chicken Quesadillas");
        // A grid click opens DetailedListingActivity, whose select button reads "Add the recipe"
        // and finishes it.
        grid.performItemClick(grid.getChildAt(pos), pos, pos);
        controller.pause();
        DetailedListingActivity detail = next(addMeals, DetailedListingActivity.class);
        assertEquals("Add the recipe", text(detail, R.id.select_btn));
        detail.findViewById(R.id.select_btn).performClick();
        assertTrue(detail.isFinishing());
        controller.resume();
        // After the resume, Add is visible, showing that AddMeals kept the chosen recipe.
        assertEquals(View.VISIBLE, add.getVisibility());

        add.performClick();
        waitFor(() -> addMeals.isFinishing());
        // The plan is read from the server, not the screen, before the result goes back to home.
        assertTrue(getPlans(day(0)).contains("Chicken Quesadillas"));
        assertEquals(Activity.RESULT_OK, shadowOf(addMeals).getResultCode());
        // The result is handed to home by hand; the day view then reloads and shows the new lunch.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> shows(dayView, "Chicken Quesadillas"));
    }

    @Test
    public void aPlannedRecipeOpensItsDetail() throws Exception {
        plan(102, "dinner", day(0));
        final HomeScreen_Activity home = openPlanner();
        final ViewGroup dinner = home.findViewById(R.id.mealPlanner_dayView_dinner_list);
        waitFor(() -> dinner.getChildCount() == 1);
        ((AdapterView<?>) dinner).performItemClick(dinner.getChildAt(0), 0, 0);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ListingDetailedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(102, intent.getIntExtra("recipeId", 0));
        final ListingDetailedActivity detail = start(ListingDetailedActivity.class, intent);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("Butter Chicken"));
    }

    @Test
    public void aLongPressAndConfirmationRemovesThePlan() throws Exception {
        plan(103, "breakfast", day(0));
        plan(101, "breakfast", day(0));
        final HomeScreen_Activity home = openPlanner();
        final AdapterView<?> breakfast = home.findViewById(R.id.mealPlanner_dayView_breakfast_list);
        waitFor(() -> breakfast.getChildCount() == 2);
        // The row is found by its text rather than by an assumed order.
        int pos = position(breakfast, "Creamy Tomato Pasta");

        // The first long press is cancelled to show that the dialog closes and nothing goes; the
        // second is confirmed.
        longPress(breakfast, pos);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.custom_error_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        longPress(breakfast, pos);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_ok).performClick();
        // Once the row is gone, the server's day is read back to confirm the plan was removed
        // there while the other breakfast stays.
        waitFor(() -> breakfast.getChildCount() == 1 && !texts(breakfast).contains("Creamy Tomato Pasta"));
        assertTrue(texts(breakfast).contains("Cheese Omelette"));
        assertFalse(getPlans(day(0)).contains("Creamy Tomato Pasta"));
    }

    /** A long press that the remove dialog answers does not also open the recipe when the finger lifts. */
    @Test
    public void aLongPressOpensOnlyTheRemoveDialog() throws Exception {
        plan(102, "dinner", day(0));
        final HomeScreen_Activity home = openPlanner();
        final ViewGroup dinner = home.findViewById(R.id.mealPlanner_dayView_dinner_list);
        waitFor(() -> dinner.getChildCount() == 1);
        // the planner's window has the focus, as on a device
        ((ShadowViewRootImpl) Shadow.extract(home.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
        // The shared step sends real touch events, so the long press runs through the list's own
        // touch handling, unlike longPress, which calls the listener.
        holdFirstRowOnlyAsksToRemove(home, dinner);
    }

    /** A day that fails to load leaves the week view to read its own answer. */
    @Test
    public void aDayThatFailsToLoadLeavesTheWeekViewItsMeals() throws Exception {
        // The same other-day rule as in the day view test: tomorrow, or Saturday on a Sunday.
        String other = weekday(today() < 6 ? today() + 1 : today() - 1);
        plan(103, "breakfast", weekday(0));
        final HomeScreen_Activity home = openPlanner();
        final View progress = home.findViewById(R.id.mealPlanner_screen_progress_div);
        // Waits for the first load's progress overlay to hide; the idle(20) inside runs the clock
        // on at each poll.
        waitFor(() -> { idle(20); return progress.getVisibility() == View.GONE; });
        CloverRequestManager.baseUrl = "http://127.0.0.1:1/"; // the server is out of reach for one day's request
        dayCell(home, other).performClick();
        // The overlay shows while the failing day request runs and hides again once it fails.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> { idle(20); return progress.getVisibility() == View.GONE; });
        // The URL is restored before the week view loads, so Monday's breakfast must show even
        // though the last day request failed.
        CloverRequestManager.baseUrl = server.getBaseUrl();

        home.findViewById(R.id.mealPlanner_viewToggle).performClick();
        final View monday = home.findViewById(WEEK_LISTS[0]);
        waitFor(() -> shows(monday, "Cheese Omelette"));
    }

    @Test
    public void theProfilesMealPlansOpenThePlannerWithItsOwnCalendarAndBack() throws Exception {
        // A breakfast today makes the profile's meal plan count read "1".
        plan(103, "breakfast", day(0));
        saveSession();
        final HomeScreen_Activity home = start(HomeScreen_Activity.class, new Intent());
        settle(home);
        clickDrawer(home, 6);
        final View count = home.findViewById(R.id.profile_numberOfUserMealPlansDiv);
        waitFor(() -> shows(count, "1"));
        // The count opens MealPlannerActivity, which hosts its own MealPlanner_fragment rather
        // than using home's.
        count.performClick();
        final MealPlannerActivity planner = next(home, MealPlannerActivity.class);
        final View dayView = planner.findViewById(R.id.mealplanner_day_view_whole_div);
        waitFor(() -> shows(dayView, "Cheese Omelette"));
        assertTrue(planner.getSupportFragmentManager().findFragmentById(R.id.meal_planner_main_content)
                instanceof MealPlanner_fragment);
        planner.findViewById(R.id.mealPlanner_viewToggle).performClick();
        // today()'s list in the week view holds the breakfast planned for today.
        final View todays = planner.findViewById(WEEK_LISTS[today()]);
        waitFor(() -> shows(todays, "Cheese Omelette"));
        anotherWeekChoosesBreakfastAgain(planner, today());

        // This planner has its own calendar button, which opens a DatePickerDialog, and a back
        // layout, which finishes it.
        planner.findViewById(R.id.meal_planner_screen_calendar_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        idle(100);
        planner.findViewById(R.id.mealPlanner_screen_back_layout).performClick();
        assertTrue(planner.isFinishing());
    }

    /** Util's date stamp of the stand-in's mealdate (noon UTC) is the planner's yyyy-MM-dd day in every zone within 11 hours. */
    @Test
    public void dateStampsMatchThePlannersDayStringsAcrossTimeZones() throws Exception {
        // The default zone is shared by the whole process, so it is saved and restored in finally;
        // otherwise later tests would run in the last zone tried.
        TimeZone saved = TimeZone.getDefault();
        try {
            for (String zone : new String[]{"Pacific/Pago_Pago", "America/New_York", "UTC", "Europe/Dublin",
                    "Asia/Kolkata", "Asia/Vladivostok"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                // The dates include the 2015 European clock changes (29 March and 25 October), a
                // leap day and a year end.
                for (String date : new String[]{"2015-03-29", "2015-10-25", "2016-02-29", "2015-12-31"}) {
                    // Noon UTC in Unix seconds. For 2015-12-31, midnight UTC is 1451520000, so
                    // noon is 1451563200, which still falls on that date in any zone within 11
                    // hours of UTC.
                    long noon = utc(date) / 1000 + 12 * 3600;
                    assertEquals(zone, date, Util.getTimeStampOnlyDate((int) noon));
                    Calendar c = calendar(date);
                    assertEquals(zone, date, new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                    // Both ends of the local day must stamp as the same date: local midnight, and
                    // one second before the next local midnight.
                    assertEquals(zone, date, Util.getTimeStampOnlyDate((int) (c.getTimeInMillis() / 1000)));
                    // Adding to DATE keeps the local wall time, so the next midnight is found even
                    // on a 23- or 25-hour day.
                    c.add(Calendar.DATE, 1);
                    assertEquals(zone, date, Util.getTimeStampOnlyDate((int) (c.getTimeInMillis() / 1000 - 1)));
                }
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void aLongPressOnAPlannedMealOpensOnlyTheRemoveDialog() throws Exception {
        plan(102, "dinner", day(0));
        saveSession();
        // windowFocusChanged(true) gives the window focus, as on a device, before the touch events
        // are sent.
        final MealPlannerActivity planner = Robolectric.buildActivity(MealPlannerActivity.class, new Intent()).setup()
                .windowFocusChanged(true).get();
        final ViewGroup dinner = planner.findViewById(R.id.mealPlanner_dayView_dinner_list);
        waitFor(() -> dinner.getChildCount() == 1);
        settle(planner);
        holdFirstRowOnlyAsksToRemove(planner, dinner);
    }

    @Test
    public void aPlanRequestTheServerFailsShowsTheErrorMessage() throws Exception {
        plan(103, "breakfast", day(0));
        saveSession();
        final MealPlannerActivity planner = start(MealPlannerActivity.class, new Intent());
        waitFor(() -> shows(planner.findViewById(R.id.mealplanner_day_view_whole_div), "Cheese Omelette"));
        // The host stays reachable but every path gains a prefix, so this failure comes back from
        // the server, unlike the unreachable address used above.
        CloverRequestManager.baseUrl = server.getBaseUrl() + "gone/";
        dayCell(planner, weekday(today() < 6 ? today() + 1 : today() - 1)).performClick();
        // The failed day request shows the generic error text, and the planner stays open.
        waitFor(() -> "Something went wrong. Please try again".equals(errorDialogText()));
        assertFalse(planner.isFinishing());
    }

    @Test
    public void addingAgainAfterAnAddWithoutConnectionStoresTheRecipeOnceAndRemovingItDropsItsReminder() throws Exception {
        saveSession();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMealsActivity.class)
                .putExtra("mealType", "Lunch").putExtra("mealDate", day(0));
        // The first steps repeat choosing Chicken Quesadillas as in the add-food test.
        ActivityController<AddMealsActivity> controller = Robolectric.buildActivity(AddMealsActivity.class, intent).setup();
        final AddMealsActivity addMeals = controller.get();
        final AdapterView<?> grid = addMeals.findViewById(R.id.add_meals_screen_gridView);
        waitFor(() -> grid.getChildCount() == 2);
        int pos = position(grid, "Chicken Quesadillas");
        grid.performItemClick(grid.getChildAt(pos), pos, pos);
        controller.pause();
        next(addMeals, DetailedListingActivity.class).findViewById(R.id.select_btn).performClick();
        controller.resume();

        // A server started on port 0 takes any free port, and stopping it at once leaves a base
        // URL where nothing listens, so the first Add fails for lack of a connection.
        CloverServer off = new CloverServer(0);
        off.stop();
        CloverRequestManager.baseUrl = off.getBaseUrl();
        addMeals.findViewById(R.id.add_meals_screen_addButton).performClick();
        // Waits for the failure's dialog to close, then restores the URL and adds again.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        CloverRequestManager.baseUrl = server.getBaseUrl();
        addMeals.findViewById(R.id.add_meals_screen_addButton).performClick();
        waitFor(() -> addMeals.isFinishing());
        // One occurrence followed by more text splits into two parts, as "a X b" splits on X into
        // "a " and " b". So 2 means the recipe was stored once despite two Adds.
        assertEquals(2, getPlans(day(0)).split("Chicken Quesadillas").length);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The reminder list in preferences ends with Chicken Quesadillas' id, 104.
        assertTrue(prefs.getString(Constant.NOTIFICATIONS, "null").endsWith(",104<END>"));

        final MealPlannerActivity planner = start(MealPlannerActivity.class, new Intent());
        final AdapterView<?> lunch = planner.findViewById(R.id.mealPlanner_dayView_lunch_list);
        waitFor(() -> lunch.getChildCount() == 1);
        longPress(lunch, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_error_dialog_ok).performClick();
        waitFor(() -> !getPlans(day(0)).contains("Chicken Quesadillas") && !shows(lunch, "Chicken Quesadillas"));
        // "null" is the default given to getString, so after the removal the key is absent or
        // holds that text.
        assertEquals("null", prefs.getString(Constant.NOTIFICATIONS, "null"));
    }

    @Test
    public void addMealsSearchShowsTheRecipesMatchingTheWholeTextAndNoneWhenNothingMatches() throws Exception {
        saveSession();
        final AddMealsActivity addMeals = start(AddMealsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddMealsActivity.class).putExtra("mealType", "Lunch").putExtra("mealDate", day(0)));
        final AdapterView<?> grid = addMeals.findViewById(R.id.add_meals_screen_gridView);
        waitFor(() -> grid.getChildCount() == 2);
        // Matching uses the whole text, so "chicken" leaves one recipe and the longer text narrows
        // to exactly one other.
        type(addMeals, R.id.add_meals_screen_editText, "chicken");
        waitFor(() -> shows(grid, "Chicken Quesadillas") && grid.getChildCount() == 1);
        // the search text replaced by a longer one, as a paste over it does
        type(addMeals, R.id.add_meals_screen_editText, "creamy tomato pasta");
        waitFor(() -> shows(grid, "Creamy Tomato Pasta") && grid.getChildCount() == 1);
        type(addMeals, R.id.add_meals_screen_editText, "zzz");
        // A text that matches nothing empties the adapter, so no rows are drawn.
        waitFor(() -> grid.getAdapter().getCount() == 0);
        assertEquals(0, grid.getChildCount());
    }

    // --- steps ---

    /** Presses the list's first row, holds it past the long-press time and lifts: the remove dialog shows and no recipe opens. */
    private static void holdFirstRowOnlyAsksToRemove(Activity activity, ViewGroup list) {
        // The touch point is the centre of the row, in the list's coordinates.
        View row = list.getChildAt(0);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the tap timeout plus the long-press timeout, with 100 ms to spare, lets the
        // list report a long press before the finger lifts.
        idle(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
        // The up event keeps the press's down time, so the two events form one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
        assertEquals("Are you sure you want to remove this recipe from the meal planner", errorDialogText());
        // Nothing was started for a result, so the lift did not also count as a click.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** In the week view: Dinner, then another week and back. Breakfast is chosen again and the day's row opens its recipe. */
    private static void anotherWeekChoosesBreakfastAgain(Activity activity, int weekday) throws Exception {
        final AdapterView<?> list = activity.findViewById(WEEK_LISTS[weekday]);
        // Runs the main looper's pending tasks so the week lists are drawn before Dinner is
        // chosen.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.mealPlanner_weekView_dinner_div).performClick();
        idle(100);
        assertFalse(texts(list).contains("Cheese Omelette"));
        ViewPager weeks = activity.findViewById(R.id.mealPlanner_weekView_view_pager);
        int week = weeks.getCurrentItem();
        // Moves one week away and back (backwards unless already on the first page); the week view
        // then shows Breakfast again, so today's breakfast row returns.
        weeks.setCurrentItem(week > 0 ? week - 1 : week + 1);
        weeks.setCurrentItem(week);
        waitFor(() -> shows(list, "Cheese Omelette"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(103, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("recipeId", 0));
    }

    private HomeScreen_Activity openPlanner() throws Exception {
        saveSession();
        HomeScreen_Activity home = start(HomeScreen_Activity.class, new Intent());
        settle(home);
        // Drawer position 2 is the meal planner.
        clickDrawer(home, 2);
        return home;
    }

    private static void longPress(AdapterView<?> list, int pos) {
        // Calls the long-click listener directly and skips touch handling;
        // holdFirstRowOnlyAsksToRemove covers the touch path.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(pos), pos, pos);
    }

    /** The day strip cell of the date on the page of the day pager that holds it. */
    private static View dayCell(Activity activity, String date) {
        ViewGroup pager = activity.findViewById(R.id.mealPlanner_dayView_view_pager);
        Calendar c = calendar(date);
        // Calendar counts Sunday=1 to Saturday=7; adding 5 mod 7 maps Monday (2) to 0 and Sunday
        // (1) to 6.
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        String dd = new SimpleDateFormat("dd").format(c.getTime());
        // Each laid-out page has a cell in the same weekday slot, so the cell whose two-digit day
        // text matches the date is the one taken.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView cell = pager.getChildAt(i).findViewById(DAY_CELLS[weekday]);
            if (cell != null && cell.getText().toString().equals(dd))
                return cell;
        }
        throw new AssertionError("no day cell for " + date);
    }

    /** Whether the view shows the text once the clock has run on to the next frames. */
    private static boolean shows(View view, String text) {
        // Runs the clock on first, so this also works as a polling waitFor condition.
        idle(20);
        return texts(view).contains(text);
    }

    private static int position(AdapterView<?> list, String text) {
        // Returns a child index, which equals the adapter position only while the list shows from
        // its first item.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text))
                return i;
        throw new AssertionError(text + " not listed");
    }

    // --- dates: yyyy-MM-dd in the default zone, as the planner forms them ---

    /** Today's index Monday=0 .. Sunday=6. */
    private static int today() {
        // For example, Wednesday is 4 in Calendar, and (4 + 5) % 7 gives 2.
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /**
     * Adding to DATE rolls over month and year ends.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The date of this week's weekday, Monday=0. */
    private static String weekday(int index) {
        // If today is Thursday (3), weekday(0) is day(-3), the Monday of this week.
        return day(index - today());
    }

    private static String monthDay(String date) {
        // Uses the default locale, so 2015-12-31 reads "Dec, 31" in an English one.
        return new SimpleDateFormat("MMM, dd").format(calendar(date).getTime());
    }

    private static Calendar calendar(String date) {
        try {
            // The parsed date is midnight in the default zone.
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            return c;
        } catch (java.text.ParseException e) {
            // A bad date string fails the test as an assertion instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static long utc(String date) throws Exception {
        // Locale.ENGLISH and UTC make this parse independent of the default zone that the
        // time-zone test changes.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.parse(date).getTime();
    }

    // --- the stand-in, by plain requests ---

    private void plan(int recipe, String type, String date) throws Exception {
        // Meal types go to the server in lower case, and its reply must contain "true".
        assertTrue(get("addtomeal?user=1&recipe=" + recipe + "&mealtype=" + type + "&mealdate=" + date).contains("true"));
    }

    private String getPlans(String date) throws Exception {
        // Returns the day's plans as raw text, which the tests check by substring.
        return get("getplans?user=1&view=day&mealdate=" + date);
    }

    private String get(String query) throws Exception {
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // reply at once.
        try (InputStream in = new URL(server.getBaseUrl() + query).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
