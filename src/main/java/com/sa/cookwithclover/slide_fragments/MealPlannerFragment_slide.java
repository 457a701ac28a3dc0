/*
 * Turns user actions into two kinds of plan request and routes each answer back into the matching
 * lists. onCreateView builds the date tables once and then asks for today's meals. After that, the
 * toggle, both pagers, the date picker and the day pager callback each pick a date or a week and
 * call placeGetMealPlannerRequest or placeGetWeekViewMealPlannerRequest. Both builders call
 * cancelRequest before emptying lists, and dayViewRequest tells onAPIResponse which shape a
 * "getplans" answer has. A confirmed long click prunes stored notifications for the recipe, sends
 * "deleteplan", and on success reloads the same day or week.
 */
package com.sa.cookwithclover.slide_fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sa.cookwithclover.MyApplication;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.AddMealsActivity;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.adapter.MealPlannerWeekViewAdapter;
import com.sa.cookwithclover.fragments.BaseFragment;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewBreakfast_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewDinner_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewLunch_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.DayViewSnacks_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.MealPlannerDayViewAdapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewFriday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewMonday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewSaturday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewSunday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewThursday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewTuesday_adapter;
import com.sa.cookwithclover.mealPlanner_adapters.WeekViewWednesday_adapter;
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.Breakfast;
import com.sa.cookwithclover.modal.Dinner;
import com.sa.cookwithclover.modal.GetMealPlanVO;
import com.sa.cookwithclover.modal.GetWeekViewMealPlanVO;
import com.sa.cookwithclover.modal.Lunch;
import com.sa.cookwithclover.modal.Notification;
import com.sa.cookwithclover.modal.Plan;
import com.sa.cookwithclover.modal.Snacks;
import com.sa.cookwithclover.modal.WeekMealplan;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.uimodals.LimitedRangeDatePickerDialog;
import com.sa.cookwithclover.uimodals.MealPlannerDayStates;
import com.sa.cookwithclover.util.Constant;
import com.sa.cookwithclover.util.Util;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.lucasr.twowayview.TwoWayView;

/**
 * Meal planner screen covering eight weeks from the Monday of the current week. A toggle switches
 * between a day view of four meal lists and a week view of seven weekday lists. List contents are
 * read from static lists on Data by item position.
 *
 * The day view holds one horizontal list for each of breakfast, lunch, snacks and dinner. The week
 * view holds one list and one date label for each weekday. The fragment registers itself as the
 * callback of the day pager adapter, so it must keep implementing ICallBackMethod.
 *
 * It clears the shared Data lists, places "getplans" and "deleteplan" requests, and opens
 * AddMealsActivity for a meal type and date. Server results are written into static lists on
 * Data. This fragment fills those lists, then gives each adapter its new size and asks it to
 * redraw.
 */
public class MealPlannerFragment_slide extends BaseFragment implements ICallBackMethod {

    /**
     *
     * Daily View Members
     *
     */

    /**
     * Sized 56 for eight weeks of seven days, starting on the Monday of the current week. days,
     * fullDate and months all share the same slot index. The entry for week w and day d
     * (Monday = 0) sits at w * 7 + d, so Wednesday of week 2 is index 16. They must be filled
     * before initData runs, or the labels read "null, null".
     *
     * Both pager adapters are built from this same array, in initAdapters and initDayViewAdapters.
     */
    String[] days = new String[56];
    /**
     * Dates for eight consecutive weeks of seven days each, so 8 * 7 = 56 slots. Day d of week w
     * sits at index w * 7 + d; for example, week 2, day 3 is index 17. Day 0 of a week feeds the
     * Monday lists and day 6 the Sunday lists. Entries are compared as strings with the output of
     * Util.getTimeStampOnlyDate, so they must be in exactly that format or no recipe will match.
     *
     * callBack indexes it directly, and so does the value held in MealPlannerDayStates, so that
     * index must stay between 0 and 55. The entry must also be filled before a day request is
     * placed, since entries start as null.
     */
    String[] fullDate = new String[56];
    /**
     * Short month name for each slot, formatted with the "MMM" pattern and read only by initData
     * to build the week labels. That pattern follows the device's default locale, so the text
     * changes with the language setting.
     */
    String[] months = new String[56];
    /**
     * Set to true once the date picker has placed a request, and cleared by onAPIResponse and
     * onErrorResponse. While it is true, onDateSet ignores any new pick and shows no message. It
     * is also set false when the picked week or date is already on screen, because nothing is
     * requested then. The toggle and the pagers do not read it.
     */
    private boolean dateCalled;
    /**
     * Holds the capitalised meal name ("Breakfast", "Lunch", "Snacks" or "Dinner"). Keep it separate
     * from the lower-case keys passed to the week adapters' setData.
     *
     * Selects which meal list every week view handler reads. The handlers test it with contains in
     * the order Breakfast, Lunch, Snacks, Dinner, so the first name it contains wins.
     */
    private String intentExtraMealType = "Breakfast";
    /**
     * Date sent as mealDate by the four day-view add buttons, in yyyy-MM-dd form. onCreateView
     * sets it to today before the view is returned, so it is never empty when a button is tapped.
     * The picker's day branch, callBack and placeOnActivityResultRequest move it to the day they
     * load. Nothing in the week view changes it.
     */
    private String intentExtraMealDate="";
    /**
     * Must be true exactly when the pending "getplans" request is a day-view one. Both views share
     * that method name, and this flag alone decides whether the response is read as GetMealPlanVO
     * or GetWeekViewMealPlanVO. It is cleared after one day-view response and by each week
     * request, so it has to be set again before each day request. An error response leaves it
     * unchanged.
     */
    private boolean dayViewRequest;

    /**
     * Helper reference to the spinner
     */
    @InjectView(R.id.mealPlanner_spinner)
    Spinner spinner;

    /**
     * Helper reference to the view type toggle button.
     *
     * Checked means week view and unchecked means day view. placeOnActivityResultRequest reads this
     * to choose which layout to show and which request to send.
     */
    @InjectView(R.id.mealPlanner_viewToggle)
    ToggleButton viewToggle;

    /**
     * Helper reference to the day view pager
     */
    @InjectView(R.id.mealPlanner_dayView_view_pager)
    ViewPager dayViewPager;

    /**
     * Helper reference to the week view pager
     */
    @InjectView(R.id.mealPlanner_weekView_view_pager)
    ViewPager weekViewPager;

    /**
     * Helper reference for the content of the day view
     */
    @InjectView(R.id.mealplanner_day_view_whole_div)
    View dayViewWholeLayout;

    /**
     * Helper reference for the content of the week view
     */
    @InjectView(R.id.mealplanner_week_view_whole_div)
    View weekViewWholeLayout;

    /**
     *
     * Week View Members View Objects
     */

    @InjectView(R.id.mealPlanner_weekView_breakfast_div)
    View weekViewBreakfastDiv;

    // Image view beside breakfast text on week view
    @InjectView(R.id.mealPlanner_weekView_breakfast_image)
    ImageView weekViewBreakfastImage;

    //Text view for breakfast on week view
    @InjectView(R.id.mealPlanner_weekView_breakfast_text)
    TextView weekViewBreakfastText;

    /**
     * The lunch tab, and the dinner and snacks tabs below, follow the breakfast tab's pattern.
     * Each weekView*Clicked method gives the chosen tab the light grey background, its selected
     * icon and blue text, and resets the other three to grey.
     */
    @InjectView(R.id.mealPlanner_weekView_lunch_div)
    View weekViewLunchDiv;

    //Image view beside lunch text on week view
    @InjectView(R.id.mealPlanner_weekView_lunch_image)
    ImageView weekViewLunchImage;

    //Text view for lunch on week view
    @InjectView(R.id.mealPlanner_weekView_lunch_text)
    TextView weekViewLunchText;

    @InjectView(R.id.mealPlanner_weekView_dinner_div)
    View weekViewDinnerDiv;

    //Image view beside dinner text on week view
    @InjectView(R.id.mealPlanner_weekView_dinner_image)
    ImageView weekViewDinnerImage;

    //Text view for dinner on week view
    @InjectView(R.id.mealPlanner_weekView_dinner_text)
    TextView weekViewDinnerText;

    /**
     * Snacks tab body, bound to weekViewSnacksClicked by the same id. In every week list handler,
     * snacks is the third meal tested, after breakfast and lunch and before dinner.
     */
    @InjectView(R.id.mealPlanner_weekView_snacks_div)
    View weekViewSnacksDiv;

    //Image view beside snacks text on week view
    @InjectView(R.id.mealPlanner_weekView_snacks_image)
    ImageView weekViewSnacksImage;

    //Text view for snacks on week view
    @InjectView(R.id.mealPlanner_weekView_snacks_text)
    TextView weekViewSnacksText;

    /**
     * First of seven date labels, Monday to Sunday. initData rewrites all seven from the months
     * and days entries of the visible week's seven slots each time weekPosition changes.
     */
    @InjectView(R.id.mealplanner_week_view_monday_date)
    TextView weekViewMondayText;

    @InjectView(R.id.mealplanner_week_view_tuesday_date)
    TextView weekViewTuesdayText;

    @InjectView(R.id.mealplanner_week_view_wednesday_date)
    TextView weekViewWednesdayText;

    @InjectView(R.id.mealplanner_week_view_thursday_date)
    TextView weekViewThursdayText;

    @InjectView(R.id.mealplanner_week_view_friday_date)
    TextView weekViewFridayText;

    @InjectView(R.id.mealplanner_week_view_saturday_date)
    TextView weekViewSaturdayText;

    /**
     * Sunday's label always shows slot 7 * weekPosition + 6, the last slot of the visible week.
     */
    @InjectView(R.id.mealplanner_week_view_sunday_date)
    TextView weekViewSundayText;

    // Week View Fields
    @InjectView(R.id.mealPlanner_weekView_monday_list)
    TwoWayView weekViewMondayListView;

    @InjectView(R.id.mealPlanner_weekView_tuesday_list)
    TwoWayView weekViewTuesdayListView;

    @InjectView(R.id.mealPlanner_weekView_wednesday_list)
    TwoWayView weekViewWednesdayListView;

    @InjectView(R.id.mealPlanner_weekView_thrusday_list)
    TwoWayView weekViewThursdayListView;

    @InjectView(R.id.mealPlanner_weekView_friday_list)
    TwoWayView weekViewFridayListView;

    @InjectView(R.id.mealPlanner_weekView_saturday_list)
    TwoWayView weekViewSaturdayListView;

    @InjectView(R.id.mealPlanner_weekView_sunday_list)
    TwoWayView weekViewSundayListView;

    /**
     * Empty-state text for the Monday list. setEmptyView in initEmptyListView makes the list show
     * this view instead of rows whenever its adapter reports no items. That is the state right
     * after each week request clears the lists, until the answer arrives.
     */
    @InjectView(R.id.mealPlanner_weekView_monday_list_empty)
    TextView weekViewMondayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_tuesday_list_empty)
    TextView weekViewTuesdayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_wednesday_list_empty)
    TextView weekViewWednesdayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_thrusday_list_empty)
    TextView weekViewThursdayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_friday_list_empty)
    TextView weekViewFridayListViewEmpty;

    /**
     * Declared before the Saturday one. The order has no effect, because each empty view is tied
     * to its own list by field name in initEmptyListView.
     */
    @InjectView(R.id.mealPlanner_weekView_sunday_list_empty)
    TextView weekViewSundayListViewEmpty;

    @InjectView(R.id.mealPlanner_weekView_saturday_list_empty)
    TextView weekViewSaturdayListViewEmpty;

    /**
     * Day view breakfast list View.
     *
     * Each meal list is paired with an empty-state TextView. The pairing is made in
     * initEmptyListView.
     */
    @InjectView(R.id.mealPlanner_dayView_breakfast_list)
    TwoWayView dayViewBreakfastListView;

    /**
     * Shown in place of the breakfast list while that day has no breakfast rows, including the
     * time between a day request clearing the list and its answer arriving.
     */
    @InjectView(R.id.mealPlanner_dayView_breakfast_list_empty)
    TextView dayViewBreakfastListViewEmpty;

    /**
     * Day view lunch list View
     */

    @InjectView(R.id.mealPlanner_dayView_lunch_list)
    TwoWayView dayViewLunchListView;

    /**
     * Empty text for the day's lunch list; it also shows when a day answer has no lunch part,
     * since the list then stays cleared.
     */
    @InjectView(R.id.mealPlanner_dayView_lunch_list_empty)
    TextView dayViewLunchListViewEmpty;

    /**
     * Day view dinner list View
     */

    @InjectView(R.id.mealPlanner_dayView_dinner_list)
    TwoWayView dayViewDinnerListView;
    /**
     * Empty text for the day's dinner list.
     */
    @InjectView(R.id.mealPlanner_dayView_dinner_list_empty)
    TextView dayViewDinnerListViewEmpty;

    /**
     * Day view snacks list View
     */
    @InjectView(R.id.mealPlanner_dayView_snacks_list)
    TwoWayView dayViewSnacksListView;
    /**
     * Empty text for the day's snacks list.
     */
    @InjectView(R.id.mealPlanner_dayView_snacks_list_empty)
    TextView dayViewSnacksListViewEmpty;
    /**
     * Monday-based position of today within the first week: 0 for Monday through 6 for Sunday,
     * which is also today's slot in fullDate. onCreateView derives it from Calendar.DAY_OF_WEEK,
     * which counts Sunday as 1. A Wednesday gives 4, minus 1 is 3, and minus 1 again is 2. A
     * Sunday gives 0 after the first step and is then set to 6.
     */
    int todayIndex;
    /**
     * The min fields hold today and the max fields hold the last of the 56 slots. Both months come
     * from Calendar.MONTH and are zero-based, so January is 0.
     *
     * These bounds feed showDialog. They must be set before it is called, because an int field
     * left unset is 0.
     */
    int minDay;
    int minMonth;
    int minYear;
    int maxDay;
    int maxMonth;
    int maxYear;

    /**
     * Each long-click handler sets this before calling removePlanDialog. It is true for the four
     * day lists and false for the seven week lists. It decides whether a successful delete
     * reloads a single day or the whole week.
     */
    private boolean isDayView;
    /**
     * Day pager page holding the picked date, counting seven slots per page. The picker sets it by
     * integer division of the slot by seven, so slot 17 goes to page 2. Only onDateSet writes it,
     * and it reads it right away.
     */
    private int dayPagerPosition = 0;
    /**
     * Selects which 7-slot block of the date arrays initData reads. Values 0 to 7 are handled.
     *
     * Week on screen, expected to be 0..7 to match the eight weeks in fullDate. Any other value
     * makes a week-view response add nothing and refresh no adapter. It is also the week reloaded
     * after a delete.
     */
    private int weekPosition = 0;
    /**
     * Week last requested through the picker, or last shown by the week pager. onDateSet compares
     * against it to skip a request for the week already on screen. onPageSelected and
     * placeOnActivityResultRequest keep it equal to weekPosition.
     */
    private int currentWeek = 0;
    // Index used to remove the item on long click
    private int longClickRemovePosition;

    /**
     * Day pager adapter, built over days in initDayViewAdapters and given this fragment as its
     * callBackMethod. onDateSet calls notifyDataSetChanged on it after moving the active index in
     * MealPlannerDayStates.
     */
    MealPlannerDayViewAdapter pagerDayAdapter;
    /**
     * Week pager adapter, also built over the days array. When it settles on a page,
     * onPageSelected fires, which moves weekPosition and loads that week.
     */
    MealPlannerWeekViewAdapter pagerWeekAdapter;

    //Day view data
    // Day View Main List Variables
    DayViewBreakfast_adapter dayViewBreakfastAdapter;
    /**
     * Each day adapter learns its row count through setSize. Every place in this class that
     * changes a Data.dayView list then calls setSize with that list's size and then
     * notifyDataSetChanged. Keep the three steps together when adding new ways to change the
     * lists.
     */
    DayViewLunch_adapter dayViewLunchAdapter;
    DayViewDinner_adapter dayViewDinnerAdapter;
    DayViewSnacks_adapter dayViewSnacksAdapter;

    //weekview data
    // Week View Main List Variables
    WeekViewMonday_adapter weekViewMondayAdapter;
    /**
     * Each week adapter gets a lower-case meal key through setData and a count through setSize.
     * The tab handlers set both together from the Data list for that weekday and meal. The request
     * builder and the response code set only the count, using breakfast sizes.
     */
    WeekViewTuesday_adapter weekViewTuesdayAdapter;
    WeekViewWednesday_adapter weekViewWednesdayAdapter;
    WeekViewThursday_adapter weekViewThursdayAdapter;
    WeekViewFriday_adapter weekViewFridayAdapter;
    WeekViewSunday_adapter weekViewSundayAdapter;
    WeekViewSaturday_adapter weekViewSaturdayAdapter;

    String[] weekArray;
    /**
     * The two entries the spinner shows, set in initAdapters. The toggle button, not the spinner,
     * is what switches between the two views in this class.
     */
    String[] viewType = {"Day View", "Week View"};

    /**
     * Seven yyyy-MM-dd dates, Monday to Sunday, for the week on screen. initData sets them from
     * fullDate slots 7 * weekPosition to 7 * weekPosition + 6, and the seven week add buttons send
     * them as mealDate. They are null until initData first runs, which onCreateView does before
     * the view is returned.
     */
    private String intentExtraMealWeekDateMonday;
    private String intentExtraMealWeekDateTuesday;
    private String intentExtraMealWeekDateWednesday;
    private String intentExtraMealWeekDateThursday;
    private String intentExtraMealWeekDateFriday;
    private String intentExtraMealWeekDateSaturday;
    private String intentExtraMealWeekDateSunday;

    /**
     * Set by onDateSet before it moves the week pager. The move can fire onPageSelected, and this
     * flag stops that handler from placing its own week request on top of the one onDateSet sends.
     * Only placeGetWeekViewMealPlannerRequest clears it.
     */
    private boolean datePickerDialogClicked;
    // This flag is used to determine whether the week view is shown for the first time or not.
    // If it is not shown for the first time, we don't want to place request again
    private boolean isFirstTimeShown = true;

    /**
     * Maps each slot's yyyy-MM-dd text to its slot index, 0 to 55, so a picked date finds its slot
     * in one lookup. A date outside the eight weeks has no key, so get returns null and intValue
     * then throws.
     */
    HashMap<String, Integer> dateMap = new HashMap<String, Integer>();

    /**
     * The last date for which a day view request was placed. It is empty until the first request.
     * It is written together with intentExtraMealDate, so the two always hold the same date.
     */
    String currentDate = "";

    //Helper views to show the progress
    @InjectView(R.id.mealPlanner_screen_progress_div)
    View progressDiv;

    //Helper views to show main screen data
    @InjectView(R.id.mealPlanner_screen_mainDiv)
    View mainDiv;

    private static final int DATE_PICKER_ID = 999;

    /**
     * Scratch list rebuilt by each placeRemovePlanRequest. It holds the stored notifications whose
     * ID differs from the deleted recipe's, and it is replaced by a new list on every call.
     */
    ArrayList<Notification> arraylist = null;

    //A date picker listener to handle the incoming date picker request and respond according to the type of the view selected
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // Receives the picked date with a zero-based month, where 0 is January, and moves the
        // visible view to it. The date is first turned into the same yyyy-MM-dd text used as
        // dateMap keys. Its slot then decides the week page or the day page, and whether a request
        // is needed at all.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            // Pads the day to two digits, so 5 becomes "05", to match the yyyy-MM-dd keys. Without
            // padding, any day below 10 would miss in dateMap and be reported as out of range.
            String selectedDayTwoDecimal = String.format("%02d", selectedDay);
            // Adds 1 because DatePicker months start at 0; month 0 becomes "01" and month 11
            // becomes "12".
            String selectedMonthTwoDecimal = String.format("%02d", (selectedMonth + 1));

            try {
                // Throws when the selected date is outside the planner range
                dateMap.get(selectedYear + "-" + selectedMonthTwoDecimal + "-" + selectedDayTwoDecimal).intValue();

                // dateCalled stays true from the moment this listener places a request until an
                // answer or an error arrives. A second pick made in that time is silently dropped.
                if (!dateCalled) {
                    // Raised before either branch runs, so that onPageSelected leaves the week
                    // request to this listener. Neither branch lowers it; only the next week
                    // request does.
                    datePickerDialogClicked = true;

                    // Week view: map the date position to its week page;
                    // day view: map it to its day pager page and request that date
                    if (viewToggle.isChecked()) {

                        // Same lookup as the guard above. It cannot miss here, because a missing
                        // key would already have thrown there and jumped to the catch.
                        int posInt = dateMap.get(selectedYear + "-" + selectedMonthTwoDecimal + "-" + selectedDayTwoDecimal);

                        // Maps the slot to its week by ranges, which is the same as dividing by
                        // seven: slots 0 to 6 are week 0, 7 to 13 week 1, up to 49 to 55 for week
                        // 7. Slot 17, for example, gives week 2. The first test needs no lower
                        // bound because dateMap values start at 0.
                        if (posInt <= 6) {
                            weekPosition = 0;
                        } else if (posInt > 6 && posInt <= 13) {
                            weekPosition = 1;
                        } else if (posInt > 13 && posInt <= 20) {
                            weekPosition = 2;
                        } else if (posInt > 20 && posInt <= 27) {
                            weekPosition = 3;
                        } else if (posInt > 27 && posInt <= 34) {
                            weekPosition = 4;
                        } else if (posInt > 34 && posInt <= 41) {
                            weekPosition = 5;
                        } else if (posInt > 41 && posInt <= 48) {
                            weekPosition = 6;
                        } else if (posInt > 48 && posInt <= 55) {
                            weekPosition = 7;
                        }

                        // When the picked date falls in the week already shown, nothing is
                        // requested and the pager stays where it is. The week lists keep their
                        // rows.
                        if (weekPosition == currentWeek) {
                            dateCalled = false;
                        } else {

                            // Update the current week and place request
                            currentWeek = weekPosition;

                            // Set pager reference to the selected week
                            weekViewPager.setCurrentItem(weekPosition);
                            // Both week containers are made visible and both day containers
                            // hidden, matching the checked toggle this branch is in.
                            weekViewPager.setVisibility(View.VISIBLE);
                            dayViewPager.setVisibility(View.GONE);

                            weekViewWholeLayout.setVisibility(View.VISIBLE);
                            dayViewWholeLayout.setVisibility(View.GONE);

                            // Requests the picked week directly. setCurrentItem above may fire
                            // onPageSelected, but datePickerDialogClicked keeps that handler from
                            // sending a second request, and this call then lowers the flag.
                            placeGetWeekViewMealPlannerRequest(weekPosition, "week");

                            // Blocks further picks until onAPIResponse or onErrorResponse clears
                            // the flag.
                            dateCalled = true;
                        }

                    } else {

                        // Day branch: the day containers are shown first, then the picked slot
                        // decides the day pager page and the date to load.
                        weekViewPager.setVisibility(View.GONE);
                        dayViewPager.setVisibility(View.VISIBLE);

                        weekViewWholeLayout.setVisibility(View.GONE);
                        dayViewWholeLayout.setVisibility(View.VISIBLE);

                        int posInt = dateMap.get(selectedYear + "-" + selectedMonthTwoDecimal + "-" + selectedDayTwoDecimal);

                        // Same week mapping as in the week branch, here choosing the day pager
                        // page. Slot 40, for example, lands on page 5 because slots 35 to 41 are
                        // week 5.
                        if (posInt <= 6) {
                            dayPagerPosition = 0;
                        } else if (posInt > 6 && posInt <= 13) {
                            dayPagerPosition = 1;
                        } else if (posInt > 13 && posInt <= 20) {
                            dayPagerPosition = 2;
                        } else if (posInt > 20 && posInt <= 27) {
                            dayPagerPosition = 3;
                        } else if (posInt > 27 && posInt <= 34) {
                            dayPagerPosition = 4;
                        } else if (posInt > 34 && posInt <= 41) {
                            dayPagerPosition = 5;
                        } else if (posInt > 41 && posInt <= 48) {
                            dayPagerPosition = 6;
                        } else if (posInt > 48 && posInt <= 55) {
                            dayPagerPosition = 7;
                        }

                        // Set pager reference to the selected date
                        dayViewPager.setCurrentItem(dayPagerPosition);

                        // Slot indexes and fullDate share positions, so this is the picked date as
                        // yyyy-MM-dd text. Slot 2, for example, is the Wednesday of the current
                        // week.
                        String date = fullDate[posInt];

                        // Picking the day already loaded sends nothing, so the four day lists keep
                        // their rows. The pager page was still moved above.
                        if (date.equals(currentDate)) {
                            dateCalled = false;
                        } else {
                            // currentDate is set before the request, so a callBack for the same
                            // day arriving meanwhile sees it as already loaded and sends nothing.
                            currentDate = date;
                            // Clears the four day lists and sends the request. The answer refills
                            // them in onAPIResponse.
                            placeGetMealPlannerRequest(date, "day");
                            // From here on, the day-view add buttons create meals for the picked
                            // day.
                            intentExtraMealDate=date;

                            // Moves the shared active index to the picked slot.
                            // placeOnActivityResultRequest and the reload after a delete read the
                            // day to load from this index, so it must match the day on screen.
                            MealPlannerDayStates.getInstance().updateActiveIndex(posInt);

                            // Notify adapter to update the day
                            pagerDayAdapter.notifyDataSetChanged();

                            // Blocks further picks until the answer or error for this request
                            // arrives.
                            dateCalled = true;
                        }
                    }
                }
            } catch (Exception e) {

                // Any exception thrown in the try block lands here, not only the null lookup for a
                // date outside the range. Each one is logged and shows the same eight-week
                // message.
                e.printStackTrace();

                Util.toast("You can not plan a meal more than eight weeks from present week", getActivity());

            }

        }
    };

    /**
     * Builds the view, the 56-slot date tables and the adapters, asks for today's meals, and
     * attaches every listener. Order matters. The date arrays must be filled before initAdapters
     * hands days to the pagers and before initData reads them. The day adapters must exist before
     * placeGetMealPlannerRequest resizes them.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = inflater.inflate(R.layout.meal_planner_screen_slide, container, false);
        // Binds every @InjectView field and @OnClick method to views inside mView. All later code
        // assumes these fields are set, so nothing that touches a view may run before this line.
        ButterKnife.inject(this, mView);
        // Empty views are attached before any adapter is set, so each list shows its empty text
        // from the start.
        initEmptyListView();
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so mdDay is 0 for Sunday and 1 to 6
        // for Monday to Saturday. Sunday is then moved to 7, so that mdDay counts days from
        // Monday, with Monday = 1.
        int mdDay = c.get(Calendar.DAY_OF_WEEK) - 1;
        todayIndex = c.get(Calendar.DAY_OF_WEEK) - 1;
        // Sunday needs its own case because it comes first in the Calendar week but last in this
        // planner's Monday-first week.
        if (mdDay == 0) {
            mdDay = 7;
            todayIndex = 6;
        } else {
            todayIndex--;
        }

        // The picker's lower bound is today, read before the calendar is moved back to Monday.
        // Earlier days of the current week still have slots from 0 onward but lie below this
        // bound.
        minYear = c.get(Calendar.YEAR);
        minMonth = c.get(Calendar.MONTH);
        minDay = c.get(Calendar.DAY_OF_MONTH);

        // Three patterns give the two-digit day number, the yyyy-MM-dd key and the short month
        // name. SimpleDateFormat built from a pattern alone uses the default locale.
        DateFormat dayOfMonthFormat = new SimpleDateFormat("dd");
        DateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat monthName = new SimpleDateFormat("MMM");

        // Steps back mdDay - 1 days to the Monday of this week. On a Thursday mdDay is 4, so the
        // calendar moves 3 days back; on a Monday it stays where it is.
        if (mdDay == 1) {
            c.add(Calendar.DATE, 0);
        } else if (mdDay == 2) {
            c.add(Calendar.DATE, -1);
        } else if (mdDay == 3) {
            c.add(Calendar.DATE, -2);
        } else if (mdDay == 4) {
            c.add(Calendar.DATE, -3);
        } else if (mdDay == 5) {
            c.add(Calendar.DATE, -4);
        } else if (mdDay == 6) {
            c.add(Calendar.DATE, -5);
        } else if (mdDay == 7) {
            c.add(Calendar.DATE, -6);
        }

        // Walks 56 consecutive days from that Monday. For each day it writes the date's text into
        // the same slot of days, fullDate and months, and records the slot in dateMap. Slot 7 is
        // the following Monday and slot 55 is the Sunday of the eighth week.
        for (int i = 0; i < 56; i++) {
            days[i] = dayOfMonthFormat.format(c.getTime());
            fullDate[i] = formattedDate.format(c.getTime());
            months[i] = monthName.format(c.getTime());
            dateMap.put(formattedDate.format(c.getTime()), i);
            // Calendar.add rolls over month and year ends, so the walk crosses them without extra
            // handling.
            c.add(Calendar.DATE, 1);
        }
        // The loop leaves the calendar one day past slot 55. Stepping back one day makes the max
        // fields describe slot 55 itself.
        c.add(Calendar.DATE, -1);

        maxMonth = c.get(Calendar.MONTH);
        maxDay = c.get(Calendar.DAY_OF_MONTH);
        maxYear = c.get(Calendar.YEAR);
        // The shared active index is set to today's slot before the adapters are built and before
        // any picker or callback can move it.
        MealPlannerDayStates.getInstance().updateActiveIndex(todayIndex);
        // Must follow the loop, since both pager adapters receive the days array filled there.
        initAdapters();
        // weekPosition is 0 here, so this labels the current week and sets the seven week add
        // dates even though the day view is the one showing.
        initData();

        // today uses the same yyyy-MM-dd pattern as fullDate, so it equals fullDate[todayIndex].
        // That lets later comparisons against currentDate recognise the already loaded day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date());
        currentDate = today;
        // First request of the screen; it loads today's four meal lists into the day view.
        placeGetMealPlannerRequest(today, "day");
        intentExtraMealDate = today;

        // Switching to week view requests a week only the first time. Later switches show whatever
        // the week lists already hold. Switching back to day view sends nothing either, so the day
        // lists keep their last answer.
        viewToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewToggle.isChecked()) {
                    weekViewPager.setVisibility(View.VISIBLE);
                    dayViewPager.setVisibility(View.GONE);
                    weekViewWholeLayout.setVisibility(View.VISIBLE);
                    dayViewWholeLayout.setVisibility(View.GONE);
                    if (isFirstTimeShown) {
                        placeGetWeekViewMealPlannerRequest(weekPosition, "week");
                        isFirstTimeShown = false;
                    }
                } else {
                    weekViewPager.setVisibility(View.GONE);
                    dayViewPager.setVisibility(View.VISIBLE);
                    weekViewWholeLayout.setVisibility(View.GONE);
                    dayViewWholeLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //This part is for week view pager page change even listener
        weekViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each page the week pager settles on becomes the visible week. weekPosition and
            // currentWeek follow it, initData rebuilds the labels and add-button dates, and the
            // week is requested unless the date picker has raised its flag to request it itself.
            @Override
            public void onPageSelected(int position) {
                weekPosition = position;
                currentWeek = weekPosition;
                // Labels and add dates are rebuilt before the answer arrives, so the add buttons
                // already target the new week.
                initData();
                if (!datePickerDialogClicked) {
                    placeGetWeekViewMealPlannerRequest(position, "week");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Reads the plan ID and recipe ID from the breakfast row at the clicked position. Both
        // must be decimal integer text, because parseInt throws otherwise. The plan ID is what the
        // server deletes; the recipe ID is what the notification pruning matches.
        dayViewBreakfastListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longClickRemovePosition = position;
                isDayView = true;
                int planId = Integer.parseInt(Data.dayViewBreakfastData.get(position).getID());
                int recipeId = Integer.parseInt(Data.dayViewBreakfastData.get(position).getRecipeID());
                removePlanDialog(longClickRemovePosition, planId, recipeId);
                // Returning true reports the long click as consumed, so no item click follows when
                // the finger lifts. Every long-click handler in this method does the same.
                return true;
            }
        });

        // Opens recipe details for the tapped row. startActivityForResult is called on the
        // activity, not the fragment, so the result with request code 900 goes to the activity's
        // onActivityResult.
        dayViewBreakfastListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("recipeId", Integer.parseInt(Data.dayViewBreakfastData.get(position).getRecipeID()));
                getActivity().startActivityForResult(intent, 900);
                // Applies the slide animations to the transition just started.
                // overridePendingTransition only affects a transition started right before it, so
                // it must stay after startActivityForResult.
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        //Listeners for the listviews in the day view
        dayViewLunchListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Lunch version of the breakfast long click. Both IDs come from Data.dayViewLunchData
            // at the same position, and isDayView set to true makes a successful delete reload the
            // single day at the active index.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longClickRemovePosition = position;
                isDayView = true;
                int planId = Integer.parseInt(Data.dayViewLunchData.get(position).getID());
                int recipeId = Integer.parseInt(Data.dayViewLunchData.get(position).getRecipeID());
                removePlanDialog(longClickRemovePosition, planId, recipeId);
                return true;
            }
        });

        // Opens details for a lunch row. The extras are the row position and its recipe ID parsed
        // to an int, the same pair every item click in this class sends.
        dayViewLunchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("recipeId", Integer.parseInt(Data.dayViewLunchData.get(position).getRecipeID()));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Snacks long click. The position indexes Data.dayViewSnacksData, which onAPIResponse
        // replaces together with the adapter's size, so positions the list shows stay in range.
        dayViewSnacksListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longClickRemovePosition = position;
                isDayView = true;
                int planId = Integer.parseInt(Data.dayViewSnacksData.get(position).getID());
                int recipeId = Integer.parseInt(Data.dayViewSnacksData.get(position).getRecipeID());
                removePlanDialog(longClickRemovePosition, planId, recipeId);
                return true;
            }
        });

        // Request code 900 is shared by all eleven item-click handlers, so the activity cannot
        // tell from the code which list was tapped.
        dayViewSnacksListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("recipeId", Integer.parseInt(Data.dayViewSnacksData.get(position).getRecipeID()));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Dinner rows follow the same flow as the other day lists: parse both IDs, remember the
        // position and the view type, then ask for confirmation before anything is sent.
        dayViewDinnerListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longClickRemovePosition = position;
                isDayView = true;
                int planId = Integer.parseInt(Data.dayViewDinnerData.get(position).getID());
                int recipeId = Integer.parseInt(Data.dayViewDinnerData.get(position).getRecipeID());
                removePlanDialog(longClickRemovePosition, planId, recipeId);
                return true;
            }
        });

        // Dinner details, opened with the same extras and request code as the other day lists.
        dayViewDinnerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("recipeId", Integer.parseInt(Data.dayViewDinnerData.get(position).getRecipeID()));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        //Setting the listeners for the week view
        weekViewMondayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // In week view, the list a row belongs to depends on the selected tab.
            // intentExtraMealType picks which of Monday's four meal lists the clicked position
            // indexes. isDayView false makes a successful delete reload the whole week at
            // weekPosition rather than one day.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                // intentExtraMealType only ever holds one of the four names assigned in this
                // class, so exactly one branch runs.
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewMondayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewMondayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewMondayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewMondayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewMondaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewMondaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewMondayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewMondayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return true;
            }
        });

        // recipeID starts empty and is replaced by the tapped row's recipe ID from the selected
        // meal's Monday list. Since one branch always matches, parseInt below always gets a list
        // value rather than the empty start.
        weekViewMondayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewMondayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewMondayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewMondaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewMondayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Tuesday rows use the same tab-driven choice of list as Monday, reading the Tuesday lists
        // of Data.
        weekViewTuesdayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewTuesdayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewTuesdayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewTuesdayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewTuesdayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewTuesdaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewTuesdaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewTuesdayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewTuesdayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return true;
            }
        });

        // The recipe ID stays text until the final parseInt, so the four branches differ only in
        // which Tuesday list they read.
        weekViewTuesdayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewTuesdayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewTuesdayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewTuesdaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewTuesdayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Wednesday long click, keyed by the selected tab like the other weekdays. Each tab
        // handler resizes every week adapter to the lists it then reads, which keeps clicked
        // positions inside the list used here.
        weekViewWednesdayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewWednesdayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewWednesdayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewWednesdayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewWednesdayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewWednesdaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewWednesdaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewWednesdayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewWednesdayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return true;
            }
        });

        // Wednesday details for the selected meal; the position extra is the row within that
        // meal's Wednesday list.
        weekViewWednesdayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewWednesdayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewWednesdayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewWednesdaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewWednesdayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Thursday long click; the plan ID goes to the server delete and the recipe ID to the
        // notification pruning, as for every other list.
        weekViewThursdayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewThursdayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewThursdayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewThursdayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewThursdayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewThursdaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewThursdaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewThursdayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewThursdayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return true;
            }
        });

        // Thursday details, built the same way as the other weekday item clicks.
        weekViewThursdayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewThursdayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewThursdayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewThursdaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewThursdayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Friday long click; the dialog opens only after both IDs parse, so a row with non-numeric
        // IDs throws here before any confirmation appears.
        weekViewFridayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewFridayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewFridayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewFridayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewFridayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewFridaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewFridaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewFridayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewFridayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return true;
            }
        });

        // Friday details for the row in the selected meal's Friday list.
        weekViewFridayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewFridayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewFridayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewFridaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewFridayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Saturday long click; longClickRemovePosition is written first, as in every handler, and
        // passed on to removePlanDialog.
        weekViewSaturdayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewSaturdayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSaturdayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewSaturdayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSaturdayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewSaturdaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSaturdaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewSaturdayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSaturdayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return true;
            }
        });

        // Saturday details, using the same intent extras and animation as the rest.
        weekViewSaturdayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewSaturdayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewSaturdayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewSaturdaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewSaturdayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Sunday long click, the last weekday list; its lists are filled from slot 7 *
        // weekPosition + 6 of each week answer.
        weekViewSundayListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Handles the delete recipe plan for week view here
                longClickRemovePosition = position;
                isDayView = false;
                if (intentExtraMealType.contains("Breakfast")) {
                    int planID = Integer.parseInt(Data.weekViewSundayBreakfastData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSundayBreakfastData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Lunch")) {
                    int planID = Integer.parseInt(Data.weekViewSundayLunchData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSundayLunchData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Snacks")) {
                    int planID = Integer.parseInt(Data.weekViewSundaySnacksData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSundaySnacksData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                } else if (intentExtraMealType.contains("Dinner")) {
                    int planID = Integer.parseInt(Data.weekViewSundayDinnerData.get(position).getID());
                    int recipeId = Integer.parseInt(Data.weekViewSundayDinnerData.get(position).getRecipeID());
                    removePlanDialog(longClickRemovePosition, planID, recipeId);
                }
                return true;
            }
        });

        // Sunday details for the row in the selected meal's Sunday list.
        weekViewSundayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ListingDetailedActivity.class);
                intent.putExtra("position", position);
                String recipeID = "";
                if (intentExtraMealType.contains("Breakfast")) {
                    recipeID = Data.weekViewSundayBreakfastData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Lunch")) {
                    recipeID = Data.weekViewSundayLunchData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Snacks")) {
                    recipeID = Data.weekViewSundaySnacksData.get(position).getRecipeID();
                } else if (intentExtraMealType.contains("Dinner")) {
                    recipeID = Data.weekViewSundayDinnerData.get(position).getRecipeID();
                }
                intent.putExtra("recipeId", Integer.parseInt(recipeID));
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Set Google Analitics
        Tracker t = MyApplication.tracker();
        // Reports a screen view named "Meal Planner" to Google Analytics each time this view is
        // created.
        t.setScreenName("Meal Planner");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        // Returns mView, the inflated layout that ButterKnife bound above.
        return mView;
    }

    /**
     * Ties each of the eleven lists to its empty-state text: four for the day view and seven for
     * the week view. It must run after ButterKnife has bound the views, or every field here would
     * be null.
     */
    private void initEmptyListView() {
        dayViewBreakfastListView.setEmptyView(dayViewBreakfastListViewEmpty);
        dayViewLunchListView.setEmptyView(dayViewLunchListViewEmpty);
        dayViewSnacksListView.setEmptyView(dayViewSnacksListViewEmpty);
        dayViewDinnerListView.setEmptyView(dayViewDinnerListViewEmpty);

        weekViewMondayListView.setEmptyView(weekViewMondayListViewEmpty);
        weekViewTuesdayListView.setEmptyView(weekViewTuesdayListViewEmpty);
        weekViewWednesdayListView.setEmptyView(weekViewWednesdayListViewEmpty);
        weekViewThursdayListView.setEmptyView(weekViewThursdayListViewEmpty);
        weekViewFridayListView.setEmptyView(weekViewFridayListViewEmpty);
        weekViewSaturdayListView.setEmptyView(weekViewSaturdayListViewEmpty);
        weekViewSundayListView.setEmptyView(weekViewSundayListViewEmpty);

    }

    /**
     * Shows a confirm dialog for deleting one planned recipe and sends the delete only when OK is
     * tapped. The plan and recipe IDs are captured by the button listeners. Cancel closes the
     * dialog and changes nothing.
     */
    private void removePlanDialog(int item, final int plan, final int recipe) {
        try {
            // Reuses the custom error dialog layout with no window title. The question replaces
            // that layout's title text.
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_error_dialog);
            dialog.show();
            TextView title = (TextView) dialog.findViewById(R.id.custom_error_dialog_title);
            Button cancel = (Button) dialog.findViewById(R.id.custom_error_dialog_cancel);
            Button ok = (Button) dialog.findViewById(R.id.custom_error_dialog_ok);

            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);

            title.setText("Are you sure you want to remove this recipe from the meal planner");

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete starts before the dialog closes. placeRemovePlanRequest checks
                    // the network itself and only shows a toast when there is none.
                    placeRemovePlanRequest(plan, recipe);
                    dialog.dismiss();

                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            // Any failure while building the dialog is only logged, so the long click then shows
            // nothing.
            e.printStackTrace();
        }
    }

    /**
     * Points the seven week labels and the seven add-button dates at the week chosen by
     * weekPosition, reading slots 7 * weekPosition to 7 * weekPosition + 6. For week 3, the Monday
     * label reads months[21] and days[21] and the Sunday date is fullDate[27]. A weekPosition
     * outside 0 to 7 leaves all fourteen values as they were.
     */
    private void initData() {
        final Calendar c = Calendar.getInstance();
        if (weekPosition == 0) {
            c.add(Calendar.DATE, -3);
            // Week 0 covers slots 0 to 6. Within each week, slot i maps to a weekday by i mod 7: 0
            // is Monday through 6, Sunday.
            for (int i = 0; i <= 6; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 0) {
                    // Label text is the short month name, a comma and a space, then the two-digit
                    // day number.
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 1) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 2) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 3) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 4) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 5) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 6) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }
        } else if (weekPosition == 1) {
            c.add(Calendar.DATE, 6);
            // Week 1 covers slots 7 to 13, the Monday to Sunday one week after the current week.
            for (int i = 7; i <= 13; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 7) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 8) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 9) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 10) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 11) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 12) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 13) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }
        } else if (weekPosition == 2) {
            c.add(Calendar.DATE, 13);
            // Week 2 covers slots 14 to 20; slot 16 is that week's Wednesday.
            for (int i = 14; i <= 20; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 14) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 15) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 16) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 17) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 18) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 19) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 20) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        } else if (weekPosition == 3) {
            c.add(Calendar.DATE, 20);
            // Week 3 covers slots 21 to 27.
            for (int i = 21; i <= 27; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 21) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 22) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 23) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 24) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 25) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 26) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 27) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        } else if (weekPosition == 4) {
            c.add(Calendar.DATE, 27);
            // Week 4 covers slots 28 to 34.
            for (int i = 28; i <= 34; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 28) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 29) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 30) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 31) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 32) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 33) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 34) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        } else if (weekPosition == 5) {
            c.add(Calendar.DATE, 34);
            // Week 5 covers slots 35 to 41.
            for (int i = 35; i <= 41; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 35) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 36) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 37) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 38) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 39) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 40) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 41) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        } else if (weekPosition == 6) {
            c.add(Calendar.DATE, 41);
            // Week 6 covers slots 42 to 48.
            for (int i = 42; i <= 48; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 42) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 43) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 44) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 45) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 46) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 47) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 48) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        } else if (weekPosition == 7) {
            c.add(Calendar.DATE, 48);
            // Week 7 covers slots 49 to 55, the last week; slot 55 is also the picker's upper
            // bound.
            for (int i = 49; i <= 55; i++) {
                c.add(Calendar.DATE, 1);
                if (i == 49) {
                    weekViewMondayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateMonday = fullDate[i];
                } else if (i == 50) {
                    weekViewTuesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateTuesday = fullDate[i];
                } else if (i == 51) {
                    weekViewWednesdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateWednesday = fullDate[i];
                } else if (i == 52) {
                    weekViewThursdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateThursday = fullDate[i];
                } else if (i == 53) {
                    weekViewFridayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateFriday = fullDate[i];
                } else if (i == 54) {
                    weekViewSaturdayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSaturday = fullDate[i];
                } else if (i == 55) {
                    weekViewSundayText.setText(months[i] + ", " + days[i]);
                    intentExtraMealWeekDateSunday = fullDate[i];
                }
            }

        }
    }

    /**
     * Opens the date picker at today's date, bounded by today and slot 55, with pickerListener
     * receiving the choice. The bound fields are set in onCreateView, so this must not be called
     * before the view is created.
     */
    public void showDialog() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        Calendar minDate = Calendar.getInstance();
        // Calendar.set changes only year, month and day, so both bounds keep the current time of
        // day from getInstance.
        minDate.set(minYear, minMonth, minDay);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(maxYear, maxMonth, maxDay);
        // Both bounds are handed to the dialog. Whatever date comes back, onDateSet checks it
        // against dateMap again.
        LimitedRangeDatePickerDialog datePicker = new LimitedRangeDatePickerDialog(getActivity(), pickerListener, year, month, day, minDate, maxDate);

        datePicker.show();
    }

  /**
   * Creates the spinner adapter, the week pager and the seven week list adapters, then the day
   * adapters. The day adapters get their first size when the first day request clears their lists;
   * the week adapters get theirs from a tab handler or a week request.
   */
  private void initAdapters(){
    //Spinner
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.mealplanner_spinner_list_item, R.id.mealPlanner_spinner_list_item_text, viewType);
    spinner.setAdapter(adapter);
    //week view paging
    pagerWeekAdapter = new MealPlannerWeekViewAdapter(getActivity(),days);
    weekViewPager.setAdapter(pagerWeekAdapter);
    weekViewMondayAdapter = new WeekViewMonday_adapter(getActivity());
    weekViewMondayListView.setAdapter(weekViewMondayAdapter);
    weekViewTuesdayAdapter = new WeekViewTuesday_adapter(getActivity());
    weekViewTuesdayListView.setAdapter(weekViewTuesdayAdapter);

    weekViewWednesdayAdapter = new WeekViewWednesday_adapter(getActivity());
    weekViewWednesdayListView.setAdapter(weekViewWednesdayAdapter);

    weekViewThursdayAdapter = new WeekViewThursday_adapter(getActivity());
    weekViewThursdayListView.setAdapter(weekViewThursdayAdapter);

    weekViewFridayAdapter = new WeekViewFriday_adapter(getActivity());
    weekViewFridayListView.setAdapter(weekViewFridayAdapter);

    weekViewSaturdayAdapter = new WeekViewSaturday_adapter(getActivity());
    weekViewSaturdayListView.setAdapter(weekViewSaturdayAdapter);

    weekViewSundayAdapter = new WeekViewSunday_adapter(getActivity());
    weekViewSundayListView.setAdapter(weekViewSundayAdapter);

    initDayViewAdapters();
  }

  /**
   * Builds the day pager and its four list adapters. The pager adapter gets this fragment as
   * callBackMethod before it is attached, so callBack can be reached from its first pages.
   */
  private void initDayViewAdapters(){
    pagerDayAdapter = new MealPlannerDayViewAdapter(getActivity(),days);
    pagerDayAdapter.callBackMethod = this;
    dayViewPager.setAdapter(pagerDayAdapter);

    dayViewBreakfastAdapter = new DayViewBreakfast_adapter(getActivity());
    dayViewBreakfastListView.setAdapter(dayViewBreakfastAdapter);
    dayViewLunchAdapter = new DayViewLunch_adapter(getActivity());
    dayViewLunchListView.setAdapter(dayViewLunchAdapter);
    dayViewSnacksAdapter = new DayViewSnacks_adapter(getActivity());
    dayViewSnacksListView.setAdapter(dayViewSnacksAdapter);
    dayViewDinnerAdapter = new DayViewDinner_adapter(getActivity());
    dayViewDinnerListView.setAdapter(dayViewDinnerAdapter);

  }

  /**
   * Public reload of whichever view the toggle shows. Week view reloads the week at weekPosition;
   * day view reloads the day at the active index in MealPlannerDayStates. Unlike the toggle
   * listener, it always sends a request.
   */
  public void placeOnActivityResultRequest(){
    if(viewToggle.isChecked()){
      weekViewPager.setVisibility(View.VISIBLE);
      dayViewPager.setVisibility(View.GONE);
      weekViewWholeLayout.setVisibility(View.VISIBLE);
      dayViewWholeLayout.setVisibility(View.GONE);
      placeGetWeekViewMealPlannerRequest(weekPosition, "week");
      // currentWeek is brought in line, so a later picker choice inside this week counts as
      // already shown.
      currentWeek = weekPosition;
    }else{
      weekViewPager.setVisibility(View.GONE);
      dayViewPager.setVisibility(View.VISIBLE);
      weekViewWholeLayout.setVisibility(View.GONE);
      dayViewWholeLayout.setVisibility(View.VISIBLE);
      // The active index is a slot from 0 to 55, so it indexes fullDate directly to give the
      // yyyy-MM-dd date to reload.
      String requestDate = fullDate[MealPlannerDayStates.getInstance().getIndex()].toString();
      placeGetMealPlannerRequest(requestDate,"day");

      // Both date fields follow the reloaded day, so the add buttons and the callBack comparison
      // use it.
      intentExtraMealDate = requestDate;
      currentDate = requestDate;
    }
  }

  /**
   * Selects the breakfast tab. It stores the meal name read by the week list handlers and add
   * buttons, highlights this tab, greys the other three, and points all seven week adapters at
   * each day's breakfast list with matching sizes. placeGetWeekViewMealPlannerRequest also calls
   * it to reset the tab before each week load.
   */
  @OnClick(R.id.mealPlanner_weekView_breakfast_div)
  public void weekViewBreakfastClicked(){
    intentExtraMealType = "Breakfast";

    // Selected look: light grey background, the selected icon and the app's blue text. The other
    // three tabs get the grey background, their plain icon and grey text.
    weekViewBreakfastDiv.setBackgroundResource(R.color.mealPlanner_light_grey_background);
    weekViewBreakfastImage.setImageResource(R.drawable.breakfastselected);
    weekViewBreakfastText.setTextColor(getResources().getColor(R.color.app_blue_color));

    weekViewLunchDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewLunchImage.setImageResource(R.drawable.lunch);
    weekViewLunchText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    weekViewSnacksDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewSnacksImage.setImageResource(R.drawable.snacks);
    weekViewSnacksText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    weekViewDinnerDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewDinnerImage.setImageResource(R.drawable.dinner);
    weekViewDinnerText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    //listview
    weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
    // For each weekday, setSize comes before setData, and both come before notifyDataSetChanged,
    // so the redraw sees the new count and the new key together.
    weekViewMondayAdapter.setData("breakfast");
    weekViewMondayAdapter.notifyDataSetChanged();
    weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
    weekViewTuesdayAdapter.setData("breakfast");
    weekViewTuesdayAdapter.notifyDataSetChanged();
    weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
    weekViewWednesdayAdapter.setData("breakfast");
    weekViewWednesdayAdapter.notifyDataSetChanged();
    weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
    weekViewThursdayAdapter.setData("breakfast");
    weekViewThursdayAdapter.notifyDataSetChanged();
    weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
    weekViewFridayAdapter.setData("breakfast");
    weekViewFridayAdapter.notifyDataSetChanged();
    weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
    weekViewSaturdayAdapter.setData("breakfast");
    weekViewSaturdayAdapter.notifyDataSetChanged();
    weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
    weekViewSundayAdapter.setData("breakfast");
    weekViewSundayAdapter.notifyDataSetChanged();
  }

  /**
   * Lunch tab: same steps as breakfast. Each adapter gets the key "lunch" and the size of that
   * weekday's lunch list, so the week lists now show lunches.
   */
  @OnClick(R.id.mealPlanner_weekView_lunch_div)
  public void weekViewLunchClicked(){
    intentExtraMealType = "Lunch";

    weekViewBreakfastDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewBreakfastImage.setImageResource(R.drawable.breakfast);
    weekViewBreakfastText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    weekViewLunchDiv.setBackgroundResource(R.color.mealPlanner_light_grey_background);
    weekViewLunchImage.setImageResource(R.drawable.lunchselected);
    weekViewLunchText.setTextColor(getResources().getColor(R.color.app_blue_color));

    weekViewSnacksDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewSnacksImage.setImageResource(R.drawable.snacks);
    weekViewSnacksText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    weekViewDinnerDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewDinnerImage.setImageResource(R.drawable.dinner);
    weekViewDinnerText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    //listview
    weekViewMondayAdapter.setSize(Data.weekViewMondayLunchData.size());
    // The key is lower case, unlike the "Lunch" stored in intentExtraMealType, which is also sent
    // as mealType by the add buttons.
    weekViewMondayAdapter.setData("lunch");
    weekViewMondayAdapter.notifyDataSetChanged();
    weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayLunchData.size());
    weekViewTuesdayAdapter.setData("lunch");
    weekViewTuesdayAdapter.notifyDataSetChanged();
    weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayLunchData.size());
    weekViewWednesdayAdapter.setData("lunch");
    weekViewWednesdayAdapter.notifyDataSetChanged();
    weekViewThursdayAdapter.setSize(Data.weekViewThursdayLunchData.size());
    weekViewThursdayAdapter.setData("lunch");
    weekViewThursdayAdapter.notifyDataSetChanged();
    weekViewFridayAdapter.setSize(Data.weekViewFridayLunchData.size());
    weekViewFridayAdapter.setData("lunch");
    weekViewFridayAdapter.notifyDataSetChanged();
    weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayLunchData.size());
    weekViewSaturdayAdapter.setData("lunch");
    weekViewSaturdayAdapter.notifyDataSetChanged();
    weekViewSundayAdapter.setSize(Data.weekViewSundayLunchData.size());
    weekViewSundayAdapter.setData("lunch");
    weekViewSundayAdapter.notifyDataSetChanged();
  }

  /**
   * Snacks tab: same steps again, with the key "snacks" and each weekday's snacks list size.
   */
  @OnClick(R.id.mealPlanner_weekView_snacks_div)
  public void weekViewSnacksClicked(){
    intentExtraMealType = "Snacks";

    weekViewBreakfastDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewBreakfastImage.setImageResource(R.drawable.breakfast);
    weekViewBreakfastText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    weekViewLunchDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewLunchImage.setImageResource(R.drawable.lunch);
    weekViewLunchText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    weekViewSnacksDiv.setBackgroundResource(R.color.mealPlanner_light_grey_background);
    weekViewSnacksImage.setImageResource(R.drawable.snacksselected);
    weekViewSnacksText.setTextColor(getResources().getColor(R.color.app_blue_color));

    weekViewDinnerDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewDinnerImage.setImageResource(R.drawable.dinner);
    weekViewDinnerText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    //listview
    weekViewMondayAdapter.setSize(Data.weekViewMondaySnacksData.size());
    weekViewMondayAdapter.setData("snacks");
    weekViewMondayAdapter.notifyDataSetChanged();
    weekViewTuesdayAdapter.setSize(Data.weekViewTuesdaySnacksData.size());
    weekViewTuesdayAdapter.setData("snacks");
    weekViewTuesdayAdapter.notifyDataSetChanged();
    weekViewWednesdayAdapter.setSize(Data.weekViewWednesdaySnacksData.size());
    weekViewWednesdayAdapter.setData("snacks");
    weekViewWednesdayAdapter.notifyDataSetChanged();
    weekViewThursdayAdapter.setSize(Data.weekViewThursdaySnacksData.size());
    weekViewThursdayAdapter.setData("snacks");
    weekViewThursdayAdapter.notifyDataSetChanged();
    weekViewFridayAdapter.setSize(Data.weekViewFridaySnacksData.size());
    weekViewFridayAdapter.setData("snacks");
    weekViewFridayAdapter.notifyDataSetChanged();
    weekViewSaturdayAdapter.setSize(Data.weekViewSaturdaySnacksData.size());
    weekViewSaturdayAdapter.setData("snacks");
    weekViewSaturdayAdapter.notifyDataSetChanged();
    weekViewSundayAdapter.setSize(Data.weekViewSundaySnacksData.size());
    weekViewSundayAdapter.setData("snacks");
    weekViewSundayAdapter.notifyDataSetChanged();
  }

  /**
   * Dinner tab, the last of the four. Only one tab is highlighted at a time because each handler
   * sets all four tabs' looks.
   */
  @OnClick(R.id.mealPlanner_weekView_dinner_div)
  public void weekViewDinnerClicked(){
    intentExtraMealType = "Dinner";

    weekViewBreakfastDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewBreakfastImage.setImageResource(R.drawable.breakfast);
    weekViewBreakfastText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    weekViewLunchDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewLunchImage.setImageResource(R.drawable.lunch);
    weekViewLunchText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    weekViewSnacksDiv.setBackgroundResource(R.color.mealPlanner_grey_background);
    weekViewSnacksImage.setImageResource(R.drawable.snacks);
    weekViewSnacksText.setTextColor(getResources().getColor(R.color.mealPlanner_gey_text));

    weekViewDinnerDiv.setBackgroundResource(R.color.mealPlanner_light_grey_background);
    weekViewDinnerImage.setImageResource(R.drawable.dinnerselected);
    weekViewDinnerText.setTextColor(getResources().getColor(R.color.app_blue_color));

    //listview
    weekViewMondayAdapter.setSize(Data.weekViewMondayDinnerData.size());
    weekViewMondayAdapter.setData("dinner");
    weekViewMondayAdapter.notifyDataSetChanged();
    weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayDinnerData.size());
    weekViewTuesdayAdapter.setData("dinner");
    weekViewTuesdayAdapter.notifyDataSetChanged();
    weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayDinnerData.size());
    weekViewWednesdayAdapter.setData("dinner");
    weekViewWednesdayAdapter.notifyDataSetChanged();
    weekViewThursdayAdapter.setSize(Data.weekViewThursdayDinnerData.size());
    weekViewThursdayAdapter.setData("dinner");
    weekViewThursdayAdapter.notifyDataSetChanged();
    weekViewFridayAdapter.setSize(Data.weekViewFridayDinnerData.size());
    weekViewFridayAdapter.setData("dinner");
    weekViewFridayAdapter.notifyDataSetChanged();
    weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayDinnerData.size());
    weekViewSaturdayAdapter.setData("dinner");
    weekViewSaturdayAdapter.notifyDataSetChanged();
    weekViewSundayAdapter.setSize(Data.weekViewSundayDinnerData.size());
    weekViewSundayAdapter.setData("dinner");
    weekViewSundayAdapter.notifyDataSetChanged();
  }

    /**
     * Starts AddMealsActivity for a breakfast on the day last loaded in the day view. Request code
     * 700 goes through the activity, so the activity receives the result.
     */
    @OnClick(R.id.mealPlanner_dayView_breakfast_addFood)
    public void dayViewBreakfastAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", "Breakfast");
        i.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Lunch for the same day; mealType is the capitalised name, as in all four day buttons.
     */
    @OnClick(R.id.mealPlanner_dayView_lunch_addFood)
    public void dayViewLunchAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", "Lunch");
        i.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Snacks for the day in intentExtraMealDate.
     */
    @OnClick(R.id.mealPlanner_dayView_snacks_addFood)
    public void dayViewSnacksAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", "Snacks");
        i.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Dinner for the day in intentExtraMealDate.
     */
    @OnClick(R.id.mealPlanner_dayView_dinner_addFood)
    public void dayViewDinnerAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", "Dinner");
        i.putExtra("mealDate", intentExtraMealDate);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Adds a meal of the selected tab's type on Monday of the week on screen, using the date
     * initData last stored.
     */
    @OnClick(R.id.mealPlanner_weekView_monday_addFood)
    public void weekViewMondayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateMonday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Tuesday of the visible week, with the selected tab's meal type.
     */
    @OnClick(R.id.mealPlanner_weekView_tuesday_addFood)
    public void weekViewTuesdayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateTuesday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Wednesday of the visible week.
     */
    @OnClick(R.id.mealPlanner_weekView_wednesday_addFood)
    public void weekViewWednesdayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateWednesday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Thursday of the visible week.
     */
    @OnClick(R.id.mealPlanner_weekView_thursday_addFood)
    public void weekViewThursdayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateThursday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Friday of the visible week.
     */
    @OnClick(R.id.mealPlanner_weekView_friday_addFood)
    public void weekViewFridayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateFriday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Saturday of the visible week.
     */
    @OnClick(R.id.mealPlanner_weekView_saturday_addFood)
    public void weekViewSaturdayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateSaturday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Sunday of the visible week, slot 7 * weekPosition + 6.
     */
    @OnClick(R.id.mealPlanner_weekView_sunday_addFood)
    public void weekViewSundayAddFoodClicked() {
        Intent i = new Intent(getActivity(), AddMealsActivity.class);
        i.putExtra("mealType", intentExtraMealType);
        i.putExtra("mealDate", intentExtraMealWeekDateSunday);
        getActivity().startActivityForResult(i, 700);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Reached through callBackMethod on the day pager adapter, with a slot index in id. The slot's
     * date always becomes the add-button date. A request is placed only when that date differs
     * from the last requested one, so choosing the day already loaded sends nothing.
     */
    @Override
    public void callBack(int position, int id) {
        intentExtraMealDate=fullDate[id];

        if(!currentDate.equals(intentExtraMealDate)){
            // currentDate is updated after the request; placeGetMealPlannerRequest does not read
            // it, so the order has no effect on the request.
            placeGetMealPlannerRequest(fullDate[id], "day");
            currentDate=intentExtraMealDate;
        }

    }

    /**
     * Shows the progress view, removes the deleted recipe's entries from the stored notification
     * text, and sends "deleteplan" with the plan ID. Stored notifications are one text value in
     * the default shared preferences. Each entry is written as date, time and ID, separated by
     * commas and ended by <END>. With no network, only a toast is shown and nothing is changed.
     */
    private void placeRemovePlanRequest(int plan,int recipe) {
        if (Util.isNetworkStatusAvialable(getActivity())) {

            // Fades from the content to the progress view, with the same third argument, 50, that
            // both request builders use; answers fade back with 400. This branch does not fade
            // back itself. The reload after a successful delete brings the content back when it is
            // answered, as does onErrorResponse.
            new CrossFader(mainDiv, progressDiv, 50).start();

            // get_notification runs before the loop below, which walks notificationArrayList.
            get_notification();

            // A new list on every call, so entries kept by an earlier delete never carry over; the
            // clear that follows has nothing to remove.
            arraylist=new ArrayList<Notification>();
            arraylist.clear();

            // The default "null" marks that nothing is stored. The test below ignores case, so
            // stored text reading null in any case also counts as nothing stored.
            String before_String = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(Constant.NOTIFICATIONS, "null");
            Log.e("Text is ", before_String);

            // keep every stored notification except the ones for the removed recipe
            if (!(before_String.equalsIgnoreCase("null")))
            {
                for(int i=0;i<notificationArrayList.size();i++){
                    // Each stored ID is parsed as an integer and compared with the recipe ID, not
                    // the plan ID. Every entry whose ID equals the recipe ID is left out of the
                    // rebuilt list.
                    int id = Integer.valueOf(notificationArrayList.get(i).getID());

                    if(id!=recipe){
                        Log.e("id and plan",id+","+recipe);
                        // Copies ID, time and date into a new Notification instead of reusing the
                        // stored object.
                        Notification notification=new Notification();
                        notification.setID(notificationArrayList.get(i).getID());
                        notification.setTime(notificationArrayList.get(i).getTime());
                        notification.setDate(notificationArrayList.get(i).getDate());
                        arraylist.add(notification);

                    }

                }
            }

            // When nothing is kept because every entry matched the recipe, the stored string is
            // removed below; when nothing was stored, it is left as it was.
            if (!arraylist.isEmpty()) {

                // Rebuilds the stored text in list order. Each kept entry adds its date, a comma,
                // its time, a comma, its ID and then <END>, so two entries give two such runs back
                // to back.
                StringBuilder sb_new=new StringBuilder();
                sb_new.setLength(0);
                for (int j = 0; j < arraylist.size(); j++) {

                    String id = arraylist.get(j).getID();
                    String time = arraylist.get(j).getTime();
                    String date = arraylist.get(j).getDate();

                    sb_new.append(date + "," + time + "," + id + "<END>");

                }
                PreferenceManager
                        .getDefaultSharedPreferences(getActivity()).getString(Constant.NOTIFICATIONS, "null");

                // Clears the private preferences file named by Constant.NOTIFICATIONS. That is a
                // separate store from the default preferences, where the new text is written next.
                SharedPreferences preferences = getActivity().getSharedPreferences(
                        Constant.NOTIFICATIONS, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.commit();

                // commit writes before it returns, so the read-back below sees the new text.
                PreferenceManager
                        .getDefaultSharedPreferences(getActivity())
                        .edit()
                        .putString(Constant.NOTIFICATIONS, sb_new.toString())
                        .commit();

                // Reads the value back and logs it when one is present.
                String sp = PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .getString(Constant.NOTIFICATIONS, "null");

                if(!(sp.equalsIgnoreCase("null"))){

                    Log.e("New SP is",sp);
                }

            } else if (!(before_String.equalsIgnoreCase("null"))) {
                PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .edit().remove(Constant.NOTIFICATIONS).commit();
            }

            // The server request carries only the plan ID, as text.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("plan", plan + "");
            // The answer reaches onAPIResponse under "deleteplan" and is read as BaseVO.
            placeRequest("deleteplan", BaseVO.class, params, false);
        } else {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
        }
    }

    /**
     * Loads week pos, from 0 to 7. It resets the tab to breakfast, empties all 28 week lists and
     * sizes their adapters to zero, shows the progress view, and requests plans from the week's
     * Monday to its Sunday. The view argument is passed on as the "view" parameter; every caller
     * in this class passes "week".
     */
    private void placeGetWeekViewMealPlannerRequest(int pos, String view) {

        if (Util.isNetworkStatusAvialable(getActivity())) {

            // The pending request is cancelled before the shared lists are cleared and a new
            // request is placed. The next "getplans" answer is this week one, even after a day
            // request that failed or was cancelled.
            cancelRequest();
            dayViewRequest = false;
            datePickerDialogClicked = false;
            // Breakfast is selected again (its tab, the meal type and the adapters' key). This
            // matches the adapters below, which are sized from the breakfast lists.
            weekViewBreakfastClicked();

            // All four meals are cleared, not only breakfast, so switching tabs while the request
            // is pending shows empty lists rather than rows from the previous week.
            Data.weekViewMondayBreakfastData.clear();
            Data.weekViewTuesdayBreakfastData.clear();
            Data.weekViewWednesdayBreakfastData.clear();
            Data.weekViewThursdayBreakfastData.clear();
            Data.weekViewFridayBreakfastData.clear();
            Data.weekViewSaturdayBreakfastData.clear();
            Data.weekViewSundayBreakfastData.clear();

            Data.weekViewMondayLunchData.clear();
            Data.weekViewTuesdayLunchData.clear();
            Data.weekViewWednesdayLunchData.clear();
            Data.weekViewThursdayLunchData.clear();
            Data.weekViewFridayLunchData.clear();
            Data.weekViewSaturdayLunchData.clear();
            Data.weekViewSundayLunchData.clear();

            Data.weekViewMondaySnacksData.clear();
            Data.weekViewTuesdaySnacksData.clear();
            Data.weekViewWednesdaySnacksData.clear();
            Data.weekViewThursdaySnacksData.clear();
            Data.weekViewFridaySnacksData.clear();
            Data.weekViewSaturdaySnacksData.clear();
            Data.weekViewSundaySnacksData.clear();

            Data.weekViewMondayDinnerData.clear();
            Data.weekViewTuesdayDinnerData.clear();
            Data.weekViewWednesdayDinnerData.clear();
            Data.weekViewThursdayDinnerData.clear();
            Data.weekViewFridayDinnerData.clear();
            Data.weekViewSaturdayDinnerData.clear();
            Data.weekViewSundayDinnerData.clear();

            // Sizes are read after the clear, so they are all zero. The adapters keep the
            // breakfast key set by the tab call above.
            weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
            weekViewMondayAdapter.notifyDataSetChanged();

            weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
            weekViewTuesdayAdapter.notifyDataSetChanged();

            weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
            weekViewWednesdayAdapter.notifyDataSetChanged();

            weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
            weekViewThursdayAdapter.notifyDataSetChanged();

            weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
            weekViewFridayAdapter.notifyDataSetChanged();

            weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
            weekViewSaturdayAdapter.notifyDataSetChanged();

            weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
            weekViewSundayAdapter.notifyDataSetChanged();

            // each week position covers seven consecutive entries of fullDate
            String startDate = "", endDate = "";
            // Start and end are slots 7 * pos and 7 * pos + 6, so pos 3 gives fullDate[21] and
            // fullDate[27]. A pos outside 0 to 7 leaves both as empty strings.
            if (pos == 0) {
                startDate = fullDate[0];
                endDate = fullDate[6];
            } else if (pos == 1) {
                startDate = fullDate[7];
                endDate = fullDate[13];
            } else if (pos == 2) {
                startDate = fullDate[14];
                endDate = fullDate[20];
            } else if (pos == 3) {
                startDate = fullDate[21];
                endDate = fullDate[27];
            } else if (pos == 4) {
                startDate = fullDate[28];
                endDate = fullDate[34];
            } else if (pos == 5) {
                startDate = fullDate[35];
                endDate = fullDate[41];
            } else if (pos == 6) {
                startDate = fullDate[42];
                endDate = fullDate[48];
            } else if (pos == 7) {
                startDate = fullDate[49];
                endDate = fullDate[55];
            }
            // Fades to the progress view; onAPIResponse or onErrorResponse fades back to the
            // content.
            new CrossFader(mainDiv, progressDiv, 50).start();

            HashMap<String, String> params = new HashMap<String, String>();
            // The user ID comes from SessionManager; adding "" turns it into text for the
            // parameter map.
            params.put("user", SessionManager.getSessionUserID(getActivity()) + "");
            params.put("view", view);
            params.put("startday", startDate);
            params.put("endday", endDate);

            // The week answer is read as GetWeekViewMealPlanVO but arrives under the same
            // "getplans" name as a day answer.
            placeRequest("getplans", GetWeekViewMealPlanVO.class, params, false);
        } else {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
        }

    }

    /**
     * Loads one day, given as yyyy-MM-dd text. It empties the four day lists and sizes their
     * adapters to zero, shows the progress view, and requests that day's plans. With no network it
     * only shows a toast, leaving the lists, the flags and the progress view as they were.
     */
    private void placeGetMealPlannerRequest(String requestDate, String view) {

        if (Util.isNetworkStatusAvialable(getActivity())) {
            cancelRequest();

            // Clearing first means a failed or slow request shows empty lists, not the previous
            // day's meals under the new date.
            Data.dayViewBreakfastData.clear();
            Data.dayViewLunchData.clear();
            Data.dayViewSnacksData.clear();
            Data.dayViewDinnerData.clear();

            dayViewBreakfastAdapter.setSize(Data.dayViewBreakfastData.size());
            dayViewBreakfastAdapter.notifyDataSetChanged();
            dayViewLunchAdapter.setSize(Data.dayViewLunchData.size());
            dayViewLunchAdapter.notifyDataSetChanged();
            dayViewSnacksAdapter.setSize(Data.dayViewSnacksData.size());
            dayViewSnacksAdapter.notifyDataSetChanged();
            dayViewDinnerAdapter.setSize(Data.dayViewDinnerData.size());
            dayViewDinnerAdapter.notifyDataSetChanged();

            new CrossFader(mainDiv, progressDiv, 50).start();

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user", SessionManager.getSessionUserID(getActivity()) + "");
            params.put("view", view);
            // Only this one day is sent. The answer is not checked against the date here; it
            // simply fills the day lists.
            params.put("mealdate", requestDate);

            placeRequest("getplans", GetMealPlanVO.class, params, false);
            dayViewRequest = true;

        } else {

            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
        }

    }

    /**
     * Sorts answers by method name. A "getplans" answer is read as a day plan while dayViewRequest
     * is set, and as a week plan otherwise. A "deleteplan" answer reloads the same day or week
     * when it succeeds. Every answer first clears dateCalled, so the date picker accepts a new
     * choice again.
     */
    @Override
    public void onAPIResponse(Object response, String apiMethod) {

        // BaseFragment handles the answer first, before this class reads it.
        super.onAPIResponse(response, apiMethod);
        dateCalled = false;
        if (apiMethod.equals("getplans") && dayViewRequest) {

            // Fades from progress back to the content with 400, where request start uses 50.
            new CrossFader(progressDiv, mainDiv, 400).start();
            // Show Menu Icon
            ((HomeScreen_Activity) getActivity()).actionOptionsIcon.setVisibility(View.VISIBLE);
            dayViewRequest = false;
            // Each meal sits in its own try, so a missing meal in the answer is logged without
            // stopping the others. If getMealplan or getBreakfast yields null, the exception comes
            // before the assignment, and the breakfast list stays empty from the clear made at
            // request time.
            try {
                Breakfast breakfast = ((GetMealPlanVO) response).getMealplan().getBreakfast();
                // The Data field is pointed at the response's own list rather than filled item by
                // item.
                Data.dayViewBreakfastData = breakfast.getData();
                dayViewBreakfastAdapter.setSize(Data.dayViewBreakfastData.size());
                dayViewBreakfastAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Lunch is handled the same way. A failure in breakfast does not reach here
                // because each meal has its own try.
                Lunch lunch = ((GetMealPlanVO) response).getMealplan().getLunch();
                Data.dayViewLunchData = lunch.getData();
                dayViewLunchAdapter.setSize(Data.dayViewLunchData.size());
                dayViewLunchAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Snacks: the list reference is taken from the answer, then the adapter is resized
                // and redrawn.
                Snacks snacks = ((GetMealPlanVO) response).getMealplan().getSnacks();
                Data.dayViewSnacksData = snacks.getData();
                dayViewSnacksAdapter.setSize(Data.dayViewSnacksData.size());
                dayViewSnacksAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Dinner, the last of the four; its adapter is resized only when the assignment
                // succeeds.
                Dinner dinner = ((GetMealPlanVO) response).getMealplan().getDinner();
                Data.dayViewDinnerData = dinner.getData();
                dayViewDinnerAdapter.setSize(Data.dayViewDinnerData.size());
                dayViewDinnerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiMethod.equals("getplans")) {
            new CrossFader(progressDiv, mainDiv, 400).start();
            // Show Menu Icon
            ((HomeScreen_Activity) getActivity()).actionOptionsIcon.setVisibility(View.VISIBLE);
            // With a false status nothing is added, so the week lists stay empty from the clear
            // made at request time.
            boolean status = ((GetWeekViewMealPlanVO) response).getStatus();
            if (status) {

                // Entries come grouped by meal type. Each entry holds plans by date, and each plan
                // holds a recipe list.
                List<WeekMealplan> weekMealPlan = ((GetWeekViewMealPlanVO) response).getWeekMealplan();

                // To find the clicked week position // 0 is the first week position
                if (weekPosition == 0) {
                    // Week 0 sorts recipes into slots 0 to 6. Only weekPosition decides which
                    // seven slots the recipes are matched against.
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        // Meal types are tested with contains against lower-case names, as four
                        // separate ifs. An entry whose name contains more than one of them would
                        // feed each matching meal.
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                // mealPlansSize is the recipe count of plan a; every recipe in
                                // that plan shares the plan's date.
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    // The plan's date becomes yyyy-MM-dd text through
                                    // Util.getTimeStampOnlyDate and is compared with the week's
                                    // slot texts. A date outside the week matches none, and its
                                    // recipes are dropped.
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    // fullDate[0] is Monday, so its recipes go to the Monday list,
                                    // and so on up to fullDate[6] for Sunday.
                                    if (mealDate.equals(fullDate[0])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[1])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[2])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[3])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[4])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[5])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[6])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Same matching for lunch, into the seven lunch lists. A lunch plan dated
                        // fullDate[2] lands in the Wednesday lunch list.
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[0])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[1])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[2])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[3])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[4])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[5])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[6])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Snacks entries go to the seven snacks lists in the same way.
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[0])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[1])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[2])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[3])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[4])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[5])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[6])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Dinner entries go to the seven dinner lists.
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[0])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[1])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[2])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[3])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[4])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[5])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[6])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                    }
                    // This refresh runs once after all entries, always with breakfast sizes,
                    // because every week request resets the tab to breakfast before it is sent.
                    weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                    weekViewMondayAdapter.notifyDataSetChanged();
                    weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                    weekViewTuesdayAdapter.notifyDataSetChanged();
                    weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                    weekViewWednesdayAdapter.notifyDataSetChanged();
                    weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                    weekViewThursdayAdapter.notifyDataSetChanged();
                    weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                    weekViewFridayAdapter.notifyDataSetChanged();
                    weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                    weekViewSaturdayAdapter.notifyDataSetChanged();
                    weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                    weekViewSundayAdapter.notifyDataSetChanged();
                } else if (weekPosition == 1) {
                    // Week 1 matches slots 7 to 13, so fullDate[7] is Monday and fullDate[13] is
                    // Sunday.
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    // A breakfast dated fullDate[8] lands in the Tuesday breakfast
                                    // list; the weekday lists are reused for every week.
                                    if (mealDate.equals(fullDate[7])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[8])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[9])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[10])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[11])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[12])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[13])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Lunch for week 1, matched against the same seven slots.
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[7])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[8])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[9])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[10])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[11])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[12])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[13])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Snacks for week 1.
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[7])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[8])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[9])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[10])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[11])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[12])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[13])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Dinner for week 1.
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[7])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[8])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[9])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[10])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[11])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[12])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[13])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Unlike weeks 0 and 2, this refresh sits inside the loop over entries. It
                        // runs once per entry, and not at all for an empty answer; the adapters
                        // were already set to zero when the request was placed.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                } else if (weekPosition == 2) {
                    // Week 2 matches slots 14 to 20.
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[14])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[15])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[16])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[17])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[18])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[19])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[20])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Lunch for week 2; fullDate[16] is that week's Wednesday.
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[14])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[15])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[16])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[17])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[18])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[19])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[20])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Snacks for week 2.
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[14])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[15])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[16])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[17])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[18])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[19])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[20])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Dinner for week 2.
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[14])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[15])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[16])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[17])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[18])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[19])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[20])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                    }
                    // Refresh after the loop, as for week 0, so it runs exactly once.
                    weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                    weekViewMondayAdapter.notifyDataSetChanged();
                    weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                    weekViewTuesdayAdapter.notifyDataSetChanged();
                    weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                    weekViewWednesdayAdapter.notifyDataSetChanged();
                    weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                    weekViewThursdayAdapter.notifyDataSetChanged();
                    weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                    weekViewFridayAdapter.notifyDataSetChanged();
                    weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                    weekViewSaturdayAdapter.notifyDataSetChanged();
                    weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                    weekViewSundayAdapter.notifyDataSetChanged();
                } else if (weekPosition == 3) {
                    // Week 3 matches slots 21 to 27.
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[21])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[22])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[23])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[24])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[25])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[26])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[27])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Lunch for week 3.
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[21])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[22])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[23])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[24])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[25])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[26])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[27])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Snacks for week 3.
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[21])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[22])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[23])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[24])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[25])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[26])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[27])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Dinner for week 3.
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[21])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[22])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[23])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[24])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[25])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[26])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[27])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Refresh inside the entry loop, as for week 1.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                } else if (weekPosition == 4) {
                    // Week 4 matches slots 28 to 34.
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[28])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[29])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[30])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[31])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[32])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[33])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[34])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Lunch for week 4.
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[28])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[29])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[30])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[31])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[32])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[33])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[34])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Snacks for week 4.
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[28])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[29])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[30])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[31])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[32])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[33])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[34])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Dinner for week 4.
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[28])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[29])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[30])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[31])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[32])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[33])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[34])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Refresh inside the entry loop, once per entry.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                } else if (weekPosition == 5) {
                    // Week 5 matches slots 35 to 41.
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[35])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[36])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[37])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[38])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[39])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[40])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[41])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Lunch for week 5.
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[35])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[36])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[37])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[38])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[39])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[40])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[41])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Snacks for week 5.
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[35])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[36])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[37])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[38])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[39])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[40])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[41])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Dinner for week 5.
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[35])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[36])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[37])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[38])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[39])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[40])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[41])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Refresh inside the entry loop.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                } else if (weekPosition == 6) {
                    // Week 6 matches slots 42 to 48.
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[42])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[43])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[44])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[45])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[46])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[47])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[48])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Lunch for week 6.
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[42])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[43])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[44])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[45])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[46])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[47])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[48])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Snacks for week 6.
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[42])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[43])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[44])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[45])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[46])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[47])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[48])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Dinner for week 6.
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[42])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[43])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[44])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[45])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[46])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[47])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[48])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Refresh inside the entry loop.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                } else if (weekPosition == 7) {
                    // Week 7, the last, matches slots 49 to 55. A weekPosition beyond 7 matches no
                    // branch, so nothing is added or refreshed.
                    for (int i = 0; i < weekMealPlan.size(); i++) {
                        String Mealtype = weekMealPlan.get(i).getMealtype();
                        if (Mealtype.contains("breakfast")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[49])) {
                                        Data.weekViewMondayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[50])) {
                                        Data.weekViewTuesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[51])) {
                                        Data.weekViewWednesdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[52])) {
                                        Data.weekViewThursdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[53])) {
                                        Data.weekViewFridayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[54])) {
                                        Data.weekViewSaturdayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[55])) {
                                        Data.weekViewSundayBreakfastData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Lunch for week 7.
                        if (Mealtype.contains("lunch")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[49])) {
                                        Data.weekViewMondayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[50])) {
                                        Data.weekViewTuesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[51])) {
                                        Data.weekViewWednesdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[52])) {
                                        Data.weekViewThursdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[53])) {
                                        Data.weekViewFridayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[54])) {
                                        Data.weekViewSaturdayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[55])) {
                                        Data.weekViewSundayLunchData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Snacks for week 7.
                        if (Mealtype.contains("snacks")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[49])) {
                                        Data.weekViewMondaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[50])) {
                                        Data.weekViewTuesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[51])) {
                                        Data.weekViewWednesdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[52])) {
                                        Data.weekViewThursdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[53])) {
                                        Data.weekViewFridaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[54])) {
                                        Data.weekViewSaturdaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[55])) {
                                        Data.weekViewSundaySnacksData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Dinner for week 7; fullDate[55] is the last Sunday in the planner.
                        if (Mealtype.contains("dinner")) {
                            List<Plan> mealplans = weekMealPlan.get(i).getPlan();
                            for (int a = 0; a < mealplans.size(); a++) {
                                int mealPlansSize = mealplans.get(a).getRecipelist().size();
                                for (int b = 0; b < mealPlansSize; b++) {
                                    String mealDate = Util.getTimeStampOnlyDate(mealplans.get(a).getMealdate().intValue());
                                    if (mealDate.equals(fullDate[49])) {
                                        Data.weekViewMondayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[50])) {
                                        Data.weekViewTuesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[51])) {
                                        Data.weekViewWednesdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[52])) {
                                        Data.weekViewThursdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[53])) {
                                        Data.weekViewFridayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[54])) {
                                        Data.weekViewSaturdayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    } else if (mealDate.equals(fullDate[55])) {
                                        Data.weekViewSundayDinnerData.add(mealplans.get(a).getRecipelist().get(b));
                                    }
                                }
                            }
                        }
                        // Refresh inside the entry loop, as in weeks 1 and 3 to 6.
                        weekViewMondayAdapter.setSize(Data.weekViewMondayBreakfastData.size());
                        weekViewMondayAdapter.notifyDataSetChanged();
                        weekViewTuesdayAdapter.setSize(Data.weekViewTuesdayBreakfastData.size());
                        weekViewTuesdayAdapter.notifyDataSetChanged();
                        weekViewWednesdayAdapter.setSize(Data.weekViewWednesdayBreakfastData.size());
                        weekViewWednesdayAdapter.notifyDataSetChanged();
                        weekViewThursdayAdapter.setSize(Data.weekViewThursdayBreakfastData.size());
                        weekViewThursdayAdapter.notifyDataSetChanged();
                        weekViewFridayAdapter.setSize(Data.weekViewFridayBreakfastData.size());
                        weekViewFridayAdapter.notifyDataSetChanged();
                        weekViewSaturdayAdapter.setSize(Data.weekViewSaturdayBreakfastData.size());
                        weekViewSaturdayAdapter.notifyDataSetChanged();
                        weekViewSundayAdapter.setSize(Data.weekViewSundayBreakfastData.size());
                        weekViewSundayAdapter.notifyDataSetChanged();
                    }
                }
            }

        } else if (apiMethod.equals("deleteplan")) {

            // Show Menu Icon
            ((HomeScreen_Activity) getActivity()).actionOptionsIcon.setVisibility(View.VISIBLE);
            // A delete answer is read as BaseVO. No fade happens here; on success, the reload
            // below shows progress again and its answer fades back to the content.
            boolean status = ((BaseVO) response).getStatus();
            String msg = ((BaseVO) response).getMsg();
            if (status) {
                Util.toast(msg, getActivity());
                // isDayView was set by the long-click handler that opened the dialog. The day view
                // reloads the day at the active index, and the week view reloads weekPosition.
                if (isDayView) {
                    placeGetMealPlannerRequest(fullDate[MealPlannerDayStates.getInstance().getIndex()].toString(), "day");
                } else {
                    placeGetWeekViewMealPlannerRequest(weekPosition, "week");
                }

            } else {
                // A refused delete shows the server's message in the custom dialog; nothing is
                // reloaded.
                showCustomErrorDialog(msg, true, true, false);
            }
        }

    }

    /**
     * Handles a failure of any request. It puts the screen back from the progress view to the
     * content, shows the menu icon again and clears dateCalled, just as a successful response
     * does. dayViewRequest is left untouched here; the next day request sets it again and the
     * next week request clears it. Any failure but a lost connection is shown in a dialog.
     */
    @Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        // dismissProgressDialog comes from the base class. The content is then faded back, and the
        // progress view is set GONE right after the fade starts.
        dismissProgressDialog();

        new CrossFader(progressDiv, mainDiv, 400).start();
        // Show Menu Icon
        ((HomeScreen_Activity) getActivity()).actionOptionsIcon.setVisibility(View.VISIBLE);
        progressDiv.setVisibility(View.GONE);
        dateCalled = false;
        // A null error or a NoConnectionError shows no dialog. A timeout or a parse failure gets
        // the server-error text, and every other error gets the generic text.
        if (error != null && !(error instanceof NoConnectionError)) {
            String errorMessage = getString(R.string.errormessage_generic);
            if (error instanceof TimeoutError || error instanceof ParseError) {
                errorMessage = getString(R.string.errormessage_servererror);
            }
            showCustomErrorDialog(errorMessage, true, false, false);
        }

    }
}
